/*
 * Holds a count and an upazila id as text with getter and setter pairs. A new object reads "" for
 * both. Any string is accepted unchanged, so converting the count to a number is left to the
 * caller.
 */
package com.ixtevan.emutation.user_monitoring.model;

public class TotalPendingUpModel {
    private String totalPendingUpCount = "";
    private String totalPendingUpUpazila_id = "";

    public String getTotalPendingUpCount() {
        return totalPendingUpCount;
    }

    public void setTotalPendingUpCount(String totalPendingUpCount) {
        this.totalPendingUpCount = totalPendingUpCount;
    }

    public String getTotalPendingUpUpazila_id() {
        return totalPendingUpUpazila_id;
    }

    public void setTotalPendingUpUpazila_id(String totalPendingUpUpazila_id) {
        this.totalPendingUpUpazila_id = totalPendingUpUpazila_id;
    }
}
