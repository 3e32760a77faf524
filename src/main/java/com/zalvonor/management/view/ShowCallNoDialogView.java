/*
 * Static shortcuts that build a ShowCallNoDialog on BaseActivity.context with the MyAlertDialog
 * style and show it at once; the no-argument form sets neither number text nor listener, so it
 * shows an empty number.
 */
package com.zalvonor.management.view;

import com.zalvonor.common.view.listener.ComfirmListener;
import com.zalvonor.management.R;
import com.zalvonor.management.base.BaseActivity;

public class ShowCallNoDialogView {

    public static void showInputNumbDialog(String callstr,ComfirmListener comfirmListener) {
        ShowCallNoDialog dialog = new ShowCallNoDialog(BaseActivity.context, R.style.MyAlertDialog);
        dialog.setTextString(callstr);
        dialog.setComfirmListener(comfirmListener);
        dialog.show();
    }

    public static void showInputNumbDialog() {
        ShowCallNoDialog dialog = new ShowCallNoDialog(BaseActivity.context, R.style.MyAlertDialog);
        dialog.show();
    }
}
