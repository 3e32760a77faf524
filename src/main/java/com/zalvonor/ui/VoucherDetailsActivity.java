/*
 * Shows one voucher's details and lets the user pick a quantity and start a purchase. onCreate
 * binds the views, registers for EventBus events, reads the voucher, merchant list, member logo
 * and search type from the launching Intent, then fills the screen from that voucher. The merchant
 * list is shown four at a time: mertInfos holds the full list from the Intent, and mertInfoList
 * holds the merchants the adapter shows, grown page by page through pageNo and pageSize. The
 * quantity in voucherNum drives the displayed total and the purchase data passed on to the
 * "person-consume" page.
 */
package com.zalvonor.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalvonor.adapter.VoucherMerchantsAdapter;
import com.zalvonor.base.BaseActivity;
import com.zalvonor.baselibrary.network.SuccessListener;
import com.zalvonor.business.PromotionBusiness;
import com.zalvonor.common.CommonApplication;
import com.zalvonor.common.vo.PromBean;
import com.zalvonor.common.wsbean.info.MerchantInfo;
import com.zalvonor.common.wsbean.info.MessageEvent;
import com.zalvonor.common.wsbean.info.PromotionInfo;
import com.zalvonor.common.wsbean.info.VipPromProduceInfo;
import com.zalvonor.constants.YopointConstants;
import com.zalvonor.constants.dim.VoucherUseTypeEnum;
import com.zalvonor.utils.ButtonUtil;
import com.zalvonor.utils.HtmlFormatUtil;
import com.zalvonor.utils.ImageOptionsUtil;
import com.zalvonor.common.util.NumberUtil;
import com.zalvonor.baselibrary.util.ValidateUtil;
import com.zalvonor.utils.YPAbsoluteSizeSpan;
import com.zalvonor.utils.YpNumberUtil;
import com.zalvonor.common.view.ListViewForScrollView;
import com.zalvonor.view.loading.Loading;
import com.zalvonor.yopoint.R;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VoucherDetailsActivity extends BaseActivity {

    @BindView(R.id.iv_arrow_down)
    ImageView ivArrowDown;
    @BindView(R.id.tv_voucherName)
    TextView tvVoucherName;
    @BindView(R.id.tv_sale)
    TextView tvSale;
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.iv_usage_rule)
    ImageView ivUsageRule;
    @BindView(R.id.iv_voucher)
    ImageView ivVoucher;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.tv_voucher_date)
    TextView tvVoucherDate;
    @BindView(R.id.lv_merchants)
    ListViewForScrollView lvMerchants;
    @BindView(R.id.tv_loadMore)
    TextView tvLoadMore;
    @BindView(R.id.tv_merchantNum)
    TextView tvMerchantNum;
    @BindView(R.id.rl_voucher_usage_rule)
    RelativeLayout rlVoucherUsageRule;
    @BindView(R.id.tv_i_see)
    TextView tviSee;
    @BindView(R.id.tv_curCode)
    TextView tvCurCode;
    @BindView(R.id.tv_price)
    TextView tvPrice;

    @BindView(R.id.ll_describe)
    LinearLayout llDescribe;
    @BindView(R.id.sv_voucher_details)
    ScrollView svVoucherDetails;
    @BindView(R.id.wv_voucherDes)
    WebView wvVoucherDes;

    @BindView(R.id.rl_voucher_cash)
    RelativeLayout rlVoucherCash;

    @BindView(R.id.iv_merchantLogo)
    ImageView ivMerchantLogo;
    @BindView(R.id.voucher_name)
    TextView voucherName;
    @BindView(R.id.tv_merchantName)
    TextView tvMerchantName;
    @BindView(R.id.voucher_price)
    TextView voucherPrice;
    @BindView(R.id.voucher_lower_shelf_tips)
    TextView voucherLowerShelfTip;
    @BindView(R.id.rl_footView)
    RelativeLayout rlFootView;

    /**
     * Image address from the Intent, loaded into the merchant logo only for coupon types "2" and
     * "3".
     */
    private String memberLogo;

    /**
     * Voucher passed in the Intent; initViewValue, getDatas, the price and buy handlers and
     * moreDealsClick all read it, so getIntentParamers must set it before any of them runs.
     */
    private VipPromProduceInfo voucherInfo;

    private VoucherMerchantsAdapter voucherMerchantsAdapter;

    /**
     * Full merchant list from the Intent; getPagedList always slices pages out of this list, not
     * out of mertInfoList.
     */
    private List<MerchantInfo> mertInfos = new ArrayList<>();

    /**
     * Selected quantity, starting at 1; the minus handler never lets it drop below 1.
     */
    private int voucherNum = 1;
    /**
     * Merchants currently handed to the adapter; pages are appended to it and notifyDataSetChanged
     * refreshes the list.
     */
    private List<MerchantInfo> mertInfoList = new ArrayList<>();

    /**
     * Replaced in getIntentParamers by the "searchType" extra, which is null when the extra is
     * absent; initViewValue checks for null before comparing it.
     */
    private String searchType =  "".intern();
    /**
     * 1-based page index for the merchant list; page n covers indices (n-1)*pageSize up to
     * n*pageSize.
     */
    private int pageNo = 1;
    /**
     * Stays 0 unless listPageUtil runs, and that happens only when there are more than four
     * merchants.
     */
    private int pageSize;
    private int totalCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_voucher_details);
        // Binding must come before any method below touches the @BindView fields.
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        initProperty();
        // Intent data is read before getDatas and initViewValue because both dereference
        // voucherInfo, and initViewValue also reads mertInfos.
        getIntentParamers();
        getDatas();
        initViewValue();
    }

    // On a voucher refresh event with message "1", returns to the voucher list after a short delay
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventRefreshList(final MessageEvent event){
        // Only the voucher refresh tag is handled; any other MessageEvent delivered here is
        // ignored.
        if(event.getTag().equals(YopointConstants.REFRESH_VOUCHER_DATA)){
            try {
                // The check and the navigation run 500 ms later on the shared application handler,
                // so searchType and the message are tested at that moment, not when the event
                // arrived.
                CommonApplication.golbleHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Navigates only when this screen was opened with a search type that
                        // validateEmpty does not reject and the event message is exactly "1".
                        if (!ValidateUtil.validateEmpty(searchType) && "1".equals(event.getMessage())) {
                            Intent intent = new Intent(context, MyVoucherActivity.class);
                            // With CLEAR_TOP and SINGLE_TOP, an existing MyVoucherActivity in the
                            // task is brought to the front and the activities above it, including
                            // this one, are finished, instead of a new copy being created.
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            startActivity(intent);
                        }
                    }
                }, 500);
            }catch (Exception e){
                //设置延迟异常捕获
            }
        }
    }

    @Override
    protected void getIntentParamers() {
        searchType  = getIntent().getStringExtra("searchType");
        memberLogo = getIntent().getStringExtra("memberLogo");
        // The caller must supply both "voucherInfo" and "merchantInfos"; initViewValue
        // dereferences both without null checks.
        voucherInfo = (VipPromProduceInfo) getIntent().getSerializableExtra("voucherInfo");
        mertInfos = (List<MerchantInfo>) getIntent().getSerializableExtra("merchantInfos");
    }

    @Override
    protected void getDatas() {
        PromotionBusiness.shareInstance().getMerchantAllPromotion(voucherInfo.getMtCode(), new SuccessListener<List<PromBean>>() {
            @Override
            public void onSuccess(List<PromBean> beans) {
                if(beans != null){
                    for(PromBean bean : beans){
                        if(bean.getProdKeyId().equals(voucherInfo.getProdKeyId())){
                            break;
                        }
                    }
                }
            }
        });
    }

    @Override
    protected void initViewValue() {
        tvVoucherName.setText(voucherInfo.getProdName());
        // Shows the validity range as start date, the localized "to" string and end date,
        // separated by spaces.
        tvVoucherDate.setText(voucherInfo.getDateFr()+" "+getString(R.string.to)+" "+voucherInfo.getDateEd());
        tvSale.setText(getString(R.string.new_order_salecount)+" "+voucherInfo.getSaleQty());
        tvLeft.setText(getString(R.string.voucher_left)+" "+voucherInfo.getProdQty());
        tvNum.setText(voucherNum + "");

        // The count is the size of the full list, not of the page currently displayed.
        tvMerchantNum.setText(mertInfos.size()+getString(R.string.overdue_shops));

        // More than four merchants: paging is set to page 1 with size 4 and only the first page is
        // shown, leaving load more visible; with 10 merchants, indices 0 to 3 are shown.
        if(mertInfos.size() > 4) {
            listPageUtil(mertInfos, pageNo, 4);
            List<MerchantInfo> getMertInfosList = getPagedList();
            mertInfoList.addAll(getMertInfosList);
        }else{
            // Four or fewer: all are shown and load more is hidden because there is no second
            // page; pageSize stays 0 in this branch.
            mertInfoList.addAll(mertInfos);
            tvLoadMore.setVisibility(View.GONE);
        }
        voucherMerchantsAdapter = new VoucherMerchantsAdapter(mertInfoList);
        lvMerchants.setAdapter(voucherMerchantsAdapter);

        tvCurCode.setText(voucherInfo.getCurCode());
        tvPrice.setText(voucherInfo.getProdPrice());

        // Coupon types "2" and "3" use the cash-card layout with the merchant logo and name
        // instead of the description block and voucher image; type "2" gets the orange background,
        // type "3" the green one.
        if("2".equals(voucherInfo.getCouponType()) || "3".equals(voucherInfo.getCouponType())){
            llDescribe.setVisibility(View.GONE);
            rlVoucherCash.setVisibility(View.VISIBLE);
            ivVoucher.setVisibility(View.GONE);
            if(!ValidateUtil.validateEmpty(memberLogo)) {
                ImageLoader.getInstance().displayImage(memberLogo,ivMerchantLogo, ImageOptionsUtil.getLoadingImageOptions());
            }
            tvMerchantName.setText(voucherInfo.getMtName());
            voucherName.setText(voucherInfo.getProdName());
            // The span helper receives the currency code and market price joined by a space, e.g.
            // "USD 20.00", the 12sp dimension converted to pixels, and the currency code's length,
            // 3 in that example.
            SpannableString spVoucherPrice = YPAbsoluteSizeSpan.setTextSize(voucherInfo.getCurCode() + " " + voucherInfo.getMarketPrice(), getResources().getDimensionPixelSize(R.dimen.sp_12), voucherInfo.getCurCode().length());
            voucherPrice.setText(spVoucherPrice);

            if("2".equals(voucherInfo.getCouponType())) {
                rlVoucherCash.setBackgroundResource(R.drawable.bg_voucher_cash_orange);
            } else {
                rlVoucherCash.setBackgroundResource(R.drawable.bg_voucher_cash_green);
            }
        } else {
            // Other coupon types keep the default layout and load the voucher image only when it
            // has a URL.
            if(!ValidateUtil.validateEmpty(voucherInfo.getImgUrl())) {
                ImageLoader.getInstance().displayImage(voucherInfo.getImgUrl(),ivVoucher, ImageOptionsUtil.getLoadingImageOptions());
            }
        }

        if(!ValidateUtil.validateEmpty(voucherInfo.getProdDesc())){
            // The description is HTML, reformatted by HtmlFormatUtil and loaded as UTF-8 text/html
            // with no base URL.
            wvVoucherDes.loadDataWithBaseURL(null, HtmlFormatUtil.getNewContent(voucherInfo.getProdDesc()), "text/html", "utf-8", null);
        }
        if(searchType != null){
            // Expired vouchers show the off-shelf notice and hide the footer.
            if(searchType.equals(VoucherUseTypeEnum.ExpiredVoucher.getTypeCode())){
                voucherLowerShelfTip.setVisibility(View.VISIBLE);
                rlFootView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected void initProperty() {

    }

    @OnClick(R.id.ll_usage_rule)
    protected void showUsageRule() {
        rlVoucherUsageRule.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.tv_i_see)
    protected void iSee() {
        rlVoucherUsageRule.setVisibility(View.GONE);
    }

    /**
     * Advances to the next page of four and appends it; an empty page or one shorter than four
     * marks the end, so load more is hidden. With 10 merchants, page 2 adds indices 4 to 7, and
     * page 3 adds 8 and 9 and hides the button; with exactly 8, page 2 is full, so the button
     * stays until a third click returns nothing.
     */
    @OnClick(R.id.tv_loadMore)
    protected void loadMoreClick(){
        pageNo++;
        List<MerchantInfo> getMertInfosList = getPagedList();
        if(getMertInfosList.size() ==0){
            tvLoadMore.setVisibility(View.GONE);
        } else {
            if(getMertInfosList.size() < 4){
                tvLoadMore.setVisibility(View.GONE);
            }
            mertInfoList.addAll(getMertInfosList);
            voucherMerchantsAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Stores the paging parameters that getPagedList reads, and throws IllegalArgumentException
     * for a null or empty list; getPagedList slices mertInfos whatever list is passed here.
     */
    private void listPageUtil(List<MerchantInfo> data,int pageNo, int pageSize) {
        if (data == null || data.isEmpty()) {
            throw new IllegalArgumentException("data must be not empty!");
        }
        this.pageSize = pageSize;
        this.pageNo = pageNo;
        this.totalCount = data.size();
    }

    private List<MerchantInfo> getPagedList() {
        // Page n starts at (n-1)*pageSize: with pageSize 4, page 3 starts at index 8, and a start
        // at or past the end yields an empty list.
        int fromIndex = (pageNo - 1) * pageSize;
        if (fromIndex >= mertInfos.size()) {
            return Collections.emptyList();
        }
        // A pageNo below 1 would give a negative start, so it also yields an empty list.
        if (fromIndex < 0) {
            return Collections.emptyList();
        }
        // The end is clamped to the list size, so a final partial page returns only the remaining
        // items.
        int toIndex = pageNo * pageSize;
        if (toIndex >= mertInfos.size()) {
            toIndex = mertInfos.size();
        }
        // subList returns a view backed by mertInfos; callers copy its elements into mertInfoList
        // with addAll.
        return mertInfos.subList(fromIndex, toIndex);
    }

    @OnClick(R.id.iv_num_minus)
    public void numMinusClick() {
        // The total is refreshed even when the quantity is already 1 and does not change.
        if(voucherNum > 1){
            voucherNum = voucherNum - 1;
        }
        setVoucherPrice();
    }

    @OnClick(R.id.iv_num_plus)
    public void numplusClick() {
        voucherNum = voucherNum + 1;
        setVoucherPrice();
    }

    private void setVoucherPrice() {
        tvNum.setText(voucherNum + "");
        // Total is the unit price parsed from the voucher's price string times the quantity, e.g.
        // 12.5 × 3 = 37.5, then formatted by YpNumberUtil; parseDouble throws
        // NumberFormatException if the string is not numeric.
        Double price = Double.parseDouble(voucherInfo.getProdPrice()) * voucherNum;
        tvPrice.setText(YpNumberUtil.doubleFormatStr_2(price));
    }

    @OnClick(R.id.tv_buy)
    public void doBuyVoucherConfirm(){
        // The purchase goes ahead only when ButtonUtil.isFastClick returns true.
        if(ButtonUtil.isFastClick()) {
            // Quantity is read back from tvNum, which setVoucherPrice keeps equal to voucherNum.
            int quantity = Integer.valueOf(tvNum.getText().toString());

            // yocashNum is quantity times unit price, e.g. 2 × 15.0 = 30.0, formatted by
            // NumberUtil.
            String yocashNum = NumberUtil.doubleTwoDecimalFormat(quantity * Double.valueOf(voucherInfo.getProdPrice()));

            // Parameters use an "app." key prefix; merchant, product and quantity come from the
            // voucher, and the payForX_show entries are passed as given, some as booleans and some
            // as empty strings.
            Map<String, Object> dataMap = new HashMap<String, Object>();
            dataMap.put("app.typeValue", "vip15");

            dataMap.put("app.memberCode", voucherInfo.getMtCode());
            dataMap.put("app.memberName", voucherInfo.getMtName());
            dataMap.put("app.prodPrice", voucherInfo.getProdPrice());
            dataMap.put("app.buyNum", String.valueOf(quantity));
            dataMap.put("app.yocashNum", String.valueOf(yocashNum));
            dataMap.put("app.prodQty", voucherInfo.getProdQty());

            dataMap.put("app.prodKeyId", voucherInfo.getProdKeyId());
            dataMap.put("app.prodCode", voucherInfo.getProdCode());
            dataMap.put("app.prodName", voucherInfo.getProdName());
            dataMap.put("app.prodImgUrl", voucherInfo.getImgUrl());
            dataMap.put("app.apiTxKey", "");//txt为空
            dataMap.put("app.payForCash_show", "");
            dataMap.put("app.payForYoCash_show", true);
            dataMap.put("app.payForYp_show", "");
            dataMap.put("app.payForStamp_show", "");
            dataMap.put("app.payForAnywhere_show", true);
            dataMap.put("app.payForMemberCard_show", false);
            dataMap.put("app.payForCipher_show", false);
            // forwardPhoneGap is inherited from BaseActivity and receives the page name along with
            // this map.
            forwardPhoneGap("person-consume", dataMap);
        }
    }

    @OnClick(R.id.iv_arrow_down)
    protected void moreMerchants(){
        // Toggles the merchant list: load more reappears only when there are more than four
        // merchants, and the arrow icon switches between right and down.
        if(lvMerchants.getVisibility() == View.VISIBLE){
            lvMerchants.setVisibility(View.GONE);
            tvLoadMore.setVisibility(View.GONE);
            ivArrowDown.setBackgroundResource(R.drawable.arrow_right);
        }else{
            lvMerchants.setVisibility(View.VISIBLE);
            if(mertInfos.size() > 4) {
                tvLoadMore.setVisibility(View.VISIBLE);
            }
            ivArrowDown.setBackgroundResource(R.drawable.arrow_down);
        }

    }

    @OnClick(R.id.ll_top)
    protected void doTop(){
        // Scrolls the details view back to its top.
        svVoucherDetails.fullScroll(ScrollView.FOCUS_UP);
    }

    @OnClick(R.id.ll_more_deals)
    protected void moreDealsClick(){
        if(ButtonUtil.isFastClick()) {
            // The loading indicator is cancelled only in the success callback, after the merchant
            // detail screen has been started.
            Loading.show();
            PromotionBusiness.shareInstance().getPromotionByMerchant(voucherInfo.getMtCode(), new SuccessListener<PromotionInfo>() {
                @Override
                public void onSuccess(PromotionInfo promotionInfo) {
                    // Opens the merchant detail screen with the returned promotion info and
                    // hideMertGroup set to true.
                    Intent intent = new Intent(context, MechantDetailActivity.class);
                    intent.putExtra("PromotionInfo", promotionInfo);
                    intent.putExtra("hideMertGroup", true);
                    startActivity(intent);
                    Loading.cancel();
                }
            });
        }
    }

}
