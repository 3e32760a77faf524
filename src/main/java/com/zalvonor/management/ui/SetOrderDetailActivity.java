/*
 * Shows one product for ordering: a grid of its specs and, for the selected spec, a tabbed pager
 * with one SetOrderDetailFragment page per unit being added, each labelled with its cart number.
 * Broadcasts drive the pages. "action.update.fragment" adds a page, drops the last one or switches
 * spec, and two other actions refresh the cart badge. fragmentList holds the pages on screen and
 * is the list given to pagerAdapter, so every change refills it in place and then reattaches pager
 * and tabs. fragmentListMap caches each spec's pages by spec id, and page numbers continue after
 * the quantity the existing order (getPo) already holds for that spec.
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
import butterknife.OnClick;

import com.zalvonor.baselibrary.view.ToastView;
import com.zalvonor.common.constants.dim.PageSourceEnum;
import com.zalvonor.common.localstore.localbean.MatchProduceBean;
import com.zalvonor.common.localstore.localbean.ProduceOptionBean;
import com.zalvonor.common.localstore.localbean.ReceiptAddressBean;
import com.zalvonor.common.localstore.localbean.YoShopProduceBean;
import com.zalvonor.common.localstore.localbean.YoShopProduceSpecBean;
import com.zalvonor.common.view.PackageGridView;
import com.zalvonor.common.view.listener.ComfirmListener;
import com.zalvonor.common.vo.ProduceSpecOrderVo;
import com.zalvonor.common.wsbean.info.OptionGroupInfo;
import com.zalvonor.common.wsbean.info.ProduceOptionInfo;
import com.zalvonor.common.wsbean.info.YoShopProduceInfo;
import com.zalvonor.common.wsbean.info.YoShopProduceSpecInfo;
import com.zalvonor.common.wsbean.result.GetPoResult;
import com.zalvonor.management.R;
import com.zalvonor.management.adapter.SetOrderDetailSizeAdapter;
import com.zalvonor.management.adapter.SetOrderSpecPagerAdapter;
import com.zalvonor.management.base.BaseActivity;
import com.zalvonor.management.business.YoShopBusiness;
import com.zalvonor.management.ui.fragment.SetOrderDetailFragment;
import com.zalvonor.utils.ButtonUtil;
import com.zalvonor.view.PagerSlidingTabStrip;
import com.zalvonor.management.view.alert.AlertView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SetOrderDetailActivity extends BaseActivity {

    @BindView(R.id.tv_prodName)
    TextView tv_prodName;
    @BindView(R.id.gv_match)
    PackageGridView gvMatch;
    @BindView(R.id.tabs)
    PagerSlidingTabStrip tabs;
    @BindView(R.id.pager)
    ViewPager pager;
    @BindView(R.id.ll_detail_fragment)
    LinearLayout llDetailFragment;

    @BindView(R.id.tv_cartProdNumb)
    TextView tvCartProdNumb;

    /**
     * Pages on screen now. It is never reassigned, only cleared and refilled, because pagerAdapter
     * was built over this list.
     */
    private  List<SetOrderDetailFragment> fragmentList = new ArrayList<>();
    /**
     * Pages per spec id, so returning to a spec can show its earlier pages; initData seeds key 0
     * with an empty list.
     */
    private Map<Integer,List<SetOrderDetailFragment>> fragmentListMap = new HashMap<>();
    /**
     * ChangeType values read from "action.update.fragment" broadcasts.
     */
    private final int INCREASE_COUNT = 1;
    private final int DECREASE_COUNT = 2;
    private final int SELECT = 3;
    private SetOrderSpecPagerAdapter pagerAdapter;
    private SetOrderDetailSizeAdapter sizeAdapter;
    private YoShopBusiness yoShopBusiness = YoShopBusiness.shareInstance();
    private String tableName;
    private  String tableno;
    private int isHasYoShopTable;
    /**
     * Quantity already ordered for the spec last passed to initStartNum; page numbers start right
     * after it.
     */
    private int startNum = 0;
    private String peopleNum;
    /**
     * Existing order passed in by the caller; when it is null, initStartNum always yields 0.
     */
    private GetPoResult getPo;
    private ReceiptAddressBean receiptBean;
    private boolean isSelectTakeaway;

    private ProduceSpecOrderVo specOrderVo;
    private YoShopProduceInfo yoShopProduceInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setorder_detail);
        // Views are bound before getIntentParamers writes the product name, and getDatas needs
        // yoShopProduceInfo and specOrderVo, which getIntentParamers sets, so these calls must
        // stay in this order.
        ButterKnife.bind(this);
        initProperty();
        getIntentParamers();
        getDatas();
        initViewValue();
        showShopcartProdCount();
    }



    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Exceptions are swallowed here, such as the IllegalArgumentException Android throws when
        // a receiver is not registered.
        try {
            unregisterReceiver(updateFragmentReceiver);
            unregisterReceiver(refreshShopcartCountReceiver);
            unregisterReceiver(refreshProBuyCountReceiver);
        }catch (Exception e){}
    }

    @Override
    protected void initProperty() {
        // Receivers are registered before any data is loaded and stay registered until onDestroy.
        registerReceiver(updateFragmentReceiver, new IntentFilter("action.update.fragment"));
        registerReceiver(refreshShopcartCountReceiver, new IntentFilter("action.refresh.SetOrdershopcartCount"));
        registerReceiver(refreshProBuyCountReceiver, new IntentFilter("action.refresh.proList"));
    }

    @Override
    protected void getIntentParamers() {
        Intent intent = getIntent();
        tableName = intent.getStringExtra("tableName");
        tableno = intent.getStringExtra("tableno");
        // -2 when the extra is absent; the value is only passed on to the cart screen.
        isHasYoShopTable = intent.getIntExtra("isHasYoShopTable", -2);
        peopleNum = intent.getStringExtra("peopleNum");
        // The product extra is required: it is dereferenced just below and used by every later
        // step.
        yoShopProduceInfo = (YoShopProduceInfo) intent.getSerializableExtra("YoShopProduceInfo");
        getPo = (GetPoResult) intent.getSerializableExtra("getPoResult");
        receiptBean = (ReceiptAddressBean) intent.getSerializableExtra("receiptBean");
        isSelectTakeaway = intent.getBooleanExtra("isSelectTakeaway",false);

        tv_prodName.setText(yoShopProduceInfo.getProdName());
        specOrderVo = new ProduceSpecOrderVo(yoShopProduceInfo, PageSourceEnum.SetOrder);
    }

    @Override
    protected void getDatas() {
        initData();
    }

    @Override
    protected void initViewValue() {

    }

    /**
     * Finds this product in getPo by prodKeyId and returns the ordered quantity of the given spec,
     * matched by keyid, or the product's own qty when it has no specs; the result is also stored
     * in startNum. An entry with the same prodKeyId but no matching spec is passed over, so a
     * later entry can still match. Example: an order holding spec keyid K at qty 2 gives 2 for K
     * and 0 for a spec not in the order.
     */
    private int initStartNum(YoShopProduceSpecBean specBean) {
        startNum = 0;
        if (getPo != null) {
            for (YoShopProduceInfo flag : getPo.getProdAry()) {
                if (yoShopProduceInfo.getProdKeyId().equals(flag.getProdKeyId())) {
                    boolean isHasFlag = false;
                    for (YoShopProduceSpecInfo f : flag.getYoShopProduceSpecInfos()) {
                        if (specBean.getKeyid().equals(f.getKeyid())) {
                            startNum = f.getSpecQtyInt();
                            isHasFlag = true;
                            break;
                        }
                    }
                    // For a product without specs the product quantity wins, even over a spec
                    // match found just above.
                    if(yoShopProduceInfo.isNoHasSpec()) {
                        startNum = flag.getQty();
                        break;
                    }
                    if(isHasFlag){
                        break;
                    }
                }
            }
        }
        return startNum;
    }
    private int calculateMaxScnValue(YoShopProduceInfo yoShopProduceInfo,YoShopProduceSpecBean specBean) {
        int maxScnValue = 0;
        //获取scn属性最大的个数
        if (yoShopProduceInfo.getProdOptAry().length > 0
                ||yoShopProduceInfo.getOptionGroupInfos().size()>0) {
            //主商品的可选加料规格
            for (ProduceOptionInfo produceOptionInfo : yoShopProduceInfo.getProdOptAry()) {
                int produceOptionScn = Integer.parseInt(produceOptionInfo.getProdscn());
                if (produceOptionScn > maxScnValue) {
                    maxScnValue = produceOptionScn;
                }
            }
            //可选商品分组加料的规格
            List<OptionGroupInfo> groupInfoList = yoShopProduceInfo.getOptionGroupInfos();
            for (OptionGroupInfo optionGInfo : groupInfoList) {
                for (ProduceOptionInfo produceOptionInfo : optionGInfo.getOptionProductInfo()) {
                    int producePrice = Integer.parseInt(produceOptionInfo.getProdscn());
                    if (producePrice > maxScnValue) {
                        maxScnValue = producePrice;
                    }
                }
            }
        } else {
            for (YoShopProduceSpecInfo info : yoShopProduceInfo.getYoShopProduceSpecInfos()) {
                if (specBean.getKeyid().equals(info.getKeyid())) {
                    int scn = Integer.parseInt(info.getSpecQty());
                    if (scn > maxScnValue) {
                        maxScnValue = scn;
                    }
                }
            }
        }

        return maxScnValue;
    }

    private void initData() {
        fragmentListMap.put(0, new ArrayList<SetOrderDetailFragment>());
        pagerAdapter = new SetOrderSpecPagerAdapter(getSupportFragmentManager(), fragmentList);
        // The detail pager is shown only when the product has match, option or option-group items;
        // otherwise only the spec grid is used.
        if (yoShopProduceInfo.getSalesPromMatchInfos().size() > 0
                || yoShopProduceInfo.getProdOptAry().length > 0
                ||yoShopProduceInfo.getOptionGroupInfos().size()>0) {
            llDetailFragment.setVisibility(View.VISIBLE);
        } else {
            llDetailFragment.setVisibility(View.GONE);
        }

        // With no specs, neither the grid adapter nor any page is created.
        if (specOrderVo.getProduceSpecBeans().size() > 0) {

            sizeAdapter = new SetOrderDetailSizeAdapter(specOrderVo, yoShopProduceInfo.getCurCode());
            gvMatch.setAdapter(sizeAdapter);

            if (yoShopProduceInfo.getSalesPromMatchInfos().size() > 0
                    || yoShopProduceInfo.getProdOptAry().length > 0
                    ||yoShopProduceInfo.getOptionGroupInfos().size()>0) {
                // Only the first spec gets pages at start; other specs get theirs on their first
                // SELECT broadcast.
                initSpecViewPage(specOrderVo.getProduceSpecBeans().get(0));
            }
            // Selects the first grid cell so it matches the pages built for the first spec.
            sizeAdapter.setSelectedPosition(0);

        }
    }

    /**
     * Rebuilds the pager for one spec with pages numbered startNum+1 through startNum+addCartNum,
     * caching them under the spec id and replacing any earlier list. Example: startNum 2 and
     * addCartNum 3 give tabs "3", "4" and "5"; addCartNum 0 gives no pages.
     */
    private void initSpecViewPage(YoShopProduceSpecBean specBean) {
        fragmentList.clear();
        initStartNum(specBean);
         List<SetOrderDetailFragment> specFragmentList = new ArrayList<>();
        for (int index = startNum + 1; index <= specBean.getAddCartNum()+startNum; index++) {
            SetOrderDetailFragment fragment = new SetOrderDetailFragment(specOrderVo,specBean,index+"".intern());
            fragmentList.add(fragment);
            specFragmentList.add(fragment);
        }
        fragmentListMap.put(specBean.getId(), specFragmentList);
        pagerAdapter.notifyDataSetChanged();
        resetTabsAndPager(fragmentList);

        // Tab 0 is selected after the strip is rebound, so the first page is highlighted.
        tabs.setSelectedPosition(0);
        tabs.updateTabStyles();
    }

    /**
     * Appends one page for the spec, numbered addCartNum + startNum, the last number in the range
     * initSpecViewPage uses, and shows only that spec's pages. The cached list is copied before
     * the append and the copy is stored back, so the spec's list is replaced rather than changed
     * in place. A spec with no cached list starts from an empty one and ends with a single page.
     */
    private void addFragment(YoShopProduceSpecBean specBean) {
        initStartNum(specBean);
        List<SetOrderDetailFragment> tmpFragment = new ArrayList<>();
        if(!fragmentListMap.containsKey(specBean.getId())){
            tmpFragment = new ArrayList<>();
        }else {
            tmpFragment.addAll(fragmentListMap.get(specBean.getId()));
        }

        SetOrderDetailFragment fragment = new SetOrderDetailFragment(specOrderVo,specBean,(specBean.getAddCartNum() + startNum) + "");
        tmpFragment.add(fragment);
        fragmentListMap.put(specBean.getId(), tmpFragment);
        fragmentList.clear();
        fragmentList.addAll(tmpFragment);
        // The tab is preset to the new last index. The pager is moved there only after
        // resetTabsAndPager reattaches the adapter.
        tabs.setSelectedPosition(fragmentList.size() - 1);
        pagerAdapter.notifyDataSetChanged();
        resetTabsAndPager(fragmentList);
        pager.setCurrentItem(fragmentList.size() - 1);
    }

    /**
     * Drops the spec's last page from its cached list, in place, and shows the rest. A spec with
     * no cached list is ignored, and an empty list stays empty.
     */
    private void removeFragment(YoShopProduceSpecBean specBean) {
        if (fragmentListMap.containsKey(specBean.getId())) {
            List<SetOrderDetailFragment> tmpFragment = fragmentListMap.get(specBean.getId());
            if(tmpFragment.size()>0){
                tmpFragment.remove(tmpFragment.size() - 1);
                fragmentListMap.put(specBean.getId(), tmpFragment);
            }
            fragmentList.clear();
            fragmentList.addAll(tmpFragment);
            pagerAdapter.notifyDataSetChanged();
            resetTabsAndPager(fragmentList);
        }
    }

    /**
     * Shows the cached pages for a spec, or builds fresh ones when it has none. Fresh pages are
     * numbered after this spec's ordered quantity.
     */
    private void swicthSpec(YoShopProduceSpecBean specBean) {
        List<SetOrderDetailFragment> fragments = new ArrayList<>();
        if (!fragmentListMap.containsKey(specBean.getId())) {
            initStartNum(specBean);
            for (int index = startNum + 1; index <= specBean.getAddCartNum()+startNum; index++) {

                SetOrderDetailFragment fragment = new SetOrderDetailFragment(specOrderVo,specBean,index+"".intern());
                fragments.add(fragment);
            }
        }else{
            // The cached list itself is reused, so the same fragment instances come back with
            // whatever state they hold.
            fragments = fragmentListMap.get(specBean.getId());
        }

        fragmentListMap.put(specBean.getId(), fragments);
        fragmentList.clear();
        fragmentList.addAll(fragments);
        pagerAdapter.notifyDataSetChanged();
        resetTabsAndPager(fragmentList);
        // Each switch opens on the first tab.
        tabs.setSelectedPosition(0);
        tabs.updateTabStyles();
    }

    /**
     * Refreshes the cart badge on "action.refresh.SetOrdershopcartCount".
     */
    BroadcastReceiver refreshShopcartCountReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            showShopcartProdCount();
        }
    };

    /**
     * Sums cartNum over every cart item from YoShopBusiness and shows the total, capped as text:
     * 100 shows "99+", 99 shows "99" and an empty cart shows "0". A cartNum that is not an integer
     * string makes Integer.valueOf throw NumberFormatException.
     */
    private void showShopcartProdCount(){
        int total = 0;
        for(YoShopProduceBean produce:YoShopBusiness.shareInstance().getCarts()){
            total +=Integer.valueOf(produce.getCartNum());
        }
        if(total>99){
            tvCartProdNumb.setText("99+");
        }else{
            tvCartProdNumb.setText(total+"");
        }
    }

    /**
     * Same badge refresh for "action.refresh.proList". sendUpdateShopcartCountBroadcast sends that
     * action, so a delete here also updates this screen's badge.
     */
    BroadcastReceiver refreshProBuyCountReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            showShopcartProdCount();
        }
    };

    BroadcastReceiver updateFragmentReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            YoShopProduceSpecBean specBean = (YoShopProduceSpecBean) intent.getSerializableExtra("YoShopProduceSpecBean");
            // A missing ChangeType reads as 0, matches no branch, and the broadcast is ignored.
            int type = intent.getIntExtra("ChangeType", 0);
            if (type == INCREASE_COUNT) {
                addFragment(specBean);
            } else if (type == DECREASE_COUNT) {
                removeFragment(specBean);
            } else if (type == SELECT) {
                swicthSpec(specBean);
            }
        }
    };

    /**
     * Reattaches pagerAdapter and rebinds the tab strip so the tab titles follow the refilled
     * fragmentList, then reapplies the styling. The offscreen limit equals the page count, so all
     * pages stay alive. ViewPager raises values below 1, as for an empty list, to its default of
     * 1.
     */
    private void resetTabsAndPager(List<SetOrderDetailFragment> fragmentList) {
        SetOrderDetailActivity.this.pager.setOffscreenPageLimit(fragmentList.size());
        SetOrderDetailActivity.this.pager.setAdapter(pagerAdapter);
        SetOrderDetailActivity.this.tabs.setViewPager(SetOrderDetailActivity.this.pager);
        setTabsValue();
    }

    /**
     * Zero heights for the indicator and underline and a zero divider colour leave text colour,
     * gray against green, as the only sign of the selected tab.
     */
    private void setTabsValue() {
        //set tabs style
        tabs.setTabPaddingLeftRight(getResources().getDimensionPixelSize(R.dimen.width_15_160));
        tabs.setShouldExpand(false);
        //设置tab之间分割线的颜色
        tabs.setDividerColor(0);
        //设置tab底部线条的高度
        tabs.setIndicatorHeight(0);
        //设置下划线的高度
        tabs.setUnderlineHeight(0);
        //设置tab文字大小
        tabs.setTextSize(getResources().getDimensionPixelSize(R.dimen.width_6_160));
        //设置tab底部线条的颜色
        tabs.setIndicatorColor(getResources().getColor(R.color.green));
        //tab文字的颜色
        tabs.setTextColor(getResources().getColor(R.color.gray));
        //选中tab文字的颜色
        tabs.setSelectedTextColor(getResources().getColor(R.color.green));
        //设置tab背景颜色
        tabs.setTabBackground(R.color.separate_view);
    }



    /**
     * 跳到购物车界面
     */
    @OnClick(R.id.layout_shopcart)
    public void doForwardToShopcart(){
        // An empty cart shows a toast and stays on this screen.
        if(YoShopBusiness.shareInstance().getCarts().size()<=0){
            ToastView.show(getString(R.string.setorder_cart_null));
            return;
        }

        // Navigation runs only when ButtonUtil.isFastClick() returns true.
        if (ButtonUtil.isFastClick()) {
            // Forwards the table, people, order, address and takeaway extras this screen received.
            // It then finishes this screen so it is not left behind the cart.
            Intent intent  = new Intent(this, SetOrderCartActivity.class);
            intent.putExtra("tableName", tableName);
            intent.putExtra("tableno", tableno);
            intent.putExtra("peopleNum",peopleNum);
            intent.putExtra("getPoResult", getPo);
            intent.putExtra("isHasYoShopTable", isHasYoShopTable);
            intent.putExtra("isSelectTakeaway", isSelectTakeaway);
            intent.putExtra("receiptBean", receiptBean);
            startActivity(intent);
            this.finish();
        }
    }
    @OnClick(R.id.layout_delete)
    public void deleteClock(){
        // Nothing to delete when no pages are shown.
        if(fragmentList.size()==0){
            return;
        }
        AlertView.showConfirmDialog(getString(R.string.gosettle_del_this_tip), new ComfirmListener() {
            @Override
            public void doComfirm() {
                // The tab strip's current position indexes fragmentList, because both are rebuilt
                // together through resetTabsAndPager.
                int index = tabs.getCurrentPosition();
                // The cart number is the one the current tab's page was built with.
                String cartno = fragmentList.get(index).getCartNo();
                SetOrderDetailFragment setOrderDetailFragment = fragmentList.get(index);
                YoShopProduceSpecBean specBean = setOrderDetailFragment.getSpecBean();
                YoShopProduceInfo produceInfo = setOrderDetailFragment.getProduceInfo();
                // The returned spec bean, not the page's own, feeds the refresh below; its cartNum
                // decides whether renumbering runs.
                specBean = yoShopBusiness.deleteProduceBy(produceInfo,specBean,cartno);
                //刷新里面tab和fragment
                sendRefreshTabBroadCast(specBean);
                //刷新购物车角标
                sendUpdateShopcartCountBroadcast();
            }
        });
    }
    /**
     * 发送广播刷新购物车里面商品的数量
     */
    private void sendUpdateShopcartCountBroadcast() {
        // Sent through BaseActivity.context; this screen's refreshProBuyCountReceiver receives it
        // as well.
        Intent intent = new Intent();
        intent.setAction("action.refresh.proList");
        BaseActivity.context.sendBroadcast(intent);
    }

    /**
     * When the spec still has items, renumbers its options and match items to the current tab's
     * cart number. It then rebuilds and caches the pages, numbered after the quantity already
     * ordered.
     */
    private void sendRefreshTabBroadCast(YoShopProduceSpecBean specBean) {
        // Loads the spec's options, its match items keyed by keyid and the options grouped by
        // integer key before any page is replaced.
        List<ProduceOptionBean> produceOptionBeanList = yoShopBusiness.getOptions(specBean);
        Map<String, List<MatchProduceBean>> matchProdMap = yoShopBusiness.getMatchProduceBeenByScn(specBean.getKeyid());
        Map<Integer, List<ProduceOptionBean>> mapOptions = yoShopBusiness.getOptionMap(produceOptionBeanList);
        // The tab position and its cart number are read before fragmentList is rebuilt, because
        // the rebuild below replaces those pages.
        int index = tabs.getCurrentPosition();
        int count = Integer.parseInt(specBean.getCartNum());
        String cartno = fragmentList.get(index).getCartNo();
        // A cartNum of 0 skips the renumbering, but the pages are still rebuilt below.
        if(count > 0) {
            for (Integer id : mapOptions.keySet()) {
                List<ProduceOptionBean> options = mapOptions.get(id);
               yoShopBusiness.updateOptionsScn(options, cartno);
            }
            for (String keyid : matchProdMap.keySet()) {
                List<MatchProduceBean> matchProdList = matchProdMap.get(keyid);
               yoShopBusiness.updateMatchProduceBeanScn(matchProdList, cartno);
            }
        }

        List<SetOrderDetailFragment> specFragmentList = new ArrayList<>();
        initStartNum(specBean);
        // Same numbering as initSpecViewPage: startNum 1 and addCartNum 2 give pages "2" and "3".
        for (int i = startNum + 1; i <= specBean.getAddCartNum() + startNum; i++) {
            SetOrderDetailFragment fragment = new SetOrderDetailFragment(specOrderVo,specBean,i+"");
            specFragmentList.add(fragment);
        }
        fragmentListMap.put(specBean.getId(), specFragmentList);
        fragmentList.clear();
        fragmentList.addAll(specFragmentList);
        pagerAdapter.notifyDataSetChanged();
        sizeAdapter.OrderDetailSize();
        // Tab 0 is preset before the strip is rebound, so the view opens on the first remaining
        // page.
        tabs.setSelectedPosition(0);
        resetTabsAndPager(fragmentList);
    }

}
