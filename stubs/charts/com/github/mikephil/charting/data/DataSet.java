// Stand-in for MPAndroidChart (not served by any registry here): only the members this app calls;
// keeps the data it is given and draws a plain shape.
package com.github.mikephil.charting.data;

import android.graphics.Color;

import java.util.List;

public abstract class DataSet<T extends Entry> {

    private final List<T> yVals;
    private final String label;
    private int color = Color.GRAY;

    protected DataSet(List<T> yVals, String label) {
        this.yVals = yVals;
        this.label = label;
    }

    public List<T> getYVals() {
        return yVals;
    }

    public String getLabel() {
        return label;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    /** Keeps the first color, the one getColor() gives. */
    public void setColors(int[] colors) {
        this.color = colors[0];
    }

    public void setDrawValues(boolean enabled) {
        // no value text is drawn here
    }
}
