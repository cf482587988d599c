/*
 * Robolectric tests that log a user in, open the comparison bar chart tab and check every caption
 * and bar against the comparison answer, which the test fetches again by the same path. openChart
 * must run first, because it fills the fragment and chart fields that assertBars and submit read.
 * submit clicks the search button and then waits for the chart to hold a different BarData object.
 * The last test sends two district requests and then two upazila requests before either answers,
 * and checks that each spinner ends up with exactly one list.
 */
package com.ixtevan.emutation.user_monitoring.monitoring_frag;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.Spinner;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarData;
import com.ixtevan.emutation.R;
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
public class CompareGraphFragmentTest extends DashboardTestBase {

    /**
     * Set by openChart, and read by assertBars and submit, so both fail until openChart has run.
     */
    private CompareGraphFragment fragment;
    private BarChart chart;

    /** One caption per area and the All / Online / Direct bars of each, as the server counts them. */
    private void assertBars(String path) throws Exception {
        // The comparison answer wraps each area name in double quotes and joins the names with
        // commas, so the quotes are removed before splitting; for example "\"A\",\"B\"" becomes
        // [A, B], which must equal the chart's x values.
        JSONObject msg = get("comparison/" + path).getJSONObject("msg");
        BarData data = chart.getData();
        assertEquals(Arrays.asList(msg.getString("caption_name").replace("\"", "").split(",")), data.getXVals());
        // keys and labels are paired by index, so data set 0 must be All from total_application,
        // set 1 Online and set 2 Direct; any other order of the fragment's data sets fails the
        // label check.
        String[] keys = {"total_application", "online_application", "direct_application"};
        String[] labels = {"All", "Online", "Direct"};
        for (int s = 0; s < keys.length; s++) {
            String[] counts = msg.getString(keys[s]).split(",");
            assertEquals(labels[s], data.getDataSetByIndex(s).getLabel());
            // The size is compared first, so a missing or extra bar fails with its count rather
            // than with an index error in the loop below.
            assertEquals(counts.length, data.getDataSetByIndex(s).getYVals().size());
            for (int i = 0; i < counts.length; i++) {
                // A delta of 0 needs exact equality, which holds for small whole counts; the
                // message names the failing series and bar, for example "online_application 2".
                assertEquals(keys[s] + " " + i, Float.parseFloat(counts[i]), data.getDataSetByIndex(s).getYVals().get(i).getVal(), 0);
                // Bar i must sit at x index i, under caption i.
                assertEquals(i, data.getDataSetByIndex(s).getYVals().get(i).getXIndex());
            }
        }
    }

    private BarData openChart(String user, String password) {
        open(user, password);
        fragment = tab(CompareGraphFragment.class);
        chart = (BarChart) fragment.getView().findViewById(R.id.chart);
        waitFor(() -> chart.getData() != null);
        settle();
        // The first BarData is returned so that submit can tell by identity when the fragment has
        // replaced it.
        return chart.getData();
    }

    private void submit(BarData before) {
        fragment.getView().findViewById(R.id.btn_monitoring_search_submit).performClick();
        // The wait compares references, so it ends only once the fragment sets a new BarData
        // object, even when the new counts equal the old ones.
        waitFor(() -> chart.getData() != before);
    }

    @Test
    public void acLandComparesItsOfficeByUpazila() throws Exception {
        // a caption with the letter s stays one caption
        JSONObject office = server.seed.getJSONArray("offices").getJSONObject(0);
        // The original title is kept so the finally block can put it back on the seed, even when
        // an assertion fails.
        String title = office.getString("title_bn");
        // The new title also holds spaces and a comma; Monitoring.comparison strips both from a
        // caption, so the title still yields one caption after the comma split.
        office.put("title_bn", "Assistant Commissioner (Land), Savar");
        try {
            acLandCompares();
        } finally {
            office.put("title_bn", title);
        }
    }

    private void acLandCompares() throws Exception {
        // For a user whose scope includes an office, Monitoring.comparison lists offices by
        // title_bn, so the renamed office title can reach the captions.
        BarData first = openChart("acland_savar", "acland123");
        String div = pref(CommonContents.DIV_ID), dist = pref(CommonContents.DISTRICT_ID), upa = pref(CommonContents.UPAZILA_ID);
        // The upazila part of the path is empty, and an empty id does not count as chosen, so this
        // first chart applies no upazila filter.
        assertBars(uid() + "/" + div + "/" + dist + "/");

        Spinner upazila = (Spinner) fragment.getView().findViewById(R.id.sp_ac_compare_upozila);
        // The upazila spinner is waited on before picking, so that the pick finds the id among the
        // loaded rows.
        waitForRows(upazila, get("getUpazilaList/" + dist).getJSONArray("data").length());
        pick(upazila, upa);
        submit(first);
        assertBars(uid() + "/" + div + "/" + dist + "/" + upa);
    }

    @Test
    public void nationwideUserComparesDivisionsThenTheOfficesOfAnUpazila() throws Exception {
        // This user has no district, so its first chart compares the divisions.
        BarData first = openChart("superman", "super123");
        assertBars(uid());
        // The thread count is taken after the first chart, so only requests made by the picks and
        // the submit can raise it.
        long threads = volleyThreads();

        // The district list for division 1 is fetched directly, giving both the expected row count
        // and the first id to pick.
        JSONArray districts = get("getDistrictList/1").getJSONArray("data");
        pick((Spinner) fragment.getView().findViewById(R.id.sp_division), "1");
        waitForRows((Spinner) fragment.getView().findViewById(R.id.sp_district), districts.length());
        String dist = districts.getJSONObject(0).getString("id");
        pick((Spinner) fragment.getView().findViewById(R.id.sp_district), dist);
        JSONArray upazilas = get("getUpazilaList/" + dist).getJSONArray("data");
        waitForRows((Spinner) fragment.getView().findViewById(R.id.sp_upozila), upazilas.length());
        String upa = upazilas.getJSONObject(0).getString("id");
        pick((Spinner) fragment.getView().findViewById(R.id.sp_upozila), upa);
        submit(first);
        // With an upazila chosen, Monitoring.comparison lists the offices of that upazila.
        assertBars(uid() + "/1/" + dist + "/" + upa);
        // the picks and the submit start no request queue of their own
        assertTrue(volleyThreads() <= threads);
    }

    /** The rows of a spinner's adapter: placeholders and ids. */
    private static java.util.List<String> ids(Spinner spinner) {
        java.util.List<String> ids = new java.util.ArrayList<>();
        for (int i = 0; i < spinner.getAdapter().getCount(); i++) {
            // Each adapter item is cast to OfficeModel, so an adapter holding any other type fails
            // here with a ClassCastException.
            ids.add(((com.ixtevan.emutation.model.dashboard.OfficeModel) spinner.getAdapter().getItem(i)).getId());
        }
        return ids;
    }

    /** The placeholder and the ids of a server list. */
    private static java.util.List<String> ids(String path) throws Exception {
        JSONArray data = get(path).getJSONArray("data");
        // A leading "0" mirrors the spinner's placeholder row; for example, a list with ids 10 and
        // 11 gives [0, 10, 11].
        java.util.List<String> ids = new java.util.ArrayList<>(Arrays.asList("0"));
        for (int i = 0; i < data.length(); i++) {
            ids.add(data.getJSONObject(i).getString("id"));
        }
        return ids;
    }

    @Test
    public void aSecondPickBeforeTheAnswerShowsOneAreasRows() throws Exception {
        openChart("superman", "super123");
        Spinner district = (Spinner) fragment.getView().findViewById(R.id.sp_district);
        // The answer counter is taken before the two requests, so waiting for 2 means both answers
        // have come back.
        AtomicInteger answers = answers(Utility.Common_Get_DistrictList);
        fragment.getDistrict("1");
        fragment.getDistrict("2");
        waitFor(() -> answers.get() == 2);
        // The spinner must equal one whole list, not both lists together, and the message prints
        // the rows it actually holds.
        assertTrue(ids(district).toString(), ids(district).equals(ids("getDistrictList/1")) || ids(district).equals(ids("getDistrictList/2")));

        // Lets the district work finish before the upazila part starts.
        settle();
        Spinner upazila = (Spinner) fragment.getView().findViewById(R.id.sp_upozila), ac = (Spinner) fragment.getView().findViewById(R.id.sp_ac_compare_upozila);
        AtomicInteger upazilaAnswers = answers(Utility.Common_Get_UpazilaList);
        fragment.getUpozilla("1");
        fragment.getUpozilla("2");
        waitFor(() -> upazilaAnswers.get() == 2);
        assertTrue(ids(upazila).toString(), ids(upazila).equals(ids("getUpazilaList/1")) || ids(upazila).equals(ids("getUpazilaList/2")));
        // Both upazila spinners must hold the same rows after the two overlapping answers.
        assertEquals(ids(upazila), ids(ac));
    }
}
