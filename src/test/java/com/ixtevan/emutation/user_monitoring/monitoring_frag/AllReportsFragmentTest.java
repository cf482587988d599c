/*
 * Checks the all-reports tab against the server's reportsDeshboard route. An AC land user submits
 * with empty area ids, while a nationwide user first picks a division, district and upazila
 * through the cascading spinners. submitAndCheck picks the first real case status, fills a 120-day
 * date range and submits. It then fetches the same report directly and compares the table column
 * by column, row by row. volleyThreads is read before and after the picks and the submit to show
 * they start no extra request queue threads.
 */
package com.ixtevan.emutation.user_monitoring.monitoring_frag;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.Spinner;

import com.ixtevan.emutation.R;
import com.ixtevan.emutation.model.ordersheet.CaseStatusModel;
import com.ixtevan.emutation.user_monitoring.DashboardTestBase;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AllReportsFragmentTest extends DashboardTestBase {

    private AllReportsFragment fragment;

    /** Picks the first real case status and a date range, submits, and checks the table. */
    private void submitAndCheck(String div, String dist, String upa) throws Exception {
        Spinner status = (Spinner) fragment.getView().findViewById(R.id.sp_case_status_all_reports);
        waitFor(() -> status.getAdapter() != null && status.getAdapter().getCount() > 1);
        // Index 1 is the first real status because index 0 holds the placeholder, the same extra
        // row that waitForRows counts.
        String statusId = ((CaseStatusModel) status.getAdapter().getItem(1)).getId();
        pick(status, statusId);
        // The fields take dd-MM-yyyy, while the URL gets LocalDate's own yyyy-MM-dd form of the
        // same dates.
        LocalDate from = LocalDate.now().minusDays(120), to = LocalDate.now();
        DateTimeFormatter picker = DateTimeFormatter.ofPattern("dd-MM-yyyy");
        ((EditText) fragment.getView().findViewById(R.id.edt_all_reports_dates_select)).setText(from.format(picker));
        ((EditText) fragment.getView().findViewById(R.id.edt_all_reports_dates_select1)).setText(to.format(picker));
        long threads = volleyThreads();
        fragment.getView().findViewById(R.id.btn_all_reports_submit).performClick();
        waitFor(() -> cells(fragment, R.id.lin_all_reports_totals_off_line).size() > 0);
        // a submit starts no request queue of its own
        assertTrue(volleyThreads() <= threads);

        // With empty area ids the segments collapse, so uid 5 gives "reportsDeshboard/5////"
        // followed by the dates and the status id.
        JSONObject server = get("reportsDeshboard/" + uid() + "/" + div + "/" + dist + "/" + upa + "/" + from + "/" + to + "/" + statusId);
        JSONArray rows = server.getJSONArray("reportData"), offline = server.getJSONArray("offlineInfo");
        String[] keys = {"allApp", "approvedApp", "urgentApp", "notApprovedApp", "waitingApp"};
        // Paired by index with keys: allApp goes to the online column, approvedApp to granted,
        // urgentApp to waiting_proposal, notApprovedApp to waiting_sunani and waitingApp to
        // waiting_khotiyan.
        int[] columns = {R.id.lin_all_reports_totals_online, R.id.lin_all_reports_totals_granted,
                R.id.lin_all_reports_waiting_proposal, R.id.lin_all_reports_waiting_sunani, R.id.lin_all_reports_waiting_khotiyan};
        List<String> serial = cells(fragment, R.id.lin_all_reports_serial), names = cells(fragment, R.id.lin_all_reports_divisions),
                direct = cells(fragment, R.id.lin_all_reports_totals_off_line);
        assertEquals(rows.length(), names.size());
        int sum = 0;
        for (int i = 0; i < rows.length(); i++) {
            JSONObject row = rows.getJSONObject(i);
            // The last server row is the totals row, and its serial cell shows the row's title
            // instead of a number.
            boolean totals = i == rows.length() - 1;
            // Other rows are numbered from one in Bangla digits, so the row at index 0 expects
            // bn(1).
            assertEquals(totals ? row.getString("title") : bn(i + 1), serial.get(i));
            // Whitespace is stripped from the server's name before the comparison.
            assertEquals(row.getString("name").replaceAll("\\s", ""), names.get(i));
            for (int c = 0; c < keys.length; c++) {
                assertEquals(keys[c] + " " + i, bn(row.getInt(keys[c])), cells(fragment, columns[c]).get(i));
            }
            // A row whose div_id has no entry in offlineInfo expects an empty direct cell.
            String expected = "";
            for (int j = 0; j < offline.length(); j++) {
                if (offline.getJSONObject(j).getString("div_id").equals(row.getString("div_id"))) {
                    expected = bn(offline.getJSONObject(j).getInt("total"));
                    // Only the rows above the totals row add to sum, so offline totals of 3 and 4
                    // make the totals row expect bn(7).
                    sum += totals ? 0 : offline.getJSONObject(j).getInt("total");
                }
            }
            // the সর্বমোট row's সরাসরি is the sum of the rows above it
            expected = totals ? bn(sum) : expected;
            assertEquals("direct " + i, expected, direct.get(i));
        }
    }

    @Test
    public void acLandGetsTheReportOfItsOffice() throws Exception {
        open("acland_savar", "acland123");
        fragment = tab(AllReportsFragment.class);
        submitAndCheck("", "", "");
    }

    @Test
    public void nationwideUserGetsTheReportOfTheChosenUpazila() throws Exception {
        open("superman", "super123");
        fragment = tab(AllReportsFragment.class);
        // Lets the dashboard's spinners lay out before the division pick, because a spinner
        // reports its selection only on layout.
        settle();
        JSONArray districts = get("getDistrictList/1").getJSONArray("data");
        long threads = volleyThreads();
        // Picking division 1 starts the cascade that fills the district spinner, which must end up
        // with the placeholder plus every district the server lists.
        pick((Spinner) fragment.getView().findViewById(R.id.sp_division_all_reports), "1");
        waitForRows((Spinner) fragment.getView().findViewById(R.id.sp_district_all_reports), districts.length());
        String dist = districts.getJSONObject(0).getString("id");
        pick((Spinner) fragment.getView().findViewById(R.id.sp_district_all_reports), dist);
        JSONArray upazilas = get("getUpazilaList/" + dist).getJSONArray("data");
        waitForRows((Spinner) fragment.getView().findViewById(R.id.sp_upozila_all_reports), upazilas.length());
        String upa = upazilas.getJSONObject(0).getString("id");
        // Picking the upazila completes the chain, and the same ids then go into the report URL
        // that submitAndCheck builds.
        pick((Spinner) fragment.getView().findViewById(R.id.sp_upozila_all_reports), upa);
        // the picks start no request queue of their own
        assertTrue(volleyThreads() <= threads);
        submitAndCheck("1", dist, upa);
    }
}
