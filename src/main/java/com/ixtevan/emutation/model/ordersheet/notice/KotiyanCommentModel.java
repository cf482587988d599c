/*
 * Holds one comment record as nine string fields behind plain getters and setters, with no
 * toString override. Every field starts as the empty string, so a new instance never returns null
 * until a setter is given null, and no setter checks, trims or converts its argument.
 */
package com.ixtevan.emutation.model.ordersheet.notice;

public class KotiyanCommentModel {
    /**
     * Identifiers are kept as text, not numbers, so an id such as "042" is stored and returned
     * exactly as set, leading zero included, and differs from "42" under equals.
     */
    private String id = "";
    private String khotian_id = "";
    private String user_id = "";
    private String designation_id = "";
    private String office_id = "";
    private String comment = "";
    private String signature_date = "";
    private String signature = "";
    /**
     * userAllValue is set and read on its own; nothing in this class fills it from the id, comment
     * or signature fields.
     */
    private String userAllValue = "";

    public String getUserAllValue() {
        return userAllValue;
    }

    public void setUserAllValue(String userAllValue) {
        this.userAllValue = userAllValue;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getKhotian_id() {
        return khotian_id;
    }

    public void setKhotian_id(String khotian_id) {
        this.khotian_id = khotian_id;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getDesignation_id() {
        return designation_id;
    }

    public void setDesignation_id(String designation_id) {
        this.designation_id = designation_id;
    }

    public String getOffice_id() {
        return office_id;
    }

    public void setOffice_id(String office_id) {
        this.office_id = office_id;
    }

    public String getSignature_date() {
        return signature_date;
    }

    public void setSignature_date(String signature_date) {
        this.signature_date = signature_date;
    }

}
