/*
 * Plain holder for one report comment with six string fields that start empty; each getter returns
 * exactly what its setter was given.
 */
package com.ixtevan.emutation.model.ordersheet.reports;

/**
 * One comment on a report; the report screen stores display names in the *_id fields.
 */
public class ReportsCommentsModel {
    /**
     * The setters accept any text, so these three fields are not checked to be numeric.
     */
    private String user_id = "";
    private String designation_id = "";
    private String office_id = "";
    private String comment = "";
    /**
     * created is plain text; no date format is imposed here.
     */
    private String created = "";
    private String signature = "";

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

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getCreated() {
        return created;
    }

    public void setCreated(String created) {
        this.created = created;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }
}
