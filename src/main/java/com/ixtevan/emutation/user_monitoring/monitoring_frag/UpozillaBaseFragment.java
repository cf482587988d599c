/*
 * Shows a monitoring comparison table with one row per entry of the server's zila_upazila object,
 * plus a block of summary totals. onCreateView builds the views, fills the division spinner from
 * TinyDB, and wires spinner listeners that store divId and distId and reload districts via
 * getDistrict. It then calls getComparison for an unfiltered GET. The submit button reformats the
 * date fields, calls getComparisonFilter to POST divId, distId and the dates to the same endpoint,
 * and clears the columns before the reply lands. Each reply is parsed into per-category lists
 * keyed by upazila_id, and a row loop looks each row up through the static search helpers,
 * appending one cell and one divider per column.
 */
package com.ixtevan.emutation.user_monitoring.monitoring_frag;

import android.app.ProgressDialog;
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
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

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
import com.ixtevan.emutation.sharepreference.CommonContents;
import com.ixtevan.emutation.sharepreference.CommonTask;
import com.ixtevan.emutation.sharepreference.TinyDB;
import com.ixtevan.emutation.user_monitoring.model.AgotoAllModel;
import com.ixtevan.emutation.user_monitoring.model.AgotoAppDirectlModel;
import com.ixtevan.emutation.user_monitoring.model.AppAcceptPendModel;
import com.ixtevan.emutation.user_monitoring.model.AppNonAcceptPendModel;
import com.ixtevan.emutation.user_monitoring.model.KhotianPendModel;
import com.ixtevan.emutation.user_monitoring.model.ProposalPendModel;
import com.ixtevan.emutation.user_monitoring.model.SunaniPendModel;
import com.ixtevan.emutation.user_monitoring.model.TotalSolvedModel;
import com.ixtevan.emutation.user_monitoring.model.ZillaUpozillaModel;
import com.ixtevan.emutation.utils.Utility;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles its own clicks: initUI registers this fragment as the listener of the submit button and
 * of both date fields, and onClick tells them apart by view id. Fields carry state between the
 * spinner listeners, the click handler and the Volley callbacks, and all of these run on the main
 * thread.
 */
public class UpozillaBaseFragment extends Fragment implements View.OnClickListener {
    /**
     * Division and district pickers; their item-selection listeners are the only code that writes
     * divId and distId.
     */
    private Spinner sp_division_upozilla_base, sp_district_upozilla_base;
    private EditText edt_txt_start_dates_select, edt_txt_end_dates_select;
    private TableLayout table_ulo_proposal_view_screen;
    private TableRow table_row_ulo_proposal_view_screen;
    private Button btn_upozila_base_submit;
    /**
     * getDistrict creates a new spdistrictAdapter on every parsed reply instead of updating the
     * old one, while spdivisionAdapter is created once in allGetValue.
     */
    private CommonSpinnerAdapter spdivisionAdapter, spdistrictAdapter;
    /**
     * Replaced with a new list both when getDistrict starts and when its reply is parsed. After a
     * parse, index 0 is the placeholder entry with id "0", followed by one entry per element of
     * the reply's data array.
     */
    ArrayList<OfficeModel> districtList;
    /**
     * Row source for the table. Its order decides the row order and the serial numbers, and each
     * entry's upazila_id is the key looked up in every category list below. Both comparison
     * methods replace it with an empty list before sending.
     */
    ArrayList<ZillaUpozillaModel> zillaUpozillaList;
    /**
     * Entries of agoto.all. The row loop reads their count for the agoto_totals column, and also
     * as the total from which the direct count is subtracted to get the online value.
     */
    ArrayList<AgotoAllModel> agotoAllList;
    ArrayList<AgotoAllModel> combileAgotoList;
    /**
     * Entries of agoto.application_direct. Their count fills the application_direct column and is
     * subtracted from the matching agoto.all count.
     */
    ArrayList<AgotoAppDirectlModel> agotoDirectList;
    ArrayList<ProposalPendModel> proposalPendList;
    /**
     * Holds the pending.protibedon_pend entries even though the element type is SunaniPendModel,
     * so the same getSunaniPendValue lookup serves this list and sunaniPendList. Its counts go to
     * the others_pend column.
     */
    ArrayList<SunaniPendModel> otherPendList;
    /**
     * Holds pending.sunani_pend entries, read by getSunaniPendValue for the sunani_pend column.
     */
    ArrayList<SunaniPendModel> sunaniPendList;
    ArrayList<KhotianPendModel> khotianPendList;
    /**
     * Holds pending.total_pending_up entries as KhotianPendModel objects, so getKhotiyanPendValue
     * reads it; its counts fill the pending_total column.
     */
    ArrayList<KhotianPendModel> totalPendingList;
    /**
     * Accept-side lists for the appaccept_pend, appnotaccpt_pend and total_solved_up entries. Each
     * is read by its own lookup helper for the matching column.
     */
    ArrayList<AppAcceptPendModel> appAcceptPendList;
    ArrayList<AppNonAcceptPendModel> appNonAcceptPendList;
    ArrayList<TotalSolvedModel> totalAcceptList;
    /**
     * Created in onCreateView before allGetValue, which reads the stored division list through it.
     */
    TinyDB tinydb;
    /**
     * Created once with the fragment instance and filled by allGetValue, which appends to it
     * rather than replacing it.
     */
    ArrayList<OfficeModel> divisionList = new ArrayList<OfficeModel>();
    /**
     * Starts as empty text and is set only by the division listener. getDistrict puts it in the
     * URL, the visibility checks test it for emptiness, and getComparisonFilter sends it as the
     * divisions parameter.
     */
    private String divId = "";
    /**
     * Starts as empty text and is set only by the district listener. After a district reload
     * selects the placeholder it is "0" until a real district is picked, and getComparisonFilter
     * sends it as district_id.
     */
    private String distId = "";
    /**
     * Column containers, each holding one column's cells. The row loops keep the columns aligned
     * by appending exactly one cell and one divider to each column for every row.
     */
    private LinearLayout lin_upozilla_base_dist;
    private LinearLayout lin_upozilla_base_upozilla;
    private LinearLayout lin_upozilla_base_serial_no;

    // Agoto total
    private LinearLayout lin_upozilla_base_agoto_totals;
    /**
     * Despite its name, this column receives the online value, which is agoto.all minus
     * application_direct; the plain agoto.all count goes to lin_upozilla_base_agoto_totals.
     */
    private LinearLayout lin_upozilla_base_all_count;
    /**
     * Receives each row's application_direct count, or a converted "0" when the row has no direct
     * entry.
     */
    private LinearLayout lin_upozilla_base_application_direct;

    // Pending total
    private LinearLayout lin_upozilla_base_pending_total;
    /**
     * Receives the pending.proposal_pend counts found by getProposalPendValue; the protibedon_pend
     * counts go to lin_upozilla_base_others_pend instead.
     */
    private LinearLayout lin_upozilla_base_protibedon_pend;
    private LinearLayout lin_upozilla_base_sunani_pend;
    /**
     * Receives counts from otherPendList, which holds the pending.protibedon_pend entries.
     */
    private LinearLayout lin_upozilla_base_others_pend;
    // Accept Total
    private LinearLayout lin_upozilla_base_appaccept_pend;
    private LinearLayout lin_upozilla_base_appnotaccpt_pend;
    /**
     * Receives the accept.total_solved_up counts.
     */
    private LinearLayout lin_upozilla_base_total_solved_up;
    private TextView txt_upozilla_base_dist;
    private TextView txt_upozilla_base_upozilla;
    // Comparision Sum show
    private TextView txt_upozilla_base_total_online;
    /**
     * These summary TextViews are set from the reply's case_count object with setText and are
     * never cleared, so a reply that does not reach them leaves the earlier totals on screen.
     */
    private TextView txt_upozilla_base_allin_application;
    private TextView txt_upozilla_base_allin_application_direct;
    private TextView txt_upozilla_base_total_pending;
    private TextView txt_upozilla_base_allin_proposal_pend;


    private TextView txt_upozilla_base_allin_sunani_pend;
    /**
     * Shows case_count.allin_protibedon_pend, matching the others_pend column.
     */
    private TextView txt_upozilla_base_allin_others;
    private TextView txt_upozilla_base_total_solved;

    private TextView txt_upozilla_base_allin_appaccept_pend;
    private TextView txt_upozilla_base_allin_appnotaccpt_pend;

    /**
     * Two wrappers shown alternately by the role and session checks in initUI, the division
     * listener and the filter reply. Which one is visible depends on the stored session ids and on
     * whether divId is empty.
     */
    private LinearLayout lin_lay_sp_district_dc_office, lin_sp_district_dc_office_upozilla_base;

    /**
     * Shared by both comparison requests. Each call shows a new dialog into this field, and the
     * success and error listeners dismiss whatever the field holds when they run.
     */
    ProgressDialog loading;
    /**
     * Loaded in initUI from the app's assets and applied only to the two date fields.
     */
    Typeface tf;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.upozila_base_view_screen, container, false);

        // Order matters: tinydb must exist before allGetValue reads the division list, and initUI
        // must run first because allGetValue and initSpinnerAction use the views it looks up.
        tinydb = new TinyDB(getActivity());
        initUI(v);
        allGetValue();
        // A Spinner reports its initial selection when it is laid out, after this method returns.
        // The listener added here therefore still receives position 0 and triggers the first
        // getDistrict call.
        initSpinnerAction();
        // Starts the unfiltered load at once, so the table fills before any filter is touched. It
        // runs alongside the district request that the spinner's initial selection starts.
        getComparison();
        return v;
    }

    @Override
    public void onClick(View v) {
        // Dispatches on the clicked view's id; only the three views registered in initUI send
        // clicks here.
        switch (v.getId()) {

            case R.id.btn_upozila_base_submit:
                btn_upozila_base_submit.startAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.view_click));
                // The dates are the text the date picker wrote into the fields. Below, dd-MM-yyyy
                // is passed as the pattern of that text and yyyy-MM-dd as the pattern of the value
                // sent to the server.
                String start_date = edt_txt_start_dates_select.getText().toString();
                String end_date = edt_txt_end_dates_select.getText().toString();
                // Converting to english day start
                String startValue_date = CommonTask.formateDateFromstring("dd-MM-yyyy", "yyyy-MM-dd", start_date);
                String endValue_date = CommonTask.formateDateFromstring("dd-MM-yyyy", "yyyy-MM-dd", end_date);

                // The reformatted dates then pass through CommonTask.banglaToEnglishConverting,
                // and those converted strings become the start_date and end_date of the POST; the
                // raw field text is only logged.
                String fdate_value = CommonTask.banglaToEnglishConverting(startValue_date);
                String edate_value = CommonTask.banglaToEnglishConverting(endValue_date);

                // The request is queued before the columns are cleared. Volley hands its reply to
                // the main thread, which is still busy in this handler, so the clearing finishes
                // before the new rows are appended and no new row is removed.
                getComparisonFilter(fdate_value, edate_value);
                linearLayoutViewRemove();

                Log.e("start_date", start_date + "");
                Log.e("startValue_date", startValue_date + "");
                Log.e("endValue_date", endValue_date + "");
                Log.e("fdate_value", fdate_value + "");
                break;

            // Hides the soft keyboard for the field, then opens Utility.datePicker with this field
            // passed in. The logs only echo the current divId and distId.
            case R.id.edt_txt_end_dates_select:
                Utility.hideKeyBoard(getActivity(), edt_txt_end_dates_select);
                Utility.datePicker(edt_txt_end_dates_select, getActivity());
                Log.e("divId>>", divId + "");
                Log.e("distId>>", distId + "");
                break;

            // Same sequence as for the end-date field, applied to the start date.
            case R.id.edt_txt_start_dates_select:
                Utility.hideKeyBoard(getActivity(), edt_txt_start_dates_select);
                Utility.datePicker(edt_txt_start_dates_select, getActivity());

                Log.e("divId>>", divId + "");
                Log.e("distId>>", distId + "");
                break;
        }
    }

    /**
     * Looks up every view once and stores it in the fields, registers the click listener, and sets
     * the initial visibility of the two district wrappers from the user's role and session ids.
     * Every other method that touches these fields depends on it having run.
     */
    private void initUI(View vv) {

        // createFromAsset needs an attached activity for getAssets; the font is read from the
        // fonts folder of the app's assets.
        tf = Typeface.createFromAsset(getActivity().getAssets(), "fonts/kalpurush.ttf");

        sp_division_upozilla_base = vv.findViewById(R.id.sp_division_upozilla_base);
        sp_district_upozilla_base = vv.findViewById(R.id.sp_district_upozilla_base);
        edt_txt_start_dates_select = vv.findViewById(R.id.edt_txt_start_dates_select);
        edt_txt_start_dates_select.setTypeface(tf);
        // The start-date and end-date fields share this fragment as click listener, so tapping
        // either one routes through onClick to the date picker.
        edt_txt_start_dates_select.setOnClickListener(this);

        btn_upozila_base_submit = vv.findViewById(R.id.btn_upozila_base_submit);
        btn_upozila_base_submit.setOnClickListener(this);

        edt_txt_end_dates_select = vv.findViewById(R.id.edt_txt_end_dates_select);
        edt_txt_end_dates_select.setTypeface(tf);
        edt_txt_end_dates_select.setOnClickListener(this);

        table_ulo_proposal_view_screen = vv.findViewById(R.id.table_ulo_proposal_view_screen);
        table_row_ulo_proposal_view_screen = vv.findViewById(R.id.table_row_ulo_proposal_view_screen);
        lin_upozilla_base_dist = vv.findViewById(R.id.lin_upozilla_base_dist);
        lin_upozilla_base_upozilla = vv.findViewById(R.id.lin_upozilla_base_upozilla);
        lin_upozilla_base_serial_no = vv.findViewById(R.id.lin_upozilla_base_serial_no);

        // Agoto total
        lin_upozilla_base_agoto_totals = vv.findViewById(R.id.lin_upozilla_base_agoto_totals);
        lin_upozilla_base_all_count = vv.findViewById(R.id.lin_upozilla_base_all_count);
        lin_upozilla_base_application_direct = vv.findViewById(R.id.lin_upozilla_base_application_direct);
        // Pending total
        lin_upozilla_base_pending_total = vv.findViewById(R.id.lin_upozilla_base_pending_total);
        lin_upozilla_base_protibedon_pend = vv.findViewById(R.id.lin_upozilla_base_protibedon_pend);
        lin_upozilla_base_sunani_pend = vv.findViewById(R.id.lin_upozilla_base_sunani_pend);
        lin_upozilla_base_others_pend = vv.findViewById(R.id.lin_upozilla_base_others_pend);
        // Accept Total
        lin_upozilla_base_appaccept_pend = vv.findViewById(R.id.lin_upozilla_base_appaccept_pend);
        lin_upozilla_base_appnotaccpt_pend = vv.findViewById(R.id.lin_upozilla_base_appnotaccpt_pend);
        lin_upozilla_base_total_solved_up = vv.findViewById(R.id.lin_upozilla_base_total_solved_up);
        lin_lay_sp_district_dc_office = vv.findViewById(R.id.lin_lay_sp_district_dc_office);
        lin_sp_district_dc_office_upozilla_base = vv.findViewById(R.id.lin_sp_district_dc_office_upozilla_base);

        //  Comparision Sum show
        txt_upozilla_base_total_online = vv.findViewById(R.id.txt_upozilla_base_total_online);
        txt_upozilla_base_allin_application = vv.findViewById(R.id.txt_upozilla_base_allin_application);
        txt_upozilla_base_allin_application_direct = vv.findViewById(R.id.txt_upozilla_base_allin_application_direct);
        txt_upozilla_base_total_pending = vv.findViewById(R.id.txt_upozilla_base_total_pending);
        txt_upozilla_base_allin_proposal_pend = vv.findViewById(R.id.txt_upozilla_base_allin_proposal_pend);
        txt_upozilla_base_allin_sunani_pend = vv.findViewById(R.id.txt_upozilla_base_allin_sunani_pend);
        txt_upozilla_base_allin_others = vv.findViewById(R.id.txt_upozilla_base_allin_others);
        txt_upozilla_base_total_solved = vv.findViewById(R.id.txt_upozilla_base_total_solved);
        txt_upozilla_base_allin_appaccept_pend = vv.findViewById(R.id.txt_upozilla_base_allin_appaccept_pend);
        txt_upozilla_base_allin_appnotaccpt_pend = vv.findViewById(R.id.txt_upozilla_base_allin_appnotaccpt_pend);

        // The role is read from preferences under USER_GROUP_ID. The ac_land branch does nothing,
        // so for that role both wrappers keep the visibility the layout declares. The checks below
        // run only for UNO_MONITOR and superman.
        if (CommonTask.getPreferences(getActivity(), CommonContents.USER_GROUP_ID).equalsIgnoreCase(CommonContents.ac_land)) {

        } else if (CommonTask.getPreferences(getActivity(), CommonContents.USER_GROUP_ID).equalsIgnoreCase(CommonContents.UNO_MONITOR) || CommonTask.getPreferences(getActivity(), CommonContents.USER_GROUP_ID).equalsIgnoreCase(CommonContents.superman)) {
            // District Upozilla value
            String session_div_id = CommonTask.getPreferences(getActivity(), CommonContents.DIV_ID);
            // The checks below treat empty text and the literal text null as a missing id.
            // equalsIgnoreCase(null) returns false, so those terms never exclude a value.
            String session_district_id = CommonTask.getPreferences(getActivity(), CommonContents.DISTRICT_ID);
            String session_upozila_id = CommonTask.getPreferences(getActivity(), CommonContents.UPAZILA_ID);

            Log.e("session_district_id", session_district_id);
            Log.e("session_upozila_id", session_upozila_id);
            Log.e("session_div_id", session_div_id);

            // Because && binds tighter than ||, this passes when either the district id or the
            // upazila id is neither empty nor the text null.
            if (!session_district_id.equalsIgnoreCase("") && !session_district_id.equalsIgnoreCase("null") && !session_district_id.equalsIgnoreCase(null)
                    || !session_upozila_id.equalsIgnoreCase("") && !session_upozila_id.equalsIgnoreCase("null") && !session_upozila_id.equalsIgnoreCase(null)) {
                // Both ids are non-empty, so the choice depends only on divId. During onCreateView
                // divId is still empty because no spinner selection has been delivered yet, so
                // lin_lay_sp_district_dc_office is shown and the other wrapper is hidden.
                if (session_district_id != null && session_district_id.length() > 0 && session_upozila_id != null && session_upozila_id.length() > 0) {
                    if (divId.equalsIgnoreCase("") || divId.length() == 0) {
                        lin_lay_sp_district_dc_office.setVisibility(View.VISIBLE);
                        lin_sp_district_dc_office_upozilla_base.setVisibility(View.GONE);
                    } else {
                        lin_lay_sp_district_dc_office.setVisibility(View.GONE);
                        lin_sp_district_dc_office_upozilla_base.setVisibility(View.VISIBLE);
                    }

                } else if ((session_upozila_id.equalsIgnoreCase("") || session_upozila_id.equalsIgnoreCase("null") || session_upozila_id.equalsIgnoreCase(null))
                        && session_district_id != null && session_district_id.length() > 0 && session_div_id != null && session_div_id.length() > 0) {
                    // The upazila id is missing but the district and division ids are present, and
                    // the same divId rule applies. If the district id is empty text while the
                    // upazila id is set, neither inner branch runs and the layout's visibility
                    // stays.
                    if (divId.equalsIgnoreCase("") || divId.length() == 0) {
                        lin_lay_sp_district_dc_office.setVisibility(View.VISIBLE);
                        lin_sp_district_dc_office_upozilla_base.setVisibility(View.GONE);
                    } else {
                        lin_lay_sp_district_dc_office.setVisibility(View.GONE);
                        lin_sp_district_dc_office_upozilla_base.setVisibility(View.VISIBLE);
                    }

                }
            }

        }
    }

    /**
     * Empties the thirteen column layouts. The summary TextViews are left alone because only
     * setText from a reply changes them. It is called only from the submit handler, so rows from
     * the initial load stay until the first filter.
     */
    private void linearLayoutViewRemove() {
        // Dist name
        lin_upozilla_base_dist.removeAllViews();
        lin_upozilla_base_serial_no.removeAllViews();
        lin_upozilla_base_upozilla.removeAllViews();

        lin_upozilla_base_agoto_totals.removeAllViews();
        lin_upozilla_base_all_count.removeAllViews();
        lin_upozilla_base_application_direct.removeAllViews();

        // Pending total
        lin_upozilla_base_pending_total.removeAllViews();
        lin_upozilla_base_protibedon_pend.removeAllViews();
        lin_upozilla_base_sunani_pend.removeAllViews();
        lin_upozilla_base_others_pend.removeAllViews();
        // Accept Total
        lin_upozilla_base_appaccept_pend.removeAllViews();
        lin_upozilla_base_appnotaccpt_pend.removeAllViews();
        lin_upozilla_base_total_solved_up.removeAllViews();
    }

    /**
     * Fills the division spinner from the list TinyDB stores under COMMON_getDivision, casting
     * each stored object to OfficeModel. With an empty stored list the spinner has nothing to
     * select, and divId stays empty.
     */
    private void allGetValue() {
        ArrayList<Object> divisionObjects = tinydb.getListObject(CommonContents.COMMON_getDivision, OfficeModel.class);
        for (Object objs : divisionObjects) {
            divisionList.add((OfficeModel) objs);
        }
        Log.e("divisionList>>>>", divisionList.size() + "<<<");
        // The adapter is attached before setData supplies the items. setSelection(0) then picks
        // the first stored division, which becomes divId once the listener sees it.
        spdivisionAdapter = new CommonSpinnerAdapter(getActivity(), CommonSpinnerAdapter.ADAPTER_TYPE.DIVITION);
        sp_division_upozilla_base.setAdapter(spdivisionAdapter);
        spdivisionAdapter.setData(divisionList);
        sp_division_upozilla_base.setSelection(0);
    }

    /**
     * Attaches the two selection listeners. Selecting a division stores divId, starts a district
     * reload and, for superman and UNO_MONITOR, reruns the wrapper visibility choice. Selecting a
     * district only stores distId. Neither listener reloads the table; that waits for the submit
     * button.
     */
    private void initSpinnerAction() {
        //Division Spinner Click listener
        sp_division_upozilla_base.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // divId takes the selected division's id. Every selection sends a new getDistrict
                // request, so quick changes can leave several requests in flight, and the last
                // reply to arrive rebuilds the district spinner.
                OfficeModel item = (OfficeModel) parent.getItemAtPosition(position);
                divId = item.getId();
                getDistrict(divId);
                // Unlike initUI, this check has an else branch: when neither the session district
                // id nor the upazila id is present, the upozilla_base wrapper is shown and
                // lin_lay_sp_district_dc_office is hidden.
                if (CommonTask.getPreferences(getActivity(), CommonContents.USER_GROUP_ID).equalsIgnoreCase(CommonContents.superman)
                        || CommonTask.getPreferences(getActivity(), CommonContents.USER_GROUP_ID).equalsIgnoreCase(CommonContents.UNO_MONITOR)) {
                    // District Upozilla value
                    String session_div_id = CommonTask.getPreferences(getActivity(), CommonContents.DIV_ID);
                    String session_district_id = CommonTask.getPreferences(getActivity(), CommonContents.DISTRICT_ID);
                    String session_upozila_id = CommonTask.getPreferences(getActivity(), CommonContents.UPAZILA_ID);

                    if (!session_district_id.equalsIgnoreCase("") && !session_district_id.equalsIgnoreCase("null") && !session_district_id.equalsIgnoreCase(null)
                            || !session_upozila_id.equalsIgnoreCase("") && !session_upozila_id.equalsIgnoreCase("null") && !session_upozila_id.equalsIgnoreCase(null)) {
                        if (session_district_id != null && session_district_id.length() > 0 && session_upozila_id != null && session_upozila_id.length() > 0) {
                            // divId was just set from the selected item, so this first branch
                            // applies only when that item's id is empty text. A real division id
                            // shows lin_sp_district_dc_office_upozilla_base.
                            if (divId.equalsIgnoreCase("") || divId.length() == 0) {
                                lin_lay_sp_district_dc_office.setVisibility(View.VISIBLE);
                                lin_sp_district_dc_office_upozilla_base.setVisibility(View.GONE);
                            } else {
                                lin_lay_sp_district_dc_office.setVisibility(View.GONE);
                                lin_sp_district_dc_office_upozilla_base.setVisibility(View.VISIBLE);
                            }

                        } else if ((session_upozila_id.equalsIgnoreCase("") || session_upozila_id.equalsIgnoreCase("null") || session_upozila_id.equalsIgnoreCase(null))
                                && session_district_id != null && session_district_id.length() > 0 && session_div_id != null && session_div_id.length() > 0) {
                            if (divId.equalsIgnoreCase("") || divId.length() == 0) {
                                lin_lay_sp_district_dc_office.setVisibility(View.VISIBLE);
                                lin_sp_district_dc_office_upozilla_base.setVisibility(View.GONE);
                            } else {
                                lin_lay_sp_district_dc_office.setVisibility(View.GONE);
                                lin_sp_district_dc_office_upozilla_base.setVisibility(View.VISIBLE);
                            }

                        }
                    } else {
                        // Reached when both the session district id and the upazila id are empty
                        // or the text null.
                        lin_sp_district_dc_office_upozilla_base.setVisibility(View.VISIBLE);
                        lin_lay_sp_district_dc_office.setVisibility(View.GONE);
                    }
                }
                Log.e("divId", divId + "");
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // District Spinner Click listener
        sp_district_upozilla_base.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // District items come from getDistrict's list, whose index 0 is the placeholder
                // with id "0".
                OfficeModel item = (OfficeModel) parent.getItemAtPosition(position);
                // After a reload selects position 0, this becomes "0" until a real district is
                // picked, and that value is sent as district_id by getComparisonFilter.
                distId = item.getId();
                Log.e("distId", distId + "");
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

    }

    // get district value------------------------------------------------------------------------------------------- start
    public void getDistrict(final String divisionId) {
        // Loads the districts of one division and rebuilds the district spinner from the reply.
        // The request is asynchronous: the spinner keeps its old items until a parsable reply
        // arrives, and a failed request leaves them unchanged.
        districtList = new ArrayList<OfficeModel>();
        districtList.clear();
        // The division id is appended as plain text after BASE_URL and Common_Get_DistrictList, so
        // a division whose id is 30 is requested at that path followed by 30.
        String url = Utility.BASE_URL + Utility.Common_Get_DistrictList + divisionId;
        Log.e("getLandRecordType", url + "");
        // A GET carrying the bearer header from getHeaders. Its listeners run on the main thread,
        // so they can rebuild the spinner directly.
        StringRequest stringRequest = new StringRequest(Request.Method.GET, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // A reply without a "data" array, or one that is not JSON, throws
                        // JSONException. That exception is swallowed, so the spinner is not
                        // rebuilt.
                        // The user may have left the screen before the answer came.
                        if (getActivity() == null) {
                            return;
                        }
                        try {
                            // The reply must be a JSON object whose data array lists the
                            // districts; each element supplies id and name_bn.
                            JSONObject jsonObj = new JSONObject(response);
                            Log.e("Get_DistrictList", jsonObj + "");
                            JSONArray districtArray = jsonObj.getJSONArray("data");
                            // A fresh list is built so the spinner never mixes in entries from a
                            // previous division.
                            districtList = new ArrayList<OfficeModel>();

                            // Placeholder row at index 0 with id "0". The first spinner position
                            // is therefore never a real district, and its id is what distId
                            // receives after each reload.
                            OfficeModel oModel = new OfficeModel();
                            oModel.setId("0");
                            oModel.setTitle_bn("জেলা");
                            districtList.add(oModel);

                            for (int i = 0; i < districtArray.length(); i++) {
                                JSONObject jo = districtArray.getJSONObject(i);
                                Log.e("divArray", jo + "");
                                String name_bn = Utility.optStringNullCheck(jo, "name_bn");
                                Log.e("name_bn", name_bn + "");
                                // All whitespace is removed, inner spaces included, so a name_bn
                                // of "ab cd" is listed as "abcd".
                                String districtName = name_bn.replaceAll("\\s", "");

                                Log.e("districtName", districtName + "");
                                OfficeModel oModel1 = new OfficeModel();
                                oModel1.setId(Utility.optStringNullCheck(jo, "id"));
                                oModel1.setTitle_bn(districtName);
                                districtList.add(oModel1);
                            }
                            Log.e("divisionList", districtList.size() + "");

                            // Each reply gets a new adapter that replaces the old one, and the
                            // selection is reset to the placeholder at position 0.
                            spdistrictAdapter = new CommonSpinnerAdapter(getActivity(), CommonSpinnerAdapter.ADAPTER_TYPE.DISTRICT);
                            sp_district_upozilla_base.setAdapter(spdistrictAdapter);
                            spdistrictAdapter.setData(districtList);
                            sp_district_upozilla_base.setSelection(0);

                        } catch (JSONException e) {

                        }
                    }
                },
                new Response.ErrorListener() {
                    // Failures are ignored: no message is shown and the spinner keeps its previous
                    // list.
                    @Override
                    public void onErrorResponse(VolleyError error) {
                    }
                }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                // The bearer token is read from preferences when Volley asks for the headers, not
                // when the request object is built.
                Map<String, String> headers = new HashMap<>();
                headers.put("Authorization", "Bearer " + CommonTask.getPreferences(getActivity(), CommonContents.USER_TOKEN));
                return headers;
            }
        };
        // Every call goes through the app's one request queue.
        RequestQueue requestQueue = NetworkManager.getRequestQueue(getActivity());
        requestQueue.add(stringRequest);

    }

    // Get Comparison Data-------------------------------------------------------------------------------------------:::::::::::::::::::::::
    public void getComparison() {
        // Loads the unfiltered comparison for the logged-in user and appends one table row per
        // zila_upazila entry. All twelve lists are replaced first, so lookups see only this
        // reply's data. The column layouts are not cleared here; this method is called only from
        // onCreateView, before any row has been added.
        zillaUpozillaList = new ArrayList<ZillaUpozillaModel>();
        agotoAllList = new ArrayList<AgotoAllModel>();
        combileAgotoList = new ArrayList<AgotoAllModel>();
        agotoDirectList = new ArrayList<AgotoAppDirectlModel>();
        proposalPendList = new ArrayList<ProposalPendModel>();
        otherPendList = new ArrayList<SunaniPendModel>();
        sunaniPendList = new ArrayList<SunaniPendModel>();
        khotianPendList = new ArrayList<KhotianPendModel>();
        totalPendingList = new ArrayList<KhotianPendModel>();
        appAcceptPendList = new ArrayList<AppAcceptPendModel>();
        appNonAcceptPendList = new ArrayList<AppNonAcceptPendModel>();
        totalAcceptList = new ArrayList<TotalSolvedModel>();

        zillaUpozillaList.clear();
        agotoAllList.clear();
        agotoDirectList.clear();
        proposalPendList.clear();
        otherPendList.clear();
        sunaniPendList.clear();
        khotianPendList.clear();
        totalPendingList.clear();
        appAcceptPendList.clear();
        appNonAcceptPendList.clear();
        totalAcceptList.clear();

        // Shown with indeterminate and cancelable both false, so the user cannot dismiss it. It
        // stays until the success or error listener calls dismiss.
        loading = ProgressDialog.show(getActivity(), "লোডিং ...", "অনুগ্রহ করে অপেক্ষা করুন...", false, false);
        // Both comparison methods use this same path ending in USER_ID; the filter differs only in
        // method and body.
        String url = Utility.BASE_URL + Utility.Monitoring_UpazilaVittikChitro + CommonTask.getPreferences(getActivity(), CommonContents.USER_ID);
        Log.e("MonUpazilaVittikChitron", url + "");
        Log.e("distId", distId + "");
        StringRequest stringRequest = new StringRequest(Request.Method.GET, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // Dismissed before the activity check, so the dialog closes even when the
                        // fragment has been detached.
                        loading.dismiss();
                        // The user may have left the screen before the answer came.
                        if (getActivity() == null) {
                            return;
                        }
                        try {
                            JSONObject jsonObj = new JSONObject(response);
                            Log.e("UpazilaVittikChitro", jsonObj + "");
                            String value = "";
                            // Only the zila_upazila and agoto sections depend on success being the
                            // text "true"; the pending, accept and case_count sections below are
                            // read whatever success says. When success is not "true",
                            // zillaUpozillaList stays empty and the row loop adds nothing.
                            if (Utility.optStringNullCheck(jsonObj, "success").equalsIgnoreCase("true")) {
                                String zila_upazilaValue = Utility.optStringNullCheck(jsonObj, "zila_upazila");
                                Log.e("zila_upazila", zila_upazilaValue + "");
                                //  zila_upazila
                                if (!zila_upazilaValue.equalsIgnoreCase("") && !zila_upazilaValue.equalsIgnoreCase("null") && !zila_upazilaValue.equalsIgnoreCase("[]")) {
                                    // zila_upazila is first read as text, so an empty value, the
                                    // text null or an empty array "[]" skips the rows. Otherwise
                                    // it must be an object whose values are the row objects, or
                                    // getJSONObject throws.
                                    JSONObject zila_upazilaApp = jsonObj.getJSONObject("zila_upazila");
                                    Log.e("zila_upazila>>", zila_upazilaApp + "");
                                    // The 1-based serial numbers come from this counter, which
                                    // follows the order keys() returns the entries in.
                                    int i = 0;
                                    for (Iterator<String> iter = zila_upazilaApp.keys(); iter.hasNext(); ) {
                                        String key = iter.next();

                                        JSONObject jo_zilaUpazila = zila_upazilaApp.getJSONObject(key);
                                        Log.e("jo_zilaUpazila", jo_zilaUpazila + "");
                                        ZillaUpozillaModel zillaUpozillaModel = new ZillaUpozillaModel();

                                        // name_bd fills the upozilla column, and name_bn, with all
                                        // whitespace removed, fills the district column of the
                                        // same row.
                                        String upozilla_name = Utility.optStringNullCheck(jo_zilaUpazila, "name_bd");
                                        String dist_name = Utility.optStringNullCheck(jo_zilaUpazila, "name_bn");
                                        String districtName = dist_name.replaceAll("\\s", "");
                                        value = value + "\n" + Utility.optStringNullCheck(jo_zilaUpazila, "name_bd");
                                        zillaUpozillaModel.setId(Utility.optStringNullCheck(jo_zilaUpazila, "id"));
                                        zillaUpozillaModel.setUpazila_id(Utility.optStringNullCheck(jo_zilaUpazila, "upazila_id"));
                                        zillaUpozillaModel.setDistrict_id(Utility.optStringNullCheck(jo_zilaUpazila, "district_id"));
                                        zillaUpozillaModel.setCase_main_status_id(Utility.optStringNullCheck(jo_zilaUpazila, "case_main_status_id"));
                                        zillaUpozillaModel.setName_bd(Utility.optStringNullCheck(jo_zilaUpazila, "name_bd"));
                                        // The stored name_bn is the raw value with whitespace;
                                        // getComparisonFilter stores the stripped name instead.
                                        zillaUpozillaModel.setName_bn(Utility.optStringNullCheck(jo_zilaUpazila, "name_bn"));
                                        zillaUpozillaList.add(zillaUpozillaModel);

                                        // sl no with district name line add................................
                                        // district
                                        lin_upozilla_base_dist.addView(textDistName(i + 1, districtName));
                                        // Each cell is followed by a divider from view(), so a
                                        // table of three rows puts six children in each column.
                                        // Serial numbers pass through
                                        // CommonTask.englisToBanglaConverting before display.
                                        lin_upozilla_base_dist.addView(view());
                                        // serial no
                                        lin_upozilla_base_serial_no.addView(serialNo(i + 1, CommonTask.englisToBanglaConverting(String.valueOf(i + 1))));
                                        lin_upozilla_base_serial_no.addView(view());
                                        // upozilla
                                        lin_upozilla_base_upozilla.addView(serialNo(i + 1, upozilla_name));
                                        // Upozilla names are built with serialNo and district
                                        // names with textDistName; the two builders produce
                                        // identical cells.
                                        lin_upozilla_base_upozilla.addView(view());
                                        i++;
                                    }
                                } else {
                                    Log.e("zila_upazilaValue>>", zila_upazilaValue + "");
                                }

                                // agoto part
                                JSONObject joAgoto = jsonObj.getJSONObject("agoto");
                                // Agoto All part
                                JSONArray jArrAll = joAgoto.getJSONArray("all");
                                // Here agoto, agoto.all and agoto.application_direct are all
                                // required. If any is missing or of another JSON type, the call
                                // throws: the name columns already filled keep their rows, while
                                // every count column and the summary totals stay as they were.
                                Log.e("jArrAll", jArrAll + "");
                                for (int i = 0; i < jArrAll.length(); i++) {
                                    JSONObject joAll = jArrAll.getJSONObject(i);
                                    Log.e("joAll", joAll + "");
                                    AgotoAllModel agotoAllModel = new AgotoAllModel();
                                    agotoAllModel.setAllCount(Utility.optStringNullCheck(joAll, "count"));
                                    agotoAllModel.setAllUpazila_id(Utility.optStringNullCheck(joAll, "upazila_id"));
                                    agotoAllList.add(agotoAllModel);
                                }   // Agoto Direct part
                                // Direct entries go into agotoDirectList, which
                                // getAgotoAppDirectValue searches by upazila_id during the row
                                // loop.
                                JSONArray jArrApplicationDirect = joAgoto.getJSONArray("application_direct");
                                for (int i = 0; i < jArrApplicationDirect.length(); i++) {
                                    JSONObject joApplicationDirect = jArrApplicationDirect.getJSONObject(i);
                                    Log.e("joApplicationDirect", joApplicationDirect + "");
                                    AgotoAppDirectlModel agotoDirectlModel = new AgotoAppDirectlModel();
                                    AgotoAllModel agotoAllModel = new AgotoAllModel();
                                    agotoAllModel.setDirectCount(Utility.optStringNullCheck(joApplicationDirect, "count"));
                                    agotoAllModel.setDirectUpazila_id(Utility.optStringNullCheck(joApplicationDirect, "upazila_id"));
                                    agotoDirectlModel.setAppDirectCount(Utility.optStringNullCheck(joApplicationDirect, "count"));
                                    agotoDirectlModel.setAppDirectUpazila_id(Utility.optStringNullCheck(joApplicationDirect, "upazila_id"));
                                    agotoDirectList.add(agotoDirectlModel);
                                    combileAgotoList.add(agotoAllModel);
                                }
                            }
                            Log.e("agotoAllList", agotoAllList.size() + "");
                            Log.e("zillaUpozillaList", zillaUpozillaList.size() + "");
                            Log.e("agotoDirectList", agotoDirectList.size() + "");
//................................................................. Agoto part end.........................................................
//..................................................................Pending Start........................................................
                            JSONObject joPending = jsonObj.getJSONObject("pending");
                            // pending and its arrays proposal_pend, protibedon_pend, sunani_pend
                            // and total_pending_up are required in this method. Only khotian_pend
                            // is guarded by the text check.
                            Log.e("joPending", joPending + "");
                            // Proposal_pend
                            JSONArray jArrProposal_pend = joPending.getJSONArray("proposal_pend");
                            Log.e("jArrProposal_pend", jArrProposal_pend + "");
                            for (int i = 0; i < jArrProposal_pend.length(); i++) {
                                JSONObject joProposal_pend = jArrProposal_pend.getJSONObject(i);
                                Log.e("joProposal_pend", joProposal_pend + "");
                                ProposalPendModel proposalPendModel = new ProposalPendModel();
                                proposalPendModel.setProposalPendCount(Utility.optStringNullCheck(joProposal_pend, "count"));
                                proposalPendModel.setProposalPendUpazila_id(Utility.optStringNullCheck(joProposal_pend, "upazila_id"));
                                proposalPendList.add(proposalPendModel);
                            }
                            // Other_Pending  protibedon_pend
                            JSONArray jArrOther_pending = joPending.getJSONArray("protibedon_pend");
                            // protibedon_pend entries are stored in otherPendList through
                            // SunaniPendModel setters and shown in the others_pend column.
                            Log.e("jArrOther_pending", jArrOther_pending + "");
                            for (int i = 0; i < jArrOther_pending.length(); i++) {
                                JSONObject joOther_pending = jArrOther_pending.getJSONObject(i);
                                Log.e("joOther_pending", joOther_pending + "");
                                SunaniPendModel otherPendModel = new SunaniPendModel();
                                otherPendModel.setSunaniPendCount(Utility.optStringNullCheck(joOther_pending, "count"));
                                otherPendModel.setSunaniPendUpazila_id(Utility.optStringNullCheck(joOther_pending, "upazila_id"));
                                otherPendList.add(otherPendModel);
                            }
                            Log.e("otherPendList", otherPendList.size() + "");
                            // 3. sunani_pend
                            JSONArray jArrSunani_pend = joPending.getJSONArray("sunani_pend");
                            Log.e("jArrSunani_pend", jArrSunani_pend + "");
                            for (int i = 0; i < jArrSunani_pend.length(); i++) {
                                JSONObject joSunani_pend = jArrSunani_pend.getJSONObject(i);
                                Log.e("joSunani_pend", joSunani_pend + "");
                                SunaniPendModel sunaniPendModel = new SunaniPendModel();
                                sunaniPendModel.setSunaniPendCount(Utility.optStringNullCheck(joSunani_pend, "count"));
                                sunaniPendModel.setSunaniPendUpazila_id(Utility.optStringNullCheck(joSunani_pend, "upazila_id"));
                                sunaniPendList.add(sunaniPendModel);
                            }
//khotian_pend
                            String khotian_pendValue = Utility.optStringNullCheck(joPending, "khotian_pend");
                            // The text check skips khotian_pend when its text is empty, the text
                            // null or "[]", so parsing continues to total_pending_up and the
                            // accept section.
                            Log.e("zila_upazila", khotian_pendValue + "");
                            if (!khotian_pendValue.equalsIgnoreCase("") && !khotian_pendValue.equalsIgnoreCase("null") && !khotian_pendValue.equalsIgnoreCase("[]")) {
                                JSONArray jArrkhotian_pend = joPending.getJSONArray("khotian_pend");
                                Log.e("jArrkhotian_pend", jArrkhotian_pend + "");
                                for (int i = 0; i < jArrkhotian_pend.length(); i++) {
                                    JSONObject joKhotian_pend = jArrkhotian_pend.getJSONObject(i);
                                    Log.e("joKhotian_pend", joKhotian_pend + "");
                                    KhotianPendModel khotianPendModel = new KhotianPendModel();
                                    khotianPendModel.setKhotianlPendCount(Utility.optStringNullCheck(joKhotian_pend, "count"));
                                    khotianPendModel.setKhotianPendUpazila_id(Utility.optStringNullCheck(joKhotian_pend, "upazila_id"));
                                    khotianPendList.add(khotianPendModel);
                                }
                            } else {
                                Log.e("zila_upazilaValue>>", khotian_pendValue + "");
                            }
                            // 5. Pending_up
                            JSONArray jArrtotal_pending_up = joPending.getJSONArray("total_pending_up");
                            // total_pending_up entries reuse KhotianPendModel, and these are the
                            // values shown in the pending_total column.
                            Log.e("jArrtotal_pending_up", jArrtotal_pending_up + "");
                            for (int i = 0; i < jArrtotal_pending_up.length(); i++) {
                                JSONObject joTotal_pending_up = jArrtotal_pending_up.getJSONObject(i);
                                Log.e("joTotal_pending_up", joTotal_pending_up + "");
                                KhotianPendModel totalPendingUpModel = new KhotianPendModel();
                                totalPendingUpModel.setKhotianlPendCount(Utility.optStringNullCheck(joTotal_pending_up, "count"));
                                totalPendingUpModel.setKhotianPendUpazila_id(Utility.optStringNullCheck(joTotal_pending_up, "upazila_id"));
                                totalPendingList.add(totalPendingUpModel);
                            }
                            Log.e("proposalPendList", proposalPendList.size() + "");
                            Log.e("sunaniPendList", sunaniPendList.size() + "");
                            Log.e("khotianPendList", khotianPendList.size() + "");
                            Log.e("totalPendingList", totalPendingList.size() + "");
//..................................................................Pending End........................................................
//..................................................................Accept Start........................................................
                            JSONObject joAccept = jsonObj.getJSONObject("accept");
                            // accept and its three arrays are required here. A missing one throws
                            // before the summary totals and the count columns are filled.
                            Log.e("joAccept", joAccept + "");
                            //1. Appaccept_pend
                            JSONArray jArrAppaccept_pend = joAccept.getJSONArray("appaccept_pend");
                            Log.e("jArrkhotian_pend", jArrAppaccept_pend + "");
                            for (int i = 0; i < jArrAppaccept_pend.length(); i++) {
                                JSONObject joAppaccept_pend = jArrAppaccept_pend.getJSONObject(i);
                                Log.e("joAppaccept_pend", joAppaccept_pend + "");
                                AppAcceptPendModel appAcceptPendModel = new AppAcceptPendModel();
                                appAcceptPendModel.setAppAcceptPendCount(Utility.optStringNullCheck(joAppaccept_pend, "count"));
                                appAcceptPendModel.setAppAcceptPendUpazila_id(Utility.optStringNullCheck(joAppaccept_pend, "upazila_id"));
                                appAcceptPendList.add(appAcceptPendModel);
                            }
                            //2. appnotaccpt_pend
                            JSONArray jArrNonAppaccept_pend = joAccept.getJSONArray("appnotaccpt_pend");
                            Log.e("jArrNonAppaccept_pend", jArrNonAppaccept_pend + "");
                            for (int i = 0; i < jArrNonAppaccept_pend.length(); i++) {
                                JSONObject joNonAppaccept_pend = jArrNonAppaccept_pend.getJSONObject(i);
                                Log.e("joNonAppaccept_pend", joNonAppaccept_pend + "");
                                AppNonAcceptPendModel appNonAcceptPendModel = new AppNonAcceptPendModel();
                                appNonAcceptPendModel.setAppNonAcceptPendCount(Utility.optStringNullCheck(joNonAppaccept_pend, "count"));
                                appNonAcceptPendModel.setAppNonAcceptPendUpazila_id(Utility.optStringNullCheck(joNonAppaccept_pend, "upazila_id"));
                                appNonAcceptPendList.add(appNonAcceptPendModel);
                            }
                            // 3. total_solved_up
                            JSONArray jArrTotal_solved_up = joAccept.getJSONArray("total_solved_up");
                            Log.e("jArrTotal_solved_up", jArrTotal_solved_up + "");
                            for (int i = 0; i < jArrTotal_solved_up.length(); i++) {
                                JSONObject joTotal_solved_up = jArrTotal_solved_up.getJSONObject(i);
                                Log.e("joTotal_solved_up", joTotal_solved_up + "");
                                TotalSolvedModel totalSolvedModel = new TotalSolvedModel();
                                totalSolvedModel.setTotalSolvedcount(Utility.optStringNullCheck(joTotal_solved_up, "count"));
                                totalSolvedModel.setTotalSolvedUpazila_id(Utility.optStringNullCheck(joTotal_solved_up, "upazila_id"));
                                totalAcceptList.add(totalSolvedModel);
                            }

                            Log.e("appAcceptPendList", appAcceptPendList.size() + "");
                            Log.e("appNonAcceptPendList", appNonAcceptPendList.size() + "");
                            Log.e("totalAcceptList", totalAcceptList.size() + "");
//..................................................................Accept end........................................................count Start........************
                            JSONObject joCase_count = jsonObj.getJSONObject("case_count");
                            // Each case_count value is read as text, run through
                            // CommonTask.decimalFormatCommafy and then
                            // CommonTask.englisToBanglaConverting before setText.
                            Log.e("joCase_count", joCase_count + "");
                            //1. allin_application
                            String allin_application = Utility.optStringNullCheck(joCase_count, "allin_application");
                            allin_application = CommonTask.decimalFormatCommafy(allin_application);

                            //2. allin_application_direct
                            String allin_application_direct = Utility.optStringNullCheck(joCase_count, "allin_application_direct");
                            allin_application_direct = CommonTask.decimalFormatCommafy(allin_application_direct);

                            //3. allin_proposal_pend
                            String allin_proposal_pend = Utility.optStringNullCheck(joCase_count, "allin_proposal_pend");
                            allin_proposal_pend = CommonTask.decimalFormatCommafy(allin_proposal_pend);

                            //4. allin_protibedon_pend
                            String allin_protibedon_pend = Utility.optStringNullCheck(joCase_count, "allin_protibedon_pend");
                            allin_protibedon_pend = CommonTask.decimalFormatCommafy(allin_protibedon_pend);

                            //5. allin_sunani_pend
                            String allin_sunani_pend = Utility.optStringNullCheck(joCase_count, "allin_sunani_pend");
                            allin_sunani_pend = CommonTask.decimalFormatCommafy(allin_sunani_pend);

                            //7. allin_khotian_pend
                            String allin_khotian_pend = Utility.optStringNullCheck(joCase_count, "allin_khotian_pend");
                            allin_khotian_pend = CommonTask.decimalFormatCommafy(allin_khotian_pend);

                            //18. allin_appaccept_pend
                            String allin_appaccept_pend = Utility.optStringNullCheck(joCase_count, "allin_appaccept_pend");
                            allin_appaccept_pend = CommonTask.decimalFormatCommafy(allin_appaccept_pend);

                            //19. allin_appnotaccpt_pend
                            String allin_appnotaccpt_pend = Utility.optStringNullCheck(joCase_count, "allin_appnotaccpt_pend");
                            allin_appnotaccpt_pend = CommonTask.decimalFormatCommafy(allin_appnotaccpt_pend);

                            //9. total_online
                            String total_online = Utility.optStringNullCheck(joCase_count, "total_online");
                            total_online = CommonTask.decimalFormatCommafy(total_online);

                            //10. total_pending
                            String total_pending = Utility.optStringNullCheck(joCase_count, "total_pending");
                            total_pending = CommonTask.decimalFormatCommafy(total_pending);

                            //11. total_solved
                            String total_solved = Utility.optStringNullCheck(joCase_count, "total_solved");
                            total_solved = CommonTask.decimalFormatCommafy(total_solved);

                            // The private decimalFormatCommafy returns empty input unchanged, so
                            // stringValue is empty text and goes only to the log.
                            String stringValue = decimalFormatCommafy("");
                            Log.e("stringValue>>>", stringValue + "");

                            txt_upozilla_base_total_online.setText(CommonTask.englisToBanglaConverting(total_online));
                            txt_upozilla_base_allin_application.setText(CommonTask.englisToBanglaConverting(allin_application));
                            txt_upozilla_base_allin_application_direct.setText(CommonTask.englisToBanglaConverting(allin_application_direct));
                            txt_upozilla_base_total_pending.setText(CommonTask.englisToBanglaConverting(total_pending));
                            txt_upozilla_base_allin_proposal_pend.setText(CommonTask.englisToBanglaConverting(allin_proposal_pend));
                            txt_upozilla_base_allin_sunani_pend.setText(CommonTask.englisToBanglaConverting(allin_sunani_pend));
                            // The others summary shows allin_protibedon_pend, matching the
                            // others_pend column.
                            txt_upozilla_base_allin_others.setText(CommonTask.englisToBanglaConverting(allin_protibedon_pend));
                            txt_upozilla_base_total_solved.setText(CommonTask.englisToBanglaConverting(total_solved));
                            txt_upozilla_base_allin_appaccept_pend.setText(CommonTask.englisToBanglaConverting(allin_appaccept_pend));
                            txt_upozilla_base_allin_appnotaccpt_pend.setText(CommonTask.englisToBanglaConverting(allin_appnotaccpt_pend));
//..................................................................count end.................................................................Show value start........************
                            for (int j = 0; j < zillaUpozillaList.size(); j++) {
                                // For each row, in zillaUpozillaList order, every category is
                                // looked up by the row's upazila_id. A missing entry yields empty
                                // text and the cell shows a converted "0". Every branch below
                                // appends one cell and one divider to its column, which keeps row
                                // j aligned across all columns.
                                String zillaUpozilla_id = zillaUpozillaList.get(j).getUpazila_id();
                                Log.e("AllUpozilla_id>>>", zillaUpozilla_id + "");
                                Log.e("zillaUpozillaList>>>", zillaUpozillaList.size() + "");
                                // Agotoa value add  ...................................
                                String all_count = getAgotoListtValue(agotoAllList, zillaUpozilla_id);
                                // all_count is the raw agoto.all text. It is comma-grouped only
                                // for display in the agoto_totals column and stays raw for the
                                // arithmetic below.
                                if (all_count.equalsIgnoreCase("")) {
                                    lin_upozilla_base_agoto_totals.addView(textDistName((j + 1), CommonTask.englisToBanglaConverting("0")));
                                    lin_upozilla_base_agoto_totals.addView(view());
                                } else {
                                    lin_upozilla_base_agoto_totals.addView(textDistName((j + 1), CommonTask.englisToBanglaConverting(CommonTask.decimalFormatCommafy(all_count))));
                                    lin_upozilla_base_agoto_totals.addView(view());
                                }
                                Log.e("all_count>>>>", all_count + "");
                                // direct online value
                                String agotoDirectValue = getAgotoAppDirectValue(agotoDirectList, zillaUpozilla_id);
                                // Four cases set the online value. No direct count and no total
                                // gives 0. A total without a direct count gives the total, so "45"
                                // shows 45 with application_direct 0. A direct count without a
                                // total gives 0 with the direct count still shown. Both give their
                                // difference.
                                int online_value;
                                if (agotoDirectValue.equalsIgnoreCase("")) {
                                    if (all_count.equalsIgnoreCase("")) {
                                        online_value = 0;
                                        lin_upozilla_base_all_count.addView(textDistName((j + 1), CommonTask.englisToBanglaConverting(String.valueOf(online_value))));
                                        lin_upozilla_base_all_count.addView(view());

                                    } else {
                                        // Integer.parseInt takes the raw count, before comma
                                        // grouping. The server count must be plain integer text
                                        // such as "1200", not "1,200" or "12.0". Otherwise
                                        // NumberFormatException is thrown, and the JSONException
                                        // catch does not handle it.
                                        online_value = Integer.parseInt(all_count);
                                        String onlineValue = CommonTask.decimalFormatCommafy(String.valueOf(online_value));
                                        Log.e("onlineValue>>", onlineValue + "");
                                        lin_upozilla_base_all_count.addView(textDistName((j + 1), CommonTask.englisToBanglaConverting(onlineValue)));
                                        lin_upozilla_base_all_count.addView(view());
                                    }
                                    Log.e("online_value>>>>", online_value + "");
                                    // With no direct entry, the application_direct cell shows "0".
                                    lin_upozilla_base_application_direct.addView(textDistName((j + 1), CommonTask.englisToBanglaConverting("0")));
                                    lin_upozilla_base_application_direct.addView(view());
                                } else {
                                    if (all_count.equalsIgnoreCase("")) {
                                        online_value = 0;
                                        lin_upozilla_base_all_count.addView(textDistName((j + 1), CommonTask.englisToBanglaConverting(String.valueOf(online_value))));
                                        lin_upozilla_base_all_count.addView(view());
                                    } else {
                                        // Both strings must be plain integers. With a total of 45
                                        // and a direct count of 45, the online cell shows 0.
                                        online_value = Integer.parseInt(all_count) - Integer.parseInt(agotoDirectValue);
                                        String onlineValue = CommonTask.decimalFormatCommafy(String.valueOf(online_value));
                                        Log.e("<<onlineValue", onlineValue + "");
                                        lin_upozilla_base_all_count.addView(textDistName((j + 1), CommonTask.englisToBanglaConverting(onlineValue)));
                                        lin_upozilla_base_all_count.addView(view());
                                    }
                                    Log.e("online_value", online_value + "");
                                    // The direct count is shown as received, without comma
                                    // grouping, so "1500" appears ungrouped while the online cell
                                    // beside it is grouped.
                                    lin_upozilla_base_application_direct.addView(textDistName((j + 1), CommonTask.englisToBanglaConverting(agotoDirectValue)));
                                    lin_upozilla_base_application_direct.addView(view());
                                }
                                Log.e("agotoDirectValue", agotoDirectValue + "");
//................................................................. Agoto part end.........................................................
//..................................................................Pending Start........................................................
                                // 1. Protibedon Pending
                                String proposalPendValue = CommonTask.decimalFormatCommafy(getProposalPendValue(proposalPendList, zillaUpozilla_id));
                                // The value is formatted by CommonTask.decimalFormatCommafy before
                                // the empty test, so a missing entry shows "0" only if that helper
                                // returns empty text for empty input.
                                if (proposalPendValue.equalsIgnoreCase("")) {
                                    lin_upozilla_base_protibedon_pend.addView(textDistName((j + 1), CommonTask.englisToBanglaConverting("0")));
                                    lin_upozilla_base_protibedon_pend.addView(view());

                                } else {
                                    lin_upozilla_base_protibedon_pend.addView(textDistName((j + 1), CommonTask.englisToBanglaConverting(proposalPendValue)));
                                    lin_upozilla_base_protibedon_pend.addView(view());

                                }
                                Log.e("proposalPendValue", proposalPendValue + "");
                                // Other pending
                                String otherPendValue = CommonTask.decimalFormatCommafy(getSunaniPendValue(otherPendList, zillaUpozilla_id));
                                // others_pend reads otherPendList through getSunaniPendValue, the
                                // same helper the sunani column uses with a different list.
                                if (otherPendValue.equalsIgnoreCase("")) {
                                    lin_upozilla_base_others_pend.addView(textDistName((j + 1), CommonTask.englisToBanglaConverting("0")));
                                    lin_upozilla_base_others_pend.addView(view());

                                } else {
                                    lin_upozilla_base_others_pend.addView(textDistName((j + 1), CommonTask.englisToBanglaConverting(otherPendValue)));
                                    lin_upozilla_base_others_pend.addView(view());
                                }
                                Log.e("otherPendValue", otherPendValue + "");

                                // 2. Sunani Pending
                                String sunaniPendValue = CommonTask.decimalFormatCommafy(getSunaniPendValue(sunaniPendList, zillaUpozilla_id));
                                // Looks up the sunani_pend count for this row's upazila_id.
                                if (sunaniPendValue.equalsIgnoreCase("")) {
                                    lin_upozilla_base_sunani_pend.addView(textDistName((j + 1), CommonTask.englisToBanglaConverting("0")));
                                    lin_upozilla_base_sunani_pend.addView(view());

                                } else {
                                    lin_upozilla_base_sunani_pend.addView(textDistName((j + 1), CommonTask.englisToBanglaConverting(sunaniPendValue)));
                                    lin_upozilla_base_sunani_pend.addView(view());

                                }
                                Log.e("sunaniPendValue", sunaniPendValue + "");

                                // 3. Total Pending
                                String totalPendingValue = CommonTask.decimalFormatCommafy(getKhotiyanPendValue(totalPendingList, zillaUpozilla_id));
                                // pending_total comes from the total_pending_up entries held as
                                // KhotianPendModel.
                                if (totalPendingValue.equalsIgnoreCase("")) {
                                    lin_upozilla_base_pending_total.addView(textDistName((j + 1), CommonTask.englisToBanglaConverting("0")));
                                    lin_upozilla_base_pending_total.addView(view());

                                } else {
                                    lin_upozilla_base_pending_total.addView(textDistName((j + 1), CommonTask.englisToBanglaConverting(totalPendingValue)));
                                    lin_upozilla_base_pending_total.addView(view());
                                }
                                Log.e("totalPendingValue", totalPendingValue + "");
//..................................................................Pending end........................................................
//..................................................................Accept start........................................................
                                // appAcceptPendList
                                String appAccpt_pendValue = CommonTask.decimalFormatCommafy(getAppAcceptPendValue(appAcceptPendList, zillaUpozilla_id));
                                // The accept-side cells follow the same pattern: look up, format,
                                // convert, and show "0" when nothing matches.
                                if (appAccpt_pendValue.equalsIgnoreCase("")) {
                                    lin_upozilla_base_appaccept_pend.addView(textDistName((j + 1), CommonTask.englisToBanglaConverting("0")));
                                    lin_upozilla_base_appaccept_pend.addView(view());
                                } else {
                                    lin_upozilla_base_appaccept_pend.addView(textDistName((j + 1), CommonTask.englisToBanglaConverting(appAccpt_pendValue)));
                                    lin_upozilla_base_appaccept_pend.addView(view());
                                }
                                Log.e("appAccpt_pendValue", appAccpt_pendValue + "");

                                // appNonAcceptPendList
                                String appNotAccpt_pendValue = CommonTask.decimalFormatCommafy(getAppNonAcceptPendValue(appNonAcceptPendList, zillaUpozilla_id));
                                if (appNotAccpt_pendValue.equalsIgnoreCase("")) {
                                    lin_upozilla_base_appnotaccpt_pend.addView(textDistName((j + 1), CommonTask.englisToBanglaConverting("0")));
                                    lin_upozilla_base_appnotaccpt_pend.addView(view());
                                } else {
                                    lin_upozilla_base_appnotaccpt_pend.addView(textDistName((j + 1), CommonTask.englisToBanglaConverting(appNotAccpt_pendValue)));
                                    lin_upozilla_base_appnotaccpt_pend.addView(view());
                                }
                                Log.e("appNotAccpt_pendValue", appNotAccpt_pendValue + "");
                                // totalAcceptList
                                String totalAccept_Value = CommonTask.decimalFormatCommafy(getTotalSolvedValue(totalAcceptList, zillaUpozilla_id));
                                // The formatted value is logged before the empty test that chooses
                                // between "0" and the count.
                                Log.e("totalAccept_Value", totalAccept_Value + "");
                                if (totalAccept_Value.equalsIgnoreCase("")) {
                                    lin_upozilla_base_total_solved_up.addView(textDistName(j + 1, CommonTask.englisToBanglaConverting("0")));
                                    lin_upozilla_base_total_solved_up.addView(view());
                                } else {
                                    lin_upozilla_base_total_solved_up.addView(textDistName((j + 1), CommonTask.englisToBanglaConverting(totalAccept_Value)));
                                    lin_upozilla_base_total_solved_up.addView(view());
                                }
                            }
                            // for end

                        } catch (JSONException e) {
                        }

                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // On a network or HTTP error only the dialog is closed, and no rows are
                        // added.
                        loading.dismiss();
                    }
                }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                // Same bearer header as getDistrict, read when Volley builds the request headers.
                Map<String, String> headers = new HashMap<>();
                headers.put("Authorization", "Bearer " + CommonTask.getPreferences(getActivity(), CommonContents.USER_TOKEN));
                return headers;
            }
        };

        RequestQueue requestQueue = NetworkManager.getRequestQueue(getActivity());
        requestQueue.add(stringRequest);

    }

    // Get Comparison Data____filter------------------------------------------------------------------------------------------------------------------------------------------------------------------
    public void getComparisonFilter(final String start_date, final String end_date) {
        // Filtered reload triggered by the submit button. It fills the same lists from the same
        // endpoint as getComparison, but as a POST whose form body comes from getParams. Unlike
        // getComparison, it adds the name cells in the row loop rather than while parsing, and it
        // guards most arrays with a text check.
        zillaUpozillaList = new ArrayList<ZillaUpozillaModel>();
        agotoAllList = new ArrayList<AgotoAllModel>();
        combileAgotoList = new ArrayList<AgotoAllModel>();
        agotoDirectList = new ArrayList<AgotoAppDirectlModel>();
        proposalPendList = new ArrayList<ProposalPendModel>();
        otherPendList = new ArrayList<SunaniPendModel>();
        sunaniPendList = new ArrayList<SunaniPendModel>();
        khotianPendList = new ArrayList<KhotianPendModel>();
        totalPendingList = new ArrayList<KhotianPendModel>();
        appAcceptPendList = new ArrayList<AppAcceptPendModel>();
        appNonAcceptPendList = new ArrayList<AppNonAcceptPendModel>();
        totalAcceptList = new ArrayList<TotalSolvedModel>();

        zillaUpozillaList.clear();
        agotoAllList.clear();
        agotoDirectList.clear();
        proposalPendList.clear();
        otherPendList.clear();
        sunaniPendList.clear();
        khotianPendList.clear();
        totalPendingList.clear();
        appAcceptPendList.clear();
        appNonAcceptPendList.clear();
        totalAcceptList.clear();

        // Shown before the request is queued. Because it cannot be cancelled and covers the
        // screen, the submit button cannot be pressed again until this reply or error arrives.
        loading = ProgressDialog.show(getActivity(), "লোডিং ...", "অনুগ্রহ করে অপেক্ষা করুন...", false, false);
        String url = Utility.BASE_URL + Utility.Monitoring_UpazilaVittikChitro + CommonTask.getPreferences(getActivity(), CommonContents.USER_ID);
        Log.e("MonUpazilaVittikChitron", url + "");
        Log.e("distId", distId + "");
        // For a POST, Volley's StringRequest sends the map from getParams as a URL-encoded form
        // body, so the filter values travel in the body while the path matches the GET.
        StringRequest stringRequest = new StringRequest(Request.Method.POST, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        loading.dismiss();
                        // The user may have left the screen before the answer came.
                        if (getActivity() == null) {
                            return;
                        }
                        try {
                            JSONObject jsonObj = new JSONObject(response);
                            Log.e("getComparisonFilter", jsonObj + "");
                            String value = "";
                            // Everything up to the summary totals sits inside this success check.
                            // If success is not "true", the lists stay empty, no rows are added to
                            // the just-cleared columns, and the summary texts keep the previous
                            // reply's numbers.
                            if (Utility.optStringNullCheck(jsonObj, "success").equalsIgnoreCase("true")) {
                                String zila_upazilaValue = Utility.optStringNullCheck(jsonObj, "zila_upazila");
                                Log.e("zila_upazilaValue", zila_upazilaValue + "");
                                //  zila_upazila
                                if (!zila_upazilaValue.equalsIgnoreCase("") && !zila_upazilaValue.equalsIgnoreCase("null") && !zila_upazilaValue.equalsIgnoreCase("[]")) {
                                    // Parsing here only fills zillaUpozillaList; the row loop
                                    // later builds the name columns from that list.
                                    JSONObject zila_upazilaApp = jsonObj.getJSONObject("zila_upazila");
                                    Log.e("zila_upazilaValue>>", zila_upazilaApp + "");
                                    for (Iterator<String> iter = zila_upazilaApp.keys(); iter.hasNext(); ) {
                                        String key = iter.next();

                                        JSONObject jo_zilaUpazila = zila_upazilaApp.getJSONObject(key);
                                        Log.e("jo_zilaUpazila", jo_zilaUpazila + "");
                                        ZillaUpozillaModel zillaUpozillaModel = new ZillaUpozillaModel();

                                        String upozilla_name = Utility.optStringNullCheck(jo_zilaUpazila, "name_bd");
                                        String dist_name = Utility.optStringNullCheck(jo_zilaUpazila, "name_bn");
                                        String districtName = dist_name.replaceAll("\\s", "");

                                        value = value + "\n" + Utility.optStringNullCheck(jo_zilaUpazila, "name_bd");
                                        zillaUpozillaModel.setId(Utility.optStringNullCheck(jo_zilaUpazila, "id"));
                                        zillaUpozillaModel.setUpazila_id(Utility.optStringNullCheck(jo_zilaUpazila, "upazila_id"));
                                        zillaUpozillaModel.setDistrict_id(Utility.optStringNullCheck(jo_zilaUpazila, "district_id"));
                                        zillaUpozillaModel.setCase_main_status_id(Utility.optStringNullCheck(jo_zilaUpazila, "case_main_status_id"));
                                        zillaUpozillaModel.setName_bd(upozilla_name);
                                        // The whitespace-stripped district name is stored, so
                                        // getAllZillaValue returns it ready for display.
                                        zillaUpozillaModel.setName_bn(districtName);
                                        zillaUpozillaList.add(zillaUpozillaModel);

                                    }
                                } else {
                                    Log.e("zila_upazilaValue>>", zila_upazilaValue + "");
                                }
                                // agoto part
                                JSONObject joAgoto = jsonObj.getJSONObject("agoto");
                                // Each array is read as text first. When the text is empty, the
                                // text null or "[]", the array is skipped, its list stays empty,
                                // and the row loop shows "0" for that column. The agoto object
                                // itself is still required, as are pending, accept and case_count.
                                String allValue = Utility.optStringNullCheck(joAgoto, "all");
                                Log.e("allValue", allValue + "");
                                if (!allValue.equalsIgnoreCase("") && !allValue.equalsIgnoreCase("null") && !allValue.equalsIgnoreCase("[]")) {
                                    // Agoto All part
                                    JSONArray jArrAll = joAgoto.getJSONArray("all");
                                    Log.e("jArrAll", jArrAll + "");
                                    for (int i = 0; i < jArrAll.length(); i++) {
                                        JSONObject joAll = jArrAll.getJSONObject(i);
                                        Log.e("joAll", joAll + "");
                                        AgotoAllModel agotoAllModel = new AgotoAllModel();
                                        agotoAllModel.setAllCount(Utility.optStringNullCheck(joAll, "count"));
                                        agotoAllModel.setAllUpazila_id(Utility.optStringNullCheck(joAll, "upazila_id"));
                                        agotoAllList.add(agotoAllModel);
                                    }
                                } else {
                                    Log.e("allValue>>", allValue + "");
                                }
                                // The same guard applies to application_direct. Without that
                                // array, every row's direct cell is "0" and its online cell equals
                                // the total.
                                String application_directValue = Utility.optStringNullCheck(joAgoto, "application_direct");
                                Log.e("application_directValue", application_directValue + "");
                                if (!application_directValue.equalsIgnoreCase("") && !application_directValue.equalsIgnoreCase("null") && !application_directValue.equalsIgnoreCase("[]")) {
                                    // Agoto Direct part
                                    JSONArray jArrApplicationDirect = joAgoto.getJSONArray("application_direct");
                                    for (int i = 0; i < jArrApplicationDirect.length(); i++) {
                                        JSONObject joApplicationDirect = jArrApplicationDirect.getJSONObject(i);
                                        Log.e("joApplicationDirect", joApplicationDirect + "");
                                        AgotoAppDirectlModel agotoDirectlModel = new AgotoAppDirectlModel();
                                        AgotoAllModel agotoAllModel = new AgotoAllModel();
                                        agotoAllModel.setDirectCount(Utility.optStringNullCheck(joApplicationDirect, "count"));
                                        agotoAllModel.setDirectUpazila_id(Utility.optStringNullCheck(joApplicationDirect, "upazila_id"));
                                        agotoDirectlModel.setAppDirectCount(Utility.optStringNullCheck(joApplicationDirect, "count"));
                                        agotoDirectlModel.setAppDirectUpazila_id(Utility.optStringNullCheck(joApplicationDirect, "upazila_id"));
                                        agotoDirectList.add(agotoDirectlModel);
                                        combileAgotoList.add(agotoAllModel);
                                    }
                                } else {
                                    Log.e("application_directValue>>", application_directValue + "");
                                }

                                Log.e("agotoAllList", agotoAllList.size() + "");
                                Log.e("zillaUpozillaList", zillaUpozillaList.size() + "");
                                Log.e("agotoDirectList", agotoDirectList.size() + "");
//................................................................. Agoto part end.........................................................
//..................................................................Pending Start........................................................
                                JSONObject joPending = jsonObj.getJSONObject("pending");
                                // pending itself is required, and each of its arrays is checked as
                                // text before getJSONArray reads it.
                                Log.e("joPending", joPending + "");
                                // Proposal_pend
                                String proposal_pendValue = Utility.optStringNullCheck(joPending, "proposal_pend");
                                Log.e("proposal_pendValue", proposal_pendValue + "");
                                if (!proposal_pendValue.equalsIgnoreCase("") && !proposal_pendValue.equalsIgnoreCase("null") && !proposal_pendValue.equalsIgnoreCase("[]")) {

                                    JSONArray jArrProposal_pend = joPending.getJSONArray("proposal_pend");
                                    Log.e("jArrProposal_pend", jArrProposal_pend + "");
                                    for (int i = 0; i < jArrProposal_pend.length(); i++) {
                                        JSONObject joProposal_pend = jArrProposal_pend.getJSONObject(i);
                                        Log.e("joProposal_pend", joProposal_pend + "");
                                        ProposalPendModel proposalPendModel = new ProposalPendModel();
                                        proposalPendModel.setProposalPendCount(Utility.optStringNullCheck(joProposal_pend, "count"));
                                        proposalPendModel.setProposalPendUpazila_id(Utility.optStringNullCheck(joProposal_pend, "upazila_id"));
                                        proposalPendList.add(proposalPendModel);
                                    }
                                } else {
                                    Log.e("proposal_pendValue>>", proposal_pendValue + "");
                                }
                                // protibedon_pend entries go into otherPendList and appear in the
                                // others_pend column.
                                String protibedon_pendValue = Utility.optStringNullCheck(joPending, "protibedon_pend");
                                Log.e("protibedon_pendValue", protibedon_pendValue + "");
                                if (!protibedon_pendValue.equalsIgnoreCase("") && !protibedon_pendValue.equalsIgnoreCase("null") && !protibedon_pendValue.equalsIgnoreCase("[]")) {
                                    // Other_Pending  protibedon_pend
                                    JSONArray jArrOther_pending = joPending.getJSONArray("protibedon_pend");
                                    Log.e("jArrOther_pending", jArrOther_pending + "");
                                    for (int i = 0; i < jArrOther_pending.length(); i++) {
                                        JSONObject joOther_pending = jArrOther_pending.getJSONObject(i);
                                        Log.e("joOther_pending", joOther_pending + "");
                                        SunaniPendModel otherPendModel = new SunaniPendModel();
                                        otherPendModel.setSunaniPendCount(Utility.optStringNullCheck(joOther_pending, "count"));
                                        otherPendModel.setSunaniPendUpazila_id(Utility.optStringNullCheck(joOther_pending, "upazila_id"));
                                        otherPendList.add(otherPendModel);
                                    }

                                } else {
                                    Log.e("protibedon_pendValue>>", protibedon_pendValue + "");
                                }
                                Log.e("otherPendList", otherPendList.size() + "");
                                // 3. sunani_pend
                                String sunani_pendValue = Utility.optStringNullCheck(joPending, "sunani_pend");
                                Log.e("sunani_pendValue", sunani_pendValue + "");
                                if (!sunani_pendValue.equalsIgnoreCase("") && !sunani_pendValue.equalsIgnoreCase("null") && !sunani_pendValue.equalsIgnoreCase("[]")) {

                                    JSONArray jArrSunani_pend = joPending.getJSONArray("sunani_pend");
                                    Log.e("jArrSunani_pend", jArrSunani_pend + "");
                                    for (int i = 0; i < jArrSunani_pend.length(); i++) {
                                        JSONObject joSunani_pend = jArrSunani_pend.getJSONObject(i);
                                        Log.e("joSunani_pend", joSunani_pend + "");
                                        SunaniPendModel sunaniPendModel = new SunaniPendModel();
                                        sunaniPendModel.setSunaniPendCount(Utility.optStringNullCheck(joSunani_pend, "count"));
                                        sunaniPendModel.setSunaniPendUpazila_id(Utility.optStringNullCheck(joSunani_pend, "upazila_id"));
                                        sunaniPendList.add(sunaniPendModel);
                                    }
                                } else {
                                    Log.e("sunani_pendValue>>", sunani_pendValue + "");
                                }
//khotian_pend
                                String khotian_pendValue = Utility.optStringNullCheck(joPending, "khotian_pend");
                                Log.e("khotian_pendValue", khotian_pendValue + "");
                                if (!khotian_pendValue.equalsIgnoreCase("") && !khotian_pendValue.equalsIgnoreCase("null") && !khotian_pendValue.equalsIgnoreCase("[]")) {
                                    JSONArray jArrkhotian_pend = joPending.getJSONArray("khotian_pend");
                                    Log.e("jArrkhotian_pend", jArrkhotian_pend + "");
                                    for (int i = 0; i < jArrkhotian_pend.length(); i++) {
                                        JSONObject joKhotian_pend = jArrkhotian_pend.getJSONObject(i);
                                        Log.e("joKhotian_pend", joKhotian_pend + "");
                                        KhotianPendModel khotianPendModel = new KhotianPendModel();
                                        khotianPendModel.setKhotianlPendCount(Utility.optStringNullCheck(joKhotian_pend, "count"));
                                        khotianPendModel.setKhotianPendUpazila_id(Utility.optStringNullCheck(joKhotian_pend, "upazila_id"));
                                        khotianPendList.add(khotianPendModel);
                                    }
                                } else {
                                    Log.e("khotian_pendValue>>", khotian_pendValue + "");
                                }

                                // total_pending_up feeds the pending_total column; an empty array
                                // leaves every row at "0".
                                String total_pending_upValue = Utility.optStringNullCheck(joPending, "total_pending_up");
                                Log.e("total_pending_upValue", total_pending_upValue + "");
                                if (!total_pending_upValue.equalsIgnoreCase("") && !total_pending_upValue.equalsIgnoreCase("null") && !total_pending_upValue.equalsIgnoreCase("[]")) {
                                    JSONArray jArrtotal_pending_up = joPending.getJSONArray("total_pending_up");
                                    Log.e("jArrtotal_pending_up", jArrtotal_pending_up + "");
                                    for (int i = 0; i < jArrtotal_pending_up.length(); i++) {
                                        JSONObject joTotal_pending_up = jArrtotal_pending_up.getJSONObject(i);
                                        Log.e("joTotal_pending_up", joTotal_pending_up + "");
                                        KhotianPendModel totalPendingUpModel = new KhotianPendModel();
                                        totalPendingUpModel.setKhotianlPendCount(Utility.optStringNullCheck(joTotal_pending_up, "count"));
                                        totalPendingUpModel.setKhotianPendUpazila_id(Utility.optStringNullCheck(joTotal_pending_up, "upazila_id"));
                                        totalPendingList.add(totalPendingUpModel);
                                    }
                                } else {
                                    Log.e("total_pending_upValue>>", total_pending_upValue + "");
                                }
                                Log.e("proposalPendList", proposalPendList.size() + "");
                                Log.e("sunaniPendList", sunaniPendList.size() + "");
                                Log.e("khotianPendList", khotianPendList.size() + "");
                                Log.e("totalPendingList", totalPendingList.size() + "");
//..................................................................Pending End........................................................
//..................................................................Accept Start........................................................
                                JSONObject joAccept = jsonObj.getJSONObject("accept");
                                // accept is required, and its three arrays are guarded in the same
                                // way as the pending ones.
                                Log.e("joAccept", joAccept + "");
                                String appaccept_pendValue = Utility.optStringNullCheck(joAccept, "appaccept_pend");
                                Log.e("appaccept_pendValue", appaccept_pendValue + "");
                                //1. Appaccept_pend
                                if (!appaccept_pendValue.equalsIgnoreCase("") && !appaccept_pendValue.equalsIgnoreCase("null") && !appaccept_pendValue.equalsIgnoreCase("[]")) {
                                    JSONArray jArrAppaccept_pend = joAccept.getJSONArray("appaccept_pend");
                                    Log.e("jArrkhotian_pend", jArrAppaccept_pend + "");
                                    for (int i = 0; i < jArrAppaccept_pend.length(); i++) {
                                        JSONObject joAppaccept_pend = jArrAppaccept_pend.getJSONObject(i);
                                        Log.e("joAppaccept_pend", joAppaccept_pend + "");
                                        AppAcceptPendModel appAcceptPendModel = new AppAcceptPendModel();
                                        appAcceptPendModel.setAppAcceptPendCount(Utility.optStringNullCheck(joAppaccept_pend, "count"));
                                        appAcceptPendModel.setAppAcceptPendUpazila_id(Utility.optStringNullCheck(joAppaccept_pend, "upazila_id"));
                                        appAcceptPendList.add(appAcceptPendModel);
                                    }
                                } else {
                                    Log.e("appaccept_pendValue>>", appaccept_pendValue + "");
                                }

                                //2. appnotaccpt_pend
                                String appnotaccpt_pendValue = Utility.optStringNullCheck(joAccept, "appnotaccpt_pend");
                                Log.e("appnotaccpt_pendValue", appnotaccpt_pendValue + "");
                                if (!appnotaccpt_pendValue.equalsIgnoreCase("") && !appnotaccpt_pendValue.equalsIgnoreCase("null") && !appnotaccpt_pendValue.equalsIgnoreCase("[]")) {

                                    JSONArray jArrNonAppaccept_pend = joAccept.getJSONArray("appnotaccpt_pend");
                                    Log.e("jArrNonAppaccept_pend", jArrNonAppaccept_pend + "");
                                    for (int i = 0; i < jArrNonAppaccept_pend.length(); i++) {
                                        JSONObject joNonAppaccept_pend = jArrNonAppaccept_pend.getJSONObject(i);
                                        Log.e("joNonAppaccept_pend", joNonAppaccept_pend + "");
                                        AppNonAcceptPendModel appNonAcceptPendModel = new AppNonAcceptPendModel();
                                        appNonAcceptPendModel.setAppNonAcceptPendCount(Utility.optStringNullCheck(joNonAppaccept_pend, "count"));
                                        appNonAcceptPendModel.setAppNonAcceptPendUpazila_id(Utility.optStringNullCheck(joNonAppaccept_pend, "upazila_id"));
                                        appNonAcceptPendList.add(appNonAcceptPendModel);
                                    }
                                } else {
                                    Log.e("appnotaccpt_pendValue>>", appnotaccpt_pendValue + "");
                                }
                                // 3. total_solved_up
                                String total_solved_upValue = Utility.optStringNullCheck(joAccept, "total_solved_up");
                                Log.e("total_solved_upValue", total_solved_upValue + "");
                                if (!total_solved_upValue.equalsIgnoreCase("") && !total_solved_upValue.equalsIgnoreCase("null") && !total_solved_upValue.equalsIgnoreCase("[]")) {

                                    JSONArray jArrTotal_solved_up = joAccept.getJSONArray("total_solved_up");
                                    Log.e("jArrTotal_solved_up", jArrTotal_solved_up + "");
                                    for (int i = 0; i < jArrTotal_solved_up.length(); i++) {
                                        JSONObject joTotal_solved_up = jArrTotal_solved_up.getJSONObject(i);
                                        Log.e("joTotal_solved_up", joTotal_solved_up + "");
                                        TotalSolvedModel totalSolvedModel = new TotalSolvedModel();
                                        totalSolvedModel.setTotalSolvedcount(Utility.optStringNullCheck(joTotal_solved_up, "count"));
                                        totalSolvedModel.setTotalSolvedUpazila_id(Utility.optStringNullCheck(joTotal_solved_up, "upazila_id"));
                                        totalAcceptList.add(totalSolvedModel);
                                    }
                                } else {
                                    Log.e("total_solved_upValue>>", total_solved_upValue + "");
                                }
                                Log.e("appAcceptPendList", appAcceptPendList.size() + "");
                                Log.e("appNonAcceptPendList", appNonAcceptPendList.size() + "");
                                Log.e("totalAcceptList", totalAcceptList.size() + "");
//..................................................................Accept end........................................................count Start........************
                                JSONObject joCase_count = jsonObj.getJSONObject("case_count");
                                // case_count is required; its values are formatted and converted
                                // as in getComparison before setText.
                                Log.e("joCase_count", joCase_count + "");
                                //1. allin_application
                                String allin_application = Utility.optStringNullCheck(joCase_count, "allin_application");
                                allin_application = CommonTask.decimalFormatCommafy(allin_application);

                                //2. allin_application_direct
                                String allin_application_direct = Utility.optStringNullCheck(joCase_count, "allin_application_direct");
                                allin_application_direct = CommonTask.decimalFormatCommafy(allin_application_direct);

                                //3. allin_proposal_pend
                                String allin_proposal_pend = Utility.optStringNullCheck(joCase_count, "allin_proposal_pend");
                                allin_proposal_pend = CommonTask.decimalFormatCommafy(allin_proposal_pend);

                                //4. allin_protibedon_pend
                                String allin_protibedon_pend = Utility.optStringNullCheck(joCase_count, "allin_protibedon_pend");
                                allin_protibedon_pend = CommonTask.decimalFormatCommafy(allin_protibedon_pend);

                                //5. allin_sunani_pend
                                String allin_sunani_pend = Utility.optStringNullCheck(joCase_count, "allin_sunani_pend");
                                allin_sunani_pend = CommonTask.decimalFormatCommafy(allin_sunani_pend);

                                //7. allin_khotian_pend
                                String allin_khotian_pend = Utility.optStringNullCheck(joCase_count, "allin_khotian_pend");
                                allin_khotian_pend = CommonTask.decimalFormatCommafy(allin_khotian_pend);

                                //18. allin_appaccept_pend
                                String allin_appaccept_pend = Utility.optStringNullCheck(joCase_count, "allin_appaccept_pend");
                                allin_appaccept_pend = CommonTask.decimalFormatCommafy(allin_appaccept_pend);

                                //19. allin_appnotaccpt_pend
                                String allin_appnotaccpt_pend = Utility.optStringNullCheck(joCase_count, "allin_appnotaccpt_pend");
                                allin_appnotaccpt_pend = CommonTask.decimalFormatCommafy(allin_appnotaccpt_pend);

                                //9. total_online
                                String total_online = Utility.optStringNullCheck(joCase_count, "total_online");
                                total_online = CommonTask.decimalFormatCommafy(total_online);

                                //10. total_pending
                                String total_pending = Utility.optStringNullCheck(joCase_count, "total_pending");
                                total_pending = CommonTask.decimalFormatCommafy(total_pending);

                                //11. total_solved
                                String total_solved = Utility.optStringNullCheck(joCase_count, "total_solved");
                                total_solved = CommonTask.decimalFormatCommafy(total_solved);

                                txt_upozilla_base_total_online.setText(CommonTask.englisToBanglaConverting(total_online));
                                txt_upozilla_base_allin_application.setText(CommonTask.englisToBanglaConverting(allin_application));
                                txt_upozilla_base_allin_application_direct.setText(CommonTask.englisToBanglaConverting(allin_application_direct));
                                txt_upozilla_base_total_pending.setText(CommonTask.englisToBanglaConverting(total_pending));
                                txt_upozilla_base_allin_proposal_pend.setText(CommonTask.englisToBanglaConverting(allin_proposal_pend));
                                txt_upozilla_base_allin_sunani_pend.setText(CommonTask.englisToBanglaConverting(allin_sunani_pend));
                                txt_upozilla_base_allin_others.setText(CommonTask.englisToBanglaConverting(allin_protibedon_pend));
                                txt_upozilla_base_total_solved.setText(CommonTask.englisToBanglaConverting(total_solved));
                                txt_upozilla_base_allin_appaccept_pend.setText(CommonTask.englisToBanglaConverting(allin_appaccept_pend));
                                txt_upozilla_base_allin_appnotaccpt_pend.setText(CommonTask.englisToBanglaConverting(allin_appnotaccpt_pend));
                            }
//..................................................................count end.................................................................Show value start........************
                            for (int j = 0; j < zillaUpozillaList.size(); j++) {
                                // Row loop for the filtered reply. It runs outside the success
                                // check, but has nothing to iterate when success was not "true",
                                // because the list was replaced at the start.
                                String zillaUpozilla_id = zillaUpozillaList.get(j).getUpazila_id();
                                Log.e("zillaUpozilla_id", zillaUpozilla_id + "");
                                Log.e("<<agotoAllList", agotoAllList.size() + "");

                                // Names are looked up by upazila_id instead of being taken from
                                // entry j. If two entries share an upazila_id, both rows show the
                                // first entry's names, and every count lookup below behaves the
                                // same way.
                                String upozilla_name = getAllUpozillaValue(zillaUpozillaList, zillaUpozilla_id);
                                String districtName = getAllZillaValue(zillaUpozillaList, zillaUpozilla_id);

                                // sl no with district name line add................................
                                // serial no
                                lin_upozilla_base_serial_no.addView(serialNo(j + 1, CommonTask.englisToBanglaConverting(String.valueOf(j + 1))));
                                // Each cell, like the serial number just added, is followed by a
                                // divider. The serial number is String.valueOf(j + 1), so the
                                // third row is numbered from 3 before conversion.
                                lin_upozilla_base_serial_no.addView(view());

                                // district
                                lin_upozilla_base_dist.addView(textDistName(j + 1, districtName));
                                lin_upozilla_base_dist.addView(view());

                                // upozilla
                                lin_upozilla_base_upozilla.addView(serialNo(j + 1, upozilla_name));
                                lin_upozilla_base_upozilla.addView(view());

                                // Agoto allvalue add  ...................................
                                String all_count = getAgotoListtValue(agotoAllList, zillaUpozilla_id);
                                // Same agoto_totals rule as getComparison: the raw total is
                                // grouped for display, and "0" is shown when no agoto.all entry
                                // matches.
                                if (all_count.equalsIgnoreCase("")) {
                                    lin_upozilla_base_agoto_totals.addView(textDistName((j + 1), CommonTask.englisToBanglaConverting("0")));
                                    lin_upozilla_base_agoto_totals.addView(view());
                                } else {
                                    lin_upozilla_base_agoto_totals.addView(textDistName((j + 1), CommonTask.englisToBanglaConverting(CommonTask.decimalFormatCommafy(all_count))));
                                    lin_upozilla_base_agoto_totals.addView(view());
                                }
                                Log.e("all_count>>>>", all_count + "");
                                // direct online value
                                String agotoDirectValue = getAgotoAppDirectValue(agotoDirectList, zillaUpozilla_id);
                                int online_value;
                                // The online value uses the same four cases as getComparison. The
                                // arithmetic works on the raw strings, so both counts must be
                                // plain integers.
                                if (agotoDirectValue.equalsIgnoreCase("")) {
                                    if (all_count.equalsIgnoreCase("")) {
                                        online_value = 0;
                                        lin_upozilla_base_all_count.addView(textDistName((j + 1), CommonTask.englisToBanglaConverting(String.valueOf(online_value))));
                                        lin_upozilla_base_all_count.addView(view());

                                    } else {
                                        online_value = Integer.parseInt(all_count);
                                        String onlineValue = CommonTask.decimalFormatCommafy(String.valueOf(online_value));
                                        Log.e("<<onlineValuefilter", onlineValue + "");
                                        lin_upozilla_base_all_count.addView(textDistName((j + 1), CommonTask.englisToBanglaConverting(onlineValue)));
                                        lin_upozilla_base_all_count.addView(view());
                                    }
                                    Log.e("online_value>>>>", online_value + "");
                                    // "0" fills the direct column when no application_direct entry
                                    // matches.
                                    lin_upozilla_base_application_direct.addView(textDistName((j + 1), CommonTask.englisToBanglaConverting("0")));
                                    lin_upozilla_base_application_direct.addView(view());
                                } else {
                                    if (all_count.equalsIgnoreCase("")) {
                                        online_value = 0;
                                        lin_upozilla_base_all_count.addView(textDistName((j + 1), CommonTask.englisToBanglaConverting(String.valueOf(online_value))));
                                        lin_upozilla_base_all_count.addView(view());
                                    } else {
                                        // For example, a total of 300 with a direct count of 120
                                        // gives an online cell of 180. The total must be plain
                                        // integer text for Integer.parseInt to accept it.
                                        online_value = Integer.parseInt(all_count) - Integer.parseInt(agotoDirectValue);
                                        String onlineValue = CommonTask.decimalFormatCommafy(String.valueOf(online_value));
                                        Log.e("onlineValuefilter", onlineValue + "");
                                        lin_upozilla_base_all_count.addView(textDistName((j + 1), CommonTask.englisToBanglaConverting(onlineValue)));
                                        lin_upozilla_base_all_count.addView(view());
                                    }

                                    Log.e("online_value", online_value + "");
                                    // The direct count is shown ungrouped, as received.
                                    lin_upozilla_base_application_direct.addView(textDistName((j + 1), CommonTask.englisToBanglaConverting(agotoDirectValue)));
                                    lin_upozilla_base_application_direct.addView(view());
                                }
                                Log.e("agotoDirectValue", agotoDirectValue + "");
//................................................................. Agoto part end.........................................................
//..................................................................Pending Start........................................................
                                // 1. Protibedon Pending
                                String proposalPendValue = CommonTask.decimalFormatCommafy(getProposalPendValue(proposalPendList, zillaUpozilla_id));
                                // proposal_pend counts go to the protibedon_pend column. The "0"
                                // case depends on CommonTask.decimalFormatCommafy returning empty
                                // text for empty input.
                                if (proposalPendValue.equalsIgnoreCase("")) {
                                    lin_upozilla_base_protibedon_pend.addView(textDistName((j + 1), CommonTask.englisToBanglaConverting("0")));
                                    lin_upozilla_base_protibedon_pend.addView(view());

                                } else {
                                    lin_upozilla_base_protibedon_pend.addView(textDistName((j + 1), CommonTask.englisToBanglaConverting(proposalPendValue)));
                                    lin_upozilla_base_protibedon_pend.addView(view());

                                }
                                Log.e("proposalPendValue", proposalPendValue + "");

                                // Other pending
                                String otherPendValue = CommonTask.decimalFormatCommafy(getSunaniPendValue(otherPendList, zillaUpozilla_id));
                                // The others_pend column reads protibedon_pend entries through
                                // getSunaniPendValue.
                                if (otherPendValue.equalsIgnoreCase("")) {
                                    lin_upozilla_base_others_pend.addView(textDistName((j + 1), CommonTask.englisToBanglaConverting("0")));
                                    lin_upozilla_base_others_pend.addView(view());

                                } else {
                                    lin_upozilla_base_others_pend.addView(textDistName((j + 1), CommonTask.englisToBanglaConverting(otherPendValue)));
                                    lin_upozilla_base_others_pend.addView(view());
                                }
                                Log.e("otherPendValue", otherPendValue + "");

                                // 2. Sunani Pending
                                String sunaniPendValue = CommonTask.decimalFormatCommafy(getSunaniPendValue(sunaniPendList, zillaUpozilla_id));
                                if (sunaniPendValue.equalsIgnoreCase("")) {
                                    lin_upozilla_base_sunani_pend.addView(textDistName((j + 1), CommonTask.englisToBanglaConverting("0")));
                                    lin_upozilla_base_sunani_pend.addView(view());

                                } else {
                                    lin_upozilla_base_sunani_pend.addView(textDistName((j + 1), CommonTask.englisToBanglaConverting(sunaniPendValue)));
                                    lin_upozilla_base_sunani_pend.addView(view());

                                }
                                Log.e("sunaniPendValue", sunaniPendValue + "");

                                // 3. Total Pending
                                String totalPendingValue = CommonTask.decimalFormatCommafy(getKhotiyanPendValue(totalPendingList, zillaUpozilla_id));
                                // The pending_total column reads total_pending_up entries through
                                // getKhotiyanPendValue.
                                if (totalPendingValue.equalsIgnoreCase("")) {
                                    lin_upozilla_base_pending_total.addView(textDistName((j + 1), CommonTask.englisToBanglaConverting("0")));
                                    lin_upozilla_base_pending_total.addView(view());

                                } else {
                                    lin_upozilla_base_pending_total.addView(textDistName((j + 1), CommonTask.englisToBanglaConverting(totalPendingValue)));
                                    lin_upozilla_base_pending_total.addView(view());
                                }
                                Log.e("totalPendingValue", totalPendingValue + "");
//..................................................................Pending end........................................................
//..................................................................Accept start........................................................
                                // appAcceptPendList
                                String appAccpt_pendValue = CommonTask.decimalFormatCommafy(getAppAcceptPendValue(appAcceptPendList, zillaUpozilla_id));
                                if (appAccpt_pendValue.equalsIgnoreCase("")) {
                                    lin_upozilla_base_appaccept_pend.addView(textDistName((j + 1), CommonTask.englisToBanglaConverting("0")));
                                    lin_upozilla_base_appaccept_pend.addView(view());
                                } else {
                                    lin_upozilla_base_appaccept_pend.addView(textDistName((j + 1), CommonTask.englisToBanglaConverting(appAccpt_pendValue)));
                                    lin_upozilla_base_appaccept_pend.addView(view());
                                }
                                Log.e("appAccpt_pendValue", appAccpt_pendValue + "");

                                // appNonAcceptPendList
                                String appNotAccpt_pendValue = CommonTask.decimalFormatCommafy(getAppNonAcceptPendValue(appNonAcceptPendList, zillaUpozilla_id));
                                if (appNotAccpt_pendValue.equalsIgnoreCase("")) {
                                    lin_upozilla_base_appnotaccpt_pend.addView(textDistName((j + 1), CommonTask.englisToBanglaConverting("0")));
                                    lin_upozilla_base_appnotaccpt_pend.addView(view());
                                } else {
                                    lin_upozilla_base_appnotaccpt_pend.addView(textDistName((j + 1), CommonTask.englisToBanglaConverting(appNotAccpt_pendValue)));
                                    lin_upozilla_base_appnotaccpt_pend.addView(view());
                                }
                                Log.e("appNotAccpt_pendValue", appNotAccpt_pendValue + "");
                                // totalAcceptList
                                String totalAccept_Value = CommonTask.decimalFormatCommafy(getTotalSolvedValue(totalAcceptList, zillaUpozilla_id));
                                Log.e("totalAccept_Value", totalAccept_Value + "");
                                if (totalAccept_Value.equalsIgnoreCase("")) {
                                    lin_upozilla_base_total_solved_up.addView(textDistName(j + 1, CommonTask.englisToBanglaConverting("0")));
                                    lin_upozilla_base_total_solved_up.addView(view());
                                } else {
                                    lin_upozilla_base_total_solved_up.addView(textDistName((j + 1), CommonTask.englisToBanglaConverting(totalAccept_Value)));
                                    lin_upozilla_base_total_solved_up.addView(view());
                                }
                            }
                            // After the rows are added, wrapper visibility is evaluated again for
                            // superman and UNO_MONITOR. When the upazila id is missing but the
                            // district and division ids are present, lin_lay_sp_district_dc_office
                            // is shown. When both session ids are missing, the other wrapper is
                            // shown. In any other case nothing changes.
                            if (CommonTask.getPreferences(getActivity(), CommonContents.USER_GROUP_ID).equalsIgnoreCase(CommonContents.superman)
                                    || CommonTask.getPreferences(getActivity(), CommonContents.USER_GROUP_ID).equalsIgnoreCase(CommonContents.UNO_MONITOR)) {
                                // District Upozilla value
                                String session_div_id = CommonTask.getPreferences(getActivity(), CommonContents.DIV_ID);
                                String session_district_id = CommonTask.getPreferences(getActivity(), CommonContents.DISTRICT_ID);
                                String session_upozila_id = CommonTask.getPreferences(getActivity(), CommonContents.UPAZILA_ID);

                                if (!session_district_id.equalsIgnoreCase("") && !session_district_id.equalsIgnoreCase("null") && !session_district_id.equalsIgnoreCase(null)
                                        || !session_upozila_id.equalsIgnoreCase("") && !session_upozila_id.equalsIgnoreCase("null") && !session_upozila_id.equalsIgnoreCase(null)) {
                                    // divId is not consulted here, unlike the checks in initUI and
                                    // the division listener.
                                    if ((session_upozila_id.equalsIgnoreCase("") || session_upozila_id.equalsIgnoreCase("null") || session_upozila_id.equalsIgnoreCase(null))
                                            && session_district_id != null && session_district_id.length() > 0 && session_div_id != null && session_div_id.length() > 0) {
                                        lin_lay_sp_district_dc_office.setVisibility(View.VISIBLE);
                                        lin_sp_district_dc_office_upozilla_base.setVisibility(View.GONE);
                                    }
                                } else {
                                    // Reached when both the session district id and the upazila id
                                    // are empty or the text null.
                                    lin_sp_district_dc_office_upozilla_base.setVisibility(View.VISIBLE);
                                    lin_lay_sp_district_dc_office.setVisibility(View.GONE);
                                }
                            }
                        } catch (JSONException e) {
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Only the dialog closes on error. The columns were already cleared by the
                        // submit handler, so the table stays empty until another request succeeds.
                        loading.dismiss();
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
                // Hashtable rejects null keys and values with NullPointerException, so divId and
                // distId must not be null. They start as empty text, so before any division is
                // chosen, divisions is sent as empty text.
                Map<String, String> par = new Hashtable<String, String>();
                par.put("divisions", divId);
                // district_id is "0" while the district placeholder is selected.
                par.put("district_id", distId);
                // start_date and end_date are the converted strings from the submit handler,
                // produced with the yyyy-MM-dd pattern passed there.
                par.put("start_date", start_date);
                par.put("end_date", end_date);
                Log.e("ComparisonFilter>>>", par + "");
                return par;
            }
        };

        RequestQueue requestQueue = NetworkManager.getRequestQueue(getActivity());
        requestQueue.add(stringRequest);

    }


    // Text name
    private TextView serialNo(int id, String cellText) {
        // Builds one table cell: a full-width TextView 40 pixels high with 5-pixel margins, gray
        // text and centered content. These sizes are raw pixels, so the cell's physical size
        // varies with screen density.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 40);
        lp.setMargins(5, 5, 5, 5);
        TextView cell = new TextView(getActivity());
        // The row number becomes the view id, so cells in the same row of different columns share
        // an id; nothing shown here looks the cells up by id.
        cell.setId(id);
        cell.setTextColor(Color.GRAY);
        cell.setLayoutParams(lp);
        cell.setGravity(Gravity.CENTER);
        cell.setHintTextColor(getResources().getColor(R.color.grey_400));
        cell.setText(cellText);
        return cell;
    }

    // Text name
    private TextView textDistName(int id, String cellText) {
        // Builds the same cell as serialNo; the row loops use the two builders interchangeably.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 40);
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


    // View bordar line
    private View view() {
        // The divider placed after each cell: a full-width, 1-pixel-high dark gray line.
        View view = new View(getActivity());
        // TableRow.LayoutParams extends LinearLayout.LayoutParams, so the LinearLayout columns
        // accept these params.
        view.setLayoutParams(new TableRow.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
        view.setBackgroundColor(Color.rgb(50, 50, 50));
        return view;
    }


    // get agoto online value
    public static String getAgotoOnlineValue(ArrayList<AgotoAppDirectlModel> agotoList, ArrayList<AgotoAppDirectlModel> agotoAllList, String id) {
        String onlineCount_value = "";
        if (!id.equals("") && !agotoList.equals(null) && agotoList.size() != 0 && (agotoList != null || agotoList.size() > 0)) {
            for (int j = 0; j < agotoList.size(); j++) {
                if (id.equals(agotoList.get(j).getAppDirectUpazila_id())) {
                    agotoList.get(j).getAppDirectCount();
                    Log.e("onlineCount_value", onlineCount_value + "");
                    break;
                }
            }
            return onlineCount_value;
        } else {
            return onlineCount_value;
        }
    }

    // get district name of an upazila
    public static String getAllZillaValue(ArrayList<ZillaUpozillaModel> list, String id) {
        // Returns name_bn of the first entry whose upazila_id equals id. It returns empty text
        // when id is empty, the list is empty or nothing matches. Each call scans the list, so a
        // table of n rows costs about n squared comparisons per column.
        String zilla_value = "";
        if (!id.equals("") && !list.equals(null) && list.size() != 0 && (list != null || list.size() > 0)) {
            for (int j = 0; j < list.size(); j++) {
                if (id.equals(list.get(j).getUpazila_id())) {
                    zilla_value = list.get(j).getName_bn();
                    Log.e("getName_bn", zilla_value + "");
                    break;
                }
            }
            return zilla_value;
        } else {
            return zilla_value;
        }
    }

    // get upazila name
    public static String getAllUpozillaValue(ArrayList<ZillaUpozillaModel> list, String id) {
        // Same search as getAllZillaValue, but returns name_bd, the text of the upozilla column.
        String upozilla_value = "";
        if (!id.equals("") && !list.equals(null) && list.size() != 0 && (list != null || list.size() > 0)) {
            for (int j = 0; j < list.size(); j++) {
                if (id.equals(list.get(j).getUpazila_id())) {
                    upozilla_value = list.get(j).getName_bd();
                    Log.e("getName_bd", upozilla_value + "");
                    break;
                }
            }
            return upozilla_value;
        } else {
            return upozilla_value;
        }
    }

    // get agoto all value
    public static String getAgotoListtValue(ArrayList<AgotoAllModel> list, String id) {
        // Returns the count of the first agoto.all entry with a matching upazila_id. For a list
        // holding upazila_id "7" with count "12", id "7" gives "12" and id "8" gives empty text,
        // which the row loops show as "0".
        String count_value = "";
        if (!id.equals("") && !list.equals(null) && list.size() != 0 && (list != null || list.size() > 0)) {
            for (int j = 0; j < list.size(); j++) {
                if (id.equals(list.get(j).getAllUpazila_id())) {
                    count_value = list.get(j).getAllCount();
                    Log.e("getAllCount", count_value + "");
                    break;
                }
            }
            return count_value;
        } else {
            return count_value;
        }
    }

    // get agoto app direct value
    public static String getAgotoAppDirectValue(ArrayList<AgotoAppDirectlModel> list, String id) {
        // Same first-match search over application_direct entries. Empty text tells the row loop
        // that the row has no direct count.
        String count_value = "";
        if (!id.equals("") && !list.equals(null) && list.size() != 0 && (list != null || list.size() > 0)) {
            for (int j = 0; j < list.size(); j++) {
                if (id.equals(list.get(j).getAppDirectUpazila_id())) {
                    count_value = list.get(j).getAppDirectCount();
                    Log.e("AgotoAppDirect", count_value + "");
                    break;
                }
            }
            return count_value;
        } else {
            return count_value;
        }
    }

    //get protibedon pend value
    public static String getProposalPendValue(ArrayList<ProposalPendModel> list, String id) {
        // First-match search over proposal_pend entries; the comparison is exact and
        // case-sensitive, so "7" does not match "07".
        String count_value = "";
        if (!id.equals("") && !list.equals(null) && list.size() != 0 && (list != null || list.size() > 0)) {
            for (int j = 0; j < list.size(); j++) {
                if (id.equals(list.get(j).getProposalPendUpazila_id())) {
                    count_value = list.get(j).getProposalPendCount();
                    Log.e("AgotoAppDirect", count_value + "");
                    break;
                }
            }
            return count_value;
        } else {
            return count_value;
        }
    }

    // get_sunani_pend 2
    public static String getSunaniPendValue(ArrayList<SunaniPendModel> list, String id) {
        // Serves two lists, sunaniPendList and otherPendList, because protibedon_pend entries are
        // also stored as SunaniPendModel.
        String count_value = "";
        if (!id.equals("") && !list.equals(null) && list.size() != 0 && (list != null || list.size() > 0)) {
            for (int j = 0; j < list.size(); j++) {
                if (id.equals(list.get(j).getSunaniPendUpazila_id())) {
                    count_value = list.get(j).getSunaniPendCount();
                    Log.e("SunaniPendValue", count_value + "");
                    break;
                }
            }
            return count_value;
        } else {
            return count_value;
        }
    }

    // 3 getKhotiyanPendValue
    public static String getKhotiyanPendValue(ArrayList<KhotianPendModel> list, String id) {
        // Searches whichever KhotianPendModel list it is given; the row loops pass
        // totalPendingList.
        String count_value = "";
        if (!id.equals("") && !list.equals(null) && list.size() != 0 && (list != null || list.size() > 0)) {
            for (int j = 0; j < list.size(); j++) {
                if (id.equals(list.get(j).getKhotianPendUpazila_id())) {
                    count_value = list.get(j).getKhotianlPendCount();
                    Log.e("KhotiyanPendValue", count_value + "");
                    break;
                }
            }
            return count_value;
        } else {
            return count_value;
        }
    }

    // getAppAcceptPendValue
    public static String getAppAcceptPendValue(ArrayList<AppAcceptPendModel> list, String id) {
        // First-match lookup of appaccept_pend counts by upazila_id.
        String count_value = "";
        if (!id.equals("") && !list.equals(null) && list.size() != 0 && (list != null || list.size() > 0)) {
            for (int j = 0; j < list.size(); j++) {
                if (id.equals(list.get(j).getAppAcceptPendUpazila_id())) {
                    count_value = list.get(j).getAppAcceptPendCount();
                    Log.e("AppAcceptPend", count_value + "");
                    break;
                }
            }
            return count_value;
        } else {
            return count_value;
        }
    }

    // getAppNonAcceptPendValue
    public static String getAppNonAcceptPendValue(ArrayList<AppNonAcceptPendModel> list, String id) {
        // First-match lookup of appnotaccpt_pend counts by upazila_id.
        String count_value = "";
        if (!id.equals("") && !list.equals(null) && list.size() != 0 && (list != null || list.size() > 0)) {
            for (int j = 0; j < list.size(); j++) {
                if (id.equals(list.get(j).getAppNonAcceptPendUpazila_id())) {
                    count_value = list.get(j).getAppNonAcceptPendCount();
                    Log.e("AppNonAcceptPend", count_value + "");
                    break;
                }
            }
            return count_value;
        } else {
            return count_value;
        }
    }

    //TotalSolvedModel
    public static String getTotalSolvedValue(ArrayList<TotalSolvedModel> list, String id) {
        // First-match lookup of total_solved_up counts; a later entry with the same upazila_id is
        // never reached.
        String count_value = "";
        if (!id.equals("") && !list.equals(null) && list.size() != 0 && (list != null || list.size() > 0)) {
            for (int j = 0; j < list.size(); j++) {
                if (id.equals(list.get(j).getTotalSolvedUpazila_id())) {
                    count_value = list.get(j).getTotalSolvedcount();
                    Log.e("getTotalSolvedcount", count_value + "");
                    break;
                }
            }
            return count_value;
        } else {
            return count_value;
        }
    }

    /**
     * Comma-groups the integer part of a numeric string and keeps any fractional part as written;
     * empty text comes back unchanged. In the code shown it is called only with empty text.
     */
    private static String decimalFormatCommafy(String inputNum) {

        if (!inputNum.equalsIgnoreCase("")) {
            // split takes a regular expression, so the dot is escaped; "1234567.89" splits into
            // "1234567" and "89".
            String[] splittedNum = inputNum.split("\\.");
            String decimalNum = "";
            // A fraction is kept only when there are exactly two parts. "1.2.3" gives three parts
            // and stays whole, and Double.parseDouble then throws NumberFormatException, as it
            // does for any non-numeric text.
            if (splittedNum.length == 2) {
                inputNum = splittedNum[0];

                decimalNum = "." + splittedNum[1];
            }

            // Parsing as a double accepts integer parts beyond the int range; "1234567" becomes
            // 1234567.0.
            Double inputDouble = Double.parseDouble(inputNum);
            // The "###,###" pattern groups digits by three, so the example becomes "1,234,567" and
            // then "1,234,567.89". A DecimalFormat built this way uses the default locale's
            // symbols, so the separator can differ with the device locale.
            DecimalFormat myFormatter = new DecimalFormat("###,###");
            String output = myFormatter.format(inputDouble);

            inputNum = output + decimalNum;
        }

        return inputNum;
    }

}
