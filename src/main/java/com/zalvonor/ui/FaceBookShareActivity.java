package com.zalvonor.ui;

import android.content.Intent;
import android.os.Bundle;

import com.zalvonor.base.BaseActivity;
import com.zalvonor.utils.facebookshare.ShareBean;
import com.zalvonor.utils.facebookshare.ShareFBProvider;

/**
 * 分享：把ShareFBProvider传来的内容（"bean"）交给系统的分享面板，结果报回ShareFBProvider后关闭。
 * The Facebook SDK is not part of the build, so the share goes through the system share sheet,
 * where Facebook is one of the targets when it is installed. Whatever the sheet reports is what
 * the provider's callback hears: RESULT_OK is a share, anything else a cancel.
 */
public class FaceBookShareActivity extends BaseActivity {

    private static final int REQUEST_SHARE = 1;

    private ShareBean shareBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initProperty();
        getIntentParamers();
        getDatas();
        initViewValue();
    }

    @Override
    protected void initProperty() {

    }

    @Override
    protected void getIntentParamers() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            shareBean = (ShareBean) bundle.getSerializable("bean");
        }
    }

    @Override
    protected void getDatas() {

    }

    @Override
    protected void initViewValue() {
        // Nothing to share counts as a failed share.
        if (shareBean == null || shareBean.url == null) {
            ShareFBProvider.getInstance().handleShareResult(-1);
            finish();
            return;
        }
        StringBuilder text = new StringBuilder();
        if (shareBean.title != null) {
            text.append(shareBean.title).append("\n");
        }
        if (shareBean.subTitle != null) {
            text.append(shareBean.subTitle).append("\n");
        }
        text.append(shareBean.url);

        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        send.putExtra(Intent.EXTRA_SUBJECT, shareBean.title);
        send.putExtra(Intent.EXTRA_TEXT, text.toString());
        startActivityForResult(Intent.createChooser(send, shareBean.title), REQUEST_SHARE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_SHARE) {
            if (resultCode == RESULT_OK) {
                ShareFBProvider.getInstance().handleShareResult(ShareFBProvider.SHARE_OK);
            } else {
                ShareFBProvider.getInstance().handleShareResult(ShareFBProvider.SHARE_CANCEL);
            }
            finish();
        }
    }
}
