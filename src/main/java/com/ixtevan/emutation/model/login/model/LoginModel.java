/*
 * Declares a user record as private String fields plus one nested LoginUpazillaResponse. There are
 * no initializers, constructor or accessors, so every field stays null unless something such as
 * reflection assigns it.
 */
package com.ixtevan.emutation.model.login.model;

public class LoginModel {


private String id;
private String username;
private String office_id;
private String user_group_id;
private String designation_id;
private String name_bn;
private String name_en;
private String title_bn;
private String email;
private String gender;
private String mobile;
private String phone;
private String office_phone;
private String signature;
private String photo;
private String status;
private String upazila_id;
private String union_id;
private String district_id;
private String national_id_no;
private String present_address;
private String permanent_address;
private String birth_date;
private String parent;
private String created;
private String modified;
private String created_by;


  private LoginUpazillaResponse loginUpazillaResponse;
  private String modified_by;
}
