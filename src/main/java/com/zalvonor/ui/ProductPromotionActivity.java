/*
 * Lists promotion products page by page. It loads the first page on start and on each search, and
 * appends later pages as the user scrolls to the end. sysManageSearchInfo carries the member-code
 * filter and the requested page number into getShakeProduct, while currentPageNo, hadShowAllData
 * and is_divide_page track paging state. loadFirstPage resets that state, clears the list and
 * builds the adapter once results arrive; loadNextPage appends to the same list and notifies the
 * adapter. A tip label shows when every page has been loaded; the scroll listener and onResume
 * show or hide it.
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

import com.zalvonor.adapter.ProdPromotionAdapter;
import com.zalvonor.base.BaseActivity;
import com.zalvonor.baselibrary.network.SuccessListener;
import com.zalvonor.business.ShakeProduceApprovalBusiness;
import com.zalvonor.common.wsbean.info.ShakeProdManageInfo;
import com.zalvonor.common.wsbean.info.SysManageSearchInfo;
import com.zalvonor.utils.ButtonUtil;
import com.zalvonor.yopoint.R;

import java.util.ArrayList;
import java.util.List;

/**
 *  商品营销 产品测试
 */
public class ProductPromotionActivity extends BaseActivity {

    @BindView(R.id.et_searchmertchan) EditText etSearchmertchan;
    @BindView(R.id.layout_search) LinearLayout layout_search;
    @BindView(R.id.view) View view;
    @BindView(R.id.lv_promotion) ListView lv_promotion;

    @BindView(R.id.reback) LinearLayout reback;
    @BindView(R.id.hadShowAllTips) TextView tv_hadShowAllTips;

    @BindView(R.id.tv_nodata) TextView tv_nodata;


    private ShakeProduceApprovalBusiness approvalBusiness = ShakeProduceApprovalBusiness.shareInstance();
    private ProdPromotionAdapter promotionAdapter;
    /**
     * The single list the adapter reads. It is cleared and refilled in place and never replaced,
     * so the adapter always sees the current contents.
     */
    private List<ShakeProdManageInfo> shakeProdManageInfoList = new ArrayList<>();

    /**
     * One query object is reused for every request, so the member code set by a search stays in
     * effect for all later pages.
     */
    private SysManageSearchInfo sysManageSearchInfo = new SysManageSearchInfo();
    /**
     * One-based page counter: loadFirstPage sets it to 1 and each loadNextPage raises it by one.
     */
    private int currentPageNo;
    // 当 当前listView滑倒最低端时 是否可以加载下一页数据
    private boolean is_divide_page ;
    /**
     * Set when a next-page request returns an empty list, which blocks further page loads. Only
     * loadFirstPage clears it.
     */
    private boolean hadShowAllData;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_prodpromotion);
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
        loadFirstPage();
    }

    @Override
    public void onResume() {
        // Restores the end-of-data tip when the screen returns, based on the stored flag.
        if(hadShowAllData){
            tv_hadShowAllTips.setVisibility(View.VISIBLE);
        }else{
            tv_hadShowAllTips.setVisibility(View.GONE);
        }
        super.onResume();
    }

    @Override
    protected void initViewValue() {
        registerLoad();
    }

    private void registerLoad() {
        lv_promotion.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView absListView, int scrollState) {
                // 当滑到最底端时候就去加载下一页数据
                if(is_divide_page)
                    if(scrollState == SCROLL_STATE_IDLE){ // 当前listView静止
                        // A next page is requested only if the last onScroll saw the bottom while
                        // more data could exist, and the list has now stopped moving.
                        loadNextPage();
                    }
            }

            @Override
            public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

                boolean atBottom ;   // 是否滑到底部
                // Example: first visible 10, 5 visible, 15 total gives 10+5 == 15, so the list is
                // at the bottom. An empty list (0+0 == 0) also counts as at the bottom.
                if((firstVisibleItem+visibleItemCount) == totalItemCount){
                    atBottom = true; //到底了
                }else{
                    atBottom = false;
                }
                // 如果已加载所有数据则不再加载
                is_divide_page = atBottom && (!hadShowAllData);
                // Scrolling away from the bottom hides the tip; reaching it after all data is
                // loaded shows it again.
                if(!atBottom){
                    tv_hadShowAllTips.setVisibility(View.GONE);
                }
                if(atBottom && hadShowAllData){
                    tv_hadShowAllTips.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     *  查询 指定商户下商品
     * */
    @OnClick(R.id.layout_search)
    public void searchMember() {
        if(ButtonUtil.isFastClick()){
            // Whatever is typed, including empty text, becomes the member filter before paging
            // restarts at page 1.
            String searchMerchant = etSearchmertchan.getText().toString();
            sysManageSearchInfo.setMemberCode(searchMerchant);
            loadFirstPage();
        }
    }

    /**
     *  加载下一页 数据
     * */
    private void loadNextPage() {
        // Pre-increment: from page 1 this requests "2". The counter advances before the request,
        // whatever it returns.
        sysManageSearchInfo.setReqPage(""+(++currentPageNo));
        approvalBusiness.getShakeProduct(sysManageSearchInfo, new SuccessListener<List<ShakeProdManageInfo>>() {
            @Override
            public void onSuccess(List<ShakeProdManageInfo> list) {
                // A non-empty page is appended; an empty one marks the end, so hadShowAllData
                // turns off is_divide_page on the next scroll.
                if (list.size() > 0) {
                    shakeProdManageInfoList.addAll(list);
                    tv_hadShowAllTips.setVisibility(View.GONE);
                    promotionAdapter.notifyDataSetChanged();
                }else{
                    hadShowAllData = true;
                    tv_hadShowAllTips.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    private void loadFirstPage() {
        currentPageNo = 1;
        hadShowAllData = false;
        // Clearing first removes old results at once; an existing adapter is notified so the
        // ListView does not keep the old item count.
        shakeProdManageInfoList.clear();
        if (promotionAdapter != null) {
            promotionAdapter.notifyDataSetChanged();
        }
        sysManageSearchInfo.setReqPage(""+currentPageNo);
        approvalBusiness.getShakeProduct(sysManageSearchInfo, new SuccessListener<List<ShakeProdManageInfo>>() {
            @Override
            public void onSuccess(List<ShakeProdManageInfo> list) {
                if (list.size() > 0) {
                    shakeProdManageInfoList.addAll(list);
                    // Each non-empty first page creates a new adapter, always wrapping the same
                    // list.
                    promotionAdapter = new ProdPromotionAdapter(shakeProdManageInfoList);
                    lv_promotion.setAdapter(promotionAdapter);
                    promotionAdapter.notifyDataSetChanged();
                    tv_nodata.setVisibility(View.GONE);
                }else{
                    // On an empty first page the list stays cleared, so any earlier adapter shows
                    // no rows.
                    tv_nodata.setVisibility(View.VISIBLE);
                }
            }
        });
    }
}
