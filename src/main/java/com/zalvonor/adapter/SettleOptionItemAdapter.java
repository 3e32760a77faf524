/*
 * Shows the product options of one order item as a list, with a name, a price and a selected or
 * normal background on each row, and turns taps into add or remove requests through
 * ChangeOrderProdsOptBusiness. selectCount is the number of options counted as selected, and
 * chooseCount caps it: the constructor counts the options whose qty is "1", and the network
 * callbacks adjust the count afterwards. When a request succeeds, the option's qty changes on the
 * shared list object, the row is redrawn if it still shows that option, and the server result is
 * broadcast so other screens can refresh their counts. Rows are recycled, so every callback checks
 * the row's tag before it touches the view.
 */
package com.zalvonor.adapter;

import android.content.Intent;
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

import com.zalvonor.base.BaseActivity;
import com.zalvonor.baselibrary.network.ErrorListener;
import com.zalvonor.baselibrary.network.NetWorkError;
import com.zalvonor.baselibrary.network.SuccessListener;
import com.zalvonor.business.ChangeOrderProdsOptBusiness;
import com.zalvonor.common.CommonApplication;
import com.zalvonor.common.vo.MertOptionVo;
import com.zalvonor.common.wsbean.info.CasherChangeOrderOptInfo;
import com.zalvonor.common.wsbean.info.ProduceOptionInfo;
import com.zalvonor.common.wsbean.result.GetPosResult;
import com.zalvonor.baselibrary.util.ValidateUtil;
import com.zalvonor.yopoint.R;

import java.util.List;

public class SettleOptionItemAdapter extends BaseAdapter {

    /**
     * Held by reference: each setQty and setOptKeyid made after a tap writes into these same
     * objects, so the next getView draws their new state.
     */
    private List<ProduceOptionInfo> optionProductInfo;
    /**
     * Also counts an add that is still pending, so the limit check sees slots that are already
     * taken.
     */
    private int selectCount;
    private String currencyCode;

    private ChangeOrderProdsOptBusiness business;
    private int chooseCount;
    private String prodDetailKeyid;
    private String groupkeyId;

    public SettleOptionItemAdapter(List<ProduceOptionInfo> optionProductInfo, String choosePro, String keyId, String groupKeyId, String currencyCode) {
        business = ChangeOrderProdsOptBusiness.shareInstance();
        selectCount = 0;
        this.optionProductInfo = optionProductInfo;
        // parseInt throws NumberFormatException for a null or non-numeric choosePro, so the
        // adapter cannot be built in that case.
        this.chooseCount = Integer.parseInt(choosePro);
        this.prodDetailKeyid = keyId;
        this.groupkeyId = groupKeyId;
        this.currencyCode = currencyCode;
        // Only qty exactly "1" counts. For example, options with qty "1", "0" and "1" start
        // selectCount at 2.
        for (ProduceOptionInfo optionInfo:optionProductInfo) {
            if ("1".equals(optionInfo.getQty())) {
                selectCount++;
            }
        }
    }

    @Override
    public int getCount() {
        // An empty list gives 0 and no rows are drawn. A null list throws when the list asks for
        // the count.
        return optionProductInfo.size()==0? 0 : optionProductInfo.size();
    }

    @Override
    public ProduceOptionInfo getItem(int position) {

        return optionProductInfo.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ProduceOptionInfo optionInfo = getItem(position);
        final ViewHolder viewHolder;
        // A view is inflated only when there is none to reuse, and its holder is stored in the tag
        // so recycled rows skip the view lookups.
        if (convertView == null) {
            // Inflated with the static BaseActivity.context and no parent.
            convertView = View.inflate(BaseActivity.context, R.layout.item_setorder_detail_item, null);
            viewHolder = new ViewHolder(convertView);
            // 调用setTag方法，保存viewHodler
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        viewHolder.tvMatchName.setText(optionInfo.getOptName());
        // A listener is added on each bind. It waits for layout, because getLineCount is only
        // known after layout, then removes itself so it runs once.
        viewHolder.tvMatchName.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Single-line names use the width_5_160 dimension and wrapped names use
                // width_4_160, both given in pixels.
                if (viewHolder.tvMatchName.getLineCount() == 1) {
                    int pix = BaseActivity.context.getResources().getDimensionPixelSize(R.dimen.width_5_160);
                    viewHolder.tvMatchName.setTextSize(TypedValue.COMPLEX_UNIT_PX, pix);
                } else {
                    int pix = BaseActivity.context.getResources().getDimensionPixelSize(R.dimen.width_4_160);
                    viewHolder.tvMatchName.setTextSize(TypedValue.COMPLEX_UNIT_PX, pix);
                }
                //移除视图监听
                viewHolder.tvMatchName.getViewTreeObserver().removeGlobalOnLayoutListener(this);
            }
        });
        // The currency code, a space and the raw price string, so code "HKD" and price "12.5" show
        // "HKD 12.5".
        viewHolder.matchProdPrice.setText(currencyCode+" "+optionInfo.getPriceValue());
        if ("1".equals(optionInfo.getQty())) {
            viewHolder.rlMatchProd.setBackgroundResource(R.drawable.select_layout_select);
        } else {
            viewHolder.rlMatchProd.setBackgroundResource(R.drawable.select_layout_normal);
        }
        // The tag holds the option this row shows now. Callbacks compare it by reference to find
        // out whether a recycled row has moved on to another option.
        viewHolder.rlMatchProd.setTag(optionInfo);
        viewHolder.rlMatchProd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With a free slot, qty "0" sends an add and any other qty sends a cut. At the
                // limit only a cut is possible. For example, with chooseCount 2 and selectCount 2,
                // tapping a qty "0" option does nothing, while tapping a qty "1" option sends a
                // cut.
                if (selectCount < chooseCount) {
                    if ("0".equals(optionInfo.getQty())) {
                        CasherChangeOrderOptInfo orderOptInfo = new CasherChangeOrderOptInfo();
                        // The operator name comes from the management merchant info. This call
                        // sits in all three request paths.
                        orderOptInfo.setOpt(CommonApplication.getInstance().getManagementMerchantInfo().getAuthName());
                        orderOptInfo.setOrderKeyid(prodDetailKeyid);

                        MertOptionVo optionVo = new MertOptionVo();
                        optionVo.setOptKeyid(optionInfo.getOptKeyid());
                        // parseDouble, and Long.valueOf below, throw on non-numeric text. The
                        // click then fails before the request is sent and before selectCount
                        // changes.
                        optionVo.setPriceValue(Double.parseDouble(optionInfo.getPriceValue()));
                        optionVo.setProdScn(Long.valueOf(optionInfo.getProdscn()));
                        // One unit is added, so the amount equals the unit price.
                        optionVo.setOptQty(1);
                        optionVo.setOptName(optionInfo.getOptName());
                        optionVo.setOptAmt(Double.parseDouble(optionInfo.getPriceValue()));
                        optionVo.setOptGrpKeyid(groupkeyId);
                        orderOptInfo.setMertOptionVo(optionVo);
                        // The row stays unclickable while the request is pending, so a second tap
                        // cannot send a duplicate. Both success and error make it clickable again
                        // if it still shows this option.
                        viewHolder.rlMatchProd.setClickable(false);
                        // The slot is held while the request is pending and given back on error.
                        selectCount++;
                        business.addOrderProdsOpt(orderOptInfo, new SuccessListener<GetPosResult>() {
                            @Override
                            public void onSuccess(GetPosResult getPosResult) {
                                // When the server returns a new option key id it replaces the old
                                // one, so a later cut sends the new id. An empty value keeps the
                                // current id.
                                if (!ValidateUtil.validateEmpty(getPosResult.getNewOptKeyid())) {
                                    optionInfo.setOptKeyid(getPosResult.getNewOptKeyid());
                                }
                                if (viewHolder.rlMatchProd.getTag() == optionInfo) {
                                    viewHolder.rlMatchProd.setClickable(true);
                                }
                                // qty is set even when the row has been recycled, so the next
                                // getView for this option draws it as selected.
                                optionInfo.setQty("1");
                                if (viewHolder.rlMatchProd.getTag() == optionInfo) {
                                    viewHolder.rlMatchProd.setBackgroundResource(R.drawable.select_layout_select);
                                }
                                // Qty and background change only on success. On error the row
                                // keeps its previous state and the held slot is freed.
                                sendBroadcastToRefreshProduceList(getPosResult);
                            }
                        }, new ErrorListener() {
                            @Override
                            public void onError(NetWorkError netWorkError) {
                                // Gives back the slot taken before the request. qty stays "0" and
                                // the background stays normal.
                                selectCount--;
                                if (viewHolder.rlMatchProd.getTag() == optionInfo) {
                                    viewHolder.rlMatchProd.setClickable(true);
                                }
                            }
                        });
                    } else if (!"0".equals(optionInfo.getQty())) {
                        CasherChangeOrderOptInfo orderOptInfo = new CasherChangeOrderOptInfo();
                        orderOptInfo.setOpt(CommonApplication.getInstance().getManagementMerchantInfo().getAuthName());
                        orderOptInfo.setOrderKeyid(prodDetailKeyid);
                        MertOptionVo optionVo = new MertOptionVo();
                        // The cut request carries the key id, name, unit price and group but no
                        // qty or amount. The key id may be one replaced by an earlier add.
                        optionVo.setOptKeyid(optionInfo.getOptKeyid());
                        optionVo.setOptName(optionInfo.getOptName());
                        optionVo.setPriceValue(Double.parseDouble(optionInfo.getPriceValue()));
                        optionVo.setOptGrpKeyid(groupkeyId);
                        orderOptInfo.setMertOptionVo(optionVo);
                        // Repeat taps are blocked while the cut is pending. Unlike an add, no slot
                        // changes until the server answers.
                        viewHolder.rlMatchProd.setClickable(false);
                        business.cutOrderProdsOpt(orderOptInfo, new SuccessListener<GetPosResult>() {
                            @Override
                            public void onSuccess(GetPosResult getPosResult) {
                                if (viewHolder.rlMatchProd.getTag() == optionInfo) {
                                    viewHolder.rlMatchProd.setBackgroundResource(R.drawable.select_layout_normal);
                                }
                                // The count drops only once the server confirms the cut.
                                selectCount--;
                                if (viewHolder.rlMatchProd.getTag() == optionInfo) {
                                    viewHolder.rlMatchProd.setClickable(true);
                                }
                                optionInfo.setQty("0");
                                sendBroadcastToRefreshProduceList(getPosResult);
                            }
                        }, new ErrorListener() {
                            @Override
                            public void onError(NetWorkError netWorkError) {
                                // On error only the row's clickability comes back. qty, background
                                // and count keep their previous state.
                                if (viewHolder.rlMatchProd.getTag() == optionInfo) {
                                    viewHolder.rlMatchProd.setClickable(true);
                                }
                            }
                        });
                    }
                } else if (!"0".equals(optionInfo.getQty())) {
                    CasherChangeOrderOptInfo orderOptInfo = new CasherChangeOrderOptInfo();
                    orderOptInfo.setOpt(CommonApplication.getInstance().getManagementMerchantInfo().getAuthName());
                    orderOptInfo.setOrderKeyid(prodDetailKeyid);
                    MertOptionVo optionVo = new MertOptionVo();
                    optionVo.setOptKeyid(optionInfo.getOptKeyid());
                    optionVo.setOptName(optionInfo.getOptName());
                    optionVo.setPriceValue(Double.parseDouble(optionInfo.getPriceValue()));
                    optionVo.setOptGrpKeyid(groupkeyId);
                    orderOptInfo.setMertOptionVo(optionVo);
                    viewHolder.rlMatchProd.setClickable(false);
                    business.cutOrderProdsOpt(orderOptInfo, new SuccessListener<GetPosResult>() {
                        @Override
                        public void onSuccess(GetPosResult getPosResult) {
                            if (viewHolder.rlMatchProd.getTag() == optionInfo) {
                                viewHolder.rlMatchProd.setBackgroundResource(R.drawable.select_layout_normal);
                            }
                            // The freed slot lets the next tap on an unselected option send an
                            // add.
                            selectCount--;
                            if (viewHolder.rlMatchProd.getTag() == optionInfo) {
                                viewHolder.rlMatchProd.setClickable(true);
                            }
                            optionInfo.setQty("0");
                            sendBroadcastToRefreshProduceList(getPosResult);
                        }
                    }, new ErrorListener() {
                        @Override
                        public void onError(NetWorkError netWorkError) {
                            if (viewHolder.rlMatchProd.getTag() == optionInfo) {
                                viewHolder.rlMatchProd.setClickable(true);
                            }
                        }
                    });
                }
            }
        });
        return convertView;
    }

    /**
     * Sends a broadcast with action "action.refresh_yoshopBuyCount" and the result under
     * "GetPosResult". Only receivers registered for that action get it.
     */
    private void sendBroadcastToRefreshProduceList(GetPosResult getPosResult) {
        Intent intent = new Intent();
        intent.setAction("action.refresh_yoshopBuyCount");
        intent.putExtra("GetPosResult",getPosResult);
        BaseActivity.context.sendBroadcast(intent);
    }

    /**
     * ButterKnife.bind in the constructor fills these fields through the matching ViewBinding
     * class. That class writes them directly, so they must not be private.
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
