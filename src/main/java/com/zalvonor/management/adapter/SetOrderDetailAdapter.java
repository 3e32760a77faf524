/*
 * Shows the promotion match groups of one product spec in one cart, using the list returned by
 * specOrderVo.getMatchBeans at construction. Each row shows the group's promotion name and any
 * positive extra amount that YoShopBusiness reports for this spec and cart. If the group has match
 * products and a choose count, the row also gets an "X select Y" title, a nested grid built from
 * SetOrderDetailItemAdapter, and the total option amount for those products.
 */
package com.zalvonor.management.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalvonor.common.localstore.localbean.MatchProduceBean;
import com.zalvonor.common.localstore.localbean.SalesPromMatchBean;
import com.zalvonor.common.localstore.localbean.YoShopProduceSpecBean;
import com.zalvonor.common.view.PackageGridView;
import com.zalvonor.common.vo.ProduceSpecOrderVo;
import com.zalvonor.management.R;
import com.zalvonor.management.base.BaseActivity;
import com.zalvonor.management.business.YoShopBusiness;
import com.zalvonor.baselibrary.util.ValidateUtil;

import java.util.List;

public class SetOrderDetailAdapter extends BaseAdapter {
    private String cartNo;
    private ProduceSpecOrderVo specOrderVo;
    private YoShopProduceSpecBean specBean;

    List<SalesPromMatchBean> mList;

    public SetOrderDetailAdapter(ProduceSpecOrderVo specOrderVo, YoShopProduceSpecBean specBean, String cartNo) {
        this.specOrderVo = specOrderVo;
        this.specBean = specBean;
        this.cartNo = cartNo;

        // setListData clears and refills this same list object, so it changes the list that
        // getMatchBeans returned.
        mList = specOrderVo.getMatchBeans(specBean, cartNo);
    }

    /**
     * The items are copied into the existing list before the view is notified; a null argument
     * would throw at addAll.
     */
    public void setListData(List<SalesPromMatchBean> list) {
        mList.clear();
        mList.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mList.size() == 0 ? 0 : mList.size();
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
        final ViewHolder holder;
        if (convertView == null) {
            convertView = View.inflate(BaseActivity.context,R.layout.item_setorder_detail,null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        SalesPromMatchBean bean = mList.get(position);

        //看看哪个匹配项上带上了加价系统
        double matchAmtByPromKeyid = YoShopBusiness.shareInstance().getMatchAmtByPromKeyid(bean, specBean.getKeyid(), cartNo);
        // For example, an amount of 2.5 shows " ($ 2.5)". Zero or a negative amount shows empty
        // text, so a recycled row does not keep an old price.
        if (matchAmtByPromKeyid > 0){
            holder.tvMatchPrice.setText(  " ($ " + matchAmtByPromKeyid +")");
        }else{
            holder.tvMatchPrice.setText("");
        }

        List<MatchProduceBean> matchProduces = bean.getMatchProduces(cartNo);
        String chooseCount = bean.getChooseCount();
        // Both conditions are needed: at least one match product, and a chooseCount for which
        // ValidateUtil.validateEmpty returns false.
        if (matchProduces.size() > 0 && !ValidateUtil.validateEmpty(chooseCount)){
            String chooseTemp = BaseActivity.context.getString(R.string.XselectY);
            // With 4 match products and a chooseCount of "2", X is replaced by 4 and then Y by 2
            // in the template.
            String count = chooseTemp.replace("X",matchProduces.size()+"")
                    .replace("Y",chooseCount);
            holder.tvMatchTitle.setText(bean.getPromName() + "  " + count);

            // A new grid adapter is made on every bind, because recycled rows must show this row's
            // own match products.
            SetOrderDetailItemAdapter itemAdapter = new SetOrderDetailItemAdapter(specOrderVo, matchProduces, bean.getChooseCount());

            holder.gvMatch.setAdapter(itemAdapter);

            setMatchAllProdOptAmt(matchProduces, holder);

        }else{
           holder.tvMatchTitle.setText(bean.getPromName());
           // Clearing the grid and hiding the option price stops a recycled row from showing the
           // previous group's products and total.
           holder.gvMatch.setAdapter(null);
           holder.tvMatchOptPrice.setVisibility(View.GONE);

        }

        return convertView;
    }

    private void setMatchAllProdOptAmt(List<MatchProduceBean> matchProduces, ViewHolder holder) {
        // The total option amount for these match products comes from specOrderVo.
        double matchAllOptionTotalAmt = specOrderVo.getMatchAllOptionTotalAmt(matchProduces);

        // A positive total such as 3.5 shows the addition label followed by "($3.5)". Otherwise
        // the label with " 0" is set but hidden.
        if (matchAllOptionTotalAmt > 0){
            holder.tvMatchOptPrice.setText(BaseActivity.context.getString(R.string.setorder_addition) + "($" + matchAllOptionTotalAmt + ")");
            holder.tvMatchOptPrice.setVisibility(View.VISIBLE);
        }else{
            holder.tvMatchOptPrice.setText(BaseActivity.context.getString(R.string.setorder_addition) + " " +  "0");
            holder.tvMatchOptPrice.setVisibility(View.GONE);
        }



    }

    /**
     * The fields are filled by the generated ViewBinding class through ButterKnife.bind.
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
