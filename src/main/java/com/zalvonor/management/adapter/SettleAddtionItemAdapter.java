/*
 * Feeds a list of ProduceOptionBean options to a list widget, one row for each option showing its
 * name, price and quantity. Tapping the row raises the option's count and tapping the quantity box
 * lowers it. Both changes go through the shared YoShopBusiness instance, and the quantity string
 * it returns is written back into the row. Rows are recycled through a ViewHolder kept in the view
 * tag, so every bind rewrites the text, backgrounds and listeners. setData only swaps the backing
 * list and does not itself refresh the widget.
 */
package com.zalvonor.management.adapter;

import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalvonor.common.localstore.localbean.ProduceOptionBean;
import com.zalvonor.common.wsbean.info.ProduceOptionInfo;
import com.zalvonor.management.R;
import com.zalvonor.management.base.BaseActivity;
import com.zalvonor.management.business.ChangeOrderProdsOptBusiness;
import com.zalvonor.management.business.YoShopBusiness;

import java.util.ArrayList;
import java.util.List;

public class SettleAddtionItemAdapter extends BaseAdapter {

    private String prodDetailKeyid;
    private List<ProduceOptionInfo> mList = new ArrayList<>();
    private ChangeOrderProdsOptBusiness business = ChangeOrderProdsOptBusiness.shareInstance();
    private YoShopBusiness yoShopBusiness = YoShopBusiness.shareInstance();
    /**
     * Backing list for every count and item lookup; it must not be null, because getCount calls
     * size on it.
     */
    private List<ProduceOptionBean> optionBeans;

    public SettleAddtionItemAdapter(List<ProduceOptionBean> optionBeans, String prodDetailKeyid) {
        this.optionBeans = optionBeans;
        this.prodDetailKeyid = prodDetailKeyid;
    }

    public void setData(List<ProduceOptionBean> optionBeans) {
        this.optionBeans = optionBeans;
    }

    @Override
    public int getCount() {
        // Both branches return the size, so an empty list gives zero rows.
        return optionBeans.size() == 0 ? 0 : optionBeans.size();
    }

    @Override
    public ProduceOptionBean getItem(int position) {
        return optionBeans.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are plain positions, so they do not follow an option across a setData call.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        final ViewHolder holder;
        final ProduceOptionBean bean = getItem(position);
        // A holder is created only on fresh inflation; a recycled view returns the holder stored
        // in its tag.
        if (convertView == null) {
            convertView = View.inflate(BaseActivity.context, R.layout.item_setorder_addition_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.tvAdditionName.setText(bean.getOptName());

        // The line count is known only after layout, so the text size is chosen in a global layout
        // listener: a single line gets the width_5_160 size, wrapped text gets width_3_160.
        ViewTreeObserver vto = holder.tvAdditionName.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (holder.tvAdditionName.getLineCount() == 1) {
                    float toF = BaseActivity.context.getResources().getDimensionPixelSize(R.dimen.width_5_160);
                    holder.tvAdditionName.setTextSize(TypedValue.COMPLEX_UNIT_PX, toF);
                } else {
                    float toF = BaseActivity.context.getResources().getDimensionPixelSize(R.dimen.width_3_160);
                    holder.tvAdditionName.setTextSize(TypedValue.COMPLEX_UNIT_PX, toF);
                }
                // The listener removes itself, so the resize runs once per bind instead of on
                // every later layout pass.
                ViewTreeObserver obs = holder.tvAdditionName.getViewTreeObserver();
                obs.removeGlobalOnLayoutListener(this);
            }
        });

        holder.tvAddtionPrice.setText(bean.getPriceValue());
        holder.tvAddtionNum.setText(bean.getQty());
        // Double.valueOf parses the quantity, so "0" and "0.0" both pick the gray background; text
        // that is not a number throws NumberFormatException here.
        if (Double.valueOf(bean.getQty()) == 0) {
            holder.llAddtionNum.setBackgroundResource(R.drawable.bg_select_gray);
        } else {
            holder.llAddtionNum.setBackgroundResource(R.drawable.bg_redsolid_noborder);
        }
        holder.rlAddition.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The quantity string returned by addOptionCartNum is shown as is, and the box
                // turns red whatever value comes back.
                String qty = yoShopBusiness.addOptionCartNum(bean);
                holder.tvAddtionNum.setText(qty);
                holder.llAddtionNum.setBackgroundResource(R.drawable.bg_redsolid_noborder);
            }
        });
        holder.llAddtionNum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // subOptionCartNum is called only while the shown quantity is not "0", and the
                // row's text is then replaced with the string it returns.
                if (!"0".equals(holder.tvAddtionNum.getText())) {
                    String qty = yoShopBusiness.subOptionCartNum(bean);
                    holder.tvAddtionNum.setText(qty);
                    // Only a returned "0" switches the box back to gray; any other value keeps the
                    // current background.
                    if ("0".equals(qty)) {
                        holder.llAddtionNum.setBackgroundResource(R.drawable.bg_select_gray);
                    }
                }
            }
        });
        return convertView;
    }

    /**
     * Row views, filled by the generated binding when ButterKnife.bind runs in the constructor.
     */
    static class ViewHolder {
        @BindView(R.id.tv_addition_name)
        TextView tvAdditionName;
        @BindView(R.id.tv_cur_addtion)
        TextView tvCurAddtion;
        @BindView(R.id.tv_addtion_price)
        TextView tvAddtionPrice;
        @BindView(R.id.rl_addition)
        RelativeLayout rlAddition;
        @BindView(R.id.tv_addtion_num)
        TextView tvAddtionNum;
        @BindView(R.id.ll_addtion_num)
        LinearLayout llAddtionNum;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
