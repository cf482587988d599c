package com.ixtevan.emutation.user_monitoring.monitoring_frag;

import static org.junit.Assert.assertEquals;

import android.widget.Spinner;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarData;
import com.ixtevan.emutation.R;
import com.ixtevan.emutation.sharepreference.CommonContents;
import com.ixtevan.emutation.user_monitoring.DashboardTestBase;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class CompareGraphFragmentTest extends DashboardTestBase {

    private CompareGraphFragment fragment;
    private BarChart chart;

    /** One caption per area and the All / Online / Direct bars of each, as the server counts them. */
    private void assertBars(String path) throws Exception {
        JSONObject msg = get("comparison/" + path).getJSONObject("msg");
        BarData data = chart.getData();
        assertEquals(Arrays.asList(msg.getString("caption_name").replace("\"", "").split(",")), data.getXVals());
        String[] keys = {"total_application", "online_application", "direct_application"};
        String[] labels = {"All", "Online", "Direct"};
        for (int s = 0; s < keys.length; s++) {
            String[] counts = msg.getString(keys[s]).split(",");
            assertEquals(labels[s], data.getDataSetByIndex(s).getLabel());
            assertEquals(counts.length, data.getDataSetByIndex(s).getYVals().size());
            for (int i = 0; i < counts.length; i++) {
                assertEquals(keys[s] + " " + i, Float.parseFloat(counts[i]), data.getDataSetByIndex(s).getYVals().get(i).getVal(), 0);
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
        return chart.getData();
    }

    private void submit(BarData before) {
        fragment.getView().findViewById(R.id.btn_monitoring_search_submit).performClick();
        waitFor(() -> chart.getData() != before);
    }

    @Test
    public void acLandComparesItsOfficeByUpazila() throws Exception {
        BarData first = openChart("acland_savar", "acland123");
        String div = pref(CommonContents.DIV_ID), dist = pref(CommonContents.DISTRICT_ID), upa = pref(CommonContents.UPAZILA_ID);
        assertBars(uid() + "/" + div + "/" + dist + "/");

        Spinner upazila = (Spinner) fragment.getView().findViewById(R.id.sp_ac_compare_upozila);
        waitForRows(upazila, get("getUpazilaList/" + dist).getJSONArray("data").length());
        pick(upazila, upa);
        submit(first);
        assertBars(uid() + "/" + div + "/" + dist + "/" + upa);
    }

    @Test
    public void nationwideUserComparesDivisionsThenTheOfficesOfAnUpazila() throws Exception {
        BarData first = openChart("superman", "super123");
        assertBars(uid());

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
        assertBars(uid() + "/1/" + dist + "/" + upa);
    }
}
