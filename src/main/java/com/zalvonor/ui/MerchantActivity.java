/*
 * Shows merchant promotions in a ViewPager, with one MerchantFragment and one tab per merchant
 * industry type, and lets the user filter all pages by a business type chosen from a pop-up menu.
 * Industry types come from an application-wide cache or, when that is empty, from a request by
 * city code whose reply fills the cache. Tabs and fragments are built from that list in the same
 * order. Picking a filter resets the shared query to page one and sends one promotion request per
 * fragment, and each reply replaces that fragment's data. A mostly horizontal rightward swipe on
 * the first tab closes the screen.
 */
package com.zalvonor.ui;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalvonor.adapter.MerchantPagerAdapter;
import com.zalvonor.base.BaseActivity;
import com.zalvonor.baselibrary.network.SuccessListener;
import com.zalvonor.business.PromotionBusiness;
import com.zalvonor.common.CommonApplication;
import com.zalvonor.common.localstore.paramer.LocalParamers;
import com.zalvonor.common.wsbean.info.MerchantIndustryType;
import com.zalvonor.common.wsbean.info.PromotionInfo;
import com.zalvonor.common.wsbean.info.PromotionQueryInfo;
import com.zalvonor.common.wsbean.result.MerchantIndustryTypeResult;
import com.zalvonor.constants.dim.PromotionBusyTypeEnum;
import com.zalvonor.ui.fragment.MerchantFragment;
import com.zalvonor.view.PagerSlidingTabStrip;
import com.zalvonor.view.loading.Loading;
import com.zalvonor.yopoint.R;

import java.util.ArrayList;
import java.util.List;

public class MerchantActivity extends BaseActivity {
    /**
     * Compared with VelocityTracker output computed with a 300 ms unit, so this is pixels per 300
     * ms, not per second.
     */
    private static final int YSPEED_MIN = 1000;//Y轴速度阈值
    /**
     * Resolved through the application context when the class is first loaded, so the application
     * object must exist by then; the value is in pixels for this device.
     */
    private static final int XDISTANCE_MIN = CommonApplication
            .getContextObject().getResources()
            .getDimensionPixelSize(R.dimen.width_30_160);
    private static final int YDISTANCE_MIN = CommonApplication
            .getContextObject().getResources()
            .getDimensionPixelSize(R.dimen.width_50_160);
    private VelocityTracker mVelocityTracker;
    private float xDown;
    private float yDown;
    private float xMove;
    private float yMove;

    private PromotionBusiness promotionBusiness = PromotionBusiness.shareInstance();
    private List<MerchantFragment> fragmentList = new ArrayList<>();
    private String[] categoryType;//tabs文本
    private PagerSlidingTabStrip tabs;//tabs
    private PopupWindow popupwindow;
    private PromotionQueryInfo queryInfo = new PromotionQueryInfo();
    /**
     * Starts as All and changes only in selectedCondition; fragments can read it through
     * getCurrentBusyType.
     */
    private String currentBusyType = PromotionBusyTypeEnum.All.getTypeCode();//buy type状态
    private List<MerchantIndustryType> industryTypes = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_merchant);
        ButterKnife.bind(this);
        // Runs before getDatas so tabs and the popup exist before any page is built.
        initProperty();
        getIntentParamers();
        getDatas();
        initViewValue();
    }

    @Override
    protected void getIntentParamers() {

    }

    @Override
    protected void getDatas() {
        // A non-empty cached list skips the network request; a null or empty one triggers a fetch.
        industryTypes = CommonApplication.getInstance().getMerchantIndustryTypes();
        if (industryTypes != null && industryTypes.size() > 0){
            getMerchants();
        }else {
            promotionBusiness.getIndustrytypeshasmerchant(LocalParamers.shareInstance().getCityCode(),new SuccessListener<MerchantIndustryTypeResult>(){
                @Override
                public void onSuccess(MerchantIndustryTypeResult result) {
                    // Stores the fetched list in the application so a later MerchantActivity skips
                    // the request.
                    CommonApplication.getInstance().setMerchantIndustryTypes(result.getIndustryTypes());
                    industryTypes = result.getIndustryTypes();
                    getMerchants();
                }
            });
        }
    }

    private void getMerchants(){
        List<String> list = new ArrayList<>();
        for (MerchantIndustryType type:industryTypes){
            list.add(type.getTypeName());
        }
        // Titles share indices with industryTypes, and initMerchantFragment walks the same list,
        // so tab i labels fragment i. For types A then B, the titles are A, B and the fragments
        // are built for A, then B.
        categoryType = list.toArray(new String[list.size()]);
        showPage();
    }

    private void showPage(){
        initMerchantFragment();
        setPageAndTabs();
    }

    @OnClick(R.id.search)
    public void doSearch() {
        startActivity(new Intent(this, PromotionSearchActivity.class));
    }

    @Override
    protected void initProperty() {
        tabs = (PagerSlidingTabStrip) findViewById(R.id.tabs);
        initSearchCondition();
    }

    private void initSearchCondition() {
        final View navBar = findViewById(R.id.nav_bar);
        initmPopupWindowView();
        // 条件搜索
        View conditionSearch = findViewById(R.id.condition);
        conditionSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles the popup. An open one is closed together with the linear_close_pop
                // overlay; a closed one drops below the nav bar, shifted right by the
                // width_160_160 dimension, with the overlay shown.
                if (popupwindow != null && popupwindow.isShowing()) {
                    popupwindow.dismiss();
                    findViewById(R.id.linear_close_pop).setVisibility(View.GONE);
                } else {
                    int xOffset = MerchantActivity.this.getResources().getDimensionPixelSize(R.dimen.width_160_160);
                    popupwindow.showAsDropDown(navBar, xOffset, 0);
                    findViewById(R.id.linear_close_pop).setVisibility(View.VISIBLE);
                }
            }
        });

        // 点击空白，关闭pop
        findViewById(R.id.linear_close_pop).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A tap on the overlay outside the popup closes it.
                        if (popupwindow != null && popupwindow.isShowing()) {
                            popupwindow.dismiss();
                            findViewById(R.id.linear_close_pop).setVisibility(
                                    View.GONE);
                        }
                    }
                });
    }

    public void initmPopupWindowView() {
        // 获取自定义布局文件的视图
        View customView = getLayoutInflater().inflate(R.layout.popview_item, null, false);
        // 创建PopupWindow实例
        int width = getResources().getDimensionPixelSize(
                R.dimen.width_80_160);
        int height = getResources().getDimensionPixelSize(
                R.dimen.height_60_160);
        // Created once during initProperty, so the condition click handler always has a popup to
        // show.
        popupwindow = new PopupWindow(customView, width, height);
    }

    public void selectedCondition(View v) {
        TextView selectedCondition = (TextView) findViewById(R.id.selected_condition);
        // An id that matches none of the options leaves the label and busy type unchanged but
        // still reruns the search below.
        if (v.getId() == R.id.all_option) {
            selectedCondition.setText(getString(R.string.filter));
            currentBusyType = PromotionBusyTypeEnum.All.getTypeCode();
            queryInfo.setBusTp(PromotionBusyTypeEnum.All.getTypeCode());
        } else if (v.getId() == R.id.yocash_option) {
            selectedCondition.setText(getString(R.string.yoCash));
            currentBusyType = PromotionBusyTypeEnum.Yocash.getTypeCode();
            queryInfo.setBusTp(PromotionBusyTypeEnum.Yocash.getTypeCode());
        } else if (v.getId() == R.id.stamp_option) {
            selectedCondition.setText(getString(R.string.stamp));
            currentBusyType = PromotionBusyTypeEnum.Stamp.getTypeCode();
            queryInfo.setBusTp(PromotionBusyTypeEnum.Stamp.getTypeCode());
        } else if (v.getId() == R.id.vip_option) {
            selectedCondition.setText(getString(R.string.stampCard));
            currentBusyType = PromotionBusyTypeEnum.MemberCard.getTypeCode();
            queryInfo.setBusTp(PromotionBusyTypeEnum.MemberCard.getTypeCode());
        } else if (v.getId() == R.id.gift_option) {
            selectedCondition.setText(getString(R.string.gifttxt));
            currentBusyType = PromotionBusyTypeEnum.Gift.getTypeCode();
            queryInfo.setBusTp(PromotionBusyTypeEnum.Gift.getTypeCode());
        }
        findViewById(R.id.linear_close_pop).setVisibility(View.GONE);

        // Resets the query to page 1 with the current city before the per-fragment requests.
        packQueryInfo();
        Loading.show();
        // The same queryInfo is reused, with only its type switched to each fragment's industry
        // type before that fragment's request.
        for (MerchantFragment fragment:fragmentList){
            queryInfo.setType(fragment.getIndustryType());
            requestSearch(fragment);
        }

        if (popupwindow != null && popupwindow.isShowing()) {
            popupwindow.dismiss();
        }
    }

    private void packQueryInfo(){
        queryInfo.setCity(LocalParamers.shareInstance().getCityCode());
        queryInfo.setPageNo(1);
    }

    private void requestSearch(final MerchantFragment fragment){
        promotionBusiness.findPromotion(queryInfo, new SuccessListener<List<PromotionInfo>>() {
            @Override
            public void onSuccess(List<PromotionInfo> promotionInfos) {
                // The loading indicator is cancelled on each reply, so it hides as soon as the
                // first per-fragment request answers.
                Loading.cancel();
                // Data is replaced, not appended, because a new filter starts again from page one.
                fragment.getDatas().clear();
                fragment.getDatas().addAll(promotionInfos);

                if (fragment.getMerchantAdapter() != null) {
                    fragment.getMerchantAdapter().notifyDataSetChanged();
                }
                // Clears the fragment's all-data-shown flag so it can load further pages for the
                // new filter.
                fragment.setHadShowAllData(false);

                // A fragment whose view is not yet created has no grid; in that case only the data
                // and the adapter are updated.
                if (fragment.getGridView() != null) {
                    fragment.getGridView().smoothScrollToPosition(0);
                    fragment.dealNoDataTips();
                }
            }
        });
    }
    private void initMerchantFragment() {
        for (MerchantIndustryType type:industryTypes){
            // Each fragment gets this activity and its industry type code, which selectedCondition
            // later reads back through getIndustryType.
            MerchantFragment fragment = new MerchantFragment(this,type.getTypeCode());
            fragmentList.add(fragment);
        }
    }

    private void setPageAndTabs() {
        ViewPager pager = (ViewPager) findViewById(R.id.pager);
        MerchantPagerAdapter adapter = new MerchantPagerAdapter(getSupportFragmentManager(), fragmentList, categoryType, this);
        pager.setAdapter(adapter);
        // setViewPager reads the pager's adapter for titles, so the adapter is set on the pager
        // first.
        tabs.setViewPager(pager);
        setTabsValue();
    }

    /**
     * 对PagerSlidingTabStrip的各项属性进行赋值。
     */
    private void setTabsValue() {
        // 设置Tab的左右内边距，不自动填充满屏幕
        tabs.setTabPaddingLeftRight(getResources().getDimensionPixelSize(R.dimen.width_15_160));
        tabs.setShouldExpand(false);
        // 设置Tab的分割线的颜色
        tabs.setDividerColor(Color.TRANSPARENT);
        // 设置Tab底部线的高度
        tabs.setUnderlineHeight(getResources().getDimensionPixelSize(R.dimen.width_1_160));
        // 设置Tab Indicator的高度
        tabs.setIndicatorHeight(getResources().getDimensionPixelSize(R.dimen.width_1_160));
        // 设置Tab标题文字的大小
        tabs.setTextSize(getResources().getDimensionPixelSize(R.dimen.width_5_160));

        // 设置Indicator颜色
        tabs.setIndicatorColor(Color.parseColor("#45c01a"));
        // 设置选中Tab文字的颜色
        tabs.setSelectedTextColor(Color.parseColor("#45c01a"));
        // 取消点击Tab时的背景色
        tabs.setTabBackground(0);
        tabs.setBackgroundColor(Color.parseColor("#E6E8E7"));
    }

    @Override
    protected void initViewValue() {

    }

    public String getCurrentBusyType(){
        return currentBusyType;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // 记录速度
        createVelocityTracker(event);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Raw coordinates are screen-based, so the distance stays correct even if views
                // under the finger move.
                xDown = event.getRawX();
                yDown = event.getRawY();
                // Zeroing the move values marks that no ACTION_MOVE has arrived yet for this
                // gesture; a plain tap therefore skips the swipe check.
                xMove = 0;
                yMove = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                xMove = event.getRawX();
                yMove = event.getRawY();
                break;
            case MotionEvent.ACTION_UP:
                // 滑动的距离
                if(xMove!=0&&yMove!=0){
                    // Example: down at x 100, y 400, then moving to x 300, y 420 gives distanceX
                    // 200 and distanceY 20. The screen closes if 200 exceeds XDISTANCE_MIN, 20
                    // lies within plus or minus YDISTANCE_MIN, the y speed is under YSPEED_MIN and
                    // the first tab is selected. A leftward move gives a negative distanceX and
                    // never closes the screen.
                    int distanceX = (int) (xMove - xDown);
                    int distanceY = (int) (yMove - yDown);
                    // 获取Y轴坐标移动速度
                    int ySpeed = getScrollVelocity();
                    // 防止上下滑动时左右移动
                    if (distanceX > XDISTANCE_MIN && distanceY < YDISTANCE_MIN
                            && distanceY > -YDISTANCE_MIN
                            && ySpeed < YSPEED_MIN
                            && tabs.getSelectedPosition() == 0) {
                        // finish runs, but the event is still passed to super below, so the views
                        // also receive the ACTION_UP.
                        finish();
                    }
                }
                // 回收
                recycleVelocityTracker();
                break;

            default:
                break;
        }
        // Every event is forwarded unchanged; this method only observes touches and never consumes
        // them.
        return super.dispatchTouchEvent(event);
    }

    /**
     * 创建计算速度的对象。
     */
    private void createVelocityTracker(MotionEvent event) {
        if (mVelocityTracker == null) {
            // A tracker is obtained lazily on the first event after a recycle, so each gesture
            // starts with a fresh one.
            mVelocityTracker = VelocityTracker.obtain();
        }
        mVelocityTracker.addMovement(event);
    }

    /**
     * 回收VelocityTracker。
     */
    private void recycleVelocityTracker() {
        // The tracker cannot be null here, since createVelocityTracker ran for this same event,
        // and it is released only after getScrollVelocity has used it.
        mVelocityTracker.recycle();
        mVelocityTracker = null;
    }

    /**
     * 获取Y轴移动速度的绝对值。
     */
    private int getScrollVelocity() {
        // A unit of 300 gives pixels per 300 ms; taking the absolute value lets upward and
        // downward flicks compare alike against YSPEED_MIN.
        mVelocityTracker.computeCurrentVelocity(300);
        // 获取Y轴坐标的移动速度
        int velocity = (int) mVelocityTracker.getYVelocity();
        return Math.abs(velocity);
    }

}
