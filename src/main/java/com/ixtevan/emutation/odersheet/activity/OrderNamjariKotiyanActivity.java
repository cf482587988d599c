package com.ixtevan.emutation.odersheet.activity;

import android.support.v7.app.AppCompatActivity;

/**
 * The khatian screen; only the khatian id it shares is needed so far.
 */
public class OrderNamjariKotiyanActivity extends AppCompatActivity {

    private static String khotian_id = "";

    public static String getKhotian_id() {
        return khotian_id;
    }
}
