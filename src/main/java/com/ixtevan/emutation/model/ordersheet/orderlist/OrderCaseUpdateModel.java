/*
 * Pairs a user tag and a case status id, both strings that default to empty, with a toString that
 * prints both in quotes, e.g. OrderCaseUpdateModel{test_user_tag='', test_case_status_id=''} when
 * unset.
 */
package com.ixtevan.emutation.model.ordersheet.orderlist;

public class OrderCaseUpdateModel {
    private String test_user_tag = "";
    private String test_case_status_id = "";

    public String getTest_user_tag() {
        return test_user_tag;
    }

    public void setTest_user_tag(String test_user_tag) {
        this.test_user_tag = test_user_tag;
    }

    public String getTest_case_status_id() {
        return test_case_status_id;
    }

    public void setTest_case_status_id(String test_case_status_id) {
        this.test_case_status_id = test_case_status_id;
    }

    @Override
    public String toString() {
        return "OrderCaseUpdateModel{" +
                "test_user_tag='" + test_user_tag + '\'' +
                ", test_case_status_id='" + test_case_status_id + '\'' +
                '}';
    }
}
