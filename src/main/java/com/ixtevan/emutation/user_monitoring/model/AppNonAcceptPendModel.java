/*
 * Holds a count and its upazila id as two strings with getters and setters. A fresh object reports
 * "" for both, and any value, including null or non-numeric text, is stored unchanged by the
 * setters.
 */
package com.ixtevan.emutation.user_monitoring.model;

public class AppNonAcceptPendModel {
    private String appNonAcceptPendCount = "";
    private String appNonAcceptPendUpazila_id = "";

    public String getAppNonAcceptPendCount() {
        return appNonAcceptPendCount;
    }

    public void setAppNonAcceptPendCount(String appNonAcceptPendCount) {
        this.appNonAcceptPendCount = appNonAcceptPendCount;
    }

    public String getAppNonAcceptPendUpazila_id() {
        return appNonAcceptPendUpazila_id;
    }

    public void setAppNonAcceptPendUpazila_id(String appNonAcceptPendUpazila_id) {
        this.appNonAcceptPendUpazila_id = appNonAcceptPendUpazila_id;
    }
}
