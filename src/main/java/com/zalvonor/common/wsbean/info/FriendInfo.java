/*
 * Serializable friend record that also acts as an action-sheet item, keyed by frdNo and labelled
 * by frdNm. getFrdNo strips spaces when read, but getItemCode returns the raw frdNo, so the two
 * can differ.
 */
package com.zalvonor.common.wsbean.info;

import com.zalvonor.common.view.actionsheet.IActionSheetItem;

import java.io.Serializable;

/**
 * Description:朋友信息。
 *
 */
public class FriendInfo implements Serializable, IActionSheetItem {

    private static final long serialVersionUID = -6265420509475191930L;

    private String frdNo = "".intern();

    private String frdNm = "".intern();

    private String frdUrl = "".intern();

    private String frdNick = "".intern();

    private String sortLetters;

    public FriendInfo() {
        super();
    }

    /**
     * frdUrl and frdNick keep their empty-string defaults, and sortLetters stays null.
     */
    public FriendInfo(String frdNo, String frdNm) {
        super();
        this.frdNo = frdNo;
        this.frdNm = frdNm;
    }

    /**
     * Removes only plain space characters through a regex replaceAll, so "138 0000" becomes
     * "1380000"; tabs stay, and null is returned as null.
     */
    public String getFrdNo() {
        if (this.frdNo != null) {
            return this.frdNo.replaceAll(" ", "");
        }
        return this.frdNo;
    }

    public void setFrdNo(String frdNo) {
        this.frdNo = frdNo;
    }

    public String getFrdNm() {
        return frdNm;
    }

    public void setFrdNm(String frdNm) {
        this.frdNm = frdNm;
    }

    public String getFrdUrl() {
        return frdUrl;
    }

    public void setFrdUrl(String frdUrl) {
        this.frdUrl = frdUrl;
    }

    public String getFrdNick() {
        return frdNick;
    }

    public void setFrdNick(String frdNick) {
        this.frdNick = frdNick;
    }

    public String getSortLetters() {
        return sortLetters;
    }

    public void setSortLetters(String sortLetters) {
        this.sortLetters = sortLetters;
    }

    /**
     * Builds a display label. Name "Ann" with nick "A" gives "Ann(A)", name only gives "Ann", nick
     * only gives "A", and both null or empty give "".
     */
    public String getUserName() {
        String username = "";
        if (null != this.frdNm && !"".equals(this.frdNm)) {
            username = this.frdNm;
            if (null != this.frdNick && !"".equals(this.frdNick)) {
                username += "(" + this.frdNick + ")";
            }
        } else {
            if (null != this.frdNick && !"".equals(this.frdNick)) {
                username = this.frdNick;
            }
        }
        return username;

    }

    @Override
    public String getItemCode() {
        return frdNo;
    }

    @Override
    public String getItemName() {
        return frdNm;
    }

    @Override
    public String getAddContent() {
        return null;
    }
}
