/*
 * Backs a list of document records in which each row shows a name_bn label and a radio button
 * mirroring the record's checked flag. Although generic, every method casts elements to
 * DocumentRecordModel, so the data may hold only that type. A row tap toggles its record through
 * multipleSelection, so several records can be checked at once; updateSelection instead keeps only
 * matching rows checked. Records are identified by name_bn compared without case, so duplicate
 * names toggle together.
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
import com.ixtevan.emutation.model.ordersheet.DocumentRecordModel;

import java.util.ArrayList;

public class DocumentRecordListAdapter<T> extends BaseAdapter {
    /**
     * Static, so it is shared by every instance and reassigned by each constructor call.
     */
    private static LayoutInflater inflater = null;
    private Activity mActivity;
    private ArrayList<T> mData;

    public DocumentRecordListAdapter(Activity context) {
        mActivity = context;
        mData = new ArrayList<>();
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public ArrayList<T> getData() {
        return mData;
    }

    public void setData(ArrayList<T> data) {
        // The caller's list object is kept rather than copied, so the adapter and the caller see
        // the same items.
        mData = data;
        notifyDataSetChanged();
    }

    /**
     * Finds the first record whose name_bn contains name and returns its index, or -1 when none
     * does; an empty name returns 0 for a non-empty list.
     */
    public int getItemPosition(String name) {
        for (int i = 0; i < mData.size(); i++) {
            DocumentRecordModel model = (DocumentRecordModel) mData.get(i);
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
        // Row ids are always 0 and carry no identity.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View vi = convertView;
        // Views are inflated only when there is none to recycle; the radio state and label below
        // are rebound every time.
        if (convertView == null) {
            vi = inflater.inflate(R.layout.row_order_mamla_reqired_document_view, null);
        }
        final DocumentRecordModel recordModel = (DocumentRecordModel) getItem(position);

        TextView names = (TextView) vi.findViewById(R.id.row_txt_name);
        RadioButton radioButton = (RadioButton) vi.findViewById(R.id.radio_button_full_mamla_document);
        radioButton.setChecked(recordModel.isChecked());
        names.setText(recordModel.getName_bn());

        // A new listener is set on each bind so it toggles the record currently bound, not one
        // from an earlier position.
        vi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                multipleSelection(recordModel, !recordModel.isChecked());
            }
        });

        return vi;
    }

    /**
     * Single-choice update: each matching record takes isChecked and every other record is
     * cleared. Example: with X checked, updateSelection(Y, true) leaves only Y checked.
     */
    public void updateSelection(DocumentRecordModel dModel, boolean isChecked) {
        for (T single : mData) {
            DocumentRecordModel recordData = (DocumentRecordModel) single;
            if (recordData.getName_bn().equalsIgnoreCase(dModel.getName_bn())) {
                recordData.setChecked(isChecked);
            } else {
                recordData.setChecked(false);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Only matching records are changed, so earlier checks on other rows survive.
     */
    public void multipleSelection(DocumentRecordModel dModel, boolean isChecked) {
        for (T single : mData) {
            DocumentRecordModel recordData = (DocumentRecordModel) single;
            if (recordData.getName_bn().equalsIgnoreCase(dModel.getName_bn())) {
                recordData.setChecked(isChecked);
            }
        }
        notifyDataSetChanged();
    }

    public boolean isAnyItemSelected() {
        for (T single : mData) {
            DocumentRecordModel recordData = (DocumentRecordModel) single;
            if (recordData.isChecked()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Scans in list order and returns the first checked record, or null when none is checked.
     */
    public T getSelectedItem() {
        for (T single : mData) {
            DocumentRecordModel recordData = (DocumentRecordModel) single;
            if (recordData.isChecked()) {
                return (T) recordData;
            }
        }
        return null;
    }
}
