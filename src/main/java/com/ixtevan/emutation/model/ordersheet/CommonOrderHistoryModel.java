/*
 * Holds one history row as five String properties defaulting to "": a name, a status label, a
 * date, and separate en and bn name variants. common_name is not derived from common_name_en or
 * common_name_bn, so each must be set on its own. There is no toString, equals or hashCode.
 */
package com.ixtevan.emutation.model.ordersheet;

public class CommonOrderHistoryModel {

  private String common_name="";
  private String case_statuses_text_label="";
  private String common_date="";
  private String common_name_en="";
  private String common_name_bn="";

  public String getCommon_name() {
    return common_name;
  }

  public void setCommon_name(String common_name) {
    this.common_name = common_name;
  }

  public String getCase_statuses_text_label() {
    return case_statuses_text_label;
  }

  public void setCase_statuses_text_label(String case_statuses_text_label) {
    this.case_statuses_text_label = case_statuses_text_label;
  }

  public String getCommon_date() {
    return common_date;
  }

  public void setCommon_date(String common_date) {
    this.common_date = common_date;
  }

  public String getCommon_name_en() {
    return common_name_en;
  }

  public void setCommon_name_en(String common_name_en) {
    this.common_name_en = common_name_en;
  }

  public String getCommon_name_bn() {
    return common_name_bn;
  }

  public void setCommon_name_bn(String common_name_bn) {
    this.common_name_bn = common_name_bn;
  }
}
