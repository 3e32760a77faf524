/*
 * Shows the selectable options of one choice group, each row with its name and its price prefixed
 * by the currency code, and caps how many may be selected at once. The constructor counts the
 * ProduceOptionInfo entries whose qty is "1" as already selected, while the rows themselves are
 * drawn from the ProduceOptionBean list. Each row tap toggles that option's cart count through
 * YoShopBusiness and moves the shared selectCount up or down. Once selectCount reaches
 * chooseCount, new selections are refused.
 */
package com.zalvonor.management.adapter;

import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.BaseAdapter;
import android.widget.Button;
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

import java.util.List;

public class SettleOptionItemAdapter extends BaseAdapter {

    private List<ProduceOptionInfo> optionProductInfo;
    /**
     * Maximum number of options that may be selected at once, parsed from the constructor's
     * string.
     */
    private int chooseCount;
    /**
     * Number of options currently selected; it is shared by all rows, so a tap in one row decides
     * whether the others can still be selected.
     */
    private int selectCount = 0;
    private String currencyCode;
    private ChangeOrderProdsOptBusiness business = ChangeOrderProdsOptBusiness.shareInstance();
    private YoShopBusiness yoShopBusiness = YoShopBusiness.shareInstance();
    private List<ProduceOptionBean> optionBeans;


    public SettleOptionItemAdapter(List<ProduceOptionInfo> optionProductInfo, String chooseCount, String currencyCode, List<ProduceOptionBean> optionBeans) {
        this.optionProductInfo = optionProductInfo;
        // Integer.parseInt throws NumberFormatException for null or non-integer text, so
        // chooseCount must be a whole-number string.
        this.chooseCount = Integer.parseInt(chooseCount);
        this.currencyCode = currencyCode;
        this.optionBeans = optionBeans;
        // Example: entries with qty "1", "0" and "1" start selectCount at 2; any value other than
        // exactly "1" is not counted.
        for (ProduceOptionInfo info : optionProductInfo) {
            if ("1".equals(info.getQty())) {
                selectCount++;
            }
        }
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
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        final ViewHolder holder;
        if (convertView == null) {
            convertView = View.inflate(BaseActivity.context, R.layout.item_setorder_detail_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final ProduceOptionBean optionBean = getItem(position);

        holder.tvMatchName.setText(optionBean.getOptName());

        // The line count is known only after layout: a single line gets the width_5_160 size,
        // wrapped text gets width_4_160, and the listener then removes itself so it runs once per
        // bind.
        ViewTreeObserver vto = holder.tvMatchName.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (holder.tvMatchName.getLineCount() == 1) {
                    float toF = BaseActivity.context.getResources().getDimensionPixelSize(R.dimen.width_5_160);
                    holder.tvMatchName.setTextSize(TypedValue.COMPLEX_UNIT_PX, toF);
                } else {
                    float toF = BaseActivity.context.getResources().getDimensionPixelSize(R.dimen.width_4_160);
                    holder.tvMatchName.setTextSize(TypedValue.COMPLEX_UNIT_PX, toF);
                }
                ViewTreeObserver obs = holder.tvMatchName.getViewTreeObserver();
                obs.removeGlobalOnLayoutListener(this);
            }
        });
        // Example: code "USD" and price "12.00" show "USD 12.00".
        holder.matchProdPrice.setText(currencyCode + " " + optionBean.getPriceValue());
        // On bind the highlight follows getQty being exactly "1"; the tap handler below decides by
        // getCartNum instead.
        if ("1".equals(optionBean.getQty())) {
            holder.rlMatchProd.setBackgroundResource(R.drawable.select_layout_select);
        } else {
            holder.rlMatchProd.setBackgroundResource(R.drawable.select_layout_normal);
        }
        holder.rlMatchProd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Below the cap a tap toggles the option: a cart count of "0" selects it and
                // raises selectCount, any other count deselects it and lowers selectCount.
                // Example: with chooseCount 2 and selectCount 1, tapping an unselected row selects
                // it and makes selectCount 2.
                if (selectCount < chooseCount) {
                    if ("0".equals(optionBean.getCartNum())) {
                        yoShopBusiness.addOptionCartNum(optionBean);
                        holder.rlMatchProd.setBackgroundResource(R.drawable.select_layout_select);
                        selectCount++;
                    } else if (!"0".equals(optionBean.getCartNum())) {
                        yoShopBusiness.subOptionCartNum(optionBean);
                        selectCount--;
                        holder.rlMatchProd.setBackgroundResource(R.drawable.select_layout_normal);
                    }
                } else {
                    // At the cap only deselection is allowed. Continuing the example, with
                    // selectCount 2 a tap on an unselected row does nothing until another row is
                    // deselected.
                    if (!"0".equals(optionBean.getCartNum())) {
                        yoShopBusiness.subOptionCartNum(optionBean);
                        selectCount--;
                        holder.rlMatchProd.setBackgroundResource(R.drawable.select_layout_normal);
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
        @BindView(R.id.tv_match_name)
        TextView tvMatchName;
        @BindView(R.id.match_prod_price)
        TextView matchProdPrice;
        @BindView(R.id.btn_combtnOption)
        Button btnCombtnOption;
        @BindView(R.id.rl_match_prod)
        RelativeLayout rlMatchProd;
        @BindView(R.id.tv_soldOut)
        TextView tv_soldOut;
        @BindView(R.id.tv_sold)
        TextView tv_sold;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
