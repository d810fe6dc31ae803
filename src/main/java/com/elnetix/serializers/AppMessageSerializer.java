/*
 * Holds one key and value message pair, both starting as empty strings; the class only exposes
 * getters, so it never changes them itself.
 */
package com.elnetix.serializers;

import java.io.Serializable;

public class AppMessageSerializer implements Serializable {

    private String messageKey = "";
    private String messageValue = "";

    public String getMessageKey() {
        return messageKey;
    }

    public String getMessageValue() {
        return messageValue;
    }
}
