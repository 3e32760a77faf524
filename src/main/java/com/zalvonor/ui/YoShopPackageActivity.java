/*
 * Lets the user configure a package product before it goes into the cart. The product passed in
 * the intent is wrapped in a ProduceSpecOrderVo, whose spec beans fill a grid. Choosing a spec
 * rebuilds a list of YoshopSpecFragment pages, one per unit of that spec's cart number, shown in a
 * ViewPager with a tab strip. A broadcast receiver adds or removes one page when the count changes
 * elsewhere; it is registered in initProperty and unregistered in onDestroy. Confirming hands
 * produceSpecOrderVo to YoShopBusiness, then closes the screen after a tip dialog.
 */
package com.zalvonor.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalvonor.adapter.YoshopPackage.YoshopProdSpecAdapter;
import com.zalvonor.adapter.YoshopPackage.YoshopSpecFragmentAdapter;
import com.zalvonor.base.BaseActivity;
import com.zalvonor.business.YoShopBusiness;
import com.zalvonor.common.constants.dim.PageSourceEnum;
import com.zalvonor.common.localstore.localbean.YoShopProduceSpecBean;
import com.zalvonor.common.vo.ProduceSpecOrderVo;
import com.zalvonor.common.wsbean.info.YoShopProduceInfo;
import com.zalvonor.ui.fragment.YoshopSpecFragment;
import com.zalvonor.utils.ButtonUtil;
import com.zalvonor.view.PagerSlidingTabStrip;
import com.zalvonor.view.alert.AlertView;
import com.zalvonor.view.listener.ComfirmListener;
import com.zalvonor.yopoint.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 有店套餐
 */
public class YoShopPackageActivity extends BaseActivity {

    /**
     * Shared singleton from shareInstance; this screen uses it only when saving the package
     * choice.
     */
    private YoShopBusiness yoShopBusiness = YoShopBusiness.shareInstance();

    @BindView(R.id.gv_prodSpec)
    GridView gv_prodSpec;               // 套餐规格选项列表
    @BindView(R.id.tv_packageName)
    TextView tv_packageName;            // 套餐名字
    @BindView(R.id.tabs)
    PagerSlidingTabStrip tabs;          // 套餐里各个商品选项切换栏
    @BindView(R.id.pager)
    ViewPager pager;                    // 套餐里各个商品
    @BindView(R.id.tv_buyCount)
    TextView tv_buyCount;               // 购买数量
    @BindView(R.id.tv_curCode)
    TextView tv_curCode;                // 货币
    @BindView(R.id.tv_buyCost)
    TextView tv_buyCost;                // 套餐购买价格

    /**
     * Created only when the spec list is non-empty. The grid click listener can still rely on it,
     * because the grid has no cells to tap until getDatas installs this adapter.
     */
    private YoshopProdSpecAdapter yoshopProdSpecAdapter;
    /**
     * Grid positions index straight into this list, so its order must match the order the grid
     * adapter shows.
     */
    private List<YoShopProduceSpecBean> myspeclist;             // 规格列表
    private YoShopProduceInfo yoShopProduceInfo;                // 整个套餐信息
    /**
     * Built with PageSourceEnum.SetOrder. It is read for the spec list, handed to the grid adapter
     * and later passed to the cart on save.
     */
    private ProduceSpecOrderVo produceSpecOrderVo;              // 套餐选择

    /**
     * Backing list shared with specFragmentAdapter. Pages change by mutating this list and then
     * calling notifyDataSetChanged, both here and in the receiver.
     */
    private List<YoshopSpecFragment> listFragment = new ArrayList<>();
    private YoshopSpecFragmentAdapter specFragmentAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yoshop_package);
        ButterKnife.bind(this);

        // Order matters. initProperty creates specFragmentAdapter before getDatas can page through
        // it. getIntentParamers sets yoShopProduceInfo, which getDatas checks, and builds
        // produceSpecOrderVo from it. ButterKnife.bind must run first because getIntentParamers
        // writes to tv_packageName.
        initProperty();
        getIntentParamers();
        getDatas();
        initViewValue();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered; the catch keeps teardown from failing in that case.
        try {
            unregisterReceiver(specCountChangeReceiver);
        } catch (Exception e) {

        }
    }

    @Override
    protected void initProperty() {
        specFragmentAdapter = new YoshopSpecFragmentAdapter(getSupportFragmentManager(), listFragment);
        // Listens for "action_change_specCount" from now until onDestroy, so page counts can
        // change while the screen is open.
        registerReceiver(specCountChangeReceiver, new IntentFilter("action_change_specCount"));
    }

    @Override
    protected void getIntentParamers() {
        yoShopProduceInfo = (YoShopProduceInfo) getIntent().getSerializableExtra("yoShopProduceInfo");
        produceSpecOrderVo = new ProduceSpecOrderVo(yoShopProduceInfo, PageSourceEnum.SetOrder);
        tv_packageName.setText(yoShopProduceInfo.getProdName());
    }

    @Override
    protected void getDatas() {
        if (yoShopProduceInfo != null) {
            // Specs come from produceSpecOrderVo, the same object later given to the grid adapter
            // and the cart.
            myspeclist = produceSpecOrderVo.getProduceSpecBeans();
            if (myspeclist.size() > 0) {
                yoshopProdSpecAdapter = new YoshopProdSpecAdapter(produceSpecOrderVo);
                gv_prodSpec.setAdapter(yoshopProdSpecAdapter);

                // The first spec's pages are shown by default; with an empty list the pager gets
                // no adapter and no tabs appear.
                initSpecViewPage(myspeclist.get(0));
            }
        }
    }

    @Override
    protected void initViewValue() {
        gv_prodSpec.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The adapter is given the tapped cell to update its chosen state, then the pages
                // are rebuilt for the spec at the same position.
                yoshopProdSpecAdapter.resetItemChooseStaue(view);
                initSpecViewPage(myspeclist.get(position));
            }
        });
    }

    /**
     * 根据规格描述与购买数量，设置规格下对应数量的商品列表
     */
    private void initSpecViewPage(YoShopProduceSpecBean produceSpecBean) {
        // The cart number is text parsed as an int, e.g. "3" gives three new fragments; zero or a
        // negative count leaves the current pages untouched.
        int specCount = Integer.valueOf(produceSpecBean.getCartNum());
        if (specCount > 0) {

            // Pages are replaced, not appended, so switching from a spec with 3 to one with 2
            // leaves exactly 2 pages.
            listFragment.clear();

            for (int i = 0; i < specCount; i++) {
                YoshopSpecFragment specFragment = new YoshopSpecFragment();
                listFragment.add(specFragment);
            }

            // Notify before the pager is reset so the adapter reports the new count when it is
            // reattached.
            specFragmentAdapter.notifyDataSetChanged();
            resetTabsAndPager();
        }
    }

    /**
     * Reattaching the adapter and tab strip makes the strip rebuild its tabs for the new page
     * count. The offscreen limit equals the page count, so every page stays alive and keeps its
     * state while swiping.
     */
    private void resetTabsAndPager() {
        if (listFragment.size() > 0) {
            pager.setOffscreenPageLimit(listFragment.size());
            pager.setAdapter(specFragmentAdapter);
            tabs.setViewPager(pager);
            setTabsValue();
        }
    }

    /**
     * Styles the tab strip from dimension and color resources; 0 is passed for the divider color
     * and tab background.
     */
    private void setTabsValue() {
        tabs.setTabPaddingLeftRight(getResources()
                .getDimensionPixelSize(R.dimen.width_15_160));
        tabs.setShouldExpand(true);
        tabs.setDividerColor(0);
        tabs.setUnderlineHeight(getResources().getDimensionPixelSize(R.dimen.width_1_160));
        tabs.setIndicatorHeight(getResources().getDimensionPixelSize(
                R.dimen.width_1_160));
        tabs.setTextSize(getResources().getDimensionPixelSize(R.dimen.width_5_160));
        tabs.setIndicatorColor(getResources().getColor(R.color.green));
        tabs.setSelectedTextColor(getResources().getColor(R.color.green));
        tabs.setTabBackground(0);
        tabs.setBackgroundColor(getResources().getColor(R.color.bg_tab));
    }

    /**
     * 提交保存套餐选择
     */
    @OnClick(R.id.layout_confirm)
    public void savePackageChoose() {
        if (ButtonUtil.isFastClick()) {
            // The package goes into the cart before the dialog shows; the activity finishes only
            // after the user confirms the dialog.
            yoShopBusiness.addProduceSpecOrderToCart(produceSpecOrderVo);
            AlertView.showTipsDialog(getString(R.string.merchantOpen_saveSuccess), new ComfirmListener() {
                @Override
                public void doComfirm() {
                    finish();
                }
            });
        }
    }

    /**
     * These match the "ChangeType" int extra. Any other value, including the default 0 when the
     * extra is absent, changes no page but still refreshes the pager.
     */
    private final int INCREASE_COUNT = 1;
    private final int DECREASE_COUNT = 2;

    BroadcastReceiver specCountChangeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            int type = intent.getIntExtra("ChangeType", 0);
            // Size is read before the list changes. A decrease removes the last page: with 3 pages
            // it removes index 2, leaving 2.
            int listSize = listFragment.size();

            if (type == INCREASE_COUNT) {
                listFragment.add(new YoshopSpecFragment());
            } else if (type == DECREASE_COUNT) {
                listFragment.remove(listSize - 1);
            }
            specFragmentAdapter.notifyDataSetChanged();
            // Same refresh path as a spec change, so tabs always match the page count.
            resetTabsAndPager();
        }
    };

}
