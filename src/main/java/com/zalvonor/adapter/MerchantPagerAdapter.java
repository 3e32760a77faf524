/*
 * Supplies one fragment per category tab and titles each tab from the category array. The page
 * count comes from the title array, so the fragment list needs an element at every index below its
 * length.
 */
package com.zalvonor.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.zalvonor.base.BaseActivity;

import java.util.List;

public class MerchantPagerAdapter extends FragmentPagerAdapter {

    private String[] categoryType;
    private List listMerchantFragment;


    public MerchantPagerAdapter(FragmentManager fm, List listMerchantFragment, String[] categoryType, BaseActivity context) {
        super(fm);
        this.listMerchantFragment = listMerchantFragment;
        this.categoryType = categoryType;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return categoryType[position];
    }

    @Override
    public int getCount() {
        return categoryType.length;
    }


    @Override
    public Fragment getItem(int position) {
        // The list is raw, so an element that is not a Fragment throws ClassCastException here.
        return (Fragment) listMerchantFragment.get(position);
    }

}
