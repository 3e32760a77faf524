/*
 * Searches promotions by merchant name as the user types, waiting until input has been still for
 * 700 ms before querying. The text watcher stamps difTime1 on each change. afterTextChanged then
 * normalizes the text into searchString, clears the shown results and posts a delayed check, and
 * only a check that finds no newer edit calls queryData. queryData sends the shared queryInfo,
 * prepared once in initQueryInfo, to PromotionBusiness. It fills filterList only if the answer
 * still matches the latest searchString. A separate list shows search history, which the clear
 * button wipes from LocalParamers.
 */
package com.zalvonor.ui;

import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalvonor.adapter.MertSearchHisAdapter;
import com.zalvonor.adapter.SearchResultAdapter;
import com.zalvonor.base.BaseActivity;
import com.zalvonor.baselibrary.network.SuccessListener;
import com.zalvonor.business.PromotionBusiness;
import com.zalvonor.common.localstore.paramer.LocalParamers;
import com.zalvonor.common.wsbean.info.PromotionInfo;
import com.zalvonor.common.wsbean.info.PromotionQueryInfo;
import com.zalvonor.constants.dim.PromotionIndustryTypeEnum;
import com.zalvonor.view.loading.Loading;
import com.zalvonor.yopoint.R;

import java.util.ArrayList;
import java.util.List;

public class PromotionSearchActivity extends BaseActivity {
    @BindView(R.id.lv_search_his)
    ListView lv_search_his;

    @BindView(R.id.lv_search_result)
    ListView lv_search_result;

    @BindView(R.id.input_search_query)
    EditText searchBox;

    /**
     * History adapter. initProperty creates it before initViewValue attaches it to lv_search_his.
     */
    private MertSearchHisAdapter mertSearchHisAdapter;

    /**
     * 业务实例
     */
    private PromotionBusiness promotionBusiness = PromotionBusiness.shareInstance();

    private LocalParamers localParamers = LocalParamers.shareInstance();

    /**
     * 模糊匹配后的结果
     */
    private List<PromotionInfo> filterList = new ArrayList<PromotionInfo>();

    private SearchResultAdapter adapter;

    /**
     * One request object is reused for every search. Only the merchant name changes between
     * queries; the other criteria are fixed in initQueryInfo.
     */
    private PromotionQueryInfo queryInfo = new PromotionQueryInfo();

    /**
     * 搜索关键字
     */
    private String searchString;

    /**
     * 延迟查询用的handler
     */
    private Handler handler = new Handler();

    /**
     * 最后一次输入变化的时间
     */
    private long difTime1 = 0;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_promotion_search);
        ButterKnife.bind(PromotionSearchActivity.this);

        // The order matters: initProperty must create the history adapter before initViewValue
        // hands it to the list.
        initProperty();
        getIntentParamers();
        getDatas();
        initViewValue();
    }

    @Override
    protected void initProperty() {
        mertSearchHisAdapter = new MertSearchHisAdapter(this);
    }

    @Override
    protected void getIntentParamers() {

    }

    @Override
    protected void getDatas() {

    }

    @Override
    protected void initViewValue() {
        lv_search_his.setAdapter(mertSearchHisAdapter);
        initQueryInfo();
        initSearchResultAdapter();
        initSearchBox();
    }

    @OnClick(R.id.tx_clear_his)
    public void doClearSearchHis() {
        localParamers.clearPromotionSearchHisCode();
        localParamers.clearPromotionSearchHisName();
        // Only model_one is hidden; filterList and the result list are left as they are.
        findViewById(R.id.model_one).setVisibility(View.GONE);
    }

    private void initQueryInfo() {
        String busyTp = getIntent().getStringExtra("busyTp");
        // busTp is set only for a non-empty extra; otherwise PromotionQueryInfo keeps whatever
        // default it has.
        if (null != busyTp && !"".equals(busyTp)) {
            queryInfo.setBusTp(busyTp);
        }
        queryInfo.setType(PromotionIndustryTypeEnum.All.getTypeCode());
        // The city is read once, when the screen is built, so a later city change does not reach
        // this screen's queries.
        String selectCity = LocalParamers.shareInstance().getCityCode();
        queryInfo.setCity(selectCity);
        queryInfo.setPageNo(1);
    }

    /**
     * 适配器
     */
    private void initSearchResultAdapter() {
        // filterList is the list handed to the adapter. Later code changes it in place and calls
        // notifyDataSetChanged rather than creating a new adapter.
        adapter = new SearchResultAdapter(R.layout.item_search_result, filterList);
        lv_search_result.setAdapter(adapter);
    }

    /**
     * 搜索文本变化
     */
    private void initSearchBox() {
        SearchBoxWatcher watcher = new SearchBoxWatcher();
        searchBox.addTextChangedListener(watcher);
    }

    private class SearchBoxWatcher implements TextWatcher {

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Fires for every edit, including deletions, so difTime1 holds the time of the latest
            // change, which the delayed checks compare against.
            difTime1 = System.currentTimeMillis();
        }

        @Override
        public void afterTextChanged(Editable s) {
            //对搜索框中文本进行过滤
            searchString = searchBox.getText().toString().trim().toUpperCase();
          //搜索内容不为空时,显示加载框并隐藏结果区域
            if(null != searchString && ! "".equals(searchString)) {
                // Reached only for non-empty trimmed text. Clearing the box leaves the earlier
                // results and panel visibility untouched.
                findViewById(R.id.model_one).setVisibility(View.VISIBLE);
                findViewById(R.id.model_two).setVisibility(View.GONE);
              //then清空之前的数据
                filterList.clear();
                // Results are emptied right away so rows for the old text are not shown during the
                // 700 ms wait.
                adapter.notifyDataSetChanged();
                //post Delayed()以延时700ms更新UI
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Every posted check hides model_one, even one that then skips the query
                        // because a newer edit came in.
                        findViewById(R.id.model_one).setVisibility(View.GONE);
                        long difTime2 = System.currentTimeMillis();
                        // Example: edits at 0 ms and 300 ms post checks that run at 700 ms and
                        // 1000 ms. The first sees 700 - 300 = 400 and skips; the second sees 1000
                        // - 300 = 700 and queries. The runnable reads searchString when it runs,
                        // not when it was posted, so it queries the latest text.
                        if(difTime2 - difTime1 >= 700) {
                            queryData(searchString);
                        }
                    }
                }, 700);
            }
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

    }

    private void queryData(final String mertName) {
        // If the box was cleared after a check was posted, searchString is empty by then and this
        // returns before any request is made.
        if("".equals(mertName)) return;
        queryInfo.setMertName(mertName);
        // Loading is shown for each request and cancelled first thing in the callback, before the
        // staleness check, so a dropped answer still closes it.
        Loading.show();
        promotionBusiness.findPromotion(queryInfo, new SuccessListener<List<PromotionInfo>>() {
            @Override
            public void onSuccess(List<PromotionInfo> result) {
                Loading.cancel();
                // An answer for text the user has since changed is dropped. Both sides use the
                // same upper-cased, trimmed form, so the comparison is exact.
                if (!mertName.equals(searchString)) return;
                filterList.clear();
                filterList.addAll(result);
                adapter.notifyDataSetChanged();
                // For a kept answer, model_one is hidden and model_two shown, the reverse of what
                // afterTextChanged set.
                findViewById(R.id.model_one).setVisibility(View.GONE);
                findViewById(R.id.model_two).setVisibility(View.VISIBLE);
            }
        });
    }


}
