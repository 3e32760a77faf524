/*
 * Pages the per-option detail fragments of a set order, titled by option number. getItem only
 * supplies blank fragments. instantiateItem then copies the cart number, spec bean, spec order vo
 * and produce info into each page from the entry at the same index of fragmentList. That list
 * therefore drives both the page count and the data on each page.
 */
package com.zalvonor.management.adapter;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.zalvonor.management.R;
import com.zalvonor.management.base.BaseActivity;
import com.zalvonor.management.ui.fragment.SetOrderDetailFragment;

import java.util.List;

public class SetOrderSpecPagerAdapter extends FragmentPagerAdapter {

    private List<SetOrderDetailFragment> fragmentList;

    public SetOrderSpecPagerAdapter(FragmentManager fm,List<SetOrderDetailFragment> fragmentList) {
        super(fm);
        this.fragmentList = fragmentList;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // The position is zero-based and replace changes every "XX", so page 0 shows the resource
        // text with "XX" read as 1.
        return  BaseActivity.context.getString(R.string.prod_option_num).replace("XX",""+(position+1));
    }

    @Override
    public int getCount() {
        return fragmentList.size();
    }

    @Override
    public Fragment getItem(int position) {
       return new SetOrderDetailFragment();
    }

    //将fragmentList中对应的数据设置到re-created fragments里
    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        SetOrderDetailFragment fragment = (SetOrderDetailFragment)super.instantiateItem(container, position);
        SetOrderDetailFragment fragmentCurr = fragmentList.get(position);
        fragment.setCartNo(fragmentCurr.getCartNo());
        fragment.setSpecBean(fragmentCurr.getSpecBean());
        fragment.setSpecOrderVo(fragmentCurr.getSpecOrderVo());
        fragment.setProduceInfo(fragmentCurr.getProduceInfo());

        return fragment;
    }

    //返回POSITION_NONE，强制re-create fragments，（Instead of just updating them）
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

}
