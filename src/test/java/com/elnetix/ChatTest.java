/*
 * Exercises the chat screens against the stub server: the conversation list, sending text while an
 * earlier message still awaits its answer, image and document attachments answered through the
 * picker, downloads of received files, the storage permission gate, pushes and offline polls.
 * Before each test the Realm chat store is emptied and external storage is pointed at the folder
 * GraphicsUtil already uses; then the test signs in. The static helpers find views in the shown
 * fragment and wait with Host.until, and MarketChatTest reuses them.
 */
package com.elnetix;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.android.volley.RequestQueue;
import com.elnetix.activities.HomEatsActivity;
import com.elnetix.customview.CustomDialog;
import com.elnetix.dialog.ImagePreviewDialog;
import com.elnetix.enumerations.MediaStatus;
import com.elnetix.fragment.ChatFragment;
import com.elnetix.fragment.ChatUserListFragment;
import com.elnetix.realm.RealmChat;
import com.elnetix.realm.RealmController;
import com.elnetix.utils.GraphicsUtil;
import com.elnetix.utils.Utils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Base64;

import io.realm.Realm;
import stubserver.StubServer;

/** Chat with cooks: the conversation list, the chat screen's text, attachments and received files. */
@RunWith(RobolectricTestRunner.class)
public class ChatTest {
    private StubServer server;
    private HomEatsActivity home;

    @Before
    public void signIn() {
        server = Host.server();
        // The store is emptied before sign-in so the chat list the app loads holds only what the
        // server sends.
        prepareDevice();
        home = Host.home();
    }

    /** Leaves an open chat, which stops its poll timer; the stand-in's own seed serves the next test. */
    @After
    public void leaveChat() {
        leave(home);
        System.clearProperty("stubserver.seed");
    }

    @Test
    public void cookConversationSendsTextAndShowsTheReply() throws IOException {
        home.findViewById(R.id.layChat).performClick();
        assertTrue(Host.until(() -> Host.fragment(home) instanceof ChatUserListFragment && list(home).getChildCount() == 1));
        // Host.texts joins the row's texts with newlines; the last line, 1, is no longer shown
        // once the chat has been opened and left.
        assertEquals("Anadolu Mutfağı\nkitchen@example.com\nTamam, geliyorum.\n1\n", Host.texts(list(home).getChildAt(0)));

        list(home).getChildAt(0).performClick();
        // The conversation opens with the seed's four messages, and row 1 is the partner's.
        assertTrue(Host.until(() -> Host.fragment(home) instanceof ChatFragment && count(home) == 4));
        assertEquals("10 dakika icinde hazir.", text(row(home, 1), R.id.tvOtherMessage));
        send(home, "Çıkıyorum, 5 dakika");
        // A message sent before the first one is answered stays in the input until it can go out.
        sendBeforeTheAnswer(home, "Trafik var");
        // The count reaches 5 only once the first message's answer is in; the second text is still
        // waiting in the input.
        assertTrue(Host.until(() -> count(home) == 5));
        assertEquals("Çıkıyorum, 5 dakika", text(row(home, 4), R.id.tvSelfMessage));
        // The stored row is the server's answer: the text went there Base64-encoded.
        assertEquals(base64("Çıkıyorum, 5 dakika"), stored(4).getChatContent());
        // Tapping send again now sends the text that was left in the input.
        view(home, R.id.ivMessageSend).performClick();
        assertTrue(Host.until(() -> count(home) == 6));
        assertEquals("Trafik var", text(row(home, 5), R.id.tvSelfMessage));

        // A new partner message on session 1 with type 0 and Base64 text; the chat's poll brings
        // it in, stored still encoded and shown decoded.
        server.partnerMessage(1, 0, base64("Hazır, bekliyorum."));
        assertTrue(Host.until(() -> count(home) == 7));
        assertEquals("Hazır, bekliyorum.", text(row(home, 6), R.id.tvOtherMessage));
        assertEquals(base64("Hazır, bekliyorum."), stored(6).getChatContent());

        view(home, R.id.ivBack).performClick();
        assertTrue(Host.until(() -> Host.fragment(home) instanceof ChatUserListFragment && list(home).getChildCount() == 1));
        // Back on the list, the row shows the newest message and no longer the trailing 1.
        assertEquals("Anadolu Mutfağı\nkitchen@example.com\nHazır, bekliyorum.\n", Host.texts(list(home).getChildAt(0)));
    }

    @Test
    public void pickedImageAndDocumentAreUploadedSentAndOpened() throws IOException {
        openChat(home, R.id.layChat, 4);
        File photo = picture("photo.png");
        // Menu item 1 is the gallery; the picked PNG is uploaded and sent as the fifth message.
        pick(home, 1, photo);
        assertTrue(Host.until(() -> count(home) == 5));
        // The picked file is still in place after the upload.
        assertTrue(photo.exists());
        assertEquals(1, stored(4).getType());
        // An image message is stored with type 1 and, as its content, the URL the server gave the
        // upload under files/.
        assertTrue(stored(4).getChatContent().startsWith(server.baseUrl() + "files/"));
        row(home, 4).findViewById(R.id.rlSelfImage).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof ImagePreviewDialog);
        ShadowDialog.getLatestDialog().dismiss();

        File document = file("note.pdf", "%PDF-1.4 delivery note".getBytes(StandardCharsets.UTF_8));
        // Menu item 2 picks a document; it is stored with type 3, and its URL serves the very
        // bytes that were picked.
        pick(home, 2, document);
        assertTrue(Host.until(() -> count(home) == 6));
        assertEquals(3, stored(5).getType());
        assertArrayEquals(Files.readAllBytes(document.toPath()), download(stored(5).getChatContent()));
        View row = row(home, 5);
        assertTrue(text(row, R.id.tvSelfDocument).endsWith("note.pdf"));
        row.findViewById(R.id.ivSelfDocument).performClick();
        // Tapping the document icon hands the file to a viewer through an ACTION_VIEW intent with
        // the PDF MIME type.
        Intent viewer = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, viewer.getAction());
        assertEquals("application/pdf", viewer.getType());
    }

    @Test
    public void receivedImageDownloadsBeforePreviewAndAFailedDownloadCanBeRetried() throws IOException {
        // A partner document whose download fails is added before the chat opens, so the chat
        // holds five messages and this one is row 4.
        server.partnerMessage(1, 3, "missing.pdf");
        openChat(home, R.id.layChat, 5);
        row(home, 2).findViewById(R.id.ivOtherImageDownload).performClick();
        // Row 2 is a received image; its download is awaited through the stored media status,
        // after which getLocalID holds the path of a file with the server's bytes.
        assertTrue(Host.until(() -> stored(2).getMediaStatus() == MediaStatus.COMPLETE_DOWNLOAD.getMediaStatus()));
        assertArrayEquals(download(server.baseUrl() + "files/sample.png"), Files.readAllBytes(new File(stored(2).getLocalID()).toPath()));
        // Once the image is downloaded, its download button hides and tapping the image opens the
        // preview.
        assertEquals(View.GONE, row(home, 2).findViewById(R.id.ivOtherImageDownload).getVisibility());
        row(home, 2).findViewById(R.id.rlOtherImage).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof ImagePreviewDialog);
        ShadowDialog.getLatestDialog().dismiss();

        row(home, 4).findViewById(R.id.ivOtherDocumentDownload).performClick();
        // A failed download sets the status to ERROR and leaves the download button visible, so it
        // can be tapped again.
        assertTrue(Host.until(() -> stored(4).getMediaStatus() == MediaStatus.ERROR.getMediaStatus()));
        assertEquals(View.VISIBLE, row(home, 4).findViewById(R.id.ivOtherDocumentDownload).getVisibility());
    }

    @Test
    public void conversationsWaitForTheStoragePermission() {
        // With storage denied, tapping Chat opens nothing and only requests the permission with
        // RC_STORAGE.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        home.findViewById(R.id.layChat).performClick();
        Host.run(500);
        assertFalse(Host.fragment(home) instanceof ChatUserListFragment);
        ShadowActivity.PermissionsRequest request = shadowOf(home).getLastRequestedPermission();
        assertEquals(HomEatsActivity.RC_STORAGE, request.requestCode);

        // Robolectric records the request without answering it, so the grant is set first and the
        // result is then delivered by hand; the list opens after that.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        home.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        assertTrue(Host.until(() -> Host.fragment(home) instanceof ChatUserListFragment && list(home).getChildCount() == 1));
    }

    @Test
    public void blankTextAndCancelledPickSendNothing() {
        openChat(home, R.id.layChat, 4);
        // Text of spaces only and a cancelled pick must add no row on screen and none in the
        // store, checked after 1.5 s of simulated time.
        send(home, "   ");
        pick(home, 1, null);
        Host.run(1500);
        assertEquals(4, count(home));
        assertEquals(4, RealmController.getInstance().getChatList(3, 1, 501).size());
    }

    @Test
    public void offlinePollShowsTheAlert() {
        openChat(home, R.id.layChat, 4);
        pollShowsOfflineAlert(home);
    }

    @Test
    public void failedSendIsSentAgainAndNewMessagesKeepArriving() throws IOException {
        openChat(home, R.id.layChat, 4);
        failedSendIsSentAgain(server, home, 501, 1, 4);
        assertEquals(base64("Kapıdayım"), stored(4).getChatContent());
    }

    /** A chat push while the conversation list loads again refreshes it without a connection alert. */
    @Test
    public void chatPushesOnTheOpenListShowNoConnectionAlert() {
        home.findViewById(R.id.layChat).performClick();
        assertTrue(Host.until(() -> Host.fragment(home) instanceof ChatUserListFragment && list(home).getChildCount() == 1));
        // A push with notification type 18 is delivered twice in a row while the list is shown.
        Intent push = new Intent(home, HomEatsActivity.class).putExtra("isFromNotification", true).putExtra("notificationType", 18);
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(home, push);
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(home, push);
        // The latest dialog's window has no visible tvAlert view, so no connection alert came up.
        assertNull(Drawer.find(Drawer.dialogView(), R.id.tvAlert, null));
        assertTrue(Host.until(() -> !CustomDialog.getInstance().isDialogShowing()));
        // After both pushes the list still has a single conversation row.
        assertEquals(1, list(home).getChildCount());
    }

    private static RealmChat stored(int position) {
        // Indexes the stored messages from 0, using the same arguments every test here uses.
        return RealmController.getInstance().getChatList(3, 1, 501).get(position);
    }

    // Helpers shared with MarketChatTest.

    static void openChat(HomEatsActivity home, int drawerRow, int messages) {
        // The drawer row is a parameter so MarketChatTest can open its own entry; each chat in
        // these tests has a single conversation.
        home.findViewById(drawerRow).performClick();
        assertTrue(Host.until(() -> list(home) != null && list(home).getChildCount() == 1));
        list(home).getChildAt(0).performClick();
        assertTrue(Host.until(() -> count(home) == messages));
    }

    /** Types and sends a message while the one before it still waits for its answer: the text stays. */
    static void sendBeforeTheAnswer(HomEatsActivity home, String message) {
        ((TextView) view(home, R.id.evMessage)).setText(message);
        // Unlike send, no time passes between typing and tapping, so the earlier message is still
        // waiting.
        view(home, R.id.ivMessageSend).performClick();
        assertEquals(message, ((TextView) view(home, R.id.evMessage)).getText().toString());
    }

    /**
     * The partner's messages fail on the stand-in while the typed text goes out; once they work again, the retry
     * delivers that text, and the poll goes on to bring the partner's next message.
     */
    static void failedSendIsSentAgain(StubServer server, HomEatsActivity home, int partner, int session, int messages) throws IOException {
        ((TextView) view(home, R.id.evMessage)).setText("Kapıdayım");
        Host.run(400);
        // Removes every partner whose userId equals partner from the seed.
        Host.seed(seed -> seed.getAsJsonArray("partners").asList().removeIf(p -> p.getAsJsonObject().get("userId").getAsInt() == partner));
        // A one-element array, because the listener lambda cannot reassign a captured local.
        int[] sends = {0};
        MyApplication.getInstance().getRequestQueue().addRequestEventListener((request, event) -> {
            // The stand-in works again by the time the retry goes out.
            if (event == RequestQueue.RequestEvent.REQUEST_QUEUED && request.getUrl().endsWith("insertChatMessageV1") && ++sends[0] == 2) {
                System.clearProperty("stubserver.seed");
                Host.server();
            }
        });
        view(home, R.id.ivMessageSend).performClick();
        // The retry lands as the next row with the typed text; a partner message afterwards proves
        // that polling still runs.
        assertTrue(Host.until(() -> count(home) == messages + 1));
        assertEquals("Kapıdayım", text(row(home, messages), R.id.tvSelfMessage));
        server.partnerMessage(session, 0, base64("Tamam."));
        assertTrue(Host.until(() -> count(home) == messages + 2));
    }

    /** Offline, the next poll shows the connection alert on the chat screen. */
    static void pollShowsOfflineAlert(HomEatsActivity home) {
        Host.online(false);
        // Waits until the CustomDialog is shown and then reads its tvAlert text.
        assertTrue(Host.until(() -> CustomDialog.getInstance().isDialogShowing()));
        assertEquals(Utils.getAppKeyValue(home, R.string.errorMsgInternetConnUnavailable),
                Drawer.<TextView>find(Drawer.dialogView(), R.id.tvAlert, null).getText().toString());
        // Going back online keeps later steps from seeing the alert.
        Host.online(true);
    }

    static void leave(HomEatsActivity home) {
        Fragment shown = Host.fragment(home);
        // The message input marks the chat screen; other screens are left as they are.
        if (shown != null && shown.getView().findViewById(R.id.evMessage) != null) {
            view(home, R.id.ivBack).performClick();
            Host.run(100);
        }
    }

    /**
     * Empties the local chat store, which outlives a test. Robolectric gives every test a new external storage
     * folder, while GraphicsUtil keeps the media folders it found first and FileProvider its roots: as on a device,
     * the storage stays where the app first found it.
     */
    static void prepareDevice() {
        // All RealmChat rows are deleted in one write transaction, which Realm requires for
        // deletes.
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        realm.delete(RealmChat.class);
        realm.commitTransaction();
        File media = new File(GraphicsUtil.DOCUMENT_DIRECTORY).getParentFile();
        // The public directory is set four levels above DOCUMENT_DIRECTORY: for /r/a/b/c/docs,
        // media is /r/a/b/c and the directory set is /r.
        ShadowEnvironment.setExternalStoragePublicDirectory(media.toPath().getParent().getParent().getParent());
    }

    /** A view of the screen's fragment. */
    static View view(HomEatsActivity home, int id) {
        return Host.fragment(home).getView().findViewById(id);
    }

    /** The list on screen: conversations or messages. */
    static RecyclerView list(HomEatsActivity home) {
        RecyclerView list = (RecyclerView) view(home, R.id.recyclerList);
        // recyclerList is the conversation list; the chat screen has recyclerView instead.
        return list != null ? list : (RecyclerView) view(home, R.id.recyclerView);
    }

    /** The number of messages the chat screen shows; -1 elsewhere. */
    static int count(HomEatsActivity home) {
        RecyclerView list = (RecyclerView) view(home, R.id.recyclerView);
        // The count is also -1 while the list has no adapter yet, so waits on a count cannot match
        // early.
        return list == null || list.getAdapter() == null ? -1 : list.getAdapter().getItemCount();
    }

    /** Scrolls the message list to the row and returns its view. */
    static View row(HomEatsActivity home, int position) {
        list(home).scrollToPosition(position);
        // The 100 ms let the list lay out and bind the row; a position that is not laid out yet
        // gives no holder, and this line then throws.
        Host.run(100);
        return list(home).findViewHolderForAdapterPosition(position).itemView;
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    static void send(HomEatsActivity home, String message) {
        ((TextView) view(home, R.id.evMessage)).setText(message);
        Host.run(400);
        view(home, R.id.ivMessageSend).performClick();
    }

    /** Picks the attachment menu's item (1 gallery, 2 document) and answers the picker with the file, or cancels. */
    static void pick(HomEatsActivity home, int item, File file) {
        view(home, R.id.ivMessageAttachment).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, item, item);
        // The next started activity is the picker; it is answered with the file's URI, or with
        // RESULT_CANCELED and no data.
        Intent picker = shadowOf(home).getNextStartedActivity();
        Intent answer = file == null ? null : new Intent().setData(Uri.fromFile(file));
        shadowOf(home).receiveResult(picker, file == null ? Activity.RESULT_CANCELED : Activity.RESULT_OK, answer);
    }

    static File file(String name, byte[] content) throws IOException {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        Files.write(file.toPath(), content);
        return file;
    }

    static File picture(String name) throws IOException {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // A 40 by 30 ARGB bitmap compressed as PNG gives a small real image for the upload.
        Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        return file(name, png.toByteArray());
    }

    static String base64(String text) {
        // The text is turned into UTF-8 bytes, then into standard Base64 with padding: "Hi" gives
        // "SGk=".
        return Base64.getEncoder().encodeToString(text.getBytes(StandardCharsets.UTF_8));
    }

    static byte[] download(String url) throws IOException {
        // Plain GET on the URL; an HTTP error or an unreachable host throws IOException.
        try (InputStream in = new URL(url).openStream()) {
            return in.readAllBytes();
        }
    }
}
