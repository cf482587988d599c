/*
 * A Robolectric test logs in as ulo_savar and checks that ULOMainActivity lists exactly the seeded
 * applications whose ulo_user_id is 3, in seed order, matched by id. It also checks that picking
 * one opens a four-entry dialog whose entries start, in order, the ULO report form, the report
 * screen, the order sheet and the history, each with the application's id as an extra.
 */
package com.ixtevan.emutation.ulo_module;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.ixtevan.emutation.AclandTestBase;
import com.ixtevan.emutation.R;
import com.ixtevan.emutation.model.dashboard.NamjariListModel;
import com.ixtevan.emutation.odersheet.OrderSheetTest1;
import com.ixtevan.emutation.odersheet.activity.OrderHistoryActivity;
import com.ixtevan.emutation.odersheet.activity.OrderPotibedhonActivity;
import com.ixtevan.emutation.ulo_module.ulo_activity.ULOOrderPotibedhonActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ULOMainActivityTest extends AclandTestBase {

    @Test
    public void listsTheUlosApplicationsAndOffersItsFourScreens() {
        ULOMainActivity home = openHome(ULOMainActivity.class, "ulo_savar", "ulo123");
        // These are the seed applications assigned to ULO user 3, which the list must match
        // one-to-one.
        List<JSONObject> seed = seedApplications("ulo_user_id", "3");
        ListAdapter adapter = ((ListView) home.findViewById(R.id.list_applications)).getAdapter();
        assertEquals(seed.size(), adapter.getCount());
        for (int i = 0; i < seed.size(); i++) {
            assertEquals(seed.get(i).optString("id"), ((NamjariListModel) adapter.getItem(i)).getId());
        }

        String id = seed.get(0).optString("id");
        // pick opens the choice dialog for the application with this id on the home screen.
        AlertDialog dialog = pick(home, id);
        Class<?>[] screens = {ULOOrderPotibedhonActivity.class, OrderPotibedhonActivity.class, OrderSheetTest1.class, OrderHistoryActivity.class};
        assertEquals(screens.length, dialog.getListView().getAdapter().getCount());
        for (int i = 0; i < screens.length; i++) {
            dialog.getListView().performItemClick(null, i, i);
            // getNextStartedActivity takes the intent off the started queue, so each loop pass
            // sees only the activity started by its own click.
            Intent started = shadowOf(home).getNextStartedActivity();
            assertEquals(screens[i].getName(), started.getComponent().getClassName());
            assertEquals(id, started.getStringExtra("application_id"));
        }
    }
}
