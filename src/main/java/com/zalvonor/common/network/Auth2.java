/*
 * Holds the pair of request credentials: the key and secret that LocalParamers stores and
 * NetelRestTemplate sends as the tokenKey and token headers. It is a plain mutable holder with no
 * checks.
 */
package com.zalvonor.common.network;

/**
 * 网络访问验证码
 */
public class Auth2 {
    private String auth2Key;
    private String auth2KeySecretKey;

    public Auth2() {

    }

    public Auth2(String auth2Key, String auth2KeySecretKey) {
        this.auth2Key = auth2Key;
        this.auth2KeySecretKey = auth2KeySecretKey;
    }

    public String getAuth2Key() {
        return auth2Key;
    }

    public void setAuth2Key(String auth2Key) {
        this.auth2Key = auth2Key;
    }

    public String getAuth2KeySecretKey() {
        return auth2KeySecretKey;
    }

    public void setAuth2KeySecretKey(String auth2KeySecretKey) {
        this.auth2KeySecretKey = auth2KeySecretKey;
    }
}
