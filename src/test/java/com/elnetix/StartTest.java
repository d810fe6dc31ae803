package com.elnetix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.elnetix.activities.LanguageActivity;
import com.elnetix.activities.SplashActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Before
    public void server() {
        Host.server();
    }

    @Test
    public void firstRunOpensLanguageChoice() {
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Host.run(2000);
        Activity screen = Host.follow(splash);
        System.out.println(screen.getClass().getSimpleName() + "\n" + Host.texts(screen.getWindow().getDecorView()));
        assertEquals(LanguageActivity.class, screen.getClass());
    }
}
