// Stand-in for MPAndroidChart (not served by any registry here): only the members this app calls;
// keeps the data it is given and draws a plain shape.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

import java.util.List;

public class LineChart extends Chart<LineData> {

    private final Paint paint = new Paint();

    public LineChart(Context context) {
        super(context);
        paint.setStrokeWidth(3);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStrokeWidth(3);
    }

    /** One straight line through the entries of the first set, scaled to the view. */
    @Override
    protected void onDraw(Canvas canvas) {
        LineData data = getData();
        if (data == null || data.getDataSets().isEmpty()) {
            return;
        }
        LineDataSet set = data.getDataSetByIndex(0);
        List<Entry> entries = set.getYVals();
        float max = 0;
        for (Entry e : entries) {
            max = Math.max(max, e.getVal());
        }
        if (max <= 0) {
            return;
        }
        float column = (float) getWidth() / data.getXVals().size();
        paint.setColor(set.getColor());
        for (int i = 1; i < entries.size(); i++) {
            Entry a = entries.get(i - 1);
            Entry b = entries.get(i);
            canvas.drawLine((a.getXIndex() + 0.5f) * column, getHeight() * (1 - a.getVal() / max),
                    (b.getXIndex() + 0.5f) * column, getHeight() * (1 - b.getVal() / max), paint);
        }
    }
}
