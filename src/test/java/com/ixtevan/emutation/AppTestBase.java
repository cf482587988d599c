package com.ixtevan.emutation;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.EditText;

import com.ixtevan.emutation.utils.Utility;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedLooper;

import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/**
 * Starts the stand-in server once and points the app's URLs at it; helpers to wait for answers
 * on the paused main looper and to log in through the login screen.
 */
public abstract class AppTestBase {

    protected static StubServer server;

    @Before
    public void pointAppAtServer() throws Exception {
        if (server == null) {
            server = StubServer.start(0);
        }
        String host = "http://127.0.0.1:" + server.port() + "/";
        Utility.BASE_URL = host + "mutation/api/";
        Utility.LOGIN_BASE_URL = host + "mutation/api/users/";
        Utility.IMAGE_BASE_URL = host;
        Utility.IMAGE_BASE_URL_ORDER = host;
    }

    /** Runs the main looper until the condition holds, failing after ten seconds. */
    public static void waitFor(BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 10000;
        ShadowPausedLooper looper = (ShadowPausedLooper) shadowOf(Looper.getMainLooper());
        while (true) {
            looper.idle();
            if (condition.getAsBoolean()) {
                return;
            }
            assertTrue("timed out waiting", System.currentTimeMillis() < deadline);
            looper.poll(100);
        }
    }

    public static void setOffline() {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(manager).setActiveNetworkInfo(null);
    }

    /** Logs in through LoginActivity and returns the intent of the screen it opened. */
    public static Intent login(String username, String password) {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.edt_txt_user_name)).setText(username);
        ((EditText) activity.findViewById(R.id.edt_txt_user_password)).setText(password);
        activity.findViewById(R.id.ll_lay_login).performClick();
        waitFor(activity::isFinishing);
        return shadowOf(activity).getNextStartedActivity();
    }

    /** How many Volley network dispatcher threads are alive: four for each started queue. */
    public static long volleyThreads() {
        return Thread.getAllStackTraces().keySet().stream()
                .filter(t -> t instanceof com.android.volley.NetworkDispatcher && t.isAlive()).count();
    }

    /** Starts the activity of an intent that the app started. */
    public static <T extends Activity> T start(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }
}
