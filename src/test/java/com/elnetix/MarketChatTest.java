/*
 * Robolectric tests of the market chat: the conversation list, sending and receiving text,
 * downloading a received document, uploading picked files, the offline alert and resending a
 * failed send. Setup starts the stub server and keeps its handle, prepares the device through
 * ChatTest and signs in. Teardown leaves the chat and clears the seed property. Most helpers come
 * from ChatTest. stored() reads the same messages back from the Realm store to check what was
 * saved, where text content is held in its base64 form.
 */
package com.elnetix;

import static com.elnetix.ChatTest.base64;
import static com.elnetix.ChatTest.count;
import static com.elnetix.ChatTest.download;
import static com.elnetix.ChatTest.list;
import static com.elnetix.ChatTest.row;
import static com.elnetix.ChatTest.text;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.elnetix.activities.HomEatsActivity;
import com.elnetix.dialog.ImagePreviewDialog;
import com.elnetix.enumerations.MediaStatus;
import com.elnetix.fragment.GroceryChatFragment;
import com.elnetix.fragment.GroceryChatUserListFragment;
import com.elnetix.realm.RealmChat;
import com.elnetix.realm.RealmController;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import stubserver.StubServer;

/** Chat with markets: the market conversation list and the market chat screen. */
@RunWith(RobolectricTestRunner.class)
public class MarketChatTest {
    /**
     * Kept so tests can push partner messages and build file URLs from its base address.
     */
    private StubServer server;
    private HomEatsActivity home;

    @Before
    public void signIn() {
        server = Host.server();
        ChatTest.prepareDevice();
        home = Host.home();
    }

    @After
    public void leaveChat() {
        ChatTest.leave(home);
        System.clearProperty("stubserver.seed");
    }

    @Test
    public void marketConversationSendsTextAndShowsTheReply() throws IOException {
        home.findViewById(R.id.layGroceryChat).performClick();
        // The seed holds one conversation. Its row's texts are checked line by line, including the
        // served file URL and the count 1.
        assertTrue(Host.until(() -> Host.fragment(home) instanceof GroceryChatUserListFragment && list(home).getChildCount() == 1));
        assertEquals("Yeşil Market\nmarket@example.com\n" + server.baseUrl() + "files/sample.pdf\n1\n", Host.texts(list(home).getChildAt(0)));

        list(home).getChildAt(0).performClick();
        // Opening the conversation loads three messages, and row 1 is the other side's reply.
        assertTrue(Host.until(() -> Host.fragment(home) instanceof GroceryChatFragment && count(home) == 3));
        assertEquals("Yes, packed and waiting at the counter.", text(row(home, 1), R.id.tvOtherMessage));
        ChatTest.send(home, "Geldim, kapıdayım");
        // The second text goes in before the first send is answered. It becomes row 4 only after
        // the explicit send tap below, so the rows keep the order the texts were typed in.
        ChatTest.sendBeforeTheAnswer(home, "Zili çaldım");
        assertTrue(Host.until(() -> count(home) == 4));
        assertEquals("Geldim, kapıdayım", text(row(home, 3), R.id.tvSelfMessage));
        // Text is stored base64-encoded, so the stored row is compared with the encoded form.
        assertEquals(base64("Geldim, kapıdayım"), stored(3).getChatContent());
        ChatTest.view(home, R.id.ivMessageSend).performClick();
        assertTrue(Host.until(() -> count(home) == 5));
        assertEquals("Zili çaldım", text(row(home, 4), R.id.tvSelfMessage));

        // Pushes a reply through the stub server. The open screen must show it without any tap.
        server.partnerMessage(2, 0, base64("Tamam, geliyorum."));
        assertTrue(Host.until(() -> count(home) == 6));
        assertEquals("Tamam, geliyorum.", text(row(home, 5), R.id.tvOtherMessage));
        assertEquals(base64("Tamam, geliyorum."), stored(5).getChatContent());
    }

    @Test
    public void receivedDocumentDownloadsAndOpens() throws IOException {
        ChatTest.openChat(home, R.id.layGroceryChat, 3);
        row(home, 2).findViewById(R.id.ivOtherDocumentDownload).performClick();
        // The download is done once the stored row's media status reads complete. The local file
        // must then hold exactly the served bytes.
        assertTrue(Host.until(() -> stored(2).getMediaStatus() == MediaStatus.COMPLETE_DOWNLOAD.getMediaStatus()));
        assertArrayEquals(download(server.baseUrl() + "files/sample.pdf"), Files.readAllBytes(new File(stored(2).getLocalID()).toPath()));

        row(home, 2).findViewById(R.id.rlOtherDocument).performClick();
        // Tapping the downloaded document hands it to a viewer through an ACTION_VIEW intent typed
        // as PDF.
        Intent viewer = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, viewer.getAction());
        assertEquals("application/pdf", viewer.getType());
    }

    @Test
    public void pickedImageAndDocumentAreUploadedAndSent() throws IOException {
        ChatTest.openChat(home, R.id.layGroceryChat, 3);
        File photo = ChatTest.picture("shelf.png");
        // The photo is picked through choice 1 and the document below through choice 2. The photo
        // file must still exist after sending.
        ChatTest.pick(home, 1, photo);
        assertTrue(Host.until(() -> count(home) == 4));
        assertTrue(photo.exists());
        row(home, 3).findViewById(R.id.rlSelfImage).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof ImagePreviewDialog);
        ShadowDialog.getLatestDialog().dismiss();

        File document = ChatTest.file("list.txt", "2 x bread".getBytes(StandardCharsets.UTF_8));
        ChatTest.pick(home, 2, document);
        assertTrue(Host.until(() -> count(home) == 5));
        // The stored document row must have type 3, and its content is the uploaded URL.
        // Downloading that URL must return the picked file's bytes.
        assertEquals(3, stored(4).getType());
        assertArrayEquals(Files.readAllBytes(document.toPath()), download(stored(4).getChatContent()));
        assertTrue(text(row(home, 4), R.id.tvSelfDocument).endsWith("list.txt"));
    }

    @Test
    public void offlinePollShowsTheAlert() {
        ChatTest.openChat(home, R.id.layGroceryChat, 3);
        ChatTest.pollShowsOfflineAlert(home);
    }

    @Test
    public void failedSendIsSentAgainAndNewMessagesKeepArriving() throws IOException {
        ChatTest.openChat(home, R.id.layGroceryChat, 3);
        ChatTest.failedSendIsSentAgain(server, home, 601, 2, 3);
        // After the resend, row 3 must hold the resent text in encoded form.
        assertEquals(base64("Kapıdayım"), stored(3).getChatContent());
    }

    private static RealmChat stored(int position) {
        // Reads the stored messages of this conversation through RealmController with fixed
        // arguments. The position matches the screen row.
        return RealmController.getInstance().getChatList(4, 1, 601).get(position);
    }
}
