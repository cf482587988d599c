/*
 * Backs a list of copy recipients shown as radio-button rows in which several rows can be checked
 * at once. setData swaps in the list and refreshes. getView binds each row's name and radio state
 * from its model, and a row click calls multipleSelection, which toggles only the rows sharing the
 * clicked name and leaves the rest alone. isAnyItemSelected and getSelectedItem read the models'
 * flags back, so selection state lives in the models shared with the caller. Each element is cast
 * to CopyForwadingListModel, so the list may hold only that type.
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
import com.ixtevan.emutation.model.ordersheet.forwading.CopyForwadingListModel;
import com.ixtevan.emutation.model.ordersheet.forwading.ForwadingListModel;

import java.util.ArrayList;

public class SecondForwardListAdapter<T> extends BaseAdapter {

    private ArrayList<T> mData;
    private Activity mActivity;
    /**
     * Static, so one inflater is shared by every instance and each constructor call reassigns it;
     * getView depends on an adapter having been constructed first.
     */
    private static LayoutInflater inflater = null;

    public SecondForwardListAdapter(Activity activity) {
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
        // Returns the index of the first row whose name contains name as a substring, or -1.
        for(int i = 0; i < mData.size(); i++)
        {
            CopyForwadingListModel forward = (CopyForwadingListModel) mData.get(i);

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

        final CopyForwadingListModel forward = (CopyForwadingListModel) getItem(position);
        TextView names = (TextView) vi.findViewById(R.id.row_txt_forward_name);

        RadioButton radioButton = (RadioButton) vi.findViewById(R.id.radio_button);
        radioButton.setChecked(forward.isChecked());
        names.setText(forward.getName_bn());

        // The click passes the opposite of this row's current flag, so each click toggles the row
        // without touching rows with other names.
        vi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                multipleSelection(forward, !forward.isChecked());
            }
        });
        return vi;
    }

    /**
     * Matches rows by name against a ForwadingListModel, checks or unchecks those that match
     * ignoring case, and clears every other row, so only one name stays checked.
     */
    public void updateSelection(ForwadingListModel selected, boolean isChecked){

        for (T object : mData) {
            CopyForwadingListModel forward = (CopyForwadingListModel) object;

            if (forward.getName_bn().equalsIgnoreCase(selected.getName_bn())) {
                forward.setChecked(isChecked);
            } else {
                forward.setChecked(false);
            }
        }

        notifyDataSetChanged();
    }

    /**
     * Changes only the rows whose name equals selected's, ignoring case. For example, with A checked
     * and B unchecked, clicking B leaves both A and B checked.
     */
    public void multipleSelection(CopyForwadingListModel selected, boolean isChecked) {

        for (T object : mData) {
            CopyForwadingListModel forward = (CopyForwadingListModel) object;

            if (forward.getName_bn().equalsIgnoreCase(selected.getName_bn())) {
                forward.setChecked(isChecked);
            }
        }

        // Refreshes so each visible radio button is rebound from the changed flags.
        notifyDataSetChanged();
    }

    public boolean isAnyItemSelected() {

        // Stops at the first checked row; an empty list gives false.
        for (T object : mData) {
            CopyForwadingListModel forward = (CopyForwadingListModel) object;
            if (forward.isChecked()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns only the first checked row in list order, even when several are checked, or null
     * when none is.
     */
    public T getSelectedItem() {
        for (T object : mData) {
            CopyForwadingListModel forward = (CopyForwadingListModel) object;
            if (forward.isChecked()) {
                return object;
            }
        }
        return null;
    }
}
