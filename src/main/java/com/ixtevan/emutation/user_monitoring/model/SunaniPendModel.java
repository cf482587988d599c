/*
 * Pairs a count with an upazila id as two strings that start empty. The setters keep values
 * exactly as passed, so a null set later is returned as null.
 */
package com.ixtevan.emutation.user_monitoring.model;

public class SunaniPendModel {
    private String sunaniPendCount = "";
    private String sunaniPendUpazila_id = "";

    public String getSunaniPendCount() {
        return sunaniPendCount;
    }

    public void setSunaniPendCount(String sunaniPendCount) {
        this.sunaniPendCount = sunaniPendCount;
    }

    public String getSunaniPendUpazila_id() {
        return sunaniPendUpazila_id;
    }

    public void setSunaniPendUpazila_id(String sunaniPendUpazila_id) {
        this.sunaniPendUpazila_id = sunaniPendUpazila_id;
    }
}
