/*
 * Lists a product's add-on option groups in a BaseAdapter. Each row shows the group name with its
 * "most choose" limit, plus a grid fed by a new SettleOptionItemAdapter. That grid gets the
 * group's options, the limit, the currency code and the options already chosen, taken from the
 * ProduceSpecOrderVo. Rows reuse convertView through a tagged ViewHolder. setData swaps the list
 * and key without calling notifyDataSetChanged, so the caller must refresh the view.
 */
package com.zalvonor.management.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalvonor.common.localstore.localbean.ProduceOptionBean;
import com.zalvonor.common.view.PackageGridView;
import com.zalvonor.common.vo.ProduceSpecOrderVo;
import com.zalvonor.common.wsbean.info.OptionGroupInfo;
import com.zalvonor.management.R;
import com.zalvonor.management.base.BaseActivity;
import com.zalvonor.baselibrary.util.ValidateUtil;

import java.util.List;

public class SettleAdditionOptionAdapter extends BaseAdapter{
    private List<OptionGroupInfo> optionGroupInfos;
    /**
     * Source of the options already chosen for each group, looked up per row in getView.
     */
    private ProduceSpecOrderVo produceOrderVo;
    private String prodDetailKeyid;
    private String currencyCode;

    public SettleAdditionOptionAdapter(ProduceSpecOrderVo produceSpecOrderVo, List<OptionGroupInfo> list, String prodDetailKeyid,String currencyCode){
        this.optionGroupInfos = list;
        this.prodDetailKeyid = prodDetailKeyid;
        this.currencyCode = currencyCode;
        this.produceOrderVo = produceSpecOrderVo;
    }

    /**
     * No notify here; the list shows the new data only after the caller refreshes it.
     */
    public void setData(List<OptionGroupInfo> list,String prodDetailKeyid){
        this.optionGroupInfos = list;
        this.prodDetailKeyid = prodDetailKeyid;
    }

    @Override
    public int getCount() {
        // Gives 0 for an empty list and the size otherwise.
        return (optionGroupInfos.size() == 0) ? 0 : optionGroupInfos.size();
    }

    @Override
    public OptionGroupInfo getItem(int position) {
        return optionGroupInfos.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            // A new row is inflated with no parent, and its holder is stored as the tag so
            // recycled rows skip the lookups.
            convertView = View.inflate(BaseActivity.context, R.layout.item_setorder_detail, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final OptionGroupInfo info = getItem(position);
        // Clears the price text when the group amount is zero, negative or NaN.
        if (!(info.getOptionAmt() > 0)) {
            holder.tvMatchPrice.setText("");
        }
        holder.tvMatchTitle.setText(info.getGroupName());                               //设置附加项 组别名称
        String chooseCount = "";                                                        //附加项可以选择的数量
        // An empty choose count falls back to the number of options in this group.
        if (ValidateUtil.validateEmpty(info.getChooseCount())) {
            chooseCount = info.getOptionProductInfo().size() + "";
        } else {
            chooseCount = info.getChooseCount();
        }
        List protuctOptions= info.getOptionProductInfo();      //产品下面的 搭配附加项
        // The grid and the limit text are set up only when the group has options and a count is
        // present.
        if (protuctOptions.size() > 0 && !ValidateUtil.validateEmpty(chooseCount)) {
            String mostChooseText = BaseActivity.context.getString(R.string.mostchooseY); //取出 最多选择 的模版字符
            // A count of "0" means all options, e.g. four options with count "0" show a limit of
            // 4.
            if (Integer.valueOf(chooseCount) == 0 ){
                chooseCount = protuctOptions.size() +"";
            }
            // Puts the count in place of the "Y" placeholder in the string resource.
            String chooseNumAndIndex = mostChooseText.replace("Y", chooseCount);      //替换模版字符
            holder.tvMatchTitle.setText(info.getGroupName() + "  " + chooseNumAndIndex);   //设置附加项最多可以选择的数量
            List<ProduceOptionBean> optionBeans = produceOrderVo.getProduceOptionBeans(info);
            // A new item adapter is made on each bind, so a recycled row never keeps another
            // group's choices.
            SettleOptionItemAdapter settleOptionItemAdapter = new SettleOptionItemAdapter(protuctOptions, chooseCount, currencyCode, optionBeans);
            holder.gvMatch.setAdapter(settleOptionItemAdapter);
        } else {
            holder.tvMatchTitle.setText(info.getGroupName());
            // Clears the grid so a recycled row does not show options from an earlier group.
            holder.gvMatch.setAdapter(null);
        }
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.tv_match_title)
        TextView tvMatchTitle;
        @BindView(R.id.tv_match_price)
        TextView tvMatchPrice;
        @BindView(R.id.tv_matchOpt_price)
        TextView tvMatchOptPrice;
        @BindView(R.id.gv_match)
        com.zalvonor.common.view.PackageGridView gvMatch;

        /**
         * ButterKnife fills the fields from the ids in item_setorder_detail.
         */
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
