/*
 * Plain holder for one proposal comment. It keeps the proposal and comment ids, the commenting
 * user's id and label, the text, and the signature with its date. All are strings that start empty
 * and are stored by the setters without checks.
 */
package com.ixtevan.emutation.model.ordersheet.proposal;

/**
 * One comment on a proposal, with the commenter's label (userAllValue) and signature.
 */
public class ProposalCommentsModel {
    private String case_proposal_id = "";
    private String id = "";
    private String user_id = "";
    private String userAllValue = "";
    private String comment = "";
    /**
     * The signature and its date are kept as text exactly as received; nothing here decodes or
     * parses them.
     */
    private String signature = "";
    private String signature_date = "";

    public String getCase_proposal_id() {
        return case_proposal_id;
    }

    public void setCase_proposal_id(String case_proposal_id) {
        this.case_proposal_id = case_proposal_id;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getUserAllValue() {
        return userAllValue;
    }

    public void setUserAllValue(String userAllValue) {
        this.userAllValue = userAllValue;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public String getSignature_date() {
        return signature_date;
    }

    public void setSignature_date(String signature_date) {
        this.signature_date = signature_date;
    }
}
