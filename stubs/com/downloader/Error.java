// Stand-in for the PRDownloader library's error (com.downloader), not the real library: it is not
// served on Maven Central.
package com.downloader;

/** Why a download failed. */
public class Error {

    private final String message;

    /**
     * Only a message here; PRDownloader's Error also flags server and connection errors.
     */
    Error(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        return message;
    }
}
