/*
 * Horizontal scroller holding one LinearLayout, into which every adapter row is placed side by
 * side. A data observer registered on the current adapter rebuilds all rows whenever that adapter
 * reports a change.
 */
package com.ixtevan.emutation.horizontallistview;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;

/**
 * A list whose rows sit side by side and scroll horizontally; the rows are rebuilt whenever the
 * adapter's data changes.
 */
public class HorizontalListView extends HorizontalScrollView {

    private final LinearLayout rows;
    private ListAdapter adapter;
    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            fill();
        }
    };

    public HorizontalListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        rows = new LinearLayout(context);
        addView(rows);
    }

    public void setAdapter(ListAdapter adapter) {
        if (this.adapter != null) {
            // Unregistering the previous adapter stops its later changes from triggering a refill
            // of the rows.
            this.adapter.unregisterDataSetObserver(observer);
        }
        this.adapter = adapter;
        adapter.registerDataSetObserver(observer);
        fill();
    }

    private void fill() {
        // All rows are dropped and each is requested anew with no recycled view, so a change to
        // one item rebuilds every row at once.
        rows.removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            rows.addView(adapter.getView(i, null, rows));
        }
    }
}
