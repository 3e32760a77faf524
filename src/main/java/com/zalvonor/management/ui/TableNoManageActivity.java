/*
 * Shows a restaurant's tables in two swipeable list pages, opened tables and tables waiting to
 * open, switched by a radio group with a sliding indicator image. showTableFirstPageListview
 * fetches the buffet settings and the first page of both lists in one request, then resets both
 * lists and their page counters. Scrolling to the bottom of either list fetches further pages
 * through getTablePage. Paging and broadcast refreshes reuse the filter held in searchString,
 * tableGroupKeyID and isSearchByType, and the loading and all-shown flags stop duplicate or
 * pointless page requests. The buffet switch and the per-person prices are saved through
 * saveTableManage and then pushed into both adapters.
 */
package com.zalvonor.management.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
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

import com.zalvonor.baselibrary.network.SuccessListener;
import com.zalvonor.baselibrary.view.ToastView;
import com.zalvonor.baselibrary.view.loading.Loading;
import com.zalvonor.common.localstore.paramer.LocalParamers;
import com.zalvonor.common.view.actionsheet.IActionSheetItem;
import com.zalvonor.common.view.actionsheet.ItemDialogBean;
import com.zalvonor.common.view.actionsheet.ItemView;
import com.zalvonor.common.view.actionsheet.OnItemDialogSelectListener;
import com.zalvonor.common.view.listener.ComfirmListener;
import com.zalvonor.common.view.listener.EditComfirmListener;
import com.zalvonor.common.wsbean.info.TableGroupInfo;
import com.zalvonor.common.wsbean.info.TableInfo;
import com.zalvonor.common.wsbean.info.TableManageInfo;
import com.zalvonor.common.wsbean.info.TablePage;
import com.zalvonor.common.wsbean.info.TableSearchInfo;
import com.zalvonor.common.wsbean.result.CloseAllTableResult;
import com.zalvonor.common.wsbean.result.GetTableResult;
import com.zalvonor.management.R;
import com.zalvonor.management.adapter.TableHadUsedAdapter;
import com.zalvonor.management.adapter.TableWaitUsedAdapter;
import com.zalvonor.management.base.BaseActivity;
import com.zalvonor.management.business.TableManageBusiness;
import com.zalvonor.utils.ButtonUtil;
import com.zalvonor.baselibrary.util.ValidateUtil;
import com.zalvonor.management.view.alert.AlertView;
import com.zalvonor.view.alert.InputTypeEnum;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>桌号管理</p>
 */
public class TableNoManageActivity extends BaseActivity {
	@BindView(R.id.et_search_query)
	EditText et_search_query;

	@BindView(R.id.btn_switch)
	ImageButton btn_switch;

	@BindView(R.id.tv_adultCurrency)
	TextView tv_adultCurrency;

	@BindView(R.id.tv_childCurrency)
	TextView tv_childCurrency;

	@BindView(R.id.layout_buffet)
	RelativeLayout layout_buffet;

	@BindView(R.id.tv_close_all_table)
	TextView tvCloseAlltable;
	@BindView(R.id.tv_open_all_table)
	TextView tvOpenAlltable;

	@BindView(R.id.tv_one_adult_cost)
	TextView tv_oneAdultCost;

	@BindView(R.id.tv_one_child_cost)
	TextView tv_onechildCost;

	/**
	 * Every request in this screen goes through this business object: table pages, groups,
	 * settings saves, and the open-all and close-all actions.
	 */
	private TableManageBusiness business = TableManageBusiness.shareInstance();
	/**
	 * Backing data for the opened-table adapter. A first-page load clears and refills it, and each
	 * later page appends to it; notifyDataSetChanged follows each change.
	 */
	private List<TableInfo> opentablelist = new ArrayList<>();//已开桌数据
	private List<TableInfo> closetablelist = new ArrayList<>();//待开桌数据
	private TableHadUsedAdapter tableHadUsedAdapter;
	private TableWaitUsedAdapter tableWaitUsedAdapter;
	private ListView tablehadUsed_listview;
	private ListView tableWaitUsed_listview;
	/**
	 * Starts true so no paging request can fire before the first page arrives. It becomes false
	 * when a first-page response carries an opened list, and again after each next-page response.
	 */
	private boolean isOpenTableLoading = true;//防止手机上拉或者下拉频繁加载数据
	private boolean isCloseTableLoading = true;//防止手机上拉或者下拉频繁加载数据
	/**
	 * Recomputed on every scroll event. It is true only while the last row, which counts the
	 * footer, is visible and not all data has been shown yet.
	 */
	private boolean is_dividepage_opentable;//是否分页加载已开桌
	private boolean is_dividepage_closetable;//是否分页加载待开桌
	@BindView(R.id.radioGroup)
	RadioGroup radioGroup;
	@BindView(R.id.btn_hadOpen)
	RadioButton btn_hadOpen;
	@BindView(R.id.btn_waitOpen)
	RadioButton btn_waitOpen;
	@BindView(R.id.image)
	ImageView mImageView;

	@BindView(R.id.mHScrollView)
	HorizontalScrollView mHorizontalScrollView;
	/**
	 * Start X of the indicator's translate animation, updated after each tab change so the next
	 * animation starts where the last one ended.
	 */
	private float mCurrentCheckedRadioLeft;// 当前被选中的RadioButton距离左侧的距离
	@BindView(R.id.vPager)
	ViewPager mViewPager;
	private ArrayList<View> mViews = new ArrayList<>();// Tab页面列表
	/**
	 * Set to 1 by each first-page load and pre-incremented before each next-page request, so the
	 * first paging request asks for page "2".
	 */
	private int openTable_page;//已开桌第几页
	private int closeTable_page;//待开桌第几页
	/**
	 * Set true when a next-page response comes back empty, which stops further paging until the
	 * next first-page load resets it.
	 */
	private boolean hadShowAllData_opentable;//是否已经显示完所有已开桌的数据
	private boolean hadShowAllData_closetable;//是否已经显示完所有待开桌的数据
	private TextView tableUsed_nodata;//已开桌没有数据时候的状态显示
	private TextView tableWait_nodata;//待开桌没有数据时候的状态显示
	private String searchString;//搜索字符串
	/**
	 * Time of the latest text change in the search box. The delayed search check compares against
	 * it so that only a pause of at least 700 ms triggers a query.
	 */
	private long difTime1 = 0;//查询延迟标志
	private Handler handler = new Handler();
	private View loadingMore_opentable;//分页加载的时候进度
	private View loadingMore_closetable;//分页加载的时候进度

	private String memberCode;
	private String keyID;
	private String adultAmt;
	private String childAmt;
	private String currencyCode;
	/**
	 * An empty value means all groups, matching the code "" that doSearch gives its leading "all"
	 * item. It is also passed as the preselected code when the group picker opens.
	 */
	private String tableGroupKeyID = "";//搜索分组桌号时的桌号ID标志

	/**
	 * 是否按桌号分组来搜索标志
	 * 1：默认为空，获取全部
	 * 2：加入分类ID的，按分类ID搜索
	 * 3：如果有分类Id，又有桌号名称，则按分类ID优先
	 */
	private boolean isSearchByType = false;
	/**
	 * Mirrors the switch drawable. setSwitchButtonStatue sets it from the server value, and
	 * doSwitchClick flips it locally before saving.
	 */
	private boolean switchChecked = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Order matters here. The views and adapters must exist before data arrives, and
		// getIntentParamers must read memberCode before getDatas sends it in the first request.
		// Listeners are attached last.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_tableno_manage);
		ButterKnife.bind(this);
		initProperty();
		getIntentParamers();
		getDatas();
		initViewValue();
		registInputSearchListener();
		registListener();

		// The radio listener is already registered at this point, so if this call changes the
		// checked state, the checked-change handler runs and moves the indicator and the pager.
		btn_hadOpen.setChecked(true);
		mCurrentCheckedRadioLeft = getCurrentCheckedRadioLeft();// 获得当前被选中的RadioButton距离左侧的距离

	}

	/**
	 * Reloads the first pages with the current filter: only the group key when the last search was
	 * by group, otherwise only the table name text.
	 */
	BroadcastReceiver tableManageReceiver = new BroadcastReceiver() {

		@Override
		public void onReceive(Context arg0, Intent arg1) {
			TableSearchInfo searchInfo = new TableSearchInfo();
			if (isSearchByType) {
				searchInfo.setTableGroupKeyid(tableGroupKeyID);
			} else {
				searchInfo.setTableName(searchString);
			}
			//通知刷新数据的时候，使用上下文
			showTableFirstPageListview(searchInfo);
		}
	};

	/**
	 * getCount includes the footer row, so this selects the footer, the very end of the opened
	 * list.
	 */
	BroadcastReceiver slideToBottomReceiver = new BroadcastReceiver() {

		@Override
		public void onReceive(Context arg0, Intent arg1) {
			tablehadUsed_listview.setSelection(tablehadUsed_listview.getCount() - 1);
		}
	};

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Any exception from unregistering, such as one for a receiver that is not registered, is
		// caught and ignored so that teardown continues.
		try {
			unregisterReceiver(tableManageReceiver);
			unregisterReceiver(slideToBottomReceiver);
		} catch (Exception e) {
		}
	}

	@Override
	protected void initProperty() {
		tableHadUsedAdapter = new TableHadUsedAdapter(opentablelist);
		tableWaitUsedAdapter = new TableWaitUsedAdapter(closetablelist);
		// Both pages inflate the same layout, so each lookup below is made inside its own page
		// view to get that page's list, empty label and footer.
		mViews.add(getLayoutInflater().inflate(R.layout.layout_listview, null));
		mViews.add(getLayoutInflater().inflate(R.layout.layout_listview, null));

		tablehadUsed_listview = (ListView) mViews.get(0).findViewById(R.id.listview);
		tableWaitUsed_listview = (ListView) mViews.get(1).findViewById(R.id.listview);
		tableUsed_nodata = (TextView) mViews.get(0).findViewById(R.id.tv_nodata);
		tableWait_nodata = (TextView) mViews.get(1).findViewById(R.id.tv_nodata);
		View loadmore_opentable = View.inflate(this, R.layout.layout_listview_footer, null);
		View loadmore_closetable = View.inflate(this, R.layout.layout_listview_footer, null);
		loadingMore_opentable = loadmore_opentable.findViewById(R.id.loadProgressBar);
		loadingMore_closetable = loadmore_closetable.findViewById(R.id.loadProgressBar);

		// The footers are added before setAdapter; they hold the progress views that are shown
		// while a next page loads.
		tablehadUsed_listview.addFooterView(loadmore_opentable);
		tableWaitUsed_listview.addFooterView(loadmore_closetable);
		mViewPager.setAdapter(new MyPagerAdapter());
		tablehadUsed_listview.setAdapter(tableHadUsedAdapter);
		tableWaitUsed_listview.setAdapter(tableWaitUsedAdapter);

		final SwipeRefreshLayout layout1 = (SwipeRefreshLayout) mViews.get(0)
				.findViewById(R.id.loading);
		final SwipeRefreshLayout layout2 = (SwipeRefreshLayout) mViews.get(1)
				.findViewById(R.id.loading);
		// Pull-to-refresh is turned off on both pages, so new data comes only from bottom-of-list
		// paging, broadcasts, searches and the bulk actions.
		layout1.setEnabled(false);
		layout2.setEnabled(false);
	}

	@Override
	protected void getIntentParamers() {
		// The refresh action reloads with the current filter. The scroll action jumps the opened
		// list to its end.
		registerReceiver(tableManageReceiver, new IntentFilter("action.refresh.tableManage"));//刷新桌号管理
		registerReceiver(slideToBottomReceiver, new IntentFilter("action.tableNo.scrollBottom"));//已开桌列表滚动到底部
		memberCode = LocalParamers.shareInstance().getMertCode();
	}

	@Override
	protected void getDatas() {
		// The loading indicator is cancelled at the end of the success callback in
		// showTableFirstPageListview. An empty search info means no name or group filter.
		Loading.show();
		TableSearchInfo tableSearchInfo = new TableSearchInfo();
		showTableFirstPageListview(tableSearchInfo);
	}

	@Override
	protected void initViewValue() {
		// onScroll records whether the bottom is reached; the load starts only once scrolling
		// stops. For example, firstVisibleItem 5 plus visibleItemCount 10 equals totalItemCount
		// 15, so the list is at its end.
		tablehadUsed_listview.setOnScrollListener(new AbsListView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
				if (is_dividepage_opentable && scrollState == SCROLL_STATE_IDLE && !isOpenTableLoading) {
					// Setting the flag before the delayed request blocks a second load from later
					// idle events until the response clears it.
					isOpenTableLoading = true;
					loadingMore_opentable.setVisibility(View.VISIBLE);
					loadOpenTableNextPageData();
				}
			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
				is_dividepage_opentable = firstVisibleItem + visibleItemCount == totalItemCount;
				is_dividepage_opentable = is_dividepage_opentable && !hadShowAllData_opentable;
			}
		});

		// Same paging scheme as the opened list, using the waiting list's own flags, counter and
		// footer.
		tableWaitUsed_listview.setOnScrollListener(new AbsListView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
				if (is_dividepage_closetable && scrollState == SCROLL_STATE_IDLE && !isCloseTableLoading) {
					isCloseTableLoading = true;
					loadingMore_closetable.setVisibility(View.VISIBLE);
					loadCloseTableNextPageData();
				}
			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
				is_dividepage_closetable = firstVisibleItem + visibleItemCount == totalItemCount;
				is_dividepage_closetable = is_dividepage_closetable && !hadShowAllData_closetable;
			}
		});
	}

	private void showTableFirstPageListview(TableSearchInfo tableSearchInfo) {
		// The member code is added here, so every caller passes a search info carrying only its
		// filter.
		tableSearchInfo.setMemberCode(memberCode);
		business.getTables(tableSearchInfo, new SuccessListener<GetTableResult>() {
			@Override
			public void onSuccess(GetTableResult getTableResult) {
				// The buffet flag, key id and prices come back with every first-page load. keyID
				// is what later saves send to identify the settings record.
				boolean buffetType = getTableResult.getTableManageInfo().isEatByHimself();
				keyID = getTableResult.getTableManageInfo().getKeyid();
				adultAmt = getTableResult.getTableManageInfo().getAdultAmt();
				childAmt = getTableResult.getTableManageInfo().getChildAmt();
				setSwitchButtonStatue(buffetType);
				if (buffetType) {
					layout_buffet.setVisibility(View.VISIBLE);
				} else {
					layout_buffet.setVisibility(View.GONE);
				}
				currencyCode = getTableResult.getTableManageInfo().getCurrencyCode();
				tv_adultCurrency.setText(currencyCode);
				tv_childCurrency.setText(currencyCode);
				tv_oneAdultCost.setText(getTableResult.getTableManageInfo().getAdultAmt());
				tv_onechildCost.setText(getTableResult.getTableManageInfo().getChildAmt());

				//刷新已开桌数据
				openTable_page = 1;
				hadShowAllData_opentable = false;
				opentablelist.clear();
				tableHadUsedAdapter.notifyDataSetChanged();
				if (getTableResult.getOpenTableInfos() != null) {
					List<TableInfo> openTableInfos = getTableResult.getOpenTableInfos().getTableInfos();
					opentablelist.addAll(openTableInfos);
					tableHadUsedAdapter.setBuffetType(buffetType);
					tableHadUsedAdapter.setOnePersonCost(currencyCode, adultAmt, childAmt);
					tableHadUsedAdapter.notifyDataSetChanged();
					isOpenTableLoading = false;
					// The close-all button is only touched while the opened tab is selected. The
					// radio listener sets it when the user switches tabs.
					if (openTableInfos.size() > 0) {
						if (btn_hadOpen.isChecked()) {
							tvCloseAlltable.setVisibility(View.VISIBLE);
						}
						tableUsed_nodata.setVisibility(View.GONE);
					} else if (openTableInfos.size() <= 0) {
						if (btn_hadOpen.isChecked()) {
							tvCloseAlltable.setVisibility(View.GONE);
						}
						tableUsed_nodata.setVisibility(View.VISIBLE);
					}
				}

				//刷新待开桌数据
				closeTable_page = 1;
				hadShowAllData_closetable = false;
				closetablelist.clear();
				tableWaitUsedAdapter.notifyDataSetChanged();
				if (getTableResult.getCloseTableInfos() != null) {
					List<TableInfo> closeTableInfos = getTableResult.getCloseTableInfos().getTableInfos();
					closetablelist.addAll(closeTableInfos);
					tableWaitUsedAdapter.setBuffetType(buffetType);
					tableWaitUsedAdapter.setOnePersonCost(currencyCode, adultAmt, childAmt);
					tableWaitUsedAdapter.notifyDataSetChanged();
					isCloseTableLoading = false;
					if (closeTableInfos.size() > 0) {
						if (btn_waitOpen.isChecked()) {
							tvOpenAlltable.setVisibility(View.VISIBLE);
						}
						tableWait_nodata.setVisibility(View.GONE);
					} else if (closeTableInfos.size() <= 0) {
						if (btn_waitOpen.isChecked()) {
							tvOpenAlltable.setVisibility(View.GONE);
						}
						tableWait_nodata.setVisibility(View.VISIBLE);
					}
				}
				// This is reached only on success, so the indicator shown by callers is cancelled
				// only when the request succeeds.
				Loading.cancel();
			}
		});
	}

	private void registListener() {
		registRadioGroupListener();// 注册切换监听
		registViewPagerListener();// 注册viewPager事件
	}

	private void registViewPagerListener() {
		mViewPager.setOnPageChangeListener(new MyPagerOnPageChangeListener());
	}

	private void registRadioGroupListener() {
		// Each tab change shows the bulk button that fits the tab, animates the indicator from the
		// last recorded left offset to the new tab's offset, and moves the pager. A page swipe
		// clicks the radio button and comes back here, but setCurrentItem on the page already
		// shown changes nothing, and clicking an already checked radio button fires no change, so
		// the cycle stops.
		radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				TranslateAnimation animation = null;
				AnimationSet animationSet = new AnimationSet(true);

				if (checkedId == R.id.btn_hadOpen) {//切换到已开桌
					if (opentablelist.size() > 0) {
						tvCloseAlltable.setVisibility(View.VISIBLE);
					}
					tvOpenAlltable.setVisibility(View.GONE);
					animation = new TranslateAnimation(mCurrentCheckedRadioLeft, getResources().getDimension(R.dimen.rdo1), 0f, 0f);
					animationSet.addAnimation(animation);
					// 当前帧播放完停在动画结束位置
					animationSet.setFillBefore(false);
					animationSet.setFillAfter(true);
					animationSet.setDuration(100);
					mImageView.startAnimation(animationSet);// 执行位移动画
					mViewPager.setCurrentItem(0);// ViewPager 滑动到第一个页卡
				} else if (checkedId == R.id.btn_waitOpen) {//切换到待开桌
					if (closetablelist.size() > 0) {
						tvOpenAlltable.setVisibility(View.VISIBLE);
					}
					tvCloseAlltable.setVisibility(View.GONE);
					animation = new TranslateAnimation(mCurrentCheckedRadioLeft, getResources().getDimension(R.dimen.width_80_160), 0, 0);
					animationSet.addAnimation(animation);
					// 当前帧播放完停在动画结束位置
					animationSet.setFillBefore(false);
					animationSet.setFillAfter(true);
					animationSet.setDuration(100);
					mImageView.startAnimation(animationSet);// 执行位移动画
					mViewPager.setCurrentItem(1);// ViewPager 滑动到第二个页卡
				}
				// The offset is recorded after the animation starts, so the next change animates
				// from this tab's position.
				mCurrentCheckedRadioLeft = getCurrentCheckedRadioLeft();
				// HorizontalScrollView 移动到当前RadioButton
				mHorizontalScrollView.smoothScrollTo((int) mCurrentCheckedRadioLeft - (int) getResources().getDimension(R.dimen.width_90_160), 0);

			}
		});
	}

	private float getCurrentCheckedRadioLeft() {//button排列靠左的是已开桌
		// Returns 0 when neither button is checked.
		if (btn_hadOpen.isChecked()) {
			return getResources().getDimension(R.dimen.rdo1);
		}else if (btn_waitOpen.isChecked()) {
			return getResources().getDimension(R.dimen.width_80_160);
		}
		return 0f;
	}

	// ViewPager适配器
	private class MyPagerAdapter extends PagerAdapter {
		@Override
		public int getCount() {
			return mViews.size();
		}

		@Override
		public void destroyItem(View container, int position, Object object) {
			((ViewPager) container).removeView(mViews.get(position));
		}

		@Override
		public Object instantiateItem(View container, int position) {
			((ViewPager) container).addView(mViews.get(position));
			return mViews.get(position);
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view == object;
		}

		@Override
		public void finishUpdate(View container) {
		}

		@Override
		public void restoreState(Parcelable state, ClassLoader loader) {
		}

		@Override
		public Parcelable saveState() {
			return null;
		}

		@Override
		public void startUpdate(View container) {
		}
	}

	// 为选项卡绑定监听器
	private class MyPagerOnPageChangeListener implements
			ViewPager.OnPageChangeListener {

		@Override
		public void onPageSelected(int position) {
			// Maps a swiped page to its radio button so the tab state and indicator follow the
			// swipe.
			if (position == 0) {
				btn_hadOpen.performClick();
			} else if (position == 1) {
				btn_waitOpen.performClick();
			}
		}

		@Override
		public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		}

		@Override
		public void onPageScrollStateChanged(int state) {
		}
	}

	private void loadOpenTableNextPageData() {
		// Runs one second later on a handler created on the calling thread. The page counter is
		// increased inside the runnable, so a page the user scrolled to after page 1 is requested
		// as "2".
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				TableSearchInfo tableSearchInfo = new TableSearchInfo();
				tableSearchInfo.setReqPage(++openTable_page + "");
				tableSearchInfo.setMemberCode(memberCode);
				// Uses the same filter as the last first-page load: the group key after a group
				// search, otherwise the name text.
				if (isSearchByType) {
					tableSearchInfo.setTableGroupKeyid(tableGroupKeyID);
				} else {
					tableSearchInfo.setTableName(searchString);
				}
				tableSearchInfo.setTableStatus(TableSearchInfo.StatusEnum.Opend);
				business.getTablePage(tableSearchInfo, new SuccessListener<TablePage>() {
					@Override
					public void onSuccess(TablePage tablePage) {
						loadingMore_opentable.setVisibility(View.GONE);
						// An empty page marks the end of the data. The loading flag is cleared in
						// either case so that later scrolls are only blocked by the all-shown
						// flag.
						if (tablePage.getTableInfos().size() > 0) {
							opentablelist.addAll(tablePage.getTableInfos());
							tableHadUsedAdapter.notifyDataSetChanged();
						} else {
							hadShowAllData_opentable = true;
						}
						isOpenTableLoading = false;
					}
				});
			}
		}, 1000);
	}

	private void loadCloseTableNextPageData() {
		// Mirror of the opened-table paging for the waiting list, requesting Closed status with
		// its own counter and flags.
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				TableSearchInfo tableSearchInfo = new TableSearchInfo();
				tableSearchInfo.setReqPage(++closeTable_page + "");
				tableSearchInfo.setMemberCode(memberCode);
				if (isSearchByType) {
					tableSearchInfo.setTableGroupKeyid(tableGroupKeyID);
				} else {
					tableSearchInfo.setTableName(searchString);
				}
				tableSearchInfo.setTableStatus(TableSearchInfo.StatusEnum.Closed);
				business.getTablePage(tableSearchInfo, new SuccessListener<TablePage>() {
					@Override
					public void onSuccess(TablePage tablePage) {
						loadingMore_closetable.setVisibility(View.GONE);
						if (tablePage.getTableInfos().size() > 0) {
							closetablelist.addAll(tablePage.getTableInfos());
							tableWaitUsedAdapter.notifyDataSetChanged();
						} else {
							hadShowAllData_closetable = true;
						}
						isCloseTableLoading = false;
					}
				});
			}

		}, 1000);
	}

	private void setSwitchButtonStatue(boolean switchStatue) {

		// Keeps the flag and the drawable in step; called with the value from each first-page
		// response.
		if (switchStatue) {
			switchChecked = true;
			btn_switch.setBackgroundResource(R.drawable.switch_on);
		} else {
			switchChecked = false;
			btn_switch.setBackgroundResource(R.drawable.switch_off);
		}
	}

	@OnClick(R.id.btn_switch)
	public void doSwitchClick() {
		// Acts only when ButtonUtil.isFastClick() returns true. The switch flips on screen at
		// once, before the save is sent.
		if (ButtonUtil.isFastClick()) {
			if (switchChecked) {
				btn_switch.setBackgroundResource(R.drawable.switch_off);
				switchChecked = false;
			} else {
				btn_switch.setBackgroundResource(R.drawable.switch_on);
				switchChecked = true;
			}

			// Sends the new flag with the current member code and keyID. On success, the buffet
			// price row and both adapters follow the flag, and on failure nothing here reverts the
			// drawable.
			TableManageInfo tableManageInfo = new TableManageInfo();
			tableManageInfo.setEatByHimself(switchChecked);
			tableManageInfo.setMemberCode(memberCode);
			tableManageInfo.setKeyid(keyID);
			business.saveTableManage(tableManageInfo, new SuccessListener<Void>() {
				@Override
				public void onSuccess(Void aVoid) {
					if (switchChecked) {
						layout_buffet.setVisibility(View.VISIBLE);
					} else {
						layout_buffet.setVisibility(View.GONE);
					}
					tableHadUsedAdapter.setBuffetType(switchChecked);
					tableWaitUsedAdapter.setBuffetType(switchChecked);
					tableHadUsedAdapter.notifyDataSetChanged();
					tableWaitUsedAdapter.notifyDataSetChanged();
				}
			});
		}
	}

	@OnClick(R.id.btn_search)
	public void doSearch() {
		if (ButtonUtil.isFastClick()) {
			// Builds the picker from the server's groups, puts an "all" item with code "" first,
			// and preselects the current group code. A choice reloads the first pages by group
			// only and switches paging and refreshes to group mode.
			business.getTableGroups(new SuccessListener<List<TableGroupInfo>>() {
				@Override
				public void onSuccess(List<TableGroupInfo> tableGroupInfos) {
					String title = TableNoManageActivity.this.getString(R.string.tableno_seatdivice);
					List<ItemDialogBean> items = new ArrayList<ItemDialogBean>();
					for (int i = 0; i < tableGroupInfos.size(); i++) {
						items.add(new ItemDialogBean(tableGroupInfos.get(i).getGroupDesc(), tableGroupInfos.get(i).getKeyid()));
					}
					items.add(0, new ItemDialogBean(TableNoManageActivity.this.getString(R.string.tableno_all), ""));
					ItemView.showItems(title, items, new ItemDialogBean("", tableGroupKeyID), new OnItemDialogSelectListener() {
						@Override
						public void didItemSelected(IActionSheetItem item) {
							Loading.show();
							TableSearchInfo tableSearchInfo = new TableSearchInfo();
							tableGroupKeyID = item.getItemCode();
							tableSearchInfo.setTableGroupKeyid(tableGroupKeyID);
							showTableFirstPageListview(tableSearchInfo);
							isSearchByType = true;
						}
					});
				}
			});
		}
	}

	@OnClick(R.id.rl_adult_cost)
	public void setAdultCost() {
		if (ButtonUtil.isFastClick()) {
			// The dialog opens with the price now shown and takes decimal input. The value must
			// pass validateOverZero, otherwise a toast is shown and nothing is saved.
			AlertView.showRewriteEditTextDialog(getString(R.string.tableno_manprice), tv_oneAdultCost.getText().toString(), InputTypeEnum.NUMBER_DECIMAL, new EditComfirmListener() {
						@Override
						public void doComfirm(final String editString) {
							if (ValidateUtil.validateOverZero(editString)) {
								TableManageInfo tableManageInfo = new TableManageInfo();
								tableManageInfo.setKeyid(keyID);
								tableManageInfo.setMemberCode(memberCode);
								tableManageInfo.setAdultAmt(editString);
								tableManageInfo.setEatByHimself(switchChecked);
								business.saveTableManage(tableManageInfo, new SuccessListener<Void>() {
									@Override
									public void onSuccess(Void aVoid) {
										// The stored amount, both adapters and the label change
										// only after the save succeeds.
										adultAmt = editString;
										tableHadUsedAdapter.setOnePersonCost(currencyCode, adultAmt, childAmt);
										tableHadUsedAdapter.notifyDataSetChanged();
										tableWaitUsedAdapter.setOnePersonCost(currencyCode, adultAmt, childAmt);
										tableWaitUsedAdapter.notifyDataSetChanged();
										tv_oneAdultCost.setText(editString);
									}
								});
							} else {
								ToastView.show(TableNoManageActivity.this.getString(R.string.tableno_InputMoneyToast));
							}
						}
					}
			);
		}
	}

	@OnClick(R.id.rl_child_cost)
	public void setChildCost() {
		if (ButtonUtil.isFastClick()) {
			// Same flow as the adult price, saving only childAmt with the current switch state.
			// The member code is read from LocalParamers here, not from the memberCode field.
			AlertView.showRewriteEditTextDialog(getString(R.string.tableno_childprice), tv_onechildCost.getText().toString(), InputTypeEnum.NUMBER_DECIMAL, new EditComfirmListener() {
						@Override
						public void doComfirm(final String editString) {
							if (ValidateUtil.validateOverZero(editString)) {
								TableManageInfo tableManageInfo = new TableManageInfo();
								tableManageInfo.setKeyid(keyID);
								tableManageInfo.setMemberCode(LocalParamers.shareInstance().getMertCode());
								tableManageInfo.setChildAmt(editString);
								tableManageInfo.setEatByHimself(switchChecked);
								business.saveTableManage(tableManageInfo, new SuccessListener<Void>() {
									@Override
									public void onSuccess(Void aVoid) {
										childAmt = editString;
										tableHadUsedAdapter.setOnePersonCost(currencyCode, adultAmt, childAmt);
										tableHadUsedAdapter.notifyDataSetChanged();
										tableWaitUsedAdapter.setOnePersonCost(currencyCode, adultAmt, childAmt);
										tableWaitUsedAdapter.notifyDataSetChanged();
										tv_onechildCost.setText(editString);
									}
								});
							} else {
								ToastView.show(TableNoManageActivity.this.getString(R.string.tableno_InputMoneyToast));
							}
						}
					}
			);
		}
	}

	@OnClick(R.id.btn_add_seat)
	public void doAddSeat() {
		// Opens the add-seat screen only when ButtonUtil.isFastClick() returns true.
		if (ButtonUtil.isFastClick()) {
			Intent intent = new Intent(this, AddSeatActivity.class);
			startActivity(intent);
		}
	}

	@OnClick(R.id.tv_close_all_table)
	public void doCloseAllTable() {
		// First asks how many tables have orders. When the count is above zero, the count replaces
		// "XXX" in the warning text; for example, 3 gives a message containing "3".
		business.getHasOrderTables(new SuccessListener<Integer>() {
			@Override
			public void onSuccess(Integer data) {
				String message;
				if (data.intValue() > 0) {
					message = getString(R.string.remain_tableNopay).replace("XXX", data.toString());
				} else {
					message = getString(R.string.tableno_closeAllTableTips);
				}
				AlertView.showConfirmDialog(message, new ComfirmListener() {
					@Override
					public void doComfirm() {
						Loading.show();
						business.closeAllTable(new SuccessListener<CloseAllTableResult>() {
							@Override
							public void onSuccess(CloseAllTableResult closeAllTableResult) {

								// After closing all tables, the name and group filters are
								// cleared, an unfiltered first page is loaded, and the waiting tab
								// is selected, where the closed tables now appear.
								tableGroupKeyID = "";
								searchString = "";
								TableSearchInfo tableSearchInfo = new TableSearchInfo();
								showTableFirstPageListview(tableSearchInfo);
								btn_waitOpen.performClick();
							}
						});
					}
				});
			}
		});
	}

	@OnClick(R.id.tv_open_all_table)
	public void doOpenAllTable() {
		// Opens every table after confirmation, clears the filters, reloads unfiltered, and
		// selects the opened tab.
		AlertView.showConfirmDialog(getString(R.string.tableno_openAllTableTips), new ComfirmListener() {
			@Override
			public void doComfirm() {
				Loading.show();
				business.openAllTable(new SuccessListener<Void>() {
					@Override
					public void onSuccess(Void aVoid) {
						tableGroupKeyID = "";
						searchString = "";
						TableSearchInfo tableSearchInfo = new TableSearchInfo();
						showTableFirstPageListview(tableSearchInfo);
						btn_hadOpen.performClick();
					}
				});
			}
		});
	}

	private void registInputSearchListener() {
		et_search_query.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start,
										  int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start,
									  int before, int count) {
				// Each keystroke restamps the time, which pushes back any pending delayed check.
				difTime1 = System.currentTimeMillis();
			}

			@Override
			public void afterTextChanged(Editable s) {
				// Each change posts a check 700 ms later, and only a check with no newer keystroke
				// runs the query. For example, typing at 0 ms and again at 300 ms: the check at
				// 700 ms sees a gap of 400 and skips, and the check at 1000 ms sees 700 and runs.
				// The query reads searchString when it runs, so it uses the latest text.
				searchString = et_search_query.getText().toString().trim();
				handler.postDelayed(new Runnable() {
					@Override
					public void run() {
						long difTime2 = System.currentTimeMillis();
						if (difTime2 - difTime1 >= 700) {
							queryData(searchString);
						}
					}
				}, 700);
			}
		});
	}

	/**
	 * Filters by name only and switches paging and broadcast refreshes back to name mode, so a
	 * group chosen before no longer applies.
	 */
	private void queryData(String keyword) {
		TableSearchInfo tableSearchInfo = new TableSearchInfo();
		tableSearchInfo.setTableName(keyword);
		searchString = keyword;
		showTableFirstPageListview(tableSearchInfo);
		isSearchByType = false;
	}
}
