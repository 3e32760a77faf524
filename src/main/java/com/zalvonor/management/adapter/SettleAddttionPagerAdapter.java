/*
 * Serves a fixed list of SettleAddDetailFragment pages to a view pager and titles each page from
 * the prod_option_num string, with "XX" replaced by the page's 1-based index. When a page is
 * instantiated, the fragment returned by the superclass may differ from the list entry. The list
 * entry's product info, ProScn value, adapter and option groups are therefore copied onto it, so
 * the page always shows the state held in the list.
 */
package com.zalvonor.management.adapter;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.zalvonor.management.R;
import com.zalvonor.management.base.BaseActivity;
import com.zalvonor.management.ui.fragment.SettleAddDetailFragment;

import java.util.List;

public class SettleAddttionPagerAdapter extends FragmentPagerAdapter {

    private List<SettleAddDetailFragment> listSetOrderFragment;

    public SettleAddttionPagerAdapter(FragmentManager fm, List listSetOrderFragment) {
        super(fm);
        this.listSetOrderFragment = listSetOrderFragment;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Example: position 0 puts "1" in place of "XX", and position 2 puts "3".
        String title = BaseActivity.context.getString(R.string.prod_option_num).replace("XX", (position + 1) + "");
        return title;
    }

    @Override
    public int getCount() {
        return listSetOrderFragment.size();
    }

    @Override
    public Fragment getItem(int position) {
        return listSetOrderFragment.get(position);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        SettleAddDetailFragment addDetailFragment = (SettleAddDetailFragment) super.instantiateItem(container, position);
        // The list entry at the same position is the source of the copied state, so the list order
        // must match the page order.
        SettleAddDetailFragment f = listSetOrderFragment.get(position);
        addDetailFragment.setYoShopProduceInfo(f.getYoShopProduceInfo());
        addDetailFragment.setProScn(f.getProScn());
        addDetailFragment.setAdapter(f.getAdapter());
        addDetailFragment.setOptionGroupInfos(f.getOptionGroupInfos());
        return addDetailFragment;

    }
}
