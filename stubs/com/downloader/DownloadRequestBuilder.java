// Stand-in for the PRDownloader library's request builder (com.downloader), not the real library: it
// is not served on Maven Central.
package com.downloader;

public class DownloadRequestBuilder {

    private final String url;
    private final String dirPath;
    private final String fileName;

    DownloadRequestBuilder(String url, String dirPath, String fileName) {
        this.url = url;
        this.dirPath = dirPath;
        this.fileName = fileName;
    }

    /**
     * Only build() exists here; PRDownloader's builder also takes timeouts, headers and a tag.
     */
    public DownloadRequest build() {
        return new DownloadRequest(url, dirPath, fileName);
    }
}
