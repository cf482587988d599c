/*
 * Lists the logged-in user's applications from the server. When one is tapped, it fetches that
 * application's details, saves parts of them to the preferences and offers a dialog of order-sheet
 * screens to open for it. On creation it also fires six independent GET requests that fill the
 * preference and TinyDB caches the other screens read. Every request goes through get(), which
 * adds a bearer token from the preferences and has an empty error listener, so a failed call
 * leaves the list or cache as it was. The context, the application list and its adapter are shared
 * between the list callback, the click listener and the row views.
 */
package com.ixtevan.emutation;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.ixtevan.emutation.network.NetworkManager;
import com.google.gson.Gson;
import com.ixtevan.emutation.model.common.model.AllUserModel;
import com.ixtevan.emutation.model.dashboard.NamjariListModel;
import com.ixtevan.emutation.model.dashboard.OfficeModel;
import com.ixtevan.emutation.odersheet.activity.OrderHistoryActivity;
import com.ixtevan.emutation.odersheet.activity.OrderNoticeActivity;
import com.ixtevan.emutation.odersheet.activity.OrderPotibedhonActivity;
import com.ixtevan.emutation.odersheet.activity.OrderProstabPotroActivity;
import com.ixtevan.emutation.sharepreference.CommonContents;
import com.ixtevan.emutation.sharepreference.CommonTask;
import com.ixtevan.emutation.sharepreference.TinyDB;
import com.ixtevan.emutation.user_activity.ProfileActivity;
import com.ixtevan.emutation.user_monitoring.SuperMonitoringActivity;
import com.ixtevan.emutation.utils.Utility;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Home of the AC land user (group 4): the user's applications. Picking one stores its details for
 * the order-sheet screens and offers those screens for it.
 */
public class MainActivity extends AppCompatActivity {

    /**
     * Set in initApplicationList before any request is made, because every response listener and
     * the adapter read it.
     */
    private Context context;
    private ListView list_applications;
    /**
     * Filled by the list response and read by both the adapter and the click listener by position,
     * so a row's position is also its index here.
     */
    private ArrayList<NamjariListModel> applicationList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        initApplicationList();
    }

    private void initApplicationList() {
        // This must come before loadCaches and applicationListData, which read context to reach
        // the preferences.
        context = this;
        list_applications = (ListView) findViewById(R.id.list_applications);
        list_applications.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The tapped row's id drives the details request; the dialog appears only after
                // that response parses.
                applicationDetails(applicationList.get(position).getId());
            }
        });
        // The cache requests and the list request are all queued without waiting for each other,
        // so their responses can arrive in any order.
        loadCaches();
        applicationListData();
    }

    /**
     * The screens offered for a picked application, by title; each is started with the extra
     * application_id.
     */
    protected Map<String, Class<?>> offeredScreens() {
        // A LinkedHashMap keeps insertion order, so the dialog lists the titles in the order they
        // are put here.
        Map<String, Class<?>> screens = new LinkedHashMap<>();
        screens.put("হিস্টোরি", OrderHistoryActivity.class);
        screens.put("নোটিশ/শুনানি", OrderNoticeActivity.class);
        screens.put("প্রতিবেদন", OrderPotibedhonActivity.class);
        screens.put("প্রস্তাবপত্র", OrderProstabPotroActivity.class);
        return screens;
    }

    private void get(String url, Response.Listener<String> listener) {
        // The error listener is empty, so on a network or server error the success listener is
        // never called and nothing is shown or stored.
        StringRequest stringRequest = new StringRequest(Request.Method.GET, url, listener, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                // The token is read from the preferences when the headers are built and is sent
                // after "Bearer " exactly as stored.
                Map<String, String> headers = new HashMap<>();
                headers.put("Authorization", "Bearer " + CommonTask.getPreferences(getApplicationContext(), CommonContents.USER_TOKEN));
                return headers;
            }
        };
        NetworkManager.getRequestQueue(getApplicationContext()).add(stringRequest);
    }

    private void applicationListData() {
        // The user id is appended straight after the endpoint path with no separator added here.
        String userId = CommonTask.getPreferences(context, CommonContents.USER_ID);
        get(Utility.BASE_URL + Utility.USER_AC_GET_ALL_STATUS + userId, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONArray data = new JSONObject(response).getJSONArray("data");
                    // Cleared before refilling, so a repeated load replaces the rows instead of
                    // adding to them.
                    applicationList.clear();
                    for (int i = 0; i < data.length(); i++) {
                        JSONObject jo = data.getJSONObject(i);
                        NamjariListModel model = new NamjariListModel();
                        model.setId(Utility.optStringNullCheck(jo, "id"));
                        model.setName(Utility.optStringNullCheck(jo, "name"));
                        model.setName_bd(Utility.optStringNullCheck(jo, "name_bd"));
                        model.setCase_no(Utility.optStringNullCheck(jo, "case_no"));
                        model.setCreated(Utility.optStringNullCheck(jo, "created"));
                        applicationList.add(model);
                    }
                    // Each successful load sets a new adapter over the same applicationList.
                    list_applications.setAdapter(new ApplicationListAdapter());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Stores the details as the order-sheet screens read them, then offers the screens.
     */
    private void applicationDetails(final String applicationId) {
        String userId = CommonTask.getPreferences(context, CommonContents.USER_ID);
        get(Utility.BASE_URL + Utility.USER_AC_applicationDetails + userId + "/" + applicationId, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    // Parsing data first means a response without a data object stores nothing. If
                    // upazila or district is missing, the raw response has already been saved, but
                    // the later saves and the dialog are skipped.
                    JSONObject data = new JSONObject(response).getJSONObject("data");
                    CommonTask.savePreferences(context, CommonContents.APPLICATIONS_DETAILS_RESPONSE, response);
                    CommonTask.savePreferences(context, CommonContents.APPLICATIONS_DETAILS_UPAZILA,
                            Utility.optStringNullCheck(data.getJSONObject("upazila"), "name_bd"));
                    CommonTask.savePreferences(context, CommonContents.APPLICATIONS_DETAILS_DISTRICT,
                            Utility.optStringNullCheck(data.getJSONObject("district"), "name_bn"));
                    // Called only after the three saves, so any screen opened from the dialog can
                    // already read them.
                    offerScreens(applicationId);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void offerScreens(final String applicationId) {
        final Map<String, Class<?>> screens = offeredScreens();
        // The titles array fixes the index order once; the clicked index picks a title, and the
        // title maps back to its activity class.
        final String[] titles = screens.keySet().toArray(new String[0]);
        new AlertDialog.Builder(this)
                .setTitle(CommonTask.englisToBanglaConverting(applicationId))
                .setItems(titles, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        startActivity(new Intent(context, screens.get(titles[which])).putExtra("application_id", applicationId));
                    }
                })
                .show();
    }

    /**
     * Fills the caches that the order-sheet screens read: users, designations, offices, land-record
     * types and ownership references.
     */
    private void loadCaches() {
        // Read once. The office and land-record URLs end with this id, while the AC office URL
        // ends with the upazila id read from the preferences at the same moment.
        String userId = CommonTask.getPreferences(context, CommonContents.USER_ID);
        get(Utility.BASE_URL + Utility.Common_getAllUser, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // Users and designations are kept twice: the raw response under one key, and the
                // parsed data rows as an AllUserModel list in TinyDB under another.
                CommonTask.savePreferences(context, CommonContents.Get_All_Users, response);
                saveList(CommonContents.COMMON_AllUsers, response, AllUserModel.class);
            }
        });
        get(Utility.BASE_URL + Utility.Common_getAllDesignation, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                CommonTask.savePreferences(context, CommonContents.Get_All_Designation, response);
                saveList(CommonContents.COMMON_AllDesignation, response, AllUserModel.class);
            }
        });
        get(Utility.BASE_URL + Utility.USER_AC_GET_OFFICE_LIST + userId, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // The office list is kept only as parsed OfficeModel rows, not as raw text.
                saveList(CommonContents.COMMON_OFFICELIST, response, OfficeModel.class);
            }
        });
        get(Utility.BASE_URL + Utility.Common_Get_Land_Record + userId, savedAs(CommonContents.LAND_RECORD_RESPONSE));
        get(Utility.BASE_URL + Utility.USER_AC_landOwnershipReferences, savedAs(CommonContents.Get_landOwnershipReferences));
        get(Utility.BASE_URL + Utility.USER_AC_OFFICE + CommonTask.getPreferences(context, CommonContents.UPAZILA_ID),
                savedAs(CommonContents.AC_LAND_OFFICE_));
    }

    /** A listener that keeps the response in the preferences under the key. */
    private Response.Listener<String> savedAs(final String key) {
        // Each call returns a new listener bound to its key, so one line can register a request
        // whose raw body is saved unchanged.
        return new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                CommonTask.savePreferences(context, key, response);
            }
        };
    }

    /** The "data" rows of a response, kept in TinyDB as a list of the given model. */
    private void saveList(String key, String response, Class<?> type) {
        try {
            // A body that is not JSON or has no data array throws here, so nothing is written
            // under the key.
            JSONArray data = new JSONObject(response).getJSONArray("data");
            ArrayList<Object> list = new ArrayList<>();
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                // Each row is turned back into text and handed to Gson, which fills a new instance
                // of the given type by matching JSON keys to field names.
                list.add(gson.fromJson(data.getJSONObject(i).toString(), type));
            }
            new TinyDB(context).putListObject(key, list);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private class ApplicationListAdapter extends ArrayAdapter<NamjariListModel> {

        ApplicationListAdapter() {
            super(context, R.layout.row_application_list, applicationList);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Reuses a recycled row when the list passes one, and inflates a new one only when
            // there is none.
            if (convertView == null) {
                convertView = getLayoutInflater().inflate(R.layout.row_application_list, parent, false);
            }
            // The created text goes through getTime and is reformatted from year-month-day to
            // day/month/year. It is then converted to Bangla digits, as the id is.
            NamjariListModel model = applicationList.get(position);
            ((TextView) convertView.findViewById(R.id.row_txt_application_name)).setText(
                    CommonTask.englisToBanglaConverting(model.getId()) + " - " + model.getName());
            ((TextView) convertView.findViewById(R.id.row_txt_application_details)).setText(
                    "মৌজা: " + model.getName_bd() + "\nমামলা নং: " + model.getCase_no() + "\nতারিখ: "
                            + CommonTask.englisToBanglaConverting(CommonTask.formateDateFromstring("yyyy-MM-dd", "dd/MM/yyyy", CommonTask.getTime(model.getCreated()))));
            return convertView;
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.home, menu);
        // Every user gets the home menu; the monitoring menu is added only when the stored group
        // id equals ac_land.
        if (CommonTask.getPreferences(this, CommonContents.USER_GROUP_ID).equals(CommonContents.ac_land)) {
            getMenuInflater().inflate(R.menu.monitoring, menu);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Each handled item starts its screen and returns true; any other item falls through to
        // the superclass.
        if (item.getItemId() == R.id.action_profile) {
            startActivity(new Intent(this, ProfileActivity.class));
            return true;
        }
        if (item.getItemId() == R.id.action_monitoring) {
            startActivity(new Intent(this, SuperMonitoringActivity.class));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
