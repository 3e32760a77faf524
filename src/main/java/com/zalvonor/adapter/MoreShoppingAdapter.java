/*
 * Supplies a fragment pager with prebuilt fragments, one per category. Each tab title comes from a
 * parallel string array at the same index.
 */
package com.zalvonor.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.zalvonor.ui.fragment.ProduceMoreFragment;

import java.util.List;

/**
 * One page per industry type. Titles and fragments pair by index.
 */
public class MoreShoppingAdapter extends FragmentPagerAdapter {

    private List<ProduceMoreFragment> fragmentList;
    private String[] categoryType;

    public MoreShoppingAdapter(FragmentManager fm, List<ProduceMoreFragment> fragmentList, String[] categoryType) {
        super(fm);
        this.fragmentList = fragmentList;
        this.categoryType = categoryType;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // The title array is indexed by the pager position, so it needs at least as many entries
        // as fragmentList. A shorter array throws ArrayIndexOutOfBoundsException.
        return categoryType[position];
    }

    @Override
    public int getCount() {
        // The page count follows the fragment list alone, so extra titles are never shown.
        return fragmentList.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragmentList.get(position);
    }
}
