package com.ixtevan.emutation.model.dashboard;

/**
 * A category row of CatagoryAdapter, shown and filtered by its Bangla title.
 */
public class KeyCombineModel {
    private String title_bn = "";

    public String getTitle_bn() {
        return title_bn;
    }

    public void setTitle_bn(String title_bn) {
        this.title_bn = title_bn;
    }
}
