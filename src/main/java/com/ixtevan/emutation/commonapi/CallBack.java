package com.ixtevan.emutation.commonapi;

import com.ixtevan.emutation.model.ordersheet.LandRecordModel;

import java.util.ArrayList;

/**
 * What the caller of CommonListApi.getAllDesignations hands in to receive the designations.
 */
public interface CallBack {
    void onSuccess(ArrayList<LandRecordModel> list);
}
