/*
 * Checks the cancellable-reasons tab against the allAppRejectedReason route. The check covers an
 * AC land user, a nationwide user who comes back to the tab twice more, and an answer that arrives
 * after the fragment has been removed. assertReasons opens the tab, waits for the list adapter,
 * settles, then compares every row's title and count with the server's list.
 */
package com.ixtevan.emutation.user_monitoring.monitoring_frag;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.ixtevan.emutation.R;
import com.ixtevan.emutation.user_monitoring.DashboardTestBase;
import com.ixtevan.emutation.utils.Utility;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicInteger;

@RunWith(RobolectricTestRunner.class)
public class CancellableReasonsFragmentTest extends DashboardTestBase {

    /** Each reason of the server's list is shown with the number of cases given it. */
    private CancellableReasonsFragment assertReasons() throws Exception {
        CancellableReasonsFragment fragment = tab(CancellableReasonsFragment.class);
        RecyclerView list = (RecyclerView) fragment.getView().findViewById(R.id.recycler_cancelled_reasons_list);
        waitFor(() -> list.getAdapter() != null);
        // The adapter may exist before the answer has filled it, so pending answers and layout are
        // let through before counting rows.
        settle();
        JSONArray reasons = get("allAppRejectedReason").getJSONArray("application_cancelable_reasons");
        assertEquals(reasons.length(), list.getAdapter().getItemCount());
        for (int i = 0; i < reasons.length(); i++) {
            // Reads each row from its bound view holder, so the check relies on every row having
            // been laid out.
            RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(i);
            assertEquals(reasons.getJSONObject(i).getString("title_bn"),
                    ((TextView) row.itemView.findViewById(R.id.row_monitoring_cancelled_name)).getText().toString());
            // The count is compared as plain String.valueOf digits, not in the Bangla form that bn
            // produces.
            assertEquals(String.valueOf(reasons.getJSONObject(i).getInt("total_count")),
                    ((TextView) row.itemView.findViewById(R.id.row_monitoring_cancelled_count)).getText().toString());
        }
        return fragment;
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
        // each return to the tab fetches the reasons again, on the app's one queue
        long threads = volleyThreads();
        for (int i = 0; i < 2; i++) {
            // Moving to page 0 and then letting assertReasons select the tab again makes each pass
            // a fresh return to the tab.
            pager().setCurrentItem(0);
            settle();
            assertReasons();
        }
        assertTrue(volleyThreads() <= threads);
    }

    @Test
    public void anAnswerThatLandsAfterTheUserLeftIsDropped() throws Exception {
        open("acland_savar", "acland123");
        CancellableReasonsFragment fragment = assertReasons();
        // The counter is registered before the call, so it counts only answers delivered from this
        // point on.
        AtomicInteger answers = answers(Utility.Common_Get_allBatiljuggoKaron);
        fragment.getAllBatiljuggoKaron();
        // commitNow removes the fragment at once, before the request just started can be answered.
        fragment.getFragmentManager().beginTransaction().remove(fragment).commitNow();
        // The test passes when that single answer is delivered to the removed fragment without
        // anything throwing.
        waitFor(() -> answers.get() == 1);
    }
}
