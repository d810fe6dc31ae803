/*
 * Turns Firebase data messages into a local notification and keeps an unread badge count in shared
 * preferences. onMessageReceived hands the payload map to getData, which picks the activity to
 * open, fills its extras, updates the count by notification type and then calls
 * handleNotification. That method plays a sound and calls generateNotification, which may download
 * an image before posting. onNewToken runs separately and only stores the new registration token.
 * Shared state lives in PrefHelper (token, unread count, on/off switch), not in this service.
 */
package com.elnetix.utils;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.TaskStackBuilder;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.elnetix.MyApplication;
import com.elnetix.R;
import com.elnetix.activities.HomEatsActivity;
import com.elnetix.activities.SplashActivity;
import com.elnetix.enumerations.NotificationType;
import com.elnetix.serializers.CustomerDetailsSerializer;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;

public class MessagingService extends FirebaseMessagingService {

    /**
     * The type, id and order id keys are read from the incoming data map and also reused as extra
     * names on the launch intent, so the opened activity must read the same names; the
     * isFromNotification key is only an extra.
     */
    public static final String KEY_MESSAGE = "message";
    public static final String KEY_NOTIFICATION_TYPE = "notificationType";
    public static final String KEY_ORDER_ID = "orderId";
    public static final String KEY_IMAGE = "image";
    public static final String KEY_IS_FROM_NOTIFICATION = "isFromNotification";
    public static final String KEY_NOTIFICATION_ID = "notificationId";
    public static final String KEY_NOTIFICATION_COUNT = "totalUnreadCount";
    private static final String TAG = MessagingService.class.getCanonicalName();

    @Override
    public void onNewToken(@NonNull String token) {
        super.onNewToken(token);
        // Overwrites any earlier token under KEY_DEVICE_TOKEN; nothing else is done with it here.
        PrefHelper.getInstance().setString(PrefHelper.KEY_DEVICE_TOKEN, token);
    }

    @Override
    public void onMessageReceived(@NonNull RemoteMessage message) {
        // Only the data map is used; a message whose data is null posts nothing.
        if (message != null && message.getData() != null) {
            getData(message);
        }
    }

    private void getData(RemoteMessage message) {
        if (message.getData() != null) {
            Map<String, String> map = message.getData();
            if (map != null) {
                Log.d(TAG, "getData: " + map.toString());
                // Default target when the payload has no notificationType; in that case it reaches
                // handleNotification with no extras or flags.
                Intent intent = new Intent(this, SplashActivity.class);
                if (map.containsKey(KEY_NOTIFICATION_TYPE) && !TextUtils.isEmpty(map.get(KEY_NOTIFICATION_TYPE))) {
                    // A missing or empty notificationId leaves 0; a non-numeric value makes
                    // parseInt throw NumberFormatException, which nothing here catches.
                    int notificationId = 0;
                    if (map.containsKey(KEY_NOTIFICATION_ID) && !TextUtils.isEmpty(map.get(KEY_NOTIFICATION_ID))) {
                        notificationId = Integer.parseInt(map.get(KEY_NOTIFICATION_ID));
                    }
                    String notificationType = "0";
                    if (!TextUtils.isEmpty(map.get(KEY_NOTIFICATION_TYPE))) {
                        notificationType = map.get(KEY_NOTIFICATION_TYPE);
                    }

                    String imageUrl = "";
                    if (!TextUtils.isEmpty(map.get(KEY_IMAGE))) {
                        imageUrl = map.get(KEY_IMAGE);
                    }

                    String msg = "";
                    if (map.containsKey(KEY_MESSAGE) && !TextUtils.isEmpty(map.get(KEY_MESSAGE))) {
                        msg = map.get(KEY_MESSAGE);
                    }

                    if (!TextUtils.isEmpty(notificationType)) {
                        // The type arrives as a decimal string such as "3" and is mapped to the
                        // enum by NotificationType.get; the intent later carries the enum's
                        // ordinal, not the raw payload number.
                        NotificationType type = NotificationType.get(Integer.parseInt(notificationType));
                        // An app already on screen opens HomEatsActivity directly; otherwise the
                        // launch goes through SplashActivity.
                        if (MyLifecycleHandler.isApplicationVisible()) {
                            intent = new Intent(this, HomEatsActivity.class);
                        } else {
                            intent = new Intent(this, SplashActivity.class);
                        }
                        // NO_HISTORY keeps the opened activity out of the back stack once the user
                        // leaves it.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                        intent.putExtra(KEY_IS_FROM_NOTIFICATION, true);
                        intent.putExtra(KEY_NOTIFICATION_TYPE, type.ordinal());
                        intent.putExtra(KEY_NOTIFICATION_ID, notificationId);

                        // Every branch updates the badge count; only the order-related types also
                        // add an order id extra, which defaults to 0 when orderId is missing or
                        // empty.
                        switch (type) {
                            case ORDER_ASSIGNED_DRIVER:
                            case ORDER_REJECTED_COOK:
                            case ORDER_CANCELLED_COOK:
                            case ASSIGN_DRIVER_DELETE:
                            case REVIEW_DRIVER_BY_VENDOR:
                            case ORDER_CANCELLED_CUSTOMER:
                            case ORDER_REVIEW_DRIVER:
                            case GROCERY_ORDER_ASSIGNED_DRIVER:
                            case ORDER_CANCELLED_GROCERY:
                            case ORDER_REJECTED_GROCERY:
                            case GROCERY_ORDER_CANCELLED_CUSTOMER:
                            case ORDER_REVIEW_GROCERY:
                            case GROCERY_ASSIGN_DRIVER_DELETE:
                            case REVIEW_DRIVER_BY_GROCERY:
                            case GROCERY_ORDER_REVIEW_DRIVER: {
                                // false means the count comes from the payload's totalUnreadCount
                                // rather than from incrementing the stored value.
                                updateNotificationBadgeCount(map, false);
                                int orderId = 0;
                                if (map.containsKey(KEY_ORDER_ID) && !TextUtils.isEmpty(map.get(KEY_ORDER_ID))) {
                                    orderId = Integer.parseInt(map.get(KEY_ORDER_ID));
                                }
                                intent.putExtra(KEY_ORDER_ID, orderId);
                            }
                            break;
                            case GENERAL:
                                // General notifications add one to the stored count instead of
                                // using totalUnreadCount.
                                updateNotificationBadgeCount(map, true);
                                break;
                            default:
                                updateNotificationBadgeCount(map, false);
                                break;
                        }
                        /*Show only when the user has notifications turned on*/
                        if (PrefHelper.getInstance().getBoolean(PrefHelper.KEY_NOTIFICATION_ON_OFF, true)) {
                            handleNotification(msg, imageUrl, intent);
                        }
                    } else {
                        handleNotification(msg, imageUrl, intent);
                    }
                } else {
                    // Without a type, the message still goes to handleNotification, with no image,
                    // with the plain SplashActivity intent and without checking the on/off
                    // preference.
                    String msg = "";
                    if (map.containsKey(KEY_MESSAGE) && !TextUtils.isEmpty(map.get(KEY_MESSAGE))) {
                        msg = map.get(KEY_MESSAGE);
                    }
                    handleNotification(msg, "", intent);
                }
            }
        }
    }

    /**
     * For general notifications the new count is the stored value plus one; otherwise it is the
     * payload total. A result of 0 or less is never written, so a missing or zero total leaves the
     * stored count unchanged. Example: stored 3 plus a general message gives 4; a non-general
     * message with totalUnreadCount "7" stores 7 whatever was stored before.
     */
    private void updateNotificationBadgeCount(Map<String, String> map, boolean isGeneral) {
        int count = 0;
        if (map.containsKey(KEY_NOTIFICATION_COUNT) && !TextUtils.isEmpty(map.get(KEY_NOTIFICATION_COUNT))) {
            count = Integer.parseInt(map.get(KEY_NOTIFICATION_COUNT));
        }
        if (isGeneral) {
            count = PrefHelper.getInstance().getInt(PrefHelper.KEY_NOTIFICATION_COUNT, 0) + 1;
        }
        if (count > 0) {
            PrefHelper.getInstance().setInt(PrefHelper.KEY_NOTIFICATION_COUNT, count);
        }
    }

    private void handleNotification(String msg, String imageUrl, Intent intent) {
        /*Skip only when there is no message and the user is not logged in*/
        if (!TextUtils.isEmpty(msg) || CustomerDetailsSerializer.isLoggedIn()) {
            // This custom sound plays in addition to any default sound the notification itself
            // requests.
            playNotificationSound();
            /*show notification*/
            generateNotification(msg, imageUrl, intent);
        }
    }

    /*Create and show simple notification containing the received FCM message.(use To show the GeneralNotification)*/
    private void generateNotification(String message, String imageUrl, Intent intent) {
        /*Handle image for notification*/
        Bitmap bitmap = null;
        // The download runs on the calling thread before anything is posted, so a slow image
        // server delays the notification; a failed download returns null and the text style is
        // kept.
        if (!TextUtils.isEmpty(imageUrl)) {
            bitmap = getBitmapFromUrl(imageUrl);
        }
        Date now = new Date();
        // "ddHHmmss" peaks at 31235959, which fits in an int. For example, the 14th at 09:05:07
        // gives 14090507. Messages in different seconds get distinct request codes, while two in
        // the same second share one; UPDATE_CURRENT gives that one the newer message's extras.
        int dateInt = Integer.parseInt(new SimpleDateFormat("ddHHmmss",  Locale.ENGLISH).format(now));
        // This first content intent is replaced further down by the one from TaskStackBuilder,
        // which uses the same request code and flags.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, dateInt, intent,
                PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT);
        // From Lollipop on, a dedicated small icon is used; earlier versions fall back to the
        // launcher icon.
        boolean isLollipopOrAbove = android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
        // On Android O and later the builder's channel id must match a created channel, so the
        // same id is passed to the NotificationChannel built below.
        String CHANNEL_ID = "General-01";// The id of the channel.
        CharSequence name = "general"; // The user-visible name of the channel.
        int importance = NotificationManager.IMPORTANCE_HIGH;
        // On versions before O the defaults, sound and priority set here control how the
        // notification alerts; on O and later the channel's importance does.
        NotificationCompat.Builder notificationBuilder =
                new NotificationCompat.Builder(this, CHANNEL_ID)
                        .setDefaults(Notification.DEFAULT_ALL)
                        .setColor(ContextCompat.getColor(MessagingService.this, R.color.colorPrimary))
                        .setSmallIcon(isLollipopOrAbove ? R.drawable.white : R.mipmap.ic_launcher)
                        .setLargeIcon(BitmapFactory.decodeResource(getApplicationContext().getResources(),
                                R.mipmap.ic_launcher))
                        .setContentTitle(getResources().getString(R.string.app_name))
                        .setContentText(message)
                        .setStyle(new NotificationCompat.BigTextStyle()
                                .bigText(message))
                        .setSound(Settings.System.DEFAULT_NOTIFICATION_URI)
                        .setAutoCancel(true)
                        .setVisibility(Notification.VISIBILITY_PUBLIC)
                        .setWhen(System.currentTimeMillis())
                        .setPriority(Notification.PRIORITY_HIGH)
                        .setContentIntent(pendingIntent);

        // If the url has image, display it and support BIG_PICTURE_STYLE
        if (bitmap != null) {
            // setStyle keeps only the last style, so a downloaded picture replaces the big-text
            // expanded view.
            notificationBuilder
                    .setStyle(new NotificationCompat.BigPictureStyle().bigPicture(bitmap));
        }
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(
                    CHANNEL_ID,
                    name,
                    importance
            );
            // Creating a channel whose id already exists does not change its importance or any
            // settings the user has altered, so repeating this on every message keeps the first
            // settings.
            notificationManager.createNotificationChannel(channel);
        }
        TaskStackBuilder stackBuilder = TaskStackBuilder.create(this);
        // The stack holds only this intent, with no parent activities added.
        stackBuilder.addNextIntent(intent);
        notificationBuilder.setContentIntent(stackBuilder.getPendingIntent(dateInt,
                PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT));
        Notification notification = notificationBuilder.build();
        if (notificationManager != null) {
            // The id is fixed at 111, so each new notification replaces the one still in the tray
            // instead of appearing beside it.
            notificationManager.notify(111, notification);
        }
    }

    /**
     * Builds an android.resource URI for the raw sound and plays it through a Ringtone; any
     * failure, including a null ringtone, is printed and swallowed.
     */
    public void playNotificationSound() {
        try {
            // Custom sound from the raw resources
            Uri customRingToneUri = Uri.parse("android.resource://" + getApplicationContext().getPackageName() + "/" + R.raw.fb_comment);
            Ringtone customRingtone = RingtoneManager.getRingtone(MyApplication.getInstance(), customRingToneUri);
            customRingtone.play();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Downloads over a blocking HttpURLConnection and returns null on any exception; decodeStream
     * also returns null when the bytes are not a decodable image. Once the stream opens, it is
     * closed and the connection disconnected whether decoding succeeds or not.
     */
    public Bitmap getBitmapFromUrl(String imageUrl) {
        try {
            URL url = new URL(imageUrl);
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            connection.setDoInput(true);
            connection.connect();
            try (InputStream input = connection.getInputStream()) {
                return BitmapFactory.decodeStream(input);
            } finally {
                connection.disconnect();
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
