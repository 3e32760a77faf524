/*
 * Pages through a list of fragments and titles each page with the prod_option_num string, where
 * "XX" is replaced by the one-based page number.
 */
package com.zalvonor.adapter.YoshopPackage;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.zalvonor.base.BaseActivity;
import com.zalvonor.yopoint.R;

import java.util.List;

public class YoshopSpecFragmentAdapter extends FragmentPagerAdapter{

    private List speclistFragment;

    public YoshopSpecFragmentAdapter(FragmentManager fm, List speclistFragment) {
        super(fm);
        this.speclistFragment = speclistFragment;
    }


    @Override
    public CharSequence getPageTitle(int position) {
        // For example, position 0 puts "1" in place of "XX".
        return BaseActivity.context.getString(R.string.prod_option_num).replace("XX",(position + 1)+"");
    }

    @Override
    public int getCount() {
        return speclistFragment.size();
    }


    @Override
    public Fragment getItem(int position) {
        // The raw list is cast item by item, so every entry must be a Fragment or this throws
        // ClassCastException.
        return (Fragment) speclistFragment.get(position);
    }
}
