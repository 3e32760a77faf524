/*
 * Stand-in for the C2DM client library (com.google.android.c2dm), Google's 2010 sample that was
 * never published. Written from the app's callers: the registration id and the retry backoff,
 * kept in the app's preferences.
 */
package com.google.android.c2dm;

import android.content.Context;
import android.content.SharedPreferences;

public class C2DMessaging {

    private static final String PREFERENCE = "c2dm";
    private static final String REGISTRATION_ID = "registrationId";
    private static final String BACKOFF = "backoff";
    /**
     * The first retry waits 30 s; the receiver doubles it after each failure.
     */
    private static final long DEFAULT_BACKOFF = 30000;

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFERENCE, Context.MODE_PRIVATE);
    }

    public static String getRegistrationId(Context context) {
        return prefs(context).getString(REGISTRATION_ID, "");
    }

    public static void setRegistrationId(Context context, String registrationId) {
        prefs(context).edit().putString(REGISTRATION_ID, registrationId).commit();
    }

    public static void clearRegistrationId(Context context) {
        prefs(context).edit().putString(REGISTRATION_ID, "").commit();
    }

    public static long getBackoff(Context context) {
        return prefs(context).getLong(BACKOFF, DEFAULT_BACKOFF);
    }

    public static void setBackoff(Context context, long backoff) {
        prefs(context).edit().putLong(BACKOFF, backoff).commit();
    }
}
