/*
 * Lists the items of an order being changed and routes taps into order-editing calls. Each row
 * shows name, quantity, price and, when present, option names with their amount. Tapping a row
 * either edits the guest count (info type "3") or loads the product and lets ChangeOrderActivity
 * show its dialog. The minus control removes an info type "1" item, first asking for a reason when
 * preset reasons exist. Server results replace the adapter's list and getPo and are broadcast
 * under "action.refresh_yoshopBuyCount", so listeners of that action receive the updated order.
 */
package com.zalvonor.management.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalvonor.baselibrary.network.SuccessListener;
import com.zalvonor.baselibrary.view.loading.Loading;
import com.zalvonor.common.view.listener.EditComfirmListener;
import com.zalvonor.common.wsbean.info.PresetDataInfo;
import com.zalvonor.common.wsbean.info.YoShopProduceInfo;
import com.zalvonor.common.wsbean.result.GetPoResult;
import com.zalvonor.common.wsbean.result.PresetDataResult;
import com.zalvonor.management.R;
import com.zalvonor.management.base.BaseActivity;
import com.zalvonor.management.business.PresetDataBusiness;
import com.zalvonor.management.business.ProductBusiness;
import com.zalvonor.management.business.RemoveOrderProdsBusiness;
import com.zalvonor.management.ui.ChangeOrderActivity;
import com.zalvonor.baselibrary.util.ValidateUtil;
import com.zalvonor.management.utils.YpNumberUtil;
import com.zalvonor.management.view.ReasonOfCancellationDialogView;
import com.zalvonor.management.view.alert.AlertView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 修改订单adapter
 */
public class ChangeOrderAdapter extends BaseAdapter {
    /**
     * Starts empty so getCount returns 0 for an adapter built with the single-argument
     * constructor.
     */
    private List<YoShopProduceInfo> produceInfos = new ArrayList<>();
    /**
     * Cast from the static BaseActivity.context, so both constructors need that context to be a
     * ChangeOrderActivity; otherwise the cast throws ClassCastException.
     */
    private ChangeOrderActivity changeOrderActivity;
    /**
     * When true, the minus control is hidden and disabled on each row bound afterwards.
     */
    private boolean isSelfOrder;
    /**
     * Order whose TxKeyid is used for guest-count changes; it is null until the two-argument
     * constructor or upOrderData supplies it.
     */
    private GetPoResult getPo;

    public ChangeOrderAdapter(Context context) {
    changeOrderActivity = (ChangeOrderActivity) BaseActivity.context;
    }

    public ChangeOrderAdapter(GetPoResult getPo, List<YoShopProduceInfo> produceInfos) {
        this.produceInfos = produceInfos;;
        changeOrderActivity = (ChangeOrderActivity) BaseActivity.context;
        this.getPo = getPo;
    }

    /**
     * Replaces both the item list and the order, then redraws the rows.
     */
    public void upOrderData(GetPoResult getPo, List<YoShopProduceInfo> produceInfos) {
        this.produceInfos = produceInfos;
        this.getPo = getPo;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return produceInfos.size() == 0 ? 0 : produceInfos.size();
    }

    @Override
    public YoShopProduceInfo getItem(int position) {
        return produceInfos.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = View.inflate(BaseActivity.context, R.layout.item_change_order, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final YoShopProduceInfo produceInfo = produceInfos.get(position);
        holder.tvProdName.setText(produceInfo.getProdName());
        // The quantity is prefixed with "x" and formatted by YpNumberUtil.decimalFormat_2, and the
        // price is prefixed with "$".
        holder.tvCartNum.setText("x" + YpNumberUtil.decimalFormat_2(produceInfo.getProdQtyD()));
        holder.tvPrice.setText("$" + produceInfo.getProdPrice());
        if (isSelfOrder) {
            holder.imgMinus.setVisibility(View.GONE);
            holder.imgMinus.setEnabled(false);
        }
        // Rows without option names hide both the option text and its amount. The else branch
        // makes them visible again for recycled rows.
        if (ValidateUtil.validateEmpty(produceInfo.getProdOptNames())) {
            holder.tvOptionName.setVisibility(View.GONE);
            holder.tvTotalAmo.setVisibility(View.GONE);
        } else {
            holder.tvOptionName.setText(produceInfo.getProdOptNames());
            holder.tvTotalAmo.setText("$" + produceInfo.getOptAmt());
            holder.tvOptionName.setVisibility(View.VISIBLE);
            holder.tvTotalAmo.setVisibility(View.VISIBLE);
        }

        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The confirmed text from the number dialog is sent as the new guest quantity for
                // this order's TxKeyid, and the returned order is broadcast.
                if ("3".equals(produceInfo.getInfoType())) {
                    AlertView.showInputNumbDialogView(new EditComfirmListener() {//修改客人数
                        @Override
                        public void doComfirm(final String curtext) {
                            ProductBusiness.shareInstance().reviseGuestQty(getPo.getTxKeyid(), curtext, new SuccessListener<GetPoResult>() {
                                @Override
                                public void onSuccess(GetPoResult result) {
                                    sendBroadcastToRefreshProduceList(result);
                                }
                            });
                        }
                    });
                } else {
                    // Other rows fetch the product by ProdKeyId before deciding. The server
                    // result, not the row, is checked and handed to the activity together with the
                    // row, so tapping a product with neither flag has no visible effect.
                    ProductBusiness.shareInstance().getManagerUseProductInfo(produceInfo.getProdKeyId(), new SuccessListener<YoShopProduceInfo>() {
                        @Override
                        public void onSuccess(YoShopProduceInfo result) {
                            if ("1".equals(result.getPackFlag()) || "1".equals(result.getOptFlag())) {//产品含有多选项或多规格，弹出详情dialog
                                changeOrderActivity.showSetOrderDialogView(result, produceInfo);
                            }
                        }
                    });
                }
            }
        });
        holder.imgMinus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only type "1" rows react to the minus control.
                if ("1".equals(produceInfo.getInfoType())) {
                    PresetDataBusiness.shareInstance().getPresetData(new SuccessListener<PresetDataResult>() {
                        @Override
                        public void onSuccess(PresetDataResult result) {
                            // With a non-empty preset list, the user picks a reason whose
                            // description goes with the removal. With a null result or an empty
                            // list, the item is removed with a null reason.
                            if (result != null && result.getPresetDataInfoList().size() > 0) {
                                AlertView.showReasonOfCancellationDialogView(result.getPresetDataInfoList(), new ReasonOfCancellationDialogView.ReasonListener() {
                                    @Override
                                    public void onSelectReason(PresetDataInfo info) {
                                        RemoveOrderProdsBusiness.shareInstance().removeOrderDetail(produceInfo.getProdDetailKeyid(), info.getDescribe(), new SuccessListener<GetPoResult>() {
                                            @Override
                                            public void onSuccess(GetPoResult result) {
                                                // Replaces the list with a view over the returned
                                                // product array and keeps the new order, so later
                                                // guest-count edits use its TxKeyid.
                                                produceInfos = Arrays.asList(result.getProdAry());
                                                getPo = result;
                                                notifyDataSetChanged();
                                                Integer qtyInteger = 0;
                                                for (YoShopProduceInfo produce : result.getProdAry()) {
                                                    qtyInteger = qtyInteger + produce.getQty();
                                                }
                                                // Listeners of the refresh action get the updated
                                                // order, then the loading indicator is closed.
                                                sendBroadcastToRefreshProduceList(result);
                                                Loading.cancel();
                                            }
                                        });
                                    }
                                });
                            } else {
                                RemoveOrderProdsBusiness.shareInstance().removeOrderDetail(produceInfo.getProdDetailKeyid(), null, new SuccessListener<GetPoResult>() {
                                    @Override
                                    public void onSuccess(GetPoResult result) {
                                        // Same refresh as the reason path, reached when no preset
                                        // reasons are available.
                                        produceInfos = Arrays.asList(result.getProdAry());
                                        getPo = result;
                                        notifyDataSetChanged();
                                        Integer qtyInteger = 0;
                                        for (YoShopProduceInfo produce : result.getProdAry()) {
                                            qtyInteger = qtyInteger + produce.getQty();
                                        }
                                        sendBroadcastToRefreshProduceList(result);
                                        Loading.cancel();
                                    }
                                });
                            }
                        }
                    });

                }
            }
        });
        return convertView;
    }

    /**
     * Sends a system broadcast from BaseActivity.context carrying the order as the "GetPoResult"
     * extra.
     */
    private void sendBroadcastToRefreshProduceList(GetPoResult getPoResult) {
        Intent intent = new Intent();
        intent.setAction("action.refresh_yoshopBuyCount");
        intent.putExtra("GetPoResult",getPoResult);
        BaseActivity.context.sendBroadcast(intent);
    }

    /**
     * Takes effect only on rows bound at the next redraw; the adapter does not refresh itself
     * here.
     */
    public void setSelfOrder(boolean selfOrder) {
        isSelfOrder = selfOrder;
    }

    /**
     * Holds the row's bound views; imgMinus is a TextView.
     */
    static class ViewHolder {
        @BindView(R.id.tv_prodName)
        TextView tvProdName;
        @BindView(R.id.tv_cartNum)
        TextView tvCartNum;
        @BindView(R.id.tv_price)
        TextView tvPrice;
        @BindView(R.id.tv_totalAmo)
        TextView tvTotalAmo;
        @BindView(R.id.tv_option_name)
        TextView tvOptionName;
        @BindView(R.id.img_minus)
        TextView imgMinus;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
