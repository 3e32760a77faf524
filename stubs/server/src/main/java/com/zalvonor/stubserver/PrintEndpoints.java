package com.zalvonor.stubserver;

/**
 * Part of the replacement REST server (stands in for the app's back end): cloud printing (print authorisation and the print jobs a printer polls for).
 */
final class PrintEndpoints {

    private final Store store;

    PrintEndpoints(Store store) {
        this.store = store;
    }

    void register(StubServer server) {
    }
}
