/*
 * Shows a membership message whose points can be collected once. initProperty renders the HTML
 * body with zoom and a default font size taken from a dimension resource. It then shows either the
 * collect panel or the already-added panel based on isGetYp, and adjusts the footer and labels by
 * message type. collectClick then wires the button to a token request that records the collection
 * locally and swaps the panels.
 */
package com.zalvonor.ui.mail;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalvonor.baselibrary.network.ErrorListener;
import com.zalvonor.baselibrary.network.NetWorkError;
import com.zalvonor.baselibrary.network.SuccessListener;
import com.zalvonor.common.localstore.localbean.YpMessageBean;
import com.zalvonor.common.wsbean.result.GetYoPointResult;
import com.zalvonor.utils.ImageOptionsUtil;
import com.zalvonor.baselibrary.util.ValidateUtil;
import com.zalvonor.view.ToastView;
import com.zalvonor.yopoint.R;
import com.nostra13.universalimageloader.core.ImageLoader;

public class MailMemberActivity extends MailBaseActivity {
    Button btnCollect;
    ScrollView scrollview;
    LinearLayout ll_right;
    TextView tvAlreadyCollect, tvGroup;
    LinearLayout ll_added, ll_collect;
    WebView reRight;
    ImageView iv_cardImg;
    RelativeLayout rlFooter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mailmember);
        tvAlreadyCollect = (TextView) findViewById(R.id.tv_alreadyCollect);
        btnCollect = (Button) findViewById(R.id.btn_collect);
        reRight = (WebView) findViewById(R.id.re_right);
        ll_collect = (LinearLayout) findViewById(R.id.ll_collect);
        ll_added = (LinearLayout) findViewById(R.id.ll_added);
        ll_right = (LinearLayout) findViewById(R.id.ll_right);
        tvGroup = (TextView) findViewById(R.id.tv_group);
        iv_cardImg = (ImageView) findViewById(R.id.iv_cardImg);
        rlFooter = (RelativeLayout) findViewById(R.id.rl_fotter);
        scrollview = (ScrollView) findViewById(R.id.scrollview);
        ButterKnife.bind(this);
        initProperty();
    }

    @Override
    protected void initProperty() {
        showView(info);
        // Puts the scroll view at the top so the message opens at its beginning.
        scrollview.scrollTo(0, 0);
        tvMertName.setText(info.getMertName());
        // With no HTML content the whole right-hand section is hidden and the web view is never
        // configured.
        if (ValidateUtil.validateEmpty(info.getMsgContents())) {
            ll_right.setVisibility(View.GONE);
        } else {
            WebSettings webSettings = reRight.getSettings();
            webSettings.setSupportZoom(true);
            // The dimension is converted to whole pixels before being passed as the web view's
            // default font size.
            webSettings.setDefaultFontSize(getResources().getDimensionPixelSize(R.dimen.width_4_160));
            reRight.loadDataWithBaseURL(null, info.getMsgContents(), "text/html", "utf-8", null);

        }
        // Exactly one of the two panels is visible: added when points were already collected,
        // collect otherwise.
        if (info.isGetYp()) {
            ll_collect.setVisibility(View.GONE);
            ll_added.setVisibility(View.VISIBLE);
        } else {
            ll_collect.setVisibility(View.VISIBLE);
            ll_added.setVisibility(View.GONE);
        }

        ImageLoader.getInstance().displayImage(info.getMsgImgUrl(), iv_cardImg, ImageOptionsUtil.getEmailDefaultImageOptions());
        // Type 12 hides the footer and uses the group row for the address; type 17 shows the
        // operating time and the promotion title; other types leave these views as showView or the
        // layout set them.
        if (info.getMsgTypeValue() == 12) {
            rlFooter.setVisibility(View.GONE);
            tvGroup.setText(getString(R.string.box_address));
            tvWorkTime.setText(info.getMertAddress());
        } else if (info.getMsgTypeValue() == 17) {
            tvGroup.setText(getString(R.string.opttime));
            tvWorkTime.setText(info.getOptTm());
            tvTitle.setText(info.getPromTitle());
        }
        collectClick();
    }

    public void collectClick() {
        btnCollect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Disabling the button blocks repeat requests while one is pending; both the
                // success and error callbacks re-enable it.
                btnCollect.setClickable(false);
                inBoxBusiness.getMessageYoPointByToken(info.getMsgId(), new SuccessListener<GetYoPointResult>() {
                    @Override
                    public void onSuccess(GetYoPointResult result) {
                        YpMessageBean bean = new YpMessageBean(info);
                        bean.setGetYp(true);
                        // info is updated too, so any bean built later from info keeps the
                        // collected flag.
                        info.setGetYp(true);
                        inBoxBusiness.updateLocalBean(bean);
                        ll_collect.setVisibility(View.GONE);
                        ll_added.setVisibility(View.VISIBLE);
                        btnCollect.setClickable(true);
                    }
                }, new ErrorListener() {
                    @Override
                    public void onError(NetWorkError netError) {
                        ToastView.showFaild(netError.getErrorMessage());
                        btnCollect.setClickable(true);
                    }
                });
            }
        });
    }
}
