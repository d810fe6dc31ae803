/*
 * Builds paths for chat media and new camera files. The folder strings are computed once when the
 * class loads. MyApplication.getInstance() must therefore already return the application by then,
 * and the chosen root, external or internal, stays fixed for the life of the process.
 */
package com.elnetix.utils;

import android.content.Context;
import android.net.Uri;

import com.elnetix.MyApplication;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Folders the app keeps its chat media in, and the files the camera writes to. They lie in the
 * app's external files folder (the internal one when there is no external storage), which the
 * FileProvider shares.
 */
public class GraphicsUtil {

    /** Sub-folder for photos taken with the camera. */
    public static final String CAPTURED_DIRECTORY_NAME = "Captured";
    /** Downloaded and compressed chat images. */
    public static final String IMAGE_DIRECTORY = mediaRoot() + File.separator + "Images";
    /** Downloaded and picked chat documents. */
    public static final String DOCUMENT_DIRECTORY = mediaRoot() + File.separator + "Documents";

    private static final int MEDIA_TYPE_VIDEO = 2;

    /**
     * getExternalFilesDir returns null when external storage is not available, so the internal
     * files folder is used instead.
     */
    private static String mediaRoot() {
        Context context = MyApplication.getInstance();
        File root = context.getExternalFilesDir(null);
        return (root != null ? root : context.getFilesDir()).getAbsolutePath();
    }

    /**
     * A file Uri for a new, time-stamped file in directoryName: "VID_....mp4" for type 2, else
     * "IMG_....jpg". inAppFolder puts it under the media folder above; otherwise it goes to the
     * cache folder. Returns null when the folder cannot be made.
     */
    public static Uri getOutputMediaFileUri(String directoryName, int type, boolean inAppFolder) {
        File parent = inAppFolder ? new File(mediaRoot()) : MyApplication.getInstance().getCacheDir();
        File directory = new File(parent, directoryName);
        // An existing folder is reused; mkdirs also creates missing parents, and a false result
        // with no folder means the file cannot be placed.
        if (!directory.isDirectory() && !directory.mkdirs()) {
            return null;
        }
        // Names change only once a second, so two calls within the same second get the same file
        // name.
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date());
        String name = type == MEDIA_TYPE_VIDEO ? "VID_" + timeStamp + ".mp4" : "IMG_" + timeStamp + ".jpg";
        return Uri.fromFile(new File(directory, name));
    }
}
