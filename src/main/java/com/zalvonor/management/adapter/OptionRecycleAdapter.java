/*
 * Shows one row per option group of a set-order item: the group name, a "choose up to N" hint, the
 * group's extra option amount with the product's currency code, and a grid of the group's options.
 * Amounts come from YoShopBusiness, keyed by the group's product id and the cart number. The same
 * cart number picks which option list the group returns, so the price and the grid describe the
 * same cart. Each grid gets its own SetOrderOptionItemAdapter, built from the group's options, the
 * selection limit and the currency code.
 */
package com.zalvonor.management.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalvonor.common.localstore.localbean.OptionGroupBean;
import com.zalvonor.common.view.PackageGridView;
import com.zalvonor.common.vo.ProduceSpecOrderVo;
import com.zalvonor.management.R;
import com.zalvonor.management.base.BaseActivity;
import com.zalvonor.management.business.YoShopBusiness;
import com.zalvonor.baselibrary.util.ValidateUtil;

import java.util.List;

public class OptionRecycleAdapter extends RecyclerView.Adapter<OptionRecycleAdapter.ViewHolder> {


    private List<OptionGroupBean> optionGroupList;
    /**
     * Passed to both the amount lookup and getGroupOptionBeen, so both read from the same cart.
     */
    private String cartNo;
    /**
     * When true, every group's grid is switched to seven columns; when false, the grid keeps the
     * column count from its layout.
     */
    private boolean showMore;
    private ProduceSpecOrderVo specOrderVo;

    public OptionRecycleAdapter(ProduceSpecOrderVo specOrderVo,List<OptionGroupBean> groupList, String cartNo, boolean show) {
        this.optionGroupList = groupList;
        this.cartNo = cartNo;
        this.showMore = show;
        this.specOrderVo = specOrderVo;
    }



    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_setorder_detail, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        OptionGroupBean groupBean = optionGroupList.get(position);
        // A positive amount is appended as " (code amount)" using the raw double text. Zero or a
        // negative amount blanks the field, so a reused row does not keep an old price.
        double optionAmt = YoShopBusiness.shareInstance().getGroupOptionAmt(groupBean.getProdKeyid(), groupBean, cartNo);

        if (optionAmt > 0) {
            holder.tvMatchPrice.setText(" (" + specOrderVo.getProduceInfo().getCurCode() + " " + optionAmt + ")");
        } else {
            holder.tvMatchPrice.setText("");
        }

        //获取可选份数
        List groupOptionBeen = groupBean.getGroupOptionBeen(cartNo);
        String mostChoose;
        // An empty chooseCount is replaced by the number of options in this cart's list.
        if (ValidateUtil.validateEmpty(groupBean.getChooseCount())) {
            mostChoose = groupOptionBeen.size() + "";
        } else {
            mostChoose = groupBean.getChooseCount();
        }

        if (optionGroupList.size() > 0 && !ValidateUtil.validateEmpty(mostChoose)) {
            String choose = BaseActivity.context.getString(R.string.mostchooseY);
            String mostChooseY = mostChoose;
            // A limit that parses to 0 also falls back to the option count. For example,
            // chooseCount "0" with 3 options puts "3" in place of Y. A non-numeric chooseCount
            // makes Integer.valueOf throw NumberFormatException.
            if (Integer.valueOf(mostChoose) == 0) {
                mostChooseY = groupOptionBeen.size() + "";
            }
            // replace swaps every capital Y in the localized string, so that text must contain no
            // other capital Y.
            choose = choose.replace("Y", mostChooseY);
            holder.tvMatchTitle.setText(groupBean.getGroupName() + "  " + choose);
            if (showMore) {
                holder.gvMatch.setNumColumns(7);
            }
            // A new nested adapter is built on every bind, so the grid always shows the options of
            // the group now at this position.
            SetOrderOptionItemAdapter mAdapter = new SetOrderOptionItemAdapter(groupOptionBeen, mostChooseY, specOrderVo.getProduceInfo().getCurCode());
            holder.gvMatch.setAdapter(mAdapter);
        } else {
            holder.tvMatchTitle.setText(groupBean.getGroupName());
        }

    }

    @Override
    public int getItemCount() {
        return optionGroupList.size() == 0 ? 0 : optionGroupList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position gives every row its own view type, so RecyclerView only reuses a
        // holder at the same position.
        return position;
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        TextView tvMatchTitle, tvMatchPrice, tvMatchOptPrice;
        PackageGridView gvMatch;


        public ViewHolder(View itemView) {
            super(itemView);
            tvMatchTitle = (TextView) itemView.findViewById(R.id.tv_match_title);
            tvMatchPrice = (TextView) itemView.findViewById(R.id.tv_match_price);
            tvMatchOptPrice = (TextView) itemView.findViewById(R.id.tv_matchOpt_price);
            gvMatch = (PackageGridView) itemView.findViewById(R.id.gv_match);
        }
    }


}
