/*
 * Robolectric test for the order history list of seeded application 1019. It binds one row for
 * each history step by hand, then compares the row's status name, its date in Bengali digits and
 * the officer's Bengali name with the server's seed.
 */
package com.ixtevan.emutation.odersheet.activity;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.ixtevan.emutation.AclandTestBase;
import com.ixtevan.emutation.R;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

@RunWith(RobolectricTestRunner.class)
public class OrderHistoryActivityTest extends AclandTestBase {

    /**
     * Maps each digit c to the character '০' + (c - '0'), so 05 becomes ০৫; slashes and any other
     * characters pass through unchanged.
     */
    static String bangla(String s) {
        StringBuilder b = new StringBuilder();
        for (char c : s.toCharArray()) b.append(Character.isDigit(c) ? (char) ('০' + (c - '0')) : c);
        return b.toString();
    }

    @Test
    public void showsARowPerStatusWithItsBanglaDateAndOfficer() {
        JSONObject app = server.find("applications", "1019");
        OrderHistoryActivity screen = start(OrderHistoryActivity.class, openScreen("1019", "হিস্টোরি"));
        RecyclerView list = screen.findViewById(R.id.recycler_orderhistory_list);
        waitFor(() -> list.getAdapter() != null);
        JSONArray history = app.optJSONArray("history");
        RecyclerView.Adapter adapter = list.getAdapter();
        // There must be one row for each history step.
        assertEquals(history.length(), adapter.getItemCount());
        for (int i = 0; i < history.length(); i++) {
            JSONObject step = history.optJSONObject(i);
            // Rows are created and bound directly with view type 0, so every position is checked
            // whether or not it is laid out on screen.
            RecyclerView.ViewHolder row = adapter.createViewHolder(list, 0);
            adapter.bindViewHolder(row, i);
            assertEquals(server.find("case_statuses", step.optString("status_id")).optString("name"), text(row, R.id.row_order_history_status_name));
            // The seed stores days_ago, not a date. The expected text is today minus that many
            // days in dd/MM/yyyy with Bengali digits, so it shifts with the day the test runs.
            assertEquals(bangla(LocalDate.now().minusDays(step.optLong("days_ago")).format(DateTimeFormatter.ofPattern("dd/MM/yyyy"))),
                    text(row, R.id.row_order_history_update_date));
            // The officer cell must show the name_bn of the user behind the step's user_id.
            assertEquals(server.user(step.optString("user_id")).optString("name_bn"), text(row, R.id.row_order_history_prapok_name));
        }
    }

    /**
     * Reads a row's text view by id from the bound holder's item view.
     */
    private static String text(RecyclerView.ViewHolder row, int id) {
        return ((TextView) row.itemView.findViewById(id)).getText().toString();
    }
}
