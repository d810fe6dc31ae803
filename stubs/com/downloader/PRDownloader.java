// Stand-in for the PRDownloader library (com.downloader), not the real library: it is not served on
// Maven Central. Only the members this app calls; downloads really run over HTTP(S).
package com.downloader;

public final class PRDownloader {

    private PRDownloader() {
    }

    /** Starts a request for url, to be saved as dirPath/fileName. */
    public static DownloadRequestBuilder download(String url, String dirPath, String fileName) {
        // No PRDownloader.initialize(Context) is needed first here, unlike the library.
        return new DownloadRequestBuilder(url, dirPath, fileName);
    }
}
