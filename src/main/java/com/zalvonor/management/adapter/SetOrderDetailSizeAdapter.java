/*
 * Shows the specs of one product as tiles, each with a quantity box; one spec at a time is
 * selected, tracked by selectedPosition. The first tap on either part of an unselected spec only
 * selects it and redraws the list. Once a spec is selected, a tap on its tile adds one unit
 * through ProduceSpecOrderVo.addProduceSpec, and a tap on its quantity box removes one through
 * subProduceSpec. Each change is announced by broadcast. action.update.fragment carries the spec
 * bean and a change type; the other broadcasts ask listeners to refresh the cart count, cart
 * amount and product list. OrderDetailSize re-reads the spec list from the VO.
 */
package com.zalvonor.management.adapter;

import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalvonor.common.localstore.localbean.YoShopProduceSpecBean;
import com.zalvonor.common.vo.AddProduceSpecVo;
import com.zalvonor.common.vo.ProduceSpecOrderVo;
import com.zalvonor.management.R;
import com.zalvonor.management.base.BaseActivity;

import java.util.List;

public class SetOrderDetailSizeAdapter extends BaseAdapter {
    /**
     * Read from the VO at construction and again in OrderDetailSize; never edited here.
     */
    private List<YoShopProduceSpecBean> mList;
    private ProduceSpecOrderVo specOrderVo;
    /**
     * -1 means no spec is selected, so the first tap on any row only selects it.
     */
    private int selectedPosition = -1;
    /**
     * Codes sent in the ChangeType extra of action.update.fragment.
     */
    private final int INCREASE_COUNT = 1;
    private final int DECREASE_COUNT = 2;
    private final int SELECT = 3;

    /**
     * 商品出单规格的适配器
     *
     * @param specOrderVo 子商品规格的详单VO
     * @param isSelected  未使用,规格集合通过VO获取
     */
    public SetOrderDetailSizeAdapter(ProduceSpecOrderVo specOrderVo, String isSelected) {
        this.specOrderVo = specOrderVo;
        this.mList = specOrderVo.getProduceSpecBeans();
    }

    /**
     * Call after the VO's spec list changes. It swaps in whatever the VO now returns and redraws
     * every row.
     */
    public void OrderDetailSize() {
        this.mList = specOrderVo.getProduceSpecBeans();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mList.size() == 0 ? 0 : mList.size();
    }

    @Override
    public YoShopProduceSpecBean getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final YoShopProduceSpecBean bean = getItem(position);
        final ViewHolder holder;
        // Views are recycled, so every background below is set on each bind.
        if (convertView == null) {
            convertView = View.inflate(BaseActivity.context, R.layout.item_setorder_detail_size, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.tvSizeName.setText(bean.getProdName());
        holder.tvSizePrice.setText(bean.getDiscPrice());
        holder.tvSizeNum.setText(bean.getCartNum());
        // There are four backgrounds for the quantity box. Selected with a count above zero gives
        // red fill with a green border, and selected with zero gives gray fill with a green
        // border. Unselected gives red without a border or plain gray.
        if (selectedPosition == position) { // 选中
            holder.llSpec.setBackgroundResource(R.drawable.select_layout_select);
            // Integer.valueOf throws NumberFormatException if the cart count is null or not
            // numeric.
            if (Integer.valueOf(bean.getCartNum()) > 0) { //购物车件数>0
                holder.llSizeNum.setBackgroundResource(R.drawable.bg_redsolid_greenborder);
            } else {
                holder.llSizeNum.setBackgroundResource(R.drawable.bg_graysolid_greenborder);
            }
        } else { // 未选中
            holder.llSpec.setBackgroundResource(R.drawable.select_layout_normal);
            if (Integer.valueOf(bean.getCartNum()) > 0) { // 购物车件数>0
                holder.llSizeNum.setBackgroundResource(R.drawable.bg_redsolid_noborder);
            } else {
                holder.llSizeNum.setBackgroundResource(R.drawable.bg_select_gray);
            }
        }
        //商品规格点击规格区
        holder.rlSize.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A tap on the already selected spec adds one unit. The number shown comes from
                // the VO's AddProduceSpecVo, not from local arithmetic.
                if (selectedPosition == position) {
                    final AddProduceSpecVo addProduceSpecVo = specOrderVo.addProduceSpec(bean);
                    holder.tvSizeNum.setText(addProduceSpecVo.getSpecNum());
                    holder.llSizeNum.setBackgroundResource(R.drawable.bg_redsolid_greenborder); // 设置 加减按钮的背景
                    sendUpdateFragmentBroadcast(bean, INCREASE_COUNT); // 刷新子商品列表这个product
                    sendUpdateShopcartCountBroadcast(); // 刷新购物车数量
                    sendRefreshShopCardBroadcast(); //刷新购物车金额
                    sendRefreshSetOrderFragmentBroadcast();
                    // The tile is disabled for 100 ms after each add, so a burst of taps counts at
                    // most once per interval. The Handler is created in onClick, so it posts back
                    // to that same thread.
                    holder.rlSize.setEnabled(false);
                    final Handler handler = new Handler();
                    Runnable runnable = new Runnable() {
                        @Override
                        public void run() {
                            holder.rlSize.setEnabled(true);
                        }
                    };
                    handler.postDelayed(runnable, 100);
                } else {
                    // Choosing another spec only moves the highlight and reports SELECT, with no
                    // quantity change. notifyDataSetChanged rebinds every row so the old selection
                    // loses its border.
                    selectedPosition = position;
                    notifyDataSetChanged();
                    sendUpdateFragmentBroadcast(bean, SELECT);
                }
            }
        });
        //商品规格点击加减按钮
        holder.llSizeNum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (selectedPosition == position) {
                    // Removes a unit only when the shown count is not "0". subProduceSpec returns
                    // the new count as text; for example, "1" becomes "0", and the box then
                    // switches to the gray selected background.
                    if (!"0".equals(holder.tvSizeNum.getText())) {
                        final String count = specOrderVo.subProduceSpec(bean);
                        holder.tvSizeNum.setText(count);
                        sendUpdateFragmentBroadcast(bean, DECREASE_COUNT);
                        // Same 100 ms lockout as the add path, applied to the quantity box.
                        holder.llSizeNum.setEnabled(false);
                        final Handler handler = new Handler();
                        Runnable runnable = new Runnable() {
                            @Override
                            public void run() {
                                holder.llSizeNum.setEnabled(true);
                            }
                        };
                        handler.postDelayed(runnable, 100);
                        if (("0").equals(count)) {
                            holder.llSizeNum.setBackgroundResource(R.drawable.bg_graysolid_greenborder);
                        }
                    }
                } else {
                    selectedPosition = position;
                    notifyDataSetChanged();
                    sendUpdateFragmentBroadcast(bean, SELECT);
                }
                // These three broadcasts go out on every tap of the quantity box, including
                // select-only taps and taps at zero.
                sendUpdateShopcartCountBroadcast();
                sendRefreshSetOrderFragmentBroadcast();
                sendRefreshShopCardBroadcast();
            }
        });
        return convertView;
    }

    /**
     * 刷新购物车数量
     */
    private void sendUpdateShopcartCountBroadcast() {
        Intent intent = new Intent();
        intent.setAction("action.refresh.SetOrdershopcartCount");
        BaseActivity.context.sendBroadcast(intent);
    }

    /**
     * The only broadcast with extras: the spec bean under YoShopProduceSpecBean, and
     * INCREASE_COUNT, DECREASE_COUNT or SELECT under ChangeType.
     */
    private void sendUpdateFragmentBroadcast(YoShopProduceSpecBean specOrderBean, int changeType) {
        Intent intent = new Intent();
        intent.putExtra("YoShopProduceSpecBean", specOrderBean);
        intent.putExtra("ChangeType", changeType);
        intent.setAction("action.update.fragment");
        BaseActivity.context.sendBroadcast(intent);
    }

    /**
     * 发送广播更新子商品列表界面
     */
    private void sendRefreshSetOrderFragmentBroadcast() {
        Intent intent = new Intent();
        intent.setAction("action.refresh.proList");
        BaseActivity.context.sendBroadcast(intent);
    }

    /**
     * 发广播刷新ShopCard
     */
    private void sendRefreshShopCardBroadcast() {
        Intent intent = new Intent();
        intent.setAction("action.refresh.info_setOrderList");
        BaseActivity.context.sendBroadcast(intent);
    }

    /**
     * 设置选中位置
     *
     * @param pos
     */
    public void setSelectedPosition(int pos) {
        // Only stores the index. The highlight shows after the next getView, such as one triggered
        // by notifyDataSetChanged. Any value outside 0 to count-1 leaves no row selected.
        selectedPosition = pos;
    }

    /**
     * Widget references for one spec row, filled in by ButterKnife.bind when the holder is built.
     */
    static class ViewHolder {
        @BindView(R.id.tv_size_name)
        TextView tvSizeName;
        @BindView(R.id.tv_cur_size)
        TextView tvCurSize;
        @BindView(R.id.tv_size_price)
        TextView tvSizePrice;
        @BindView(R.id.rl_size)
        RelativeLayout rlSize;
        @BindView(R.id.tv_size_num)
        TextView tvSizeNum;
        @BindView(R.id.ll_size_num)
        LinearLayout llSizeNum;
        @BindView(R.id.ll_spec)
        LinearLayout llSpec;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
