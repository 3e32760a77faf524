package com.zalvonor.management.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;

/**
 * One message box at a time for the printer set-up screen. A new message closes the one before,
 * and hideAlert closes the one showing.
 */
public class ShowAlertMessage {

    private static AlertDialog alertDialog;

    private ShowAlertMessage() {
    }

    /**
     * Message box without a title. message may hold simple HTML such as &lt;b&gt;.
     */
    public static void showPopupAlert(String message, String buttonText,
                                      DialogInterface.OnClickListener listener, Activity activity) {
        showPopupAlert(message, buttonText, listener, null, activity);
    }

    /**
     * Message box with a title. A null listener makes the button only close the box. The set-up's worker
     * thread calls it too: the box is shown on the screen's UI thread.
     */
    public static void showPopupAlert(final String message, final String buttonText,
                                      final DialogInterface.OnClickListener listener, final String title,
                                      final Activity activity) {
        // A finishing screen can no longer show a window.
        if (activity == null || activity.isFinishing()) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    hideAlert();
                }
            });
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                hideAlert();
                AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                        .setMessage(Html.fromHtml(message))
                        .setPositiveButton(buttonText, listener)
                        .setCancelable(false);
                if (title != null) {
                    builder.setTitle(title);
                }
                alertDialog = builder.create();
                alertDialog.show();
            }
        });
    }

    public static void hideAlert() {
        if (alertDialog != null) {
            if (alertDialog.isShowing()) {
                alertDialog.dismiss();
            }
            alertDialog = null;
        }
    }
}
