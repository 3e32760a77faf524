/*
 * Shows a checkable list of options. Options whose keyid appears in mertOptions start checked.
 * Each checkbox change adds the option to or removes it from checkedItems. setAllChecked replaces
 * the whole selection and redraws, and callers read the result through getCheckedItems.
 */
package com.zalvonor.management.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalvonor.common.CommonApplication;
import com.zalvonor.common.wsbean.info.MertOptionInfo;
import com.zalvonor.management.R;
import com.zalvonor.management.base.BaseActivity;
import com.zalvonor.utils.ImageOptionsUtil;

import java.util.ArrayList;
import java.util.List;

public class SelectMertOptionsAdapter extends BaseAdapter{

    private List<MertOptionInfo> options;
    private List<MertOptionInfo> mertOptions;

    /**
     * Membership is tested with indexOf and remove, so it relies on MertOptionInfo equality, and
     * the instances added come from options.
     */
    private List<MertOptionInfo> checkedItems = new ArrayList<>();

    public SelectMertOptionsAdapter(List<MertOptionInfo> options, List<MertOptionInfo> mertOptions) {
        this.options = options;
        this.mertOptions = mertOptions;

        initCheckedItems();
    }

    /**
     * Matching goes by keyid rather than by object, so the entries in mertOptions need not be the
     * same instances as those in options.
     */
    private void initCheckedItems() {
        List<String> mertOptionIds = new ArrayList<>();
        for (MertOptionInfo info : mertOptions) {
            mertOptionIds.add(info.getKeyid());
        }

        for (MertOptionInfo info : options) {
            boolean isContain = isMerchantOption(mertOptionIds,info);
            if(isContain){
                checkedItems.add(info);
            }
        }
    }

    @Override
    public int getCount() {
        return options.size();
    }

    @Override
    public MertOptionInfo getItem(int position) {
        return options.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A fresh row is inflated on each call, so the checkbox below never carries a listener
        // from an earlier binding.
        final ViewHolder viewHolder = new ViewHolder();
        final MertOptionInfo info = getItem(position);
        View view = View.inflate(BaseActivity.context, R.layout.item_selectmertoptions , null);
        viewHolder.tv_productName = (TextView) view.findViewById(R.id.tv_productName);
        viewHolder.productCode = (TextView) view.findViewById(R.id.productCode);
        viewHolder.tv_price = (TextView) view.findViewById(R.id.tv_money);
        viewHolder.iv_productCardImage = (ImageView) view.findViewById(R.id.iv_productCardImage);
        viewHolder.icbx_status = (CheckBox) view.findViewById(R.id.cbx_status);
        view.setTag(viewHolder);

        // The checked state is set before the listener is attached, so this call does not add the
        // option to checkedItems a second time.
        boolean isChecked = isCheckedItem(info);
        if(isChecked){
            viewHolder.icbx_status.setChecked(true);
        }else{
            viewHolder.icbx_status.setChecked(false);
        }

        viewHolder.productCode.setText(info.getOptCode());
        viewHolder.tv_productName.setText(info.getOptName());
        viewHolder.tv_price.setText(info.getPriceValue());

        // The image is loaded only for a non-empty URL; otherwise the image view keeps its layout
        // default.
        if(!info.getOptUrl().equals("")){
            CommonApplication.getInstance().getImageLoader().displayImage(info.getOptUrl(), viewHolder.iv_productCardImage, ImageOptionsUtil.getDefaultImageOptions());
        }

        viewHolder.icbx_status.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                    // There is no duplicate check; the listener fires only on a real state change,
                    // so an option is not added twice.
                    checkedItems.add(info);
                }else {
                    checkedItems.remove(info);
                }
            }
        });
        return view;
    }

    private boolean isCheckedItem(MertOptionInfo info){
        return checkedItems.indexOf(info)>=0;
    }

    public List<MertOptionInfo> getCheckedItems(){
        return checkedItems;
    }

    /**
     * Clears the selection and, when checking, adds every option. notifyDataSetChanged then
     * rebinds the rows so each checkbox matches the new list.
     */
    public void setAllChecked(boolean isChecked){
        checkedItems.clear();
        if(isChecked){
            for (MertOptionInfo info : options) {
                checkedItems.add(info);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Linear lookup through the id list, so building the initial selection grows with options
     * times mertOptions.
     */
    private boolean isMerchantOption(List<String> mertOptionIds, MertOptionInfo info){
        return mertOptionIds.indexOf(info.getKeyid())>=0;
    }

    private class ViewHolder{
        TextView tv_productName;
        TextView productCode;
        TextView tv_price;
        ImageView iv_productCardImage;
        CheckBox icbx_status;
    }
}
