/*
 * Serializable holder for changePwd, oldPwd and userMail, each a string starting empty rather than
 * null.
 */
package com.zalvonor.common.wsbean.info;

import java.io.Serializable;

public class PwdInfo implements Serializable {
    /**
     * changePwd and oldPwd are plain strings, and nothing here compares them.
     */
    private String changePwd = "".intern();
    private String userMail = "".intern();
    private String oldPwd = "".intern();

    public String getChangePwd() {
        return changePwd;
    }

    public void setChangePwd(String changePwd) {
        this.changePwd = changePwd;
    }

    public String getUserMail() {
        return userMail;
    }

    public void setUserMail(String userMail) {
        this.userMail = userMail;
    }

    public String getOldPwd() {
        return oldPwd;
    }

    public void setOldPwd(String oldPwd) {
        this.oldPwd = oldPwd;
    }
}
