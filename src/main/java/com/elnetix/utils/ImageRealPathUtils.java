/*
 * Resolves a picker Uri to a file path the app can open. getPath answers file Uris directly and
 * tries the media store's DATA column for content Uris. Failing that, it falls back to
 * copyToCache, which names the copy from the provider's display name or the Uri's last segment and
 * adds an extension from the MIME type when the name has none. Any other scheme, a null Uri or a
 * failed copy gives null.
 */
package com.elnetix.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Turns the Uri a picker returns into a path of a readable file.
 */
public class ImageRealPathUtils {

    private static final String TAG = "ImageRealPathUtils";

    /**
     * A file Uri gives its own path. A content Uri gives the file the media store names for it
     * when that file can be read; otherwise its content is copied into the app's cache folder
     * under the document's own name, and that copy's path is returned. Null when nothing can be
     * read.
     */
    public static String getPath(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        // The scheme check ignores case; a file Uri's path is returned without checking that the
        // file exists.
        if (ContentResolver.SCHEME_FILE.equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }
        if (!ContentResolver.SCHEME_CONTENT.equalsIgnoreCase(uri.getScheme())) {
            return null;
        }
        String dataPath = queryColumn(context, uri, MediaStore.MediaColumns.DATA);
        // The path is used only when the file it names can be read; otherwise the content is
        // copied.
        if (dataPath != null && new File(dataPath).canRead()) {
            return dataPath;
        }
        return copyToCache(context, uri);
    }

    /**
     * The extension of the file a URL or path names, lower-cased and without the dot, e.g. "pdf"
     * for "https://host/files/a.PDF?x=1"; empty when the name has none.
     */
    public static String getExtensionFromUrl(String url) {
        // Query and fragment are cut first, so a dot in them is never taken; e.g.
        // "report.final.docx#p2" gives "docx", and "/a.b/README" gives "" because only the last
        // segment is searched. url must not be null.
        String name = url.replaceAll("[?#].*$", "");
        name = name.substring(name.lastIndexOf('/') + 1);
        int dot = name.lastIndexOf('.');
        return dot < 0 ? "" : name.substring(dot + 1).toLowerCase();
    }

    private static String queryColumn(Context context, Uri uri, String column) {
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{column}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                // getColumnIndex returns -1 for a column the cursor lacks.
                int index = cursor.getColumnIndex(column);
                if (index >= 0) {
                    return cursor.getString(index);
                }
            }
        } catch (RuntimeException e) {
            // Providers that do not know the column may refuse the query.
            Log.w(TAG, "query " + column + " failed for " + uri, e);
        }
        return null;
    }

    private static String copyToCache(Context context, Uri uri) {
        ContentResolver resolver = context.getContentResolver();
        String name = queryColumn(context, uri, OpenableColumns.DISPLAY_NAME);
        if (TextUtils.isEmpty(name)) {
            // getName keeps only the part after the last slash; with no segment at all the name is
            // "picked".
            name = uri.getLastPathSegment() != null ? new File(uri.getLastPathSegment()).getName() : "picked";
        }
        String mimeType = resolver.getType(uri);
        // An extension is added only when the name lacks one: a name "scan" of type
        // application/pdf becomes "scan.pdf".
        if (getExtensionFromUrl(name).isEmpty() && mimeType != null) {
            String extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(mimeType);
            if (extension != null) {
                name = name + "." + extension;
            }
        }
        File directory = new File(context.getCacheDir(), "picked");
        // Only the last segment of the name is used, so a name like "../x" stays in the folder.
        File copy = new File(directory, new File(name).getName());
        try (InputStream in = resolver.openInputStream(uri)) {
            // The folder is made only after the source has opened, so a Uri that cannot be opened
            // leaves nothing behind.
            if (in == null || (!directory.isDirectory() && !directory.mkdirs())) {
                return null;
            }
            // FileOutputStream replaces any earlier copy of the same name in the folder.
            try (OutputStream out = new FileOutputStream(copy)) {
                byte[] buffer = new byte[8192];
                int length;
                while ((length = in.read(buffer)) > 0) {
                    out.write(buffer, 0, length);
                }
            }
            return copy.getAbsolutePath();
        } catch (IOException | RuntimeException e) {
            Log.e(TAG, "Cannot copy " + uri, e);
            // Deletes any partly written copy; the returned null tells the caller nothing was
            // copied.
            copy.delete();
            return null;
        }
    }
}
