/*
 * Lets the user edit the options of one order item, one tab per cart number, and submit the
 * revision. onCreate runs in a fixed order: bind views, take the app-wide ReviseDetailVo, read
 * three serialized intent extras and reset shared state, save produceInfo and record the item's
 * detail keyid, then build one SettleAddDetailFragment per cart number and attach them to the
 * pager and tab strip. Cart numbers are the prodscn values found on the item's options, followed
 * by new numbers above the highest one until their count reaches prodQty. Confirming sends
 * reviseOrder; on success it broadcasts the new GetPoResult, clears carts, resets ReviseDetailVo
 * and finishes.
 */
package com.zalvonor.management.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalvonor.baselibrary.network.SuccessListener;
import com.zalvonor.baselibrary.view.loading.Loading;
import com.zalvonor.common.CommonApplication;
import com.zalvonor.common.constants.dim.PageSourceEnum;
import com.zalvonor.common.localstore.paramer.LocalParamers;
import com.zalvonor.common.vo.ProduceSpecOrderVo;
import com.zalvonor.common.vo.ReviseDetailVo;
import com.zalvonor.common.wsbean.info.CasherProdDetailInfo;
import com.zalvonor.common.wsbean.info.OptionGroupInfo;
import com.zalvonor.common.wsbean.info.ProduceOptionInfo;
import com.zalvonor.common.wsbean.info.YoShopProduceInfo;
import com.zalvonor.common.wsbean.result.GetPoResult;
import com.zalvonor.management.R;
import com.zalvonor.management.adapter.SettleAddttionPagerAdapter;
import com.zalvonor.management.base.BaseActivity;
import com.zalvonor.management.business.OldOrderShoppingBusiness;
import com.zalvonor.management.business.YoShopBusiness;
import com.zalvonor.management.ui.fragment.SettleAddDetailFragment;
import com.zalvonor.utils.ButtonUtil;
import com.zalvonor.view.PagerSlidingTabStrip;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class ChangeOrderProduceOptionActivity extends BaseActivity {

    @BindView(R.id.tv_prodName)
    TextView tvProdName;
    @BindView(R.id.tabs)
    PagerSlidingTabStrip tabs;
    @BindView(R.id.pager)
    ViewPager pager;
    @BindView(R.id.ll_detail_fragment)
    LinearLayout llDetailFragment;
    @BindView(R.id.setorder_ok)
    TextView setorderOk;

    /**
     * Supplies the spec and product keys for the revision and is saved through YoShopBusiness;
     * yoShopProduceInfo supplies the name, options, quantity and detail keyid.
     */
    private YoShopProduceInfo produceInfo;
    private YoShopProduceInfo yoShopProduceInfo;
    /**
     * Built in getDatas and handed unchanged to every fragment.
     */
    private ProduceSpecOrderVo produceOrderVo;
    /**
     * Shared through CommonApplication; its detail keyid list is cleared and refilled for this
     * item.
     */
    private ReviseDetailVo reviseDetailVo;
    private SettleAddttionPagerAdapter settleAddttionPagerAdapter;
    private YoShopBusiness yoShopBusiness = YoShopBusiness.shareInstance();
    /**
     * One entry per tab, filled by initCartNoList.
     */
    private List<Integer> cartNoList;
    private List<SettleAddDetailFragment> fragmentList = new ArrayList<>();
    /**
     * Replaced with the selected fragment's list each time a page is selected.
     */
    private List<String> optKeyids = new ArrayList<>();
    /**
     * Provides the transaction keyid and mtCode sent with the revision.
     */
    private GetPoResult getPoResult;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_order_produce_option);
        // Binding must come first because getIntentParamers already writes to tvProdName.
        ButterKnife.bind(this);
        // Order matters: reviseDetailVo must be set before getIntentParamers clears its list, and
        // produceOrderVo from getDatas must exist before initViewValue builds the fragments.
        initProperty();
        getIntentParamers();
        getDatas();
        initViewValue();
    }

    @Override
    protected void initProperty() {
        reviseDetailVo = CommonApplication.getInstance().getReviseDetailVo();
    }

    @Override
    protected void getIntentParamers() {
        // This extra is required, since yoShopProduceInfo is dereferenced a few lines below.
        yoShopProduceInfo = (YoShopProduceInfo) getIntent().getSerializableExtra("yoShopProduceInfo");
        produceInfo = (YoShopProduceInfo) getIntent().getSerializableExtra("produceInfo");
        getPoResult = (GetPoResult) getIntent().getSerializableExtra("getPoResult");
        tvProdName.setText(yoShopProduceInfo.getProdName());
        // Drops keyids and cart contents left from an earlier edit so only this item's keyid is
        // recorded by getDatas.
        reviseDetailVo.getDetailKeyids().clear();
        yoShopBusiness.clearCarts();
    }

    @Override
    protected void getDatas() {
        produceOrderVo = new ProduceSpecOrderVo(yoShopProduceInfo, PageSourceEnum.Settle);
        YoShopBusiness.shareInstance().saveTheYoShopProduceToTheatabase(produceInfo);
        // The contains check keeps the keyid from being added twice.
        if (!reviseDetailVo.getDetailKeyids().contains(yoShopProduceInfo.getProdDetailKeyid())) {
            reviseDetailVo.getDetailKeyids().add(yoShopProduceInfo.getProdDetailKeyid());
        }
    }

    @Override
    protected void initViewValue() {
        setorderOk.setVisibility(View.VISIBLE);
        showPage();
    }

    private void showPage() {
        // Fragments and the adapter must exist before setPageAndTabs hands the adapter to the
        // pager.
        initMerchantFragment();
        setPageAndTabs();
    }

    private void initMerchantFragment() {
        initCartNoList(yoShopProduceInfo);
        for (Integer cartNo : cartNoList) {
            // Every fragment shares the same spec order and product objects and differs only by
            // its cart number, passed as a string.
            SettleAddDetailFragment fragment = new SettleAddDetailFragment(produceOrderVo, yoShopProduceInfo, produceInfo,
                    cartNo + "");
            fragmentList.add(fragment);
        }
        settleAddttionPagerAdapter = new SettleAddttionPagerAdapter(getSupportFragmentManager(), fragmentList);
        tabs.setOnPageChangeListener(new PageChangeListener());
        tabs.setSelectedPosition(0);
        tabs.updateTabStyles();
    }

    /**
     * Worked example: options with prodscn 1, 1, 3 and prodQty 4 give map keys 1 and 3, so the
     * list starts as [1, 3] and gets 4 and 5 from the highest value plus one, giving [1, 3, 4, 5].
     * With no options the list becomes 1 to prodQty. If the existing keys already reach prodQty,
     * nothing is added. A non-numeric prodscn or prodQty makes parseInt throw
     * NumberFormatException.
     */
    private void initCartNoList(YoShopProduceInfo yoShopProduceInfo) {
        int prodscn = 0;
        int curMaxProdscn = 0;
        if (yoShopProduceInfo.getProdOptAry().length > 0 || yoShopProduceInfo.getOptionGroupInfos().size() > 0) {
            for (ProduceOptionInfo yoShopAttInfo : yoShopProduceInfo.getProdOptAry()) {
                prodscn = Integer.parseInt(yoShopAttInfo.getProdscn());
                if (prodscn > curMaxProdscn) {
                    curMaxProdscn = prodscn;
                }
            }

            for (OptionGroupInfo yoShopOptionGroup : yoShopProduceInfo.getOptionGroupInfos()) {
                for (ProduceOptionInfo yoShopAttInfo : yoShopOptionGroup.getOptionProductInfo()) {
                    prodscn = Integer.parseInt(yoShopAttInfo.getProdscn());
                    if (prodscn > curMaxProdscn) {
                        curMaxProdscn = prodscn;
                    }
                }
            }
        }
        cartNoList = new ArrayList<>();
        Map<Integer, List<ProduceOptionInfo>> optionMap = initOption(this.yoShopProduceInfo);
        // TreeMap keys come out in ascending order, so existing cart numbers form the first tabs,
        // sorted.
        for (Integer key : optionMap.keySet()) {
            cartNoList.add(key);
        }
        // New cart numbers start above the highest existing prodscn so they cannot collide with an
        // existing cart.
        prodscn = curMaxProdscn + 1;
        if (cartNoList.size() < Integer.parseInt(yoShopProduceInfo.getProdQty())) {
            for (int i = cartNoList.size(); i < Integer.parseInt(yoShopProduceInfo.getProdQty()); i++) {
                cartNoList.add(prodscn);
                prodscn++;
            }
        }
    }

    //装载规格数据
    private Map<Integer, List<ProduceOptionInfo>> initOption(YoShopProduceInfo yoShopProduceInfo) {
        // Groups the top-level options and every group's option products by their parsed prodscn;
        // each list keeps input order, with top-level options before group options.
        Map<Integer, List<ProduceOptionInfo>> map = new TreeMap<Integer, List<ProduceOptionInfo>>();
        List<ProduceOptionInfo> produceOptionInfoList = new ArrayList<>();
        produceOptionInfoList.addAll(Arrays.asList(yoShopProduceInfo.getProdOptAry()));
        for (OptionGroupInfo yoShopOptionGroup : yoShopProduceInfo.getOptionGroupInfos()) {
            produceOptionInfoList.addAll(yoShopOptionGroup.getOptionProductInfo());
        }

        for (ProduceOptionInfo optionInfo : produceOptionInfoList) {
            Integer prodscn = Integer.parseInt(optionInfo.getProdscn());
            if (map.containsKey(prodscn)) {
                List<ProduceOptionInfo> list = map.get(prodscn);
                list.add(optionInfo);
                map.put(prodscn, list);
            } else {
                List<ProduceOptionInfo> list = new ArrayList<>();
                list.add(optionInfo);
                map.put(prodscn, list);
            }
        }
        return map;
    }

    private void setPageAndTabs() {
        // A limit equal to the fragment count keeps every tab's page alive, so choices made on one
        // tab survive switching to another.
        pager.setOffscreenPageLimit(fragmentList.size());
        pager.setAdapter(settleAddttionPagerAdapter);
        // The strip builds its tabs from the pager's adapter, so the adapter has to be set on the
        // line above first.
        tabs.setViewPager(pager);
        setTabsValue();
    }

    private void setTabsValue() {
        tabs.setTabPaddingLeftRight(getResources().getDimensionPixelSize(R.dimen.width_15_160));
        // Tabs keep their natural width instead of stretching to fill the strip.
        tabs.setShouldExpand(false);
        // 设置Tab的分割线是透明的
        tabs.setDividerColor(0);
        // 设置Tab底部线的高度
        tabs.setIndicatorHeight(0);
        // Zero underline and indicator heights leave the selected tab marked only by the green
        // text color.
        tabs.setUnderlineHeight(0);
        // 设置Tab标题文字的大小
        tabs.setTextSize(getResources().getDimensionPixelSize(R.dimen.width_6_160));
        // 设置Tab Indicator的颜色
        tabs.setIndicatorColor(getResources().getColor(R.color.green));
        // 设置Tab文字及选中Tab文字的颜色
        tabs.setTextColor(getResources().getColor(R.color.gray));
        tabs.setSelectedTextColor(getResources().getColor(R.color.green));
        tabs.setTabBackground(R.color.light_gray);
        tabs.setBackgroundColor(getResources().getColor(R.color.light_gray));
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Carts are cleared on leaving so this screen's selections do not carry over to the next
        // one.
        YoShopBusiness.shareInstance().clearCarts();
    }

    /**
     * Tracks the option keyids of the fragment on the selected tab.
     */
    private class PageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            // Positions match indexes in fragmentList because the adapter was built from that
            // list.
            SettleAddDetailFragment settleAddDetailFragment = fragmentList.get(position);
            if (settleAddDetailFragment != null) {
                optKeyids = settleAddDetailFragment.getOptKeyids();
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    }

    @OnClick(R.id.setorder_ok)
    public void confirmClick() {
        // The revision proceeds only when ButtonUtil.isFastClick returns true; otherwise the click
        // does nothing.
        if (ButtonUtil.isFastClick()) {
            CasherProdDetailInfo casherProdDetailInfo = new CasherProdDetailInfo();
            // The revision carries produceInfo's spec and product keys and uses the auth name from
            // LocalParamers as the operator.
            casherProdDetailInfo.setProdSpecKeyId(produceInfo.getPreSpecKeyId());
            casherProdDetailInfo.setProdKeyId(produceInfo.getProdKeyId());
            casherProdDetailInfo.setOpt(LocalParamers.shareInstance().getAuthName());
            final String mtCode = getPoResult.getMtCode();
            // The loading view is cancelled only inside onSuccess.
            Loading.show();
            OldOrderShoppingBusiness.shareInstance().reviseOrder(getPoResult.getTxKeyid(), mtCode, casherProdDetailInfo, yoShopProduceInfo.getProdDetailKeyid(),new SuccessListener<GetPoResult>() {
                @Override
                public void onSuccess(GetPoResult getPoResult) {
                    Loading.cancel();
                    Intent intent = new Intent();
                    // Receivers registered for this action get the updated order so they can show
                    // its detail.
                    intent.setAction("action.switch.toOrderDetail");
                    intent.putExtra("getPoResult", getPoResult);
                    sendBroadcast(intent);
                    YoShopBusiness.shareInstance().clearCarts();
                    // A fresh ReviseDetailVo means the next revision starts with an empty keyid
                    // list.
                    CommonApplication.getInstance().setReviseDetailVo(new ReviseDetailVo());
                    finish();
                }
            });
        }
    }
}
