/*
 * Serves several lookup spinners with one adapter, where the ADAPTER_TYPE given at construction
 * decides which model class the elements are cast to and which text is shown. DIVITION, DISTRICT,
 * UPOZILA, OFFICE and CATEGORY expect OfficeModel and show title_bn. ALL_DISTRICT expects
 * AllDistrictModel and shows name_bn, and CASE_STATUS expects CaseStatusModel and shows
 * text_label. getView and getItemPosition branch on the same type, so adding a type needs a branch
 * in both. Data starts empty and is replaced as a whole by setData.
 */
package com.ixtevan.emutation.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixtevan.emutation.R;
import com.ixtevan.emutation.model.dashboard.OfficeModel;
import com.ixtevan.emutation.model.ordersheet.CaseStatusModel;
import com.ixtevan.emutation.user_monitoring.model.AllDistrictModel;

import java.util.ArrayList;

public class CommonSpinnerAdapter<T> extends BaseAdapter {
    /**
     * Static, so it is shared by all instances and overwritten each time the constructor runs.
     */
    private static LayoutInflater inflater = null;
    private Activity mActivity;
    private ArrayList<T> mData;
    /**
     * Set once in the constructor and never changed, so an adapter instance serves a single model
     * class for its whole life.
     */
    private ADAPTER_TYPE mAdapterType;

    public enum ADAPTER_TYPE {
        DIVITION, DISTRICT,ALL_DISTRICT, UPOZILA, OFFICE, CATEGORY, CASE_STATUS
    }

    public CommonSpinnerAdapter(Activity context, ADAPTER_TYPE adapterType) {
        mActivity = context;
        mAdapterType = adapterType;
        mData = new ArrayList<T>();
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public ArrayList<T> getData() {
        return mData;
    }

    public void setData(ArrayList<T> data) {
        // Stores the caller's list object itself rather than a copy, then asks the spinner to
        // redraw.
        mData = data;
        this.notifyDataSetChanged();
    }

    /**
     * Returns the first index whose displayed text contains name as a case-sensitive substring, or
     * -1 when none does. Example: for CASE_STATUS labels "Open" and "Reopened", the name "open"
     * skips "Open" and matches "Reopened", returning 1.
     */
    public int getItemPosition(String name) {
        for (int i = 0; i < mData.size(); i++) {
            if (mAdapterType == CommonSpinnerAdapter.ADAPTER_TYPE.DIVITION) {
                OfficeModel oModel = (OfficeModel) mData.get(i);
                if (oModel.getTitle_bn().contains(name)) {
                    return i;
                }
            }
            else if (mAdapterType == ADAPTER_TYPE.DISTRICT) {
                OfficeModel oModel = (OfficeModel) mData.get(i);
                if (oModel.getTitle_bn().contains(name)) {
                    return i;
                }
            }
            else if (mAdapterType == ADAPTER_TYPE.ALL_DISTRICT) {
                AllDistrictModel oModel = (AllDistrictModel) mData.get(i);
                if (oModel.getName_bn().contains(name)) {
                    return i;
                }
            }
            else if (mAdapterType == ADAPTER_TYPE.UPOZILA) {
                OfficeModel oModel = (OfficeModel) mData.get(i);
                if (oModel.getTitle_bn().contains(name)) {
                    return i;
                }

            }
            else if (mAdapterType == ADAPTER_TYPE.OFFICE) {
                OfficeModel oModel = (OfficeModel) mData.get(i);
                if (oModel.getTitle_bn().contains(name)) {
                    return i;
                }
            }
            else if (mAdapterType == ADAPTER_TYPE.CATEGORY) {
                OfficeModel oModel = (OfficeModel) mData.get(i);
                if (oModel.getTitle_bn().contains(name)) {
                    return i;
                }
            } else if (mAdapterType == ADAPTER_TYPE.CASE_STATUS) {
                CaseStatusModel oModel = (CaseStatusModel) mData.get(i);
                if (oModel.getText_label().contains(name)) {
                    return i;
                }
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
        // Every item reports id 0.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View vi = convertView;
        if (convertView == null) {
            vi = inflater.inflate(R.layout.spinner_row_user, null);
        }
        // The text is set on every call, so a recycled row always shows the item at the current
        // position.
        TextView names = (TextView) vi.findViewById(R.id.tv_item_name);
        if (mAdapterType == ADAPTER_TYPE.DIVITION) {
            OfficeModel division = (OfficeModel) getItem(position);
            names.setText(division.getTitle_bn());
        } else if (mAdapterType == ADAPTER_TYPE.DISTRICT) {
            OfficeModel district = (OfficeModel) getItem(position);
            names.setText(district.getTitle_bn());
        } else if (mAdapterType == ADAPTER_TYPE.ALL_DISTRICT) {
            AllDistrictModel district = (AllDistrictModel) getItem(position);
            names.setText(district.getName_bn());
        } else if (mAdapterType == ADAPTER_TYPE.UPOZILA) {
            OfficeModel upozilla = (OfficeModel) getItem(position);
            names.setText(upozilla.getTitle_bn());
        } else if (mAdapterType == ADAPTER_TYPE.OFFICE) {
            OfficeModel office = (OfficeModel) getItem(position);
            names.setText(office.getTitle_bn());
        } else if (mAdapterType == ADAPTER_TYPE.CATEGORY) {
            OfficeModel category = (OfficeModel) getItem(position);
            names.setText(category.getTitle_bn());
        } else if (mAdapterType == ADAPTER_TYPE.CASE_STATUS) {
            CaseStatusModel caseStatus = (CaseStatusModel) getItem(position);
            names.setText(caseStatus.getText_label());
        }

        return vi;
    }
}
