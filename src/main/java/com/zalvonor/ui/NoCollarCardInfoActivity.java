/*
 * Shows one uncollected member card, passed in the "memberCardInfo" extra, with its name, image
 * and HTML terms, and lets the user collect it. A successful collection shows a toast, sends the
 * "refreshNoCollarCard" broadcast that NoCollarCardActivity listens for, and leaves the screen. A
 * failure shows a toast and stays.
 */
package com.zalvonor.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalvonor.base.BaseActivity;
import com.zalvonor.baselibrary.network.ErrorListener;
import com.zalvonor.baselibrary.network.NetWorkError;
import com.zalvonor.baselibrary.network.SuccessListener;
import com.zalvonor.business.MemberCardBusiness;
import com.zalvonor.common.wsbean.info.MemberCardInfo;
import com.zalvonor.utils.ButtonUtil;
import com.zalvonor.view.ToastView;
import com.zalvonor.yopoint.R;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * 没有领取的会员卡详情页面
 */
public class NoCollarCardInfoActivity extends BaseActivity {

    @BindView(R.id.btn_get_card)
    Button btn_get_card;
    @BindView(R.id.textview_cardname)
    TextView tv_cardname;
    @BindView(R.id.iv_card_icon)
    ImageView iv_card_icon;
    @BindView(R.id.tv_card_desc)
    TextView tv_card_desc;

    private MemberCardBusiness memberCardBusiness = MemberCardBusiness.shareInstance();
    private MemberCardInfo memberCardInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nocollarcard_info);
        ButterKnife.bind(this);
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
        // initViewValue reads this object without a null check, so the extra must be present.
        memberCardInfo = (MemberCardInfo) getIntent().getSerializableExtra("memberCardInfo");
    }

    @Override
    protected void getDatas() {

    }

    @Override
    protected void initViewValue() {
        tv_cardname.setText(memberCardInfo.getCardName());
        // Universal Image Loader fetches the image from the card's URL and sets it on iv_card_icon
        // when it is ready.
        ImageLoader.getInstance().displayImage(memberCardInfo.getCardImgUrl(), iv_card_icon);
        // The card terms are parsed as HTML and joined with TextUtils.concat, which keeps the
        // styling spans.
        tv_card_desc.setText(TextUtils.concat(getString(R.string.description), Html.fromHtml(memberCardInfo.getCardTerm())));
    }

    @OnClick(R.id.btn_get_card)
    public void obtainCard() {
        // The request is sent only when ButtonUtil.isFastClick() returns true; otherwise the tap
        // does nothing.
        if (ButtonUtil.isFastClick()) {
            memberCardBusiness.obtainNoCollarCard(memberCardInfo.getCardKeyid(), new SuccessListener<String>() {
                @Override
                public void onSuccess(String success) {
                    ToastView.showSuccess(getString(R.string.redeemed_successfully), 3000);
                    Intent intent = new Intent();
                    // This action string must match the IntentFilter in NoCollarCardActivity for
                    // that list to refresh.
                    intent.setAction("refreshNoCollarCard");
                    sendBroadcast(intent);
                    // Leaves through onBackPressed, so the previous screen shows again after the
                    // broadcast has been sent.
                    onBackPressed();
                }
            }, new ErrorListener() {
                @Override
                public void onError(NetWorkError error) {
                    // On failure the screen stays open and the button can be pressed again.
                    ToastView.showFaild(getString(R.string.redeemed_failed), 3000);
                }
            });
        }
    }
}
