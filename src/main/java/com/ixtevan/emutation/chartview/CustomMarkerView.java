/*
 * Chart marker that shows the touched entry's value as a whole number, centred above the point.
 */
package com.ixtevan.emutation.chartview;

import android.content.Context;
import android.widget.TextView;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.ixtevan.emutation.R;

/**
 * Marker of the monitoring charts: shows the value of the touched entry above it.
 */
public class CustomMarkerView extends MarkerView {

    private TextView tvContent;

    public CustomMarkerView(Context context, int layoutResource) {
        super(context, layoutResource);
        tvContent = (TextView) findViewById(R.id.tvContent);
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        // The value is cast to int, so the fraction is dropped: 12.7 shows as 12 and -3.9 as -3.
        tvContent.setText(String.valueOf((int) e.getVal()));
    }

    @Override
    public int getXOffset(float xpos) {
        // Shifting left by half the width centres the marker on the touched x.
        return -(getWidth() / 2);
    }

    @Override
    public int getYOffset(float ypos) {
        // Shifting up by the full height puts the marker's bottom edge on the point.
        return -getHeight();
    }
}
