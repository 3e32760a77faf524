/*
 * Shows two paged lists in a two-page ViewPager, basic-cost entries on page 0 and cash-deposit
 * entries on page 1, switched by two radio buttons whose indicator image slides under the checked
 * one. Each list keeps its own page counter, loading flag and end-of-data flag:
 * showBasicCostListview and showCashDepositListview reset these and fetch page 1, and a scroll
 * listener asks for the next page one second after the user stops at the bottom. A search sets a
 * member code that first-page and later-page requests both carry, while the
 * "action.refresh.vipCardlist" broadcast clears it and reloads both lists. The radio group and the
 * pager drive each other: checking a button moves the pager, and selecting a page clicks the
 * matching button.
 */
package com.zalvonor.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.view.View;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalvonor.adapter.VipRechargeBasicCostAdapter;
import com.zalvonor.adapter.VipRechargeCashDepositAdapter;
import com.zalvonor.base.BaseActivity;
import com.zalvonor.baselibrary.network.SuccessListener;
import com.zalvonor.business.MemberCardApprovalBusiness;
import com.zalvonor.common.wsbean.info.SysManageSearchInfo;
import com.zalvonor.common.wsbean.info.VipCardDepositManageInfo;
import com.zalvonor.common.wsbean.info.VipCardRefillOpenManageInfo;
import com.zalvonor.common.wsbean.result.VipCardDepositManageResult;
import com.zalvonor.common.wsbean.result.VipCardRefillOpenManageResult;
import com.zalvonor.common.view.listener.OnMultiClickListener;
import com.zalvonor.yopoint.R;

import java.util.ArrayList;
import java.util.List;

public class VipcardRechargeActivity extends BaseActivity {

    @BindView(R.id.imageview)
    ImageView mImageView;
    @BindView(R.id.pager)
    ViewPager mViewPager;
    @BindView(R.id.horizontalScrollView)
    HorizontalScrollView mHorizontalScrollView;
    @BindView(R.id.radioGroup)
    RadioGroup radioGroup;
    @BindView(R.id.btn_basicCost)
    RadioButton btn_basicCost;
    @BindView(R.id.btn_cashDeposit)
    RadioButton btn_cashDeposit;
    @BindView(R.id.et_merchatInfo)
    EditText et_merchatInfo;
    @BindView(R.id.layout_search)
    LinearLayout layout_search;

    private ArrayList<View> mViews = new ArrayList<>();
    /**
     * Used as the start X of the next indicator animation and as the base of the scroll target; it
     * is recomputed after every check change.
     */
    private float mCurrentCheckedRadioLeft;//当前被选中的RadioButton距离左侧的距离

    private List<VipCardRefillOpenManageInfo> basicCost_list;
    private List<VipCardDepositManageInfo> cashDeposit_list;

    private ListView basicCost_listview;
    private ListView cashDeposit_listview;

    private View footer_basicCost;
    private View footer_cashDeposit;

    private View loadingMore_basicCost;
    private View loadingMore_cashDeposit;

    /**
     * Rewritten on every onScroll call; true only while the last item, footer included, is visible
     * and the list has not run out of data.
     */
    private boolean is_dividepage_basicCost;    //判断基础收费是否分页
    private boolean is_dividepage_cashDeposit;  //判断现金充值是否分页

    private VipRechargeBasicCostAdapter basicCostAdapter;
    private VipRechargeCashDepositAdapter cashDepositAdapter;

    /**
     * Reset to 1 with every fresh load; the next-page loader pre-increments it, so the first extra
     * request asks for page "2".
     */
    private int basicCost_page; //当前基础收费页数
    private int cashDeposit_page;//当前现金充值页数
    private boolean hadShowAllData_basicCost;//标记是否显示了基础费用列表的所有数据
    private boolean hadShowAllData_cashDeposit; //标记是否显示了现金充值列表的所有数据
    /**
     * Null means no filter; a search stores the box text as is, even empty text, and only the
     * refresh broadcast sets it back to null.
     */
    private String searchMemberCode; // member code of the current search, used for further pages


    private MemberCardApprovalBusiness business = MemberCardApprovalBusiness.shareInstance();

    /**
     * Starts true so no next-page load can begin before the first page arrives; it is cleared only
     * in the success callbacks, so another page is not requested until a response comes back.
     */
    private boolean isBasicCostloading = true; //标记是否正在加载基础收费数据
    private boolean isCashDepositloading = true; //标记是否正在加载现金充值数据

    /**
     * Registered in getIntentParamers and unregistered in onDestroy; it reloads both lists from
     * page 1.
     */
    BroadcastReceiver vipCardRechargeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            //刷新列表
            searchMemberCode = null;
            // Clearing the code first keeps the later page requests of the reloaded lists
            // unfiltered as well.
            showBasicCostListview(new SysManageSearchInfo());
            showCashDepositListview(new SysManageSearchInfo());
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vipcard_recharge);

        ButterKnife.bind(this);

        // Order matters: initProperty creates the lists and list views that getDatas fills and
        // that initViewValue attaches scroll listeners to.
        initProperty();
        getIntentParamers();
        getDatas();
        initViewValue();

        //注册点击事件
        registListener();

        //初始化，设置当前radiobutton为选中状态
        btn_basicCost.setChecked(true);
        // Page 0 is the basic-cost list, matching the button checked above.
        mViewPager.setCurrentItem(0);
        // Records the X of the checked button so the next tab animation starts from there.
        mCurrentCheckedRadioLeft = getCurrentCheckedRadioLeft();
    }

    @Override
    protected void onDestroy() {
        // unregisterReceiver throws if the receiver is not registered; the exception is swallowed
        // so super.onDestroy always runs.
        try {
            unregisterReceiver(vipCardRechargeReceiver);
        } catch (Exception ex) {
        }
        super.onDestroy();
    }

    @Override
    protected void initProperty() {
        basicCost_list = new ArrayList<>();
        cashDeposit_list = new ArrayList<>();

        //初始化ViewPager
        mViews.add(getLayoutInflater().inflate(R.layout.layout_listview, null));
        // Both pages inflate the same layout; index 0 is basic cost and index 1 is cash deposit,
        // an order the radio listener and the page-change listener rely on.
        mViews.add(getLayoutInflater().inflate(R.layout.layout_listview, null));

        //初始化ListView
        basicCost_listview = (ListView) mViews.get(0).findViewById(R.id.listview);
        cashDeposit_listview = (ListView) mViews.get(1).findViewById(R.id.listview);

        //初始化footer
        footer_basicCost = View.inflate(this, R.layout.layout_listview_footer, null);
        footer_cashDeposit = View.inflate(this, R.layout.layout_listview_footer, null);

        //初始化footer的控件
        loadingMore_basicCost = footer_basicCost.findViewById(R.id.loadProgressBar);
        loadingMore_cashDeposit = footer_cashDeposit.findViewById(R.id.loadProgressBar);

        //给ListView添加footer
        basicCost_listview.addFooterView(footer_basicCost);
        // Footers are added before any adapter is set; because the footer counts in
        // totalItemCount, the bottom is reached only when the footer row is visible.
        cashDeposit_listview.addFooterView(footer_cashDeposit);

        //添加adapter
        mViewPager.setAdapter(new MyPagerAdapter());
    }

    @Override
    protected void getIntentParamers() {
        //注册现金充值审批/基础费用审批接受广播
        registerReceiver(vipCardRechargeReceiver, new IntentFilter("action.refresh.vipCardlist"));
    }

    @Override
    protected void getDatas() {
        // First page of both lists, with no member code.
        showBasicCostListview(new SysManageSearchInfo());
        showCashDepositListview(new SysManageSearchInfo());
    }

    @Override
    protected void initViewValue() {
        basicCost_listview.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                //当分页条件，滚动条件都满足，并且没有加载数据
                if (is_dividepage_basicCost && scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE && !isBasicCostloading) {
                    //显示加载进度条
                    isBasicCostloading = true;
                    // The flag is set before the delayed request so further idle events at the
                    // bottom do not queue a second load.
                    loadingMore_basicCost.setVisibility(View.VISIBLE);
                    //加载数据
                    loadBasicCostNextPageData();
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Example: 20 rows plus the footer give 21 items; with firstVisibleItem 13 and
                // visibleItemCount 8 the sum is 21, so paging is allowed unless all data was
                // already shown.
                is_dividepage_basicCost = firstVisibleItem + visibleItemCount == totalItemCount && !hadShowAllData_basicCost;
            }
        });

        cashDeposit_listview.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                //当分页条件，滚动条件都满足，并且没有加载数据
                if (is_dividepage_cashDeposit && scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE && !isCashDepositloading) {
                    //显示加载进度条
                    isCashDepositloading = true;
                    loadingMore_cashDeposit.setVisibility(View.VISIBLE);
                    //加载数据
                    loadCashDepositNextPageData();
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Same bottom test as the basic-cost list, using the cash-deposit end-of-data
                // flag.
                is_dividepage_cashDeposit = firstVisibleItem + visibleItemCount == totalItemCount && !hadShowAllData_cashDeposit;
            }
        });
    }

    /**
     * 加载基础收费更多数据
     */
    private void loadBasicCostNextPageData() {
        //延迟一秒后加载数据
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                //加载新数据
                SysManageSearchInfo sInfo = new SysManageSearchInfo();
                // Read when the Runnable runs, one second after the scroll stopped, so a search
                // made during that delay sets the filter for this request.
                if (searchMemberCode != null) {
                    sInfo.setMemberCode(searchMemberCode);
                }
                // The counter moves forward before the reply, even if the page turns out empty.
                sInfo.setReqPage(++basicCost_page + "");
                business.getOpenRefillMerts(sInfo, new SuccessListener<VipCardRefillOpenManageResult>() {
                    @Override
                    public void onSuccess(VipCardRefillOpenManageResult response) {
                        //隐藏加载进度
                        loadingMore_basicCost.setVisibility(View.GONE);

                        //加载新数据
                        if (response.getVipCardRefillOpenManageInfos().size() > 0) {
                            // Appends to the same list the adapter already wraps, so notifying it
                            // is enough to show the new rows.
                            basicCost_list.addAll(response.getVipCardRefillOpenManageInfos());
                            basicCostAdapter.notifyDataSetChanged();
                        } else {
                            //标记基础收费列表的所有数据都加载完成了
                            hadShowAllData_basicCost = true;
                        }

                        //重置标记
                        isBasicCostloading = false;
                    }
                });
            }
        }, 1000);
    }

    /**
     * 加载现金充值更多数据
     */
    private void loadCashDepositNextPageData() {
        //延迟一秒后加载数据
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                //加载新数据
                SysManageSearchInfo sInfo = new SysManageSearchInfo();
                if (searchMemberCode != null) {
                    sInfo.setMemberCode(searchMemberCode);
                }
                // Same pre-increment as the basic-cost loader; the first extra cash-deposit
                // request is page "2".
                sInfo.setReqPage(++cashDeposit_page + "");
                business.getManageDeposits(sInfo, new SuccessListener<VipCardDepositManageResult>() {
                    @Override
                    public void onSuccess(VipCardDepositManageResult response) {
                        //隐藏加载进度
                        loadingMore_cashDeposit.setVisibility(View.GONE);

                        //加载新数据
                        if (response.getVipCardDepositManageInfos().size() > 0) {
                            // Appends to the list the cash-deposit adapter wraps.
                            cashDeposit_list.addAll(response.getVipCardDepositManageInfos());
                            cashDepositAdapter.notifyDataSetChanged();
                        } else {
                            //标记现金充值列表,所有数据都加载完成了
                            hadShowAllData_cashDeposit = true;
                        }

                        //重置标记
                        isCashDepositloading = false;
                    }
                });
            }
        }, 1000);
    }

    /**
     * Description : 获取当前被选中的RadioButton距离左侧的距离
     */
    private float getCurrentCheckedRadioLeft() {
        // Returns the resource offset of whichever button is checked, or 0 when neither is.
        if (btn_basicCost.isChecked()) {
            return getResources().getDimension(R.dimen.rdo1);
        } else if (btn_cashDeposit.isChecked()) {
            return getResources().getDimension(R.dimen.width_80_160);
        }
        return 0;
    }

    /**
     * Description : 给radioGroup、ViewPager、查询按钮注册监听事件
     */
    private void registListener() {
        //给radioGroup注册监听事件
        registRadioGroupListener();
        //给ViewPager注册监听事件
        registViewPagerListener();
        //给查询按钮注册监听事件
        registSearchListener();
    }

    /**
     * Description : 给radioGroup注册监听事件
     */
    private void registRadioGroupListener() {
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // After either branch, the checked button's X is recomputed and the scroll view
                // moves to that X minus the width_90_160 offset, bringing the selected tab into
                // view.
                AnimationSet animationSet = new AnimationSet(true);
                // Slides the indicator from the last recorded X to this button's X; fillAfter
                // keeps the image at the end point.
                if (checkedId == R.id.btn_basicCost) {
                    //平移动画
                    TranslateAnimation translateAnimation = new TranslateAnimation(
                            mCurrentCheckedRadioLeft,
                            getResources().getDimension(R.dimen.rdo1),
                            0f, 0f);
                    animationSet.addAnimation(translateAnimation);
                    animationSet.setFillBefore(false);//动画开始前不应用起始状态
                    animationSet.setFillAfter(true);//动画执行完后是否停留在执行完的状态
                    animationSet.setDuration(100);//动画时间
                    //启动动画
                    mImageView.startAnimation(animationSet);
                    //设置ViewPager显示的View
                    mViewPager.setCurrentItem(0);
                } else if (checkedId == R.id.btn_cashDeposit) {
                    //平移动画
                    TranslateAnimation translateAnimation = new TranslateAnimation(
                            mCurrentCheckedRadioLeft,
                            getResources().getDimension(R.dimen.width_80_160),
                            0f, 0f);
                    // Same animation as the basic-cost branch, ending at the cash-deposit button's
                    // X.
                    animationSet.addAnimation(translateAnimation);
                    animationSet.setFillBefore(false);//动画开始前不应用起始状态
                    animationSet.setFillAfter(true);//动画执行完后是否停留在执行完的状态
                    animationSet.setDuration(100);//动画时间
                    //启动动画
                    mImageView.startAnimation(animationSet);
                    //设置ViewPager显示的View
                    mViewPager.setCurrentItem(1);
                }
                //获取当前被选中的RadioButton距离左侧的距离
                mCurrentCheckedRadioLeft = getCurrentCheckedRadioLeft();
                //让选中的item居中显示
                mHorizontalScrollView.smoothScrollTo(
                        (int) mCurrentCheckedRadioLeft - (int) getResources().getDimension(R.dimen.width_90_160), 0);
            }
        });
    }

    /**
     * Description : 给ViewPager注册监听事件
     */
    private void registViewPagerListener() {
        // Swiping clicks the matching button, which sets the pager to the page it already shows;
        // that does not report a new selection, so the two listeners do not loop.
        mViewPager.setOnPageChangeListener(new MyPagerOnPageChangeListener());
    }

    /**
     * Description : 给查询按钮注册监听事件
     */
    private void registSearchListener() {
        layout_search.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                String info = et_merchatInfo.getText().toString();
                SysManageSearchInfo sInfo = new SysManageSearchInfo();
                // The text from the box becomes the member code for both first-page requests.
                sInfo.setMemberCode(info);
                // Stored so the next-page loaders send the same filter.
                searchMemberCode = info;
                showBasicCostListview(sInfo);
                showCashDepositListview(sInfo);
            }
        });
    }

    /**
     * Description : 填充基础收费的listview，初始化基础收费list，设置基础收费adapter
     */
    private void showBasicCostListview(SysManageSearchInfo sInfo) {
        //重置基础费用列表页数
        basicCost_page = 1;

        //重置基础费用列表的显示标记
        hadShowAllData_basicCost = false;

        //清空旧数据
        basicCost_list.clear();
        // The adapter is null until the first response; notifying it here makes the cleared list
        // show as empty right away.
        if (basicCostAdapter != null) {
            basicCostAdapter.notifyDataSetChanged();
        }

        //加载数据
        business.getOpenRefillMerts(sInfo, new SuccessListener<VipCardRefillOpenManageResult>() {
            @Override
            public void onSuccess(VipCardRefillOpenManageResult response) {
                //add到基础收费数组对象中
                basicCost_list.addAll(response.getVipCardRefillOpenManageInfos());

                //初始化信息adapter,并设置到listView中
                basicCostAdapter = new VipRechargeBasicCostAdapter(basicCost_list);
                // A new adapter is made on each first-page response, wrapping the same list object
                // the next-page loader appends to.
                basicCost_listview.setAdapter(basicCostAdapter);

                // Enables next-page loading only after the first page and its adapter are in
                // place.
                isBasicCostloading = false;
            }
        });
    }

    /**
     * Description : 填充现金充值的listview，初始化现金充值list，设置现金充值adapter
     */
    private void showCashDepositListview(SysManageSearchInfo sInfo) {
        //重置现金充值列表页数
        cashDeposit_page = 1;

        //重置现金充值列表的显示标记
        hadShowAllData_cashDeposit = false;

        //清空旧数据
        cashDeposit_list.clear();
        // Null until the first cash-deposit response arrives.
        if (cashDepositAdapter != null) {
            cashDepositAdapter.notifyDataSetChanged();
        }

        //加载数据
        business.getManageDeposits(sInfo, new SuccessListener<VipCardDepositManageResult>() {
            @Override
            public void onSuccess(VipCardDepositManageResult response) {
                //add到现金充值数组对象中
                cashDeposit_list.addAll(response.getVipCardDepositManageInfos());

                //初始化信息adapter,并设置到listView中
                cashDepositAdapter = new VipRechargeCashDepositAdapter(cashDeposit_list);
                // The adapter wraps cash_deposit_list, which later pages extend in place.
                cashDeposit_listview.setAdapter(cashDepositAdapter);

                // Enables next-page loading for the cash-deposit list.
                isCashDepositloading = false;
            }
        });
    }

    /**
     * Serves the two views built in initProperty; instantiateItem adds the stored view and returns
     * it as the page key, so the identity test in isViewFromObject matches them.
     */
    private class MyPagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return mViews.size();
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
        public void destroyItem(View container, int position, Object object) {
            ((ViewPager) container).removeView(mViews.get(position));
        }

        @Override
        public void finishUpdate(View arg0) {
        }

        @Override
        public void restoreState(Parcelable arg0, ClassLoader arg1) {
        }

        @Override
        public Parcelable saveState() {
            // No pager state is saved, so restoreState gets nothing to restore.
            return null;
        }

        @Override
        public void startUpdate(View arg0) {
        }
    }

    /**
     * Mirrors the selected page into the radio group by clicking the matching button.
     */
    private class MyPagerOnPageChangeListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrollStateChanged(int arg0) {
        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {
        }

        @Override
        public void onPageSelected(int position) {
            //获取当前ViewPager选中的页面
            if (position == 0) {
                //获取基础收费RadioButton,并触发点击动作
                btn_basicCost.performClick();
            } else if (position == 1) {
                //获取现金充值RadioButton,并触发点击动作
                btn_cashDeposit.performClick();
            }
        }
    }
}
