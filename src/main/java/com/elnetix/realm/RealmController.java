/*
 * Wraps one Realm instance behind a process-wide singleton and offers the chat queries and writes
 * over RealmChat. The first with(...) call creates the instance, and later calls return it
 * whatever they are passed. getInstance returns null until some with(...) call has run. Queries
 * return live RealmResults, and updateChat wraps its write in its own transaction.
 */
package com.elnetix.realm;

import android.app.Activity;
import android.app.Application;

import androidx.fragment.app.Fragment;

import io.realm.Realm;
import io.realm.RealmResults;

public class RealmController {

    private static RealmController instance;
    private final Realm realm;

    public RealmController(Application application) {
        // The Application argument is not used; the controller opens the default Realm
        // configuration on the thread that creates it.
        realm = Realm.getDefaultInstance();
    }

    public static RealmController with(Fragment fragment) {
        if (instance == null)
            instance = new RealmController(fragment.getActivity().getApplication());
        return instance;
    }

    public static RealmController with(Activity activity) {
        if (instance == null)
            instance = new RealmController(activity.getApplication());
        return instance;
    }

    public static RealmController with(Application application) {
        if (instance == null)
            instance = new RealmController(application);
        return instance;
    }

    public static RealmController getInstance() {
        return instance;
    }

    public Realm getRealm() {
        return realm;
    }

    public void refresh() {
        realm.refresh();
    }

    public RealmResults<RealmChat> getChatList(int chatType, int senderId, int receiverId) {
        // Matches both directions of one conversation within the same chatType, and each group
        // requires all three equalities. For senderId 5 and receiverId 9 it returns the messages
        // from 5 to 9 and those from 9 to 5.
        return realm.where(RealmChat.class)
                .beginGroup()
                .equalTo("receiverId", receiverId)
                .equalTo("senderId", senderId)
                .equalTo("chatType", chatType)
                .endGroup()
                .or()
                .beginGroup()
                .equalTo("receiverId", senderId)
                .equalTo("senderId", receiverId)
                .equalTo("chatType", chatType)
                .endGroup().findAll();
    }

    public RealmChat getMessageByImageName(String imageName) {
        return realm.where(RealmChat.class)
                .equalTo("imageName", imageName).findFirst();
    }

    /**
     * The last message of the conversation with the user, in either direction.
     */
    public String getLastMessage(int userId) {
        // Matches any message the user sent or received, in any conversation and chat type. The
        // last element in result order is taken, and an empty string stands for no messages.
        RealmResults<RealmChat> messages = realm.where(RealmChat.class).equalTo("senderId", userId).or().equalTo("receiverId", userId).findAll();
        if (!messages.isEmpty()) {
            return messages.last().getChatContent();
        }
        return "";
    }

    /**
     * The unread messages that the user sent.
     */
    public int getUnreadChatCount(int userId) {
        // Counts each unread message the user sent, across all receivers and chat types. The
        // result is zero when there are none.
        RealmResults<RealmChat> messages = realm.where(RealmChat.class).equalTo("senderId", userId).findAll();
        int count = 0;
        if (!messages.isEmpty()) {
            for (int i = 0; i < messages.size(); i++) {
                if (!messages.get(i).isRead())
                    count = count + 1;
            }
        }
        return count;
    }

    public void setReadChats(int chatType, int senderId, int receiverId) {
        // Only one direction is matched: messages from senderId to receiverId. Messages going the
        // other way keep their read flag.
        RealmResults<RealmChat> messages = realm.where(RealmChat.class)
                .equalTo("receiverId", receiverId)
                .equalTo("senderId", senderId)
                .equalTo("chatType", chatType)
                .findAll();
        if (messages == null)
            return;
        if (!messages.isEmpty()) {
            for (int i = 0; i < messages.size(); i++) {
                messages.get(i).setRead(true);
            }
        }
    }

    public boolean isChatContentIdExists(int chatContentId) {
        RealmResults<RealmChat> chats = realm.where(RealmChat.class).equalTo("chatId", chatContentId).findAll();
        // chatId is the primary key, so the result holds at most one row.
        return !chats.isEmpty();
    }

    public void clearAll(Activity activity) {
        if (instance == null)
            instance = new RealmController(activity.getApplication());
        realm.delete(RealmChat.class);
        realm.commitTransaction();
    }

    public void updateChat(RealmChat chat) {
        realm.beginTransaction();
        // Inserts the message, or overwrites the stored row that shares its chatId.
        realm.copyToRealmOrUpdate(chat);
        realm.commitTransaction();
    }
}
