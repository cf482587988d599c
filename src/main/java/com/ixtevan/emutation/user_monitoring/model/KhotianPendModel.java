/*
 * Holds a count and an upazila id as strings that start empty. The count's field and accessors are
 * spelled khotianlPendCount, so callers must use that exact name.
 */
package com.ixtevan.emutation.user_monitoring.model;

public class KhotianPendModel {
    private String khotianlPendCount = "";
    private String khotianPendUpazila_id = "";

    public String getKhotianlPendCount() {
        return khotianlPendCount;
    }

    public void setKhotianlPendCount(String khotianlPendCount) {
        this.khotianlPendCount = khotianlPendCount;
    }

    public String getKhotianPendUpazila_id() {
        return khotianPendUpazila_id;
    }

    public void setKhotianPendUpazila_id(String khotianPendUpazila_id) {
        this.khotianPendUpazila_id = khotianPendUpazila_id;
    }
}
