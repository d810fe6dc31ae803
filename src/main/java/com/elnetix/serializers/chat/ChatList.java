/*
 * Carries one chat message as read-only data: every field has a zero, empty or false default and
 * only a getter, so a missing value reads as that default rather than null. The type id decides
 * how chatContent is read, Base64 text for 0 and a server file address for media, while
 * chatSessionId and orderId tie the message to its conversation and order.
 */
package com.elnetix.serializers.chat;

import java.io.Serializable;

/**
 * One chat message as the chat list and send-message calls return it. Text messages carry their
 * content as Base64; images and documents carry the server file address, and mobilePath the
 * sender's local path.
 */
public class ChatList implements Serializable {
    private int chatId = 0;
    private int chatSessionId = 0;
    private int orderId = 0;
    private int senderId = 0;
    private int receiverId = 0;
    private int senderUserType = 0;
    private int receiverUserType = 0;
    private int type = 0;
    private String chatContent = "";
    private String mobilePath = "";
    private String createdDate = "";
    private String createdTime = "";
    /**
     * False until the data says otherwise; there is no setter, so the read state only changes when
     * the message is fetched again.
     */
    private boolean isRead = false;

    public int getChatId() {
        return chatId;
    }

    public int getChatSessionId() {
        return chatSessionId;
    }

    public int getOrderId() {
        return orderId;
    }

    public int getSenderId() {
        return senderId;
    }

    public int getReceiverId() {
        return receiverId;
    }

    public int getSenderUserType() {
        return senderUserType;
    }

    public int getReceiverUserType() {
        return receiverUserType;
    }

    /**
     * A ChatMediaType id: 0 text, 1 image, 2 video, 3 document.
     */
    public int getType() {
        return type;
    }

    public String getChatContent() {
        return chatContent;
    }

    public String getMobilePath() {
        return mobilePath;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public String getCreatedTime() {
        return createdTime;
    }

    public boolean isRead() {
        return isRead;
    }
}
