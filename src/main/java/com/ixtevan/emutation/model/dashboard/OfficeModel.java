package com.ixtevan.emutation.model.dashboard;

/**
 * An office, or any id and Bangla title pair that fills a spinner.
 */
public class OfficeModel {
    private String id = "";
    private String title_bn = "";

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle_bn() {
        return title_bn;
    }

    public void setTitle_bn(String title_bn) {
        this.title_bn = title_bn;
    }
}
