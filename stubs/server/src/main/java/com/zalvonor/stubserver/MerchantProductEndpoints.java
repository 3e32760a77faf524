package com.zalvonor.stubserver;

/**
 * Part of the replacement REST server (stands in for the app's back end): the merchant's products (publish per booth, add and edit).
 */
final class MerchantProductEndpoints {

    private final Store store;

    MerchantProductEndpoints(Store store) {
        this.store = store;
    }

    void register(StubServer server) {
    }
}
