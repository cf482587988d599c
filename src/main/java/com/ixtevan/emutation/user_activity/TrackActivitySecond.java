/*
 * Lets a user check an application's status from an ID field and a mobile-number field, using a
 * search button instead of a clickable layout. onClick sends the search button to
 * validationUserField, which requires both fields to be non-empty and the network to be available
 * before doTracking sends a Volley GET ending in the trimmed values. The response listener either
 * fills the three track_form fields and then opens the result dialog through openDialog, or
 * reports the failure through showAlert. A non-cancelable ProgressDialog covers the screen until
 * one of the listeners fires.
 */
package com.ixtevan.emutation.user_activity;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.ixtevan.emutation.R;
import com.ixtevan.emutation.network.NetworkManager;
import com.ixtevan.emutation.utils.Utility;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class TrackActivitySecond extends AppCompatActivity implements View.OnClickListener {

    /**
     * Comes from NetworkManager in onCreate; doTracking queues its request here, so it depends on
     * onCreate having run.
     */
    private RequestQueue requestQueue;

    private Spinner spinner_Sheva;
    private TextView txt_submit, txt_citizen_corner;
    private LinearLayout ll_lay_main;
    /**
     * The root of the tracking_user_activity_ layout; internetAlert anchors its Snackbar on the
     * view with this ID.
     */
    private RelativeLayout rr_lay_main;
    private Toolbar toolbar;
    private Intent loginIntent;
    /**
     * Assigned to this activity in onCreate and used by showAlert and by the connectivity check.
     */
    private Context context;
    private String citizenCornerLabel = "নাগরিক কর্নার";
    private LinearLayout ll_lay_track_submit;
    private Dialog dialog;
    private EditText edt_tracking_form_id, edt_tracking_mobile_no;

    /**
     * A Button despite its txt_ prefix; initUI registers this activity as its click listener.
     */
    private Button txt_tracking_search;
    String sheba_id = "";

    ArrayList<String> items = new ArrayList<String>();
    /**
     * The success branch of the response writes these three fields and openDialog reads them, so
     * the write must happen first; each new lookup overwrites them.
     */
    String track_form_no = "";
    String track_form_name = "";
    String track_form_status = "";

    List<String> categories = new ArrayList<String>();

    boolean success = false;

    Typeface tf;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tracking_user_activity_);

        toolbar = findViewById(R.id.toolbar);
        TextView txttoolbar = toolbar.findViewById(R.id.txttoolbar);

        loginIntent = getIntent();

        txttoolbar.setText("ট্র্যাকিং");
        context = TrackActivitySecond.this;
        requestQueue = NetworkManager.getRequestQueue(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(" ");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Must follow setContentView because it resolves views from that layout.
        initUI();

    }

    private void initUI() {
        rr_lay_main = findViewById(R.id.rr_lay_main);
        edt_tracking_form_id = findViewById(R.id.edt_tracking_form_id);
        edt_tracking_mobile_no = findViewById(R.id.edt_tracking_mobile_no);
        txt_tracking_search = findViewById(R.id.txt_tracking_search);
        // The only click target wired here; onClick matches its ID.
        txt_tracking_search.setOnClickListener(this);


    }
    /**
     * Appends the three entries to categories and shows them through simple_item in spinner_Sheva;
     * calling it again appends them again.
     */
    private void openSpinner() {
        categories.add("নির্ধারণ করুন");
        categories.add("আর.এস খতিয়ান");
        categories.add("নামজারি");

        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>
                (getApplicationContext(), R.layout.simple_item, categories);
        dataAdapter.setDropDownViewResource(R.layout.simple_item);
        spinner_Sheva.setAdapter(dataAdapter);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.txt_tracking_search:
                validationUserField();
                break;
        }
    }

    private void validationUserField() {
//STEP 1: check user input empty or not
        if (edt_tracking_form_id.length() == 0) {
            Toast.makeText(this, "আপনার আবেদন আই.ডি. লিখুন", Toast.LENGTH_SHORT).show();
        } else if (edt_tracking_mobile_no.length() == 0) {
            Toast.makeText(this, "আপনার আবেদন মোবাইল নাম্বার লিখুন", Toast.LENGTH_SHORT).show();
        } else {
//STEP 2
            //check internet
            if (NetworkManager.isInternetAvailable(context)) {
                doTracking();
            } else {
                internetAlert();
            }

        }

    }
    /**
     * internet connection alert using snackbar
     */
    private void internetAlert() {
        // The Snackbar is attached to rr_lay_main, and its action starts the system Settings
        // screen.
        Snackbar snackbar = Snackbar.make(findViewById(R.id.rr_lay_main), getResources().getString(R.string.internet_error_msg), Snackbar.LENGTH_LONG).setAction(getResources().getString(R.string.connect_network_text),
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        startActivity(new Intent(Settings.ACTION_SETTINGS));
                    }
                });

        snackbar.show();
    }

    private void doTracking() {
        // Trimmed before use: an ID of "42 " and a mobile of " 5550" produce BASE_URL +
        // TRACKING_URL + "42/5550".
        String formId = edt_tracking_form_id.getText().toString().trim();
        String mobileNO = edt_tracking_mobile_no.getText().toString().trim();

        final ProgressDialog progressDialog = new ProgressDialog(TrackActivitySecond.this);
        progressDialog.setMessage("Tracking, Please wait....");
        // Cannot be cancelled by the user; only the response or error listener dismisses it.
        progressDialog.setCancelable(false);
        progressDialog.show();

        // tracking URL built from form id and mobile number
        String URL = Utility.BASE_URL + Utility.TRACKING_URL + formId + "/" + mobileNO;

        Log.e("TRACKING_URL", "" + URL);

        StringRequest stringRequest = new StringRequest(com.android.volley.Request.Method.GET, URL,

                new Response.Listener<String>() {

                    @Override
                    public void onResponse(String response) {
                        try {
                            // Dismissed before parsing, so a parse exception still leaves the
                            // screen usable.
                            progressDialog.dismiss();
                            JSONObject jsonObject = new JSONObject(response);
                            // alert message on false condition
                            if (Utility.optStringNullCheck(jsonObject, "success").equalsIgnoreCase("false")) {
                                 showAlert(Utility.optStringNullCheck(jsonObject, "application__status"));
                            } else {
                                // Any "success" value other than "false" lands here. A missing key
                                // "0", "id", "name" or top-level "application__status" throws into
                                // the catch, which shows the error alert instead.
                                JSONObject jObj = jsonObject.getJSONObject("0");
                                track_form_no = jObj.getString("id");
                                track_form_name = jObj.getString("name");
                                track_form_status = jsonObject.getString("application__status");
                                Log.e("TRACKING_URL", "" + response);
                                // Displays the full JSON reply as a long toast before the dialog
                                // opens.
                                Toast.makeText(getApplicationContext(), jsonObject + "<<<<<", Toast.LENGTH_LONG).show();

                                // Runs only after id, name and application__status were all read,
                                // so a reply missing any of them never opens the dialog.
                                openDialog();
                            }

                        } catch (Exception e) {
                            // Every exception, including malformed JSON or a missing key, leads to
                            // the same generic try-later alert.
                            e.printStackTrace();
                            showAlert("\n" +
                                    " কিছুক্ষণ পর চেষ্টা করুন");
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Network failures, timeouts and HTTP error statuses end here; they are
                        // logged and the progress dialog closes, but no message is shown.
                        Log.e("error", "" + error);
                        progressDialog.dismiss();
                    }
                });


        // 50000 ms for the first try, then one retry whose timeout becomes 50000 + 50000 × 1.0 =
        // 100000 ms, so up to about 150 s can pass before the error listener fires.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(50000, 1, 1.0f));
        requestQueue.add(stringRequest);
    }

    private void openDialog() {
        // Each successful lookup builds a fresh Dialog and stores it in the field the button
        // handlers dismiss.
        dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setTitle("");
        dialog.setContentView(R.layout.dialog_tracking);
        // Back presses and outside taps do not close it; only the two buttons do.
        dialog.setCancelable(false);

        // set layout animation style to dialog
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation_left_right;

        Button btn_dialog_cross = dialog.getWindow().findViewById(R.id.btn_dialog_cross);

        Button btn_another_track = dialog.getWindow().findViewById(R.id.btn_another_track);

        TextView txt_track_abedhon_no = dialog.getWindow().findViewById(R.id.txt_track_abedhon_no);
        TextView txt_track_abedhon_name = dialog.getWindow().findViewById(R.id.txt_track_abedhon_name);
        TextView txt_track_abedhon_recent_obostha = dialog.getWindow().findViewById(R.id.txt_track_abedhon_recent_obostha);

        // Fills in the values that doTracking's success branch stored just before calling this
        // method.
        txt_track_abedhon_no.setText(track_form_no);
        txt_track_abedhon_name.setText(track_form_name);
        txt_track_abedhon_recent_obostha.setText(track_form_status);

        // Both buttons simply dismiss; the entered ID and mobile number stay in place for another
        // search.
        btn_another_track.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        btn_dialog_cross.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    /**
     * Clears categories and then adds the three entries, so it always leaves exactly three, unlike
     * openSpinner.
     */
    private void fillarray() {
        categories.clear();
        categories.add("নির্ধারণ করুন");
        categories.add("আর.এস খতিয়ান");
        categories.add("নামজারি");
    }

    /**
     * Shared by the server-failure and exception paths. It is not cancelable, so the OK button,
     * whose empty listener relies on the built-in dismissal, is the only way out.
     */
    public void showAlert(String msg){
        new AlertDialog.Builder(context)
                .setTitle("এরর")
                .setMessage(msg)
                .setCancelable(false)
                .setPositiveButton("ঠিক আছে", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {

                    }
                }).create().show();
    }
}
