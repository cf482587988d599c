/*
 * Holds one order history row as ten flat String properties, each defaulting to "", with status
 * fields under the case_statuses_ prefix and user fields under users_tagged_. Nothing nests or
 * links to CaseStatusModel or other objects, and the accessors store and return values unchanged.
 */
package com.ixtevan.emutation.model.ordersheet;

public class OrderHistoryModel {
    private String case_statuses_id="";
    private String case_statuses_name="";
    private String case_statuses_text_label="";
    private String case_statuses_description="";
    /**
     * Kept apart from status_update_date; setting either leaves the other as it was.
     */
    private String case_update_date_id="";
    /**
     * The date is raw text, so ordering rows by it with compareTo matches date order only when
     * every value shares one fixed-width layout.
     */
    private String status_update_date="";
    private String users_tagged_id="";
    /**
     * The en and bn names are separate fields. An unset one returns "" rather than null, so a
     * caller choosing which to show must test isEmpty() to fall back.
     */
    private String users_tagged_name_en="";
    private String users_tagged_name_bn="";
    /**
     * Stored as text, so any status check compares strings.
     */
    private String users_tagged_status="";

    /**
     * There is no toString, equals or hashCode, so logging prints the class name and identity
     * hash, and two rows with equal fields are still unequal.
     */
    public String getCase_statuses_id() {
        return case_statuses_id;
    }

    public void setCase_statuses_id(String case_statuses_id) {
        this.case_statuses_id = case_statuses_id;
    }

    public String getCase_statuses_name() {
        return case_statuses_name;
    }

    public void setCase_statuses_name(String case_statuses_name) {
        this.case_statuses_name = case_statuses_name;
    }

    public String getCase_statuses_text_label() {
        return case_statuses_text_label;
    }

    public void setCase_statuses_text_label(String case_statuses_text_label) {
        this.case_statuses_text_label = case_statuses_text_label;
    }

    public String getCase_statuses_description() {
        return case_statuses_description;
    }

    public void setCase_statuses_description(String case_statuses_description) {
        this.case_statuses_description = case_statuses_description;
    }

    public String getCase_update_date_id() {
        return case_update_date_id;
    }

    public void setCase_update_date_id(String case_update_date_id) {
        this.case_update_date_id = case_update_date_id;
    }

    public String getStatus_update_date() {
        return status_update_date;
    }

    public void setStatus_update_date(String status_update_date) {
        this.status_update_date = status_update_date;
    }

    public String getUsers_tagged_id() {
        return users_tagged_id;
    }

    public void setUsers_tagged_id(String users_tagged_id) {
        this.users_tagged_id = users_tagged_id;
    }

    public String getUsers_tagged_name_en() {
        return users_tagged_name_en;
    }

    public void setUsers_tagged_name_en(String users_tagged_name_en) {
        this.users_tagged_name_en = users_tagged_name_en;
    }

    public String getUsers_tagged_name_bn() {
        return users_tagged_name_bn;
    }

    public void setUsers_tagged_name_bn(String users_tagged_name_bn) {
        this.users_tagged_name_bn = users_tagged_name_bn;
    }

    public String getUsers_tagged_status() {
        return users_tagged_status;
    }

    public void setUsers_tagged_status(String users_tagged_status) {
        this.users_tagged_status = users_tagged_status;
    }
}
