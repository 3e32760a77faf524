package com.zalvonor.yopointapp;

import android.app.Activity;

/**
 * Holds the C2DM sender id. C2DMReceiver registers with it when the system creates the receiver.
 */
public class YopointAppActivity extends Activity {

	/**
	 * The account that sends the C2DM messages, on the placeholder host.
	 */
	public static final String SENDER_ID = "push@service.example";

}
