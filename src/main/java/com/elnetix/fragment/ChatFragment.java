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

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

public class ChatFragment extends GlobalFragment {

    private FragChatBinding chatBinding;
    private List<String> permissionList = new ArrayList<>();
    private ChatAdapterNew chatAdapter;
    private Timer timerChat;
    private List<RealmChat> realmChatList = new ArrayList<>();
    private String lastAddedDate = "";
    private String customerName = "";
    private int ANIM_DURATION = 300;
    private int chatSessionId = 0;
    private int senderId = 0;
    private int receiverId = 0;
    private int orderId = 11111;
    private int chatType = 3;
    //it contains the boolean value of isChatApiCalling
    private boolean isChatApiCalling = false;
    //it contains the boolean value of isSendMessageApiCalling
    private boolean isSendMessageApiCalling = false;
    //it contains the request of the last message sent, which one retry sends again
    private JSONObject sendChatObject;

    //it contains the instance of chat fragment from ChatUserDetail
    public static ChatFragment getInstance(ChatUserDetail chatUserDetail) {
        // The bundle keys must match the keys onCreate checks. Only one source object is stored
        // per instance.
        ChatFragment chatFragment = new ChatFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("chatUserObject", chatUserDetail);
        chatFragment.setArguments(bundle);
        return chatFragment;
    }

    //it contains the instance of chat fragment from OrderDetailsSerializer
    public static ChatFragment getInstance(OrderDetailsSerializer orderDetailsSerializer) {
        ChatFragment chatFragment = new ChatFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("orderObject", orderDetailsSerializer);
        chatFragment.setArguments(bundle);
        return chatFragment;
    }


    //it contains the instance of chat fragment from notificationList
    public static ChatFragment getInstance(NotificationList notificationList) {
        ChatFragment chatFragment = new ChatFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("notificationObject", notificationList);
        chatFragment.setArguments(bundle);
        return chatFragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Utils.freeMemory();
        //for checking the key chatUserObject
        if (getArguments() != null && getArguments().containsKey("chatUserObject")) {
            //initializing the chat user serializable class for getting value
            ChatUserDetail chatUserDetail = (ChatUserDetail) getArguments().getSerializable("chatUserObject");
            //getting the chat session id
            chatSessionId = chatUserDetail.getChatSessionId();
            //getting the receiverId
            receiverId = chatUserDetail.getUserId();
            //getting the customer name
            customerName = chatUserDetail.getName();
            //getting order id
            if (chatUserDetail.getOrderId() != 0) {
                // An order id of 0 keeps the default of 11111.
                orderId = chatUserDetail.getOrderId();
            }
        }

        //for checking the key orderObject
        if (getArguments() != null && getArguments().containsKey("orderObject")) {
            //initializing the order serializable class for getting value
            OrderDetailsSerializer orderDetailsSerializer = (OrderDetailsSerializer) getArguments().getSerializable("orderObject");
            //getting the customer name
            customerName = orderDetailsSerializer.getContactName();
            //for checking the order items list is empty or not
            if (!orderDetailsSerializer.getOrderItems().isEmpty()) {
                //getting the receiverId
                receiverId = orderDetailsSerializer.getOrderItems().get(0).getRestaurantId();
            }

            //getting order id
            if (!TextUtils.isEmpty(orderDetailsSerializer.getOrderId())) {
                // The order id string must be a plain integer. Integer.parseInt throws
                // NumberFormatException otherwise, and an empty string keeps the default.
                orderId = Integer.parseInt(orderDetailsSerializer.getOrderId());
            }

        }

        //for checking the key notificationObject
        if (getArguments() != null && getArguments().containsKey("notificationObject")) {
            //initializing the notification serializable class for getting value
            NotificationList notificationList = (NotificationList) getArguments().getSerializable("notificationObject");
            //getting the receiverId
            receiverId = notificationList.getSenderId();
            //getting the customer name
            customerName = notificationList.getSenderName();
            //getting order id
            if (notificationList.getOrderId() != 0) {
                orderId = notificationList.getOrderId();
            }
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        chatBinding = DataBindingUtil.inflate(inflater, R.layout.frag_chat, container, false);
        return chatBinding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        parent.hideHeader();
        //hides the keyboard
        Utils.hideKeyboard(chatBinding.lnParentChat);
        //setting the customer name
        chatBinding.tvUsername.setText(customerName);
        //set the layout manager in the recycler view
        // The chat list is read and marked as read below, inside one Realm transaction, before
        // init builds the adapter from that list.
        chatBinding.recyclerView.setLayoutManager(new LinearLayoutManager(parent));
        //getting the driver id of the current login user
        senderId = CustomerDetailsSerializer.getCurrentLoginUser().getDriverId();
        //begin the realm transaction
        RealmController.with(getActivity()).getRealm().beginTransaction();
        //get the chat list from real database
        realmChatList = RealmController.getInstance().getChatList(chatType, senderId, receiverId);
        //set the read status
        RealmController.getInstance().setReadChats(chatType, senderId, receiverId);
        //commit the realm transaction
        RealmController.with(getActivity()).getRealm().commitTransaction();
        //method initialization
        init();
    }

    //method initialization
    private void init() {

        //check the chatlist size open a chat
        if (!realmChatList.isEmpty()) {
            //set the data in the chat adapter
            chatAdapter = new ChatAdapterNew(parent, realmChatList);
            //set the adapter  in the recycler view
            chatBinding.recyclerView.setAdapter(chatAdapter);
            //scroll to the last position in the recycler view
            chatBinding.recyclerView.scrollToPosition(realmChatList.size() - 1);
            //after open the chat list get the session id and last date time
            chatSessionId = realmChatList.get(realmChatList.size() - 1).getChatSessionId();
            //after open the chat list get the last date time
            lastAddedDate = realmChatList.get(realmChatList.size() - 1).getLastAddedDate();
        }

        //calling the chat api
        startTimerForChatAPI();
        //calling the event when user text change
        chatBinding.evMessage.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(final Editable editable) {
                //swap the send and attachment buttons on the edit text's queue
                chatBinding.evMessage.post(new Runnable() {
                    @Override
                    public void run() {
                        //check the editable length
                        if (editable.toString().length() > 0) {
                            //check the send message visibility
                            if (chatBinding.ivMessageSend.getVisibility() != View.VISIBLE) {
                                // The check stops every keystroke from replaying the crossfade.
                                // The send button becomes visible at once, while the attachment
                                // button fades over ANIM_DURATION (300 ms) and is hidden only
                                // afterwards.
                                chatBinding.ivMessageSend.setVisibility(View.VISIBLE);
                                //fade in the send button and fade out the attachment
                                chatBinding.ivMessageSend.startAnimation(AnimationUtil.alphaAnimation(0.0f, 1.0f, ANIM_DURATION));
                                chatBinding.ivMessageAttachment.startAnimation(AnimationUtil.alphaAnimation(1.0f, 0.0f, ANIM_DURATION));
                                //handler initialization
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Both animations are cleared before the attachment button
                                        // is hidden, so neither view is left holding an animation.
                                        chatBinding.ivMessageSend.clearAnimation();
                                        chatBinding.ivMessageAttachment.clearAnimation();
                                        //then hide the message attachment
                                        chatBinding.ivMessageAttachment.setVisibility(View.GONE);
                                    }
                                }, ANIM_DURATION);
                            }
                        } else {
                            //set the visibility of the message attachment
                            if (chatBinding.ivMessageAttachment.getVisibility() != View.VISIBLE) {
                                // The reverse of the case above. The attachment button shows at
                                // once, and the send button is hidden after ANIM_DURATION.
                                chatBinding.ivMessageAttachment.setVisibility(View.VISIBLE);
                                //fade in the attachment and fade out the send button
                                chatBinding.ivMessageAttachment.startAnimation(AnimationUtil.alphaAnimation(0.0f, 1.0f, ANIM_DURATION));
                                chatBinding.ivMessageSend.startAnimation(AnimationUtil.alphaAnimation(1.0f, 0.0f, ANIM_DURATION));
                                //handler initialization
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        chatBinding.ivMessageSend.clearAnimation();
                                        chatBinding.ivMessageAttachment.clearAnimation();
                                        //then hide the send button
                                        chatBinding.ivMessageSend.setVisibility(View.GONE);
                                    }
                                }, ANIM_DURATION);
                            }
                        }
                    }
                });
            }
        });
    }

    //life cycle method
    @Override
    public void onResume() {
        super.onResume();
        //for checking the getActivity is null or not
        if (getActivity() != null) {
            //set the input mode in the current activity
            getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
        //calling the chat api
        startTimerForChatAPI();
    }

    //life cycle method
    @Override
    public void onPause() {
        super.onPause();
        //after releasing the page stop the chat api
        stopTimerForChatAPI();
    }

    //method for start the timer for get the chat list from server
    private void startTimerForChatAPI() {
        // Any running timer is stopped first, so only one timer exists. This matters because the
        // timer is started both from init and from every onResume.
        try {
            //stop the timer for chat api
            stopTimerForChatAPI();
            //schedule the timer task
            timerChat = new Timer();
            // The first run has a delay of 0, so the list is fetched at once, then every 5000 ms
            // until stopTimerForChatAPI cancels it.
            timerChat.scheduleAtFixedRate(new TimerTask() {
                @Override
                public void run() {
                    //method for get the chat list from server, on the main thread that RestClient's
                    //alert needs
                    parent.runOnUiThread(() -> getChatList());
                }
            }, 0, 5000);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //method for stop ths timer chat api
    private void stopTimerForChatAPI() {
        try {
            // Clearing the flag here lets the first tick of the next timer send a request even if
            // a request from before the stop is still outstanding.
            isChatApiCalling = false;
            //for checking the timer chat is null or not
            if (timerChat != null) {
                //then cancel the timer
                timerChat.cancel();
                //then set null the time chat
                timerChat = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //method  for get the last date time
    private String getLastDate() {
        // Builds the lastAddedDate sent with every poll and send. It is shifted one minute earlier
        // so the server also returns messages stamped just before the stored value. The overlap is
        // harmless because createOrUpdateChat skips any chat id already stored. For example, a
        // stored time of 10:05:30 is sent as 10:04:30 on the same day. An empty stored value is
        // sent as an empty string.
        String fromDate;
        //check the last added date
        if (!TextUtils.isEmpty(lastAddedDate)) {
            // Assigned before parsing so that, if the text does not match MM/dd/yyyy HH:mm:ss, the
            // ParseException path returns the stored value unshifted rather than failing the
            // request.
            fromDate = lastAddedDate;
            try {
                //initialization the simple date format with formate
                SimpleDateFormat format = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss", Locale.ENGLISH);
                //one minute in milliseconds
                long extraTimeMilli = 1000 * 60;
                //subtract one minute from the last added date
                long minuteEarlier = format.parse(fromDate).getTime() - extraTimeMilli;
                //format the time
                fromDate = format.format(new Date(minuteEarlier));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        } else {
            fromDate = "";
        }
        return fromDate;
    }

    //method for get the chat list from server
    private void getChatList() {
        // The timer fires every 5 s and posts this to the main thread. This flag skips a tick
        // while an earlier getChatList request has not yet answered. It is cleared by the
        // response handler, the error handler, and stopTimerForChatAPI.
        if (!isChatApiCalling) {
            isChatApiCalling = true;
            //create instance for json object
            JSONObject jsonObject = new JSONObject();
            try {
                //binding the session id
                jsonObject.put("chatSessionId", chatSessionId);
                //binding the driver id
                jsonObject.put("senderId", senderId);
                //binding the receiver id
                jsonObject.put("receiverId", receiverId);
                //get the last added date time
                jsonObject.put("lastAddedDate", getLastDate());
                //get the timezone
                jsonObject.put("timezone", DateTimeUtils.getInstance().timeZoneGMT());
                //get the user type
                jsonObject.put("senderUserType", 3);
                //get the receiver user type
                jsonObject.put("receiverUserType", 2);
                //get the chat type
                jsonObject.put("chatType", chatType);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            //method call for request to get the chat list
            getChatList(jsonObject);
        }
    }

    //method for send the message
    private void sendChat(String content, int type, String localPath) {

        // A second send is ignored while the previous insertChatMessageV1 request is outstanding.
        // The flag is cleared only in manageChatListResponse or onRequestError.
        if (!isSendMessageApiCalling) {
            isSendMessageApiCalling = true;

            //create instance for json object
            JSONObject jsonObject = new JSONObject();
            try {
                //binding the session id
                jsonObject.put("chatSessionId", chatSessionId);
                //binding the driver id
                jsonObject.put("senderId", senderId);
                //binding the receiver id
                jsonObject.put("receiverId", receiverId);
                //get the last added date time
                jsonObject.put("lastAddedDate", getLastDate());
                //get the time zone
                jsonObject.put("timezone", DateTimeUtils.getInstance().timeZoneGMT());
                //get the type
                jsonObject.put("type", type);
                //binding the order id
                jsonObject.put("orderId", orderId);
                //get the user type
                jsonObject.put("senderUserType", 3);
                //get the receiver user type
                jsonObject.put("receiverUserType", 2);
                //get the chat type
                jsonObject.put("chatType", chatType);
                //get the chat content
                jsonObject.put("chatContent", content);
                //get the mobile path
                jsonObject.put("mobilePath", localPath);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            //kept for one retry if the send fails
            sendChatObject = jsonObject;
            //method call for send the message
            sendMessage(jsonObject);
        }
    }

    //method for created or updated chat
    private void createOrUpdateChat(ChatList chatList, boolean needToShowDate, String lastDate) {
        //for check the chat list is null or not
        if (chatList != null && !RealmController.getInstance().isChatContentIdExists(chatList.getChatId())) {
            //initializing the chat real model class
            RealmChat chat = new RealmChat();
            // Only chat ids not yet stored reach this point. The one-minute overlap in
            // lastAddedDate and repeated polls therefore never write a message twice.
            chat.setChatId(chatList.getChatId());
            // The chat type comes from this fragment, not from the server row, so the stored rows
            // match the getChatList query that uses the same chatType.
            chat.setChatType(chatType);
            chat.setChatSessionId(chatList.getChatSessionId());
            //set the order id
            chat.setOrderId(chatList.getOrderId());
            //get the sender id
            chat.setSenderId(chatList.getSenderId());
            //get the receiver id
            chat.setReceiverId(chatList.getReceiverId());
            //get the chat content
            chat.setChatContent(chatList.getChatContent());
            //get the created Date
            chat.setCreatedDate(chatList.getCreatedDate());
            //get the created time
            chat.setCreatedTime(chatList.getCreatedTime());
            //get the read value
            chat.setRead(chatList.isRead());
            //get the type
            chat.setType(chatList.getType());
            //show date time the created date
            chat.setNeedToShowDate(needToShowDate);
            //set the last added date
            chat.setLastAddedDate(lastDate);
            //set the sender user type
            chat.setSenderUserType(chatList.getSenderUserType());
            //set the receiver user type
            chat.setReceiverUserType(chatList.getReceiverUserType());

            chat.setReceiverDate("");
            //set the local id
            chat.setLocalID(chatList.getMobilePath());

            //for checking the mobile path
            if (!TextUtils.isEmpty(chatList.getMobilePath())) {
                //for complete download
                chat.setMediaStatus(MediaStatus.COMPLETE_DOWNLOAD.getMediaStatus());
            } else {
                //for not download
                chat.setMediaStatus(MediaStatus.NOT_DOWNLOAD.getMediaStatus());
            }
            //copy to realm as new or update
            RealmController.with(getActivity()).getRealm().copyToRealmOrUpdate(chat);
        }
    }

    @Override
    public void onRetryRequest(RequestCode requestCode) {
        super.onRetryRequest(requestCode);
        // Only CHAT restarts the poll timer; a failed send leaves it running.
        switch (requestCode) {
            case CHAT:
                //for stop the timer for get the chat list from server
                stopTimerForChatAPI();
                //for start the timer for get the chat list from server
                startTimerForChatAPI();
                break;

            case SEND_CHAT:
                //send the failed message once more, as the input was cleared when it first went out
                if (sendChatObject != null) {
                    isSendMessageApiCalling = true;
                    sendMessage(sendChatObject);
                    sendChatObject = null;
                }
                break;
        }
    }


    @Override
    public void onClickEvent(View v) {
        super.onClickEvent(v);
        switch (v.getId()) {
            case R.id.ivBack:
                onBackPressed();
                break;
            case R.id.ivMessageAttachment:
                permissionList.add(Manifest.permission.CAMERA);
                permissionList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                //  get permission from user
                if (PermissionClass.checkPermission(parent, 152, permissionList)) {
                    //set the permission list
                    AttachmentHelper.getOurInstance().setPermissionList(permissionList);
                    //set the context
                    AttachmentHelper.getOurInstance().setContext(parent);
                    AttachmentHelper.getOurInstance().selectImage();
                }
                break;

            case R.id.ivMessageSend:
                //for checking the edit text is empty or not; while a send is in flight the text stays
                if (!isSendMessageApiCalling && !TextUtils.isEmpty(chatBinding.evMessage.getText().toString().trim())) {
                    //send message
                    sendChat(Utils.encodeStringToBase64(chatBinding.evMessage.getText().toString()), ChatMediaType.TEXT.getType(), "");
                    //for clearing the text from edit text
                    chatBinding.evMessage.setText("");
                }
                break;

            case R.id.ivOtherDocumentDownload:
                // The tag must hold an Integer position in realmChatList, otherwise this cast
                // throws.
                downloadDocument((int) v.getTag());
                break;

            case R.id.ivOtherImageDownload:
                downloadImage((int) v.getTag());
                break;

            case R.id.ivSelfDocument:
                int selfDocumentPosition = (int) v.getTag();

                RealmChat chat = realmChatList.get(selfDocumentPosition);

                if (chat != null) {
                    // localID may hold several comma-separated entries. Only the first is treated
                    // as the local file path.
                    File desFile = new File(chat.getLocalID().split(",")[0]);

                    // An existing local copy is opened directly. Otherwise the document is
                    // downloaded first.
                    if (desFile.exists()) {
                        openDocumentChooser(desFile);
                    } else {
                        downloadDocument(selfDocumentPosition);
                    }
                }
                break;

            case R.id.rlOtherDocument:
                int otherDocumentPosition = (int) v.getTag();

                RealmChat otherRealmChat = realmChatList.get(otherDocumentPosition);

                if (otherRealmChat != null) {
                    File desFile = new File(otherRealmChat.getLocalID().split(",")[0]);

                    if (desFile.exists()) {
                        openDocumentChooser(desFile);
                    } else {
                        downloadDocument(otherDocumentPosition);
                    }
                }
                break;

            case R.id.rlOtherImage:
            case R.id.rlSelfImage:
                int imagePosition = (int) v.getTag();

                RealmChat imageRealmChat = realmChatList.get(imagePosition);

                if (imageRealmChat != null) {
                    showFullImage(imagePosition, imageRealmChat.getLocalID());
                }
                break;
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // AttachmentHelper is a shared instance, so it is pointed back at this fragment's activity
        // before any result is handled.
        AttachmentHelper.getOurInstance().setContext(parent);
        switch (requestCode) {
            //image captured by the camera
            case 0:
                if (resultCode == Activity.RESULT_OK) {
                    onCaptureImageResult();
                }
                break;

            //image picked from the gallery
            case 1:
                if (resultCode == Activity.RESULT_OK && data != null) {
                    onSelectFromGalleryResult(data);
                }
                break;

            //document picked
            case 3:
                if (resultCode == Activity.RESULT_OK && data != null) {
                    onSelectFromDocumentResult(data);
                }
                break;

            //returning from the app settings screen
            case 1235:
                if (PermissionClass.checkPermission(parent, 152, permissionList)) {
                    AttachmentHelper.getOurInstance().selectImage();
                } else {
                    AttachmentHelper.getOurInstance().openSettingsDialog();
                }
                break;
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // AttachmentHelper is a shared instance, so it is pointed back at this fragment's activity
        // before the permission result is handled.
        AttachmentHelper.getOurInstance().setContext(parent);
        switch (requestCode) {

            case 152:
                AttachmentHelper.getOurInstance().managePermissionGranted(grantResults);
                break;
        }
    }


    //method for manipulate the image
    private void onCaptureImageResult() {
        //Compressing the image
        ImageCompressorHelper.getInstance().
                compressCameraImage(getContext(), Constants.CAPTURED_FILE_URI, new ImageCompressorHelper.OnCompressorEvent() {
                    @Override
                    public void onSuccess(File compressedFile) {
                        String outputPath = compressedFile.getAbsolutePath();
                        //for check if the path is not empty
                        if (!TextUtils.isEmpty(outputPath)) {
                            //api for update the image
                            updateImage(outputPath);
                        }
                        // Once the compressed copy exists, the original camera file is removed.
                        // Only the compressed copy is uploaded.
                        File file = new File(Constants.CAPTURED_FILE_URI.getPath());
                        //for checking the file is exists or not
                        if (file.exists()) {
                            //for deleting the file
                            file.delete();
                        }
                    }

                    @Override
                    public void onError(String message) {
                        //this message occurred when some exception has occured
                        Toast.makeText(getContext(), "" + message, Toast.LENGTH_SHORT).show();
                    }
                });
    }


    //method for get image from gallery
    private void onSelectFromGalleryResult(Intent data) {
        //get the image from the gallery
        final Uri selectedImageUri = data.getData();
        //Compressing the image
        ImageCompressorHelper.getInstance().compressChatImage(getContext(), selectedImageUri, new ImageCompressorHelper.OnCompressorEvent() {
            @Override
            public void onSuccess(File compressedFile) {
                String outputFilePath = compressedFile.getAbsolutePath();
                //for checking if the path is not empty
                if (!TextUtils.isEmpty(outputFilePath)) {
                    //api for update the image
                    updateImage(outputFilePath);
                }
            }

            @Override
            public void onError(String message) {
                //this message occurred when some exception has occured
                Toast.makeText(getContext(), "" + message, Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void onSelectFromDocumentResult(Intent data) {
        Uri documentUri = data.getData();
        String localPath = ImageRealPathUtils.getPath(getContext(), documentUri);

        String filePath = copyToNewFile(localPath);
        // Both null and "" mean the copy failed, so nothing is uploaded.
        if (filePath == null || filePath.isEmpty()) {
            CustomToast.getInstance().setCustomToast("Image Pick issue");
            return;
        }

        Constants.documentUploadedFirstTime = true;
        //checking for the file path is empty or not
        if (!TextUtils.isEmpty(filePath)) {
            //api for update document
            updateDocument(filePath);
        }
    }


    /**
     * Copies the picked file into DOCUMENT_DIRECTORY under its own name. An existing file
     * with that name is overwritten, because FileOutputStream truncates it. The method returns the
     * new path, or "" when the directory cannot be made, the source does not exist, or an
     * IOException occurs. A null source path makes the File constructor throw
     * NullPointerException.
     */
    private String copyToNewFile(String srcFilePath) {
        File src = new File(srcFilePath);
        String fileName = src.getName();
        File dirCheck = new File(GraphicsUtil.DOCUMENT_DIRECTORY);
        if (!dirCheck.exists()) {
            if (!dirCheck.mkdirs()) {
                return "";
            }
        }
        String desFilePath = GraphicsUtil.DOCUMENT_DIRECTORY + File.separator + fileName;
        File desFile = new File(desFilePath);
        if (!desFile.exists()) {
            try {
                desFile.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        if (src.exists()) {
            try {
                InputStream in = new FileInputStream(src);
                OutputStream out = new FileOutputStream(desFile);

                // Copies in 1024-byte blocks until read returns -1 at end of file.
                byte[] bytes = new byte[1024];
                int length;
                while ((length = in.read(bytes)) > 0) {
                    out.write(bytes, 0, length);
                }

                in.close();
                out.close();

                return desFilePath;

            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        return "";
    }


    private void sendImageDocumentPath(final Object serverResponse) {
        try {
            JSONObject jsonObject = new JSONObject(serverResponse.toString());
            // Only a status of "1" leads to a chat message. Any other status ends here silently. A
            // missing key throws JSONException, which is only printed.
            if (jsonObject.getString("status").equalsIgnoreCase("1")) {
                String filePath = jsonObject.getJSONObject("result").getString("filepath");
                String mobilePath = jsonObject.getJSONObject("result").getString("mobilepath");

                String fileName = mobilePath.split(",")[0];
                // The extension is taken from the last dot of the first comma-separated entry and
                // lower-cased. For example, "dir/photo.JPG" gives ".jpg". A name with no dot gives
                // the whole name, which is sent as DOCUMENT.
                String extension = fileName.substring(Math.max(fileName.lastIndexOf("."), 0)).toLowerCase();

                // Only .jpg, .png and .jpeg are sent as IMAGE. Every other extension is sent as
                // DOCUMENT. filepath becomes the chat content and the full mobilepath becomes the
                // local path.
                if (extension.equalsIgnoreCase(".jpg") || extension.equalsIgnoreCase(".png")
                        || extension.equalsIgnoreCase(".jpeg")) {
                    sendChat(filePath, ChatMediaType.IMAGE.getType(), mobilePath);
                } else {
                    sendChat(filePath, ChatMediaType.DOCUMENT.getType(), mobilePath);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    private void updateDocument(String filePath) {
        // Only the first comma-separated entry is uploaded as the file. The full string still goes
        // in the mobilepath field.
        String[] filePaths = filePath.split(",");

        //create instance of the arraylist class
        List<BasicNameValuePair> nameValuePairs = new ArrayList<>();
        //Data into Parameter List
        nameValuePairs.add(new BasicNameValuePair("flag", "AddChatDocument"));
        nameValuePairs.add(new BasicNameValuePair("mobilepath", filePath));
        nameValuePairs.add(new BasicNameValuePair("orderId", String.valueOf(orderId)));
        nameValuePairs.add(new BasicNameValuePair("languageId", String.valueOf(PrefHelper.getInstance().getInt(PrefHelper.KEY_LANGUAGE, 1))));
        //Request for Execution
        new MultipartRequest(parent, nameValuePairs, RequestCode.UPDATE_CHAT_IMAGE, new RequestListener() {
            @Override
            public void onRequestComplete(RequestCode requestCode, Object serverResponse) {
                sendImageDocumentPath(serverResponse);
            }

            @Override
            public void onRequestError(String errorMsg, int errorCode, RequestCode requestCode) {
                Utils.showSnackBar(chatBinding.lnParentChat, errorMsg);
            }
        }, false, true).execute(MultipartRequest.REQUEST_POST_IMAGE, "AppPostingData.ashx", filePaths[0]);
    }

    //method for update the image to server
    private void updateImage(String imagePath) {
        //create instance of the arraylist class
        List<BasicNameValuePair> nameValuePairs = new ArrayList<>();
        //Data into Parameter List
        nameValuePairs.add(new BasicNameValuePair("flag", "AddChatDocument"));
        nameValuePairs.add(new BasicNameValuePair("mobilepath", imagePath));
        nameValuePairs.add(new BasicNameValuePair("orderId", String.valueOf(orderId)));
        nameValuePairs.add(new BasicNameValuePair("languageId", String.valueOf(PrefHelper.getInstance().getInt(PrefHelper.KEY_LANGUAGE, 1))));
        //Request for Execution
        new MultipartRequest(parent, nameValuePairs, RequestCode.UPDATE_CHAT_IMAGE, new RequestListener() {
            @Override
            public void onRequestComplete(RequestCode requestCode, Object serverResponse) {
                sendImageDocumentPath(serverResponse);
            }

            @Override
            public void onRequestError(String errorMsg, int errorCode, RequestCode requestCode) {
                Utils.showSnackBar(chatBinding.lnParentChat, errorMsg);
            }
        }, false, true).execute(MultipartRequest.REQUEST_POST_IMAGE, "AppPostingData.ashx", imagePath);
    }

    //method for send the message
    private void sendMessage(JSONObject jsonObject) {
        try {
            //call api for send the message
            RestClient.getInstance().post(parent, Request.Method.POST, "insertChatMessageV1", jsonObject, new RequestListener() {
                @Override
                public void onRequestComplete(RequestCode requestCode, Object serverResponse) {
                    //method for manipulate the response
                    manageChatListResponse(serverResponse, true);
                }

                @Override
                public void onRequestError(String errorMsg, int errorCode, RequestCode requestCode) {
                    // The flag is cleared, so that a send after this failure is not ignored;
                    // the retry in onRetryRequest sets it again.
                    isSendMessageApiCalling = false;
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

    //method for get the chat list from the servers
    private void getChatList(JSONObject jsonObject) {
        try {
            //call api for get the chat list from the server
            RestClient.getInstance().post(parent, Request.Method.POST, "getChatListV1", jsonObject, new RequestListener() {
                @Override
                public void onRequestComplete(RequestCode requestCode, Object serverResponse) {
                    //method for manipulate the response
                    manageChatListResponse(serverResponse, false);
                }

                @Override
                public void onRequestError(String errorMsg, int errorCode, RequestCode requestCode) {
                    // The flag is cleared before the retry so that the restarted timer's first
                    // tick is not skipped.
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

    //method for manipulate the response
    private void manageChatListResponse(Object serverResponse, boolean isSendMessage) {
        // The in-flight flag is cleared before the body is parsed, so a malformed response cannot
        // keep later polls or sends blocked. Only the flag matching the caller is cleared.
        if (isSendMessage) {
            isSendMessageApiCalling = false;
        } else {
            isChatApiCalling = false;
        }
        //initializing the chat message model
        ChatMessageModel chatMessageModel = new Gson().fromJson(serverResponse.toString(), ChatMessageModel.class);
        //get the chat details list
        List<ChatList> chatLists = chatMessageModel.getChatDetails();
        //check the chat session id not equals to zero
        if (chatMessageModel.getChatSessionId() != 0) {
            // A zero session id, or an empty lastAddedDate just below, keeps the current value, so
            // a reply without them does not reset the conversation state.
            chatSessionId = chatMessageModel.getChatSessionId();
        }
        //checks for the last added date is empty or not
        if (!TextUtils.isEmpty(chatMessageModel.getLastAddedDate())) {
            //set the last added date
            lastAddedDate = chatMessageModel.getLastAddedDate();
        }
        //check the chat list is empty  or not
        if (!chatLists.isEmpty()) {
            //begin the realm transaction
            RealmController.with(getActivity()).getRealm().beginTransaction();

            // Everything from here to the commit runs in one Realm transaction. createOrUpdateChat
            // writes with copyToRealmOrUpdate and relies on this transaction being open.
            // "1" works as a start value that no real created date is expected to equal. With no
            // stored chats, the first incoming message therefore gets a date header. With stored
            // chats, the comparison starts from the newest stored date. Each message then sets
            // needToShowDate only when its created date differs, ignoring case, from the message
            // before it. For example, dates A, A, B give true, false, true when nothing is stored,
            // and false, false, true when the newest stored date is A.
            String lastDate = "1";

            //get the chat list from realm data base
            realmChatList = RealmController.getInstance().getChatList(chatType, senderId, receiverId);
            //check the realm chat list size greater than zero
            if (realmChatList.size() > 0) {
                //get the last date from realm chat
                lastDate = realmChatList.get(realmChatList.size() - 1).getCreatedDate();
            }

            //loop starts
            for (int i = 0; i < chatLists.size(); i++) {
                //get the chat created date
                String chatServerDate = chatLists.get(i).getCreatedDate();
                //compare between two string
                boolean isSameDate = chatServerDate.equalsIgnoreCase(lastDate);
                //check the date differs from the one before
                if (!isSameDate) {
                    //remember the server date for the next comparison
                    lastDate = chatServerDate;
                }
                //create or update the chat
                createOrUpdateChat(chatLists.get(i), !isSameDate, chatMessageModel.getLastAddedDate());
            }

            //get the chat list from realm data base
            realmChatList = RealmController.getInstance().getChatList(chatType, senderId, receiverId);

            //check the real chat list is not empty open a chat
            if (!realmChatList.isEmpty()) {
                //check the chat adapter is null
                if (chatAdapter == null) {
                    //set the data in the chat adapter
                    chatAdapter = new ChatAdapterNew(parent, realmChatList);
                    //set the adapter  in the recycler view
                    chatBinding.recyclerView.setAdapter(chatAdapter);
                } else {
                    //notify the adapter
                    chatAdapter.notifyDataSetChanged();
                }
                //scroll to the position of the recycler view
                chatBinding.recyclerView.smoothScrollToPosition(realmChatList.size());
            }
            //commit the realm
            RealmController.with(getActivity()).getRealm().commitTransaction();
        }
    }

    //method for on back pressed
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        parent.popFragment();
    }

    //method for download document
    private void downloadDocument(final int position) {
        // The status is set to IS_DOWNLOADING and committed before the download starts, so the
        // adapter can show progress right away.
        RealmController.with(getActivity()).getRealm().beginTransaction();
        //set media status
        realmChatList.get(position).setMediaStatus(MediaStatus.IS_DOWNLOADING.getMediaStatus());
        //commit the realm
        RealmController.with(getActivity()).getRealm().commitTransaction();
        //notify the adapter for chat
        chatAdapter.notifyDataSetChanged();
        //get the chat content
        String[] chatContents = realmChatList.get(position).getChatContent().split(",");
        //build the file name with the extension of the url
        final String fileName = "DOC_" + System.currentTimeMillis() + "." + ImageRealPathUtils.getExtensionFromUrl(chatContents[0]);
        //final document path
        final String finalDocumentPath = GraphicsUtil.DOCUMENT_DIRECTORY + "/" + fileName;
        //download the file
        PRDownloader.download(chatContents[0], GraphicsUtil.DOCUMENT_DIRECTORY, fileName)
                .build()
                .start(new OnDownloadListener() {
                    // The position was captured when the download started. It is looked up again
                    // in whatever realmChatList holds when the download ends, and a poll may have
                    // replaced that list in the meantime.
                    @Override
                    public void onDownloadComplete() {
                        //begin the realm transaction
                        RealmController.with(parent).getRealm().beginTransaction();
                        //set the final document path
                        realmChatList.get(position).setLocalID(finalDocumentPath);
                        //set the media status
                        realmChatList.get(position).setMediaStatus(MediaStatus.COMPLETE_DOWNLOAD.getMediaStatus());
                        //commit the realm
                        RealmController.with(parent).getRealm().commitTransaction();
                        //notify the chat adapter
                        chatAdapter.notifyDataSetChanged();

                    }

                    @Override
                    public void onError(com.downloader.Error error) {

                        //begin the realm transaction
                        RealmController.with(parent).getRealm().beginTransaction();
                        //set the media status
                        realmChatList.get(position).setMediaStatus(MediaStatus.ERROR.getMediaStatus());
                        //commit the realm
                        RealmController.with(parent).getRealm().commitTransaction();
                        //notify the chat adapter
                        chatAdapter.notifyDataSetChanged();
                    }
                });
    }

    //method for download the image
    private void downloadImage(final int position) {


        // The status is set to IS_DOWNLOADING and committed before the download starts, so the
        // adapter can show progress right away.
        RealmController.with(getActivity()).getRealm().beginTransaction();
        //set media status
        realmChatList.get(position).setMediaStatus(MediaStatus.IS_DOWNLOADING.getMediaStatus());
        //commit the realm
        RealmController.with(getActivity()).getRealm().commitTransaction();
        //notify the adapter for chat
        chatAdapter.notifyDataSetChanged();


        //get the chat content
        String[] chatContents = realmChatList.get(position).getChatContent().split(",");
        //build the image file name
        final String fileName = "IMG_" + System.currentTimeMillis() + ".jpg";
        //final image path
        final String finalImagePath = GraphicsUtil.IMAGE_DIRECTORY + "/" + fileName;
        //download the file
        PRDownloader.download(chatContents[0], GraphicsUtil.IMAGE_DIRECTORY, fileName)
                .build()
                .start(new OnDownloadListener() {
                    @Override
                    public void onDownloadComplete() {
                        //begin the realm transaction
                        RealmController.with(parent).getRealm().beginTransaction();
                        //set the final image path
                        realmChatList.get(position).setLocalID(finalImagePath);
                        //set the media status
                        realmChatList.get(position).setMediaStatus(MediaStatus.COMPLETE_DOWNLOAD.getMediaStatus());
                        //commit the realm
                        RealmController.with(parent).getRealm().commitTransaction();
                        //notify the chat adapter
                        chatAdapter.notifyDataSetChanged();
                        //scan the file
                        MediaScannerConnection.scanFile(parent, new String[]{finalImagePath}, null,
                                new MediaScannerConnection.OnScanCompletedListener() {
                                    public void onScanCompleted(String path, Uri uri) {
                                    }
                                });
                    }

                    @Override
                    public void onError(com.downloader.Error error) {
                        //begin the realm transaction
                        RealmController.with(parent).getRealm().beginTransaction();
                        //set the media status
                        realmChatList.get(position).setMediaStatus(MediaStatus.ERROR.getMediaStatus());
                        //commit the realm
                        RealmController.with(parent).getRealm().commitTransaction();
                        //notify the chat adapter
                        chatAdapter.notifyDataSetChanged();
                    }
                });
    }

    //method for show full image
    private void showFullImage(int position, String localPath) {
        //check the file is exist or not
        if (new File(localPath).exists()) {
            //open the dialog for image preview
            ImagePreviewDialog imagePreviewDialog = new ImagePreviewDialog(parent, localPath);
            // Shown only when a local file exists at localPath.
            imagePreviewDialog.show();
        } else {
            //then download a image
            downloadImage(position);
        }
    }

    //method for open  a document
    private void openDocumentChooser(File desFile) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        // The authority must match the FileProvider declared for this app. FileProvider throws
        // IllegalArgumentException for a file outside its configured paths.
        Uri uri = FileProvider.getUriForFile(parent, "com.elnetix.provider", desFile.getAbsoluteFile());
        // Gives the receiving viewer read access to the content URI, which it could not open
        // otherwise.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.setDataAndType(uri, getMimeType(desFile.getAbsolutePath()));
        // startActivity throws ActivityNotFoundException when no installed app handles this type.
        parent.startActivity(intent);
    }

    //method for get the mime type
    private String getMimeType(String path) {
        // The extension is the text after the last dot. For example, "/dir/report.pdf" gives
        // "pdf". A path without a dot yields the whole path, for which MimeTypeMap normally
        // returns null.
        String[] parts = path.split("\\.");
        String extension = parts[parts.length - 1];
        if (extension != null) {
            return MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        }
        return null;
    }
}
