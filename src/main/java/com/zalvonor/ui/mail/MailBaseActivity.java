/*
 * Shows one inbox message and lets the user act on it. onCreate reads the message from the intent,
 * then initViewValue fetches the server copy by id, marks it read and writes that flag to the
 * local store. Subclasses call showView and showStatus to fill the merchant header and the status
 * line. The click handlers act on the current info: two hand it to web pages through
 * forwardPhoneGap, one opens the prize screen and one the merchant details. The back button
 * returns info as the activity result. Because info is replaced when the lookup returns, every
 * handler sees whichever copy is current.
 */
package com.zalvonor.ui.mail;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.zalvonor.base.BaseActivity;
import com.zalvonor.baselibrary.network.SuccessListener;
import com.zalvonor.business.InBoxBusiness;
import com.zalvonor.business.PromotionBusiness;
import com.zalvonor.common.localstore.localbean.YpMessageBean;
import com.zalvonor.common.wsbean.info.PromotionInfo;
import com.zalvonor.common.wsbean.info.YpMessageInfo;
import com.zalvonor.common.wsbean.result.YpMessageInfoResult;
import com.zalvonor.ui.MechantDetailActivity;
import com.zalvonor.utils.GsonUtil;
import com.zalvonor.utils.ImageOptionsUtil;
import com.zalvonor.baselibrary.util.ValidateUtil;
import com.zalvonor.yopoint.R;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.HashMap;
import java.util.Map;

public class MailBaseActivity extends BaseActivity{
	
	/**
	 * Every view field is optional, so a layout without the matching id leaves it null; code here
	 * that uses a field assumes the current layout has it.
	 */
	@BindView(R.id.reback)
	@Nullable
	LinearLayout reback;
    @BindView(R.id.tv_title)
    @Nullable
	TextView tvTitle;
    @BindView(R.id.iv_merchantLogo)
    @Nullable
	ImageView iv_merchantLogo;
    @BindView(R.id.tv_mertName)
    @Nullable
	TextView tvMertName;
    @BindView(R.id.tv_phone)
    @Nullable
	TextView tvPhone;
    @BindView(R.id.tv_workTime)
    @Nullable
	TextView tvWorkTime;
    @BindView(R.id.iv_prodImage)
    @Nullable
    ImageView ivProdImage;
    @BindView(R.id.tv_prize)
    @Nullable
    TextView tvPrize;
    @BindView(R.id.tv_transferring)
    @Nullable
    TextView tvTransferring;
    @BindView(R.id.ll_buttonGroup)
    @Nullable
    LinearLayout ll_buttonGroup;
    @BindView(R.id.re_introduction)
    @Nullable
    WebView re_introduction;
    @BindView(R.id.rl_mertGroup)
    @Nullable
    RelativeLayout rlMertGroup;
    @BindView(R.id.ll_share)
    @Nullable
    LinearLayout llShare;
    @BindView(R.id.tv_expired)
    @Nullable
    TextView tv_expired;
    @BindView(R.id.ll_sendTo)
    @Nullable
    LinearLayout ll_sendTo;
    @BindView(R.id.tv_sendTo)
    @Nullable
    TextView tv_sendTo;
	/**
	 * Shared singleton used here for the read-flag update and by subclasses for their inbox calls.
	 */
	protected InBoxBusiness inBoxBusiness = InBoxBusiness.shareInstance();
    /**
     * The message on screen. It is set from the intent in onCreate and replaced by the server copy
     * once the lookup in initViewValue succeeds, so later clicks and the back result see whichever
     * copy is current.
     */
    protected YpMessageInfo info;

	@Override
	protected void getIntentParamers() {}

	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mailbase);
        ButterKnife.bind(this);
        // The launching intent must carry this extra, since initViewValue reads its message id
        // straight away.
        info = (YpMessageInfo) getIntent().getSerializableExtra("YpMessageInfo");
        initViewValue();
	}
	
	@Override
	protected void initViewValue() {
        // Looks up the message by id. A null result, or one without message info, leaves info as
        // the intent copy and nothing is marked read.
        inBoxBusiness.getMsgInfoByMsgId(info.getMsgId(), new SuccessListener<YpMessageInfoResult>() {
            @Override
            public void onSuccess(YpMessageInfoResult resultInfo) {
                if (resultInfo != null && resultInfo.getMsgInfo() != null) {
                    info = resultInfo.getMsgInfo();
                    // The read flag is set both on the local bean, which is written back to the
                    // local store, and on info itself, so the copy returned by the back button
                    // also reads as read.
                    YpMessageBean ypBean = new YpMessageBean(info);
                    ypBean.setReadFlag(true);
                    info.setReadMsg(true);
                    inBoxBusiness.updateLocalBean(ypBean);
                }
            }
        });
	}

	@Override
	protected void initProperty() {}
	
	@Override
	protected void getDatas() {}

	/**
	 * System messages hide the merchant block. The title shows the merchant name, and the
	 * work-time line shows getOptTm.
	 */
	protected void showView(YpMessageInfo info){
        if(info.isSysFlag()) {
            rlMertGroup.setVisibility(View.GONE);
        }else {
            rlMertGroup.setVisibility(View.VISIBLE);
        }
        tvTitle.setText(info.getMertName());
        tvPhone.setText(info.getMertTel());
        tvWorkTime.setText(info.getOptTm());
        ImageLoader.getInstance().displayImage(info.getLogImgUrl(), iv_merchantLogo,
                ImageOptionsUtil.getNoLoadingImageOptions());
	}

    @Optional
    @OnClick(R.id.tv_transferring)
    @Nullable
    public void transferringClick(){
        // Goes ahead unless the message id equals the empty string or the gift was already taken.
        // The whole message travels as JSON under msgResult, so the selgiftway page gets every
        // field.
        if(!"".equals(info.getMsgId()) && !info.isGetYp()){
            Map<String,Object> map = new HashMap<>();
            map.put("app.SelGiftWay_msgId", info.getMsgId());
            map.put("app.SelGiftWay_merName", info.getMertName());
            map.put("app.SelGiftWay_msgResult", GsonUtil.javaBeanToJsonBean(info));
            map.put("app.showShareFun", true);
            map.put("app.vipPromOrder", false);
            forwardPhoneGap("selgiftway", map);
        }
    }

    @Optional
    @OnClick(R.id.ll_share)
    @Nullable
    public void shareClick(){
        // The share text is built in two substitutions: @merName in box_shake_prod becomes the
        // merchant name, then that sentence replaces @msg in box_shake_prod_win. mtDesc joins the
        // address and phone with one space.
        Map map = new HashMap<>();
        map.put("app.memberName", info.getMertName());
        map.put("app.memberCode", info.getMechantCode());
        map.put("app.imgUrl", info.getImgUrl());
        map.put("app.giftMsgKeyid", info.getMsgId());
        map.put("app.funShare", "false");
        map.put("app.mtDesc", info.getMertAddress() + " " + info.getMertTel());
        String str = getString(R.string.box_shake_prod).replace("@merName", info.getMertName());
        map.put("app.shareMsg", getString(R.string.box_shake_prod_win).replace("@msg" ,str));
        forwardPhoneGap("sns-settings", map);
    }

    @Optional
    @OnClick(R.id.tv_prize)
    @Nullable
    public void prizeClick(){
        // Opens the prize screen only for a message with a non-empty id that is not taken, expired
        // or already sent; otherwise the tap does nothing.
        if(!ValidateUtil.validateEmpty(info.getMsgId()) && !info.isGetYp() && !info.isExpired() && !info.isSendTo()){
           Intent intent = new Intent(this, MailPrizeActivity.class);
            intent.putExtra("YpMessageInfo", info);
            startActivity(intent);
        }
    }
	@Optional
    @OnClick(R.id.rl_mertGroup)
    @Nullable
	public void goMertShopClick(){
		// Fetches the merchant's promotion by merchant code; the detail screen opens only when a
		// promotion comes back.
		PromotionBusiness.shareInstance().getPromotionByMerchant(info.getMechantCode(), new SuccessListener<PromotionInfo>() {
			@Override
			public void onSuccess(PromotionInfo result) {
				if(result != null){
					Intent intent = new Intent(context, MechantDetailActivity.class);
	        		intent.putExtra("PromotionInfo", result);
	        		startActivity(intent);
				}
			}
		});
	}
    @Optional
    @OnClick(R.id.reback)
    @Nullable
    public void rebackClick(){
        Intent intent = new Intent();
        intent.putExtra("YpMessageInfo", info);
        // The returned info may be the server copy with its read flag set, so the
        // caller can update its list.
        setResult(RESULT_OK,intent);
        this.finish();
    }

    /**
     * The three checks are independent and run in order, so when several flags hold, the last one
     * sets the tv_expired text; for example, an expired message that was also sent shows
     * alreadySent. None of the branches makes the button group visible again, so a message with no
     * flag keeps the layout's own visibility.
     */
    public void showStatus(YpMessageInfo info) {
        if (info.isExpired()) {
            ll_buttonGroup.setVisibility(View.GONE);
            tv_expired.setText(getString(R.string.validateQR_isExpired));
            tv_expired.setVisibility(View.VISIBLE);
        }
        if(info.isGetYp()){
            ll_buttonGroup.setVisibility(View.GONE);
            tv_expired.setText(getString(R.string.hasBeenRedeemnoyp));
            tv_expired.setVisibility(View.VISIBLE);
        }
        if(info.isSendTo()){
            ll_buttonGroup.setVisibility(View.GONE);
            tv_expired.setText(getString(R.string.alreadySent));
            tv_expired.setVisibility(View.VISIBLE);
            ll_sendTo.setVisibility(View.VISIBLE);
            // Reads as the alreadySent text, " : ", the recipient number, two spaces, "@" and the
            // send date.
            tv_sendTo.setText(getString(R.string.alreadySent) + " : " + info.getSendToNo() + "  @" + info.getSendDate());
        }
    }
}
