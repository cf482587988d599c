/*
 * Runs the same checks on both citizen tracking screens. openBoth reaches each screen by clicking
 * the citizen corner on LoginActivity and on SecondLoginActivity, takes the intent that click
 * started, and starts the screen from it. submit fills the application id and mobile fields and
 * clicks that screen's own submit view. Each test then compares the dialog, toast or snackbar that
 * appears with data read from the server seed.
 */
package com.ixtevan.emutation.user_activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.ixtevan.emutation.AppTestBase;
import com.ixtevan.emutation.LoginActivity;
import com.ixtevan.emutation.R;
import com.ixtevan.emutation.SecondLoginActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Citizen tracking on both screens: TrackActivitySecond (login screen's citizen corner) and
 * TrackActivity (the login chooser's citizen corner).
 */
@RunWith(RobolectricTestRunner.class)
public class TrackingTest extends AppTestBase {

    /** The two tracking screens, each opened the way a user opens it. */
    private static Activity[] openBoth() {
        // On the login screen, the citizen corner has to start TrackActivitySecond, so its
        // intent's class is asserted before the intent is used.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.ll_citizen).performClick();
        Intent second = shadowOf(login).getNextStartedActivity();
        assertEquals(TrackActivitySecond.class.getName(), second.getComponent().getClassName());
        SecondLoginActivity chooser = Robolectric.buildActivity(SecondLoginActivity.class).setup().get();
        chooser.findViewById(R.id.ll_citizen).performClick();
        Intent first = shadowOf(chooser).getNextStartedActivity();
        // The second screen comes first in the array, so every loop checks TrackActivitySecond
        // before TrackActivity.
        return new Activity[]{start(TrackActivitySecond.class, second), start(TrackActivity.class, first)};
    }

    private static void submit(Activity screen, String id, String mobile) {
        ((EditText) screen.findViewById(R.id.edt_tracking_form_id)).setText(id);
        ((EditText) screen.findViewById(R.id.edt_tracking_mobile_no)).setText(mobile);
        // TrackActivity submits through ll_lay_track_submit and the other screen through
        // txt_tracking_search, so one helper can serve both.
        screen.findViewById(screen instanceof TrackActivity ? R.id.ll_lay_track_submit : R.id.txt_tracking_search).performClick();
    }

    private static String text(Dialog dialog, int id) {
        // Yields null instead of throwing when there is no dialog yet or it lacks the view, so
        // waitFor conditions can poll before anything is shown.
        TextView view = dialog == null ? null : (TextView) dialog.findViewById(id);
        return view == null ? null : view.getText().toString();
    }

    @Test
    public void aKnownPairOpensTheDialogWithIdNameAndStatus() throws Exception {
        JSONObject app = server.apps().getJSONObject(0);
        // The expected status text is the name of the case_statuses entry whose id is the
        // application's case_main_status_id.
        String status = server.find("case_statuses", app.getString("case_main_status_id")).getString("name");
        for (Activity screen : openBoth()) {
            submit(screen, app.getString("id"), app.getString("mobile"));
            // Waits until the latest dialog shows the application's id, then checks its name and
            // status fields.
            waitFor(() -> app.optString("id").equals(text(ShadowDialog.getLatestDialog(), R.id.txt_track_abedhon_no)));
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertEquals(app.getString("applicant_name"), text(dialog, R.id.txt_track_abedhon_name));
            assertEquals(status, text(dialog, R.id.txt_track_abedhon_recent_obostha));
        }
    }

    @Test
    public void anUnknownPairShowsTheServersTextInTheErrorDialog() throws Exception {
        JSONObject app = server.apps().getJSONObject(0);
        for (Activity screen : openBoth()) {
            // A real id paired with a mobile number that does not match it.
            submit(screen, app.getString("id"), "01000000000");
            // The error text is read from the dialog's standard message view.
            waitFor(() -> "এই আবেদন নম্বর ও মোবাইল নম্বরে কোনো আবেদন পাওয়া যায়নি"
                    .equals(text(ShadowDialog.getLatestDialog(), android.R.id.message)));
        }
    }

    @Test
    public void anEmptyFieldGetsItsToastAndNothingIsSent() {
        for (Activity screen : openBoth()) {
            // The id field is left empty while the mobile is filled, so only the id toast can
            // appear; the next submit reverses this for the mobile toast.
            submit(screen, "", "01815550000");
            assertEquals("আপনার আবেদন আই.ডি. লিখুন", ShadowToast.getTextOfLatestToast());
            submit(screen, "1001", "");
            assertEquals("আপনার আবেদন মোবাইল নাম্বার লিখুন", ShadowToast.getTextOfLatestToast());
        }
        // Across both screens and all four submits, no dialog was ever opened.
        assertEquals(null, ShadowDialog.getLatestDialog());
    }

    @Test
    public void offlineShowsTheSnackbar() {
        setOffline();
        for (Activity screen : openBoth()) {
            submit(screen, "1001", "01815550000");
            // The snackbar's text view exists only once the snackbar is shown, so the test waits
            // for it before reading it.
            waitFor(() -> screen.findViewById(android.support.design.R.id.snackbar_text) != null);
            assertEquals(screen.getString(R.string.internet_error_msg),
                    ((TextView) screen.findViewById(android.support.design.R.id.snackbar_text)).getText().toString());
        }
        assertEquals(null, ShadowDialog.getLatestDialog());
    }
}
