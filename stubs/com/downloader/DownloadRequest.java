// Stand-in for the PRDownloader library's request (com.downloader), not the real library: it is not
// served on Maven Central. Downloads with java.net on a background thread.
package com.downloader;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;

public class DownloadRequest {

    private static final int TIMEOUT_MILLIS = 20000;

    private final String url;
    private final String dirPath;
    private final String fileName;

    DownloadRequest(String url, String dirPath, String fileName) {
        this.url = url;
        this.dirPath = dirPath;
        this.fileName = fileName;
    }

    /** Downloads in the background, then calls the listener on the main thread. */
    public void start(OnDownloadListener listener) {
        // Nothing is returned here, whereas PRDownloader's start() returns the download id used to
        // pause, resume or cancel; this stub cannot stop a download once it has started.
        Handler mainThread = new Handler(Looper.getMainLooper());
        Thread worker = new Thread(() -> {
            Error error = download();
            mainThread.post(() -> {
                if (error == null)
                    listener.onDownloadComplete();
                else
                    listener.onError(error);
            });
        }, "download " + fileName);
        worker.setDaemon(true);
        worker.start();
    }

    /** Returns null on success; a failed download leaves no file behind. */
    private Error download() {
        File directory = new File(dirPath);
        File file = new File(directory, fileName);
        URLConnection connection = null;
        try {
            connection = new URL(url).openConnection();
            connection.setConnectTimeout(TIMEOUT_MILLIS);
            connection.setReadTimeout(TIMEOUT_MILLIS);
            if (connection instanceof HttpURLConnection) {
                int code = ((HttpURLConnection) connection).getResponseCode();
                if (code >= 400)
                    return new Error("HTTP " + code + " for " + url);
            }
            if (!directory.isDirectory() && !directory.mkdirs())
                return new Error("Cannot create directory " + dirPath);
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                in.transferTo(out);
            }
            return null;
        } catch (IOException | RuntimeException e) {
            file.delete();
            return new Error(e.toString());
        } finally {
            if (connection instanceof HttpURLConnection)
                ((HttpURLConnection) connection).disconnect();
        }
    }
}
