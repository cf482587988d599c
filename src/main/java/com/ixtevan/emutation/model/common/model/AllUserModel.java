/*
 * Carries one user record as eight mutable String properties, each starting as an empty string, so
 * a freshly built object never returns null from its getters.
 */
package com.ixtevan.emutation.model.common.model;

public class AllUserModel {

  /**
   * Every field starts as "" rather than null. No setter checks its argument, so passing null
   * replaces that default and the getter then returns null.
   */
  private String id="";
  private String name_bn="";
  private String username="";
  private String jomi_districts="";
  private String jomi_divisions="";
  private String jomi_upazilas="";
  private String jomi_designations="";
  private String jomi_office="";

  /**
   * The accessors do no validation or conversion. The class defines no equals or hashCode, so two
   * objects holding the same values are still unequal under equals.
   */
  public String getJomi_office() {
    return jomi_office;
  }

  public void setJomi_office(String jomi_office) {
    this.jomi_office = jomi_office;
  }

  public String getJomi_designations() {
    return jomi_designations;
  }

  public void setJomi_designations(String jomi_designations) {
    this.jomi_designations = jomi_designations;
  }

  public String getJomi_upazilas() {
    return jomi_upazilas;
  }

  public void setJomi_upazilas(String jomi_upazilas) {
    this.jomi_upazilas = jomi_upazilas;
  }

  public String getJomi_districts() {
    return jomi_districts;
  }

  public void setJomi_districts(String jomi_districts) {
    this.jomi_districts = jomi_districts;
  }

  public String getJomi_divisions() {
    return jomi_divisions;
  }

  public void setJomi_divisions(String jomi_divisions) {
    this.jomi_divisions = jomi_divisions;
  }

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

  public String getUsername() {
    return username;
  }

  public void setUsername(String username) {
    this.username = username;
  }
}
