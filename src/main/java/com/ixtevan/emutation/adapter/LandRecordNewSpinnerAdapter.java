/*
 * Supplies rows for a spinner of LandRecordModel items, showing each record's name. getView builds
 * the closed spinner's row from spinner_list_row and getDropDownView builds each open-list row
 * from spinner_list_row_age, giving only the first drop-down row the spinner_bg background.
 * getItemPosition matches a name by substring to find an index, while getSelectedItem matches it
 * exactly to return the record itself.
 */
package com.ixtevan.emutation.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixtevan.emutation.R;
import com.ixtevan.emutation.model.ordersheet.LandRecordModel;

import java.util.List;

public class LandRecordNewSpinnerAdapter extends ArrayAdapter<LandRecordModel> {

    /**
     * The same list object handed to the superclass, so positions here match the ones the spinner
     * uses.
     */
    private List<LandRecordModel> sList;
    private Context context;
    /**
     * typeName and rlListRow only ever point at the row built by the most recent call; each call
     * overwrites them.
     */
    TextView typeName;
    public RelativeLayout rlListRow;

    public LandRecordNewSpinnerAdapter(Context context, List<LandRecordModel> objects) {
        super(context, R.layout.spinner_list_row_age, objects);
        this.sList = objects;
        this.context = context;
    }

    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        // A fresh view is inflated on each call and convertView is ignored, so no background set
        // on an earlier row can carry over.
        final View v = LayoutInflater.from(context).inflate(R.layout.spinner_list_row_age, parent, false);

        rlListRow = (RelativeLayout) v.findViewById(R.id.rl_list_row);
        typeName = (TextView) v.findViewById(R.id.text);

        final LandRecordModel model = sList.get(position);

        typeName.setText(model.getName_bn());

        // Only position 0 gets spinner_bg; other rows keep the layout's own background.
        if (position == 0) rlListRow.setBackgroundResource(R.drawable.spinner_bg);


        return v;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        final View v = LayoutInflater.from(context).inflate(R.layout.spinner_list_row, parent, false);

        rlListRow = (RelativeLayout) v.findViewById(R.id.rl_list_row);
        typeName = (TextView) v.findViewById(R.id.text);

        final LandRecordModel model = sList.get(position);

        typeName.setText(model.getName_bn());


        return v;
    }

    /**
     * Builds a row like getView, adds spinner_bg at position 0 while the new view has no focus,
     * and sets a click listener on convertView that logs the record's id and position.
     */
    private View getCustomView(final int position, View convertView, ViewGroup parent) {
        final View v = LayoutInflater.from(context).inflate(R.layout.spinner_list_row, parent, false);

        rlListRow = (RelativeLayout) v.findViewById(R.id.rl_list_row);
        typeName = (TextView) v.findViewById(R.id.text);

        final LandRecordModel model = sList.get(position);

        typeName.setText(model.getName_bn());

        if (!v.hasFocus() && position == 0) rlListRow.setBackgroundResource(R.drawable.spinner_bg);


        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Log.e("array", sList.get(position).getId() + "==" + position + "spiner");
            }
        });
        return v;
    }

    public int getItemPosition(String itemValue) {

        // Returns the first index whose name contains itemValue, or -1; e.g. names "Plot 12",
        // "Plot 3" with "3" gives 1 only if "Plot 12" lacks a 3, and here it does not, so 1.
        for (int i = 0; i < sList.size(); i++) {
            LandRecordModel landRecord = sList.get(i);

            if (landRecord.getName_bn().contains(itemValue))
                return i;
        }

        return -1;
    }

    public LandRecordModel getSelectedItem(String name) {
        // Unlike getItemPosition, this needs an exact, case-sensitive name match; "Plot" finds
        // nothing among "Plot 12" and "Plot 3" and returns null.
        for (LandRecordModel landRecord : sList) {

            if (landRecord.getName_bn().equals(name))
                return landRecord;
        }
        return null;
    }
}
