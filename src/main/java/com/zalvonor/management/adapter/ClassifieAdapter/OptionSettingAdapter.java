/*
 * Lists option groups as rows with a checkbox and keeps the checked groups in a second list that
 * callers read back. getView fills each row with the group name and a grid of its option names. It
 * sets the checkbox image by whether a group with the same keyid is in the selected list. Tapping
 * the checkbox adds or removes the group through addKeyid and removeKeyid, which, like
 * matchingKeyid, compare by keyid rather than by object. The selected list is the one handed to
 * the constructor, so the caller's list changes as the user ticks rows.
 */
package com.zalvonor.management.adapter.ClassifieAdapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalvonor.common.wsbean.info.OptionGroupInfo;
import com.zalvonor.common.wsbean.info.ProduceOptionInfo;
import com.zalvonor.management.R;
import com.zalvonor.management.adapter.Combination.CombinationOptionAdapter;
import com.zalvonor.management.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 可勾选的选项组列表适配器
 */
public class OptionSettingAdapter extends BaseAdapter {

    /**
     * Rows shown, one per group, in list order.
     */
    private List<OptionGroupInfo> optionInfos = new ArrayList<>();

    /**
     * Checked groups, starting as whatever the caller passed, so groups already in it are drawn
     * checked.
     */
    private List<OptionGroupInfo> optionGroupInfos = new ArrayList<>();

    public OptionSettingAdapter(List<OptionGroupInfo> optionInfos,List<OptionGroupInfo> optionGroupInfos){
        this.optionInfos = optionInfos;
        this.optionGroupInfos = optionGroupInfos;
    }

    @Override
    public int getCount() {
        return optionInfos.size() == 0 ? 0 :optionInfos.size();
    }

    @Override
    public OptionGroupInfo getItem(int position) {
        return optionInfos.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder viewHolder;
        // A recycled row keeps its holder in the tag, and only a freshly inflated row gets a new
        // holder.
        if(convertView == null){
            convertView = View.inflate(BaseActivity.context, R.layout.item_combination, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        }else{
            viewHolder = (ViewHolder) convertView.getTag();
        }
        final OptionGroupInfo optionGroupInfo = getItem(position);
        // Price is hidden and the checkbox shown on every bind, since a recycled row may carry any
        // earlier state.
        viewHolder.tvPrice.setVisibility(View.GONE);
        viewHolder.ivCheckbox.setVisibility(View.VISIBLE);
        if(matchingKeyid(optionGroupInfo)){
            viewHolder.ivCheckbox.setBackgroundResource(R.drawable.check1_over);
        }else{
            viewHolder.ivCheckbox.setBackgroundResource(R.drawable.check1_normal);
        }
        viewHolder.tvCombinationType.setText(optionGroupInfo.getGroupName());
        // Option names, in the group's order, feed the inner grid, and the new adapter replaces
        // the one a recycled row held.
        List<String> list = new ArrayList<>();
        for (ProduceOptionInfo produceOptionInfo: optionGroupInfo.getOptionProductInfo()) {
            list.add(produceOptionInfo.getOptName());
        }
        CombinationOptionAdapter adapter = new CombinationOptionAdapter(list);
        viewHolder.gridviewCombination.setAdapter(adapter);

        final ViewHolder finalViewHolder = viewHolder;
        viewHolder.ivCheckbox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //点击选择单个组合
                if(matchingKeyid(optionGroupInfo)){
                    removeKeyid(optionGroupInfo);
                    finalViewHolder.ivCheckbox.setBackgroundResource(R.drawable.check1_normal);
                }else{
                    finalViewHolder.ivCheckbox.setBackgroundResource(R.drawable.check1_over);
                    addKeyid(optionGroupInfo);
                }
            }
        });
        return convertView;
    }

    /**
     * 去除
     */
    protected void removeKeyid(OptionGroupInfo optionGroupInfo){
        // The break ends the loop right after removal, so the iterator is never advanced over the
        // changed list, and only the first group with a matching keyid is removed.
        for ( OptionGroupInfo optionGroupInfo1 :optionGroupInfos ){
            if(optionGroupInfo.getKeyid().equals(optionGroupInfo1.getKeyid())){
                optionGroupInfos.remove(optionGroupInfo1);
                break;
            }
        }
    }

    /**
     * 添加
     */
    protected void addKeyid(OptionGroupInfo optionGroupInfo){
        // This check keeps a keyid from entering the list twice.
        if(!matchingKeyid(optionGroupInfo)){
            optionGroupInfos.add(optionGroupInfo);
        }
    }

    /**
     * 判断是否存在
     */
    protected boolean matchingKeyid(OptionGroupInfo optionGroupInfo){
        // The argument's keyid must be non-null, since equals is called on it; an empty selected
        // list gives false.
        for ( OptionGroupInfo optionGroupInfo1 :optionGroupInfos ){
            if(optionGroupInfo.getKeyid().equals(optionGroupInfo1.getKeyid())){
                return true;
            }
        }
        return false;
    }

    /**
     * 选中的选项组
     */
    public List<OptionGroupInfo> getSelectOptionGroupInfo(){
        // Returns the live list, the same one passed to the constructor, not a copy.
        return optionGroupInfos;
    }

    static class ViewHolder {
        @BindView(R.id.tv_combinationType)
        TextView tvCombinationType;
        @BindView(R.id.tv_price)
        TextView tvPrice;
        @BindView(R.id.gridview_combination)
        GridView gridviewCombination;
        @BindView(R.id.iv_checkbox)
        ImageView ivCheckbox;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
