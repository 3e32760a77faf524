/*
 * Shows products in a swipeable pager with one tab and one ProduceMoreFragment per industry type.
 * The merttype extra chooses where the types come from: "1" for web-shop types, "2" for types of
 * the current city. getDatas takes the types cached in CommonApplication, or fetches and caches
 * them, and then showPage builds the tab titles, the fragments, the pager adapter and the tab
 * strip in that order. A click on the industry row toggles a popup under the nav bar, and the
 * search button opens a search screen for the same merttype.
 */
package com.zalvonor.ui;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalvonor.adapter.MoreShoppingAdapter;
import com.zalvonor.base.BaseActivity;
import com.zalvonor.baselibrary.network.SuccessListener;
import com.zalvonor.business.HomepageBusiness;
import com.zalvonor.common.CommonApplication;
import com.zalvonor.common.localstore.paramer.LocalParamers;
import com.zalvonor.common.wsbean.info.MerchantIndustryType;
import com.zalvonor.common.wsbean.result.MerchantIndustryTypeResult;
import com.zalvonor.constants.dim.ProductIndustryTypeEnum;
import com.zalvonor.ui.fragment.ProduceMoreFragment;
import com.zalvonor.view.PagerSlidingTabStrip;
import com.zalvonor.yopoint.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * @desc 更多产品
 */
public class MoreShoppingActivity extends BaseActivity {

    @BindView(R.id.ll_nav_bar)
    LinearLayout llNavBar;
    @BindView(R.id.pagerslidingtabstrip)
    PagerSlidingTabStrip tabs;
    @BindView(R.id.ll_select_indu)
    LinearLayout llIndustry;
    @BindView(R.id.tv_inductry_name)
    TextView tvIndustryName;
    @BindView(R.id.content_label)
    LinearLayout slideLabel;

    /**
     * Found in setPageAndTabs rather than bound, so it is null until showPage runs.
     */
    private ViewPager pager;

    /**
     * Tab titles, one per industry type, handed to the pager adapter.
     */
    private String[] categoryType;
    private List<MerchantIndustryType> industryTypes;
    private HomepageBusiness homepageBusiness = HomepageBusiness.shareInstance();

    private PopupWindow popupwindow;

    /**
     * One fragment per industry type, in the same order as categoryType.
     */
    private List<ProduceMoreFragment> fragmentList = new ArrayList<>();
    private Map<String, String> labelDataMap = new LinkedHashMap<>();
    /**
     * Read from the intent in getIntentParamers; values other than "1" and "2" load no types and
     * leave the pager empty.
     */
    private String merttype = "";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more_shopping);
        ButterKnife.bind(this);
        initProperty();
        getIntentParamers();
        getDatas();
        initViewValue();
    }

    @Override
    protected void getIntentParamers() {
        merttype = getIntent().getStringExtra("merttype");
    }


    @Override
    protected void getDatas() {

        // The "1" path asks for web-shop types and passes no city code.
        if(merttype.equals("1")){

            industryTypes = CommonApplication.getInstance().getWebShopProductIndustryTypes();
            // A cached non-empty list shows the page at once; a null or empty one triggers the
            // request.
            if (industryTypes != null && industryTypes.size() >0) {
                showPage();
            } else {
                homepageBusiness.getWebProducTavaiLableIndustryTypesOnSuccess(new SuccessListener<MerchantIndustryTypeResult>() {
                    @Override
                    public void onSuccess(MerchantIndustryTypeResult result) {
                        industryTypes = result.getIndustryTypes();
                        // Storing the result in the application object lets a later open of this
                        // screen skip the request.
                        CommonApplication.getInstance().setWebShopProductIndustryTypes(result.getIndustryTypes());
                        showPage();
                    }
                });
            }
        }else if(merttype.equals("2")) {

            industryTypes = CommonApplication.getInstance().getProductIndustryTypes();
            if (industryTypes != null && industryTypes.size() >0) {
                showPage();
            } else {
                // This request is scoped by the city code held in LocalParamers.
                homepageBusiness.getProductTavaiLableIndustryType(LocalParamers.shareInstance().getCityCode(),new SuccessListener<MerchantIndustryTypeResult>() {
                    @Override
                    public void onSuccess(MerchantIndustryTypeResult result) {
                        // This path caches before assigning the field; either order leaves the
                        // same list in both places.
                        CommonApplication.getInstance().setProductIndustryTypes(result.getIndustryTypes());
                        industryTypes = result.getIndustryTypes();
                        showPage();
                    }
                });
            }
        }
    }

    @OnClick(R.id.ll_select_indu)
    public void selectTypeClick() {
        // Acts as a toggle: a showing popup is dismissed; otherwise a new PopupWindow is built
        // each time and anchored below the nav bar with no offset.
        if (popupwindow != null && popupwindow.isShowing()) {
            popupwindow.dismiss();
        } else {
            initmPopupWindowView();
            popupwindow.showAsDropDown(llNavBar, 0, 0);
        }

    }

    @OnClick(R.id.tv_search)
    public void searchProdClick(){
        // The search screen receives the same merttype this screen was opened with.
        Intent intent = new Intent(this, InShopEnjoySearchActivtiy.class);
        intent.putExtra("merttype",merttype);
        startActivity(intent);
    }

    /*加载行业种类弹窗*/
    public void initmPopupWindowView() {
        // 获取自定义布局文件的视图
        View customView = getLayoutInflater().inflate(
                R.layout.popview_item_industry, null, false);
        // 创建PopupWindow实例
        popupwindow = new PopupWindow(customView, getResources()
                .getDimensionPixelSize(
                        R.dimen.width_80_160), getResources()
                .getDimensionPixelSize(
                        R.dimen.height_60_160));
    }
    /**
     * Titles and fragments are both built from industryTypes in list order, so tab i shows
     * fragment i; for three types, categoryType and fragmentList each get three entries before
     * setPageAndTabs hands them to the adapter.
     */
    private void showPage() {
        List<String> list = new ArrayList<>();
        for (MerchantIndustryType type : industryTypes) {
            list.add(type.getTypeName());
        }
        categoryType = list.toArray(new String[list.size()]);

        initMerchantFragment();
        setPageAndTabs();
        // With exactly one type the label row is hidden.
        if(list.size() == 1) {
            slideLabel.setVisibility(View.GONE);
        }
    }

    private void setPageAndTabs() {
        pager = (ViewPager) findViewById(R.id.pager);
        MoreShoppingAdapter adapter = new MoreShoppingAdapter(getSupportFragmentManager(), fragmentList, categoryType);
        pager.setAdapter(adapter);
        // The adapter is set before the strip is attached to the pager, and the strip is styled
        // afterwards.
        tabs.setViewPager(pager);
        setTabsValue();
    }

    private void initMerchantFragment() {
        // Fragments are appended, so fragmentList must be empty before this call for positions to
        // match industryTypes; getDatas reaches showPage once per onCreate.
        for(MerchantIndustryType type:industryTypes) {
            ProduceMoreFragment fragment = new ProduceMoreFragment(merttype, type.getTypeCode());
            fragmentList.add(fragment);
        }
    }

    private void initLabelDataMap() {
        labelDataMap.put(getString(R.string.all), ProductIndustryTypeEnum.All.getTypeCode());
        labelDataMap.put(getString(R.string.diet), ProductIndustryTypeEnum.Diet.getTypeCode());
        labelDataMap.put(getString(R.string.fashion_shoes), ProductIndustryTypeEnum.FashionShoes.getTypeCode());
        labelDataMap.put(getString(R.string.flowergift), ProductIndustryTypeEnum.FlowerGift.getTypeCode());
        labelDataMap.put(getString(R.string.hotel), ProductIndustryTypeEnum.Hotel.getTypeCode());
        labelDataMap.put(getString(R.string.transportation), ProductIndustryTypeEnum.Transportation.getTypeCode());
        labelDataMap.put(getString(R.string.cosmetic_health_care), ProductIndustryTypeEnum.CosmeticAndHealthCare.getTypeCode());
        labelDataMap.put(getString(R.string.audio_electrical_gift_shop), ProductIndustryTypeEnum.AudioAndElectricalAndGiftShop.getTypeCode());
        labelDataMap.put(getString(R.string.watches_jewellery), ProductIndustryTypeEnum.WatchesAndJewellery.getTypeCode());
        labelDataMap.put(getString(R.string.supermarket_retails), ProductIndustryTypeEnum.SupermarketAndRetails.getTypeCode());
        labelDataMap.put(getString(R.string.entertainment), ProductIndustryTypeEnum.Entertainment.getTypeCode());
        labelDataMap.put(getString(R.string.charity), ProductIndustryTypeEnum.Charity.getTypeCode());
        labelDataMap.put(getString(R.string.others), ProductIndustryTypeEnum.Others.getTypeCode());
    }
    /**
     * Tab padding, underline, indicator height and text size all come from dimension resources as
     * pixel values, and the colors are fixed hex values.
     */
    private void setTabsValue() {
        // 设置Tab是自动填充满屏幕的
        tabs.setTabPaddingLeftRight(getResources().getDimensionPixelSize(R.dimen.width_15_160));
        tabs.setShouldExpand(true);
        // 设置Tab的分割线是透明的
        tabs.setDividerColor(Color.TRANSPARENT);
        // 设置Tab底部线的高度
        tabs.setUnderlineHeight(getResources().getDimensionPixelSize(R.dimen.width_1_160));

        // 设置Tab Indicator的高度
        tabs.setIndicatorHeight(getResources().getDimensionPixelSize(R.dimen.width_1_160));
        // 设置Tab标题文字的大小
        tabs.setTextSize(getResources().getDimensionPixelSize(R.dimen.width_5_160));
        // 设置Tab Indicator的颜色
        tabs.setIndicatorColor(Color.parseColor("#45c01a"));
        // 设置选中Tab文字的颜色
        tabs.setSelectedTextColor(Color.parseColor("#45c01a"));

        // 取消点击Tab时的背景色
        tabs.setTabBackground(0);

        // The strip's own background color is set last, after the per-tab background was cleared.
        tabs.setBackgroundColor(Color.parseColor("#E6E8E7"));
    }

    @Override
    protected void initProperty() {

    }

    @Override
    protected void initViewValue() {

    }

}
