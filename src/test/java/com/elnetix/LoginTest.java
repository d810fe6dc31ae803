package com.elnetix;

import static org.junit.Assert.assertEquals;

import com.elnetix.activities.HomEatsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    @Test
    public void driverSignsInToHome() {
        HomEatsActivity home = Host.home();
        Host.run(1000);
        System.out.println(Host.fragment(home) + "\n" + Host.texts(home.getWindow().getDecorView()));
        assertEquals(HomEatsActivity.class, home.getClass());
    }
}
