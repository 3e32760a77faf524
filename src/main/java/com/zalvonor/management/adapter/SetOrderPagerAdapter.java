/*
 * Supplies one page per product group of a set order, and titles each page with the group's name.
 * The page count and titles come from groupList, while the fragments come from
 * listSetOrderFragment at the same index, so both lists must match in length and order.
 */
package com.zalvonor.management.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.zalvonor.common.wsbean.info.YoShopProdGroupInfo;

import java.util.List;

public class SetOrderPagerAdapter extends FragmentPagerAdapter {
    private List listSetOrderFragment;
    List<YoShopProdGroupInfo> groupList;

    public SetOrderPagerAdapter(FragmentManager fm,List listSetOrderFragment,
                                List<YoShopProdGroupInfo> groupList) {
        super(fm);
        this.listSetOrderFragment = listSetOrderFragment;
        this.groupList = groupList;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return groupList.get(position).getGrpName();
    }

    @Override
    public int getCount() {
        return groupList.size();
    }

    @Override
    public Fragment getItem(int position) {
        // Every element must be a Fragment, or this cast throws.
        return (Fragment) listSetOrderFragment.get(position);
    }


}
