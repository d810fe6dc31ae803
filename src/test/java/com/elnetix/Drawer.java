/*
 * Shared steps for the drawer, settings and dialog tests. They start the app past the language
 * choice and sign in, tap drawer rows and buttons with a short wait after each, and find visible
 * text views in a view tree or in the last shown dialog so they can be tapped or read.
 */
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

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** What the menu and dialog steps of the profile, settings and help tests share. */
final class Drawer {
    /**
     * Only static helpers, so no instances are made.
     */
    private Drawer() {
    }

    /**
     * Starts the app with the language already chosen (the start stores the country, language and
     * question lists and the messages), then signs in as the seed's driver.
     */
    static HomEatsActivity home() {
        Host.server();
        // Marks the language as chosen so the splash goes on toward sign-in.
        PrefHelper.getInstance().setBoolean(PrefHelper.KEY_LANGUAGE_SELECTED, true);
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Waits until the splash has started its next activity and stored the country and language
        // lists.
        Host.until(() -> shadowOf(splash).peekNextStartedActivity() != null
                && !PrefHelper.getInstance().getString(PrefHelper.KEY_COUNTRY_LIST, "").isEmpty()
                && !PrefHelper.getInstance().getString(PrefHelper.KEY_LANGUAGE_LIST, "").isEmpty());
        // Consumes that started intent, which must be the login screen.
        assertEquals(LoginActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        return Host.home();
    }

    /** Opens the drawer and taps the row; returns the screen shown then. */
    static Fragment open(HomEatsActivity home, int rowId) {
        home.findViewById(R.id.ivHeaderMenu).performClick();
        home.findViewById(rowId).performClick();
        // 300 ms of simulated time pass before the shown fragment is read.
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
        // A given root is searched; otherwise the latest dialog, but only while it is showing;
        // otherwise null, which pick keeps waiting on.
        return root != null ? find(root, 0, label)
                : dialog != null && dialog.isShowing() ? find(dialog.getWindow().getDecorView(), 0, label) : null;
    }

    /** The last of the visible text views under the view with that id (any id for 0) or text (any for null). */
    @SuppressWarnings("unchecked")
    static <T extends TextView> T find(View view, int id, String text) {
        // A view that is not VISIBLE hides its whole subtree, even children that are visible.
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
                // Later matches overwrite earlier ones, so the last match in child order wins, and
                // a matching parent loses to any matching child.
                found = child != null ? child : found;
            }
        }
        return found;
    }
}
