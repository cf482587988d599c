/*
 * Opens the monitoring dashboard as an acland, a nationwide and an upazila user through
 * DashboardTestBase. The tests compare AdvanceFragment's bar and line charts, its four-column
 * table and its case-status chart with answers fetched from the server for the same inputs.
 * Expected values are recomputed from that JSON rather than written into the test. assertAllJobs
 * walks the graph-type switch, the case-status spinner, the cascade from division to office, and
 * the date fields with submit. The fragment field is set by each test before find is used.
 */
package com.ixtevan.emutation.fragment.monitoring_frag;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.LineData;
import com.ixtevan.emutation.R;
import com.ixtevan.emutation.model.ordersheet.CaseStatusModel;
import com.ixtevan.emutation.user_monitoring.DashboardTestBase;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;
import java.time.YearMonth;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class AdvanceFragmentTest extends DashboardTestBase {

    /**
     * The data keys of the four series, in the same order as the chart captions and the table
     * columns.
     */
    private static final String[] SERIES = {"allApp", "waitingApp", "approvedApp", "notApprovedApp"};
    /**
     * Parses the "created" day strings of the case-status answer.
     */
    private static final DateTimeFormatter DMY = DateTimeFormatter.ofPattern("dd MMM yyyy", Locale.ENGLISH);
    /**
     * Both charts label their x axis by month and year, so two days in one month give equal
     * labels.
     */
    private static final DateTimeFormatter LABEL = DateTimeFormatter.ofPattern("MMM yyyy", Locale.ENGLISH);

    private AdvanceFragment fragment;

    /**
     * Unchecked cast: asking for the wrong view type fails with ClassCastException where the
     * result is used.
     */
    private <T extends View> T find(int id) {
        return (T) fragment.getView().findViewById(id);
    }

    /**
     * Builds the fields the fragment posts; unset filters are empty strings and office_id starts
     * empty, which callers may overwrite.
     */
    private static Map<String, String> form(String div, String dist, String upa, String from, String to, String status) {
        Map<String, String> form = new HashMap<>();
        form.put("office_id", "");
        form.put("divisions_id", div);
        form.put("dis_id", dist);
        form.put("upa_id", upa);
        form.put("start_date", from);
        form.put("end_date", to);
        form.put("caseStatus", status);
        return form;
    }

    /** Bar and line charts hold the four month series, and the table one row per month. */
    private void assertDashboard(JSONObject data) throws Exception {
        List<String> months = new ArrayList<>();
        JSONObject all = data.optJSONObject("allApp");
        // The months are the keys of allApp; a missing allApp gives no months, so the charts must
        // have no x labels.
        for (java.util.Iterator<String> it = all == null ? Collections.<String>emptyIterator() : all.keys(); it.hasNext(); ) {
            months.add(it.next());
        }
        // Keys are year-month strings, as YearMonth.parse requires, so a plain string sort is also
        // chronological.
        Collections.sort(months);
        List<String> labels = new ArrayList<>();
        for (String m : months) {
            labels.add(YearMonth.parse(m).format(LABEL));
        }
        BarData bars = ((BarChart) find(R.id.chart)).getData();
        LineData lines = ((LineChart) find(R.id.linechart)).getData();
        String[] captions = {"প্রাপ্ত আবেদন", "অপেক্ষমান আবেদন", "মঞ্জুর আবেদন", "নামঞ্জুর মামলা"};
        // Both charts must hold identical labels, captions and values.
        for (ChartData<?> chart : new ChartData<?>[]{bars, lines}) {
            assertEquals(labels, chart.getXVals());
            for (int s = 0; s < SERIES.length; s++) {
                assertEquals(captions[s], chart.getDataSets().get(s).getLabel());
                JSONObject series = data.optJSONObject(SERIES[s]);
                for (int i = 0; i < months.size(); i++) {
                    // A series without an entry for a month must show 0 there, so every set has
                    // one value per month.
                    JSONObject month = series == null ? null : series.optJSONObject(months.get(i));
                    assertEquals(SERIES[s] + " " + months.get(i), month == null ? 0 : month.getInt("count"),
                            chart.getDataSets().get(s).getYVals().get(i).getVal(), 0);
                }
            }
        }
        JSONArray table = data.getJSONArray("slotAtableData");
        int[] columns = {R.id.lin_advance_table_allApp, R.id.lin_advance_table_waitingApp,
                R.id.lin_advance_table_approvedApp, R.id.lin_advance_table_notApprovedApp};
        for (int c = 0; c < columns.length; c++) {
            LinearLayout column = find(columns[c]);
            // Each table row adds two children to a column, and the count is the child at even
            // index 2 * i.
            assertEquals(2 * table.length(), column.getChildCount());
            for (int i = 0; i < table.length(); i++) {
                assertEquals(bn(table.getJSONObject(i).getInt(SERIES[c])),
                        ((TextView) column.getChildAt(2 * i)).getText().toString());
            }
        }
    }

    /** The case-status chart: the max district's counts, then one set per least-busy district. */
    private void assertCaseChart(JSONObject slotB) throws Exception {
        // Days from both lists are turned into ISO strings, which sort chronologically, and then
        // each becomes a month label, one label per entry.
        JSONArray max = slotB.getJSONArray("max"), min = slotB.getJSONArray("min");
        List<String> created = new ArrayList<>();
        for (JSONArray list : new JSONArray[]{min, max}) {
            for (int i = 0; i < list.length(); i++) {
                created.add(LocalDate.parse(list.getJSONObject(i).getString("created"), DMY).toString());
            }
        }
        Collections.sort(created);
        List<String> labels = new ArrayList<>();
        for (String day : created) {
            labels.add(LocalDate.parse(day).format(LABEL));
        }
        LineData data = ((LineChart) find(R.id.line_chart_case_status_filter)).getData();
        assertEquals(labels, data.getXVals());
        // The first set's label is the max district's name with all whitespace removed.
        assertEquals(max.getJSONObject(0).getString("name").replaceAll("\\s", ""), data.getDataSets().get(0).getLabel());
        // One set for the max district plus one for each name in the answer.
        assertEquals(1 + slotB.getJSONArray("names").length(), data.getDataSets().size());
        for (int i = 0; i < labels.size(); i++) {
            for (int set = 0; set < 2; set++) {
                JSONArray list = set == 0 ? max : min;
                float expected = 0;
                // Scanning from last to first means the earliest matching entry is assigned last
                // and wins. Traced: if entries 0 and 2 fall in one month, entry 0's count is kept.
                // Only the first two sets are checked.
                for (int j = list.length() - 1; j >= 0; j--) {
                    if (LocalDate.parse(list.getJSONObject(j).getString("created"), DMY).format(LABEL).equals(labels.get(i))) {
                        expected = list.getJSONObject(j).getInt("count");
                    }
                }
                assertEquals(expected, data.getDataSets().get(set).getYVals().get(i).getVal(), 0);
                // Each value's x index must equal its label's position.
                assertEquals(i, data.getDataSets().get(set).getYVals().get(i).getXIndex());
            }
        }
    }

    private void assertAllJobs() throws Exception {
        fragment = tab(AdvanceFragment.class);
        BarChart bar = find(R.id.chart);
        LineChart line = find(R.id.linechart);
        LineChart caseChart = find(R.id.line_chart_case_status_filter);

        // first load
        waitFor(() -> bar.getData() != null && ((LinearLayout) find(R.id.lin_advance_table_allApp)).getChildCount() > 0);
        assertDashboard(get("advanceDashboardData/" + uid()).getJSONObject("data"));

        // graph type: line, then bar
        Spinner graph = find(R.id.sp_category_graph);
        // Choosing "1" shows the line chart and hides the bar chart, and "0" reverses that.
        pick(graph, "1");
        assertEquals(View.GONE, bar.getVisibility());
        assertEquals(View.VISIBLE, line.getVisibility());
        pick(graph, "0");
        assertEquals(View.VISIBLE, bar.getVisibility());
        assertEquals(View.GONE, line.getVisibility());

        // case status: the first status is charted, and another one replaces it
        Spinner status = find(R.id.sp_case_status);
        // Statuses must be loaded and the first status charted before its answer is compared.
        waitFor(() -> status.getAdapter() != null && status.getAdapter().getCount() > 0 && caseChart.getData() != null);
        String first = ((CaseStatusModel) status.getSelectedItem()).getId();
        assertCaseChart(post("advanceDashboardData/" + uid(), form("", "", "", "", "", first)).getJSONObject("data").getJSONObject("slotBData"));
        String other = null;
        // Searches from the last status for one that differs from the first and has at least one
        // name, so switching to it visibly changes the chart.
        for (int i = status.getAdapter().getCount() - 1; i >= 0 && other == null; i--) {
            String id = ((CaseStatusModel) status.getAdapter().getItem(i)).getId();
            JSONObject slotB = post("advanceDashboardData/" + uid(), form("", "", "", "", "", id)).getJSONObject("data").getJSONObject("slotBData");
            if (!id.equals(first) && slotB.getJSONArray("names").length() > 0) {
                other = id;
            }
        }
        // The chart gets a new data object when redrawn, so an identity check shows the switch
        // took effect.
        LineData before = caseChart.getData();
        pick(status, other);
        waitFor(() -> caseChart.getData() != before);
        assertCaseChart(post("advanceDashboardData/" + uid(), form("", "", "", "", "", other)).getJSONObject("data").getJSONObject("slotBData"));

        // cascade: each spinner lists what the server has under the choice above it
        settle();
        JSONArray districts = get("getDistrictList/1").getJSONArray("data");
        pick(find(R.id.sp_division_monitoring), "1");
        // Each spinner must hold as many rows as the server lists under the choice above it before
        // the next pick.
        waitForRows(find(R.id.sp_district_monitoring), districts.length());
        String dist = districts.getJSONObject(0).getString("id");
        pick(find(R.id.sp_district_monitoring), dist);
        JSONArray upazilas = get("getUpazilaList/" + dist).getJSONArray("data");
        waitForRows(find(R.id.sp_upozila_monitoring), upazilas.length());
        String upa = upazilas.getJSONObject(0).getString("id");
        pick(find(R.id.sp_upozila_monitoring), upa);
        waitForRows(find(R.id.sp_office_monitoring), get("getAclandOffices/" + upa).getJSONArray("data").length());

        // dates and submit
        LocalDate from = LocalDate.now().minusDays(400), to = LocalDate.now().minusDays(5);
        DateTimeFormatter picker = DateTimeFormatter.ofPattern("dd-MM-yyyy");
        ((EditText) find(R.id.edt_txt_date_select)).setText(from.format(picker));
        ((EditText) find(R.id.edt_txt_date_select1)).setText(to.format(picker));
        // Held to detect, by identity, the new chart data produced by the submit.
        BarData shown = bar.getData();
        find(R.id.btn_advance_submit).performClick();
        waitFor(() -> bar.getData() != shown && ((LinearLayout) find(R.id.lin_advance_table_allApp)).getChildCount() > 0);
        // The expected answer uses every choice made above: division 1, the picked district and
        // upazila, both dates and the second status.
        JSONObject submitted = post("advanceDashboardData/" + uid(), form("1", dist, upa, from.toString(), to.toString(), other)).getJSONObject("data");
        assertDashboard(submitted);
        // the case-status chart now holds the submit's months, each once
        assertCaseChart(submitted.getJSONObject("slotBData"));
        // Submitting must also clear the from-date field.
        assertTrue(((EditText) find(R.id.edt_txt_date_select)).getText().length() == 0);
    }

    @Test
    public void acLandUsesEveryPartOfTheAdvancedDashboard() throws Exception {
        open("acland_savar", "acland123");
        assertAllJobs();
    }

    @Test
    public void nationwideUserUsesEveryPartOfTheAdvancedDashboard() throws Exception {
        open("superman", "super123");
        assertAllJobs();
    }

    @Test
    public void upazilaMonitorsCaseChartFollowsTheChosenAcOffice() throws Exception {
        open("uno_savar", "uno123");
        // The upazila user's tab has an AC office spinner, which must hold more than one row
        // before office 1 is picked.
        fragment = tab(AdvanceFragment.class);
        Spinner office = find(R.id.sp_ac_office), status = find(R.id.sp_case_status);
        LineChart caseChart = find(R.id.line_chart_case_status_filter);
        waitFor(() -> office.getAdapter() != null && office.getAdapter().getCount() > 1
                && status.getAdapter() != null && caseChart.getData() != null);
        settle();
        pick(office, "1");
        // a status whose months differ between the office and the whole district
        String current = ((CaseStatusModel) status.getSelectedItem()).getId(), other = null;
        JSONObject expected = null;
        // The loop stops as soon as other is set, so expected keeps the office-1 answer of exactly
        // that status. A status is chosen only if that answer differs from the answer for the
        // whole district, which proves the chart follows the office.
        for (int i = status.getAdapter().getCount() - 1; i >= 0 && other == null; i--) {
            String id = ((CaseStatusModel) status.getAdapter().getItem(i)).getId();
            Map<String, String> chosen = form("", "", "", "", "", id);
            chosen.put("office_id", "1");
            expected = post("advanceDashboardData/" + uid(), chosen).getJSONObject("data").getJSONObject("slotBData");
            String district = post("advanceDashboardData/" + uid(), form("", "", "", "", "", id)).getJSONObject("data").getJSONObject("slotBData").toString();
            if (!id.equals(current) && !expected.toString().equals(district)) {
                other = id;
            }
        }
        LineData before = caseChart.getData();
        pick(status, other);
        waitFor(() -> caseChart.getData() != before);
        assertCaseChart(expected);
    }
}
