/*
 * Serves a fixed list of SettleAddDetailFragment pages to a ViewPager through
 * FragmentPagerAdapter, titling each page from the prod_option_num string. Page count and order
 * come straight from the list passed in, which is held by reference.
 */
package com.zalvonor.management.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.zalvonor.management.R;
import com.zalvonor.management.base.BaseActivity;
import com.zalvonor.management.ui.fragment.SettleAddDetailFragment;

import java.util.List;

public class SetOrderDetailPagerAdapter extends FragmentPagerAdapter {

    private List<SettleAddDetailFragment> listSetOrderFragment;

    //Fragment集合
    public SetOrderDetailPagerAdapter(FragmentManager fm, List listSetOrderFragmet) {
        super(fm);
        // The raw List is assigned directly to the typed field without copying.
        listSetOrderFragment = listSetOrderFragmet;
    }

    /**
     * 加载view时头部的Title, 序号从1开始
     *
     * @param position
     * @return
     */
    @Override
    public CharSequence getPageTitle(int position) {
        // The "XX" placeholder becomes the one-based index, so position 0 gets a title containing
        // "1".
        return BaseActivity.context.getString(R.string.prod_option_num).replace("XX", position + 1 + "");
    }

    @Override
    public int getCount() {
        return listSetOrderFragment.size();
    }

    @Override
    public Fragment getItem(int position) {
        return listSetOrderFragment.get(position);
    }
}
