/*
 * Numbers chat content kinds from 0 for plain text through 3 for documents, read through getType.
 */
package com.elnetix.enumerations;

public enum ChatMediaType {
    TEXT(0), IMAGE(1), VIDEO(2), DOCUMENT(3);

    /**
     * Chat media type ID.
     */
    private final int type;

    ChatMediaType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }


}
