package com.zalvonor.management.view;

import android.app.AlertDialog;
import android.content.Context;

/**
 * Alert dialog of the printer set-up screen.
 */
public class CustomizeAlertDialog extends AlertDialog {

    public CustomizeAlertDialog(Context context) {
        super(context);
    }
}
