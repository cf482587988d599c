package com.ixtevan.emutation.commonapi;

import com.ixtevan.emutation.model.ordersheet.LandRecordModel;

import java.util.ArrayList;

/**
 * Receives the list that CommonListApi.getAllMusicCategories loaded.
 */
public interface CallBack {
    void onSuccess(ArrayList<LandRecordModel> list);
}
