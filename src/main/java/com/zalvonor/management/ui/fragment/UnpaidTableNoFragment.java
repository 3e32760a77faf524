/*
 * Shows, in a paged grid, the tables of one table group that have unpaid orders. onCreateView
 * attaches the adapter to the shared datas list and loads the first page through initDatas. When
 * scrolling stops at the bottom, loadNextPage appends the next page's unpaid tables until an empty
 * page sets hadShowAllData. refreshUnpaidTableNo resets paging and reloads. When the group keyid
 * is empty, the first load puts two extra entries at the front: a new hold-order entry, whose
 * count comes from a second request, and a takeaway entry.
 */
package com.zalvonor.management.ui.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.GridView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalvonor.baselibrary.network.ErrorListener;
import com.zalvonor.baselibrary.network.NetWorkError;
import com.zalvonor.baselibrary.network.SuccessListener;
import com.zalvonor.baselibrary.view.ToastView;
import com.zalvonor.baselibrary.view.loading.Loading;
import com.zalvonor.common.localstore.paramer.LocalParamers;
import com.zalvonor.common.wsbean.info.CasherTableInfo;
import com.zalvonor.common.wsbean.info.TableGroupInfo;
import com.zalvonor.common.wsbean.info.TableInfo;
import com.zalvonor.common.wsbean.result.CasherUnPrintResult;
import com.zalvonor.management.R;
import com.zalvonor.management.adapter.UnpaidTableNoAdapter;
import com.zalvonor.management.base.BaseActivity;
import com.zalvonor.management.business.ManagementBusiness;
import com.zalvonor.management.business.TableManageBusiness;
import com.zalvonor.management.constants.dim.GetTableStatusEnum;
import com.zalvonor.baselibrary.util.ValidateUtil;

import java.util.ArrayList;
import java.util.List;

/**
 DESC：  餐台
 */
@SuppressLint("ValidFragment")
public class UnpaidTableNoFragment extends Fragment {

    /**
     * Found by findViewById; gvSetorder is bound by ButterKnife to the same id once onCreateView
     * calls bind.
     */
    private GridView gvSetOrder;
    private UnpaidTableNoAdapter setOrderTableNoAdapter;
    private TableManageBusiness business = TableManageBusiness.shareInstance();
    /**
     * Last page requested. It is incremented before each next-page request and decremented again
     * if that request fails.
     */
    private int currentPageNo = 1;
    /**
     * Shared with the adapter and changed in place, so each change needs notifyDataSetChanged.
     */
    private List<TableInfo> datas = new ArrayList<>();
    private View loadProgressBar;
    /**
     * Set once a next-page request returns nothing, and cleared only by refreshUnpaidTableNo;
     * while set, paging stops and the end tip shows at the bottom.
     */
    private boolean hadShowAllData;
    private View hadShowAllTips;
    /**
     * Recomputed on every onScroll: true only while the grid is at the bottom and more data may
     * exist.
     */
    private boolean is_divide_page;
    private TextView tv_nodata;
    private TableGroupInfo tableGroupInfo;
    /**
     * Keeps a second next-page request from starting while one is in flight.
     */
    private boolean isLoadingNextPage;

    @BindView(R.id.gv_setorder)
    GridView gvSetorder;

    public UnpaidTableNoFragment() {
    }

    public UnpaidTableNoFragment(TableGroupInfo tableGroupInfo) {
        this.tableGroupInfo = tableGroupInfo;
    }



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_unpaidtableno, container, false);
        loadProgressBar = view.findViewById(R.id.loadProgressBar);
        hadShowAllTips = view.findViewById(R.id.hadShowAllTips);
        tv_nodata = (TextView) view.findViewById(R.id.tv_nodata);

        gvSetOrder = (GridView) view.findViewById(R.id.gv_setorder);
        // Without a table group (no-arg constructor), no adapter is attached and nothing is
        // loaded.
        if (isAdded() && tableGroupInfo != null) {
            setOrderTableNoAdapter = new UnpaidTableNoAdapter(tableGroupInfo, datas);
            gvSetOrder.setAdapter(setOrderTableNoAdapter);
            initDatas();
        }
        gvSetOrder.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Scroll state 0 is SCROLL_STATE_IDLE, so paging starts only after scrolling stops
                // at the bottom.
                if (is_divide_page && (scrollState == 0) && !isLoadingNextPage) {
                    loadNextPage();

                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // For example, first visible 8 plus 4 visible equals a total of 12, so the last
                // item is on screen.
                boolean isBottom = ((firstVisibleItem + visibleItemCount) == totalItemCount);
                is_divide_page = (isBottom && !hadShowAllData);
                if (!isBottom) {
                    hadShowAllTips.setVisibility(View.GONE);
                }
                if (isBottom && hadShowAllData) {
                    hadShowAllTips.setVisibility(View.VISIBLE);
                }
            }

        });
        ButterKnife.bind(this,view);
        return view;
    }

    /**
     * Resets paging so the next scroll can load page 2 again, then reloads the first page.
     */
    public void refreshUnpaidTableNo() {
        currentPageNo = 1;
        hadShowAllData = false;
        isLoadingNextPage = false;
        initDatas();
    }

    /**
     * 查询未结账餐台
     */

    private void initDatas() {
        CasherTableInfo tableInfo = new CasherTableInfo();
        tableInfo.setMemberCode(LocalParamers.shareInstance().getMertCode());
        // An empty group keyid sends no group filter; the same condition later adds the hold-order
        // and takeaway entries.
        if (!ValidateUtil.validateEmpty(tableGroupInfo.getKeyid())) {
            tableInfo.setTableGroupKeyid(tableGroupInfo.getKeyid());
        }
        tableInfo.setGetUnCheck(GetTableStatusEnum.UnCheck.getTypeCode());
        Loading.show();
        business.getAllTable(tableInfo, new SuccessListener<List<TableInfo>>() {
            @Override
            public void onSuccess(List<TableInfo> response) {
                // The first page replaces everything, including pages appended earlier. Unlike
                // next pages, it is not filtered by unpaid count.
                datas.clear();
                datas.addAll(response);
                /**
                 * 配置挂单单号、外卖数据
                 */
                final TableInfo placeorder = new TableInfo();
                // The two extra entries go to positions 0 and 1, ahead of the server's tables.
                if (ValidateUtil.validateEmpty(tableGroupInfo.getKeyid())) {
                    placeorder.setTableName(BaseActivity.context.getString(R.string.setorder_new_hold_order));
                    datas.add(0, placeorder);
                    TableInfo takeOutbusiness = new TableInfo();
                    takeOutbusiness.setTableName(BaseActivity.context.getString(R.string.takeaway_others));
                    datas.add(1, takeOutbusiness);
                }

                if (setOrderTableNoAdapter != null) {
                    setOrderTableNoAdapter.notifyDataSetChanged();
                }
                // Fills in the hold-order count once the second request returns; Integer.parseInt
                // throws if getHoldOrderQty is not numeric. When the group keyid is not empty,
                // placeorder is not in datas, so the count is never shown.
                ManagementBusiness.shareInstance().getUnPrintNum(new SuccessListener<CasherUnPrintResult>() {
                    @Override
                    public void onSuccess(CasherUnPrintResult result) {
                        placeorder.setNoPayOrderCount(Integer.parseInt(result.getHoldOrderQty()));
                        if (setOrderTableNoAdapter != null) {
                            setOrderTableNoAdapter.notifyDataSetChanged();
                        }
                    }
                });
                // Loading is cancelled as soon as the count request is sent, without waiting for
                // it to answer.
                Loading.cancel();
            }
        });

    }

    /**
     * 加载下一页
     */
    private void loadNextPage() {
        isLoadingNextPage = true;
        loadProgressBar.setVisibility(View.VISIBLE);
        CasherTableInfo tableInfo = new CasherTableInfo();
        tableInfo.setMemberCode(LocalParamers.shareInstance().getMertCode());
        tableInfo.setTableGroupKeyid(tableGroupInfo.getKeyid());
        // The page is pre-incremented, so after a first load the request asks for page "2".
        tableInfo.setReqPage(++currentPageNo + "");
        tableInfo.setGetUnCheck("1");
        business.getAllTable(tableInfo, new SuccessListener<List<TableInfo>>() {
            @Override
            public void onSuccess(List<TableInfo> response) {
                isLoadingNextPage = false;
                for (TableInfo tableBean : response) {
                    // Only tables with at least one unpaid order are appended.
                    if (tableBean.getNoPayOrderCount() > 0) {
                        datas.add(tableBean);
                    }
                }
                loadProgressBar.setVisibility(View.GONE);
                // The end is judged on the raw response size. A page whose tables are all filtered
                // out still counts as data, and paging continues.
                if (response.size() > 0) {
                    setOrderTableNoAdapter.notifyDataSetChanged();
                    hadShowAllTips.setVisibility(View.GONE);
                } else {
                    hadShowAllData = true;
                    hadShowAllTips.setVisibility(View.VISIBLE);
                }
            }
        }, new ErrorListener() {
            @Override
            public void onError(NetWorkError netWorkError) {
                isLoadingNextPage = false;
                // Rolls back the page number so the same page is requested again on the next
                // scroll.
                currentPageNo--;
                loadProgressBar.setVisibility(View.GONE);
                ToastView.showNormalTips(netWorkError.getErrorMessage());
            }
        });
    }
}
