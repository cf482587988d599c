// Stand-in for MPAndroidChart (not served by any registry here): only the members this app calls;
// keeps the data it is given and draws a plain shape.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;

public class BarChart extends Chart<BarData> {

    private final Paint paint = new Paint();

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** One filled bar per entry of the first set, scaled to the view. */
    @Override
    protected void onDraw(Canvas canvas) {
        BarData data = getData();
        if (data == null || data.getDataSets().isEmpty()) {
            return;
        }
        BarDataSet set = data.getDataSetByIndex(0);
        float max = 0;
        for (BarEntry e : set.getYVals()) {
            max = Math.max(max, e.getVal());
        }
        if (max <= 0) {
            return;
        }
        float column = (float) getWidth() / data.getXVals().size();
        paint.setColor(set.getColor());
        for (BarEntry e : set.getYVals()) {
            float left = e.getXIndex() * column;
            canvas.drawRect(left + column * 0.1f, getHeight() * (1 - e.getVal() / max),
                    left + column * 0.9f, getHeight(), paint);
        }
    }
}
