/*
 * Binds each RealmChat of a conversation into one item_chat_new row that holds both a self layout
 * and an other layout. onBindViewHolder shows the date header when the message is flagged, then
 * picks a side by sender type and hands off to bindSelf or bindOther. Both sides choose text,
 * image or document views from the message type. Shared helpers decode Base64 text, resolve the
 * first comma-separated local file or URL, and derive file names. The chat screen must update
 * mediaStatus and localID and rebind the row before the download button and progress bar change.
 */
package com.elnetix.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.elnetix.R;
import com.elnetix.databinding.ItemChatNewBinding;
import com.elnetix.enumerations.ChatMediaType;
import com.elnetix.enumerations.MediaStatus;
import com.elnetix.realm.RealmChat;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.List;

/**
 * Chat messages of one conversation. Messages the driver sent are shown on the right (self), the
 * others on the left; each shows its text, image or document. The clickable views carry the row
 * position as tag, which the chat screens use as index into their list.
 */
public class ChatAdapterNew extends RecyclerView.Adapter<ChatAdapterNew.ViewHolder> {

    // The user type the chat screens send for the driver (senderUserType 3).
    private static final int USER_TYPE_DRIVER = 3;

    /**
     * Held by reference, not copied, so every position handed out as a tag indexes into the same
     * list the chat screens change and notify about.
     */
    private List<RealmChat> listChat;
    private Context context;

    public ChatAdapterNew(Context context, List<RealmChat> listChat) {
        this.context = context;
        this.listChat = listChat;
    }

    @Override
    public int getItemCount() {
        return listChat.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService
                (Context.LAYOUT_INFLATER_SERVICE);
        ItemChatNewBinding itemChatNewBinding =
                DataBindingUtil.inflate(inflater, R.layout.item_chat_new, parent, false);
        return new ViewHolder(itemChatNewBinding);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        RealmChat realmChat = listChat.get(position);
        ItemChatNewBinding binding = holder.itemChatNewBinding;

        // The date header is shown on the first message of each day (isNeedToShowDate).
        if (realmChat.isNeedToShowDate() && !TextUtils.isEmpty(realmChat.getCreatedDate())) {
            binding.tvDate.setVisibility(View.VISIBLE);
            binding.tvDate.setText(realmChat.getCreatedDate());
        } else {
            binding.tvDate.setVisibility(View.GONE);
        }

        // Any other sender type, including an unset 0, is drawn on the left.
        boolean isSelf = realmChat.getSenderUserType() == USER_TYPE_DRIVER;
        binding.lnSelf.setVisibility(isSelf ? View.VISIBLE : View.GONE);
        binding.lnOther.setVisibility(isSelf ? View.GONE : View.VISIBLE);
        if (isSelf) {
            bindSelf(binding, realmChat, position);
        } else {
            bindOther(binding, realmChat, position);
        }
    }

    private void bindSelf(ItemChatNewBinding binding, RealmChat realmChat, int position) {
        int type = realmChat.getType();
        binding.tvSelfTime.setText(realmChat.getCreatedTime());
        // Each row carries both sides' views and is recycled, so every visibility is set on every
        // bind. Without this, a reused image row would still show its picture under new text.
        binding.tvSelfMessage.setVisibility(type == ChatMediaType.TEXT.getType() ? View.VISIBLE : View.GONE);
        binding.rlSelfImage.setVisibility(type == ChatMediaType.IMAGE.getType() ? View.VISIBLE : View.GONE);
        binding.lnSelfDocument.setVisibility(isDocument(type) ? View.VISIBLE : View.GONE);

        if (type == ChatMediaType.TEXT.getType()) {
            binding.tvSelfMessage.setText(decodeMessage(realmChat.getChatContent()));
        } else if (type == ChatMediaType.IMAGE.getType()) {
            binding.rlSelfImage.setTag(position);
            // Sent media have no download button: the image loads from the local copy while it
            // exists, and from the server URL otherwise.
            Glide.with(context).load(getImageSource(realmChat)).into(binding.ivSelfImage);
        } else {
            binding.ivSelfDocument.setTag(position);
            binding.tvSelfDocument.setText(getFileName(realmChat.getChatContent()));
        }
    }

    private void bindOther(ItemChatNewBinding binding, RealmChat realmChat, int position) {
        int type = realmChat.getType();
        binding.tvOtherTime.setText(realmChat.getCreatedTime());
        binding.tvOtherMessage.setVisibility(type == ChatMediaType.TEXT.getType() ? View.VISIBLE : View.GONE);
        binding.rlOtherImage.setVisibility(type == ChatMediaType.IMAGE.getType() ? View.VISIBLE : View.GONE);
        binding.rlOtherDocument.setVisibility(isDocument(type) ? View.VISIBLE : View.GONE);

        // Received media show a download button until a local copy exists, and a progress bar
        // while the chat screen downloads it.
        boolean isDownloading = realmChat.getMediaStatus() == MediaStatus.IS_DOWNLOADING.getMediaStatus();
        // For example, IS_DOWNLOADING hides the download button and shows progress, and
        // COMPLETE_DOWNLOAD with the file present hides both. COMPLETE_DOWNLOAD whose local file
        // has since been deleted shows the download button again.
        int downloadVisibility = isDownloading || isDownloaded(realmChat) ? View.GONE : View.VISIBLE;
        int progressVisibility = isDownloading ? View.VISIBLE : View.GONE;

        if (type == ChatMediaType.TEXT.getType()) {
            binding.tvOtherMessage.setText(decodeMessage(realmChat.getChatContent()));
        } else if (type == ChatMediaType.IMAGE.getType()) {
            binding.rlOtherImage.setTag(position);
            // The image and its download icon both carry the position, so the screen can start a
            // download and open the picture for the same row.
            binding.ivOtherImageDownload.setTag(position);
            binding.ivOtherImageDownload.setVisibility(downloadVisibility);
            binding.pbOtherImage.setVisibility(progressVisibility);
            Glide.with(context).load(getImageSource(realmChat)).into(binding.ivOtherImage);
        } else {
            binding.rlOtherDocument.setTag(position);
            binding.ivOtherDocumentDownload.setTag(position);
            binding.ivOtherDocumentDownload.setVisibility(downloadVisibility);
            binding.pbOtherDocument.setVisibility(progressVisibility);
            binding.tvOtherDocument.setText(getFileName(realmChat.getChatContent()));
        }
    }

    /**
     * Every type other than text and image (document, video) is shown as a file to open.
     */
    private boolean isDocument(int type) {
        return type != ChatMediaType.TEXT.getType() && type != ChatMediaType.IMAGE.getType();
    }

    /**
     * Text messages are stored Base64-encoded, as the chat screens send them. Content that is not
     * Base64 (such as a media URL) is returned as it is; the Android decoder would skip its
     * foreign characters instead of failing.
     */
    static String decodeMessage(String chatContent) {
        // The character check keeps URLs and file paths, whose ':' and '.' are not Base64
        // characters, out of the decoder. Null gives an empty string, and empty input is returned
        // unchanged.
        if (TextUtils.isEmpty(chatContent) || !chatContent.matches("[A-Za-z0-9+/=\\s]+")) {
            return chatContent == null ? "" : chatContent;
        }
        try {
            // Decoded bytes are read as UTF-8, so multi-byte characters come back intact.
            // Malformed padding makes the decoder throw IllegalArgumentException, and the raw
            // content is returned instead.
            return new String(Base64.decode(chatContent, Base64.DEFAULT), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return chatContent;
        }
    }

    /**
     * localID and chatContent may hold several comma-separated entries; the first one names the
     * local file and the server URL respectively.
     */
    private File getLocalFile(RealmChat realmChat) {
        if (TextUtils.isEmpty(realmChat.getLocalID())) {
            return null;
        }
        // Only the first entry is checked. A path that no longer exists on disk counts as no local
        // copy, so callers fall back to the URL or show the download button.
        File file = new File(realmChat.getLocalID().split(",")[0]);
        return file.exists() ? file : null;
    }

    private boolean isDownloaded(RealmChat realmChat) {
        // Both conditions are required: the status alone could point at a removed file, and an
        // existing file alone does not show that the status reached COMPLETE_DOWNLOAD.
        return realmChat.getMediaStatus() == MediaStatus.COMPLETE_DOWNLOAD.getMediaStatus()
                && getLocalFile(realmChat) != null;
    }

    /**
     * The local copy when there is one, otherwise the server URL.
     */
    private Object getImageSource(RealmChat realmChat) {
        File localFile = getLocalFile(realmChat);
        if (localFile != null) {
            return localFile;
        }
        // Returns a File or a String, both of which Glide's load accepts; returns null when the
        // content is empty.
        return TextUtils.isEmpty(realmChat.getChatContent()) ? null : realmChat.getChatContent().split(",")[0];
    }

    private String getFileName(String chatContent) {
        if (TextUtils.isEmpty(chatContent)) {
            return "";
        }
        String path = chatContent.split(",")[0];
        // Keeps what follows the last slash of the first entry, so "files/report.pdf,other.pdf"
        // gives "report.pdf". With no slash, lastIndexOf returns -1, so the whole entry is kept.
        return path.substring(path.lastIndexOf('/') + 1);
    }

    /**
     * Keeps the binding so onBindViewHolder reaches the row's views directly.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        ItemChatNewBinding itemChatNewBinding;

        ViewHolder(ItemChatNewBinding itemChatNewBinding) {
            super(itemChatNewBinding.getRoot());
            this.itemChatNewBinding = itemChatNewBinding;
        }
    }
}
