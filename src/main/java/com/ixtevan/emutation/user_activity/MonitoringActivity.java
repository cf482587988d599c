/*
 * Activity that shows the user_login_second_activity layout and handles the toolbar home button.
 * Pressing home closes the screen with a slide-right animation. It hands every other menu item to
 * the superclass.
 */
package com.ixtevan.emutation.user_activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.TextView;

import com.ixtevan.emutation.R;

public class MonitoringActivity extends AppCompatActivity {

    private Context context;
    private Intent loginIntent;
    private Toolbar toolbar;
    private TextView txt_citizen_corner;
    private String citizenCornerTitle = "নাগরিক কর্নার";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.user_login_second_activity);
        initUI();
    }

    private void initUI() {

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result = true;
        // Returns true when the item is handled here; otherwise it passes on the superclass
        // result.
        switch (item.getItemId()) {

            case android.R.id.home:
                finish();
                // Called right after finish() so that the slide animation replaces the default
                // exit transition.
                overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
                break;

            default:
                // Items not handled here go to the superclass, which returns false if none of them
                // take the event.
                result = super.onOptionsItemSelected(item);
                break;
        }
        return result;
    }
}
