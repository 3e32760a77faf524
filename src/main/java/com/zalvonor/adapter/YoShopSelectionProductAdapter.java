/*
 * Lists the promotion match groups for one product spec in one cart, one row per group. Each row
 * shows the group's match amount and its name. It also shows a "choose Y of X" title and a nested
 * grid of options, but only when the group has products and a choose count. The data comes from
 * `ProduceSpecOrderVo` and the `YoShopBusiness` singleton. The spec key id and cart number passed
 * to the constructor select which matches and amounts are read.
 */
package com.zalvonor.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalvonor.base.BaseActivity;
import com.zalvonor.business.YoShopBusiness;
import com.zalvonor.common.localstore.localbean.MatchProduceBean;
import com.zalvonor.common.localstore.localbean.SalesPromMatchBean;
import com.zalvonor.common.localstore.localbean.YoShopProduceSpecBean;
import com.zalvonor.common.view.PackageGridView;
import com.zalvonor.common.vo.ProduceSpecOrderVo;
import com.zalvonor.common.util.NumberUtil;
import com.zalvonor.baselibrary.util.ValidateUtil;
import com.zalvonor.yopoint.R;

import java.util.List;

public class YoShopSelectionProductAdapter extends BaseAdapter {

    private ProduceSpecOrderVo specOrderVo;
    private YoShopProduceSpecBean specBean;
    private String cartNo;

    /**
     * Built once in the constructor from the spec and cart, and replaced only through
     * `setListData`.
     */
    List<SalesPromMatchBean> mList;

    public YoShopSelectionProductAdapter(ProduceSpecOrderVo specOrderVo, YoShopProduceSpecBean specBean, String cartNo) {
        this.specOrderVo = specOrderVo;
        this.specBean = specBean;
        this.cartNo = cartNo;
        this.mList = specOrderVo.getMatchBeans(specBean, cartNo);
    }

    /**
     * Replaces the rows and calls `notifyDataSetChanged`, so the list redraws from the new data.
     */
    public void setListData(List<SalesPromMatchBean> mList) {
        this.mList = mList;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list is shown as an empty list rather than failing.
        return mList == null ? 0 : mList.size();
    }

    @Override
    public SalesPromMatchBean getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder;

        // Rows are recycled: a new row is inflated and bound only when no old view is passed in,
        // and later binds reuse the holder stored in its tag.
        if (convertView == null) {
            convertView = View.inflate(BaseActivity.context, R.layout.item_setorder_detail, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        SalesPromMatchBean matchBean = mList.get(position);

        // Looks up the amount this match group adds for the spec's key id within this cart.
        double matchAmt = YoShopBusiness.shareInstance().getMatchAmtByPromKeyid(matchBean, specBean.getKeyid(), cartNo);

        // A positive amount shows as a suffix with the currency code, e.g. 5 becomes " (CUR 5.00)"
        // if the formatter gives two decimals. Zero or less clears the text, so a recycled row
        // keeps no old price.
        if (matchAmt > 0) {
            String format = NumberUtil.doubleTwoDecimalFormat(matchAmt);
            holder.tvMatchPrice.setText(" (" + specOrderVo.getProduceInfo().getCurCode() + " " + format + ")");
        } else {
            holder.tvMatchPrice.setText("");
        }

        List<MatchProduceBean> matchProduces = matchBean.getMatchProduces(cartNo);

        String chooseCount = matchBean.getChooseCount();

        // A group with products but an empty choose count, or with no products, falls to the
        // plain-title branch.
        if (matchProduces.size() > 0 && !ValidateUtil.validateEmpty(chooseCount)) {
            //满足参与赠送，并且选择数量有值，产品选项内容
            String matchText = BaseActivity.context.getString(R.string.XselectY).replace("X", "" + matchProduces.size()).replace("Y", chooseCount);
            holder.tvMatchTitle.setText(matchBean.getPromName() + "  " + matchText);

            SetOrderOptionDetailItemAdapter itemAdapter = new SetOrderOptionDetailItemAdapter(specOrderVo, matchProduces, matchBean.getChooseCount());
            holder.gvMatch.setAdapter(itemAdapter);

            setMatchAllProdOptAmt(matchProduces, holder);

        } else {
            holder.tvMatchTitle.setText(matchBean.getPromName());
            // Clearing the grid adapter and hiding the option price resets whatever a recycled row
            // showed for an earlier group.
            holder.gvMatch.setAdapter(null);
            holder.tvMatchOptPrice.setVisibility(View.GONE);
        }

        return convertView;
    }

    /**
     * Sums the option amounts across all products of the group through `specOrderVo`. The line is
     * shown only when that sum is positive.
     */
    private void setMatchAllProdOptAmt(List<MatchProduceBean> matchProduces, ViewHolder holder) {
        //设置选项价格
        double matchAllOptionTotalAmt = specOrderVo.getMatchAllOptionTotalAmt(matchProduces);
        if (matchAllOptionTotalAmt > 0) {
            String format = NumberUtil.doubleTwoDecimalFormat(matchAllOptionTotalAmt);
            holder.tvMatchOptPrice.setText(BaseActivity.context.getString(R.string.setorder_addition) + "(" + specOrderVo.getProduceInfo().getCurCode() + format + ")");
            holder.tvMatchOptPrice.setVisibility(View.VISIBLE);
        } else {
            holder.tvMatchOptPrice.setText(BaseActivity.context.getString(R.string.setorder_addition) + " " + "0");
            holder.tvMatchOptPrice.setVisibility(View.GONE);
        }

    }

    /**
     * The fields are filled by the generated binding class when the holder is created.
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
