/*
 * Stores a count and an upazila id as plain text with getter and setter pairs. Both default to "",
 * and the setters accept any string, null included, without validation.
 */
package com.ixtevan.emutation.user_monitoring.model;

public class ProposalPendModel {
    private String proposalPendCount = "";
    private String proposalPendUpazila_id = "";

    public String getProposalPendCount() {
        return proposalPendCount;
    }

    public void setProposalPendCount(String proposalPendCount) {
        this.proposalPendCount = proposalPendCount;
    }

    public String getProposalPendUpazila_id() {
        return proposalPendUpazila_id;
    }

    public void setProposalPendUpazila_id(String proposalPendUpazila_id) {
        this.proposalPendUpazila_id = proposalPendUpazila_id;
    }
}
