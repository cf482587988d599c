package com.ixtevan.emutation.model.application.reject;

/**
 * A reason for rejecting an application, as a row of ApplicationRejectListAdapter that can be checked.
 */
public class ApplicationRejectModel {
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
