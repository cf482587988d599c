/*
 * Holds one order entry as ten string fields, an int and a list of OrderCaseUpdateModel items,
 * each with a plain getter and setter. The strings start empty, but the list starts as null and
 * increment_value as 0, so readers must set or null-check the list before iterating it. There is
 * no toString override, so printing an instance gives Java's default class-name-and-hash form
 * rather than its fields.
 */
package com.ixtevan.emutation.model.ordersheet.orderlist;

import java.util.ArrayList;

public class OrderWebModel {
    private String id = "";
    private String application_id = "";
    private String user_desig_office_value = "";
    private String order_date = "";
    private String order_statement_web = "";
    private String case_status_id = "";
    private String order_no = "";
    private String signature_date = "";
    private String order_signature = "";
    private String test_usertag_value = "";
    private ArrayList<OrderCaseUpdateModel> orderCaseUpdateModelArrayList;
    /**
     * A primitive int, so it reads 0 when never set and cannot hold null or an empty value as the
     * string fields can; it is not derived from order_no or any other field.
     */
    private int increment_value;

    public String getUser_desig_office_value() {
        return user_desig_office_value;
    }

    public void setUser_desig_office_value(String user_desig_office_value) {
        this.user_desig_office_value = user_desig_office_value;
    }

    public String getTest_usertag_value() {
        return test_usertag_value;
    }

    public void setTest_usertag_value(String test_usertag_value) {
        this.test_usertag_value = test_usertag_value;
    }

    public ArrayList<OrderCaseUpdateModel> getOrderCaseUpdateModelArrayList() {
        return orderCaseUpdateModelArrayList;
    }

    /**
     * Stores the caller's list itself, not a copy, so later additions to that list show through
     * the getter, and changes made through the getter alter the caller's list.
     */
    public void setOrderCaseUpdateModelArrayList(ArrayList<OrderCaseUpdateModel> orderCaseUpdateModelArrayList) {
        this.orderCaseUpdateModelArrayList = orderCaseUpdateModelArrayList;
    }

    public String getSignature_date() {
        return signature_date;
    }

    public void setSignature_date(String signature_date) {
        this.signature_date = signature_date;
    }

    public String getOrder_signature() {
        return order_signature;
    }

    public void setOrder_signature(String order_signature) {
        this.order_signature = order_signature;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getApplication_id() {
        return application_id;
    }

    public void setApplication_id(String application_id) {
        this.application_id = application_id;
    }

    public String getOrder_date() {
        return order_date;
    }

    public void setOrder_date(String order_date) {
        this.order_date = order_date;
    }

    public String getOrder_statement_web() {
        return order_statement_web;
    }

    public void setOrder_statement_web(String order_statement_web) {
        this.order_statement_web = order_statement_web;
    }

    public int getIncrement_value() {
        return increment_value;
    }

    public void setIncrement_value(int increment_value) {
        this.increment_value = increment_value;
    }

    public String getCase_status_id() {
        return case_status_id;
    }

    public void setCase_status_id(String case_status_id) {
        this.case_status_id = case_status_id;
    }

    public String getOrder_no() {
        return order_no;
    }

    public void setOrder_no(String order_no) {
        this.order_no = order_no;
    }
}
