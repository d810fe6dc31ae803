/*
 * Shows one chat thread between the logged-in driver and one receiver, keeping messages in a local
 * Realm store and refreshing them by polling a REST endpoint. One of three factory methods
 * supplies the receiver, name and order id, which onCreate reads. onActivityCreated then loads the
 * stored chats, marks them read and calls init, which shows them and starts a Timer that requests
 * new messages every 5 seconds while the screen is resumed. Sends and polls both end in
 * manageChatListResponse: it clears that call's in-flight flag, takes the new session id and
 * lastAddedDate for the next request, stores unseen chats with date-header flags and refreshes the
 * list. Images and documents are uploaded first, and the server path that comes back is then sent
 * as a chat message. Media downloads record their progress on the Realm row and refresh the
 * adapter.
 */
package com.elnetix.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.MimeTypeMap;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.android.volley.Request;
import com.downloader.OnDownloadListener;
import com.downloader.PRDownloader;
import com.google.gson.Gson;
import com.elnetix.R;
import com.elnetix.adapter.ChatAdapterNew;
import com.elnetix.api.MultipartRequest;
import com.elnetix.api.RequestCode;
import com.elnetix.api.RequestListener;
import com.elnetix.api.RestClient;
import com.elnetix.customview.CustomToast;
import com.elnetix.databinding.FragChatBinding;
import com.elnetix.dialog.ImagePreviewDialog;
import com.elnetix.enumerations.ChatMediaType;
import com.elnetix.enumerations.MediaStatus;
import com.elnetix.realm.RealmChat;
import com.elnetix.realm.RealmController;
import com.elnetix.serializers.CustomerDetailsSerializer;
import com.elnetix.serializers.OrderDetailsSerializer;
import com.elnetix.serializers.chat.ChatList;
import com.elnetix.serializers.chat.ChatMessageModel;
import com.elnetix.serializers.chat.ChatUserDetail;
import com.elnetix.serializers.notification.NotificationList;
import com.elnetix.utils.AnimationUtil;
import com.elnetix.utils.AttachmentHelper;
import com.elnetix.utils.Constants;
import com.elnetix.utils.DateTimeUtils;
import com.elnetix.utils.GraphicsUtil;
import com.elnetix.utils.ImageCompressorHelper;
import com.elnetix.utils.ImageRealPathUtils;
import com.elnetix.utils.PermissionClass;
import com.elnetix.utils.PrefHelper;
import com.elnetix.utils.Utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Grocery order chat screen
 */
public class GroceryChatFragment extends GlobalFragment {

    // UI Variables
    private FragChatBinding chatBinding;
    /**
     * Null until there are chats to show. It is built either in init from stored chats or on the
     * first non-empty response, and later reused with notifyDataSetChanged.
     */
    private ChatAdapterNew chatAdapter;

    // Java variables
    private Timer timerChat;
    /**
     * Permissions checked under request code 152 before the attachment picker opens. They are
     * checked again when the user comes back from app settings (request code 1235).
     */
    private List<String> permissionList = new ArrayList<>();
    /**
     * Rows the adapter displays. Click handlers index into it with the position held in each
     * view's tag, and it is reloaded from Realm after every non-empty response.
     */
    private List<RealmChat> realmChatList = new ArrayList<>();
    /**
     * lastAddedDate must be in the "MM/dd/yyyy HH:mm:ss" form that getLastDate parses. It comes
     * from the newest stored chat or from the latest response.
     */
    private String lastAddedDate = "", customerName = "";
    /**
     * orderId stays 11111 unless the arguments give a non-zero or non-empty order id. chatType is
     * passed in every request and every Realm query of this screen.
     */
    private int ANIM_DURATION = 300, chatSessionId = 0, senderId = 0, receiverId = 0, orderId = 11111, chatType = 4;
    /**
     * Each flag allows only one poll and one send to be in flight. A flag is set before its
     * request and cleared in manageChatListResponse or in that request's error handler.
     */
    private boolean isChatApiCalling = false, isSendMessageApiCalling = false;
    /**
     * The request of the last message sent, which one retry sends again.
     */
    private JSONObject sendChatObject;

    /**
     * @param data Chat details
     * @return new instance
     */
    public static GroceryChatFragment getInstance(ChatUserDetail data) {
        // Each factory stores a single serializable under its own key, and onCreate checks for
        // that key.
        GroceryChatFragment fragment = new GroceryChatFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("chatUserObject", data);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * @param data Order details
     * @return new instance
     */
    public static GroceryChatFragment getInstance(OrderDetailsSerializer data) {
        GroceryChatFragment fragment = new GroceryChatFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("orderObject", data);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * @param data Notification details
     * @return new instance
     */
    public static GroceryChatFragment getInstance(NotificationList data) {
        GroceryChatFragment fragment = new GroceryChatFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("notificationObject", data);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Utils.freeMemory();

        // The three checks are independent, and each factory sets only one key, so one block runs.
        // chatSessionId is set only for chat-user arguments; otherwise it stays 0 until a stored
        // chat or a response supplies one.
        if (getArguments() != null && getArguments().containsKey("chatUserObject")) {
            ChatUserDetail chatUserData = (ChatUserDetail) getArguments().getSerializable("chatUserObject");
            chatSessionId = chatUserData.getChatSessionId();
            receiverId = chatUserData.getUserId();
            customerName = chatUserData.getName();
            if (chatUserData.getOrderId() != 0)
                orderId = chatUserData.getOrderId();
        }

        if (getArguments() != null && getArguments().containsKey("orderObject")) {
            OrderDetailsSerializer orderData = (OrderDetailsSerializer) getArguments().getSerializable("orderObject");
            customerName = orderData.getContactName();
            // The receiver is the restaurant id of the first order item. An order with no items
            // leaves receiverId at 0.
            if (!orderData.getOrderItems().isEmpty())
                receiverId = orderData.getOrderItems().get(0).getRestaurantId();

            // A non-numeric order id would make parseInt throw here.
            if (!TextUtils.isEmpty(orderData.getOrderId()))
                orderId = Integer.parseInt(orderData.getOrderId());
        }

        if (getArguments() != null && getArguments().containsKey("notificationObject")) {
            NotificationList notificationData = (NotificationList) getArguments().getSerializable("notificationObject");
            receiverId = notificationData.getSenderId();
            customerName = notificationData.getSenderName();
            if (notificationData.getOrderId() != 0)
                orderId = notificationData.getOrderId();
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        chatBinding = DataBindingUtil.inflate(inflater, R.layout.frag_chat, container, false);
        return chatBinding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        parent.hideHeader();

        Utils.hideKeyboard(chatBinding.lnParentChat);
        chatBinding.tvUsername.setText(customerName);

        chatBinding.recyclerView.setLayoutManager(new LinearLayoutManager(parent));

        // Must be set before the Realm query below, which filters chats by sender and receiver.
        senderId = CustomerDetailsSerializer.getCurrentLoginUser().getDriverId();

        // The read and setReadChats run inside one write transaction, so the read-state changes
        // are saved when it commits.
        RealmController.with(getActivity()).getRealm().beginTransaction();
        realmChatList = RealmController.getInstance().getChatList(chatType, senderId, receiverId);
        RealmController.getInstance().setReadChats(chatType, senderId, receiverId);
        RealmController.with(getActivity()).getRealm().commitTransaction();

        // Runs after realmChatList is loaded, because init builds the adapter from it.
        init();
    }

    /**
     * method to initialize default listener and get data
     */
    private void init() {
        // With stored chats, the list opens scrolled to the newest one, and the session id and
        // lastAddedDate come from that chat, so the first poll sends them.
        if (!realmChatList.isEmpty()) {
            chatAdapter = new ChatAdapterNew(parent, realmChatList);
            chatBinding.recyclerView.setAdapter(chatAdapter);
            chatBinding.recyclerView.scrollToPosition(realmChatList.size() - 1);
            chatSessionId = realmChatList.get(realmChatList.size() - 1).getChatSessionId();
            lastAddedDate = realmChatList.get(realmChatList.size() - 1).getLastAddedDate();
        }

        // onResume also calls this. Because starting first stops any running timer, only one timer
        // is left.
        startTimerForChatAPI();

        //On text change method event
        chatBinding.evMessage.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(final Editable editable) {
                // Swaps the send and attachment buttons. The visibility checks mean the fade runs
                // only when the text changes between empty and non-empty, not on every keystroke.
                // The delayed task hides the outgoing button once its 300 ms fade has finished.
                chatBinding.evMessage.post(() -> {
                    if (editable.toString().length() > 0) {
                        if (chatBinding.ivMessageSend.getVisibility() != View.VISIBLE) {
                            chatBinding.ivMessageSend.setVisibility(View.VISIBLE);
                            chatBinding.ivMessageSend.startAnimation(AnimationUtil.alphaAnimation(0, 1, ANIM_DURATION));
                            chatBinding.ivMessageAttachment.startAnimation(AnimationUtil.alphaAnimation(1, 0, ANIM_DURATION));
                            new Handler().postDelayed(() -> {
                                chatBinding.ivMessageSend.clearAnimation();
                                chatBinding.ivMessageAttachment.clearAnimation();
                                chatBinding.ivMessageAttachment.setVisibility(View.GONE);
                            }, ANIM_DURATION);
                        }
                    } else {
                        if (chatBinding.ivMessageAttachment.getVisibility() != View.VISIBLE) {
                            chatBinding.ivMessageAttachment.setVisibility(View.VISIBLE);
                            chatBinding.ivMessageAttachment.startAnimation(AnimationUtil.alphaAnimation(0, 1, ANIM_DURATION));
                            chatBinding.ivMessageSend.startAnimation(AnimationUtil.alphaAnimation(1, 0, ANIM_DURATION));

                            new Handler().postDelayed(() -> {
                                chatBinding.ivMessageSend.clearAnimation();
                                chatBinding.ivMessageAttachment.clearAnimation();
                                chatBinding.ivMessageSend.setVisibility(View.GONE);
                            }, ANIM_DURATION);
                        }
                    }
                });
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // ADJUST_RESIZE shrinks the window above the soft keyboard, so the message input stays
        // visible.
        if (getActivity() != null)
            getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        // Paired with onPause, which stops the timer, so no polls run while the screen is not
        // resumed.
        startTimerForChatAPI();
    }

    @Override
    public void onPause() {
        super.onPause();
        stopTimerForChatAPI();
    }

    /**
     * method to start timer (calling chat list api after regular interval)
     */
    private void startTimerForChatAPI() {
        try {
            // Cancels any existing timer first, so repeated starts never leave two timers polling.
            stopTimerForChatAPI();

            timerChat = new Timer();
            // Runs getChatList at once and then every 5000 ms, posted from the Timer's thread to
            // the main thread, where RestClient may show its alert. A tick that finds a request
            // still in flight does nothing, so poll requests never overlap.
            timerChat.scheduleAtFixedRate(new TimerTask() {
                @Override
                public void run() {
                    parent.runOnUiThread(() -> getChatList());
                }
            }, 0, 5000L);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * method to stop timer for chat list api
     */
    private void stopTimerForChatAPI() {
        try {
            // Clearing the flag lets the new timer's first tick send a request even while one from
            // before is still pending.
            isChatApiCalling = false;
            if (timerChat != null) {
                timerChat.cancel();
                timerChat = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * @return calculate last date - 1 minutes
     */
    private String getLastDate() {
        // Returns "" when no date is known yet. If parsing fails, the stored date is returned
        // unchanged.
        String fromDate = "";

        if (!TextUtils.isEmpty(lastAddedDate)) {
            fromDate = lastAddedDate;
            try {
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss", Locale.ENGLISH);
                // Steps back 60000 ms, one minute. A value ending 10:00:30 becomes one ending
                // 09:59:30 on the same day, and 00:00:30 rolls back to 23:59:30 of the day before.
                // Chats within that minute come back again, but createOrUpdateChat skips ids it
                // has already stored.
                long minuteEarlier = simpleDateFormat.parse(fromDate).getTime() - 60000;
                fromDate = simpleDateFormat.format(new Date(minuteEarlier));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        return fromDate;
    }

    /**
     * method to call get chat api
     */
    private void getChatList() {
        // A tick that comes while a poll is pending does nothing. The flag is cleared when the
        // response or error arrives.
        if (!isChatApiCalling) {
            isChatApiCalling = true;
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("chatSessionId", chatSessionId);
                jsonObject.put("senderId", senderId);
                jsonObject.put("receiverId", receiverId);
                jsonObject.put("lastAddedDate", getLastDate());
                jsonObject.put("timezone", DateTimeUtils.getInstance().timeZoneGMT());
                // Sender and receiver user types are fixed, with the same values sendChat uses.
                jsonObject.put("senderUserType", 3);
                jsonObject.put("receiverUserType", 4);
                jsonObject.put("chatType", chatType);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            getChatList(jsonObject);
        }
    }

    /**
     * method to send chat/document/images
     *
     * @param content   message, url of image/document
     * @param type      message type
     * @param localPath local image/document path
     */
    private void sendChat(String content, int type, String localPath) {
        // A call made while a send is pending is ignored. This includes a call from a finished
        // attachment upload.
        if (!isSendMessageApiCalling) {
            isSendMessageApiCalling = true;

            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("chatSessionId", chatSessionId);
                jsonObject.put("senderId", senderId);
                jsonObject.put("receiverId", receiverId);
                jsonObject.put("lastAddedDate", getLastDate());
                jsonObject.put("timezone", DateTimeUtils.getInstance().timeZoneGMT());
                jsonObject.put("type", type);
                jsonObject.put("orderId", orderId);
                jsonObject.put("senderUserType", 3);
                jsonObject.put("receiverUserType", 4);
                jsonObject.put("chatType", chatType);
                jsonObject.put("chatContent", content);
                jsonObject.put("mobilePath", localPath);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Kept so that onRetryRequest can send the same request again after an error.
            sendChatObject = jsonObject;
            sendMessage(jsonObject);
        }
    }

    /**
     * @param data         Chat details
     * @param needToShowDate true if date is visible
     * @param lastDate     last chat date
     */
    private void createOrUpdateChat(ChatList data, boolean needToShowDate, String lastDate) {
        // Save new chat details in local Database
        if (data != null && !RealmController.getInstance().isChatContentIdExists(data.getChatId())) {
            // Only chats whose id is not yet stored are written. This runs inside the transaction
            // that manageChatListResponse opens, which copyToRealmOrUpdate needs.
            RealmChat realmChat = new RealmChat();
            realmChat.setChatId(data.getChatId());
            realmChat.setChatType(chatType);
            realmChat.setChatSessionId(data.getChatSessionId());
            realmChat.setOrderId(data.getOrderId());
            realmChat.setSenderId(data.getSenderId());
            realmChat.setReceiverId(data.getReceiverId());
            realmChat.setChatContent(data.getChatContent());
            realmChat.setCreatedDate(data.getCreatedDate());
            realmChat.setCreatedTime(data.getCreatedTime());
            realmChat.setRead(data.isRead());
            realmChat.setType(data.getType());
            realmChat.setNeedToShowDate(needToShowDate);
            realmChat.setLastAddedDate(lastDate);
            realmChat.setSenderUserType(data.getSenderUserType());
            realmChat.setReceiverUserType(data.getReceiverUserType());
            realmChat.setReceiverDate("");
            realmChat.setLocalID(data.getMobilePath());
            // A non-empty mobile path is kept as the local id and marks the media as downloaded.
            // Without one, the row starts as not downloaded, and opening it triggers a download.
            if (!TextUtils.isEmpty(data.getMobilePath()))
                realmChat.setMediaStatus(MediaStatus.COMPLETE_DOWNLOAD.getMediaStatus());
            else
                realmChat.setMediaStatus(MediaStatus.NOT_DOWNLOAD.getMediaStatus());

            RealmController.with(getActivity()).getRealm().copyToRealmOrUpdate(realmChat);
        }
    }

    @Override
    public void onRetryRequest(RequestCode requestCode) {
        super.onRetryRequest(requestCode);
        // Polling is stopped and started again only for CHAT; a failed send leaves it running.
        switch (requestCode) {
            case CHAT:
                // Restarting the timer polls at once, since its first tick has no delay. A failed
                // poll with a connection therefore retries straight away rather than after 5
                // seconds.
                stopTimerForChatAPI();
                startTimerForChatAPI();
                break;
            case SEND_CHAT:
                // A retried send sends the failed request once more, as the input was cleared when
                // it first went out.
                if (sendChatObject != null) {
                    // The flag is set again so that taps made during the resend are blocked.
                    // sendChatObject is cleared as soon as the request is queued, so if the resend
                    // also fails, this finds null. Each message is therefore resent automatically
                    // at most once.
                    isSendMessageApiCalling = true;
                    sendMessage(sendChatObject);
                    sendChatObject = null;
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onClickEvent(View v) {
        super.onClickEvent(v);
        // Every case here is picked by the id of the view that was clicked.
        switch (v.getId()) {
            case R.id.ivBack:
                onBackPressed();
                break;
            case R.id.ivMessageSend:
                // Whitespace-only input is not sent, but the untrimmed text is what gets encoded.
                // While a send is in flight, the text stays in the input.
                if (!isSendMessageApiCalling && !TextUtils.isEmpty(chatBinding.evMessage.getText().toString().trim())) {
                    // The text is Base64-encoded before it is sent. The input is cleared right
                    // away, so a failed send cannot be recovered from the field.
                    sendChat(Utils.encodeStringToBase64(chatBinding.evMessage.getText().toString()), ChatMediaType.TEXT.getType(), "");
                    chatBinding.evMessage.setText("");
                }
                break;
            case R.id.ivMessageAttachment:
                // Both permissions are added on each tap, and the list is handed to the shared
                // AttachmentHelper.
                permissionList.add(Manifest.permission.CAMERA);
                permissionList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);

                // When checkPermission returns false, the picker opens only later, through the 152
                // result in onRequestPermissionsResult or the settings return.
                if (PermissionClass.checkPermission(parent, 152, permissionList)) {
                    AttachmentHelper.getOurInstance().setPermissionList(permissionList);
                    AttachmentHelper.getOurInstance().setContext(parent);
                    AttachmentHelper.getOurInstance().selectImage();
                }
                break;
            case R.id.rlSelfImage:
            case R.id.rlOtherImage:
                // The tag holds the row position in realmChatList, from which the adapter was
                // built.
                int imagePosition = (int) v.getTag();
                RealmChat realmImageChat = realmChatList.get(imagePosition);

                if (realmImageChat != null)
                    showFullImage(imagePosition, realmImageChat.getLocalID());
                break;
            case R.id.ivSelfDocument:
            case R.id.rlOtherDocument:
                int docPosition = (int) v.getTag();
                RealmChat realmDocumentChat = realmChatList.get(docPosition);

                if (realmDocumentChat != null) {
                    // The local id can hold paths separated by commas; only the first is used. If
                    // that file exists it is opened; otherwise the document is downloaded.
                    String filePath = realmDocumentChat.getLocalID().split(",")[0];
                    File doc = new File(filePath);

                    if (doc.exists())
                        openDocumentChooser(doc);
                    else
                        downloadDocument(docPosition);
                }
                break;
            case R.id.ivOtherImageDownload:
                // Download buttons carry the row position as an Integer tag.
                downloadImage((Integer) v.getTag());
                break;
            case R.id.ivOtherDocumentDownload:
                downloadDocument((Integer) v.getTag());
                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The helper is reached through a shared instance, so its context is set to this screen's
        // activity before any branch uses it.
        AttachmentHelper.getOurInstance().setContext(parent);
        switch (requestCode) {
            case 0: // camera capture
                if (resultCode == Activity.RESULT_OK)
                    onCaptureImageResult();
                break;

            case 3: // document pick
                if (resultCode == Activity.RESULT_OK && null != data)
                    onSelectFromDocumentResult(data);
                break;

            case 1: // gallery pick
                if (resultCode == Activity.RESULT_OK && null != data)
                    onSelectFromGalleryResult(data);
                break;

            case 1235: // back from app settings
                // On return from app settings, permissions are checked again. If granted, the
                // picker opens; if not, the settings dialog is shown again.
                if (PermissionClass.checkPermission(parent, 152, permissionList))
                    AttachmentHelper.getOurInstance().selectImage();
                else
                    AttachmentHelper.getOurInstance().openSettingsDialog();
                break;
            default:
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        AttachmentHelper.getOurInstance().setContext(parent);
        if (requestCode == 152)
            AttachmentHelper.getOurInstance().managePermissionGranted(grantResults);
    }

    /**
     * when we open camera then set response here and pass this value
     */
    private void onCaptureImageResult() {
        // Compresses the camera file at CAPTURED_FILE_URI and uploads the compressed copy. The
        // original capture is deleted afterwards, since the upload uses the compressed file.
        ImageCompressorHelper.getInstance().compressCameraImage(getContext(), Constants.CAPTURED_FILE_URI, new ImageCompressorHelper.OnCompressorEvent() {
            @Override
            public void onSuccess(File file) {
                String path = file.getAbsolutePath();
                if (!TextUtils.isEmpty(path))
                    updateImage(path);

                File capturedFile = new File(Constants.CAPTURED_FILE_URI.getPath());
                if (capturedFile.exists())
                    capturedFile.delete();
            }

            @Override
            public void onError(String message) {
                // Adding "" turns a null message into the text "null".
                Toast.makeText(getContext(), message + "", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * para1 intent
     * set response while getting image from gallery
     */
    private void onSelectFromGalleryResult(Intent data) {
        Uri selectedImage = data.getData();
        // The picked gallery image is compressed and the resulting file uploaded. The original
        // under the picked Uri is left untouched.
        ImageCompressorHelper.getInstance().compressChatImage(getContext(), selectedImage, new ImageCompressorHelper.OnCompressorEvent() {
            @Override
            public void onSuccess(File file) {
                String path = file.getAbsolutePath();
                if (!TextUtils.isEmpty(path))
                    updateImage(path);
            }

            @Override
            public void onError(String message) {
                Toast.makeText(getContext(), message + "", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * @param data select document
     */
    private void onSelectFromDocumentResult(Intent data) {
        Uri externalUri = data.getData();
        // The real path of the picked document is resolved so it can be copied into the app's
        // document directory.
        String documentPath = ImageRealPathUtils.getPath(getContext(), externalUri);
        // The picked file is copied into GraphicsUtil.DOCUMENT_DIRECTORY, so the path that
        // is uploaded and stored as mobilepath lies in that directory. An empty result means the
        // copy failed.
        documentPath = copyToNewFile(documentPath);

        // An empty or null result means the copy failed. The user then sees a toast and nothing is
        // uploaded.
        if (documentPath == null || documentPath.isEmpty()) {
            CustomToast.getInstance().setCustomToast("Image Pick issue");
        } else {
            Constants.documentUploadedFirstTime = true;

            if (!TextUtils.isEmpty(documentPath))
                updateDocument(documentPath);
        }
    }

    /**
     * Copies a file into GraphicsUtil.DOCUMENT_DIRECTORY under its own name and returns
     * the new path. It returns "" if the directory cannot be made, the source is missing or the
     * copy fails. A file with the same name in that directory is overwritten.
     */
    private String copyToNewFile(String oldPath) {
        File sourceFile = new File(oldPath);
        String fileName = sourceFile.getName();

        File folder = new File(GraphicsUtil.DOCUMENT_DIRECTORY);
        boolean success = true;
        if (!folder.exists())
            success = folder.mkdirs();
        if (!success)
            return "";

        String destinationPath = GraphicsUtil.DOCUMENT_DIRECTORY + File.separator + fileName;
        File destinationFile = new File(destinationPath);

        // The destination is created ahead of the copy. A failure here is only logged, and the
        // FileOutputStream below then creates or truncates the file.
        if (!destinationFile.exists()) {
            try {
                destinationFile.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        if (sourceFile.exists()) {
            InputStream inStream = null;
            OutputStream outStream = null;
            try {
                inStream = new FileInputStream(sourceFile);
                outStream = new FileOutputStream(destinationFile);

                // Copies through a 1 KB buffer until read returns -1 at end of file.
                byte[] buffer = new byte[1024];
                int length;

                while ((length = inStream.read(buffer)) > 0)
                    outStream.write(buffer, 0, length);

                inStream.close();
                outStream.close();
                // Only this path returns the new location. An IOException, or a missing source,
                // returns "".
                return destinationPath;
            } catch (IOException e) {
                e.printStackTrace();
                return "";
            }
        }
        return "";
    }

    /**
     * @param serverResponse image server path response
     */
    private void sendImageDocumentPath(Object serverResponse) {
        try {
            // The upload reply must be JSON with status "1" and a result holding filepath and
            // mobilepath. Any other status is ignored without a message.
            JSONObject jResponse = new JSONObject(serverResponse.toString());
            if (jResponse.getString("status").equalsIgnoreCase("1")) {
                JSONObject jResult = jResponse.getJSONObject("result");
                String filePath = jResult.getString("filepath");
                String mobilePath = jResult.getString("mobilepath");
                String localPath = mobilePath.split(",")[0];
                // The message type follows the extension of the first path: "a.JPG" gives ".jpg"
                // and is sent as IMAGE, while "a.pdf", or a path with no dot, is sent as DOCUMENT.
                // The server file path becomes the chat content, and mobilepath is passed on as
                // the local path.
                String extension = localPath.substring(Math.max(localPath.lastIndexOf("."), 0)).toLowerCase();

                if (extension.equalsIgnoreCase(".jpg") || extension.equalsIgnoreCase(".png") || extension.equalsIgnoreCase(".jpeg"))
                    sendChat(filePath, ChatMediaType.IMAGE.getType(), mobilePath);
                else
                    sendChat(filePath, ChatMediaType.DOCUMENT.getType(), mobilePath);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * method to send document on server
     *
     * @param filePath Document local path
     */
    private void updateDocument(String filePath) {
        // Whether the upload came from an image or a document, the reply goes to
        // sendImageDocumentPath. There the message type is chosen from the file extension, not
        // from which method made the upload.
        String localPath = filePath.split(",")[0]; // Just get first path
        List<NameValuePair> params = new ArrayList<>();
        params.add(new BasicNameValuePair("flag", "AddChatDocument"));
        params.add(new BasicNameValuePair("mobilepath", filePath));
        params.add(new BasicNameValuePair("orderId", String.valueOf(orderId)));
        params.add(new BasicNameValuePair("languageId", String.valueOf(PrefHelper.getInstance().getInt(PrefHelper.KEY_LANGUAGE, 1))));

        // On error only a snackbar is shown; the upload is not retried.
        MultipartRequest multipartRequest = new MultipartRequest(parent, params, RequestCode.UPDATE_CHAT_IMAGE, new RequestListener() {
            @Override
            public void onRequestComplete(RequestCode requestCode, Object serverResponse) {
                sendImageDocumentPath(serverResponse);
            }

            @Override
            public void onRequestError(String errorMsg, int errorCode, RequestCode requestCode) {
                Utils.showSnackBar(chatBinding.lnParentChat, errorMsg);
            }
        }, false, true);
        // Only the first path is uploaded as the file, while the full comma-separated string goes
        // as the mobilepath parameter.
        multipartRequest.execute(MultipartRequest.REQUEST_POST_IMAGE, "AppPostingData.ashx", localPath);
    }

    /**
     * @param imagePath and image path
     */
    private void updateImage(String imagePath) {
        // Builds the same AddChatDocument request as updateDocument, with the compressed image
        // path as both the file and mobilepath.
        List<NameValuePair> params = new ArrayList<>();
        params.add(new BasicNameValuePair("flag", "AddChatDocument"));
        params.add(new BasicNameValuePair("mobilepath", imagePath));
        params.add(new BasicNameValuePair("orderId", String.valueOf(orderId)));
        params.add(new BasicNameValuePair("languageId", String.valueOf(PrefHelper.getInstance().getInt(PrefHelper.KEY_LANGUAGE, 1))));

        MultipartRequest multipartRequest = new MultipartRequest(parent, params, RequestCode.UPDATE_CHAT_IMAGE, new RequestListener() {
            @Override
            public void onRequestComplete(RequestCode requestCode, Object serverResponse) {
                sendImageDocumentPath(serverResponse);
            }

            @Override
            public void onRequestError(String errorMsg, int errorCode, RequestCode requestCode) {
                Utils.showSnackBar(chatBinding.lnParentChat, errorMsg);
            }
        }, false, true);
        // Uploads the compressed image itself. Its jpg extension leads sendImageDocumentPath to
        // send it as an IMAGE message.
        multipartRequest.execute(MultipartRequest.REQUEST_POST_IMAGE, "AppPostingData.ashx", imagePath);
    }

    /*-------------------      Api calling methods          -------------------*/

    /**
     * @param jsonObject reqested object
     *                   send message for chat API calling method
     */
    private void sendMessage(JSONObject jsonObject) {
        try {
            // The reply is parsed as the same chat model as a poll. New messages in it, including
            // the one just sent, are stored and shown at once.
            RestClient.getInstance().post(parent, Request.Method.POST, "insertChatMessageV1", jsonObject, new RequestListener() {
                @Override
                public void onRequestComplete(RequestCode requestCode, Object serverResponse) {
                    manageChatListResponse(serverResponse, true);
                }

                @Override
                public void onRequestError(String errorMsg, int errorCode, RequestCode requestCode) {
                    isSendMessageApiCalling = false;
                    // With a connection, the error goes to onRetryRequest for its single resend.
                    // Without one, only a snackbar is shown and the message is not resent.
                    if (Utils.checkInternetConnection())
                        onRetryRequest(requestCode);
                    else
                        Utils.showSnackBar(chatBinding.lnParentChat, Utils.getAppKeyValue(parent, R.string.errorMsgInternetConnUnavailable));
                }
            }, RequestCode.SEND_CHAT, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * @param jsonObject reqested object
     *                   chat list API calling method
     */
    private void getChatList(JSONObject jsonObject) {
        try {
            // Each poll posts to getChatListV1, and its reply is handled by manageChatListResponse
            // like a send reply.
            RestClient.getInstance().post(parent, Request.Method.POST, "getChatListV1", jsonObject, new RequestListener() {
                @Override
                public void onRequestComplete(RequestCode requestCode, Object serverResponse) {
                    manageChatListResponse(serverResponse, false);
                }

                @Override
                public void onRequestError(String errorMsg, int errorCode, RequestCode requestCode) {
                    // Clearing the flag first lets the next poll go out. Without a connection the
                    // timer keeps ticking, so polling resumes when the connection returns.
                    isChatApiCalling = false;
                    if (Utils.checkInternetConnection())
                        onRetryRequest(requestCode);
                    else
                        Utils.showSnackBar(chatBinding.lnParentChat, Utils.getAppKeyValue(parent, R.string.errorMsgInternetConnUnavailable));
                }
            }, RequestCode.CHAT, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * @param serverResponse Api response
     * @param isSendMessage  true for sent message
     *                       manage chat response
     */
    private void manageChatListResponse(Object serverResponse, boolean isSendMessage) {

        // The flag is cleared before parsing, so a reply that fails to parse does not block later
        // calls.
        if (isSendMessage)
            isSendMessageApiCalling = false;
        else
            isChatApiCalling = false;

        ChatMessageModel response = new Gson().fromJson(serverResponse.toString(), ChatMessageModel.class);
        List<ChatList> chatList = response.getChatDetails();

        // A zero session id or an empty date keeps the current value, so a reply without them does
        // not reset state.
        if (response.getChatSessionId() != 0)
            chatSessionId = response.getChatSessionId();

        if (!TextUtils.isEmpty(response.getLastAddedDate()))
            lastAddedDate = response.getLastAddedDate();

        if (!chatList.isEmpty()) {
            RealmController.with(getActivity()).getRealm().beginTransaction();

            // Starts from the newest stored chat's date, or "1" when nothing is stored. Each
            // incoming chat whose date differs from the one before it gets a date header. For
            // example, stored date A and incoming A, B, B give false, true, false. The comparison
            // advances even for chats that createOrUpdateChat skips as already stored.
            String lastChatDate = "1";
            realmChatList = RealmController.getInstance().getChatList(chatType, senderId, receiverId);
            if (realmChatList.size() > 0)
                lastChatDate = realmChatList.get(realmChatList.size() - 1).getCreatedDate();

            for (int i = 0; i < chatList.size(); i++) {
                String chatDate = chatList.get(i).getCreatedDate();
                boolean isSameDate = chatDate.equalsIgnoreCase(lastChatDate);
                if (!isSameDate)
                    lastChatDate = chatDate;

                createOrUpdateChat(chatList.get(i), !isSameDate, response.getLastAddedDate());
            }

            // Reloaded after the writes so the new rows appear. The adapter is created on the
            // first data and refreshed after that.
            realmChatList = RealmController.getInstance().getChatList(chatType, senderId, receiverId);
            if (!realmChatList.isEmpty()) {
                if (chatAdapter == null) {
                    chatAdapter = new ChatAdapterNew(parent, realmChatList);
                    chatBinding.recyclerView.setAdapter(chatAdapter);
                } else chatAdapter.notifyDataSetChanged();

                chatBinding.recyclerView.smoothScrollToPosition(realmChatList.size());
            }

            // The commit comes after the adapter update, so the transaction covers the writes and
            // the UI refresh together.
            RealmController.with(getActivity()).getRealm().commitTransaction();
        }
    }

    /**
     * on activity back pressed
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Removes this screen. onPause then stops the polling timer.
        parent.popFragment();
    }

    /**
     * @param position download document position in chat list
     */
    private void downloadDocument(final int position) {
        // The row is marked as downloading and the list refreshed before the download starts, so
        // the row shows that state at once.
        RealmController.with(getActivity()).getRealm().beginTransaction();
        realmChatList.get(position).setMediaStatus(MediaStatus.IS_DOWNLOADING.getMediaStatus());
        RealmController.with(getActivity()).getRealm().commitTransaction();
        chatAdapter.notifyDataSetChanged();

        // The first comma-separated part of the chat content is the server URL.
        String downloadPath = realmChatList.get(position).getChatContent().split(",")[0];
        // The millisecond timestamp keeps repeated downloads of the same document from overwriting
        // each other. The extension is taken from the URL.
        String fileName = "DOC_" + System.currentTimeMillis() + "." + ImageRealPathUtils.getExtensionFromUrl(downloadPath);
        String finalFilePath = GraphicsUtil.DOCUMENT_DIRECTORY + "/" + fileName;

        PRDownloader.download(downloadPath, GraphicsUtil.DOCUMENT_DIRECTORY, fileName).build().
                start(new OnDownloadListener() {
                    @Override
                    public void onDownloadComplete() {
                        RealmController.with(parent).getRealm().beginTransaction();
                        // On success the row's local id points to the downloaded file, so a later
                        // tap opens it instead of downloading again.
                        realmChatList.get(position).setLocalID(finalFilePath);
                        realmChatList.get(position).setMediaStatus(MediaStatus.COMPLETE_DOWNLOAD.getMediaStatus());
                        RealmController.with(parent).getRealm().commitTransaction();
                        chatAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(com.downloader.Error error) {
                        RealmController.with(parent).getRealm().beginTransaction();
                        // An ERROR status leaves no local file, so tapping the row again starts a
                        // new download.
                        realmChatList.get(position).setMediaStatus(MediaStatus.ERROR.getMediaStatus());
                        RealmController.with(parent).getRealm().commitTransaction();
                        chatAdapter.notifyDataSetChanged();
                    }
                });
    }

    /* * @param position download imgae position in chat list */
    private void downloadImage(final int position) {
        RealmController.with(getActivity()).getRealm().beginTransaction();
        realmChatList.get(position).setMediaStatus(MediaStatus.IS_DOWNLOADING.getMediaStatus());
        RealmController.with(getActivity()).getRealm().commitTransaction();
        chatAdapter.notifyDataSetChanged();

        String downloadPath = realmChatList.get(position).getChatContent().split(",")[0];
        // Every image is saved with a jpg extension, whatever the server file's type.
        String fileName = "IMG_" + System.currentTimeMillis() + ".jpg";
        String finalFilePath = GraphicsUtil.IMAGE_DIRECTORY + "/" + fileName;

        PRDownloader.download(downloadPath, GraphicsUtil.IMAGE_DIRECTORY, fileName).
                build().
                start(new OnDownloadListener() {
                    @Override
                    public void onDownloadComplete() {
                        RealmController.with(parent).getRealm().beginTransaction();
                        realmChatList.get(position).setLocalID(finalFilePath);
                        realmChatList.get(position).setMediaStatus(MediaStatus.COMPLETE_DOWNLOAD.getMediaStatus());
                        RealmController.with(parent).getRealm().commitTransaction();
                        chatAdapter.notifyDataSetChanged();

                        //Scan for created file to access file
                        MediaScannerConnection.scanFile(parent, new String[]{finalFilePath}, null,
                                new MediaScannerConnection.OnScanCompletedListener() {
                                    @Override
                                    public void onScanCompleted(String path, Uri uri) {
                                    }
                                });
                    }

                    @Override
                    public void onError(com.downloader.Error error) {
                        RealmController.with(parent).getRealm().beginTransaction();
                        realmChatList.get(position).setMediaStatus(MediaStatus.ERROR.getMediaStatus());
                        RealmController.with(parent).getRealm().commitTransaction();
                        chatAdapter.notifyDataSetChanged();
                    }
                });
    }

    /**
     * @param position  image preview position in chat list
     * @param localPath full image view on click of image itme
     */
    private void showFullImage(int position, String localPath) {
        // If the local file exists it is previewed. Otherwise it is downloaded, and a later tap
        // previews it.
        if (new File(localPath).exists())
            new ImagePreviewDialog(parent, localPath).show();
        else
            downloadImage(position);
    }

    /**
     * @param file To open document
     */
    private void openDocumentChooser(File file) {
        Intent intent = new Intent();
        intent.setAction(android.content.Intent.ACTION_VIEW);
        // The FileProvider authority must match a provider declared in the app manifest. The
        // read-grant flag lets the receiving viewer open the content Uri.
        Uri uri = FileProvider.getUriForFile(parent, "com.elnetix.provider", file.getAbsoluteFile());
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.setDataAndType(uri, getMimeType(file.getAbsolutePath()));
        // startActivity throws ActivityNotFoundException if no installed app handles the Uri and
        // type.
        parent.startActivity(intent);
    }

    /**
     * @param path Document path
     * @return document mimetype
     */
    private String getMimeType(String path) {
        String type = null;
        String[] parts = path.split("\\.");
        // The extension is the text after the last dot: "/docs/report.pdf" gives "pdf", and
        // MimeTypeMap maps it to "application/pdf". For an unknown extension the lookup returns
        // null, and the intent is then sent with a null type.
        String extension = parts[parts.length - 1];

        if (extension != null) {
            type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        }
        return type;
    }
}
