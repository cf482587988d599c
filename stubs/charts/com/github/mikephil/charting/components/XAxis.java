// Stand-in for MPAndroidChart (not served by any registry here): only the members this app calls;
// keeps the data it is given and draws a plain shape.
package com.github.mikephil.charting.components;

public class XAxis {

    public enum XAxisPosition {
        BOTTOM
    }

    public void setPosition(XAxisPosition position) {
        // the axis is not drawn here
    }

    public void setDrawGridLines(boolean enabled) {
        // no grid is drawn here
    }
}
