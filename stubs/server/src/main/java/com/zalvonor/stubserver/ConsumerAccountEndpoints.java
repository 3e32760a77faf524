package com.zalvonor.stubserver;

/**
 * Part of the replacement REST server (stands in for the app's back end): the endpoints of one area of jobs.
 */
final class ConsumerAccountEndpoints {

    private final Store store;

    ConsumerAccountEndpoints(Store store) {
        this.store = store;
    }

    void register(StubServer server) {
    }
}
