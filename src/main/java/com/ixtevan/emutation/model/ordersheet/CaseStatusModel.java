/*
 * Holds one status definition as String properties defaulting to "", together with a list of
 * CaseStatusUpdateModel entries attached through setCaseStatuList. The list is not created here,
 * so getCaseStatuList returns null until a setter supplies one. The getter hands back the stored
 * list object itself, so changes a caller makes to it show up in this model. toString reports the
 * fourteen fields from id to modified, but not status_update_date or the list.
 */
package com.ixtevan.emutation.model.ordersheet;

import java.util.List;

public class CaseStatusModel {

  private String id="";
  private String name="";
  private String text_label="";
  private String description="";
  /**
   * Only stored as text; nothing in this class resolves it to another CaseStatusModel.
   */
  private String parent_id="";
  private String special_status="";
  /**
   * Kept as text, so a caller treating it as a number must parse it; Integer.parseInt on the
   * default "" throws NumberFormatException.
   */
  private String general_time_period="";
  private String text_template_id="";
  private String users_tagged_send="";
  private String users_tagged_receive="";



  private String users_tagged_view="";
  /**
   * As a String, order sorts by text: "10" sorts before "9" unless the values are parsed first.
   */
  private String order="";
  private String created="";
  private String modified="";

  /**
   * Has no access modifier, so classes in this package can read or replace the list directly,
   * bypassing the accessors. It starts null, unlike the String fields.
   */
  List<CaseStatusUpdateModel> caseStatuList;
    /**
     * Left out of toString, so a logged model shows no update date even when one is set.
     */
    private String status_update_date="";

    public String getStatus_update_date() {
        return status_update_date;
    }

    public void setStatus_update_date(String status_update_date) {
        this.status_update_date = status_update_date;
    }

    public String getId() {
    return id;
  }

  public void setId(String id) {
    this.id = id;
  }

  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  public String getText_label() {
    return text_label;
  }

  public void setText_label(String text_label) {
    this.text_label = text_label;
  }

  public String getDescription() {
    return description;
  }

  public void setDescription(String description) {
    this.description = description;
  }

  public String getParent_id() {
    return parent_id;
  }

  public void setParent_id(String parent_id) {
    this.parent_id = parent_id;
  }

  public String getSpecial_status() {
    return special_status;
  }

  public void setSpecial_status(String special_status) {
    this.special_status = special_status;
  }

  public String getGeneral_time_period() {
    return general_time_period;
  }

  public void setGeneral_time_period(String general_time_period) {
    this.general_time_period = general_time_period;
  }

  public String getText_template_id() {
    return text_template_id;
  }

  public void setText_template_id(String text_template_id) {
    this.text_template_id = text_template_id;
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

  public String getOrder() {
    return order;
  }

  public void setOrder(String order) {
    this.order = order;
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

  @Override
  public String toString() {
    return "CaseStatusModel{" +
            "id='" + id + '\'' +
            ", name='" + name + '\'' +
            ", text_label='" + text_label + '\'' +
            ", description='" + description + '\'' +
            ", parent_id='" + parent_id + '\'' +
            ", special_status='" + special_status + '\'' +
            ", general_time_period='" + general_time_period + '\'' +
            ", text_template_id='" + text_template_id + '\'' +
            ", users_tagged_send='" + users_tagged_send + '\'' +
            ", users_tagged_receive='" + users_tagged_receive + '\'' +
            ", users_tagged_view='" + users_tagged_view + '\'' +
            ", order='" + order + '\'' +
            ", created='" + created + '\'' +
            ", modified='" + modified + '\'' +
            '}';
  }

  public List<CaseStatusUpdateModel> getCaseStatuList() {
    return caseStatuList;
  }

  public void setCaseStatuList(List<CaseStatusUpdateModel> caseStatuList) {
    this.caseStatuList = caseStatuList;
  }
}
