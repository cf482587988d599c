/*
 * Pairs one count with one upazila id, both strings that start empty. The setters store values
 * exactly as given, null included, and nothing is parsed or validated.
 */
package com.ixtevan.emutation.user_monitoring.model;

public class AgotoAppDirectlModel {
    private String appDirectCount = "";
    private String appDirectUpazila_id = "";

    public String getAppDirectCount() {
        return appDirectCount;
    }

    public void setAppDirectCount(String appDirectCount) {
        this.appDirectCount = appDirectCount;
    }

    public String getAppDirectUpazila_id() {
        return appDirectUpazila_id;
    }

    public void setAppDirectUpazila_id(String appDirectUpazila_id) {
        this.appDirectUpazila_id = appDirectUpazila_id;
    }
}
