/*
 * Holds an array of key ids. It starts null, and the setter keeps the caller's array.
 */
package com.zalvonor.common.wsbean.info;

import java.io.Serializable;

public class RemoveInfo implements Serializable {
    private String[] keyids;

    public String[] getKeyids() {
        return keyids;
    }

    public void setKeyids(String[] keyids) {
        this.keyids = keyids;
    }
}
