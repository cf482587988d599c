/*
 * Robolectric tests cover ProfileActivity as reached from each home's toolbar menu. Logins pass
 * through the login helper, the expected home is started, and "প্রোফাইল" is picked from the
 * toolbar menu to start the profile screen. Checks cover the displayed fields, the edit-and-submit
 * round trip, and picking new photo and signature images that must reach the server as separate
 * files. Images are told apart by their pixel width, read either from the view's bitmap or by
 * fetching the server's image over HTTP. User 2's record is snapshotted before each test and
 * written back after it, because the edits change shared server state.
 */
package com.ixtevan.emutation.user_activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixtevan.emutation.AppTestBase;
import com.ixtevan.emutation.MainActivity;
import com.ixtevan.emutation.R;
import com.ixtevan.emutation.ulo_module.ULOMainActivity;
import com.ixtevan.emutation.user_monitoring.SuperMonitoringActivity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowBitmapFactory;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.util.Iterator;

import javax.imageio.ImageIO;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.LEGACY)  // the legacy MediaStore shadow gives a picked image the size hinted for its Uri
public class ProfileActivityTest extends AppTestBase {

    /**
     * A deep copy of user 2, made by reparsing the JSON text, so that later edits to the live
     * record leave this copy unchanged.
     */
    private JSONObject saved;

    /** The profile edits change acland_savar's record on the shared server: put it back after. */
    @Before
    public void keepUser() throws Exception {
        saved = new JSONObject(server.user("2").toString());
    }

    @After
    public void restoreUser() throws Exception {
        // Every saved key is written back onto the live record. A key that exists only on the live
        // record is left in place.
        for (Iterator<String> keys = saved.keys(); keys.hasNext(); ) {
            String key = keys.next();
            server.user("2").put(key, saved.get(key));
        }
    }

    /** Logs in, opens the home and picks "প্রোফাইল" from its toolbar menu. */
    private static ProfileActivity openProfile(String user, String password, Class<? extends Activity> homeType) {
        // Logs in and starts the home, then reaches the profile through that home's menu.
        return openProfile(home(user, password, homeType));
    }

    private static Activity home(String user, String password, Class<? extends Activity> homeType) {
        // The login intent must point at the expected home class for this user, which also checks
        // where each role lands.
        Intent homeIntent = login(user, password);
        assertEquals(homeType.getName(), homeIntent.getComponent().getClassName());
        return start(homeType, homeIntent);
    }

    /** Picks "প্রোফাইল" from the home's toolbar menu. */
    private static ProfileActivity openProfile(Activity home) {
        Toolbar toolbar = home.findViewById(R.id.toolbar);
        // The menu item is waited for, because the toolbar menu can be populated after the
        // activity starts.
        waitFor(() -> toolbar.getMenu().findItem(R.id.action_profile) != null);
        assertEquals("প্রোফাইল", toolbar.getMenu().findItem(R.id.action_profile).getTitle().toString());
        toolbar.getMenu().performIdentifierAction(R.id.action_profile, 0);
        // The click only records a start request, which is read here and then started explicitly.
        Intent profile = shadowOf(home).getNextStartedActivity();
        assertEquals(ProfileActivity.class.getName(), profile.getComponent().getClassName());
        return start(ProfileActivity.class, profile);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static Bitmap bitmapOf(ImageView view) {
        Drawable d = view.getDrawable();
        // Returns null both when there is no drawable and when the drawable is not a
        // BitmapDrawable, so callers can poll safely before an image loads.
        return d instanceof BitmapDrawable ? ((BitmapDrawable) d).getBitmap() : null;
    }

    private static int widthOf(byte[] image) throws Exception {
        // ImageIO.read returns null for bytes it cannot decode, which would make this throw.
        return ImageIO.read(new ByteArrayInputStream(image)).getWidth();
    }

    /** Waits until Picasso has put the server's image at {@code path} (told by its width) into the view. */
    private static void waitForImage(ImageView view, String path) throws Exception {
        // The target width is read from the server's copy each time, so the check follows whatever
        // image the path currently holds.
        int width = widthOf(serverImage(path));
        waitFor(() -> bitmapOf(view) != null && bitmapOf(view).getWidth() == width);
    }

    @Test
    public void eachHomeMenuOpensTheProfileWithTheUsersFieldsAndImages() throws Exception {
        // The ULO and monitoring homes are opened only to prove their menus reach the profile; the
        // acland profile is the one checked in detail.
        openProfile("ulo_savar", "ulo123", ULOMainActivity.class);
        openProfile("superman", "super123", SuperMonitoringActivity.class);
        ProfileActivity profile = openProfile("acland_savar", "acland123", MainActivity.class);
        JSONObject u = server.user("2");
        assertEquals("প্রোফাইল ভিউ ", text(profile, R.id.txttoolbar));
        assertEquals(u.getString("name_bn"), text(profile, R.id.txt_profile_name_bn));
        assertEquals(u.getString("name_en"), text(profile, R.id.txt_profile_name_en));
        assertEquals(server.find("designations", u.getString("designation_id")).getString("name_bn"),
                text(profile, R.id.txt_profile_designation));
        assertEquals(server.find("offices", u.getString("office_id")).getString("title_bn"), text(profile, R.id.txt_profile_office));
        assertEquals(u.getString("username"), text(profile, R.id.txt_profile_username));
        assertEquals(u.getString("national_id_no"), text(profile, R.id.txt_profile_nid));
        assertEquals(u.getString("permanent_address"), text(profile, R.id.txt_profile_permanent_address));
        assertEquals(u.getString("present_address"), text(profile, R.id.txt_profile_present_address));
        assertEquals(u.getString("gender"), text(profile, R.id.txt_profile_gender));
        assertEquals(u.getString("phone"), text(profile, R.id.txt_profile_phone));
        assertEquals(u.getString("office_phone"), text(profile, R.id.txt_profile_office_phone));
        assertEquals(u.getString("mobile"), text(profile, R.id.txt_profile_mobile_no));
        assertEquals(u.getString("email"), text(profile, R.id.txt_profile_email));
        assertEquals("সক্রিয়", text(profile, R.id.txt_profile_active));
        // photo and signature come from the paths login returned
        waitForImage(profile.findViewById(R.id.user_img_upload), u.getString("photo"));
        waitForImage(profile.findViewById(R.id.user_signature_img_upload), u.getString("signature"));
    }

    @Test
    public void editIsPrefilledAndSubmitStoresTheValuesThatTheReopenedProfileShows() throws Exception {
        Activity home = home("acland_savar", "acland123", MainActivity.class);
        ProfileActivity profile = openProfile(home);
        JSONObject u = server.user("2");
        profile.findViewById(R.id.btn_user_profile_edit).performClick();
        assertEquals(View.GONE, profile.findViewById(R.id.ll_profile_info_view).getVisibility());
        assertEquals(View.VISIBLE, profile.findViewById(R.id.ll_profile_edit_view).getVisibility());
        assertEquals(View.VISIBLE, profile.findViewById(R.id.btn_user_profile_submit).getVisibility());
        // Each pair holds a server field and its edit view id, stored as a string and parsed back
        // in the loop; the field name doubles as the assertion message.
        String[][] fields = {{"name_bn", "" + R.id.edt_user_profile_name_bn}, {"name_en", "" + R.id.edt_user_profile_name_en},
                {"national_id_no", "" + R.id.edt_user_profile_nid}, {"phone", "" + R.id.edt_user_profile_phone},
                {"mobile", "" + R.id.edt_user_profile_mobile_no}, {"email", "" + R.id.edt_user_profile_email}};
        for (String[] f : fields) {
            assertEquals(f[0], u.getString(f[0]), text(profile, Integer.parseInt(f[1])));
        }

        ((EditText) profile.findViewById(R.id.edt_user_profile_name_en)).setText("Nasrin Akter Khan");
        ((EditText) profile.findViewById(R.id.edt_user_profile_email)).setText("nasrin@example.org");
        profile.findViewById(R.id.btn_user_profile_submit).performClick();
        // A toast ending in five less-than signs is the submit's completion signal.
        waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).endsWith("<<<<<"));
        assertEquals(View.VISIBLE, profile.findViewById(R.id.ll_profile_info_view).getVisibility());
        // u was read before the submit, and these checks expect it to show the stored edits.
        assertEquals("Nasrin Akter Khan", u.getString("name_en"));
        assertEquals("nasrin@example.org", u.getString("email"));
        // Fields that were not edited, such as mobile and photo, must keep their saved values.
        assertEquals(saved.getString("mobile"), u.getString("mobile"));
        assertEquals(saved.getString("photo"), u.getString("photo"));

        // reopened from the same home's menu, without a new login
        ProfileActivity again = openProfile(home);
        assertEquals("Nasrin Akter Khan", text(again, R.id.txt_profile_name_en));
        assertEquals("nasrin@example.org", text(again, R.id.txt_profile_email));
        assertEquals(saved.getString("name_bn"), text(again, R.id.txt_profile_name_bn));
    }

    @Test
    public void pickedPhotoAndSignatureShowInTheFormAndAreSentApart() throws Exception {
        ProfileActivity profile = openProfile("acland_savar", "acland123", MainActivity.class);
        profile.findViewById(R.id.btn_user_profile_edit).performClick();
        ImageView photoView = profile.findViewById(R.id.user_profile_edit_img_upload);
        ImageView signatureView = profile.findViewById(R.id.user_profile_signature_img_upload);
        // the current images load first (a later pick replaces them)
        waitForImage(photoView, saved.getString("photo"));
        waitForImage(signatureView, saved.getString("signature"));

        // The photo and the signature are given distinct widths, 40 and 120, so each view and each
        // uploaded file can be identified.
        pick(profile, R.id.btn_pic_choose_file, "content://media/picked/photo", 40, 30);
        assertEquals(40, bitmapOf(photoView).getWidth());
        pick(profile, R.id.btn_profile_sign_choose_file, "content://media/picked/signature", 120, 20);
        assertEquals(120, bitmapOf(signatureView).getWidth());
        // The photo keeps width 40 after the signature pick, showing the two picks fill separate
        // views.
        assertEquals(40, bitmapOf(photoView).getWidth());

        profile.findViewById(R.id.btn_user_profile_submit).performClick();
        waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).endsWith("<<<<<"));
        JSONObject u = server.user("2");
        assertNotEquals(saved.getString("photo"), u.getString("photo"));
        assertNotEquals(saved.getString("signature"), u.getString("signature"));
        // The server's new photo is 40 wide and its new signature 120 wide, so each image went to
        // its own field.
        assertEquals(40, widthOf(serverImage(u.getString("photo"))));
        assertEquals(120, widthOf(serverImage(u.getString("signature"))));
    }

    /** Taps a choose button and answers the picker with an image of the given size. */
    private static void pick(ProfileActivity profile, int button, String uri, int width, int height) {
        profile.findViewById(button).performClick();
        // The button starts a chooser, and the actual picker intent is wrapped in its
        // EXTRA_INTENT.
        Intent chooser = shadowOf(profile).getNextStartedActivity();
        Intent picker = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        assertEquals("image/*", picker.getType());
        // The hint gives the MediaStore shadow the size to report for this Uri, under the LEGACY
        // graphics mode set on the class.
        ShadowBitmapFactory.provideWidthAndHeightHints(Uri.parse(uri), width, height);
        // The result is delivered against the chooser intent, as if the user had picked the image
        // at this Uri.
        shadowOf(profile).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.parse(uri)));
    }

    private static byte[] serverImage(String path) throws Exception {
        // Fetches the image bytes from the local test server at its port and the given path.
        java.net.HttpURLConnection c = (java.net.HttpURLConnection)
                new java.net.URL("http://127.0.0.1:" + server.port() + "/" + path).openConnection();
        try (java.io.InputStream in = c.getInputStream()) {
            return in.readAllBytes();
        }
    }
}
