/*
 * Shows the tables of one table group in a grid, loading the first page in initDatas and appending
 * later pages when the user stops scrolling at the bottom. The datas list is owned here and shared
 * with SetOrderTableNoAdapter, so every change to it is followed by notifyDataSetChanged. onScroll
 * decides whether paging is allowed and onScrollStateChanged then calls loadNextPage. The
 * currentPageNo and hadShowAllData pair tracks progress until upTableInfoData resets it and
 * reloads the first page.
 */
package com.zalvonor.management.ui.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalvonor.baselibrary.network.SuccessListener;
import com.zalvonor.common.localstore.paramer.LocalParamers;
import com.zalvonor.common.wsbean.info.CasherTableInfo;
import com.zalvonor.common.wsbean.info.TableInfo;
import com.zalvonor.management.R;
import com.zalvonor.management.adapter.SetOrderTableNoAdapter;
import com.zalvonor.management.base.BaseActivity;
import com.zalvonor.management.business.TableManageBusiness;
import com.zalvonor.management.constants.dim.GetTableStatusEnum;
import com.zalvonor.management.ui.SetOrderTableNoActivity;
import com.zalvonor.baselibrary.util.ValidateUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * <b>功能描述：</b>桌号列表
 */
@SuppressLint("ValidFragment")
public class SetOrderTableNoFragment extends Fragment {

    @BindView(R.id.gv_setorder)
    GridView gvSetorder;
    @BindView(R.id.tv_nodata)
    TextView tvNodata;
    @BindView(R.id.loadProgressBar)
    LinearLayout loadProgressBar;
    @BindView(R.id.hadShowAllTips)
    TextView hadShowAllTips;    //全部加载完的提示

    private SetOrderTableNoAdapter setOrderTableNoAdapter;
    private TableManageBusiness business = TableManageBusiness.shareInstance();
    /**
     * Backing list of the adapter; it is cleared and refilled in place, never reassigned, so the
     * adapter keeps seeing it.
     */
    private List<TableInfo> datas = new ArrayList<>();
    /**
     * Group whose tables are requested; when it is empty, the first page gets an extra
     * takeaway/others entry at its head unless this is the table-change page.
     */
    private String groupKeyId;
    /**
     * Page 1 comes from initDatas; loadNextPage requests the page after it, so its first request
     * asks for page 2.
     */
    private int currentPageNo = 1;  //桌台列表分页的当前页面

    /**
     * Set by onScroll and read by onScrollStateChanged: true only while the bottom is visible and
     * more pages may remain.
     */
    private boolean is_divide_page;      //是否分页
    private boolean hadShowAllData;             //桌台信息是否加载完全部
    /**
     * Status filter sent only with the first-page request in initDatas.
     */
    private String getTableStatus = GetTableStatusEnum.AllTable.getTypeCode();     //获取桌台状态;

    private boolean countPeopleQty = false;
    private boolean isChangeOrderpage = false;  //是否是换台页面
    private String activitySource;

    public SetOrderTableNoFragment() {
    }
    /**
     * Reads the activitySource extra from the given activity's intent right away, so the activity
     * must be non-null; the flags are handed to the adapter in onCreateView.
     */
    public SetOrderTableNoFragment(SetOrderTableNoActivity activity, String groupKeyId, boolean countPeopleQty, boolean isChangeOrderpage) {
        this.groupKeyId = groupKeyId;
        this.countPeopleQty = countPeopleQty;
        this.activitySource = activity.getIntent().getStringExtra("activitySource");
        this.isChangeOrderpage = isChangeOrderpage;
    }

    /**
     * 恢复加载提示的显示状态
     */
    @Override
    public void onResume() {
        // Restores the end-of-list tip from hadShowAllData and hides any progress bar left from
        // before.
        if (hadShowAllData) {
            hadShowAllTips.setVisibility(View.VISIBLE);
        } else {
            hadShowAllTips.setVisibility(View.GONE);
        }
        loadProgressBar.setVisibility(View.GONE);
        super.onResume();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_unpaidtableno, container, false);
        ButterKnife.bind(this, view);

        // The adapter is created before the first request so that the callback in initDatas has an
        // adapter to notify.
        if (isAdded()) {
            setOrderTableNoAdapter = new SetOrderTableNoAdapter(datas, countPeopleQty, activitySource, isChangeOrderpage);
            gvSetorder.setAdapter(setOrderTableNoAdapter);
            initDatas();
        }

        gvSetorder.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {// 当不滚动时
                if (is_divide_page && scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
                    loadNextPage();
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                //判断是否滚动到底部
                boolean scrollEnd;
                // The bottom is reached when the last visible position meets the item count. For
                // example, first 12 plus 8 visible equals 20 items; an empty grid (0 + 0 == 0)
                // also counts as the bottom.
                if (firstVisibleItem + visibleItemCount == totalItemCount) {
                    scrollEnd = true;
                } else {
                    scrollEnd = false;
                }
                // Once hadShowAllData is set, paging stops until upTableInfoData resets it.
                is_divide_page = scrollEnd && !hadShowAllData;

                if (!scrollEnd) {
                    hadShowAllTips.setVisibility(View.GONE);
                }
                if ((scrollEnd && hadShowAllData)) {
                    hadShowAllTips.setVisibility(View.VISIBLE);
                }

            }
        });
        return view;
    }

    /**
     * 加载下一页
     */
    private void loadNextPage() {
        loadProgressBar.setVisibility(View.VISIBLE);
        CasherTableInfo info = new CasherTableInfo();
        info.setMemberCode(LocalParamers.shareInstance().getMertCode());
        info.setTableGroupKeyid(groupKeyId);
        // The counter advances only when the response for the next page arrives.
        final int reqPage = currentPageNo + 1;
        info.setReqPage(reqPage + "");
        business.getAllTable(info, new SuccessListener<List<TableInfo>>() {
            @Override
            public void onSuccess(List<TableInfo> infos) {
                // A response is used only if it is for the page right after the current one. A
                // reply made stale by upTableInfoData resetting to page 1, or a duplicate from two
                // overlapping loads, returns without changes.
                if (reqPage != currentPageNo + 1) {
                    return;
                }
                currentPageNo = reqPage;
                // A null response adds nothing but, like an empty page, ends paging below.
                if (infos != null) {
                    datas.addAll(infos);
                }
                loadProgressBar.setVisibility(View.GONE);
                if (infos != null && infos.size() > 0) {
                    setOrderTableNoAdapter.notifyDataSetChanged();
                    hadShowAllTips.setVisibility(View.GONE);
                } else {
                    hadShowAllData = true;
                    hadShowAllTips.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * 更新数据
     */
    public void upTableInfoData() {
        if (isAdded()) {
            // Resets paging before reloading so that later scrolls request page 2 again and
            // pending next-page replies are dropped by their page check.
            currentPageNo = 1;
            hadShowAllData = false;
            initDatas();
        }
    }

    /**
     * 获取数据
     */
    private void initDatas() {
        CasherTableInfo info = new CasherTableInfo();
        info.setMemberCode(LocalParamers.shareInstance().getMertCode());
        info.setTableGroupKeyid(groupKeyId);
        info.setGetUnCheck(getTableStatus);
        business.getAllTable(info, new SuccessListener<List<TableInfo>>() {
            @Override
            public void onSuccess(List<TableInfo> infos) {
                // The old list is cleared only when the reply arrives, so the grid keeps showing
                // the previous tables until then.
                datas.clear();
                if (infos != null && infos.size() > 0) {
                    // The placeholder entry is added only with a non-empty reply, at index 0, and
                    // has only a table name set.
                    if (ValidateUtil.validateEmpty(groupKeyId) && !isChangeOrderpage) {
                        TableInfo info = new TableInfo();
                        info.setTableName(BaseActivity.context.getString(R.string.takeaway_others));
                        datas.add(0, info);
                    }
                    datas.addAll(infos);
                    setOrderTableNoAdapter.notifyDataSetChanged();
                    tvNodata.setVisibility(View.GONE);
                } else {
                    setOrderTableNoAdapter.notifyDataSetChanged();
                    tvNodata.setVisibility(View.VISIBLE);
                }
            }
        });
    }
}
