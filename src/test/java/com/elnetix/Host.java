package com.elnetix;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.IntentService;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.elnetix.activities.HomEatsActivity;
import com.elnetix.activities.LoginActivity;
import com.elnetix.utils.PrefHelper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/**
 * Does the host's part for the app under Robolectric: points the app at the stand-in server,
 * lets the main looper run while the network answers, runs the services the app starts and
 * opens the activities it starts. Nothing of the app's own logic.
 */
public final class Host {
    public static final String DRIVER_EMAIL = "driver@example.com";
    public static final String DRIVER_PASSWORD = "Driver@123";
    private static StubServer server;

    private Host() {
    }

    /** The stand-in server of this sandbox, started once and set back to its seed; BuildConfig reads its address. */
    public static synchronized StubServer server() {
        try {
            if (server == null) {
                server = StubServer.start(0);
                System.setProperty("elnetix.server", server.baseUrl());
            } else {
                server.reset();
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return server;
    }

    /** Lets the app run for about the given time of its clock, answering started services. */
    public static void run(long millis) {
        for (long t = 0; t < millis; t += 50) {
            step();
        }
    }

    /** Lets the app run until the condition holds; false when it still does not after 20 s. */
    public static boolean until(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                return false;
            }
            step();
        }
        return true;
    }

    private static void step() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        Intent service;
        while ((service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
            startService(service);
        }
        try {
            Thread.sleep(5);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    @SuppressWarnings("unchecked")
    private static void startService(Intent intent) {
        try {
            Class<?> type = Class.forName(intent.getComponent().getClassName());
            if (IntentService.class.isAssignableFrom(type)) {
                Robolectric.buildIntentService((Class<IntentService>) type, intent).create().startCommand(0, 1);
            }
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Opens the activity that the given one started last, as the system would; null if none. */
    public static Activity next(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null || intent.getComponent() == null) {
            return null;
        }
        try {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity next = Robolectric.buildActivity(type, intent).setup().get();
            step();
            return next;
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Follows the started activities until one starts no other; returns the one on screen. */
    public static Activity follow(Activity from) {
        Activity current = from;
        for (Activity next = next(current); next != null; next = next(current)) {
            current = next;
        }
        return current;
    }

    /** Signs in through the login screen as the stand-in's driver; returns the screen reached. */
    public static Activity signIn(String user, String password) {
        server();
        PrefHelper.getInstance().setBoolean(PrefHelper.KEY_LANGUAGE_SELECTED, true);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((TextView) login.findViewById(R.id.evUsername)).setText(user);
        ((TextView) login.findViewById(R.id.evPassword)).setText(password);
        login.findViewById(R.id.tvLoginSubmit).performClick();
        until(() -> shadowOf(login).peekNextStartedActivity() != null);
        return follow(login);
    }

    /** Signs in as the seed's ready driver and returns the home screen. */
    public static HomEatsActivity home() {
        return (HomEatsActivity) signIn(DRIVER_EMAIL, DRIVER_PASSWORD);
    }

    /** The fragment on screen in the activity's container, or null. */
    public static Fragment fragment(Activity activity) {
        if (!(activity instanceof FragmentActivity)) {
            return null;
        }
        Fragment shown = null;
        for (Fragment f : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            if (f.isVisible()) {
                shown = f;
            }
        }
        return shown;
    }

    /** The texts of the visible text views under the view, one line each. */
    public static String texts(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }
}
