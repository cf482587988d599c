/*
 * Backs a list of rejection options in which each row shows a name and a radio button mirroring
 * the item's checked flag. The type parameter is not enforced: every method casts elements to
 * ApplicationRejectModel, so the data may hold only that type. Tapping a row toggles its flag
 * through multipleSelection, which lets several rows stay checked, while updateSelection gives
 * single-choice behaviour. Rows are matched by name_bn, so items with equal names (ignoring case)
 * change together.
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
import com.ixtevan.emutation.model.application.reject.ApplicationRejectModel;

import java.util.ArrayList;

public class ApplicationRejectListAdapter<T> extends BaseAdapter {
    /**
     * Static, so it is shared by all instances and overwritten by each constructor call.
     */
    private static LayoutInflater inflater = null;
    private Activity mActivity;
    private ArrayList<T> mData;

    public ApplicationRejectListAdapter(Activity context) {
        mActivity = context;
        mData = new ArrayList<>();
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }
    public ArrayList<T> getData() {
        return mData;
    }

    public void setData(ArrayList<T> data) {
        // Keeps the caller's list object itself, so later changes the caller makes to it appear
        // after the next notifyDataSetChanged.
        mData = data;
        notifyDataSetChanged();
    }

    /**
     * Substring match on name_bn that returns the first matching index, or -1 when nothing
     * matches; an empty name matches index 0 whenever the list is non-empty.
     */
    public int getItemPosition(String name) {
        for (int i = 0; i < mData.size(); i++) {
            ApplicationRejectModel model = (ApplicationRejectModel) mData.get(i);
            if (model.getName_bn().contains(name)) {
                return i;
            }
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
        // Every row reports id 0, so row ids cannot tell items apart.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View vi = convertView;
        // A recycled row keeps its old view, so the radio state and text below are set on every
        // call to avoid showing stale values.
        if (convertView == null) {
            vi = inflater.inflate(R.layout.row_order_mamla_reqired_document_view, null);
        }
        final ApplicationRejectModel arModel = (ApplicationRejectModel) getItem(position);

        TextView names = (TextView) vi.findViewById(R.id.row_txt_name);
        RadioButton radioButton = (RadioButton) vi.findViewById(R.id.radio_button_full_mamla_document);
        radioButton.setChecked(arModel.isChecked());
        names.setText(arModel.getName_bn());

        // The listener is replaced on each bind so it captures the model now shown in this row; it
        // flips that model's current flag.
        vi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                multipleSelection(arModel, !arModel.isChecked());
            }
        });

        return vi;
    }

    /**
     * Sets every row whose name matches to isChecked and clears all others. Example: with A
     * checked and B unchecked, updateSelection(B, true) leaves A unchecked and B checked.
     */
    public void updateSelection(ApplicationRejectModel aModel, boolean isChecked) {
        for (T single : mData) {
            ApplicationRejectModel recordData = (ApplicationRejectModel) single;
            if (recordData.getName_bn().equalsIgnoreCase(aModel.getName_bn())) {
                recordData.setChecked(isChecked);
            } else {
                recordData.setChecked(false);
            }
        }
        notifyDataSetChanged();
    }
    /**
     * Changes only the rows whose name matches and leaves every other row's flag as it was.
     */
    public void multipleSelection(ApplicationRejectModel aModel, boolean isChecked) {
        for (T single : mData) {
            ApplicationRejectModel recordData = (ApplicationRejectModel) single;
            if (recordData.getName_bn().equalsIgnoreCase(aModel.getName_bn())) {
                recordData.setChecked(isChecked);
            }
        }
        notifyDataSetChanged();
    }
    public boolean isAnyItemSelected() {
        for (T single : mData) {
            ApplicationRejectModel recordData = (ApplicationRejectModel) single;
            if (recordData.isChecked()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns the first checked item in list order, or null when none is checked.
     */
    public T getSelectedItem() {
        for (T single : mData) {
            ApplicationRejectModel recordData = (ApplicationRejectModel) single;
            if (recordData.isChecked()) {
                return (T) recordData;
            }
        }
        return null;
    }
}
