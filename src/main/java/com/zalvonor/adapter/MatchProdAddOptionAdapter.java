/*
 * Lists the option groups of one selected product in a set order, each row showing the group name,
 * a choose-limit note, the group's surcharge and a grid of the options existing for that product.
 * Recycled rows reuse a ButterKnife-bound ViewHolder stored in the view tag. The surcharge comes
 * from YoShopBusiness for the product's spec key and prodscn, and each bind gives the grid a new
 * SetOrderOptionItemAdapter. setData swaps the group list and product but does not notify the list
 * itself, so the caller must trigger a redraw.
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
import com.zalvonor.common.localstore.localbean.OptionGroupBean;
import com.zalvonor.common.view.PackageGridView;
import com.zalvonor.common.vo.ProduceSpecOrderVo;
import com.zalvonor.baselibrary.util.ValidateUtil;
import com.zalvonor.yopoint.R;

import java.util.List;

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

    public void setData(List<OptionGroupBean> optionGroupList, MatchProduceBean matchProduceBean) {
        this.optionGroupList = optionGroupList;
        this.matchProduceBean = matchProduceBean;
    }

    @Override
    public int getCount() {
        // The list must be non-null; its size is the row count.
        return optionGroupList.size() == 0 ? 0 : optionGroupList.size();
    }

    @Override
    public OptionGroupBean getItem(int i) {
        return optionGroupList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {

        /*套餐的各种设置*/
        ViewHolder holder;
        // Inflates only when no recycled view is given; otherwise the holder is read back from the
        // tag.
        if (view == null) {
            view = View.inflate(BaseActivity.context, R.layout.item_setorder_detail, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        OptionGroupBean groupBean = getItem(i);
        double matchGroupOptionAmt = YoShopBusiness.shareInstance().getMatchGroupOptionAmt(matchProduceBean.getSpecKeyid(), groupBean, matchProduceBean, matchProduceBean.getProdscn());
        // Only a positive amount is shown, written as an unformatted double: amount 1.5 with
        // currency code C gives " (C 1.5)".
        if (matchGroupOptionAmt > 0) {
            holder.tvMatchPrice.setText(" (" + specOrderVo.getProduceInfo().getCurCode() + " " + matchGroupOptionAmt + ")");
        } else holder.tvMatchPrice.setText("");

        // The options existing for this product and prodscn; they feed both the limit fallback and
        // the grid.
        List optionExist = groupBean.getMatchGroupOptionBeen(matchProduceBean, matchProduceBean.getProdscn());

        String strMostChoose = groupBean.getChooseCount();
        // An empty choose count falls back to the number of existing options.
        if(ValidateUtil.validateEmpty(strMostChoose)){
            strMostChoose = optionExist.size() + "";
        }
        //如果有选项
        if (optionGroupList.size() > 0 && !ValidateUtil.validateEmpty(strMostChoose)) {
            String title = BaseActivity.context.getString(R.string.mostchooseY);
            // Zero is shown as the option count, so "0" with 3 options gives "3"; non-numeric text
            // makes Integer.valueOf throw.
            if (Integer.valueOf(strMostChoose) == 0) {
                strMostChoose = optionExist.size() + "";
            }
            // String.replace swaps every "Y" in the resource text, not only the first.
            title = title.replace("Y", strMostChoose);
            holder.tvMatchTitle.setText(groupBean.getGroupName() + "  " + title);
            if (showMore) {
                // Widens the grid to 7 columns when showMore is set.
                holder.gvMatch.setNumColumns(7);
            }
            //选项的Adapter
            SetOrderOptionItemAdapter  itemAdapter = new SetOrderOptionItemAdapter(optionExist, strMostChoose, specOrderVo.getProduceInfo().getCurCode());
            holder.gvMatch.setAdapter(itemAdapter);
        } else {
            holder.tvMatchTitle.setText(groupBean.getGroupName());
        }

        return view;
    }

    /**
     * Its fields are filled by the generated ViewHolder binding when ButterKnife.bind runs.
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
