/*
 * Shows the monitoring dashboard as seven fragment tabs in a ViewPager. onCreate fetches the
 * division list with the saved bearer token. On success the divisions, behind a placeholder row
 * with id "0", are saved to TinyDB under the division key, and only then are the tabs built. A
 * failed request builds the tabs without saving, so the fragments read whatever list was saved
 * earlier, or an empty one. The toolbar menu opens the profile screen.
 */
package com.ixtevan.emutation.user_monitoring;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.ixtevan.emutation.network.NetworkManager;
import com.ixtevan.emutation.R;
import com.ixtevan.emutation.fragment.monitoring_frag.AdvanceFragment;
import com.ixtevan.emutation.fragment.monitoring_frag.GraphicalFragment;
import com.ixtevan.emutation.fragment.monitoring_frag.MonitoringFragment;
import com.ixtevan.emutation.model.dashboard.OfficeModel;
import com.ixtevan.emutation.sharepreference.CommonContents;
import com.ixtevan.emutation.sharepreference.CommonTask;
import com.ixtevan.emutation.sharepreference.TinyDB;
import com.ixtevan.emutation.user_monitoring.monitoring_frag.AllReportsFragment;
import com.ixtevan.emutation.user_monitoring.monitoring_frag.CancellableReasonsFragment;
import com.ixtevan.emutation.user_monitoring.monitoring_frag.CompareGraphFragment;
import com.ixtevan.emutation.user_activity.ProfileActivity;
import com.ixtevan.emutation.user_monitoring.monitoring_frag.UpozillaBaseFragment;
import com.ixtevan.emutation.utils.Utility;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Monitoring dashboard of the monitoring users (groups 1 and 14), also opened from the AC land
 * home: the monitoring fragments as tabs. The division list that the fragments read from TinyDB
 * is loaded before they are made.
 */
public class SuperMonitoringActivity extends AppCompatActivity {

    /**
     * Set in onCreate before the request is sent; setupTabs, run from the response callbacks,
     * gives it its adapter.
     */
    private ViewPager viewPager;

    /**
     * Loads the divisions through the shared Volley queue; both the success and the error listener
     * end in setupTabs, so the tabs appear once the request has settled either way.
     */
    private void getDivision() {
        String url = Utility.BASE_URL + Utility.Common_Get_Division;
        StringRequest stringRequest = new StringRequest(Request.Method.GET, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // A placeholder first, as the fragments put before districts and upazilas.
                        ArrayList<Object> divisionList = new ArrayList<Object>();
                        OfficeModel oModel = new OfficeModel();
                        oModel.setId("0");
                        oModel.setTitle_bn("বিভাগ");
                        divisionList.add(oModel);
                        try {
                            // Each item of the response's "data" array gives one division from its
                            // id and name_bn; a response of another shape ends the loop, and the
                            // list is still saved with the placeholder and any rows read so far.
                            JSONArray array = new JSONObject(response).getJSONArray("data");
                            for (int i = 0; i < array.length(); i++) {
                                JSONObject jo = array.getJSONObject(i);
                                OfficeModel division = new OfficeModel();
                                division.setId(Utility.optStringNullCheck(jo, "id"));
                                division.setTitle_bn(Utility.optStringNullCheck(jo, "name_bn"));
                                divisionList.add(division);
                            }
                        } catch (JSONException e) {
                        }
                        // Saved before setupTabs so that the fragments the adapter creates find
                        // the list in TinyDB.
                        new TinyDB(SuperMonitoringActivity.this).putListObject(CommonContents.COMMON_getDivision, divisionList);
                        setupTabs();
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Nothing is saved on failure; the tabs are still built.
                        setupTabs();
                    }
                }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                // The token saved at login under USER_TOKEN goes in the Authorization header of
                // this request.
                Map<String, String> headers = new HashMap<String, String>();
                headers.put("Authorization", "Bearer " + CommonTask.getPreferences(SuperMonitoringActivity.this, CommonContents.USER_TOKEN));
                return headers;
            }
        };
        // The app-wide queue from NetworkManager runs the request off the main thread, and Volley
        // calls the listeners back on the main thread, where setupTabs may touch views.
        NetworkManager.getRequestQueue(this).add(stringRequest);
    }

    private void setupTabs() {
        // Titles are matched to fragments by position, so the monitoring_tabs array needs at least
        // seven items for getPageTitle.
        final String[] titles = getResources().getStringArray(R.array.monitoring_tabs);
        // Seven fresh fragment instances per call; the adapter hands back these same instances by
        // position.
        final Fragment[] fragments = {new MonitoringFragment(), new AdvanceFragment(), new GraphicalFragment(),
                new AllReportsFragment(), new CancellableReasonsFragment(), new CompareGraphFragment(), new UpozillaBaseFragment()};
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments[position];
            }

            @Override
            public int getCount() {
                return fragments.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }
        });
        ((TabLayout) findViewById(R.id.tabs)).setupWithViewPager(viewPager);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_super_monitoring);
        viewPager = (ViewPager) findViewById(R.id.viewpager);
        // The request goes out before the toolbar is set; the tabs appear only when it answers.
        getDivision();
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The home menu supplies the profile action handled below.
        getMenuInflater().inflate(R.menu.home, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the profile item is handled here; other items fall through to the default handling.
        if (item.getItemId() == R.id.action_profile) {
            startActivity(new Intent(this, ProfileActivity.class));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
