/*
 * Shows a monitoring dashboard of application counts: cascading division, district, upazila and
 * office spinners, a date range, a five-column table, a bar or line chart of monthly counts, and a
 * case-status line chart. On creation it fills the division and district spinners from the TinyDB
 * cache and asks for the office list of the session upazila. It then loads unfiltered dashboard
 * data with a GET and loads the case-status list. Submitting posts the chosen filters and dates to
 * the same dashboard endpoint, and the response rebuilds the table and all charts; a case-status
 * choice posts a query whose response redraws only the status chart. Responses write into shared
 * list fields that getBarLineChartView and caseStatusLineChart read afterwards, so each chart is
 * drawn only after its lists are filled. Which filters appear, and which office_id is posted,
 * depend on the user group and on the session division, district and upazila ids kept in
 * preferences.
 */
package com.ixtevan.emutation.fragment.monitoring_frag;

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
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.ixtevan.emutation.R;
import com.ixtevan.emutation.adapter.CommonSpinnerAdapter;
import com.ixtevan.emutation.adapter.NewSpinnerAdapter;
import com.ixtevan.emutation.chartview.CustomMarkerView;
import com.ixtevan.emutation.model.dashboard.OfficeModel;
import com.ixtevan.emutation.model.ordersheet.CaseStatusModel;
import com.ixtevan.emutation.sharepreference.CommonContents;
import com.ixtevan.emutation.sharepreference.CommonTask;
import com.ixtevan.emutation.sharepreference.TinyDB;
import com.ixtevan.emutation.user_monitoring.model.AdvanceSlotTableDataModel;
import com.ixtevan.emutation.user_monitoring.model.AllApplicationModel;
import com.ixtevan.emutation.user_monitoring.model.CaseStatusAdvanceChartModel;
import com.ixtevan.emutation.utils.Utility;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements View.OnClickListener so that the two date fields and the submit button, registered in
 * initUI, all reach onClick, which tells them apart by view id.
 */
public class AdvanceFragment extends Fragment implements View.OnClickListener {

    private Spinner sp_division_monitoring;
    private Spinner sp_district_monitoring;
    private Spinner sp_upozila_monitoring;
    private Spinner sp_office_monitoring;
    private Spinner sp_case_status;
    private Spinner sp_category_graph;
    private Spinner sp_ac_office;
    /**
     * lin_lay_monitoring_filtering_view, lin_lay_sp_dc_office and lin_lay_sp_district_visible are
     * shown or hidden by initUI and by the division listener, according to the session scope and
     * whether a division has been chosen.
     */
    private LinearLayout lin_lay_monitoring_filtering_view, lin_lay_sp_dc_office, lin_sp_ac_office, lin_lay_sp_district_visible;

    private CommonSpinnerAdapter spdivisionAdapter;
    /**
     * Filled from the TinyDB cache in allGetValue, which clears it first so that a repeated call
     * does not list the cached divisions twice.
     */
    private ArrayList<OfficeModel> divisionList = new ArrayList<>();

    private CommonSpinnerAdapter spdistrictAdapter;
    /**
     * Replaced by each getDistrict response with a header item whose id is "0", followed by the
     * districts of the chosen division.
     */
    private ArrayList<OfficeModel> districtList;
    /**
     * The full cached district list from TinyDB, shown in sp_district_monitoring until the first
     * getDistrict response installs a new adapter over districtList.
     */
    private ArrayList<OfficeModel> getDistrictList = new ArrayList<>();

    /**
     * Rebuilt by each getUpozilla response with a header item whose id is "0", followed by the
     * upazilas of the chosen district.
     */
    private ArrayList<OfficeModel> upozillaList;
    private CommonSpinnerAdapter spUpozilaAdapter;

    private CommonSpinnerAdapter spOfficeAdapter;
    /**
     * Rebuilt by getOfficeInfo. The same list backs both sp_ac_office and sp_office_monitoring, so
     * position n means the same office in both, and position 0 is a header whose id is "".
     */
    private ArrayList<OfficeModel> officeList;

    /**
     * Case statuses from getStatusLists. Only entries with a usable text_label are kept, and there
     * is no header item.
     */
    ArrayList<CaseStatusModel> caseStatusList;
    private CommonSpinnerAdapter spCaseStatusAdapter;

    private CommonSpinnerAdapter spCategoryAdapter;
    /**
     * Four chart-type choices built in allGetValue by pairing the id and categoryGraph arrays
     * index by index.
     */
    private ArrayList<OfficeModel> categoryGraphList;

    private EditText edt_txt_date_select;
    private EditText edt_txt_date_select1;
    private EditText edt_advance_dashboard_upozila_office;
    BarChart chart;
    private LineChart linechart, line_chart_case_status_filter;
    CustomMarkerView mv;
    TinyDB tinydb;
    /**
     * Dates of every min and max slotBData entry, parsed from yyyy-MM-dd and kept sorted
     * ascending. Their month labels become caseStatusLineDate, the x-axis of the case-status
     * chart.
     */
    List<Date> caseListDate;
    private Button  btn_advance_submit;

    /**
     * One model per slotAtableData row, with commafied counts and the raw created text, read back
     * to build the five table columns.
     */
    private ArrayList<AdvanceSlotTableDataModel> advanceSlotTableDataList;

    Typeface tf;
    ArrayList<AllApplicationModel> allAppList;
    ArrayList<AllApplicationModel> allAppList2;
    ArrayList<AllApplicationModel> waitingAppList;
    ArrayList<AllApplicationModel> approvedAppList;
    /**
     * Per-status monthly counts parsed from the allApp, waitingApp, approvedApp and notApprovedApp
     * objects. Each model's created holds a "MMM yyyy" label, so getAllApplicationValue can match
     * it against labelsValueDate.
     */
    ArrayList<AllApplicationModel> notApprovedAppList;

    /**
     * Parsed allApp dates. The list is re-sorted after every insert, so labelsValueDate is built
     * in calendar order whatever order the JSON keys came in.
     */
    List<Date> listDate;
    /**
     * The same allApp dates as yyyy-MM-dd text, in key order; the response handlers only log them.
     */
    List<String> listDateSort;
    private ArrayList<String> xAxisValue;
    /**
     * X-axis labels for the bar and line charts, one per allApp entry, in listDate order. Two
     * allApp entries in the same month give the same label twice.
     */
    ArrayList<String> labelsValueDate;

    /**
     * Whitespace-free names of the max entries, in response order. caseStatusLineChart uses only
     * the first one, as the label of the max series.
     */
    ArrayList<String> districtNameList;
    ArrayList<CaseStatusAdvanceChartModel> minCaseStatusListDate;
    /**
     * Min and max slotBData entries with "MMM yyyy" labels, matched against caseStatusLineDate by
     * getStatusMaxMinValue.
     */
    ArrayList<CaseStatusAdvanceChartModel> maxCaseStatusListDate;
    /**
     * Created once; cleared by getStatusAdvanceDashboardData and getAdvanceDashboardData before
     * their responses append to it.
     */
    ArrayList<String> caseStatusLineDate = new ArrayList<>();

    /**
     * District names split from slotBData "names". It stays null until a response carries a usable
     * names value, and caseStatusLineChart tests for null before reading it.
     */
    ArrayList namesList = null;

    private LinearLayout lin_advance_table_allApp, lin_advance_table_waitingApp, lin_advance_table_approvedApp, lin_advance_table_notApprovedApp, lin_advance_table_serial_no;
    /**
     * Row holding the submit controls, hidden at district scope by initUI.
     */
    private RelativeLayout rel_post_submit;


    /**
     * Filter ids start as "" and are set by the spinner listeners. Both filtered requests post
     * them unchanged as divisions_id, dis_id, upa_id, office_id and caseStatus.
     */
    private String divId = "";
    private String distId = "";
    private String upozilaId = "";
    private String officeId = "";
    private String caseStatusId = "";
    private String ac_office_Id = "";
    private String categoryGraphId = "";

    /**
     * Adapter over officeList for sp_ac_office, created in getOfficeInfo. The sp_ac_office
     * listener reads office ids from it.
     */
    private NewSpinnerAdapter spinnerAdapter;

    private TextView txt_monitoring_advance_title;

    /**
     * Paired index by index with categoryGraph in allGetValue, so the four chart-type items get
     * ids "0" to "3" in that order.
     */
    String[] id = {"0", "1", "2", "3"};
    final String[] categoryGraph = {"কলাম", "লাইন", "Area", "stepLine"};

    /**
     * Parses and formats the yyyy-MM-dd strings that CommonTask.formateDateFromstring produces, so
     * that dates can be sorted as Date objects and then turned back into text.
     */
    SimpleDateFormat dateFormatter = new SimpleDateFormat("yyyy-MM-dd");
    private boolean isFragmentLoaded = false;

    /**
     * Inflates the layout, sets up views, adapters and listeners, then queues three start-up
     * requests and returns the root view at once; the requests complete later and draw into the
     * views found here.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.advance_dashboard_screen, container, false);
        // Must exist before allGetValue, which reads the cached division and district lists
        // through it.
        tinydb = new TinyDB(getActivity());

        // A single marker view, created before any chart is drawn and attached to the bar chart
        // and both line charts.
        mv = new CustomMarkerView(getActivity(), R.layout.custom_marker_view_layout);

        getAxisValue();
        // Setup runs in a fixed order: initUI assigns the view fields, allGetValue gives the
        // spinners adapters, and initSpinnerAction attaches their listeners. Each step uses fields
        // the previous one assigned, so reordering them would hit unassigned views.
        initUI(rootView);
        allGetValue();
        initSpinnerAction();

        // The office spinners start from the session upazila. Later upazila selections call
        // getOfficeInfo again and replace both office adapters.
        String upazilas = CommonTask.getPreferences(getActivity(), CommonContents.UPAZILA_ID);
        getOfficeInfo(upazilas);

        // The unfiltered GET and the case-status load run side by side, and each response fills
        // its own views. Once getStatusLists installs the status adapter, the status listener
        // handles selections by posting getStatusAdvanceDashboardData.
        getAdvanceDashboardDataFirst();
        getStatusLists();
        return rootView;
    }

    /**
     * Handles the two date fields and the submit button, all registered with this listener in
     * initUI.
     */
    @Override
    public void onClick(View v) {

        switch (v.getId()) {

            case R.id.edt_txt_date_select:
                // Utility.datePicker writes the chosen date into the field, and the submit branch
                // reads it back as dd-MM-yyyy text.
                Utility.datePicker(edt_txt_date_select, getActivity());
                break;
            case R.id.edt_txt_date_select1:
                Utility.datePicker(edt_txt_date_select1, getActivity());
                break;
            case R.id.btn_advance_submit:
                String start_date = edt_txt_date_select.getText().toString();
                String end_date = edt_txt_date_select1.getText().toString();

                // Field text in dd-MM-yyyy is rewritten as yyyy-MM-dd, so 05-03-2021 becomes
                // 2021-03-05. The result then passes through banglaToEnglishConverting before it
                // is posted.
                String startValue_date = CommonTask.formateDateFromstring("dd-MM-yyyy", "yyyy-MM-dd", start_date);
                String endValue_date = CommonTask.formateDateFromstring("dd-MM-yyyy", "yyyy-MM-dd", end_date);

                String fdate_value = CommonTask.banglaToEnglishConverting(startValue_date);
                String edate_value = CommonTask.banglaToEnglishConverting(endValue_date);


                Log.e("start_date", "" + start_date);
                Log.e("startValue_date", "" + startValue_date);
                Log.e("endValue_date", "" + endValue_date);
                Log.e("fdate_value", "" + fdate_value);
                // The request is only queued here. Volley delivers the response later on the main
                // thread, so the removeAllViews calls below run first and the new rows land in
                // empty columns.
                getAdvanceDashboardData(fdate_value, edate_value);

                lin_advance_table_serial_no.removeAllViews();
                lin_advance_table_allApp.removeAllViews();
                lin_advance_table_waitingApp.removeAllViews();
                lin_advance_table_approvedApp.removeAllViews();
                lin_advance_table_notApprovedApp.removeAllViews();

                // The fields are emptied after the request has captured the dates.
                // getStatusAdvanceDashboardData reads these same fields, so a status change after
                // submit posts whatever they hold then.
                edt_txt_date_select.setText("");
                edt_txt_date_select1.setText("");

                break;

            default:
                break;

        }
    }

    /**
     * Finds the views, sets the title and filter visibility for the user's scope, and wires the
     * date fields and submit button to onClick.
     */
    private void initUI(View rootView) {

        // The font asset is loaded from the app's assets and applied to both date fields.
        tf = Typeface.createFromAsset(getActivity().getAssets(), "fonts/kalpurush.ttf");
        txt_monitoring_advance_title = (TextView) rootView.findViewById(R.id.txt_monitoring_advance_title);

        chart = (BarChart) rootView.findViewById(R.id.chart);
        linechart = (LineChart) rootView.findViewById(R.id.linechart);
        line_chart_case_status_filter = (LineChart) rootView.findViewById(R.id.line_chart_case_status_filter);
        sp_division_monitoring = (Spinner) rootView.findViewById(R.id.sp_division_monitoring);
        sp_district_monitoring = (Spinner) rootView.findViewById(R.id.sp_district_monitoring);
        sp_upozila_monitoring = (Spinner) rootView.findViewById(R.id.sp_upozila_monitoring);
        sp_office_monitoring = (Spinner) rootView.findViewById(R.id.sp_office_monitoring);
        sp_category_graph = (Spinner) rootView.findViewById(R.id.sp_category_graph);
        sp_case_status = (Spinner) rootView.findViewById(R.id.sp_case_status);
        sp_ac_office = (Spinner) rootView.findViewById(R.id.sp_ac_office);
        rel_post_submit = (RelativeLayout) rootView.findViewById(R.id.rel_post_submit);

        lin_lay_monitoring_filtering_view = (LinearLayout) rootView.findViewById(R.id.lin_lay_monitoring_filtering_view);
        lin_lay_sp_dc_office = (LinearLayout) rootView.findViewById(R.id.lin_lay_sp_dc_office);
        lin_lay_sp_district_visible = (LinearLayout) rootView.findViewById(R.id.lin_lay_sp_district_visible);

        // Only the superman and UNO_MONITOR groups go through the scope logic below. Users in
        // other groups keep the layout's own visibilities and default title.
        String user_user_type_id = CommonTask.getPreferences(getActivity(), CommonContents.USER_GROUP_ID);

        if (user_user_type_id.equalsIgnoreCase(CommonContents.superman) || user_user_type_id.equalsIgnoreCase(CommonContents.UNO_MONITOR)) {

            String session_div_id = CommonTask.getPreferences(getActivity(), CommonContents.DIV_ID);
            String session_district_id = CommonTask.getPreferences(getActivity(), CommonContents.DISTRICT_ID);
            String session_upozila_id = CommonTask.getPreferences(getActivity(), CommonContents.UPAZILA_ID);


            Log.e("session_district_id", session_district_id);
            Log.e("session_upozila_id", session_upozila_id);
            Log.e("session_div_id", session_div_id);


            // Because && binds tighter than ||, this passes when the session district id or the
            // session upazila id is neither empty nor the text "null". When both fail, the
            // nationwide branch below runs.
            if (!session_district_id.equalsIgnoreCase("") && !session_district_id.equalsIgnoreCase("null") && !session_district_id.equalsIgnoreCase(null)
                    || !session_upozila_id.equalsIgnoreCase("") && !session_upozila_id.equalsIgnoreCase("null") && !session_upozila_id.equalsIgnoreCase(null)) {

                // Upazila scope needs a non-empty district id and an upazila id that is non-empty
                // and not "null". The AC office spinner then replaces the filter panel. If neither
                // inner test holds, for example an upazila id with no district id, the
                // visibilities stay as laid out.
                if (session_district_id != null && session_district_id.length() > 0 && session_upozila_id != null && session_upozila_id.length() > 0 && !session_upozila_id.equalsIgnoreCase("null")) {
                    txt_monitoring_advance_title.setText("মনিটরিং ড্যাশবোর্ড (উপজেলা নির্বাহী অফিসারের কার্যাল\u09af\u09bc / উপজেলা ভূমি অফিস)");
                    sp_ac_office.setVisibility(View.VISIBLE);
                    lin_lay_monitoring_filtering_view.setVisibility(View.GONE);
                } else if ((session_upozila_id.equalsIgnoreCase("") || session_upozila_id.equalsIgnoreCase("null") || session_upozila_id.equalsIgnoreCase(null)) && (session_district_id != null) && (session_district_id.length() > 0) && (session_div_id != null) && (session_div_id.length() > 0)) {

                    // District scope means no usable upazila id, but a district id and a division
                    // id are both present. The filter panel shows while the submit row is hidden.
                    txt_monitoring_advance_title.setText("মনিটরিং ড্যাশবোর্ড (ডিসি অফিস)");
                    sp_ac_office.setVisibility(View.GONE);
                    rel_post_submit.setVisibility(View.GONE);
                    lin_lay_monitoring_filtering_view.setVisibility(View.VISIBLE);

                    // divId is still "" when initUI runs, because no division has been reported
                    // yet, so the DC office row shows first. The division listener repeats this
                    // test after each selection.
                    if (!divId.equalsIgnoreCase("") && divId.length() != 0) {
                        lin_lay_sp_dc_office.setVisibility(View.GONE);
                        lin_lay_sp_district_visible.setVisibility(View.VISIBLE);
                    } else {
                        lin_lay_sp_dc_office.setVisibility(View.VISIBLE);
                        lin_lay_sp_district_visible.setVisibility(View.GONE);
                    }
                }
            } else {
                // Nationwide scope: neither session id is usable, so the whole filter panel shows
                // and the AC office spinner is hidden.
                txt_monitoring_advance_title.setText("মনিটরিং ড্যাশবোর্ড (সমগ্র বাংলাদেশ)");
                sp_ac_office.setVisibility(View.GONE);
                lin_lay_monitoring_filtering_view.setVisibility(View.VISIBLE);
            }

        }


        // start date
        edt_txt_date_select = (EditText) rootView.findViewById(R.id.edt_txt_date_select);
        // Both date fields forward taps to onClick, which opens the date picker for the field
        // touched.
        edt_txt_date_select.setOnClickListener(this);
        edt_txt_date_select.setTypeface(tf);
        // end date
        edt_txt_date_select1 = (EditText) rootView.findViewById(R.id.edt_txt_date_select1);
        edt_txt_date_select1.setOnClickListener(this);
        edt_txt_date_select1.setTypeface(tf);

        btn_advance_submit = (Button) rootView.findViewById(R.id.btn_advance_submit);
        // The submit button also goes to onClick, which posts getAdvanceDashboardData with the two
        // dates.
        btn_advance_submit.setOnClickListener(this);


        // Five parallel columns make up the summary table. Each response adds one cell and one
        // divider to every column per row, which keeps the columns aligned.
        lin_advance_table_serial_no = (LinearLayout) rootView.findViewById(R.id.lin_advance_table_serial_no);
        lin_advance_table_allApp = (LinearLayout) rootView.findViewById(R.id.lin_advance_table_allApp);
        lin_advance_table_waitingApp = (LinearLayout) rootView.findViewById(R.id.lin_advance_table_waitingApp);
        lin_advance_table_approvedApp = (LinearLayout) rootView.findViewById(R.id.lin_advance_table_approvedApp);
        lin_advance_table_notApprovedApp = (LinearLayout) rootView.findViewById(R.id.lin_advance_table_notApprovedApp);

    }

    private void getAxisValue() {


    }

    /**
     * Fills the division and district spinners from TinyDB and builds the four-item chart-type
     * spinner. It needs the spinners from initUI and runs before their listeners are attached.
     */
    private void allGetValue() {
        divisionList.clear();
        getDistrictList.clear();
        categoryGraphList = new ArrayList<>();

        // getListObject returns plain Objects read as OfficeModel, and each is cast back before it
        // is added.
        ArrayList<Object> divisionObjects = tinydb.getListObject(CommonContents.COMMON_getDivision, OfficeModel.class);
        for (Object objs : divisionObjects) {
            divisionList.add((OfficeModel) objs);
        }

        Log.e("divisionList>>>>", divisionList.size() + "<<<");

        ArrayList<Object> allGetDistrictObject = tinydb.getListObject(CommonContents.COMMON_allGetDistrict, OfficeModel.class);
        for (Object objs : allGetDistrictObject) {
            getDistrictList.add((OfficeModel) objs);
        }


        Log.e("divisionList>>>>", divisionList.size() + "<<<");

        // Each spinner gets its adapter, its data and then position 0, so it has a defined
        // starting item before initSpinnerAction attaches its listener.
        spdivisionAdapter = new CommonSpinnerAdapter<>(getActivity(), CommonSpinnerAdapter.ADAPTER_TYPE.DIVITION);
        sp_division_monitoring.setAdapter(spdivisionAdapter);
        spdivisionAdapter.setData(divisionList);
        sp_division_monitoring.setSelection(0);

        spdistrictAdapter = new CommonSpinnerAdapter<>(getActivity(), CommonSpinnerAdapter.ADAPTER_TYPE.DISTRICT);
        sp_district_monitoring.setAdapter(spdistrictAdapter);
        spdistrictAdapter.setData(getDistrictList);
        sp_district_monitoring.setSelection(0);

        // Gives four items, ids "0" to "3", labelled from categoryGraph. The chart-type listener
        // set by the dashboard responses acts on "0" (bar chart) and "1" (line chart).
        for (int i = 0; i < id.length; i++) {
            OfficeModel c = new OfficeModel();
            c.setId(id[i]);
            c.setTitle_bn(categoryGraph[i]);
            categoryGraphList.add(c);
        }

        spCategoryAdapter = new CommonSpinnerAdapter<>(getActivity(), CommonSpinnerAdapter.ADAPTER_TYPE.CATEGORY);
        sp_category_graph.setAdapter(spCategoryAdapter);
        spCategoryAdapter.setData(categoryGraphList);
        sp_category_graph.setSelection(0);

        Log.e("categoryGraphList>>>>", categoryGraphList.size() + "<<<");

    }

    /**
     * Attaches selection listeners to every filter spinner except sp_category_graph, whose
     * listener is set by the dashboard responses once chart data exists.
     */
    private void initSpinnerAction() {

        // Division selection starts the filter cascade. getDistrict replaces the district adapter,
        // the district listener calls getUpozilla, and the upazila listener calls getOfficeInfo,
        // each one reporting the id it posts later.
        sp_division_monitoring.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                OfficeModel item = (OfficeModel) parent.getItemAtPosition(position);
                divId = item.getId();

                getDistrict(divId);

                // The scope test is repeated here because divId has just changed, and at district
                // scope the choice between the DC office row and the district row depends on it.
                String user_user_type_id = CommonTask.getPreferences(getActivity(), CommonContents.USER_GROUP_ID);

                if (user_user_type_id.equalsIgnoreCase(CommonContents.superman) || user_user_type_id.equalsIgnoreCase(CommonContents.UNO_MONITOR)) {
                    String session_div_id = CommonTask.getPreferences(getActivity(), CommonContents.DIV_ID);
                    String session_district_id = CommonTask.getPreferences(getActivity(), CommonContents.DISTRICT_ID);
                    String session_upozila_id = CommonTask.getPreferences(getActivity(), CommonContents.UPAZILA_ID);


                    if (!session_district_id.equalsIgnoreCase("") && !session_district_id.equalsIgnoreCase("null") && !session_district_id.equalsIgnoreCase(null)
                            || !session_upozila_id.equalsIgnoreCase("") && !session_upozila_id.equalsIgnoreCase("null") && !session_upozila_id.equalsIgnoreCase(null)) {

                        // Only district scope toggles rows here. At upazila scope the filter panel
                        // is hidden anyway, so nothing changes.
                        if ((session_upozila_id.equalsIgnoreCase("") || session_upozila_id.equalsIgnoreCase("null") || session_upozila_id.equalsIgnoreCase(null)) && (session_district_id != null) && (session_district_id.length() > 0) && (session_div_id != null) && (session_div_id.length() > 0)) {

                            // Once a division id is set, the district row replaces the DC office
                            // row. An empty id brings the DC office row back.
                            if (!divId.equalsIgnoreCase("") && divId.length() != 0) {
                                lin_lay_sp_dc_office.setVisibility(View.GONE);
                                lin_lay_sp_district_visible.setVisibility(View.VISIBLE);
                            } else {
                                lin_lay_sp_dc_office.setVisibility(View.VISIBLE);
                                lin_lay_sp_district_visible.setVisibility(View.GONE);
                            }

                        }
                    } else {
                        // At nationwide scope every division selection shows the district row and
                        // hides the DC office row.
                        lin_lay_sp_district_visible.setVisibility(View.VISIBLE);
                        lin_lay_sp_dc_office.setVisibility(View.GONE);
                    }


                }

                Log.e("divId", "" + divId);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });


        sp_district_monitoring.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                OfficeModel item = (OfficeModel) parent.getItemAtPosition(position);
                // distId is posted as dis_id by both filtered requests and also passed to
                // getUpozilla.
                distId = item.getId();

                getUpozilla(distId);

                Log.e("distId", "" + distId);

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        sp_upozila_monitoring.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                OfficeModel item = (OfficeModel) parent.getItemAtPosition(position);
                // upozilaId is posted as upa_id, and it also reloads both office spinners for that
                // upazila.
                upozilaId = item.getId();

                getOfficeInfo(upozilaId);


                Log.e("upozilaId", "" + upozilaId);

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });


        sp_office_monitoring.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                OfficeModel item = (OfficeModel) parent.getItemAtPosition(position);
                // officeId is read by putOfficeId only in the nationwide branch for superman and
                // UNO_MONITOR users.
                officeId = item.getId();
                Log.e("officeId", "" + officeId);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        sp_case_status.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                CaseStatusModel item = (CaseStatusModel) parent.getItemAtPosition(position);
                // Each status selection queues a new status query at once, with the current
                // filters and date fields.
                caseStatusId = item.getId();

                getStatusAdvanceDashboardData(caseStatusId);


                Log.e("caseStatusId", "" + caseStatusId);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        sp_ac_office.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // spinnerAdapter is the NewSpinnerAdapter installed by getOfficeInfo, and the id
                // is read from it by position rather than from parent.
                ac_office_Id = spinnerAdapter.getItem(position).getId();

                Log.e("ac_office_Id", "" + ac_office_Id);

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });


    }

    /**
     * GETs the AC office list for the upazila id appended to the URL, and fills both office
     * spinners from the one list it builds.
     */
    private void getOfficeInfo(final String upozila_id) {

        String url = Utility.BASE_URL + Utility.USER_AC_OFFICE + upozila_id;
        Log.e("AcLand", "" + url);

        StringRequest stringRequest = new StringRequest(Request.Method.GET, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // The user may have left the screen before the answer came.
                        if (getActivity() == null) {
                            return;
                        }

                        // A new list is made per response, so offices from an earlier upazila
                        // never remain.
                        officeList = new ArrayList<OfficeModel>();

                        JSONObject jsonObj = null;
                        try {

                            // The raw response is saved in preferences under AC_LAND_OFFICE_
                            // before it is parsed, so a response that later fails to parse is
                            // still stored.
                            CommonTask.savePreferences(getActivity(), CommonContents.AC_LAND_OFFICE_, response);

                            Log.e("AC_LAND_OFFICE_", CommonTask.getPreferences(getActivity(), CommonContents.AC_LAND_OFFICE_));

                            jsonObj = new JSONObject(response);
                            Log.e("AcLandjsonObj", "" + jsonObj);

                            OfficeModel oModel = new OfficeModel();

                            // The header has an empty id, so leaving either office spinner on it
                            // posts an empty office_id.
                            oModel.setId("");
                            oModel.setTitle_bn("অফিস");

                            officeList.add(oModel);

                            // Getting JSON Array node
                            JSONArray blogArray = jsonObj.getJSONArray("data");

                            for (int i = 0; i < blogArray.length(); i++) {
                                JSONObject jo = blogArray.getJSONObject(i);
                                Log.e("AcLandOFFICE", "" + jo);

                                OfficeModel oModel1 = new OfficeModel();

                                oModel1.setId(Utility.optStringNullCheck(jo, "id"));
                                oModel1.setTitle_bn(Utility.optStringNullCheck(jo, "title_bn"));

                                officeList.add(oModel1);

                            }

                            // Both spinners get adapters over the same officeList, so a position
                            // means the same office in each.
                            spinnerAdapter = new NewSpinnerAdapter(getActivity(), officeList);
                            sp_ac_office.setAdapter(spinnerAdapter);

                            spOfficeAdapter = new CommonSpinnerAdapter<>(getActivity(), CommonSpinnerAdapter.ADAPTER_TYPE.OFFICE);
                            sp_office_monitoring.setAdapter(spOfficeAdapter);
                            spOfficeAdapter.setData(officeList);
                            // Position 0 puts sp_office_monitoring on the empty-id header until
                            // the user picks an office.
                            sp_office_monitoring.setSelection(0);

                        } catch (final JSONException e) {

                        }
                    }
                },
                new Response.ErrorListener() {
                    // Network errors are dropped, and the spinners keep their previous adapters
                    // and selections.
                    @Override
                    public void onErrorResponse(VolleyError error) {

                    }
                }) {
            // Each request reads the saved USER_TOKEN when Volley asks for headers and sends it as
            // a Bearer Authorization header; every request in this class does the same.
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<>();
                headers.put("Authorization", "Bearer " + CommonTask.getPreferences(getActivity(), CommonContents.USER_TOKEN));
                return headers;
            }


        };

        // NetworkManager supplies the queue. The request runs asynchronously, and the method
        // returns before the response arrives.
        RequestQueue requestQueue = NetworkManager.getRequestQueue(getActivity());
        requestQueue.add(stringRequest);


    }


    /**
     * GETs the districts of the division whose id is appended to the URL, and installs them in
     * sp_district_monitoring.
     */
    private void getDistrict(String divisionId) {

        // This list is replaced again inside the response, so it only holds until the response
        // arrives.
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
                        // Each response fills a list of its own, so two requests in flight
                        // never append into one list.
                        districtList = new ArrayList<OfficeModel>();

                        try {
                            JSONObject jsonObj = new JSONObject(response);
                            Log.e("Get_DistrictList", "" + jsonObj);

                            // A missing or non-array "data" throws JSONException, and the district
                            // spinner keeps its previous adapter.
                            JSONArray districtArray = jsonObj.getJSONArray("data");

                            OfficeModel oModel = new OfficeModel();

                            // The header item with id "0" comes first. Picking it passes "0" to
                            // getUpozilla and posts "0" as dis_id.
                            oModel.setId("0");
                            oModel.setTitle_bn("জেলা");
                            districtList.add(oModel);

                            for (int i = 0; i < districtArray.length(); i++) {

                                JSONObject jo = districtArray.getJSONObject(i);
                                Log.e("divArray", "" + jo);

                                // district name with all whitespace removed
                                String name_bn = Utility.optStringNullCheck(jo, "name_bn");
                                Log.e("name_bn", "" + name_bn);

                                // \s matches spaces, tabs and line breaks anywhere in the name,
                                // not only at the ends, so a two-word name comes out as one word.
                                String districtName = name_bn.replaceAll("\\s", "");
                                Log.e("districtName", "" + districtName);

                                OfficeModel oModel1 = new OfficeModel();

                                oModel1.setId(Utility.optStringNullCheck(jo, "id"));
                                oModel1.setTitle_bn(districtName);

                                districtList.add(oModel1);
                            }

                            Log.e("divisionList", "" + districtList.size());

                            // A fresh adapter replaces either the cached full list from
                            // allGetValue or the previous division's districts.
                            spdistrictAdapter = new CommonSpinnerAdapter<>(getActivity(), CommonSpinnerAdapter.ADAPTER_TYPE.DISTRICT);
                            sp_district_monitoring.setAdapter(spdistrictAdapter);
                            spdistrictAdapter.setData(districtList);
                            sp_district_monitoring.setSelection(0);


                        } catch (final JSONException e) {

                        }

                    }
                },
                new Response.ErrorListener() {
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
     * GETs the upazilas of the district whose id is appended to the URL, and installs them in
     * sp_upozila_monitoring.
     */
    private void getUpozilla(String distId) {


        // Replaced again in the response, so this empty list only holds until then.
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
                        // Each response fills a list of its own, so two requests in flight
                        // never append into one list.
                        upozillaList = new ArrayList<OfficeModel>();

                        try {
                            JSONObject jsonObj = new JSONObject(response);
                            Log.e("Get_DistrictList", "" + jsonObj);

                            JSONArray upozillaArray = jsonObj.getJSONArray("data");


                            OfficeModel oModel = new OfficeModel();

                            // The header item with id "0" comes first. Picking it passes "0" to
                            // getOfficeInfo and posts "0" as upa_id.
                            oModel.setId("0");
                            oModel.setTitle_bn("উপজেলা");
                            upozillaList.add(oModel);

                            for (int i = 0; i < upozillaArray.length(); i++) {

                                JSONObject jo = upozillaArray.getJSONObject(i);
                                Log.e("divArray", "" + jo);

                                OfficeModel oModel1 = new OfficeModel();

                                oModel1.setId(Utility.optStringNullCheck(jo, "id"));
                                // The upazila title is read from the name_bd key, while districts
                                // use name_bn; names are kept with their spaces.
                                oModel1.setTitle_bn(Utility.optStringNullCheck(jo, "name_bd"));

                                upozillaList.add(oModel1);
                            }

                            Log.e("upozillaList", "" + upozillaList.size());

                            spUpozilaAdapter = new CommonSpinnerAdapter<>(getActivity(), CommonSpinnerAdapter.ADAPTER_TYPE.UPOZILA);
                            sp_upozila_monitoring.setAdapter(spUpozilaAdapter);
                            spUpozilaAdapter.setData(upozillaList);
                            // Position 0 puts the spinner on the header until the user chooses an
                            // upazila.
                            sp_upozila_monitoring.setSelection(0);


                        } catch (final JSONException e) {

                        }

                    }
                },
                new Response.ErrorListener() {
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
     * POSTs the filters and date range to the dashboard endpoint, and rebuilds the table, the bar
     * and line charts, and the case-status chart from the response.
     */
    private void getAdvanceDashboardData(final String startValue_date, final String endValue_date) {

        // All working lists are replaced before the request is queued, so the response fills empty
        // lists. The clear calls that follow act on lists that are already empty.
        advanceSlotTableDataList = new ArrayList<>();
        labelsValueDate = new ArrayList<>();

        xAxisValue = new ArrayList<>();

        allAppList = new ArrayList<>();
        waitingAppList = new ArrayList<>();
        approvedAppList = new ArrayList<>();
        notApprovedAppList = new ArrayList<>();
        listDate = new ArrayList<>();
        districtNameList = new ArrayList<>();
        minCaseStatusListDate = new ArrayList<>();
        maxCaseStatusListDate = new ArrayList<>();
        caseListDate = new ArrayList<>();
        listDateSort = new ArrayList<>();


        advanceSlotTableDataList.clear();
        labelsValueDate.clear();
        xAxisValue.clear();
        allAppList.clear();
        waitingAppList.clear();
        approvedAppList.clear();
        notApprovedAppList.clear();
        listDate.clear();
        listDateSort.clear();
        // caseStatusLineDate is a single list created with the field, so it is cleared rather than
        // replaced.
        caseStatusLineDate.clear();

        // The user id is appended to the URL, and the filters travel in the POST body built by
        // getParams.
        String url = Utility.BASE_URL + Utility.Monitoring_AdvanceDashboardData + CommonTask.getPreferences(getActivity(), CommonContents.USER_ID);
        Log.e("getLandRecordType", "" + url);
        Log.e("distId", "" + distId);

        StringRequest stringRequest = new StringRequest(Request.Method.POST, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // The user may have left the screen before the answer came.
                        if (getActivity() == null) {
                            return;
                        }

                        try {
                            JSONObject jsonObj = new JSONObject(response);
                            Log.e("AdDashboardFilter", jsonObj + "");

                            // getString turns a JSON boolean true into the text "true", and
                            // equalsIgnoreCase accepts any casing. Any other value skips all
                            // drawing, so the table stays empty after the submit cleared it.
                            String is_success = jsonObj.getString("success");

                            if (is_success.equalsIgnoreCase("true")) {

                                JSONObject joData = jsonObj.getJSONObject("data");

                                // optStringNullCheck gives the raw text of allApp. "", "null" or
                                // "[]" mean no data and skip parsing, because getJSONObject would
                                // throw on an array.
                                String allAppValue = Utility.optStringNullCheck(joData, "allApp");
                                Log.e("allAppValueFilter", allAppValue + "");

                                if (!allAppValue.equalsIgnoreCase("") && !allAppValue.equalsIgnoreCase("null") && !allAppValue.equalsIgnoreCase("[]")) {

                                    JSONObject joAllApp = joData.getJSONObject("allApp");
                                    Log.e("joAllAppFilter>>", joAllApp + "");


                                    // allApp is an object of objects. Keys are used only to reach
                                    // each entry, and their order does not matter because listDate
                                    // is sorted.
                                    Iterator<String> iterator = joAllApp.keys();
                                    while (iterator.hasNext()) {
                                        String key = iterator.next();

                                        JSONObject issueAllApp = joAllApp.getJSONObject(key);
                                        Log.e("issueAllAppFilter>>", issueAllApp + "");

                                        AllApplicationModel allAppModel = new AllApplicationModel();

                                        String countAllApp = Utility.optStringNullCheck(issueAllApp, "count");
                                        String createdAllApp = Utility.optStringNullCheck(issueAllApp, "created");
                                        // created arrives as dd MMM yyyy and is rewritten twice:
                                        // "05 Mar 2021" gives the label "Mar 2021" and the
                                        // sortable "2021-03-05".
                                        String orderValue_date = CommonTask.formateDateFromstring("dd MMM yyyy", "MMM yyyy", createdAllApp);
                                        String change_date = CommonTask.formateDateFromstring("dd MMM yyyy", "yyyy-MM-dd", createdAllApp);


                                        allAppModel.setCount(countAllApp);
                                        allAppModel.setCreated(orderValue_date);

                                        xAxisValue.add(orderValue_date);
                                        allAppList.add(allAppModel);

                                        // dateFormatter.parse throws ParseException on text it
                                        // cannot read. That ends the whole response handling in
                                        // the catch below, with nothing drawn from this response.
                                        listDate.add(dateFormatter.parse(change_date));
                                        listDateSort.add(change_date);

                                        // Sorting after each insert keeps listDate ascending at
                                        // every step, and only the final order is used.
                                        Collections.sort(listDate);

                                        Log.e("listDFilter>>>>", listDate.toString() + "");
                                        Log.e("dateFormatterFilter>>>>", dateFormatter.parse(change_date) + "");
                                        Log.e("change_dateFilter", change_date + "");
                                        Log.e("_countFilter>>>", countAllApp + "");
                                        Log.e("createdAllAppFilter", createdAllApp + "");
                                        Log.e("orderValue_dateFilter", orderValue_date + "");


                                    }

                                } else {
                                    Log.e("allAppValueFilter>>", allAppValue + "");
                                }

                                Log.e("allAppLisFiltert", allAppList.size() + "");
                                Log.e("labelsValueDateFilter", labelsValueDate.size() + "");
                                Log.e("listDateFilter", listDate.size() + "");
                                Log.e("listDateSortFilter", listDateSort.size() + "");

                                // Only logs each stored date in its "MMM yyyy" form; nothing is
                                // kept.
                                for (int j = 0; j < listDateSort.size(); j++) {
                                    String dateSr = listDateSort.get(j);

                                    String dateFormatter_date = CommonTask.formateDateFromstring("yyyy-MM-dd", "MMM yyyy", dateSr);

                                    Log.e("dateSrFilter", dateSr + "");
                                    Log.e("dateFormadateFilter", dateFormatter_date + "");

                                }


                                String waitingAppValue = Utility.optStringNullCheck(joData, "waitingApp");
                                Log.e("waitingAppValueFilter", waitingAppValue + "");

                                // waitingApp, approvedApp and notApprovedApp are parsed like
                                // allApp but add no dates. The x-axis months come from allApp
                                // alone, so a month found only in one of these lists gets no
                                // position on the chart.
                                if (!waitingAppValue.equalsIgnoreCase("") && !waitingAppValue.equalsIgnoreCase("null") && !waitingAppValue.equalsIgnoreCase("[]")) {


                                    JSONObject joWaitingApp = joData.getJSONObject("waitingApp");
                                    Log.e("joWaitingAppFilter>>", joWaitingApp + "");

                                    Iterator<String> iteratorWaitingApp = joWaitingApp.keys();
                                    while (iteratorWaitingApp.hasNext()) {
                                        String key = iteratorWaitingApp.next();

                                        JSONObject issueWaitingApp = joWaitingApp.getJSONObject(key);
                                        Log.e("jissueWaitingAppFilter", issueWaitingApp + "");

                                        AllApplicationModel waitingAppModel = new AllApplicationModel();

                                        String countWaitingApp = Utility.optStringNullCheck(issueWaitingApp, "count");
                                        String createdWaitingApp = Utility.optStringNullCheck(issueWaitingApp, "created");

                                        String orderValue_date = CommonTask.formateDateFromstring("dd MMM yyyy", "MMM yyyy", createdWaitingApp);

                                        waitingAppModel.setCount(countWaitingApp);
                                        waitingAppModel.setCreated(orderValue_date);

                                        waitingAppList.add(waitingAppModel);

                                        Log.e("_countFilter", countWaitingApp + "");
                                        Log.e("createdWaitingAppFilter", createdWaitingApp + "");
                                        Log.e("waitingApp_dateFilter", orderValue_date + "");

                                    }

                                } else {
                                    Log.e("waitingAppValueFilter>>", waitingAppValue + "");
                                }

                                Log.e("waitingAppList", waitingAppList.size() + "");

                                String approvedAppValue = Utility.optStringNullCheck(joData, "approvedApp");
                                Log.e("approvedAppValueFilter", approvedAppValue + "");

                                if (!approvedAppValue.equalsIgnoreCase("") && !approvedAppValue.equalsIgnoreCase("null") && !approvedAppValue.equalsIgnoreCase("[]")) {

                                    JSONObject joApprovedApp = joData.getJSONObject("approvedApp");
                                    Log.e("joApprovedApFilter>>", joApprovedApp + "");

                                    Iterator<String> iteratorApprovedApp = joApprovedApp.keys();
                                    while (iteratorApprovedApp.hasNext()) {
                                        String key = iteratorApprovedApp.next();

                                        JSONObject issueApprovedApp = joApprovedApp.getJSONObject(key);
                                        Log.e("issueApprAppFilter>>", issueApprovedApp + "");

                                        AllApplicationModel approvedAppModel = new AllApplicationModel();

                                        String countApprovedApp = Utility.optStringNullCheck(issueApprovedApp, "count");
                                        String createdApprovedApp = Utility.optStringNullCheck(issueApprovedApp, "created");

                                        String orderValue_date = CommonTask.formateDateFromstring("dd MMM yyyy", "MMM yyyy", createdApprovedApp);


                                        approvedAppModel.setCount(countApprovedApp);
                                        approvedAppModel.setCreated(orderValue_date);

                                        approvedAppList.add(approvedAppModel);

                                        Log.e("countApprovedAppFilter", countApprovedApp + "");
                                        Log.e("createdAppAppFilter", createdApprovedApp + "");
                                        Log.e("orderdateFilter", orderValue_date + "");
                                    }

                                } else {

                                    Log.e("apprAppValueFilter>>", approvedAppValue + "");
                                }


                                Log.e("approvedAppList", approvedAppList.size() + "");


                                String notApprovedAppValue = Utility.optStringNullCheck(joData, "notApprovedApp");

                                Log.e("notApprovedAppValue", notApprovedAppValue+"");


                                if (!notApprovedAppValue.equalsIgnoreCase("") && !notApprovedAppValue.equalsIgnoreCase("null") && !notApprovedAppValue.equalsIgnoreCase("[]")) {


                                    JSONObject joNotApprovedApp = joData.getJSONObject("notApprovedApp");


                                    Log.e("joNotAppFilter", joNotApprovedApp + "");

                                    Iterator<String> iteratorNotApprovedApp = joNotApprovedApp.keys();
                                    while (iteratorNotApprovedApp.hasNext()) {
                                        String key = iteratorNotApprovedApp.next();

                                        JSONObject issueNotApprovedApp = joNotApprovedApp.getJSONObject(key);
                                        Log.e("issueNotAppFilter>>", issueNotApprovedApp + "");

                                        AllApplicationModel notApprovedAppModel = new AllApplicationModel();

                                        String countNotApprovedApp = Utility.optStringNullCheck(issueNotApprovedApp, "count");
                                        String createdNotApprovedApp = Utility.optStringNullCheck(issueNotApprovedApp, "created");

                                        String orderValue_date = CommonTask.formateDateFromstring("dd MMM yyyy", "MMM yyyy", createdNotApprovedApp);

                                        notApprovedAppModel.setCount(countNotApprovedApp);
                                        notApprovedAppModel.setCreated(orderValue_date);

                                        notApprovedAppList.add(notApprovedAppModel);

                                        Log.e("countApprovedAppFilter", countNotApprovedApp + "");
                                        Log.e("createdAppAppFilter", createdNotApprovedApp + "");
                                        Log.e("orderValue_dateFilter", orderValue_date + "");
                                    }

                                } else {

                                    Log.e("notAppValueFilter>", notApprovedAppValue + "");

                                }

                                Log.e("approvedAppListFilter", notApprovedAppList.size() + "");


                                // Turns the sorted dates into labels: 2021-01-12 and 2021-03-05
                                // give ["Jan 2021", "Mar 2021"]. Two allApp dates in one month
                                // give that label twice.
                                for (Date dateObj : listDate) {
                                    System.out.println(dateFormatter.format(dateObj));

                                    String dateFormatter_date = CommonTask.formateDateFromstring("yyyy-MM-dd", "MMM yyyy", dateFormatter.format(dateObj));
                                    labelsValueDate.add(dateFormatter_date);

                                    Log.e("dateFordateFilter>>", dateFormatter_date + "");
                                }

                                String slotAtableData = Utility.optStringNullCheck(joData, "slotAtableData");

                                Log.e("slotAtableData>>", slotAtableData + "");

                                // slotAtableData must be a non-empty array to fill the table. "",
                                // "null" and "[]" leave the table empty but still go on to draw
                                // the charts.
                                if (!slotAtableData.equals("") && !slotAtableData.equals("null") && !slotAtableData.equals(null) && !slotAtableData.equals("[]")) {

                                    JSONArray slotAtableDataArray = joData.getJSONArray("slotAtableData");

                                    Log.e("slotAtableDataArrFilter", slotAtableDataArray + "");

                                    for (int i = 0; i < slotAtableDataArray.length(); i++) {
                                        JSONObject joSlotAtableData = slotAtableDataArray.getJSONObject(i);

                                        Log.e("joSlotAtableDataFilter", joSlotAtableData + "");

                                        AdvanceSlotTableDataModel aSlotDataModel = new AdvanceSlotTableDataModel();


                                        // Table counts go through decimalFormatCommafy for
                                        // display. The chart lists above keep the counts as
                                        // received, and getBarLineChartView parses those as
                                        // floats.
                                        String allApp = CommonTask.decimalFormatCommafy(Utility.optStringNullCheck(joSlotAtableData, "allApp"));
                                        String waitingApp = CommonTask.decimalFormatCommafy(Utility.optStringNullCheck(joSlotAtableData, "waitingApp"));
                                        String approvedApp = CommonTask.decimalFormatCommafy(Utility.optStringNullCheck(joSlotAtableData, "approvedApp"));
                                        String notApprovedApp = CommonTask.decimalFormatCommafy(Utility.optStringNullCheck(joSlotAtableData, "notApprovedApp"));
                                        String created = Utility.optStringNullCheck(joSlotAtableData, "created");


                                        aSlotDataModel.setAllApp(allApp);
                                        aSlotDataModel.setWaitingApp(waitingApp);
                                        aSlotDataModel.setApprovedApp(approvedApp);
                                        aSlotDataModel.setNotApprovedApp(notApprovedApp);
                                        aSlotDataModel.setCreated(created);

                                        Log.e("allApp>>>", allApp + "");
                                        Log.e("waitingApp>>>", waitingApp + "");
                                        Log.e("approvedApp>>>", approvedApp + "");
                                        Log.e("notApprovedApp>>>", notApprovedApp + "");
                                        Log.e("created>>>", created + "<<");


                                        advanceSlotTableDataList.add(aSlotDataModel);

                                    }

                                } else {
                                    Log.e("<<slotAtableData>>>", slotAtableData + "");
                                }


                                // Each row adds one cell plus a divider to all five columns, so
                                // the i-th cell of every column belongs to the same row. The ids i
                                // + 1 repeat across columns.
                                for (int i = 0; i < advanceSlotTableDataList.size(); i++) {
                                    String created_value = advanceSlotTableDataList.get(i).getCreated();
                                    String allApp_value = advanceSlotTableDataList.get(i).getAllApp();
                                    String waitingApp_value = advanceSlotTableDataList.get(i).getWaitingApp();
                                    String approvedApp_value = advanceSlotTableDataList.get(i).getApprovedApp();
                                    String notApprovedApp_value = advanceSlotTableDataList.get(i).getNotApprovedApp();

                                    // Builds the row's date label. For example, "05 Mar 2021" has
                                    // its "Mar" replaced by the name monthEnglishToBanglaConvert
                                    // gives, and the result then goes through
                                    // englisToBanglaConverting.
                                    String MMM_date = CommonTask.formateDateFromstring("dd MMM yyyy", "MMM", created_value);
                                    // Turns the English month abbreviation into a Bangla month
                                    // name. Text it does not know gives "", and
                                    // patternMatchConvert then uses "" as the replacement.
                                    String bangladate = monthEnglishToBanglaConvert(MMM_date);
                                    String final_date_value = patternMatchConvert(created_value, MMM_date, bangladate);
                                    String englistToBangladate = CommonTask.englisToBanglaConverting(final_date_value);

                                    Log.e("englistToBangladate>>>", englistToBangladate + "<<");
                                    Log.e("MMM_date>>>", MMM_date + "<<");
                                    Log.e("MMMdate", bangladate + "<<");

                                    // The first column shows the row's converted date, not a
                                    // running number.
                                    lin_advance_table_serial_no.addView(serialValue(i + 1, englistToBangladate));
                                    lin_advance_table_serial_no.addView(view());

                                    lin_advance_table_allApp.addView(textValue(i + 1, CommonTask.englisToBanglaConverting(allApp_value)));
                                    lin_advance_table_allApp.addView(view());

                                    lin_advance_table_waitingApp.addView(textValue(i + 1, CommonTask.englisToBanglaConverting(waitingApp_value)));
                                    lin_advance_table_waitingApp.addView(view());

                                    lin_advance_table_approvedApp.addView(textValue(i + 1, CommonTask.englisToBanglaConverting(approvedApp_value)));
                                    lin_advance_table_approvedApp.addView(view());

                                    lin_advance_table_notApprovedApp.addView(textValue(i + 1, CommonTask.englisToBanglaConverting(notApprovedApp_value)));
                                    lin_advance_table_notApprovedApp.addView(view());


                                }


                                // Called once labelsValueDate and the four count lists are
                                // complete, since it reads all of them.
                                getBarLineChartView();

                                // getJSONObject throws when slotBData is missing. The catch then
                                // skips the status chart and the chart-type listener, though the
                                // table and bar chart are already drawn.
                                JSONObject joSlotBData = joData.getJSONObject("slotBData");

                                Log.e("slotBDataArrFilter>>>", joSlotBData + "");


                                String min_slotBData = Utility.optStringNullCheck(joSlotBData, "min");
                                Log.e("min_slotAeDatFilter>>", min_slotBData + "");

                                // Each min entry adds a chart model labelled "MMM yyyy" and its
                                // date to caseListDate. "", "null" or "[]" add nothing.
                                if (!min_slotBData.equals("") && !min_slotBData.equals("null") && !min_slotBData.equals(null) && !min_slotBData.equals("[]")) {

                                    JSONArray minSlotBDataArray = joSlotBData.getJSONArray("min");

                                    Log.e("minSlotAtDataFilter>>", minSlotBDataArray + "");
                                    if (minSlotBDataArray != null && minSlotBDataArray.length() > 0) {

                                        for (int i = 0; i < minSlotBDataArray.length(); i++) {
                                            JSONObject joMin = minSlotBDataArray.getJSONObject(i);

                                            Log.e("joMin>>", joMin + "");

                                            CaseStatusAdvanceChartModel caseStatusAdvanceChartModel = new CaseStatusAdvanceChartModel();


                                            String min_count = Utility.optStringNullCheck(joMin, "count");
                                            String min_created = Utility.optStringNullCheck(joMin, "created");

                                            String minValue_date = CommonTask.formateDateFromstring("dd MMM yyyy", "MMM yyyy", min_created);


                                            Log.e("min_count", min_count + "");
                                            Log.e("min_created", min_created + "");
                                            Log.e("minValue_date", minValue_date + "");

                                            caseStatusAdvanceChartModel.setCaseStatusAdvanceChartCount(min_count);
                                            caseStatusAdvanceChartModel.setCaseStatusAdvanceChartCreated(minValue_date);


                                            minCaseStatusListDate.add(caseStatusAdvanceChartModel);
                                            String change_date = CommonTask.formateDateFromstring("dd MMM yyyy", "yyyy-MM-dd", min_created);


                                            caseListDate.add(dateFormatter.parse(change_date));
                                            Collections.sort(caseListDate);

                                        }


                                    }
                                } else {
                                    Log.e("<<min_slotFilter>>>", min_slotBData + "");
                                }


                                String max_slotBData = Utility.optStringNullCheck(joSlotBData, "max");
                                Log.e("max_slotAtableData>>", max_slotBData + "");

                                // Each max entry is handled like a min entry and also contributes
                                // a whitespace-free district name.
                                if (!max_slotBData.equals("") && !max_slotBData.equals("null") && !max_slotBData.equals(null) && !max_slotBData.equals("[]")) {


                                    JSONArray maxSlotBDataArray = joSlotBData.getJSONArray("max");
                                    Log.e("maxSlotAtableDataArray", maxSlotBDataArray + "");

                                    if (maxSlotBDataArray != null && maxSlotBDataArray.length() > 0) {


                                        for (int i = 0; i < maxSlotBDataArray.length(); i++) {
                                            JSONObject joMax = maxSlotBDataArray.getJSONObject(i);

                                            Log.e("joMax", joMax + "");

                                            CaseStatusAdvanceChartModel caseStatusAdvanceChartModel = new CaseStatusAdvanceChartModel();


                                            String max_count = Utility.optStringNullCheck(joMax, "count");
                                            String max_created = Utility.optStringNullCheck(joMax, "created");
                                            String max_name = Utility.optStringNullCheck(joMax, "name");

                                            String maxValue_date = CommonTask.formateDateFromstring("dd MMM yyyy", "MMM yyyy", max_created);
                                            String change_date = CommonTask.formateDateFromstring("dd MMM yyyy", "yyyy-MM-dd", max_created);


                                            Log.e("max_count", max_count + "");
                                            Log.e("max_created", max_created + "");
                                            Log.e("maxValue_date", maxValue_date + "");

                                            caseStatusAdvanceChartModel.setCaseStatusAdvanceChartCount(max_count);
                                            caseStatusAdvanceChartModel.setCaseStatusAdvanceChartCreated(maxValue_date);


                                            maxCaseStatusListDate.add(caseStatusAdvanceChartModel);

                                            // district name with all whitespace removed
                                            String districtName = max_name.replaceAll("\\s", "");
                                            Log.e("districtName", districtName + "");

                                            caseListDate.add(dateFormatter.parse(change_date));
                                            Collections.sort(caseListDate);

                                            // districtNameList follows the order of the max
                                            // entries, and caseStatusLineChart uses only the first
                                            // name.
                                            districtNameList.add(districtName);
                                        }


                                    }
                                } else {
                                    Log.e("<<max_slot>>>", max_slotBData + "");
                                }


                                // caseListDate holds min and max dates together, so a month with
                                // both a min and a max entry yields its label twice on the status
                                // chart.
                                for (Date dateObj : caseListDate) {
                                    System.out.println(dateFormatter.format(dateObj));

                                    String dateFormatter_date = CommonTask.formateDateFromstring("yyyy-MM-dd", "MMM yyyy", dateFormatter.format(dateObj));
                                    caseStatusLineDate.add(dateFormatter_date);

                                    Log.e("dateFormat>>", dateFormatter_date + "");
                                }


                                String namesData = Utility.optStringNullCheck(joSlotBData, "names");
                                Log.e("namesData>>", namesData + "");

                                if (!namesData.equals("") && !namesData.equals("null") && !namesData.equals(null) && !namesData.equals("[]")) {


                                    // names arrives as JSON array text. ["A","B"] loses its quotes
                                    // and brackets to give A,B, which splits into [A, B].
                                    // Splitting on any single comma or whitespace character means
                                    // "A, B" yields [A, , B], with an empty middle item.
                                    String districtValue = namesData.replaceAll("\"", "").replace("[", "").replace("]", "");

                                    namesList = new ArrayList<String>(Arrays.asList(districtValue.split("[,\\s]")));

                                    Log.e("arrList>>", namesList.size() + "");

                                } else {
                                    Log.e("<<namesData>>>", namesData + "");
                                }

                                // Drawn after caseStatusLineDate, the min and max lists and
                                // namesList have all been filled from this response.
                                caseStatusLineChart();


                                // Registered here, after the chart lists are filled, so a
                                // chart-type change redraws from this response's data. Each
                                // response replaces the listener set by the previous one.
                                sp_category_graph.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                    @Override
                                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                        OfficeModel item = (OfficeModel) parent.getItemAtPosition(position);
                                        categoryGraphId = item.getId();

                                        // Id "0" shows the bar chart and "1" the line chart. Ids
                                        // "2" and "3" redraw nothing and leave visibility
                                        // unchanged.
                                        if (categoryGraphId.equalsIgnoreCase("0")) {
                                            getBarLineChartView();
                                            chart.setVisibility(View.VISIBLE);
                                            linechart.setVisibility(View.GONE);

                                        } else if (categoryGraphId.equalsIgnoreCase("1")) {

                                            getBarLineChartView();

                                            chart.setVisibility(View.GONE);
                                            linechart.setVisibility(View.VISIBLE);
                                        }

                                        Log.e("categoryGraphId", "" + categoryGraphId);

                                        // Shows the chosen item's id in a long toast.
                                        Toast.makeText(getActivity(), item.getId(), Toast.LENGTH_LONG).show();

                                    }

                                    @Override
                                    public void onNothingSelected(AdapterView<?> parent) {

                                    }
                                });

                                // Looks up each label's counts for logging only. The chart entries
                                // themselves are built by getBarLineChartView.
                                for (int i = 0; i < labelsValueDate.size(); i++) {

                                    String labelsDate = labelsValueDate.get(i);
                                    Log.e("labelsDate", labelsDate + "");

                                    Log.e("waitingAppList>>", waitingAppList.size() + "");

                                    String getAllAppValue = getAllApplicationValue(allAppList, labelsDate);
                                    String getWaitingAppValue = getAllApplicationValue(waitingAppList, labelsDate);
                                    String getApprovedAppValue = getAllApplicationValue(approvedAppList, labelsDate);
                                    String getNotApprovedAppValue = getAllApplicationValue(notApprovedAppList, labelsDate);

                                    Log.e("AllAppValue>>", getAllAppValue + "");
                                    Log.e("WaitingAppValue>>", getWaitingAppValue + "");
                                    Log.e("ApprovedAppValue>>", getApprovedAppValue + "");
                                    Log.e("NotApprovedAppValue", getNotApprovedAppValue + "");


                                }

                            }

                        } catch (JSONException e) {

                        } catch (ParseException e) {
                            // A date parse failure stops handling at that point, and whatever was
                            // drawn before it stays on screen.
                            e.printStackTrace();
                        }
                    }
                },
                new Response.ErrorListener() {
                    // Network errors are dropped, so the table stays cleared and the charts keep
                    // their previous data.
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

            // Volley calls getParams when it builds the POST body. Hashtable throws
            // NullPointerException on a null value, so every value put here must be non-null.
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> par = new Hashtable<String, String>();
                // Adds office_id according to user group and session scope; some scopes add no
                // office_id at all.
                putOfficeId(par);

                par.put("divisions_id", divId);
                par.put("dis_id", distId);
                par.put("upa_id", upozilaId);
                // The dates were captured as final parameters when the request was built, so
                // clearing the date fields in onClick does not change what is posted.
                par.put("start_date", startValue_date);
                par.put("end_date", endValue_date);
                // graph_option is always sent empty. The chart type is chosen on the device
                // through sp_category_graph.
                par.put("graph_option", "");
                par.put("caseStatus", caseStatusId);

                Log.e("addpar>>>", par + "");

                return par;
            }


        };


        RequestQueue requestQueue = NetworkManager.getRequestQueue(getActivity());
        requestQueue.add(stringRequest);


    }

    /**
     * Loads the unfiltered dashboard with a GET at start-up and fills the table and the bar and
     * line charts. Unlike the filtered load, it does not check success and does not build the
     * case-status chart.
     */
    private void getAdvanceDashboardDataFirst() {

        // Replaces the lists that this response fills. The case-status lists are left to
        // getStatusAdvanceDashboardData.
        advanceSlotTableDataList = new ArrayList<>();
        labelsValueDate = new ArrayList<>();

        xAxisValue = new ArrayList<>();

        allAppList = new ArrayList<>();
        waitingAppList = new ArrayList<>();
        approvedAppList = new ArrayList<>();
        notApprovedAppList = new ArrayList<>();
        listDate = new ArrayList<>();
        listDateSort = new ArrayList<>();


        advanceSlotTableDataList.clear();
        xAxisValue.clear();
        labelsValueDate.clear();
        allAppList.clear();
        waitingAppList.clear();
        approvedAppList.clear();
        notApprovedAppList.clear();
        listDate.clear();
        listDateSort.clear();


        String url = Utility.BASE_URL + Utility.Monitoring_AdvanceDashboardData + CommonTask.getPreferences(getActivity(), CommonContents.USER_ID);
        Log.e("getLandRecordType", "" + url);
        Log.e("distId", "" + distId);

        // Volley sends getParams only as a request body, which a GET does not carry, so no filters
        // are sent and the server sees only the user id in the URL.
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
                            Log.e("AdvanceDashboardData", jsonObj + "");

                            // There is no success check here. A response without a data object
                            // throws JSONException, and nothing is drawn.
                            JSONObject joData = jsonObj.getJSONObject("data");

                            String allAppValue = Utility.optStringNullCheck(joData, "allApp");
                            Log.e("allAppValue", allAppValue + "");

                            if (!allAppValue.equalsIgnoreCase("") && !allAppValue.equalsIgnoreCase("null") && !allAppValue.equalsIgnoreCase("[]")) {

                                JSONObject joAllApp = joData.getJSONObject("allApp");
                                Log.e("joAllApp>>", joAllApp + "");


                                Iterator<String> iterator = joAllApp.keys();
                                while (iterator.hasNext()) {
                                    String key = iterator.next();

                                    JSONObject issueAllApp = joAllApp.getJSONObject(key);
                                    Log.e("issueAllApp>>", issueAllApp + "");

                                    AllApplicationModel allAppModel = new AllApplicationModel();

                                    String countAllApp = Utility.optStringNullCheck(issueAllApp, "count");
                                    String createdAllApp = Utility.optStringNullCheck(issueAllApp, "created");
                                    // Same date handling as the filtered load: "05 Mar 2021"
                                    // becomes the label "Mar 2021" and the sortable "2021-03-05".
                                    String orderValue_date = CommonTask.formateDateFromstring("dd MMM yyyy", "MMM yyyy", createdAllApp);
                                    String change_date = CommonTask.formateDateFromstring("dd MMM yyyy", "yyyy-MM-dd", createdAllApp);

                                    allAppModel.setCount(countAllApp);
                                    allAppModel.setCreated(orderValue_date);

                                    xAxisValue.add(orderValue_date);
                                    allAppList.add(allAppModel);

                                    listDateSort.add(change_date);
                                    listDate.add(dateFormatter.parse(change_date));

                                    // Re-sorted after each insert, so labelsValueDate below comes
                                    // out in calendar order.
                                    Collections.sort(listDate);

                                    Log.e("listData>", listDate.toString() + "");
                                    Log.e("dateForma>", dateFormatter.parse(change_date) + "");
                                    Log.e("change_date", change_date + "");
                                    Log.e("_count", countAllApp + "");
                                    Log.e("createdAllApp", createdAllApp + "");
                                    Log.e("orderValue_date", orderValue_date + "");


                                }

                            } else {
                                Log.e("allAppValue>>", allAppValue + "");
                            }

                            Log.e("allAppList", allAppList.size() + "");
                            Log.e("listDate", listDate.size() + "");
                            Log.e("listDateSort", listDateSort.size() + "");

                            for (int j = 0; j < listDateSort.size(); j++) {
                                String dateSr = listDateSort.get(j);

                                String dateFormatter_date = CommonTask.formateDateFromstring("yyyy-MM-dd", "MMM yyyy", dateSr);

                                Log.e("dateSr>>", dateSr + "");
                                Log.e("dateFormadate>>", dateFormatter_date + "");

                            }


                            String waitingAppValue = Utility.optStringNullCheck(joData, "waitingApp");
                            Log.e("waitingAppValue", waitingAppValue + "");

                            // As in the filtered load, these lists supply counts only. The x-axis
                            // months come from allApp.
                            if (!waitingAppValue.equalsIgnoreCase("") && !waitingAppValue.equalsIgnoreCase("null") && !waitingAppValue.equalsIgnoreCase("[]")) {


                                JSONObject joWaitingApp = joData.getJSONObject("waitingApp");
                                Log.e("joWaitingApp>>", joWaitingApp + "");

                                Iterator<String> iteratorWaitingApp = joWaitingApp.keys();
                                while (iteratorWaitingApp.hasNext()) {
                                    String key = iteratorWaitingApp.next();

                                    JSONObject issueWaitingApp = joWaitingApp.getJSONObject(key);
                                    Log.e("jissueWaitingApp", issueWaitingApp + "");

                                    AllApplicationModel waitingAppModel = new AllApplicationModel();

                                    String countWaitingApp = Utility.optStringNullCheck(issueWaitingApp, "count");
                                    String createdWaitingApp = Utility.optStringNullCheck(issueWaitingApp, "created");

                                    String orderValue_date = CommonTask.formateDateFromstring("dd MMM yyyy", "MMM yyyy", createdWaitingApp);

                                    waitingAppModel.setCount(countWaitingApp);
                                    waitingAppModel.setCreated(orderValue_date);

                                    waitingAppList.add(waitingAppModel);

                                    Log.e("_count", countWaitingApp + "");
                                    Log.e("createdWaitingApp", createdWaitingApp + "");
                                    Log.e("waitingApp_date", orderValue_date + "");

                                }

                            } else {
                                Log.e("waitingAppValue>>", waitingAppValue + "");
                            }

                            Log.e("waitingAppList", waitingAppList.size() + "");

                            String approvedAppValue = Utility.optStringNullCheck(joData, "approvedApp");
                            Log.e("approvedAppValue", approvedAppValue + "");

                            if (!approvedAppValue.equalsIgnoreCase("") && !approvedAppValue.equalsIgnoreCase("null") && !approvedAppValue.equalsIgnoreCase("[]")) {

                                JSONObject joApprovedApp = joData.getJSONObject("approvedApp");
                                Log.e("joApprovedApp>>", joApprovedApp + "");

                                Iterator<String> iteratorApprovedApp = joApprovedApp.keys();
                                while (iteratorApprovedApp.hasNext()) {
                                    String key = iteratorApprovedApp.next();

                                    JSONObject issueApprovedApp = joApprovedApp.getJSONObject(key);
                                    Log.e("issueApprovedApp>>", issueApprovedApp + "");

                                    AllApplicationModel approvedAppModel = new AllApplicationModel();

                                    String countApprovedApp = Utility.optStringNullCheck(issueApprovedApp, "count");
                                    String createdApprovedApp = Utility.optStringNullCheck(issueApprovedApp, "created");

                                    String orderValue_date = CommonTask.formateDateFromstring("dd MMM yyyy", "MMM yyyy", createdApprovedApp);

                                    approvedAppModel.setCount(countApprovedApp);
                                    approvedAppModel.setCreated(orderValue_date);

                                    approvedAppList.add(approvedAppModel);

                                    Log.e("countApprovedApp", countApprovedApp + "");
                                    Log.e("createdApprovedApp", createdApprovedApp + "");
                                    Log.e("orderValue_date", orderValue_date + "");
                                }

                            } else {

                                Log.e("apprAppValue>>", approvedAppValue + "");
                            }


                            Log.e("approvedAppList", approvedAppList.size() + "");


                            String notApprovedAppValue = Utility.optStringNullCheck(joData, "notApprovedApp");
                            Log.e("notApprovedAppValue", notApprovedAppValue + "");


                            if (!notApprovedAppValue.equalsIgnoreCase("") && !notApprovedAppValue.equalsIgnoreCase("null") && !notApprovedAppValue.equalsIgnoreCase("[]")) {


                                JSONObject joNotApprovedApp = joData.getJSONObject("notApprovedApp");
                                Log.e("joNotApprovedApp>>", joNotApprovedApp + "");

                                Iterator<String> iteratorNotApprovedApp = joNotApprovedApp.keys();
                                while (iteratorNotApprovedApp.hasNext()) {
                                    String key = iteratorNotApprovedApp.next();

                                    JSONObject issueNotApprovedApp = joNotApprovedApp.getJSONObject(key);
                                    Log.e("issueNotApprovedApp>>", issueNotApprovedApp + "");

                                    AllApplicationModel notApprovedAppModel = new AllApplicationModel();

                                    String countNotApprovedApp = Utility.optStringNullCheck(issueNotApprovedApp, "count");
                                    String createdNotApprovedApp = Utility.optStringNullCheck(issueNotApprovedApp, "created");

                                    String orderValue_date = CommonTask.formateDateFromstring("dd MMM yyyy", "MMM yyyy", createdNotApprovedApp);

                                    notApprovedAppModel.setCount(countNotApprovedApp);
                                    notApprovedAppModel.setCreated(orderValue_date);

                                    notApprovedAppList.add(notApprovedAppModel);

                                    Log.e("countApprovedApp", countNotApprovedApp + "");
                                    Log.e("createdApprovedApp", createdNotApprovedApp + "");
                                    Log.e("orderValue_date", orderValue_date + "");
                                }

                            } else {

                                Log.e("notAppValue", notApprovedAppValue + "");

                            }

                            Log.e("approvedAppList", notApprovedAppList.size() + "");


                            // Builds the x-axis labels from the sorted dates, one per allApp
                            // entry, with duplicates for entries in the same month.
                            for (Date dateObj : listDate) {
                                System.out.println(dateFormatter.format(dateObj));

                                String dateFormatter_date = CommonTask.formateDateFromstring("yyyy-MM-dd", "MMM yyyy", dateFormatter.format(dateObj));
                                labelsValueDate.add(dateFormatter_date);

                                Log.e("dateFormatter_date>>", dateFormatter_date + "");
                            }


                            // Drawn before the table in this load. It needs only labelsValueDate
                            // and the count lists, which are complete at this point.
                            getBarLineChartView();

                            // getJSONArray is used without the empty-value checks of the filtered
                            // load, so a slotAtableData that is not an array throws and skips the
                            // table and the listener setup.
                            JSONArray slotAtableDataArray = joData.getJSONArray("slotAtableData");

                            Log.e("slotAtableDataArray", slotAtableDataArray + "");

                            for (int i = 0; i < slotAtableDataArray.length(); i++) {
                                JSONObject joSlotAtableData = slotAtableDataArray.getJSONObject(i);

                                Log.e("joSlotAtableData", joSlotAtableData + "");

                                AdvanceSlotTableDataModel aSlotDataModel = new AdvanceSlotTableDataModel();


                                String allApp = CommonTask.decimalFormatCommafy(Utility.optStringNullCheck(joSlotAtableData, "allApp"));
                                String waitingApp = CommonTask.decimalFormatCommafy(Utility.optStringNullCheck(joSlotAtableData, "waitingApp"));
                                String approvedApp = CommonTask.decimalFormatCommafy(Utility.optStringNullCheck(joSlotAtableData, "approvedApp"));
                                String notApprovedApp = CommonTask.decimalFormatCommafy(Utility.optStringNullCheck(joSlotAtableData, "notApprovedApp"));
                                String created = Utility.optStringNullCheck(joSlotAtableData, "created");


                                aSlotDataModel.setAllApp(allApp);
                                aSlotDataModel.setWaitingApp(waitingApp);
                                aSlotDataModel.setApprovedApp(approvedApp);
                                aSlotDataModel.setNotApprovedApp(notApprovedApp);
                                aSlotDataModel.setCreated(created);


                                advanceSlotTableDataList.add(aSlotDataModel);


                            }


                            for (int i = 0; i < advanceSlotTableDataList.size(); i++) {
                                String created_value = advanceSlotTableDataList.get(i).getCreated();
                                String allApp_value = advanceSlotTableDataList.get(i).getAllApp();
                                String waitingApp_value = advanceSlotTableDataList.get(i).getWaitingApp();
                                String approvedApp_value = advanceSlotTableDataList.get(i).getApprovedApp();
                                String notApprovedApp_value = advanceSlotTableDataList.get(i).getNotApprovedApp();

                                // Logs only. The label shown comes from the month replacement that
                                // follows.
                                String create = CommonTask.englisToBanglaConverting(created_value);

                                Log.e("create>>>>", create + "");

                                // Same date label path as the filtered load: the month
                                // abbreviation is swapped for the Bangla name, and then
                                // englisToBanglaConverting is applied to the whole text.
                                String MMM_date = CommonTask.formateDateFromstring("dd MMM yyyy", "MMM", created_value);
                                String bangladate = monthEnglishToBanglaConvert(MMM_date);
                                String final_date_value = patternMatchConvert(created_value, MMM_date, bangladate);
                                String englistToBangladate = CommonTask.englisToBanglaConverting(final_date_value);

                                Log.e("englistToBangladate>>>", englistToBangladate + "<<");
                                Log.e("MMM_date>>>", MMM_date + "<<");
                                Log.e("MMMdate", bangladate + "<<");
                                Log.e("finaldate_value>>", final_date_value + "<<");

                                lin_advance_table_serial_no.addView(serialValue(i + 1, englistToBangladate));
                                lin_advance_table_serial_no.addView(view());

                                lin_advance_table_allApp.addView(textValue(i + 1, CommonTask.englisToBanglaConverting(allApp_value)));
                                lin_advance_table_allApp.addView(view());

                                lin_advance_table_waitingApp.addView(textValue(i + 1, CommonTask.englisToBanglaConverting(waitingApp_value)));
                                lin_advance_table_waitingApp.addView(view());

                                lin_advance_table_approvedApp.addView(textValue(i + 1, CommonTask.englisToBanglaConverting(approvedApp_value)));
                                lin_advance_table_approvedApp.addView(view());

                                lin_advance_table_notApprovedApp.addView(textValue(i + 1, CommonTask.englisToBanglaConverting(notApprovedApp_value)));
                                lin_advance_table_notApprovedApp.addView(view());


                            }


                            // slotBData is read but not parsed here. If it is missing, the
                            // JSONException skips the listener registration below.
                            JSONObject joSlotBData = joData.getJSONObject("slotBData");

                            Log.e("slotBDataArray", joSlotBData + "");


                            // Until a response registers this listener, choosing a chart type has
                            // no effect. Later responses replace it.
                            sp_category_graph.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                @Override
                                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                    OfficeModel item = (OfficeModel) parent.getItemAtPosition(position);
                                    categoryGraphId = item.getId();

                                    if (categoryGraphId.equalsIgnoreCase("0")) {
                                        getBarLineChartView();
                                        chart.setVisibility(View.VISIBLE);
                                        linechart.setVisibility(View.GONE);

                                    } else if (categoryGraphId.equalsIgnoreCase("1")) {

                                        getBarLineChartView();

                                        chart.setVisibility(View.GONE);
                                        linechart.setVisibility(View.VISIBLE);
                                    }

                                    Log.e("categoryGraphId", "" + categoryGraphId);

                                    Toast.makeText(getActivity(), item.getId(), Toast.LENGTH_LONG).show();

                                }

                                @Override
                                public void onNothingSelected(AdapterView<?> parent) {

                                }
                            });

                        } catch (JSONException e) {

                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                    }
                },
                new Response.ErrorListener() {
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

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> par = new Hashtable<String, String>();

                Log.e("addpar>>>", par + "");

                return par;
            }


        };


        RequestQueue requestQueue = NetworkManager.getRequestQueue(getActivity());
        requestQueue.add(stringRequest);


    }

    /**
     * POSTs the filters plus a case status to the dashboard endpoint, and redraws only the
     * case-status line chart from the response's slotBData.
     */
    private void getStatusAdvanceDashboardData(final String caseStatusId) {


        // Replaces the status chart lists before queueing, so the response's parse starts from
        // empty lists.
        districtNameList = new ArrayList<>();
        minCaseStatusListDate = new ArrayList<>();
        maxCaseStatusListDate = new ArrayList<>();
        caseListDate = new ArrayList<>();

        districtNameList.clear();
        // Cleared (here and in getAdvanceDashboardData), so the chart built by this response
        // starts from fresh labels.
        caseStatusLineDate.clear();
        caseListDate.clear();
        maxCaseStatusListDate.clear();
        minCaseStatusListDate.clear();
        // The dates are read from the fields at call time and frozen into final values for
        // getParams. After a submit the fields are empty again.
        String start_date = edt_txt_date_select.getText().toString();
        String end_date = edt_txt_date_select1.getText().toString();

        String startValue_date = CommonTask.formateDateFromstring("dd-MM-yyyy", "yyyy-MM-dd", start_date);
        String endValue_date = CommonTask.formateDateFromstring("dd-MM-yyyy", "yyyy-MM-dd", end_date);

        final String fdate_value = CommonTask.banglaToEnglishConverting(startValue_date);
        final String edate_value = CommonTask.banglaToEnglishConverting(endValue_date);


        // Same endpoint and user id as the filtered dashboard load, and the response is read in
        // the same shape.
        String url = Utility.BASE_URL + Utility.Monitoring_AdvanceDashboardData + CommonTask.getPreferences(getActivity(), CommonContents.USER_ID);
        Log.e("getLandRecordType", "" + url);
        Log.e("distId", "" + distId);

        StringRequest stringRequest = new StringRequest(Request.Method.POST, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        try {
                            JSONObject jsonObj = new JSONObject(response);
                            Log.e("Get_DistrictList", jsonObj + "");

                            String is_success = jsonObj.getString("success");

                            // Handling goes on only when success reads "true" in any casing.
                            // Otherwise the status chart keeps its previous data.
                            if (is_success.equalsIgnoreCase("true")) {


                                JSONObject joData = jsonObj.getJSONObject("data");

                                // Only slotBData is read, so the table and the bar and line charts
                                // stay as they were.
                                JSONObject joSlotBData = joData.getJSONObject("slotBData");

                                Log.e("slotBDataArray>>>", joSlotBData + "");


                                String min_slotBData = Utility.optStringNullCheck(joSlotBData, "min");
                                Log.e("min_slotAtableData>>", min_slotBData + "");

                                if (!min_slotBData.equals("") && !min_slotBData.equals("null") && !min_slotBData.equals(null) && !min_slotBData.equals("[]")) {

                                    JSONArray minSlotBDataArray = joSlotBData.getJSONArray("min");

                                    Log.e("minSlotAtableData>>", minSlotBDataArray + "");
                                    if (minSlotBDataArray != null && minSlotBDataArray.length() > 0) {

                                        for (int i = 0; i < minSlotBDataArray.length(); i++) {
                                            JSONObject joMin = minSlotBDataArray.getJSONObject(i);

                                            Log.e("joMin>>", joMin + "");

                                            CaseStatusAdvanceChartModel caseStatusAdvanceChartModel = new CaseStatusAdvanceChartModel();


                                            String min_count = Utility.optStringNullCheck(joMin, "count");
                                            String min_created = Utility.optStringNullCheck(joMin, "created");

                                            String minValue_date = CommonTask.formateDateFromstring("dd MMM yyyy", "MMM yyyy", min_created);


                                            Log.e("min_count", min_count + "");
                                            Log.e("min_created", min_created + "");
                                            Log.e("minValue_date", minValue_date + "");

                                            caseStatusAdvanceChartModel.setCaseStatusAdvanceChartCount(min_count);
                                            caseStatusAdvanceChartModel.setCaseStatusAdvanceChartCreated(minValue_date);


                                            minCaseStatusListDate.add(caseStatusAdvanceChartModel);
                                            String change_date = CommonTask.formateDateFromstring("dd MMM yyyy", "yyyy-MM-dd", min_created);


                                            // Each min date joins caseListDate, which is re-sorted
                                            // after each insert so the labels come out in calendar
                                            // order.
                                            caseListDate.add(dateFormatter.parse(change_date));
                                            Collections.sort(caseListDate);

                                        }


                                    }
                                } else {
                                    Log.e("<<min_slot>>>", min_slotBData + "");
                                }


                                String max_slotBData = Utility.optStringNullCheck(joSlotBData, "max");
                                Log.e("max_slotAtableData>>", max_slotBData + "");

                                if (!max_slotBData.equals("") && !max_slotBData.equals("null") && !max_slotBData.equals(null) && !max_slotBData.equals("[]")) {


                                    JSONArray maxSlotBDataArray = joSlotBData.getJSONArray("max");
                                    Log.e("maxSlotAtableDataArray", maxSlotBDataArray + "");

                                    if (maxSlotBDataArray != null && maxSlotBDataArray.length() > 0) {


                                        for (int i = 0; i < maxSlotBDataArray.length(); i++) {
                                            JSONObject joMax = maxSlotBDataArray.getJSONObject(i);

                                            Log.e("joMax", joMax + "");

                                            CaseStatusAdvanceChartModel caseStatusAdvanceChartModel = new CaseStatusAdvanceChartModel();


                                            String max_count = Utility.optStringNullCheck(joMax, "count");
                                            String max_created = Utility.optStringNullCheck(joMax, "created");
                                            String max_name = Utility.optStringNullCheck(joMax, "name");

                                            String maxValue_date = CommonTask.formateDateFromstring("dd MMM yyyy", "MMM yyyy", max_created);
                                            String change_date = CommonTask.formateDateFromstring("dd MMM yyyy", "yyyy-MM-dd", max_created);

                                            Log.e("max_count", max_count + "");
                                            Log.e("max_created", max_created + "");
                                            Log.e("maxValue_date", maxValue_date + "");

                                            caseStatusAdvanceChartModel.setCaseStatusAdvanceChartCount(max_count);
                                            caseStatusAdvanceChartModel.setCaseStatusAdvanceChartCreated(maxValue_date);


                                            maxCaseStatusListDate.add(caseStatusAdvanceChartModel);

                                            // district name with all whitespace removed
                                            String districtName = max_name.replaceAll("\\s", "");
                                            Log.e("districtName", districtName + "");

                                            caseListDate.add(dateFormatter.parse(change_date));
                                            Collections.sort(caseListDate);

                                            // Names are collected in max-entry order, and only the
                                            // first one labels the max series.
                                            districtNameList.add(districtName);
                                        }


                                    }
                                } else {
                                    Log.e("<<max_slot>>>", max_slotBData + "");
                                }


                                // Turns the sorted min and max dates into labels. A month with
                                // both a min and a max entry appears twice.
                                for (Date dateObj : caseListDate) {
                                    System.out.println(dateFormatter.format(dateObj));

                                    String dateFormatter_date = CommonTask.formateDateFromstring("yyyy-MM-dd", "MMM yyyy", dateFormatter.format(dateObj));
                                    caseStatusLineDate.add(dateFormatter_date);

                                    Log.e("dateFormat>>", dateFormatter_date + "");
                                }


                                String namesData = Utility.optStringNullCheck(joSlotBData, "names");
                                Log.e("namesData>>", namesData + "");

                                if (!namesData.equals("") && !namesData.equals("null") && !namesData.equals(null) && !namesData.equals("[]")) {


                                    String districtValue = namesData.replaceAll("\"", "").replace("[", "").replace("]", "");

                                    // Same split as in the filtered load: ["A","B"] gives [A, B].
                                    namesList = new ArrayList<String>(Arrays.asList(districtValue.split("[,\\s]")));

                                    Log.e("arrList>>", namesList.size() + "");

                                } else {
                                    Log.e("<<namesData>>>", namesData + "");
                                }

                                // Redraws the status chart with the lists just filled.
                                caseStatusLineChart();
                            }

                        } catch (JSONException e) {

                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                    }
                },
                new Response.ErrorListener() {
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

            // office_id is the one getAdvanceDashboardData posts, so both charts cover one scope.
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                // Carries the same filter ids as the filtered dashboard load, plus the case status
                // passed in.
                Map<String, String> par = new Hashtable<String, String>();

                par.put("divisions_id", divId);
                par.put("dis_id", distId);
                par.put("upa_id", upozilaId);
                putOfficeId(par);
                par.put("start_date", fdate_value);
                par.put("end_date", edate_value);
                par.put("graph_option", "");
                par.put("caseStatus", caseStatusId);

                Log.e("caseStatusParam>>>", par + "");

                return par;
            }


        };


        RequestQueue requestQueue = NetworkManager.getRequestQueue(getActivity());
        requestQueue.add(stringRequest);


    }

    /**
     * Builds both the grouped bar chart and the four-line chart from labelsValueDate and the four
     * count lists. The chart-type listener decides which one is visible.
     */
    private void getBarLineChartView() {

        ArrayList<BarEntry> barGroup1 = new ArrayList<>();
        ArrayList<BarEntry> barGroup2 = new ArrayList<>();
        ArrayList<BarEntry> barGroup3 = new ArrayList<>();
        ArrayList<BarEntry> barGroup4 = new ArrayList<>();

        ArrayList<Entry> lineEntries1 = new ArrayList<>();
        ArrayList<Entry> lineEntries2 = new ArrayList<>();
        ArrayList<Entry> lineEntries3 = new ArrayList<>();
        ArrayList<Entry> lineEntries4 = new ArrayList<>();

        // One x position per label. Every series gets an entry at each index, with 0 where its
        // list has no count for that month. Labels ["Jan 2021","Mar 2021"], allApp counts Jan 3
        // and Mar 7, and waitingApp only Mar 2 give (3,0),(7,1) and (0,0),(2,1).
        for (int i = 0; i < labelsValueDate.size(); i++) {

            String labelsDate = labelsValueDate.get(i);
            Log.e("labelsDate", labelsDate + "");

            Log.e("waitingAppList>>", waitingAppList.size() + "");

            String getAllAppValue = getAllApplicationValue(allAppList, labelsDate);
            String getWaitingAppValue = getAllApplicationValue(waitingAppList, labelsDate);
            String getApprovedAppValue = getAllApplicationValue(approvedAppList, labelsDate);
            String getNotApprovedAppValue = getAllApplicationValue(notApprovedAppList, labelsDate);

            Log.e("getAllAppValue", getAllAppValue + "");
            Log.e("getWaitingAppValue", getWaitingAppValue + "");
            Log.e("getApprovedAppValue", getApprovedAppValue + "");
            Log.e("NotApprovedAppValue", getNotApprovedAppValue + "");

            if (getAllAppValue.equalsIgnoreCase("")) {

                // In the charting API used here, Entry and BarEntry take the value first and the x
                // index second.
                BarEntry v1e1 = new BarEntry(0, i);
                barGroup1.add(v1e1);

                Entry xValue = new Entry(0, i);
                lineEntries1.add(xValue);
            } else {
                // Float.parseFloat needs plain numeric text. The counts in these lists are stored
                // as received, not commafied.
                BarEntry v1e1 = new BarEntry(Float.parseFloat(getAllAppValue), i);
                barGroup1.add(v1e1);

                Entry xValue = new Entry(Float.parseFloat(getAllAppValue), i);
                lineEntries1.add(xValue);
            }

            if (getWaitingAppValue.equalsIgnoreCase("")) {

                BarEntry v1e2 = new BarEntry(0, i);
                barGroup2.add(v1e2);

                Entry xValue2 = new Entry(0, i);
                lineEntries2.add(xValue2);

            } else {

                BarEntry v1e2 = new BarEntry(Float.parseFloat(getWaitingAppValue), i);
                barGroup2.add(v1e2);

                Entry xValue2 = new Entry(Float.parseFloat(getWaitingAppValue), i);
                lineEntries2.add(xValue2);


            }

            if (getApprovedAppValue.equalsIgnoreCase("")) {

                BarEntry v1e3 = new BarEntry(0, i);
                barGroup3.add(v1e3);

                Entry xValue3 = new Entry(0, i);
                lineEntries3.add(xValue3);

            } else {

                BarEntry v1e3 = new BarEntry(Float.parseFloat(getApprovedAppValue), i);
                barGroup3.add(v1e3);

                Entry xValue3 = new Entry(Float.parseFloat(getApprovedAppValue), i);
                lineEntries3.add(xValue3);


            }

            if (getNotApprovedAppValue.equalsIgnoreCase("")) {

                BarEntry v1e4 = new BarEntry(0, i);
                barGroup4.add(v1e4);

                Entry xValue4 = new Entry(0, i);
                lineEntries4.add(xValue4);


            } else {

                BarEntry v1e4 = new BarEntry(Float.parseFloat(getNotApprovedAppValue), i);
                barGroup4.add(v1e4);

                Entry xValue4 = new Entry(Float.parseFloat(getNotApprovedAppValue), i);
                lineEntries4.add(xValue4);


            }


        }


        // Legend labels and colours are fixed per status, and the line sets below use the same
        // pairings so that both charts read alike.
        BarDataSet barDataSet1 = new BarDataSet(barGroup1, "প্রাপ্ত আবেদন");
        barDataSet1.setColor(Color.rgb(47, 126, 216));
        barDataSet1.setDrawValues(false);


        BarDataSet barDataSet2 = new BarDataSet(barGroup2, "অপেক্ষমান আবেদন");
        barDataSet2.setColor(Color.rgb(13, 35, 58));
        barDataSet2.setDrawValues(false);


        BarDataSet barDataSet3 = new BarDataSet(barGroup3, "মঞ্জুর আবেদন");
        barDataSet3.setColor(Color.rgb(0, 155, 0));
        barDataSet3.setDrawValues(false);

        BarDataSet barDataSet4 = new BarDataSet(barGroup4, "নামঞ্জুর মামলা");
        barDataSet4.setColor(Color.RED);
        barDataSet4.setDrawValues(false);


        ArrayList<BarDataSet> dataSets = new ArrayList<>();
        dataSets.add(barDataSet1);
        dataSets.add(barDataSet2);
        dataSets.add(barDataSet3);
        dataSets.add(barDataSet4);


        // BarData groups the four sets side by side at each label index, and labelsValueDate
        // supplies the x-axis text.
        BarData data = new BarData(labelsValueDate, dataSets);
        chart.setData(data);

        chart.setDescription("");
        // Animates both axes over 2000 ms, and invalidate asks the chart to redraw with the new
        // data.
        chart.animateXY(2000, 2000);
        chart.invalidate();

        XAxis xAxisx = chart.getXAxis();
        xAxisx.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxisx.setDrawGridLines(false);

        // LINE CHART

        LineDataSet dataset = new LineDataSet(lineEntries1, "প্রাপ্ত আবেদন");
        dataset.setColor(Color.rgb(47, 126, 216));
        // Cubic drawing smooths each line between points. Values stay hidden, and the marker view
        // shows them on touch.
        dataset.setDrawCubic(true);
        dataset.setDrawValues(false);

        LineDataSet dataset2 = new LineDataSet(lineEntries2, "অপেক্ষমান আবেদন");
        dataset2.setColor(Color.rgb(13, 35, 58));
        dataset2.setDrawCubic(true);
        dataset2.setDrawValues(false);


        LineDataSet dataset3 = new LineDataSet(lineEntries3, "মঞ্জুর আবেদন");
        dataset3.setColor(Color.rgb(0, 155, 0));
        dataset3.setDrawCubic(true);
        dataset3.setDrawValues(false);

        LineDataSet dataset4 = new LineDataSet(lineEntries4, "নামঞ্জুর মামলা");
        dataset4.setColor(Color.RED);
        dataset4.setDrawCubic(true);
        dataset4.setDrawValues(false);

        //fill the Line dataset to lineDataset
        ArrayList<LineDataSet> lineDataSet = new ArrayList<>();
        lineDataSet.add(dataset);
        lineDataSet.add(dataset2);
        lineDataSet.add(dataset3);
        lineDataSet.add(dataset4);

        //Initialize Line Data Wrapper class shall be passed to the chart
        LineData lineData = new LineData(labelsValueDate, lineDataSet);
        // Both charts share labelsValueDate as their x-axis labels, so the bar and line views line
        // up month for month.
        linechart.setData(lineData);
        linechart.animateY(5000);

        XAxis linexAxisx = linechart.getXAxis();
        linexAxisx.setPosition(XAxis.XAxisPosition.BOTTOM);
        linexAxisx.setDrawGridLines(false);

        // The shared marker view is attached to both charts after their data is set.
        chart.setMarkerView(mv);
        linechart.setMarkerView(mv);

    }

    /**
     * Draws the case-status chart. The green max series is labelled with the first max district
     * name. One orange set per name in namesList reuses the same min entries.
     */
    private void caseStatusLineChart() {
        // Built fresh on each call, so sets from an earlier draw never carry over.
        ArrayList<LineDataSet> lineDataSet = new ArrayList<>();
        lineDataSet.clear();

        ArrayList<Entry> lineEntries1 = new ArrayList<>();
        ArrayList<Entry> lineEntries2 = new ArrayList<>();
        ArrayList<Entry> lineEntries3 = new ArrayList<>();


        // One entry per label in each series. A label with no match gets value 0 at i.
        for (int i = 0; i < caseStatusLineDate.size(); i++) {
            String labelsDate = caseStatusLineDate.get(i);

            // Each label is looked up in both lists and the first match wins. A label repeated
            // because min and max share a month therefore gets the same value at both positions.
            String getMaxValueValue = getStatusMaxMinValue(maxCaseStatusListDate, labelsDate);
            String getMinValueValue = getStatusMaxMinValue(minCaseStatusListDate, labelsDate);

            Log.e("labelsDate", labelsDate + "");
            Log.e("getMaxValueValue>>", getMaxValueValue + "");
            Log.e("getMinValueValue>>", getMinValueValue + "");

            // Labels ["Jan 2021","Mar 2021"], max Mar 2021 = 9 and min Jan 2021 = 4 give max
            // entries (0,0),(9,1) and min entries (4,0),(0,1).
            if (getMaxValueValue.equalsIgnoreCase("")) {
                Entry maxValue = new Entry(0, i);
                lineEntries2.add(maxValue);

            } else {
                Entry maxValue = new Entry(Float.parseFloat(getMaxValueValue), i);
                lineEntries2.add(maxValue);

            }

            if (getMinValueValue.equalsIgnoreCase("")) {
                Entry minValue = new Entry(0, i);
                lineEntries1.add(minValue);

            } else {
                Entry minValue = new Entry(Float.parseFloat(getMinValueValue), i);
                lineEntries1.add(minValue);

            }

        }

        LineData lineData = null;

        String firstDistrictName = "";
        // firstDistrictName stays "" when districtNameList is empty.
        for (int index = 0; index < districtNameList.size(); index++) {
            // Only index 0 is read, so this sets the first name once when the list has entries.
            if (index == 0) {
                firstDistrictName = districtNameList.get(0);
                Log.e("fvaluet", firstDistrictName + "");
            }
        }

        LineDataSet dataset = new LineDataSet(lineEntries2, firstDistrictName);
        dataset.setColor(Color.rgb(0, 155, 0));
        dataset.setDrawValues(false);
        lineDataSet.add(dataset);
        // lineData is rebuilt after each set added below, so the last build holds the max set and
        // every name set.
        lineData = new LineData(caseStatusLineDate, lineDataSet);

        // namesList stays null until a response carried district names
        for (int i = 0; namesList != null && i < namesList.size(); i++) {

            String district_Name = namesList.get(i).toString();

            // district name with all whitespace removed
            String distName = district_Name.replaceAll("\\s", "");

            // set2 is built but not added; only the set from createDistrictNameSet is charted.
            LineDataSet set2 = new LineDataSet(lineEntries1, distName);
            // Each name set points at lineEntries1, so all name lines trace the same min values.
            // With namesList [A, B], sets A and B both hold (4,0),(0,1).
            LineDataSet lData = createDistrictNameSet(lineEntries1, distName);
            lineDataSet.add(lData);

            System.out.println("captionName-->" + namesList.get(i));
            Log.e("distName>>>", distName + "");
            Log.e("lineDataSet>>>", lineDataSet.size() + "");

            lineData = new LineData(caseStatusLineDate, lineDataSet);

        }

        Log.e("lineDataSet", lineDataSet.size() + "");

        // With namesList null or empty, lineData holds the max series alone.
        line_chart_case_status_filter.setData(lineData);
        // Animates the y values over 5000 ms, and the description text is set empty.
        line_chart_case_status_filter.animateY(5000);
        line_chart_case_status_filter.setDescription("");

        XAxis linexAxisx = line_chart_case_status_filter.getXAxis();
        linexAxisx.setPosition(XAxis.XAxisPosition.BOTTOM);
        linexAxisx.setDrawGridLines(false);
        // Shares mv with the other two charts.
        line_chart_case_status_filter.setMarkerView(mv);

    }

    /**
     * The office that the filtered load and the status query post: the AC office for ac_land users
     * and at upazila scope, none at district scope, else the sp_office_monitoring choice.
     */
    private void putOfficeId(Map<String, String> par) {
        // Reads the user group on every call, so a changed preference applies to the next request.
        String user_user_type_id = CommonTask.getPreferences(getActivity(), CommonContents.USER_GROUP_ID);

        // ac_land users always post the AC office chosen in sp_ac_office, which is "" until one is
        // picked. Users outside ac_land, superman and UNO_MONITOR post no office_id.
        if (user_user_type_id.equalsIgnoreCase(CommonContents.ac_land)) {
            par.put("office_id", ac_office_Id);

        } else if (user_user_type_id.equalsIgnoreCase(CommonContents.superman) || user_user_type_id.equalsIgnoreCase(CommonContents.UNO_MONITOR)) {

            String session_div_id = CommonTask.getPreferences(getActivity(), CommonContents.DIV_ID);
            String session_district_id = CommonTask.getPreferences(getActivity(), CommonContents.DISTRICT_ID);
            String session_upozila_id = CommonTask.getPreferences(getActivity(), CommonContents.UPAZILA_ID);


            // Same precedence as in initUI: the scoped branch runs when either session id is
            // usable. Inside it, only upazila scope adds office_id, and district scope leaves the
            // key out.
            if (!session_district_id.equalsIgnoreCase("") && !session_district_id.equalsIgnoreCase("null") && !session_district_id.equalsIgnoreCase(null)
                    || !session_upozila_id.equalsIgnoreCase("") && !session_upozila_id.equalsIgnoreCase("null") && !session_upozila_id.equalsIgnoreCase(null)) {

                if (session_district_id != null && session_district_id.length() > 0 && session_upozila_id != null && session_upozila_id.length() > 0 && !session_upozila_id.equalsIgnoreCase("null")) {
                    par.put("office_id", ac_office_Id);
                }
            } else {

                par.put("office_id", officeId);
            }


        }
    }

    /**
     * GETs the case statuses for the user id appended to the URL and installs them in
     * sp_case_status. Its listener then posts the status query for each selection.
     */
    private void getStatusLists() {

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

                        // Rebuilt per response with no header item, so position 0 is the first
                        // labelled status.
                        caseStatusList = new ArrayList<>();
                        try {
                            JSONObject jsonObj = new JSONObject(response);
                            Log.e("jsonObj", jsonObj + "");

                            // Getting JSON Array node
                            JSONArray case_status_dataArray = jsonObj.getJSONArray("case_status_data");

                            Log.e("case_status_dataArray", case_status_dataArray + "");

                            for (int i = 0; i < case_status_dataArray.length(); i++) {

                                JSONObject jo = case_status_dataArray.getJSONObject(i);
                                Log.e("<<<jocaseModel", "" + jo);

                                CaseStatusModel caseModel = new CaseStatusModel();

                                caseModel.setId(Utility.optStringNullCheck(jo, "id"));
                                Log.e("getId", "" + Utility.optStringNullCheck(jo, "id"));

                                String text_level = Utility.optStringNullCheck(jo, "text_label");
                                Log.e("<<<text_level", "" + text_level);

                                // Statuses whose text_label is "" or the text "null" are left out,
                                // so spinner positions can differ from positions in the response
                                // array.
                                if (!text_level.equalsIgnoreCase("") && !text_level.equalsIgnoreCase("null")) {
                                    caseModel.setText_label(text_level);
                                    caseStatusList.add(caseModel);
                                }


                            }

                            spCaseStatusAdapter = new CommonSpinnerAdapter<>(getActivity(), CommonSpinnerAdapter.ADAPTER_TYPE.CASE_STATUS);
                            sp_case_status.setAdapter(spCaseStatusAdapter);
                            spCaseStatusAdapter.setData(caseStatusList);
                            // The listener from initSpinnerAction receives selections from this
                            // adapter and passes the chosen id to getStatusAdvanceDashboardData.
                            sp_case_status.setSelection(0);

                            Log.e("caseStatusList", caseStatusList.size() + "<<<");


                        } catch (final JSONException e) {

                        }
                    }
                },
                new Response.ErrorListener() {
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
     * Makes a left-aligned gray cell for the date column. Width fills the column and height is 35,
     * in pixels, since LayoutParams sizes are in pixels.
     */
    private TextView serialValue(int id, String cellText) {

        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 35);
        lp.setMargins(5, 5, 5, 5);
        TextView cell = new TextView(getActivity());
        // id is the 1-based row number. The same ids recur in every column, so they do not pick
        // out a single cell.
        cell.setId(id);
        cell.setTextColor(Color.GRAY);
        cell.setLayoutParams(lp);
        cell.setGravity(Gravity.LEFT);
        cell.setHintTextColor(getResources().getColor(R.color.grey_400));
        cell.setText(cellText);

        return cell;
    }

    /**
     * Same cell as serialValue but centred, for the four count columns.
     */
    private TextView textValue(int id, String cellText) {

        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 35);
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
     * Returns a 1-pixel dark gray horizontal divider placed after each cell. TableRow.LayoutParams
     * extends LinearLayout.LayoutParams, so the column LinearLayouts accept it.
     */
    private View view() {

        View divider = new View(getActivity());
        divider.setLayoutParams(new TableRow.LayoutParams(
                TableRow.LayoutParams.MATCH_PARENT, 1));
        divider.setBackgroundColor(Color.rgb(50, 50, 50));

        return divider;
    }

    /**
     * Returns the count of the first model whose created text equals labelsDate, or "" when labelsDate is empty,
     * the list is empty, or nothing matches. For example, with created "Mar 2021" twice, the first
     * one's count is returned.
     */
    public static String getAllApplicationValue(ArrayList<AllApplicationModel> list, String labelsDate) {

        String count_value = "";


        if (labelsDate.equals("") || list.equals(null) || list.size() == 0 || !(list != null || list.size() > 0)) {

            return count_value;
        }

        for (int j = 0; j < list.size(); j++) {


            // The match between the "MMM yyyy" label and the stored created text is exact and
            // case-sensitive.
            if (labelsDate.equals(list.get(j).getCreated())) {
                count_value = list.get(j).getCount();

                Log.e("AgotoAppDirect", "" + count_value);

                return count_value;
            }
        }

        return count_value;
    }

    /**
     * Returns the count of the first chart model whose created label equals create, or "" when
     * create is empty, the list is empty or nothing matches; caseStatusLineChart draws "" as 0.
     * For example, max models [Mar 2021: 9] give "9" for "Mar 2021" and "" for "Jan 2021".
     */
    public static String getStatusMaxMinValue(ArrayList<CaseStatusAdvanceChartModel> list, String create) {

        String count_value = "";


        if (create.equals("") || list.equals(null) || list.size() == 0 || !(list != null || list.size() > 0)) {

            return count_value;
        }

        for (int j = 0; j < list.size(); j++) {


            // First match wins, so a repeated label gets the same count at every position where it
            // appears.
            if (create.equals(list.get(j).getCaseStatusAdvanceChartCreated())) {
                count_value = list.get(j).getCaseStatusAdvanceChartCount();

                Log.e("AgotoAppDirect", "" + count_value);

                return count_value;
            }
        }

        return count_value;
    }


    private void getLineCharts() {


        ArrayList<Entry> entries = new ArrayList<>();
        entries.add(new Entry(4f, 0));
        entries.add(new Entry(8f, 1));
        entries.add(new Entry(6f, 2));
        entries.add(new Entry(2f, 3));
        entries.add(new Entry(18f, 4));
        entries.add(new Entry(9f, 5));

        ArrayList<Entry> bargroup2 = new ArrayList<>();
        bargroup2.add(new Entry(0f, 0));
        bargroup2.add(new Entry(10f, 1));
        bargroup2.add(new Entry(5f, 2));
        bargroup2.add(new Entry(25f, 3));
        bargroup2.add(new Entry(4f, 4));
        bargroup2.add(new Entry(17f, 5));

        ArrayList<Entry> bargroup3 = new ArrayList<>();
        bargroup3.add(new Entry(2f, 0));
        bargroup3.add(new Entry(8f, 1));
        bargroup3.add(new Entry(7f, 2));
        bargroup3.add(new Entry(15f, 3));
        bargroup3.add(new Entry(8f, 4));
        bargroup3.add(new Entry(7f, 5));

        ArrayList<Entry> bargroup4 = new ArrayList<>();
        bargroup4.add(new Entry(12f, 0));
        bargroup4.add(new Entry(10f, 1));
        bargroup4.add(new Entry(5f, 2));
        bargroup4.add(new Entry(5f, 3));
        bargroup4.add(new Entry(8f, 4));
        bargroup4.add(new Entry(9f, 5));

        LineDataSet dataset = new LineDataSet(entries, "প্রাপ্ত আবেদন");
        dataset.setColor(Color.rgb(47, 126, 216));
        dataset.setDrawCubic(true);
        dataset.setDrawValues(false);

        LineDataSet dataset2 = new LineDataSet(bargroup2, "মঞ্জুর আবেদন");
        dataset2.setColor(Color.rgb(13, 35, 58));
        dataset2.setDrawCubic(true);
        dataset2.setDrawValues(false);

        LineDataSet dataset3 = new LineDataSet(bargroup3, "অপেক্ষমান আবেদন");
        dataset3.setColor(Color.rgb(0, 155, 0));
        dataset3.setDrawCubic(true);
        dataset3.setDrawValues(false);

        LineDataSet dataset4 = new LineDataSet(bargroup4, "নামঞ্জুর মামলা");
        dataset4.setColor(Color.rgb(155, 0, 0));
        dataset4.setDrawCubic(true);
        dataset4.setDrawValues(false);

        //fill the Line dataset to lineDataset
        ArrayList<LineDataSet> lineDataSet = new ArrayList<>();
        lineDataSet.add(dataset);
        lineDataSet.add(dataset2);
        lineDataSet.add(dataset3);
        lineDataSet.add(dataset4);


        ArrayList<String> labels = new ArrayList<String>();
        labels.add("Jan");
        labels.add("Feb");
        labels.add("Mar");
        labels.add("Apr");
        labels.add("May");
        labels.add("Jun");
        labels.add("July");
        labels.add("Aus");
        labels.add("Sep");
        labels.add("Oct");
        labels.add("Nov");
        labels.add("Dec");

        //Initialize Line Data Wrapper class shall be passed to the chart
        LineData data = new LineData(labels, lineDataSet);
        linechart.setData(data);
        linechart.animateY(5000);

        XAxis xAxisx = linechart.getXAxis();
        xAxisx.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxisx.setDrawGridLines(false);
    }

    private void getColumnCharts() {

        ArrayList<BarEntry> bargroup1 = new ArrayList<>();
        bargroup1.add(new BarEntry(8f, 0));
        bargroup1.add(new BarEntry(2f, 1));
        bargroup1.add(new BarEntry(5f, 2));
        bargroup1.add(new BarEntry(20f, 3));
        bargroup1.add(new BarEntry(15f, 4));
        bargroup1.add(new BarEntry(19f, 5));

        ArrayList<BarEntry> bargroup2 = new ArrayList<>();
        bargroup2.add(new BarEntry(0f, 0));
        bargroup2.add(new BarEntry(10f, 1));
        bargroup2.add(new BarEntry(5f, 2));
        bargroup2.add(new BarEntry(25f, 3));
        bargroup2.add(new BarEntry(4f, 4));
        bargroup2.add(new BarEntry(17f, 5));

        ArrayList<BarEntry> bargroup3 = new ArrayList<>();
        bargroup3.add(new BarEntry(6f, 0));
        bargroup3.add(new BarEntry(10f, 1));
        bargroup3.add(new BarEntry(5f, 2));
        bargroup3.add(new BarEntry(25f, 3));
        bargroup3.add(new BarEntry(4f, 4));
        bargroup3.add(new BarEntry(17f, 5));


        BarDataSet barDataSet1 = new BarDataSet(bargroup1, "প্রাপ্ত আবেদন");
        barDataSet1.setColor(Color.rgb(47, 126, 216));
        barDataSet1.setDrawValues(false);


        BarDataSet barDataSet2 = new BarDataSet(bargroup2, "মঞ্জুর আবেদন");
        barDataSet2.setColor(Color.rgb(13, 35, 58));
        barDataSet2.setDrawValues(false);


        BarDataSet barDataSet3 = new BarDataSet(bargroup3, "অপেক্ষমান আবেদন");
        barDataSet3.setColor(Color.rgb(0, 155, 0));
        barDataSet3.setDrawValues(false);

        BarDataSet barDataSet4 = new BarDataSet(bargroup3, "নামঞ্জুর মামলা");
        barDataSet4.setColor(Color.rgb(155, 0, 0));
        barDataSet4.setDrawValues(false);


        ArrayList<String> labels = new ArrayList<String>();
        labels.add("Jan");
        labels.add("Feb");
        labels.add("Mar");
        labels.add("Apr");
        labels.add("May");
        labels.add("Jun");
        labels.add("July");
        labels.add("Aus");
        labels.add("Sep");
        labels.add("Oct");
        labels.add("Nov");
        labels.add("Dec");

        ArrayList<BarDataSet> dataSets = new ArrayList<>();
        dataSets.add(barDataSet1);
        dataSets.add(barDataSet2);
        dataSets.add(barDataSet3);
        dataSets.add(barDataSet4);


        BarData data = new BarData(labels, dataSets);
        chart.setData(data);

        chart.setDescription("");
        chart.animateXY(2000, 2000);
        chart.invalidate();

        XAxis xAxisx = chart.getXAxis();
        xAxisx.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxisx.setDrawGridLines(false);
    }

    /**
     * Wraps the given entries in an orange line set with the given label and point values hidden.
     * caseStatusLineChart builds one per district name over the same min entries.
     */
    protected LineDataSet createDistrictNameSet(List<Entry> values, String label) {

        LineDataSet set1 = new LineDataSet(values, label);
        set1.setColor(Color.parseColor("#F57C00"));
        set1.setDrawValues(false);

        return set1;
    }

    /**
     * Maps an English month abbreviation, as produced by the "MMM" date format, to a Bangla month
     * name. Text it does not recognise gives "".
     */
    public static String monthEnglishToBanglaConvert(String MMM_date) {
        String banglaMonth = "";
        // Jan is matched with contains, so any text holding "Jan" maps to it. The other months
        // need the whole text to equal the abbreviation, ignoring case.
        if (MMM_date.contains("Jan")) {
            banglaMonth = "\u099c\u09be\u09a8\u09c1\u09df\u09be\u09b0\u09c0";
        } else if (MMM_date.equalsIgnoreCase("Feb")) {
            banglaMonth = "\u09ab\u09c7\u09ac\u09cd\u09b0\u09c1\u09df\u09be\u09b0\u09c0";
        } else if (MMM_date.equalsIgnoreCase("Mar")) {
            banglaMonth = "মার্চ";
        } else if (MMM_date.equalsIgnoreCase("Apr")) {
            banglaMonth = "এপ্রিল";
        } else if (MMM_date.equalsIgnoreCase("May")) {
            banglaMonth = "মে";
        } else if (MMM_date.equalsIgnoreCase("Jun")) {
            banglaMonth = "জুন";
        } else if (MMM_date.equalsIgnoreCase("Jul")) {
            // banglaMonth is "" at this point, so += gives the same result as =.
            banglaMonth += "জুলাই";
        } else if (MMM_date.equalsIgnoreCase("Aug")) {
            banglaMonth = "অগাস্ট";
        } else if (MMM_date.equalsIgnoreCase("Sep")) {
            banglaMonth = "সেপ্টেম্বর";
        } else if (MMM_date.equalsIgnoreCase("Oct")) {
            banglaMonth = "অক্টোবর";
        } else if (MMM_date.equalsIgnoreCase("Nov")) {
            banglaMonth = "নভেম্বর";
        } else if (MMM_date.equalsIgnoreCase("Dec")) {
            banglaMonth = "ডিসেম্বর";
        } else {
            // Any unrecognised text gives "", which patternMatchConvert then uses as the
            // replacement.
            banglaMonth = "";
        }
        return banglaMonth;
    }

    /**
     * Replaces every occurrence of MMM_date in created_value with replacement. For example, ("05 Mar
     * 2021", "Mar", X) gives "05 X 2021". An empty MMM_date with an empty replacement returns the input
     * unchanged.
     */
    public static String patternMatchConvert(String created_value, String MMM_date, String replacement) {

        // MMM_date is compiled as a regular expression. Three-letter month abbreviations contain
        // no metacharacters, so it matches them literally.
        Pattern p = Pattern.compile(MMM_date);
        // create a matcher with an input string
        Matcher m = p.matcher(created_value);
        // Each find continues after the previous match, and appendReplacement copies the text
        // between matches plus the replacement into sb.
        boolean result = m.find();
        StringBuffer sb = new StringBuffer();
        while (result) {
            // appendReplacement gives '$' and '\' a special meaning in replacement. The month names from
            // monthEnglishToBanglaConvert contain neither.
            m.appendReplacement(sb, replacement);
            result = m.find();
        }
        // appendTail copies the text after the last match, or the whole input when nothing
        // matched.
        m.appendTail(sb);

        return sb.toString();
    }


}
