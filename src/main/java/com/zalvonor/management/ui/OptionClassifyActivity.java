/*
 * Shows a paged list of option groups for the merchant code from LocalParamers, and lets the user
 * add a group, open one, or move or delete one from a long-press menu. onCreate binds the views,
 * registers the refresh receiver and attaches the adapter and footer, loads page 1, installs the
 * scroll listener that fetches further pages, then sets the click listeners. The list
 * optionGroupInfos is shared with the adapter, so each change to it is followed by
 * notifyDataSetChanged or made through adapter methods. The flags isloading, hadShowAllData and
 * is_divide_page, together with currentPageNo, let only one next-page request run at a time. The
 * long-press handler stores the pressed index in position, and the move and delete handlers read
 * it later.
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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalvonor.baselibrary.network.SuccessListener;
import com.zalvonor.baselibrary.view.loading.Loading;
import com.zalvonor.common.localstore.paramer.LocalParamers;
import com.zalvonor.common.view.listener.ComfirmListener;
import com.zalvonor.common.view.listener.OnMultiClickListener;
import com.zalvonor.common.wsbean.info.ChangeSortInfo;
import com.zalvonor.common.wsbean.info.OptionGroupInfo;
import com.zalvonor.common.wsbean.info.RemoveInfo;
import com.zalvonor.common.wsbean.info.YoShopManageSearchInfo;
import com.zalvonor.common.wsbean.result.GetOptionGroupResult;
import com.zalvonor.common.wsbean.result.YPRestResult;
import com.zalvonor.management.R;
import com.zalvonor.management.adapter.OptionClassifiedAdater;
import com.zalvonor.management.base.BaseActivity;
import com.zalvonor.management.business.ProductOptionBusiness;
import com.zalvonor.utils.ButtonUtil;
import com.zalvonor.management.utils.PreviewUtil;
import com.zalvonor.management.view.alert.AlertView;

import java.util.ArrayList;
import java.util.List;

/**
 * 选项分类界面
 */
public class OptionClassifyActivity extends BaseActivity {

    @BindView(R.id.lv_option_classify)
    ListView lvOptionClassify;

    @BindView(R.id.tv_nodata)
    TextView tvNodata;


    /*选项分类适配器*/
    private OptionClassifiedAdater optionAdater;

    /*分类数据*/
    private List<OptionGroupInfo> optionGroupInfos = new ArrayList<>();

    /**
     * Footer row added below the data rows; its progress bar loadingMore is shown while a next
     * page is fetched. Because of the footer, a ListView index equal to optionGroupInfos.size() is
     * the footer, not a group, which is why the click handlers check the index.
     */
    private View footer;

    /**
     * 是否正在加载数据
     */
    private boolean isloading = true;

    /**
     * 加载数据的分页设置
     */
    private int currentPageNo;

    private View loadingMore;

    /*是否已经显示所有数据*/
    private boolean hadShowAllData;

    @BindView(R.id.hadShowAllTips)
    TextView hadShowAllTips;

    /*是否需要分页加载*/
    private boolean is_divide_page;

    /**
     * One request object is reused: getOptiongroups sets the merchant code and page 1, and
     * loadNextPage only changes the requested page, so later pages keep the same merchant code.
     */
    private YoShopManageSearchInfo searchInfo = new YoShopManageSearchInfo();

    /**
     * ButterKnife.bind must run before initProperty, which calls setAdapter on the bound list;
     * initProperty must also come before getDatas so the adapter exists when the first response
     * calls notifyDataSetChanged.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_option_classify);
        ButterKnife.bind(this);

        initProperty();
        getIntentParamers();
        getDatas();
        initViewValue();
        registerListener();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The receiver was registered in initProperty; the exception is swallowed so onDestroy
        // still completes if unregistering throws, as unregisterReceiver does for a receiver that
        // is not registered.
        try {
            unregisterReceiver(upOptionData);
        } catch (Exception ex) {
        }
    }

    /**
     * 事件监听设置
     */
    public void registerListener() {
        registerShortClickLisner();
        registerLongClickLisner();
    }

    @Override
    protected void getIntentParamers() {

    }

    @Override
    protected void initProperty() {
        // A broadcast with action action_upOptionData reloads the list from page 1 through
        // upOptionData; the receiver stays registered until onDestroy.
        registerReceiver(upOptionData, new IntentFilter("action_upOptionData"));

        optionAdater = new OptionClassifiedAdater(optionGroupInfos);
        lvOptionClassify.setAdapter(optionAdater);

        footer = View.inflate(this, R.layout.layout_listview_footer, null);
        loadingMore = footer.findViewById(R.id.loadProgressBar);
        lvOptionClassify.addFooterView(footer);
    }

    @Override
    protected void getDatas() {
        getOptiongroups();
    }

    @Override
    protected void initViewValue() {
        registerLoad();
    }

    /*获取分类数据*/
    private void getOptiongroups() {
        // A full load resets paging: the page is set to 1 and sent as the string "1", and
        // hadShowAllData is cleared so scrolling to the end may request more pages again.
        searchInfo.setMemberCode(LocalParamers.shareInstance().getMertCode());
        currentPageNo = 1;
        hadShowAllData = false;
        searchInfo.setReqPage(currentPageNo + "");

        Loading.show();
        ProductOptionBusiness.shareInstance().getOptiongroups(searchInfo, new SuccessListener<GetOptionGroupResult>() {
            @Override
            public void onSuccess(GetOptionGroupResult data) {
                Loading.cancel();
                // On an empty first page the list is emptied and the no-data text is shown. isloading keeps its
                // value, so scroll paging does not start.
                if (data.getOptionGroupInfos().size() > 0) {
                    tvNodata.setVisibility(View.GONE);
                    // Clearing before addAll makes a reload replace the rows instead of appending
                    // to them, and setting isloading to false is what lets scroll paging start.
                    if (optionGroupInfos.size() > 0) {
                        optionGroupInfos.clear();
                    }
                    isloading = false;
                    optionGroupInfos.addAll(data.getOptionGroupInfos());
                    optionAdater.notifyDataSetChanged();
                } else {
                    optionGroupInfos.clear();
                    optionAdater.notifyDataSetChanged();
                    tvNodata.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    private void registerLoad() {
        lvOptionClassify.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView absListView, int i) {
                // A next page is requested only when scrolling comes to rest while onScroll has
                // flagged the end as visible and more data may exist; isloading blocks a second
                // request until the pending one succeeds.
                if (is_divide_page && i == SCROLL_STATE_IDLE) {
                    if (isloading) {
                        return;
                    }
                    isloading = true;
                    loadingMore.setVisibility(View.VISIBLE);
                    loadNextPage();
                }
            }

            @Override
            public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // The end is visible when the last adapter row, footer included, is on screen:
                // first 5, 8 visible and total 13 gives 5 + 8 == 13. is_divide_page goes false
                // once all data is loaded, and the all-loaded tip shows only at the end after that
                // and hides when the end scrolls off.
                boolean isLastIndex = firstVisibleItem + visibleItemCount == totalItemCount;
                is_divide_page = isLastIndex && !hadShowAllData;
                if (!isLastIndex) {
                    hadShowAllTips.setVisibility(View.GONE);
                }
                if (isLastIndex && hadShowAllData) {
                    hadShowAllTips.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    private void loadNextPage() {
        // The request runs one second later through a Handler on the calling thread, so the footer
        // spinner stays up at least that long. currentPageNo is pre-incremented inside run, so
        // with page 1 loaded the request asks for "2". An empty page sets hadShowAllData, which
        // keeps onScroll from enabling further paging; isloading is cleared in both branches.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                searchInfo.setReqPage(++currentPageNo + "");
                ProductOptionBusiness.shareInstance().getOptiongroups(searchInfo,
                        new SuccessListener<GetOptionGroupResult>() {
                            @Override
                            public void onSuccess(GetOptionGroupResult data) {
                                loadingMore.setVisibility(View.GONE);
                                if (data.getOptionGroupInfos().size() > 0) {
                                    optionGroupInfos.addAll(data.getOptionGroupInfos());
                                    optionAdater.notifyDataSetChanged();
                                    hadShowAllTips.setVisibility(View.GONE);
                                } else {
                                    hadShowAllData = true;
                                    hadShowAllTips.setVisibility(View.VISIBLE);
                                }
                                isloading = false;
                            }
                        });
            }
        }, 1000L);
    }

    @OnClick({R.id.tv_increase})
    protected void addOptionClassifyClick() {
        // The click is acted on only when ButtonUtil.isFastClick returns true;
        // AddOptionClassifyActivity is started without an optionGroupInfo extra, unlike the item
        // click.
        if (ButtonUtil.isFastClick()) {
            Intent intent = new Intent(this, AddOptionClassifyActivity.class);
            startActivity(intent);
        }
    }

    /*短点击事件*/
    private void registerShortClickLisner() {
        lvOptionClassify.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                if (ButtonUtil.isFastClick()) {
                    // A tap on the footer gives an index equal to the list size and is ignored; a
                    // data row's group is passed under the optionGroupInfo extra to
                    // AddOptionClassifyActivity.
                    if (optionGroupInfos == null || i >= optionGroupInfos.size()) {
                        return;
                    }
                    OptionGroupInfo optionGroupInfo = optionGroupInfos.get(i);
                    Intent intent = new Intent(context, AddOptionClassifyActivity.class);
                    intent.putExtra("optionGroupInfo", optionGroupInfo);
                    context.startActivity(intent);
                }
            }
        });
    }



    /**
     * 长按选中的位置
     */
    private int position;

    /**
     * A long press on a data row stores its index in position and shows the PreviewUtil menu for
     * it; the up, down and delete listeners are attached again to PreviewUtil's shared views on
     * each long press, and each reads position when clicked. Returning true consumes the long
     * press, so the short-click listener does not also fire; returning false for the footer lets
     * it pass.
     */
    private void registerLongClickLisner() {
        lvOptionClassify.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> adapterView, View view, int i, long l) {
                if (i >= optionGroupInfos.size()) {
                    return false;
                }
                position = i;
                PreviewUtil.operateItems(view, position, optionGroupInfos.size());
                registerDown();
                registerUp();
                registerDelItem();
                return true;
            }
        });

    }

    /**
     * 上移选项分类
     */
    public void registerUp() {
        PreviewUtil.ll_up.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                /**
                 * 不是第一行才能上移
                 */
                if (position != 0) {
                    // asc true asks the server to move the group up; the local row is reordered by
                    // doItemUp, and the loading view and menu are closed, only in the success
                    // callback.
                    Loading.show();
                    final OptionGroupInfo optionGroupInfo = optionGroupInfos.get(position);
                    ChangeSortInfo info = new ChangeSortInfo();
                    info.setKeyid(optionGroupInfo.getKeyid());
                    info.setAsc(true);
                    ProductOptionBusiness.shareInstance().sortOptiongroup(info, new SuccessListener<YPRestResult>() {
                        @Override
                        public void onSuccess(YPRestResult data) {
                            optionAdater.doItemUp(position);
                            Loading.cancel();
                            PreviewUtil.dismiss();
                        }
                    });
                }
            }
        });
    }

    /**
     * 下移选项分类
     */
    public void registerDown() {
        PreviewUtil.ll_moveDown.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The last data row, index size - 1, cannot move down; asc false requests the
                // downward move, and doItemDown reorders the local row only after the server
                // replies with success.
                if (position != (optionGroupInfos.size() - 1)) {
                    final OptionGroupInfo optionGroupInfo = optionGroupInfos.get(position);
                    Loading.show();
                    ChangeSortInfo info = new ChangeSortInfo();
                    info.setKeyid(optionGroupInfo.getKeyid());
                    info.setAsc(false);
                    ProductOptionBusiness.shareInstance().sortOptiongroup(info, new SuccessListener<YPRestResult>() {
                        @Override
                        public void onSuccess(YPRestResult data) {
                            optionAdater.doItemDown(position);
                            Loading.cancel();
                            PreviewUtil.dismiss();
                        }
                    });
                }
            }
        });
    }

    /**
     * 删除选项分类
     */
    public void registerDelItem() {
        PreviewUtil.btn_delItems.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // Deletion asks for confirmation first; the group's keyid is sent as a one-element
                // keyids array, and on success the adapter removes the row at position, after
                // which the no-data text is shown if the list is empty.
                AlertView.showConfirmDialog(getString(R.string.sureDelete), new ComfirmListener() {
                    @Override
                    public void doComfirm() {
                        final OptionGroupInfo optionGroupInfo = optionGroupInfos.get(position);
                        String[] keyids = {optionGroupInfo.getKeyid()};
                        RemoveInfo info = new RemoveInfo();
                        info.setKeyids(keyids);
                        ProductOptionBusiness.shareInstance().deleteOptiongroup(info, new SuccessListener<YPRestResult>() {

                            @Override
                            public void onSuccess(YPRestResult data) {
                                optionAdater.deleteItem(position);
                                if (optionGroupInfos.size() > 0) {
                                    tvNodata.setVisibility(View.GONE);
                                } else {
                                    tvNodata.setVisibility(View.VISIBLE);
                                }
                                PreviewUtil.dismiss();
                            }
                        });
                    }
                });
            }
        });
    }


    /**
     * Held in a field so the same receiver instance is registered in initProperty and unregistered
     * in onDestroy.
     */
    BroadcastReceiver upOptionData = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            /*刷新数据列表*/
            getOptiongroups();

        }
    };

}
