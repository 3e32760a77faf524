/*
 * Shows one tab and one page per table group, each page being an UnpaidTableNoFragment for that
 * group. setTableData stores the group list and, if the fragment is added, builds the child
 * fragments. It then wires them with the groups through SetOrderTablePagerAdapter into the
 * ViewPager and tab strip. The fragment registers on the default EventBus when its view is created
 * and unregisters when the view is destroyed. A MessageEvent tagged refreshOrderTableNo makes
 * every child fragment refresh.
 */
package com.zalvonor.management.ui.fragment;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalvonor.common.wsbean.info.MessageEvent;
import com.zalvonor.common.wsbean.info.TableGroupInfo;
import com.zalvonor.management.R;
import com.zalvonor.management.adapter.SetOrderTablePagerAdapter;
import com.zalvonor.view.PagerSlidingTabStrip;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@SuppressLint("ValidFragment")
public class NoSettleTableFragment extends Fragment {

    @BindView(R.id.tabs)
    PagerSlidingTabStrip tabs;
    @BindView(R.id.pager)
    ViewPager pager;
    /**
     * Replaced by reference in setTableData, not copied. Its order sets the order of the pages.
     */
    private List<TableGroupInfo> groupList = new ArrayList<>();
    /**
     * Rebuilt by initMerchantFragment and walked by refreshUnpaidTableNo.
     */
    private List<UnpaidTableNoFragment> fragmentList = new ArrayList<>();

    public NoSettleTableFragment() {
    }

    @SuppressLint("ValidFragment")
    public NoSettleTableFragment(List<String> chooseLabels) {

    }


    public void setTableData(List<TableGroupInfo> groupList) {
        this.groupList = groupList;
        // When the fragment is not yet added, only the list is stored. Within this class, pages
        // are built only by a setTableData call made while the fragment is added.
        if (isAdded()) {
            showPage();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_table_no_page, null);
        // Registering here and unregistering in onDestroyView limits event delivery to the
        // lifetime of the view.
        EventBus.getDefault().register(this);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Any exception from unregister is printed instead of thrown, so view teardown still
        // completes.
        try {
            EventBus.getDefault().unregister(this);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventRefreshList(MessageEvent event) {

        // Events with any other tag are ignored. ThreadMode.MAIN delivers this handler on the main
        // thread, where the child fragments are touched.
        if (event.getTag().equals("refreshOrderTableNo")) {
            refreshUnpaidTableNo();
        }
    }

    private void showPage() {
        initMerchantFragment();
        setPageAndTabs();
    }

    public void refreshUnpaidTableNo() {
        // Each child refreshes in list order. With no groups this does nothing.
        for (UnpaidTableNoFragment reservationOrderFragment : fragmentList) {
            reservationOrderFragment.refreshUnpaidTableNo();
        }
    }

    private void initMerchantFragment() {

        // One child per group, in groupList order. The adapter receives both lists, so their
        // indices must line up. The list is cleared before the entries are appended.
        fragmentList.clear();
        for (final TableGroupInfo view : groupList) {
            UnpaidTableNoFragment allOrderFragment = new UnpaidTableNoFragment(view);
            fragmentList.add(allOrderFragment);
        }

    }

    private void setPageAndTabs() {
        // The adapter gets the child fragments and the groups together, so both lists must be
        // built before this point.
        SetOrderTablePagerAdapter adapter = new SetOrderTablePagerAdapter(getChildFragmentManager(), fragmentList, groupList);
        // Keeps up to two pages on each side of the current page alive instead of recreating them.
        pager.setOffscreenPageLimit(2);
        pager.setAdapter(adapter);
        // The tab strip is attached after the adapter is set, so it sees the adapter's pages.
        tabs.setViewPager(pager);
        setTabsValue();
    }

    private void setTabsValue() {
        // Padding, line heights and text size are all pixel values read from dimension resources.
        tabs.setTabPaddingLeftRight(getResources().getDimensionPixelSize(R.dimen.width_15_160));
        tabs.setShouldExpand(true);
        tabs.setDividerColor(Color.TRANSPARENT);
        tabs.setUnderlineHeight(getResources().getDimensionPixelSize(R.dimen.width_1_160));
        tabs.setIndicatorHeight(getResources().getDimensionPixelSize(R.dimen.width_1_160));
        tabs.setTextSize(getResources().getDimensionPixelSize(R.dimen.width_5_160));
        tabs.setIndicatorColor(getResources().getColor(R.color.green));
        tabs.setTextColor(getResources().getColor(R.color.dark_gray));
        tabs.setSelectedTextColor(getResources().getColor(R.color.green));
        tabs.setTabBackground(R.color.separate_view);
        tabs.setBackgroundColor(getResources().getColor(R.color.bg_tab));
    }


}
