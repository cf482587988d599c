/*
 * Shows KeyCombineModel items by their title_bn in dd_category_item rows and narrows them with a
 * text filter. The constructor hands the caller's list to ArrayAdapter and also keeps it as
 * nameList, which is the list actually displayed. A copy of it is stored in arrayList as the full
 * set. filter clears nameList and refills it from arrayList, so the displayed items change in
 * place.
 */
package com.ixtevan.emutation.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.ixtevan.emutation.R;
import com.ixtevan.emutation.model.dashboard.KeyCombineModel;

import java.util.ArrayList;

public class CatagoryAdapter extends ArrayAdapter<KeyCombineModel> {
    public ArrayList<KeyCombineModel> nameList;
    TextView tvName;
    private Context context;

    public CatagoryAdapter(Context context, int textViewResourceId,
                           ArrayList<KeyCombineModel> objects) {
        // The same list object is passed to ArrayAdapter and stored in nameList, which is why
        // clearing and refilling nameList changes what the adapter displays.
        super(context, R.layout.dd_category_item, objects);
        this.context = context;
        this.nameList = objects;
        // The full set is copied once here, so items the caller adds to its list later are not
        // part of the unfiltered set.
        this.arrayList = new ArrayList<KeyCombineModel>();
        this.arrayList.addAll(nameList);
    }

    ArrayList<KeyCombineModel> arrayList;

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View v = convertView;
        if (v == null) {
            LayoutInflater vi = LayoutInflater.from(context);
            v = vi.inflate(R.layout.dd_category_item, parent, false);
        }
        tvName = (TextView) v.findViewById(R.id.text);
        tvName.setText(nameList.get(position).getTitle_bn());

        return v;
    }

    /**
     * The query is lowercased and compared with each lowercased title_bn: for example, "ab"
     * matches "xAbc". An empty query restores the full list.
     */
    public void filter(String charText) {
        charText = charText.toLowerCase();
        nameList.clear();
        if (charText.length() == 0) {
            nameList.addAll(arrayList);
        } else {
            for (KeyCombineModel model : arrayList) {
                if (model.getTitle_bn().toLowerCase().contains(charText)) {
                    nameList.add(model);
                }
            }
        }
        notifyDataSetChanged();
    }
}
