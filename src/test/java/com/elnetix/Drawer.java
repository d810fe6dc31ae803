package com.elnetix;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.elnetix.activities.HomEatsActivity;
import com.elnetix.activities.LoginActivity;
import com.elnetix.activities.SplashActivity;
import com.elnetix.utils.PrefHelper;

import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** What the menu, snackbar, dialog and server checks of the profile, settings and help tests share. */
final class Drawer {
    private Drawer() {
    }

    /**
     * Starts the app with the language already chosen (the start stores the country, language and
     * question lists and the messages), then signs in as the seed's driver.
     */
    static HomEatsActivity home() {
        Host.server();
        PrefHelper.getInstance().setBoolean(PrefHelper.KEY_LANGUAGE_SELECTED, true);
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Host.until(() -> shadowOf(splash).peekNextStartedActivity() != null
                && !PrefHelper.getInstance().getString(PrefHelper.KEY_COUNTRY_LIST, "").isEmpty()
                && !PrefHelper.getInstance().getString(PrefHelper.KEY_LANGUAGE_LIST, "").isEmpty());
        // The splash opens the login screen; Host signs in on one of its own.
        assertEquals(LoginActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        return Host.home();
    }

    /** Opens the drawer and taps the row; returns the screen shown then. */
    static Fragment open(HomEatsActivity home, int rowId) {
        home.findViewById(R.id.ivHeaderMenu).performClick();
        home.findViewById(rowId).performClick();
        Host.run(300);
        return Host.fragment(home);
    }

    /** Types into the text view of that id. */
    static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        Host.run(300);
    }

    /** The text of the last snackbar shown, "" when none. */
    private static String snack(Activity activity) {
        TextView text = find(activity.getWindow().getDecorView(), com.google.android.material.R.id.snackbar_text, null);
        return text == null ? "" : text.getText().toString();
    }

    /**
     * Runs until a snackbar shows that message (false when none does), then until it is gone: the
     * snackbar queue holds a waiting one only weakly, so a message asked for while another still
     * shows may be lost to the garbage collector.
     */
    static boolean snackShows(Activity activity, String message) {
        boolean shown = Host.until(() -> message.equals(snack(activity)));
        Host.run(3500);
        return shown;
    }

    /** Taps the row of the shown dialog (or of the given view) whose text is the label. */
    static void pick(View root, String label) {
        Host.until(() -> row(root, label) != null);
        ((View) row(root, label).getParent()).performClick();
        Host.run(300);
    }

    static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    /** The window of the last dialog shown. */
    static View dialogView() {
        return dialog().getWindow().getDecorView();
    }

    private static TextView row(View root, String label) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return root != null ? find(root, 0, label)
                : dialog != null && dialog.isShowing() ? find(dialog.getWindow().getDecorView(), 0, label) : null;
    }

    /** The last of the visible text views under the view with that id (any id for 0) or text (any for null). */
    @SuppressWarnings("unchecked")
    static <T extends TextView> T find(View view, int id, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        T found = null;
        if (view instanceof TextView && (id == 0 || view.getId() == id)
                && (text == null || TextUtils.equals(text, ((TextView) view).getText()))) {
            found = (T) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T child = find(((ViewGroup) view).getChildAt(i), id, text);
                found = child != null ? child : found;
            }
        }
        return found;
    }

    /** Calls the stand-in's function over HTTP, as the app would; returns its reply (status, message, result). */
    static JSONObject call(String function, JSONObject body) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(BuildConfig.SERVER_URL + function).openConnection();
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = connection.getOutputStream()) {
            out.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        return new JSONObject(new JSONObject(read(connection)).getString("d"));
    }

    /** The body of a GET of that address. */
    static String get(String address) throws IOException {
        return read((HttpURLConnection) new URL(address).openConnection());
    }

    private static String read(HttpURLConnection connection) throws IOException {
        try (InputStream in = connection.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
