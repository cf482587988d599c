/*
 * Carries one list row as fourteen String properties, each defaulting to "", so a row built from
 * partial data still returns non-null values from every getter. No field is derived from another:
 * users_tagged_receive and users_tagged_receive_name_bn, and likewise next_date and
 * next_status_date, are set independently, so a caller updating one must set its partner itself.
 * Dates stay as raw text with no parsing or format check.
 */
package com.ixtevan.emutation.model.dashboard;

public class NamjariListModel {
    private String application_type="";
    private String id="";
    private String dglr_code="";
    private String name_bd="";
    private String users_tagged_receive="";
    /**
     * Because created, next_status_date and next_date are strings, they sort as text: "9" sorts
     * after "10". Ordering rows by them therefore needs parsing unless every value shares one
     * fixed-width layout.
     */
    private String created="";
    private String next_status_date="";
    private String name="";
    private String specific_users_tagged_receive="";
    private String users_tagged_view="";
    private String case_no="";
    private String case_main_status_id="";
    private String next_date="";
    private String users_tagged_receive_name_bn="";

  /**
   * The accessors only store and return references. There is no equals, hashCode or toString, so
   * logging a row prints the class name and identity hash instead of field values.
   */
  public String getUsers_tagged_receive_name_bn() {
    return users_tagged_receive_name_bn;
  }

  public void setUsers_tagged_receive_name_bn(String users_tagged_receive_name_bn) {
    this.users_tagged_receive_name_bn = users_tagged_receive_name_bn;
  }

  public String getNext_date() {
    return next_date;
  }

  public void setNext_date(String next_date) {
    this.next_date = next_date;
  }

  public String getApplication_type() {
    return application_type;
  }

  public void setApplication_type(String application_type) {
    this.application_type = application_type;
  }

  public String getId() {
    return id;
  }

  public void setId(String id) {
    this.id = id;
  }

  public String getDglr_code() {
    return dglr_code;
  }

  public void setDglr_code(String dglr_code) {
    this.dglr_code = dglr_code;
  }

  public String getName_bd() {
    return name_bd;
  }

  public void setName_bd(String name_bd) {
    this.name_bd = name_bd;
  }

  public String getUsers_tagged_receive() {
    return users_tagged_receive;
  }

  public void setUsers_tagged_receive(String users_tagged_receive) {
    this.users_tagged_receive = users_tagged_receive;
  }

  public String getCreated() {
    return created;
  }

  public void setCreated(String created) {
    this.created = created;
  }

  public String getNext_status_date() {
    return next_status_date;
  }

  public void setNext_status_date(String next_status_date) {
    this.next_status_date = next_status_date;
  }

  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  public String getSpecific_users_tagged_receive() {
    return specific_users_tagged_receive;
  }

  public void setSpecific_users_tagged_receive(String specific_users_tagged_receive) {
    this.specific_users_tagged_receive = specific_users_tagged_receive;
  }

  public String getUsers_tagged_view() {
    return users_tagged_view;
  }

  public void setUsers_tagged_view(String users_tagged_view) {
    this.users_tagged_view = users_tagged_view;
  }

  public String getCase_no() {
    return case_no;
  }

  public void setCase_no(String case_no) {
    this.case_no = case_no;
  }

  public String getCase_main_status_id() {
    return case_main_status_id;
  }

  public void setCase_main_status_id(String case_main_status_id) {
    this.case_main_status_id = case_main_status_id;
  }
}
