/*
 * Stand-in for the C2DM client library (com.google.android.c2dm), Google's 2010 sample that was
 * never published. Written from the app's callers: the screen a push notification opens. It
 * shows the title, message and URI the notification carries. The manifest declares it.
 */
package com.google.android.c2dm;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

public class NotificationDetailsActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        TextView text = new TextView(this);
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        text.setPadding(padding, padding, padding, padding);
        text.setText(valueOf(intent.getStringExtra("NOTIFICATION_TITLE")) + "\n\n"
                + valueOf(intent.getStringExtra("NOTIFICATION_MESSAGE")) + "\n\n"
                + valueOf(intent.getStringExtra("NOTIFICATION_URI")));
        setContentView(text);
    }

    private static String valueOf(String extra) {
        return extra == null ? "" : extra;
    }
}
