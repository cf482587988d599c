package com.ixtevan.emutation.user_monitoring;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import com.ixtevan.emutation.R;

/**
 * Adds the dashboard item to the toolbar menu of the activity it is added to, and opens
 * SuperMonitoringActivity from it.
 */
public class MonitoringMenuFragment extends Fragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.monitoring, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_monitoring) {
            startActivity(new Intent(getActivity(), SuperMonitoringActivity.class));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
