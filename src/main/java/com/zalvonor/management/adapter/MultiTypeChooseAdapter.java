/*
 * Shows every group in allType as a row with a title and a checkbox, and keeps the ticked groups
 * in checkedItems, which callers read through getCheckedItems. At construction, groups in allType
 * whose keyid appears in selfType start out ticked. After that, each checkbox change adds or
 * removes its group. Rows are inflated with the shared BaseActivity.context, which is also stored
 * as mContext.
 */
package com.zalvonor.management.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalvonor.common.wsbean.info.ProductGroupInfo;
import com.zalvonor.management.R;
import com.zalvonor.management.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class MultiTypeChooseAdapter extends BaseAdapter {
    private Context mContext;
    private List<ProductGroupInfo> allType;
    private List<ProductGroupInfo> selfType;
    private List<ProductGroupInfo> checkedItems = new ArrayList<ProductGroupInfo>();

    /**
     * Both lists are kept by reference. allType must be non-null because getCount reads it, and so
     * does initCheckedItems when selfType is non-empty.
     */
    public MultiTypeChooseAdapter(List<ProductGroupInfo> selfType,List<ProductGroupInfo> allType) {
        this.selfType = selfType;
        this.allType = allType;
        this.mContext = BaseActivity.context;
        initCheckedItems();
    }

    /**
     * Groups are matched by keyid, so the ticked entries are the allType objects themselves. For
     * example, if selfType holds keyid "7", the allType group with keyid "7" is added. A null or
     * empty selfType leaves nothing ticked.
     */
    private void initCheckedItems(){
        if(selfType!=null&&selfType.size()>0){
            List<String> selfIds = new ArrayList<String>();
            for(ProductGroupInfo info : selfType){
                selfIds.add(info.getKeyid());
            }
            for(ProductGroupInfo info : allType){
                if(isSelfTypes(selfIds,info)){
                    checkedItems.add(info);
                }
            }
        }
    }

    @Override
    public int getCount() {
        // Both branches give allType.size().
        return allType.size() == 0 ? 0 : allType.size();
    }

    @Override
    public ProductGroupInfo getItem(int position) {
        return allType.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Each call inflates a new row, so no earlier listener stays attached to the checkbox.
        convertView = View.inflate(BaseActivity.context, R.layout.item_multi_protypechoose, null);
        final ProductGroupInfo productGroupInfo = getItem(position);
        ViewHolder viewHolder = new ViewHolder(convertView);
        viewHolder.tvTitle.setText(productGroupInfo.getGrpName());
        // The tick state is set before the listener is attached, so this initial setChecked never
        // adds to or removes from checkedItems.
        if(isCheckedItem(productGroupInfo)){
            viewHolder.itemCheckbox.setChecked(true);
        }else{
            viewHolder.itemCheckbox.setChecked(false);
        }
        viewHolder.itemCheckbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                    checkedItems.add(productGroupInfo);
                }else{
                    checkedItems.remove(productGroupInfo);
                }
            }
        });
        return convertView;
    }

    /**
     * Returns the live list, so later ticks change what the caller holds.
     */
    public List<ProductGroupInfo> getCheckedItems(){
        return checkedItems;
    }

    /**
     * 判断传入的商品组是否存在于商户自定义的组
     */
    private boolean isSelfTypes(List<String> selfTypeIds, ProductGroupInfo current){
        int index = selfTypeIds.indexOf(current.getKeyid());
        return index >= 0;
    }

    private boolean isCheckedItem(ProductGroupInfo current){
        // Uses equals through indexOf, unlike the keyid match done at construction.
        int index = checkedItems.indexOf(current);
        return  index >= 0;
    }

    static class ViewHolder {
        @BindView(R.id.item_checkbox)
        CheckBox itemCheckbox;
        @BindView(R.id.tv_title)
        TextView tvTitle;


        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
