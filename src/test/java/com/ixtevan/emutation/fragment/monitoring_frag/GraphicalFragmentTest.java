/*
 * Robolectric tests for the graphical dashboard tab. Each test logs in, opens the tab and waits
 * for its line chart to get data. It then posts to the graphicalDashboard route for the same user
 * and compares the server's answer with the three year totals, the three monthly bar series and
 * the running-total line. Nationwide accounts also check the division pie slice by slice, along
 * with its donut switch and submit button. For the acLand account the pie container must be gone.
 * One test drops the last seeded division and restores it in a finally block.
 */
package com.ixtevan.emutation.fragment.monitoring_frag;

import static org.junit.Assert.assertEquals;

import android.support.design.widget.TabLayout;
import android.support.v7.widget.SwitchCompat;
import android.view.View;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.LineData;
import com.ixtevan.emutation.R;
import com.ixtevan.emutation.user_monitoring.DashboardTestBase;
import com.razerdp.widget.animatedpieview.AnimatedPieView;
import com.razerdp.widget.animatedpieview.data.IPieInfo;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.List;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class GraphicalFragmentTest extends DashboardTestBase {

    private GraphicalFragment fragment;

    /**
     * Parses a yyyy-MM-dd HH:mm:ss stamp and formats it as the chart's month label, a three-letter
     * month and the year. The English locale keeps the month abbreviation the same whatever the
     * machine's default locale is.
     */
    private static String label(String stamp) {
        return LocalDateTime.parse(stamp, DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"))
                .format(DateTimeFormatter.ofPattern("MMM yyyy", Locale.ENGLISH));
    }

    /** The three totals, the three bar series by month and the running-total line. */
    private JSONObject assertTotalsAndCharts() throws Exception {
        fragment = tab(GraphicalFragment.class);
        LineChart line = (LineChart) fragment.getView().findViewById(R.id.linechart);
        // The line chart getting data is the sign that the dashboard answer has been drawn; the
        // totals and bars are read after this wait.
        waitFor(() -> line.getData() != null);
        settle();  // a second load, if any, lands too
        // Expected values come from the graphicalDashboard route for the signed-in user's id,
        // posted with no body.
        JSONObject server = post("graphicalDashboard/" + uid(), null);
        JSONObject total = server.getJSONObject("total");
        // Each year total is compared with the text of its own view, after passing through bn.
        assertEquals(bn(total.getInt("appTotalAYear")), text(fragment, R.id.txt_graphical_appTotalAYear));
        assertEquals(bn(total.getInt("apvTotalAYear")), text(fragment, R.id.txt_graphical_apvTotalAYear));
        assertEquals(bn(total.getInt("rejTotalAYear")), text(fragment, R.id.txt_graphical_rejTotalAYear));

        JSONObject chart1 = server.getJSONObject("chart1");
        BarData bars = ((BarChart) fragment.getView().findViewById(R.id.chart)).getData();
        String[] series = {"submCount", "apvCount", "rejCount"};
        JSONArray subm = chart1.getJSONArray("submCount");
        // The submCount array fixes the number of months. The approval and rejection arrays are
        // read at the same index i, so they must be at least as long and in the same month order.
        assertEquals(subm.length(), bars.getXVals().size());  // each month once
        for (int i = 0; i < subm.length(); i++) {
            assertEquals(label(subm.getJSONObject(i).getString("created")), bars.getXVals().get(i));
            for (int s = 0; s < series.length; s++) {
                // Data sets are matched by position: 0 is submissions, 1 approvals and 2
                // rejections. The message names the series and the month so a failure points at
                // one bar.
                assertEquals(series[s] + " " + i, chart1.getJSONArray(series[s]).getJSONObject(i).getInt("count"),
                        bars.getDataSetByIndex(s).getYVals().get(i).getVal(), 0);
            }
        }
        JSONArray chat3 = server.getJSONArray("chat3");
        LineData lines = line.getData();
        assertEquals(chat3.length(), lines.getXVals().size());
        for (int i = 0; i < chat3.length(); i++) {
            assertEquals(label(chat3.getJSONObject(i).getString("currentdate")), lines.getXVals().get(i));
            // Only data set 0 is checked.
            assertEquals(chat3.getJSONObject(i).getInt("currenttotal"), lines.getDataSetByIndex(0).getYVals().get(i).getVal(), 0);
            // Each point's x index must equal its position, so the months run with no gap.
            assertEquals(i, lines.getDataSetByIndex(0).getYVals().get(i).getXIndex());
        }
        return server;
    }

    @Test
    public void acLandSeesItsTotalsAndChartsWithoutThePie() throws Exception {
        open("acland_savar", "acland123");
        // as a user goes: মনিটরিং, অ্যাডভান্স, then গ্রাফিক্যাল before the answers come (the tab is
        // made beside অ্যাডভান্স, then shown)
        TabLayout tabs = (TabLayout) activity.findViewById(R.id.tabs);
        tabs.getTabAt(1).select();
        tabs.getTabAt(2).select();
        assertTotalsAndCharts();
        // For this account the pie container must be GONE, not merely empty.
        assertEquals(View.GONE, fragment.getView().findViewById(R.id.lin_division_pie_charts_view).getVisibility());
    }

    @Test
    public void nationwideUnoSeesTheDivisionPieAndItsControls() throws Exception {
        addNationwideUno();
        open("uno_bd", "uno123");
        assertPieAndItsControls();
    }

    @Test
    public void nationwideSupermanSeesTheDivisionPieAndItsControls() throws Exception {
        open("superman", "super123");
        assertPieAndItsControls();
    }

    @Test
    public void nationwidePieShowsNoneForADivisionTheServerDoesNotList() throws Exception {
        // a server that knows seven divisions: chart2 lacks the eighth
        JSONArray divisions = server.seed.getJSONArray("divisions");
        // Removing the last division leaves chart2 with seven divisions, while the pie must still
        // show eight slices.
        int last = divisions.length() - 1;
        JSONObject left = divisions.getJSONObject(last);
        divisions.remove(last);
        try {
            open("superman", "super123");
            JSONArray chart2 = assertTotalsAndCharts().getJSONArray("chart2");
            List<IPieInfo> slices = ((AnimatedPieView) fragment.getView().findViewById(R.id.animatedPieView)).getConfig().getDatas();
            assertEquals(8, slices.size());
            float sum = 0, expected = 0;
            for (IPieInfo slice : slices) {
                sum += slice.getValue();
            }
            for (int d = 0; d < chart2.length(); d++) {
                expected += chart2.getJSONObject(d).getInt("count");
            }
            // The slice values must add up to the counts that chart2 lists, so the unlisted
            // division contributes zero.
            assertEquals(expected, sum, 0);
        } finally {
            // Putting the division back at its old index in finally restores the seed even when
            // open or an assertion throws.
            divisions.put(last, left);
        }
    }

    /** The division pie holds each division's count, and its controls redraw it. */
    private void assertPieAndItsControls() throws Exception {
        JSONArray chart2 = assertTotalsAndCharts().getJSONArray("chart2");
        AnimatedPieView pie = (AnimatedPieView) fragment.getView().findViewById(R.id.animatedPieView);
        assertEquals(View.VISIBLE, fragment.getView().findViewById(R.id.lin_division_pie_charts_view).getVisibility());
        // Slice i must carry order[i] as its description and that division's count as its value.
        List<IPieInfo> slices = pie.getConfig().getDatas();
        // slice order of the screen, by division name
        String[] order = {"বরিশাল", "চট্টগ্রাম", "ঢাকা", "খুলনা", "রাজশাহী", "রংপুর", "সিলেট", "\u09ae\u09df\u09ae\u09a8\u09b8\u09bf\u0982\u09b9"};
        assertEquals(order.length, slices.size());
        // The nested loop finds each name wherever it sits in chart2.
        int matched = 0;
        for (int i = 0; i < order.length; i++) {
            for (int d = 0; d < chart2.length(); d++) {
                if (chart2.getJSONObject(d).getString("division").equals(order[i])) {
                    assertEquals(order[i], slices.get(i).getDesc());
                    assertEquals(order[i], chart2.getJSONObject(d).getInt("count"), slices.get(i).getValue(), 0);
                    matched++;
                }
            }
        }

        // A missing name lowers matched and a repeated one raises it, so the count must equal
        // eight.
        assertEquals(order.length, matched);

        SwitchCompat donuts = (SwitchCompat) fragment.getView().findViewById(R.id.no_donuts);
        // Clicking the switch must change its label to the pie-chart text. Submit then redraws,
        // and the redrawn config must still hold eight slices.
        donuts.performClick();
        assertEquals("（pie-chat）", donuts.getText().toString());
        fragment.getView().findViewById(R.id.btn_submit).performClick();
        assertEquals(order.length, pie.getConfig().getDatas().size());
    }
}
