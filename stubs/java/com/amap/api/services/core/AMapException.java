/*
 * Stand-in for the AMap search SDK (com.amap.api.services), which no registry serves. Written from
 * the app's callers: the result code of a search that
 * worked.
 */
package com.amap.api.services.core;

public class AMapException extends Exception {

    public static final int CODE_AMAP_SUCCESS = 1000;
}
