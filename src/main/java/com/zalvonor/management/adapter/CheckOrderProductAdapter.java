/*
 * Lists the product lines of an order with a tick icon on each and keeps the ticked lines in
 * checklist, matched by product detail key rather than by object. Turning edit status on ticks
 * every line and turning it off unticks all of them; tapping an icon toggles one line.
 * getProdDetailKeyids hands the ticked keys to callers in the order the lines were ticked.
 */
package com.zalvonor.management.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalvonor.common.wsbean.info.YoShopProduceInfo;
import com.zalvonor.management.R;
import com.zalvonor.management.base.BaseActivity;
import com.zalvonor.management.utils.YpNumberUtil;

import java.util.ArrayList;
import java.util.List;

public class CheckOrderProductAdapter extends BaseAdapter {

    /**
     * Replaced by the constructor argument, which is kept by reference; getCount calls size() on
     * it, so it must not be null.
     */
    private List<YoShopProduceInfo> mlist = new ArrayList<>();

    private List<YoShopProduceInfo> checklist = new ArrayList<>();
    private boolean editStatus;

    public CheckOrderProductAdapter(List<YoShopProduceInfo> list) {
        this.mlist = list;
    }

    public boolean isEditStatus() {
        return editStatus;
    }

    /**
     * Rebuilds the selection: true copies every line of mlist into checklist, so with three lines
     * getProdDetailKeyids then returns three keys, while false empties it. Either way the list is
     * redrawn so all icons match.
     */
    public void setEditStatus(boolean editStatus) {
        this.editStatus = editStatus;
        if (this.editStatus) {
            if (checklist != null && checklist.size() > 0)
                checklist.clear();
            checklist.addAll(mlist);
        } else {
            if (checklist != null && checklist.size() > 0)
                checklist.clear();
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mlist.size();
    }

    @Override
    public YoShopProduceInfo getItem(int position) {
        return mlist.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = View.inflate(BaseActivity.context, R.layout.item_checkorder_productlist, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // The line total is quantity times unit price, so 2 × 3.5 gives 7.0 before decimalFormat_2
        // formats it; the option amount is shown as given, not multiplied.
        final YoShopProduceInfo produceInfo = getItem(position);
        viewHolder.tvProductName.setText(produceInfo.getProdName());
        viewHolder.tvCartNum.setText("x" + YpNumberUtil.doubleFormatStr_2(produceInfo.getProdQtyD()));
        double price = produceInfo.getProdQtyD() * produceInfo.getProdPriceD();
        viewHolder.tvProdPrice.setText("$" + YpNumberUtil.decimalFormat_2(price));
        viewHolder.tvOptionName.setText(produceInfo.getProdOptNames());
        viewHolder.tvOptAmt.setText("$"+produceInfo.getOptAmt());

        // The icon is set on every bind because a recycled row still shows its previous line's
        // state.
        if (checkisProduceInfo(produceInfo)) {
            viewHolder.ivSelectIcon.setImageResource(R.drawable.check1_over);
        } else {
            viewHolder.ivSelectIcon.setImageResource(R.drawable.check1_normal);
        }
        final ViewHolder holder = viewHolder;
        // The listener is replaced on each bind so it toggles the line now shown; it updates only
        // this icon and checklist, without redrawing the list.
        viewHolder.ivSelectIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkisProduceInfo(produceInfo)) {
                    holder.ivSelectIcon.setImageResource(R.drawable.check1_normal);
                    deleteProduceInfo(produceInfo);
                } else {
                    checklist.add(produceInfo);
                    holder.ivSelectIcon.setImageResource(R.drawable.check1_over);
                }
            }
        });

        return convertView;
    }

    /*Check current YoShopProduceInfo in checked ornot*/
    private boolean checkisProduceInfo(YoShopProduceInfo produceInfo) {
        // Linear scan by key; two lines sharing a key both count as ticked.
        for (YoShopProduceInfo checkProduceInfo : checklist) {
            if (produceInfo.getProdDetailKeyid().equals(checkProduceInfo.getProdDetailKeyid())) {
                return true;
            }
        }
        return false;
    }

    /*delete current checked YoShopProduceInfo */
    private void deleteProduceInfo(YoShopProduceInfo produceInfo) {
        // Stops after the first match, since continuing the for-each loop after removing from the
        // list would throw ConcurrentModificationException.
        for (YoShopProduceInfo checkProduceInfo : checklist) {
            if (produceInfo.getProdDetailKeyid().equals(checkProduceInfo.getProdDetailKeyid())) {
                checklist.remove(checkProduceInfo);
                break;
            }
        }
    }

    /*Get The list that has been checked produce*/
    public List<String> getProdDetailKeyids() {
        return getKeyids();
    }

    /**
     * Builds a fresh list on each call, so callers can change it without touching the selection.
     */
    private List<String> getKeyids() {
        List<String> detailKeylist = new ArrayList<>();
        for (YoShopProduceInfo produceInfo : checklist) {
            detailKeylist.add(produceInfo.getProdDetailKeyid());
        }
        return detailKeylist;
    }

    /**
     * Does not notify the adapter, so ticked icons stay on screen until the next redraw.
     */
    public void cancelAll() {
        checklist.clear();
    }

    /**
     * Holds one product row's child views, filled by ButterKnife.bind from the annotated ids.
     */
    static class ViewHolder {
        @BindView(R.id.tv_product_name)
        TextView tvProductName;
        @BindView(R.id.tv_cartNum)
        TextView tvCartNum;
        @BindView(R.id.tv_prodPrice)
        TextView tvProdPrice;
        @BindView(R.id.tv_option_name)
        TextView tvOptionName;
        @BindView(R.id.tv_optAmt)
        TextView tvOptAmt;
        @BindView(R.id.iv_select_icon)
        ImageView ivSelectIcon;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
