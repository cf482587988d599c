/*
 * Robolectric tests drive OrderNoticeActivity against the shared test server. Each test starts the
 * screen for a seeded application, waits for its asynchronous loads, clicks through save and sign
 * steps, and compares the visible text with values looked up in the server's seed records. The
 * first test follows one notice from the prefilled draft, through saving into the printed layout,
 * to signing. The second reopens a saved notice while the land record types reply is delayed, and
 * the third makes two quick saves and checks their progress dialogs. Each server delay a test adds
 * is removed in a finally block, so later tests see normal timing.
 */
package com.ixtevan.emutation.odersheet.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixtevan.emutation.AclandTestBase;
import com.ixtevan.emutation.R;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class OrderNoticeActivityTest extends AclandTestBase {

    private OrderNoticeActivity screen;

    /**
     * Reads the current text of a view on the started screen, so screen must already be set by
     * start before any call.
     */
    private String text(int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** The numbered parties of a seed list as the notice writes them. */
    private static String parties(JSONArray people) {
        // Appends one block per person: two newlines, the index plus one passed through
        // OrderHistoryActivityTest.bangla, a closing parenthesis, the name, a newline, the
        // address, a newline and the mobile line. Two people give two such blocks, each preceded
        // by a blank line, and an empty array gives an empty string.
        String out = "";
        for (int i = 0; i < people.length(); i++) {
            JSONObject p = people.optJSONObject(i);
            out += "\n\n" + OrderHistoryActivityTest.bangla(String.valueOf(i + 1)) + ")" + p.optString("name") + "\n"
                    + p.optString("address") + "\n" + "মোবাইল নং: " + p.optString("mobile");
        }
        return out;
    }

    @Test
    public void draftIsFilledThenSavedAsThePrintedNoticeThenSigned() {
        // The seed record supplies every expected value below, so the checks follow whatever the
        // seed holds for application 1022.
        JSONObject app = server.find("applications", "1022");
        screen = start(OrderNoticeActivity.class, openScreen("1022", "নোটিশ/শুনানি"));
        // Waiting for a non-empty notice number lets the asynchronous draft load finish before any
        // field is read.
        waitFor(() -> !text(R.id.edt_order_view_notice_no).isEmpty());

        // The hearing offset is days_ago from the last history entry whose status_id is 4, because
        // later matches overwrite earlier ones. If no entry matches, the starting value is kept.
        long hearing = -7;
        JSONArray history = app.optJSONArray("history");
        for (int i = 0; i < history.length(); i++) {
            if (history.optJSONObject(i).optString("status_id").equals("4")) hearing = history.optJSONObject(i).optLong("days_ago");
        }
        // The expected number is 31.01.<office_id>.1022.<current year>, so an office_id of 12
        // gives 31.01.12.1022 followed by the year.
        String noticeNo = "31.01." + app.optString("office_id") + ".1022." + LocalDate.now().getYear();
        // LocalDate.toString gives ISO yyyy-MM-dd, and a days_ago of 3 therefore expects the date
        // three days before today in that form.
        String date = LocalDate.now().minusDays(hearing).toString();
        assertEquals(noticeNo, text(R.id.edt_order_view_notice_no));
        assertEquals(date, text(R.id.edt_order_view_notice_date));
        assertTrue(text(R.id.edt_order_view_main_notice).contains("মৌজা " + app.optString("mouza")));
        // Both lists are built once and compared twice, because the draft and the printed notice
        // must show the same party text.
        String applicants = parties(app.optJSONArray("applicants")), defendants = parties(app.optJSONArray("defendants"));
        assertEquals(applicants, text(R.id.txt_order_view_notice_badi));
        assertEquals(defendants, text(R.id.txt_order_view_notice_bibadi));

        // Accept saves the draft. The printed header showing the same number is the sign that the
        // save and the reload have finished.
        screen.findViewById(R.id.btn_application_form_accept).performClick();
        waitFor(() -> text(R.id.txt_order_notice_form_notice_no).equals("নোটিশ নং : " + noticeNo));
        assertEquals("নোটিশ সফলভাবে সংরক্ষণ করা হয়েছে", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.lin_lay_order_notice_all).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.lin_lay_ordersheet_notice_view).getVisibility());
        assertEquals("তারিখ :" + date, text(R.id.txt_order_notice_form_date));
        assertEquals(applicants, text(R.id.txt_order_notice_badi));
        assertEquals(defendants, text(R.id.txt_order_notice_bibadi));
        assertEquals(app.optString("khotian_no"), text(R.id.txt_notice_tofcil_kotiyan_no));
        assertEquals(app.optString("dag_no"), text(R.id.txt_notice_tofcil_dag_no));
        assertEquals(app.optString("land_amount"), text(R.id.txt_notice_tofcil_land_count));
        assertEquals(server.find("land_record_types", app.optString("land_record_type_id")).optString("name_bn"),
                text(R.id.txt_notice_tofcil_kotiyan_type));
        // The printed form header must carry user 2's office title, and the same user's details
        // are used again for the signature block.
        JSONObject user = server.user("2");
        String office = server.find("offices", user.optString("office_id")).optString("title_bn");
        assertEquals(office, text(R.id.txt_form_title_land));
        assertTrue(text(R.id.txt_order_notice_form_land_doc).startsWith("মৌজা: " + app.optString("mouza")));

        // The test waits for the signature area rather than assuming it, since the area shows up
        // only after the saved notice has reloaded.
        waitFor(() -> screen.findViewById(R.id.lin_img_notice_signature).getVisibility() == View.VISIBLE);
        screen.findViewById(R.id.lin_img_notice_signature).performClick();
        // Submitting the latest dialog, the signature prompt, is the whole signing step; nothing
        // is drawn first.
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.btn_order_signature_submit).performClick();
        waitFor(() -> screen.findViewById(R.id.lin_sign_with_name).getVisibility() == View.VISIBLE);
        assertEquals("স্বাক্ষর সফলভাবে সংরক্ষণ করা হ\u09dfেছে।", ShadowToast.getTextOfLatestToast());
        assertNotNull(((ImageView) screen.findViewById(R.id.user_sign_img_upload)).getDrawable());
        assertEquals(View.GONE, screen.findViewById(R.id.lin_img_notice_signature).getVisibility());
        // signed: neither edit nor save is offered
        assertEquals(View.GONE, screen.findViewById(R.id.btn_order_pothibedhon_edit).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.btn_application_form_accept).getVisibility());
        // The expected block is a newline, the user's name, their designation, the office title,
        // the upazila name_bd, a comma, the district name with every whitespace character removed,
        // and a closing newline.
        assertEquals("\n" + user.optString("name_bn") + "\n" + server.find("designations", user.optString("designation_id")).optString("name_bn")
                        + "\n" + office + "\n" + server.find("upazilas", app.optString("upazila_id")).optString("name_bd") + ","
                        + server.find("districts", app.optString("district_id")).optString("name_bn").replaceAll("\\s", "") + "\n",
                text(R.id.txt_signing_name));
    }

    /** The progress dialogs shown so far, in the order shown. */
    private static List<Dialog> progressDialogs() {
        // Keeps only the ProgressDialog instances among all dialogs shown so far, in display
        // order, so a caller can index the ones added by a later action.
        return ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof ProgressDialog).collect(Collectors.toList());
    }

    @Test
    public void aSavedNoticeNamesItsLandTypeEvenWhenTheTypesAnswerLast() {
        JSONObject app = server.find("applications", "1014");
        Intent intent = openScreen("1014", "নোটিশ/শুনানি");
        screen = start(OrderNoticeActivity.class, intent);
        waitFor(() -> !text(R.id.edt_order_view_notice_no).isEmpty());
        String noticeNo = text(R.id.edt_order_view_notice_no);
        screen.findViewById(R.id.btn_application_form_accept).performClick();
        waitFor(() -> text(R.id.txt_order_notice_form_notice_no).equals("নোটিশ নং : " + noticeNo));

        // Holding back the land record types reply by 1500 lets the saved notice data arrive
        // first, which is the order this test guards.
        server.delays.put("GET getLandRecordType", 1500L);
        try {
            // Starting the same intent again reopens the notice that was just saved, with the
            // delayed types request still pending.
            screen = start(OrderNoticeActivity.class, intent);
            waitFor(() -> text(R.id.txt_order_notice_form_notice_no).equals("নোটিশ নং : " + noticeNo));
        } finally {
            // The delay is cleared even when the test fails, because later tests use the same
            // server.
            server.delays.remove("GET getLandRecordType");
        }
        assertEquals(server.find("land_record_types", app.optString("land_record_type_id")).optString("name_bn"),
                text(R.id.txt_notice_tofcil_kotiyan_type));
        // a notice with no land record types names none, and does not stop the screen
        assertEquals(new ArrayList<Integer>(), screen.SplitNumberList(""));
        // An empty JSON array string gives the same empty list as an empty string.
        assertEquals(new ArrayList<Integer>(), screen.SplitNumberList("[]"));
    }

    @Test
    public void twoQuickSavesLeaveNoProgressDialogOnScreen() {
        screen = start(OrderNoticeActivity.class, openScreen("1009", "নোটিশ/শুনানি"));
        waitFor(() -> !text(R.id.edt_order_view_notice_no).isEmpty());
        // The dialogs already shown during the first load are counted, so the two added by the
        // saves can be picked out by index.
        int before = progressDialogs().size();
        // Delaying the notice data reply keeps the first reload running when the second click
        // arrives.
        server.delays.put("GET noticedata", 1000L);
        try {
            screen.findViewById(R.id.btn_application_form_accept).performClick();
            screen.findViewById(R.id.btn_application_form_accept).performClick();
            // The wait ends once both saves have shown a dialog and the later one has closed. The
            // loop below then checks that the earlier one closed too.
            waitFor(() -> progressDialogs().size() == before + 2 && !progressDialogs().get(before + 1).isShowing());
        } finally {
            server.delays.remove("GET noticedata");
        }
        // each reload showed its own dialog, and neither is left on screen
        for (Dialog d : progressDialogs().subList(before, before + 2)) {
            assertFalse(d.isShowing());
        }
    }
}
