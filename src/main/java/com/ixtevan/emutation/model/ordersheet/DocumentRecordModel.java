package com.ixtevan.emutation.model.ordersheet;

/**
 * A required case document, as a row of DocumentRecordListAdapter that can be checked.
 */
public class DocumentRecordModel {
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
