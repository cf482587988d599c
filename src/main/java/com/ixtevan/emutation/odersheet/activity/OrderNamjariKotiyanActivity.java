package com.ixtevan.emutation.odersheet.activity;

import android.support.v7.app.AppCompatActivity;

/**
 * The khatian screen, holding the khatian id that the order-sheet screens share.
 */
public class OrderNamjariKotiyanActivity extends AppCompatActivity {

    private static String khotian_id = "";

    public static String getKhotian_id() {
        return khotian_id;
    }
}
