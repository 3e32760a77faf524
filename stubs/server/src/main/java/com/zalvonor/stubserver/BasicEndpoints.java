package com.zalvonor.stubserver;

import java.time.LocalDate;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Part of the replacement REST server (stands in for the app's back end): general app calls of
 * dao.BasicAppDao and management.dao.BasicAppDao.
 */
final class BasicEndpoints {

    private final Store store;

    BasicEndpoints(Store store) {
        this.store = store;
    }

    void register(StubServer server) {
        server.route("/yp/rest/advertising/servertime", this::serverTime);
        server.route("/yp/rest/version/get_yomo_latest_version", this::latestVersion);
    }

    /** GET rest/advertising/servertime: ServerTimeResult, the year of the server's clock. */
    private Object serverTime(Call call) {
        Map<String, Object> reply = Reply.ok();
        reply.put("year", LocalDate.now().getYear());
        return reply;
    }

    /**
     * GET rest/version/get_yomo_latest_version/{authToken}: VersionResult, versionInfo = the
     * latest version stored (version, releaseTime, upgradeUrl).
     */
    private Object latestVersion(Call call) {
        Map<String, Object> version = store.latestVersion();
        if (version == null) {
            throw Reply.refuse(Reply.REFUSED, "No version released");
        }
        Map<String, Object> reply = Reply.ok();
        reply.put("versionInfo", new LinkedHashMap<>(version));
        return reply;
    }
}
