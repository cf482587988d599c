/*
 * Robolectric tests of the home screen for an acland user, checked against the seed data that the
 * server from AclandTestBase holds. The first test compares the application list with the seeded
 * applications, in order and by id. It also checks that the users and designations caches in
 * TinyDB hold as many rows as the seed. The second test picks one application and checks the
 * details, upazila name and district name saved in preferences. It then clicks each of the
 * dialog's four items and checks the order screen started and the application_id extra passed to
 * it.
 */
package com.ixtevan.emutation;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.ixtevan.emutation.model.common.model.AllUserModel;
import com.ixtevan.emutation.model.dashboard.NamjariListModel;
import com.ixtevan.emutation.odersheet.activity.OrderHistoryActivity;
import com.ixtevan.emutation.odersheet.activity.OrderNoticeActivity;
import com.ixtevan.emutation.odersheet.activity.OrderPotibedhonActivity;
import com.ixtevan.emutation.odersheet.activity.OrderProstabPotroActivity;
import com.ixtevan.emutation.sharepreference.CommonContents;
import com.ixtevan.emutation.sharepreference.CommonTask;
import com.ixtevan.emutation.sharepreference.TinyDB;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest extends AclandTestBase {

    /**
     * The Robolectric application context, so TinyDB and CommonTask read the same preferences the
     * activity wrote.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void listsTheUsersApplicationsAndFillsTheCaches() {
        MainActivity home = openHome();
        List<JSONObject> seed = seedApplications();
        // The adapter must hold exactly the seeded rows in seed order, because row i is compared
        // with seed entry i by id.
        ListAdapter adapter = ((ListView) home.findViewById(R.id.list_applications)).getAdapter();
        assertEquals(seed.size(), adapter.getCount());
        for (int i = 0; i < seed.size(); i++) {
            assertEquals(seed.get(i).optString("id"), ((NamjariListModel) adapter.getItem(i)).getId());
        }
        TinyDB tinyDB = new TinyDB(context);
        // The cache is read back as AllUserModel objects but typed as List<Object>, hence
        // castUsers below.
        List<Object> users = tinyDB.getListObject(CommonContents.COMMON_AllUsers, AllUserModel.class);
        assertEquals(server.seed.optJSONArray("users").length(), users.size());
        // Looks up seed user "2" by id in the cached users and expects that user's name_bn.
        assertEquals(server.user("2").optString("name_bn"), CommonTask.getAllUserValue(castUsers(users), "2"));
        assertEquals(server.seed.optJSONArray("designations").length(),
                tinyDB.getListObject(CommonContents.COMMON_AllDesignation, AllUserModel.class).size());
    }

    /**
     * Reinterprets the same list object through ArrayList<?> so getAllUserValue can take it; a
     * cached list that is not an ArrayList would throw ClassCastException here.
     */
    @SuppressWarnings("unchecked")
    private static java.util.ArrayList<AllUserModel> castUsers(List<Object> users) {
        return (java.util.ArrayList<AllUserModel>) (java.util.ArrayList<?>) users;
    }

    @Test
    public void pickingAnApplicationStoresItsDetailsAndOffersItsScreens() throws Exception {
        // The fourth seeded application, so the seed must hold at least four.
        JSONObject app = seedApplications().get(3);
        String id = app.optString("id");
        MainActivity home = openHome();
        AlertDialog dialog = pick(home, id);
        // The saved details response must parse as JSON whose data.id is the picked application.
        JSONObject details = new JSONObject(CommonTask.getPreferences(context, CommonContents.APPLICATIONS_DETAILS_RESPONSE));
        assertEquals(id, details.getJSONObject("data").getString("id"));
        // The expected names come from the seed's upazila and district rows found by the
        // application's own ids.
        assertEquals(server.find("upazilas", app.optString("upazila_id")).optString("name_bd"),
                CommonTask.getPreferences(context, CommonContents.APPLICATIONS_DETAILS_UPAZILA));
        assertEquals(server.find("districts", app.optString("district_id")).optString("name_bn"),
                CommonTask.getPreferences(context, CommonContents.APPLICATIONS_DETAILS_DISTRICT));

        // Dialog item i must start screens[i], so this array's order must match the dialog's item
        // order.
        Class<?>[] screens = {OrderHistoryActivity.class, OrderNoticeActivity.class, OrderPotibedhonActivity.class, OrderProstabPotroActivity.class};
        for (int i = 0; i < screens.length; i++) {
            // The click passes a null view, with both the position and the id set to i.
            dialog.getListView().performItemClick(null, i, i);
            // getNextStartedActivity consumes the recorded intent, so each pass sees only the
            // screen started by its own click.
            Intent started = shadowOf(home).getNextStartedActivity();
            assertEquals(screens[i].getName(), started.getComponent().getClassName());
            assertEquals(id, started.getStringExtra("application_id"));
        }
    }
}
