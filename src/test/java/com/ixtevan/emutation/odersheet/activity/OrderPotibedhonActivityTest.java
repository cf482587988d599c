/*
 * Robolectric tests cover OrderPotibedhonActivity's report flow against the shared test server.
 * For an acland they open an existing report's list row, move to its details, add a comment, sign
 * that comment and go back. They also check that a report is refused until a memorandum number is
 * typed, and that a ULO logged in through ULOMainActivity can fill the prefilled form, pick a date
 * and see the new report listed. Expected texts are rebuilt from the server's seed users,
 * designations and offices. The list and comment rows are built through the adapters directly, not
 * read from laid-out children.
 */
package com.ixtevan.emutation.odersheet.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.ixtevan.emutation.AclandTestBase;
import com.ixtevan.emutation.R;
import com.ixtevan.emutation.gridview.ScrollableGridView;
import com.ixtevan.emutation.ulo_module.ULOMainActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

@RunWith(RobolectricTestRunner.class)
public class OrderPotibedhonActivityTest extends AclandTestBase {

    private OrderPotibedhonActivity screen;

    private String text(int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /**
     * Creates a fresh view type 0 holder from the adapter and binds the given position to it, so a
     * row can be read or clicked without waiting for the RecyclerView to lay out its children.
     * Each call returns a new holder.
     */
    private RecyclerView.ViewHolder row(int position) {
        RecyclerView list = screen.findViewById(R.id.recycler_reports_list);
        RecyclerView.ViewHolder row = list.getAdapter().createViewHolder(list, 0);
        list.getAdapter().bindViewHolder(row, position);
        return row;
    }

    /**
     * Asks the grid's adapter for a new view at the position, with no view to reuse. The result
     * reflects the adapter's data at the time of the call.
     */
    private View comment(int position) {
        ScrollableGridView grid = screen.findViewById(R.id.reports_comments_gridView);
        return grid.getAdapter().getView(position, null, grid);
    }

    private int visibility(View parent, int id) {
        return parent.findViewById(id).getVisibility();
    }

    @Test
    public void reportIsOpenedCommentedSignedAndClosed() {
        JSONObject app = server.find("applications", "1025");
        screen = start(OrderPotibedhonActivity.class, openScreen("1025", "প্রতিবেদন"));
        RecyclerView list = screen.findViewById(R.id.recycler_reports_list);
        // The adapter is set once the report list has loaded, and its presence is what the test
        // waits for.
        waitFor(() -> list.getAdapter() != null);
        assertEquals(1, list.getAdapter().getItemCount());
        // reportDay comes from the last history entry whose status_id is 3, and it stays 0,
        // meaning today, when no entry matches.
        long reportDay = 0;
        JSONArray history = app.optJSONArray("history");
        for (int i = 0; i < history.length(); i++) {
            if (history.optJSONObject(i).optString("status_id").equals("3")) reportDay = history.optJSONObject(i).optLong("days_ago");
        }
        // The date is formatted as dd/MM/yyyy and then passed through
        // OrderHistoryActivityTest.bangla, matching how the row and the details show it.
        String date = OrderHistoryActivityTest.bangla(LocalDate.now().minusDays(reportDay).format(DateTimeFormatter.ofPattern("dd/MM/yyyy")));
        JSONObject ulo = server.user(app.optString("ulo_user_id")), me = server.user("2");
        String subject = ((TextView) row(0).itemView.findViewById(R.id.row_txt_reports_subject)).getText().toString();
        // Only the prefix up to case_serial and a slash is fixed. The full subject is captured, so
        // the details view can be matched against it later.
        assertTrue(subject, subject.startsWith("নামজারি মামলা নং " + app.optString("case_serial") + "/"));
        assertEquals(date, ((TextView) row(0).itemView.findViewById(R.id.row_txt_reports_date)).getText().toString());
        // The sender block starts with the ULO's name in parentheses, followed by their
        // designation and office title, each on its own line.
        assertTrue(((TextView) row(0).itemView.findViewById(R.id.row_txt_reports_prerok)).getText().toString()
                .startsWith("(" + ulo.optString("name_bn") + ")\n" + server.find("designations", ulo.optString("designation_id")).optString("name_bn")
                        + "\n" + server.find("offices", ulo.optString("office_id")).optString("title_bn") + "\n"));

        // Tapping the details link on a freshly bound row calls the listener the adapter attached
        // during binding.
        row(0).itemView.findViewById(R.id.txt_details_view).performClick();
        waitFor(() -> text(R.id.txt_reports_details_subject).equals(subject));
        assertEquals(View.GONE, screen.findViewById(R.id.lin_ordersheet_potibedon_list).getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.lin_ordersheet_potibedon_details_view).getVisibility());
        // The memorandum is 31.01.<office_id>.1025, with no year, unlike the notice number.
        assertEquals("31.01." + app.optString("office_id") + ".1025", text(R.id.txt_reports_details_memoriable));
        assertEquals(date, text(R.id.txt_reports_details_date));
        assertNotNull(((ImageView) screen.findViewById(R.id.user_sign_img_ulo)).getDrawable());
        ScrollableGridView grid = screen.findViewById(R.id.reports_comments_gridView);
        // A report opened for the first time starts with an empty comment grid.
        assertEquals(0, grid.getAdapter().getCount());

        // The opinion dialog is reached through the latest shown dialog. The typed text and the
        // submit are both done on it.
        screen.findViewById(R.id.btn_order_pothibedhon_opinion).performClick();
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.edt_txt_reports_post_message)).setText("প্রতিবেদন সঠিক");
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_order_reports_opinion_submit).performClick();
        // A grid count of one means the posted comment came back and was rendered.
        waitFor(() -> grid.getAdapter().getCount() == 1);
        assertEquals("Success.", ShadowToast.getTextOfLatestToast());
        assertEquals("প্রতিবেদন সঠিক", ((TextView) comment(0).findViewById(R.id.row_reports_comments_name)).getText().toString());
        assertTrue(((TextView) comment(0).findViewById(R.id.row_reports_name)).getText().toString().startsWith("(" + me.optString("name_bn") + ")"));
        assertEquals(View.VISIBLE, visibility(comment(0), R.id.lin_reports_img_signature));

        // The current adapter is kept, because the signing reload replaces it and the replacement
        // is what the test waits for.
        ListAdapter before = grid.getAdapter();
        comment(0).findViewById(R.id.lin_reports_img_signature).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_order_signature_submit).performClick();
        waitFor(() -> grid.getAdapter() != before);
        assertEquals("স্বাক্ষর সফলভাবে সংরক্ষণ করা হ\u09dfেছে।", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, visibility(comment(0), R.id.lin_sign_with_name));
        assertEquals(View.GONE, visibility(comment(0), R.id.lin_reports_img_signature));
        assertNotNull(((ImageView) comment(0).findViewById(R.id.img_singnature_)).getDrawable());

        // Back switches views within the same activity with no server call, so the check right
        // after the click needs no wait.
        screen.findViewById(R.id.btn_order_pothibedhon_back).performClick();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.lin_ordersheet_potibedon_list).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.lin_ordersheet_potibedon_details_view).getVisibility());
    }

    @Test
    public void aReportIsPostedOnlyOnceItsMemorandumNumberIsGiven() {
        android.content.Intent intent = openScreen("1003", "প্রতিবেদন");
        screen = start(OrderPotibedhonActivity.class, intent);
        // Both the text layout and a prefilled subject must be present before accept is pressed,
        // or the refusal below would not be tested.
        waitFor(() -> screen.findViewById(R.id.ll_layout_text).getVisibility() == View.VISIBLE);
        waitFor(() -> !text(R.id.edt_ulo_reports_sub).isEmpty());
        // With the memorandum number empty, accept shows a toast instead of posting.
        screen.findViewById(R.id.btn_ulo_reports_form_accept).performClick();
        assertEquals("স্মারক নং লিখুন ।", ShadowToast.getTextOfLatestToast());

        ((EditText) screen.findViewById(R.id.edt_ulo_reports_memorable_no)).setText("৩১.০১.১০০৩");
        // Once the number is filled in, the same button posts the report, and the report list then
        // appears.
        screen.findViewById(R.id.btn_ulo_reports_form_accept).performClick();
        RecyclerView list = screen.findViewById(R.id.recycler_reports_list);
        waitFor(() -> list.getAdapter() != null);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.ll_lay_main).getVisibility());
        // Reopening with the same intent reloads from the server. The single report shows that the
        // earlier refused tap stored nothing.
        screen = start(OrderPotibedhonActivity.class, intent);
        RecyclerView reopened = screen.findViewById(R.id.recycler_reports_list);
        waitFor(() -> reopened.getAdapter() != null);
        assertEquals(1, reopened.getAdapter().getItemCount());
    }

    @Test
    public void aUloAddsAReportFromThePrefilledFormWithAPickedDate() {
        // me is user 3, the ULO this test logs in as, and acland is the application's assigned
        // acland, expected as the report's receiver.
        JSONObject app = server.find("applications", "1002"), me = server.user("3"), acland = server.user(app.optString("acland_user_id"));
        // Logging in through ULOMainActivity first makes the report screen open in its ULO form
        // mode.
        screen = start(OrderPotibedhonActivity.class, openScreen(openHome(ULOMainActivity.class, "ulo_savar", "ulo123"), "1002", "প্রতিবেদন"));
        waitFor(() -> screen.findViewById(R.id.ll_ulo_layout_text).getVisibility() == View.VISIBLE && !text(R.id.edt_ulo_reports_sub).isEmpty());
        // Designation and office title joined by a newline, reused for the sender field and for
        // the saved row's sender line.
        String myPost = server.find("designations", me.optString("designation_id")).optString("name_bn")
                + "\n" + server.find("offices", me.optString("office_id")).optString("title_bn");
        assertEquals(me.optString("name_bn") + "\n" + myPost, text(R.id.txt_ulo_reports_sender));
        assertEquals(acland.optString("name_bn") + "\n" + server.find("designations", acland.optString("designation_id")).optString("name_bn")
                + "\n" + server.find("offices", acland.optString("office_id")).optString("title_bn"), text(R.id.txt_ulo_reports_receiver));
        String subject = text(R.id.edt_ulo_reports_sub);
        assertTrue(subject, subject.startsWith("নামজারি মামলা নং " + app.optString("case_serial") + "/"));
        // The main notice body is prefilled and must mention the applicant's name.
        assertTrue(text(R.id.edt_ulo_reports_main_notice).contains(app.optString("applicant_name")));

        // The include button swaps in the editable form.
        screen.findViewById(R.id.btn_ulo_reports_form_do_include).performClick();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.ll_ulo_lay_main).getVisibility());
        LocalDate day = LocalDate.now().minusDays(2);
        screen.findViewById(R.id.edt_ulo_reports_date).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months start at 0, so one is subtracted from the one-based getMonthValue.
        picker.updateDate(day.getYear(), day.getMonthValue() - 1, day.getDayOfMonth());
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs any work the positive click posted, so the date field is
        // updated before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        // The form field uses dd-MM-yyyy, while the saved list row shows the same day as
        // dd/MM/yyyy through bangla.
        assertEquals(day.format(DateTimeFormatter.ofPattern("dd-MM-yyyy")), text(R.id.edt_ulo_reports_date));
        ((EditText) screen.findViewById(R.id.edt_ulo_reports_memorable_no)).setText("৩১.০১.১০০২");

        // Accepting now posts the report, because the memorandum number has been filled in.
        screen.findViewById(R.id.btn_ulo_reports_form_accept).performClick();
        RecyclerView list = screen.findViewById(R.id.recycler_reports_list);
        waitFor(() -> list.getAdapter() != null);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.ll_lay_main).getVisibility());
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals(subject, ((TextView) row(0).itemView.findViewById(R.id.row_txt_reports_subject)).getText().toString());
        assertEquals(OrderHistoryActivityTest.bangla(day.format(DateTimeFormatter.ofPattern("dd/MM/yyyy"))),
                ((TextView) row(0).itemView.findViewById(R.id.row_txt_reports_date)).getText().toString());
        assertTrue(((TextView) row(0).itemView.findViewById(R.id.row_txt_reports_prerok)).getText().toString()
                .startsWith("(" + me.optString("name_bn") + ")\n" + myPost + "\n"));
        // the saved report's details open at the first tap
        row(0).itemView.findViewById(R.id.txt_details_view).performClick();
        // This is checked before any wait, so the switch must happen during the click itself; only
        // the subject text may load afterwards.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.lin_ordersheet_potibedon_details_view).getVisibility());
        waitFor(() -> text(R.id.txt_reports_details_subject).equals(subject));
    }
}
