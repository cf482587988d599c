/*
 * Holds one report row as seven strings: a div_id, a name and five application values, which are
 * all, approved, urgent, not approved and waiting. Each field has its own getter and setter, and
 * every field starts as an empty string. No value is parsed, so numeric-looking fields keep
 * whatever text was set, and nothing checks that the parts add up to allApp.
 */
package com.ixtevan.emutation.user_monitoring.model;

public class ReportDataModel {
    private String div_id = "";
    private String name = "";
    private String allApp = "";
    private String approvedApp = "";
    private String urgentApp = "";
    private String notApprovedApp = "";
    private String waitingApp = "";

    public String getDiv_id() {
        return div_id;
    }

    public void setDiv_id(String div_id) {
        this.div_id = div_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAllApp() {
        return allApp;
    }

    public void setAllApp(String allApp) {
        this.allApp = allApp;
    }

    public String getApprovedApp() {
        return approvedApp;
    }

    public void setApprovedApp(String approvedApp) {
        this.approvedApp = approvedApp;
    }

    public String getUrgentApp() {
        return urgentApp;
    }

    public void setUrgentApp(String urgentApp) {
        this.urgentApp = urgentApp;
    }

    public String getNotApprovedApp() {
        return notApprovedApp;
    }

    public void setNotApprovedApp(String notApprovedApp) {
        this.notApprovedApp = notApprovedApp;
    }

    public String getWaitingApp() {
        return waitingApp;
    }

    public void setWaitingApp(String waitingApp) {
        this.waitingApp = waitingApp;
    }
}
