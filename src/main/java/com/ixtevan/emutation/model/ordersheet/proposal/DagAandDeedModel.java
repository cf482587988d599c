/*
 * Holds a deed number and deed date as two strings, both empty until set, with no parsing or
 * checking of either value.
 */
package com.ixtevan.emutation.model.ordersheet.proposal;

public class DagAandDeedModel {
    private String deed_no = "";
    private String deed_date = "";

    public String getDeed_no() {
        return deed_no;
    }

    public void setDeed_no(String deed_no) {
        this.deed_no = deed_no;
    }

    public String getDeed_date() {
        return deed_date;
    }

    public void setDeed_date(String deed_date) {
        this.deed_date = deed_date;
    }
}
