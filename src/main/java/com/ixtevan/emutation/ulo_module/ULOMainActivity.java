package com.ixtevan.emutation.ulo_module;

import com.ixtevan.emutation.MainActivity;
import com.ixtevan.emutation.odersheet.OrderSheetTest1;
import com.ixtevan.emutation.odersheet.activity.OrderHistoryActivity;
import com.ixtevan.emutation.odersheet.activity.OrderPotibedhonActivity;
import com.ixtevan.emutation.ulo_module.ulo_activity.ULOOrderPotibedhonActivity;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Home of the ULO (group 5): the same application list as the AC land home, offering the ULO's
 * screens for a picked application.
 */
public class ULOMainActivity extends MainActivity {

    @Override
    protected Map<String, Class<?>> offeredScreens() {
        Map<String, Class<?>> screens = new LinkedHashMap<>();
        screens.put("প্রতিবেদন ফরম", ULOOrderPotibedhonActivity.class);
        screens.put("প্রতিবেদন", OrderPotibedhonActivity.class);
        screens.put("প্রস্তাবপত্র", OrderSheetTest1.class);
        screens.put("হিস্টোরি", OrderHistoryActivity.class);
        return screens;
    }
}
