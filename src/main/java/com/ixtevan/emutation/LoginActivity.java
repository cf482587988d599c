/*
 * Runs the sign-in screen. It takes a user ID and password, checks that both are filled in and
 * that the device is online, then posts them through the Retrofit service in doRequestLogin. A
 * successful reply is parsed as JSON: profile fields and values from nested office, designation,
 * upazila, district and division objects are saved to preferences through CommonTask, and the
 * logged-in flag is set. The user is then sent to one of three home screens chosen by
 * user_group_id. doLogin holds a parallel Volley form-POST path with nearly the same parsing, and
 * a separate citizen link opens TrackActivitySecond without signing in.
 */
package com.ixtevan.emutation;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.ixtevan.emutation.network.NetworkManager;
import com.ixtevan.emutation.retrofit.BaseApiService;
import com.ixtevan.emutation.retrofit.UtilsApi;
import com.ixtevan.emutation.sharepreference.CommonContents;
import com.ixtevan.emutation.sharepreference.CommonTask;
import com.ixtevan.emutation.ulo_module.ULOMainActivity;
import com.ixtevan.emutation.user_activity.TrackActivitySecond;
import com.ixtevan.emutation.user_monitoring.SuperMonitoringActivity;
import com.ixtevan.emutation.utils.BaseUtillity;
import com.ixtevan.emutation.utils.Utility;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

/**
 * Handles its own clicks: onClick reacts to the citizen panel and the login panel, which initUI
 * registers with this activity as their listener.
 */
public class LoginActivity extends AppCompatActivity implements View.OnClickListener {
    private TextView txt_citizen_corner, txt_use;
    /**
     * Set to this activity in onCreate, and used to build each alert and to check connectivity, so
     * no dialog may be shown before onCreate has run.
     */
    private Context context;
    private EditText edt_txt_user_name, edt_txt_user_password;
    private Intent loginintent;

    private Toolbar toolbar;
    /**
     * Shared queue taken from NetworkManager in onCreate; doLogin fetches the queue again rather
     * than reading this field.
     */
    private RequestQueue requestQueue;
    private RelativeLayout rr_lay_main;

    private LinearLayout li_lay_main, ll_lay_login, ll_citizen;

    private Snackbar mSnackbar;
    /**
     * Used as both the href and the visible text of the link built in initUI. No movement method
     * is set on the TextView, so the anchor only styles the label.
     */
    private String citizenCornerText = "নাগরিক কর্নার";

    /**
     * Holds the dialog of the most recent attempt only. Each attempt replaces it, and the
     * callbacks dismiss whatever the field holds when they run.
     */
    ProgressDialog progressDialog;
    /**
     * Retrofit service from UtilsApi, created once in onCreate and used by doRequestLogin.
     */
    BaseApiService mApiService;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The layout must be set before initUI, because findViewById returns null until the
        // content view exists.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.user_login_second_activity);
        context = this;
        mApiService = UtilsApi.getAPIService();
        // Taken before initUI wires the clicks, so both login paths can find their service or
        // queue ready.
        requestQueue = NetworkManager.getRequestQueue(this);
        initUI();
    }

    private void initUI() {

        li_lay_main = (LinearLayout) findViewById(R.id.li_lay_main);
        edt_txt_user_name = (EditText) findViewById(R.id.edt_txt_user_name);
        edt_txt_user_password = (EditText) findViewById(R.id.edt_txt_user_password);

        ll_citizen = (LinearLayout) findViewById(R.id.ll_citizen);
        ll_citizen.setOnClickListener(this);
        ll_lay_login = (LinearLayout) findViewById(R.id.ll_lay_login);
        ll_lay_login.setOnClickListener(this);

        txt_citizen_corner = (TextView) findViewById(R.id.txt_citizen_corner);

        // Wraps the label in an anchor so it renders underlined in link style. The tap is handled
        // by ll_citizen's listener, not by the href.
        txt_citizen_corner.setText(Html.fromHtml(
                        " <a href='" + citizenCornerText + "'>" + citizenCornerText + "</a>"));
    }

    @Override
    public void onClick(View v) {
        // Branches on the id of the tapped view. Any other id falls to default and is ignored.
        switch (v.getId()) {
            case R.id.ll_citizen:
                // Opens the tracking screen straight away, with no credentials and no network
                // check, and keeps this screen on the back stack.
                Intent ii = new Intent(getApplicationContext(), TrackActivitySecond.class);
                startActivity(ii);
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                break;
            case R.id.ll_lay_login:
                // Installs focus listeners that hide the keyboard when a field loses focus.
                // setOnFocusChangeListener replaces any earlier listener, so repeated taps do not
                // stack them.
                setupKeyborad();
                validationUserField();
                break;
            default:
                break;
        }
    }

    /**
     * Validates in order: empty ID, then empty password, then connectivity. Only the first failing
     * check gives feedback, and a request starts only when all three pass.
     */
    private void validationUserField() {

        // Checks the raw length before trimming. A value made only of spaces passes this check but
        // is sent as an empty string after the trim in doRequestLogin.
        if (edt_txt_user_name.length() == 0) {
            Toast.makeText(this, "ব্যবহারকারীর আই ডি প্রয়োজন", Toast.LENGTH_SHORT).show();

        } else if (edt_txt_user_password.length() == 0) {
            Toast.makeText(this, "পাসওয়ার্ড প্রয়োজন", Toast.LENGTH_SHORT).show();
        } else {
            // With no connection, no dialog or request is created, and a snackbar offers a
            // shortcut to the system settings.
            if (NetworkManager.isInternetAvailable(context)) {
                doRequestLogin();
            } else {
                internetAlert();
            }
        }
    }

    private void internetAlert() {

        // Anchored to li_lay_main. Its action button opens the general system settings screen so
        // the user can turn on a network, and the snackbar closes on its own after the long
        // duration.
        final Snackbar snackbar = Snackbar.make(findViewById(R.id.li_lay_main), getResources().getString(R.string.internet_error_msg), Snackbar.LENGTH_LONG).setAction(getResources().getString(R.string.connect_network_text), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Settings.ACTION_SETTINGS));
            }
        });
        snackbar.show();
    }

    /**
     * A Volley form-POST version of the login. Its reply handling matches doRequestLogin except
     * that it reads success leniently and does not save office_phone.
     */
    private void doLogin() {
        final String username = edt_txt_user_name.getText().toString().trim();
        final String password = edt_txt_user_password.getText().toString().trim();

        // A new non-cancelable dialog is built on each call, so back cannot dismiss it; only the
        // response and error callbacks close it.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("লগ ইন..., অনুগ্রহ করে অপেক্ষা করুন...");
        progressDialog.setCancelable(false);
        progressDialog.show();

        // The endpoint is the concatenation of two Utility constants, and it is logged at error
        // level.
        String URL = Utility.LOGIN_BASE_URL + Utility.LOGIN_URL;
        Log.e("Login", "" + URL);
        StringRequest stringRequest = new StringRequest(Request.Method.POST, URL,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            // The dialog closes before parsing, so a parse exception caught below
                            // leaves the screen idle with no message.
                            progressDialog.dismiss();
                            JSONObject jsonObject = new JSONObject(response);
                            // Only a success value equal to "false", ignoring case, counts as a
                            // rejected login. Any other value, such as "0" or "no", takes the
                            // success path.
                            if (Utility.optStringNullCheck(jsonObject, "success").equalsIgnoreCase("false")) {
                                failShowAlert("ব্যবহারকারীর আই ডি ও পাসওয়ার্ড ভুল ছিল");
                            } else {
                                CommonTask.savePreferences(getApplicationContext(), CommonContents.USER_ID, Utility.optStringNullCheck(jsonObject, "id"));
                                CommonTask.savePreferences(getApplicationContext(), CommonContents.USER_GROUP_ID, Utility.optStringNullCheck(jsonObject, "user_group_id"));
                                CommonTask.savePreferences(getApplicationContext(), CommonContents.USER_OFFICE_ID, Utility.optStringNullCheck(jsonObject, "office_id"));
                                CommonTask.savePreferences(getApplicationContext(), CommonContents.USERNAME, Utility.optStringNullCheck(jsonObject, "username"));
                                CommonTask.savePreferences(getApplicationContext(), CommonContents.USER_NATIONAL_ID_NO, Utility.optStringNullCheck(jsonObject, "national_id_no"));
                                CommonTask.savePreferences(getApplicationContext(), CommonContents.USER_PHOTO, Utility.optStringNullCheck(jsonObject, "photo"));
                                CommonTask.savePreferences(getApplicationContext(), CommonContents.USER_SIGNATURE, Utility.optStringNullCheck(jsonObject, "signature"));
                                CommonTask.savePreferences(getApplicationContext(), CommonContents.USER_NAME_EN, Utility.optStringNullCheck(jsonObject, "name_en"));
                                CommonTask.savePreferences(getApplicationContext(), CommonContents.USER_NAME_BN, Utility.optStringNullCheck(jsonObject, "name_bn"));
                                CommonTask.savePreferences(getApplicationContext(), CommonContents.USER_PRESENT_ADDRESS, Utility.optStringNullCheck(jsonObject, "present_address"));
                                CommonTask.savePreferences(getApplicationContext(), CommonContents.USER_PERMANENT_ADDRESS, Utility.optStringNullCheck(jsonObject, "permanent_address"));
                                CommonTask.savePreferences(getApplicationContext(), CommonContents.USER_GENDER, Utility.optStringNullCheck(jsonObject, "gender"));
                                CommonTask.savePreferences(getApplicationContext(), CommonContents.USER_PHONE, Utility.optStringNullCheck(jsonObject, "phone"));
                                CommonTask.savePreferences(getApplicationContext(), CommonContents.USER_MOBILE, Utility.optStringNullCheck(jsonObject, "mobile"));
                                CommonTask.savePreferences(getApplicationContext(), CommonContents.USER_EMAIL, Utility.optStringNullCheck(jsonObject, "email"));
                                CommonTask.savePreferences(getApplicationContext(), CommonContents.USER_STATUS, Utility.optStringNullCheck(jsonObject, "status"));
                                // The flag and all top-level fields are stored before the nested
                                // objects are read. If a later getJSONObject throws, these values
                                // stay saved but no screen is opened.
                                CommonTask.setBooleanSetting(LoginActivity.this, CommonContents.isLoggedIn, true);
                                //token data from json object
                                JSONObject jsonToken = jsonObject.getJSONObject("token");
                                String token = Utility.optStringNullCheck(jsonToken, "token");
                                CommonTask.savePreferences(getApplicationContext(), CommonContents.USER_TOKEN, token);
                                //jomi_designations data from json object
                                JSONObject jsonDesignations = jsonObject.getJSONObject("jomi_designations");
                                CommonTask.savePreferences(getApplicationContext(), CommonContents.DESIGNATIONS_NAME_BD, Utility.optStringNullCheck(jsonDesignations, "name_bn"));
                                String jsonDesignation = Utility.optStringNullCheck(jsonDesignations, "name_bn");
                                Log.e("jsonDesignations", jsonDesignation + "");

                                //jomi_offices data from json object
                                JSONObject jsonOfficers = jsonObject.getJSONObject("jomi_offices");
                                CommonTask.savePreferences(getApplicationContext(), CommonContents.OFFICERS_NAME_BD, Utility.optStringNullCheck(jsonOfficers, "title_bn"));
                                Log.e("jsontitle_bn", Utility.optStringNullCheck(jsonOfficers, "title_bn") + "");

                                //jomi_upazilas data from json object
                                JSONObject jsonUpazilas = jsonObject.getJSONObject("jomi_upazilas");
                                CommonTask.savePreferences(getApplicationContext(), CommonContents.UPAZILA_NAME_BD, Utility.optStringNullCheck(jsonUpazilas, "name_bd"));
                                CommonTask.savePreferences(getApplicationContext(), CommonContents.UPAZILA_ID, Utility.optStringNullCheck(jsonUpazilas, "id"));

                                //jomi_districts data from json object
                                JSONObject jsonDistricts = jsonObject.getJSONObject("jomi_districts");
                                String districts_name = Utility.optStringNullCheck(jsonDistricts, "name_bn");
                                // The pattern \s removes every whitespace character, not just the
                                // ends. For example, "North  Zone " becomes "NorthZone" before it
                                // is stored.
                                String districtName = districts_name.replaceAll("\\s", "");
                                CommonTask.savePreferences(getApplicationContext(), CommonContents.DIST_NAME_BN, districtName);
                                CommonTask.savePreferences(getApplicationContext(), CommonContents.DISTRICT_ID, Utility.optStringNullCheck(jsonDistricts, "id"));

                                //jomi_divisions data from json object
                                JSONObject jsonDivision = jsonObject.getJSONObject("jomi_divisions");
                                String divisions_name = Utility.optStringNullCheck(jsonDivision, "name_bn");
                                String divisionName = divisions_name.replaceAll("\\s", "");
                                CommonTask.savePreferences(getApplicationContext(), CommonContents.DIV_NAME_BN, divisionName);
                                CommonTask.savePreferences(getApplicationContext(), CommonContents.DIV_ID, Utility.optStringNullCheck(jsonDivision, "id"));
                                // Read with getString, which throws if the key is missing, whereas
                                // the preference copy above went through optStringNullCheck.
                                String user_group_id = jsonObject.getString("user_group_id");
                                Log.e("user_group_id", user_group_id + "");

                                // Routing is a case-insensitive match against CommonContents
                                // constants. One group goes to MainActivity, one to
                                // ULOMainActivity, and two share SuperMonitoringActivity. Each of
                                // these calls finish(), so back does not return to login.
                                if (user_group_id.equalsIgnoreCase(CommonContents.ac_land)) {
                                    Intent mainIntent = new Intent(LoginActivity.this, MainActivity.class);
                                    startActivity(mainIntent);
                                    overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                                    Toast.makeText(getApplicationContext(), "আপনি সফলভাবে লগ ইন করেছেন", Toast.LENGTH_LONG).show();
                                    finish();
                                } else if (user_group_id.equalsIgnoreCase(CommonContents.ULAO)) {
                                    Intent mainIntent = new Intent(LoginActivity.this, ULOMainActivity.class);
                                    startActivity(mainIntent);
                                    overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                                    Toast.makeText(getApplicationContext(), "আপনি সফলভাবে লগ ইন করেছেন", Toast.LENGTH_LONG).show();
                                    finish();
                                } else if (user_group_id.equalsIgnoreCase(CommonContents.superman) || user_group_id.equalsIgnoreCase(CommonContents.UNO_MONITOR)) {
                                    Intent mainIntent = new Intent(LoginActivity.this, SuperMonitoringActivity.class);
                                    startActivity(mainIntent);
                                    overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                                    Toast.makeText(getApplicationContext(), "আপনি সফলভাবে লগ ইন করেছেন", Toast.LENGTH_LONG).show();
                                    finish();
                                } else {
                                    // An unmatched group gets both a toast and a dialog and stays
                                    // on this screen, with the logged-in flag already set to true
                                    // above.
                                    Toast.makeText(LoginActivity.this, "ব্যবহারকারীর আইডির অনুমতি নেই", Toast.LENGTH_SHORT).show();
                                    permissionShowAlert("ব্যবহারকারীর আইডির অনুমতি নেই");
                                }

                            }
                        } catch (Exception e) {

                            e.printStackTrace();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Network, timeout and HTTP error statuses all end here. The alert is
                        // shown before the progress dialog is dismissed.
                        Log.e("error", error + "");
                        showAlert("\n" +
                                " কিছুক্ষণ পর চেষ্টা করুন");
                        progressDialog.dismiss();
                    }
                }) {

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                params.put("username", username);
                params.put("password", password);
                params.put("Accept", "application/json");
                params.put("Content-Type", "application/json");
                return params;

            }
        };
        // The same app-wide queue as the requestQueue field set in onCreate.
        RequestQueue requestQueue = NetworkManager.getRequestQueue(getApplicationContext());
        requestQueue.add(stringRequest);
    }


    /**
     * The login path onClick actually calls. It trims both fields and sends them through the
     * Retrofit eloginRequest call; the service decides how they are encoded.
     */
    private void doRequestLogin() {
        final String username = edt_txt_user_name.getText().toString().trim();
        final String password = edt_txt_user_password.getText().toString().trim();

        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("লগ ইন..., অনুগ্রহ করে অপেক্ষা করুন...");
        progressDialog.setCancelable(false);
        progressDialog.show();

        // enqueue runs the call in the background. On Android, Retrofit delivers onResponse and
        // onFailure on the main thread, so the dialogs and activity starts below are safe to run
        // there.
        mApiService.eloginRequest(username, password).enqueue(new retrofit2.Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, retrofit2.Response<ResponseBody> response) {
                // Covers HTTP 2xx only. Other statuses skip parsing and show the server alert.
                if (response.isSuccessful()) {
                    progressDialog.dismiss();
                    try {
                        // string() reads the whole body and uses it up. The parsed jsonObject is
                        // the only copy of the reply content from here on.
                        JSONObject jsonObject = new JSONObject(response.body().string());
                        Log.e("response", response.body().toString() + "");
                        // Unlike doLogin, this requires a success key (getString throws if it is
                        // missing) and an exact, case-sensitive "true". "TRUE" or "1" falls to the
                        // credentials-failed alert.
                        if (jsonObject.getString("success").equals("true")){
                            CommonTask.savePreferences(getApplicationContext(), CommonContents.USER_ID, Utility.optStringNullCheck(jsonObject, "id"));
                            CommonTask.savePreferences(getApplicationContext(), CommonContents.USER_GROUP_ID, Utility.optStringNullCheck(jsonObject, "user_group_id"));
                            CommonTask.savePreferences(getApplicationContext(), CommonContents.USER_OFFICE_ID, Utility.optStringNullCheck(jsonObject, "office_id"));
                            CommonTask.savePreferences(getApplicationContext(), CommonContents.USERNAME, Utility.optStringNullCheck(jsonObject, "username"));
                            CommonTask.savePreferences(getApplicationContext(), CommonContents.USER_NATIONAL_ID_NO, Utility.optStringNullCheck(jsonObject, "national_id_no"));
                            CommonTask.savePreferences(getApplicationContext(), CommonContents.USER_PHOTO, Utility.optStringNullCheck(jsonObject, "photo"));
                            CommonTask.savePreferences(getApplicationContext(), CommonContents.USER_SIGNATURE, Utility.optStringNullCheck(jsonObject, "signature"));
                            CommonTask.savePreferences(getApplicationContext(), CommonContents.USER_NAME_EN, Utility.optStringNullCheck(jsonObject, "name_en"));
                            CommonTask.savePreferences(getApplicationContext(), CommonContents.USER_NAME_BN, Utility.optStringNullCheck(jsonObject, "name_bn"));
                            CommonTask.savePreferences(getApplicationContext(), CommonContents.USER_PRESENT_ADDRESS, Utility.optStringNullCheck(jsonObject, "present_address"));
                            CommonTask.savePreferences(getApplicationContext(), CommonContents.USER_PERMANENT_ADDRESS, Utility.optStringNullCheck(jsonObject, "permanent_address"));
                            CommonTask.savePreferences(getApplicationContext(), CommonContents.USER_GENDER, Utility.optStringNullCheck(jsonObject, "gender"));
                            CommonTask.savePreferences(getApplicationContext(), CommonContents.USER_PHONE, Utility.optStringNullCheck(jsonObject, "phone"));
                            // Only this path saves office_phone. After a login through doLogin,
                            // this preference keeps whatever value it held before.
                            CommonTask.savePreferences(getApplicationContext(), CommonContents.USER_OFFICE_PHONE, Utility.optStringNullCheck(jsonObject, "office_phone"));
                            CommonTask.savePreferences(getApplicationContext(), CommonContents.USER_MOBILE, Utility.optStringNullCheck(jsonObject, "mobile"));
                            CommonTask.savePreferences(getApplicationContext(), CommonContents.USER_EMAIL, Utility.optStringNullCheck(jsonObject, "email"));
                            CommonTask.savePreferences(getApplicationContext(), CommonContents.USER_STATUS, Utility.optStringNullCheck(jsonObject, "status"));
                            // Set before the nested objects are parsed. A missing object below
                            // leaves the flag true and the user still on the login screen.
                            CommonTask.setBooleanSetting(LoginActivity.this, CommonContents.isLoggedIn, true);
                            //token data from json object
                            JSONObject jsonToken = jsonObject.getJSONObject("token");
                            String token = Utility.optStringNullCheck(jsonToken, "token");
                            CommonTask.savePreferences(getApplicationContext(), CommonContents.USER_TOKEN, token);
                            //jomi_designations data from json object
                            JSONObject jsonDesignations = jsonObject.getJSONObject("jomi_designations");
                            CommonTask.savePreferences(getApplicationContext(), CommonContents.DESIGNATIONS_NAME_BD, Utility.optStringNullCheck(jsonDesignations, "name_bn"));
                            String jsonDesignation = Utility.optStringNullCheck(jsonDesignations, "name_bn");
                            Log.e("jsonDesignations", jsonDesignation + "");

                            //jomi_offices data from json object
                            JSONObject jsonOfficers = jsonObject.getJSONObject("jomi_offices");
                            CommonTask.savePreferences(getApplicationContext(), CommonContents.OFFICERS_NAME_BD, Utility.optStringNullCheck(jsonOfficers, "title_bn"));
                            Log.e("jsontitle_bn", Utility.optStringNullCheck(jsonOfficers, "title_bn") + "");

                            //jomi_upazilas data from json object
                            JSONObject jsonUpazilas = jsonObject.getJSONObject("jomi_upazilas");
                            CommonTask.savePreferences(getApplicationContext(), CommonContents.UPAZILA_NAME_BD, Utility.optStringNullCheck(jsonUpazilas, "name_bd"));
                            CommonTask.savePreferences(getApplicationContext(), CommonContents.UPAZILA_ID, Utility.optStringNullCheck(jsonUpazilas, "id"));

                            //jomi_districts data from json object
                            JSONObject jsonDistricts = jsonObject.getJSONObject("jomi_districts");
                            String districts_name = Utility.optStringNullCheck(jsonDistricts, "name_bn");
                            String districtName = districts_name.replaceAll("\\s", "");
                            CommonTask.savePreferences(getApplicationContext(), CommonContents.DIST_NAME_BN, districtName);
                            CommonTask.savePreferences(getApplicationContext(), CommonContents.DISTRICT_ID, Utility.optStringNullCheck(jsonDistricts, "id"));

                            //jomi_divisions data from json object
                            JSONObject jsonDivision = jsonObject.getJSONObject("jomi_divisions");
                            String divisions_name = Utility.optStringNullCheck(jsonDivision, "name_bn");
                            String divisionName = divisions_name.replaceAll("\\s", "");
                            CommonTask.savePreferences(getApplicationContext(), CommonContents.DIV_NAME_BN, divisionName);
                            CommonTask.savePreferences(getApplicationContext(), CommonContents.DIV_ID, Utility.optStringNullCheck(jsonDivision, "id"));
                            String user_group_id = jsonObject.getString("user_group_id");
                            Log.e("user_group_id", user_group_id + "");

                            // Same case-insensitive routing as doLogin. Three groups of constants
                            // map to three screens, and each match finishes this activity.
                            if (user_group_id.equalsIgnoreCase(CommonContents.ac_land)) {
                                Intent mainIntent = new Intent(LoginActivity.this, MainActivity.class);
                                startActivity(mainIntent);
                                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                                Toast.makeText(getApplicationContext(), "আপনি সফলভাবে লগ ইন করেছেন", Toast.LENGTH_LONG).show();
                                finish();
                            } else if (user_group_id.equalsIgnoreCase(CommonContents.ULAO)) {
                                Intent mainIntent = new Intent(LoginActivity.this, ULOMainActivity.class);
                                startActivity(mainIntent);
                                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                                Toast.makeText(getApplicationContext(), "আপনি সফলভাবে লগ ইন করেছেন", Toast.LENGTH_LONG).show();
                                finish();
                            } else if (user_group_id.equalsIgnoreCase(CommonContents.superman) || user_group_id.equalsIgnoreCase(CommonContents.UNO_MONITOR)) {
                                Intent mainIntent = new Intent(LoginActivity.this, SuperMonitoringActivity.class);
                                startActivity(mainIntent);
                                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                                Toast.makeText(getApplicationContext(), "আপনি সফলভাবে লগ ইন করেছেন", Toast.LENGTH_LONG).show();
                                finish();
                            } else {
                                Toast.makeText(LoginActivity.this, "ব্যবহারকারীর আইডির অনুমতি নেই", Toast.LENGTH_SHORT).show();
                                permissionShowAlert("ব্যবহারকারীর আইডির অনুমতি নেই");
                            }
                        }else {
                            failShowAlert("ব্যবহারকারীর আই ডি ও পাসওয়ার্ড ভুল ছিল");
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                }else{
                    // A non-2xx reply shows the generic server alert. The body is not parsed, so a
                    // rejection sent with an error status never reaches failShowAlert.
                    progressDialog.dismiss();
                    showAlert("\n" +
                            " কিছুক্ষণ পর চেষ্টা করুন");
                }

            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Called for connection failures and other errors raised while running the call.
                // No HTTP reply was received.
                Log.e("debug", "onFailure: ERROR > " + t.toString());
                showAlert("\n" +
                        " কিছুক্ষণ পর চেষ্টা করুন");
                progressDialog.dismiss();
            }
        });

    }

    /**
     * Shown when the server reports a failed login. setCancelable(false) blocks back and outside
     * taps, so the only way out is the empty OK handler, and AlertDialog dismisses itself after a
     * button click.
     */
    public void failShowAlert(String msg) {
        new AlertDialog.Builder(context).setTitle("এরর..").setMessage(msg).setCancelable(false).setPositiveButton("ওকে", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {

            }
        }).create().show();
    }

    /**
     * Same modal pattern as failShowAlert, titled for accounts whose group matches none of the
     * routed groups.
     */
    public void permissionShowAlert(String msg) {
        new AlertDialog.Builder(context).setTitle("অনুমতি নেই").setMessage(msg).setCancelable(false).setPositiveButton("ওকে", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {

            }
        }).create().show();
    }

    /**
     * Shown on transport or Volley errors and on non-2xx login replies. The leading newline in callers' messages pushes the
     * text below the title.
     */
    public void showAlert(String msg) {
        new AlertDialog.Builder(context).setTitle("সার্ভার এরর..").setMessage(msg).setCancelable(false).setPositiveButton("ওকে", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {

            }
        }).create().show();
    }

    /**
     * Uses the username field's window token. Both fields share this window, so this hides the
     * keyboard whichever field has focus.
     */
    public void hideKeyBoard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(edt_txt_user_name.getWindowToken(), 0);
    }

    /**
     * Attaches a listener to each field that hides the keyboard through BaseUtillity when that
     * field loses focus. Moving focus from one field to the other hides it briefly until the new
     * field brings it back.
     */
    private void setupKeyborad() {
        edt_txt_user_name.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Acts only on focus loss; gaining focus is left to the system, which shows the
                // keyboard as usual.
                if (!hasFocus) {
                    BaseUtillity.hideKeyboard(v);
                }
            }
        });
        edt_txt_user_password.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    BaseUtillity.hideKeyboard(v);
                }
            }
        });
    }
}
