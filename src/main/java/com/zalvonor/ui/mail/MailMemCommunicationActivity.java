/*
 * Shows a merchant communication message with an option to unfollow that merchant. initProperty
 * attaches the unfollow listener first. getIntentParamers then fills the views and reveals the
 * unfollow controls only when the merchant code is in the locally stored list of followed
 * merchants. Confirming the unfollow calls decreaseFans. On success the controls are hidden, a
 * toast is shown and the merchant is removed from the local list.
 */
package com.zalvonor.ui.mail;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalvonor.baselibrary.network.SuccessListener;
import com.zalvonor.business.AccountBusiness;
import com.zalvonor.common.localstore.paramer.LocalParamers;
import com.zalvonor.common.wsbean.result.YPRestResult;
import com.zalvonor.utils.ImageOptionsUtil;
import com.zalvonor.baselibrary.util.ValidateUtil;
import com.zalvonor.view.ToastView;
import com.zalvonor.view.alert.AlertView;
import com.zalvonor.view.listener.ComfirmListener;
import com.zalvonor.yopoint.R;
import com.nostra13.universalimageloader.core.ImageLoader;

public class MailMemCommunicationActivity extends MailBaseActivity {
    private TextView tvAddress, tvActivityTitle;
    private LinearLayout ll_unsubscribe;
    private RelativeLayout rl_select;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mailcommunication);
        tvAddress = (TextView) findViewById(R.id.tv_address);
        tvActivityTitle = (TextView) findViewById(R.id.tv_activityTitle);
        ll_unsubscribe = (LinearLayout) findViewById(R.id.ll_unsubscribe);
        rl_select = (RelativeLayout) findViewById(R.id.rl_select);
        ButterKnife.bind(this);
        initProperty();
        getIntentParamers();
    }

    @Override
    protected void initProperty() {
        unSubscrideClick();
    }

    @Override
    protected void getIntentParamers() {
        // The loop does not stop at a match; a repeated code only sets the same views visible
        // again. Without any match, both controls keep their layout visibility.
        for (String merCode : LocalParamers.shareInstance().getLoveMerchant()) {
            if (merCode.equals(info.getMechantCode())) {
                ll_unsubscribe.setVisibility(View.VISIBLE);
                rl_select.setVisibility(View.VISIBLE);
            }
        }
        showView(info);
        // Only the expired case sets the label; a non-expired message leaves tv_expired as the
        // layout or showView left it.
        if (info.isExpired()) {
            tv_expired.setText(getString(R.string.validateQR_isExpired));
            tv_expired.setVisibility(View.VISIBLE);
        }
        ivProdImage.setVisibility(View.VISIBLE);

        ImageLoader.getInstance().displayImage(info.getMsgImgUrl(), ivProdImage, ImageOptionsUtil.getEmailDefaultImageOptions());
        // The introduction web view is shown and loaded only when there is HTML content to render.
        if (!ValidateUtil.validateEmpty(info.getMsgContents())) {
            re_introduction.setVisibility(View.VISIBLE);
            re_introduction.loadDataWithBaseURL(null, info.getMsgContents(), "text/html", "utf-8", null);
        }
        tvAddress.setText(info.getMertAddress());
        tvActivityTitle.setText(info.getPromTitle());
    }

    public void unSubscrideClick() {
        ll_unsubscribe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener reads info when the click happens, so it sees the values loaded by
                // getIntentParamers even though it was attached earlier.
                AlertView.showConfirmDialog(getString(R.string.box_unsubscribe_unfollowConfirm), new ComfirmListener() {
                    @Override
                    public void doComfirm() {
                        AccountBusiness.shareInstance().decreaseFans(info.getMechantCode(), new SuccessListener<YPRestResult>() {
                            @Override
                            public void onSuccess(YPRestResult result) {
                                // INVISIBLE keeps the unsubscribe area's space in the layout,
                                // while GONE collapses rl_select.
                                ll_unsubscribe.setVisibility(View.INVISIBLE);
                                rl_select.setVisibility(View.GONE);
                                ToastView.show(getString(R.string.box_unsubscribe_unfollowSuccess));
                                // Removing the code from the local list means a later opening of
                                // this message no longer shows the unfollow controls.
                                LocalParamers.shareInstance().deleteLoveMerchat(info.getMechantCode());
                            }
                        });
                    }
                });
            }
        });
    }
}
