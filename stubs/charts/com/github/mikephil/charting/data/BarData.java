// Stand-in for MPAndroidChart (not served by any registry here): only the members this app calls;
// keeps the data it is given and draws a plain shape.
package com.github.mikephil.charting.data;

import java.util.List;

public class BarData extends ChartData<BarDataSet> {

    public BarData(List<String> xVals, List<BarDataSet> dataSets) {
        super(xVals, dataSets);
    }
}
