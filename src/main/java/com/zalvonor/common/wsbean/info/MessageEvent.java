/*
 * Carries a tag and an optional message between parts of the program as one serializable object. A
 * tag is always supplied by a constructor, and the message can be set later.
 */
package com.zalvonor.common.wsbean.info;

import java.io.Serializable;

public class MessageEvent implements Serializable {
    private String tag = "".intern();
    private String message = "".intern();

    /**
     * Leaves message at its empty default, so getMessage returns empty rather than null for events
     * built this way.
     */
    public MessageEvent(String tag) {
        this.tag = tag;
    }

    /**
     * Both values are stored as given; passing null replaces the empty default.
     */
    public MessageEvent(String tag, String message) {
        this.tag = tag;
        this.message = message;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
