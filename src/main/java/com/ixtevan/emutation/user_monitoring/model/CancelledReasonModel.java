package com.ixtevan.emutation.user_monitoring.model;

/**
 * A reason for cancelling (rejecting) an application, with the number of cases given it. All
 * fields default to "".
 */
public class CancelledReasonModel {
    private String id = "";
    private String title_bn = "";
    private String total_count = "";

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle_bn() {
        return title_bn;
    }

    public void setTitle_bn(String title_bn) {
        this.title_bn = title_bn;
    }

    public String getTotal_count() {
        return total_count;
    }

    public void setTotal_count(String total_count) {
        this.total_count = total_count;
    }
}
