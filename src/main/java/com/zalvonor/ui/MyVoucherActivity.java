/*
 * Shows the user's vouchers in three tabs, each a MyVoucherFragment for one use type, under a tab
 * strip linked to a ViewPager. The activity stays registered with EventBus for its lifetime, and
 * on a REFRESH_VOUCHER_DATA event it tells every fragment to reload. Other taps open the inbox or
 * account activation, open the more-vouchers screen, or show and hide the usage-rule overlay.
 */
package com.zalvonor.ui;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalvonor.adapter.VoucherTypePagerAdapter;
import com.zalvonor.base.BaseActivity;
import com.zalvonor.business.AccountBusiness;
import com.zalvonor.common.wsbean.info.MessageEvent;
import com.zalvonor.constants.YopointConstants;
import com.zalvonor.constants.dim.VoucherUseTypeEnum;
import com.zalvonor.ui.fragment.MyVoucherFragment;
import com.zalvonor.view.PagerSlidingTabStrip;
import com.zalvonor.yopoint.R;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Describe: 我的代金券Activity
 */
public class MyVoucherActivity extends BaseActivity {

    @BindView(R.id.tabs)
    PagerSlidingTabStrip tabs;
    @BindView(R.id.view_page)
    ViewPager viewPage;
    @BindView(R.id.ll_usageRule)
    LinearLayout llUsageRule;
    @BindView(R.id.iv_usageRule)
    ImageView ivUsageRule;
    @BindView(R.id.rl_voucherUsageRule)
    RelativeLayout rlVoucherUsageRule;


    private VoucherTypePagerAdapter voucherTypePagerAdapter;

    private List<MyVoucherFragment> fragments = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_voucher);
        ButterKnife.bind(this);
        //注册EventBus
        EventBus.getDefault().register(this);
        initProperty();
        getIntentParamers();
        getDatas();
        initViewValue();
    }

    @Override
    protected void onDestroy() {
        // Unregistering here pairs with the register in onCreate, so events stop reaching a
        // destroyed activity.
        super.onDestroy();
        //销毁EventBus
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventRefreshList(MessageEvent event) {
        // Other tags are ignored. With a matching tag, each of the three fragments refreshes,
        // including pages that are not on screen.
        if (event.getTag().equals(YopointConstants.REFRESH_VOUCHER_DATA)) {
            for (MyVoucherFragment fragment : fragments) {
                fragment.refreshVoucherData();
            }
        }
    }


    @Override
    protected void initProperty() {
    }

    @Override
    protected void getIntentParamers() {
    }

    @Override
    protected void getDatas() {
    }

    @Override
    protected void initViewValue() {
        // initFragment must run first, because it creates the adapter that setPageAndTabs
        // attaches.
        initFragment();
        setPageAndTabs();
    }

    /**
     * 代金券 Fragment
     */
    private void initFragment() {
        List<String> titles = new ArrayList<>();
        // The order of the titles fixes each page's position: tab 0 uses MayUseVoucher's name, tab
        // 1 UsedVouchers, and tab 2 ExpiredVoucher.
        titles.add(VoucherUseTypeEnum.MayUseVoucher.getTypeName());
        titles.add(VoucherUseTypeEnum.UsedVouchers.getTypeName());
        titles.add(VoucherUseTypeEnum.ExpiredVoucher.getTypeName());
        for (int i = 0; i < titles.size(); i++) {
            // Each fragment receives its page index as a string, "0" to "2", matching the title at
            // that position.
            MyVoucherFragment fragment = new MyVoucherFragment(i + "");
            fragments.add(fragment);
        }
        voucherTypePagerAdapter = new VoucherTypePagerAdapter(getSupportFragmentManager(), fragments, titles);
        // A limit equal to the page count keeps every fragment's view alive while the user
        // switches tabs.
        viewPage.setOffscreenPageLimit(fragments.size());
        // Selects the first tab and restyles it before the pager is attached in setPageAndTabs.
        tabs.setSelectedPosition(0);
        tabs.updateTabStyles();
    }

    private void setPageAndTabs() {
        // 设置适配器
        viewPage.setAdapter(voucherTypePagerAdapter);
        // 绑定viewPage和tabs
        tabs.setViewPager(viewPage);
        setTabsValue();
    }

    protected void setTabsValue() {
        // 各种属性的设置
        tabs.setTabPaddingLeftRight(getResources().getDimensionPixelSize(R.dimen.width_15_160));//每个tab标签的左右内边距
        tabs.setShouldExpand(true);//tab标签是否平分内容
        tabs.setDividerColor(Color.TRANSPARENT);// 设置Tab标签之间Divider的颜色
        tabs.setUnderlineHeight(getResources().getDimensionPixelSize(R.dimen.width_1_160));//底部位置的高度
        tabs.setIndicatorHeight(getResources().getDimensionPixelSize(R.dimen.width_1_160));//底部指示器高度
        tabs.setTextSize(getResources().getDimensionPixelSize(R.dimen.sp_12));
        tabs.setIndicatorColor(Color.parseColor("#45c01a"));//底部指示器颜色
        tabs.setSelectedTextColor(Color.parseColor("#45c01a"));//选中的item字的颜色
        tabs.setTabBackground(0);
        tabs.setAllCaps(false);
    }

    /**
     * 站内信
     */
    @OnClick(R.id.ib_mail)
    protected void doMail() {
        // Unregistered accounts are sent to activation instead of the inbox.
        if (AccountBusiness.shareInstance().hadRegisted()) {
            startActivity(new Intent(context, InBoxActivity.class));
        } else {
            startActivity(new Intent(context, ActivateAccountActivity.class));
        }
    }

    /**
     * 更多代金券
     */
    @OnClick(R.id.tv_moreVoucher)
    protected void doMoreVoucher() {
        startActivity(new Intent(context, VoucherMoreActivity.class));
    }

    /**
     * 使用说明
     */
    @OnClick(R.id.ll_usageRule)
    protected void showUsageRule() {
        // The overlay stays visible until tv_iSee is tapped.
        rlVoucherUsageRule.setVisibility(View.VISIBLE);
    }

    /**
     * 明白了
     */
    @OnClick(R.id.tv_iSee)
    protected void iSee() {
        rlVoucherUsageRule.setVisibility(View.GONE);
    }
}
