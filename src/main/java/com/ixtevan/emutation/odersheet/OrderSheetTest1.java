/*
 * Shows a proposal screen with a panel that slides in from the right when the opinion button is
 * pressed, and slides out when the panel itself or its cross icon is tapped. On creation it also
 * requests status details for the stored user id and the application id passed in the launching
 * intent. It sends that GET through the shared Volley queue and parses the reply as JSON. The
 * click handling and the network reply are independent: the request is sent before the views are
 * wired, and its result never touches the views.
 */
package com.ixtevan.emutation.odersheet;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.ixtevan.emutation.network.NetworkManager;
import com.ixtevan.emutation.R;
import com.ixtevan.emutation.RichEditor.Summernote;
import com.ixtevan.emutation.sharepreference.CommonContents;
import com.ixtevan.emutation.sharepreference.CommonTask;
import com.ixtevan.emutation.utils.Utility;

import org.json.JSONException;
import org.json.JSONObject;

public class OrderSheetTest1 extends AppCompatActivity implements View.OnClickListener {

    /**
     * Panel switched between VISIBLE and GONE by editLayout and onClick; initUI must look it up
     * before any click can reach those methods.
     */
    private LinearLayout lin_lay_proposal_layout;
    private Button btn_opinion;
    private ImageView ulo_img_proposal_cross;
    Context context;
    Summernote order_view_summernote;
    WebView mWebView, mWebView2;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ulo_proposal_screen);

        // The request needs only the intent and the stored preferences, so it can start before the
        // views are looked up; its reply arrives later through the listeners.
        getOrderList();
        context=OrderSheetTest1.this;
        initUI();
    }

    private void initUI() {
        lin_lay_proposal_layout =findViewById(R.id.lin_lay_proposal_layout);
        lin_lay_proposal_layout.setOnClickListener(OrderSheetTest1.this);
        btn_opinion = findViewById(R.id.btn_opinion);
        btn_opinion.setOnClickListener(OrderSheetTest1.this);
        ulo_img_proposal_cross = findViewById(R.id.ulo_img_proposal_cross);
        ulo_img_proposal_cross.setOnClickListener(OrderSheetTest1.this);

    }

    /**
     * Makes the panel visible first and then attaches the slide-in animation to it.
     */
    private void editLayout() {
        lin_lay_proposal_layout.setVisibility(View.VISIBLE);
        Animation anim =
                AnimationUtils.loadAnimation(OrderSheetTest1.this.getApplicationContext(),
                        R.anim.slide_in_right);
        lin_lay_proposal_layout.setAnimation(anim);
    }


    private void getOrderList() {
        // The path is the base URL, the status endpoint, the stored user id, a slash, then the
        // application_id extra; if that extra is absent, getStringExtra returns null and string
        // concatenation puts the text "null" into the URL.
        String URL = Utility.BASE_URL + Utility.getStatusDetails + CommonTask.getPreferences(this, CommonContents.USER_ID) + "/" + getIntent().getStringExtra("application_id");


        Log.e("ORDER_caseStatusesList", ""+ URL);
        StringRequest stringRequest = new StringRequest(com.android.volley.Request.Method.GET,
                URL,
                new com.android.volley.Response.Listener<String>() {

                    @Override
                    public void onResponse(String response) {
                        try {
                            // A body that is not a JSON object, or one that lacks
                            // order_details_data or finalTemplate, throws JSONException and is
                            // caught below.
                            JSONObject jsonObj = new JSONObject(response);
                            Log.e("jsonObj", ""+ jsonObj);
                            // The template is read but not used yet
                            JSONObject orderDetails = jsonObj.getJSONObject("order_details_data");
                            orderDetails.getString("finalTemplate");

                        } catch (final JSONException e) {
                        }
                    }

                },
                new com.android.volley.Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {

                    }
                });
        //Creating a Request queue
        RequestQueue requestQueue = NetworkManager.getRequestQueue(this);
        //Adding request to the queue
        requestQueue.add(stringRequest);
    }







    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Tapping the open panel itself closes it in the same way as the cross icon below.
            case R.id.lin_lay_proposal_layout:
                lin_lay_proposal_layout.setVisibility(View.GONE);
                Animation panelSlideOut =
                        AnimationUtils.loadAnimation(OrderSheetTest1.this.getApplicationContext(),
                                R.anim.slide_out_right);
                lin_lay_proposal_layout.setAnimation(panelSlideOut);
                break;
            case R.id.btn_opinion:
                editLayout();
                break;
            case R.id.ulo_img_proposal_cross:
                lin_lay_proposal_layout.setVisibility(View.GONE);
                Animation crossSlideOut =
                        AnimationUtils.loadAnimation(OrderSheetTest1.this.getApplicationContext(),
                                R.anim.slide_out_right);
                lin_lay_proposal_layout.setAnimation(crossSlideOut);
                break;


        }
    }


}
