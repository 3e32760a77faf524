/*
 * Shows the tables to choose from, grouped into one pager page per table group with a tab strip
 * above. On create it binds the views and reads two intent extras. It then asks the server whether
 * the guest count is needed and, whatever the outcome, loads the table groups; the result builds a
 * fixed first group labelled with the All string plus the server's groups, one fragment per group.
 * A new intent to an existing instance makes every fragment reload its table data, and touches
 * pass through dispatchTouchEvent, which measures each gesture's distance and vertical speed
 * before handing the event on unchanged.
 */
package com.zalvonor.management.ui;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalvonor.baselibrary.network.ErrorListener;
import com.zalvonor.baselibrary.network.NetWorkError;
import com.zalvonor.baselibrary.network.SuccessListener;
import com.zalvonor.baselibrary.view.loading.Loading;
import com.zalvonor.common.CommonApplication;
import com.zalvonor.common.wsbean.info.TableGroupInfo;
import com.zalvonor.management.R;
import com.zalvonor.management.adapter.SetOrderTablePagerAdapter;
import com.zalvonor.management.base.BaseActivity;
import com.zalvonor.management.business.TableManageBusiness;
import com.zalvonor.management.ui.fragment.SetOrderTableNoFragment;
import com.zalvonor.view.PagerSlidingTabStrip;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择餐桌界面
 */
public class SetOrderTableNoActivity extends BaseActivity {
    @BindView(R.id.goHome)
    LinearLayout goHome;

    private TableManageBusiness business = TableManageBusiness.shareInstance();

    /**
     * 餐桌分组集合
     */
    private List<TableGroupInfo> groupList = new ArrayList<>();

    /**
     * Filled in the same order as groupList, and the two lists are handed to the pager adapter
     * together.
     */
    private List<SetOrderTableNoFragment> fragmentList = new ArrayList<>();
    /*来源activity*/
    private String activitySource;

    /*是否切换订单*/
    private boolean isChangeOrderpage;
    /**
     * Stays false when the guest-count status request fails; its value is passed to each fragment
     * when the fragments are created.
     */
    private boolean countPeopleQty=false;
    private boolean isOpen = true;

    @BindView(R.id.tabs)
    PagerSlidingTabStrip tabs;
    @BindView(R.id.pager)
    ViewPager pager;
    @BindView(R.id.tableno_list)
    LinearLayout tablenoList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setorder_tableno);
        ButterKnife.bind(this);
        initProperty();
        getIntentParamers();
        getDatas();
        initViewValue();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Refreshes only fragments already created; before the table groups have loaded the list
        // is empty and this loop does nothing.
        for (SetOrderTableNoFragment fragment : fragmentList) {
            fragment.upTableInfoData();
        }
    }

    @Override
    protected void initProperty() {
    }

    @Override
    protected void getIntentParamers() {
        Intent intent = getIntent();
        activitySource = intent.getStringExtra("activitySource");
        isChangeOrderpage = intent.getBooleanExtra("isChangeOrderpage", false);
    }

    @Override
    protected void getDatas() {
        Loading.show();
        // Both callbacks close the loading indicator and go on to getTableGroups, so the table
        // list loads even if the status call fails, in which case countPeopleQty keeps its earlier
        // value.
        TableManageBusiness.shareInstance().getGuestQtyStatus(new SuccessListener<Boolean>() {
            @Override
            public void onSuccess(Boolean qtyStatus) {
                countPeopleQty=qtyStatus;
                Loading.cancel();
                getTableGroups();
            }
        }, new ErrorListener() {
            @Override
            public void onError(NetWorkError e) {
                Loading.cancel();
                getTableGroups();
            }
        });
    }

    private void showPage(){
        initMerchantFragment();
        setPageAndTabs();
    }

    /**
     * 获取餐桌分组
     */
    private void getTableGroups() {
        Loading.show();
        business.getTableGroupsSetOrder(new SuccessListener<List<TableGroupInfo>>() {
            @Override
            public void onSuccess(List<TableGroupInfo> responsetableShopsInfo) {
                groupList.clear();
                // A locally built group labelled with the All string is always first, so the tab
                // count is the server's group count plus one: three groups from the server give
                // four tabs.
                TableGroupInfo defaultGroupInfo=new TableGroupInfo();
                defaultGroupInfo.setGroupDesc(getResources().getString(R.string.takeaway_All));
                groupList.add(defaultGroupInfo);
                // Both branches call showPage, so an empty server list still shows a single All
                // page.
                if (responsetableShopsInfo.size() > 0) {
                    groupList.addAll(responsetableShopsInfo);
                    //加载界面
                    showPage();
                }else{
                    showPage();
                }
                Loading.cancel();
            }
        });
    }


    /**
     * 遍历获取merchantFragment集合
     */
    private void initMerchantFragment() {
        for (TableGroupInfo shopsInfo : groupList) {
            // Each fragment receives its group's keyid together with the guest-count flag and the
            // change-order flag as they are at this moment.
            SetOrderTableNoFragment fragment = new SetOrderTableNoFragment(this, shopsInfo.getKeyid(),countPeopleQty,
                    isChangeOrderpage);
            fragmentList.add(fragment);
        }
    }

    /**
     * 设置page 和 tabs
     */
    private void setPageAndTabs() {
        ViewPager pager = (ViewPager) findViewById(R.id.pager);
        SetOrderTablePagerAdapter adapter = new SetOrderTablePagerAdapter(getSupportFragmentManager(), fragmentList, groupList);
        pager.setAdapter(adapter);
        tabs.setViewPager(pager);
        setTabsValue();
    }

    @Override
    protected void initViewValue() {
    }

    /**
     * 对PagerSlidingTabStrip的各项属性进行赋值。
     */
    private void setTabsValue() {
        tabs.setTabPaddingLeftRight(getResources().getDimensionPixelSize(R.dimen.width_15_160));
        // 设置Tab不自动填充满屏幕
        tabs.setShouldExpand(false);
        // 设置Tab的分割线是透明的
        tabs.setDividerColor(Color.TRANSPARENT);
        // 设置Tab底部线的高度
        tabs.setUnderlineHeight(getResources().getDimensionPixelSize(R.dimen.width_1_160));
        // 设置Tab Indicator的高度
        tabs.setIndicatorHeight(getResources().getDimensionPixelSize(R.dimen.width_1_160));
        // 设置Tab标题文字的大小
        tabs.setTextSize(getResources().getDimensionPixelSize(R.dimen.width_5_160));
        // 设置Tab Indicator的颜色
        tabs.setIndicatorColor(getResources().getColor(R.color.green));
        // 设置选中Tab文字的颜色
        tabs.setSelectedTextColor(getResources().getColor(R.color.green));
        // 取消点击Tab时的背景色
        tabs.setTabBackground(0);
        tabs.setBackgroundColor(getResources().getColor(R.color.bg_grey));
    }

    /**
     * 记录手指按下和移动的坐标
     */
    private float xDown;
    private float xMove;
    private float yDown;
    private float yMove;
    private VelocityTracker mVelocityTracker;

    /**
     * Both thresholds are read once, when the class is loaded, through the application context, so
     * that context must be available by then. XDISTANCE_MIN is the least rightward travel and
     * YDISTANCE_MIN the bound on vertical drift either way, both in pixels.
     */
    private static final int XDISTANCE_MIN = CommonApplication.getContextObject().getResources().
            getDimensionPixelSize(R.dimen.width_30_160);
    private static final int YDISTANCE_MIN = CommonApplication.getContextObject().getResources().
            getDimensionPixelSize(R.dimen.width_50_160);
    /**
     * Compared with the vertical speed in pixels per 300 ms, the unit set by getScrollVelocity.
     */
    private static final int YSPEED_MIN = 1000;

    /**
     * 记录滑动轨迹，识别到右滑手势时读取当前选中的tab
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        createVelocityTracker(event);

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                xDown = event.getRawX();
                yDown = event.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                xMove = event.getRawX();
                yMove = event.getRawY();
                break;
            case MotionEvent.ACTION_UP:
                //滑动的距离
                if (xMove != 0 && yMove != 0) {
                    int distanceX = (int) (xMove - xDown);
                    int distanceY = (int) (yMove - yDown);
                    //获取瞬时速度
                    int ySpeed = getScrollVelocity();
                    if (distanceX > XDISTANCE_MIN && (distanceY < YDISTANCE_MIN && distanceY > -YDISTANCE_MIN) && ySpeed < YSPEED_MIN) {
                        tabs.getSelectedPosition();
                    }
                }
                recycleVelocityTracker();
                break;
            default:
                break;
        }

        // The event is always passed on, so this tracking never consumes a touch and the pager
        // still scrolls normally.
        return super.dispatchTouchEvent(event);
    }


    private void createVelocityTracker(MotionEvent event) {
        // Created lazily on the first event after a recycle, so each gesture after ACTION_UP
        // starts with a fresh tracker.
        if (null == mVelocityTracker) {
            mVelocityTracker = VelocityTracker.obtain();
        }
        mVelocityTracker.addMovement(event);
    }

    private void recycleVelocityTracker() {
        mVelocityTracker.recycle();
        mVelocityTracker = null;
    }

    private int getScrollVelocity() {
        // Units are pixels per 300 ms, and the sign is dropped: a Y velocity of -1200 becomes
        // 1200, which fails the under-1000 test.
        mVelocityTracker.computeCurrentVelocity(300);
        return Math.abs((int) mVelocityTracker.getYVelocity());
    }
}
