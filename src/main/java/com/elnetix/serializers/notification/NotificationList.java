/*
 * Holds one notification as data with zero, empty or false defaults; only the read flag can change
 * after loading, through setRead, so the list can mark a row read without fetching it again.
 */
package com.elnetix.serializers.notification;

import java.io.Serializable;

/**
 * One notification of the list. notificationType is a NotificationType id; senderId and
 * senderName name the cook, market or customer it came from.
 */
public class NotificationList implements Serializable {
    private int notificationId = 0;
    /**
     * Starts at 0 and keeps it when the data has no type value.
     */
    private int notificationType = 0;
    private int orderId = 0;
    private int senderId = 0;
    private String senderName = "";
    private String message = "";
    private String createdDate = "";
    private boolean isRead = false;

    public int getNotificationId() {
        return notificationId;
    }

    public int getNotificationType() {
        return notificationType;
    }

    public int getOrderId() {
        return orderId;
    }

    public int getSenderId() {
        return senderId;
    }

    public String getSenderName() {
        return senderName;
    }

    public String getMessage() {
        return message;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public boolean isRead() {
        return isRead;
    }

    /**
     * Set locally once the read call succeeds, so the row stops showing as unread.
     */
    public void setRead(boolean read) {
        // Only this local copy changes; nothing here tells the server.
        isRead = read;
    }
}
