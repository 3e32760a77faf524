package com.zalvonor.stubserver;

import java.util.Map;

/**
 * Part of the replacement REST server (stands in for the app's back end): the key pair that
 * common.network.NetelRestTemplate asks for before its calls (B.AUTH_TOKEN).
 */
final class AuthEndpoints {

    private final Store store;

    AuthEndpoints(Store store) {
        this.store = store;
    }

    void register(StubServer server) {
        server.openRoute("/yp/rest/ypauth2/authtoken", this::authToken);
    }

    /**
     * POST rest/ypauth2/authtoken/{token}, token = the app's YP token (an account's token, or the
     * device's own random one before it has an account). Issues a new pair for it: imeCode is the
     * tokenKey header value and sessionId the token header value the app then sends on every call.
     */
    private Object authToken(Call call) {
        String token = call.param(0);
        if (token.isEmpty()) {
            throw Reply.refuse(Reply.REFUSED, "Token missing");
        }
        Store.AuthKey key = store.issueAuthKey(token);
        Map<String, Object> reply = Reply.ok();
        reply.put("imeCode", key.tokenKey());
        reply.put("sessionId", key.secret());
        return reply;
    }
}
