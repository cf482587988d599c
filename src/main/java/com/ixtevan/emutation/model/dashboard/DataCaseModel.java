package com.ixtevan.emutation.model.dashboard;

/**
 * A case entry that HireringModel holds; HireringModel uses it only as a type.
 */
public class DataCaseModel {
}
