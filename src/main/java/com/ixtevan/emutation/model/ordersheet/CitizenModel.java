/*
 * Holds one person of an application as plain strings. Every field starts empty, so an unset value
 * reads as "" rather than null. Only the name, address, mobile number and citizen type id can be
 * read back through getters; the other fields are set here but have no getter in this class.
 */
package com.ixtevan.emutation.model.ordersheet;

/**
 * A person of an application (applicant, defendant, representative or record owner, by
 * application_citizen_type_id 1 to 4), as the notice screen reads it.
 */
public class CitizenModel {
    /**
     * Ids, dates, age and the main flag are all kept as text exactly as set, with no parsing or
     * checking.
     */
    private String id = "";
    private String application_id = "";
    private String signature_url = "";
    private String name = "";
    private String address = "";
    private String mobile_no = "";
    private String national_id_no = "";
    /**
     * The type is stored as text, so the numbers 1 to 4 are held as their string forms.
     */
    private String application_citizen_type_id = "";
    private String picture = "";
    private String if_main = "";
    private String age = "";
    private String relation = "";
    private String created = "";
    private String modified = "";

    /**
     * Setters store the value as given, so passing null replaces the empty default with null.
     */
    public void setId(String id) {
        this.id = id;
    }

    public void setApplication_id(String application_id) {
        this.application_id = application_id;
    }

    public void setSignature_url(String signature_url) {
        this.signature_url = signature_url;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getMobile_no() {
        return mobile_no;
    }

    public void setMobile_no(String mobile_no) {
        this.mobile_no = mobile_no;
    }

    public void setNational_id_no(String national_id_no) {
        this.national_id_no = national_id_no;
    }

    public String getApplication_citizen_type_id() {
        return application_citizen_type_id;
    }

    public void setApplication_citizen_type_id(String application_citizen_type_id) {
        this.application_citizen_type_id = application_citizen_type_id;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public void setIf_main(String if_main) {
        this.if_main = if_main;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public void setRelation(String relation) {
        this.relation = relation;
    }

    public void setCreated(String created) {
        this.created = created;
    }

    public void setModified(String modified) {
        this.modified = modified;
    }
}
