package com.zalvonor.stubserver;

import com.sun.net.httpserver.Headers;

import java.util.List;
import java.util.Map;

/**
 * Part of the replacement REST server (stands in for the app's back end): one request as an
 * endpoint sees it. The app's ReqeustBean appends path values as "/value" segments after the
 * endpoint's path, joins query values with "&&", and sends its parameter bean as a JSON object.
 */
public final class Call {

    public final String method;
    public final String path;
    /** The path segments after the endpoint's own path, decoded. */
    public final List<String> params;
    public final Map<String, String> query;
    /** The JSON object sent, empty when none was sent. */
    public final Map<String, Object> body;
    /** The checked key pair; null on an open path (the key pair request itself). */
    public final Store.AuthKey key;
    private final Headers headers;

    Call(String method, String path, List<String> params, Map<String, String> query, Map<String, Object> body,
         Store.AuthKey key, Headers headers) {
        this.method = method;
        this.path = path;
        this.params = params;
        this.query = query;
        this.body = body;
        this.key = key;
        this.headers = headers;
    }

    /** The path value at index i, "" when the app sent fewer. */
    public String param(int i) {
        return i < params.size() ? params.get(i) : "";
    }

    /** A field of the JSON body as text, "" when absent. */
    public String field(String name) {
        return Store.text(body.get(name));
    }

    public String header(String name) {
        String value = headers.getFirst(name);
        return value == null ? "" : value;
    }
}
