/*
 * Runs the app under Robolectric with native graphics from the splash screen, as a launch after
 * install would, against the stub server. It then prints the activity and fragment it lands on and
 * every text on that screen, and writes a PNG of the screen.
 */
package com.elnetix;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.elnetix.activities.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * The start command (README): starts the stand-in server, runs the app from its launcher activity
 * as after an install, prints the screen it reaches and saves a screenshot to target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
    @Test
    public void start() throws Exception {
        System.out.println("Stand-in server at " + Host.server().baseUrl());
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Two seconds of simulated time let the splash finish its start-up work before follow
        // looks for the activity it started.
        Host.run(2000);
        Activity screen = Host.follow(splash);
        Host.run(1000);
        Fragment fragment = Host.fragment(screen);
        View root = screen.getWindow().getDecorView();
        System.out.println("Screen: " + screen.getClass().getSimpleName()
                + (fragment == null ? "" : " / " + fragment.getClass().getSimpleName()));
        System.out.print(Host.texts(root));
        // The bitmap takes the decor view's laid-out size, so a window of zero width or height
        // would make createBitmap throw.
        Bitmap shot = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(shot));
        // The target folder must already exist, because FileOutputStream does not create it.
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: target/screen.png");
    }
}
