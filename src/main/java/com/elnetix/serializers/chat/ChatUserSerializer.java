/*
 * Posts a chat-user list request through RestClient and, on success, stores the response object in
 * a static field that any caller can read back with getChatUserSerializer. The instance that makes
 * the call only starts the request; the stored result is the response object, which replaces any
 * earlier one. A missing connection before sending, and errors whose message matches the
 * slow-network or no-connection text, go to onRetryRequest. Every other error goes to OnFailure.
 */
package com.elnetix.serializers.chat;

import android.app.Activity;

import com.android.volley.Request;
import com.elnetix.R;
import com.elnetix.api.RequestCode;
import com.elnetix.api.RequestListener;
import com.elnetix.api.RestClient;
import com.elnetix.interfaces.DataObserver;
import com.elnetix.utils.Utils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class ChatUserSerializer implements Serializable {

    private List<ChatUserDetail> userChatList = new ArrayList<>();

    public List<ChatUserDetail> getUserChatList() {
        return userChatList;
    }

    /**
     * Stays null until the first successful response, and each later success overwrites it.
     */
    private static ChatUserSerializer chatUserSerializer = null;

    public static ChatUserSerializer getChatUserSerializer() {
        return chatUserSerializer;
    }

    private static void setChatUserSerializer(ChatUserSerializer serializer) {
        chatUserSerializer = serializer;
    }

    public void callChatUserListAPI(final Activity activity, final DataObserver dataObserver, final RequestCode requestCode, boolean showLoader, JSONObject jsonRequest, String endPoint) {

        // The connection is checked before posting, so no request goes out offline; the observer
        // is asked to retry with the same request code.
        if (!Utils.checkInternetConnection()) {
            dataObserver.onRetryRequest(requestCode);
            return;
        }

        RequestListener requestListener = new RequestListener() {
            @Override
            public void onRequestComplete(RequestCode code, Object response) {
                // The cast expects RestClient to have parsed the body into this type for this
                // request code; any other type throws ClassCastException here.
                setChatUserSerializer((ChatUserSerializer) response);
                dataObserver.OnSuccess(code);
            }

            @Override
            public void onRequestError(String errorMessage, int errorCode, RequestCode code) {
                // Network errors are recognised only by comparing message text with the app's
                // localized strings, so the retry path depends on RestClient reporting exactly
                // these strings.
                if (errorMessage.equals(Utils.getAppKeyValue(activity, R.string.errorMsgInternetSlow)) ||
                        errorMessage.equals(Utils.getAppKeyValue(activity, R.string.errorMsgInternetConnUnavailable))) {
                    dataObserver.onRetryRequest(code);
                } else {
                    dataObserver.OnFailure(code, errorMessage);
                }
            }
        };
        RestClient.getInstance().post(activity, Request.Method.POST, endPoint, jsonRequest, requestListener, requestCode, showLoader);
    }

}
