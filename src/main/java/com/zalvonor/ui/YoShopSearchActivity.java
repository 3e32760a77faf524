/*
 * Runs a product search screen for a single merchant. Typing switches between the grid of saved
 * keywords and the panel of results. Submitting a search stores the trimmed keyword and loads the
 * matching products into the result list. The merchant code comes from the launching intent and
 * goes both to the result adapter and into each search request. The results live in one list that
 * the adapter reads, so each change to it is followed by notifyDataSetChanged.
 */
package com.zalvonor.ui;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalvonor.adapter.YoShopSearchProductAdater;
import com.zalvonor.adapter.YoShopSearchRecordAdapter;
import com.zalvonor.base.BaseActivity;
import com.zalvonor.baselibrary.network.SuccessListener;
import com.zalvonor.business.YoShopBusiness;
import com.zalvonor.common.CommonApplication;
import com.zalvonor.common.localstore.paramer.LocalParamers;
import com.zalvonor.common.wsbean.info.MessageEvent;
import com.zalvonor.common.wsbean.info.YoShopProduceInfo;
import com.zalvonor.common.wsbean.search.CasherProdSearchInfo;
import com.zalvonor.utils.ButtonUtil;
import com.zalvonor.baselibrary.util.ValidateUtil;
import com.zalvonor.view.ToastView;
import com.zalvonor.view.loading.Loading;
import com.zalvonor.yopoint.R;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class YoShopSearchActivity extends BaseActivity {

    @BindView(R.id.input_search_query)
    EditText inputSearchQuery;
    @BindView(R.id.bnt_search)
    Button bntSearch;
    @BindView(R.id.gv_search_record)
    GridView gvSearchRecord;
    @BindView(R.id.lv_search_result)
    ListView lvSearchResult;
    @BindView(R.id.rl_no_data)
    RelativeLayout rlNoData;
    @BindView(R.id.tv_search_result_num)
    TextView tvSearchResultNum;
    @BindView(R.id.rl_search_result)
    RelativeLayout rlSearchResult;
    @BindView(R.id.rl_search_record)
    RelativeLayout rlSearchRecord;
    @BindView(R.id.im_clearInput)
    ImageView imClearInput;
    @BindView(R.id.iv_delete)
    ImageView ivDelete;

    private YoShopSearchRecordAdapter searchRecordAdapter;//搜索记录
    /**
     * The result adapter is built with this list, so it is always cleared and refilled in place
     * and never replaced.
     */
    private List<YoShopProduceInfo> searchResults = new ArrayList<>();
    private YoShopSearchProductAdater searchProductAdater;
    /**
     * Read from the intent extra; it is null if the caller did not supply it.
     */
    private String merchantCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yoshop_search);
        ButterKnife.bind(this);
        // Registered here and unregistered in onDestroy, so refresh events reach the screen only
        // while it exists.
        EventBus.getDefault().register(this);
        initProperty();
        // Must run before initViewValue so that merchantCode is already set when the result
        // adapter is built.
        getIntentParamers();
        getDatas();
        initViewValue();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventRefreshList(MessageEvent event) {
        // Events with any other tag are ignored.
        if (event.getTag().equals("refreshcart")) {
            searchProductAdater.upYoShopProdMenuData();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void getIntentParamers() {
        merchantCode = getIntent().getStringExtra("merchantCode");
    }

    @Override
    protected void initProperty() {

    }

    @Override
    protected void getDatas() {

    }

    @Override
    protected void initViewValue() {
        searchRecordAdapter = new YoShopSearchRecordAdapter();
        gvSearchRecord.setAdapter(searchRecordAdapter);
        inputSearchQuery.addTextChangedListener(textWatcher);
        searchProductAdater = new YoShopSearchProductAdater(searchResults,merchantCode);
        lvSearchResult.setAdapter(searchProductAdater);
        searchRecordAdapter.setOnItemClickListener(new YoShopSearchRecordAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The tapped position is looked up in the stored keyword list, so this relies on
                // the record grid listing those entries in the same order.
                String prodName = LocalParamers.shareInstance().getSearchProds().get(position);
                // Setting the text fires the text watcher, which switches to the result panel
                // before the search runs.
                inputSearchQuery.setText(prodName);
                doSearchClick();
            }
        });
    }

    @OnClick(R.id.bnt_search)
    public void doSearchClick() {
        //隐藏软键
        View view = getCurrentFocus();
        if (view != null) {
            InputMethodManager softInput = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            softInput.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }

        // The search runs only when ButtonUtil.isFastClick returns true.
        if (ButtonUtil.isFastClick()){
            String searchKey = inputSearchQuery.getText().toString().trim();
            // The keyword is trimmed first, so input made only of spaces counts as empty: it shows
            // the tip and stops here.
            if (ValidateUtil.validateEmpty(searchKey)) {
                ToastView.showNormalTips(getString(R.string.input_keyword));
                return;
            }

            if (!ValidateUtil.validateEmpty(searchKey)) {
                // The keyword is saved before the request, so it is recorded even if the search
                // finds nothing.
                saveSearchProductName(searchKey);
                getSearchData();
            }
        }

    }

    private void saveSearchProductName(String searchKey) {
        LocalParamers.shareInstance().saveSearchProd(searchKey);
    }

    private void getSearchData() {
        CasherProdSearchInfo casherSearch = new CasherProdSearchInfo();
        casherSearch.setMemberCode(merchantCode);
        // The keyword is read again from the input field rather than passed in, so it matches what
        // doSearchClick checked.
        casherSearch.setSearchKeyWords(inputSearchQuery.getText().toString().trim());
        casherSearch.setDetail(false);
        Loading.show();
        YoShopBusiness.shareInstance().getYoShopProds(casherSearch, new SuccessListener<List<YoShopProduceInfo>>() {
            @Override
            public void onSuccess(List<YoShopProduceInfo> yoShopProduceInfos) {
                // The count picks the panel: for example 3 results show the list and hide the
                // no-data view, while 0 shows the no-data view. The saved-keyword grid is hidden
                // in both cases.
                int searchResultNumb = yoShopProduceInfos.size();
                if (searchResultNumb > 0) {
                    lvSearchResult.setVisibility(View.VISIBLE);
                    rlNoData.setVisibility(View.GONE);
                    gvSearchRecord.setVisibility(View.GONE);
                } else {
                    rlNoData.setVisibility(View.VISIBLE);
                    gvSearchRecord.setVisibility(View.GONE);
                    lvSearchResult.setVisibility(View.GONE);
                }

                // Every "XXX" in the result_num string is replaced by the count; for 3 results the
                // text carries 3 at that spot.
                String resultNumTip = getString(R.string.result_num).replace("XXX", searchResultNumb + "");
                tvSearchResultNum.setText(resultNumTip);
                searchResults.clear();
                searchResults.addAll(yoShopProduceInfos);
                searchProductAdater.notifyDataSetChanged();
                // The loading indicator shown before the request is dismissed here, after the list
                // has been refreshed.
                Loading.cancel();
            }
        });
    }

    @OnClick(R.id.im_clearInput)
    public void onClearClick() {
        // The empty text fires the watcher, which restores the saved-keyword view and clears the
        // previous results.
        inputSearchQuery.setText("");
    }

    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Any non-empty text, even spaces alone, switches to the result panel; an empty field
            // goes back to the saved keywords.
            if (s.length() > 0) {
                setViewIsShow(true);
            } else {
                setViewIsShow(false);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    /**
     * When true, it hides the saved keywords and shows the clear icon and the result panel. When
     * false, it also empties the results and the count and reloads the keyword grid.
     */
    private void setViewIsShow(boolean isHas) {
        if (isHas) {
            gvSearchRecord.setVisibility(View.GONE);
            rlSearchRecord.setVisibility(View.GONE);
            imClearInput.setVisibility(View.VISIBLE);
            rlSearchResult.setVisibility(View.VISIBLE);
        } else {
            rlSearchResult.setVisibility(View.GONE);
            imClearInput.setVisibility(View.GONE);
            gvSearchRecord.setVisibility(View.VISIBLE);
            rlSearchRecord.setVisibility(View.VISIBLE);
            searchResults.clear();
            tvSearchResultNum.setText("");
            searchProductAdater.notifyDataSetChanged();
            searchRecordAdapter.getSearchRecords();
        }
    }

    @OnClick(R.id.iv_delete)
    public void deleteClick() {
        CommonApplication.getInstance();
        // The keyword list held by CommonApplication is emptied, and then the grid reloads its
        // records.
        CommonApplication.getSearchProds().clear();
        searchRecordAdapter.getSearchRecords();
    }

    @OnClick(R.id.rl_back)
    public void barekHomeClick() {
        // Closing the activity also triggers onDestroy, which unregisters it from the event bus.
        finish();
    }

}
