/*
 * Keeps one LoadingAlertView per shared instance, so repeated show calls do not stack loading
 * dialogs.
 */
package com.zalvonor.baselibrary.view.loading;

import android.content.Context;

import com.zalvonor.baselibrary.R;

/**
 * Function:自定义dialog加载动画显示、取消
 */

public class LoadingAlert {
    private static LoadingAlert loadingAlert = new LoadingAlert();
    private LoadingAlertView loadingAlertView;//自定义加载显示view

    public static LoadingAlert getInstance() {
        if (loadingAlert == null)
            loadingAlert = new LoadingAlert();
        return loadingAlert;
    }


    /**
     * 显示自定义loadingview
     */
    public void showLoadingView(Context context, String tips) {
        showLoadingViewDialog(context, tips);
    }

    public void cancelLoadingView() {
        if (loadingAlertView != null) {
            loadingAlertView.cancel();
        }
        // Dropping the reference lets the next show create a fresh dialog.
        loadingAlertView = null;
    }


    private void showLoadingViewDialog(Context context, String tips) {
        // A new dialog is built only when none is showing; while one is up, later calls and their
        // tips are ignored.
        if (loadingAlertView == null || !loadingAlertView.isShowing()) {
            loadingAlertView = new LoadingAlertView(context, R.style.MyAlertDialog);
            loadingAlertView.setDialogTip(tips);
            loadingAlertView.show();
        }
    }


}
