/*
 * Displays one system notice passed in the intent and marks it as read in local storage. The title
 * is always set. The HTML body and the image are each shown only when their value is non-empty,
 * and hidden otherwise. After display, the stored notice record is looked up by key id, its read
 * flag is set, and the record is saved back through SystemNoticeBusiness. Only initProperty and
 * initViewValue do any work.
 */
package com.zalvonor.management.ui;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalvonor.common.localstore.localbean.YoPointNoticeBean;
import com.zalvonor.common.wsbean.info.YoPointNoticeInfo;
import com.zalvonor.management.R;
import com.zalvonor.management.base.BaseActivity;
import com.zalvonor.management.business.SystemNoticeBusiness;
import com.zalvonor.utils.HtmlFormatUtil;
import com.zalvonor.utils.ImageOptionsUtil;
import com.zalvonor.baselibrary.util.ValidateUtil;
import com.nostra13.universalimageloader.core.ImageLoader;


public class SystemMessageDetailsActivity extends BaseActivity {

    @BindView(R.id.tv_msgTitle)
    TextView tvMsgTitle;
    @BindView(R.id.wb_msgContent)
    WebView wbMsgContent;
    private YoPointNoticeInfo noticeInfo;
    @BindView(R.id.iv_msgImg)
    ImageView ivMsgImg;
    private SystemNoticeBusiness systemNoticeBusiness = SystemNoticeBusiness.shareInstance();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_system_message_details);
        ButterKnife.bind(this);
        initProperty();
        getIntentParamers();
        getDatas();
        initViewValue();
    }

    @Override
    protected void initProperty() {
        // initViewValue reads this notice without a null check, so the intent must carry it under
        // this key.
        noticeInfo = (YoPointNoticeInfo) getIntent().getSerializableExtra("yoPointNoticeInfo");
    }

    @Override
    protected void getIntentParamers() {

    }

    @Override
    protected void getDatas() {

    }

    @Override
    protected void initViewValue() {
        tvMsgTitle.setText(noticeInfo.getMsgTheme());

        // When validateEmpty reports the body empty, the WebView is hidden.
        if (ValidateUtil.validateEmpty(noticeInfo.getMsgContent())) {
            wbMsgContent.setVisibility(View.GONE);
        } else {
            wbMsgContent.setVisibility(View.VISIBLE);
            try {
                // The body is passed through HtmlFormatUtil.getNewContent and loaded as UTF-8 HTML
                // with no base URL. Any exception is swallowed, and the WebView stays visible.
                wbMsgContent.loadDataWithBaseURL(null, HtmlFormatUtil.getNewContent(noticeInfo.getMsgContent()), "text/html", "utf-8", null);
            } catch (Exception e) {
            }
        }

        if (ValidateUtil.validateEmpty(noticeInfo.getImageUrl())) {
            ivMsgImg.setVisibility(View.GONE);
        } else {
            // Universal Image Loader fetches the image into the view using the email default
            // options. The view is made visible right away, before the image arrives.
            ImageLoader.getInstance().displayImage(noticeInfo.getImageUrl(), ivMsgImg, ImageOptionsUtil.getEmailDefaultImageOptions());
            ivMsgImg.setVisibility(View.VISIBLE);
        }

        // The record is fetched by the notice's key id, and its read flag is set and saved each
        // time this screen opens.
        YoPointNoticeBean noticeBean = systemNoticeBusiness.getSystemNotice(noticeInfo.getKeyid());

        noticeBean.setReadMsg(true);

        systemNoticeBusiness.saveOrUpdate(noticeBean);

    }
}
