/*
 * Starts the Cordova activity and loads its configured launch page on creation.
 */
package com.zalvonor.yopoint;

import android.os.Bundle;

import org.apache.cordova.CordovaActivity;

public class YoPointGap extends CordovaActivity {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
        loadUrl(launchUrl);
	}
}
