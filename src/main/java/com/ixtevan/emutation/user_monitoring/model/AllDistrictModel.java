package com.ixtevan.emutation.user_monitoring.model;

/**
 * A district as a spinner row: its Bangla name.
 */
public class AllDistrictModel {
    private String name_bn = "";

    public String getName_bn() {
        return name_bn;
    }
}
