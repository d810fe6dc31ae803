package com.elnetix.enumerations;

/**
 * Enumeration to define the different media download status types.
 *
 */
public enum MediaStatus {

    /**
     * IDs 0 to 3 come from getMediaStatus(); keep them fixed when adding constants.
     */
    NOT_DOWNLOAD(0), IS_DOWNLOADING(1), COMPLETE_DOWNLOAD(2), ERROR(3);
    private final int mediaStatus;

    /**
     * Constructor to assign the media status ID.
     * @param mediaStatus media status ID.
     */
    MediaStatus(int mediaStatus) {
        this.mediaStatus = mediaStatus;
    }

    public int getMediaStatus() {
        return mediaStatus;
    }
}
