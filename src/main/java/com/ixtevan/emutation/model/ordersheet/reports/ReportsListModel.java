/*
 * Carries one report record as thirty string fields plus an optional DeginationModel, each with a
 * plain getter and setter and no validation or conversion. Strings start empty while
 * deginationModel starts as null, so code reading the nested object must check for null first. The
 * comments_ fields mirror the report's own user, designation, office, signature and signature-date
 * fields as a separate set; the two sets are independent and nothing copies between them. toString
 * covers only part of this state.
 */
package com.ixtevan.emutation.model.ordersheet.reports;

public class ReportsListModel {
    /**
     * All identifiers, including these and the receive_user_ ids below, are text, so matching a
     * record to a user means comparing strings, where "07" and "7" differ.
     */
    private String id = "";
    private String application_id = "";
    private String user_id = "";
    private String designation_id = "";
    private String office_id = "";
    /**
     * The receive_user_ trio is separate from user_id, designation_id and office_id; setting one
     * trio never touches the other.
     */
    private String receive_user_id = "";
    private String receive_user_designation_id = "";
    private String receive_user_office_id = "";
    private String memorandum_no = "";
    private String date = "";
    private String subject = "";
    private String source = "";
    private String main_report = "";
    /**
     * is_locked and is_forwarded are free text, not booleans, so any value supplied, including "",
     * is accepted and returned unchanged.
     */
    private String is_locked = "";
    private String is_forwarded = "";
    private String application_report_documents_title = "";
    /**
     * attachments and attachment_pages are single strings; any list or count they carry stays
     * encoded in the text, since this class neither splits nor counts it.
     */
    private String attachments = "";
    private String attachment_pages = "";
    private String signature = "";
    private String signature_date = "";
    private String created = "";
    private String modified = "";
    /**
     * designations_name and user_name are stored values, not looked up from designation_id or
     * user_id, so they can disagree with those ids if only one side is updated.
     */
    private String designations_name = "";
    private String user_name = "";

    private String comments_user_id = "";
    private String comments_designation_id = "";
    private String comments_office_id = "";
    private String comments = "";
    /**
     * comments_signature and comments_signature_date pair only by name; nothing makes a caller set
     * both together.
     */
    private String comments_signature = "";
    private String comments_signature_date = "";

    public String getComments_user_id() {
        return comments_user_id;
    }

    public void setComments_user_id(String comments_user_id) {
        this.comments_user_id = comments_user_id;
    }

    public String getComments_designation_id() {
        return comments_designation_id;
    }

    public void setComments_designation_id(String comments_designation_id) {
        this.comments_designation_id = comments_designation_id;
    }

    public String getComments_office_id() {
        return comments_office_id;
    }

    public void setComments_office_id(String comments_office_id) {
        this.comments_office_id = comments_office_id;
    }

    public String getComments() {
        return comments;
    }

    /**
     * Replaces the whole comment text; there is no append, so several comments must be joined by
     * the caller before this is called.
     */
    public void setComments(String comments) {
        this.comments = comments;
    }

    public String getComments_signature() {
        return comments_signature;
    }

    public void setComments_signature(String comments_signature) {
        this.comments_signature = comments_signature;
    }

    public String getComments_signature_date() {
        return comments_signature_date;
    }

    public void setComments_signature_date(String comments_signature_date) {
        this.comments_signature_date = comments_signature_date;
    }

    public String getDesignations_name() {
        return designations_name;
    }

    public void setDesignations_name(String designations_name) {
        this.designations_name = designations_name;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    /**
     * This field has no access modifier, so classes in the same package can read or replace it
     * directly, bypassing the getter and setter; it is null until set, and the setter accepts null
     * to clear it.
     */
    DeginationModel deginationModel = null;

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

    public String getReceive_user_id() {
        return receive_user_id;
    }

    public void setReceive_user_id(String receive_user_id) {
        this.receive_user_id = receive_user_id;
    }

    public String getReceive_user_designation_id() {
        return receive_user_designation_id;
    }

    public void setReceive_user_designation_id(String receive_user_designation_id) {
        this.receive_user_designation_id = receive_user_designation_id;
    }

    public String getReceive_user_office_id() {
        return receive_user_office_id;
    }

    public void setReceive_user_office_id(String receive_user_office_id) {
        this.receive_user_office_id = receive_user_office_id;
    }

    public String getMemorandum_no() {
        return memorandum_no;
    }

    public void setMemorandum_no(String memorandum_no) {
        this.memorandum_no = memorandum_no;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getMain_report() {
        return main_report;
    }

    public void setMain_report(String main_report) {
        this.main_report = main_report;
    }

    public String getIs_locked() {
        return is_locked;
    }

    public void setIs_locked(String is_locked) {
        this.is_locked = is_locked;
    }

    public String getIs_forwarded() {
        return is_forwarded;
    }

    public void setIs_forwarded(String is_forwarded) {
        this.is_forwarded = is_forwarded;
    }

    public String getApplication_report_documents_title() {
        return application_report_documents_title;
    }

    public void setApplication_report_documents_title(String application_report_documents_title) {
        this.application_report_documents_title = application_report_documents_title;
    }

    public String getAttachments() {
        return attachments;
    }

    public void setAttachments(String attachments) {
        this.attachments = attachments;
    }

    public String getAttachment_pages() {
        return attachment_pages;
    }

    public void setAttachment_pages(String attachment_pages) {
        this.attachment_pages = attachment_pages;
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

    public DeginationModel getDeginationModel() {
        return deginationModel;
    }

    /**
     * Stores the reference itself, so later changes to the passed DeginationModel show through
     * this report and its toString.
     */
    public void setDeginationModel(DeginationModel deginationModel) {
        this.deginationModel = deginationModel;
    }

    /**
     * Concatenates id through modified in declaration order, each in single quotes, then
     * deginationModel unquoted; with defaults it ends modified='', deginationModel=null}.
     * designations_name, user_name and the six comments_ fields do not appear, so showing them
     * means appending them here. A set DeginationModel prints in Object's default form, and a null
     * string field prints as 'null', indistinguishable from the text "null".
     */
    @Override
    public String toString() {
        return "ReportsListModel{" +
                "id='" + id + '\'' +
                ", application_id='" + application_id + '\'' +
                ", user_id='" + user_id + '\'' +
                ", designation_id='" + designation_id + '\'' +
                ", office_id='" + office_id + '\'' +
                ", receive_user_id='" + receive_user_id + '\'' +
                ", receive_user_designation_id='" + receive_user_designation_id + '\'' +
                ", receive_user_office_id='" + receive_user_office_id + '\'' +
                ", memorandum_no='" + memorandum_no + '\'' +
                ", date='" + date + '\'' +
                ", subject='" + subject + '\'' +
                ", source='" + source + '\'' +
                ", main_report='" + main_report + '\'' +
                ", is_locked='" + is_locked + '\'' +
                ", is_forwarded='" + is_forwarded + '\'' +
                ", application_report_documents_title='" + application_report_documents_title + '\'' +
                ", attachments='" + attachments + '\'' +
                ", attachment_pages='" + attachment_pages + '\'' +
                ", signature='" + signature + '\'' +
                ", signature_date='" + signature_date + '\'' +
                ", created='" + created + '\'' +
                ", modified='" + modified + '\'' +
                ", deginationModel=" + deginationModel +
                '}';
    }
}
