/*
 * Builds a monitoring dashboard with three rows of counters (today, last month and all in) and a
 * twelve-month bar chart. Every value comes from an authenticated Volley request, and its JSON
 * answer is written straight into the views. In getAllMethod, the stored user group and session
 * division, district and upazila ids decide which heading and filter controls show and which first
 * counter request goes out. The spinner listeners chain the location lookups from division to
 * district to upazila to office, and keep the chosen ids in fields that the two submit buttons
 * later pass to getMonitoringUpdated. The chart request fills four per-status lists and a list of
 * month labels, and getBarLineChartView turns them into one bar per month and status. All requests
 * are asynchronous, so the fields and views each answer writes may be overwritten by another
 * answer in whatever order the answers arrive.
 */
package com.ixtevan.emutation.fragment.monitoring_frag;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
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
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.ixtevan.emutation.R;
import com.ixtevan.emutation.adapter.CommonSpinnerAdapter;
import com.ixtevan.emutation.adapter.NewSpinnerAdapter;
import com.ixtevan.emutation.chartview.CustomMarkerView;
import com.ixtevan.emutation.model.dashboard.OfficeModel;
import com.ixtevan.emutation.sharepreference.CommonContents;
import com.ixtevan.emutation.sharepreference.CommonTask;
import com.ixtevan.emutation.sharepreference.TinyDB;
import com.ixtevan.emutation.user_monitoring.model.AllApplicationModel;
import com.ixtevan.emutation.utils.Utility;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves as the click listener for both submit buttons and as the item-selected listener for
 * sp_office only. The four location spinners get their own anonymous listeners in
 * initSpinnerAction, so this class's onItemSelected never sees their events.
 */
public class MonitoringFragment extends Fragment implements View.OnClickListener, AdapterView.OnItemSelectedListener {

    /**
     * Created in onCreateView before initUI runs. allGetValue reads the cached division list from
     * it, and getAllDistrict writes the district list into it.
     */
    TinyDB tinydb;
    private TextView txt_monitoring_last_month, txt_monitoring_average_mamla_year;
    private Spinner sp_division_monitoring, sp_district_monitoring, sp_upozila_monitoring, sp_office_monitoring;
    private RelativeLayout rel_post_submit;
    private ArrayAdapter localArrayAdapter;
    private LinearLayout lin_lay_monitoring_filtering_view, lin_lay_sp_dc_office, lin_lay_sp_district_visible;
    private Button btn_post_submit, btn_monitoring_filter_submit;
    private EditText edt_guardian_profile_lname;
    private Spinner sp_office;
    /**
     * divisionList is created once and refilled from TinyDB by allGetValue. The other three are
     * replaced by a new list on every request and every answer. Row 0 of each is a placeholder:
     * its id is "0" for districts and upazilas and "" for offices.
     */
    private ArrayList<OfficeModel> divisionList = new ArrayList<>(), districtList, upozillaList, officeList;
    private CommonSpinnerAdapter spdivisionAdapter, spdistrictAdapter, spUpozilaAdapter, spOfficeAdapter;
    private TextView txt_monitoring_title;
    /**
     * Adapter of sp_office, built in getOfficeInfo just before sp_office receives it. The
     * fragment's onItemSelected reads ac_officeId from it by position, so it must describe the
     * same rows sp_office shows.
     */
    private NewSpinnerAdapter spinnerAdapter;
    private Context context;

    //today's
    private TextView txt_todays_application_total, txt_todays_application_direct, txt_todays_application, txt_todays_proposal_pend_total,
            txt_todays_proposal_pend, txt_todays_protibedon_pend, txt_todays_sunani_pend, txt_todays_khotian_pend,
            txt_todays_case_totals, txt_todays_appaccept_pend, txt_todays_appnotaccpt_pend;

    //last month values area
    private TextView txt_lastmonth_application_total, txt_lastmonth_application_direct, txt_lastmonth_application, txt_lastmonth_proposal_pend_total,
            txt_lastmonth_proposal_pend, txt_lastmonth_protibedon_pend, txt_lastmonth_sunani_pend, txt_lastmonth_khotian_pend,
            txt_lastmonth_case_totals, txt_lastmonth_appaccept_pend, txt_lastmonth_appnotaccpt_pend;

    //all in area value
    private TextView txt_allin_application_total, txt_allin_application_direct, txt_allin_application, txt_allin_proposal_pend_total,
            txt_allin_proposal_pend, txt_allin_protibedon_pend, txt_allin_sunani_pend, txt_allin_khotian_pend,
            txt_allin_case_totals, txt_allin_appaccept_pend, txt_allin_appnotaccpt_pend;

    /**
     * These hold the current filter choices. divId, distId, upozilaId and officeId are set by the
     * four location spinner listeners and read by the filter button. ac_officeId is set from
     * sp_office and read by the post button. Each starts as "", so a request sent before any
     * selection carries empty segments in its URL.
     */
    private String divId = "", distId = "", upozilaId = "", officeId = "", ac_officeId = "";


    View rootView;
    /**
     * Bar chart bound in onCreateView and filled only by getBarLineChartView, after the chart data
     * answer has been parsed.
     */
    BarChart chart;

    /**
     * BARENTRY, BarEntryLabels and BARENTRY1 are the lists the AddValues methods append to.
     * getBarLineChartView builds its own local entry lists instead of using these.
     */
    ArrayList<BarEntry> BARENTRY;
    ArrayList<String> BarEntryLabels;
    ArrayList<BarEntry> BARENTRY1;
    BarDataSet Bardataset;
    BarDataSet Bardataset1;
    BarData BARDATA;
    ArrayList<BarDataSet> barDataSets;
    /**
     * labels holds the twelve month abbreviations set in onCreateView. It is both the chart's
     * x-axis text and the key each bar is matched by. labelsValueDate holds the month-year text of
     * each current-year allApp entry, built in date order.
     */
    ArrayList<String> labels, labelsValueDate;
    /**
     * Turns the yyyy-MM-dd text made from each chart entry into a Date so the date lists can be
     * sorted, and turns those dates back into text when the month labels are built.
     */
    SimpleDateFormat dateFormatter = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Each list holds one model per entry under the matching chart answer key. An entry outside
     * year is still added, but with neither count nor created set. The lists are replaced each
     * time getPichartMonitoringDeshboardData is called.
     */
    ArrayList<AllApplicationModel> allAppList, allAppList2, waitingAppList, approvedAppList, notApprovedAppList;
    private boolean isFragmentLoaded = false;

    /**
     * listDate collects the date of every allApp entry. listDateValue collects only the dates
     * whose year equals year, and only listDateValue feeds the month labels.
     */
    List<Date> listDate, listDateValue;
    List<String> officeArray;

    /**
     * Year of the month before now, set in initUI. In January this is the previous calendar year,
     * so the chart then keeps that year's entries.
     */
    int year;

    /**
     * Order matters here: labels is filled first, and initUI binds every view and sends the first
     * counter and office requests before the district and chart requests go out. All answers come
     * back later and write into views that already exist by then.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.namjari_monitoring_info_screen, container, false);
        chart = (BarChart) rootView.findViewById(R.id.chart);
        // Must exist before initUI, because allGetValue reads the division cache from it.
        tinydb = new TinyDB(getActivity());
        // x-axis labels
        labels = new ArrayList<String>();
        // Index i of this list is the x position of month group i. getBarLineChartView compares
        // each label with month text formatted from the data, so the two must be exactly equal,
        // e.g. "Mar" matching a created value of Mar plus the year.
        labels.add("Jan");
        labels.add("Feb");
        labels.add("Mar");
        labels.add("Apr");
        labels.add("May");
        labels.add("Jun");
        labels.add("Jul");
        labels.add("Aug");
        labels.add("Sep");
        labels.add("Oct");
        labels.add("Nov");
        labels.add("Dec");
        // Besides binding views, initUI sends the mode-dependent counter request and an office
        // lookup through getAllMethod, fills the division spinner and attaches the spinner
        // listeners.
        initUI(rootView);
        // Fills the district spinner with every district of the user. getDistrict replaces the
        // same adapter, so whichever of the two answers arrives last decides the list shown.
        getAllDistrict();

        // The chart request is independent of the counter requests and shows no progress dialog.
        // Its answer ends by drawing the bar chart.
        getPichartMonitoringDeshboardData();

        return rootView;
    }

    @Override
    public void onClick(View v) {
        // The post button serves the upazila office view: it filters by the session district and
        // upazila and by the office picked in sp_office. The filter button serves the DC office
        // and country views, using the ids chosen in the location spinners.
        switch (v.getId()) {
            case R.id.btn_post_submit:
                Log.e("ac_officeId>>>>", ac_officeId + "itemId");
                // ac_officeId stays "" until sp_office reports a row other than its placeholder,
                // whose id is "". The value "0" is refused as well, so either value shows a toast
                // instead of sending a request.
                if (!ac_officeId.equals("") && !ac_officeId.equals("0")) {
                    // District and upazila come from the session, not from the location spinners,
                    // which getAllMethod hides in the upazila office mode.
                    getMonitoringUpdated(CommonTask.getPreferences(getActivity(), CommonContents.DISTRICT_ID),
                            CommonTask.getPreferences(getActivity(), CommonContents.UPAZILA_ID), ac_officeId);
                    Log.e("array", ac_officeId + "spiner");
                } else {
                    CommonTask.showToastMessage(getContext(),"Please select office");
                    Log.e("ac_officeId", ac_officeId + "ac_officeId");
                }
                break;
            case R.id.btn_monitoring_filter_submit:
                // No check here. Ids never chosen go as empty strings, and the placeholder rows
                // send "0" for district or upazila and "" for office. For example, picking
                // district 12 and nothing below it sends 12, then the upazila placeholder 0, then
                // an empty office segment.
                getMonitoringUpdated(distId, upozilaId,officeId);
                break;
        }
    }

    //init all ui control
    private void initUI(View rootView) {
        // Formats the month before now as short month and year. For example, run in April it gives
        // March and the same year, which the last-month heading shows.
        SimpleDateFormat format = new SimpleDateFormat("MMM yyyy");
        Calendar cal = Calendar.getInstance();
        // Stepping back one month also moves the year when run in January, so year below then
        // holds the previous calendar year.
        cal.add(Calendar.MONTH, -1);
        System.out.println(format.format(cal.getTime()));
        txt_monitoring_last_month = (TextView) rootView.findViewById(R.id.txt_monitoring_last_month);
        txt_monitoring_title = (TextView) rootView.findViewById(R.id.txt_monitoring_title);
        // The default heading. It is the same text the upazila branch of getAllMethod sets, and
        // getAllMethod may replace it with the DC office or country heading moments later.
        txt_monitoring_title.setText("মনিটরিং ড্যাশবোর্ড (উপজেলা নির্বাহী অফিসারের কার্যালয় / উপজেলা ভূমি অফিস)");
        txt_monitoring_average_mamla_year = (TextView) rootView.findViewById(R.id.txt_monitoring_average_mamla_year);
        // The heading's label text is followed by a newline and then the formatted month.
        txt_monitoring_last_month.setText("বিগত মাস \n" + format.format(cal.getTime()));
        year = cal.get(Calendar.YEAR);
        txt_monitoring_average_mamla_year.setText("মাসে গড়ে নামজারি মামলার সংখ্যা \n" + String.valueOf(year));

        sp_office = (Spinner) rootView.findViewById(R.id.sp_office);
        // Only sp_office sends its selection to this fragment's onItemSelected. The four location
        // spinners are wired separately in initSpinnerAction.
        sp_office.setOnItemSelectedListener(this);

        sp_division_monitoring = (Spinner) rootView.findViewById(R.id.sp_division_monitoring);
        sp_district_monitoring = (Spinner) rootView.findViewById(R.id.sp_district_monitoring);
        sp_upozila_monitoring = (Spinner) rootView.findViewById(R.id.sp_upozila_monitoring);
        sp_office_monitoring = (Spinner) rootView.findViewById(R.id.sp_office_monitoring);
        rel_post_submit = (RelativeLayout) rootView.findViewById(R.id.rel_post_submit);
        // The filter block and its two inner rows are shown or hidden by getAllMethod and by the
        // division listener, depending on the mode and on whether divId is set.
        lin_lay_monitoring_filtering_view = (LinearLayout) rootView.findViewById(R.id.lin_lay_monitoring_filtering_view);
        lin_lay_sp_dc_office = (LinearLayout) rootView.findViewById(R.id.lin_lay_sp_dc_office);
        lin_lay_sp_district_visible = (LinearLayout) rootView.findViewById(R.id.lin_lay_sp_district_visible);

        //today's values area
        txt_todays_application_total = (TextView) rootView.findViewById(R.id.txt_todays_application_total);
        // Each of the three rows (today, last month, all in) has the same eleven views. Each
        // counter request writes some or all of them, and a later answer overwrites an earlier
        // one.
        txt_todays_application_direct = (TextView) rootView.findViewById(R.id.txt_todays_application_direct);
        txt_todays_application = (TextView) rootView.findViewById(R.id.txt_todays_application);

        txt_todays_proposal_pend_total = (TextView) rootView.findViewById(R.id.txt_todays_proposal_pend_total);
        txt_todays_proposal_pend = (TextView) rootView.findViewById(R.id.txt_todays_proposal_pend);
        txt_todays_protibedon_pend = (TextView) rootView.findViewById(R.id.txt_todays_protibedon_pend);
        txt_todays_sunani_pend = (TextView) rootView.findViewById(R.id.txt_todays_sunani_pend);
        txt_todays_khotian_pend = (TextView) rootView.findViewById(R.id.txt_todays_khotian_pend);
        txt_todays_case_totals = (TextView) rootView.findViewById(R.id.txt_todays_case_totals);
        txt_todays_appaccept_pend = (TextView) rootView.findViewById(R.id.txt_todays_appaccept_pend);
        txt_todays_appnotaccpt_pend = (TextView) rootView.findViewById(R.id.txt_todays_appnotaccpt_pend);

        //last month values area
        txt_lastmonth_application_total = (TextView) rootView.findViewById(R.id.txt_lastmonth_application_total);
        txt_lastmonth_application = (TextView) rootView.findViewById(R.id.txt_lastmonth_application);
        txt_lastmonth_application_direct = (TextView) rootView.findViewById(R.id.txt_lastmonth_application_direct);

        txt_lastmonth_proposal_pend_total = (TextView) rootView.findViewById(R.id.txt_lastmonth_proposal_pend_total);
        txt_lastmonth_proposal_pend = (TextView) rootView.findViewById(R.id.txt_lastmonth_proposal_pend);
        txt_lastmonth_protibedon_pend = (TextView) rootView.findViewById(R.id.txt_lastmonth_protibedon_pend);
        txt_lastmonth_sunani_pend = (TextView) rootView.findViewById(R.id.txt_lastmonth_sunani_pend);
        txt_lastmonth_khotian_pend = (TextView) rootView.findViewById(R.id.txt_lastmonth_khotian_pend);
        txt_lastmonth_case_totals = (TextView) rootView.findViewById(R.id.txt_lastmonth_case_totals);
        txt_lastmonth_appaccept_pend = (TextView) rootView.findViewById(R.id.txt_lastmonth_appaccept_pend);
        txt_lastmonth_appnotaccpt_pend = (TextView) rootView.findViewById(R.id.txt_lastmonth_appnotaccpt_pend);

        //All in area
        txt_allin_application_total = (TextView) rootView.findViewById(R.id.txt_allin_application_total);
        txt_allin_application = (TextView) rootView.findViewById(R.id.txt_allin_application);
        txt_allin_application_direct = (TextView) rootView.findViewById(R.id.txt_allin_application_direct);

        txt_allin_proposal_pend_total = (TextView) rootView.findViewById(R.id.txt_allin_proposal_pend_total);
        txt_allin_proposal_pend = (TextView) rootView.findViewById(R.id.txt_allin_proposal_pend);
        txt_allin_protibedon_pend = (TextView) rootView.findViewById(R.id.txt_allin_protibedon_pend);
        txt_allin_sunani_pend = (TextView) rootView.findViewById(R.id.txt_allin_sunani_pend);
        txt_allin_khotian_pend = (TextView) rootView.findViewById(R.id.txt_allin_khotian_pend);
        txt_allin_case_totals = (TextView) rootView.findViewById(R.id.txt_allin_case_totals);
        txt_allin_appaccept_pend = (TextView) rootView.findViewById(R.id.txt_allin_appaccept_pend);
        txt_allin_appnotaccpt_pend = (TextView) rootView.findViewById(R.id.txt_allin_appnotaccpt_pend);


        btn_post_submit = (Button) rootView.findViewById(R.id.btn_post_submit);
        // Both buttons share onClick, which tells them apart by view id.
        btn_post_submit.setOnClickListener(this);

        btn_monitoring_filter_submit = (Button) rootView.findViewById(R.id.btn_monitoring_filter_submit);
        btn_monitoring_filter_submit.setOnClickListener(this);

        // getAllMethod runs before allGetValue and initSpinnerAction, so divId is still "" when it
        // picks the layout. Its DC office branch therefore shows the DC office row and hides the
        // district row.
        getAllMethod();
        // Fills the division spinner from the TinyDB cache before its listener exists. The initial
        // selection is reported once the spinner lays out, and that report then starts the
        // district lookup.
        allGetValue();
        // Attaching the listeners last means the placeholder selections made while filling the
        // adapters reach them only through the spinners' later layout pass.
        initSpinnerAction();
    }

    //device internet check and method calling all
    public void getAllMethod() {
        // Picks the screen mode from the stored user group and session ids, and sends the first
        // counter request for that mode. Every online path then ends with an office lookup for the
        // session upazila.
        if (!CommonTask.isOnline(getActivity())) { // is online check
            // When offline, nothing is requested from here, so no counters or office lists load
            // until the screen is built again.
            CommonTask.goSettingPageHomepage(getActivity());
        } else { //success internet connected

            // The AC land group filters by session district and upazila. ac_officeId is still ""
            // at this point because sp_office has no rows yet, so the office segment of the URL is
            // empty.
            if (CommonTask.getPreferences(getActivity(), CommonContents.USER_GROUP_ID).equalsIgnoreCase(CommonContents.ac_land)) {
                getMonitoringUpdated(CommonTask.getPreferences(getActivity(), CommonContents.DISTRICT_ID), CommonTask.getPreferences(getActivity(), CommonContents.UPAZILA_ID),ac_officeId);
            }
            else if (CommonTask.getPreferences(getActivity(), CommonContents.USER_GROUP_ID).equalsIgnoreCase(CommonContents.superman) ||
                    CommonTask.getPreferences(getActivity(), CommonContents.USER_GROUP_ID).equalsIgnoreCase(CommonContents.UNO_MONITOR)) { //super man and uno login monitorring

                // Reached for the superman and UNO_MONITOR groups. Any group other than these and
                // AC land gets only the office lookup at the end.
                String session_div_id = CommonTask.getPreferences(getActivity(), CommonContents.DIV_ID);
                String session_district_id = CommonTask.getPreferences(getActivity(), CommonContents.DISTRICT_ID);
                String session_upozila_id = CommonTask.getPreferences(getActivity(), CommonContents.UPAZILA_ID);

                Log.e("session_district_id", session_district_id);
                Log.e("session_upozila_id", session_upozila_id);
                Log.e("session_div_id", session_div_id);

                // A district or upazila id counts as usable when it is neither empty nor the text
                // "null". At least one usable id selects an office-level mode; with neither, the
                // whole-country mode below applies.
                if ((!session_district_id.equalsIgnoreCase("") && !session_district_id.equalsIgnoreCase("null") && !session_district_id.equalsIgnoreCase(null))
                        || (!session_upozila_id.equalsIgnoreCase("") && !session_upozila_id.equalsIgnoreCase("null") && !session_upozila_id.equalsIgnoreCase(null))) { //district or upazila session

                    // District and upazila both set give the upazila office mode. sp_office and
                    // the post button show, the location filter block hides, and the counters load
                    // for the session district and upazila.
                    if ((session_district_id != null && session_district_id.length() > 0) &&
                            (session_upozila_id != null && session_upozila_id.length() > 0 && !session_upozila_id.equalsIgnoreCase("null"))) { //upazila office monitoring
                        txt_monitoring_title.setText("মনিটরিং ড্যাশবোর্ড (উপজেলা নির্বাহী অফিসারের কার্যালয় / উপজেলা ভূমি অফিস)");

                        sp_office.setVisibility(View.VISIBLE);
                        rel_post_submit.setVisibility(View.VISIBLE);
                        lin_lay_monitoring_filtering_view.setVisibility(View.GONE);
                        // Same request as the AC land branch, again with ac_officeId still empty
                        // because the office list has not arrived.
                        getMonitoringUpdated(CommonTask.getPreferences(getActivity(), CommonContents.DISTRICT_ID), CommonTask.getPreferences(getActivity(), CommonContents.UPAZILA_ID),ac_officeId);
                    } else if ((session_upozila_id.equalsIgnoreCase("") || session_upozila_id.equalsIgnoreCase("null") || session_upozila_id.equalsIgnoreCase(null)) &&
                            (session_district_id != null && session_district_id.length() > 0) &&
                            (session_div_id != null && session_div_id.length() > 0)) { //dc office monitoring

                        // DC office mode is reached when the upazila is empty or "null" but
                        // district and division are set. The filters show, and the first request
                        // uses the session district with the spinner upazila and office ids, which
                        // are still "" here.
                        txt_monitoring_title.setText("মনিটরিং ড্যাশবোর্ড (ডিসি অফিস)");
                        sp_office.setVisibility(View.GONE);
                        rel_post_submit.setVisibility(View.GONE);
                        lin_lay_monitoring_filtering_view.setVisibility(View.VISIBLE);

                        // divId is empty before the division listener runs, so this shows the DC
                        // office row and hides the district row. The division listener repeats the
                        // same test once a division id is set.
                        if ((divId.equalsIgnoreCase("") || divId.length() == 0)) {
                            lin_lay_sp_dc_office.setVisibility(View.VISIBLE);
                            lin_lay_sp_district_visible.setVisibility(View.GONE);
                        } else {
                            lin_lay_sp_dc_office.setVisibility(View.GONE);
                            lin_lay_sp_district_visible.setVisibility(View.VISIBLE);
                        }
                        getMonitoringUpdated(CommonTask.getPreferences(getActivity(), CommonContents.DISTRICT_ID), upozilaId, officeId);
                    }

                } else { //whole country monitoring

                    // Whole-country mode shows the filter block with the district row, hides
                    // sp_office and the post button, and replaces the heading.
                    txt_monitoring_title.setText("মনিটরিং ড্যাশবোর্ড (সমগ্র বাংলাদেশ)");
                    sp_office.setVisibility(View.GONE);
                    rel_post_submit.setVisibility(View.GONE);
                    lin_lay_monitoring_filtering_view.setVisibility(View.VISIBLE);
                    lin_lay_sp_district_visible.setVisibility(View.VISIBLE);
                    lin_lay_sp_dc_office.setVisibility(View.GONE);

                    // Sends the session district value as stored, together with the still-empty
                    // spinner upazila and office ids.
                    getMonitoringUpdated(CommonTask.getPreferences(getActivity(), CommonContents.DISTRICT_ID), upozilaId, officeId);
                }

            }
            // Runs for every online user group and loads both office spinners for the session
            // upazila. Its placeholder row, whose id is "", keeps the post button refusing until a
            // real office is picked.
            getOfficeInfo(CommonTask.getPreferences(getActivity(), CommonContents.UPAZILA_ID));
        }
    }

    //all get divition, district, upozlla common adapter
    private void allGetValue() {
        // Cleared first because the list is a field created once with the fragment, so a second
        // call would otherwise append a second copy.
        divisionList.clear();
        // Each cached object is cast to OfficeModel. With an empty cache the spinner gets no rows,
        // so divId stays empty and no district lookup starts from here.
        ArrayList<Object> divisionObjects = tinydb.getListObject(CommonContents.COMMON_getDivision, OfficeModel.class);
        for (Object objs : divisionObjects) {
            divisionList.add((OfficeModel) objs);
        }
        Log.e("divisionList>>>>", divisionList.size() + "<<<");
        spdivisionAdapter = new CommonSpinnerAdapter<>(getActivity(), CommonSpinnerAdapter.ADAPTER_TYPE.DIVITION);
        sp_division_monitoring.setAdapter(spdivisionAdapter);
        // The adapter is attached first and given its rows afterwards. setSelection(0) then points
        // at the first cached division.
        spdivisionAdapter.setData(divisionList);
        sp_division_monitoring.setSelection(0);
    }

    //list spinner data click item
    private void initSpinnerAction() {
        // Wires the cascade: a division pick loads districts, a district pick loads upazilas, an
        // upazila pick loads offices, and an office pick only records officeId. Each reload sets
        // its spinner back to row 0, which is reported to the next listener as the placeholder, so
        // one division pick runs down the whole chain.
        sp_division_monitoring.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Rows are OfficeModel objects. getId gives the id text that the later requests
                // put into their URLs.
                OfficeModel item = (OfficeModel) parent.getItemAtPosition(position);
                divId = item.getId();
                // Starts the district request at once. Its answer replaces the district adapter,
                // which resets distId and everything below it.
                getDistrict(divId);
                // For the superman and UNO_MONITOR groups this repeats getAllMethod's session
                // tests. In the DC office mode, the DC office row shows while divId is empty and
                // the district row shows once divId is set. In the country mode, the district row
                // is shown.
                if (CommonTask.getPreferences(getActivity(), CommonContents.USER_GROUP_ID).equalsIgnoreCase(CommonContents.superman) ||
                        CommonTask.getPreferences(getActivity(), CommonContents.USER_GROUP_ID).equalsIgnoreCase(CommonContents.UNO_MONITOR)) { //super man and uno login monitorring

                    String session_div_id = CommonTask.getPreferences(getActivity(), CommonContents.DIV_ID);
                    String session_district_id = CommonTask.getPreferences(getActivity(), CommonContents.DISTRICT_ID);
                    String session_upozila_id = CommonTask.getPreferences(getActivity(), CommonContents.UPAZILA_ID);

                    if ((!session_district_id.equalsIgnoreCase("") && !session_district_id.equalsIgnoreCase("null") && !session_district_id.equalsIgnoreCase(null))
                            || (!session_upozila_id.equalsIgnoreCase("") && !session_upozila_id.equalsIgnoreCase("null") && !session_upozila_id.equalsIgnoreCase(null))) {
                        if ((session_upozila_id.equalsIgnoreCase("") || session_upozila_id.equalsIgnoreCase("null") || session_upozila_id.equalsIgnoreCase(null)) &&
                                (session_district_id != null && session_district_id.length() > 0) &&
                                (session_div_id != null && session_div_id.length() > 0)) { //dc office monitoring
                            if ((divId.equalsIgnoreCase("") || divId.length() == 0)) {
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
                // Shows the raw id as a long toast on each selection, including the placeholder
                // reports that follow each reload.
                Toast.makeText(getActivity(), item.getId(), Toast.LENGTH_LONG).show();
            }

            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        sp_district_monitoring.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                OfficeModel item = (OfficeModel) parent.getItemAtPosition(position);
                // Any district pick, the placeholder included, starts an upazila request. That
                // request in turn resets the upazila and office choices once its answer arrives.
                distId = item.getId();
                getUpozilla(distId);
                Log.e("distId", "" + distId);
                Toast.makeText(getActivity(), item.getId(), Toast.LENGTH_LONG).show();
            }

            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        sp_upozila_monitoring.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                OfficeModel item = (OfficeModel) parent.getItemAtPosition(position);
                // Any upazila pick, placeholder "0" included, reloads both office spinners. This
                // also replaces the sp_office list that the post button relies on.
                upozilaId = item.getId();
                getOfficeInfo(upozilaId);
                Log.e("upozilaId", "" + upozilaId);
                Toast.makeText(getActivity(), item.getId(), Toast.LENGTH_LONG).show();
            }

            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        sp_office_monitoring.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                OfficeModel item = (OfficeModel) parent.getItemAtPosition(position);
                // Only records the id, which the filter button reads. The placeholder row leaves
                // officeId as "".
                officeId = item.getId();
                Log.e("officeId", "" + officeId);
                Toast.makeText(getActivity(), item.getId(), Toast.LENGTH_LONG).show();

            }

            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    //get upozila to office name
    private void getOfficeInfo(final String upozila_id) {
        // Fetches the offices of one upazila and builds a single list that both sp_office and
        // sp_office_monitoring show: a placeholder with id "" and then each office's id and
        // title_bn from the data array. The upazila id is appended directly, e.g. id 7 ends the
        // URL in 7.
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
                        // A new list per answer. Both office adapters built below end up holding
                        // this same list object.
                        officeList = new ArrayList<OfficeModel>();
                        // A missing data array throws a JSONException, which is swallowed. Both
                        // office spinners then keep their previous adapters and rows.
                        try {
                            // The raw answer is stored in preferences before parsing, so it is
                            // saved even when parsing fails below.
                            CommonTask.savePreferences(getActivity(), CommonContents.AC_LAND_OFFICE_, response);
                            Log.e("AC_LAND_OFFICE_", CommonTask.getPreferences(getActivity(), CommonContents.AC_LAND_OFFICE_));
                            JSONObject jsonObj = new JSONObject(response);
                            Log.e("AcLandjsonObj", "" + jsonObj);
                            OfficeModel oModel = new OfficeModel();
                            oModel.setId("");
                            oModel.setTitle_bn("অফিস");
                            officeList.add(oModel);
                            JSONArray blogArray = jsonObj.getJSONArray("data");
                            for (int i = 0; i < blogArray.length(); i++) {
                                JSONObject jo = blogArray.getJSONObject(i);
                                Log.e("AcLandOFFICE", "" + jo);
                                OfficeModel oModel1 = new OfficeModel();
                                oModel1.setId(Utility.optStringNullCheck(jo, "id"));
                                oModel1.setTitle_bn(Utility.optStringNullCheck(jo, "title_bn"));
                                officeList.add(oModel1);
                            }
                            // sp_office gets a NewSpinnerAdapter and the filter spinner gets a
                            // CommonSpinnerAdapter over the same rows. Replacing spinnerAdapter
                            // here is what makes onItemSelected read ids from the newest list.
                            spinnerAdapter = new NewSpinnerAdapter(getActivity(), officeList);
                            sp_office.setAdapter(spinnerAdapter);

                            spOfficeAdapter = new CommonSpinnerAdapter<>(getActivity(), CommonSpinnerAdapter.ADAPTER_TYPE.OFFICE);
                            sp_office_monitoring.setAdapter(spOfficeAdapter);
                            spOfficeAdapter.setData(officeList);
                            sp_office_monitoring.setSelection(0);

                        } catch (JSONException e) {

                        }
                    }

                },
                new Response.ErrorListener() {
                    // A network error leaves both office spinners as they were, with no message to
                    // the user.
                    @Override
                    public void onErrorResponse(VolleyError error) {
                    }
                }) {
            /** Passing some request headers * */
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                // Volley asks for headers when it runs the request, so the bearer token is read
                // from preferences at that moment rather than when the request was built.
                Map<String, String> headers = new HashMap<String, String>();
                headers.put("Authorization", "Bearer " + CommonTask.getPreferences(getActivity(), CommonContents.USER_TOKEN));
                return headers;
            }
        };
        // The request is only queued here. Its listeners run later, after the calling method has
        // returned.
        RequestQueue requestQueue = NetworkManager.getRequestQueue(getActivity());
        requestQueue.add(stringRequest);

    }

    //monitoring values for the session upazila
    private void getMonitoringInfo() {
        // Loads the three counter rows for the session upazila alone. The answer's data object
        // holds flat keys per period, each total is the online count plus the direct count, and
        // the pending-total and case-total views are not written. The last two arguments make the
        // dialog determinate and not cancelable, so it stays until a listener dismisses it.
        final ProgressDialog loading = ProgressDialog.show(getActivity(), "লোডিং ...", "অনুগ্রহ করে অপেক্ষা করুন...", false, false);
        // The upazila is the last URL segment, read from the session rather than from any spinner.
        String url = Utility.BASE_URL + Utility.USER_AC_MONITORING + CommonTask.getPreferences(getActivity(), CommonContents.UPAZILA_ID);
        Log.e("AcLand", "" + url);
        StringRequest stringRequest = new StringRequest(Request.Method.GET, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // Dismissed before parsing, so a JSONException in the block below cannot
                        // leave the dialog on screen.
                        loading.dismiss();
                        try {
                            JSONObject jsonObj = new JSONObject(response);
                            Log.e("monitoringjsonObj", "" + jsonObj);
                            JSONObject monitoringObj = jsonObj.getJSONObject("data");
                            // The same keys are read twice: as text through optStringNullCheck for
                            // the online and direct views, and as numbers through optInt for the
                            // totals below.
                            String todaysonline = Utility.optStringNullCheck(monitoringObj, "todays_application");
                            String todaysdirect = Utility.optStringNullCheck(monitoringObj, "todays_application_direct");
                            String lastmonthonline = Utility.optStringNullCheck(monitoringObj, "lastmonth_application");
                            Log.e("lastmonthonline", "" + lastmonthonline);
                            String lastmonthdirect = Utility.optStringNullCheck(monitoringObj, "lastmonth_application_direct");
                            Log.e("lastmonthdirect", "" + lastmonthdirect);
                            String allinonline = Utility.optStringNullCheck(monitoringObj, "allin_application");
                            String allindirect = Utility.optStringNullCheck(monitoringObj, "allin_application_direct");

                            // Worked example: todays_application "3" and todays_application_direct
                            // "4" give a total of 7. A missing or non-numeric value counts as 0.
                            int total_todays = monitoringObj.optInt("todays_application") + monitoringObj.optInt("todays_application_direct");
                            // Last-month and all-in totals follow the same rule as today's. A key
                            // that is absent or not a number adds 0 to its total.
                            int total_lastmonth = monitoringObj.optInt("lastmonth_application") + monitoringObj.optInt("lastmonth_application_direct");
                            int total_allin = monitoringObj.optInt("allin_application") + monitoringObj.optInt("allin_application_direct");

                            Log.e("monitoringObj", "" + monitoringObj);
                            Log.e("total_todays", "" + total_todays);
                            Log.e("total_lastmonth", "" + total_lastmonth);
                            Log.e("total_allin", "" + total_allin);

                            //today's values area
                            txt_todays_application_total.setText(String.valueOf(total_todays));
                            // Online and direct views show the text values as read, with no digit
                            // conversion, unlike getMonitoringUpdated.
                            txt_todays_application.setText(todaysonline);
                            txt_todays_application_direct.setText(todaysdirect);

                            txt_todays_proposal_pend.setText(Utility.optStringNullCheck(monitoringObj, "todays_proposal_pend"));
                            txt_todays_protibedon_pend.setText(Utility.optStringNullCheck(monitoringObj, "todays_protibedon_pend"));
                            txt_todays_sunani_pend.setText(Utility.optStringNullCheck(monitoringObj, "todays_sunani_pend"));
                            txt_todays_khotian_pend.setText(Utility.optStringNullCheck(monitoringObj, "todays_khotian_pend"));
                            txt_todays_appaccept_pend.setText(Utility.optStringNullCheck(monitoringObj, "todays_appaccept_pend"));
                            txt_todays_appnotaccpt_pend.setText(Utility.optStringNullCheck(monitoringObj, "todays_appnotaccpt_pend"));

                            //last month values area
                            txt_lastmonth_application_total.setText(String.valueOf(total_lastmonth));
                            txt_lastmonth_application.setText(lastmonthonline);
                            txt_lastmonth_application_direct.setText(lastmonthdirect);

                            txt_lastmonth_proposal_pend.setText(Utility.optStringNullCheck(monitoringObj, "lastmonth_proposal_pend"));
                            txt_lastmonth_protibedon_pend.setText(Utility.optStringNullCheck(monitoringObj, "lastmonth_protibedon_pend"));
                            txt_lastmonth_sunani_pend.setText(Utility.optStringNullCheck(monitoringObj, "lastmonth_sunani_pend"));
                            txt_lastmonth_khotian_pend.setText(Utility.optStringNullCheck(monitoringObj, "lastmonth_khotian_pend"));
                            txt_lastmonth_appaccept_pend.setText(Utility.optStringNullCheck(monitoringObj, "lastmonth_appaccept_pend"));
                            txt_lastmonth_appnotaccpt_pend.setText(Utility.optStringNullCheck(monitoringObj, "lastmonth_appnotaccpt_pend"));

                            //All in area
                            txt_allin_application_total.setText(String.valueOf(total_allin));
                            txt_allin_application.setText(allinonline);
                            txt_allin_application_direct.setText(allindirect);

                            txt_allin_proposal_pend.setText(Utility.optStringNullCheck(monitoringObj, "allin_proposal_pend"));
                            txt_allin_protibedon_pend.setText(Utility.optStringNullCheck(monitoringObj, "allin_protibedon_pend"));
                            txt_allin_sunani_pend.setText(Utility.optStringNullCheck(monitoringObj, "allin_sunani_pend"));
                            txt_allin_khotian_pend.setText(Utility.optStringNullCheck(monitoringObj, "allin_khotian_pend"));
                            txt_allin_appaccept_pend.setText(Utility.optStringNullCheck(monitoringObj, "allin_appaccept_pend"));
                            txt_allin_appnotaccpt_pend.setText(Utility.optStringNullCheck(monitoringObj, "allin_appnotaccpt_pend"));

                        } catch (JSONException e) {
                        }
                    }

                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        loading.dismiss();
                    }
                }) {
            /** Passing some request headers * */
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<String, String>();
                headers.put("Authorization", "Bearer " + CommonTask.getPreferences(getActivity(), CommonContents.USER_TOKEN));
                return headers;
            }
        };
        RequestQueue requestQueue = NetworkManager.getRequestQueue(getActivity());
        requestQueue.add(stringRequest);
    }

    //first superman login and update view
    private void getFirstShowMonitoring() {

        // POSTs to the filter endpoint for the user with all four filter parameters empty. It
        // writes the lastDay, lastMonth and lastTime-style lifeTime objects of the answer's data
        // into the today, last-month and all-in rows, without passing the values through
        // decimalFormatCommafy or englisToBanglaConverting.
        final ProgressDialog loading = ProgressDialog.show(getActivity(), "লোডিং ...", "অনুগ্রহ করে অপেক্ষা করুন...", false, false);
        // The filter endpoint takes the user id in the URL, while the filters themselves travel in
        // the POST body that getParams builds.
        String url = Utility.BASE_URL + Utility.USER_AC_MONITORING_FILTER + CommonTask.getPreferences(getActivity(), CommonContents.USER_ID);
        Log.e("MonitoringInfoFilter", "" + url);
        StringRequest stringRequest = new StringRequest(Request.Method.POST, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        loading.dismiss();
                        try {
                            JSONObject jsonObj = new JSONObject(response);
                            Log.e("MonitoringInfoObj", "" + jsonObj);
                            // All three period objects must be present. getJSONObject throws for
                            // any missing one, and because the throw comes before the first
                            // setText, none of the views changes.
                            JSONObject dataObj = jsonObj.getJSONObject("data");
                            JSONObject lastDayObj = dataObj.getJSONObject("lastDay");
                            JSONObject lastMonthObj = dataObj.getJSONObject("lastMonth");
                            JSONObject lifeTimeObj = dataObj.getJSONObject("lifeTime");

                            Log.e("lifeTimeObj", "" + lifeTimeObj);
                            Log.e("lastMonthObj", "" + lastMonthObj);
                            Log.e("lifeTimeObj", "" + lifeTimeObj);

                            //today's values area
                            txt_todays_application_total.setText(Utility.optStringNullCheck(lastDayObj, "all"));
                            // Key mapping shared with both getMonitoringInfoFilter variants: all,
                            // online, ofline, all_pending, proposal, protibedon, sunani, khotian,
                            // a_all, approved and notApproved fill the eleven views of a row in
                            // that order.
                            txt_todays_application.setText(Utility.optStringNullCheck(lastDayObj, "online"));
                            txt_todays_application_direct.setText(Utility.optStringNullCheck(lastDayObj, "ofline"));

                            txt_todays_proposal_pend_total.setText(Utility.optStringNullCheck(lastDayObj, "all_pending"));
                            txt_todays_proposal_pend.setText(Utility.optStringNullCheck(lastDayObj, "proposal"));
                            txt_todays_protibedon_pend.setText(Utility.optStringNullCheck(lastDayObj, "protibedon"));
                            txt_todays_sunani_pend.setText(Utility.optStringNullCheck(lastDayObj, "sunani"));
                            txt_todays_khotian_pend.setText(Utility.optStringNullCheck(lastDayObj, "khotian"));
                            txt_todays_case_totals.setText(Utility.optStringNullCheck(lastDayObj, "a_all"));
                            txt_todays_appaccept_pend.setText(Utility.optStringNullCheck(lastDayObj, "approved"));
                            txt_todays_appnotaccpt_pend.setText(Utility.optStringNullCheck(lastDayObj, "notApproved"));

                            //last month values area
                            txt_lastmonth_application_total.setText(Utility.optStringNullCheck(lastMonthObj, "all"));
                            txt_lastmonth_application.setText(Utility.optStringNullCheck(lastMonthObj, "online"));
                            txt_lastmonth_application_direct.setText(Utility.optStringNullCheck(lastMonthObj, "ofline"));

                            txt_lastmonth_proposal_pend_total.setText(Utility.optStringNullCheck(lastMonthObj, "all_pending"));
                            txt_lastmonth_proposal_pend.setText(Utility.optStringNullCheck(lastMonthObj, "proposal"));
                            txt_lastmonth_protibedon_pend.setText(Utility.optStringNullCheck(lastMonthObj, "protibedon"));
                            txt_lastmonth_sunani_pend.setText(Utility.optStringNullCheck(lastMonthObj, "sunani"));
                            txt_lastmonth_khotian_pend.setText(Utility.optStringNullCheck(lastMonthObj, "khotian"));
                            txt_lastmonth_case_totals.setText(Utility.optStringNullCheck(lastMonthObj, "a_all"));
                            txt_lastmonth_appaccept_pend.setText(Utility.optStringNullCheck(lastMonthObj, "approved"));
                            txt_lastmonth_appnotaccpt_pend.setText(Utility.optStringNullCheck(lastMonthObj, "notApproved"));

                            //All in area
                            txt_allin_application_total.setText(Utility.optStringNullCheck(lifeTimeObj, "all"));
                            txt_allin_application.setText(Utility.optStringNullCheck(lifeTimeObj, "online"));
                            txt_allin_application_direct.setText(Utility.optStringNullCheck(lifeTimeObj, "ofline"));

                            txt_allin_proposal_pend_total.setText(Utility.optStringNullCheck(lifeTimeObj, "all_pending"));
                            txt_allin_proposal_pend.setText(Utility.optStringNullCheck(lifeTimeObj, "proposal"));
                            txt_allin_protibedon_pend.setText(Utility.optStringNullCheck(lifeTimeObj, "protibedon"));
                            txt_allin_sunani_pend.setText(Utility.optStringNullCheck(lifeTimeObj, "sunani"));
                            txt_allin_khotian_pend.setText(Utility.optStringNullCheck(lifeTimeObj, "khotian"));
                            txt_allin_case_totals.setText(Utility.optStringNullCheck(lifeTimeObj, "a_all"));
                            txt_allin_appaccept_pend.setText(Utility.optStringNullCheck(lifeTimeObj, "approved"));
                            txt_allin_appnotaccpt_pend.setText(Utility.optStringNullCheck(lifeTimeObj, "notApproved"));

                        } catch (JSONException e) {
                        }
                    }

                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        loading.dismiss();
                    }
                }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<String, String>();
                headers.put("Authorization", "Bearer " + CommonTask.getPreferences(getActivity(), CommonContents.USER_TOKEN));
                return headers;
            }

            //Pass Your Parameters here
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                // A Hashtable holds the form parameters. It refuses null values, so every value
                // put here must be non-null, which the empty strings satisfy.
                Map<String, String> par = new Hashtable<String, String>();
                par.put("office_id", "");
                par.put("divisions_id", "");
                par.put("dis_id", "");
                par.put("upa_id", "");

                Log.e("filteringpar", "" + par);
                return par;
            }
        };
        RequestQueue requestQueue = NetworkManager.getRequestQueue(getActivity());
        requestQueue.add(stringRequest);
    }

    //superman login and filter monitoring by office
    private void getMonitoringInfoFilter(final String itemIdGet) {

        // Same POST and same answer handling as getFirstShowMonitoring, except that the body
        // carries only office_id, set to the given id. The division, district and upazila fields
        // are left out rather than sent empty.
        final ProgressDialog loading = ProgressDialog.show(getActivity(), "লোডিং ...", "অনুগ্রহ করে অপেক্ষা করুন...", false, false);
        String url = Utility.BASE_URL + Utility.USER_AC_MONITORING_FILTER + CommonTask.getPreferences(getActivity(), CommonContents.USER_ID);
        Log.e("MonitoringInfoFilter", "" + url);
        Log.e("itemIdGet>>", "" + itemIdGet);
        StringRequest stringRequest = new StringRequest(Request.Method.POST, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        loading.dismiss();
                        try {
                            JSONObject jsonObj = new JSONObject(response);
                            Log.e("MonitoringInfoObj", "" + jsonObj);
                            JSONObject dataObj = jsonObj.getJSONObject("data");
                            JSONObject lastDayObj = dataObj.getJSONObject("lastDay");
                            JSONObject lastMonthObj = dataObj.getJSONObject("lastMonth");
                            JSONObject lifeTimeObj = dataObj.getJSONObject("lifeTime");

                            Log.e("lifeTimeObj", "" + lifeTimeObj);
                            Log.e("lastMonthObj", "" + lastMonthObj);
                            Log.e("lifeTimeObj", "" + lifeTimeObj);

                            //today's values area
                            txt_todays_application_total.setText(Utility.optStringNullCheck(lastDayObj, "all"));
                            txt_todays_application.setText(Utility.optStringNullCheck(lastDayObj, "online"));
                            txt_todays_application_direct.setText(Utility.optStringNullCheck(lastDayObj, "ofline"));

                            txt_todays_proposal_pend_total.setText(Utility.optStringNullCheck(lastDayObj, "all_pending"));
                            txt_todays_proposal_pend.setText(Utility.optStringNullCheck(lastDayObj, "proposal"));
                            txt_todays_protibedon_pend.setText(Utility.optStringNullCheck(lastDayObj, "protibedon"));
                            txt_todays_sunani_pend.setText(Utility.optStringNullCheck(lastDayObj, "sunani"));
                            txt_todays_khotian_pend.setText(Utility.optStringNullCheck(lastDayObj, "khotian"));
                            txt_todays_case_totals.setText(Utility.optStringNullCheck(lastDayObj, "a_all"));
                            txt_todays_appaccept_pend.setText(Utility.optStringNullCheck(lastDayObj, "approved"));
                            txt_todays_appnotaccpt_pend.setText(Utility.optStringNullCheck(lastDayObj, "notApproved"));

                            //last month values area
                            txt_lastmonth_application_total.setText(Utility.optStringNullCheck(lastMonthObj, "all"));
                            txt_lastmonth_application.setText(Utility.optStringNullCheck(lastMonthObj, "online"));
                            txt_lastmonth_application_direct.setText(Utility.optStringNullCheck(lastMonthObj, "ofline"));

                            txt_lastmonth_proposal_pend_total.setText(Utility.optStringNullCheck(lastMonthObj, "all_pending"));
                            txt_lastmonth_proposal_pend.setText(Utility.optStringNullCheck(lastMonthObj, "proposal"));
                            txt_lastmonth_protibedon_pend.setText(Utility.optStringNullCheck(lastMonthObj, "protibedon"));
                            txt_lastmonth_sunani_pend.setText(Utility.optStringNullCheck(lastMonthObj, "sunani"));
                            txt_lastmonth_khotian_pend.setText(Utility.optStringNullCheck(lastMonthObj, "khotian"));
                            txt_lastmonth_case_totals.setText(Utility.optStringNullCheck(lastMonthObj, "a_all"));
                            txt_lastmonth_appaccept_pend.setText(Utility.optStringNullCheck(lastMonthObj, "approved"));
                            txt_lastmonth_appnotaccpt_pend.setText(Utility.optStringNullCheck(lastMonthObj, "notApproved"));

                            //All in area
                            txt_allin_application_total.setText(Utility.optStringNullCheck(lifeTimeObj, "all"));
                            txt_allin_application.setText(Utility.optStringNullCheck(lifeTimeObj, "online"));
                            txt_allin_application_direct.setText(Utility.optStringNullCheck(lifeTimeObj, "ofline"));

                            txt_allin_proposal_pend_total.setText(Utility.optStringNullCheck(lifeTimeObj, "all_pending"));
                            txt_allin_proposal_pend.setText(Utility.optStringNullCheck(lifeTimeObj, "proposal"));
                            txt_allin_protibedon_pend.setText(Utility.optStringNullCheck(lifeTimeObj, "protibedon"));
                            txt_allin_sunani_pend.setText(Utility.optStringNullCheck(lifeTimeObj, "sunani"));
                            txt_allin_khotian_pend.setText(Utility.optStringNullCheck(lifeTimeObj, "khotian"));
                            txt_allin_case_totals.setText(Utility.optStringNullCheck(lifeTimeObj, "a_all"));
                            txt_allin_appaccept_pend.setText(Utility.optStringNullCheck(lifeTimeObj, "approved"));
                            txt_allin_appnotaccpt_pend.setText(Utility.optStringNullCheck(lifeTimeObj, "notApproved"));

                        } catch (JSONException e) {
                        }
                    }

                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        loading.dismiss();
                    }
                }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<String, String>();
                headers.put("Authorization", "Bearer " + CommonTask.getPreferences(getActivity(), CommonContents.USER_TOKEN));
                return headers;
            }

            //Pass Your Parameters here
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> par = new Hashtable<String, String>();
                // itemIdGet must not be null, because Hashtable.put throws a NullPointerException
                // on a null value before the request is sent.
                par.put("office_id", itemIdGet);

                Log.e("filteringpar", "" + par);
                return par;
            }
        };
        RequestQueue requestQueue = NetworkManager.getRequestQueue(getActivity());
        requestQueue.add(stringRequest);
    }

    //monitoring values by district, upazila and office
    private void getMonitoringUpdated(String distId, String upozilaId, String office_id) {

        // GETs the counters for the user, with district, upazila and office as path segments, and
        // fills all three rows from the msg object. getAllMethod and both submit buttons send
        // their counter requests through here. Each call shows its own dialog, and only that
        // call's listeners dismiss it.
        final ProgressDialog loading = ProgressDialog.show(getActivity(), "লোডিং ...", "অনুগ্রহ করে অপেক্ষা করুন...", false, false);
        // Segments are joined with "/" exactly as given, so empty ids leave empty segments. For
        // example, district 5 with upazila "" and office "" ends the URL with the user id followed
        // by /5//.
        String url = Utility.BASE_URL + Utility.Monitoring_Updated + CommonTask.getPreferences(getActivity(), CommonContents.USER_ID) + "/" + distId + "/" + upozilaId + "/" + office_id;
        Log.e("MonitoringInfoFilter", "" + url);
        Log.e("office_id>>", "" + office_id);
        StringRequest stringRequest = new StringRequest(Request.Method.GET, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        loading.dismiss();
                        try {
                            JSONObject jsonObj = new JSONObject(response);
                            Log.e("Monitoring_Updated", jsonObj + "");
                            // The counters sit under msg here, not under data as in the other
                            // counter requests. A missing msg object throws and leaves every view
                            // unchanged.
                            JSONObject joMgs = jsonObj.getJSONObject("msg");
                            Log.e("Monitoring_joMgs", joMgs + "");

                            //Todays Application and count
                            String todays_application = CommonTask.decimalFormatCommafy(Utility.optStringNullCheck(joMgs, "todays_application"));
                            // Every value is read as text and passed through decimalFormatCommafy
                            // here, then through englisToBanglaConverting just before display.
                            // Both steps run in that order for every counter shown by this method.
                            String todays_application_direct = CommonTask.decimalFormatCommafy(Utility.optStringNullCheck(joMgs, "todays_application_direct"));
                            int todays_total = joMgs.optInt("todays_application") + joMgs.optInt("todays_application_direct");

                            //todays pending and case
                            String todays_proposal_pend = CommonTask.decimalFormatCommafy(Utility.optStringNullCheck(joMgs, "todays_proposal_pend"));
                            String todays_protibedon_pend = CommonTask.decimalFormatCommafy(Utility.optStringNullCheck(joMgs, "todays_protibedon_pend"));
                            String todays_sunani_pend = CommonTask.decimalFormatCommafy(Utility.optStringNullCheck(joMgs, "todays_sunani_pend"));
                            String todays_khotian_pend = CommonTask.decimalFormatCommafy(Utility.optStringNullCheck(joMgs, "todays_khotian_pend"));
                            String todays_appaccept_pend = CommonTask.decimalFormatCommafy(Utility.optStringNullCheck(joMgs, "todays_appaccept_pend"));
                            String todays_appnotaccpt_pend = CommonTask.decimalFormatCommafy(Utility.optStringNullCheck(joMgs, "todays_appnotaccpt_pend"));

                            //Todays Total and solved
                            String todays_total_pending = CommonTask.decimalFormatCommafy(Utility.optStringNullCheck(joMgs, "todays_total_pending"));
                            // The total_pending, total_online and total_solved keys come from the
                            // server and feed the pending-total, online and case-total views of
                            // each row. They are not derived on the device.
                            String todays_total_online = CommonTask.decimalFormatCommafy(Utility.optStringNullCheck(joMgs, "todays_total_online"));
                            String todays_total_solved = CommonTask.decimalFormatCommafy(Utility.optStringNullCheck(joMgs, "todays_total_solved"));

                            //lastmonth Application and count
                            String lastmonth_application = CommonTask.decimalFormatCommafy(Utility.optStringNullCheck(joMgs, "lastmonth_application"));
                            String lastmonth_application_direct = CommonTask.decimalFormatCommafy(Utility.optStringNullCheck(joMgs, "lastmonth_application_direct"));

                            //lastmonth pending and case
                            String lastmonth_proposal_pend = CommonTask.decimalFormatCommafy(Utility.optStringNullCheck(joMgs, "lastmonth_proposal_pend"));
                            String lastmonth_protibedon_pend = CommonTask.decimalFormatCommafy(Utility.optStringNullCheck(joMgs, "lastmonth_protibedon_pend"));
                            String lastmonth_sunani_pend = CommonTask.decimalFormatCommafy(Utility.optStringNullCheck(joMgs, "lastmonth_sunani_pend"));
                            String lastmonth_khotian_pend = CommonTask.decimalFormatCommafy(Utility.optStringNullCheck(joMgs, "lastmonth_khotian_pend"));
                            String lastmonth_appaccept_pend = CommonTask.decimalFormatCommafy(Utility.optStringNullCheck(joMgs, "lastmonth_appaccept_pend"));
                            String lastmonth_appnotaccpt_pend = CommonTask.decimalFormatCommafy(Utility.optStringNullCheck(joMgs, "lastmonth_appnotaccpt_pend"));

                            //lastmonth Total and solved
                            String lastmonth_total_pending = CommonTask.decimalFormatCommafy(Utility.optStringNullCheck(joMgs, "lastmonth_total_pending"));
                            String lastmonth_total_online = CommonTask.decimalFormatCommafy(Utility.optStringNullCheck(joMgs, "lastmonth_total_online"));
                            String lastmonth_total_solved = CommonTask.decimalFormatCommafy(Utility.optStringNullCheck(joMgs, "lastmonth_total_solved"));

                            //allin Application and count
                            String allin_application = CommonTask.decimalFormatCommafy(Utility.optStringNullCheck(joMgs, "allin_application"));
                            String allin_application_direct = CommonTask.decimalFormatCommafy(Utility.optStringNullCheck(joMgs, "allin_application_direct"));

                            //allin pending and case
                            String allin_proposal_pend = CommonTask.decimalFormatCommafy(Utility.optStringNullCheck(joMgs, "allin_proposal_pend"));
                            String allin_protibedon_pend = CommonTask.decimalFormatCommafy(Utility.optStringNullCheck(joMgs, "allin_protibedon_pend"));
                            String allin_sunani_pend = CommonTask.decimalFormatCommafy(Utility.optStringNullCheck(joMgs, "allin_sunani_pend"));
                            String allin_khotian_pend = CommonTask.decimalFormatCommafy(Utility.optStringNullCheck(joMgs, "allin_khotian_pend"));
                            String allin_appaccept_pend = CommonTask.decimalFormatCommafy(Utility.optStringNullCheck(joMgs, "allin_appaccept_pend"));
                            String allin_appnotaccpt_pend = CommonTask.decimalFormatCommafy(Utility.optStringNullCheck(joMgs, "allin_appnotaccpt_pend"));

                            //allin Total and solved
                            String allin_total_online = CommonTask.decimalFormatCommafy(Utility.optStringNullCheck(joMgs, "allin_total_online"));
                            String allin_total_solved = CommonTask.decimalFormatCommafy(Utility.optStringNullCheck(joMgs, "allin_total_solved"));
                            String allin_total_pending = CommonTask.decimalFormatCommafy(Utility.optStringNullCheck(joMgs, "allin_total_pending"));

                            Log.e("lastmonth_appnotaccpt", lastmonth_appnotaccpt_pend + ">>");

                            int todays_pending_sum = joMgs.optInt("todays_khotian_pend") + joMgs.optInt("todays_appaccept_pend");

                            //Todays
                            txt_todays_application_total.setText(CommonTask.englisToBanglaConverting(todays_application));
                            // The total view of a row shows the *_application value while the
                            // online view shows *_total_online, so those two views come from
                            // different keys, e.g. todays_application and todays_total_online.
                            txt_todays_application.setText(CommonTask.englisToBanglaConverting(todays_total_online));
                            txt_todays_application_direct.setText(CommonTask.englisToBanglaConverting(todays_application_direct));

                            // Pending total and case total come from total_pending and
                            // total_solved. The remaining pending views each show their own *_pend
                            // key.
                            txt_todays_proposal_pend_total.setText(CommonTask.englisToBanglaConverting(todays_total_pending));
                            txt_todays_proposal_pend.setText(CommonTask.englisToBanglaConverting(todays_proposal_pend));
                            txt_todays_protibedon_pend.setText(CommonTask.englisToBanglaConverting(todays_protibedon_pend));
                            txt_todays_sunani_pend.setText(CommonTask.englisToBanglaConverting(todays_sunani_pend));
                            txt_todays_khotian_pend.setText(CommonTask.englisToBanglaConverting(todays_khotian_pend));
                            txt_todays_case_totals.setText(CommonTask.englisToBanglaConverting(todays_total_solved));
                            txt_todays_appaccept_pend.setText(CommonTask.englisToBanglaConverting(todays_appaccept_pend));
                            txt_todays_appnotaccpt_pend.setText(CommonTask.englisToBanglaConverting(todays_appnotaccpt_pend));

                            //Lastmonth
                            txt_lastmonth_application_total.setText(CommonTask.englisToBanglaConverting(lastmonth_application));
                            txt_lastmonth_application.setText(CommonTask.englisToBanglaConverting(lastmonth_total_online));
                            txt_lastmonth_application_direct.setText(CommonTask.englisToBanglaConverting(lastmonth_application_direct));

                            txt_lastmonth_proposal_pend_total.setText(CommonTask.englisToBanglaConverting(lastmonth_total_pending));
                            txt_lastmonth_proposal_pend.setText(CommonTask.englisToBanglaConverting(lastmonth_proposal_pend));
                            txt_lastmonth_protibedon_pend.setText(CommonTask.englisToBanglaConverting(lastmonth_protibedon_pend));
                            txt_lastmonth_sunani_pend.setText(CommonTask.englisToBanglaConverting(lastmonth_sunani_pend));
                            txt_lastmonth_khotian_pend.setText(CommonTask.englisToBanglaConverting(lastmonth_khotian_pend));
                            txt_lastmonth_case_totals.setText(CommonTask.englisToBanglaConverting(lastmonth_total_solved));
                            txt_lastmonth_appaccept_pend.setText(CommonTask.englisToBanglaConverting(lastmonth_appaccept_pend));
                            txt_lastmonth_appnotaccpt_pend.setText(CommonTask.englisToBanglaConverting(lastmonth_appnotaccpt_pend));

                            //All in
                            txt_allin_application_total.setText(CommonTask.englisToBanglaConverting(allin_application));
                            // The all-in row follows the same key pattern with the allin_ prefix,
                            // and the last-month row above uses the lastmonth_ prefix.
                            txt_allin_application.setText(CommonTask.englisToBanglaConverting(allin_total_online));
                            txt_allin_application_direct.setText(CommonTask.englisToBanglaConverting(allin_application_direct));

                            txt_allin_proposal_pend_total.setText(CommonTask.englisToBanglaConverting(allin_total_pending));
                            txt_allin_proposal_pend.setText(CommonTask.englisToBanglaConverting(allin_proposal_pend));
                            txt_allin_protibedon_pend.setText(CommonTask.englisToBanglaConverting(allin_protibedon_pend));
                            txt_allin_sunani_pend.setText(CommonTask.englisToBanglaConverting(allin_sunani_pend));
                            txt_allin_khotian_pend.setText(CommonTask.englisToBanglaConverting(allin_khotian_pend));
                            txt_allin_case_totals.setText(CommonTask.englisToBanglaConverting(allin_total_solved));
                            txt_allin_appaccept_pend.setText(CommonTask.englisToBanglaConverting(allin_appaccept_pend));
                            txt_allin_appnotaccpt_pend.setText(CommonTask.englisToBanglaConverting(allin_appnotaccpt_pend));

                        } catch (JSONException e) {
                        }
                    }

                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // On a network error only the dialog closes. The three rows keep the
                        // values of the last successful answer.
                        loading.dismiss();
                    }
                }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<String, String>();
                headers.put("Authorization", "Bearer " + CommonTask.getPreferences(getActivity(), CommonContents.USER_TOKEN));
                return headers;
            }
        };
        RequestQueue requestQueue = NetworkManager.getRequestQueue(getActivity());
        requestQueue.add(stringRequest);
    }

    //for superman:  monitoring
    private void getMonitoringInfoFilter(final String divisionId, final String districtId, final String upozilaId, final String officeId) {

        // Overload that takes all four filters. They travel as the office_id, divisions_id, dis_id
        // and upa_id form fields of a POST, and the answer is read with the same data, lastDay,
        // lastMonth and lifeTime layout as getFirstShowMonitoring.
        final ProgressDialog loading = ProgressDialog.show(getActivity(), "লোডিং ...", "অনুগ্রহ করে অপেক্ষা করুন...", false, false);
        String url = Utility.BASE_URL + Utility.USER_AC_MONITORING_FILTER + CommonTask.getPreferences(getActivity(), CommonContents.USER_ID);
        Log.e("MonitoringInfoFilter", "" + url);
        Log.e("divisionId>>", "" + divisionId);
        Log.e("districtId>>", "" + districtId);
        Log.e("upozilaId>>", "" + upozilaId);
        Log.e("officeId>>", "" + officeId);
        StringRequest stringRequest = new StringRequest(Request.Method.POST, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        loading.dismiss();
                        try {
                            JSONObject jsonObj = new JSONObject(response);
                            Log.e("MonitoringObj", "" + jsonObj);
                            JSONObject dataObj = jsonObj.getJSONObject("data");
                            JSONObject lastDayObj = dataObj.getJSONObject("lastDay");
                            JSONObject lastMonthObj = dataObj.getJSONObject("lastMonth");
                            JSONObject lifeTimeObj = dataObj.getJSONObject("lifeTime");

                            Log.e("lifeTimeObj", "" + lifeTimeObj);
                            Log.e("lastMonthObj", "" + lastMonthObj);
                            Log.e("lifeTimeObj", "" + lifeTimeObj);

                            //today's values area
                            txt_todays_application_total.setText(Utility.optStringNullCheck(lastDayObj, "all"));
                            txt_todays_application.setText(Utility.optStringNullCheck(lastDayObj, "online"));
                            txt_todays_application_direct.setText(Utility.optStringNullCheck(lastDayObj, "ofline"));

                            txt_todays_proposal_pend_total.setText(Utility.optStringNullCheck(lastDayObj, "all_pending"));
                            txt_todays_proposal_pend.setText(Utility.optStringNullCheck(lastDayObj, "proposal"));
                            txt_todays_protibedon_pend.setText(Utility.optStringNullCheck(lastDayObj, "protibedon"));
                            txt_todays_sunani_pend.setText(Utility.optStringNullCheck(lastDayObj, "sunani"));
                            txt_todays_khotian_pend.setText(Utility.optStringNullCheck(lastDayObj, "khotian"));
                            txt_todays_case_totals.setText(Utility.optStringNullCheck(lastDayObj, "a_all"));
                            txt_todays_appaccept_pend.setText(Utility.optStringNullCheck(lastDayObj, "approved"));
                            txt_todays_appnotaccpt_pend.setText(Utility.optStringNullCheck(lastDayObj, "notApproved"));

                            //last month values area
                            txt_lastmonth_application_total.setText(Utility.optStringNullCheck(lastMonthObj, "all"));
                            txt_lastmonth_application.setText(Utility.optStringNullCheck(lastMonthObj, "online"));
                            txt_lastmonth_application_direct.setText(Utility.optStringNullCheck(lastMonthObj, "ofline"));

                            txt_lastmonth_proposal_pend_total.setText(Utility.optStringNullCheck(lastMonthObj, "all_pending"));
                            txt_lastmonth_proposal_pend.setText(Utility.optStringNullCheck(lastMonthObj, "proposal"));
                            txt_lastmonth_protibedon_pend.setText(Utility.optStringNullCheck(lastMonthObj, "protibedon"));
                            txt_lastmonth_sunani_pend.setText(Utility.optStringNullCheck(lastMonthObj, "sunani"));
                            txt_lastmonth_khotian_pend.setText(Utility.optStringNullCheck(lastMonthObj, "khotian"));
                            txt_lastmonth_case_totals.setText(Utility.optStringNullCheck(lastMonthObj, "a_all"));
                            txt_lastmonth_appaccept_pend.setText(Utility.optStringNullCheck(lastMonthObj, "approved"));
                            txt_lastmonth_appnotaccpt_pend.setText(Utility.optStringNullCheck(lastMonthObj, "notApproved"));

                            //All in area
                            txt_allin_application_total.setText(Utility.optStringNullCheck(lifeTimeObj, "all"));
                            txt_allin_application.setText(Utility.optStringNullCheck(lifeTimeObj, "online"));
                            txt_allin_application_direct.setText(Utility.optStringNullCheck(lifeTimeObj, "ofline"));

                            txt_allin_proposal_pend_total.setText(Utility.optStringNullCheck(lifeTimeObj, "all_pending"));
                            txt_allin_proposal_pend.setText(Utility.optStringNullCheck(lifeTimeObj, "proposal"));
                            txt_allin_protibedon_pend.setText(Utility.optStringNullCheck(lifeTimeObj, "protibedon"));
                            txt_allin_sunani_pend.setText(Utility.optStringNullCheck(lifeTimeObj, "sunani"));
                            txt_allin_khotian_pend.setText(Utility.optStringNullCheck(lifeTimeObj, "khotian"));
                            txt_allin_case_totals.setText(Utility.optStringNullCheck(lifeTimeObj, "a_all"));
                            txt_allin_appaccept_pend.setText(Utility.optStringNullCheck(lifeTimeObj, "approved"));
                            txt_allin_appnotaccpt_pend.setText(Utility.optStringNullCheck(lifeTimeObj, "notApproved"));

                        } catch (JSONException e) {
                        }
                    }

                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        loading.dismiss();
                    }
                }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<String, String>();
                headers.put("Authorization", "Bearer " + CommonTask.getPreferences(getActivity(), CommonContents.USER_TOKEN));
                return headers;
            }

            //Pass Your Parameters here
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                // All four arguments must be non-null for the Hashtable. Empty strings are
                // accepted and sent as empty fields.
                Map<String, String> par = new Hashtable<String, String>();
                par.put("office_id", officeId);
                par.put("divisions_id", divisionId);
                par.put("dis_id", districtId);
                par.put("upa_id", upozilaId);

                Log.e("filteringpar", "" + par);
                return par;
            }
        };
        RequestQueue requestQueue = NetworkManager.getRequestQueue(getActivity());
        requestQueue.add(stringRequest);
    }

    //monthly chart data for the dashboard, then draws the bar chart
    private void getPichartMonitoringDeshboardData() {

        // Fetches the user's chart data, whose allApp, waitingApp, approvedApp and notApprovedApp
        // values are objects of entries holding count and created. Each entry becomes a model,
        // month labels are derived from the current-year allApp dates, and getBarLineChartView
        // draws the result. The fields are replaced before the request is sent, so an answer still
        // pending from an earlier call fills these new lists.
        labelsValueDate = new ArrayList<String>();
        allAppList = new ArrayList<AllApplicationModel>();
        waitingAppList = new ArrayList<AllApplicationModel>();
        approvedAppList = new ArrayList<AllApplicationModel>();
        notApprovedAppList = new ArrayList<AllApplicationModel>();
        listDate = new ArrayList<Date>();
        listDateValue = new ArrayList<Date>();

        labelsValueDate.clear();
        allAppList.clear();
        waitingAppList.clear();
        approvedAppList.clear();
        notApprovedAppList.clear();
        listDate.clear();

        // The user id is the only URL segment, so the chart carries none of the location filter
        // ids chosen on screen.
        String url = Utility.BASE_URL + Utility.Monitoring_getPichartMonitoringDeshboardData + CommonTask.getPreferences(getActivity(), CommonContents.USER_ID);
        Log.e("PichartMonitoringData", "" + url);

        // Unlike the counter requests, the chart request shows no progress dialog, so nothing
        // blocks the screen while it loads.
        StringRequest stringRequest = new StringRequest(Request.Method.GET, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // The user may have left the screen before the answer came.
                        if (getActivity() == null) {
                            return;
                        }
                        // Holds the latest month label built in the loop near the end. It serves
                        // only that loop.
                        String dateFormatter_date = "";
                        try {

                            // The inner try swallows JSON errors. The outer one catches the
                            // ParseException that dateFormatter.parse can throw and prints its
                            // stack trace. Either way, the chart is not drawn for this answer.
                            try {
                                JSONObject jsonObj = new JSONObject(response);
                                Log.e("PichartMjonObj", jsonObj + "");

// allApp
                                String allAppValue = Utility.optStringNullCheck(jsonObj, "allApp");
                                // The value is read as text first so that an empty answer is
                                // recognized before getJSONObject, which would throw on an array
                                // such as [] and abort the chart for every status.
                                Log.e("allAppValueFilter", allAppValue + "");
                                // skip when the api sends no data
                                if (allAppValue.equalsIgnoreCase("") || allAppValue.equalsIgnoreCase("null") || allAppValue.equalsIgnoreCase("[]")) {
                                    Log.e("allAppValueFilter>>", allAppValue + "");
                                } else {
                                    JSONObject joAllApp = jsonObj.getJSONObject("allApp");
                                    Log.e("joAllApp>>", joAllApp + "");

                                    // Keys serve only as handles. The order they come in is the
                                    // order in which entries enter allAppList, and that order
                                    // decides which entry wins when two share a month.
                                    Iterator<String> iterator = joAllApp.keys();

                                    while (iterator.hasNext()) {
                                        String key = iterator.next();

                                        // Each value under a key must itself be an object.
                                        // Anything else throws and ends the processing of all four
                                        // lists, so the chart is not drawn.
                                        JSONObject issueAllApp = joAllApp.getJSONObject(key);

                                        AllApplicationModel allAppModel = new AllApplicationModel();
                                        String countAllApp = Utility.optStringNullCheck(issueAllApp, "count");
                                        // created must follow the dd MMM yyyy pattern. The three
                                        // reformatted copies below drive the month label, the year
                                        // filter and the sortable date.
                                        String createdAllApp = Utility.optStringNullCheck(issueAllApp, "created");
                                        //month and year of the entry
                                        String orderValue_date = CommonTask.formateDateFromstring("dd MMM yyyy", "MMM yyyy", createdAllApp);
                                        //year of the entry
                                        String yearValue_date = CommonTask.formateDateFromstring("dd MMM yyyy", "yyyy", createdAllApp);
                                        //change pattern
                                        String change_date = CommonTask.formateDateFromstring("dd MMM yyyy", "yyyy-MM-dd", createdAllApp);

                                        // only entries of the current year get a count
                                        if (String.valueOf(year).equalsIgnoreCase(yearValue_date)) {
                                            // Only dates whose year equals year go to
                                            // listDateValue, which alone feeds the month labels.
                                            // For example, an entry created 12 Mar in that year
                                            // stores created as Mar plus the year, keeps its count
                                            // text, and adds the 12 March date here.
                                            listDateValue.add(dateFormatter.parse(change_date));
                                            allAppModel.setCount(countAllApp);
                                            allAppModel.setCreated(orderValue_date);
                                        }

                                        listDate.add(dateFormatter.parse(change_date));

                                        // The model is added even when the year does not match, so
                                        // allAppList can hold models with no count or created. The
                                        // lookups then pass over them unless their unset created
                                        // formats to a label.
                                        allAppList.add(allAppModel);

                                        // sort by ascending date
                                        Collections.sort(listDate);
                                        Collections.sort(listDateValue);

                                        Log.e("listD>>>>", "" + listDate.toString());
                                        Log.e("dateFormatter>>>>", "" + dateFormatter.parse(change_date));
                                        Log.e("change_date", change_date + "");
                                        Log.e("_count", countAllApp + "");
                                        Log.e("createdAllApp", createdAllApp + "");
                                        Log.e("orderValue_date", orderValue_date + "");
                                        Log.e("yearValue_date", yearValue_date + "");
                                    }
                                }

                                Log.e("allAppList", allAppList.size() + "");
                                Log.e("listDateValue", "" + listDateValue.size());
                                Log.e("listDateValue>>", "" + listDateValue.toString());

// waitingApp
                                String waitingAppValue = Utility.optStringNullCheck(jsonObj, "waitingApp");
                                // waitingApp goes through the same steps as allApp, without the
                                // date lists: each entry becomes a model, with count and created
                                // set only for the current year.
                                Log.e("waitingAppValueFilter", waitingAppValue + "");
                                if (waitingAppValue.equalsIgnoreCase("") || waitingAppValue.equalsIgnoreCase("null") || waitingAppValue.equalsIgnoreCase("[]")) {
                                    Log.e("waitingAppValueFilter>>", waitingAppValue + "");
                                } else {
                                    JSONObject joWaitingApp = jsonObj.getJSONObject("waitingApp");
                                    Log.e("joWaitingApp>>", joWaitingApp + "");

                                    Iterator<String> iteratorWaitingApp = joWaitingApp.keys();

                                    while (iteratorWaitingApp.hasNext()) {
                                        String key = iteratorWaitingApp.next();

                                        JSONObject issueWaitingApp = joWaitingApp.getJSONObject(key);
                                        Log.e("jissueWaitingApp", issueWaitingApp + "");

                                        AllApplicationModel waitingAppModel = new AllApplicationModel();
                                        String countWaitingApp = Utility.optStringNullCheck(issueWaitingApp, "count");
                                        String createdWaitingApp = Utility.optStringNullCheck(issueWaitingApp, "created");
                                        //month and year of the entry
                                        String orderValue_date = CommonTask.formateDateFromstring("dd MMM yyyy", "MMM yyyy", createdWaitingApp);
                                        //year of the entry
                                        String yearValue_date = CommonTask.formateDateFromstring("dd MMM yyyy", "yyyy", createdWaitingApp);

                                        if (String.valueOf(year).equalsIgnoreCase(yearValue_date)) {
                                            waitingAppModel.setCount(countWaitingApp);
                                            waitingAppModel.setCreated(orderValue_date);
                                        }
                                        waitingAppList.add(waitingAppModel);

                                        Log.e("_count", countWaitingApp + "");
                                        Log.e("createdWaitingApp", createdWaitingApp + "");
                                        Log.e("waitingApp_date", orderValue_date + "");
                                    }
                                }
                                Log.e("waitingAppList", waitingAppList.size() + "");


// approvedApp
                                String approvedAppValue = Utility.optStringNullCheck(jsonObj, "approvedApp");
                                // approvedApp here and notApprovedApp below repeat the waitingApp
                                // steps for their own lists. Their key order likewise decides
                                // which model wins a shared month.
                                Log.e("approvedAppValueFilter", approvedAppValue + "");
                                if (approvedAppValue.equalsIgnoreCase("") || approvedAppValue.equalsIgnoreCase("null") || approvedAppValue.equalsIgnoreCase("[]")) {
                                    Log.e("apprAppValueFilter>>", approvedAppValue + "");
                                } else {
                                    JSONObject joApprovedApp = jsonObj.getJSONObject("approvedApp");
                                    Log.e("joApprovedApp>>", joApprovedApp + "");

                                    Iterator<String> iteratorApprovedApp = joApprovedApp.keys();

                                    while (iteratorApprovedApp.hasNext()) {
                                        String key = iteratorApprovedApp.next();

                                        JSONObject issueApprovedApp = joApprovedApp.getJSONObject(key);
                                        Log.e("issueApprovedApp>>", issueApprovedApp + "");

                                        AllApplicationModel approvedAppModel = new AllApplicationModel();
                                        String countApprovedApp = Utility.optStringNullCheck(issueApprovedApp, "count");
                                        String createdApprovedApp = Utility.optStringNullCheck(issueApprovedApp, "created");
                                        //month and year of the entry
                                        String orderValue_date = CommonTask.formateDateFromstring("dd MMM yyyy", "MMM yyyy", createdApprovedApp);
                                        //year of the entry
                                        String yearValue_date = CommonTask.formateDateFromstring("dd MMM yyyy", "yyyy", createdApprovedApp);

                                        if (String.valueOf(year).equalsIgnoreCase(yearValue_date)) {
                                            approvedAppModel.setCount(countApprovedApp);
                                            approvedAppModel.setCreated(orderValue_date);
                                        }
                                        approvedAppList.add(approvedAppModel);

                                        Log.e("countApprovedApp", countApprovedApp + "");
                                        Log.e("createdApprovedApp", createdApprovedApp + "");
                                        Log.e("orderValue_date", orderValue_date + "");
                                    }
                                }
                                Log.e("approvedAppList", approvedAppList.size() + "");

// notApprovedApp
                                String notApprovedAppValue = Utility.optStringNullCheck(jsonObj, "notApprovedApp");
                                Log.e("notApprovedAppValue", notApprovedAppValue + "");
                                if (notApprovedAppValue.equalsIgnoreCase("") || notApprovedAppValue.equalsIgnoreCase("null") || notApprovedAppValue.equalsIgnoreCase("[]")) {
                                    Log.e("notAppValueFilter>", notApprovedAppValue + "");
                                } else {
                                    JSONObject joNotApprovedApp = jsonObj.getJSONObject("notApprovedApp");
                                    Log.e("joNotApprovedApp>>", joNotApprovedApp + "");

                                    Iterator<String> iteratorNotApprovedApp = joNotApprovedApp.keys();

                                    while (iteratorNotApprovedApp.hasNext()) {
                                        String key = iteratorNotApprovedApp.next();

                                        JSONObject issueNotApprovedApp = joNotApprovedApp.getJSONObject(key);
                                        Log.e("issueNotApprovedApp>>", issueNotApprovedApp + "");

                                        AllApplicationModel notApprovedAppModel = new AllApplicationModel();
                                        String countNotApprovedApp = Utility.optStringNullCheck(issueNotApprovedApp, "count");
                                        String createdNotApprovedApp = Utility.optStringNullCheck(issueNotApprovedApp, "created");
                                        //month and year of the entry
                                        String orderValue_date = CommonTask.formateDateFromstring("dd MMM yyyy", "MMM yyyy", createdNotApprovedApp);
                                        //year of the entry
                                        String yearValue_date = CommonTask.formateDateFromstring("dd MMM yyyy", "yyyy", createdNotApprovedApp);

                                        if (String.valueOf(year).equalsIgnoreCase(yearValue_date)) {
                                            notApprovedAppModel.setCount(countNotApprovedApp);
                                            notApprovedAppModel.setCreated(orderValue_date);
                                        }
                                        notApprovedAppList.add(notApprovedAppModel);

                                        Log.e("countApprovedApp", countNotApprovedApp + "");
                                        Log.e("createdApprovedApp", createdNotApprovedApp + "");
                                        Log.e("orderValue_date", orderValue_date + "");
                                    }
                                }
                                Log.e("approvedAppList", notApprovedAppList.size() + "");


                                // month labels of the current year's entries
                                for (Date date : listDateValue)
                                {
                                    System.out.println(dateFormatter.format(date));
                                    // Turns each sorted date back into yyyy-MM-dd text and then
                                    // into month-year form, so 12 March gives Mar plus the year.
                                    // Two entries in one month give two equal labels, and
                                    // getLabelsValue uses whichever it meets first.
                                    dateFormatter_date = CommonTask.formateDateFromstring("yyyy-MM-dd", "MMM yyyy", dateFormatter.format(date));

                                    labelsValueDate.add(dateFormatter_date);
                                    Log.e("FormatDate>>", dateFormatter_date + "");
                                }

                                // Drawn even when every list is empty. In that case each month
                                // gets four bars of height 0.
                                getBarLineChartView();

                            } catch (JSONException e) {
                            }
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                    }

                },
                new Response.ErrorListener() {
                    // A network error leaves the chart as it was, which is empty if no earlier
                    // answer drew it.
                    @Override
                    public void onErrorResponse(VolleyError error) {
                    }
                }) {
            /** Passing some request headers * */
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<String, String>();
                headers.put("Authorization", "Bearer " + CommonTask.getPreferences(getActivity(), CommonContents.USER_TOKEN));
                return headers;
            }
        };
        RequestQueue requestQueue = NetworkManager.getRequestQueue(getActivity());
        requestQueue.add(stringRequest);
    }

    //builds the bar chart from the loaded lists
    private void getBarLineChartView() {

        // Builds four bar groups of twelve entries, one per month of labels, from the all,
        // waiting, approved and not-approved lists. A month gets non-zero values only if some
        // allApp entry of year falls in it; otherwise all four of its bars are 0, whatever the
        // other lists hold for that month.
        ArrayList<BarEntry> barGroup1 = new ArrayList<BarEntry>();
        ArrayList<BarEntry> barGroup2 = new ArrayList<BarEntry>();
        ArrayList<BarEntry> barGroup3 = new ArrayList<BarEntry>();
        ArrayList<BarEntry> barGroup4 = new ArrayList<BarEntry>();

        // one entry per month label
        for (int i = 0; i < labels.size(); i++) {
            String dateFormatter_date = labels.get(i);
            Log.e("dateFormatter_date", dateFormatter_date + "");

            Log.e("waitingAppList>>", waitingAppList.size() + "");
            // getLabelsValue returns the label itself when some current-year allApp month matches
            // it, and "" otherwise. An empty result makes each of the four lookups below return ""
            // at once.
            String getlabelsValue = getLabelsValue(labelsValueDate, dateFormatter_date);
            // Each lookup returns the count text of the first model whose created month equals the
            // label. For example, label Mar finds a model created Mar of year with count 5 and
            // gives "5".
            String getAllAppValue = getAllApplicationValue(allAppList, getlabelsValue);
            String getWaitingAppValue = getAllApplicationValue(waitingAppList, getlabelsValue);
            String getApprovedAppValue = getAllApplicationValue(approvedAppList, getlabelsValue);
            String getNotApprovedAppValue= getAllApplicationValue(notApprovedAppList, getlabelsValue);

            Log.e("getlabelsValue>>>", getlabelsValue + "");
            Log.e("getAllAppValue", getAllAppValue + "");
            Log.e("getWaitingAppValue", getWaitingAppValue + "");
            Log.e("getApprovedAppValue", getApprovedAppValue + "");
            Log.e("NotApprovedAppValue", getNotApprovedAppValue + "");

            // An empty count becomes a 0 bar, so every group keeps exactly twelve entries at x
            // indices 0 to 11. A non-empty count must be plain decimal text for Float.parseFloat,
            // e.g. "5" gives a bar of height 5 at index i.
            if (getAllAppValue.equalsIgnoreCase("")) {
                BarEntry v1e1 = new BarEntry(0, i);
                barGroup1.add(v1e1);

            } else {
                BarEntry v1e1 = new BarEntry(Float.parseFloat(getAllAppValue), i);
                barGroup1.add(v1e1);

            }

            if (getWaitingAppValue.equalsIgnoreCase("")) {
                BarEntry v1e2 = new BarEntry(0, i);
                barGroup2.add(v1e2);

            } else {
                BarEntry v1e2 = new BarEntry(Float.parseFloat(getWaitingAppValue), i);
                barGroup2.add(v1e2);

            }
            if (getApprovedAppValue.equalsIgnoreCase("")) {
                BarEntry v1e3 = new BarEntry(0, i);
                barGroup3.add(v1e3);

            } else {
                BarEntry v1e3 = new BarEntry(Float.parseFloat(getApprovedAppValue), i);
                barGroup3.add(v1e3);

            }

            if (getNotApprovedAppValue.equalsIgnoreCase("")) {
                BarEntry v1e4 = new BarEntry(0, i);
                barGroup4.add(v1e4);
            } else {
                BarEntry v1e4 = new BarEntry(Float.parseFloat(getNotApprovedAppValue), i);
                barGroup4.add(v1e4);
            }

        }

        // Each set gets a Bengali legend label, a fixed colour and no value text drawn above its
        // bars.
        BarDataSet barDataSet1 = new BarDataSet(barGroup1, "আগত আবেদন");
        barDataSet1.setColor(Color.rgb(47, 126, 216));
        barDataSet1.setDrawValues(false);

        BarDataSet barDataSet2 = new BarDataSet(barGroup2, "পেন্ডিং আবেদন");
        barDataSet2.setColor(Color.rgb(13, 35, 58));
        barDataSet2.setDrawValues(false);

        BarDataSet barDataSet3 = new BarDataSet(barGroup3, "মঞ্জুর আবেদন");
        barDataSet3.setColor(Color.rgb(0, 155, 0));
        barDataSet3.setDrawValues(false);

        BarDataSet barDataSet4 = new BarDataSet(barGroup4, "নামঞ্জুর মামলা");
        barDataSet4.setColor(Color.rgb(155, 0, 0));
        barDataSet4.setDrawValues(false);

        // The order of the sets fixes the order of bars inside each month group and in the legend:
        // allApp, waitingApp, approvedApp, notApprovedApp.
        ArrayList<BarDataSet> dataSets = new ArrayList<>();
        dataSets.add(barDataSet1);
        dataSets.add(barDataSet2);
        dataSets.add(barDataSet3);
        dataSets.add(barDataSet4);

        // BarData pairs the twelve x labels with the four sets. Entries that share an x index are
        // drawn together as that month's group.
        BarData data = new BarData(labels, dataSets);
        chart.setData(data);
        chart.setDescription("");
        // Animates both axes over 2000 milliseconds. invalidate asks the chart to redraw with the
        // new data.
        chart.animateXY(2000, 2000);
        chart.invalidate();

        XAxis xAxisx = chart.getXAxis();
        xAxisx.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxisx.setDrawGridLines(false);


        // The marker built from custom_marker_view_layout is shown for a highlighted bar. A new
        // marker replaces the old one on every redraw of the data.
        CustomMarkerView mv = new CustomMarkerView(getActivity(), R.layout.custom_marker_view_layout);
        // set the marker to the chart
        chart.setMarkerView(mv);
    }


    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Registered only on sp_office. position indexes the list spinnerAdapter holds, so row 0
        // yields the placeholder id "" and keeps the post button refusing.
        ac_officeId = spinnerAdapter.getItem(position).getId();
        Log.e("array", ac_officeId + "spiner");
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    //ZILA API CALL
    public void getDistrict(final String divisionId) {
        // Row 0 is the placeholder with id "0", which is what the district listener passes on
        // when it is selected.
        districtList = new ArrayList<OfficeModel>();
        // The list made here is replaced again by the answer, so between request and answer
        // districtList is empty.
        districtList.clear();
        // The division id is appended directly to the district endpoint. Each answer replaces the
        // district spinner's adapter and selects row 0, which then drives the upazila lookup
        // through the district listener.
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
                            // A missing data array throws before the spinner is touched. The
                            // spinner keeps its previous rows while districtList is already a
                            // fresh, empty list.
                            JSONArray districtArray = jsonObj.getJSONArray("data");
                            OfficeModel oModel = new OfficeModel();
                            // distId takes this id when row 0 is selected, and the filter button
                            // then sends "0" as the district segment.
                            oModel.setId("0");
                            oModel.setTitle_bn("জেলা");
                            districtList.add(oModel);
                            for (int i = 0; i < districtArray.length(); i++) {
                                JSONObject jo = districtArray.getJSONObject(i);
                                Log.e("divArray", "" + jo);
                                OfficeModel oModel1 = new OfficeModel();
                                oModel1.setId(Utility.optStringNullCheck(jo, "id"));
                                oModel1.setTitle_bn(Utility.optStringNullCheck(jo, "name_bn"));
                                districtList.add(oModel1);
                            }
                            Log.e("divisionList", "" + districtList.size());
                            spdistrictAdapter = new CommonSpinnerAdapter<>(getActivity(), CommonSpinnerAdapter.ADAPTER_TYPE.DISTRICT);
                            sp_district_monitoring.setAdapter(spdistrictAdapter);
                            spdistrictAdapter.setData(districtList);
                            sp_district_monitoring.setSelection(0);
                        } catch (JSONException e) {
                        }
                    }

                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                    }
                }) {
            /** Passing some request headers * */
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<String, String>();
                headers.put("Authorization", "Bearer " + CommonTask.getPreferences(getActivity(), CommonContents.USER_TOKEN));
                return headers;
            }
        };
        RequestQueue requestQueue = NetworkManager.getRequestQueue(getActivity());
        requestQueue.add(stringRequest);
    }

    //all districts of the user, also cached in TinyDB
    public void getAllDistrict() {
        // Lists every district of the user, removes whitespace from the names, stores the list
        // with its placeholder row in TinyDB under COMMON_allGetDistrict, and shows it in the
        // district spinner.
        districtList = new ArrayList<OfficeModel>();
        districtList.clear();
        String url = Utility.BASE_URL + Utility.Common_Get_AllDistricts + CommonTask.getPreferences(getActivity(), CommonContents.USER_ID);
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
                            Log.e("Get_AllDistricts", "" + jsonObj);
                            JSONArray districtArray = jsonObj.getJSONArray("data");
                            OfficeModel oModel = new OfficeModel();
                            oModel.setId("0");
                            oModel.setTitle_bn("জেলা");
                            districtList.add(oModel);
                            for (int i = 0; i < districtArray.length(); i++) {
                                JSONObject jo = districtArray.getJSONObject(i);
                                Log.e("divArray", "" + jo);
                                // All whitespace is removed from each district name, so a two-word
                                // name becomes one run of letters. getDistrict keeps names
                                // unchanged, so the same district can read differently depending
                                // on which answer filled the spinner.
                                String districtName = Utility.optStringNullCheck(jo, "name_bn").replaceAll("\\s", "");
                                Log.e("districtName", "" + districtName);
                                OfficeModel oModel1 = new OfficeModel();
                                oModel1.setId(Utility.optStringNullCheck(jo, "id"));
                                oModel1.setTitle_bn(districtName);
                                districtList.add(oModel1);
                            }
                            Log.e("divisionList", "" + districtList.size());
                            Log.e("districtList", "" + districtList.size());
                            // putListObject takes a list of Object, so the models are copied into
                            // one, placeholder row included.
                            ArrayList<Object> districtObjects = new ArrayList<>();
                            for (OfficeModel officeModel : districtList) {
                                districtObjects.add(officeModel);
                            }
                            // The cache is written before the spinner is updated, so it is saved
                            // even if binding the adapter fails later.
                            tinydb.putListObject(CommonContents.COMMON_allGetDistrict, districtObjects);
                            spdistrictAdapter = new CommonSpinnerAdapter<>(getActivity(), CommonSpinnerAdapter.ADAPTER_TYPE.DISTRICT);
                            sp_district_monitoring.setAdapter(spdistrictAdapter);
                            spdistrictAdapter.setData(districtList);
                            sp_district_monitoring.setSelection(0);
                        } catch (JSONException e) {
                        }
                    }

                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                    }
                }) {
            /** Passing some request headers * */
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<String, String>();
                headers.put("Authorization", "Bearer " + CommonTask.getPreferences(getActivity(), CommonContents.USER_TOKEN));
                return headers;
            }
        };
        RequestQueue requestQueue = NetworkManager.getRequestQueue(getActivity());
        requestQueue.add(stringRequest);
    }

    //UPAZILA API CALL
    public void getUpozilla(final String distId) {
        // A placeholder district id "0" is requested as it is.
        upozillaList = new ArrayList<OfficeModel>();
        upozillaList.clear();
        // Each district pick sends a new request. Answers are not matched to the district that
        // asked for them, so the answer that arrives last sets the upazila list.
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
                            // upozilaId takes "0" when this row is selected, and the upazila
                            // listener passes it to getOfficeInfo, so both office spinners are
                            // reloaded for id 0 as well.
                            oModel.setId("0");
                            oModel.setTitle_bn("উপজেলা");
                            upozillaList.add(oModel);
                            for (int i = 0; i < upozillaArray.length(); i++) {
                                JSONObject jo = upozillaArray.getJSONObject(i);
                                Log.e("divArray", "" + jo);
                                OfficeModel oModel1 = new OfficeModel();
                                oModel1.setId(Utility.optStringNullCheck(jo, "id"));
                                // Upazila names are read from name_bd, unlike the name_bn key used
                                // by both district lists.
                                oModel1.setTitle_bn(Utility.optStringNullCheck(jo, "name_bd"));
                                upozillaList.add(oModel1);
                            }
                            Log.e("upozillaList", "" + upozillaList.size());
                            spUpozilaAdapter = new CommonSpinnerAdapter<>(getActivity(), CommonSpinnerAdapter.ADAPTER_TYPE.UPOZILA);
                            sp_upozila_monitoring.setAdapter(spUpozilaAdapter);
                            spUpozilaAdapter.setData(upozillaList);
                            sp_upozila_monitoring.setSelection(0);
                        } catch (JSONException e) {
                        }
                    }

                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                    }
                }) {
            /** Passing some request headers * */
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<String, String>();
                headers.put("Authorization", "Bearer " + CommonTask.getPreferences(getActivity(), CommonContents.USER_TOKEN));
                return headers;
            }
        };
        RequestQueue requestQueue = NetworkManager.getRequestQueue(getActivity());
        requestQueue.add(stringRequest);
    }

    public void AddValuesToBARENTRY() {

        // Appends six fixed entries with heights 2, 4, 6, 8, 7 and 3 at x indices 0 to 5. BARENTRY
        // must already hold a list.
        BARENTRY.add(new BarEntry(2f, 0));
        BARENTRY.add(new BarEntry(4f, 1));
        BARENTRY.add(new BarEntry(6f, 2));
        BARENTRY.add(new BarEntry(8f, 3));
        BARENTRY.add(new BarEntry(7f, 4));
        BARENTRY.add(new BarEntry(3f, 5));

    }

    public void AddValuesToBARENTRY1() {

        // Adds the same six heights at the same six indices to BARENTRY1.
        BARENTRY1.add(new BarEntry(2f, 0));
        BARENTRY1.add(new BarEntry(4f, 1));
        BARENTRY1.add(new BarEntry(6f, 2));
        BARENTRY1.add(new BarEntry(8f, 3));
        BARENTRY1.add(new BarEntry(7f, 4));
        BARENTRY1.add(new BarEntry(3f, 5));

    }

    public void AddValuesToBarEntryLabels() {

        // Appends six month names, January to June, matching the six x indices the two entry
        // methods use.
        BarEntryLabels.add("January");
        BarEntryLabels.add("February");
        BarEntryLabels.add("March");
        BarEntryLabels.add("April");
        BarEntryLabels.add("May");
        BarEntryLabels.add("June");

    }

    private ArrayList<BarDataSet> getDataSet() {
        ArrayList<BarEntry> valueSet1 = new ArrayList<>();
        // Builds two fixed sample sets. The first has twelve monthly heights at indices 0 to 11,
        // the second six at indices 0 to 5.
        BarEntry v1e1 = new BarEntry(110.000f, 0); // Jan
        valueSet1.add(v1e1);
        BarEntry v1e2 = new BarEntry(40.000f, 1); // Feb
        valueSet1.add(v1e2);
        BarEntry v1e3 = new BarEntry(60.000f, 2); // Mar
        valueSet1.add(v1e3);
        BarEntry v1e4 = new BarEntry(30.000f, 3); // Apr
        valueSet1.add(v1e4);
        BarEntry v1e5 = new BarEntry(90.000f, 4); // May
        valueSet1.add(v1e5);
        BarEntry v1e6 = new BarEntry(100.000f, 5); // Jun
        valueSet1.add(v1e6);
        BarEntry v1e7 = new BarEntry(110.000f, 6); // JULY
        valueSet1.add(v1e7);
        BarEntry v1e8 = new BarEntry(100.000f, 7); // AUS
        valueSet1.add(v1e8);

        BarEntry v1e9 = new BarEntry(90.000f, 8); // SEP
        valueSet1.add(v1e9);
        BarEntry v1e10 = new BarEntry(120.000f, 9); // OCT
        valueSet1.add(v1e10);
        BarEntry v1e11 = new BarEntry(80.000f, 10); // NOV
        valueSet1.add(v1e11);
        BarEntry v1e12 = new BarEntry(100.000f, 11); // DEC
        valueSet1.add(v1e12);


        ArrayList<BarEntry> valueSet2 = new ArrayList<>();
        BarEntry v2e1 = new BarEntry(150.000f, 0); // Jan
        valueSet2.add(v2e1);
        BarEntry v2e2 = new BarEntry(90.000f, 1); // Feb
        valueSet2.add(v2e2);
        BarEntry v2e3 = new BarEntry(120.000f, 2); // Mar
        valueSet2.add(v2e3);
        BarEntry v2e4 = new BarEntry(60.000f, 3); // Apr
        valueSet2.add(v2e4);
        BarEntry v2e5 = new BarEntry(20.000f, 4); // May
        valueSet2.add(v2e5);
        BarEntry v2e6 = new BarEntry(80.000f, 5); // Jun
        valueSet2.add(v2e6);

        // The first set is drawn in a single green and the second takes the colours of the
        // COLORFUL_COLORS template, applied across its bars.
        BarDataSet barDataSet1 = new BarDataSet(valueSet1, "Brand 1");
        barDataSet1.setColor(Color.rgb(0, 155, 0));
        BarDataSet barDataSet2 = new BarDataSet(valueSet2, "Brand 2");
        barDataSet2.setColors(ColorTemplate.COLORFUL_COLORS);

        ArrayList<BarDataSet> dataSets = new ArrayList<>();
        dataSets.add(barDataSet1);
        dataSets.add(barDataSet2);
        return dataSets;
    }

    private ArrayList<String> getXAxisValues() {
        // Twelve upper-case x labels for indices 0 to 11, one for each entry of getDataSet's first
        // set.
        ArrayList<String> xAxis = new ArrayList<>();
        xAxis.add("JAN");
        xAxis.add("FEB");
        xAxis.add("MAR");
        xAxis.add("APR");
        xAxis.add("MAY");
        xAxis.add("JUN");
        xAxis.add("JULY");
        xAxis.add("AUS");
        xAxis.add("SEP");
        xAxis.add("OCT");
        xAxis.add("NOV");
        xAxis.add("DEC");
        return xAxis;
    }

    //count of the first entry whose month matches the label
    public static String getAllApplicationValue(ArrayList<AllApplicationModel> list, String labelsDate) {
        // Linear search that returns the count of the first model whose created value, reformatted
        // from MMM yyyy to MMM, equals labelsDate. It returns "" when labelsDate is empty, the
        // list is empty or nothing matches. Duplicate months are not summed: two March models with
        // counts 3 and 4 give "3" if the 3 comes first.
        String chart_count_value = "";
        if ((!(labelsDate.equals(""))) && (!(list.equals(null))) && (!(list.size()==0))) {
            if (list != null || list.size() > 0) {
                for (int j = 0; j < list.size(); j++) {
                    // Dropping the year means a model from any year could match; the year filter
                    // applied while parsing keeps only current-year models with a created value.
                    String dateFormat_date = CommonTask.formateDateFromstring("MMM yyyy","MMM",list.get(j).getCreated());
                    Log.e("dateFormat_date>>>",dateFormat_date+"");

                    if (labelsDate.equals(dateFormat_date)) {
                        chart_count_value = list.get(j).getCount();
                        Log.e("AllApplicationValue", chart_count_value + "");

                        return chart_count_value;
                    }
                }
            }
        }

        return chart_count_value;
    }

    //month of the first entry that matches the label
    public static String getLabelsValue(ArrayList<String> list, String labelsDate) {
        // Checks whether any month-year string in list falls in the month labelsDate names, and if
        // so returns that three-letter month, which equals labelsDate itself. It returns "" for no
        // match, an empty list or an empty label, and getBarLineChartView uses it as a gate for
        // each month.
        String label_value = "";
        if ((!(labelsDate.equals(""))) && (!(list.equals(null))) && (!(list.size()==0))) {
            if (list != null || list.size() > 0) {
                for (int j = 0; j < list.size(); j++) {
                    Log.e("toString>>>",list.get(j)+"");

                    // The year part is dropped here, so a label matches a month of any year. The
                    // list passed in holds only current-year months, so that makes no difference
                    // to the chart.
                    String dateFormat_date = CommonTask.formateDateFromstring("MMM yyyy","MMM",list.get(j));
                    Log.e("dateFormat_date>>>",dateFormat_date+"");

                    if (labelsDate.equals(dateFormat_date)) {
                        label_value = dateFormat_date;
                        Log.e("getLabelsValue", label_value + "");

                        return label_value;
                    }
                }
            }
        }

        return label_value;
    }




}
