package com.zalvonor.baselibrary.network;

public interface SuccessListener<T> {

    /** Called when a response is received. */
    public void onSuccess(T response);
}
