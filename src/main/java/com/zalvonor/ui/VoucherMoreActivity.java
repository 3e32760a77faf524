/*
 * Shows a paged list of merchant VIP promotion vouchers with a keyword search box. onCreate first
 * builds the list and adapter, then requests page 1. Scrolling near the end fetches the next page
 * and appends it to both mertProdAry, which the adapter displays, and originalMertProdAry, the
 * paged list kept aside. Each text change sends a keyword search whose answer replaces only
 * mertProdAry, and the search button restores originalMertProdAry. The isloading flag stops the
 * scroll listener from starting another page request until the pending one answers.
 */
package com.zalvonor.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalvonor.adapter.VoucherAdapter;
import com.zalvonor.base.BaseActivity;
import com.zalvonor.baselibrary.network.ErrorListener;
import com.zalvonor.baselibrary.network.NetWorkError;
import com.zalvonor.baselibrary.network.SuccessListener;
import com.zalvonor.business.AccountBusiness;
import com.zalvonor.business.HomepageBusiness;
import com.zalvonor.common.wsbean.info.MertVipPromProduceInfo;
import com.zalvonor.common.wsbean.info.VipPromProdSearchInfo;
import com.zalvonor.common.wsbean.info.VipPromotionQueryInfo;
import com.zalvonor.common.wsbean.result.MertVipPromResult;
import com.zalvonor.baselibrary.util.ValidateUtil;
import com.zalvonor.view.SpacesItemDecoration;
import com.zalvonor.view.ToastView;
import com.zalvonor.view.loading.Loading;
import com.zalvonor.yopoint.R;

import java.util.ArrayList;
import java.util.List;

public class VoucherMoreActivity extends BaseActivity {
    @BindView(R.id.rv_voucher_list)
    RecyclerView rvVoucherList;
    @BindView(R.id.input_search_query)
    EditText inputSearchQuery;
    @BindView(R.id.tv_noProdData)
    TextView tvNoProdData;
    @BindView(R.id.tv_search)
    TextView tvSearch;

    private VoucherAdapter discountAdapter;
    /**
     * The adapter shares this list. It is cleared and refilled in place and never reassigned, so
     * notifyDataSetChanged picks up the new rows.
     */
    private List<MertVipPromProduceInfo> mertProdAry = new ArrayList<>();
    /**
     * Collects every paged result and is never changed by searchVoucher, so search() can copy it
     * back.
     */
    private List<MertVipPromProduceInfo> originalMertProdAry = new ArrayList<>();
    private VipPromotionQueryInfo queryInfo = new VipPromotionQueryInfo();
    /**
     * Page number sent to the server as a string. It starts at 1, is raised before each next-page
     * request and lowered again when that request fails.
     */
    private int currentPageNo = 1;
    /**
     * Starts true so scrolling cannot ask for page 2 before page 1 has answered. The first-page
     * success callback and both next-page callbacks reset it.
     */
    private boolean isloading = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_voucher_more_demo);
        ButterKnife.bind(this);
        // Order matters: getIntentParamers builds the adapter over mertProdAry, and the adapter
        // must exist before the callback from getDatas notifies it.
        initProperty();
        getIntentParamers();
        getDatas();
        initViewValue();
    }

    @Override
    protected void getIntentParamers() {
        // Sets up the list with a vertical layout, the adapter, 10dp item spacing and the scroll
        // listener that drives paging.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setAutoMeasureEnabled(true);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvVoucherList.setLayoutManager(linearLayoutManager);

        discountAdapter = new VoucherAdapter(mertProdAry);
        rvVoucherList.setAdapter(discountAdapter);
        rvVoucherList.addItemDecoration(new SpacesItemDecoration(0, getResources().getDimensionPixelSize(R.dimen.dp_10)));
        rvVoucherList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
                int totalItemCount = linearLayoutManager.getItemCount();
                // Fires only on a downward scroll with no pending request and an empty search box,
                // when the last visible position is the second-to-last index. For example, with 20
                // items it triggers once position 18 is the last visible one.
                if (!isloading && dy > 0 && lastVisibleItem == totalItemCount - 2
                        && inputSearchQuery.getText().length() == 0) {
                    // Set before the call so that further scroll events during the request are
                    // ignored.
                    isloading = true;
                    discountAdapter.setFooterViewShow(true);
                    loadNextPage();
                }
            }
        });
    }

    @Override
    protected void initProperty() { }

    @Override
    protected void getDatas() {
        // Loads the first page behind a loading indicator. A null or empty answer shows the
        // no-data text instead of rows.
        String pageNum = currentPageNo + "";
        Loading.show();
        HomepageBusiness.shareInstance().getMertVipProm(pageNum, new SuccessListener<MertVipPromResult>() {
            @Override
            public void onSuccess(MertVipPromResult result) {
                if (result != null && result.getMertProdAry().size() > 0) {
                    mertProdAry.addAll(result.getMertProdAry());
                    // Both lists get the page, so a later reset from the search box brings these
                    // rows back.
                    originalMertProdAry.addAll(result.getMertProdAry());
                    discountAdapter.notifyDataSetChanged();
                    tvNoProdData.setVisibility(View.GONE);
                } else {
                    tvNoProdData.setVisibility(View.VISIBLE);
                }
                isloading = false;
                Loading.cancel();
            }
        });
    }

    @Override
    protected void initViewValue() {
        inputSearchQuery.addTextChangedListener(textWatcher);
    }

    /**
     * Labels the button "cancel" while the box has text and "search" otherwise. After every edit
     * it runs a keyword search, including deletions and the clearing done in search().
     */
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (s.length() > 0) {
                tvSearch.setText(getString(R.string.myoder_cancel));
            } else {
                tvSearch.setText(getString(R.string.search));
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
            searchVoucher();
        }
    };

    /**
     * Requests the page after currentPageNo. An empty page still hides the footer and clears
     * isloading, so the next scroll asks for the following number. For example, if page 3 comes
     * back empty, the next scroll requests page 4.
     */
    private void loadNextPage() {
        currentPageNo += 1;
        String pageNum = currentPageNo + "";
        HomepageBusiness.shareInstance().getMertVipProm(pageNum, new SuccessListener<MertVipPromResult>() {
            @Override
            public void onSuccess(MertVipPromResult result) {
                if (null != result) {
                    if (result.getMertProdAry().size() > 0) {
                        mertProdAry.addAll(result.getMertProdAry());
                        originalMertProdAry.addAll(result.getMertProdAry());
                    }
                    discountAdapter.setFooterViewShow(false);
                    discountAdapter.notifyDataSetChanged();
                }
                isloading = false;
                Loading.cancel();
            }
        }, new ErrorListener() {
            @Override
            public void onError(NetWorkError netWorkError) {
                // The failed page is asked for again on the next scroll.
                currentPageNo -= 1;
                ToastView.showNormalTips(netWorkError.getErrorMessage());
                discountAdapter.setFooterViewShow(false);
                discountAdapter.notifyDataSetChanged();
                isloading = false;
            }
        });
    }

    @OnClick(R.id.iv_mail)
    protected void doMail() {
        // Opens the inbox for a registered account, otherwise the account activation screen.
        if (AccountBusiness.shareInstance().hadRegisted()) {
            startActivity(new Intent(BaseActivity.context, InBoxActivity.class));
        } else {
            startActivity(new Intent(context, ActivateAccountActivity.class));
        }
    }

    /**
     * Acts as a cancel. With text in the box, it empties the box and restores the full paged list.
     * With an empty box, it does nothing. Emptying the box also fires the text watcher, which runs
     * searchVoucher with an empty keyword and replaces the list again when that answer arrives.
     */
    @OnClick(R.id.tv_search)
    protected void search() {
        String inputQuery = inputSearchQuery.getText().toString();
        if (!ValidateUtil.validateEmpty(inputQuery)) {
            inputSearchQuery.setText("");
            mertProdAry.clear();
            mertProdAry.addAll(originalMertProdAry);
            discountAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Sends the current box text as the keyword and replaces the shown list with the answer.
     * originalMertProdAry is left as it is, and scroll paging stays off while the box has text.
     */
    private void searchVoucher() {
        String query = inputSearchQuery.getText().toString();
        VipPromProdSearchInfo searchInfo = new VipPromProdSearchInfo();
        searchInfo.setSearchKeyWord(query);
        HomepageBusiness.shareInstance().getMertVipProm(searchInfo, new SuccessListener<MertVipPromResult>() {
            @Override
            public void onSuccess(MertVipPromResult result) {
                // Clearing first means a null or empty answer leaves the list empty, with the
                // no-data text shown.
                mertProdAry.clear();
                if (result != null && result.getMertProdAry().size() > 0) {
                    mertProdAry.addAll(result.getMertProdAry());
                    discountAdapter.notifyDataSetChanged();
                    tvNoProdData.setVisibility(View.GONE);
                } else {
                    tvNoProdData.setVisibility(View.VISIBLE);
                }
                discountAdapter.notifyDataSetChanged();
            }
        });
    }
}
