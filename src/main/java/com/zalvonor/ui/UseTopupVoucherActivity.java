/*
 * Shows one purchased voucher tied to a member card: initViewValue fills product, merchant, card
 * and remaining-day details from objects passed in the intent. A card status of 1 picks top-up
 * wording here and again after activation; any other status picks activation wording. Activating
 * sends the first coupon's poCode to VipPromProduceBusiness.getRechargecoupon, and on success
 * posts a refresh event on EventBus and swaps the card panel for a status panel. Other handlers
 * open the inbox or account activation, the voucher details, a usage-rules overlay, or a purchase
 * path chosen by searchType.
 */
package com.zalvonor.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalvonor.base.BaseActivity;
import com.zalvonor.baselibrary.network.SuccessListener;
import com.zalvonor.business.AccountBusiness;
import com.zalvonor.business.VipPromProduceBusiness;
import com.zalvonor.common.wsbean.info.MessageEvent;
import com.zalvonor.common.wsbean.info.VipPromOrderDetailInfo;
import com.zalvonor.common.wsbean.info.VipPromOrderHeaderInfo;
import com.zalvonor.common.wsbean.info.VipPromOrderMertInfo;
import com.zalvonor.common.wsbean.info.VipPromProduceInfo;
import com.zalvonor.constants.YopointConstants;
import com.zalvonor.constants.dim.VoucherUseTypeEnum;
import com.zalvonor.utils.ButtonUtil;
import com.zalvonor.utils.ImageOptionsUtil;
import com.zalvonor.baselibrary.util.ValidateUtil;
import com.zalvonor.utils.YPAbsoluteSizeSpan;
import com.zalvonor.view.CircularImageView;
import com.zalvonor.view.RoundImageView;
import com.zalvonor.yopoint.R;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.Serializable;

import org.greenrobot.eventbus.EventBus;

public class UseTopupVoucherActivity extends BaseActivity {

    @BindView(R.id.circular_im_logo)
    CircularImageView ivMerchantLogo;
    @BindView(R.id.voucherName)
    TextView voucherName ;
    @BindView(R.id.iv_prodLogo)
    RoundImageView ivProdLogo ;
    @BindView(R.id.bgImg)
    ImageView bgImg;
    @BindView(R.id.tv_voucherDate)
    TextView tvVoucherDate;
    @BindView(R.id.tv_curCode)
    TextView tvCurCode;
    @BindView(R.id.tv_cashPrice)
    TextView cashPrice;
    @BindView(R.id.tv_promName)
    TextView tvPromName;
    @BindView(R.id.tv_buyQty)
    TextView tvBuyQty;
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_merchant_name)
    TextView tvMerchantName;
    @BindView(R.id.ll_cardStatus)
    LinearLayout llCardStatus;
    @BindView(R.id.tv_vardStatus)
    TextView tvVardStatus;
    @BindView(R.id.tv_activateNow)
    TextView tvActivateNow;
    @BindView(R.id.tv_memberCardDate)
    TextView tvMemberCardDate;
    @BindView(R.id.tv_voucherCode)
    TextView tvVoucherCode;
    @BindView(R.id.tv_activateUseTips)
    TextView tvActivateUseTips;
    @BindView(R.id.tv_topUpVoucherTips)
    TextView tvTopUpVoucherTips;
    @BindView(R.id.rl_voucherUsageRule)
    RelativeLayout rlVoucherUsageRule;
    @BindView(R.id.ll_card)
    LinearLayout llCard;
    @BindView(R.id.sv_useVoucher)
    ScrollView svUseVoucher;

    /**
     * These four fields are read once from the intent and dereferenced without null checks in
     * initViewValue and the handlers, so the launcher must supply every extra.
     */
    private VipPromOrderMertInfo vipPromOrderMertInfo;
    private VipPromProduceInfo voucherInfo;
    private VipPromOrderHeaderInfo orderHeaderInfo;
    private String searchType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_use_topup_voucher);
        ButterKnife.bind(this);

        // initViewValue runs last because it reads the objects that getIntentParamers has just
        // filled in.
        initProperty();
        getIntentParamers();
        getDatas();
        initViewValue();
    }

    @Override
    protected void getIntentParamers() {
        searchType = getIntent().getStringExtra("searchType");
        orderHeaderInfo = (VipPromOrderHeaderInfo) getIntent().getSerializableExtra("vipPromOrderHeaderInfo");
        vipPromOrderMertInfo = (VipPromOrderMertInfo) getIntent().getSerializableExtra("vipPromOrderMertInfo");
        voucherInfo = (VipPromProduceInfo) getIntent().getSerializableExtra("voucherInfo");

    }

    @Override
    protected void initProperty() {

    }

    @Override
    protected void getDatas() {

    }

    @Override
    protected void initViewValue() {
        // Product details come from the order header's product, not the voucherInfo extra, which
        // supplies only the merchant name further down.
        VipPromProduceInfo vipPromProduceInfo = orderHeaderInfo.getVipPromProduceInfo();
        tvCurCode.setText(vipPromProduceInfo.getCurCode());
        cashPrice.setText(vipPromProduceInfo.getMarketPrice());
        //活动主图
        if (!ValidateUtil.validateEmpty(vipPromOrderMertInfo.getMemberCardInfo().getCardImgUrl())) {
            ivProdLogo.setRoundBorderRadius(getResources().getDimensionPixelSize(R.dimen.dp_10));
            ImageLoader.getInstance().displayImage(vipPromOrderMertInfo.getMemberCardInfo().getCardImgUrl(), ivProdLogo, ImageOptionsUtil.getUserLogoImageOptions());
            bgImg.setVisibility(View.GONE);
        } else {
            bgImg.setVisibility(View.VISIBLE);
        }

        //商户图片
        if (!ValidateUtil.validateEmpty(vipPromProduceInfo.getMtLogo())) {
            ImageLoader.getInstance().displayImage(vipPromProduceInfo.getMtLogo(), ivMerchantLogo, ImageOptionsUtil.getUserLogoImageOptions());
        }

        tvPromName.setText(vipPromProduceInfo.getProdName());//活动名称
        tvVoucherDate.setText(vipPromProduceInfo.getDateFr() + " " + getString(R.string.to) + " " + vipPromProduceInfo.getDateEd());//活动日期
        tvTitle.setText(getString(R.string.overdue_use));
        // The count is the number of coupon detail entries, e.g. 3 entries show "x3" followed by
        // the overdue_active text.
        tvBuyQty.setText("x" + orderHeaderInfo.getCouponDetailList().size() + getString(R.string.overdue_active));//购买数

        if (!ValidateUtil.validateEmpty(orderHeaderInfo.getRemainDays())) {
            // The "xxx" placeholder is replaced by the remaining days and that span is coloured;
            // if the string were "Left xxx days" with days "12", leftText is "Left 12 days",
            // startIndex 5 and endIndex 7.
            String  leftText = getString(R.string.overdue_left).replace("xxx", orderHeaderInfo.getRemainDays());
            int startIndex = leftText.indexOf(orderHeaderInfo.getRemainDays());
            int len = orderHeaderInfo.getRemainDays().length();
            int endIndex = startIndex + len;

            SpannableString leftRemindStr = YPAbsoluteSizeSpan.setTextColorSpan(leftText, getResources().getColor(R.color.main_red), startIndex, endIndex);
            tvLeft.setText(leftRemindStr);

        }

        tvMerchantName.setText(voucherInfo.getMtName());
        //会员卡名称
        voucherName.setText(vipPromOrderMertInfo.getMemberCardInfo().getCardName());

        //会员卡类型
        if (vipPromOrderMertInfo.getMemberCardInfo().getCardStatus() == 1) {
            tvActivateNow.setText(getString(R.string.activate_topUp));
            tvActivateUseTips.setText(getString(R.string.voucher_use_ways_desc_of_top_up));
            tvTopUpVoucherTips.setText(R.string.topUp_tips);
        } else {
            tvActivateNow.setText(getString(R.string.activate_now));
            tvActivateUseTips.setText(getString(R.string.activate_use_tips));
            tvTopUpVoucherTips.setText(R.string.activate_tips);
        }

        //会员卡编码
        if (!ValidateUtil.validateEmpty(vipPromOrderMertInfo.getMemberCardInfo().getCardCode())) {
            tvMemberCardDate.setVisibility(View.VISIBLE);
            tvVoucherCode.setText(vipPromOrderMertInfo.getMemberCardInfo().getCardCode());

            //会员卡有效期
            tvMemberCardDate.setText(getString(R.string.availDate) + " " + vipPromOrderMertInfo.getMemberCardInfo().getEndDate());
            tvVoucherCode.setVisibility(View.VISIBLE);

        }
    }

    @OnClick(R.id.btn_redMail)
    protected void doMail() {      //邮箱
        if (ButtonUtil.isFastClick()) {
            //判断该用户是否为注册用户？是-登陆信箱；否-跳去激活界面
            if(AccountBusiness.shareInstance().hadRegisted()){
                startActivity(new Intent(context, InBoxActivity.class));
            }else{
                startActivity(new Intent(context, ActivateAccountActivity.class));
            }
        }
    }

    @OnClick(R.id.product_details)
    protected void doDetails() {
        if (ButtonUtil.isFastClick()) {
            Intent intent = new Intent(context, VoucherDetailsActivity.class);
            // The detail screen always gets searchType "3", whatever this screen received; the
            // merchant list is cast to Serializable so it matches a putExtra overload.
            intent.putExtra("voucherInfo", orderHeaderInfo.getVipPromProduceInfo());
            intent.putExtra("merchantInfos", ((Serializable)vipPromOrderMertInfo.getMertInfos()));
            intent.putExtra("memberLogo", vipPromOrderMertInfo.getMemberLogo());
            intent.putExtra("searchType","3");
            startActivity(intent);
        }
    }

    @OnClick(R.id.tv_activateNow)
    protected void doActivateNowClick() {
        // Only the first coupon's poCode is sent, even when the order holds several coupons.
        VipPromOrderDetailInfo vipPromOrderDetailInfo = orderHeaderInfo.getCouponDetailList().get(0);
        if (ButtonUtil.isFastClick()) {
            VipPromProduceBusiness.shareInstance().getRechargecoupon(vipPromOrderDetailInfo.getPoCode(), new SuccessListener<Void>() {
                @Override
                public void onSuccess(Void response) {
                    // Subscribers to REFRESH_VOUCHER_DATA reload their voucher data before this
                    // screen switches to the status panel.
                    EventBus.getDefault().post(new MessageEvent(YopointConstants.REFRESH_VOUCHER_DATA));
                    showCardStatus();
                }
            });
        }
    }

    /**
     * Hides the card panel and shows the result text, choosing top-up or activation wording by the
     * same status-1 rule as initViewValue.
     */
    private void showCardStatus() {
        llCardStatus.setVisibility(View.VISIBLE);
        llCard.setVisibility(View.GONE);
        if (vipPromOrderMertInfo.getMemberCardInfo().getCardStatus() == 1) {
            tvVardStatus.setText(getString(R.string.voucher_detail_top_up_success));
        } else {
            tvVardStatus.setText(getString(R.string.voucher_detail_activated_success));
        }
    }


    @OnClick(R.id.how_use)
    protected void showUsageRule() {

        // Shows the usage-rules overlay; btn_seeI hides it again.
        rlVoucherUsageRule.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.btn_seeI)
    protected void iSee() {

        rlVoucherUsageRule.setVisibility(View.GONE);
    }

    //购买更多代金券
    @OnClick(R.id.tv_againBuy)
    protected void againBuy() {
        // equals is called on searchType, so the extra must be present; the MayUseVoucher type
        // reopens the details, and any other type opens VoucherMoreActivity.
        if(searchType.equals(VoucherUseTypeEnum.MayUseVoucher.getTypeCode())){
            doDetails();
        }else{
            startActivity(new Intent(context, VoucherMoreActivity.class));
        }

    }
}
