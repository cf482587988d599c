/*
 * Shows a monitoring report as a table whose columns are separate vertical LinearLayouts, filled
 * cell by cell from a server reply. onCreateView binds the views and uses the stored user group
 * and session office ids to choose the title, the column heading and which location selectors are
 * visible. It then fills the division spinner from locally stored data, attaches the selection
 * listeners and requests the case status list. Choosing a division requests its districts, and
 * choosing a district requests its upazilas; each reply replaces the next spinner's adapter, so
 * selections cascade downward. The submit button reads the selected ids from string fields,
 * together with the two date fields, to build the report request, and every request carries a
 * bearer token and drops parse and network failures without telling the user.
 */
package com.ixtevan.emutation.user_monitoring.monitoring_frag;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.ixtevan.emutation.network.NetworkManager;
import com.ixtevan.emutation.R;
import com.ixtevan.emutation.adapter.CommonSpinnerAdapter;
import com.ixtevan.emutation.model.dashboard.OfficeModel;
import com.ixtevan.emutation.model.ordersheet.CaseStatusModel;
import com.ixtevan.emutation.sharepreference.CommonContents;
import com.ixtevan.emutation.sharepreference.CommonTask;
import com.ixtevan.emutation.sharepreference.TinyDB;
import com.ixtevan.emutation.user_monitoring.model.OfflineInfoModel;
import com.ixtevan.emutation.user_monitoring.model.ReportDataModel;
import com.ixtevan.emutation.utils.Utility;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The fragment is its own click listener for the submit button and both date fields, and onClick
 * tells the three apart by view id.
 */
public class AllReportsFragment extends Fragment implements View.OnClickListener {
    private Spinner sp_division_all_reports, sp_district_all_reports, sp_upozila_all_reports, sp_case_status_all_reports;
    private CommonSpinnerAdapter spdivisionAdapter;
    private CommonSpinnerAdapter spdistrictAdapter;
    /**
     * The division list is created once with the fragment instance. The district, upazila, case
     * status and report lists are instead replaced by each request or reply.
     */
    ArrayList<OfficeModel> divisionList=new ArrayList<>();
    ArrayList<OfficeModel> districtList;
    ArrayList<OfficeModel> upozillaList;
    /**
     * Selected ids start as empty strings, so a submit before any selection puts empty segments
     * into the report URL. Choosing the placeholder entry of the district or upazila spinner sets
     * that id to "0".
     */
    private String divId="", distId="", upozilaId="", officeId="", caseStatusId="";
    private CommonSpinnerAdapter spUpozilaAdapter;
    private CommonSpinnerAdapter spCaseStatusAdapter;
    private Button btn_all_reports_submit;
    private EditText edt_all_reports_dates_select, edt_all_reports_dates_select1;
    TinyDB tinydb;
    ArrayList<CaseStatusModel> caseStatusList;
    ArrayList<ReportDataModel> allReportDataList;
    /**
     * These are the eight column containers. Each report row appends exactly one cell and one
     * divider to every column, which keeps the columns' rows aligned side by side.
     */
    private LinearLayout lin_all_reports_serial, lin_all_reports_divisions, lin_all_reports_totals_off_line, lin_all_reports_totals_online, lin_all_reports_totals_granted, lin_all_reports_waiting_proposal, lin_all_reports_waiting_sunani, lin_all_reports_waiting_khotiyan;
    Typeface tf;
    private LinearLayout lin_uno_monitoring_spinner_view;
    private LinearLayout lin_lay_sp_dc_office;
    private LinearLayout lin_lay_sp_district_visible;
    private TextView txt_all_reports_divisions_change;
    private TextView txt_monitoring_reports_title;
    /**
     * Offline totals keyed by division id, looked up for each report row to fill the offline
     * column.
     */
    ArrayList<OfflineInfoModel> offlineInfoList;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.all_reports_view_screen, container, false);
        tinydb = new TinyDB(getActivity());
        // initUI must run first, because allGetValue and initSpinnerAction use the spinners it
        // looks up. Its visibility choices also read divId while it still holds the empty initial
        // value.
        initUI(rootView);
        // The division adapter is set before the listeners are attached, but the first selection
        // event still reaches the division listener once the spinner is laid out. That event
        // starts the district and upazila requests.
        allGetValue();
        initSpinnerAction();
        // The case status spinner has no adapter until this request's reply arrives.
        getStatusLists();
        return rootView;
    }

    @Override
    public void onClick(View view) {
        // Only the submit case uses these date variables, and they are reset on every click.
        String fdate_value = "";
        String edate_value = "";
        String start_date = "";
        String end_date = "";
        switch (view.getId()) {
            case R.id.btn_all_reports_submit:
                btn_all_reports_submit.startAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.view_click));
                start_date = edt_all_reports_dates_select.getText().toString();
                end_date = edt_all_reports_dates_select1.getText().toString();
                // The date fields hold dd-MM-yyyy text. It is rewritten to yyyy-MM-dd and then
                // passed through CommonTask.banglaToEnglishConverting before being used as URL
                // segments.
                String startValue_date = CommonTask.formateDateFromstring("dd-MM-yyyy", "yyyy-MM-dd", start_date);
                String endValue_date = CommonTask.formateDateFromstring("dd-MM-yyyy", "yyyy-MM-dd", end_date);
                fdate_value = CommonTask.banglaToEnglishConverting(startValue_date);
                edate_value = CommonTask.banglaToEnglishConverting(endValue_date);


                Log.e("start_date", "" + start_date);
                Log.e("startValue_date", "" + startValue_date);
                Log.e("endValue_date", "" + endValue_date);
                Log.e("fdate_value", "" + fdate_value);
                Log.e("edate_value", "" + edate_value);
                // The request is only queued here. Volley delivers its reply later on the main
                // thread, after this method returns, so the columns cleared below are already
                // empty when the new rows are appended. Without the clearing, each submit would
                // add its rows under those of the previous report.
                getReportSomuhoLists(divId, distId, upozilaId, fdate_value, edate_value, caseStatusId);
                lin_all_reports_serial.removeAllViews();
                lin_all_reports_divisions.removeAllViews();
                lin_all_reports_totals_off_line.removeAllViews();
                lin_all_reports_totals_online.removeAllViews();
                lin_all_reports_totals_granted.removeAllViews();
                lin_all_reports_waiting_proposal.removeAllViews();
                lin_all_reports_waiting_sunani.removeAllViews();
                lin_all_reports_waiting_khotiyan.removeAllViews();
                break;
            case R.id.edt_all_reports_dates_select:
                // Both date fields open a picker on click; the soft keyboard is hidden first.
                Utility.hideKeyBoard(getActivity(), edt_all_reports_dates_select);
                Utility.datePicker(edt_all_reports_dates_select, getActivity());
                break;
            case R.id.edt_all_reports_dates_select1:
                Utility.hideKeyBoard(getActivity(), edt_all_reports_dates_select1);
                Utility.datePicker(edt_all_reports_dates_select1, getActivity());
                break;
        }
    }

    private void initUI(View rootView) {
        // The font loaded from assets is applied only to the two date fields further down.
        tf = Typeface.createFromAsset(getActivity().getAssets(), "fonts/kalpurush.ttf");
        lin_uno_monitoring_spinner_view = (LinearLayout) rootView.findViewById(R.id.lin_uno_monitoring_spinner_view);
        lin_lay_sp_dc_office = (LinearLayout) rootView.findViewById(R.id.lin_lay_sp_dc_office);
        lin_lay_sp_district_visible = (LinearLayout) rootView.findViewById(R.id.lin_lay_sp_district_visible);
        txt_all_reports_divisions_change = (TextView) rootView.findViewById(R.id.txt_all_reports_divisions_change);
        txt_monitoring_reports_title = (TextView) rootView.findViewById(R.id.txt_monitoring_reports_title);

        // For the ac_land group the whole selector block is hidden and the location column heading
        // is set directly. Groups other than ac_land, UNO_MONITOR and superman keep the layout's
        // own title, heading and visibility.
        if (CommonTask.getPreferences(getActivity(), CommonContents.USER_GROUP_ID).equalsIgnoreCase(CommonContents.ac_land)) {
            lin_uno_monitoring_spinner_view.setVisibility(View.GONE);
            txt_all_reports_divisions_change.setText("অফিস");
        } else if (CommonTask.getPreferences(getActivity(), CommonContents.USER_GROUP_ID).equalsIgnoreCase(CommonContents.UNO_MONITOR)
                || CommonTask.getPreferences(getActivity(), CommonContents.USER_GROUP_ID).equalsIgnoreCase(CommonContents.superman)) {

            String session_div_id = CommonTask.getPreferences(getActivity(), CommonContents.DIV_ID);
            String session_district_id = CommonTask.getPreferences(getActivity(), CommonContents.DISTRICT_ID);
            String session_upozila_id = CommonTask.getPreferences(getActivity(), CommonContents.UPAZILA_ID);
            Log.e("session_district_id", session_district_id);
            Log.e("session_upozila_id", session_upozila_id);
            Log.e("session_div_id", session_div_id);
            // A session district or upazila id counts as set when it is neither empty nor the text
            // "null". When neither is set, the user gets the nationwide title with the selector
            // block shown.
            if ((!session_district_id.equalsIgnoreCase("")
                    && !session_district_id.equalsIgnoreCase("null")
                    && !session_district_id.equalsIgnoreCase(null))
                    || (!session_upozila_id.equalsIgnoreCase("")
                    && !session_upozila_id.equalsIgnoreCase("null")
                    && !session_upozila_id.equalsIgnoreCase(null))) {
                // A non-empty district id together with a non-empty upazila id gives the
                // upazila-office title and hides the whole selector block.
                if (session_district_id != null
                        && session_district_id.length() > 0
                        && session_upozila_id != null
                        && session_upozila_id.length() > 0) {
                    txt_monitoring_reports_title.setText("মনিটরিং ড্যাশবোর্ড (উপজেলা নির্বাহী অফিসারের কার্যাল\u09af\u09bc / উপজেলা ভূমি অফিস)");
                    txt_all_reports_divisions_change.setText("অফিস");
                    lin_uno_monitoring_spinner_view.setVisibility(View.GONE);
                } else if ((session_upozila_id.equalsIgnoreCase("")
                        || session_upozila_id.equalsIgnoreCase("null")
                        || session_upozila_id.equalsIgnoreCase(null))
                        && (session_district_id != null && session_district_id.length() > 0)
                        && (session_div_id != null && session_div_id.length() > 0)) {
                    // A district without an upazila gives the DC-office title. divId is still
                    // empty here because no spinner has fired yet, so this branch always shows the
                    // DC-office block and hides the district selector; the division listener
                    // repeats the test later with the chosen id.
                    txt_monitoring_reports_title.setText("মনিটরিং ড্যাশবোর্ড (ডিসি অফিস)");
                    if (divId.equalsIgnoreCase("") || divId.length() == 0) {
                        lin_lay_sp_dc_office.setVisibility(View.VISIBLE);
                        lin_lay_sp_district_visible.setVisibility(View.GONE);
                    } else {
                        lin_lay_sp_dc_office.setVisibility(View.GONE);
                        lin_lay_sp_district_visible.setVisibility(View.VISIBLE);
                    }
                }
            } else {
                txt_monitoring_reports_title.setText("মনিটরিং ড্যাশবোর্ড (সমগ্র বাংলাদেশ)");
                lin_uno_monitoring_spinner_view.setVisibility(View.VISIBLE);
            }
        }
        // The views below are looked up for every user group, including those whose selector block
        // was hidden above.
        sp_division_all_reports = (Spinner) rootView.findViewById(R.id.sp_division_all_reports);
        sp_district_all_reports = (Spinner) rootView.findViewById(R.id.sp_district_all_reports);
        sp_upozila_all_reports = (Spinner) rootView.findViewById(R.id.sp_upozila_all_reports);
        sp_case_status_all_reports = (Spinner) rootView.findViewById(R.id.sp_case_status_all_reports);
        edt_all_reports_dates_select = (EditText) rootView.findViewById(R.id.edt_all_reports_dates_select);
        edt_all_reports_dates_select.setTypeface(tf);
        // A click, not focus, opens the date picker for these fields.
        edt_all_reports_dates_select.setOnClickListener(this);
        edt_all_reports_dates_select1 = (EditText) rootView.findViewById(R.id.edt_all_reports_dates_select1);
        edt_all_reports_dates_select1.setTypeface(tf);
        edt_all_reports_dates_select1.setOnClickListener(this);

        lin_all_reports_serial = (LinearLayout) rootView.findViewById(R.id.lin_all_reports_serial);
        lin_all_reports_divisions = (LinearLayout) rootView.findViewById(R.id.lin_all_reports_divisions);
        lin_all_reports_totals_off_line = (LinearLayout) rootView.findViewById(R.id.lin_all_reports_totals_off_line);
        lin_all_reports_totals_online = (LinearLayout) rootView.findViewById(R.id.lin_all_reports_totals_online);
        lin_all_reports_totals_granted = (LinearLayout) rootView.findViewById(R.id.lin_all_reports_totals_granted);
        lin_all_reports_waiting_proposal = (LinearLayout) rootView.findViewById(R.id.lin_all_reports_waiting_proposal);
        lin_all_reports_waiting_sunani = (LinearLayout) rootView.findViewById(R.id.lin_all_reports_waiting_sunani);
        lin_all_reports_waiting_khotiyan = (LinearLayout) rootView.findViewById(R.id.lin_all_reports_waiting_khotiyan);
        btn_all_reports_submit = (Button) rootView.findViewById(R.id.btn_all_reports_submit);
        btn_all_reports_submit.setOnClickListener(this);
    }

    /**
     * Reads the objects TinyDB stores under COMMON_getDivision, casts each to OfficeModel and
     * appends it to the division list created with the fragment.
     */
    private void allGetValue() {
        ArrayList<Object> divisionObjects = tinydb.getListObject(CommonContents.COMMON_getDivision, OfficeModel.class);
        for (Object objs : divisionObjects) {
            divisionList.add((OfficeModel) objs);
        }
        Log.e("divisionList>>>>", divisionList.size() + "<<<");
        spdivisionAdapter = new CommonSpinnerAdapter<OfficeModel>(getActivity(), CommonSpinnerAdapter.ADAPTER_TYPE.DIVITION);
        sp_division_all_reports.setAdapter(spdivisionAdapter);
        spdivisionAdapter.setData(divisionList);
        // Position 0 selects the first stored division. Unlike the district and upazila lists,
        // this list gets no placeholder entry.
        sp_division_all_reports.setSelection(0);
    }

    /**
     * Each listener copies the chosen item's id into its field, and the division and district
     * listeners also request the next level. Changing the division therefore reloads the
     * districts, and the district spinner's reset to its placeholder in turn reloads the upazilas.
     * Every selection also shows the chosen id in a long toast.
     */
    private void initSpinnerAction() {
        sp_division_all_reports.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                OfficeModel item = (OfficeModel) parent.getItemAtPosition(position);
                divId = item.getId();
                // The district spinner keeps the previous division's districts until this reply
                // arrives and replaces its adapter.
                getDistrict(divId);

                // Repeats the visibility rules from initUI, now using the id just chosen. For a
                // DC-office user, a non-empty divId shows the district selector and hides the
                // DC-office block. A user with no session district or upazila always gets the
                // district selector.
                if (CommonTask.getPreferences(getActivity(), CommonContents.USER_GROUP_ID).equalsIgnoreCase(CommonContents.superman)
                        || CommonTask.getPreferences(getActivity(), CommonContents.USER_GROUP_ID).equalsIgnoreCase(CommonContents.UNO_MONITOR)) {
                    String session_div_id = CommonTask.getPreferences(getActivity(), CommonContents.DIV_ID);
                    String session_district_id = CommonTask.getPreferences(getActivity(), CommonContents.DISTRICT_ID);
                    String session_upozila_id = CommonTask.getPreferences(getActivity(), CommonContents.UPAZILA_ID);
                    if ((!session_district_id.equalsIgnoreCase("")
                            && !session_district_id.equalsIgnoreCase("null")
                            && !session_district_id.equalsIgnoreCase(null))
                            || (!session_upozila_id.equalsIgnoreCase("")
                            && !session_upozila_id.equalsIgnoreCase("null")
                            && !session_upozila_id.equalsIgnoreCase(null))) {
                        if ((session_upozila_id.equalsIgnoreCase("")
                                || session_upozila_id.equalsIgnoreCase("null")
                                || session_upozila_id.equalsIgnoreCase(null))
                                && (session_district_id != null && session_district_id.length() > 0)
                                && (session_div_id != null && session_div_id.length() > 0)) {
                            // Example: selecting a division with id "3" makes divId non-empty, so
                            // the district selector becomes visible; an item with an empty id
                            // would show the DC-office block again.
                            if (divId.equalsIgnoreCase("") || divId.length() == 0) {
                                lin_lay_sp_dc_office.setVisibility(View.VISIBLE);
                                lin_lay_sp_district_visible.setVisibility(View.GONE);
                            } else {
                                lin_lay_sp_dc_office.setVisibility(View.GONE);
                                lin_lay_sp_district_visible.setVisibility(View.VISIBLE);
                            }
                        }
                    } else {
                        lin_lay_sp_district_visible.setVisibility(View.VISIBLE);
                        lin_lay_sp_dc_office.setVisibility(View.GONE);
                    }
                }
                Log.e("divId", "" + divId);
                Toast.makeText(getActivity(), item.getId(), Toast.LENGTH_LONG).show();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        sp_district_all_reports.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                OfficeModel item = (OfficeModel) parent.getItemAtPosition(position);
                // Choosing the placeholder stores "0" and still requests upazilas, with "0" as the
                // last URL segment.
                distId = item.getId();
                getUpozilla(distId);
                Log.e("distId", "" + distId);
                Toast.makeText(getActivity(), item.getId(), Toast.LENGTH_LONG).show();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        sp_upozila_all_reports.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                OfficeModel item = (OfficeModel) parent.getItemAtPosition(position);
                // No request follows here; the upazila id is only read when the report is
                // submitted.
                upozilaId = item.getId();
                Log.e("upozilaId", "" + upozilaId);
                Toast.makeText(getActivity(), item.getId(), Toast.LENGTH_LONG).show();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        sp_case_status_all_reports.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                CaseStatusModel item = (CaseStatusModel) parent.getItemAtPosition(position);
                // The first "all cases" entry is built without an id, so selecting it stores
                // whatever CaseStatusModel returns for an unset id.
                caseStatusId = item.getId();
                Log.e("caseStatusId", "" + caseStatusId);
                Toast.makeText(getActivity(), item.getId(), Toast.LENGTH_LONG).show();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

    }

    /**
     * Requests the districts of a division from BASE_URL plus Common_Get_DistrictList, with the
     * division id appended as the last segment. On success, a fresh list replaces the district
     * spinner's adapter: a placeholder with id "0" followed by the server entries from the "data"
     * array.
     */
    public void getDistrict(String divisionId) {
        districtList = new ArrayList<OfficeModel>();
        districtList.clear();
        String url = Utility.BASE_URL + Utility.Common_Get_DistrictList + divisionId;
        Log.e("getLandRecordType", "" + url);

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
                            JSONArray districtArray = jsonObj.getJSONArray("data");
                            // The list is rebuilt from scratch for every reply, so entries from an
                            // earlier division never carry over.
                            districtList = new ArrayList<OfficeModel>();

                            // The placeholder comes first, so position 0 always means no district
                            // chosen, and its id "0" is what the report request then sends.
                            OfficeModel oModel = new OfficeModel();
                            oModel.setId("0");
                            oModel.setTitle_bn("জেলা");
                            districtList.add(oModel);

                            for (int i = 0; i < districtArray.length(); i++) {
                                JSONObject jo = districtArray.getJSONObject(i);
                                Log.e("divArray", "" + jo);
                                String name_bn = Utility.optStringNullCheck(jo, "name_bn");
                                Log.e("name_bn", "" + name_bn);
                                // All whitespace is removed, inner spaces included, so a name "A
                                // B" is listed as "AB".
                                String districtName = name_bn.replaceAll("\\s", "");
                                Log.e("districtName", "" + districtName);
                                OfficeModel oModel1 = new OfficeModel();
                                oModel1.setId(Utility.optStringNullCheck(jo, "id"));
                                oModel1.setTitle_bn(districtName);
                                districtList.add(oModel1);
                            }
                            Log.e("divisionList", "" + districtList.size());
                            // Every reply installs a new adapter with position 0 selected, which
                            // resets the district to the placeholder. The district listener then
                            // stores "0" and requests the upazilas for it.
                            spdistrictAdapter = new CommonSpinnerAdapter<OfficeModel>(getActivity(), CommonSpinnerAdapter.ADAPTER_TYPE.DISTRICT);
                            sp_district_all_reports.setAdapter(spdistrictAdapter);
                            spdistrictAdapter.setData(districtList);
                            sp_district_all_reports.setSelection(0);
                        } catch (JSONException e) {
                        }
                    }
                }, new Response.ErrorListener() {
            // Network errors are ignored, as are JSON errors above, so the district spinner keeps
            // its earlier contents.
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        }) {
            // Volley builds the headers when it performs the request, so the token is read from
            // preferences at send time, not when the request object is created.
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<>();
                headers.put("Authorization", "Bearer " + CommonTask.getPreferences(getActivity(), CommonContents.USER_TOKEN));
                return headers;
            }
        };
        // The queue comes from NetworkManager, like the queue for every other request in this
        // fragment.
        RequestQueue requestQueue = NetworkManager.getRequestQueue(getActivity());
        requestQueue.add(stringRequest);


    }

    /**
     * Follows the same pattern as getDistrict, for the upazilas of a district. The list gets a
     * placeholder with id "0" first, then entries titled from the "name_bd" key without whitespace
     * removal. A new adapter with position 0 selected then sets upozilaId to "0".
     */
    public void getUpozilla(String distId) {
        upozillaList = new ArrayList<OfficeModel>();
        upozillaList.clear();
        String url = Utility.BASE_URL + Utility.Common_Get_UpazilaList + distId;
        Log.e("getLandRecordType", "" + url);
        Log.e("distId", "" + distId);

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
                            upozillaList = new ArrayList<OfficeModel>();

                            OfficeModel oModel = new OfficeModel();
                            oModel.setId("0");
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
                            spUpozilaAdapter = new CommonSpinnerAdapter<OfficeModel>(getActivity(), CommonSpinnerAdapter.ADAPTER_TYPE.UPOZILA);
                            sp_upozila_all_reports.setAdapter(spUpozilaAdapter);
                            spUpozilaAdapter.setData(upozillaList);
                            sp_upozila_all_reports.setSelection(0);

                        } catch (JSONException e) {
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<>();
                headers.put("Authorization", "Bearer " + CommonTask.getPreferences(getActivity(), CommonContents.USER_TOKEN));
                return headers;
            }
        };
        RequestQueue requestQueue = NetworkManager.getRequestQueue(getActivity());
        requestQueue.add(stringRequest);


    }

    /**
     * Requests the case status options for the logged-in user id. The list starts with a
     * label-only "all cases" entry, followed by the server entries from the "case_status_data"
     * array.
     */
    private void getStatusLists() {
        caseStatusList = new ArrayList<CaseStatusModel>();
        caseStatusList.clear();
        String url = Utility.BASE_URL + Utility.Common_case_status + CommonTask.getPreferences(getActivity(), CommonContents.USER_ID);
        Log.e("Common_case_status", "" + url);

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
                            Log.e("jsonObj", "" + jsonObj);
                            JSONArray case_status_dataArray = jsonObj.getJSONArray("case_status_data");
                            caseStatusList = new ArrayList<CaseStatusModel>();
                            Log.e("case_status_dataArray", "" + case_status_dataArray);

                            CaseStatusModel caseModel = new CaseStatusModel();
                            caseModel.setText_label("সকল কেস সমূহ");
                            caseStatusList.add(caseModel);
                            for (int i = 0; i < case_status_dataArray.length(); i++) {
                                JSONObject jo = case_status_dataArray.getJSONObject(i);
                                Log.e("<<<jocaseModel", "" + jo);


                                CaseStatusModel caseModel1 = new CaseStatusModel();
                                caseModel1.setId(Utility.optStringNullCheck(jo, "id"));
                                Log.e("getId", "" + Utility.optStringNullCheck(jo, "id"));

                                String text_level = Utility.optStringNullCheck(jo, "text_label");
                                Log.e("<<<text_level", "" + text_level);
                                // Entries whose label is empty or the text "null" are skipped even
                                // when they carry an id, so spinner positions need not match
                                // positions in the server array.
                                if (!text_level.equalsIgnoreCase("") && !text_level.equalsIgnoreCase("null")) {
                                    caseModel1.setText_label(text_level);
                                    caseStatusList.add(caseModel1);
                                }
                            }
                            spCaseStatusAdapter = new CommonSpinnerAdapter<CaseStatusModel>(getActivity(), CommonSpinnerAdapter.ADAPTER_TYPE.CASE_STATUS);
                            sp_case_status_all_reports.setAdapter(spCaseStatusAdapter);
                            spCaseStatusAdapter.setData(caseStatusList);
                            // Selecting position 0 makes the label-only first entry the initial
                            // case status.
                            sp_case_status_all_reports.setSelection(0);
                            Log.e("caseStatusList", caseStatusList.size() + "<<<");

                        } catch (JSONException e) {
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<>();
                headers.put("Authorization", "Bearer " + CommonTask.getPreferences(getActivity(), CommonContents.USER_TOKEN));
                return headers;
            }
        };
        RequestQueue requestQueue = NetworkManager.getRequestQueue(getActivity());
        requestQueue.add(stringRequest);
    }

    /**
     * Builds the report URL from the user id and the six filter values, joined as slash-separated
     * path segments, and fills the eight table columns from the reply. Example: user "U", division
     * "3", district "0" and upazila "" give ".../U/3/0//", followed by the two dates and the
     * status id. A level left unselected therefore shows up as "0" or as an empty segment.
     */
    private void getReportSomuhoLists(String divisionId, String districtId, String upozilaId, String fdate_value, String edate_value, String caseStatusId) {
        // Both lists are recreated for each request and filled only by its reply.
        allReportDataList = new ArrayList<ReportDataModel>();
        offlineInfoList = new ArrayList<OfflineInfoModel>();
        allReportDataList.clear();
        offlineInfoList.clear();
        String url = Utility.BASE_URL + Utility.Monitoring_ReportSomuho
                + CommonTask.getPreferences(getActivity(), CommonContents.USER_ID)
                + "/" + divisionId
                + "/" + districtId
                + "/" + upozilaId
                + "/" + fdate_value
                + "/" + edate_value
                + "/" + caseStatusId;
        Log.e("Monitoring_ReportSomuho", "" + url);
        Log.e("divisionId", "" + divisionId);
        Log.e("districtId", "" + districtId);
        Log.e("upozilaId", "" + upozilaId);
        Log.e("fdate_value", "" + fdate_value);
        Log.e("edate_value", "" + edate_value);
        Log.e("caseStatusId", "" + caseStatusId);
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
                            Log.e("ReportSomuho>jsonObj", jsonObj + "");
                            // Sets the location column heading by how deep the selection goes. For
                            // UNO_MONITOR and superman, division "0" or "null" gives the division
                            // heading, and a chosen division with district "0" or "null" gives the
                            // district heading. A chosen division and district with a non-empty
                            // upazila id gives the upazila heading; any other case leaves the
                            // heading unchanged. These tests read the fields at reply time, not
                            // the values that were sent.
                            if (CommonTask.getPreferences(getActivity(), CommonContents.USER_GROUP_ID).equalsIgnoreCase(CommonContents.ac_land)) {
                                txt_all_reports_divisions_change.setText("অফিস");
                            } else if (CommonTask.getPreferences(getActivity(), CommonContents.USER_GROUP_ID).equalsIgnoreCase(CommonContents.UNO_MONITOR)
                                    || CommonTask.getPreferences(getActivity(), CommonContents.USER_GROUP_ID).equalsIgnoreCase(CommonContents.superman)) {
                                if (!divId.equalsIgnoreCase("0") && !divId.equalsIgnoreCase("null")) {
                                    if (!distId.equalsIgnoreCase("0") && !distId.equalsIgnoreCase("null")) {
                                        if (divId.length() > 0 && distId.length() > 0 && upozilaId.length() > 0) {
                                            txt_all_reports_divisions_change.setText("উপজেলা");
                                        }
                                    } else
                                        txt_all_reports_divisions_change.setText("জেলা");
                                } else
                                    txt_all_reports_divisions_change.setText("বিভাগ");
                            }
                            // getJSONArray throws when "reportData" is missing or not an array.
                            // The catch then skips the rest of this handler, so every column stays
                            // empty, the offline column included.
                            JSONArray joReportData = jsonObj.getJSONArray("reportData");
                            Log.e("joReportData>>",joReportData + "");
                            if (joReportData != null && joReportData.length() > 0) {
                                for (int i = 0; i < joReportData.length(); i++) {
                                    JSONObject jReportData = joReportData.getJSONObject(i);
                                    Log.e("jReportData>>", jReportData + "");
                                    ReportDataModel reportDataModel = new ReportDataModel();
                                    String div_idApp = Utility.optStringNullCheck(jReportData, "div_id");
                                    String nameApp = Utility.optStringNullCheck(jReportData, "name");
                                    // Names are stripped of all whitespace, the same way as
                                    // district names in the spinner.
                                    String districtName = nameApp.replaceAll("\\s", "");
                                    Log.e("districtName", districtName + "");
                                    // Each count goes through decimalFormatCommafy and is stored
                                    // in the model in that formatted form.
                                    String allApp = CommonTask.decimalFormatCommafy(Utility.optStringNullCheck(jReportData, "allApp"));
                                    String approvedApp = CommonTask.decimalFormatCommafy(Utility.optStringNullCheck(jReportData, "approvedApp"));
                                    String urgentApp = CommonTask.decimalFormatCommafy(Utility.optStringNullCheck(jReportData, "urgentApp"));
                                    String notApprovedApp = CommonTask.decimalFormatCommafy(Utility.optStringNullCheck(jReportData, "notApprovedApp"));
                                    String waitingApp = CommonTask.decimalFormatCommafy(Utility.optStringNullCheck(jReportData, "waitingApp"));
                                    reportDataModel.setDiv_id(div_idApp);
                                    reportDataModel.setName(districtName);
                                    reportDataModel.setAllApp(allApp);
                                    reportDataModel.setApprovedApp(approvedApp);
                                    reportDataModel.setUrgentApp(urgentApp);
                                    reportDataModel.setNotApprovedApp(notApprovedApp);
                                    reportDataModel.setWaitingApp(waitingApp);
                                    allReportDataList.add(reportDataModel);

                                    Log.e("nameApp", nameApp + "");
                                    Log.e("allApp", allApp + "");
                                    Log.e("approvedApp", approvedApp + "");
                                    Log.e("urgentApp", urgentApp + "");
                                    Log.e("notApprovedApp", notApprovedApp + "");
                                    Log.e("waitingApp", waitingApp + "");
                                    // serialno is only logged; the serial column gets its text
                                    // below.
                                    String serialno = String.valueOf(joReportData.length() - 1);
                                    // the last row is the totals row and shows its title instead of a serial number
                                    if (i == joReportData.length() - 1) {
                                        Log.e("serialno", serialno + "");

                                        String title = Utility.optStringNullCheck(jReportData, "title");
                                        // The totals row shows the server's "title" value. Other
                                        // rows show their one-based position converted with
                                        // englisToBanglaConverting; for example, index 0 shows 1.
                                        lin_all_reports_serial.addView(serialNo(i + 1, title));
                                        lin_all_reports_serial.addView(view());
                                    } else {
                                        lin_all_reports_serial.addView(serialNo(i + 1, CommonTask.englisToBanglaConverting(String.valueOf(i + 1))));
                                        lin_all_reports_serial.addView(view());
                                    }

                                    // Cells are built with id i + 1, so cells in the same row
                                    // share one id across all columns.
                                    lin_all_reports_divisions.addView(textDistName(i + 1, districtName));
                                    lin_all_reports_divisions.addView(view());

                                    // Column mapping: allApp goes to the online totals column,
                                    // approvedApp to granted, urgentApp to the proposal column,
                                    // notApprovedApp to the sunani column and waitingApp to the
                                    // khotiyan column.
                                    lin_all_reports_totals_online.addView(serialNo(i + 1, CommonTask.englisToBanglaConverting(allApp)));
                                    lin_all_reports_totals_online.addView(view());

                                    lin_all_reports_totals_granted.addView(serialNo(i + 1, CommonTask.englisToBanglaConverting(approvedApp)));
                                    lin_all_reports_totals_granted.addView(view());

                                    lin_all_reports_waiting_proposal.addView(serialNo(i + 1, CommonTask.englisToBanglaConverting(urgentApp)));
                                    lin_all_reports_waiting_proposal.addView(view());

                                    lin_all_reports_waiting_sunani.addView(serialNo(i + 1, CommonTask.englisToBanglaConverting(notApprovedApp)));
                                    lin_all_reports_waiting_sunani.addView(view());

                                    lin_all_reports_waiting_khotiyan.addView(serialNo(i + 1, CommonTask.englisToBanglaConverting(waitingApp)));
                                    lin_all_reports_waiting_khotiyan.addView(view());
                                }
                            }
                            Log.e("allReportDataList", allReportDataList.size() + "");
                            // getString turns a JSON null into the text "null" and an array into
                            // its JSON text. Reading the value as a string first therefore tells
                            // an empty or null offlineInfo apart from an array. A missing key
                            // throws and skips the offline column.
                            String offlineInfo = jsonObj.getString("offlineInfo");
                            Log.e("offlineInfo>>", offlineInfo + "");
                            if (offlineInfo.equalsIgnoreCase("") || offlineInfo.equalsIgnoreCase("null") || offlineInfo.equalsIgnoreCase(null)) {
                                // This single entry has an empty div_id, so no report row can
                                // match it and every lookup yields an empty string.
                                OfflineInfoModel offlineInfoModel = new OfflineInfoModel();
                                offlineInfoModel.setTotal("");
                                offlineInfoModel.setDiv_id("");
                                offlineInfoList.add(offlineInfoModel);
                            } else {
                                // Offline entries keep the server's order, and the lookup takes
                                // the first one with a matching div_id.
                                JSONArray jArrOfflineInfo = jsonObj.getJSONArray("offlineInfo");
                                Log.e("jArrOfflineInfo", jArrOfflineInfo + "");
                                if (jArrOfflineInfo != null && jArrOfflineInfo.length() > 0) {
                                    for (int j = 0; j < jArrOfflineInfo.length(); j++) {
                                        JSONObject jOfflineInfo = jArrOfflineInfo.getJSONObject(j);
                                        Log.e("jOfflineInfo", jOfflineInfo + "");

                                        String totalApp = Utility.optStringNullCheck(jOfflineInfo, "total");
                                        String div_idApp = Utility.optStringNullCheck(jOfflineInfo, "div_id");
                                        OfflineInfoModel offlineInfoModel = new OfflineInfoModel();
                                        offlineInfoModel.setTotal(totalApp);
                                        offlineInfoModel.setDiv_id(div_idApp);
                                        offlineInfoList.add(offlineInfoModel);
                                    }
                                }
                            }
                            Log.e("offlineInfoList", offlineInfoList.size() + "");
                            // The offline column is filled in a second pass, after all other
                            // columns. It still gets one cell and one divider per report row, so
                            // it stays aligned with them.
                            for (int i = 0; i < allReportDataList.size(); i++) {
                                String all_div_id = allReportDataList.get(i).getDiv_id();
                                Log.e("all_div_id", all_div_id + "");
                                String offLineCount = getOfflineInfoValue(offlineInfoList, all_div_id);
                                Log.e("offLineCount", offLineCount + "");
                                // When no offline entry matches, the totals row (the last index,
                                // the same as in reportData) shows a converted "0" and other rows
                                // show an empty cell. Example: with three rows and no matches, the
                                // column reads empty, empty, then the converted "0".
                                if (offLineCount.equalsIgnoreCase("")) {
                                    if (i == joReportData.length() - 1) {
                                        lin_all_reports_totals_off_line.addView(textDistName(i + 1, CommonTask.englisToBanglaConverting("0")));
                                        lin_all_reports_totals_off_line.addView(view());
                                    } else {
                                        lin_all_reports_totals_off_line.addView(textDistName(i + 1, ""));
                                        lin_all_reports_totals_off_line.addView(view());
                                    }
                                } else {
                                    lin_all_reports_totals_off_line.addView(textDistName(i + 1, CommonTask.englisToBanglaConverting(offLineCount)));
                                    lin_all_reports_totals_off_line.addView(view());
                                }
                            }

                        } catch (JSONException e) {
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<>();
                headers.put("Authorization", "Bearer " + CommonTask.getPreferences(getActivity(), CommonContents.USER_TOKEN));
                return headers;
            }
        };
        // The reply is handled on the main thread after onClick has already cleared the columns.
        RequestQueue requestQueue = NetworkManager.getRequestQueue(getActivity());
        requestQueue.add(stringRequest);

    }
    /**
     * Returns the total of the first entry whose div_id equals the id. Example: for a list holding
     * div_id "3" with total "12", id "3" returns "12" and id "4" returns "". An empty id or an
     * empty list returns "" without searching.
     */
    public static String getOfflineInfoValue(ArrayList<OfflineInfoModel> list, String id) {
        // returns the offline total for the given division id, or "" when none matches
        String get_total_value = "";
        if (id.equals("") || list.equals(null) || list.size() == 0) {
            return get_total_value;
        } else if (list != null || list.size() > 0) {
            for (int j = 0; j < list.size(); j++) {
                // iterate through the list until we find the same value as id
                if (id.equals(list.get(j).getDiv_id())) {

                    get_total_value = list.get(j).getTotal();
                    Log.e("get_total_value", get_total_value + "");
                    break;
                }
            }
        }
        return get_total_value;
    }
    /**
     * Builds one table cell: full width, a fixed 65 raw pixels tall (not dp), 5 pixel margins,
     * centered gray text. textDistName builds an identical cell; the two differ only in which
     * columns use them.
     */
    private TextView serialNo(int id, String cellText) {
        android.widget.LinearLayout.LayoutParams lp = new android.widget.LinearLayout.LayoutParams(
                android.widget.LinearLayout.LayoutParams.MATCH_PARENT, 65);
        lp.setMargins(5, 5, 5, 5);
        TextView cell = new TextView(getActivity());
        cell.setId(id);
        cell.setTextColor(Color.GRAY);
        cell.setLayoutParams(lp);
        cell.setGravity(Gravity.CENTER);
        cell.setHintTextColor(getResources().getColor(R.color.grey_400));
        cell.setText(cellText);
        return cell;
    }

    private TextView textDistName(int id, String cellText) {
        android.widget.LinearLayout.LayoutParams lp = new android.widget.LinearLayout.LayoutParams(
                android.widget.LinearLayout.LayoutParams.MATCH_PARENT, 65);
        lp.setMargins(5, 5, 5, 5);
        TextView cell = new TextView(getActivity());
        cell.setId(id);
        cell.setTextColor(Color.GRAY);
        cell.setLayoutParams(lp);
        cell.setGravity(Gravity.CENTER);
        cell.setHintTextColor(getResources().getColor(R.color.grey_400));
        cell.setText(cellText);
        return cell;
    }

    /**
     * Builds a one-pixel dark divider placed after each cell. TableRow.LayoutParams extends
     * LinearLayout.LayoutParams, so the LinearLayout columns accept it.
     */
    private View view() {
        View divider = new View(getActivity());
        divider.setLayoutParams(new TableRow.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
        divider.setBackgroundColor(Color.rgb(50, 50, 50));
        return divider;
    }
}
