/*
 * Stores a count and its upazila id as strings defaulting to "". The count's accessors are spelled
 * with a lowercase c, getTotalSolvedcount and setTotalSolvedcount.
 */
package com.ixtevan.emutation.user_monitoring.model;

public class TotalSolvedModel {
    private String totalSolvedcount = "";
    private String totalSolvedUpazila_id = "";

    public String getTotalSolvedcount() {
        return totalSolvedcount;
    }

    public void setTotalSolvedcount(String totalSolvedcount) {
        this.totalSolvedcount = totalSolvedcount;
    }

    public String getTotalSolvedUpazila_id() {
        return totalSolvedUpazila_id;
    }

    public void setTotalSolvedUpazila_id(String totalSolvedUpazila_id) {
        this.totalSolvedUpazila_id = totalSolvedUpazila_id;
    }
}
