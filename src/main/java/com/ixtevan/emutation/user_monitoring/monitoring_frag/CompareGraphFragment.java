/*
 * Shows a grouped bar chart comparing total, online and direct application counts across areas for
 * the logged-in user, and lets users narrow the comparison by division, district and upazila.
 * onCreateView finds the views, fills the division spinner from TinyDB, then starts Volley GET
 * requests for districts and upazilas; every request carries a bearer token read from preferences.
 * The user group stored in preferences decides which filter layout is visible and which comparison
 * request is sent, both when the view opens and when submit is pressed. Spinner listeners store
 * the selected ids in fields and cascade: a division choice reloads districts, and a district
 * choice reloads upazilas. A comparison response holds comma-separated strings, which
 * getCompareFilter turns into three bar sets lined up by index with the caption labels.
 */
package com.ixtevan.emutation.user_monitoring.monitoring_frag;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.ixtevan.emutation.network.NetworkManager;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;
import com.ixtevan.emutation.R;
import com.ixtevan.emutation.adapter.CommonSpinnerAdapter;
import com.ixtevan.emutation.adapter.NewSpinnerAdapter;
import com.ixtevan.emutation.chartview.CustomMarkerView;
import com.ixtevan.emutation.model.dashboard.OfficeModel;
import com.ixtevan.emutation.sharepreference.CommonContents;
import com.ixtevan.emutation.sharepreference.CommonTask;
import com.ixtevan.emutation.sharepreference.TinyDB;
import com.ixtevan.emutation.user_monitoring.model.AllDistrictModel;
import com.ixtevan.emutation.utils.Utility;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The fragment is its own click listener, and onClick acts only on the submit button's id.
 */
public class CompareGraphFragment extends Fragment implements View.OnClickListener {

    private  Button btn_monitoring_search_submit;
    
    /**
     * divisionList is created once with the fragment and only appended to by allGetValue, so it
     * outlives a recreated view; districtList and upozillaList are replaced on every request and
     * again in every response.
     */
    ArrayList<OfficeModel> divisionList = new ArrayList<>();
    ArrayList<OfficeModel> districtList;
    ArrayList<OfficeModel> upozillaList;
    
    private CommonSpinnerAdapter spdivisionAdapter;
    private CommonSpinnerAdapter spdistrictAdapter;

    private CommonSpinnerAdapter spUpozilaAdapter;
    /**
     * sp_ac_compare_upozila gets the same upazila list as sp_upozila but writes its choice to
     * ac_upozillaId, which the session-area comparison requests use; the other three spinners form
     * the division, district and upazila cascade.
     */
    private Spinner sp_division,sp_district,sp_upozila,sp_ac_compare_upozila;

    private NewSpinnerAdapter spinnerAdapter;
    ArrayList<AllDistrictModel> allDistrictList;

    private EditText edt_ac_compare_sp_division,edt_ac_compare_sp_district;
    private LinearLayout lin_ac_compare_filter;
    private LinearLayout lin_uno_monitor_compare_filter;

    /**
     * The selected ids start as empty strings, so a spinner-based request sent before any
     * selection has empty path segments, e.g. user id 7 gives a URL ending in "7///".
     */
    private String divId="";
    private String distId="";
    private String upozillaId="";
    private String ac_upozillaId="";
    /**
     * The comparison response handlers declare locals with these same names, so they fill those
     * locals and leave these fields as they are; getDataSet and getXAxisValues read the fields.
     */
    private String caption_name="";
    private String total_application="";
    private String online_application="";
    private String direct_application="";

    /**
     * Both lists are set from a comma split of caption text in a comparison response;
     * captionNameList is the fixed-size view that Arrays.asList returns, and aList is a resizable
     * copy.
     */
    List<String> captionNameList;
    ArrayList aList;

    /**
     * Created once in onCreateView and attached to the chart again each time getCompareFilter
     * redraws it.
     */
    CustomMarkerView mv;

    private LineChart mChart;
    BarChart chart ;
    /**
     * allGetValue reads the cached division list from this store, so it must be built before
     * allGetValue runs.
     */
    TinyDB tinydb;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The steps below run in a set order: initUI finds every view and may already send a
        // comparison request, initSpinnerAction needs the spinners found there, allGetValue fills
        // the division spinner, and the two requests then fill the district and upazila spinners.
        View rootView = inflater.inflate(R.layout.compare_monitoring_screen, container, false);
        tinydb = new TinyDB(getActivity());

        // The marker view is built here once, and getCompareFilter attaches it to the chart after
        // each redraw.
        mv = new CustomMarkerView(getActivity(), R.layout.custom_marker_view_layout);

        ArrayList<Entry> entries = new ArrayList<>();
        entries.add(new Entry(4f, 0));
        entries.add(new Entry(8f, 1));
        entries.add(new Entry(6f, 2));
        entries.add(new Entry(2f, 3));
        entries.add(new Entry(18f, 4));
        entries.add(new Entry(9f, 5));

        LineDataSet dataset = new LineDataSet(entries, "# of Calls");

        ArrayList<String> labels = new ArrayList<String>();
        labels.add("January");
        labels.add("February");
        labels.add("March");
        labels.add("April");
        labels.add("May");
        labels.add("June");

        initUI(rootView);
        initSpinnerAction();
        allGetValue();
        // getAllDistrict and getDistrict both replace districtList and the sp_district adapter, so
        // whichever response arrives last decides what the district spinner shows.
        getAllDistrict();
        // The upazila request uses the session DISTRICT_ID, not a spinner choice, so both upazila
        // spinners start with the upazilas of the user's own district.
        getUpozilla(CommonTask.getPreferences(getActivity(), CommonContents.DISTRICT_ID));
    	return rootView;
    }

    @Override
    public void onClick(View v) {

        // Only the submit button is handled; it repeats initUI's dispatch on the user group, but
        // here a request is also sent in the session-district case where initUI only shows the
        // layout.
        switch (v.getId()) {
            case R.id.btn_monitoring_search_submit:

                Log.e("divId>>", "" + divId);
                Log.e("distId>>", "" + distId);
                Log.e("upozillaId>>", "" + upozillaId);
                // The click animation only plays on the button and runs before the request is
                // queued.
                btn_monitoring_search_submit.startAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.view_click));

                // An ac_land user always compares inside the session division and district and
                // chooses only the upazila, which reaches the request through ac_upozillaId.
                if (CommonTask.getPreferences(getActivity(), CommonContents.USER_GROUP_ID).equalsIgnoreCase(CommonContents.ac_land)) {
                    getComparison(
                            CommonTask.getPreferences(getActivity(), CommonContents.DIV_ID),

                            CommonTask.getPreferences(getActivity(), CommonContents.DISTRICT_ID),

                            ac_upozillaId);

                } else if (CommonTask.getPreferences(getActivity(), CommonContents.USER_GROUP_ID).equalsIgnoreCase(CommonContents.UNO_MONITOR) || CommonTask.getPreferences(getActivity(), CommonContents.USER_GROUP_ID).equalsIgnoreCase(CommonContents.superman)) {
                    // The session ids are read on every click, so a change in preferences takes
                    // effect without recreating the view.
                    String session_div_id = CommonTask.getPreferences(getActivity(), CommonContents.DIV_ID);
                    String session_district_id = CommonTask.getPreferences(getActivity(), CommonContents.DISTRICT_ID);
                    String session_upozila_id = CommonTask.getPreferences(getActivity(), CommonContents.UPAZILA_ID);
                    Log.e("ses_district_id" ,session_district_id);
                    Log.e("ses_upozila_id" ,session_upozila_id);
                    Log.e("session_div_id" ,session_div_id);

                    // A user bound to a district or upazila compares within the session area,
                    // otherwise the spinner selection is used
                    if ((session_district_id.equalsIgnoreCase("") == false && session_district_id.equalsIgnoreCase("null") == false &&
                            session_district_id.equalsIgnoreCase(null) == false) ||
                            (session_upozila_id.equalsIgnoreCase("") == false && session_upozila_id.equalsIgnoreCase("null") == false &&
                            session_upozila_id.equalsIgnoreCase(null) == false)){
                        // equalsIgnoreCase(null) returns false, so the outer test amounts to
                        // district or upazila id being non-empty and not the text "null". This
                        // branch also needs both ids non-empty. Example: district "12" with
                        // upazila "" fails here and falls to the next branch, which sends the same
                        // request if the division id is also non-empty.
                        if (session_district_id != null && session_district_id.length() > 0 &&
                                session_upozila_id != null && session_upozila_id.length() > 0) {
                            getComparison(
                                    CommonTask.getPreferences(getActivity(), CommonContents.DIV_ID),
                                    CommonTask.getPreferences(getActivity(), CommonContents.DISTRICT_ID),
                                    ac_upozillaId);
                        } else if ((session_upozila_id.equalsIgnoreCase("") || session_upozila_id.equalsIgnoreCase("null") ||
                                session_upozila_id.equalsIgnoreCase(null)) &&
                                session_district_id != null && session_district_id.length() > 0 &&
                                session_div_id != null && session_div_id.length() > 0) {
                            // Both branches send the same request and differ only in which session
                            // ids must be present. If neither holds, e.g. upazila "34" with an
                            // empty district, the outer test passes but no request is sent.
                            getComparison(
                                    CommonTask.getPreferences(getActivity(), CommonContents.DIV_ID),
                                    CommonTask.getPreferences(getActivity(), CommonContents.DISTRICT_ID),
                                    ac_upozillaId);
                        }
                    }
                    else{
                        // With no session area, the ids come from the three cascading spinners, so
                        // their listeners must have reported a selection; before that the ids are
                        // still empty strings.
                        getComparison(
                                divId,
                                distId,
                                upozillaId);
                    }
                }

                break;

            default:
                break;
        }

    }

    /**
     * Besides finding views, this method decides which filter layout is visible and may start the
     * first comparison request. That request runs asynchronously, and getCompareFilter draws on
     * chart, which is only looked up further down this method, so drawing relies on the response
     * arriving after initUI has finished.
     */
    private void initUI(View rootView) {

        lin_uno_monitor_compare_filter = (LinearLayout)rootView.findViewById(R.id.lin_uno_monitor_compare_filter);
        lin_ac_compare_filter = (LinearLayout)rootView.findViewById(R.id.lin_ac_compare_filter);

        if (CommonTask.getPreferences(getActivity(), CommonContents.USER_GROUP_ID).equalsIgnoreCase(CommonContents.ac_land)) {
            // ac_upozillaId still holds its initial empty string here, so the first request ends
            // with an empty upazila segment: user 7, division 1 and district 5 give a URL ending
            // in "7/1/5/".
            getComparison(
                    CommonTask.getPreferences(getActivity(), CommonContents.DIV_ID),
                    CommonTask.getPreferences(getActivity(), CommonContents.DISTRICT_ID),
                    ac_upozillaId);
            lin_ac_compare_filter.setVisibility(View.VISIBLE);
            lin_uno_monitor_compare_filter.setVisibility(View.GONE);

        }
        else if (CommonTask.getPreferences(getActivity(), CommonContents.USER_GROUP_ID).equalsIgnoreCase(CommonContents.UNO_MONITOR) || CommonTask.getPreferences(getActivity(), CommonContents.USER_GROUP_ID).equalsIgnoreCase(CommonContents.superman)) {
            String session_div_id = CommonTask.getPreferences(getActivity(), CommonContents.DIV_ID);
            String session_district_id = CommonTask.getPreferences(getActivity(), CommonContents.DISTRICT_ID);
            String session_upozila_id = CommonTask.getPreferences(getActivity(), CommonContents.UPAZILA_ID);
            Log.e("session_district_id", session_district_id);
            Log.e("session_upozila_id", session_upozila_id);
            Log.e("session_div_id>>>", session_div_id);

            // This test works the same way as the one in onClick: district or upazila id must be
            // non-empty and not the text "null".
            if ((session_district_id.equalsIgnoreCase("") == false && session_district_id.equalsIgnoreCase("null") == false &&
                    session_district_id.equalsIgnoreCase(null) == false) ||
                    (session_upozila_id.equalsIgnoreCase("") == false && session_upozila_id.equalsIgnoreCase("null") == false &&
                    session_upozila_id.equalsIgnoreCase(null) == false)){
                if (session_district_id != null && session_district_id.length() > 0 &&
                        session_upozila_id != null && session_upozila_id.length() > 0) {
                    // With both ids present, the ac layout is shown and a request for the session
                    // area is sent at once.
                    getComparison(
                            CommonTask.getPreferences(getActivity(), CommonContents.DIV_ID),
                            CommonTask.getPreferences(getActivity(), CommonContents.DISTRICT_ID),
                            ac_upozillaId);
                    lin_ac_compare_filter.setVisibility(View.VISIBLE);
                    lin_uno_monitor_compare_filter.setVisibility(View.GONE);
                } else if ((session_upozila_id.equalsIgnoreCase("") || session_upozila_id.equalsIgnoreCase("null") ||
                        session_upozila_id.equalsIgnoreCase(null)) &&
                        session_district_id != null && session_district_id.length() > 0 &&
                        session_div_id != null && session_div_id.length() > 0) {
                    // If the upazila is missing but district and division are set, the ac layout
                    // is shown but no request is sent until submit. If neither inner branch
                    // matches, neither layout's visibility is changed here.
                    lin_ac_compare_filter.setVisibility(View.VISIBLE);
                    lin_uno_monitor_compare_filter.setVisibility(View.GONE);
                }
            } else {
                // With no session area, the full cascading filter is shown and the comparison is
                // requested for the user id alone, with no area segments.
                lin_uno_monitor_compare_filter.setVisibility(View.VISIBLE);
                getComparison();
            }
        }

        chart =  (BarChart)rootView.findViewById(R.id.chart);
       edt_ac_compare_sp_division = (EditText)rootView.findViewById(R.id.edt_ac_compare_sp_division);
        // The ac layout shows the session division and district names as text fields, not as
        // choices, and the request ids come from preferences.
        edt_ac_compare_sp_division.setText(CommonTask.getPreferences(getActivity(), CommonContents.DIV_NAME_BN));


        edt_ac_compare_sp_district = (EditText)rootView.findViewById(R.id.edt_ac_compare_sp_district);
        edt_ac_compare_sp_district.setText(CommonTask.getPreferences(getActivity(), CommonContents.DIST_NAME_BN));


        sp_division = (Spinner)rootView.findViewById(R.id.sp_division);
        sp_district = (Spinner)rootView.findViewById(R.id.sp_district);
        sp_upozila = (Spinner)rootView.findViewById(R.id.sp_upozila);

        sp_ac_compare_upozila = (Spinner)rootView.findViewById(R.id.sp_ac_compare_upozila);


        btn_monitoring_search_submit = (Button) rootView.findViewById(R.id.btn_monitoring_search_submit);
        // The submit button is the only view registered with this fragment as its click listener.
        btn_monitoring_search_submit.setOnClickListener(this);

    }

    /**
     * Each listener casts the selected row to OfficeModel and stores its id in a field that one of
     * the comparison requests reads. The division and district listeners also start network
     * requests, which builds the cascade.
     */
    private void initSpinnerAction() {

        sp_division.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {


            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                OfficeModel item = (OfficeModel) adapterView.getItemAtPosition(position);
                divId = item.getId();
                // Every reported division selection requests that division's districts; the
                // response replaces the district adapter with a new list whose first row is the
                // placeholder with id "0".
                getDistrict(divId);
                Log.e("divId",""+divId);
                // The toast shows the raw id of the chosen row, not its title.
                Toast.makeText(getActivity(), item.getId(), Toast.LENGTH_LONG).show();

            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {

            }

        });

        sp_district.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                OfficeModel item = (OfficeModel) adapterView.getItemAtPosition(position);
                distId = item.getId();

                // getUpozilla refills both sp_upozila and sp_ac_compare_upozila, so the ac spinner
                // also follows this district choice instead of the session district.
                getUpozilla(distId);
                Log.e("distId",""+distId);
                Toast.makeText(getActivity(), item.getId(), Toast.LENGTH_LONG).show();
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }

        });

/////// Ac Land////////

        sp_ac_compare_upozila.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                OfficeModel item = (OfficeModel) adapterView.getItemAtPosition(position);
                // Only the session-area branches of initUI and onClick read this id.
                ac_upozillaId = item.getId();
                Log.e("ac_upozillaId",""+ac_upozillaId);
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }

        });

        ///// upazila////////
        sp_upozila.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {


            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                OfficeModel item = (OfficeModel) adapterView.getItemAtPosition(position);
                // Only the spinner-based request in onClick reads this id.
                upozillaId = item.getId();
                Toast.makeText(getActivity(), item.getId(), Toast.LENGTH_LONG).show();

            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {

            }

        });
    }

    /**
     * Reads the cached divisions from TinyDB under COMMON_getDivision and casts each stored object
     * to OfficeModel. The rows are appended to the long-lived divisionList, so a second call on
     * the same fragment adds every division again. Unlike the district and upazila lists, no
     * placeholder row is added.
     */
    private void allGetValue() {
        ArrayList<Object> divisionObjects = tinydb.getListObject(CommonContents.COMMON_getDivision, OfficeModel.class);
        for (Object objs : divisionObjects) {
            divisionList.add((OfficeModel) objs);
        }
        Log.e("divisionList>>>>", divisionList.size() + "<<<");
        // The adapter is attached first and then given its data with setData.
        spdivisionAdapter = new CommonSpinnerAdapter<>(getActivity(), CommonSpinnerAdapter.ADAPTER_TYPE.DIVITION);
        sp_division.setAdapter(spdivisionAdapter);
        spdivisionAdapter.setData(divisionList);
        sp_division.setSelection(0);
    }

    // Districts of a division
    public void getDistrict(String divisionId) {
        // The list made here is replaced again inside onResponse, so until the response arrives
        // districtList is empty.
        districtList = new ArrayList<>();
        districtList.clear();
        // The division id is appended straight to the path; choosing the placeholder row sends id
        // "0".
        String url = Utility.BASE_URL + Utility.Common_Get_DistrictList  + divisionId;
        Log.e("getLandRecordType", "" + url);
        // Request a string response from the provided URL.
        StringRequest stringRequest = new StringRequest(Request.Method.GET, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // The user may have left the screen before the answer came.
                        if (getActivity() == null) {
                            return;
                        }
                        try {
                            JSONObject jsonObj = new JSONObject(response);
                            Log.e("Get_DistrictList", "" + jsonObj);
                            // The response must hold a "data" array. A missing key or malformed
                            // JSON throws JSONException, which is caught and ignored, so the
                            // spinner keeps its previous adapter.
                            JSONArray districtArray = jsonObj.getJSONArray("data");
                            districtList = new ArrayList<>();

                            // Row 0 is a placeholder with id "0", so position 0 means no district
                            // is chosen and the server's districts start at position 1.
                            OfficeModel oModel = new OfficeModel();
                            oModel.setId("0");
                            oModel.setTitle_bn("জেলা");

                            districtList.add(oModel);
                            for (int i = 0; i < districtArray.length(); i++) {
                                JSONObject jo = districtArray.getJSONObject(i);
                                Log.e("divArray", "" + jo);

                                String districtName = Utility.optStringNullCheck(jo, "name_bn" );

                                // All whitespace is removed from the name, so "A B" is shown as
                                // "AB".
                                String districtNameString= districtName.replaceAll("\\s","");
                                Log.e("districtName", "" + districtNameString);

                                OfficeModel oModel1 = new OfficeModel();
                                oModel1.setId(Utility.optStringNullCheck(jo, "id"));
                                oModel1.setTitle_bn(districtNameString);
                                districtList.add(oModel1);

                            }
                            Log.e("divisionList", "" + districtList.size());
                            // A new adapter is built for every response rather than updating the
                            // old one, and selection returns to the placeholder row.
                            spdistrictAdapter = new CommonSpinnerAdapter<>(getActivity(), CommonSpinnerAdapter.ADAPTER_TYPE.DISTRICT);
                            sp_district.setAdapter(spdistrictAdapter);
                            spdistrictAdapter.setData(districtList);
                            sp_district.setSelection(0);

                        } catch (final JSONException e) {
                        }

                    }
                }, new Response.ErrorListener() {
            // Network errors are ignored, leaving the spinner as it was.
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        }){
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String>  params = new HashMap<String, String>();
                // The header is built when Volley asks for it, so the token in preferences at that
                // time is used.
                params.put("Authorization", "Bearer "+ CommonTask.getPreferences(getActivity(), CommonContents.USER_TOKEN));
                return params;
            }

        };




        // Add the request to the RequestQueue.
        RequestQueue queue = NetworkManager.getRequestQueue(getActivity());
        queue.add(stringRequest);
    }

    // Upozilla
    public void getUpozilla(String distId) {
        // Apart from the path, this follows getDistrict, but the name is read from "name_bd" and
        // its whitespace is kept.
        upozillaList = new ArrayList<>();
        upozillaList.clear();
        String url = Utility.BASE_URL + Utility.Common_Get_UpazilaList + distId;
        Log.e("getLandRecordType", "" + url);
        Log.e("distId", "" + distId);
        // Request a string response from the provided URL.
        StringRequest stringRequest = new StringRequest(Request.Method.GET, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // The user may have left the screen before the answer came.
                        if (getActivity() == null) {
                            return;
                        }
                        try {
                            JSONObject jsonObj = new JSONObject(response);
                            Log.e("Get_DistrictList", "" + jsonObj);
                            JSONArray upozillaArray = jsonObj.getJSONArray("data");
                            upozillaList = new ArrayList<>();

                            OfficeModel oModel = new OfficeModel();
                            oModel.setId("0");
                            // Row 0 is a placeholder with id "0"; selecting it in either spinner
                            // stores "0" as the upazila id.
                            oModel.setTitle_bn("উপজেলা");

                            upozillaList.add(oModel);
                            for (int i = 0; i < upozillaArray.length(); i++) {
                                JSONObject jo = upozillaArray.getJSONObject(i);
                                Log.e("divArray", "" + jo);

                                OfficeModel oModel1 = new OfficeModel();
                                oModel1.setId(Utility.optStringNullCheck(jo, "id"));
                                oModel1.setTitle_bn(Utility.optStringNullCheck(jo, "name_bd"));
                                upozillaList.add(oModel1);

                            }
                            Log.e("upozillaList", "" + upozillaList.size());

                            // Both upazila spinners are given the same upozillaList object, one
                            // through NewSpinnerAdapter and one through CommonSpinnerAdapter.
                            spinnerAdapter = new NewSpinnerAdapter(getActivity(), upozillaList);
                            sp_ac_compare_upozila.setAdapter(spinnerAdapter);
                            ///////
                            spUpozilaAdapter = new CommonSpinnerAdapter<>(getActivity(), CommonSpinnerAdapter.ADAPTER_TYPE.UPOZILA);
                            sp_upozila.setAdapter(spUpozilaAdapter);
                            spUpozilaAdapter.setData(upozillaList);
                            sp_upozila.setSelection(0);


                        } catch (final JSONException e) {
                        }

                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        }){
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String>  params = new HashMap<String, String>();
                params.put("Authorization", "Bearer "+ CommonTask.getPreferences(getActivity(), CommonContents.USER_TOKEN));
                return params;
            }

        };




        // Add the request to the RequestQueue.
        RequestQueue queue = NetworkManager.getRequestQueue(getActivity());
        queue.add(stringRequest);
    }

    // AllDistrict
    public void getAllDistrict() {
        // Asks for all districts linked to the user id instead of one division; the response is
        // parsed and shown as in getDistrict.
        districtList = new ArrayList<>();
        districtList.clear();
        String url = Utility.BASE_URL + Utility.Common_Get_AllDistricts + CommonTask.getPreferences(getActivity(), CommonContents.USER_ID );
        Log.e("getLandRecordType", "" + url);
        // Request a string response from the provided URL.
        StringRequest stringRequest = new StringRequest(Request.Method.GET, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // The user may have left the screen before the answer came.
                        if (getActivity() == null) {
                            return;
                        }
                        try {
                            JSONObject jsonObj = new JSONObject(response);
                            Log.e("Get_AllDistricts", "" + jsonObj);
                            JSONArray districtArray = jsonObj.getJSONArray("data");
                            districtList = new ArrayList<>();

                            OfficeModel oModel = new OfficeModel();
                            oModel.setId("0");
                            oModel.setTitle_bn("জেলা");

                            districtList.add(oModel);
                            for (int i = 0; i < districtArray.length(); i++) {
                                JSONObject jo = districtArray.getJSONObject(i);
                                Log.e("divArray", "" + jo);

                                String districtName = Utility.optStringNullCheck(jo, "name_bn" );

                                String districtNameString= districtName.replaceAll("\\s","");
                                Log.e("districtName", "" + districtNameString);

                                OfficeModel oModel1 = new OfficeModel();
                                oModel1.setId(Utility.optStringNullCheck(jo, "id"));
                                oModel1.setTitle_bn(districtNameString);
                                districtList.add(oModel1);

                            }
                            Log.e("divisionList", "" + districtList.size());
                            Log.e("districtList", "" + districtList.size());
                            spdistrictAdapter = new CommonSpinnerAdapter<>(getActivity(), CommonSpinnerAdapter.ADAPTER_TYPE.DISTRICT);
                            sp_district.setAdapter(spdistrictAdapter);
                            spdistrictAdapter.setData(districtList);
                            sp_district.setSelection(0);

                        } catch (final JSONException e) {
                        }

                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        }){
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String>  params = new HashMap<String, String>();
                params.put("Authorization", "Bearer "+ CommonTask.getPreferences(getActivity(), CommonContents.USER_TOKEN));
                return params;
            }

        };


        // Add the request to the RequestQueue.
        RequestQueue queue = NetworkManager.getRequestQueue(getActivity());
        queue.add(stringRequest);
    }

    /**
     * Asks for the comparison by user id alone. Unlike the spinner requests, the values are read
     * from a "msg" object, and each value is one comma-separated string.
     */
    private void getComparison() {
        String url = Utility.BASE_URL + Utility.Monitoring_Comparison + CommonTask.getPreferences(getActivity(), CommonContents.USER_ID);
        Log.e("Monitoring_Comparison", "" + url);
        Log.e("distId", "" + distId);
        // Request a string response from the provided URL.
        StringRequest stringRequest = new StringRequest(Request.Method.GET, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONObject jsonObj = new JSONObject(response);
                            JSONObject joMsg = jsonObj.getJSONObject("msg");
                            Log.e("Monitoring_Comparison", "" + jsonObj);
                            Log.e("joMsg", "" + joMsg);

                                // Example response values: caption "A,B", total "10,4", online
                                // "6,1" and direct "4,3", one number per caption in the same
                                // order.
                                String caption_name = Utility.optStringNullCheck(joMsg, "caption_name" );
                                String total_application = Utility.optStringNullCheck(joMsg, "total_application" );
                                String online_application = Utility.optStringNullCheck(joMsg, "online_application" );
                                String direct_application = Utility.optStringNullCheck(joMsg, "direct_application" );

                            Log.e("joMsg>>", "" + joMsg);
                            Log.e("total_application>>", "" + total_application);
                            Log.e("online_application>>", "" + online_application);
                            Log.e("direct_application>>", "" + direct_application);

                            captionNameList = Arrays.asList(caption_name.split(","));

                            aList = new ArrayList<String>(Arrays.asList(caption_name.split(",")));

                    // getCompareFilter is called inside the try, so a JSONException thrown before
                    // it skips drawing, and the chart keeps its previous data.
                    getCompareFilter(caption_name, total_application, online_application, direct_application);
                        } catch (final JSONException e) {
                        }

                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        }){
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String>  params = new HashMap<String, String>();
                params.put("Authorization", "Bearer "+ CommonTask.getPreferences(getActivity(), CommonContents.USER_TOKEN));
                return params;
            }

        };




        // Add the request to the RequestQueue.
        RequestQueue queue = NetworkManager.getRequestQueue(getActivity());
        queue.add(stringRequest);
    }

    /**
     * The three ids are appended as path segments after the user id: user 7, division 1, district
     * 5 and an empty upazila give a URL ending in "7/1/5/".
     */
    private void getComparison(String divisionId,
                               String districtId,
                               String upozillaId) {

        String url = Utility.BASE_URL + Utility.Monitoring_Comparison +
                CommonTask.getPreferences(getActivity(), CommonContents.USER_ID) +
                // "divId/distId/upozillaId"
                "/" + divisionId + "/" + districtId + "/" +upozillaId;
        Log.e("MoniComparison>>", "" + url);
        Log.e("distId", "" + distId);
        // Request a string response from the provided URL.
        StringRequest stringRequest = new StringRequest(Request.Method.GET, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONObject jsonObj = new JSONObject(response);
                            JSONObject joMsg = jsonObj.getJSONObject("msg");
                            Log.e("MoniComparison", "" + jsonObj);
                            Log.e("Monitoring_", "" + joMsg);

                            String caption_Name = Utility.optStringNullCheck(joMsg, "caption_name" );
                            String total_Application = Utility.optStringNullCheck(joMsg, "total_application" );
                            String online_Application = Utility.optStringNullCheck(joMsg, "online_application" );
                            String direct_Application = Utility.optStringNullCheck(joMsg, "direct_application" );

                            Log.e("joMsg>>", "" + joMsg);
                            Log.e("total_Application>>", "" + total_Application);
                            Log.e("online_Application>>", "" + online_Application);
                            Log.e("direct_Application>>", "" + direct_Application);

                            captionNameList = Arrays.asList(caption_name.split(","));

                            aList = new ArrayList<String>(Arrays.asList(caption_name.split(",")));

                            // The values read in this handler are passed on, and the chart is
                            // redrawn from them.
                            getCompareFilter(caption_Name, total_Application, online_Application, direct_Application);
                        } catch (final JSONException e) {
                        }

                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        }){
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String>  params = new HashMap<String, String>();
                params.put("Authorization", "Bearer "+ CommonTask.getPreferences(getActivity(), CommonContents.USER_TOKEN));
                return params;
            }

        };




        // Add the request to the RequestQueue.
        RequestQueue queue = NetworkManager.getRequestQueue(getActivity());
        queue.add(stringRequest);
    }


    /**
     * Builds the x labels and three bar sets from comma-separated strings; index i in each value
     * list sits over label i. Example: caption "A,B" with total "10,4", online "6,1" and direct
     * "4,3" gives two groups of three bars, 10/6/4 over A and 4/1/3 over B.
     */
    private void getCompareFilter(String captionName,
                                  String totalApplication,
                                  String onlineApplication,
                                  String directApplication) {
        ArrayList<String> xAxis = new ArrayList<>();

        // Double quotes are removed first, so a caption like "A","B" becomes A,B before it is
        // split.
        String districtName =
                captionName.replaceAll("\"", "");

        // The split is on a single comma or whitespace character, so "A, B" gives three labels:
        // "A", an empty one and "B".
        ArrayList arrList = new ArrayList<>(Arrays.asList(
                districtName.split("[,\\s]")));

        Log.e("captionName", "" + captionName);
        Log.e("totalApplication", "" + totalApplication);
        Log.e("onlineApplication", "" + onlineApplication);
        Log.e("directApplication", "" + directApplication);

        // x-axis labels are the caption names
        for (int i = 0; i < arrList.size(); i++) {
            xAxis.add( arrList.get(i).toString());

            System.out.println(" captionName-->" + arrList.get(i));
        }

        ArrayList<BarEntry> valueSet1 = new ArrayList<>();

        // An empty string gives one zero bar at index 0, so the set always has at least one entry.
        if (totalApplication.equals("")) {
            BarEntry v1e1 = new BarEntry(0, 0);
            valueSet1.add(v1e1);
        } else if (totalApplication != null && totalApplication.length() > 0) {

            // Each token must parse as a float: "10,4" gives BarEntry(10, 0) and BarEntry(4, 1). A
            // space after a comma produces an empty token, which Float.parseFloat rejects with
            // NumberFormatException.
            ArrayList total_applicationList = new ArrayList<>(Arrays.asList(totalApplication.split("[,\\s]")));

            if (total_applicationList.size() > 0 && total_applicationList != null)
                for (int i = 0; i < total_applicationList.size(); i++) {
                    String totalApplicationValue = total_applicationList.get(i).toString();
                    BarEntry v1e1 = new BarEntry(Float.parseFloat(totalApplicationValue), i);
                    valueSet1.add(v1e1);
                    System.out.println("total_List-->" + total_applicationList.get(i));
                }
        }


        ArrayList<BarEntry> valueSet2 = new ArrayList<>();
        if (onlineApplication.equals("")) {
            BarEntry v2e1 = new BarEntry(0, 0);
            valueSet2.add(v2e1);
        } else if (directApplication != null && onlineApplication.length() > 0) {

            ArrayList online_applicationList = new ArrayList<>(Arrays.asList(onlineApplication.split("[,\\s]")));

            if (online_applicationList.size() > 0 && online_applicationList != null)
                for (int i = 0; i < online_applicationList.size(); i++) {
                    String totalApplicationValue = online_applicationList.get(i).toString();
                    BarEntry v2e1 = new BarEntry(Float.parseFloat(totalApplicationValue), i);
                    valueSet2.add(v2e1);
                    System.out.println("total_List-->" + online_applicationList.get(i));
                }
        }

        ArrayList<BarEntry> valueSet3 = new ArrayList<>();

        if (directApplication.equals("")) {
            BarEntry v3e1 = new BarEntry(0, 0);
            valueSet3.add(v3e1);
        } else if (directApplication != null && directApplication.length() > 0) {

            ArrayList direct_applicationList = new ArrayList<>(Arrays.asList(directApplication.split("[,\\s]")));

            Log.e("application", "" + direct_applicationList.size());

            if (direct_applicationList.size() > 0 && direct_applicationList != null)
                for (int i = 0; i < direct_applicationList.size(); i++) {
                    String totalApplicationValue = direct_applicationList.get(i).toString();
                    BarEntry v3e1 = new BarEntry(Float.parseFloat(totalApplicationValue), i);
                    valueSet3.add(v3e1);
                    System.out.println("total_List-->" + direct_applicationList.get(i));
                }
        }


        // The three sets are labelled All, Online and Direct in the legend; values are not printed
        // on the bars, and only the first set gets a bar space setting.
        BarDataSet barDataSet1 = new BarDataSet(valueSet1, "All");
        barDataSet1.setColor(Color.rgb(47, 126, 216));
        barDataSet1.setBarSpacePercent(10f);
        barDataSet1.setDrawValues(false);
        BarDataSet barDataSet2 = new BarDataSet(valueSet2, "Online");
        barDataSet2.setColor(Color.rgb(38, 60, 83));
        barDataSet2.setDrawValues(false);
        BarDataSet barDataSet3 = new BarDataSet(valueSet3, "Direct");
        barDataSet3.setColor(Color.rgb(0,155,0));
        barDataSet3.setDrawValues(false);



        ArrayList<BarDataSet> dataSets = new ArrayList<>();
        dataSets.add(barDataSet1);
        dataSets.add(barDataSet2);
        dataSets.add(barDataSet3);

        // This constructor takes the x labels and the data sets, and each entry is placed by its x
        // index, so the three sets form a group of three bars per label.
        BarData barData = new BarData(xAxis, dataSets);
        chart.setData(barData);
        chart.setDescription("");
        // Both axes animate over 2000 milliseconds, and invalidate asks the chart to redraw with
        // the new data.
        chart.animateXY(2000, 2000);
        chart.invalidate();

        // Labels go below the chart and vertical grid lines are turned off.
        XAxis xAxisx = chart.getXAxis();
        xAxisx.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxisx.setDrawGridLines(false);

        // The marker view is attached after every redraw; the chart library shows it when a bar is
        // highlighted.
        chart.setMarkerView(mv);

    }

    /**
     * Builds the same three bar sets as getCompareFilter, but from the fields, with the checks in
     * the other order: a non-empty value is split and parsed first, and an empty one gives a
     * single zero bar. It returns the sets and does not touch the chart.
     */
    private ArrayList<BarDataSet> getDataSet() {

        Log.e("total_application", "" + total_application);
        Log.e("online_application", "" + online_application);
        Log.e("direct_application", "" + direct_application);

        ArrayList<BarEntry> valueSet1 = new ArrayList<>();

        if (total_application != null && total_application.length() > 0) {

            // Same token rule as in getCompareFilter: "10,4" gives entries at index 0 and 1, and
            // every token must parse as a float.
            ArrayList total_applicationList = new ArrayList<>(Arrays.asList(total_application.split("[,\\s]")));

            if (total_applicationList.size() > 0 && total_applicationList != null)
                for (int i = 0; i < total_applicationList.size(); i++) {
                    String totalApplicationValue = total_applicationList.get(i).toString();
                    BarEntry v1e1 = new BarEntry(Float.parseFloat(totalApplicationValue), i);
                    valueSet1.add(v1e1);
                    System.out.println("total_List-->" + total_applicationList.get(i));
                }
        } else if (total_application.equals("")) {
            BarEntry v1e1 = new BarEntry(0, 0);
            valueSet1.add(v1e1);
        }


        ArrayList<BarEntry> valueSet2 = new ArrayList<>();
        if (online_application != null && online_application.length() > 0) {

            ArrayList online_applicationList = new ArrayList<>(Arrays.asList(online_application.split("[,\\s]")));

            if (online_applicationList.size() > 0 && online_applicationList != null)
                for (int i = 0; i < online_applicationList.size(); i++) {
                    String totalApplicationValue = online_applicationList.get(i).toString();
                    BarEntry v2e1 = new BarEntry(Float.parseFloat(totalApplicationValue), i);
                    valueSet2.add(v2e1);
                    System.out.println("total_List-->" + online_applicationList.get(i));
                }
        } else if (online_application.equals("")) {
            BarEntry v2e1 = new BarEntry(0, 0);
            valueSet2.add(v2e1);
        }

        ArrayList<BarEntry> valueSet3 = new ArrayList<>();
        if (direct_application != null && direct_application.length() > 0) {

            ArrayList direct_applicationList = new ArrayList<>(Arrays.asList(direct_application.split("[,\\s]")));

            Log.e("application", "" + direct_applicationList.size());

            if (direct_applicationList.size() > 0 && direct_applicationList != null)
                for (int i = 0; i < direct_applicationList.size(); i++) {
                    String totalApplicationValue = direct_applicationList.get(i).toString();
                    BarEntry v3e1 = new BarEntry(Float.parseFloat(totalApplicationValue), i);
                    valueSet3.add(v3e1);
                    System.out.println("total_List-->" + direct_applicationList.get(i));
                }
        } else if (direct_application.equals("")) {
            BarEntry v3e1 = new BarEntry(0, 0);
            valueSet3.add(v3e1);
        }

        BarDataSet barDataSet1 = new BarDataSet(valueSet1, "All");
                               barDataSet1.setColor(Color.rgb(47, 126, 216));

        barDataSet1.setBarSpacePercent(10f);
        barDataSet1.setDrawValues(false);


        BarDataSet barDataSet2 = new BarDataSet(valueSet2, "Online");
        barDataSet2.setColor(Color.rgb(38, 60, 83));
        barDataSet2.setDrawValues(false);

        BarDataSet barDataSet3 = new BarDataSet(valueSet3, "Direct");
        barDataSet3.setColor(Color.rgb(0,155,0));
        barDataSet3.setDrawValues(false);


        ArrayList<BarDataSet> dataSets = new ArrayList<>();
        dataSets.add(barDataSet1);
        dataSets.add(barDataSet2);
        dataSets.add(barDataSet3);

        return dataSets;
    }
    /**
     * Builds x labels from the field caption_name with the same quote removal and split as
     * getCompareFilter. aList must already be set by a comparison response, since its size is
     * logged here.
     */
    private ArrayList<String> getXAxisValues() {
        ArrayList<String> xAxis = new ArrayList<>();

        String districtName =
                caption_name.replaceAll("\"", "");

        ArrayList arrList = new ArrayList<>(Arrays.asList(
               districtName.split("[,\\s]")));

        Log.e("caption_name","" + caption_name);
        Log.e("districtName","" + districtName);
        Log.e("aList", "" + aList.size());

        // x-axis labels are the caption names
        for (int i = 0; i < arrList.size(); i++) {
            xAxis.add( arrList.get(i).toString());

            System.out.println(" Mgs-->" + arrList.get(i));
        }

        return xAxis;

    }

}
