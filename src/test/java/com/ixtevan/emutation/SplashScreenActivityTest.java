/*
 * Drives the splash screen on Robolectric's paused main looper, so nothing is routed until the
 * test advances virtual time. Once time is advanced, the splash finishes and starts a screen
 * chosen from the logged-in flag, the user group id in preferences, and the network state.
 * Preferences set by loggedInAs are read by the route that follows. The back-press test destroys
 * the splash before its delays end and checks that no screen is started afterwards.
 */
package com.ixtevan.emutation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.widget.TextView;

import com.ixtevan.emutation.sharepreference.CommonContents;
import com.ixtevan.emutation.sharepreference.CommonTask;
import com.ixtevan.emutation.ulo_module.ULOMainActivity;
import com.ixtevan.emutation.user_monitoring.SuperMonitoringActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SplashScreenActivityTest {

    /**
     * Same context the splash reads its preferences from, so loggedInAs takes effect on the next
     * built splash.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    /** Runs the splash to its routing and returns the class name of the screen it started. */
    private String route() {
        // Builds a fresh splash each call, so a loop can route again after changing the stored
        // group.
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        // 5600 ms of virtual time must cover all of the splash's delays; if they grow past it, the
        // isFinishing check below fails first.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5600));
        assertEquals(true, splash.isFinishing());
        return shadowOf(splash).getNextStartedActivity().getComponent().getClassName();
    }

    /**
     * Writes both the logged-in flag and the group id; a later call overwrites the group while the
     * flag stays true.
     */
    private void loggedInAs(String group) {
        CommonTask.setBooleanSetting(context, CommonContents.isLoggedIn, true);
        CommonTask.savePreferences(context, CommonContents.USER_GROUP_ID, group);
    }

    @Test
    public void showsTheVersionInBanglaDigitsThenOpensLoginWhenLoggedOut() {
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        // The version label is read before any time passes, so it is set during setup rather than
        // by a delayed step.
        assertEquals("ভার্সন: ১.০", ((TextView) splash.findViewById(R.id.txt_app_version)).getText().toString());
        assertEquals(LoginActivity.class.getName(), route());
    }

    @Test
    public void routesEachGroupToItsHome() {
        // Pairs of group id and expected home: groups 14 and 1 share a home, and group 7 falls
        // back to the login screen.
        String[][] homes = {{"4", MainActivity.class.getName()}, {"5", ULOMainActivity.class.getName()},
                {"14", SuperMonitoringActivity.class.getName()}, {"1", SuperMonitoringActivity.class.getName()},
                {"7", LoginActivity.class.getName()}};
        for (String[] home : homes) {
            loggedInAs(home[0]);
            // The group id is the failure message, so a wrong route names the group that caused
            // it.
            assertEquals(home[0], home[1], route());
        }
    }

    @Test
    public void backBeforeTheRoutingOpensNoScreen() {
        loggedInAs("4");
        // Back during the first wait, and during the second (after the side images showed)
        for (long before : new long[]{1000, 3000}) {
            ActivityController<SplashScreenActivity> controller = Robolectric.buildActivity(SplashScreenActivity.class).setup();
            SplashScreenActivity splash = controller.get();
            // Advances only part way, 1000 or 3000 ms, so the routing step is still pending when
            // back is pressed.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(before));
            splash.onBackPressed();
            // Destroys the activity before advancing 6000 ms more; a routing step that survived
            // back or destroy would record an intent and fail the null check.
            controller.pause().stop().destroy();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(6000));
            assertNull("back after " + before + " ms", shadowOf(splash).getNextStartedActivity());
        }
    }

    @Test
    public void offlineGoesToLoginEvenWhenLoggedIn() {
        loggedInAs("4");
        // Offline wins over the stored login: group 4 would otherwise route to MainActivity.
        AppTestBase.setOffline();
        assertEquals(LoginActivity.class.getName(), route());
    }
}
