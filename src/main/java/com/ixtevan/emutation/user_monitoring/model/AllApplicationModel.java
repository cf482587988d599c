package com.ixtevan.emutation.user_monitoring.model;

/**
 * One month of a dashboard series: its count and its month ("MMM yyyy"). Both default to "".
 */
public class AllApplicationModel {
    private String count = "";
    private String created = "";

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getCreated() {
        return created;
    }

    public void setCreated(String created) {
        this.created = created;
    }
}
