package com.ixtevan.emutation.user_monitoring.monitoring_frag;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.ixtevan.emutation.R;
import com.ixtevan.emutation.user_monitoring.DashboardTestBase;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CancellableReasonsFragmentTest extends DashboardTestBase {

    /** Each reason of the server's list is shown with the number of cases given it. */
    private void assertReasons() throws Exception {
        CancellableReasonsFragment fragment = tab(CancellableReasonsFragment.class);
        RecyclerView list = (RecyclerView) fragment.getView().findViewById(R.id.recycler_cancelled_reasons_list);
        waitFor(() -> list.getAdapter() != null);
        settle();
        JSONArray reasons = get("allAppRejectedReason").getJSONArray("application_cancelable_reasons");
        assertEquals(reasons.length(), list.getAdapter().getItemCount());
        for (int i = 0; i < reasons.length(); i++) {
            RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(i);
            assertEquals(reasons.getJSONObject(i).getString("title_bn"),
                    ((TextView) row.itemView.findViewById(R.id.row_monitoring_cancelled_name)).getText().toString());
            assertEquals(String.valueOf(reasons.getJSONObject(i).getInt("total_count")),
                    ((TextView) row.itemView.findViewById(R.id.row_monitoring_cancelled_count)).getText().toString());
        }
    }

    @Test
    public void acLandSeesEachReasonWithItsCount() throws Exception {
        open("acland_savar", "acland123");
        assertReasons();
    }

    @Test
    public void nationwideUserSeesEachReasonWithItsCount() throws Exception {
        open("superman", "super123");
        assertReasons();
    }
}
