/*
 * Lists the options of one order line as rows showing a name, a price and a quantity, and lets the
 * user add or remove one unit of an option. Tapping the row body sends an add request, and tapping
 * the quantity box sends a remove request, both through ChangeOrderProdsOptBusiness. Each tap
 * changes the shown count and the bean's quantity at once. On a network error, the bean's change
 * is rolled back and the rows are redrawn. The tapped view is made unclickable while its request
 * is pending, and either callback makes it clickable again.
 */
package com.zalvonor.adapter;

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

import com.zalvonor.base.BaseActivity;
import com.zalvonor.baselibrary.network.ErrorListener;
import com.zalvonor.baselibrary.network.NetWorkError;
import com.zalvonor.baselibrary.network.SuccessListener;
import com.zalvonor.business.ChangeOrderProdsOptBusiness;
import com.zalvonor.common.vo.MertOptionVo;
import com.zalvonor.common.wsbean.info.CasherChangeOrderOptInfo;
import com.zalvonor.common.wsbean.info.ProduceOptionInfo;
import com.zalvonor.common.wsbean.result.GetPosResult;
import com.zalvonor.baselibrary.util.ValidateUtil;
import com.zalvonor.yopoint.R;

import java.util.ArrayList;
import java.util.List;

public class SettleAddtionItemAdapter extends BaseAdapter {
    /**
     * Options shown, one per row; replaced by the constructor or setData, and edited in place when
     * a tap changes a quantity.
     */
    private List<ProduceOptionInfo> mList = new ArrayList<>();
    /**
     * Sends the add and remove requests; taken from shareInstance when the adapter is created.
     */
    private ChangeOrderProdsOptBusiness business = ChangeOrderProdsOptBusiness.shareInstance();
    /**
     * Order line key, put into every add and remove request as the order keyid.
     */
    private String prodDetailKeyid;

    public SettleAddtionItemAdapter(List<ProduceOptionInfo> list , String prodDetailKeyid) {
        this.mList = list;
        this.prodDetailKeyid = prodDetailKeyid;
    }

    /**
     * Swaps the list without notifying; the caller must call notifyDataSetChanged for the rows to
     * redraw.
     */
    public void setData(List<ProduceOptionInfo> list) {
        this.mList = list;
    }

    @Override
    public int getCount() {
        return mList.size() != 0 ? mList.size() : 0;
    }

    @Override
    public ProduceOptionInfo getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView( int i, View convertView, ViewGroup viewGroup) {
        // Final so the click listeners below can read this option and change its quantity and key.
        final ProduceOptionInfo bean = getItem(i);
        ViewHolder viewHolder = null;
        if (convertView == null) {
            convertView = View.inflate(BaseActivity.context, R.layout.item_setorder_addition_item, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else
            viewHolder = (ViewHolder) convertView.getTag();

        viewHolder.tvAdditionName.setText(bean.getOptName());
        // The anonymous listeners need a final reference to reach this row's views.
        final ViewHolder holder = viewHolder;

        // The name's line count is only known after layout, so the text size is picked here: one
        // line uses the width_5_160 dimension, more lines use width_3_160, both applied in pixels.
        viewHolder.tvAdditionName.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if(holder.tvAdditionName.getLineCount() == 1){
                    int width = BaseActivity.context.getResources().getDimensionPixelSize(R.dimen.width_5_160);
                    holder.tvAdditionName.setTextSize(TypedValue.COMPLEX_UNIT_PX, width);
                }else{
                    int width = BaseActivity.context.getResources().getDimensionPixelSize(R.dimen.width_3_160);
                    holder.tvAdditionName.setTextSize(TypedValue.COMPLEX_UNIT_PX, width);
                }
                // Removing the listener after its first run means each bind adjusts the size once.
                holder.tvAdditionName.getViewTreeObserver().removeGlobalOnLayoutListener(this);
            }
        });

        viewHolder.tvAddtionPrice.setText(bean.getPriceValue());
        viewHolder.tvAddtionNum.setText(bean.getQty());
        // The quantity text must parse as a number; zero gives the gray box, and any other value
        // gives the red one.
        if(Double.valueOf(bean.getQty()) == 0){
            viewHolder.llAddtionNum.setBackgroundResource(R.drawable.bg_select_gray);
        }else{
            viewHolder.llAddtionNum.setBackgroundResource(R.drawable.bg_redsolid_noborder);
        }

        // Listeners are set again on every bind so they refer to this position's bean and not the
        // one a recycled row showed before.
        viewHolder.llAddtionNum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //减订单选项
                if(!"0".equals(holder.tvAddtionNum.getText())){
                    // The remove request carries only the order line key, the option key and the
                    // unit price, with no quantity.
                    CasherChangeOrderOptInfo optInfo = new CasherChangeOrderOptInfo();
                    optInfo.setOrderKeyid(prodDetailKeyid);

                    MertOptionVo optionVo = new MertOptionVo();
                    optionVo.setOptKeyid(bean.getOptKeyid());
                    optionVo.setPriceValue(Double.parseDouble(bean.getPriceValue()));

                    optInfo.setMertOptionVo(optionVo);
                    // Blocks further taps on the box until one of the callbacks runs.
                    holder.llAddtionNum.setClickable(false);
                    // The shown count changes before the request is sent; for example, "2" becomes
                    // "1". If the server answers with an error, the count is put back.
                    String count = "" + (Integer.parseInt(holder.tvAddtionNum.getText().toString()) - 1);
                    if("0".equals(count))
                    {
                        holder.llAddtionNum.setBackgroundResource(R.drawable.bg_select_gray);
                    }
                    holder.tvAddtionNum.setText(count);
                    // The bean's quantity is updated separately from the shown text, e.g. 2
                    // becomes 1, so a later redraw shows the same new value.
                    int qty = bean.getQtyInt() - 1;
                    bean.setQty("" + qty);
                    business.cutOrderProdsOpt(optInfo, new SuccessListener<GetPosResult>() {
                        @Override
                        public void onSuccess(GetPosResult response) {
                            holder.llAddtionNum.setClickable(true);
                        }
                    },new ErrorListener() {
                        @Override
                        public void onError(NetWorkError error) {
                            // Undoes the bean change, e.g. 1 back to 2; notifyDataSetChanged then
                            // redraws the rows from the beans, so the shown count goes back too.
                            bean.setQty("" + (bean.getQtyInt() + 1));
                            SettleAddtionItemAdapter.this.notifyDataSetChanged();
                            holder.llAddtionNum.setClickable(true);
                        }
                    });
                }
            }
        });

        viewHolder.rlAddition.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //加订单选项
                CasherChangeOrderOptInfo optInfo = new CasherChangeOrderOptInfo();
                optInfo.setOrderKeyid(prodDetailKeyid);

                MertOptionVo optionVo = new MertOptionVo();
                optionVo.setOptKeyid(bean.getOptKeyid());
                optionVo.setPriceValue(Double.parseDouble(bean.getPriceValue()));
                // The add request also carries the product scn, a quantity of 1, the name, and an
                // amount equal to the unit price; getProdscn must parse as a long and the price as
                // a double.
                optionVo.setProdScn(Long.valueOf(bean.getProdscn()));
                optionVo.setOptQty(1);
                optionVo.setOptName(bean.getOptName());
                optionVo.setOptAmt(Double.parseDouble(bean.getPriceValue()));

                optInfo.setMertOptionVo(optionVo);
                holder.rlAddition.setClickable(false);
                // The shown count rises by one, e.g. "0" to "1". The box turns red unless the new
                // count is "0", which only a shown "-1" would give.
                String count = "" + (Integer.parseInt(holder.tvAddtionNum.getText().toString()) +1);
                if(! "0".equals(count)) {
                    holder.llAddtionNum.setBackgroundResource(R.drawable.bg_redsolid_noborder);
                }
                holder.tvAddtionNum.setText(count);
                int qty = bean.getQtyInt() + 1;
                bean.setQty("" + qty);
                business.addOrderProdsOpt(optInfo, new SuccessListener<GetPosResult>() {
                    @Override
                    public void onSuccess(GetPosResult response) {
                        // When the server returns a new option key, the bean takes it, so later
                        // add or remove taps on this row send that key.
                        if (!ValidateUtil.validateEmpty(response.getNewOptKeyid())) {
                            bean.setOptKeyid(response.getNewOptKeyid());
                        }
                        holder.rlAddition.setClickable(true);
                    }
                }, new ErrorListener() {
                    @Override
                    public void onError(NetWorkError error) {
                        // Rolls back the added unit, e.g. 3 back to 2, and redraws the rows so the
                        // shown count matches again.
                        bean.setQty("" + (bean.getQtyInt() - 1));
                        SettleAddtionItemAdapter.this.notifyDataSetChanged();
                        holder.rlAddition.setClickable(true);
                    }
                });
            }
        });

        return convertView;
    }

    /**
     * Holds one option row's views; ButterKnife.bind fills the annotated fields by id from the
     * inflated row.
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
