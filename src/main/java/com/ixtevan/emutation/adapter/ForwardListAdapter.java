/*
 * Backs a list of forwarding recipients shown as radio-button rows, where a click keeps checked
 * rows to those sharing one name. setData swaps in the list and refreshes. getView binds each
 * row's name and radio state from its model, and a row click calls updateSelection, which rewrites
 * every model's checked flag and refreshes again. isAnyItemSelected and getSelectedItem read those
 * same flags back, so selection state lives in the models shared with the caller. Each element is
 * cast to ForwadingListModel, so the list may hold only that type.
 */
package com.ixtevan.emutation.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RadioButton;
import android.widget.TextView;

import com.ixtevan.emutation.R;
import com.ixtevan.emutation.model.ordersheet.forwading.ForwadingListModel;

import java.util.ArrayList;

public class ForwardListAdapter<T> extends BaseAdapter {

    private ArrayList<T> mData;
    private Activity mActivity;
    /**
     * Static, so one inflater is shared by every instance and each constructor call reassigns it;
     * getView depends on an adapter having been constructed first.
     */
    private static LayoutInflater inflater = null;

    public ForwardListAdapter(Activity activity) {
        this.mActivity = activity;
        // Starts empty, so getCount returns 0 until setData is called.
        this.mData = new ArrayList();
        inflater = (LayoutInflater) activity.getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
    }

    public ArrayList<T> getData() {
        return mData;
    }

    public void setData(ArrayList<T> data) {
        // Stores the caller's list reference, so getData returns that same list and the caller's
        // later edits show after the next refresh.
        this.mData = data;

        notifyDataSetChanged();
    }

    public int getItemPosition(String name)
    {
        // Returns the index of the first row whose name contains name as a substring, or -1; e.g.
        // "ab" against rows "xabc", "ab" gives 0.
        for(int i = 0; i < mData.size(); i++)
        {
            ForwadingListModel forward = (ForwadingListModel) mData.get(i);

            if(forward.getName_bn().contains(name))
                return i;
        }

        return -1;
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public T getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View vi = convertView;
        // Inflates only when no recycled row is offered; a recycled view is rebound below, so both
        // the text and the radio state must be set on each call.
        if (convertView == null) {
            vi = inflater.inflate(R.layout.row_custom_forward_layout, null);
        }

        final ForwadingListModel forward = (ForwadingListModel) getItem(position);
        TextView names = (TextView) vi.findViewById(R.id.row_txt_forward_name);

        RadioButton radioButton = (RadioButton) vi.findViewById(R.id.radio_button);
        radioButton.setChecked(forward.isChecked());
        names.setText(forward.getName_bn());
        // A new listener is set on each bind and captures this position's model; clicking passes
        // the opposite of its current flag, so checked rows become unchecked and the reverse.
        vi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                updateSelection(forward, !forward.isChecked());
            }
        });
        return vi;
    }

    /**
     * Checks or unchecks every row whose name equals selected's name, ignoring case, and clears all
     * other rows. Rows that share a name change together.
     */
    public void updateSelection(ForwadingListModel selected, boolean isChecked){

        for (T object : mData) {
            ForwadingListModel forward = (ForwadingListModel) object;

            // With A checked and B clicked, isChecked is true: A is cleared and B checked;
            // clicking B again passes false and leaves no row checked.
            if (forward.getName_bn().equalsIgnoreCase(selected.getName_bn())) {
                forward.setChecked(isChecked);
            } else {
                forward.setChecked(false);
            }
        }

        // Refreshes so each visible radio button is rebound from the changed flags.
        notifyDataSetChanged();
    }

    public boolean isAnyItemSelected() {

        // Stops at the first checked row; an empty list gives false.
        for (T object : mData) {
            ForwadingListModel forward = (ForwadingListModel) object;
            if (forward.isChecked()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns the first checked row in list order, or null when none is checked or the list is
     * empty.
     */
    public T getSelectedItem() {
        for (T object : mData) {
            ForwadingListModel forward = (ForwadingListModel) object;
            if (forward.isChecked()) {
                return object;
            }
        }
        return null;
    }
}
