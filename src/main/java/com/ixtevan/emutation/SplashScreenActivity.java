/*
 * Plays intro animations and then, after fixed delays, routes to a start screen based on
 * connectivity and the stored login state. onCreate shows the version text, loads the animations,
 * hides the two side images and posts startRun after 2000 ms. startRun reveals the side images
 * with a rotation and posts the routing runnable 3500 ms later, so routing happens about 5.5
 * seconds after onCreate. Offline or logged-out users go to LoginActivity; logged-in users go to a
 * screen chosen by their stored user group id. Every route finishes the splash, and both delayed
 * runnables share one handler that onDestroy clears.
 */
package com.ixtevan.emutation;

import android.accounts.AccountManager;
import android.animation.Animator;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixtevan.emutation.network.NetworkManager;
import com.ixtevan.emutation.sharepreference.CommonContents;
import com.ixtevan.emutation.sharepreference.CommonTask;
import com.ixtevan.emutation.ulo_module.ULOMainActivity;
import com.ixtevan.emutation.user_monitoring.SuperMonitoringActivity;

public class SplashScreenActivity extends AppCompatActivity {
    private Animator animator;
    private LinearLayout lin_below_img;
    private RelativeLayout ll_splash;
    public ImageView imLeft, imRight;
    public ImageView logo;
    public Animation upAnimation;
    private TextView text;
    private TextView text1;
    private int width;
    private int height;
    View view;
    public Animation rotateLeftAnimation, rotateRightAnimation;
    public Animation flashAnimation;
    private TextView txt_splash;
    private Context context;

    /**
     * Created during activity construction, so it posts to the main looper; both delayed runnables
     * go through this one instance, which is what lets a single removeCallbacksAndMessages cancel
     * them.
     */
    private final Handler handler = new Handler();

    /**
     * Request code that onActivityResult checks before it reads the account name extra.
     */
    private static final int REQUEST_CODE_EMAIL = 1;
    TextView txt_app_version;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_screen);
        context = this;
        txt_app_version = (TextView) findViewById(R.id.txt_app_version);
        PackageInfo pInfo = null;
        try {
            pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // The package version name is passed through CommonTask.englisToBanglaConverting before it
        // is shown after the label.
        txt_app_version.setText("ভার্সন: " + CommonTask.englisToBanglaConverting(pInfo.versionName));
        // The same rotate resource is loaded twice so each side image gets its own Animation
        // instance with independent timing state.
        rotateLeftAnimation = AnimationUtils.loadAnimation(this, R.anim.rotate);
        rotateRightAnimation = AnimationUtils.loadAnimation(this, R.anim.rotate);
        flashAnimation = AnimationUtils.loadAnimation(this, R.anim.my_flash);
        upAnimation = AnimationUtils.loadAnimation(this, R.anim.downtoup);
        logo = (ImageView) findViewById(R.id.logo);
        lin_below_img = (LinearLayout) findViewById(R.id.lin_below_img);
        imLeft = (ImageView) findViewById(R.id.imleft);
        imRight = (ImageView) findViewById(R.id.imright);

        txt_splash = (TextView) findViewById(R.id.txt_splash);
        ll_splash = (RelativeLayout) findViewById(R.id.ll_splash);

        // Kept hidden so the side images appear only when startRun makes them visible and attaches
        // the rotation.
        imLeft.setVisibility(View.GONE);
        imRight.setVisibility(View.GONE);
        // setAnimation only attaches the animation, and it plays when the view is first drawn
        // after onCreate.
        logo.setAnimation(flashAnimation);
        txt_splash.setAnimation(upAnimation);
        // First stage: after 2000 ms startRun reveals the rotating side images and schedules the
        // routing step.
        handler.postDelayed(startRun, 2000);
    }

    private final Runnable startRun = new Runnable() {
        public void run() {
            imLeft.setAnimation(rotateLeftAnimation);
            imLeft.setVisibility(View.VISIBLE);
            imRight.setAnimation(rotateRightAnimation);
            imRight.setVisibility(View.VISIBLE);
            // The routing Runnable goes through the same main-looper handler, where starting
            // activities is allowed and onDestroy can remove it.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Connectivity is checked first, so without internet even a logged-in user is
                    // sent to LoginActivity.
                    if (!NetworkManager.isInternetAvailable(context)) {
                        Intent mainIntent = new Intent(SplashScreenActivity.this,
                                LoginActivity.class);
                        SplashScreenActivity.this.startActivity(mainIntent);
                        SplashScreenActivity.this.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                        // Finishing removes the splash from the back stack, so Back on the next
                        // screen does not return here.
                        SplashScreenActivity.this.finish();
                    } else {
                        // A missing isLoggedIn preference defaults to false and is treated as
                        // logged out.
                        if (CommonTask.getBooleanSetting(SplashScreenActivity.this, CommonContents.isLoggedIn, false)) {

                            // The stored group id is read again for each comparison and matched
                            // case-insensitively in this order: ac_land, ULAO, UNO_MONITOR,
                            // superman. Both UNO_MONITOR and superman open
                            // SuperMonitoringActivity, and any other id falls through to
                            // LoginActivity.
                            if (CommonTask.getPreferences(getApplicationContext(), CommonContents.USER_GROUP_ID).equalsIgnoreCase(CommonContents.ac_land)) {
                                Intent mainIntent = new Intent(SplashScreenActivity.this,
                                        MainActivity.class);
                                SplashScreenActivity.this.startActivity(mainIntent);
                                SplashScreenActivity.this.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                                SplashScreenActivity.this.finish();
                            } else if (CommonTask.getPreferences(getApplicationContext(), CommonContents.USER_GROUP_ID).equalsIgnoreCase(CommonContents.ULAO)) {
                                Intent mainIntent = new Intent(SplashScreenActivity.this,
                                        ULOMainActivity.class);
                                SplashScreenActivity.this.startActivity(mainIntent);
                                SplashScreenActivity.this.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                                SplashScreenActivity.this.finish();
                            } else if (CommonTask.getPreferences(getApplicationContext(), CommonContents.USER_GROUP_ID).equalsIgnoreCase(CommonContents.UNO_MONITOR)) {
                                Intent mainIntent = new Intent(SplashScreenActivity.this,
                                        SuperMonitoringActivity.class);
                                SplashScreenActivity.this.startActivity(mainIntent);
                                SplashScreenActivity.this.finish();
                                SplashScreenActivity.this.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                            } else if (CommonTask.getPreferences(getApplicationContext(), CommonContents.USER_GROUP_ID).equalsIgnoreCase(CommonContents.superman)) {
                                Intent mainIntent = new Intent(SplashScreenActivity.this,
                                        SuperMonitoringActivity.class);
                                SplashScreenActivity.this.startActivity(mainIntent);
                                SplashScreenActivity.this.finish();
                                SplashScreenActivity.this.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                            } else {
                                Intent mainIntent = new Intent(SplashScreenActivity.this,
                                        LoginActivity.class);
                                SplashScreenActivity.this.startActivity(mainIntent);
                                SplashScreenActivity.this.finish();
                                SplashScreenActivity.this.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                            }

                        } else {
                            Intent intent = new Intent(SplashScreenActivity.this, LoginActivity.class);
                            SplashScreenActivity.this.startActivity(intent);
                            SplashScreenActivity.this.finish();
                            SplashScreenActivity.this.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                        }
                    }
                }
            }, 3500);
        }
    };

    /**
     * A splash left before it routes (Back, or finished by the system) removes its pending
     * callbacks, so they neither open the next screen nor keep this activity referenced.
     */
    @Override
    protected void onDestroy() {
        // Passing null removes every pending callback and message on this handler, including the
        // nested routing runnable if it is already queued.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful result for REQUEST_CODE_EMAIL is handled; the account name is read
        // from the AccountManager.KEY_ACCOUNT_NAME extra and logged with the name itself as the
        // tag.
        if (requestCode == REQUEST_CODE_EMAIL && resultCode == RESULT_OK) {
            String accountName = data.getStringExtra(AccountManager.KEY_ACCOUNT_NAME);
            Log.e(accountName, "" + accountName);
        }
    }

    /**
     * Routes on the isLoggedIn flag alone, choosing MainActivity or LoginActivity, with no
     * connectivity check, group lookup or transition animation.
     */
    private void navigateMainActivity() {
        Intent intent;
        if (CommonTask.getBooleanSetting(this, CommonContents.isLoggedIn, false)) {
            intent = new Intent(this, MainActivity.class);
        } else {
            intent = new Intent(this, LoginActivity.class);
        }

        startActivity(intent);
        finish();
    }
}
