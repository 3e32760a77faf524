package com.zalvonor.stubserver;

import java.util.Map;

/**
 * Part of the replacement REST server (stands in for the app's back end): person accounts of
 * business.AccountBusiness (its dao.AccountDao is not in the tree; the path is
 * C.CHECKTOKENPERSONACCOUNT, the values those of ui.AdsActivity).
 */
final class AccountEndpoints {

    private final Store store;

    AccountEndpoints(Store store) {
        this.store = store;
    }

    void register(StubServer server) {
        server.route("/yp/rest/token/person/tokenuserscheck", this::checkToken);
    }

    /**
     * POST rest/token/person/tokenuserscheck/{token}, body ActiveAcctInfo (dnyTk, phoneIm,
     * phoneCode, countryCode, cityCode, noticeId). Keeps what the device tells about itself, and
     * answers actDate = the account's activation date when the token names an active account (and
     * the phone, if sent, is the account's: the app sends its bound number, calling code and number), else "0"
     * (the app then clears its local data).
     */
    private Object checkToken(Call call) {
        String token = call.param(0).isEmpty() ? call.key.token() : call.param(0);
        Map<String, Object> device = store.device(token);
        for (String name : new String[]{"dnyTk", "phoneIm", "phoneCode", "countryCode", "cityCode", "noticeId"}) {
            if (call.body.containsKey(name)) {
                device.put(name, call.field(name));
            }
        }

        Map<String, Object> account = store.accountByToken(token);
        String phoneCode = call.field("phoneCode");
        boolean valid = account != null && Boolean.TRUE.equals(account.get("active"))
                && (phoneCode.isEmpty() || phoneCode.equals(Store.text(account.get("phoneCode")))
                || phoneCode.equals(Store.text(account.get("countryCode")) + Store.text(account.get("phoneCode"))));
        Map<String, Object> reply = Reply.ok();
        reply.put("actDate", valid ? Store.text(account.get("actDate")) : "0");
        return reply;
    }
}
