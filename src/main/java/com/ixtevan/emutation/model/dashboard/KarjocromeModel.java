/*
 * Holds a label, a name, a status id and a count, all as strings defaulting to "", and toString
 * renders them in that order.
 */
package com.ixtevan.emutation.model.dashboard;

public class KarjocromeModel {

  @Override
  public String toString() {
    return "KarjocromeModel{" +
            ", text_label='" + text_label + '\'' +
            ", name='" + name + '\'' +
            ", case_main_status_id='" + case_main_status_id + '\'' +
            ", count='" + count + '\'' +
            '}';
  }

  private String text_label="";
  private String name="";
  private String case_main_status_id="";
  /**
   * The count is kept as text, so a caller doing arithmetic must parse it; Integer.parseInt on the
   * default "" throws NumberFormatException.
   */
  private String count="";


  public String getText_label() {
    return text_label;
  }

  public void setText_label(String text_label) {
    this.text_label = text_label;
  }

  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  public String getCase_main_status_id() {
    return case_main_status_id;
  }

  public void setCase_main_status_id(String case_main_status_id) {
    this.case_main_status_id = case_main_status_id;
  }

  public String getCount() {
    return count;
  }

  public void setCount(String count) {
    this.count = count;
  }

}
