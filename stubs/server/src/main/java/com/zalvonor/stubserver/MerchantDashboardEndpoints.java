package com.zalvonor.stubserver;

/**
 * Part of the replacement REST server (stands in for the app's back end): the merchant dashboard's counters and notices.
 */
final class MerchantDashboardEndpoints {

    private final Store store;

    MerchantDashboardEndpoints(Store store) {
        this.store = store;
    }

    void register(StubServer server) {
    }
}
