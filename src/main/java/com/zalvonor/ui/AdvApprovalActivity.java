/*
 * Shows two paged lists of advert records fetched through AdvApprovalBusiness, one requested with
 * advert type Banner and one with Open, each in its own ListView on one of two ViewPager pages. A
 * radio group switches the pages and slides an indicator image under the checked button. Each list
 * keeps its own page number, loading flag, end-of-data flag and request counter.
 * showBannerListview and showStartListview reset a list and fetch page 1; scrolling to the bottom
 * then fetches further pages after a one second delay, and the counters let callbacks from a
 * superseded reset be dropped. onCreate must run initProperty before getDatas and initViewValue,
 * because both use the list views and footers it creates.
 */
package com.zalvonor.ui;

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

import com.zalvonor.adapter.AdvApprovalBannerAdapter;
import com.zalvonor.adapter.AdvApprovalStartAdapter;
import com.zalvonor.base.BaseActivity;
import com.zalvonor.baselibrary.network.SuccessListener;
import com.zalvonor.business.AdvApprovalBusiness;
import com.zalvonor.common.wsbean.info.AdvManageInfo;
import com.zalvonor.common.wsbean.info.AdvManagePage;
import com.zalvonor.common.wsbean.info.SysManageSearchInfo;
import com.zalvonor.yopoint.R;

import java.util.ArrayList;
import java.util.List;

public class AdvApprovalActivity extends BaseActivity {
    @BindView(R.id.et_merchatInfo)//商家帐号
    EditText etMerchatInfo;
    @BindView(R.id.btn_banner)
    RadioButton btnBanner;
    @BindView(R.id.btn_start)
    RadioButton btnStart;
    @BindView(R.id.pager)
    ViewPager viewPager;

    private View footer_banner;
    private View footer_start;

    private List<AdvManageInfo> bannerList;
    private List<AdvManageInfo> startList;

    private ListView banner_listView;
    private ListView start_listView;

    private View loadingMore_banner;
    private View loadingMore_start;
    /**
     * Starts true so no next-page load can begin before the first page's response has arrived and
     * cleared it.
     */
    private boolean isBannerloading = true;
    private boolean isStartloading = true;
    /**
     * Last page number requested for the banner list; reset to 1 by showBannerListview and
     * pre-incremented before each next-page request.
     */
    private int banner_page;
    private int start_page;
    /**
     * Incremented on each reset of the banner list; callbacks compare the value they captured
     * against it. Example: a search is clicked while page 1 is pending, the counter goes from 1 to
     * 2, and the old callback sees 1 != 2 and returns without touching the list.
     */
    private int bannerRequestId;
    private int startRequestId;

    private AdvApprovalBannerAdapter advApprovalBannerAdapter;
    private AdvApprovalStartAdapter advApprovalStartAdapter;

    /**
     * Set in onScroll when the last item is visible and more data may exist; read when scrolling
     * stops to decide whether to load the next page.
     */
    private boolean is_dividepage_banner;//读书否达到吧底部
    private boolean is_dividepage_start;
    /**
     * Set true when a next-page request returns no records; keeps the matching is_dividepage flag
     * false until the list is reset.
     */
    private boolean hadShowAllData_banner;
    private boolean hadShowAllData_start;

    /**
     * Index 0 holds the banner page and index 1 the start page; the pager adapter serves these
     * same view objects by position.
     */
    private ArrayList<View> mViews = new ArrayList<View>();

    @BindView(R.id.layout_search)
    LinearLayout layoutSearch;
    @BindView(R.id.imageview)
    ImageView mImageView;
    @BindView(R.id.horizontalScrollView)
    HorizontalScrollView mHorizontalScrollView;
    @BindView(R.id.reback)
    LinearLayout reback;
    @BindView(R.id.radioGroup)
    RadioGroup radioGroup;

    /**
     * Start x offset for the indicator animation; updated after each check change so the next
     * animation begins where the last one ended.
     */
    private float mCurrentCheckedRadioLeft;//当前被选中的RadioButton距离左侧的距离

    private AdvApprovalBusiness business = AdvApprovalBusiness.shareInstance();
    /**
     * Separate search objects let each list keep its own advert type and page number; the search
     * button writes the same member code into both.
     */
    private SysManageSearchInfo searchInfoBanner = new SysManageSearchInfo();
    private SysManageSearchInfo searchInfoStart = new SysManageSearchInfo();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_adv_approval);
        ButterKnife.bind(this);
        initProperty();
        getIntentParamers();
        getDatas();
        initViewValue();
        registListener();
        // Called after registListener, so if this changes the checked button the radio group
        // listener runs and animates the indicator and selects page 0.
        btnBanner.setChecked(true);
        viewPager.setCurrentItem(0);
        // Read after the button is checked, so it returns the rdo1 offset.
        mCurrentCheckedRadioLeft = getCurrentCheckedRadioLeft();
    }

    @Override
    protected void getIntentParamers() {
    }

    @Override
    protected void initProperty() {
        bannerList = new ArrayList<AdvManageInfo>();
        startList = new ArrayList<AdvManageInfo>();
        // Both pages inflate the same layout, so each ListView is found by the same id within its
        // own page root.
        mViews.add(this.getLayoutInflater().inflate(R.layout.layout_listview, null));
        mViews.add(this.getLayoutInflater().inflate(R.layout.layout_listview, null));
        banner_listView = (ListView) mViews.get(0).findViewById(R.id.listview);
        start_listView = (ListView) mViews.get(1).findViewById(R.id.listview);
        //footer view
        footer_banner = View.inflate(this, R.layout.layout_listview_footer, null);
        loadingMore_banner = footer_banner.findViewById(R.id.loadProgressBar);
        footer_start = View.inflate(this, R.layout.layout_listview_footer, null);
        loadingMore_start = footer_start.findViewById(R.id.loadProgressBar);
        //listview
        banner_listView.addFooterView(footer_banner);
        start_listView.addFooterView(footer_start);
        viewPager.setAdapter(new MyPagerAdapter());
    }

    @Override
    protected void getDatas() {
        showBannerListview();
        showStartListview();
    }

    @Override
    protected void initViewValue() {
        banner_listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Loads only when scrolling stops at the bottom and no request for this list is
                // outstanding; the flag is set at once so later idle events cannot start a second
                // request.
                if (is_dividepage_banner && scrollState == SCROLL_STATE_IDLE) {
                    if (!isBannerloading) {
                        isBannerloading = true;
                        loadingMore_banner.setVisibility(View.VISIBLE);
                        loadBannerNextPageData();
                    }
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Example: 12 items with 5 visible starting at index 7 gives 7 + 5 == 12, so the
                // bottom is reached.
                is_dividepage_banner = (firstVisibleItem + visibleItemCount == totalItemCount) && (!hadShowAllData_banner);
            }
        });

        start_listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                if (is_dividepage_start && scrollState == SCROLL_STATE_IDLE) {
                    if (!isStartloading) {
                        isStartloading = true;
                        loadingMore_start.setVisibility(View.VISIBLE);
                        loadStartNextPageData();
                    }
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                is_dividepage_start = (firstVisibleItem + visibleItemCount == totalItemCount) && (!hadShowAllData_start);
            }
        });
    }

    /**
     * Maps the checked button to its indicator offset from dimension resources; returns 0 if
     * neither button is checked.
     */
    private float getCurrentCheckedRadioLeft() {
        if (btnBanner.isChecked()) {
            return getResources().getDimension(R.dimen.rdo1);
        } else if (btnStart.isChecked()) {
            return getResources().getDimension(R.dimen.width_80_160);
        }
        return 0;
    }

    private void registListener() {
        registRadioGroupListener();
        registViewPagerListener();
        registSearchListener();
    }

    /**
     * Re-fetches both lists from page 1 with the entered member code, whichever page is showing.
     */
    private void registSearchListener() {
        layoutSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String memberCode = etMerchatInfo.getText().toString();
                searchInfoBanner.setMemberCode(memberCode);
                searchInfoStart.setMemberCode(memberCode);
                showBannerListview();
                showStartListview();
            }
        });
    }

    private void registRadioGroupListener() {
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Both branches slide the indicator from its last x to the checked button's x over
                // 100 ms; fillAfter keeps the image drawn at the end position, since the view
                // itself is not moved.
                AnimationSet animationSet = new AnimationSet(true);
                if (checkedId == R.id.btn_banner) {
                    TranslateAnimation ta = new TranslateAnimation(mCurrentCheckedRadioLeft, getResources().getDimension(R.dimen.rdo1), 0f, 0f);
                    animationSet.addAnimation(ta);
                    animationSet.setFillBefore(false);
                    animationSet.setFillAfter(true);
                    animationSet.setDuration(100);
                    mImageView.startAnimation(animationSet);
                    viewPager.setCurrentItem(0);
                } else if (checkedId == R.id.btn_start) {
                    TranslateAnimation ta = new TranslateAnimation(mCurrentCheckedRadioLeft, getResources().getDimension(R.dimen.width_80_160), 0f, 0f);
                    animationSet.addAnimation(ta);
                    animationSet.setFillBefore(false);
                    animationSet.setFillAfter(true);
                    animationSet.setDuration(100);
                    mImageView.startAnimation(animationSet);
                    viewPager.setCurrentItem(1);
                }
                mCurrentCheckedRadioLeft = getCurrentCheckedRadioLeft();
                // Scrolls the tab strip to the new offset minus the width_90_160 dimension.
                mHorizontalScrollView.smoothScrollTo(((int) mCurrentCheckedRadioLeft - (int) getResources().getDimension(R.dimen.width_90_160)), 0);
            }
        });
    }

    /**
     * Resets paging state and empties the list, notifying any existing adapter so old rows vanish
     * at once, then requests page 1.
     */
    private void showBannerListview() {
        banner_page = 1;
        hadShowAllData_banner = false;
        isBannerloading = true;
        // Pre-increment makes this request the newest; any callback holding an older value is
        // ignored.
        final int requestId = ++bannerRequestId;
        loadingMore_banner.setVisibility(View.GONE);
        bannerList.clear();
        if (advApprovalBannerAdapter != null) {
            advApprovalBannerAdapter.notifyDataSetChanged();
        }
        searchInfoBanner.setReqPage(banner_page + "");
        searchInfoBanner.setAdvType(SysManageSearchInfo.AdvTypeEnum.Banner);
        business.getPageAdvs(searchInfoBanner, new SuccessListener<AdvManagePage>() {
            @Override
            public void onSuccess(AdvManagePage result) {
                if (requestId != bannerRequestId) {
                    return;
                }
                bannerList.addAll(result.getAdvManageInfos());
                // A new adapter is built over the same bannerList each time page 1 arrives;
                // next-page loads call notifyDataSetChanged on it, and they cannot start before
                // this point because isBannerloading stays true until the next line.
                advApprovalBannerAdapter = new AdvApprovalBannerAdapter(bannerList);
                banner_listView.setAdapter(advApprovalBannerAdapter);
                isBannerloading = false;
            }
        });
    }

    /**
     * Captures the current counter without incrementing it, waits 1000 ms on a Handler for the
     * calling thread, then requests the next page.
     */
    private void loadBannerNextPageData() {
        final int requestId = bannerRequestId;
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Checked before the page is incremented, so a reset during the delay leaves
                // banner_page at the value the reset set.
                if (requestId != bannerRequestId) {
                    return;
                }
                // Example: after page 1, banner_page becomes 2 and the request asks for page "2".
                searchInfoBanner.setReqPage((++banner_page) + "");
                business.getPageAdvs(searchInfoBanner, new SuccessListener<AdvManagePage>() {
                    @Override
                    public void onSuccess(AdvManagePage result) {
                        if (requestId != bannerRequestId) {
                            return;
                        }
                        loadingMore_banner.setVisibility(View.GONE);
                        // An empty page marks the end of the data; the progress view is hidden
                        // either way.
                        if (result.getAdvManageInfos().size() > 0) {
                            bannerList.addAll(result.getAdvManageInfos());
                            advApprovalBannerAdapter.notifyDataSetChanged();
                        } else {
                            hadShowAllData_banner = true;
                        }
                        isBannerloading = false;
                    }
                });
            }
        }, 1000);
    }

    /**
     * Same reset-and-fetch flow as the banner list, using advert type Open and the start list's
     * own state.
     */
    private void showStartListview() {
        start_page = 1;
        hadShowAllData_start = false;
        isStartloading = true;
        final int requestId = ++startRequestId;
        loadingMore_start.setVisibility(View.GONE);
        startList.clear();
        if (advApprovalStartAdapter != null) {
            advApprovalStartAdapter.notifyDataSetChanged();
        }
        searchInfoStart.setReqPage(start_page + "");
        searchInfoStart.setAdvType(SysManageSearchInfo.AdvTypeEnum.Open);
        business.getPageAdvs(searchInfoStart, new SuccessListener<AdvManagePage>() {
            @Override
            public void onSuccess(AdvManagePage result) {
                if (requestId != startRequestId) {
                    return;
                }
                startList.addAll(result.getAdvManageInfos());
                advApprovalStartAdapter = new AdvApprovalStartAdapter(startList);
                start_listView.setAdapter(advApprovalStartAdapter);
                isStartloading = false;
            }
        });
    }

    /**
     * Same delayed next-page flow as the banner list, using the start list's counter, page and
     * flags.
     */
    private void loadStartNextPageData() {
        final int requestId = startRequestId;
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (requestId != startRequestId) {
                    return;
                }
                searchInfoStart.setReqPage((++start_page) + "");
                business.getPageAdvs(searchInfoStart, new SuccessListener<AdvManagePage>() {
                    @Override
                    public void onSuccess(AdvManagePage result) {
                        if (requestId != startRequestId) {
                            return;
                        }
                        loadingMore_start.setVisibility(View.GONE);
                        if (result.getAdvManageInfos().size() > 0) {
                            startList.addAll(result.getAdvManageInfos());
                            advApprovalStartAdapter.notifyDataSetChanged();
                        } else {
                            hadShowAllData_start = true;
                        }
                        isStartloading = false;
                    }
                });
            }
        }, 1000);
    }

    private void registViewPagerListener() {
        viewPager.setOnPageChangeListener(new MyPagerOnPageChangeListener());
    }
    /**
     * ViewPager 自定义适配器
     */
    private class MyPagerAdapter extends PagerAdapter {
        /**
         * The page view is removed from the pager but kept in mViews, so instantiateItem can add
         * the same view back later.
         */
        @Override
        public void destroyItem(View container, int position, Object object) {
            ((ViewPager) container).removeView(mViews.get(position));
        }

        @Override
        public int getCount() {
            return mViews.size();
        }

        @Override
        public Object instantiateItem(View container, int position) {
            ((ViewPager) container).addView(mViews.get(position));
            // The page view itself is returned as the page key, which is why isViewFromObject
            // compares by identity.
            return mViews.get(position);
        }

        @Override
        public void finishUpdate(View container) {
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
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

    private class MyPagerOnPageChangeListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        /**
         * Swiping to a page clicks the matching radio button, which runs the radio group listener,
         * so the indicator and tab strip follow the page.
         */
        @Override
        public void onPageSelected(int position) {
            if (position == 0) {
                btnBanner.performClick();
            } else if (position == 1) {
                btnStart.performClick();
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    }
}
