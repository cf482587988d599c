/*
 * Holds an id and two name strings, degination_name_bn and degination_name_en, each empty until
 * set; without a toString override it prints in Java's default class-and-hash form wherever it is
 * concatenated.
 */
package com.ixtevan.emutation.model.ordersheet.reports;

public class DeginationModel {
    private String degination_id ="";
    private String degination_name_bn ="";
    private String degination_name_en ="";

    public String getDegination_id() {
        return degination_id;
    }

    public void setDegination_id(String degination_id) {
        this.degination_id = degination_id;
    }

    public String getDegination_name_bn() {
        return degination_name_bn;
    }

    public void setDegination_name_bn(String degination_name_bn) {
        this.degination_name_bn = degination_name_bn;
    }

    public String getDegination_name_en() {
        return degination_name_en;
    }

    public void setDegination_name_en(String degination_name_en) {
        this.degination_name_en = degination_name_en;
    }
}
