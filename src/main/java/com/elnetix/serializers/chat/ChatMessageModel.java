/*
 * Read-only holder for one chat session's id, last-added date, timezone and list of ChatList
 * entries; these start as 0, empty strings and an empty list, and have no setters.
 */
package com.elnetix.serializers.chat;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ChatMessageModel implements Serializable {
    private int chatSessionId = 0;
    private String lastAddedDate="";
    private String timezone = "";
    public int getChatSessionId() {
        return chatSessionId;
    }

    public String getLastAddedDate()
    {
        return lastAddedDate;
    }

    public String getTimezone() {
        return timezone;
    }

    private List<ChatList> ChatDetails = new ArrayList<>();

    /**
     * Returns the list field itself, not a copy, so changes made by callers alter this model.
     */
    public List<ChatList> getChatDetails() {
        return ChatDetails;
    }
}
