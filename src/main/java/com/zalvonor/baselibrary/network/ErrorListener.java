/*
 * Callback that receives a NetWorkError when a network request fails.
 */
package com.zalvonor.baselibrary.network;

/**
 * 网络请求后收到错误时，调用接口：返回接口
 */
public interface ErrorListener {
     void onError(NetWorkError networkError) ;
}
