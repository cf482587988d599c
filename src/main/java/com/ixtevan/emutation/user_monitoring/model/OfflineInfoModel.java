/*
 * Keeps a div_id and a total as strings, both empty until set, and stored without checks.
 */
package com.ixtevan.emutation.user_monitoring.model;

public class OfflineInfoModel {
    private String div_id = "";
    private String total = "";

    public String getDiv_id() {
        return div_id;
    }

    public void setDiv_id(String div_id) {
        this.div_id = div_id;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }
}
