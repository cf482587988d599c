package com.ixtevan.emutation.model.user;

/**
 * A user's profile as the userInfo endpoint gives it.
 */
public class UserInfoModel {
    private String id = "";
    private String name_bn = "";
    private String name_en = "";
    private String user_group_id = "";
    private String office_id = "";
    private String jomi_offices_district_id = "";
    private String username = "";
    private String phone = "";
    private String signature = "";
    private String national_id_no = "";
    private String present_address = "";
    private String permanent_address = "";
    private String office_phone = "";
    private String mobile = "";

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

    public String getName_en() {
        return name_en;
    }

    public void setName_en(String name_en) {
        this.name_en = name_en;
    }

    public String getUser_group_id() {
        return user_group_id;
    }

    public void setUser_group_id(String user_group_id) {
        this.user_group_id = user_group_id;
    }

    public String getOffice_id() {
        return office_id;
    }

    public void setOffice_id(String office_id) {
        this.office_id = office_id;
    }

    public String getJomi_offices_district_id() {
        return jomi_offices_district_id;
    }

    public void setJomi_offices_district_id(String jomi_offices_district_id) {
        this.jomi_offices_district_id = jomi_offices_district_id;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public String getNational_id_no() {
        return national_id_no;
    }

    public void setNational_id_no(String national_id_no) {
        this.national_id_no = national_id_no;
    }

    public String getPresent_address() {
        return present_address;
    }

    public void setPresent_address(String present_address) {
        this.present_address = present_address;
    }

    public String getPermanent_address() {
        return permanent_address;
    }

    public void setPermanent_address(String permanent_address) {
        this.permanent_address = permanent_address;
    }

    public String getOffice_phone() {
        return office_phone;
    }

    public void setOffice_phone(String office_phone) {
        this.office_phone = office_phone;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }
}
