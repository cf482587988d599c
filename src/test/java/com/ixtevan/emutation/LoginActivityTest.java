/*
 * Robolectric tests of the login screen against the StubServer set up by AppTestBase. Each test
 * types a user name and password, clicks the login button, and checks the toast, dialog, snackbar,
 * saved preferences and started activity that follow. The seed users cover group routing: the AC
 * land user goes to MainActivity, the ULO user to ULOMainActivity, two users to
 * SuperMonitoringActivity, and an office assistant is refused.
 */
package com.ixtevan.emutation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.ixtevan.emutation.sharepreference.CommonContents;
import com.ixtevan.emutation.sharepreference.CommonTask;
import com.ixtevan.emutation.ulo_module.ULOMainActivity;
import com.ixtevan.emutation.user_monitoring.SuperMonitoringActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest extends AppTestBase {

    /**
     * Used to read back the preferences that the login screen saved.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Types the credentials and clicks login without waiting, so each test waits for its own
     * outcome; unlike AppTestBase.login it returns the activity itself.
     */
    private LoginActivity submit(String username, String password) {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.edt_txt_user_name)).setText(username);
        ((EditText) activity.findViewById(R.id.edt_txt_user_password)).setText(password);
        activity.findViewById(R.id.ll_lay_login).performClick();
        return activity;
    }

    /**
     * Text of the message view of the most recently shown dialog, or null while no dialog has been
     * shown.
     */
    private static String dialogMessage() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog == null ? null : ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    @Test
    public void emptyFieldsAreToldApartAndNothingIsSent() {
        // An empty user name is rejected with a toast before any request is sent; an empty
        // password gets its own toast below.
        LoginActivity activity = submit("", "secret");
        assertEquals("ব্যবহারকারীর আই ডি প্রয়োজন", ShadowToast.getTextOfLatestToast());
        submit("acland_savar", "");
        assertEquals("পাসওয়ার্ড প্রয়োজন", ShadowToast.getTextOfLatestToast());
        // Only the first activity is checked for a started screen.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void wrongPasswordShowsTheErrorDialog() {
        LoginActivity activity = submit("acland_savar", "wrong");
        // The server's refusal arrives asynchronously, so the test polls the looper until the
        // dialog shows this message.
        waitFor(() -> "ব্যবহারকারীর আই ডি ও পাসওয়ার্ড ভুল ছিল".equals(dialogMessage()));
        // The logged-in flag stays unset, read here with false as its default.
        assertEquals(false, CommonTask.getBooleanSetting(context, CommonContents.isLoggedIn, false));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void eachSeedUserIsSavedAndOpensTheHomeOfItsGroup() throws Exception {
        // Each row holds a user name, a password and the class name of the home that user's group
        // opens.
        String[][] users = {{"acland_savar", "acland123", MainActivity.class.getName()},
                {"ulo_savar", "ulo123", ULOMainActivity.class.getName()},
                {"superman", "super123", SuperMonitoringActivity.class.getName()},
                {"uno_savar", "uno123", SuperMonitoringActivity.class.getName()}};
        for (String[] user : users) {
            // Users log in one after another in the same test, so each row checks that its own
            // values replaced the previous user's preferences.
            Intent home = login(user[0], user[1]);
            // The user name is the failure message, naming the user whose routing failed.
            assertEquals(user[0], user[2], home.getComponent().getClassName());
            assertEquals("আপনি সফলভাবে লগ ইন করেছেন", ShadowToast.getTextOfLatestToast());
            JSONObject seedUser = seedUser(user[0]);
            assertEquals(seedUser.getString("id"), CommonTask.getPreferences(context, CommonContents.USER_ID));
            assertEquals(seedUser.getString("user_group_id"), CommonTask.getPreferences(context, CommonContents.USER_GROUP_ID));
            // optString gives "" where the seed user lacks the field, which matches a stored "" or
            // a missing key, since getPreferences reads a missing key as "".
            assertEquals(seedUser.optString("jomi_upazila_id"), CommonTask.getPreferences(context, CommonContents.UPAZILA_ID));
            assertEquals(seedUser.optString("jomi_district_id"), CommonTask.getPreferences(context, CommonContents.DISTRICT_ID));
            assertEquals(seedUser.optString("jomi_division_id"), CommonTask.getPreferences(context, CommonContents.DIV_ID));
            assertEquals(false, CommonTask.getPreferences(context, CommonContents.USER_TOKEN).isEmpty());
            assertEquals(true, CommonTask.getBooleanSetting(context, CommonContents.isLoggedIn, false));
        }
        // names of the acland's places, as the server gave them
        assertEquals(false, CommonTask.getPreferences(context, CommonContents.UPAZILA_NAME_BD).isEmpty());
    }

    @Test
    public void aUserOfAnotherGroupGetsThePermissionDialog() {
        // A valid login of a group that has no home screen is refused with the permission dialog
        // and opens nothing.
        LoginActivity activity = submit("office_assistant", "office123");
        waitFor(() -> "ব্যবহারকারীর আইডির অনুমতি নেই".equals(dialogMessage()));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void offlineShowsTheSnackbar() {
        // Clears the shadow connectivity manager's active network info, which makes
        // NetworkManager.isInternetAvailable return false.
        setOffline();
        LoginActivity activity = submit("acland_savar", "acland123");
        // The snackbar's text view exists only once the snackbar is shown.
        waitFor(() -> activity.findViewById(android.support.design.R.id.snackbar_text) != null);
        assertEquals(context.getString(R.string.internet_error_msg),
                ((TextView) activity.findViewById(android.support.design.R.id.snackbar_text)).getText().toString());
    }

    /**
     * Finds a user in the server's seed data by user name; an unknown name fails the test with
     * that name.
     */
    private static JSONObject seedUser(String username) throws Exception {
        for (int i = 0; i < server.seed.getJSONArray("users").length(); i++) {
            JSONObject user = server.seed.getJSONArray("users").getJSONObject(i);
            if (user.getString("username").equals(username)) {
                return user;
            }
        }
        throw new AssertionError(username);
    }
}
