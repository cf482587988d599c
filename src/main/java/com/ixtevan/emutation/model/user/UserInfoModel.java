/*
 * Plain holder for one user's profile: names and contacts, the user group, the office and its
 * flattened jomi_offices_* details, the designation, the photo and the signature. Every field is a
 * string that starts empty, so a missing value reads as "" rather than null unless a setter is
 * given null. Each field has one getter and one setter, which return and store the value unchanged
 * with no parsing, trimming or validation.
 */
package com.ixtevan.emutation.model.user;

/**
 * A user's profile as the userInfo endpoint gives it.
 */
public class UserInfoModel {
    /**
     * The user's own id, kept as text like every other id here.
     */
    private String id = "";
    /**
     * Bangla and English names are kept separately; neither is derived from the other.
     */
    private String name_bn = "";
    private String name_en = "";
    /**
     * Group and office ids are strings, so any comparison against a group constant has to be made
     * by string value.
     */
    private String user_group_id = "";
    private String office_id = "";
    /**
     * Only the district id of the office is declared in this first block; the division, upazila
     * and union ids of the same office are declared further down.
     */
    private String jomi_offices_district_id = "";
    private String username = "";
    private String phone = "";
    /**
     * The signature text is stored as given; turning it into an image is left to the code that
     * reads it.
     */
    private String signature = "";
    private String national_id_no = "";
    private String present_address = "";
    private String permanent_address = "";
    /**
     * Phone, mobile and office phone are three separate fields; none is filled from another.
     */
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

    // The photo, the designation and the rest of the office that CommonListApi reads.
    private String photo = "";
    /**
     * The designation id is a separate string; nothing here resolves it to a name.
     */
    private String designation_id = "";
    private String jomi_offices_division_id = "";
    private String jomi_offices_upazila_id = "";
    private String jomi_offices_union_id = "";
    private String jomi_offices_address = "";
    private String jomi_offices_web_url = "";
    private String jomi_offices_phone = "";
    private String jomi_offices_email = "";
    private String jomi_offices_fax = "";
    /**
     * The office status is also a string, so whatever value the server sends is held as its text
     * form.
     */
    private String jomi_offices_status = "";

    /**
     * The photo is only stored and returned; nothing here loads or decodes it.
     */
    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getDesignation_id() {
        return designation_id;
    }

    public void setDesignation_id(String designation_id) {
        this.designation_id = designation_id;
    }

    public String getJomi_offices_division_id() {
        return jomi_offices_division_id;
    }

    public void setJomi_offices_division_id(String jomi_offices_division_id) {
        this.jomi_offices_division_id = jomi_offices_division_id;
    }

    public String getJomi_offices_upazila_id() {
        return jomi_offices_upazila_id;
    }

    public void setJomi_offices_upazila_id(String jomi_offices_upazila_id) {
        this.jomi_offices_upazila_id = jomi_offices_upazila_id;
    }

    public String getJomi_offices_union_id() {
        return jomi_offices_union_id;
    }

    public void setJomi_offices_union_id(String jomi_offices_union_id) {
        this.jomi_offices_union_id = jomi_offices_union_id;
    }

    public String getJomi_offices_address() {
        return jomi_offices_address;
    }

    public void setJomi_offices_address(String jomi_offices_address) {
        this.jomi_offices_address = jomi_offices_address;
    }

    public String getJomi_offices_web_url() {
        return jomi_offices_web_url;
    }

    public void setJomi_offices_web_url(String jomi_offices_web_url) {
        this.jomi_offices_web_url = jomi_offices_web_url;
    }

    public String getJomi_offices_phone() {
        return jomi_offices_phone;
    }

    public void setJomi_offices_phone(String jomi_offices_phone) {
        this.jomi_offices_phone = jomi_offices_phone;
    }

    public String getJomi_offices_email() {
        return jomi_offices_email;
    }

    public void setJomi_offices_email(String jomi_offices_email) {
        this.jomi_offices_email = jomi_offices_email;
    }

    public String getJomi_offices_fax() {
        return jomi_offices_fax;
    }

    public void setJomi_offices_fax(String jomi_offices_fax) {
        this.jomi_offices_fax = jomi_offices_fax;
    }

    public String getJomi_offices_status() {
        return jomi_offices_status;
    }

    /**
     * As with every setter here, null is accepted and replaces the empty default.
     */
    public void setJomi_offices_status(String jomi_offices_status) {
        this.jomi_offices_status = jomi_offices_status;
    }
}
