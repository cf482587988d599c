/*
 * Loads one dashboard answer from the server and shows it as three yearly totals, a grouped bar
 * chart of monthly counts, a line chart of monthly totals and, for some user groups, a pie of
 * counts per division. onCreateView binds the chart views and calls initUI, which hides the
 * division pie or the whole main layout according to the stored user group and session ids; it
 * then calls getGraphicalDashboardData, which posts one authenticated Volley request. The response
 * handler fills the shared list fields and the eight division count and name fields, then calls
 * getBarCharts, getPieView when allowed, and getLineCharts. The chart builders only read those
 * fields, so they must run after parsing.
 */
package com.ixtevan.emutation.fragment.monitoring_frag;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.SwitchCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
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
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.ixtevan.emutation.R;
import com.ixtevan.emutation.chartview.CustomMarkerView;
import com.ixtevan.emutation.sharepreference.CommonContents;
import com.ixtevan.emutation.sharepreference.CommonTask;
import com.ixtevan.emutation.utils.Utility;
import com.razerdp.widget.animatedpieview.AnimatedPieView;
import com.razerdp.widget.animatedpieview.AnimatedPieViewConfig;
import com.razerdp.widget.animatedpieview.callback.OnPieSelectListener;
import com.razerdp.widget.animatedpieview.data.IPieInfo;
import com.razerdp.widget.animatedpieview.data.SimplePieInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GraphicalFragment extends Fragment {
    private BarChart chart;
    private LineChart lineChart;
    private PieChart pieChart;
    View rootView;
    /**
     * Division pie. The response handler restarts it once per chart2 item, and getPieView replaces
     * its config with the eight division slices.
     */
    AnimatedPieView mAnimatedPieView;

    /**
     * The two switches only store their state in noDonuts and drawText; the pie shows a change on
     * the next submit press or the next load.
     */
    private SwitchCompat mNoDonuts;
    private SwitchCompat mDrawText;
    private LinearLayout lin_division_pie_charts_view,lin_ll_main_graphical;
    private final Random random = new Random();
    /**
     * Passed to setDrawStrokeOnly, so the default false draws filled slices.
     */
    private boolean noDonuts = false;
    private boolean drawText = true;
    private Button btn_submit;
    /**
     * xAxisValue labels the bar chart and labelsData labels the line chart; each label sits at the
     * same index as the entry with that x-index.
     */
    private ArrayList<String> xAxisValue,labelsData;
    /**
     * Bar entries for the submCount, apvCount and rejCount arrays. All three use the loop index as
     * x-index, so the server must return the three arrays in the same month order as submCount,
     * which alone supplies the labels.
     */
    private ArrayList<BarEntry> valueSet1, valueSet2, valueSet3;
    private TextView txt_graphical_appTotalAYear, txt_graphical_apvTotalAYear, txt_graphical_rejTotalAYear;
    /**
     * Each pair holds one division's count text and the slice label; getPieView passes every count
     * to Float.parseFloat.
     */
    private String dhakaValueCount = "0",dhakaDivName="", chittagongValueCount = "0",chittagongDivName="", barisalValueCount = "0",barisalDivName="",
            khulnaValueCount = "0", khulnaDivName="",rajValueCount = "0", rajDivName="",
            rangpurValueCount = "0", rangpurDivName="",shyletValueCount = "0", shyletDivName="",
            mymensinghValueCount = "0", mymensinghDivName="";
    /**
     * Only set true here and never reset, so it blocks setUserVisibleHint but not onCreateView,
     * which loads again whenever the view is recreated.
     */
    private boolean isFragmentLoaded=false;
    private ArrayList<Entry> lineEntries;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // chart and lineChart are bound here and not in initUI; the response handler draws into
        // them, so they must exist before the request is sent.
        rootView = inflater.inflate(R.layout.graphical_dashboard_screen, container, false);
        chart = (BarChart)rootView.findViewById(R.id.chart);
        lineChart = (LineChart)rootView.findViewById(R.id.linechart);
        initUI(rootView);
        getGraphicalDashboardData();
        // Set as soon as the request is queued, not when the answer arrives, so a failed or slow
        // request is not retried through setUserVisibleHint.
        isFragmentLoaded=true;
        return rootView;
    }

    /**
     * Loads at most once through this path, guarded by isFragmentLoaded. isVisible() stays false
     * until the fragment is added and its view is attached, so this never runs before onCreateView
     * has set rootView. onCreateView loads too and sets the flag, so the tab loads once.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if(isVisible() && isVisibleToUser && !isFragmentLoaded){
            initUI(rootView);
            getGraphicalDashboardData();
            isFragmentLoaded=true;
        }
    }

    /**
     * Binds the remaining views and picks what is visible from the stored group and session ids;
     * group names match ignoring case, and groups other than the three checked keep the layout's
     * own visibility.
     */
    private void initUI(View rootView) {
        lin_ll_main_graphical=(LinearLayout)rootView.findViewById(R.id.lin_ll_main_graphical);
        lin_division_pie_charts_view=(LinearLayout)rootView.findViewById(R.id.lin_division_pie_charts_view);
        txt_graphical_appTotalAYear = (TextView) rootView.findViewById(R.id.txt_graphical_appTotalAYear);
            txt_graphical_apvTotalAYear = (TextView) rootView.findViewById(R.id.txt_graphical_apvTotalAYear);
            txt_graphical_rejTotalAYear = (TextView) rootView.findViewById(R.id.txt_graphical_rejTotalAYear);
            mNoDonuts = (SwitchCompat) rootView.findViewById(R.id.no_donuts);
            mDrawText = (SwitchCompat) rootView.findViewById(R.id.draw_text);
            mAnimatedPieView = (AnimatedPieView) rootView.findViewById(R.id.animatedPieView);
            btn_submit=(Button)rootView.findViewById(R.id.btn_submit);
            // ac_land users never see the division pie.
            if(CommonTask.getPreferences(getActivity(), CommonContents.USER_GROUP_ID).equalsIgnoreCase(CommonContents.ac_land)) {
                lin_division_pie_charts_view.setVisibility(View.GONE);
            }else if(CommonTask.getPreferences(getActivity(), CommonContents.USER_GROUP_ID).equalsIgnoreCase(CommonContents.UNO_MONITOR)||
                    CommonTask.getPreferences(getActivity(), CommonContents.USER_GROUP_ID).equalsIgnoreCase(CommonContents.superman)) {
                String session_div_id = CommonTask.getPreferences(getActivity(), CommonContents.DIV_ID);
                String session_district_id = CommonTask.getPreferences(getActivity(), CommonContents.DISTRICT_ID);
                String session_upozila_id = CommonTask.getPreferences(getActivity(), CommonContents.UPAZILA_ID);
                Log.e("session_district_id",session_district_id);
                Log.e("session_upozila_id",session_upozila_id);
                Log.e("session_div_id",session_div_id);
                    // Outer test: district or upazila holds a real value, meaning neither empty
                    // nor the text "null".
                    if((!session_district_id.equalsIgnoreCase("") && !session_district_id.equalsIgnoreCase("null")&& !session_district_id.equalsIgnoreCase(null))
                            ||(!session_upozila_id.equalsIgnoreCase("") && !session_upozila_id.equalsIgnoreCase("null") && !session_upozila_id.equalsIgnoreCase(null)))
                    {
                        // District and upazila both set, for example district "12" and upazila
                        // "5": the pie is hidden and the main charts stay.
                        if(session_district_id !=null && session_district_id.length()>0 && session_upozila_id !=null && session_upozila_id.length()>0 && !session_upozila_id.equalsIgnoreCase("null")){
                            lin_division_pie_charts_view.setVisibility(View.GONE);
                        }else if((session_upozila_id.equalsIgnoreCase("") || session_upozila_id.equalsIgnoreCase("null")|| session_upozila_id.equalsIgnoreCase(null))
                                && session_district_id !=null && session_district_id.length()>0&& session_div_id!=null && session_div_id.length()>0){
                            lin_ll_main_graphical.setVisibility(View.GONE);
                        }
                    }else {
                        // Neither district nor upazila is set: the pie is shown, matching the
                        // later test that decides whether getPieView runs.
                        lin_division_pie_charts_view.setVisibility(View.VISIBLE);
                    }
            }
    }

    private void getGraphicalDashboardData() {
        // New lists on every call, so a reload replaces the chart data instead of appending to the
        // previous answer.
        xAxisValue = new ArrayList<>();
        valueSet1 = new ArrayList<>();
        valueSet2 = new ArrayList<>();
        valueSet3 = new ArrayList<>();
        lineEntries = new ArrayList<>();
        labelsData = new ArrayList<>();

        xAxisValue.clear();
        valueSet1.clear();
        valueSet2.clear();
        valueSet3.clear();
        lineEntries.clear();
        labelsData.clear();

        // The user id is appended directly to the endpoint path; the request sends no body.
        String Url = Utility.BASE_URL + Utility.Monitoring_GraphicalDashboard+ CommonTask.getPreferences(getActivity(), CommonContents.USER_ID);
        Log.e("getLandRecordType", "" + Url);
        // Expects an object with total, chart1 (holding submCount, apvCount and rejCount arrays),
        // chart2 and chat3. A missing key throws JSONException, which ends the handler before the
        // charts are built.
        StringRequest stringRequest = new StringRequest(Request.Method.POST, Url, new Response.Listener<String>() {
            @Override
            public void onResponse(String responseBody) {
                // The user may have left the screen before the answer came.
                if (getActivity() == null) {
                    return;
                }
                JSONObject jsonObj = null;
                try {
                    jsonObj = new JSONObject(responseBody);
                    Log.e("GraphicalDashboard", jsonObj+"");
                    JSONObject joTotal = jsonObj.getJSONObject("total");
                    JSONObject joChart1p = jsonObj.getJSONObject("chart1");
                    Log.e("joChart1p", joChart1p+"");
                    Log.e("joTotal", joTotal+"");
                    // The totals are read and shown before any chart array, so they still appear
                    // if a later key is missing.
                    String appTotalAYear = CommonTask.decimalFormatCommafy(Utility.optStringNullCheck(joTotal, "appTotalAYear"));
                    String apvTotalAYear = CommonTask.decimalFormatCommafy(Utility.optStringNullCheck(joTotal, "apvTotalAYear"));
                    String rejTotalAYear = CommonTask.decimalFormatCommafy(Utility.optStringNullCheck(joTotal, "rejTotalAYear"));
                    txt_graphical_appTotalAYear.setText(CommonTask.englisToBanglaConverting(appTotalAYear));
                    txt_graphical_apvTotalAYear.setText(CommonTask.englisToBanglaConverting(apvTotalAYear));
                    txt_graphical_rejTotalAYear.setText(CommonTask.englisToBanglaConverting(rejTotalAYear));
                    JSONArray submCountArray = joChart1p.getJSONArray("submCount");
                    Log.e("submCountArray", submCountArray+"");
                    // Each item adds one x label: its created time is reformatted from the
                    // "yyyy-MM-dd HH:mm:ss" pattern to a short month name and four-digit year.
                    for (int i = 0; i < submCountArray.length(); i++) {
                        JSONObject joSubmCount = submCountArray.getJSONObject(i);
                        Log.e("joSubmCount", joSubmCount+"");
                        String created =  Utility.optStringNullCheck(joSubmCount, "created");
                        String count =  Utility.optStringNullCheck(joSubmCount, "count");
                        Log.e("joSubmCountcreated", created+"");
                        String orderValue_date = CommonTask.formateDateFromstring("yyyy-MM-dd HH:mm:ss", "MMM yyyy", created);
                        Log.e("orderValue_date", orderValue_date+"");
                        xAxisValue.add(orderValue_date);
                        // An empty count becomes a zero bar. Any other text must parse as a float;
                        // Float.parseFloat throws NumberFormatException otherwise, and that
                        // exception is not a JSONException.
                        if(count.equals("")){
                            // This MPAndroidChart API takes the value first and the x-index
                            // second.
                            BarEntry v1e1 = new BarEntry(0, i);
                            valueSet1.add(v1e1);
                        }else{
                            BarEntry v1e1 = new BarEntry(Float.parseFloat(count), i);
                            valueSet1.add(v1e1);
                        }

                    }
                    JSONArray apvCountArray = joChart1p.getJSONArray("apvCount");
                    Log.e("apvCountArray", apvCountArray+"");
                    // Accepted counts take the same index i as the submitted counts, so item i
                    // lands on label i from submCount.
                    for (int i = 0; i < apvCountArray.length(); i++) {
                        JSONObject joApvCount = apvCountArray.getJSONObject(i);
                        Log.e("joApvCount", joApvCount+"");
                        String apvCount =  Utility.optStringNullCheck(joApvCount, "count");
                        Log.e("apvCount>>>", apvCount+"");
                        if(apvCount.equals("")){
                            BarEntry v2e1 = new BarEntry(0, i);
                            valueSet2.add(v2e1);
                        }else{
                            BarEntry v2e1 = new BarEntry(Float.parseFloat(apvCount), i);
                            valueSet2.add(v2e1);
                        }
                    }
                    JSONArray rejCountArray = joChart1p.getJSONArray("rejCount");
                    Log.e("rejCountArray", rejCountArray+"");
                    // Rejected counts follow the same index rule and the same empty-to-zero
                    // handling.
                    for (int i = 0; i < rejCountArray.length(); i++) {
                        JSONObject joRejCount = rejCountArray.getJSONObject(i);
                        Log.e("joApvCount", joRejCount+"");
                        String rejCount =  Utility.optStringNullCheck(joRejCount, "count");
                        Log.e("rejCount>>>", rejCount+"");
                        if(rejCount.equals("")){
                            BarEntry v3e1 = new BarEntry(0, i);
                            valueSet3.add(v3e1);
                        }else{
                            BarEntry v3e1 = new BarEntry(Float.parseFloat(rejCount), i);
                            valueSet3.add(v3e1);
                        }
                    }
                    JSONArray chat2Array = jsonObj.getJSONArray("chart2");
                    Log.e("chat2Array", chat2Array+"");
                    for (int i = 0; i < chat2Array.length(); i++) {
                        JSONObject joChart2 = chat2Array.getJSONObject(i);
                        Log.e("joChart2", joChart2+"");
                        String pieChartcount =  Utility.optStringNullCheck(joChart2, "count");
                        String divistion_name =  Utility.optStringNullCheck(joChart2, "division");
                            // All whitespace is removed, so a name sent with spaces can still
                            // contain the single-word keys below; the stripped text also becomes
                            // the slice label.
                            String pieChartDivision = divistion_name.replaceAll("\\s","");
                        Log.e("pieChartcount>>>", pieChartcount+"");
                        Log.e("pieChartDivision>>>", pieChartDivision+"");
                        // The checks run in a fixed order and the first division the text contains
                        // wins; text that matches none changes no field but still restarts the pie
                        // below.
                        if(pieChartDivision.contains("বরিশাল")){
                            // An empty count or the text "null" becomes "0", so getPieView can
                            // parse the value later. A division missing from chart2 keeps its
                            // initial "0". These fields are never reset, so a later load that
                            // omits a division keeps the earlier count.
                            if(!pieChartcount.equalsIgnoreCase("")&& !pieChartcount.equalsIgnoreCase("null")){
                                barisalValueCount = pieChartcount;
                            }else {
                                barisalValueCount = "0";
                            }
                            barisalDivName = pieChartDivision;
                        }else if(pieChartDivision.contains("চট্টগ্রাম")){
                            if(!pieChartcount.equalsIgnoreCase("") && !pieChartcount.equalsIgnoreCase("null")){
                                chittagongValueCount = pieChartcount;
                            }else {
                                chittagongValueCount = "0";
                            }
                            chittagongDivName = pieChartDivision;
                        }else if(pieChartDivision.contains("ঢাকা")){
                            if(!pieChartcount.equalsIgnoreCase("") && !pieChartcount.equalsIgnoreCase("null")){
                                dhakaValueCount = pieChartcount;
                            }else {
                                dhakaValueCount = "0";
                            }
                            dhakaDivName = pieChartDivision;
                        }else if(pieChartDivision.contains("খুলনা")){
                            if(!pieChartcount.equalsIgnoreCase("") && !pieChartcount.equalsIgnoreCase("null")){
                                khulnaValueCount = pieChartcount;
                            }else {
                                khulnaValueCount = "0";
                            }
                            khulnaDivName = pieChartDivision;
                        }else if(pieChartDivision.contains("রাজশাহী")){
                            if(!pieChartcount.equalsIgnoreCase("") && !pieChartcount.equalsIgnoreCase("null")){
                                rajValueCount = pieChartcount;
                            }else {
                                rajValueCount = "0";
                            }
                            rajDivName = pieChartDivision;
                        }else if(pieChartDivision.contains("রংপুর")){
                            if(!pieChartcount.equalsIgnoreCase("") && !pieChartcount.equalsIgnoreCase("null")){
                                rangpurValueCount = pieChartcount;
                            }else {
                                rangpurValueCount = "0";
                            }
                            rangpurDivName = pieChartDivision;
                        }else if(pieChartDivision.contains("সিলেট")){
                            if(!pieChartcount.equalsIgnoreCase("") && !pieChartcount.equalsIgnoreCase("null")){
                                shyletValueCount = pieChartcount;
                            }else {
                                shyletValueCount = "0";
                            }
                            shyletDivName = pieChartDivision;
                        }else if(pieChartDivision.contains("\u09ae\u09df\u09ae\u09a8\u09b8\u09bf\u0982\u09b9")){
                            if(!pieChartcount.equalsIgnoreCase("") && !pieChartcount.equalsIgnoreCase("null")){
                                mymensinghValueCount = pieChartcount;
                            }else {
                                mymensinghValueCount = "0";
                            }
                            mymensinghDivName = pieChartDivision;
                        }
                        // Runs once per chart2 item with the current switch values. On the first
                        // load this starts whatever config the view already had, because
                        // getPieView applies the division config only after all parsing is done.
                        mAnimatedPieView.getConfig()
                                .setDrawStrokeOnly(noDonuts)
                                .setDrawText(drawText);
                        mAnimatedPieView.start();

                        Log.e("barisalValueCount>>>", barisalValueCount+"");
                        Log.e("chittagongValueCount>>>", chittagongValueCount+"");
                        Log.e("dhakaValueCount>>>", dhakaValueCount+"");
                        Log.e("rajValueCount>>>", rajValueCount+"");
                        Log.e("rangpurValueCount>>>", rangpurValueCount+"");
                        Log.e("khulnaValueCount>>>", khulnaValueCount+"");
                        Log.e("shyletValueCount>>>", shyletValueCount+"");
                        Log.e("mymensinghValueCount>>>", mymensinghValueCount+"");
                    }
                    // The key is read as chat3. Each item supplies a currentdate label and a
                    // currenttotal value, placed at x-index i.
                    JSONArray chat3Array = jsonObj.getJSONArray("chat3");
                    Log.e("chat3Array", chat3Array+"");
                    for (int i = 0; i < chat3Array.length(); i++) {
                        JSONObject joChat3 = chat3Array.getJSONObject(i);
                        Log.e("joChat3", joChat3+"");
                        String currentDate =  Utility.optStringNullCheck(joChat3, "currentdate");
                        String currentTotal =  Utility.optStringNullCheck(joChat3, "currenttotal");
                        Log.e("currentTotal>>>", currentTotal+"");
                        String currentValue_date = CommonTask.formateDateFromstring("yyyy-MM-dd HH:mm:ss", "MMM yyyy", currentDate);
                        Log.e("orderValue_date", currentValue_date+"");
                        labelsData.add(currentValue_date);
                        // An empty total becomes a zero point; other text must parse as a float.
                        if(currentTotal.equals("")){
                            Entry lineValue = new Entry( 0,i);
                            lineEntries.add(lineValue);
                        }else{
                            Entry lineValue = new Entry( Float.parseFloat(currentTotal),i);
                            lineEntries.add(lineValue);
                        }

                    }
                    // Bars are built first, then the pie when the session allows it, then the line
                    // chart, all from the fields filled above.
                    getBarCharts();
                    // Pie data is built for UNO_MONITOR and superman users with neither district
                    // nor upazila in the session, where initUI leaves the division pie visible.
                    if(CommonContents.UNO_MONITOR.equalsIgnoreCase(CommonTask.getPreferences(getActivity(), CommonContents.USER_GROUP_ID))
                            || CommonContents.superman.equalsIgnoreCase(CommonTask.getPreferences(getActivity(), CommonContents.USER_GROUP_ID))) {
                        String session_district_id = CommonTask.getPreferences(getActivity(), CommonContents.DISTRICT_ID);
                        String session_upozila_id = CommonTask.getPreferences(getActivity(), CommonContents.UPAZILA_ID);
                        Log.e("ses_district_id",session_district_id);
                        Log.e("ses_upozila_id",session_upozila_id);
                        if((session_district_id.equalsIgnoreCase("")|| session_district_id.equalsIgnoreCase("null")|| session_district_id.equalsIgnoreCase(null)) &&
                                (session_upozila_id.equalsIgnoreCase("") || session_upozila_id.equalsIgnoreCase("null")|| session_upozila_id.equalsIgnoreCase(null))){
                            // The submit button and both switches get their listeners only inside
                            // getPieView, so for users who skip this call they do nothing.
                            getPieView();
                        }
                    }


                    getLineCharts();
                } catch (JSONException e) {
                }
            }
            }, new Response.ErrorListener() {
                // A failed request leaves the totals and charts as they were before it.
                @Override
                public void onErrorResponse(VolleyError error) {
                }

            }){
                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    Map<String, String> headers = new HashMap<String, String>();
                    headers.put("Authorization", "Bearer " +  CommonTask.getPreferences(getActivity(), CommonContents.USER_TOKEN) );
                    return headers;
                }
            };

            // Every load goes through the app's one request queue.
            RequestQueue requestQueue = NetworkManager.getRequestQueue(getActivity());
            requestQueue.add(stringRequest);
    }

    /**
     * Builds the division pie from the eight stored counts. Every count must parse as a float; a
     * division chart2 did not return keeps its initial "0". The order of the addData calls sets
     * the slice order clockwise from the start angle.
     */
    private void getPieView() {
        // The slices are added in the same division order as the matching branches in the response
        // handler, each with a fixed hex color.
        AnimatedPieViewConfig config = new AnimatedPieViewConfig();
        config.setStartAngle(-90)// 起始角度
                .addData(new SimplePieInfo(Float.parseFloat(barisalValueCount), getColor("83A7D0"), barisalDivName), false)
                .addData(new SimplePieInfo(Float.parseFloat(chittagongValueCount), getColor("BF360C"), chittagongDivName), false)
                .addData(new SimplePieInfo(Float.parseFloat(dhakaValueCount), getColor("558B2F"), dhakaDivName), false)
                .addData(new SimplePieInfo(Float.parseFloat(khulnaValueCount), getColor("009688"), khulnaDivName), false)
                .addData(new SimplePieInfo(Float.parseFloat(rajValueCount), getColor("683091"), rajDivName), false)
                .addData(new SimplePieInfo(Float.parseFloat(rangpurValueCount), getColor("0077b5"), rangpurDivName), false)
                .addData(new SimplePieInfo(Float.parseFloat(shyletValueCount), getColor("FF6F00"), shyletDivName), false)
                .addData(new SimplePieInfo(Float.parseFloat(mymensinghValueCount), getColor("7088AE"), mymensinghDivName), false)
                .setDrawText(drawText)
                .setDuration(2000)//总动画时间
                .setTextLineStrokeWidth(4)
                .setTextSize(12)
                .setPieRadiusScale(0.8f)
                .setOnPieSelectListener(new OnPieSelectListener<IPieInfo>() {
                    @Override
                    public void onSelectPie(@NonNull IPieInfo pieInfo, boolean isFloatUp) {
                        if (isFloatUp) {
                            // The value is a float, so a count of "12" is shown as "12.0" before
                            // its digits are converted.
                            String valueInfo = pieInfo.getDesc() + ": "+CommonTask.englisToBanglaConverting(String.valueOf(pieInfo.getValue()));
                            Toast.makeText(getActivity(), valueInfo, Toast.LENGTH_SHORT).show();
                        }
                    }
                }).setSplitAngle(1).setFocusAlphaType(17);
        mAnimatedPieView.applyConfig(config);

        // setOnClickListener replaces any earlier listener, so repeated calls of getPieView do not
        // stack click handlers.
        btn_submit.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Reapplies the current switch values to the config already set on the view and
            // replays the animation.
            mAnimatedPieView.getConfig()
                    .setDrawStrokeOnly(noDonuts)
                    .setDrawText(drawText);
            mAnimatedPieView.start();
        }
    });

    // As with the button, setting the listener again replaces the one from an earlier load.
    mNoDonuts.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            noDonuts = isChecked;

            // The label text follows the checked state; noDonuts is true exactly when the label
            // reads pie-chat.
            mNoDonuts.setText(isChecked ? "（pie-chat）" : "（ring-chat）");
        }
    });

    mDrawText.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // Only stored here; the text setting reaches the pie on the next submit press or load.
            drawText = isChecked;

        }
    });
    }

    /**
     * Adds a missing leading # before parsing, so "83A7D0" becomes "#83A7D0"; empty or null input
     * gives black, and text Color.parseColor does not recognize throws IllegalArgumentException.
     */
    private int getColor(String colorStr) {
        if (TextUtils.isEmpty(colorStr)) return Color.BLACK;
        if (!colorStr.startsWith("#")) {
            colorStr = "#" + colorStr;
        }
        return Color.parseColor(colorStr);
    }

    /**
     * Groups the three bar sets into one BarData labelled by xAxisValue, so the number of bar
     * groups on the axis follows the submCount array.
     */
    private void getBarCharts() {
        BarDataSet barDataSet1 = new BarDataSet(valueSet1, "প্রাপ্ত আবেদনসমূহ");
        barDataSet1.setColor(Color.rgb(47, 126, 216));
        barDataSet1.setDrawValues(false);

        BarDataSet barDataSet2 = new BarDataSet(valueSet2, "গ্রহণযোগ্য আবেদনসমূহ");
        barDataSet2.setColor(Color.rgb(155, 0, 0));
        barDataSet2.setDrawValues(false);

        BarDataSet barDataSet3 = new BarDataSet(valueSet3, "বাতিল আবেদন সমূহ");
        barDataSet3.setColor(Color.rgb(0, 155, 0));
        barDataSet3.setDrawValues(false);

        ArrayList<BarDataSet> dataSets = new ArrayList<>();
        dataSets.add(barDataSet1);
        dataSets.add(barDataSet2);
        dataSets.add(barDataSet3);

        // This constructor takes the x labels first; every entry's x-index must point into
        // xAxisValue to get a label.
        BarData data = new BarData(xAxisValue, dataSets);
        chart.setData(data);
        chart.setDescription("");
        // Both axes animate for 2000 ms; the axis position, gridlines and marker are set after
        // this call on the same chart.
        chart.animateXY(2000, 2000);
        chart.invalidate();
        XAxis xAxisx = chart.getXAxis();
        xAxisx.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxisx.setDrawGridLines(false);
        // A CustomMarkerView built from custom_marker_view_layout is attached for highlighted
        // bars.
        CustomMarkerView mv = new CustomMarkerView(getActivity(), R.layout.custom_marker_view_layout);
        chart.setMarkerView(mv);
        getPieCharts();
    }

    private void getPieCharts() {

    }

    /**
     * Draws the chat3 totals as one smoothed line labelled by labelsData; it runs last, after the
     * bars and the optional pie.
     */
    private void getLineCharts() {
        // The empty set label is never visible, because the legend is disabled below.
        LineDataSet dataset = new LineDataSet(lineEntries, "");
        dataset.setDrawValues(false);
        LineData data = new LineData(labelsData, dataset);
        dataset.setColor(Color.rgb(47, 126, 216));
        dataset.setDrawCubic(true);
        dataset.setDrawFilled(false);
        lineChart.setData(data);
        lineChart.setDescription("");
        // Only the y values animate, over 5000 ms.
        lineChart.animateY(5000);
        Legend legend = lineChart.getLegend();
        legend.setEnabled(false);
        XAxis linexAxisx = lineChart.getXAxis();
        linexAxisx.setPosition(XAxis.XAxisPosition.BOTTOM);
        linexAxisx.setDrawGridLines(false);
        CustomMarkerView mv = new CustomMarkerView(getActivity(), R.layout.custom_marker_view_layout);
        lineChart.setMarkerView(mv);
    }

    /**
     * Builds three bar sets from constant values with the same labels and colors as getBarCharts;
     * the first and third sets have twelve entries at x-indexes 0 to 11, the second only six at 0
     * to 5.
     */
    private ArrayList<BarDataSet> getDataSet() {
        ArrayList<BarEntry> valueSet1 = new ArrayList<>();
        BarEntry v1e1 = new BarEntry(110f, 0); // Jan
        valueSet1.add(v1e1);
        BarEntry v1e2 = new BarEntry(40f, 1); // Feb
        valueSet1.add(v1e2);
        BarEntry v1e3 = new BarEntry(60f, 2); // Mar
        valueSet1.add(v1e3);
        BarEntry v1e4 = new BarEntry(30f, 3); // Apr
        valueSet1.add(v1e4);
        BarEntry v1e5 = new BarEntry(90f, 4); // May
        valueSet1.add(v1e5);
        BarEntry v1e6 = new BarEntry(100f, 5); // Jun
        valueSet1.add(v1e6);
        BarEntry v1e7 = new BarEntry(110f, 6);
        valueSet1.add(v1e7);
        BarEntry v1e8 = new BarEntry(100f, 7);
        valueSet1.add(v1e8);
        BarEntry v1e9 = new BarEntry(90f, 8);
        valueSet1.add(v1e9);
        BarEntry v1e10 = new BarEntry(120f, 9);
        valueSet1.add(v1e10);
        BarEntry v1e11 = new BarEntry(80f, 10);
        valueSet1.add(v1e11);
        BarEntry v1e12 = new BarEntry(100f, 11);
        valueSet1.add(v1e12);

        ArrayList<BarEntry> valueSet2 = new ArrayList<>();
        BarEntry v2e1 = new BarEntry(150f, 0); // Jan
        valueSet2.add(v2e1);
        BarEntry v2e2 = new BarEntry(90f, 1); // Feb
        valueSet2.add(v2e2);
        BarEntry v2e3 = new BarEntry(120f, 2); // Mar
        valueSet2.add(v2e3);
        BarEntry v2e4 = new BarEntry(60f, 3); // Apr
        valueSet2.add(v2e4);
        BarEntry v2e5 = new BarEntry(20f, 4); // May
        valueSet2.add(v2e5);
        BarEntry v2e6 = new BarEntry(80f, 5); // Jun
        valueSet2.add(v2e6);

        ArrayList<BarEntry> valueSet3 = new ArrayList<>();
        BarEntry v3e1 = new BarEntry(1f, 0);
        valueSet3.add(v3e1);
        BarEntry v3e2 = new BarEntry(40f, 1);
        valueSet3.add(v3e2);
        BarEntry v3e3 = new BarEntry(60f, 2);
        valueSet3.add(v3e3);
        BarEntry v3e4 = new BarEntry(30f, 3);
        valueSet3.add(v3e4);
        BarEntry v3e5 = new BarEntry(90f, 4);
        valueSet3.add(v3e5);
        BarEntry v3e6 = new BarEntry(10f, 5);
        valueSet3.add(v3e6);
        BarEntry v3e7 = new BarEntry(11f, 6); // July
        valueSet3.add(v3e7);
        BarEntry v3e8 = new BarEntry(10f, 7); // Aug
        valueSet3.add(v3e8);
        BarEntry v3e9 = new BarEntry(90f, 8); // Sep
        valueSet3.add(v3e9);
        BarEntry v3e10 = new BarEntry(12f, 9); // Oct
        valueSet3.add(v3e10);
        BarEntry v3e11 = new BarEntry(80f, 10); // Nov
        valueSet3.add(v3e11);
        BarEntry v3e12 = new BarEntry(10f, 11); // Dec
        valueSet3.add(v3e12);


        BarDataSet barDataSet1 = new BarDataSet(valueSet1, "প্রাপ্ত আবেদনসমূহ");
        barDataSet1.setColor(Color.rgb(47, 126, 216));
        barDataSet1.setDrawValues(false);
        BarDataSet barDataSet2 = new BarDataSet(valueSet2, "গ্রহণযোগ্য আবেদনসমূহ");
        barDataSet2.setColor(Color.rgb(155, 0, 0));
        barDataSet2.setDrawValues(false);
        BarDataSet barDataSet3 = new BarDataSet(valueSet3, "বাতিল আবেদন সমূহ");
        barDataSet3.setColor(Color.rgb(0, 155, 0));
        barDataSet3.setDrawValues(false);

        ArrayList<BarDataSet> dataSets = new ArrayList<>();
        dataSets.add(barDataSet1);
        dataSets.add(barDataSet2);
        dataSets.add(barDataSet3);
        return dataSets;
    }

    /**
     * Twelve fixed month labels at indexes 0 to 11, matching the x-indexes used by the
     * twelve-entry sets in getDataSet.
     */
    private ArrayList<String> getXAxisValues() {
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
}
