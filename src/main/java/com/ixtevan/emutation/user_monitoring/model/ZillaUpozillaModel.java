/*
 * Holds six string values for one record, which are an id, an upazila_id, a district_id, a
 * case_main_status_id and two names, name_bd and name_bn. Each has a plain getter and setter pair.
 */
package com.ixtevan.emutation.user_monitoring.model;

public class ZillaUpozillaModel {

    /**
     * All six fields default to "", so an unset field reads as an empty string rather than null.
     * The ids are kept as text and never converted to numbers here.
     */
    private String id="";
    private String upazila_id="";
    private String district_id="";
    private String case_main_status_id="";
    private String name_bd="";
    private String name_bn= "";


    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUpazila_id() {
        return upazila_id;
    }

    public void setUpazila_id(String upazila_id) {
        this.upazila_id = upazila_id;
    }

    public String getDistrict_id() {
        return district_id;
    }

    public void setDistrict_id(String district_id) {
        this.district_id = district_id;
    }

    public String getCase_main_status_id() {
        return case_main_status_id;
    }

    public void setCase_main_status_id(String case_main_status_id) {
        this.case_main_status_id = case_main_status_id;
    }

    public String getName_bd() {
        return name_bd;
    }

    public void setName_bd(String name_bd) {
        this.name_bd = name_bd;
    }

    public String getName_bn() {
        return name_bn;
    }

    public void setName_bn(String name_bn) {
        this.name_bn = name_bn;
    }
}
