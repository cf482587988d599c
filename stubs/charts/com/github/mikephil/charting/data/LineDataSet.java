// Stand-in for MPAndroidChart (not served by any registry here): only the members this app calls;
// keeps the data it is given and draws a plain shape.
package com.github.mikephil.charting.data;

import java.util.List;

public class LineDataSet extends DataSet<Entry> {

    public LineDataSet(List<Entry> yVals, String label) {
        super(yVals, label);
    }

    public void setDrawCubic(boolean enabled) {
        // lines are drawn straight here
    }

    public void setDrawFilled(boolean filled) {
        // lines are never filled here
    }
}
