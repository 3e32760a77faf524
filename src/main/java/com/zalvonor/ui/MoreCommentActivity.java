/*
 * Shows a merchant's comments in a ListView and fetches further pages when the user scrolls to the
 * bottom. onCreate adds a footer with a progress bar, reads the merchant code, requests page 1 and
 * then installs the scroll listener. Page 1 fills mlist and creates the adapter over it; later
 * pages are appended to the same list and the adapter is notified. The scroll listener and the
 * request callbacks share the flags isloading, is_divide_page and hadShowAllData, which allow one
 * page request at a time and stop paging once an empty page arrives.
 */
package com.zalvonor.ui;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalvonor.adapter.MechantCommentsAdapter;
import com.zalvonor.base.BaseActivity;
import com.zalvonor.baselibrary.network.ErrorListener;
import com.zalvonor.baselibrary.network.NetWorkError;
import com.zalvonor.baselibrary.network.SuccessListener;
import com.zalvonor.business.PromotionBusiness;
import com.zalvonor.common.wsbean.info.CommentsInfo;
import com.zalvonor.view.loading.Loading;
import com.zalvonor.yopoint.R;

import java.util.ArrayList;
import java.util.List;

public class MoreCommentActivity extends BaseActivity {

    @BindView(R.id.more_listview)
    ListView mlistview;
    private PromotionBusiness business = PromotionBusiness.shareInstance();
    private MechantCommentsAdapter adapter;

    private boolean is_divide_page;// 标记, 是否继续请求


    /**
     * Set only when a later page comes back empty and never reset here, so paging stops for good.
     */
    private boolean hadShowAllData; // 标记, 是否显示全部完毕
    /**
     * Number of the last page requested after page 1; it is raised before each request and lowered
     * again on error.
     */
    private int currentPageNo = 1;  // 当前页
    private View footer;
    private View loadingMore;   // 更多
    /**
     * Held per instance. getDatas clears it before every first-page
     * load.
     */
    private List<CommentsInfo> mlist = new ArrayList<>();
    private String mCode = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more_comment);
        ButterKnife.bind(this);
        initProperty();
        getIntentParamers();
        getDatas();
        initViewValue();
    }

    /**
     * Starts true so no scroll can start a next-page request until the first-page callback clears
     * it.
     */
    private boolean isloading = true;
    @Override
    protected void initProperty() {
        footer = View.inflate(this, R.layout.layout_listview_footer, null);
        loadingMore = footer.findViewById(R.id.loadProgressBar);
        mlistview.addFooterView(footer);
    }

    @Override
    protected void getIntentParamers() {
        mCode = this.getIntent().getStringExtra("MerchatCode");
    }

    @Override
    protected void getDatas() {
        Loading.show();
        mlist.clear();
        business.getMechantComments(mCode, 1 + "", new SuccessListener<List<CommentsInfo>>() {
            @Override
            public void onSuccess(List<CommentsInfo> commentsInfos) {
                // An empty first page shows the no-data text, yet the adapter is still set over
                // the empty list.
                if(commentsInfos.size() > 0)
                    mlist.addAll(commentsInfos);
                else
                    findViewById(R.id.tv_nodata).setVisibility(View.VISIBLE);
                setAdapter();
                Loading.cancel();
                isloading = false;
            }
        });
    }

    @Override
    protected void initViewValue() {
        // totalItemCount includes the footer, so with 5 first visible, 6 visible and 11 in total
        // the check 5 + 6 == 11 holds only when the footer row is on screen.
        mlistview.setOnScrollListener(new AbsListView.OnScrollListener() {
            /**
             * 移动完毕监听
             */
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Allows one request at a time. isloading is set here and cleared by the
                // success or error callback.
                if (is_divide_page && scrollState == SCROLL_STATE_IDLE && !isloading) { // 是否继续读取&&移动完毕&&未在加载
                    isloading = true;
                    loadingMore.setVisibility(View.VISIBLE);
                    loadNextPageData();
                }
            }

            /**
             * 移动监听
             */
            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // mListView的最后一条数据已经显示在界面上, 并且, 数据尚未全部显示
                is_divide_page = (firstVisibleItem + visibleItemCount == totalItemCount) && (!hadShowAllData);
            }
        });
    }

    private void loadNextPageData() {
        // The request is posted one second later on the looper of the calling thread, which here
        // is the UI thread running the scroll callback.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // The pre-increment means the first call asks for page 2, then 3, and so on.
                business.getMechantComments(mCode, (++currentPageNo) + "", new SuccessListener<List<CommentsInfo>>() {
                    @Override
                    public void onSuccess(List<CommentsInfo> commentsInfos) {
                        loadingMore.setVisibility(View.GONE);
                        if (commentsInfos.size() > 0) {
                            mlist.addAll(commentsInfos);
                            adapter.notifyDataSetChanged();
                        }
                        else
                            hadShowAllData = true;
                        isloading = false;
                    }
                }, new ErrorListener() {
                    @Override
                    public void onError(NetWorkError error) {
                        loadingMore.setVisibility(View.GONE);
                        // Undoing the increment makes the next scroll request the same page again.
                        currentPageNo--;
                        isloading = false;
                    }
                });

            }
        }, 1000);
    }

    private void setAdapter() {
        adapter = new MechantCommentsAdapter(mlist);
        mlistview.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }
}
