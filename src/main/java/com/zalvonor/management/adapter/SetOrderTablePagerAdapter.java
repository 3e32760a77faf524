/*
 * Pages one fragment per table group. Titles come from groupList's group descriptions, and the
 * page count from groupList's size. Pages come from listFragment at the same index, so both lists
 * must be in the same order, and listFragment needs at least as many Fragment entries as there are
 * groups.
 */
package com.zalvonor.management.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.zalvonor.common.wsbean.info.TableGroupInfo;

import java.util.List;

public class SetOrderTablePagerAdapter extends FragmentPagerAdapter {
    private List listFragment;
    List<TableGroupInfo> groupList;

    public SetOrderTablePagerAdapter(FragmentManager fm, List listFragment, List<TableGroupInfo> groupList) {
        super(fm);
        this.listFragment = listFragment;
        this.groupList = groupList;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return groupList.get(position).getGroupDesc();
    }

    @Override
    public int getCount() {
        return groupList.size();
    }

    @Override
    public Fragment getItem(int position) {
        // A raw List is used, so an entry that is not a Fragment fails here with a
        // ClassCastException.
        return (Fragment) listFragment.get(position);
    }
}
