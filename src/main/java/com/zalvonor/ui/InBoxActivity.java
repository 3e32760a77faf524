/*
 * Shows a two-tab inbox, notifications and gifts, each tab a swipe-refreshable ListView with paged
 * loading inside a ViewPager that stays in sync with a RadioGroup and a sliding indicator image.
 * Data enters through getMsginfoList at startup, loadNextPageData on scroll or refresh, and
 * setBoxAdapter, which merges each page into messageInfoList or giftList. Type string "1" picks
 * the notification list, its page counter, its all-shown flag and its footer, and "2" picks the
 * gift ones. The is_divide_page and isloading flags are shared by both lists' scroll listeners.
 * Edit mode, select-all and delete act on whichever tab isNotifycation marks as current.
 */
package com.zalvonor.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.view.View;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.AbsListView;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalvonor.adapter.InBoxAdapter;
import com.zalvonor.adapter.InBoxGiftsAdapter;
import com.zalvonor.base.BaseActivity;
import com.zalvonor.baselibrary.network.ErrorListener;
import com.zalvonor.baselibrary.network.NetWorkError;
import com.zalvonor.baselibrary.network.SuccessListener;
import com.zalvonor.business.InBoxBusiness;
import com.zalvonor.common.CommonApplication;
import com.zalvonor.common.wsbean.info.RemoveInfo;
import com.zalvonor.common.wsbean.info.SearchTxInfo;
import com.zalvonor.common.wsbean.info.YpMessageInfo;
import com.zalvonor.common.wsbean.result.YpMessageResult;
import com.zalvonor.view.ToastView;
import com.zalvonor.view.alert.AlertView;
import com.zalvonor.view.listener.ComfirmListener;
import com.zalvonor.view.loading.Loading;
import com.zalvonor.yopoint.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The pager pages come from mViews, and both list pages are inflated from the same layout, so
 * their ListView and SwipeRefreshLayout are found by the same ids under different roots.
 */
public class InBoxActivity extends BaseActivity {
    @BindView(R.id.mViewPager)
    ViewPager mViewPager;//页卡内容
    private List<YpMessageInfo> messageInfoList;
    private List<YpMessageInfo> giftList;
    @BindView(R.id.mHorizontalScrollView)
    HorizontalScrollView mHorizontalScrollView;
    private InBoxBusiness inBoxBusiness = InBoxBusiness.shareInstance();
    private InBoxAdapter inBoxAdapter;
    private InBoxGiftsAdapter giftsAdapter;
    private View footer;
    private View loadingMore;// 底部的等待
    private View giftLoadingMore;
    @BindView(R.id.mImageView)
    ImageView mImageView;// 动画图片
    @BindView(R.id.radioGroup)
    RadioGroup radioGroup;//推送与礼物
    @BindView(R.id.btn_notifications)
    RadioButton btn_notifications;//推送
    @BindView(R.id.btn_gifts)
    RadioButton btn_gifts;//礼品
    @BindView(R.id.ll_notifySelect)
    RelativeLayout ll_notifySelect;//管理推送时显示的layout
    @BindView(R.id.ll_giftSelect)
    RelativeLayout ll_giftSelect;//管理礼物时显示的layout
    @BindView(R.id.ll_no_select)
    RelativeLayout llNoSelect;//未进入管理时显示的layout
    /**
     * Start x of the last indicator animation; it must be updated after each tab change so the
     * next animation starts where the image was left.
     */
    private float mCurrentCheckedRadioLeft;// 当前处于选中状态的radiobutton距离左边的距离
    private ArrayList<View> mViews = new ArrayList<View>();//页卡视图集合
    private ListView lv_notifications;
    private ListView lv_gifts;
    @BindView(R.id.select_notifyAll)
    LinearLayout select_notifyAll;//推送，全选按钮
    @BindView(R.id.tv_notifyCheckContent)
    TextView tv_notifyCheckContent;
    @BindView(R.id.select_giftAll)
    LinearLayout select_giftAll;//礼物，全选按钮
    @BindView(R.id.tv_giftCheckContent)
    TextView tv_giftCheckContent;
    @BindView(R.id.ll_delete_notify)
    TextView ll_delete_notify;//推送选中的删除
    @BindView(R.id.ll_delete_gift)
    TextView ll_delete_gift;//礼物选中的删除
    @BindView(R.id.back_nofity)
    TextView back_nofity;//推送选中的返回
    @BindView(R.id.id_tab_edit)
    TextView idTabEdit;//编辑按钮
    boolean isNotifyAllCheck;
    boolean isGiftAllCheck;
    /**
     * True while that tab's management bar is shown; tab switches pass it to showNavigation so
     * each tab remembers its own edit state.
     */
    private boolean manageNotify, manageGift;//管理消息推送
    /**
     * True when the notifications tab is current; refresh and the edit button use it to pick a
     * list.
     */
    private boolean isNotifycation = true;

    //分页
    private int informationCurrentPage = 1;
    private int giftCurrentPage = 1;
    /**
     * Set by onScroll when the last row is visible and more data may remain; onScrollStateChanged
     * reads it when scrolling stops.
     */
    private boolean is_divide_page;
    /**
     * Set once a notification page returns no items, which stops further paging until a refresh
     * clears it.
     */
    private boolean hadShowAllData;
    /**
     * Same as hadShowAllData, for the gift list.
     */
    private boolean iftsShowAllData;
    /**
     * Blocks a second page request while one is pending; cleared in the request callbacks.
     */
    private boolean isloading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inbox);
        // Binding must come first, since initProperty already uses bound views such as mViewPager
        // and idTabEdit.
        ButterKnife.bind(this);
        initProperty();
        getIntentParamers();
        // Lists and ListViews must exist before this, because the load callbacks write into them
        // through setBoxAdapter.
        getDatas();
        initViewValue();
        //注册监听
        registListener();
        btn_notifications.setChecked(true);
        mViewPager.setCurrentItem(0);
        // Read after the notifications button is checked, so the first animation starts from that
        // button's offset.
        mCurrentCheckedRadioLeft = getCurrentCheckedRadioLeft();
    }

    @Override
    protected void initProperty() {
        // The views are kept in mViews and reused by MyPagerAdapter, so the list fields found
        // below stay valid across page changes.
        mViews.add(getLayoutInflater().inflate(R.layout.layout_listview, null));//添加页卡视图
        mViews.add(getLayoutInflater().inflate(R.layout.layout_listview, null));
        lv_notifications = (ListView) mViews.get(0).findViewById(R.id.listview);
        lv_gifts = (ListView) mViews.get(1).findViewById(R.id.listview);
        mViewPager.setAdapter(new MyPagerAdapter());// 绑定适配器

        footer = View.inflate(this, R.layout.layout_listview_footer, null);
        loadingMore = footer.findViewById(R.id.loadProgressBar);
        // Each list gets its own footer view, since a view can have only one parent.
        lv_notifications.addFooterView(footer);
        View giftFooter = View.inflate(this, R.layout.layout_listview_footer, null);
        giftLoadingMore = giftFooter.findViewById(R.id.loadProgressBar);
        lv_gifts.addFooterView(giftFooter);
        messageInfoList = new ArrayList<>();
        giftList = new ArrayList<>();
        // Edit stays disabled until setBoxAdapter has built an adapter for the edit button to act
        // on.
        idTabEdit.setClickable(false);
    }

    @Override
    protected void getIntentParamers() {

    }

    /**
     * Activity协作界面的返回结果
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) {
            return;
        }
        // A result arriving with RESULT_OK must carry this extra; requestCode 1 edits the
        // notification list and 2 the gift list.
        YpMessageInfo ypMessageInfo = (YpMessageInfo) data.getSerializableExtra("YpMessageInfo");
        boolean remove = data.getBooleanExtra("remove", false);
        switch (requestCode) {
            case 1:
                // Each entry whose msgId matches is replaced at its index by the returned copy, or
                // dropped when "remove" is true. For example, a match at index 2 with remove false
                // keeps the size and swaps item 2; with remove true the list shrinks by one.
                for (int i = 0; i < messageInfoList.size(); i++) {
                    if (ypMessageInfo.getMsgId().equals(messageInfoList.get(i).getMsgId())) {
                        messageInfoList.remove(i);
                        if (!remove)
                            messageInfoList.add(i, ypMessageInfo);
                    }
                }
                // The adapter was built on this same list object, so a notify is enough to redraw
                // it.
                inBoxAdapter.notifyDataSetChanged();
                break;
            case 2:
                for (int index = 0; index < giftList.size(); index++) {
                    if (ypMessageInfo.getMsgId().equals(giftList.get(index).getMsgId())) {
                        giftList.remove(index);
                        if (!remove)
                            giftList.add(index, ypMessageInfo);
                    }
                }
                giftsAdapter.notifyDataSetChanged();
                break;
            default:
                break;
        }
    }

    @Override
    protected void getDatas() {
        // Both lists start on page 1. Type "1" is notifications
        // and "2" is gifts.
        getMsginfoList("1");
        getMsginfoList("2");
    }

    @Override
    protected void initViewValue() {
        /* 设置下拉刷新 */
        final SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) mViews.get(0).findViewById(R.id.loading);
        swipeRefreshLayout.setColorSchemeResources(R.color.green);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshInBoxList(swipeRefreshLayout);
            }
        });

        //礼物列表的刷新
        final SwipeRefreshLayout swipeRefreshLayout1 = (SwipeRefreshLayout) mViews.get(1).findViewById(R.id.loading);
        swipeRefreshLayout1.setColorSchemeResources(R.color.green);
        swipeRefreshLayout1.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshInBoxList(swipeRefreshLayout1);
            }
        });
    }

    /**
     * 刷新数据
     */
    private void refreshInBoxList(final SwipeRefreshLayout swipeRefreshLayout) {
        // The tab that is reloaded follows isNotifycation, not which SwipeRefreshLayout fired.
        if (isNotifycation) {//刷新消息
            // Resetting to page 1 makes setBoxAdapter clear the list before adding, so a refresh
            // replaces the items instead of appending.
            informationCurrentPage = 1;
            hadShowAllData = false;
            loadNextPageData("1");
        } else {
            giftCurrentPage = 1;
            iftsShowAllData = false;
            loadNextPageData("2");//刷新礼物
        }
        // The spinner is stopped after a fixed 3000 ms, whether or not the request has answered by
        // then.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                swipeRefreshLayout.setRefreshing(false);
            }
        }, 3000);
    }

    /**
     * Loads the current page for one type; used for the first load, with Loading.show before the
     * request and Loading.cancel in both callbacks.
     */
    private void getMsginfoList(final String transType) {
        Loading.show();
        SearchTxInfo searchTxInfo = new SearchTxInfo();
        searchTxInfo.setTransType(transType);
        searchTxInfo.setPageNo("1".equals(transType) ? informationCurrentPage : giftCurrentPage);
        inBoxBusiness.getmsginfos(searchTxInfo, new SuccessListener<YpMessageResult>() {
            @Override
            public void onSuccess(YpMessageResult ypMessageResult) {
                ("1".equals(transType) ? loadingMore : giftLoadingMore).setVisibility(View.GONE);
                // A null result or an empty msgInfos array marks this type as fully shown, which
                // stops further paging until the next refresh. So from this path setBoxAdapter
                // only ever gets a non-empty msgInfos.
                if ("1".equals(transType) && ypMessageResult != null && ypMessageResult.getMsgInfos().length > 0) {
                    setBoxAdapter(ypMessageResult, transType);
                } else if ("1".equals(transType)) {
                    hadShowAllData = true;
                }
                if ("2".equals(transType) && ypMessageResult != null && ypMessageResult.getMsgInfos().length > 0) {
                    setBoxAdapter(ypMessageResult, transType);
                } else if ("2".equals(transType)) {
                    iftsShowAllData = true;
                }
                isloading = false;
                Loading.cancel();
            }
        }, new ErrorListener() {
            @Override
            public void onError(NetWorkError netWorkError) {
                // The error path hands the error's parameter bean to setBoxAdapter, which is where
                // the notifyInfos and giftInfos fallback arrays can come into play.
                YpMessageResult ypMessageResult = (YpMessageResult) netWorkError.getParamerBean();
                setBoxAdapter(ypMessageResult, transType);
                Loading.cancel();
            }
        });
    }

    /**
     * Same request as getMsginfoList but run 1000 ms later on a Handler and without Loading; used
     * for scroll paging and for refresh.
     */
    private void loadNextPageData(final String transType) {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

                SearchTxInfo searchTxInfo = new SearchTxInfo();
                searchTxInfo.setTransType(transType);
                // The page counter is read when the delayed task runs, not when it is posted, so
                // the increment made just before posting is already applied.
                searchTxInfo.setPageNo("1".equals(transType) ? informationCurrentPage : giftCurrentPage);
                inBoxBusiness.getmsginfos(searchTxInfo, new SuccessListener<YpMessageResult>() {
                    @Override
                    public void onSuccess(YpMessageResult ypMessageResult) {
                        ("1".equals(transType) ? loadingMore : giftLoadingMore).setVisibility(View.GONE);
                        if ("1".equals(transType) && ypMessageResult != null && ypMessageResult.getMsgInfos().length > 0) {
                            setBoxAdapter(ypMessageResult, transType);
                        } else if ("1".equals(transType)) {
                            hadShowAllData = true;
                        }
                        if ("2".equals(transType) && ypMessageResult != null && ypMessageResult.getMsgInfos().length > 0) {
                            setBoxAdapter(ypMessageResult, transType);
                        } else if ("2".equals(transType)) {
                            iftsShowAllData = true;
                        }
                        isloading = false;
                    }
                }, new ErrorListener() {
                    @Override
                    public void onError(NetWorkError netWorkError) {
                        ("1".equals(transType) ? loadingMore : giftLoadingMore).setVisibility(View.GONE);
                        // A failed page rolls its counter back so the next idle scroll asks for
                        // the same page again. For example, page 3 fails, the counter goes back to
                        // 2, and the next load raises it to 3 again. Page 1 is never rolled back
                        // below 1.
                        if ("1".equals(transType) && informationCurrentPage > 1) {
                            informationCurrentPage--;
                        } else if ("2".equals(transType) && giftCurrentPage > 1) {
                            giftCurrentPage--;
                        }
                        isloading = false;
                    }
                });
            }
        }, 1000);
    }

    /**
     * Registers the radio, pager and list scroll listeners; called after initProperty so the
     * ListViews already exist.
     */
    private void registListener() {
        /**
         * 注册radiogroup的切换监听
         */
        registRadioGroupListener();
        /**
         * 注册viewpager的改变监听
         */
        registViewPagerListener();
        //监听listView的滚动
        scrollToPosition();
    }

    /**
     * 设置MessageInfo适配器,获取数据
     *
     * @param result   json返回结果
     * @param transTyp 消息类型 1：消息，2：礼品
     */
    private void setBoxAdapter(YpMessageResult result, String transTyp) {
        // Example: page 1 with 10 items leaves 10 in the list, then page 2 with 10 more leaves 20,
        // and a refresh back to page 1 clears it to that page's items again.
        if ("1".equals(transTyp)) {
            if (informationCurrentPage == 1)
                messageInfoList.clear();
            // messageInfoList is cleared, never replaced, so the list object stays the same one
            // that onActivityResult edits; page 1 swaps in this result's items, a further page is
            // appended. When msgInfos is empty the notifyInfos array is used instead.
            List<YpMessageInfo> messageList = result != null && result.getMsgInfos() != null && result.getMsgInfos().length > 0 ? Arrays.asList(result.getMsgInfos()) : Arrays.asList(result.getNotifyInfos());
            messageInfoList.addAll(messageList);
            // A new adapter is built and set on each call, over the same backing list, and it
            // replaces the one the edit and delete actions use.
            inBoxAdapter = new InBoxAdapter(messageInfoList);
            lv_notifications.setAdapter(inBoxAdapter);
        }
        if ("2".equals(transTyp)) {
            if (giftCurrentPage == 1)
                giftList.clear();
            // This local shadows the field, so the field is reached through this.giftList on the
            // next lines.
            List<YpMessageInfo> giftList = result != null && result.getMsgInfos() != null && result.getMsgInfos().length > 0 ? Arrays.asList(result.getMsgInfos()) : Arrays.asList(result.getGiftInfos());
            this.giftList.addAll(giftList);
            giftsAdapter = new InBoxGiftsAdapter(this.giftList);
            lv_gifts.setAdapter(giftsAdapter);
        }
        // From here the edit button works, since at least one adapter now exists.
        idTabEdit.setClickable(true);
        // When the application-wide giftEmail flag is set, every load of either list clicks the
        // gifts button, which moves to the gift tab.
        if (CommonApplication.giftEmail)
            btn_gifts.performClick();
    }

    /**
     * 设置ListView的滚动事件
     */
    private void scrollToPosition() {
        lv_notifications.setOnScrollListener(new AbsListView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // A page loads only when the list has come to rest at the bottom, more data
                // remains and no load is in flight. Each list keeps its own page counter.
                if (is_divide_page && scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE && !isloading) {
                    isloading = true;
                    loadingMore.setVisibility(View.VISIBLE);
                    informationCurrentPage++;
                    loadNextPageData("1");
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // True when the last row, counting the footer, is on screen. For example, first
                // visible 12 plus 8 visible equals a total of 20.
                boolean status = firstVisibleItem + visibleItemCount == totalItemCount;
                is_divide_page = status && !hadShowAllData;
                // Once all data is shown, isloading is held true so onScrollStateChanged starts no
                // more requests, and the footer spinner stays hidden.
                if (status && hadShowAllData) {
                    isloading = true;
                    is_divide_page = false;
                    loadingMore.setVisibility(View.GONE);
                }
            }
        });
        lv_gifts.setOnScrollListener(new AbsListView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Same paging rule as the notification list, using the gift page counter,
                // all-shown flag and footer.
                if (is_divide_page && scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE && !isloading) {
                    isloading = true;
                    giftLoadingMore.setVisibility(View.VISIBLE);
                    giftCurrentPage++;
                    loadNextPageData("2");
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                boolean status = firstVisibleItem + visibleItemCount == totalItemCount;
                is_divide_page = status && !iftsShowAllData;
                if (status && iftsShowAllData) {
                    isloading = true;
                    is_divide_page = false;
                    giftLoadingMore.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * 根据选项状态,切换显示
     *
     * @param status 回调函数的状态
     * @param view   要显示的视图
     */
    private void showNavigation(boolean status, RelativeLayout view) {
        // All three bars are hidden first so exactly one of them is left visible.
        llNoSelect.setVisibility(View.GONE);
        ll_notifySelect.setVisibility(View.GONE);
        ll_giftSelect.setVisibility(View.GONE);
        // In management the given bar is shown, otherwise the plain bar; the view argument picks
        // which management bar.
        if (status) {
            llNoSelect.setVisibility(View.GONE);
            view.setVisibility(View.VISIBLE);
        } else {
            llNoSelect.setVisibility(View.VISIBLE);
            view.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.id_tab_edit, R.id.back_nofity, R.id.back_gift, R.id.select_notifyAll, R.id.select_giftAll, R.id.ll_delete_notify, R.id.ll_delete_gift})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.id_tab_edit://点击编辑按钮
                // Edit does nothing for a tab until its adapter exists, that is until its first
                // data has been set.
                if (isNotifycation) {
                    if (inBoxAdapter != null) {
                        manageNotify = true;
                        // setVisible is called on the adapter class, not on the instance; the
                        // notify then redraws the rows.
                        InBoxAdapter.setVisible(true);
                        inBoxAdapter.notifyDataSetChanged();
                        showNavigation(manageNotify, ll_notifySelect);
                    }
                } else {
                    if (giftsAdapter != null) {
                        manageGift = true;
                        InBoxGiftsAdapter.setVisible(true);
                        giftsAdapter.notifyDataSetChanged();
                        showNavigation(manageGift, ll_giftSelect);
                    }
                }
                break;
            case R.id.back_nofity://点击收到返回按钮
                ll_notifySelect.setVisibility(View.GONE);
                llNoSelect.setVisibility(View.VISIBLE);
                InBoxAdapter.setVisible(false);
                manageNotify = false;
                // Passing true resets the label to select-all and returns false, so the next
                // select-all tap checks everything again.
                isNotifyAllCheck = showSelectStyle(true, tv_notifyCheckContent);
                inBoxAdapter.setAllChecked(false);
                break;
            case R.id.back_gift://点击礼物列表的返回按钮
                ll_giftSelect.setVisibility(View.GONE);
                llNoSelect.setVisibility(View.VISIBLE);
                InBoxGiftsAdapter.setVisible(false);
                manageGift = false;
                isGiftAllCheck = showSelectStyle(true, tv_giftCheckContent);
                giftsAdapter.setAllChecked(false);
                break;
            case R.id.select_notifyAll://点击收到列表全选按钮
                // Toggles: with the flag false the label becomes cancel, true is returned and
                // every row is checked; the next tap reverses both.
                isNotifyAllCheck = showSelectStyle(isNotifyAllCheck, tv_notifyCheckContent);
                inBoxAdapter.setAllChecked(isNotifyAllCheck);
                break;
            case R.id.select_giftAll://点击礼物列表的选择按钮
                isGiftAllCheck = showSelectStyle(isGiftAllCheck, tv_giftCheckContent);
                giftsAdapter.setAllChecked(isGiftAllCheck);
                break;
            case R.id.ll_delete_notify://删除消息
                // The checked key ids of the current adapter decide what is deleted; an empty
                // array only shows a hint in removeMessage.
                removeMessage(true, inBoxAdapter.getCheckedItemsKeyIds());
                break;
            case R.id.ll_delete_gift://删除礼物消息
                removeMessage(false, giftsAdapter.getCheckedItemsKeyIds());
                break;
        }
    }

    /**
     * 根据回调函数设置文本内容
     *
     * @param isCheck  回调函数,判断文字显示的样式
     * @param textView 要显示的文本
     * @return 返回回调函数的反值
     */
    private boolean showSelectStyle(boolean isCheck, TextView textView) {
        // The label names the action of the next tap: while all are checked it reads select-all,
        // and the result is the new checked state, the inverse of isCheck.
        if (isCheck) {
            textView.setText(getString(R.string.inbox_select_all));
            return false;
        } else {
            textView.setText(getString(R.string.cancel));
            return true;
        }
    }

    /**
     * Deletes on the server after a confirm dialog, then drops the checked rows from the chosen
     * adapter; removeNotify true means the notification list, false the gift list.
     */
    private void removeMessage(final boolean removeNotify, String[] keyids) {
        // With no rows checked a toast is shown and no request is made.
        if (keyids.length <= 0) {
            ToastView.show(getString(R.string.inbox_delete_tip));
            return;
        }
        final RemoveInfo removeInfo = new RemoveInfo();
        removeInfo.setKeyids(keyids);
        AlertView.showConfirmDialog(getString(R.string.sureDelete), new ComfirmListener() {
            @Override
            public void doComfirm() {
                // No error listener is passed, so rows are removed from the list only on success.
                inBoxBusiness.removeMsg(removeInfo, new SuccessListener<RemoveInfo>() {
                    @Override
                    public void onSuccess(RemoveInfo removeInfo) {
                        if (removeNotify) { //删除推送
                            // Rows are removed through the adapter's own checked state, not
                            // through the returned RemoveInfo.
                            inBoxAdapter.deleteCheckedItems();
                        } else {//删除礼物
                            giftsAdapter.deleteCheckedItems();
                        }
                        AlertView.showTipsDialog(getString(R.string.delete_successfully));
                    }
                });
            }
        });
    }

    /**
     * 获取当前选中的radioButton的left属性距离左边的距离
     */
    private float getCurrentCheckedRadioLeft() {
        // Offsets come from dimension resources, one per button; with neither button checked the
        // result is 0.
        if (btn_notifications.isChecked()) {
            return getResources().getDimension(R.dimen.rdo1);
        } else if (btn_gifts.isChecked()) {
            return getResources().getDimension(R.dimen.width_80_160);
        }
        return 0;
    }

    /**
     * 为RadioGroup注册事件
     */
    private void registRadioGroupListener() {
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Each branch slides the indicator image from the last offset to the checked
                // button's offset over 100 ms; fill-after keeps the image at its end position.
                AnimationSet animationSet = new AnimationSet(true);
                if (checkedId == R.id.btn_notifications) {
                    animationSet.addAnimation(new TranslateAnimation(mCurrentCheckedRadioLeft, getResources().getDimension(R.dimen.rdo1), 0f, 0f));
                    animationSet.setFillBefore(false);
                    animationSet.setFillAfter(true);
                    animationSet.setDuration(100);
                    mImageView.startAnimation(animationSet);
                    // Changing the pager page here fires onPageSelected, which clicks the already
                    // checked button; a checked radio button stays checked on click, so this
                    // listener is not run again in a loop.
                    mViewPager.setCurrentItem(0);
                    isNotifycation = true;
                    showNavigation(manageNotify, ll_notifySelect);
                } else if (checkedId == R.id.btn_gifts) {
                    animationSet.addAnimation(new TranslateAnimation(mCurrentCheckedRadioLeft, getResources().getDimension(R.dimen.width_80_160), 0f, 0f));
                    animationSet.setFillBefore(false);
                    animationSet.setFillAfter(true);
                    animationSet.setDuration(100);
                    mImageView.startAnimation(animationSet);
                    mViewPager.setCurrentItem(1);
                    isNotifycation = false;
                    showNavigation(manageGift, ll_giftSelect);
                }
                // The stored offset must be refreshed after the animation starts, so that the next
                // animation starts from here.
                mCurrentCheckedRadioLeft = getCurrentCheckedRadioLeft();
                // Scrolls the tab strip to the checked button's offset minus the width_90_160
                // dimension; a negative target leaves the strip at its left edge.
                mHorizontalScrollView.smoothScrollTo((int) mCurrentCheckedRadioLeft - (int) getResources().getDimension(R.dimen.width_90_160), 0);
            }
        });
    }

    /**
     * 为选项卡控件ViewPager控件,添加页面改变事件监听
     */
    private void registViewPagerListener() {
        // Swipes between pages go through this listener, which keeps the radio buttons and bars in
        // step with the pager.
        mViewPager.setOnPageChangeListener(new MyPagerOnPageChangeListener());
    }

    /**
     * 页卡切换监听
     */
    private class MyPagerOnPageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            // Clicking the radio button runs the RadioGroup listener, which moves the indicator
            // and sets the page; the flag and bar are set again here as well.
            if (position == 0) {
                btn_notifications.performClick();
                isNotifycation = true;
                showNavigation(manageNotify, ll_notifySelect);
            } else if (position == 1) {
                btn_gifts.performClick();
                isNotifycation = false;
                showNavigation(manageGift, ll_giftSelect);
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    }

    /**
     * 选项卡填充器
     */
    private class MyPagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return mViews.size();//返回页卡的数量
        }

        @Override
        public Object instantiateItem(View container, int position) {
            ((ViewPager) container).addView(mViews.get(position));//添加页卡
            return mViews.get(position);//返回页卡
        }

        @Override
        public void destroyItem(View container, int position, Object object) {
            ((ViewPager) container).removeView(mViews.get(position));//删除页卡
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Pages are matched by identity, since instantiateItem returns the page view itself as
            // the key.
            return view == (object);
        }

        @Override
        public void restoreState(Parcelable state, ClassLoader loader) {
        }

        @Override
        public Parcelable saveState() {
            // Returning null saves no pager state, so the restoreState above has nothing to read.
            return null;
        }

        @Override
        public void startUpdate(View container) {
        }

        @Override
        public void finishUpdate(View container) {
        }
    }
}
