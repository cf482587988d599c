/*
 * Holds one land schedule row as fifteen String properties defaulting to "", plus an
 * ArrayList<Integer> field dalil_noArry that starts null. dalil_no and dalil_noArry are
 * independent: setting one leaves the other unchanged, and toString prints dalil_no but never the
 * list. Amounts and dates are kept as unparsed text.
 */
package com.ixtevan.emutation.model.ordersheet;

import java.util.ArrayList;

public class LandSchedulesModel {

  private String id="";
  private String application_id="";
  private String land_record_type_id="";
  /**
   * khatian_no, kate and dag_no are free text, so leading zeros and letters are kept exactly;
   * parsing "007" as an int would give 7.
   */
  private String khatian_no="";
  private String kate="";
  private String dag_no="";
  /**
   * amount_of_land and total_kha_amount_land are strings, so summing them needs parsing.
   * Double.parseDouble returns 1.5 for "1.5" but throws NumberFormatException on the default "".
   */
  private String amount_of_land="";
  private String total_kha_amount_land="";
  /**
   * Stored apart from the amounts; nothing in this class reads it together with amount_of_land.
   */
  private String land_amount_type_id="";
  private String dalil_no="";
  private String dalil_date="";
  private String sub_register_office_name="";
  /**
   * Text rather than a boolean. The default "" differs from any value a caller sets, so an unset
   * row can be recognised with isEmpty().
   */
  private String is_last_khotian="";
  private String created="";
  private String modified="";

  /**
   * Starts null, unlike every String field, so a caller must set a list or null-check before use.
   * The getter returns the stored list itself, so adding to it changes this model.
   */
  private ArrayList<Integer> dalil_noArry;

    public ArrayList<Integer> getDalil_noArry() {
        return dalil_noArry;
    }

    public void setDalil_noArry(ArrayList<Integer> dalil_noArry) {
        this.dalil_noArry = dalil_noArry;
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

  public String getLand_record_type_id() {
    return land_record_type_id;
  }

  public void setLand_record_type_id(String land_record_type_id) {
    this.land_record_type_id = land_record_type_id;
  }

  public String getKhatian_no() {
    return khatian_no;
  }

  public void setKhatian_no(String khatian_no) {
    this.khatian_no = khatian_no;
  }

  public String getKate() {
    return kate;
  }

  public void setKate(String kate) {
    this.kate = kate;
  }

  public String getDag_no() {
    return dag_no;
  }

  public void setDag_no(String dag_no) {
    this.dag_no = dag_no;
  }

  public String getAmount_of_land() {
    return amount_of_land;
  }

  public void setAmount_of_land(String amount_of_land) {
    this.amount_of_land = amount_of_land;
  }

  public String getTotal_kha_amount_land() {
    return total_kha_amount_land;
  }

  public void setTotal_kha_amount_land(String total_kha_amount_land) {
    this.total_kha_amount_land = total_kha_amount_land;
  }

  public String getLand_amount_type_id() {
    return land_amount_type_id;
  }

  public void setLand_amount_type_id(String land_amount_type_id) {
    this.land_amount_type_id = land_amount_type_id;
  }

  public String getDalil_no() {
    return dalil_no;
  }

  public void setDalil_no(String dalil_no) {
    this.dalil_no = dalil_no;
  }

  public String getDalil_date() {
    return dalil_date;
  }

  public void setDalil_date(String dalil_date) {
    this.dalil_date = dalil_date;
  }

  public String getSub_register_office_name() {
    return sub_register_office_name;
  }

  public void setSub_register_office_name(String sub_register_office_name) {
    this.sub_register_office_name = sub_register_office_name;
  }

  public String getIs_last_khotian() {
    return is_last_khotian;
  }

  public void setIs_last_khotian(String is_last_khotian) {
    this.is_last_khotian = is_last_khotian;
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
   * Built by concatenation, so a String field set to null prints as 'null' inside its quotes;
   * dalil_noArry is never shown.
   */
  @Override
  public String toString() {
    return "LandSchedulesModel{" +
            "id='" + id + '\'' +
            ", application_id='" + application_id + '\'' +
            ", land_record_type_id='" + land_record_type_id + '\'' +
            ", khatian_no='" + khatian_no + '\'' +
            ", kate='" + kate + '\'' +
            ", dag_no='" + dag_no + '\'' +
            ", amount_of_land='" + amount_of_land + '\'' +
            ", total_kha_amount_land='" + total_kha_amount_land + '\'' +
            ", land_amount_type_id='" + land_amount_type_id + '\'' +
            ", dalil_no='" + dalil_no + '\'' +
            ", dalil_date='" + dalil_date + '\'' +
            ", sub_register_office_name='" + sub_register_office_name + '\'' +
            ", is_last_khotian='" + is_last_khotian + '\'' +
            ", created='" + created + '\'' +
            ", modified='" + modified + '\'' +
            '}';
  }
}
