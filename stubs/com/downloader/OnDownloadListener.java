// Stand-in for the PRDownloader library's listener (com.downloader), not the real library: it is not
// served on Maven Central.
package com.downloader;

/** Called on the Android main thread when a download ends. */
public interface OnDownloadListener {

    void onDownloadComplete();

    void onError(Error error);
}
