/*
 * Shows one tab page per unit of a cart product being added to an order, each page a
 * SetOrderProduceOptionAdditionFragment labelled with a numeric serial string. onCreate binds
 * views, then reads the intent extras, then finds the highest serial already used for this product
 * in the passed GetPoResult, then builds pages numbered just above it. That highest value,
 * startNum, is shared by page building, deletion, and renumbering. Deleting the current page,
 * after confirmation, removes that serial through YoShopBusiness, broadcasts refresh actions, and
 * rebuilds the remaining pages renumbered from startNum + 1.
 */
package com.zalvonor.management.ui;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalvonor.common.localstore.localbean.ProduceOptionBean;
import com.zalvonor.common.localstore.localbean.YoShopProduceBean;
import com.zalvonor.common.view.listener.ComfirmListener;
import com.zalvonor.common.wsbean.info.OptionGroupInfo;
import com.zalvonor.common.wsbean.info.ProduceOptionInfo;
import com.zalvonor.common.wsbean.info.YoShopProduceInfo;
import com.zalvonor.common.wsbean.result.GetPoResult;
import com.zalvonor.management.R;
import com.zalvonor.management.adapter.SetOrderDetailPagerAdapter;
import com.zalvonor.management.base.BaseActivity;
import com.zalvonor.management.business.YoShopBusiness;
import com.zalvonor.management.ui.fragment.SetOrderProduceOptionAdditionFragment;
import com.zalvonor.utils.ButtonUtil;
import com.zalvonor.view.PagerSlidingTabStrip;
import com.zalvonor.management.view.alert.AlertView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 订单操作页
 */

public class SetOrderAddProduceOptionActivity extends BaseActivity {
    /**
     * Product passed in the intent; it is the key for the cart lookup and for matching entries in
     * getPo.
     */
    private YoShopProduceInfo yoShopProduceInfo;
    @BindView(R.id.tv_prodName)
    TextView tvProdName;
    @BindView(R.id.tabs)
    PagerSlidingTabStrip tabs;
    @BindView(R.id.pager)
    ViewPager pager;

    @BindView(R.id.ll_detail_fragment)
    LinearLayout llDetailFragment;
    SetOrderDetailPagerAdapter setOrderPagerAdapter;
    /**
     * Shared business instance holding the cart; all cart reads and deletions here go through it.
     */
    private YoShopBusiness yoShopBusiness = YoShopBusiness.shareInstance();
    private YoShopProduceBean yoShopProduceBean;
    /**
     * Order result passed in the intent; when absent, startNum stays 0 and pages are numbered from
     * 1.
     */
    private GetPoResult getPo;
    /**
     * Page at index i carries serial startNum + i + 1; deletion and renumbering rely on that
     * mapping.
     */
    private List<SetOrderProduceOptionAdditionFragment> fragmentList = new ArrayList<>();
    /**
     * Highest serial already used by this product in getPo, so new pages start above it.
     */
    private int startNum = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_addproduce_option);
        // Binding must come before getIntentParamers, which writes to tvProdName.
        ButterKnife.bind(this);
        initProperty();
        // getDatas reads the fields set here, and initViewValue needs startNum from getDatas, so
        // the call order matters.
        getIntentParamers();
        getDatas();
        initViewValue();
    }

    @Override
    protected void initProperty() {
    }

    @Override
    protected void getIntentParamers() {
        yoShopProduceInfo = (YoShopProduceInfo) getIntent().getSerializableExtra("yoShopProduceInfo");
        getPo = (GetPoResult) getIntent().getSerializableExtra("getPoResult");
        yoShopProduceBean = yoShopBusiness.getProduceInCart(yoShopProduceInfo);
        // The shown name comes from the cart bean, not from the intent extra.
        tvProdName.setText(yoShopProduceBean.getProdName());
    }

    @Override
    protected void getDatas() {
        calculateMaxScnValue();
    }

    @Override
    protected void initViewValue() {
        showPage();
    }

    private void showPage() {
        initMerchantFragment();
        setPageAndTabs();
    }

    /**
     * 计算最大的scnValue
     */
    private void calculateMaxScnValue() {
        // With no order result the loop is skipped and startNum keeps 0.
        if (getPo != null) {
            YoShopProduceInfo[] yoShopProduceInfos = getPo.getProdAry();
            for (YoShopProduceInfo yoShopProduceInfo : yoShopProduceInfos) {
                // If several entries share the product key, the highest value among them wins.
                if (yoShopProduceInfo.getProdKeyId().equals(this.yoShopProduceInfo.getProdKeyId())) {
                    int scnValue = 0;
                    // An entry with no options and no option groups contributes 0.
                    if (yoShopProduceInfo.getProdOptAry().length > 0 || yoShopProduceInfo.getOptionGroupInfos().size() > 0) {
                        ProduceOptionInfo[] produceOptionInfos = yoShopProduceInfo.getProdOptAry();
                        int prodScnValue = 0;

                        for (ProduceOptionInfo produceOptionInfo : produceOptionInfos) {
                            // Each prodscn must be a decimal integer string; Integer.parseInt
                            // throws NumberFormatException otherwise.
                            prodScnValue = Integer.parseInt(produceOptionInfo.getProdscn());
                            if (prodScnValue > scnValue) {
                                scnValue = prodScnValue;
                            }
                        }

                        for (OptionGroupInfo optionGroupInfo : yoShopProduceInfo.getOptionGroupInfos()) {
                            for (ProduceOptionInfo produceOptionInfo : optionGroupInfo.getOptionProductInfo()) {
                                prodScnValue = Integer.parseInt(produceOptionInfo.getProdscn());
                                if (prodScnValue > scnValue) {
                                    scnValue = prodScnValue;
                                }
                            }
                        }
                    }
                    // Example: options with serials 2 and 5 plus a group option with 3 give
                    // scnValue 5; a later matching entry with max 4 leaves startNum at 5.
                    startNum = Math.max(startNum, scnValue);
                }
            }
        }
    }

    /**
     * 获取addCartNum的值，循环添加fragment
     */
    private void initMerchantFragment() {
        // Example: startNum 5 and addCartNum 3 build pages "6", "7", "8"; an addCartNum of 0
        // builds none.
        int returnNum = yoShopProduceBean.getAddCartNum();
        for (int i = startNum + 1; i <= startNum + returnNum; i++) {
            SetOrderProduceOptionAdditionFragment setOrderProduceOptionAdditionFragment = new SetOrderProduceOptionAdditionFragment(yoShopProduceInfo, i + "");
            fragmentList.add(setOrderProduceOptionAdditionFragment);
        }
    }

    /**
     * 设置页面标签及标签对应的页面
     */
    private void setPageAndTabs() {
        setOrderPagerAdapter = new SetOrderDetailPagerAdapter(getSupportFragmentManager(), fragmentList);
        // The offscreen limit equals the page count, so the pager keeps every page's fragment
        // instead of destroying distant ones.
        pager.setOffscreenPageLimit(fragmentList.size());
        pager.setAdapter(setOrderPagerAdapter);

        // The strip is attached only after the pager has its adapter.
        tabs.setViewPager(pager);
        setTabsValue();
    }

    @OnClick(R.id.tv_del_this)
    public void deleteThisClick() {
        // The dialog is shown only when ButtonUtil.isFastClick returns true.
        if (ButtonUtil.isFastClick()) {
            AlertView.showConfirmDialog(getString(R.string.gosettle_del_this_tip), new ComfirmListener() {
                @Override
                public void doComfirm() {
                    // The position is read when the user confirms, not when the delete view was
                    // tapped.
                    int position = tabs.getCurrentPosition();
                    // Tab position 0 maps to scn startNum + 1.
                    String scnValue = "" + (startNum + position + 1);
                    SetOrderProduceOptionAdditionFragment setOrderProduceOptionAdditionFragment = fragmentList.get(position);
                    // Broadcasts and page rebuild run only when deleteProduceBy returns true;
                    // otherwise the pages stay as they are.
                    boolean isClear = yoShopBusiness.deleteProduceBy(yoShopProduceBean, scnValue);
                    if (isClear) {
                        sendRefreshTabBroadCast();
                        sendUpdateShopcartCountBroadcast();
                        upfragmentList(scnValue);
                    }
                }
            });
        }
    }

    /**
     * 更新fragmentList的值
     */
    private void upfragmentList(String scnValue) {
        //获取当前菜品队列
        List<ProduceOptionBean> optionBeanList = yoShopBusiness.getProdOptions(yoShopProduceBean);
        //根据当前菜品队列获取单位id与菜品队列的键值对
        Map<Integer, List<ProduceOptionBean>> unitList = yoShopBusiness.getOptionMap(optionBeanList);
        // Same tab position as used for the deleted serial, so the removed page is the deleted
        // one.
        int position = tabs.getCurrentPosition();
        if (fragmentList.size() > 0) {
            fragmentList.remove(position);
        }
        // When the last page was removed the list stays empty, and the adapter is refreshed over
        // no pages.
        if (fragmentList.size() > 0) {
            Iterator<Integer> iterator = unitList.keySet().iterator();
            while (iterator.hasNext()) {
                yoShopBusiness.updateOptionsScn(unitList.get(iterator.next()), scnValue);
            }

            //重建fragmentList
            int num = fragmentList.size();
            // Rebuilt pages are numbered from startNum + 1 upward.
            fragmentList.clear();
            // Example: startNum 5 with pages "6", "7", "8"; deleting "7" leaves two pages, rebuilt
            // as "6" and "7".
            for (int i = startNum + 1; i <= startNum + num; i++) {
                SetOrderProduceOptionAdditionFragment setOrderProduceOptionAdditionFragment = new SetOrderProduceOptionAdditionFragment(yoShopProduceInfo, i + "");
                fragmentList.add(setOrderProduceOptionAdditionFragment);
            }
        }
        // After notifying, the first tab is selected and setPageAndTabs builds a new adapter over
        // the rebuilt list and reattaches the strip.
        setOrderPagerAdapter.notifyDataSetChanged();
        tabs.setSelectedPosition(0);
        setPageAndTabs();
    }

    /**
     * 通知刷新tab标签
     */
    private void sendRefreshTabBroadCast() {
        Intent intent = new Intent();
        intent.setAction("action.refresh.SetOrdershopcartCount");
        // Sent through this activity's own context.
        sendBroadcast(intent);
    }

    /**
     * 通知刷新购物车数量
     */
    private void sendUpdateShopcartCountBroadcast() {
        Intent intent = new Intent();
        intent.setAction("action.refresh.info_setOrderList");
        // Sent through the static BaseActivity.context rather than this activity.
        BaseActivity.context.sendBroadcast(intent);
    }

    private void setTabsValue() {
        // Tab padding and text size come from dimension resources, so they scale with the screen's
        // resource set.
        tabs.setTabPaddingLeftRight(getResources().getDimensionPixelSize(R.dimen.width_15_160));
        // 设置Tab不自动填充满屏幕
        tabs.setShouldExpand(false);

        // 设置Tab的分割线是透明的
        tabs.setDividerColor(Color.TRANSPARENT);

        // 隐藏Tab的指示条
        tabs.setIndicatorHeight(0);

        // 取消Tab底部的下划线
        tabs.setUnderlineHeight(0);

        // 设置Tab标题文字的大小
        tabs.setTextSize(getResources().getDimensionPixelSize(R.dimen.width_6_160));

        // 设置Tab Indicator的颜色
        tabs.setIndicatorColor(getResources().getColor(R.color.green));

        // 设置Tab文字及选中Tab文字的颜色
        tabs.setTextColor(getResources().getColor(R.color.gray));
        tabs.setSelectedTextColor(getResources().getColor(R.color.green));

        // 设置Tab的背景
        tabs.setTabBackground(R.color.light_gray);

        tabs.setBackgroundColor(getResources().getColor(R.color.light_gray));

    }

}
