package com.ixtevan.emutation;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;

/**
 * Home of the AC land user (group 4).
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        // The toolbar item that opens the monitoring dashboard.
        if (savedInstanceState == null) getSupportFragmentManager().beginTransaction().add(new com.ixtevan.emutation.user_monitoring.MonitoringMenuFragment(), "monitoring_menu").commit();
    }
}
