/*
 * Shows the merchant's combination (sales promotion match) entries in a paged ListView and lets
 * the user open, reorder, delete or add them. onCreate runs setup in a fixed order: first the
 * footer and three broadcast receivers, then the adapter over the shared salesPromMatchInfoList,
 * then the first page load, then the scroll listener and the item click listeners. The scroll
 * listener drives paging: onScroll records whether the bottom is visible, and onScrollStateChanged
 * starts loadNextPageData when scrolling stops there. Any of the three broadcasts restarts from
 * page one through initRefreshListview, and loadGeneration makes replies from an earlier reload be
 * dropped. The reorder and delete actions read the position field set by the last long click.
 */
package com.zalvonor.management.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalvonor.baselibrary.network.SuccessListener;
import com.zalvonor.baselibrary.view.loading.Loading;
import com.zalvonor.common.localstore.paramer.LocalParamers;
import com.zalvonor.common.view.listener.ComfirmListener;
import com.zalvonor.common.view.listener.OnMultiClickListener;
import com.zalvonor.common.wsbean.info.ChangeSortInfo;
import com.zalvonor.common.wsbean.info.SalesPromMatchInfo;
import com.zalvonor.common.wsbean.info.YoShopManageSearchInfo;
import com.zalvonor.common.wsbean.result.GetSalesPromMatchResult;
import com.zalvonor.common.wsbean.result.YPRestResult;
import com.zalvonor.management.R;
import com.zalvonor.management.adapter.Combination.CombinationAdapter;
import com.zalvonor.management.base.BaseActivity;
import com.zalvonor.management.business.SalesMatchBusiness;
import com.zalvonor.utils.ButtonUtil;
import com.zalvonor.management.utils.PreviewUtil;
import com.zalvonor.management.view.alert.AlertView;

import java.util.ArrayList;
import java.util.List;

public class CombinationSetttingActivity extends BaseActivity {

    @BindView(R.id.listview_combination)
    ListView listview_combination;

    /**
     * Shared business object that sends the list, sort and delete requests; their replies arrive
     * through SuccessListener callbacks.
     */
    private SalesMatchBusiness salesMatchBusiness = SalesMatchBusiness.shareInstance();

    /**
     * Backing list handed to the adapter; page replies are appended here, and each change is
     * followed by notifyDataSetChanged.
     */
    private List<SalesPromMatchInfo> salesPromMatchInfoList = new ArrayList<>();

    private CombinationAdapter adapter;

    /**
     * Page number of the last page requested; the first page is requested without a page field,
     * and later pages send currentPageNo as a string.
     */
    private int currentPageNo = 1;

    /**
     * Set when a next-page reply comes back empty; onScroll then keeps is_divide_page false, so no
     * further page is requested until a reload resets it.
     */
    private boolean hadShowAllData;
    /**
     * Recomputed on every onScroll: true only while the last item is visible and not all data has
     * been shown.
     */
    private boolean is_divide_page;
    /**
     * Progress bar inside the list footer, shown while a next page is pending and hidden when its
     * reply arrives or its run is superseded.
     */
    private View loadingMore;
    private String merchantCode;
    /**
     * Keeps loads from overlapping: it is set when a reload or next-page load starts and cleared
     * when its reply is handled. If the first page reply is null it stays true, so scrolling
     * starts no paging until the next reload.
     */
    private boolean isloading = true;

    /**
     * Index of the row last long-pressed; the up, down and delete listeners read this field at
     * click time instead of capturing a value, so each acts on the most recent long-pressed row.
     */
    private int position;

    /**
     * Counts reloads so a reply that belongs to an earlier reload is ignored.
     */
    private int loadGeneration;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_combination_setting);

        ButterKnife.bind(this);

        // Order matters here: initProperty adds the footer before getIntentParamers sets the
        // adapter, which older ListView versions require, and the adapter must exist before
        // getDatas calls notifyDataSetChanged on it.
        initProperty();
        getIntentParamers();
        getDatas();
        initViewValue();
        registerListener();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // All three receivers are registered in initProperty; any exception while unregistering
        // them is caught and discarded.
        try {
            unregisterReceiver(refreshCombinationReceiver);
            unregisterReceiver(addCombinationReceiver);
            unregisterReceiver(deleteCombinationReceiver);
        } catch (Exception e) {
        }
    }

    public void registerListener() {
        registerShortClickLisner();
        registerLongClickLisner();
    }

    @Override
    protected void initProperty() {
        // The footer is always part of the list, so the position equal to
        // salesPromMatchInfoList.size() belongs to it; the click handlers skip that position.
        View footerView = View.inflate(this, R.layout.layout_listview_footer, null);
        loadingMore = footerView.findViewById(R.id.loadProgressBar);
        listview_combination.addFooterView(footerView);

        //注册刷新页面广播
        registerReceiver(refreshCombinationReceiver, new IntentFilter("action_refresh_combination"));

        //注册添加页面广播
        registerReceiver(addCombinationReceiver, new IntentFilter("action_add_combination"));

        //注册删除页面广播
        registerReceiver(deleteCombinationReceiver, new IntentFilter("action_delete_combination"));
    }

    @Override
    protected void getIntentParamers() {
        // The merchant code comes from local storage, not from the launching intent, and is sent
        // as the member code in every list request.
        merchantCode = LocalParamers.shareInstance().getMertCode();
        adapter = new CombinationAdapter(salesPromMatchInfoList, merchantCode);
        listview_combination.setAdapter(adapter);
    }

    @Override
    protected void getDatas() {
        initRefreshListview();
    }

    /**
     * Restarts the list from page one: it clears the rows at once, bumps loadGeneration, then
     * requests the first page without a page number. For example, if a broadcast arrives while a
     * generation-3 request is pending, loadGeneration becomes 4 and the generation-3 reply is
     * dropped when it comes back.
     */
    private void initRefreshListview() {
        //后台返回数据的当前页
        currentPageNo = 1;
        //表示后台已经把所有数据都展示出来了
        hadShowAllData = false;
        isloading = true;
        final int generation = ++loadGeneration;

        salesPromMatchInfoList.clear();
        adapter.notifyDataSetChanged();

        YoShopManageSearchInfo yoShopManageSerchnfo = new YoShopManageSearchInfo();
        yoShopManageSerchnfo.setMemberCode(merchantCode);
        salesMatchBusiness.getSalesMatch(yoShopManageSerchnfo, new SuccessListener<GetSalesPromMatchResult>() {
            @Override
            public void onSuccess(GetSalesPromMatchResult getSalesPromMatchResult) {
                if (generation != loadGeneration) {
                    return;
                }
                if (getSalesPromMatchResult != null) {
                    // Rows are appended, but the list was cleared before the request and older
                    // replies are dropped, so the list holds only this first page.
                    salesPromMatchInfoList.addAll(getSalesPromMatchResult.getSalesPromMatchInfos());
                    adapter.notifyDataSetChanged();
                    isloading = false;
                }
            }
        });
    }

    @Override
    protected void initViewValue() {
        listview_combination.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                //滚动停止且已到底部时加载下一页
                if (is_divide_page && scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE && !isloading) {
                    // isloading is set before the delayed request, so further idle events at the
                    // bottom cannot start a second page load.
                    isloading = true;
                    loadingMore.setVisibility(View.VISIBLE);
                    loadNextPageData();
                }
            }

            // The footer counts in totalItemCount. For example, with first visible index 5 and 8
            // visible rows out of 13, 5 + 8 = 13 marks the bottom, while 5 + 7 = 12 does not.
            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

                //根据最后显示的 item 的索引与总的 item 个数来判断 listView是否滚动到了低部
                boolean is_bottom = ((firstVisibleItem + visibleItemCount) == totalItemCount);

                //若是滚动到底部了，那么分页标记就是可以的
                is_divide_page = is_bottom && !hadShowAllData;
            }
        });

    }

    /**
     * Captures the current generation, waits one second on a Handler tied to the calling thread's
     * looper, then requests the next page. If a reload happens in between, loadGeneration changes,
     * and both the delayed run and its reply see the mismatch and stop after hiding the footer.
     */
    private void loadNextPageData() {
        final int generation = loadGeneration;

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (generation != loadGeneration) {
                    loadingMore.setVisibility(View.GONE);
                    return;
                }

                YoShopManageSearchInfo yoShopManageSerchnfo = new YoShopManageSearchInfo();
                yoShopManageSerchnfo.setMemberCode(merchantCode);
                /**
                 * 下一页，将当前页数角+1
                 */
                currentPageNo++;
                // Example: after the first page, currentPageNo goes from 1 to 2 and the request
                // carries "2".
                yoShopManageSerchnfo.setReqPage(currentPageNo + "");
                salesMatchBusiness.getSalesMatch(yoShopManageSerchnfo, new SuccessListener<GetSalesPromMatchResult>() {
                    @Override
                    public void onSuccess(GetSalesPromMatchResult getSalesPromMatchResult) {

                        // The footer is hidden before the generation check, so it never stays
                        // visible after a superseded reply.
                        loadingMore.setVisibility(View.GONE);
                        if (generation != loadGeneration) {
                            return;
                        }
                        if (getSalesPromMatchResult != null) {

                            List<SalesPromMatchInfo> newDataList = getSalesPromMatchResult.getSalesPromMatchInfos();
                            // An empty page sets hadShowAllData, which ends paging until the next
                            // reload.
                            if (newDataList.size() > 0) {
                                salesPromMatchInfoList.addAll(newDataList);
                                adapter.notifyDataSetChanged();
                            } else {
                                hadShowAllData = true;
                            }
                        } else {
                            // A null reply undoes the increment, so the next idle stop at the
                            // bottom retries the same page: with currentPageNo at 2, it drops back
                            // to 1 and the retry asks for "2" again.
                            currentPageNo--;
                        }
                        isloading = false;
                    }
                });
            }

        }, 1000);
    }

    private void registerShortClickLisner() {
        listview_combination.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A position at or past the list size belongs to the footer and is ignored.
                if (salesPromMatchInfoList == null || position >= salesPromMatchInfoList.size()) {
                    return;
                }

                SalesPromMatchInfo salesPromMatchInfo = salesPromMatchInfoList.get(position);
                Intent intent = new Intent(CombinationSetttingActivity.this, CombinationEditActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("SalesPromMatchInfo", salesPromMatchInfo);
                intent.putExtras(bundle);
                intent.setFlags(1);
                // Opens the edit screen with the tapped entry as a serializable extra under the
                // key SalesPromMatchInfo, started for a result with request code 0.
                startActivityForResult(intent, 0);
            }
        });
    }

    private void registerLongClickLisner() {
        listview_combination.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                // A long press on the footer is consumed without any action.
                if (position >= salesPromMatchInfoList.size()) {
                    return true;
                }
                // Stores the index for the up, down and delete listeners, which are attached again
                // on every long click, after PreviewUtil.operateItems receives the row view, the
                // index and the list size.
                CombinationSetttingActivity.this.position = position;
                PreviewUtil.operateItems(view, CombinationSetttingActivity.this.position, salesPromMatchInfoList.size());
                //下移
                registerDown();
                //上移
                registerUp();
                //删除
                registerDelItem();
                return true;
            }
        });
    }

    /**
     * Moves the long-pressed entry up one place. The server is asked to sort its keyid with asc
     * true, and only on success does the adapter move the row and the loading indicator and
     * preview close. A tap while the first row (position 0) is selected is ignored.
     */
    public void registerUp() {
        PreviewUtil.ll_up.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (position == 0) {
                    return;
                }
                Loading.show();
                SalesPromMatchInfo salesPromMatchInfo = salesPromMatchInfoList.get(position);
                ChangeSortInfo changeSortInfo = new ChangeSortInfo();
                changeSortInfo.setKeyid(salesPromMatchInfo.getKeyid());
                changeSortInfo.setAsc(true);
                salesMatchBusiness.sortSalesmatch(changeSortInfo, new SuccessListener<YPRestResult>() {
                    @Override
                    public void onSuccess(YPRestResult ypRestResult) {
                        adapter.doItemUp(position);
                        Loading.cancel();
                        PreviewUtil.dismiss();
                    }
                });
            }
        });
    }

    /**
     * Mirror of registerUp with asc false, limited by the last index, size minus one; for example,
     * with 6 entries, position 5 is ignored.
     */
    public void registerDown() {
        PreviewUtil.ll_moveDown.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (position == salesPromMatchInfoList.size() - 1) {
                    return;
                }

                SalesPromMatchInfo salesPromMatchInfo = salesPromMatchInfoList.get(position);
                Loading.show();
                ChangeSortInfo changeSortInfo = new ChangeSortInfo();
                changeSortInfo.setKeyid(salesPromMatchInfo.getKeyid());
                changeSortInfo.setAsc(false);
                salesMatchBusiness.sortSalesmatch(changeSortInfo, new SuccessListener<YPRestResult>() {
                    @Override
                    public void onSuccess(YPRestResult ypRestResult) {
                        adapter.doItemDown(position);

                        Loading.cancel();
                        PreviewUtil.dismiss();
                    }
                });
            }
        });
    }

    /**
     * Deletion asks for confirmation first. On confirm, the entry's keyid is sent to
     * deleteSalesMatch, and the row is removed through the adapter and from the list only in the
     * success callback.
     */
    public void registerDelItem() {
        PreviewUtil.btn_delItems.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                AlertView.showConfirmDialog(CombinationSetttingActivity.this.getString(R.string.sureDelete), new ComfirmListener() {
                    @Override
                    public void doComfirm() {
                        // position is read when the dialog is confirmed, not when the delete
                        // button was tapped.
                        SalesPromMatchInfo salesPromMatchInfo = salesPromMatchInfoList.get(position);
                        salesMatchBusiness.deleteSalesMatch(salesPromMatchInfo.getKeyid(), new SuccessListener<Void>() {
                            @Override
                            public void onSuccess(Void aVoid) {
                                adapter.deleteItem(position);
                                salesPromMatchInfoList.remove(position);
                                PreviewUtil.dismiss();
                            }
                        });
                    }
                });
            }
        });
    }

    @OnClick(R.id.tv_increase)
    public void doIncreaseCombination() {
        // Continues only when ButtonUtil.isFastClick() returns true.
        if (!ButtonUtil.isFastClick()) {
            return;
        }
        Intent intent = new Intent(this, CombinationAddActivity.class);
        // Started without a result; this list reloads when one of the three broadcasts registered
        // in initProperty arrives.
        startActivity(intent);
    }

    //添加套餐
    BroadcastReceiver addCombinationReceiver = new BroadcastReceiver() {
        // All three receivers do the same full reload from page one, whatever the intent carries,
        // and drop any later pages already loaded.
        @Override
        public void onReceive(Context context, Intent intent) {
            initRefreshListview();
        }
    };

    //删除套餐
    BroadcastReceiver deleteCombinationReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            initRefreshListview();
        }
    };

    //刷新套餐
    BroadcastReceiver refreshCombinationReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            initRefreshListview();
        }
    };
}
