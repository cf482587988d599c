/*
 * Carries two count and upazila-id pairs, one prefixed all and one prefixed direct, as strings
 * with a getter and setter each. Nothing ties the two pairs together or checks their contents.
 */
package com.ixtevan.emutation.user_monitoring.model;

public class AgotoAllModel {
    /**
     * Defaults are empty strings, so an unset count reads as "" and a caller that parses it as a
     * number must handle that case.
     */
    private String allCount = "";
    private String allUpazila_id = "";
    private String directCount = "";
    private String directUpazila_id = "";

    public String getDirectCount() {
        return directCount;
    }

    public void setDirectCount(String directCount) {
        this.directCount = directCount;
    }

    public String getDirectUpazila_id() {
        return directUpazila_id;
    }

    public void setDirectUpazila_id(String directUpazila_id) {
        this.directUpazila_id = directUpazila_id;
    }

    public String getAllCount() {
        return allCount;
    }

    public void setAllCount(String allCount) {
        this.allCount = allCount;
    }

    public String getAllUpazila_id() {
        return allUpazila_id;
    }

    public void setAllUpazila_id(String allUpazila_id) {
        this.allUpazila_id = allUpazila_id;
    }
}
