package com.ixtevan.emutation;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.ixtevan.emutation.model.dashboard.NamjariListModel;
import com.ixtevan.emutation.model.dashboard.OfficeModel;
import com.ixtevan.emutation.sharepreference.CommonContents;
import com.ixtevan.emutation.sharepreference.CommonTask;
import com.ixtevan.emutation.sharepreference.TinyDB;

import org.json.JSONArray;
import org.json.JSONObject;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Logs in as the seed AC land user (acland_savar, id 2), or another home user, and drives the
 * home's application list.
 */
public abstract class AclandTestBase extends AppTestBase {

    /** The seed applications of the AC land user, newest first (the list's order). */
    protected static List<JSONObject> seedApplications() {
        return seedApplications("acland_user_id", "2");
    }

    /** The seed applications whose field (acland_user_id, ulo_user_id) holds the user id, newest first. */
    protected static List<JSONObject> seedApplications(String field, String userId) {
        List<JSONObject> apps = new ArrayList<>();
        JSONArray all = server.seed.optJSONArray("applications");
        for (int i = 0; i < all.length(); i++) {
            if (all.optJSONObject(i).optString(field).equals(userId)) {
                apps.add(all.optJSONObject(i));
            }
        }
        apps.sort((x, y) -> Long.compare(x.optLong("days_ago"), y.optLong("days_ago")));
        return apps;
    }

    /** Opens the home after login and waits for its list and the caches the screens read. */
    protected static MainActivity openHome() {
        return openHome(MainActivity.class, "acland_savar", "acland123");
    }

    /** Logs in as the user and opens the home (MainActivity or ULOMainActivity) it routes to. */
    protected static <T extends MainActivity> T openHome(Class<T> type, String username, String password) {
        T home = start(type, login(username, password));
        ListView list = home.findViewById(R.id.list_applications);
        waitFor(() -> list.getAdapter() != null
                && !CommonTask.getPreferences(RuntimeEnvironment.getApplication(), CommonContents.Get_landOwnershipReferences).isEmpty()
                && !CommonTask.getPreferences(RuntimeEnvironment.getApplication(), CommonContents.LAND_RECORD_RESPONSE).isEmpty()
                && !CommonTask.getPreferences(RuntimeEnvironment.getApplication(), CommonContents.Get_All_Users).isEmpty()
                && !CommonTask.getPreferences(RuntimeEnvironment.getApplication(), CommonContents.Get_All_Designation).isEmpty()
                && !CommonTask.getPreferences(RuntimeEnvironment.getApplication(), CommonContents.AC_LAND_OFFICE_).isEmpty()
                && !new TinyDB(RuntimeEnvironment.getApplication()).getListObject(CommonContents.COMMON_OFFICELIST, OfficeModel.class).isEmpty());
        return home;
    }

    /** Picks the application's row and waits for the dialog offering its screens. */
    protected static AlertDialog pick(MainActivity home, String applicationId) {
        Dialog before = ShadowDialog.getLatestDialog();
        ListView list = home.findViewById(R.id.list_applications);
        ListAdapter adapter = list.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            if (((NamjariListModel) adapter.getItem(i)).getId().equals(applicationId)) {
                list.performItemClick(null, i, i);
            }
        }
        waitFor(() -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog() != null);
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /** Opens the offered screen with the given title for the application and returns its intent. */
    protected static Intent openScreen(String applicationId, String title) {
        return openScreen(openHome(), applicationId, title);
    }

    /** Opens the home's offered screen with the given title for the application. */
    protected static Intent openScreen(MainActivity home, String applicationId, String title) {
        AlertDialog dialog = pick(home, applicationId);
        ListView items = dialog.getListView();
        for (int i = 0; i < items.getAdapter().getCount(); i++) {
            if (items.getAdapter().getItem(i).toString().equals(title)) {
                items.performItemClick(null, i, i);
            }
        }
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertNotNull(title, intent);
        return intent;
    }
}
