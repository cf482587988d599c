/*
 * Robolectric tests cover OrderProstabPotroActivity, which shows an application's proposal
 * together with a horizontal list of signed comments. The first test checks the proposal's fields
 * against the seed and toggles the widened view. It then adds, edits, deletes, re-adds and signs
 * the acland's own comment. The second test sends an opinion while the new proposal's details are
 * still delayed. It expects the opinion to be refused and kept in its dialog, to post once the
 * right proposal has loaded, and to leave the earlier screen's proposal untouched. Comment rows
 * are read as children of the list's inner ViewGroup.
 */
package com.ixtevan.emutation.odersheet.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.ixtevan.emutation.AclandTestBase;
import com.ixtevan.emutation.R;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class OrderProstabPotroActivityTest extends AclandTestBase {

    private OrderProstabPotroActivity screen;

    private String text(int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /**
     * The comment rows are the children of the first child of the horizontal list, so counting
     * them is counting comments.
     */
    private ViewGroup comments() {
        return (ViewGroup) ((ViewGroup) screen.findViewById(R.id.proposal_comment_horizontallistview)).getChildAt(0);
    }

    /**
     * Reads the comment text of row i, where row 0 is the first comment the proposal already has.
     */
    private String comment(int i) {
        return ((TextView) comments().getChildAt(i).findViewById(R.id.row_proposal_comments_name)).getText().toString();
    }

    /**
     * Types into the latest dialog and presses its submit, which serves both adding and editing,
     * since both use the same dialog layout.
     */
    private void writeOpinion(String text) {
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.edt_txt_reports_post_message)).setText(text);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_order_reports_opinion_submit).performClick();
    }

    /** The numbered name-and-address list the screen writes for people. */
    private static String people(JSONArray list) {
        // Unlike the notice list, the first entry has no leading separator and there is no mobile
        // line. Two people give <1>)A, newline, addrA, a blank line, then <2>)B, newline, addrB,
        // where each number is written by OrderHistoryActivityTest.bangla.
        String out = "";
        for (int i = 0; i < list.length(); i++) {
            out += (i == 0 ? "" : "\n\n") + OrderHistoryActivityTest.bangla(String.valueOf(i + 1)) + ")"
                    + list.optJSONObject(i).optString("name") + "\n" + list.optJSONObject(i).optString("address");
        }
        return out;
    }

    @Test
    public void proposalIsShownWidenedCommentedEditedDeletedAndSigned() {
        JSONObject app = server.find("applications", "1027"), ulo = server.user(app.optString("ulo_user_id"));
        screen = start(OrderProstabPotroActivity.class, openScreen("1027", "প্রস্তাবপত্র"));
        // The proposal arrives with one comment, the ULO's, which is checked at index 0 below.
        waitFor(() -> comments().getChildCount() == 1);
        assertEquals(app.optString("khotian_no"), text(R.id.txt_proposal_khotiyan_no));
        assertEquals(people(app.optJSONArray("applicants")), text(R.id.txt_proposal_full_address));
        assertEquals(people(app.optJSONArray("defendants")), text(R.id.txt_proposal_records_owner_name));
        assertEquals("সাফ কবলা দলিল", text(R.id.txt_proposal_deed_description));
        assertEquals("জে.এল নং :" + OrderHistoryActivityTest.bangla(app.optString("jl_no")), text(R.id.txt_proposal_jel_no));
        // The field's text is trimmed, so surrounding whitespace on the screen does not affect the
        // match.
        assertEquals(server.find("ownership_references", app.optString("ownership_reference_id")).optString("name_bn"),
                text(R.id.txt_proposal_land_ownership_references).trim());
        // The ULO's comment row shows their name padded inside parentheses, then the designation
        // and office title separated by a comma.
        assertEquals("( " + ulo.optString("name_bn") + " )\n" + server.find("designations", ulo.optString("designation_id")).optString("name_bn")
                        + ", " + server.find("offices", ulo.optString("office_id")).optString("title_bn"),
                ((TextView) comments().getChildAt(0).findViewById(R.id.row_proposal_comments)).getText().toString());

        // The widened view replaces the main layout and repeats the deed and owner fields.
        screen.findViewById(R.id.btn_prostabpotro_khotiyan_wide_open).performClick();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.lin_lay_proposal_wide_layout).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.ll_lay_main).getVisibility());
        assertEquals("সাফ কবলা দলিল", text(R.id.txt_wide_proposal_deed_description));
        assertEquals(people(app.optJSONArray("defendants")), text(R.id.txt_wide_proposal_records_owner_name));
        screen.findViewById(R.id.btn_prop_wide_cancel).performClick();
        assertEquals(View.GONE, screen.findViewById(R.id.lin_lay_proposal_wide_layout).getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.ll_lay_main).getVisibility());

        screen.findViewById(R.id.btn_opinion).performClick();
        writeOpinion("প্রস্তাব সঠিক");
        waitFor(() -> comments().getChildCount() == 2);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("মন্তব্যটি"));
        assertEquals("প্রস্তাব সঠিক", comment(1));
        // Once the acland has commented, the opinion button is hidden, and only the acland's own
        // row at index 1 offers an edit.
        assertEquals(View.GONE, screen.findViewById(R.id.btn_opinion).getVisibility());
        assertEquals(View.GONE, comments().getChildAt(0).findViewById(R.id.lil_prostab_comment_edit).getVisibility());
        assertEquals(View.VISIBLE, comments().getChildAt(1).findViewById(R.id.lil_prostab_comment_edit).getVisibility());

        // Edit reopens the same dialog prefilled with the current text. Submitting replaces that
        // comment, so the count stays at two.
        comments().getChildAt(1).findViewById(R.id.lil_prostab_comment_edit).performClick();
        assertEquals("প্রস্তাব সঠিক", ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.edt_txt_reports_post_message)).getText().toString());
        writeOpinion("প্রস্তাব সঠিক ও যথাযথ");
        waitFor(() -> comments().getChildCount() == 2 && comment(1).equals("প্রস্তাব সঠিক ও যথাযথ"));

        comments().getChildAt(1).findViewById(R.id.lil_prostab_comment_delete).performClick();
        // Deleting asks for confirmation first, and the positive button carries out the delete.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> comments().getChildCount() == 1);
        assertEquals("মন্তব্যটি মুছে ফেলা হয়েছে।", ShadowToast.getTextOfLatestToast());

        // After the delete the opinion button is offered again, so a new comment can be added.
        screen.findViewById(R.id.btn_opinion).performClick();
        writeOpinion("নামজারি করা যেতে পারে");
        waitFor(() -> comments().getChildCount() == 2);
        comments().getChildAt(1).findViewById(R.id.lin_prostab_img_signature).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_order_signature_submit).performClick();
        // The wait ends when the reloaded row at index 1 no longer offers signing. After signing,
        // the row no longer offers delete either.
        waitFor(() -> comments().getChildCount() == 2
                && comments().getChildAt(1).findViewById(R.id.lin_prostab_img_signature).getVisibility() == View.GONE);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("স্বাক্ষর"));
        assertEquals(View.GONE, comments().getChildAt(1).findViewById(R.id.lil_prostab_comment_delete).getVisibility());
    }

    @Test
    public void anOpinionGivenBeforeTheProposalArrivesIsKeptAndPostedToThisProposal() {
        // Loading proposal 1031 first leaves an earlier proposal on record before the delayed
        // screen opens.
        screen = start(OrderProstabPotroActivity.class, openScreen("1031", "প্রস্তাবপত্র"));
        waitFor(() -> comments().getChildCount() == 1);

        android.content.Intent intent = openScreen("1017", "প্রস্তাবপত্র");
        // Holding back the proposal details for 1000 lets the opinion be sent before screen 1017
        // knows its own proposal.
        server.delays.put("GET proposalDetails", 1000L);
        try {
            screen = start(OrderProstabPotroActivity.class, intent);
            screen.findViewById(R.id.btn_opinion).performClick();
            Dialog opinion = ShadowDialog.getLatestDialog();
            writeOpinion("দখল যাচাই করা হয়েছে");
            // not posted to the earlier screen's proposal: refused, and the typed opinion is offered again
            waitFor(opinion::isShowing);
            assertEquals("দখল যাচাই করা হয়েছে", ((EditText) opinion.findViewById(R.id.edt_txt_reports_post_message)).getText().toString());
            // The test then waits for the delayed proposal to arrive with its one existing
            // comment.
            waitFor(() -> comments().getChildCount() == 1);
            // Resubmitting the same dialog sends the kept text, which now posts to proposal 1017.
            opinion.findViewById(R.id.btn_order_reports_opinion_submit).performClick();
            waitFor(() -> comments().getChildCount() == 2);
            assertEquals("দখল যাচাই করা হয়েছে", comment(1));
        } finally {
            server.delays.remove("GET proposalDetails");
        }
        screen = start(OrderProstabPotroActivity.class, openScreen("1031", "প্রস্তাবপত্র"));
        // Waiting for any comment first means the count is taken only after 1031 has loaded. A
        // count of one shows the opinion never reached 1031.
        waitFor(() -> comments().getChildCount() > 0);
        assertEquals(1, comments().getChildCount());
    }
}
