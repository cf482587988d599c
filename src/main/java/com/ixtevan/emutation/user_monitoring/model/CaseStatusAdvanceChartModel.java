/*
 * Pairs a count with a created value for one chart point, both held as strings defaulting to "".
 * No parsing happens here, so the created value keeps whatever format the caller supplies, and the
 * count stays text until a caller converts it.
 */
package com.ixtevan.emutation.user_monitoring.model;

public class CaseStatusAdvanceChartModel {
    private String caseStatusAdvanceChartCount = "";
    private String caseStatusAdvanceChartCreated = "";

    public String getCaseStatusAdvanceChartCount() {
        return caseStatusAdvanceChartCount;
    }

    public void setCaseStatusAdvanceChartCount(String caseStatusAdvanceChartCount) {
        this.caseStatusAdvanceChartCount = caseStatusAdvanceChartCount;
    }

    public String getCaseStatusAdvanceChartCreated() {
        return caseStatusAdvanceChartCreated;
    }

    public void setCaseStatusAdvanceChartCreated(String caseStatusAdvanceChartCreated) {
        this.caseStatusAdvanceChartCreated = caseStatusAdvanceChartCreated;
    }
}
