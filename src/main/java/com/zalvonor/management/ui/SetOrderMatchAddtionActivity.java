/*
 * Shows the additions for one match product on a single-tab pager. getIntentParamers does all the
 * work: it reads the "matchProduceBean" and "specOrderVo" extras, puts the product name in the
 * header and builds one SetOrderMatchAdditionFragment from both. getDatas, initViewValue and
 * initProperty are empty. Tab styling matches SetOrderDetailActivity, except that the tabs and the
 * whole strip use a light gray background.
 */
package com.zalvonor.management.ui;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalvonor.common.localstore.localbean.MatchProduceBean;
import com.zalvonor.common.vo.ProduceSpecOrderVo;
import com.zalvonor.management.R;
import com.zalvonor.management.adapter.SetOrderDetailPagerAdapter;
import com.zalvonor.management.base.BaseActivity;
import com.zalvonor.management.ui.fragment.SetOrderMatchAdditionFragment;
import com.zalvonor.view.PagerSlidingTabStrip;

import java.util.ArrayList;
import java.util.List;

public class SetOrderMatchAddtionActivity extends BaseActivity {

    @BindView(R.id.tv_prodName)
    TextView tvProdName;

    @BindView(R.id.ll_detail_fragment)
    LinearLayout llDetailFragment;
    @BindView(R.id.tabs)
    PagerSlidingTabStrip tabs;
    @BindView(R.id.pager)
    ViewPager pager;

    /**
     * Holds the single page; the pager's adapter and offscreen limit are sized from it.
     */
    private List<SetOrderMatchAdditionFragment> fragmentList = new ArrayList<>();

    /**
     * These defaults are replaced by the intent extras in getIntentParamers.
     */
    private MatchProduceBean matchProdBean = new MatchProduceBean();
    private ProduceSpecOrderVo specOrderVo  = new ProduceSpecOrderVo();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setorder_match_addtion);
        // Views must be bound before getIntentParamers, which writes the product name and sets up
        // the pager.
        ButterKnife.bind(this);
        initProperty();
        getIntentParamers();
        getDatas();
        initViewValue();

    }

    @Override
    protected void getIntentParamers() {

        // The "matchProduceBean" extra is required; it is dereferenced just below.
        matchProdBean = (MatchProduceBean) getIntent().getSerializableExtra("matchProduceBean");
        specOrderVo = (ProduceSpecOrderVo) getIntent().getSerializableExtra("specOrderVo");
        tvProdName.setText(matchProdBean.getProdName());
        showPage();
    }
    private void showPage() {
        initMerchantFragment();
        setPageAndTabs();
    }
    /**
     * Adds one page per call. It is called once, from showPage, so the pager has a single tab.
     */
    private void initMerchantFragment() {
        SetOrderMatchAdditionFragment matchFragment= new SetOrderMatchAdditionFragment(specOrderVo, matchProdBean);
        fragmentList.add(matchFragment);
    }
    private void setPageAndTabs() {
        // Each call creates a new adapter over fragmentList.
        SetOrderDetailPagerAdapter pagerAdapter = new SetOrderDetailPagerAdapter(getSupportFragmentManager(), fragmentList);
        // The offscreen limit equals the page count, which is 1 here.
        SetOrderMatchAddtionActivity.this.pager.setOffscreenPageLimit(fragmentList.size());
        SetOrderMatchAddtionActivity.this.pager.setAdapter(pagerAdapter);
        SetOrderMatchAddtionActivity.this.tabs.setViewPager(SetOrderMatchAddtionActivity.this.pager);
        setTabsValue();
    }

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
        tabs.setTabBackground(R.color.light_gray);

        // Colours the whole strip as well as each tab.
        tabs.setBackgroundColor(getResources().getColor(R.color.light_gray));
    }

    @Override
    protected void initProperty() {

    }
    @Override
    protected void getDatas() {

    }
    @Override
    protected void initViewValue() {

    }

}
