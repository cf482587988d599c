/*
 * Holds a case's id, number and status id as strings, plus one DataCaseModel and two separate
 * DataCaseModel lists. One list is replaced through setData_case1; the other is filled one item at
 * a time through addDataObject and read back by index through get.
 */
package com.ixtevan.emutation.model.dashboard;

import java.util.ArrayList;
import java.util.List;

public class HireringModel {
    private String id="";
    private String case_no="";
    private String case_main_status_id="";



    /**
     * Both this field and data_case1 have no initializer, so their getters return null until a
     * setter supplies a value.
     */
    private DataCaseModel dataCaseModel;
    private List<DataCaseModel> data_case1;

    public DataCaseModel getDataCaseModel() {
        return dataCaseModel;
    }

    public void setDataCaseModel(DataCaseModel dataCaseModel) {
        this.dataCaseModel = dataCaseModel;
    }


  public String getId() {
    return id;
  }

  public void setId(String id) {
    this.id = id;
  }

  public String getCase_no() {
    return case_no;
  }

  public void setCase_no(String case_no) {
    this.case_no = case_no;
  }

  public String getCase_main_status_id() {
    return case_main_status_id;
  }

  public void setCase_main_status_id(String case_main_status_id) {
    this.case_main_status_id = case_main_status_id;
  }

  public List<DataCaseModel> getData_case1() {
        return data_case1;
    }

    public void setData_case1(List<DataCaseModel> data_case1) {
        this.data_case1 = data_case1;
    }

    /**
     * Starts as an empty list and is reachable only through addDataObject and get. setData_case1
     * does not touch it, so calling get(0) after only setData_case1 throws
     * IndexOutOfBoundsException.
     */
    private List<DataCaseModel> data_case = new ArrayList<>();
   public void addDataObject(DataCaseModel object) {
       data_case.add(object);
    }
    public DataCaseModel get(int position) {
        return data_case.get(position);
    }
}
