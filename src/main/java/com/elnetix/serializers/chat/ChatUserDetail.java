/*
 * Holds one row of the conversation list as read-only data with zero or empty defaults;
 * chatSessionId names the conversation to open, and unreadCount is the server's count, never
 * changed here.
 */
package com.elnetix.serializers.chat;

import java.io.Serializable;

/**
 * One conversation of the chat user list: the other party and the last message.
 */
public class ChatUserDetail implements Serializable {
    private int chatSessionId = 0;
    private int userId = 0;
    private int orderId = 0;
    /**
     * Zero means no unread messages; with no setter, the value only updates when the list is
     * reloaded.
     */
    private int unreadCount = 0;
    private String name = "";
    private String email = "";
    private String lastMessage = "";

    public int getChatSessionId() {
        return chatSessionId;
    }

    public int getUserId() {
        return userId;
    }

    public int getOrderId() {
        return orderId;
    }

    public int getUnreadCount() {
        return unreadCount;
    }

    public String getName() {
        return name;
    }

    public String getEmail() {
        return email;
    }

    public String getLastMessage() {
        return lastMessage;
    }
}
