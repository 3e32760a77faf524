/*
 * Lists the user's friends sorted by PinyinComparator, with a search box that filters them, a side
 * letter bar to jump through them, and a tap that either asks a friend for points or transfers to
 * one. On create it loads friends only for a registered account. On or after a stored auto-refresh
 * date it schedules a delayed reload whose delay grows with the number of matched contacts;
 * otherwise it fetches directly behind a loading dialog. Intent extras give the selected function
 * and an optional pwdCode, which decide what a tap does. friendInfoArrayList holds the full sorted
 * list, and search results are pushed into the same adapter without replacing that list.
 */
package com.zalvonor.ui;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalvonor.adapter.FriendsSortAdapter;
import com.zalvonor.base.BaseActivity;
import com.zalvonor.baselibrary.network.SuccessListener;
import com.zalvonor.business.AccountBusiness;
import com.zalvonor.business.FriendsBusiness;
import com.zalvonor.business.YoCashBusiness;
import com.zalvonor.common.CommonApplication;
import com.zalvonor.common.localstore.paramer.LocalParamers;
import com.zalvonor.common.wsbean.info.FriendInfo;
import com.zalvonor.common.wsbean.result.YPRestResult;
import com.zalvonor.utils.DateUtil;
import com.zalvonor.utils.PinyinComparator;
import com.zalvonor.baselibrary.util.ValidateUtil;
import com.zalvonor.view.loading.Loading;
import com.zalvonor.yopoint.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

public class YoBuddyActivity extends BaseActivity {

    @BindView(R.id.layout_search)
    LinearLayout layoutSearch;

    @BindView(R.id.et_merchatInfo)
    SearchEditText etMerchatInfo;

    @BindView(R.id.list_view_user_list)
    ListView lvFriends;

    private YoCashBusiness yoCashBusiness = YoCashBusiness.shareInstance();
    private LocalParamers localParamers = LocalParamers.shareInstance();
    private FriendsBusiness friendsBusiness = FriendsBusiness.shareInstance();
    private List<FriendInfo> friendInfoArrayList = new ArrayList<>();
    /**
     * One comparator serves both the full sort and the filtering, so filtered rows keep the same
     * order as the full list.
     */
    public PinyinComparator comparator = new PinyinComparator();
    private FriendsSortAdapter adapter;

    private String pwdCode;
    private int searchBarIconWidth;
    /**
     * Created on the first delayed reload and reused, so onDestroy can cancel every reload it
     * posted.
     */
    protected Handler mHandler;
    protected Runnable mRunnable;
    @BindView(R.id.sfresh)
    SwipeRefreshLayout swipeRefreshLayout;


    enum SelectedFunctionEnums {
        AskYobuddyYoPointFunction,
        TransferYobuddyYoPointFunction
    }

    /**
     * Read from the "SelectedFunctionEnums" extra; a list tap branches on it.
     */
    public SelectedFunctionEnums selectedFunctionEnums;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yobuddy);
        ButterKnife.bind(this);
        initProperty();
        getIntentParamers();
        getDatas();
        initViewValue();
    }

    @Override
    protected void onDestroy() {
        // Drops pending delayed reloads so none runs after the activity is destroyed.
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }

    @Override
    protected void initProperty() {
        // Square size in pixels for the search icon drawn inside the search field.
        searchBarIconWidth = CommonApplication.getContextObject().getResources().getDimensionPixelSize(R.dimen.width_10_160);
    }

    @Override
    protected void getIntentParamers() {
        selectedFunctionEnums = (YoBuddyActivity.SelectedFunctionEnums) getIntent().getSerializableExtra("SelectedFunctionEnums");
        // When this extra is absent, a transfer tap opens an amount-entry screen instead of
        // sending at once.
        pwdCode = getIntent().getStringExtra("pwdCode");
    }

    @Override
    protected void getDatas() {
        // Runs before initViewValue creates the adapter; if a result arrives while adapter is
        // still null, initFriendsList creates and attaches one itself.
        getFriends();
    }

    @Override
    protected void initViewValue() {
        Drawable drawable = getResources().getDrawable(R.drawable.search_bar_icon_normal);
        // setCompoundDrawables uses the drawable's own bounds, so they are set first to the icon
        // size.
        drawable.setBounds(0, 0, searchBarIconWidth, searchBarIconWidth);
        etMerchatInfo.setCompoundDrawables(drawable, null, null, null);
        // The adapter starts on the list object that exists now, which is empty until a load
        // finishes.
        adapter = new FriendsSortAdapter(friendInfoArrayList);
        lvFriends.setAdapter(adapter);
        initFriendData();
    }

    /**
     * 获取yopoint好友
     */
    private void getFriends() {
        // An unregistered account loads nothing, and the list stays empty.
        if (!AccountBusiness.shareInstance().hadRegisted()) {
            return;
        }
        // On or after the scheduled day the list is rebuilt through a delayed reload. Before it, it
        // is fetched directly with a loading dialog.
        if (judgeIsAutoRefresh()) {
            refreshYoBuddyList();
        } else {
            Loading.show();
            friendsBusiness.getYpFriendsForTransfer(new SuccessListener<List<FriendInfo>>() {
                @Override
                public void onSuccess(final List<FriendInfo> result) {
                    Loading.cancel();
                    initFriendsList(result);
                }
            });
        }
    }

    /**
     * 是否自动更新验证
     */
    private boolean judgeIsAutoRefresh() {
        // The stored date is compared with today's as a day, so a scheduled day on which the
        // screen was not opened still refreshes on the next opening.
        String autoRefreshDate = localParamers.getYobuddyAutoupdateDate("");
        //如果取不到日期，则是首次加载Yobuddy,保存下次更新日期
        if (ValidateUtil.validateEmpty(autoRefreshDate)) {
            // First visit: the next refresh is set seven days ahead, so the check below returns
            // false and the direct fetch is used.
            autoRefreshDate = DateUtil.getDateAfterToday(7);
            localParamers.saveYobuddyAutoupdateDate(autoRefreshDate);
        }
        // Once the stored date is no longer after today, it is moved seven days past today and a
        // refresh is requested. For example, a date equal to today triggers the reload and stores
        // today plus seven.
        if (!DateUtil.isAfterCurrentDate(autoRefreshDate)) {
            Log.d("ChatMainActivity", "====auto update=====");
            autoRefreshDate = DateUtil.getDateAfterToday(7);
            localParamers.saveYobuddyAutoupdateDate(autoRefreshDate);
            return true;
        } else {
            Log.d("ChatMainActivity", "====no update====");
            return false;
        }
    }

    /**
     * 重新检索通讯录，刷新yobuddy　list
     */
    private void refreshYoBuddyList() {
        // Delay grows in steps with the matched contact count: 0 to 10 give 2000 ms, 30 gives 8000
        // ms, 100 gives 15000 ms, and anything above 260 gives 60000 ms.
        long refreshDely = 0;
        try {
            int size = matchContactInfo();
            if (size <= 10) {
                refreshDely = 2000;
            } else if (size <= 25) {
                refreshDely = 5000;
            } else if (size <= 45) {
                refreshDely = 8000;
            } else if (size <= 65) {
                refreshDely = 10000;
            } else if (size <= 85) {
                refreshDely = 13000;
            } else if (size <= 110) {
                refreshDely = 15000;
            } else if (size <= 130) {
                refreshDely = 23000;
            } else if (size <= 160) {
                refreshDely = 30000;
            } else if (size <= 220) {
                refreshDely = 35000;
            } else if (size <= 260) {
                refreshDely = 45000;
            } else {
                refreshDely = 60000;
            }
            if (mHandler == null) {
                mHandler = new Handler();
            }
            // The posted runnable is also kept in mRunnable; when it fires it reloads friends
            // without a loading dialog.
            mHandler.postDelayed(mRunnable = new Runnable() {
                @Override
                public void run() {
                    friendsBusiness.reLoadYpFriendsForTransfer(
                            new SuccessListener<List<FriendInfo>>() {

                                @Override
                                public void onSuccess(
                                        List<FriendInfo> result) {
                                    initFriendsList(result);
                                }
                            });
                }
            }, refreshDely);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns how many contacts were matched by phone, or 0 when none were.
     */
    public int matchContactInfo() {
        List<FriendInfo> hasRegFriends = friendsBusiness.getContactsInfoByPhone();
        if (hasRegFriends.size() > 0) {
            return hasRegFriends.size();
        } else {
            return 0;
        }
    }

    // 加载通讯录
    private void initFriendsList(List<FriendInfo> result) {
        try {
            String noName = getResources().getString(R.string.noName);
            // filledData receives the localized fallback name along with the result; the list it
            // returns is then sorted and becomes the full list that search filters from.
            friendInfoArrayList = friendsBusiness.filledData(noName, result);
            Collections.sort(friendInfoArrayList, comparator);
            // Covers a result that arrives before initViewValue has built the adapter; otherwise
            // updateListView hands the new list to the existing adapter.
            if (adapter == null) {
                adapter = new FriendsSortAdapter(friendInfoArrayList);
                lvFriends.setAdapter(adapter);
                adapter.notifyDataSetChanged();
            } else {
                adapter.updateListView(friendInfoArrayList);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initFriendData() {
        TextView dialog = (TextView) findViewById(R.id.dialog_txt);
        SideBar sidrBar = (SideBar) findViewById(R.id.sidr_bar);
        sidrBar.setTextView(dialog);
        sidrBar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                // Only the first character of the touched letter is used; -1 means no section
                // starts with it, so the list does not move.
                int position = adapter.getPositionForSection(s.charAt(0));
                if (position != -1) {
                    lvFriends.setSelection(position);
                }
            }
        });
        //透明选择器，去掉点击高亮
        lvFriends.setSelector(new ColorDrawable(0x00000000));
        lvFriends.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                switch (selectedFunctionEnums) {
                    case AskYobuddyYoPointFunction:
                        FriendInfo friendInfo = adapter.getItem(position);
                        Intent intent = new Intent(context, AskYobuddyYopointActivity.class);
                        intent.putExtra("FriendInfo", friendInfo);
                        startActivity(intent);
                        break;
                    case TransferYobuddyYoPointFunction:
                        FriendInfo firendInfo = adapter.getItem(position);
                        // With no pwdCode, the friend's number is passed to the amount-entry
                        // screen. With one, points are sent at once and goMainAction runs on
                        // success.
                        if (pwdCode == null) {
                            Intent transferYopointIntent = new Intent(context, TransferYoPointWithInputValueActivity.class);
                            transferYopointIntent.putExtra("toPhoneNo", firendInfo.getFrdNo());
                            startActivity(transferYopointIntent);
                            return;
                        }
                        yoCashBusiness.sendToFriend(firendInfo.getFrdNo(), pwdCode, new SuccessListener<YPRestResult>() {
                            @Override
                            public void onSuccess(YPRestResult result) {
                                goMainAction();
                            }
                        });
                        break;
                    default:
                        break;
                }
            }
        });
        // 添加事件处理
        etMerchatInfo.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                try {
                    // Filters the full sorted list rather than what the adapter shows, so deleting
                    // characters widens the results again.
                    List<FriendInfo> filterData = friendsBusiness.filerData(s.toString(), friendInfoArrayList, comparator);
                    adapter.updateListView(filterData);
                } catch (BadHanyuPinyinOutputFormatCombination e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // Replaces the bound field with the view found under the same id.
        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.sfresh);
        swipeRefreshLayout.setColorSchemeResources(R.color.green);
        swipeRefreshLayout.setOnRefreshListener(
                new SwipeRefreshLayout.OnRefreshListener() {
                    //执行刷新
                    @Override
                    public void onRefresh() {
                        // A manual refresh schedules the same delayed reload and pushes the
                        // auto-refresh date seven days forward. The spinner is hidden after a
                        // fixed 3 s, whatever the reload delay.
                        refreshYoBuddyList();
                        String autoRefreshDate = DateUtil.getDateAfterToday(7);
                        localParamers.saveYobuddyAutoupdateDate(autoRefreshDate);
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                swipeRefreshLayout.setRefreshing(false);
                            }
                        }, 3000);
                    }
                }
        );
    }
}
