package com.ixtevan.emutation.model.ordersheet.forwading;

/**
 * A forward target, as a row of ForwardListAdapter that can be checked.
 */
public class ForwadingListModel {
    private String name_bn = "";
    private boolean checked;

    public String getName_bn() {
        return name_bn;
    }

    public void setName_bn(String name_bn) {
        this.name_bn = name_bn;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
