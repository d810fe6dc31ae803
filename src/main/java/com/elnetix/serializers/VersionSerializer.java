/*
 * Runs the version-check POST and, on success, spreads the returned VersionSerializer into
 * app-wide state. The response becomes the static shared instance, and its message key/value pairs
 * are merged into MyApplication.msgHashMap and persisted through PrefHelper. The user info is
 * saved only while a user is logged in, and the contact question list is saved every time.
 * OnSuccess runs after these writes, so observers can read the stored values at once.
 */
package com.elnetix.serializers;

import android.app.Activity;

import com.android.volley.Request;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.elnetix.MyApplication;
import com.elnetix.api.RequestCode;
import com.elnetix.api.RequestListener;
import com.elnetix.api.RestClient;
import com.elnetix.interfaces.DataObserver;
import com.elnetix.utils.PrefHelper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

public class VersionSerializer implements Serializable {
    private static VersionSerializer versionSerializer;
    /**
     * Update flag kept as an int, 0 by default, and returned unchanged by getIsUpdateAvailable.
     */
    private int isUpdateAvailable = 0;
    private String updateMessage = "";

    private List<AppMessageSerializer> messages = new ArrayList<>();
    private List<QuestionList> contactUsQuestlist = new ArrayList<>();
    private CustomerDetailsSerializer userInfo = new CustomerDetailsSerializer();


    public static VersionSerializer getVersionSerializer() {
        return versionSerializer;
    }

    private static void setVersionSerializer(VersionSerializer versionSerializer) {
        VersionSerializer.versionSerializer = versionSerializer;
    }

    public int getIsUpdateAvailable() {
        return isUpdateAvailable;
    }

    public String getUpdateMessage() {
        return updateMessage;
    }

    /**
     * Merges, saves, then reloads. Example: messages [("k","v")] puts k→v into msgHashMap, saves
     * the whole map, then swaps in a freshly parsed copy holding the same pairs.
     */
    private void setMessageList(List<AppMessageSerializer> messages) {

        if (messages != null && messages.size() > 0) {
            for (int i = 0; i < messages.size(); i++) {
                // For a duplicate key, the later entry in the list overwrites the earlier value.
                MyApplication.msgHashMap.put(messages.get(i).getMessageKey(), messages.get(i).getMessageValue());
            }
            PrefHelper.getInstance().setString(PrefHelper.KEY_SAVED_MESSAGE_LIST, MyApplication.msgHashMap);
        }
        // Runs even when the list is null or empty, which restores the previously saved map. If
        // nothing was saved, Gson returns null and msgHashMap is kept as it is.
        String jsonString = PrefHelper.getInstance().getString(PrefHelper.KEY_SAVED_MESSAGE_LIST, null);
        HashMap<String, String> map = new Gson().fromJson(jsonString, new TypeToken<HashMap<String, String>>() {
        }.getType());
        if (map != null) {
            MyApplication.msgHashMap = map;
        }
    }

    private void setVersionDetails(VersionSerializer info) {
        try {
            // Stored first, so even if a later step throws, the shared instance is already
            // replaced. A null info is stored as null, then fails at info.messages and is caught
            // below.
            setVersionSerializer(info);
            setMessageList(info.messages);

            // The user info is written only when CustomerDetailsSerializer reports a logged-in
            // user; otherwise the saved user is left as it was.
            if (CustomerDetailsSerializer.isLoggedIn()) {
                PrefHelper.getInstance().setString(PrefHelper.KEY_CURRENT_LOGGED_IN_USER, new Gson().toJson(info.userInfo));
            }
            // Written on every call, so an empty list saves as "[]" and replaces any earlier list.
            PrefHelper.getInstance().setString(PrefHelper.KEY_QUESTION_LIST, new Gson().toJson(info.contactUsQuestlist));

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public void callCheckVersionAPI(Activity context, final DataObserver dataObserver, boolean mProgress, final JSONObject param, String url) {
        try {
            RestClient.getInstance().post(context, Request.Method.POST, url, param, new RequestListener() {

                @Override
                public void onRequestComplete(RequestCode requestCode, Object response) {
                    // setVersionDetails catches its own exceptions, so OnSuccess still fires even
                    // if storing partly failed.
                    setVersionDetails((VersionSerializer) response);
                    dataObserver.OnSuccess(requestCode);
                }

                @Override
                public void onRequestError(String error, int errorCode, RequestCode requestCode) {
                    dataObserver.OnFailure(requestCode, error);
                }

            }, RequestCode.CHECK_VERSION, mProgress);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
