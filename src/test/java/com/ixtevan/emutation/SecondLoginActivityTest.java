/*
 * Tests the login chooser screen: its toolbar caption, the activity started by each of its three
 * rows, and the monitoring screen reached from it. The monitoring test shows that screen's up
 * arrow and checks that pressing it finishes the activity.
 */
package com.ixtevan.emutation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.app.ActionBar;
import android.widget.TextView;

import com.ixtevan.emutation.user_activity.MonitoringActivity;
import com.ixtevan.emutation.user_activity.TrackActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SecondLoginActivityTest extends AppTestBase {

    /**
     * Clicks the view with the given id and returns the intent it recorded; null if the click
     * started nothing, which would fail the callers at getComponent.
     */
    private static Intent tap(SecondLoginActivity chooser, int id) {
        chooser.findViewById(id).performClick();
        return shadowOf(chooser).getNextStartedActivity();
    }

    @Test
    public void eachRowOpensItsScreen() {
        SecondLoginActivity chooser = Robolectric.buildActivity(SecondLoginActivity.class).setup().get();
        assertEquals("লগ ইন", ((TextView) chooser.findViewById(R.id.txttoolbar)).getText().toString());
        assertEquals(TrackActivity.class.getName(), tap(chooser, R.id.ll_citizen).getComponent().getClassName());
        assertEquals(MainActivity.class.getName(), tap(chooser, R.id.ll_lay_login).getComponent().getClassName());
        assertEquals(MonitoringActivity.class.getName(), tap(chooser, R.id.txt_use).getComponent().getClassName());
    }

    @Test
    public void monitoringShowsItsScreenAndItsUpArrowClosesIt() {
        SecondLoginActivity chooser = Robolectric.buildActivity(SecondLoginActivity.class).setup().get();
        // start from AppTestBase launches MonitoringActivity with the exact intent the chooser
        // produced, so any extras it set reach the screen.
        MonitoringActivity monitoring = start(MonitoringActivity.class, tap(chooser, R.id.txt_use));
        assertNotNull(monitoring.findViewById(R.id.edt_txt_user_name));
        ActionBar bar = monitoring.getSupportActionBar();
        // The DISPLAY_HOME_AS_UP bit must be set for the arrow to show at all.
        assertTrue((bar.getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
        // Selecting android.R.id.home must make the activity finish itself, which isFinishing then
        // reports.
        shadowOf(monitoring).clickMenuItem(android.R.id.home);
        assertTrue(monitoring.isFinishing());
    }
}
