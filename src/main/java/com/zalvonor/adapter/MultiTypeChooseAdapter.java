/*
 * Shows each ProductGroupInfo of allType as a titled checkbox row and tracks which ones are
 * ticked. The constructor preselects the allType entries whose keyid also appears in selfType.
 * After that, each row's checkbox listener adds to or removes from the shared checkedItems list.
 * getCheckedItems returns that field itself, so callers see the live selection, not a snapshot.
 */
package com.zalvonor.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalvonor.base.BaseActivity;
import com.zalvonor.common.wsbean.info.ProductGroupInfo;
import com.zalvonor.yopoint.R;

import java.util.ArrayList;
import java.util.List;

public class MultiTypeChooseAdapter extends BaseAdapter {

    private List<ProductGroupInfo> allType;
    private List<ProductGroupInfo> selfType;
    /**
     * Selection state that outlives row rebuilds; membership is tested with indexOf, so it depends
     * on ProductGroupInfo.equals.
     */
    private List<ProductGroupInfo> checkedItems = new ArrayList<>();

    public MultiTypeChooseAdapter(List<ProductGroupInfo> selfType,List<ProductGroupInfo> allType){
        this.selfType = selfType;
        this.allType = allType;
        initCheckedItems();
    }

    //初始化checkedItems：allType中keyid属于selfType的项默认选中
    private void initCheckedItems() {
        // With a null or empty selfType nothing starts checked; otherwise allType must be
        // non-null. Example: selfType keyids A and C, allType A, B, C gives A and C checked.
        if(selfType!=null&&selfType.size()>0){
            List<String> keyIds = new ArrayList<>();
            for (ProductGroupInfo bean : selfType) {
                keyIds.add(bean.getKeyid());
            }
            for (ProductGroupInfo bean : allType) {
                if(isSelfTypes(keyIds,bean)){
                    checkedItems.add(bean);
                }
            }
        }
    }

    @Override
    public int getCount() {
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A new row is inflated and bound on every call and convertView is ignored, so each call
        // yields a new checkbox that has no listener yet.
        View view = View.inflate(BaseActivity.context,R.layout.item_multi_protypechoose,null);
        final ProductGroupInfo  protype = getItem(position);
        ViewHolder holder = new ViewHolder(view);
        holder.tvTitle.setText(protype.getGrpName());
        //标签选中赋值
        if(isCheckedItem(protype)){
            holder.itemCheckbox.setChecked(true);
        }else{
            holder.itemCheckbox.setChecked(false);
        }
        // Attached only after setChecked above, so restoring the saved state fires no callback and
        // cannot add the item to checkedItems a second time.
        holder.itemCheckbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                    checkedItems.add(protype);
                }else{
                    // remove drops the first element equal to protype.
                    checkedItems.remove(protype);
                }
            }
        });
        return view;
    }



    public List<ProductGroupInfo> getCheckedItems(){
        return checkedItems;
    }



    private boolean isSelfTypes(List<String> keyIds, ProductGroupInfo bean) {
        if(keyIds.indexOf(bean.getKeyid())>=0){
            return true;
        }
        return false;
    }


    //通过集合去判断是否来自于选中item存在的集合中
    private boolean isCheckedItem(ProductGroupInfo protype) {
        if(checkedItems.indexOf(protype)>=0)
            return true;
        return false;
    }



    static class ViewHolder{
        @BindView(R.id.tv_title)TextView tvTitle;
        @BindView(R.id.item_checkbox)CheckBox itemCheckbox;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
