/*
 * Replays the items of an existing order into the cart so they can be revised, then shows one
 * detail tab for each ordered unit. On creation it registers a broadcast receiver and clears the
 * shared detail keyid list. It then reads the current and old product infos from the intent,
 * empties the carts and builds a ProduceSpecOrderVo. initSpec, initMatch and initOptions copy old
 * spec quantities, matched products and options into that order vo and YoShopBusiness, recording
 * old detail keyids in the application's ReviseDetailVo. Tab fragments are cached per spec id in
 * fragmentListMap and copied into fragmentList, the list the pager adapter was built over;
 * broadcasts with action "action.update.fragment" then add, remove or switch them.
 */
package com.zalvonor.management.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalvonor.common.CommonApplication;
import com.zalvonor.common.constants.dim.PageSourceEnum;
import com.zalvonor.common.localstore.localbean.MatchProduceBean;
import com.zalvonor.common.localstore.localbean.OptionGroupBean;
import com.zalvonor.common.localstore.localbean.ProduceOptionBean;
import com.zalvonor.common.localstore.localbean.SalesPromMatchBean;
import com.zalvonor.common.localstore.localbean.YoShopProduceSpecBean;
import com.zalvonor.common.view.PackageGridView;
import com.zalvonor.common.vo.ProduceSpecOrderVo;
import com.zalvonor.common.vo.ReviseDetailVo;
import com.zalvonor.common.wsbean.info.OptionGroupInfo;
import com.zalvonor.common.wsbean.info.ProduceOptionInfo;
import com.zalvonor.common.wsbean.info.SalesPromMatchInfo;
import com.zalvonor.common.wsbean.info.YoShopProduceInfo;
import com.zalvonor.common.wsbean.info.YoShopProduceSpecInfo;
import com.zalvonor.common.wsbean.result.GetPoResult;
import com.zalvonor.management.R;
import com.zalvonor.management.adapter.SetOrderDetailSizeAdapter;
import com.zalvonor.management.adapter.SetOrderSpecPagerAdapter;
import com.zalvonor.management.base.BaseActivity;
import com.zalvonor.management.business.YoShopBusiness;
import com.zalvonor.management.ui.fragment.SetOrderDetailFragment;
import com.zalvonor.view.PagerSlidingTabStrip;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * <p>Description: 订单修改--老的套餐信息</p>
 */
public class SetChangeOrderDatailActivity extends BaseActivity {

    /**
     * Hidden by initData when the displayed product has neither promotion match infos nor options.
     */
    @BindView(R.id.ll_detail_fragment)
    LinearLayout llDetailFragment;
    @BindView(R.id.tv_prodName)
    TextView tvProdName;
    /**
     * Shows the spec list through SetOrderDetailSizeAdapter, which is set only when the order vo
     * has spec beans, with the first one selected.
     */
    @BindView(R.id.gv_match)
    PackageGridView gvMatch;
    @BindView(R.id.tabs)
    PagerSlidingTabStrip tabs;
    /**
     * Pages over fragmentList; its offscreen limit is set to the fragment count, so the fragment
     * for every unit is kept alive.
     */
    @BindView(R.id.pager)
    ViewPager pager;

    /**
     * Built in getIntentParamers from the displayed product with the Settle page source. The
     * replay methods fill its spec, match and option beans, and each SetOrderDetailFragment
     * receives it.
     */
    private ProduceSpecOrderVo specOrderVo;
    private SetOrderSpecPagerAdapter pagerAdapter;
    /**
     * Handed to the pager adapter once in initData, so every handler clears and refills this same
     * instance instead of replacing it.
     */
    private List<SetOrderDetailFragment> fragmentList = new ArrayList<>();
    /**
     * Maps a spec id to that spec's fragments, so switching back to a spec reuses its tabs;
     * initData seeds key 0 with an empty list.
     */
    private Map<Integer, List<SetOrderDetailFragment>> fragmentListMap = new HashMap<>();
    private SetOrderDetailSizeAdapter sizeAdapter;
    private YoShopBusiness yoShopBusiness = YoShopBusiness.shareInstance();
    private CommonApplication application = CommonApplication.getInstance();
    /**
     * Product shown on screen; before replay, its spec infos are replaced with those of
     * produceInfo.
     */
    private YoShopProduceInfo yoShopProduceInfo;
    /**
     * Old order details (spec infos, promotion matches, options and quantities) that initSpec,
     * initMatch and initOptions replay.
     */
    private YoShopProduceInfo produceInfo;
    /**
     * Spec most recently built, added to, removed from or switched to.
     */
    private YoShopProduceSpecBean specBean;
    private GetPoResult getPoResult;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters: initProperty clears the keyid list before getIntentParamers runs
        // initSpec, which adds to it. getDatas needs specOrderVo and yoShopProduceInfo from the
        // intent, and initViewValue is empty.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_change_orderdatail);
        ButterKnife.bind(this);
        initProperty();
        getIntentParamers();
        getDatas();
        initViewValue();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // unregisterReceiver throws IllegalArgumentException when the receiver isn't registered;
        // any exception is ignored here.
        try {
            unregisterReceiver(updateFragmentReceiver);
        } catch (Exception e) {
        }
    }


    @Override
    protected void initProperty() {
        // The receiver handles add, remove and switch requests for the tab fragments.
        registerReceiver(updateFragmentReceiver, new IntentFilter("action.update.fragment"));
        // Emptied first, so keyids from an earlier revision screen do not mix with the ones
        // replayed below.
        application.getReviseDetailVo().getDetailKeyids().clear();
    }

    @Override
    protected void getIntentParamers() {
        Intent intent = getIntent();
        yoShopProduceInfo = (YoShopProduceInfo) intent.getSerializableExtra("YoShopProduceInfo");
        produceInfo = (YoShopProduceInfo) intent.getSerializableExtra("produceInfo");
        getPoResult = (GetPoResult) intent.getSerializableExtra("getPoResult");
        // Carts are emptied before any replay, so quantities added by initSpec, initMatch and
        // initOptions start from zero.
        YoShopBusiness.shareInstance().clearCarts();
        specOrderVo = new ProduceSpecOrderVo(yoShopProduceInfo, PageSourceEnum.Settle);
        // The displayed product takes the old product's spec infos; specOrderVo has already been
        // created from it at this point.
        yoShopProduceInfo.setYoShopProduceSpecInfos(produceInfo.getYoShopProduceSpecInfos());
        initSpec(produceInfo);
    }

    @Override
    protected void getDatas() {
        initData();
    }

    /**
     * 界面赋值
     */
    @Override
    protected void initViewValue() {

    }

    /**
     * For one copy fragScn of a spec, looks for old matched products whose product keyid, match
     * scn and promotion keyid all equal those of a match product bean. Each such bean is marked
     * old, given the old detail keyid and selected, and its group options, plain options and
     * custom additions are replayed into the cart. Example: with fragScn "2", an old product of
     * matchProScn 2 under promotion K is applied only to the bean of promotion K for copy 2.
     */
    private void initMatch(YoShopProduceSpecBean produceSpecBean, String fragScn, YoShopProduceInfo oldProduceInfo) {
        List<SalesPromMatchBean> matchBeens = specOrderVo.getMatchBeans(produceSpecBean, fragScn);
        ReviseDetailVo reviseDetailVo = application.getReviseDetailVo();
        List<String> detailKeyids = reviseDetailVo.getDetailKeyids();
        for (SalesPromMatchBean promMatchBean : matchBeens) {
            List<MatchProduceBean> matchProduceBeans = promMatchBean.getMatchProduces(""+fragScn);
            for (SalesPromMatchInfo promMatchInfo : oldProduceInfo.getSalesPromMatchInfos()) {
                for (YoShopProduceInfo produceInfo : promMatchInfo.getOptionProductInfo()) {
                    for (MatchProduceBean matchProduceBean : matchProduceBeans) {
                        if (matchProduceBean.getProdKeyId().equals(produceInfo.getProdKeyId())) {
                            // matchProScn is compared as a string, so an old item is applied only
                            // to the copy it was ordered in.
                            if (fragScn.equals("" + produceInfo.getMatchProScn())) {
                                if (promMatchBean.getKeyid().equals(promMatchInfo.getKeyid())) {
                                    matchProduceBean.setOldFlag(true);
                                    matchProduceBean.setDetailKeyid(produceInfo.getProdDetailKeyid());
                                    specOrderVo.matchProduceSelected(matchProduceBean);
                                    if (!detailKeyids.contains(produceInfo.getProdDetailKeyid())) {
                                        detailKeyids.add(produceInfo.getProdDetailKeyid());
                                    }
                                    List<OptionGroupBean> optionGroupBeens = specOrderVo.createMatchOptionGroupBeans(matchProduceBean);
                                    for (OptionGroupBean groupBean : optionGroupBeens) {
                                        List<ProduceOptionBean> optionBeens = groupBean.getMatchGroupOptionBeen(matchProduceBean, fragScn);
                                        // Group options are paired by group keyid first, then by
                                        // option name and a prodscn equal to fragScn.
                                        for (OptionGroupInfo groupInfo : produceInfo.getOptionGroupInfos()) {
                                            if (groupBean.getKeyid().equals(groupInfo.getKeyid())) {
                                                for (ProduceOptionInfo optionInfo : groupInfo.getOptionProductInfo()) {
                                                    for (ProduceOptionBean optionBean : optionBeens) {
                                                        if (optionInfo.getOptName().equals(optionBean.getOptName()) && fragScn.equals(optionInfo.getProdscn())) {
                                                            optionBean.setDetailKeyid(optionInfo.getDetailKeyid());
                                                            // qty must be a decimal integer string; otherwise
                                                            // Integer.parseInt throws NumberFormatException.
                                                            yoShopBusiness.addOptionCartNum(optionBean, Integer.parseInt(optionInfo.getQty()));
                                                            if (!detailKeyids.contains(optionInfo.getDetailKeyid())) {
                                                                detailKeyids.add(optionInfo.getDetailKeyid());
                                                            }
                                                            // Only the first bean with a matching name takes the
                                                            // quantity.
                                                            break;
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                    // Plain options of the matched product, outside any group.
                                    List<ProduceOptionBean> optionBeens = specOrderVo.getMatchProdOptionBeans(matchProduceBean);
                                    for (ProduceOptionInfo optionInfo : produceInfo.getProdOptAry()) {
                                        // Custom additions flagged "1" are added by name with
                                        // their detail keyid. They skip bean matching and the
                                        // fragScn check.
                                        if ("1".equals(optionInfo.getIsCustomAdition())) {
                                            yoShopBusiness.addCustomAdition(optionInfo.getOptName(), matchProduceBean, optionInfo.getDetailKeyid());
                                            if (!detailKeyids.contains(optionInfo.getDetailKeyid())) {
                                                detailKeyids.add(optionInfo.getDetailKeyid());
                                            }
                                            continue;
                                        }
                                        for (ProduceOptionBean optionBean : optionBeens) {
                                            if (optionInfo.getOptName().equals(optionBean.getOptName()) && fragScn.equals(optionInfo.getProdscn())) {
                                                optionBean.setDetailKeyid(optionInfo.getDetailKeyid());
                                                yoShopBusiness.addOptionCartNum(optionBean, Integer.parseInt(optionInfo.getQty()));
                                                if (!detailKeyids.contains(optionInfo.getDetailKeyid())) {
                                                    detailKeyids.add(optionInfo.getDetailKeyid());
                                                }
                                                break;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Stores the same vo back; its keyid list was already changed in place.
        application.setReviseDetailVo(reviseDetailVo);
    }

    /**
     * Appended to loop indices to form the fragScn strings passed to the order vo and the replay
     * methods.
     */
    private String emptStr = "".intern();

    /**
     * Replays the spec's own options for copy fragScn, in two passes. The first pass covers plain
     * options from prodOptAry. The second covers options inside each group whose keyid matches an
     * old group. In both passes an option is matched by name and by a prodscn equal to fragScn,
     * then added to the cart with its old quantity.
     */
    public void initOptions(YoShopProduceSpecBean produceSpecBean, List<OptionGroupBean> optionGroups, List<ProduceOptionBean> optionBeans, YoShopProduceInfo oldProduceInfo, String fragScn) {
        List<ProduceOptionInfo> optionInfos = Arrays.asList(oldProduceInfo.getProdOptAry());
        ReviseDetailVo reviseDetailVo = application.getReviseDetailVo();
        List<String> detailKeyids = reviseDetailVo.getDetailKeyids();
        for (ProduceOptionInfo optionInfo : optionInfos) {
            // Custom additions are added whatever fragScn is, using the option's own prodscn.
            if ("1".equals(optionInfo.getIsCustomAdition())) {
                yoShopBusiness.addCustomAdition(optionInfo.getOptName(), produceSpecBean, optionInfo.getProdscn(), optionInfo.getDetailKeyid());
                if (!detailKeyids.contains(optionInfo.getDetailKeyid())) {
                    detailKeyids.add(optionInfo.getDetailKeyid());
                }
                continue;
            }
            for (ProduceOptionBean optionBean : optionBeans) {
                if (optionInfo.getOptName().equals(optionBean.getOptName()) && fragScn.equals(optionInfo.getProdscn())) {
                    optionBean.setDetailKeyid(optionInfo.getDetailKeyid());
                    yoShopBusiness.addOptionCartNum(optionBean, Integer.parseInt(optionInfo.getQty()));
                    if (!detailKeyids.contains(optionInfo.getDetailKeyid())) {
                        detailKeyids.add(optionInfo.getDetailKeyid());
                    }
                    break;
                }
            }

        }

        for (OptionGroupBean groupBean : optionGroups) {
            // Only this copy's beans of the group are matched.
            List<ProduceOptionBean> groupOptionBeens = groupBean.getGroupOptionBeen(fragScn);
            for (OptionGroupInfo groupInfo : oldProduceInfo.getOptionGroupInfos()) {
                if (groupBean.getKeyid().equals(groupInfo.getKeyid())) {
                    for (ProduceOptionInfo optionInfo : groupInfo.getOptionProductInfo()) {
                        for (ProduceOptionBean optionBean : groupOptionBeens) {
                            if (optionInfo.getOptName().equals(optionBean.getOptName()) && fragScn.equals(optionInfo.getProdscn())) {
                                optionBean.setDetailKeyid(optionInfo.getDetailKeyid());
                                yoShopBusiness.addOptionCartNum(optionBean, Integer.parseInt(optionInfo.getQty()));
                                if (!detailKeyids.contains(optionInfo.getDetailKeyid())) {
                                    detailKeyids.add(optionInfo.getDetailKeyid());
                                }
                                break;
                            }
                        }
                    }
                }
            }
        }
        application.setReviseDetailVo(reviseDetailVo);
    }

    /**
     * Copies old spec quantities into specOrderVo. When the old product has no spec infos but the
     * vo has spec beans, the first bean stands for the whole product and takes the product's
     * detail keyid and qty. Otherwise each spec info is paired with the bean of the same keyid and
     * saved with its integer quantity. Example: with specs A and B in the vo and an old info
     * holding only B with qty 2, only B is saved, with 2.
     */
    private void initSpec(YoShopProduceInfo info) {
        List<YoShopProduceSpecBean> produceSpecBeans = specOrderVo.getProduceSpecBeans();
        ReviseDetailVo reviseDetailVo = application.getReviseDetailVo();
        if (info.getYoShopProduceSpecInfos().size() <= 0 && produceSpecBeans.size() > 0) {
            YoShopProduceSpecBean produceSpec = produceSpecBeans.get(0);
            produceSpec.setDetailKeyid(info.getProdDetailKeyid());
            specOrderVo.saveProduceSpec(produceSpec, info.getQty());
                List<String> detailKeyids = reviseDetailVo.getDetailKeyids();
                if (!detailKeyids.contains(info.getProdKeyId())) {
                    detailKeyids.add(info.getProdDetailKeyid());
                }
        }
        // With no spec infos this loop does nothing.
        for (YoShopProduceSpecInfo specInfo : info.getYoShopProduceSpecInfos()) {
            for (YoShopProduceSpecBean specBean : produceSpecBeans) {
                if (specInfo.getKeyid().equals(specBean.getKeyid())) {
                    specBean.setDetailKeyid(specInfo.getDetailKeyid());
                    specOrderVo.saveProduceSpec(specBean, specInfo.getSpecQtyInt());
                    List<String> detailKeyids = reviseDetailVo.getDetailKeyids();
                    if (!detailKeyids.contains(specInfo.getDetailKeyid())) {
                        detailKeyids.add(specInfo.getDetailKeyid());
                    }
                }
            }
        }
        application.setReviseDetailVo(reviseDetailVo);
    }


    private void initData() {
        fragmentListMap.put(0, new ArrayList<SetOrderDetailFragment>());
        // The adapter is bound to fragmentList itself, which is why later code refills that list
        // rather than reassigning it.
        pagerAdapter = new SetOrderSpecPagerAdapter(getSupportFragmentManager(), fragmentList);
        tvProdName.setText(yoShopProduceInfo.getProdName());
        // Without promotion matches or options, the per-unit detail fragments have nothing to
        // show.
        if (yoShopProduceInfo.getSalesPromMatchInfos().size() <= 0 && yoShopProduceInfo.getProdOptAry().length <= 0) {
            llDetailFragment.setVisibility(View.GONE);
        } else {
            llDetailFragment.setVisibility(View.VISIBLE);
        }
        // The size grid is set up only when there are spec beans. The first spec is selected,
        // matching the one whose pages are built below.
        if (specOrderVo.getProduceSpecBeans().size() > 0) {
            sizeAdapter = new SetOrderDetailSizeAdapter(specOrderVo, yoShopProduceInfo.getCurCode());
            gvMatch.setAdapter(sizeAdapter);
            sizeAdapter.setSelectedPosition(0);
        }
        List<YoShopProduceSpecBean> produceSpecBeans = specOrderVo.getProduceSpecBeans();
        // fragmentList is still empty here; ViewPager raises limits below 1 to 1, and
        // resetTabsAndPager later sets the real count.
        pager.setOffscreenPageLimit(fragmentList.size());
        if (produceSpecBeans.size() > 0) {
            initSpecViewPage(produceSpecBeans.get(0));
        }
    }

    private void initSpecViewPage(YoShopProduceSpecBean specBean) {
        // Builds one fragment per unit in the spec's add-cart count, replaying matches and options
        // for each copy first. Example: addCartNum 3 gives copies "1", "2" and "3", which become
        // three tabs with the first selected.
        this.specBean = specBean;
        fragmentList.clear();
        List<SetOrderDetailFragment> fragments = new ArrayList<>();
        for (int i = 1; i <= specBean.getAddCartNum(); i++) {
            List<ProduceOptionBean> optionBeans = specOrderVo.getOptionBeans(specBean, i + emptStr);
            List<OptionGroupBean> createOptionGroupBeans = specOrderVo.createOptionGroupBeans(specBean, i + emptStr);
            // initMatch runs before initOptions for each copy; both read the old details from
            // produceInfo.
            initMatch(specBean, i + emptStr, produceInfo);
            initOptions(specBean, createOptionGroupBeans, optionBeans, produceInfo, i + emptStr);
            fragments.add(new SetOrderDetailFragment(specOrderVo, specBean, "" + i));
        }
        // Cached, so swicthSpec reuses these fragments for this spec.
        fragmentListMap.put(specBean.getId(), fragments);
        fragmentList.addAll(fragments);
        // The adapter is notified before resetTabsAndPager reattaches it to the pager.
        pagerAdapter.notifyDataSetChanged();
        resetTabsAndPager(fragmentList);
        tabs.setSelectedPosition(0);
        tabs.updateTabStyles();
    }


    /**
     * Values of the "ChangeType" extra; 0 or any other value is ignored by the receiver.
     */
    private final int INCREASE_COUNT = 1;
    private final int DECREASE_COUNT = 2;
    private final int SELECT = 3;

    /**
     * 更新viewpager中的fragment
     */
    BroadcastReceiver updateFragmentReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The affected spec arrives as a serializable extra.
            YoShopProduceSpecBean specBean = (YoShopProduceSpecBean) intent.getSerializableExtra("YoShopProduceSpecBean");
            int changeType = intent.getIntExtra("ChangeType", 0);
            if (changeType == INCREASE_COUNT) {
                addFragment(specBean);
            } else if (changeType == DECREASE_COUNT) {
                removeFragment(specBean);
            } else if (changeType == SELECT) {
                swicthSpec(specBean);
            }
        }
    };

    /**
     * 添加Fragment
     */
    private void addFragment(YoShopProduceSpecBean specBean) {
        // Adds one fragment, labelled with the spec's current cart number, to its cached list or
        // to a new list. It then shows that list and jumps to the new last tab. Example: with two
        // cached fragments and cart number "3", the pager shows three tabs with the third
        // selected.
        this.specBean = specBean;
        fragmentList.clear();
        // This local list shadows the field; this.fragmentList is the shared pager list.
        List<SetOrderDetailFragment> fragmentList;
        if (!fragmentListMap.containsKey(specBean.getId())) {
            fragmentList = new ArrayList<>();
        } else {
            fragmentList = fragmentListMap.get(specBean.getId());
        }
        fragmentList.add(new SetOrderDetailFragment(specOrderVo, specBean, specBean.getCartNum()));
        fragmentListMap.put(specBean.getId(), fragmentList);
        this.fragmentList.addAll(fragmentList);
        tabs.setSelectedPosition(this.fragmentList.size() - 1);
        pagerAdapter.notifyDataSetChanged();
        resetTabsAndPager(this.fragmentList);
        // Moves to the new last tab once the adapter has been reattached.
        pager.setCurrentItem(this.fragmentList.size() - 1);
    }

    /**
     * 移除Fragment
     */
    private void removeFragment(YoShopProduceSpecBean specBean) {
        // Drops the last fragment from the spec's cached list and shows the rest. If the spec has
        // no cached list, the shared list stays empty and the pager is not refreshed.
        this.specBean = specBean;
        fragmentList.clear();
        if (fragmentListMap.containsKey(specBean.getId())) {
            List<SetOrderDetailFragment> fragments = fragmentListMap.get(specBean.getId());
            if (fragments.size() > 0) {
                fragments.remove(fragments.size() - 1);
                fragmentListMap.put(specBean.getId(), fragments);
            }
            fragmentList.addAll(fragments);
            pagerAdapter.notifyDataSetChanged();
            resetTabsAndPager(fragmentList);
        }
    }

    private void swicthSpec(YoShopProduceSpecBean specBean) {
        // Shows the spec's cached fragments, or builds one per unit of its add-cart count when
        // none are cached. Unlike initSpecViewPage, no matches or options are replayed for
        // fragments built here. The first tab is selected.
        this.specBean = specBean;
        this.fragmentList.clear();
        List<SetOrderDetailFragment> fragments;
        if (!fragmentListMap.containsKey(specBean.getId())) {
            fragments = new ArrayList<>();
            for (int i = 1; i <= specBean.getAddCartNum(); i++) {
                fragments.add(new SetOrderDetailFragment(specOrderVo, specBean, "" + i));
            }
        } else {
            fragments = fragmentListMap.get(specBean.getId());
        }
        fragmentListMap.put(specBean.getId(), fragments);
        fragmentList.addAll(fragments);
        pagerAdapter.notifyDataSetChanged();
        resetTabsAndPager(fragmentList);
        tabs.setSelectedPosition(0);
        tabs.updateTabStyles();

    }

    /**
     * 重置数据
     */
    private void resetTabsAndPager(List<SetOrderDetailFragment> fragments) {
        // Reassigning the same adapter makes the pager rebuild its pages from fragmentList. The
        // tab strip is rebound so its tabs follow the new count.
        pager.setOffscreenPageLimit(fragments.size());
        pager.setAdapter(pagerAdapter);
        tabs.setViewPager(pager);
        setTabsValue();
    }

    @Override
    public void onBackPressed() {
        // The replayed cart is emptied when the user goes back.
        super.onBackPressed();
        YoShopBusiness.shareInstance().clearCarts();
    }

    /**
     * 配置相关属性
     */
    private void setTabsValue() {
        // Zero indicator and underline heights, together with divider colour 0, hide those lines,
        // so the selected tab is shown only by its green text.
        tabs.setTabPaddingLeftRight(getResources().getDimensionPixelSize(R.dimen.width_15_160));
        tabs.setShouldExpand(false);
        tabs.setDividerColor(0);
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
