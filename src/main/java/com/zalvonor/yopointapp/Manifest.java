/*
 * Holds the app's custom permission names as string constants for code that refers to them.
 */
package com.zalvonor.yopointapp;

public final class Manifest {
  public static final class permission {
    public static final String JPUSH_MESSAGE="com.zalvonor.yopointapp.permission.JPUSH_MESSAGE";
    public static final String MIPUSH_RECEIVE="com.zalvonor.yopointapp.permission.MIPUSH_RECEIVE";
  }
}
