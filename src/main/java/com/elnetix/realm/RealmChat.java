/*
 * Defines the Realm-persisted chat message row. It holds the ids of the message, session, order,
 * sender and receiver, the content with its date and time strings, the read and media-download
 * state, and display helper fields. RealmController queries senderId, receiverId, chatType and
 * chatId by their string names, so renaming any of these fields also means changing those query
 * strings.
 */
package com.elnetix.realm;

import com.elnetix.enumerations.MediaStatus;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class RealmChat extends RealmObject {

    /**
     * Primary key. copyToRealmOrUpdate in RealmController replaces an existing row with the same
     * chatId instead of adding a second one, and isChatContentIdExists looks rows up by this
     * value.
     */
    @PrimaryKey
    private int chatId;
    private int chatSessionId;
    private int orderId;
    /**
     * Message text. RealmController.getLastMessage returns this value from the last matching row.
     */
    private String chatContent;
    /**
     * The date and time are kept as plain strings, so no format is enforced here.
     */
    private String createdDate;
    private String createdTime;
    private String receiverDate;
    private int senderId;
    private int receiverId;

    private int senderUserType;
    private int receiverUserType;

    private int type;
    /**
     * Set to true in bulk by RealmController.setReadChats; getUnreadChatCount counts the rows
     * where it is still false.
     */
    private boolean isRead;
    private boolean isNeedToShowDate = false;
    private String lastAddedDate = "";
    /**
     * Starts as MediaStatus.NOT_DOWNLOAD's value. It is stored as a plain int, so any code is
     * accepted without checking that it matches a MediaStatus value.
     */
    private int mediaStatus = MediaStatus.NOT_DOWNLOAD.getMediaStatus();

    private String localID;
    /**
     * Conversation kind. RealmController lists messages and marks them read only within a single
     * chatType value.
     */
    private int chatType;

    public int getChatId() {
        return chatId;
    }

    public void setChatId(int chatId) {
        this.chatId = chatId;
    }

    public int getChatSessionId() {
        return chatSessionId;
    }

    public void setChatSessionId(int chatSessionId) {
        this.chatSessionId = chatSessionId;
    }

    public int getOrderId() {
        return orderId;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public String getChatContent() {
        return chatContent;
    }

    public void setChatContent(String chatContent) {
        this.chatContent = chatContent;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public String getCreatedTime() {
        return createdTime;
    }

    public void setCreatedTime(String createdTime) {
        this.createdTime = createdTime;
    }

    public int getSenderId() {
        return senderId;
    }

    public void setSenderId(int senderId) {
        this.senderId = senderId;
    }

    public int getReceiverId() {
        return receiverId;
    }

    public void setReceiverId(int receiverId) {
        this.receiverId = receiverId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean isRead() {
        return isRead;
    }

    public void setRead(boolean read) {
        isRead = read;
    }

    public int getSenderUserType() {
        return senderUserType;
    }

    public void setSenderUserType(int senderUserType) {
        this.senderUserType = senderUserType;
    }

    public int getReceiverUserType() {
        return receiverUserType;
    }

    public void setReceiverUserType(int receiverUserType) {
        this.receiverUserType = receiverUserType;
    }

    public String getReceiverDate() {
        return receiverDate;
    }

    public void setReceiverDate(String receiverDate) {
        this.receiverDate = receiverDate;
    }

    public boolean isNeedToShowDate() {
        return isNeedToShowDate;
    }

    public void setNeedToShowDate(boolean needToShowDate) {
        isNeedToShowDate = needToShowDate;
    }

    public String getLastAddedDate() {
        return lastAddedDate;
    }

    public void setLastAddedDate(String lastAddedDate) {
        this.lastAddedDate = lastAddedDate;
    }

    public int getMediaStatus() {
        return mediaStatus;
    }

    public void setMediaStatus(int mediaStatus) {
        this.mediaStatus = mediaStatus;
    }

    /**
     * Reapplies the three defaults the field initializers set. A freshly built message therefore
     * shows no date, has an empty last added date and counts as not downloaded.
     */
    public RealmChat() {
        isNeedToShowDate = false;
        lastAddedDate = "";
        mediaStatus = MediaStatus.NOT_DOWNLOAD.getMediaStatus();
    }

    public String getLocalID() {
        return localID;
    }

    public void setLocalID(String localID) {
        this.localID = localID;
    }

    public int getChatType() {
        return chatType;
    }

    public void setChatType(int chatType) {
        this.chatType = chatType;
    }
}
