/*
 * Robolectric test that logs in and starts the order sheet screen with application_id 1001. It
 * reads the status details from the first message logged under the jsonObj tag. It then toggles
 * the opinion panel: the button shows it above itself, the cross hides it, and a click on the
 * panel itself hides it again.
 */
package com.ixtevan.emutation.odersheet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.ixtevan.emutation.AppTestBase;
import com.ixtevan.emutation.R;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class OrderSheetTest1Test extends AppTestBase {

    @Test
    public void loadsThePickedApplicationsStatusDetailsAndTogglesTheOpinionPanel() throws Exception {
        login("ulo_savar", "ulo123");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderSheetTest1.class).putExtra("application_id", "1001");
        OrderSheetTest1 activity = start(OrderSheetTest1.class, intent);
        // The first jsonObj entry must be the whole answer as JSON text, with order_details_data
        // inside it.
        waitFor(() -> !ShadowLog.getLogsForTag("jsonObj").isEmpty());
        JSONObject details = new JSONObject(ShadowLog.getLogsForTag("jsonObj").get(0).msg).getJSONObject("order_details_data");
        assertEquals("1001", details.getString("application_id"));
        // A non-empty finalTemplate shows that the template came back with the details.
        assertTrue(details.getString("finalTemplate").length() > 0);

        View panel = activity.findViewById(R.id.lin_lay_proposal_layout);
        activity.findViewById(R.id.btn_opinion).performClick();
        assertEquals(View.VISIBLE, panel.getVisibility());
        // the open panel is drawn above the button (drawing follows Z)
        assertTrue(panel.getZ() > activity.findViewById(R.id.btn_opinion).getZ());
        activity.findViewById(R.id.ulo_img_proposal_cross).performClick();
        assertEquals(View.GONE, panel.getVisibility());
        activity.findViewById(R.id.btn_opinion).performClick();
        // After the panel is reopened, a click on the panel itself must also close it.
        panel.performClick();
        assertEquals(View.GONE, panel.getVisibility());
    }
}
