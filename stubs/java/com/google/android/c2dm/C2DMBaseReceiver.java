/*
 * Stand-in for the C2DM client library (com.google.android.c2dm), Google's 2010 sample that was
 * never published. Written from the app's callers: the service that C2DM intents are sent to. It
 * hands a registration, an error or a message to the subclass; it delivers nothing by itself.
 */
package com.google.android.c2dm;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import java.io.IOException;

public abstract class C2DMBaseReceiver extends IntentService {

    private static final String TAG = "C2DMBaseReceiver";
    private static final String REGISTRATION_ACTION = "com.google.android.c2dm.intent.REGISTRATION";
    private static final String RECEIVE_ACTION = "com.google.android.c2dm.intent.RECEIVE";

    private final String senderId;

    public C2DMBaseReceiver(String senderId) {
        super(senderId);
        this.senderId = senderId;
    }

    protected abstract void onMessage(Context context, Intent intent);

    public abstract void onError(Context context, String errorId);

    public void onRegistered(Context context, String registrationId) throws IOException {
    }

    public void onUnregistered(Context context) {
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent == null) {
            return;
        }
        if (REGISTRATION_ACTION.equals(intent.getAction())) {
            String registrationId = intent.getStringExtra("registration_id");
            String error = intent.getStringExtra("error");
            if (error != null) {
                onError(this, error);
            } else if (intent.getStringExtra("unregistered") != null) {
                onUnregistered(this);
            } else if (registrationId != null) {
                try {
                    onRegistered(this, registrationId);
                } catch (IOException e) {
                    Log.e(TAG, "registration of sender " + senderId + " failed", e);
                }
            }
        } else if (RECEIVE_ACTION.equals(intent.getAction())) {
            onMessage(this, intent);
        }
    }
}
