/*
 * Shows a login-choice screen whose clickable views each open a different screen. onCreate
 * inflates the layout, sets the toolbar title and calls initUI. initUI registers this activity as
 * the click listener for three views. onClick maps the clicked view's id to TrackActivity,
 * MainActivity or MonitoringActivity, and every branch uses the same slide-in-right/slide-out-left
 * transition.
 */
package com.ixtevan.emutation;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixtevan.emutation.user_activity.MonitoringActivity;
import com.ixtevan.emutation.user_activity.TrackActivity;

public class SecondLoginActivity extends AppCompatActivity implements View.OnClickListener {
    private TextView txt_use, txt_citizen_corner;
    private Context context;
    private String citizenCornerText = "নাগরিক কর্নার";
    private LinearLayout ll_citizen, ll_lay_login;
    private Toolbar toolbar;
    private Intent loginIntent;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.user_login_activity);
        toolbar = findViewById(R.id.toolbar);
        // The title TextView is searched inside the toolbar view, so it must be a child of
        // R.id.toolbar in the layout.
        TextView txttoolbar = toolbar.findViewById(R.id.txttoolbar);
        loginIntent = getIntent();
        txttoolbar.setText("লগ ইন");
        context = this;
        initUI();
    }

    private void initUI() {
        txt_use = findViewById(R.id.txt_use);
        // All three views share this activity as listener, so any newly wired view also needs a
        // matching case in onClick.
        txt_use.setOnClickListener(this);

        ll_citizen = findViewById(R.id.ll_citizen);
        ll_citizen.setOnClickListener(this);

        ll_lay_login = findViewById(R.id.ll_lay_login);
        ll_lay_login.setOnClickListener(this);

        txt_citizen_corner = findViewById(R.id.txt_citizen_corner);
        // The anchor's href and its visible text are both citizenCornerText, so the text is drawn
        // with link styling; this method sets no link-click handling on it.
        txt_citizen_corner.setText(Html.fromHtml(" <a href='" + citizenCornerText + "'>" + citizenCornerText + "</a>"));
    }

    @Override
    public void onClick(View v) {
        // Ids without a case fall to default and do nothing.
        switch (v.getId()) {

            case R.id.ll_citizen:
                Intent i = new Intent(getApplicationContext(), TrackActivity.class);
                startActivity(i);
                // Called right after startActivity so the slide animation applies to that
                // particular transition.
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                break;

            case R.id.ll_lay_login:
                Intent iLogin = new Intent(getApplicationContext(), MainActivity.class);
                startActivity(iLogin);
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                break;

            case R.id.txt_use:
                Intent ii = new Intent(getApplicationContext(), MonitoringActivity.class);
                startActivity(ii);
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                break;
            default:
                break;
        }
    }
}
