/*
 * Serves a fixed list of MyVoucherFragment pages to a ViewPager. Page i gets fragment i and the
 * title at index i, so titles needs at least as many entries as fragments.
 */
package com.zalvonor.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.zalvonor.ui.fragment.MyVoucherFragment;

import java.util.List;

public class VoucherTypePagerAdapter extends FragmentPagerAdapter {

    private List<MyVoucherFragment> myVoucherFragments;
    List<String> titles;

    /**
     * The raw List parameter is assigned to the typed field unchecked.
     */
    public VoucherTypePagerAdapter(FragmentManager fragmentManager, List myVoucherFragments, List<String> titles) {
        super(fragmentManager);
        this.myVoucherFragments = myVoucherFragments;
        this.titles = titles;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }

    @Override
    public int getCount() {
        return myVoucherFragments.size();
    }

    @Override
    public Fragment getItem(int i) {
        return myVoucherFragments.get(i);
    }
}
