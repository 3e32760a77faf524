package com.zalvonor.stubserver;

/**
 * Part of the replacement REST server (stands in for the app's back end): what a consumer does inside a shop (check in, table, call the waiter).
 */
final class ConsumerShopEndpoints {

    private final Store store;

    ConsumerShopEndpoints(Store store) {
        this.store = store;
    }

    void register(StubServer server) {
    }
}
