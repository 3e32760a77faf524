package com.zalvonor.stubserver;

/**
 * Part of the replacement REST server (stands in for the app's back end): the endpoints of one area of jobs.
 */
final class MerchantReportEndpoints {

    private final Store store;

    MerchantReportEndpoints(Store store) {
        this.store = store;
    }

    void register(StubServer server) {
    }
}
