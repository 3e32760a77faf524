/*
 * Lists the option groups of one product in a set order, one row per group. Each row shows the
 * group name, its choose limit, the group's option amount and a grid of its options. Amounts and
 * options come from YoShopBusiness and the group beans, keyed by the product's spec keyid and
 * prodscn.
 */
package com.zalvonor.management.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalvonor.common.localstore.localbean.MatchProduceBean;
import com.zalvonor.common.localstore.localbean.OptionGroupBean;
import com.zalvonor.common.localstore.localbean.ProduceOptionBean;
import com.zalvonor.common.view.PackageGridView;
import com.zalvonor.common.vo.ProduceSpecOrderVo;
import com.zalvonor.management.R;
import com.zalvonor.management.base.BaseActivity;
import com.zalvonor.management.business.YoShopBusiness;
import com.zalvonor.baselibrary.util.ValidateUtil;

import java.util.List;

/**
 * 功能说明： 套餐选项 内的选项
 */

public class MatchProdAddOptionAdapter extends BaseAdapter {
    private List<OptionGroupBean> optionGroupList;
    private MatchProduceBean matchProduceBean;
    private ProduceSpecOrderVo specOrderVo;
    private boolean showMore;
    public MatchProdAddOptionAdapter(ProduceSpecOrderVo specOrderVo, List<OptionGroupBean> optionGroupList, MatchProduceBean matchProduceBean) {
        this.optionGroupList = optionGroupList;
        this.matchProduceBean = matchProduceBean;
        this.specOrderVo = specOrderVo;
        this.showMore = showMore;
    }

    /**
     * Only swaps the data. The list shows the new data after the caller calls
     * notifyDataSetChanged.
     */
    public void setData(List<OptionGroupBean> optionGroupList, MatchProduceBean matchProduceBean){
        this.optionGroupList = optionGroupList;
        this.matchProduceBean = matchProduceBean;
    }

    @Override
    public int getCount() {
        return optionGroupList.size() == 0 ? 0 : optionGroupList.size();
    }

    @Override
    public OptionGroupBean getItem(int position) {
        return optionGroupList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // Rows are recycled: the ViewHolder is stored as the view's tag on first inflation and
        // read back on later calls.
        if (convertView == null) {
            convertView = View.inflate(BaseActivity.context, R.layout.item_setorder_detail, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        OptionGroupBean match = getItem(position);
        //分组选项的价格 ...
        double matchPrice =
                YoShopBusiness.shareInstance().getMatchGroupOptionAmt(matchProduceBean.getSpecKeyid(), match, matchProduceBean,
                    matchProduceBean.getProdscn());
        // The amount is shown as " (code amount)" with the product's currency code, and only when
        // it is above zero. Otherwise the text is cleared, so a recycled row shows no old amount.
        if(matchPrice > 0){
            viewHolder.tvMatchPrice.setText(" ("+specOrderVo.getProduceInfo().getCurCode()+" "+matchPrice+")");
        }else{
            viewHolder.tvMatchPrice.setText("");
        }
        //处理已选
        List<ProduceOptionBean> optionBeen = match.getMatchGroupOptionBeen(matchProduceBean,matchProduceBean.getProdscn());

        String chooseCount = match.getChooseCount();
        // An empty or "0" choose count falls back to the number of options returned for this
        // product. For example, 3 options and no count replace the "Y" placeholder with "3".
        // Integer.valueOf throws NumberFormatException on a non-numeric count.
        if(ValidateUtil.validateEmpty(match.getChooseCount())){
            chooseCount = optionBeen.size()+"";
        }

        if (optionGroupList.size() > 0 && !ValidateUtil.validateEmpty(chooseCount) ) {

            String mostchooseY = BaseActivity.context.getString(R.string.mostchooseY);
            if(Integer.valueOf(chooseCount) == 0){
                chooseCount = ""+optionBeen.size();
            }
            String chooseTxt = mostchooseY.replace("Y", chooseCount);

            viewHolder.tvMatchTitle.setText(match.getGroupName() +"  "+chooseTxt);

            if(showMore){
                viewHolder.gvMatch.setNumColumns(7);//更多
            }
            // A new item adapter is built on every bind and given the options, the resolved choose
            // count and the currency code.
            SetOrderOptionItemAdapter setOrderOptionItemAdapter = new SetOrderOptionItemAdapter(optionBeen, chooseCount, specOrderVo.getProduceInfo().getCurCode());
            viewHolder.gvMatch.setAdapter(setOrderOptionItemAdapter);
        } else {
            viewHolder.tvMatchTitle.setText(match.getGroupName());
        }
        return convertView;
    }

    /**
     * ButterKnife binds these fields from the ids in the annotations. The binding throws if any
     * view is missing.
     */
    static class ViewHolder {
        @BindView(R.id.tv_match_title)
        TextView tvMatchTitle;
        @BindView(R.id.tv_match_price)
        TextView tvMatchPrice;
        @BindView(R.id.tv_matchOpt_price)
        TextView tvMatchOptPrice;
        @BindView(R.id.gv_match)
        PackageGridView gvMatch;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }


}
