/*
 * Lists a product's option groups as rows. Each row shows the group name with a choice limit, the
 * group's option amount, and a grid of the options chosen under the current cart number. getView
 * reuses rows through the ViewHolder stored in the row's tag and asks the YoShopBusiness singleton
 * for the group amount. It then hands the chosen options to a new SetOrderOptionItemAdapter placed
 * on the row's grid. setData swaps the group list and cart number without refreshing the list, so
 * the caller must call notifyDataSetChanged.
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
import com.zalvonor.common.localstore.localbean.OptionGroupBean;
import com.zalvonor.common.view.PackageGridView;
import com.zalvonor.common.wsbean.info.YoShopProduceInfo;
import com.zalvonor.baselibrary.util.ValidateUtil;
import com.zalvonor.yopoint.R;

import java.util.List;

public class ProduceAddOptionAdapter extends BaseAdapter {

    /**
     * The showsaleprice flag is stored as showMore, and its only effect here is switching each
     * row's grid to 7 columns.
     */
    public ProduceAddOptionAdapter(YoShopProduceInfo yoShopProduceInfo, List<OptionGroupBean> optionGroupBeans, String cartNo, boolean showsaleprice) {
        this.yoShopProduceInfo = yoShopProduceInfo;
        this.optionGroupBeans = optionGroupBeans;
        this.cartNo = cartNo;
        this.showMore = showsaleprice;
    }

    private YoShopProduceInfo yoShopProduceInfo;
    private List<OptionGroupBean> optionGroupBeans;
    private String cartNo;
    private boolean showMore;

    public void setData(List<OptionGroupBean> optionGroupBeans, String cartNo) {
        this.optionGroupBeans = optionGroupBeans;
        this.cartNo = cartNo;
    }

    @Override
    public int getCount() {
        // optionGroupBeans must not be null, and both branches return its size.
        return optionGroupBeans.size() == 0 ? 0 : optionGroupBeans.size();
    }

    @Override
    public Object getItem(int i) {
        return optionGroupBeans.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        if (convertView == null) {
            // Rows are inflated with the shared static BaseActivity.context and no parent.
            convertView = View.inflate(BaseActivity.context, R.layout.item_setorder_detail, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else
            viewHolder = (ViewHolder) convertView.getTag();
        OptionGroupBean optionGroupBean = optionGroupBeans.get(i);




        // Only a positive amount is shown, as currency code, space and amount. Zero or less clears
        // the text, so a recycled row does not keep the previous group's price.
        double optAmt=YoShopBusiness.shareInstance().getGroupOptionAmt(yoShopProduceInfo.getProdKeyId(), optionGroupBean, cartNo);
        if(optAmt>0){
            viewHolder.tvMatchPrice.setText(yoShopProduceInfo.getCurCode()+" "+optAmt);
        }else{
            viewHolder.tvMatchPrice.setText("");
        }



        //已选规格选项列表
        List prodOptionRepInfos = optionGroupBean.getGroupOptionBeen(cartNo);
        String chooseCounts = optionGroupBean.getChooseCount();
        // With no stored limit, the number of options already chosen is used, so 3 chosen options
        // give "3".
        if (ValidateUtil.validateEmpty(optionGroupBean.getChooseCount())) {
            chooseCounts = String.valueOf(prodOptionRepInfos.size());
        }
        if (optionGroupBeans.size() > 0 && !ValidateUtil.validateEmpty(chooseCounts)) {
            int ccount = 0;
            String mostMsg = BaseActivity.context.getString(R.string.mostchooseY);
            // Integer.valueOf throws NumberFormatException if the limit is not numeric. A limit of
            // "0" becomes the chosen count, so "0" with 2 chosen options shows 2.
            if (0 == Integer.valueOf(chooseCounts)) {
                ccount = prodOptionRepInfos.size();
                chooseCounts = String.valueOf(ccount);
            }
            // Each letter Y in the mostchooseY string resource is replaced by the limit, which is
            // then appended to the group name.
            mostMsg = mostMsg.replace("Y", chooseCounts);
            viewHolder.tvMatchTitle.setText(optionGroupBean.getGroupName() + "  " + mostMsg);
            // The column count is set only when showMore is true. Otherwise the grid keeps its
            // current column count.
            if (showMore) {
                viewHolder.gvMatch.setNumColumns(7);
            }
            // A new grid adapter is built on every getView call from the chosen options, the limit
            // text and the product's currency code.
            SetOrderOptionItemAdapter orderOptionItemAdapter = new SetOrderOptionItemAdapter(prodOptionRepInfos, chooseCounts ,yoShopProduceInfo.getCurCode());
            viewHolder.gvMatch.setAdapter(orderOptionItemAdapter);
        } else {
            viewHolder.tvMatchTitle.setText(optionGroupBean.getGroupName());
        }

        return convertView;
    }

    /**
     * These fields are filled by ButterKnife.bind through the matching ViewBinding class, which
     * throws if the row layout lacks any of the ids.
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
