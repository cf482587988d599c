/*
 * Robolectric tests for the monitoring tab. The tab's table holds 33 figures, three periods by
 * eleven metrics, and is compared with the monitoringupdated route for the chosen district,
 * upazila and office. The monthly bar chart is compared with getPichartMonitoringDeshboardData.
 * Filter checks pick spinner rows, empty one sentinel cell, press submit and wait for that cell to
 * refill before comparing again. The last test starts requests from two tabs, tears the dashboard
 * down, and waits for the counted answers to arrive.
 */
package com.ixtevan.emutation.fragment.monitoring_frag;

import static org.junit.Assert.assertEquals;

import android.support.design.widget.TabLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.ixtevan.emutation.R;
import com.ixtevan.emutation.model.dashboard.OfficeModel;
import com.ixtevan.emutation.sharepreference.CommonContents;
import com.ixtevan.emutation.user_monitoring.DashboardTestBase;
import com.ixtevan.emutation.utils.Utility;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.concurrent.atomic.AtomicInteger;

@RunWith(RobolectricTestRunner.class)
public class MonitoringFragmentTest extends DashboardTestBase {

    /**
     * METRICS and KEYS are parallel arrays: METRICS[i] names the view and KEYS[i] names the server
     * value. For example, index 1 reads todays_total_online into txt_todays_application. Both
     * arrays must keep the same length and order.
     */
    private static final String[] METRICS = {"application_total", "application", "application_direct",
            "proposal_pend_total", "proposal_pend", "protibedon_pend", "sunani_pend", "khotian_pend",
            "case_totals", "appaccept_pend", "appnotaccpt_pend"};
    /** The server's key of each metric, after the period prefix. */
    private static final String[] KEYS = {"application", "total_online", "application_direct", "total_pending",
            "proposal_pend", "protibedon_pend", "sunani_pend", "khotian_pend", "total_solved",
            "appaccept_pend", "appnotaccpt_pend"};

    private MonitoringFragment fragment;

    /**
     * Resolves a view id from its resource name at run time, so the 33 ids can be built from
     * strings. An unknown name resolves to id 0.
     */
    private TextView view(String name) {
        return (TextView) fragment.getView().findViewById(
                fragment.getResources().getIdentifier(name, "id", fragment.getActivity().getPackageName()));
    }

    /** Waits for a (re)drawn table and checks its 33 figures against the server's route. */
    private void assertTable(String dist, String upa, String office) throws Exception {
        // The all-time total cell is the only signal waited on. Because clearTable empties it
        // first, a resubmit waits for new text instead of passing on the old text.
        waitFor(() -> view("txt_allin_application_total").length() > 0);
        // Empty arguments leave empty path segments; in the nationwide case the route ends in
        // three slashes after the uid.
        JSONObject msg = get("monitoringupdated/" + uid() + "/" + dist + "/" + upa + "/" + office).getJSONObject("msg");
        for (String period : new String[]{"todays", "lastmonth", "allin"}) {
            for (int i = 0; i < METRICS.length; i++) {
                // For example, the server key lastmonth_total_pending is checked against the view
                // txt_lastmonth_proposal_pend_total.
                assertEquals(period + " " + METRICS[i], bn(msg.getInt(period + "_" + KEYS[i])),
                        view("txt_" + period + "_" + METRICS[i]).getText().toString());
            }
        }
    }

    private void clearTable() {
        // Only this cell is cleared because assertTable waits on it alone; the other 32 keep their
        // old text until the redraw.
        view("txt_allin_application_total").setText("");
    }

    /** Each month's bar of each series holds the server's count for that month. */
    private void assertMonthlyChart() throws Exception {
        BarChart chart = (BarChart) fragment.getView().findViewById(R.id.chart);
        waitFor(() -> chart.getData() != null);
        JSONObject server = get("getPichartMonitoringDeshboardData/" + uid());
        BarData data = chart.getData();
        // The labels are always the twelve months, whatever the answer holds.
        assertEquals(Arrays.asList("Jan", "Feb", "Mar", "Apr", "May", "Jun", "Jul", "Aug", "Sep", "Oct", "Nov", "Dec"),
                data.getXVals());
        String[] series = {"allApp", "waitingApp", "approvedApp", "notApprovedApp"};
        for (int s = 0; s < series.length; s++) {
            float[] expected = new float[12];
            // A series absent from the answer stays all zeros.
            JSONObject months = server.optJSONObject(series[s]);
            for (java.util.Iterator<String> it = months == null ? java.util.Collections.<String>emptyIterator() : months.keys(); it.hasNext(); ) {
                String key = it.next();
                // The month is parsed from the key's text after its fifth character, so a yyyy-MM
                // key with month 04 fills index 3. Months with no key stay zero.
                expected[Integer.parseInt(key.substring(5)) - 1] = months.getJSONObject(key).getInt("count");
            }
            BarDataSet set = data.getDataSetByIndex(s);
            for (int m = 0; m < 12; m++) {
                assertEquals(series[s] + " " + m, expected[m], set.getYVals().get(m).getVal(), 0);
                // All twelve bars are checked, including the zero months, and each must sit at x
                // index m.
                assertEquals(m, set.getYVals().get(m).getXIndex());
            }
        }
    }

    @Test
    public void acLandSeesTheCountsOfItsOfficeAndCanResubmitForAnOffice() throws Exception {
        open("acland_savar", "acland123");
        fragment = tab(MonitoringFragment.class);
        // District and upazila come from the preferences saved at login; the office is empty for
        // the first load.
        String dist = pref(CommonContents.DISTRICT_ID), upa = pref(CommonContents.UPAZILA_ID);
        assertTable(dist, upa, "");
        assertMonthlyChart();

        Spinner office = (Spinner) fragment.getView().findViewById(R.id.sp_office);
        // The expected row count is the number of offices the server lists for this upazila.
        waitForRows(office, get("getAclandOffices/" + upa).getJSONArray("data").length());
        pick(office, pref(CommonContents.USER_OFFICE_ID));
        clearTable();
        // Submit with the user's own office picked must redraw the table for that office.
        fragment.getView().findViewById(R.id.btn_post_submit).performClick();
        assertTable(dist, upa, pref(CommonContents.USER_OFFICE_ID));
    }

    @Test
    public void nationwideUserSeesAllCountsAndFiltersByPlace() throws Exception {
        open("superman", "super123");
        fragment = tab(MonitoringFragment.class);
        assertTable("", "", "");
        assertMonthlyChart();

        // These are the districts of division id 1, picked later in the test.
        JSONArray districts = get("getDistrictList/1").getJSONArray("data");
        Spinner division = (Spinner) fragment.getView().findViewById(R.id.sp_division_monitoring);
        Spinner district = (Spinner) fragment.getView().findViewById(R.id.sp_district_monitoring);
        Spinner upazila = (Spinner) fragment.getView().findViewById(R.id.sp_upozila_monitoring);

        // a division, then another before the first one's districts come: the list shown is one
        // division's, each district once
        System.clearProperty("robolectric.useRealSpinnerSelection");  // report each pick at once
        // Row 1 and then row 0 are picked back to back, so two district requests are in flight at
        // once.
        division.setSelection(1);
        division.setSelection(0);
        // Real spinner selection is restored for the picks that follow.
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
        settle();
        java.util.List<String> ids = new java.util.ArrayList<>();
        for (int i = 0; i < district.getAdapter().getCount(); i++) {
            ids.add(((OfficeModel) district.getAdapter().getItem(i)).getId());
        }
        java.util.List<String> expected = new java.util.ArrayList<>();
        // Each candidate list starts with the "0" placeholder row. If neither division's list
        // equals the shown ids, expected stays empty and the assert fails. That catches a mix of
        // both answers or a doubled list.
        for (int d = 0; d < 2; d++) {
            String div = ((OfficeModel) division.getAdapter().getItem(d)).getId();
            java.util.List<String> listed = new java.util.ArrayList<>(java.util.Collections.singletonList("0"));
            JSONArray rows = get("getDistrictList/" + div).getJSONArray("data");
            for (int i = 0; i < rows.length(); i++) {
                listed.add(rows.getJSONObject(i).getString("id"));
            }
            if (listed.equals(ids)) {
                expected = listed;
            }
        }
        assertEquals(expected, ids);

        pick(division, "1");
        waitForRows(district, districts.length());
        // The first district and then the first upazila of the server's lists are picked, and the
        // filtered table is compared for that place.
        String dist = districts.getJSONObject(0).getString("id");
        pick(district, dist);
        JSONArray upazilas = get("getUpazilaList/" + dist).getJSONArray("data");
        waitForRows(upazila, upazilas.length());
        String upa = upazilas.getJSONObject(0).getString("id");
        pick(upazila, upa);
        clearTable();
        fragment.getView().findViewById(R.id.btn_monitoring_filter_submit).performClick();
        assertTable(dist, upa, "");
    }

    @Test
    public void leavingTheDashboardBeforeItsAnswersLandCrashesNothing() throws Exception {
        open("superman", "super123");
        AdvanceFragment advance = tab(AdvanceFragment.class);
        pick((Spinner) advance.getView().findViewById(R.id.sp_division_monitoring), "1");
        fragment = tab(MonitoringFragment.class);
        pick((Spinner) fragment.getView().findViewById(R.id.sp_division_monitoring), "1");
        Spinner advanceDistrict = (Spinner) advance.getView().findViewById(R.id.sp_district_monitoring);
        Spinner district = (Spinner) fragment.getView().findViewById(R.id.sp_district_monitoring);
        waitFor(() -> district.getCount() > 1 && advanceDistrict.getCount() > 1);
        settle();
        // The counters are taken before the new requests. The wait below expects one office
        // answer, two upazila answers (one for each tab) and one graphical answer.
        AtomicInteger offices = answers(Utility.USER_AC_OFFICE), upazilas = answers(Utility.Common_Get_UpazilaList),
                graphical = answers(Utility.Monitoring_GraphicalDashboard);
        System.clearProperty("robolectric.useRealSpinnerSelection");  // report each pick at once
        district.setSelection(1);  // each tab asks for the district's upazilas
        advanceDistrict.setSelection(1);
        // Calling getAllMethod directly starts the office request.
        fragment.getAllMethod();  // and the offices, as the dashboard does when it loads
        ((TabLayout) activity.findViewById(R.id.tabs)).getTabAt(2).select();  // গ্রাফিক্যাল loads again
        activity.onBackPressed();  // then the user leaves before the answers land
        // With the activity backed out and the dashboard paused, stopped and destroyed, the
        // answers land on torn-down fragments, and the test still waits for each of them.
        dashboard.pause().stop().destroy();
        waitFor(() -> offices.get() == 1 && upazilas.get() == 2 && graphical.get() == 1);
    }
}
