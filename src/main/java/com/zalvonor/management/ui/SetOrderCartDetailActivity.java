/*
 * Shows one product's cart detail: a grid of its specs and, when the product has promotion
 * matches, options or option groups, a tabbed pager with one SetOrderDetailFragment page per cart
 * unit of the selected spec. Pages are cached per spec id in fragmentListMap, and fragmentList,
 * the list the pager adapter was built with, is cleared and refilled from that cache on every
 * change. Changes arrive as "action.update.fragment" broadcasts carrying a spec bean and a change
 * type, handled by updateFragmentReceiver. onCreate must run in order: bind views, register
 * receivers, read the intent, build data, then set view values. The delete button removes the
 * current page's item through YoShopBusiness, rebuilds that spec's pages and sends refresh
 * broadcasts.
 */
package com.zalvonor.management.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalvonor.common.constants.dim.PageSourceEnum;
import com.zalvonor.common.localstore.localbean.MatchProduceBean;
import com.zalvonor.common.localstore.localbean.ProduceOptionBean;
import com.zalvonor.common.localstore.localbean.YoShopProduceBean;
import com.zalvonor.common.localstore.localbean.YoShopProduceSpecBean;
import com.zalvonor.common.view.PackageGridView;
import com.zalvonor.common.view.listener.ComfirmListener;
import com.zalvonor.common.vo.ProduceSpecOrderVo;
import com.zalvonor.common.wsbean.info.YoShopProduceInfo;
import com.zalvonor.management.R;
import com.zalvonor.management.adapter.SetOrderDetailSizeAdapter;
import com.zalvonor.management.adapter.SetOrderSpecPagerAdapter;
import com.zalvonor.management.base.BaseActivity;
import com.zalvonor.management.business.YoShopBusiness;
import com.zalvonor.management.ui.fragment.SetOrderDetailFragment;
import com.zalvonor.view.PagerSlidingTabStrip;
import com.zalvonor.management.view.alert.AlertView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SetOrderCartDetailActivity extends BaseActivity {
    @BindView(R.id.tv_cartProdNumb)
    TextView tvCartProdNumb;
    @BindView(R.id.tv_prodName)
    TextView tvProdName;
    @BindView(R.id.gv_match)
    PackageGridView gvMatch;
    @BindView(R.id.tabs)
    PagerSlidingTabStrip tabs;
    @BindView(R.id.pager)
    ViewPager pager;
    @BindView(R.id.layout_shopcart)
    LinearLayout layoutShopcart;
    @BindView(R.id.ll_detail_fragment)
    LinearLayout llDetailFragment;
    private YoShopProduceInfo yoShopProduceInfo;
    private YoShopBusiness yoShopBusiness = YoShopBusiness.shareInstance();
    private ProduceSpecOrderVo specOrderVo;
    private SetOrderSpecPagerAdapter pagerAdapter;
    private SetOrderDetailSizeAdapter sizeAdapter;
    /**
     * Handed to pagerAdapter in initData; every method clears and refills this same list object,
     * then notifies the adapter.
     */
    private List<SetOrderDetailFragment> fragmentList = new ArrayList<>();
    /**
     * Spec id to that spec's pages, so switching back to a spec reuses its pages instead of
     * rebuilding them.
     */
    private Map<Integer, List<SetOrderDetailFragment>> fragmentListMap = new HashMap<>();
    /**
     * The three values are matched against the "ChangeType" extra; the default 0 matches none and
     * is ignored.
     */
    private final int INCREASE_COUNT = 1;
    private final int DECREASE_COUNT = 2;
    private final int SELECT = 3;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setorder_detail);
        ButterKnife.bind(this);
        initProperty();
        getIntentParamers();
        getDatas();
        initViewValue();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // unregisterReceiver throws for a receiver that is not registered; that exception is
        // swallowed, and if the first call throws, the second is skipped.
        try {
            unregisterReceiver(updateFragmentReceiver);
            unregisterReceiver(refreshShopcartCountReceiver);
        } catch (Exception e) {

        }
    }

    @Override
    protected void initProperty() {
        // Not exported, so only broadcasts from inside this app reach the page updates.
        ContextCompat.registerReceiver(this, updateFragmentReceiver, new IntentFilter("action.update.fragment"), ContextCompat.RECEIVER_NOT_EXPORTED);
        registerReceiver(refreshShopcartCountReceiver, new IntentFilter("action.refresh.SetOrdershopcartCount"));
    }


    @Override
    protected void getIntentParamers() {
        // Must be present: initData dereferences it without a check.
        yoShopProduceInfo = (YoShopProduceInfo) getIntent().getSerializableExtra("YoShopProduceInfo");
        specOrderVo = new ProduceSpecOrderVo(yoShopProduceInfo, PageSourceEnum.ComfirmOrder);
    }

    @Override
    protected void getDatas() {
        initData();
    }

    @Override
    protected void initViewValue() {
        layoutShopcart.setVisibility(View.GONE);
        showShopcartProdCount();
    }

    private void initData() {
        // Key 0 starts with an empty list, so a spec with id 0 is already known to addFragment and
        // removeFragment.
        fragmentListMap.put(0, new ArrayList<SetOrderDetailFragment>());
        pagerAdapter = new SetOrderSpecPagerAdapter(getSupportFragmentManager(), fragmentList);
        tvProdName.setText(yoShopProduceInfo.getProdName());
        // The detail pager is shown only if at least one of the three collections is non-empty.
        if (yoShopProduceInfo.getSalesPromMatchInfos().size() > 0 || yoShopProduceInfo.getProdOptAry().length > 0 || yoShopProduceInfo.getOptionGroupInfos().size() > 0) {
            llDetailFragment.setVisibility(View.VISIBLE);
        } else {
            llDetailFragment.setVisibility(View.GONE);
        }
        if (specOrderVo.getProduceSpecBeans().size() > 0) {
            sizeAdapter = new SetOrderDetailSizeAdapter(specOrderVo, yoShopProduceInfo.getCurCode());
            gvMatch.setAdapter(sizeAdapter);
            // Same condition as above: without options or matches only the spec grid is set up and
            // no pages are built.
            if (yoShopProduceInfo.getSalesPromMatchInfos().size() > 0 || yoShopProduceInfo.getProdOptAry().length > 0 || yoShopProduceInfo.getOptionGroupInfos().size() > 0) {
                initSpecViewPage(specOrderVo.getProduceSpecBeans().get(0));
            }
            sizeAdapter.setSelectedPosition(0);
        }
    }

    /**
     * Builds one page per unit, labelled "1" to addCartNum; for addCartNum 3 the pages are "1",
     * "2", "3", cached under the spec id.
     */
    private void initSpecViewPage(YoShopProduceSpecBean fristBean) {
        fragmentList.clear();
        List<SetOrderDetailFragment> set;
        set = new ArrayList<>();
        for (int i = 1; i <= fristBean.getAddCartNum(); i++) {
            set.add(new SetOrderDetailFragment(specOrderVo, fristBean, i + ""));
        }
        fragmentListMap.put(fristBean.getId(), set);
        fragmentList.addAll(set);
        pagerAdapter.notifyDataSetChanged();
        resetTabsAndPager(fragmentList);
        tabs.setSelectedPosition(0);
        tabs.updateTabStyles();
    }

    /**
     * Routes each change type to its handler; the bean names the spec whose pages change.
     */
    BroadcastReceiver updateFragmentReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            YoShopProduceSpecBean bean = (YoShopProduceSpecBean) intent.getSerializableExtra("YoShopProduceSpecBean");
            int changeType = intent.getIntExtra("ChangeType", 0);
            if (changeType == INCREASE_COUNT) {
                addFragment(bean);
            } else if (changeType == DECREASE_COUNT) {
                removeFragment(bean);
            } else if (changeType == SELECT) {
                swicthSpec(bean);
            }
        }
    };


    /**
     * Appends one page labelled with the spec's current cartNum, e.g. a fourth page "4" after
     * pages "1" to "3", then shows that last page.
     */
    private void addFragment(YoShopProduceSpecBean currentBean) {
        fragmentList.clear();
        List<SetOrderDetailFragment> set;
        if (!fragmentListMap.containsKey(currentBean.getId())) {
            set = new ArrayList<>();
        } else {
            set = fragmentListMap.get(currentBean.getId());
        }
        set.add(new SetOrderDetailFragment(specOrderVo, currentBean, currentBean.getCartNum()));
        fragmentListMap.put(currentBean.getId(), set);
        fragmentList.addAll(set);
        // Tab selection is set before the adapter is rebound so the new last tab is highlighted.
        tabs.setSelectedPosition(fragmentList.size() - 1);
        pagerAdapter.notifyDataSetChanged();
        resetTabsAndPager(fragmentList);
        pager.setCurrentItem(fragmentList.size() - 1);
    }


    /**
     * Drops only the last page of the spec; an empty list stays empty.
     */
    private void removeFragment(YoShopProduceSpecBean currentBean) {
        fragmentList.clear();
        if (fragmentListMap.containsKey(currentBean.getId())) {
            List<SetOrderDetailFragment> set = fragmentListMap.get(currentBean.getId());
            if (set.size() > 0) {
                set.remove(set.size() - 1);
                fragmentListMap.put(currentBean.getId(), set);
            }
            fragmentList.addAll(set);
            pagerAdapter.notifyDataSetChanged();
            resetTabsAndPager(fragmentList);
        }
    }

    /**
     * Reuses the cached pages for the spec, or builds one page per addCartNum unit on first visit,
     * and always returns to the first tab.
     */
    private void swicthSpec(YoShopProduceSpecBean currentBean) {
        fragmentList.clear();
        List<SetOrderDetailFragment> set;
        if (!fragmentListMap.containsKey(currentBean.getId())) {
            set = new ArrayList<>();
            for (int i = 1; i <= currentBean.getAddCartNum(); i++) {
                set.add(new SetOrderDetailFragment(specOrderVo, currentBean, i + ""));
            }
        } else {
            set = fragmentListMap.get(currentBean.getId());
        }
        fragmentListMap.put(currentBean.getId(), set);
        fragmentList.addAll(set);
        pagerAdapter.notifyDataSetChanged();
        resetTabsAndPager(fragmentList);
        tabs.setSelectedPosition(0);
        tabs.updateTabStyles();
    }


    BroadcastReceiver refreshShopcartCountReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            showShopcartProdCount();
        }
    };

    /**
     * Sums cartNum over every cart item, e.g. items with "2" and "3" show 5, and an empty cart
     * shows 0; a non-numeric cartNum throws NumberFormatException.
     */
    private void showShopcartProdCount() {
        int count = 0;
        List<YoShopProduceBean> carts = YoShopBusiness.shareInstance().getCarts();
        for (YoShopProduceBean bean : carts) {
            int number = Integer.valueOf(bean.getCartNum());
            count += number;
        }
        tvCartProdNumb.setText(count + "");
    }


    private void sendUpdateShopcartCountBroadcast() {
        Intent intent = new Intent();
        intent.setAction("action.refresh.info_setOrderList");
        context.sendBroadcast(intent);
    }

    /**
     * Its action matches the filter refreshShopcartCountReceiver registers, so the count shown
     * here is recomputed as well.
     */
    private void refreshShopCardMessageReceiver() {
        Intent intent = new Intent();
        intent.setAction("action.refresh.SetOrdershopcartCount");
        context.sendBroadcast(intent);
    }

    /**
     * Called after a delete with the spec bean returned by deleteProduceBy. If that spec still has
     * units, its options and match products are moved to the cart number of the page now selected;
     * then all its pages are rebuilt and the grid and tabs refreshed.
     */
    private void sendRefreshTabBroadCast(YoShopProduceSpecBean currentBean) {
        List<ProduceOptionBean> options = yoShopBusiness.getOptions(currentBean);
        Map<String, List<MatchProduceBean>> specMatch = yoShopBusiness.getMatchProduceBeenByScn(currentBean.getKeyid());
        Map<Integer, List<ProduceOptionBean>> specOption = yoShopBusiness.getOptionMap(options);
        int currentIndex = tabs.getCurrentPosition();
        int currentCount = Integer.parseInt(currentBean.getCartNum());
        // Read before fragmentList is cleared below, since the current page is looked up in the
        // old list.
        String currentSCN = fragmentList.get(currentIndex).getCartNo();


        if (currentCount > 0) {
            for (Integer key : specOption.keySet()) {
                List<ProduceOptionBean> optionBeen = specOption.get(key);
                yoShopBusiness.updateOptionsScn(optionBeen, currentSCN);
            }
            for (String key : specMatch.keySet()) {
                List<MatchProduceBean> matchBeen = specMatch.get(key);
                yoShopBusiness.updateMatchProduceBeanScn(matchBeen, currentSCN);
            }
        }
        // The rebuilt pages replace the cached list for this spec in fragmentListMap.
        fragmentList.clear();
        List<SetOrderDetailFragment> set = new ArrayList<>();
        for (int i = 1; i <= currentBean.getAddCartNum(); i++) {
            set.add(new SetOrderDetailFragment(specOrderVo, currentBean, i + ""));
        }
        fragmentListMap.put(currentBean.getId(), set);
        fragmentList.addAll(set);
        pagerAdapter.notifyDataSetChanged();
        sizeAdapter.OrderDetailSize();
        tabs.setSelectedPosition(0);
        resetTabsAndPager(fragmentList);
    }

    @OnClick(R.id.layout_delete)
    public void deleteClock() {
        // Nothing to delete when no pages exist, so no dialog is shown.
        if (fragmentList.size() == 0) {
            return;
        }
        AlertView.showConfirmDialog(getString(R.string.gosettle_del_this_tip), new ComfirmListener() {
            @Override
            public void doComfirm() {
                int currentIndex = tabs.getCurrentPosition();
                // The cart key is the 1-based tab position, e.g. the third tab (index 2) gives
                // "3".
                String cartOrderCookID = (currentIndex + 1) + "";
                SetOrderDetailFragment orderDetailFragment = fragmentList.get(currentIndex);
                YoShopProduceSpecBean currentBean = orderDetailFragment.getSpecBean();
                YoShopProduceInfo info = orderDetailFragment.getProduceInfo();
                YoShopProduceSpecBean specBean = yoShopBusiness.deleteProduceBy(info, currentBean, cartOrderCookID);
                sendRefreshTabBroadCast(specBean);
                refreshShopCardMessageReceiver();
                sendUpdateShopcartCountBroadcast();
            }
        });
    }

    /**
     * Setting the offscreen limit to the page count keeps every page alive; re-setting the adapter
     * and rebinding the tab strip rebuilds the tabs for the new list.
     */
    private void resetTabsAndPager(List<SetOrderDetailFragment> set) {
        pager.setOffscreenPageLimit(set.size());
        pager.setAdapter(pagerAdapter);
        tabs.setViewPager(pager);
        setTabsValue();
    }


    /**
     * Indicator and underline heights are 0, so the selected tab is marked only by its green text.
     */
    private void setTabsValue() {
        tabs.setTabPaddingLeftRight(getResources().getDimensionPixelSize(R.dimen.width_15_160));
        tabs.setShouldExpand(false);
        tabs.setDividerColor(Color.TRANSPARENT);
        tabs.setIndicatorHeight(0);
        tabs.setUnderlineHeight(0);
        tabs.setTextSize(getResources().getDimensionPixelSize(R.dimen.width_7_160));
        tabs.setIndicatorColor(getResources().getColor(R.color.green));
        tabs.setTextColor(getResources().getColor(R.color.gray));
        tabs.setSelectedTextColor(getResources().getColor(R.color.green));
        tabs.setTabBackground(R.color.separate_view);
        tabs.setBackgroundColor(getResources().getColor(R.color.separate_view));
    }
}
