/*
 * Plain holder of an id with Bangla and English names; all three start empty, so the getters
 * return "" until a setter is called.
 */
package com.ixtevan.emutation.model.ordersheet;

/**
 * A land record type (or designation) with its Bangla and English names.
 */
public class LandRecordModel {
    private String id = "";
    private String name_bn = "";
    private String name_en = "";

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName_bn() {
        return name_bn;
    }

    public void setName_bn(String name_bn) {
        this.name_bn = name_bn;
    }

    public String getName_en() {
        return name_en;
    }

    public void setName_en(String name_en) {
        this.name_en = name_en;
    }
}
