/*
 * Records one status change as eighteen String properties, each defaulting to "", with accessors
 * that store and return values unchanged. toString lists every field except SerialNo, so a freshly
 * built object prints id='' and the rest as empty quotes. Flags and identifiers such as is_locked
 * and status_action_id stay as text, so any test on them compares strings.
 */
package com.ixtevan.emutation.model.ordersheet;

public class CaseStatusUpdateModel {

  private String id="";
  private String application_id="";
  /**
   * case_status_id and parent_case_status_id are stored side by side with no link to a
   * CaseStatusModel object; matching them against such models is left to callers.
   */
  private String case_status_id="";
  private String parent_case_status_id="";
  /**
   * These dates are unparsed text, so comparing two of them with compareTo gives date order only
   * when both use the same fixed-width layout.
   */
  private String status_update_date="";
  private String next_status_date="";
  private String user_id="";
  private String users_tagged_send="";
  private String users_tagged_receive="";
  private String users_tagged_view="";
  private String specific_users_tagged_receive="";
  private String case_order_id="";
  /**
   * Holds text, not a boolean. Boolean.parseBoolean returns true only for "true" in any letter
   * case, so the default "" reads as false through it.
   */
  private String is_locked="";
  private String status_action_id="";
  private String status_action_type="";
  private String created="";
  private String modified="";

  /**
   * Not included in toString, so logged entries show no serial number even when one is set.
   */
  private String SerialNo="";

  public String getSerialNo() {
    return SerialNo;
  }

  /**
   * The field starts with a capital letter while the parameter is serialNo. Java names are
   * case-sensitive, so the parameter does not shadow the field and this assignment needs no this.
   */
  public void setSerialNo(String serialNo) {
    SerialNo = serialNo;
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

  public String getCase_status_id() {
    return case_status_id;
  }

  public void setCase_status_id(String case_status_id) {
    this.case_status_id = case_status_id;
  }

  public String getParent_case_status_id() {
    return parent_case_status_id;
  }

  public void setParent_case_status_id(String parent_case_status_id) {
    this.parent_case_status_id = parent_case_status_id;
  }

  public String getStatus_update_date() {
    return status_update_date;
  }

  public void setStatus_update_date(String status_update_date) {
    this.status_update_date = status_update_date;
  }

  public String getNext_status_date() {
    return next_status_date;
  }

  public void setNext_status_date(String next_status_date) {
    this.next_status_date = next_status_date;
  }

  public String getUser_id() {
    return user_id;
  }

  public void setUser_id(String user_id) {
    this.user_id = user_id;
  }

  public String getUsers_tagged_send() {
    return users_tagged_send;
  }

  public void setUsers_tagged_send(String users_tagged_send) {
    this.users_tagged_send = users_tagged_send;
  }

  public String getUsers_tagged_receive() {
    return users_tagged_receive;
  }

  public void setUsers_tagged_receive(String users_tagged_receive) {
    this.users_tagged_receive = users_tagged_receive;
  }

  public String getUsers_tagged_view() {
    return users_tagged_view;
  }

  public void setUsers_tagged_view(String users_tagged_view) {
    this.users_tagged_view = users_tagged_view;
  }

  public String getSpecific_users_tagged_receive() {
    return specific_users_tagged_receive;
  }

  public void setSpecific_users_tagged_receive(String specific_users_tagged_receive) {
    this.specific_users_tagged_receive = specific_users_tagged_receive;
  }

  public String getCase_order_id() {
    return case_order_id;
  }

  public void setCase_order_id(String case_order_id) {
    this.case_order_id = case_order_id;
  }

  public String getIs_locked() {
    return is_locked;
  }

  public void setIs_locked(String is_locked) {
    this.is_locked = is_locked;
  }

  public String getStatus_action_id() {
    return status_action_id;
  }

  public void setStatus_action_id(String status_action_id) {
    this.status_action_id = status_action_id;
  }

  public String getStatus_action_type() {
    return status_action_type;
  }

  public void setStatus_action_type(String status_action_type) {
    this.status_action_type = status_action_type;
  }

  public String getCreated() {
    return created;
  }

  public void setCreated(String created) {
    this.created = created;
  }

  public String getModified() {
    return modified;
  }

  public void setModified(String modified) {
    this.modified = modified;
  }

  /**
   * Built by plain concatenation, so a field set to null prints as 'null' inside its quotes rather
   * than as an empty value.
   */
  @Override
  public String toString() {
    return "CaseStatusUpdateModel{" +
            "id='" + id + '\'' +
            ", application_id='" + application_id + '\'' +
            ", case_status_id='" + case_status_id + '\'' +
            ", parent_case_status_id='" + parent_case_status_id + '\'' +
            ", status_update_date='" + status_update_date + '\'' +
            ", next_status_date='" + next_status_date + '\'' +
            ", user_id='" + user_id + '\'' +
            ", users_tagged_send='" + users_tagged_send + '\'' +
            ", users_tagged_receive='" + users_tagged_receive + '\'' +
            ", users_tagged_view='" + users_tagged_view + '\'' +
            ", specific_users_tagged_receive='" + specific_users_tagged_receive + '\'' +
            ", case_order_id='" + case_order_id + '\'' +
            ", is_locked='" + is_locked + '\'' +
            ", status_action_id='" + status_action_id + '\'' +
            ", status_action_type='" + status_action_type + '\'' +
            ", created='" + created + '\'' +
            ", modified='" + modified + '\'' +
            '}';
  }
}
