/*
 * Keeps one count and one upazila id as text. Both start as "", so reading before any set gives an
 * empty string, not null, and a caller doing arithmetic must parse the count itself.
 */
package com.ixtevan.emutation.user_monitoring.model;

public class AppAcceptPendModel {
    private String appAcceptPendCount = "";
    private String appAcceptPendUpazila_id = "";

    public String getAppAcceptPendCount() {
        return appAcceptPendCount;
    }

    public void setAppAcceptPendCount(String appAcceptPendCount) {
        this.appAcceptPendCount = appAcceptPendCount;
    }

    public String getAppAcceptPendUpazila_id() {
        return appAcceptPendUpazila_id;
    }

    public void setAppAcceptPendUpazila_id(String appAcceptPendUpazila_id) {
        this.appAcceptPendUpazila_id = appAcceptPendUpazila_id;
    }
}
