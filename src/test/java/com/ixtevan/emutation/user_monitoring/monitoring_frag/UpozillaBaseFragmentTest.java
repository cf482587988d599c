/*
 * Robolectric tests of the per-upazila table tab, which compare every cell and every total with
 * the pilotingReportsData answer that the test fetches itself. openAndFilter first checks the
 * unfiltered table, then picks division 1, the first district of that division and a date range,
 * and checks the table again against a POST with the same form. Both user kinds run this same
 * path. The last test removes the fragment right after a submit and waits for the answer to arrive
 * after the removal.
 */
package com.ixtevan.emutation.user_monitoring.monitoring_frag;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;
import android.widget.Spinner;

import com.ixtevan.emutation.R;
import com.ixtevan.emutation.user_monitoring.DashboardTestBase;
import com.ixtevan.emutation.utils.Utility;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

@RunWith(RobolectricTestRunner.class)
public class UpozillaBaseFragmentTest extends DashboardTestBase {

    /**
     * Set by tab before assertTable, which reads its cells and resources.
     */
    private UpozillaBaseFragment fragment;

    /** The count of an upazila in a [{count, upazila_id}] list, 0 when absent. */
    private static int count(JSONArray list, String upazila) throws Exception {
        for (int i = 0; i < list.length(); i++) {
            if (list.getJSONObject(i).getString("upazila_id").equals(upazila)) {
                return list.getJSONObject(i).getInt("count");
            }
        }
        return 0;
    }

    /** One row per upazila of the server's answer, and the totals below. */
    private void assertTable(JSONObject server) throws Exception {
        // Waits for cells in the total solved column before reading any column.
        waitFor(() -> cells(fragment, R.id.lin_upozilla_base_total_solved_up).size() > 0);
        Object zu = server.get("zila_upazila");
        List<String> names = cells(fragment, R.id.lin_upozilla_base_upozilla);
        // The server gives an empty JSON array instead of an object when no upazila is in scope,
        // and the table must then have no rows.
        assertEquals(zu instanceof JSONObject ? ((JSONObject) zu).length() : 0, names.size());
        JSONObject agoto = server.getJSONObject("agoto"), pending = server.getJSONObject("pending"), accept = server.getJSONObject("accept");
        // With an array the iterator is null and the loop is skipped.
        for (Iterator<String> it = zu instanceof JSONObject ? ((JSONObject) zu).keys() : null; it != null && it.hasNext(); ) {
            JSONObject area = ((JSONObject) zu).getJSONObject(it.next());
            String id = area.getString("upazila_id");
            // The row is found by the upazila's name; a name that is not shown gives -1, and the
            // get below then throws.
            int row = names.indexOf(area.getString("name_bd"));
            int all = count(agoto.getJSONArray("all"), id), direct = count(agoto.getJSONArray("application_direct"), id);
            Map<Integer, Integer> expected = new HashMap<>();
            expected.put(R.id.lin_upozilla_base_agoto_totals, all);
            // The all column is all minus direct; for example, 5 received with 2 direct shows 3.
            expected.put(R.id.lin_upozilla_base_all_count, all - direct);
            expected.put(R.id.lin_upozilla_base_application_direct, direct);
            // The protibedon column is checked against proposal_pend, and the others column
            // against protibedon_pend.
            expected.put(R.id.lin_upozilla_base_protibedon_pend, count(pending.getJSONArray("proposal_pend"), id));
            expected.put(R.id.lin_upozilla_base_others_pend, count(pending.getJSONArray("protibedon_pend"), id));
            expected.put(R.id.lin_upozilla_base_sunani_pend, count(pending.getJSONArray("sunani_pend"), id));
            expected.put(R.id.lin_upozilla_base_pending_total, count(pending.getJSONArray("total_pending_up"), id));
            expected.put(R.id.lin_upozilla_base_appaccept_pend, count(accept.getJSONArray("appaccept_pend"), id));
            expected.put(R.id.lin_upozilla_base_appnotaccpt_pend, count(accept.getJSONArray("appnotaccpt_pend"), id));
            expected.put(R.id.lin_upozilla_base_total_solved_up, count(accept.getJSONArray("total_solved_up"), id));
            for (Map.Entry<Integer, Integer> e : expected.entrySet()) {
                assertEquals(area.getString("name_bd"), bn(e.getValue()), cells(fragment, e.getKey()).get(row));
            }
            // The dist column shows the district name with all white space removed, taken from the
            // name_bn that Monitoring.piloting copies from the district.
            assertEquals(area.getString("name_bn").replaceAll("\\s", ""), cells(fragment, R.id.lin_upozilla_base_dist).get(row));
        }
        JSONObject totals = server.getJSONObject("case_count");
        // Each pair holds a view suffix and the case_count key it shows; only the others view
        // reads a key of another name.
        String[][] views = {{"total_online", "total_online"}, {"allin_application", "allin_application"},
                {"allin_application_direct", "allin_application_direct"}, {"total_pending", "total_pending"},
                {"allin_proposal_pend", "allin_proposal_pend"}, {"allin_sunani_pend", "allin_sunani_pend"},
                {"allin_others", "allin_protibedon_pend"}, {"total_solved", "total_solved"},
                {"allin_appaccept_pend", "allin_appaccept_pend"}, {"allin_appnotaccpt_pend", "allin_appnotaccpt_pend"}};
        for (String[] v : views) {
            // getIdentifier returns 0 when no id of that name exists in the package.
            int id = fragment.getResources().getIdentifier("txt_upozilla_base_" + v[0], "id", fragment.getActivity().getPackageName());
            assertEquals(v[0], bn(totals.getInt(v[1])), text(fragment, id));
        }
    }

    /** Opens the table, then filters it by division, district and dates. */
    private void openAndFilter() throws Exception {
        fragment = tab(UpozillaBaseFragment.class);
        assertTable(get("pilotingReportsData/" + uid()));
        // Lets the first load finish before the filter spinners are used.
        settle();

        JSONArray districts = get("getDistrictList/1").getJSONArray("data");
        pick((Spinner) fragment.getView().findViewById(R.id.sp_division_upozilla_base), "1");
        Spinner district = (Spinner) fragment.getView().findViewById(R.id.sp_district_upozilla_base);
        waitForRows(district, districts.length());
        String dist = districts.getJSONObject(0).getString("id");
        pick(district, dist);
        // The range runs from 200 days ago to yesterday; the fields take dd-MM-yyyy, while the
        // expected form below uses ISO yyyy-MM-dd.
        LocalDate from = LocalDate.now().minusDays(200), to = LocalDate.now().minusDays(1);
        DateTimeFormatter picker = DateTimeFormatter.ofPattern("dd-MM-yyyy");
        ((EditText) fragment.getView().findViewById(R.id.edt_txt_start_dates_select)).setText(from.format(picker));
        ((EditText) fragment.getView().findViewById(R.id.edt_txt_end_dates_select)).setText(to.format(picker));
        fragment.getView().findViewById(R.id.btn_upozila_base_submit).performClick();
        // Keys and values that Monitoring.piloting reads from a POST; the fragment's request must
        // produce the same table.
        Map<String, String> form = new HashMap<>();
        form.put("divisions", "1");
        form.put("district_id", dist);
        form.put("start_date", from.toString());
        form.put("end_date", to.toString());
        assertTable(post("pilotingReportsData/" + uid(), form));
    }

    @Test
    public void acLandSeesItsUpazilaAndFiltersIt() throws Exception {
        open("acland_savar", "acland123");
        openAndFilter();
    }

    @Test
    public void nationwideUserSeesEveryUpazilaAndFiltersByDistrict() throws Exception {
        open("superman", "super123");
        openAndFilter();
    }

    @Test
    public void anAnswerThatLandsAfterTheUserLeftIsDropped() throws Exception {
        open("acland_savar", "acland123");
        fragment = tab(UpozillaBaseFragment.class);
        // The table must be loaded before the submit, so that the counted answer is the submit's
        // own.
        waitFor(() -> cells(fragment, R.id.lin_upozilla_base_total_solved_up).size() > 0);
        settle();
        AtomicInteger answers = answers(Utility.Monitoring_UpazilaVittikChitro);
        fragment.getView().findViewById(R.id.btn_upozila_base_submit).performClick();
        // commitNow removes the fragment at once, before the submitted request can answer.
        fragment.getFragmentManager().beginTransaction().remove(fragment).commitNow();
        // The test passes only if the late answer arrives and its handling throws nothing.
        waitFor(() -> answers.get() == 1);
    }
}
