/*
 * Holds five string values for one table row, named for all, waiting, approved and not-approved
 * applications and a created value. Each has a plain getter and setter pair, and no check or
 * conversion is made on any value.
 */
package com.ixtevan.emutation.user_monitoring.model;

public class AdvanceSlotTableDataModel {
    /**
     * Every field starts as an empty string, so a getter returns "" rather than null until a
     * setter stores null. Numbers stay as text and are never parsed here.
     */
    private String allApp = "";
    private String waitingApp = "";
    private String approvedApp = "";
    private String notApprovedApp = "";
    private String created = "";

    public String getAllApp() {
        return allApp;
    }

    public void setAllApp(String allApp) {
        this.allApp = allApp;
    }

    public String getWaitingApp() {
        return waitingApp;
    }

    public void setWaitingApp(String waitingApp) {
        this.waitingApp = waitingApp;
    }

    public String getApprovedApp() {
        return approvedApp;
    }

    public void setApprovedApp(String approvedApp) {
        this.approvedApp = approvedApp;
    }

    public String getNotApprovedApp() {
        return notApprovedApp;
    }

    public void setNotApprovedApp(String notApprovedApp) {
        this.notApprovedApp = notApprovedApp;
    }

    public String getCreated() {
        return created;
    }

    public void setCreated(String created) {
        this.created = created;
    }
}
