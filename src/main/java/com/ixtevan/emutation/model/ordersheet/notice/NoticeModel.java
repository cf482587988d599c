/*
 * Carries one notice record as 24 string fields with matching getters and setters, plus a toString
 * that prints every field. All fields start as the empty string, so getters on a fresh object
 * return "" rather than null. Flags, dates and amounts are held as raw text; the class does no
 * parsing, comparison or validation, so any conversion happens in whoever reads them. Fields are
 * independent: setting one never changes another.
 */
package com.ixtevan.emutation.model.ordersheet.notice;

public class NoticeModel {
    private String designation_id = "";
    private String date = "";
    private String notified_by = "";
    /**
     * is_locked is a string, not a boolean, so "1", "true" or "" are all kept exactly as given;
     * readers must agree on the encoding because nothing here maps it.
     */
    private String is_locked = "";
    private String office_id = "";
    /**
     * modified and created are plain text, so neither their format nor their order is checked. An
     * empty value may mean never set or set to "", and the class cannot tell these apart.
     */
    private String modified = "";
    private String id = "";
    private String created = "";
    private String main_notice = "";
    private String user_id = "";
    private String application_id = "";

    private String land_owner_address = "";
    private String land_owner_name = "";
    private String case_proposal_khatian_no = "";
    /**
     * Land amounts are strings, so "2.50" and "2.5" stay distinct and no arithmetic or rounding
     * happens here.
     */
    private String case_proposal_total_land_amount_in_khatian = "";
    private String case_proposal_proposed_land_amount = "";
    private String case_proposal_dag_no_from_application = "";
    private String applicant_full_address = "";
    private String applicant_full_name = "";
    private String case_proposal_land_record_types = "";
    private String signature_date = "";
    /**
     * is_forwarded, like is_locked, keeps whatever text it is given, and the two flags are not
     * tied together: setting one neither changes nor checks the other.
     */
    private String is_forwarded = "";
    private String signature = "";
    /**
     * memorandum_no is the last field and the last entry in toString, so a field added after it
     * must also be appended there to appear in the output.
     */
    private String memorandum_no = "";

    public String getDesignation_id() {
        return designation_id;
    }

    public void setDesignation_id(String designation_id) {
        this.designation_id = designation_id;
    }

    public String getDate() {
        return date;
    }

    /**
     * Stores the reference as given; passing null makes getDate return null and makes toString
     * print date='null'.
     */
    public void setDate(String date) {
        this.date = date;
    }

    public String getNotified_by() {
        return notified_by;
    }

    public void setNotified_by(String notified_by) {
        this.notified_by = notified_by;
    }

    public String getIs_locked() {
        return is_locked;
    }

    public void setIs_locked(String is_locked) {
        this.is_locked = is_locked;
    }

    public String getOffice_id() {
        return office_id;
    }

    public void setOffice_id(String office_id) {
        this.office_id = office_id;
    }

    public String getModified() {
        return modified;
    }

    public void setModified(String modified) {
        this.modified = modified;
    }

    /**
     * Because the id is a string, callers comparing ids with equals treat "007" and "7" as
     * different records.
     */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCreated() {
        return created;
    }

    public void setCreated(String created) {
        this.created = created;
    }

    public String getMain_notice() {
        // Returns the notice text exactly as stored, with no trimming or escaping, so any markup
        // in it reaches the caller unchanged.
        return main_notice;
    }

    public void setMain_notice(String main_notice) {
        this.main_notice = main_notice;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getApplication_id() {
        return application_id;
    }

    public void setApplication_id(String application_id) {
        this.application_id = application_id;
    }

    public String getLand_owner_address() {
        return land_owner_address;
    }

    public void setLand_owner_address(String land_owner_address) {
        this.land_owner_address = land_owner_address;
    }

    public String getLand_owner_name() {
        return land_owner_name;
    }

    public void setLand_owner_name(String land_owner_name) {
        this.land_owner_name = land_owner_name;
    }

    public String getCase_proposal_khatian_no() {
        return case_proposal_khatian_no;
    }

    public void setCase_proposal_khatian_no(String case_proposal_khatian_no) {
        this.case_proposal_khatian_no = case_proposal_khatian_no;
    }

    public String getCase_proposal_total_land_amount_in_khatian() {
        return case_proposal_total_land_amount_in_khatian;
    }

    public void setCase_proposal_total_land_amount_in_khatian(String case_proposal_total_land_amount_in_khatian) {
        this.case_proposal_total_land_amount_in_khatian = case_proposal_total_land_amount_in_khatian;
    }

    public String getCase_proposal_proposed_land_amount() {
        return case_proposal_proposed_land_amount;
    }

    public void setCase_proposal_proposed_land_amount(String case_proposal_proposed_land_amount) {
        this.case_proposal_proposed_land_amount = case_proposal_proposed_land_amount;
    }

    public String getCase_proposal_dag_no_from_application() {
        return case_proposal_dag_no_from_application;
    }

    public void setCase_proposal_dag_no_from_application(String case_proposal_dag_no_from_application) {
        this.case_proposal_dag_no_from_application = case_proposal_dag_no_from_application;
    }

    public String getApplicant_full_address() {
        return applicant_full_address;
    }

    public void setApplicant_full_address(String applicant_full_address) {
        this.applicant_full_address = applicant_full_address;
    }

    public String getApplicant_full_name() {
        return applicant_full_name;
    }

    public void setApplicant_full_name(String applicant_full_name) {
        this.applicant_full_name = applicant_full_name;
    }

    public String getCase_proposal_land_record_types() {
        return case_proposal_land_record_types;
    }

    public void setCase_proposal_land_record_types(String case_proposal_land_record_types) {
        this.case_proposal_land_record_types = case_proposal_land_record_types;
    }

    public String getSignature_date() {
        return signature_date;
    }

    public void setSignature_date(String signature_date) {
        this.signature_date = signature_date;
    }

    public String getIs_forwarded() {
        return is_forwarded;
    }

    public void setIs_forwarded(String is_forwarded) {
        this.is_forwarded = is_forwarded;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public String getMemorandum_no() {
        return memorandum_no;
    }

    public void setMemorandum_no(String memorandum_no) {
        this.memorandum_no = memorandum_no;
    }

    /**
     * Builds one line by concatenating every field in declaration order, each wrapped in single
     * quotes; with all defaults it begins NoticeModel{designation_id='', date='' and ends
     * memorandum_no=''}. A null field prints as 'null', the same as the text "null", and quote
     * characters inside a value are not escaped.
     */
    @Override
    public String toString() {
        return "NoticeModel{" +
                "designation_id='" + designation_id + '\'' +
                ", date='" + date + '\'' +
                ", notified_by='" + notified_by + '\'' +
                ", is_locked='" + is_locked + '\'' +
                ", office_id='" + office_id + '\'' +
                ", modified='" + modified + '\'' +
                ", id='" + id + '\'' +
                ", created='" + created + '\'' +
                ", main_notice='" + main_notice + '\'' +
                ", user_id='" + user_id + '\'' +
                ", application_id='" + application_id + '\'' +
                ", land_owner_address='" + land_owner_address + '\'' +
                ", land_owner_name='" + land_owner_name + '\'' +
                ", case_proposal_khatian_no='" + case_proposal_khatian_no + '\'' +
                ", case_proposal_total_land_amount_in_khatian='" + case_proposal_total_land_amount_in_khatian + '\'' +
                ", case_proposal_proposed_land_amount='" + case_proposal_proposed_land_amount + '\'' +
                ", case_proposal_dag_no_from_application='" + case_proposal_dag_no_from_application + '\'' +
                ", applicant_full_address='" + applicant_full_address + '\'' +
                ", applicant_full_name='" + applicant_full_name + '\'' +
                ", case_proposal_land_record_types='" + case_proposal_land_record_types + '\'' +
                ", signature_date='" + signature_date + '\'' +
                ", is_forwarded='" + is_forwarded + '\'' +
                ", signature='" + signature + '\'' +
                ", memorandum_no='" + memorandum_no + '\'' +
                '}';
    }
}
