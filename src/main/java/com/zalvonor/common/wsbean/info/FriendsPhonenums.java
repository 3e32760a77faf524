/*
 * Serializable container for an array of phone numbers and an array of FriendInfo, both starting
 * as empty arrays rather than null.
 */
package com.zalvonor.common.wsbean.info;

import java.io.Serializable;

/**
 * Description:我的朋友、电话号码信息。
 *
 */
public class FriendsPhonenums implements Serializable {

    private static final long serialVersionUID = 5814832387383811102L;

    private String[] phoneNumbers = new String[0];

    private FriendInfo[] friendInfoAry = new FriendInfo[0];

    public String[] getPhoneNumbers() {
        return phoneNumbers;
    }

    /**
     * Stores the given array reference itself; passing null replaces the empty default, so readers
     * then get null.
     */
    public void setPhoneNumbers(String[] phoneNumbers) {
        this.phoneNumbers = phoneNumbers;
    }

    public FriendInfo[] getFriendInfoAry() {
        return friendInfoAry;
    }

    public void setFriendInfoAry(FriendInfo[] friendInfoAry) {
        this.friendInfoAry = friendInfoAry;
    }
}
