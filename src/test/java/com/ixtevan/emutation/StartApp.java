/*
 * Runs the splash screen for 5600 ms of virtual time and reads the intent it started. It then
 * builds the named activity with that same intent, so its extras arrive. The screen's decor view
 * is measured and laid out at a fixed 480 by 800 pixels and drawn into a bitmap. The bitmap is
 * written as a PNG, and the reached class name is printed.
 */
package com.ixtevan.emutation;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.time.Duration;

/**
 * The start command (README): starts the stand-in server, runs the splash screen, lets it route,
 * and saves a picture of the screen it reached to target/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends AppTestBase {

    @Test
    public void start() throws Exception {
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5600));
        // Null if the splash started nothing within the wait, which would fail at getComponent.
        Intent next = shadowOf(splash).getNextStartedActivity();
        // Class.forName loads the routed class by name, and asSubclass makes a class that is not
        // an Activity fail here with ClassCastException.
        Activity reached = Robolectric.buildActivity(
                Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        View screen = reached.getWindow().getDecorView();
        // Exact measure specs and a matching layout give the view tree the bitmap's size, so draw
        // fills all 480 by 800 pixels.
        screen.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        screen.layout(0, 0, 480, 800);
        Bitmap picture = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
        // NATIVE graphics mode on the class is what makes this draw produce real pixels under
        // Robolectric.
        screen.draw(new Canvas(picture));
        // The path is relative to the working directory; if target does not exist, the open throws
        // FileNotFoundException. try-with-resources closes the stream even if compress fails.
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            // PNG is lossless, so the quality argument of 100 has no effect.
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("reached " + reached.getClass().getSimpleName() + "; picture: target/start.png");
    }
}
