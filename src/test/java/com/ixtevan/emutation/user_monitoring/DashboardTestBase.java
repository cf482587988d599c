package com.ixtevan.emutation.user_monitoring;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.Spinner;
import android.widget.TextView;

import com.ixtevan.emutation.AppTestBase;
import com.ixtevan.emutation.MainActivity;
import com.ixtevan.emutation.R;
import com.ixtevan.emutation.model.dashboard.OfficeModel;
import com.ixtevan.emutation.sharepreference.CommonContents;
import com.ixtevan.emutation.sharepreference.CommonTask;

import android.os.Looper;

import org.json.JSONArray;
import org.junit.After;
import org.junit.Before;
import org.json.JSONObject;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedLooper;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Opens the monitoring dashboard as a seed user, the way the user gets there, and asks the
 * stand-in server for the figures a screen should show.
 */
public abstract class DashboardTestBase extends AppTestBase {

    protected SuperMonitoringActivity activity;
    /** Moves the dashboard through its lifecycle, as leaving it does. */
    protected org.robolectric.android.controller.ActivityController<SuperMonitoringActivity> dashboard;

    /**
     * By default the host reports a spinner's selection as soon as it is set, even for a spinner
     * that is not shown; a device reports it when the spinner is laid out, so a hidden filter
     * row never starts its cascade. These tests use the device's way.
     */
    @Before
    public void reportSelectionOnLayout() {
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
    }

    @After
    public void restoreSelectionReporting() throws Exception {
        System.clearProperty("robolectric.useRealSpinnerSelection");
        JSONArray users = server.seed.getJSONArray("users");
        for (int i = users.length() - 1; i >= 0; i--) {
            if (users.getJSONObject(i).getString("id").equals(NATIONWIDE_UNO)) {
                users.remove(i);
            }
        }
    }

    /** Logs in; an AC land user opens the dashboard from the toolbar menu of its home. */
    protected SuperMonitoringActivity open(String username, String password) {
        Intent intent = login(username, password);
        if (intent.getComponent().getClassName().equals(MainActivity.class.getName())) {
            MainActivity home = start(MainActivity.class, intent);
            shadowOf(home).clickMenuItem(R.id.action_monitoring);
            intent = shadowOf(home).getNextStartedActivity();
        }
        dashboard = org.robolectric.Robolectric.buildActivity(SuperMonitoringActivity.class, intent).setup();
        activity = dashboard.get();
        waitFor(() -> pager().getAdapter() != null);
        return activity;
    }

    private static final String NATIONWIDE_UNO = "90";

    /** Adds, for one test, a group-14 user with no district (uno_bd/uno123): a nationwide monitor. */
    protected static void addNationwideUno() throws Exception {
        server.seed.getJSONArray("users").put(new JSONObject(server.user("1").toString()).put("id", NATIONWIDE_UNO)
                .put("username", "uno_bd").put("password", "uno123").put("user_group_id", "14"));
    }

    protected ViewPager pager() {
        return (ViewPager) activity.findViewById(R.id.viewpager);
    }

    /** Shows the tab of the fragment and returns the fragment once its view exists. */
    protected <T extends Fragment> T tab(Class<T> type) {
        for (int i = 0; i < pager().getAdapter().getCount(); i++) {
            Fragment f = ((android.support.v4.app.FragmentPagerAdapter) pager().getAdapter()).getItem(i);
            if (type.isInstance(f)) {
                pager().setCurrentItem(i);
                waitFor(() -> f.getView() != null);
                return type.cast(f);
            }
        }
        throw new AssertionError(type.getName());
    }

    protected static String pref(String key) {
        return CommonTask.getPreferences(RuntimeEnvironment.getApplication(), key);
    }

    protected static String uid() {
        return pref(CommonContents.USER_ID);
    }

    /** What the screen shows for a count: comma-grouped, in Bangla digits. */
    protected static String bn(Object count) {
        return CommonTask.englisToBanglaConverting(CommonTask.decimalFormatCommafy(String.valueOf(count)));
    }

    protected static String text(Fragment f, int id) {
        return ((TextView) f.getView().findViewById(id)).getText().toString();
    }

    /** The texts of a table column built of cells, each followed by a divider. */
    protected static java.util.List<String> cells(Fragment f, int id) {
        android.widget.LinearLayout column = (android.widget.LinearLayout) f.getView().findViewById(id);
        java.util.List<String> texts = new java.util.ArrayList<>();
        for (int i = 0; i < column.getChildCount(); i += 2) {
            texts.add(((TextView) column.getChildAt(i)).getText().toString());
        }
        return texts;
    }

    /** Picks the row whose id is given and lets the spinner report it. */
    protected static void pick(Spinner spinner, String id) {
        for (int i = 0; i < spinner.getAdapter().getCount(); i++) {
            Object item = spinner.getAdapter().getItem(i);
            String itemId = item instanceof OfficeModel ? ((OfficeModel) item).getId()
                    : ((com.ixtevan.emutation.model.ordersheet.CaseStatusModel) item).getId();
            if (itemId.equals(id)) {
                spinner.setSelection(i);
                settle();
                return;
            }
        }
        throw new AssertionError("no row " + id);
    }

    /**
     * Lets the screen lay out and the answers in flight land: a spinner reports a new selection
     * when laid out, and the cascade it starts is a chain of requests.
     */
    protected static void settle() {
        ShadowPausedLooper looper = (ShadowPausedLooper) shadowOf(Looper.getMainLooper());
        for (int i = 0; i < 8; i++) {
            looper.idleFor(Duration.ofMillis(100));
            looper.poll(50);
        }
        looper.idle();
    }

    /** Waits until the spinner holds the placeholder plus the n rows the server listed. */
    protected static void waitForRows(Spinner spinner, int n) {
        try {
            waitFor(() -> spinner.getAdapter() != null && spinner.getAdapter().getCount() == n + 1);
        } catch (AssertionError e) {
            throw new AssertionError("rows " + (spinner.getAdapter() == null ? -1 : spinner.getAdapter().getCount()) + " of " + (n + 1) + " shown " + spinner.isShown());
        }
    }

    /** Counts, from now on, the answers (or failures) delivered for requests whose URL holds the path. */
    protected AtomicInteger answers(String path) {
        AtomicInteger n = new AtomicInteger();
        com.ixtevan.emutation.network.NetworkManager.getRequestQueue(activity).<Object>addRequestFinishedListener(
                r -> n.addAndGet(r.getUrl().contains(path) ? 1 : 0));
        return n;
    }

    /** GET of a server route (under mutation/api/) as the logged-in user. */
    protected static JSONObject get(String path) throws Exception {
        return call("GET", path, null);
    }

    /** POST of a form to a server route as the logged-in user. */
    protected static JSONObject post(String path, Map<String, String> form) throws Exception {
        return call("POST", path, form);
    }

    private static JSONObject call(String method, String path, Map<String, String> form) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + server.port() + "/mutation/api/" + path).openConnection();
        c.setRequestMethod(method);
        c.setRequestProperty("Authorization", "Bearer " + pref(CommonContents.USER_TOKEN));
        if (form != null) {
            StringBuilder body = new StringBuilder();
            for (Map.Entry<String, String> e : form.entrySet()) {
                body.append(body.length() == 0 ? "" : "&").append(URLEncoder.encode(e.getKey(), "UTF-8"))
                        .append('=').append(URLEncoder.encode(e.getValue(), "UTF-8"));
            }
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = c.getOutputStream()) {
                out.write(body.toString().getBytes(StandardCharsets.UTF_8));
            }
        }
        assertEquals(200, c.getResponseCode());
        try (InputStream in = c.getInputStream()) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                bytes.write(buffer, 0, n);
            }
            return new JSONObject(new String(bytes.toByteArray(), StandardCharsets.UTF_8));
        }
    }
}
