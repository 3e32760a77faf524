package com.zalvonor.stubserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Part of the replacement REST server (stands in for the app's back end): adverts of
 * dao.AdvertiseDao.
 */
final class AdvertisingEndpoints {

    private final Store store;

    AdvertisingEndpoints(Store store) {
        this.store = store;
    }

    void register(StubServer server) {
        server.route("/yp/rest/advertising/appscreen/city", this::startScreenAdvs);
    }

    /**
     * GET rest/advertising/appscreen/city/{cityCode}: AdvertisingResult, advInfos = the
     * start-screen adverts stored for that city (none: an empty list).
     */
    private Object startScreenAdvs(Call call) {
        List<Map<String, Object>> advInfos = new ArrayList<>();
        for (Map<String, Object> adv : store.screenAdvs(call.param(0))) {
            Map<String, Object> info = new LinkedHashMap<>(adv);
            info.remove("cityCode");
            advInfos.add(info);
        }
        Map<String, Object> reply = Reply.ok();
        reply.put("advInfos", advInfos);
        return reply;
    }
}
