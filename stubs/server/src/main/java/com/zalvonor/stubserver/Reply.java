package com.zalvonor.stubserver;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Part of the replacement REST server (stands in for the app's back end): the envelope the app
 * reads (baselibrary.network.RestTemplate deliverResponse and common.wsbean.result.YPRestResult).
 * "rcd" is "00" on success and the data fields sit beside it; another code carries its message in
 * "rmk"; "02" makes the app drop its key pair and ask for a new one. The app reads a reply as an
 * envelope only when both "rcd" and "rmk" are present, so every reply holds both.
 */
public final class Reply {

    public static final String OK = "00";
    /** A general refusal (bad or missing input, nothing stored to answer with). */
    public static final String REFUSED = "01";
    /** The key pair (tokenKey/token headers) is unknown. */
    public static final String AUTH_KEY_REFUSED = "02";

    private Reply() {
    }

    public static Map<String, Object> ok() {
        return envelope(OK, "");
    }

    public static Map<String, Object> envelope(String rcd, String rmk) {
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("rcd", rcd);
        reply.put("rmk", rmk);
        return reply;
    }

    public static Refused refuse(String rcd, String rmk) {
        return new Refused(rcd, rmk);
    }

    /** Thrown by an endpoint to answer with a code other than "00". */
    public static final class Refused extends RuntimeException {

        private static final long serialVersionUID = 1L;

        final String rcd;

        Refused(String rcd, String rmk) {
            super(rmk);
            this.rcd = rcd;
        }
    }
}
