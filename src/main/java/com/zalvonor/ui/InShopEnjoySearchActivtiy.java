/*
 * Searches shop products and shows the results in a list that loads further pages as the user
 * scrolls. onCreate binds the views, puts an adapter over mList, reads the "merttype" extra and
 * installs the scroll listener. The search button calls getProdceData, which resets paging to page
 * 1 and replaces the list. When scrolling stops with the last row visible, loadNextPage requests
 * the next page and appends it. The two request paths share mList, queryInfo, currentPageNo and
 * the isloading and hadShowAllData flags.
 */
package com.zalvonor.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalvonor.adapter.ProduceMoreAdapter;
import com.zalvonor.base.BaseActivity;
import com.zalvonor.baselibrary.network.SuccessListener;
import com.zalvonor.business.HomepageBusiness;
import com.zalvonor.common.localstore.paramer.LocalParamers;
import com.zalvonor.common.wsbean.info.VipPromotionQueryInfo;
import com.zalvonor.common.wsbean.info.YoShopProduceInfo;
import com.zalvonor.common.wsbean.result.GetYoShopProdResult;
import com.zalvonor.constants.dim.PromotionIndustryTypeEnum;
import com.zalvonor.utils.ButtonUtil;
import com.zalvonor.baselibrary.util.ValidateUtil;
import com.zalvonor.view.loading.Loading;
import com.zalvonor.yopoint.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class InShopEnjoySearchActivtiy extends BaseActivity {

    private HomepageBusiness homepageBusiness = HomepageBusiness.shareInstance();

    /**
     * Reads directly from mList, so each change to mList must be followed by notifyDataSetChanged.
     */
    private ProduceMoreAdapter produceAdapter;

    private List<YoShopProduceInfo> mList = new ArrayList<>();

    /**
     * Reused across pages: only getProdceData sets the search text, so later pages keep the text
     * from the last search even if the box was edited since.
     */
    private VipPromotionQueryInfo queryInfo = new VipPromotionQueryInfo();

    private String merttype = "";

    @BindView(R.id.input_search_query)
    EditText inputSearchQuery;
    @BindView(R.id.tv_nodata)
    TextView tvNodata;
    @BindView(R.id.his_line)
    TextView hisLine;
    @BindView(R.id.lv_search_his)
    ListView lvSearchHis;
    @BindView(R.id.clear_his_line)
    TextView clearHisLine;
    @BindView(R.id.tx_clear_his)
    TextView txClearHis;
    @BindView(R.id.model_one)
    LinearLayout modelOne;
    @BindView(R.id.hadShowAllTips)
    TextView tvHadShowAllTips;

    @BindView(R.id.loadProgressBar)
    LinearLayout loadProgressBar;
    /**
     * Set by onScroll when the last row is visible and more data may remain; onScrollStateChanged
     * pages only while it is true.
     */
    private boolean is_divide_page;
    private boolean hadShowAllData;

    private String industryType = PromotionIndustryTypeEnum.All.getTypeCode();

    /**
     * Starts true so stopping a scroll cannot load a page before the first search has returned.
     */
    private boolean isloading = true;
    private int currentPageNo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inshopenjoysearch);
        ButterKnife.bind(this);
        // The views must be bound first, since initProperty sets the list's adapter and getDatas
        // attaches the scroll listener.
        initProperty();
        getIntentParamers();
        getDatas();
        initViewValue();
    }

    @Override
    protected void initProperty() {

        produceAdapter = new ProduceMoreAdapter(mList);

        lvSearchHis.setAdapter(produceAdapter);
    }

    @Override
    protected void getIntentParamers() {
        // If the extra is absent this is null, and it is passed as is to both requests.
        merttype = getIntent().getStringExtra("merttype");
    }

    @Override
    protected void getDatas() {
        doFlipListener();
    }

    @Override
    protected void initViewValue() {

    }

    private void getProdceData() {

        LocalParamers paramers = LocalParamers.shareInstance();

        Loading.show();

        // A new search restarts at page 1 and clears the end-of-data flag so paging can resume.
        currentPageNo = 1;
        hadShowAllData = false;

        queryInfo.setCityCode(paramers.getCityCode());
        queryInfo.setIndustry(industryType);
        queryInfo.setSearchContent(inputSearchQuery.getText().toString().trim());
        queryInfo.setPageNo(currentPageNo);

        // Clearing first removes the old results from the screen while the request is in flight.
        mList.clear();
        produceAdapter.notifyDataSetChanged();
        HomepageBusiness.shareInstance().getYoshopproductsmore(merttype, queryInfo, new SuccessListener<GetYoShopProdResult>() {
            @Override
            public void onSuccess(GetYoShopProdResult result) {
                Loading.cancel();
                // An empty page leaves the list empty from the earlier clear and only shows the
                // no-data text.
                if (result != null && result.getProdAry().length > 0) {
                    mList.clear();
                    mList.addAll(Arrays.asList(result.getProdAry()));
                    produceAdapter.notifyDataSetChanged();
                    tvNodata.setVisibility(View.GONE);
                } else {
                    tvNodata.setVisibility(View.VISIBLE);
                }

                // Reset in both branches, so scrolling to the bottom may request page 2 even after
                // an empty first page.
                isloading = false;
            }
        });

    }

    @OnClick(R.id.button_search)
    public void searchClick() {
        // The search runs only when isFastClick returns true and validateEmpty returns false for
        // the input field.
        if (ButtonUtil.isFastClick()) {
            if (!ValidateUtil.validateEmpty(inputSearchQuery)) {
                getProdceData();
            }
        }

    }

    private void doFlipListener(){
        lvSearchHis.setOnScrollListener(new AbsListView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Pages only when the most recent onScroll found the last row visible with data
                // still to come.
                if (!is_divide_page) return;

                //停止滚动
                if (scrollState == SCROLL_STATE_IDLE) {

                    // A request is already in flight, so another idle event must not start a
                    // second one.
                    if(isloading) return;

                    // Set before the request so idle events that arrive before it returns are
                    // ignored.
                    isloading = true;

                    loadProgressBar.setVisibility(View.VISIBLE);

                    loadNextPage();
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                //当前页面显示的是第几项; 当前页面可见项数; 总数
                is_divide_page = (firstVisibleItem + visibleItemCount == totalItemCount) && !hadShowAllData;

                if (!(firstVisibleItem + visibleItemCount == totalItemCount)) {
                    tvHadShowAllTips.setVisibility(View.GONE);
                }

                // At the bottom after the last page, the all-shown tip replaces further loading.
                if ((firstVisibleItem + visibleItemCount == totalItemCount) && hadShowAllData) {
                    tvHadShowAllTips.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    private void loadNextPage() {
        // Pre-increment: after page 1 this requests page 2.
        queryInfo.setPageNo(++currentPageNo);

        homepageBusiness.getYoshopproductsmore(merttype, queryInfo, new SuccessListener<GetYoShopProdResult>() {
            @Override
            public void onSuccess(GetYoShopProdResult result) {
                Loading.cancel();

                // Hides the footer progress bar that onScrollStateChanged showed before calling
                // here.
                loadProgressBar.setVisibility(View.GONE);

                if (result != null && result.getProdAry().length > 0) {
                    // Each new page is appended to the pages already shown.
                    mList.addAll(Arrays.asList(result.getProdAry()));
                    produceAdapter.notifyDataSetChanged();

                    tvHadShowAllTips.setVisibility(View.GONE);
                } else {
                    // An empty page marks the end; onScroll then keeps is_divide_page false until
                    // a new search resets this flag.
                    hadShowAllData = true;
                    tvHadShowAllTips.setVisibility(View.VISIBLE);
                }

                isloading = false;
            }
        });
    }

}
