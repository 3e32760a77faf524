package com.zalvonor.stubserver;

/**
 * Part of the replacement REST server (stands in for the app's back end): one path's work. It
 * returns the reply object (usually {@link Reply#ok()} with the data fields added) or throws
 * {@link Reply.Refused} for an answer with another code.
 */
@FunctionalInterface
public interface Endpoint {

    Object handle(Call call) throws Exception;
}
