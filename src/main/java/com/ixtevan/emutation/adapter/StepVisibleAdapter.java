/*
 * Supplies rows for a spinner of KarjocromeModel items, showing each item's text label. getView
 * builds the closed spinner's row from spinner_list_row and getDropDownView builds each open-list
 * row from spinner_list_row_age, giving only the first drop-down row the spinner_bg background.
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
import com.ixtevan.emutation.model.dashboard.KarjocromeModel;

import java.util.List;

public class StepVisibleAdapter extends ArrayAdapter<KarjocromeModel> {

    /**
     * The same list object handed to the superclass, so positions here match the ones the spinner
     * uses.
     */
    private List<KarjocromeModel> sList;
    private Context context;
    /**
     * typeName and rlListRow only ever point at the row built by the most recent call; each call
     * overwrites them.
     */
    TextView typeName;
    public RelativeLayout rlListRow;

    public StepVisibleAdapter(Context context, List<KarjocromeModel> objects) {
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

        final KarjocromeModel model = sList.get(position);

        typeName.setText(model.getText_label());

        // Only position 0 gets spinner_bg; other rows keep the layout's own background.
        if (position == 0) rlListRow.setBackgroundResource(R.drawable.spinner_bg);


        return v;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // The closed spinner shows the selected item with the plain row layout and no extra
        // background.
        final View v = LayoutInflater.from(context).inflate(R.layout.spinner_list_row, parent, false);

        rlListRow = (RelativeLayout) v.findViewById(R.id.rl_list_row);
        typeName = (TextView) v.findViewById(R.id.text);

        final KarjocromeModel model = sList.get(position);

        typeName.setText(model.getText_label());


        return v;
    }

    /**
     * Builds a row like getView, adds spinner_bg at position 0 while the new view has no focus,
     * and sets a click listener on convertView that logs the item's status id and position.
     */
    private View getCustomView(final int position, View convertView, ViewGroup parent) {
        final View v = LayoutInflater.from(context).inflate(R.layout.spinner_list_row, parent, false);

        rlListRow = (RelativeLayout) v.findViewById(R.id.rl_list_row);
        typeName = (TextView) v.findViewById(R.id.text);

        final KarjocromeModel model = sList.get(position);

        typeName.setText(model.getText_label());

        if (!v.hasFocus() && position == 0) rlListRow.setBackgroundResource(R.drawable.spinner_bg);


        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Log.e("array", sList.get(position).getCase_main_status_id() + "==" + position + "spiner");
            }
        });
        return v;
    }
}
