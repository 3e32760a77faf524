package com.zalvonor.stubserver;

/**
 * Part of the replacement REST server (stands in for the app's back end): the endpoints of one area of jobs.
 */
final class MerchantOrderEndpoints {

    private final Store store;

    MerchantOrderEndpoints(Store store) {
        this.store = store;
    }

    void register(StubServer server) {
    }
}
