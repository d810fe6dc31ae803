/*
 * Supplies what the app would get from the device and the network in Robolectric tests. One
 * StubServer is started per JVM and reset between tests, and its base URL is published as a system
 * property; seed swaps its seed data. run and until advance the main looper in 50 ms steps, and
 * each step also runs any IntentService the app started, because Robolectric only records them.
 * next, follow and nextScreen build the activities the app starts in the same way. signIn and home
 * combine these into a login path, and snackbarShows, fragment and texts read what is on screen.
 */
package com.elnetix;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.IntentService;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.elnetix.activities.HomEatsActivity;
import com.elnetix.activities.LoginActivity;
import com.elnetix.utils.PrefHelper;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import stubserver.StubServer;

/**
 * Does the host's part for the app under Robolectric: points the app at the stand-in server,
 * lets the main looper run while the network answers, runs the services the app starts and
 * opens the activities it starts. Nothing of the app's own logic.
 */
public final class Host {
    /**
     * Credentials of the seeded driver account, used by home() and by tests that type them in.
     */
    public static final String DRIVER_EMAIL = "driver@example.com";
    public static final String DRIVER_PASSWORD = "Driver@123";
    /**
     * Shared by every test in the JVM; access goes through the synchronized server().
     */
    private static StubServer server;

    private Host() {
    }

    /** The stand-in server of this sandbox, started once and set back to its seed; BuildConfig reads its address. */
    public static synchronized StubServer server() {
        try {
            if (server == null) {
                // Port 0 lets the system choose a free port, and baseUrl then carries the real
                // one.
                server = StubServer.start(0);
                System.setProperty("elnetix.server", server.baseUrl());
            } else {
                // Later calls reset the server instead of starting a new one, so the port and the
                // property set above stay valid.
                server.reset();
            }
            // As in a new process, no snackbar of an earlier test is left queued in Material's manager.
            Field snackbars = Class.forName("com.google.android.material.snackbar.SnackbarManager")
                    .getDeclaredField("snackbarManager");
            snackbars.setAccessible(true);
            snackbars.set(null, null);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return server;
    }

    /** Sets the stand-in back to a copy of its seed changed by the test (its stubserver.seed setting, which the test clears). */
    public static void seed(Consumer<JsonObject> change) throws IOException {
        // The default seed is read relative to the working directory, so the tests must run from
        // the module root.
        JsonObject seed = JsonParser.parseString(Files.readString(Path.of("stubs/stubserver/seed.json"))).getAsJsonObject();
        change.accept(seed);
        Path file = Files.createTempFile("seed", ".json");
        // The temp file is removed when the JVM exits. The property keeps naming it until the test
        // clears it.
        file.toFile().deleteOnExit();
        Files.writeString(file, seed.toString());
        System.setProperty("stubserver.seed", file.toString());
        // Resets the server so that it loads the changed seed at once.
        server();
    }

    /** Calls a function of the stand-in over HTTP, as the app does; returns its reply {status, message, result}. */
    public static JSONObject call(String function, String json) throws Exception {
        // The function name is appended straight to SERVER_URL, which takes its value from the
        // property server() sets, so server() must have run first.
        HttpURLConnection connection = (HttpURLConnection) new URL(BuildConfig.SERVER_URL + function).openConnection();
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = connection.getOutputStream()) {
            out.write(json.getBytes(StandardCharsets.UTF_8));
        }
        // The reply wraps the real answer as a JSON string under d. It is parsed twice: first the
        // envelope, then that string.
        return new JSONObject(new JSONObject(read(connection)).getString("d"));
    }

    /** The body of a GET of that address. */
    public static String get(String address) throws IOException {
        return read((HttpURLConnection) new URL(address).openConnection());
    }

    private static String read(HttpURLConnection connection) throws IOException {
        // getInputStream throws IOException on an HTTP error status, so a failing call surfaces as
        // an exception rather than as a body.
        try (InputStream in = connection.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** Loses (false) or finds (true) the network, as a phone does when its signal comes and goes. */
    public static void online(boolean on) {
        ConnectivityManager connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        // Null network info is what the app sees as no connection. Online, it is a connected
        // mobile network.
        shadowOf(connectivity).setActiveNetworkInfo(on ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED) : null);
    }

    /** Lets the app run for about the given time of its clock, answering started services. */
    public static void run(long millis) {
        // Counts looper time in 50 ms steps: run(300) makes 6 steps and run(21000) makes 420. Any
        // value from 1 to 50 still makes one step, and 0 makes none.
        for (long t = 0; t < millis; t += 50) {
            step();
        }
    }

    /** Lets the app run until the condition holds; false when it still does not after 20 s. */
    public static boolean until(BooleanSupplier condition) {
        // The 20 s limit is wall-clock time, not the looper time each step advances.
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
        // Runs the main-looper tasks that fall due within the next 50 ms of its clock.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        Intent service;
        // Drains every service started so far, including any started by another service in this
        // loop.
        while ((service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
            startService(service);
        }
        try {
            // A short real pause lets background threads, such as those reading HTTP replies, post
            // results for the next step.
            Thread.sleep(5);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    @SuppressWarnings("unchecked")
    private static void startService(Intent intent) {
        try {
            Class<?> type = Class.forName(intent.getComponent().getClassName());
            // Only IntentService subclasses are run, each as a fresh instance with flags 0 and
            // start id 1. Other services are taken off the queue but never run.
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
        // An intent without a component is taken off the queue but not opened.
        if (intent == null || intent.getComponent() == null) {
            return null;
        }
        try {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            // setup() takes the activity through create, start, resume and visible, so the
            // returned activity is on screen.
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
        // Each next() takes one more intent off the queue. For example, splash starting language,
        // which starts login, returns login.
        for (Activity next = next(current); next != null; next = next(current)) {
            current = next;
        }
        return current;
    }

    /** Waits until the activity starts another one and follows it; fails when none is started. */
    public static Activity nextScreen(Activity from) {
        // peek leaves the intent queued so that follow can take it.
        if (!until(() -> shadowOf(from).peekNextStartedActivity() != null)) {
            throw new AssertionError(from.getClass().getSimpleName() + " started no screen");
        }
        return follow(from);
    }

    /**
     * Signs in through the login screen on the stand-in as it is now; returns the screen reached. Activities
     * started before (Robolectric keeps them in one queue) are dropped, so that it follows only its own.
     */
    public static Activity signIn(String user, String password) {
        // Marks the language as chosen so that the app starts with the login screen rather than
        // the language list.
        PrefHelper.getInstance().setBoolean(PrefHelper.KEY_LANGUAGE_SELECTED, true);
        // Grants the permissions the screens ask for, so no prompt stands in the way of sign-in.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Each call removes one queued intent, so the empty body drains the queue.
        while (shadowOf(login).getNextStartedActivity() != null) {
            // not this sign-in's
        }
        ((TextView) login.findViewById(R.id.evUsername)).setText(user);
        ((TextView) login.findViewById(R.id.evPassword)).setText(password);
        login.findViewById(R.id.tvLoginSubmit).performClick();
        // Waits for login to start its next screen and follows any chain from it.
        return nextScreen(login);
    }

    /** Signs in as the seed's ready driver and returns the home screen. */
    public static HomEatsActivity home() {
        // The cast throws ClassCastException if sign-in lands on another screen.
        return (HomEatsActivity) signIn(DRIVER_EMAIL, DRIVER_PASSWORD);
    }

    /**
     * Runs until a snackbar shows that message (false when none does), then until it has gone, as a user reads
     * it before the next tap: the snackbar queue holds a waiting one only weakly, so a message asked for while
     * another still shows may be lost to the garbage collector.
     */
    public static boolean snackbarShows(Activity activity, String message) {
        BooleanSupplier shown = () -> {
            // snackbar_text is Material's message view, searched for under the decor view so that
            // any snackbar in the window is found.
            TextView text = activity.getWindow().getDecorView().findViewById(com.google.android.material.R.id.snackbar_text);
            return text != null && text.isShown() && message.equals(text.getText().toString());
        };
        // Each wait has its own 20 s limit; a message that shows but never hides gives false.
        return until(shown) && until(() -> !shown.getAsBoolean());
    }

    /** The fragment on screen in the activity's container, or null. */
    public static Fragment fragment(Activity activity) {
        if (!(activity instanceof FragmentActivity)) {
            return null;
        }
        Fragment shown = null;
        // When several fragments are visible, the last one in the manager's list is returned.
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
        // An invisible or gone view is skipped together with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty texts are skipped, so the result has no blank lines; buttons count as TextViews.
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
