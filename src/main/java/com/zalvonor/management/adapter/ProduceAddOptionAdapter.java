/*
 * Shows one row per option group of a product: a title with the group name and how many options
 * may be chosen, the group's price for the given cart, and a nested grid of the group's options
 * filled by SetOrderOptionItemAdapter. Prices come from YoShopBusiness using the product key, the
 * group and the cart number. The options shown are those the group returns for that cart.
 */
package com.zalvonor.management.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalvonor.common.localstore.localbean.OptionGroupBean;
import com.zalvonor.common.view.PackageGridView;
import com.zalvonor.common.wsbean.info.YoShopProduceInfo;
import com.zalvonor.management.R;
import com.zalvonor.management.base.BaseActivity;
import com.zalvonor.management.business.YoShopBusiness;
import com.zalvonor.baselibrary.util.ValidateUtil;

import java.util.List;

public class ProduceAddOptionAdapter extends BaseAdapter{

    private List<OptionGroupBean> optionGroupBeans;
    private String cartNo;
    private YoShopProduceInfo yoShopProduceInfo;
    private boolean showMore;

    public ProduceAddOptionAdapter(YoShopProduceInfo yoShopProduceInfo,List<OptionGroupBean> optionGroupBeans, String cartNo,boolean showMore) {
        this.yoShopProduceInfo = yoShopProduceInfo;
        this.optionGroupBeans = optionGroupBeans;
        this.cartNo = cartNo;
        this.showMore = showMore;
    }

    /**
     * Swaps the groups and cart number without redrawing, so callers need to call
     * notifyDataSetChanged afterwards for the list to reflect the new data.
     */
    public void setData(List<OptionGroupBean> optionGroupBeans,String cartNo){
        this.optionGroupBeans = optionGroupBeans;
        this.cartNo = cartNo;

    }

    @Override
    public int getCount() {
        return optionGroupBeans.size()==0?0:optionGroupBeans.size();
    }

    @Override
    public Object getItem(int position) {
        return optionGroupBeans.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder mViewHolder = null;
        if(convertView == null){
            convertView = View.inflate(BaseActivity.context, R.layout.item_setorder_detail,null);
            mViewHolder = new ViewHolder(convertView);
            convertView.setTag(mViewHolder);
        }else{
            mViewHolder = (ViewHolder) convertView.getTag();
        }
        OptionGroupBean optionGroupBean = optionGroupBeans.get(position);
        double groupOptionAmt = YoShopBusiness.shareInstance().getGroupOptionAmt(yoShopProduceInfo.getProdKeyId(), optionGroupBean, cartNo);
        // A positive amount shows with the currency code, for example "USD 3.5"; zero or less
        // clears the text so a recycled row does not keep an old price.
        if(groupOptionAmt>0){
            mViewHolder.tvMatchPrice.setText(yoShopProduceInfo.getCurCode()+" "+groupOptionAmt);
        }else{
            mViewHolder.tvMatchPrice.setText("");
        }

        List optionInfos = optionGroupBean.getGroupOptionBeen(cartNo);
        String chooseCount;
        // An empty choose count falls back to the number of options in the cart list, so four
        // options give "4".
        if(ValidateUtil.validateEmpty(optionGroupBean.getChooseCount())){
            chooseCount= optionInfos.size()+"";
        }else{
            chooseCount = optionGroupBean.getChooseCount();
        }
        if(optionGroupBeans.size()>0 && !ValidateUtil.validateEmpty(chooseCount)){
            String replace = BaseActivity.context.getString(R.string.mostchooseY);
            // A count of 0 is also replaced by the option count; a value that is not an integer
            // makes Integer.valueOf throw.
            if (Integer.valueOf(chooseCount) == 0) {
                chooseCount = optionInfos.size()+"";
            }
            // Every Y in the mostchooseY string becomes the count, and the result follows the
            // group name after two spaces.
            replace = replace.replace("Y", chooseCount);
            mViewHolder.tvMatchTitle.setText(optionGroupBean.getGroupName() + "  " + replace);
            // Seven columns are set only when showMore is true; otherwise the grid keeps the
            // column count it already has.
            if(showMore){
                mViewHolder.gvMatch.setNumColumns(7);
            }
            SetOrderOptionItemAdapter setOrderOptionItemAdapter = new SetOrderOptionItemAdapter(optionInfos, chooseCount,yoShopProduceInfo.getCurCode());
            mViewHolder.gvMatch.setAdapter(setOrderOptionItemAdapter);
        }else{
            mViewHolder.tvMatchTitle.setText(optionGroupBean.getGroupName());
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
        PackageGridView gvMatch;
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
