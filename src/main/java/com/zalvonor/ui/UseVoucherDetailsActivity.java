/*
 * Shows one voucher order handed in through intent extras: product header, coupon rows, and a
 * merchant list that grows four entries at a time. While the activity is resumed, a timer polls
 * the server every 3 seconds for the coupon last tapped in the coupon list. onCreate binds the
 * views, reads the extras, then fills the screen, so getIntentParamers must run before
 * initViewValue, which dereferences orderHeaderInfo, vipPromOrderMertInfo and searchType without
 * null checks. poCode is shared between the item-click listener, which sets it, and the timer
 * task, which reads and clears it. pageNo and pageSize are shared by listPageUtil, getPagedList
 * and loadMoreClick.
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

import com.zalvonor.adapter.VipPromOrderDetailAdapter;
import com.zalvonor.adapter.VoucherMerchantsAdapter;
import com.zalvonor.base.BaseActivity;
import com.zalvonor.baselibrary.network.SuccessListener;
import com.zalvonor.business.AccountBusiness;
import com.zalvonor.business.VipPromProduceBusiness;
import com.zalvonor.common.wsbean.info.MerchantInfo;
import com.zalvonor.common.wsbean.info.MessageEvent;
import com.zalvonor.common.wsbean.info.VipPromOrderDetailInfo;
import com.zalvonor.common.wsbean.info.VipPromOrderHeaderInfo;
import com.zalvonor.common.wsbean.info.VipPromOrderMertInfo;
import com.zalvonor.common.wsbean.info.VipPromProduceInfo;
import com.zalvonor.common.wsbean.result.YoShopOrderPayResult;
import com.zalvonor.constants.YopointConstants;
import com.zalvonor.constants.dim.VoucherUseTypeEnum;
import com.zalvonor.utils.ImageOptionsUtil;
import com.zalvonor.baselibrary.util.ValidateUtil;
import com.zalvonor.utils.YPAbsoluteSizeSpan;
import com.zalvonor.common.view.ListViewForScrollView;
import com.zalvonor.yopoint.R;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;

public class UseVoucherDetailsActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_prodLogo)
    ImageView ivProdLogo;
    @BindView(R.id.tv_promName)
    TextView tvPromName;
    @BindView(R.id.tv_buyQty)
    TextView tvBuyQty;
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_voucher_date)
    TextView tvVoucherDate;
    @BindView(R.id.ll_voucher_info)
    LinearLayout llVoucherInfo;
    @BindView(R.id.lv_voucher_rq)
    ListViewForScrollView lvVoucherRq;
    @BindView(R.id.tv_merchantNum)
    TextView tvMerchantNum;
    @BindView(R.id.iv_arrow_down)
    ImageView ivArrowDown;
    @BindView(R.id.lv_merchants)
    ListViewForScrollView lvMerchants;
    @BindView(R.id.tv_loadMore)
    TextView tvLoadMore;
    @BindView(R.id.iv_usage_rule)
    ImageView ivUsageRule;
    @BindView(R.id.ll_usage_rule)
    LinearLayout llUsageRule;
    @BindView(R.id.sv_use_voucher)
    ScrollView svUseVoucher;
    @BindView(R.id.rl_voucher_usage_rule)
    RelativeLayout rlVoucherUsageRule;
    @BindView(R.id.bg_voucher_tip)
    LinearLayout bgVoucherTip;
    @BindView(R.id.tv_again_buy)
    TextView tvAgainBuy;
    @BindView(R.id.cash_voucher)
    LinearLayout cashVoucher;
    @BindView(R.id.tv_curCode)
    TextView tvCurCode;
    @BindView(R.id.cash_price)
    TextView cashPrice;

    /**
     * Read from the "voucherInfo" extra and passed only to VipPromOrderDetailAdapter; it stays
     * null when that extra is absent.
     */
    private String couponType;
    private VipPromOrderHeaderInfo orderHeaderInfo;
    private VipPromOrderMertInfo vipPromOrderMertInfo;
    /**
     * Compared against VoucherUseTypeEnum type codes with equals in initViewValue and againBuy, so
     * a missing extra makes those calls throw.
     */
    private String searchType;
    private VoucherMerchantsAdapter voucherMerchantsAdapter;
    /**
     * The same list instance backs voucherMerchantsAdapter, so pages appended here show after
     * notifyDataSetChanged. It holds only the merchants loaded so far, not the full list.
     */
    private List<MerchantInfo> mertInfoList = new ArrayList<>();
    private VipPromOrderDetailAdapter promOrderDetailAdapter;
    /**
     * Set on the UI thread by the coupon item click and read on the timer thread. After a paid
     * status is seen it is reset to "", which stops further server calls until another item is
     * tapped.
     */
    private String poCode;

    /**
     * Created in onResume only while null and nulled in onDestroy, so returning to the foreground
     * never schedules a second polling task.
     */
    private Timer mTimer = null;
    private TimerTask timerTask = null;

    /**
     * 显示的页码
     */
    private int pageNo = 1;
    /**
     * 每页数据的长度
     */
    private int pageSize;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Views must be bound before any step touches them, and extras must be read before
        // initViewValue; getDatas and initProperty have empty bodies.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_use_voucher_details);
        ButterKnife.bind(this);
        initProperty();
        getIntentParamers();
        getDatas();
        initViewValue();
    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            // onResume runs on every return to the foreground, so the null check keeps a single
            // Timer per activity instance.
            if (mTimer == null) {
                mTimer = new Timer();
                startedTimer();
            }
        } catch (Exception e) {
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels polling so the task no longer calls the server after the activity is gone.
        stopTimerAndTimertask();
    }

    @Override
    protected void getIntentParamers() {
        // couponType comes from this extra, but the layout choice in initViewValue uses the coupon
        // type of the header's product instead.
        VipPromProduceInfo vipPromProduceInfo = (VipPromProduceInfo) getIntent().getSerializableExtra("voucherInfo");
        if (vipPromProduceInfo != null) {
            couponType = vipPromProduceInfo.getCouponType();
        }
        searchType = getIntent().getStringExtra("searchType");
        // Both objects are required: initViewValue reads them unguarded.
        orderHeaderInfo = (VipPromOrderHeaderInfo) getIntent().getSerializableExtra("vipPromOrderHeaderInfo");
        vipPromOrderMertInfo = (VipPromOrderMertInfo) getIntent().getSerializableExtra("vipPromOrderMertInfo");
    }

    @Override
    protected void getDatas() {

    }

    @Override
    protected void initProperty() {

    }

    @Override
    protected void initViewValue() {
        // All product fields shown on screen come from the header's product, not from the
        // "voucherInfo" extra.
        VipPromProduceInfo vipPromProduceInfo = orderHeaderInfo.getVipPromProduceInfo();

        //couponType为2或3时显示现金券布局，3时背景为绿色
        if ("2".equals(vipPromProduceInfo.getCouponType())) {
            cashVoucher.setVisibility(View.VISIBLE);
            ivProdLogo.setVisibility(View.GONE);
            tvCurCode.setText(vipPromProduceInfo.getCurCode());
            cashPrice.setText(vipPromProduceInfo.getMarketPrice());
        } else if ("3".equals(vipPromProduceInfo.getCouponType())) {
            // Only type "3" changes the background; type "2" keeps the layout's own background for
            // the cash block.
            cashVoucher.setBackgroundResource(R.drawable.bg_circleconner_green);
            cashVoucher.setVisibility(View.VISIBLE);
            ivProdLogo.setVisibility(View.GONE);
            tvCurCode.setText(vipPromProduceInfo.getCurCode());
            cashPrice.setText(vipPromProduceInfo.getMarketPrice());
        } else {
            ivProdLogo.setVisibility(View.VISIBLE);
            cashVoucher.setVisibility(View.GONE);
            // The logo is only requested when validateEmpty rejects the URL as empty; otherwise
            // the image view stays visible with whatever it already shows.
            if (!ValidateUtil.validateEmpty(vipPromProduceInfo.getImgUrl()))
                ImageLoader.getInstance().displayImage(vipPromProduceInfo.getImgUrl(), ivProdLogo, ImageOptionsUtil.getUserLogoImageOptions());
        }
        tvPromName.setText(vipPromProduceInfo.getProdName());
        // Builds text such as "<dateFr> <to> <dateEd>", with the localized R.string.to between the
        // two dates.
        tvVoucherDate.setText(vipPromProduceInfo.getDateFr() + " " + getString(R.string.to) + " " + vipPromProduceInfo.getDateEd());
        //设置显示商户消息内容
        if (vipPromOrderMertInfo.getMertInfos().size() > 4) {
            // 获取每页的数据
            listPageUtil(vipPromOrderMertInfo.getMertInfos(), pageNo, 4);
            // For 10 merchants, listPageUtil sets pageNo 1 and pageSize 4, so this returns indices
            // 0 to 3 and the first four merchants are shown.
            List<MerchantInfo> pagedList = getPagedList();
            mertInfoList.addAll(pagedList);
        } else {
            // pageSize stays 0 on this path. Load-more stays hidden because moreMerchants only
            // shows it while merchants remain unloaded.
            mertInfoList.addAll(vipPromOrderMertInfo.getMertInfos());
            // With four or fewer merchants, everything is loaded at once.
            tvLoadMore.setVisibility(View.GONE);
        }
        voucherMerchantsAdapter = new VoucherMerchantsAdapter(mertInfoList);
        lvMerchants.setAdapter(voucherMerchantsAdapter);

        //这是判断使用的券是还可以使用的抵用券还是已经过期的抵用券
        //判断当前是已过期还是可以使用
        if (searchType.equals(VoucherUseTypeEnum.MayUseVoucher.getTypeCode())) {
            // The usable branch alone creates promOrderDetailAdapter. Without it no item listener
            // exists, poCode stays unset, and the timer task never calls the server.
            promOrderDetailAdapter = new VipPromOrderDetailAdapter(orderHeaderInfo.getCouponDetailList(), orderHeaderInfo.getVipPromProduceInfo(), vipPromOrderMertInfo.getMemberLogo(),couponType);
            lvVoucherRq.setAdapter(promOrderDetailAdapter);
            lvVoucherRq.setVisibility(View.VISIBLE);
            tvTitle.setText(getString(R.string.overdue_use));
            // For three coupon rows this shows "x3" followed by the overdue_active text.
            tvBuyQty.setText("x" + orderHeaderInfo.getCouponDetailList().size() + getString(R.string.overdue_active));
            if (!ValidateUtil.validateEmpty(orderHeaderInfo.getRemainDays())) {
                // The "xxx" placeholder is replaced by the remaining days, and that span is
                // coloured main_red. With remainDays "5", the first "5" in the text and one
                // character after it are coloured.
                String overdueText = getString(R.string.overdue_left).replace("xxx", orderHeaderInfo.getRemainDays());
                int startIndex = overdueText.indexOf(orderHeaderInfo.getRemainDays());
                int endIndex = startIndex + orderHeaderInfo.getRemainDays().length();
                SpannableString spannableText = YPAbsoluteSizeSpan.setTextColorSpan(overdueText, getResources().getColor(R.color.main_red), startIndex, endIndex);
                tvLeft.setText(spannableText);
            }
        } else if (searchType.equals(VoucherUseTypeEnum.ExpiredVoucher.getTypeCode())) {
            // The expired branch shows the tip block, hides the coupon rows and remaining days,
            // and relabels the buy button for more vouchers.
            bgVoucherTip.setVisibility(View.VISIBLE);
            lvVoucherRq.setVisibility(View.GONE);
            tvLeft.setVisibility(View.GONE);
            tvAgainBuy.setText(R.string.more_voucher);
            tvTitle.setText(getString(R.string.overdue_expired));
            tvBuyQty.setText("x" + orderHeaderInfo.getCouponDetailList().size() + getString(R.string.expired));
        }
        // Counts all merchants on the order, not just those already loaded into the list.
        tvMerchantNum.setText(vipPromOrderMertInfo.getMertInfos().size() + getString(R.string.overdue_shops));
        if (promOrderDetailAdapter != null) {
            promOrderDetailAdapter.setmOnItemClickListener(new VipPromOrderDetailAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    // The click position indexes straight into the header's coupon list, the same
                    // list the adapter was built from.
                    VipPromOrderDetailInfo promOrderDetailInfo = orderHeaderInfo.getCouponDetailList().get(position);
                    poCode = promOrderDetailInfo.getPoCode();
                }
            });
        }
    }

    @OnClick(R.id.iv_mail)
    protected void doMail() {
        // Registered users go to the inbox; others are sent to account activation.
        if (AccountBusiness.shareInstance().hadRegisted()) {
            Intent intent = new Intent(context, InBoxActivity.class);
            startActivity(intent);
        } else {
            Intent intent = new Intent(context, ActivateAccountActivity.class);
            startActivity(intent);
        }
    }

    @OnClick(R.id.ll_top)
    protected void doTop() {
        // post defers the scroll until queued layout work has run, so fullScroll sees the final
        // content height.
        svUseVoucher.post(new Runnable() {
            public void run() {
                svUseVoucher.fullScroll(ScrollView.FOCUS_UP);
            }
        });
    }

    @OnClick(R.id.ll_arrow_down)
    protected void moreMerchants() {
        // Expanding shows load-more whenever merchants remain that are not loaded yet.
        if (lvMerchants.getVisibility() == View.VISIBLE) {
            // Collapsing also hides load-more, since it belongs to the list.
            lvMerchants.setVisibility(View.GONE);
            tvLoadMore.setVisibility(View.GONE);
            ivArrowDown.setBackgroundResource(R.drawable.arrow_right);
        } else {
            lvMerchants.setVisibility(View.VISIBLE);
            // With 10 merchants and 4 loaded, 10 > 4, so load-more is shown again on expand.
            if (mertInfoList != null && vipPromOrderMertInfo.getMertInfos().size() > mertInfoList.size()) {
                tvLoadMore.setVisibility(View.VISIBLE);
            }
            ivArrowDown.setBackgroundResource(R.drawable.arrow_down);
        }
    }

    @OnClick(R.id.tv_loadMore)
    protected void loadMoreClick() {
        // pageNo is advanced before fetching, so the first tap loads page 2, which is indices 4 to
        // 7.
        pageNo++;
        List<MerchantInfo> pagedList = getPagedList();
        // An empty page means every merchant is already loaded.
        if (pagedList.size() == 0) {
            tvLoadMore.setVisibility(View.GONE);
        } else {
            // A short page is the last one. With 10 merchants page 3 returns 2 and hides the
            // button. With exactly 8, page 2 returns 4 and keeps it, and the next tap returns an
            // empty page and hides it.
            if (pagedList.size() < 4) {
                tvLoadMore.setVisibility(View.GONE);
            }
            mertInfoList.addAll(pagedList);
            voucherMerchantsAdapter.notifyDataSetChanged();
        }
    }

    @OnClick(R.id.ll_usage_rule)
    protected void showUsageRule() {
        rlVoucherUsageRule.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.tv_i_see)
    protected void iSee() {
        rlVoucherUsageRule.setVisibility(View.GONE);
    }

    @OnClick(R.id.tv_again_buy)
    protected void againBuy() {
        // Usable vouchers open the detail screen; any other search type opens the voucher listing.
        if (searchType.equals(VoucherUseTypeEnum.MayUseVoucher.getTypeCode())) {
            doDetails();
        } else {
            startActivity(new Intent(context, VoucherMoreActivity.class));
        }
    }

    @OnClick(R.id.rl_details)
    protected void doDetails() {
        Intent intent = new Intent(context, VoucherDetailsActivity.class);
        intent.putExtra("voucherInfo", orderHeaderInfo.getVipPromProduceInfo());
        // Passes only the merchants loaded so far; the cast relies on mertInfoList being an
        // ArrayList.
        intent.putExtra("merchantInfos", (Serializable) mertInfoList);
        intent.putExtra("memberLogo", vipPromOrderMertInfo.getMemberLogo());
        intent.putExtra("searchType", searchType);
        startActivity(intent);
    }

    /**
     * 设置分页参数
     *
     * @param pageNo   分页的第几页
     * @param pageSize 每页的长度
     */
    private void listPageUtil(List<MerchantInfo> tList, int pageNo, int pageSize) {
        // Null or empty input throws; initViewValue only calls this when there are more than four
        // merchants.
        if (tList == null || tList.isEmpty()) {
            throw new IllegalArgumentException("data must be not empty!");
        }
        // Only this method sets pageSize, so it stays 0 unless the merchant list exceeds four.
        this.pageSize = pageSize;
        this.pageNo = pageNo;
    }

    /**
     * 获取指定页的数据
     *
     * @return 存放指定页的数据的集合
     */
    private List<MerchantInfo> getPagedList() {
        // Pages are 1-based: pageNo 3 with pageSize 4 starts at index 8.
        int fromIndex = (pageNo - 1) * pageSize;
        //判断第一种角标越界问题
        if (fromIndex >= vipPromOrderMertInfo.getMertInfos().size()) {
            // A start at or past the end yields an immutable empty list rather than an index error
            // from subList.
            return Collections.emptyList();
        }
        if (fromIndex < 0) {
            return Collections.emptyList();
        }
        int toIndex = pageNo * pageSize;
        //判断第二种角标越界问题 最后一页的时候
        if (toIndex >= vipPromOrderMertInfo.getMertInfos().size()) {
            // The last page is clamped to the list size. For 10 merchants, page 3 asks for indices
            // 8 to 11 and gets 8 to 9. The returned subList is a view over the merchant list.
            toIndex = vipPromOrderMertInfo.getMertInfos().size();
        }
        //根据下表索引得到分页的数据
        return vipPromOrderMertInfo.getMertInfos().subList(fromIndex, toIndex);
    }

    /**
     * Builds the polling task once and schedules it at once, then every 3000 ms, on the Timer's
     * own background thread.
     */
    private void startedTimer() {
        if (timerTask == null) {
            timerTask = new java.util.TimerTask() {
                public void run() {
                    // With no tapped coupon, each tick does nothing.
                    if (!ValidateUtil.validateEmpty(poCode)){
                        VipPromProduceBusiness.shareInstance().getVoucherUseStatue(poCode, new SuccessListener<YoShopOrderPayResult>() {
                            @Override
                            public void onSuccess(YoShopOrderPayResult data) {
                                // On a paid result, the adapter marks that coupon,
                                // REFRESH_VOUCHER_DATA is posted on EventBus for other screens,
                                // and poCode is cleared so the same code is not queried again.
                                if (data!=null && data.isPayStatus()){
                                    promOrderDetailAdapter.setVoucherPayStatus(data.isPayStatus(),poCode);
                                    EventBus.getDefault().post(new MessageEvent(YopointConstants.REFRESH_VOUCHER_DATA));
                                    poCode="";
                                }
                            }
                        });
                    }
                }
            };
        }
        try {
            // Any exception from schedule is swallowed, leaving the screen without polling.
            if (mTimer != null && timerTask != null)
                mTimer.schedule(timerTask, 0, 3000);
        } catch (Exception e) {
        }
    }

    private void stopTimerAndTimertask() {
        // The task is cancelled before the timer, and both are nulled so a later onResume can
        // build fresh ones.
        if (timerTask != null) {
            timerTask.cancel();
            timerTask = null;
        }
        if (null != mTimer) {
            mTimer.cancel();
            mTimer = null;
        }
    }
}
