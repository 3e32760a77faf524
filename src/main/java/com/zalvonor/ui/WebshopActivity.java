/*
 * Shows web shop merchants split into one tab per industry type. On create it reads industry types
 * cached on the application object and builds the pages at once if any are cached. Otherwise it
 * asks PromotionBusiness for them, caches the answer and then builds the pages. Building walks the
 * same list twice, once for tab titles and once for a WebShopFragment per type code, so titles and
 * fragments line up by index in the pager adapter. The search field opens a search screen tagged
 * with the web shop busy type.
 */
package com.zalvonor.ui;

import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalvonor.adapter.MerchantPagerAdapter;
import com.zalvonor.base.BaseActivity;
import com.zalvonor.baselibrary.network.SuccessListener;
import com.zalvonor.business.PromotionBusiness;
import com.zalvonor.common.CommonApplication;
import com.zalvonor.common.wsbean.info.MerchantIndustryType;
import com.zalvonor.common.wsbean.result.MerchantIndustryTypeResult;
import com.zalvonor.constants.dim.PromotionBusyTypeEnum;
import com.zalvonor.ui.fragment.WebShopFragment;
import com.zalvonor.utils.ButtonUtil;
import com.zalvonor.view.PagerSlidingTabStrip;
import com.zalvonor.view.loading.Loading;
import com.zalvonor.yopoint.R;

import java.util.ArrayList;
import java.util.List;

public class WebshopActivity extends BaseActivity {

    @BindView(R.id.tabs_webshop)
    PagerSlidingTabStrip tabs;
    @BindView(R.id.slide_webshop_label)
    LinearLayout webshopLabel;

    /**
     * Filled in industry-type order by initMerchantFragment; position i must match title i in
     * categoryType for the adapter.
     */
    private List<WebShopFragment> fragmentList = new ArrayList<>();
    private String[] categoryType;
    private List<MerchantIndustryType> industryTypes;
    /**
     * Set once to the web shop type code and not reassigned in this class; it is sent to the
     * search screen and returned by getCurrentBusyType.
     */
    private String currentBusyType = PromotionBusyTypeEnum.WebShop.getTypeCode();

    private PromotionBusiness promotionBusiness = PromotionBusiness.shareInstance();


    private final static int LIMIT_CONNECT_TIME = 15000; //查询时间


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webshop);
        // Binding happens before getDatas because showPage can run synchronously from there and it
        // touches the bound tabs and webshopLabel views.
        ButterKnife.bind(this);
        initProperty();
        getIntentParamers();
        getDatas();
        initViewValue();
    }

    @Override
    protected void initProperty() {

    }

    @Override
    protected void getIntentParamers() {

    }

    @Override
    protected void getDatas() {
        // A null list and an empty list are treated alike: both fall through to the network
        // request.
        industryTypes = CommonApplication.getInstance().getWebShopIndustryTypes();
        if (industryTypes != null && industryTypes.size() > 0) {
            showPage();
        } else {
            promotionBusiness.getIndustryTypesHasWebMerchantOnSuccess(new SuccessListener<MerchantIndustryTypeResult>() {
                @Override
                public void onSuccess(MerchantIndustryTypeResult result) {
                    // Caching on the application object lets later openings of this screen skip
                    // the request and build the pages directly from the first branch.
                    CommonApplication.getInstance().setWebShopIndustryTypes(result.getIndustryTypes());
                    industryTypes = result.getIndustryTypes();
                    showPage();
                }
            });
        }

    }

    /**
     * Maps each industry type to its display name, then builds fragments and tabs from the same
     * list; for example three types give three titles, three fragments and three tabs.
     */
    private void showPage() {
        List<String> list = new ArrayList<>();
        for (MerchantIndustryType m : industryTypes) {
            list.add(m.getTypeName());
        }
        categoryType = list.toArray(new String[list.size()]);
        initMerchantFragment();
        setPageAndTabs();
        // With exactly one industry type, the label container is hidden.
        if (list.size() == 1) {
            webshopLabel.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initViewValue() {

    }

    @OnClick({R.id.input_webshop_search_query})
    public void doSearchWebShop() {
        // The search screen opens only when ButtonUtil.isFastClick() returns true; a false result
        // drops the tap.
        if (!ButtonUtil.isFastClick()) {
            return;
        }
        Intent intent = new Intent(WebshopActivity.this, PromotionSearchActivity.class);
        // The receiving screen reads the busy type under the "busyTp" key.
        intent.putExtra("busyTp", currentBusyType);
        startActivity(intent);
    }

    private boolean promHadLoad() {
        return CommonApplication.getInstance().getAllWebshops().size() > 0;
    }


    private void initMerchantFragment() {
        for (MerchantIndustryType ins : industryTypes) {
            WebShopFragment webShopFragment = new WebShopFragment(WebshopActivity.this, ins.getTypeCode());
            fragmentList.add(webShopFragment);
        }
    }


    /**
     * 设置tabpage
     */
    private void setPageAndTabs() {
        // The pager is looked up here rather than bound, and gets an adapter holding the fragment
        // list and the title array built in showPage.
        ViewPager pager = (ViewPager) findViewById(R.id.pager_webshop);
        MerchantPagerAdapter adapter = new MerchantPagerAdapter(getSupportFragmentManager(),
                fragmentList, categoryType, WebshopActivity.this);
        pager.setAdapter(adapter);
        // The strip is attached only after setAdapter, so it receives a pager that already has its
        // pages, then is styled.
        tabs.setViewPager(pager);
        setTabsValue();
    }


    /**
     * 加载列表数据
     */
    private class MerchantListTask extends AsyncTask<String, Void, Object> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Object doInBackground(String... typeCode) {
            long startTime = System.currentTimeMillis();
            while (true) {
                long timeDiff = System.currentTimeMillis() - startTime;
                if (promHadLoad() == true || timeDiff > LIMIT_CONNECT_TIME) {
                    // 取消 加载中 对话框
                    Loading.cancel();
                    break;
                }
            }
            return fragmentList;
        }
    }

    /**
     * Pixel sizes come from dimension resources, so they follow the density of the device; the
     * indicator and the selected text use the same green.
     */
    protected void setTabsValue() {
        tabs.setTabPaddingLeftRight(getResources().getDimensionPixelSize(R.dimen.width_15_160));
        tabs.setShouldExpand(true);
        tabs.setDividerColor(Color.TRANSPARENT);
        tabs.setUnderlineHeight(getResources().getDimensionPixelSize(R.dimen.width_1_160));
        tabs.setIndicatorHeight(getResources().getDimensionPixelSize(R.dimen.width_1_160));
        tabs.setTextSize(getResources().getDimensionPixelSize(R.dimen.width_5_160));
        tabs.setIndicatorColor(Color.parseColor("#45c01a"));
        tabs.setSelectedTextColor(Color.parseColor("#45c01a"));
        tabs.setTabBackground(0);
        tabs.setBackgroundColor(Color.parseColor("#E6E8E7"));
    }

    /**
     * Public accessor for the busy type; given the single assignment above it always yields the
     * web shop type code.
     */
    public String getCurrentBusyType() {
        return currentBusyType;
    }
}
