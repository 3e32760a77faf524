package com.zalvonor.stubserver;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Part of the replacement REST server (stands in for the app's back end): what the app's own Apache HttpClient
 * calls reach, outside its OkHttpStack (the setting maps their hosts too):
 * <ul>
 * <li>the web pages' POST plug-in (plugins.HttpUtils, a form, no key pair): the lucky-shake page posts a shake;
 * table "shakes" (token, cityCode, date);</li>
 * </ul>
 */
final class PrintEndpoints {

    private final Store store;

    PrintEndpoints(Store store) {
        this.store = store;
    }

    void register(StubServer server) {
        // the web page posts through the plug-in's own client, with no key pair
        server.openRoute("/yp/rest/shake/luckyshake", this::luckyShake);
    }

    /**
     * POST shake/luckyshake (form: tokenId, cityCode): keeps the shake of the account the token names; answers
     * shakeTimes = the account's shakes today. A token no account has: "01".
     */
    private Object luckyShake(Call call) {
        String token = call.field("tokenId");
        if (token.isEmpty() || store.accountByToken(token) == null) {
            throw Reply.refuse(Reply.REFUSED, "No account has this token");
        }
        String today = LocalDate.now().toString();
        Map<String, Object> shake = new LinkedHashMap<>();
        shake.put("token", token);
        shake.put("cityCode", call.field("cityCode"));
        shake.put("date", today);
        store.table("shakes").add(shake);
        int times = 0;
        for (Map<String, Object> s : store.table("shakes")) {
            if (token.equals(s.get("token")) && today.equals(s.get("date"))) {
                times++;
            }
        }
        Map<String, Object> reply = Reply.ok();
        reply.put("shakeTimes", times);
        return reply;
    }

    private List<Map<String, Object>> rows(String table, String field, String value) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> row : store.table(table)) {
            if (value.equals(Store.text(row.get(field)))) {
                out.add(row);
            }
        }
        return out;
    }
}
