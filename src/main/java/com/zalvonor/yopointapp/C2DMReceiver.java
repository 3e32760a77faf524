/*
 * Handles C2DM push events for the app. onMessage reads the title, message and URI extras and
 * checks the settings saved under client_preferences. When notifications are on, it posts a system
 * notification that opens NotificationDetailsActivity with those values, plus an optional toast.
 * Registration and unregistration store or clear the registration id through C2DMessaging, and
 * onError clears it and, when the service is unavailable, schedules a retry with a doubling
 * backoff.
 */
package com.zalvonor.yopointapp;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.Log;
import android.widget.Toast;

import com.google.android.c2dm.C2DMBaseReceiver;
import com.google.android.c2dm.C2DMessaging;
import com.google.android.c2dm.NotificationDetailsActivity;
import com.zalvonor.yopoint.R;

import java.io.IOException;
import java.util.Random;

/**
 * C2DM消息接收类.
 */
public class C2DMReceiver extends C2DMBaseReceiver {

	private static final String TAG = "C2DMReceiver";

	/**
	 * Seeded once per class load; it supplies both the PendingIntent request code and the
	 * notification id, so separate messages almost always get separate notifications instead of
	 * replacing one another.
	 */
	private static final Random random = new Random(System.currentTimeMillis());

	/**
	 * Assigned in onMessage; the settings helpers read it, so they work only after onMessage has
	 * set it.
	 */
	private SharedPreferences sharedPrefs;

	public C2DMReceiver() {
		// The no-argument form registers under the app's SENDER_ID.
		super(YopointAppActivity.SENDER_ID);
	}

	public C2DMReceiver(String senderId) {
		super(senderId);
	}

	@Override
	protected void onMessage(Context context, Intent intent) {
		Log.v(TAG, "C2DMReceiver message");
		Bundle extras = intent.getExtras();
		// An intent with no extras is dropped without a log entry or notification.
		if (extras != null) {
			sharedPrefs = context.getSharedPreferences("client_preferences",
					Context.MODE_PRIVATE);
			// A missing key yields null here, and that null is passed on unchanged to the toast
			// and the notification.
			String title = (String) extras.get("TLT");
			String message = (String) extras.get("MSG");
			String uri = (String) extras.get("URI");
			Log.v(TAG, "The received title = " + title + "; msg = " + message);
			if (isNotificationEnabled()) {
				// The toast setting defaults to off and notifications to on, so with no saved
				// settings only the notification appears.
				if (isNotificationToastEnabled()) {
					Toast.makeText(context, message, Toast.LENGTH_LONG).show();
				}
				Intent notifyIntent = new Intent(context, NotificationDetailsActivity.class);
				notifyIntent.putExtra("NOTIFICATION_TITLE", title);
				notifyIntent.putExtra("NOTIFICATION_MESSAGE", message);
				notifyIntent.putExtra("NOTIFICATION_URI", uri);
				// The details screen starts in its own task; the added flags keep it out of
				// recents and history and reuse an existing instance at the top.
				notifyIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				notifyIntent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
				notifyIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
				notifyIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
				notifyIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				// FLAG_UPDATE_CURRENT replaces the extras of a matching pending intent, which
				// matters only when two random request codes coincide.
				PendingIntent contentIntent = PendingIntent.getActivity(context,
						random.nextInt(), notifyIntent, PendingIntent.FLAG_UPDATE_CURRENT);
				Notification notification = new Notification.Builder(context).setContentTitle(title)
						.setContentText(message).setSmallIcon(R.drawable.ic_notification)
						.setContentIntent(contentIntent).build();
				NotificationManager notificationManager = (NotificationManager) context
						.getSystemService(Context.NOTIFICATION_SERVICE);
				notificationManager.notify(random.nextInt(), notification);
			} else {
				Log.v(TAG, "Notificaitons disabled.");
			}
		}
	}

	@Override
	public void onError(Context context, String errorId) {
		Log.v(TAG, "C2DMReceiver Error with the reason: " + errorId);
		// The registration id is cleared for every error, not only retryable ones.
		C2DMessaging.clearRegistrationId(context);
		if ("SERVICE_NOT_AVAILABLE".equals(errorId)) {
			// Each unavailable error waits the stored backoff and then doubles it: 30000 ms
			// schedules a RETRY in 30 s and stores 60000 for the next error, and nothing here
			// resets it.
			long backoff = C2DMessaging.getBackoff(context);
			PendingIntent appIntent = PendingIntent.getBroadcast(context, 0, new Intent(
					"com.google.android.c2dm.intent.RETRY"), 0);
			AlarmManager alarmManager = (AlarmManager) context
					.getSystemService(Context.ALARM_SERVICE);
			// 延迟 backoff 毫秒后重试
			alarmManager.set(AlarmManager.ELAPSED_REALTIME,
					SystemClock.elapsedRealtime() + backoff, appIntent);
			C2DMessaging.setBackoff(context, backoff * 2);
		}
	}

	@Override
	public void onRegistered(Context context, String regId) throws IOException {
		// The base class handles the id first, then it is saved through C2DMessaging.
		super.onRegistered(context, regId);
		Log.v(TAG, "C2DMReceiver Register");
		C2DMessaging.setRegistrationId(context, regId);
	}

	@Override
	public void onUnregistered(Context context) {
		super.onUnregistered(context);
		Log.v(TAG, "C2DMReceiver UnRegister");
		C2DMessaging.clearRegistrationId(context);
	}

	private boolean isNotificationVibrateEnabled() {
		return sharedPrefs.getBoolean("SETTINGS_VIBRATE_ENABLED",
				true);
	}

	private boolean isNotificationSoundEnabled() {
		return sharedPrefs.getBoolean("SETTINGS_SOUND_ENABLED",
				true);
	}

	private boolean isNotificationToastEnabled() {
		return sharedPrefs.getBoolean("SETTINGS_TOAST_ENABLED",
				false);
	}

	private boolean isNotificationEnabled() {
		return sharedPrefs.getBoolean(
				"SETTINGS_NOTIFICATION_ENABLED", true);
	}

}
