/*
 * Shows the items of an order cart in a RecyclerView and lets the user change quantities or open
 * add-on screens from each row. onBindViewHolder fills a row from its YoShopProduceBean plus
 * add-on totals from YoShopBusiness, and picks a summary layout when editStatus is "1" or an
 * editing layout otherwise. Increase, decrease and add-on taps first fetch product info through
 * ProductBusiness. Package products open SetOrderCartDetailActivity. Other products change the
 * cart count through YoShopBusiness, update the row in place and send two broadcasts so other
 * screens can refresh. The adapter keeps the caller's list reference, so removals here change that
 * list, and refreshPhysicalListData or setStatus rebind every row.
 */
package com.zalvonor.management.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalvonor.baselibrary.network.ErrorListener;
import com.zalvonor.baselibrary.network.NetWorkError;
import com.zalvonor.baselibrary.network.SuccessListener;
import com.zalvonor.baselibrary.view.loading.Loading;
import com.zalvonor.common.localstore.localbean.YoShopProduceBean;
import com.zalvonor.common.view.listener.ComfirmListener;
import com.zalvonor.common.vo.ProduceOptionCartTotalVo;
import com.zalvonor.common.wsbean.info.YoShopProduceInfo;
import com.zalvonor.management.R;
import com.zalvonor.management.base.BaseActivity;
import com.zalvonor.management.business.ProductBusiness;
import com.zalvonor.management.business.YoShopBusiness;
import com.zalvonor.management.ui.SetOrderAddProduceOptionActivity;
import com.zalvonor.management.ui.SetOrderCartDetailActivity;
import com.zalvonor.utils.ButtonUtil;
import com.zalvonor.management.utils.NumberUtil;
import com.zalvonor.baselibrary.util.ValidateUtil;
import com.zalvonor.management.view.alert.AlertView;

import java.util.List;

public class SetOrdercartAdapter extends RecyclerView.Adapter<SetOrdercartAdapter.ViewHolder>{
    /**
     * Caller's list held by reference; the decrease-to-zero path removes items from it directly.
     */
    private List<YoShopProduceBean> mlist;
    /**
     * Used to start activities, send broadcasts and read strings; taken from the static
     * BaseActivity.context, not from a view.
     */
    private Context mContext;
    private YoShopBusiness yoShopBusiness = YoShopBusiness.shareInstance();
    private ProductBusiness productBusiness = ProductBusiness.shareInstance();
    /**
     * "1" selects the summary layout in onBindViewHolder; any other value selects the editing
     * layout.
     */
    private String editStatus = "1";
    /**
     * When either flag is set, each bind stores the row's position as its print sort level.
     */
    private boolean editFinished,clickOrder;

    public SetOrdercartAdapter(List<YoShopProduceBean> mlist) {
        this.mlist = mlist;
        // Holds whatever BaseActivity.context refers to when the adapter is built.
        mContext = BaseActivity.context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_setorder_cart, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Final because the click listeners below capture this item.
        final YoShopProduceBean info = mlist.get(position);
        // The spec name is added in parentheses only when present, e.g. "Tea" with spec "Large"
        // shows "Tea(Large)", and with no spec shows "Tea".
        String specName = ValidateUtil.validateEmpty(info.getSpecName()) ? "" :"(" + info.getSpecName() + ")";
        holder.tvProdName.setText(info.getProdName()+specName);
        holder.tvProdPrice.setText(info.getProdPrice());                                                  //显示单价
        double matchAmt = yoShopBusiness.getMatchAmt(info.getSpecKeyId());                               //获取搭配费用总计
        ProduceOptionCartTotalVo produceOptionCartTotalVo;
        // Type 1 products take option totals by specKeyId and get a different button background;
        // all others have their totals worked out from the bean itself.
        if (info.getProdType() == 1)  {
            produceOptionCartTotalVo = yoShopBusiness.getSpecOptionCartTotal(info.getSpecKeyId());
            holder.tvAdditionclick.setBackgroundResource(R.drawable.matchbtn_selector);
        }else{
            produceOptionCartTotalVo = yoShopBusiness.getOptionsTotalInfo(info);
            holder.tvAdditionclick.setBackgroundResource(R.drawable.alertbtn_confirm_selector);
        }
        double options = produceOptionCartTotalVo.getTotalAmountD();
        // Option total plus match amount, formatted by NumberUtil and shown in both the edit and
        // the summary add-on price views.
        String matchTotal2 = NumberUtil.doubleTwoDecimalFormat(options + matchAmt);           //附加项总计
        holder.additionAmt.setText(matchTotal2);
        holder.tvAdditionPrice.setText(matchTotal2);
        holder.llAdditionStr.setVisibility(View.VISIBLE);
        String cartOptionsName = yoShopBusiness.getCartOptionsName(info);
        if(ValidateUtil.validateEmpty(cartOptionsName)){
            holder.tvAddtionDetail.setVisibility(View.GONE);
        }else {
            holder.tvAddtionDetail.setVisibility(View.VISIBLE);
            holder.tvAddtionDetail.setText(cartOptionsName);
        }
        // cartNum is a String; it is shown as is here and with an "x" prefix in the summary view.
        holder.tvProdnum.setText(info.getCartNum());                                                     //显示商品数量
        holder.tvProdCountStr.setText("x"+info.getCartNum());
        String prodBuyCost = sumProdBuyTotalCostStr(info.getProdPrice(), info.getCartNum());             //计算总价
        holder.tvProdAmt.setText(prodBuyCost);
        holder.tvProdPriceStr.setText(prodBuyCost);
        // Summary mode: count and price line shown, add/revise controls hidden, add-on line only
        // for items with options or of type 1.
        if ("1".equals(editStatus)) {
            holder.llAcountAndPrice.setVisibility(View.VISIBLE);
            holder.llAdd.setVisibility(View.GONE);
            holder.llRevise.setVisibility(View.GONE);
            if (info.isHasOptions() || info.getProdType() == 1) {
                holder.llAdditionStr.setVisibility(View.VISIBLE);
            } else {
                holder.llAdditionStr.setVisibility(View.GONE);
            }
        }else{
            // Edit mode: quantity controls shown, summary lines hidden, add-on button only for
            // items with options or of type 1.
            holder.llAdd.setVisibility(View.VISIBLE);
            holder.llAdditionStr.setVisibility(View.GONE);
            holder.llAcountAndPrice.setVisibility(View.GONE);
            holder.llRevise.setVisibility(View.GONE);
            if (info.isHasOptions()|| info.getProdType() == 1) {
                holder.llAddition.setVisibility(View.VISIBLE);
            } else {
                holder.llAddition.setVisibility(View.GONE);
            }
        }
        // Listeners are set again on every bind, so a recycled row always acts on the item it was
        // last bound to.
        holder.layoutIncrease.setOnClickListener(new View.OnClickListener() {                    //添加商品数量
            @Override
            public void onClick(View v) {
                // 判断商品是否为套餐商品
                productBusiness.getManagerUseProductInfo(info.getProdKeyId(), new SuccessListener<YoShopProduceInfo>() {
                    @Override
                    public void onSuccess(YoShopProduceInfo yoShopProduceInfo) {
                        // Package products are not counted here; the tap opens the detail screen
                        // with the spec key and the fetched product info.
                        if (yoShopProduceInfo.isPackageProduce()) {
                            // The screen starts only when ButterUtil.isFastClick() returns true.
                            if (ButtonUtil.isFastClick()) {
                                Intent intent = new Intent(mContext, SetOrderCartDetailActivity.class);
                                intent.putExtra("specKeyId", info.getSpecKeyId());
                                intent.putExtra("YoShopProduceInfo", yoShopProduceInfo);
                                mContext.startActivity(intent);
                            }
                        } else {
                            // addCartNum returns the new count as a String; the row is updated in
                            // place with no notify call, and the broadcasts tell other screens
                            // about the change.
                            String num = yoShopBusiness.addCartNum(info);
                            holder.tvProdnum.setText(num);
                            holder.tvProdCountStr.setText("x" + num);
                            // Line total uses the new count, e.g. price "12.5" and count "3" give
                            // 37.5 before formatting.
                            String statsAmt = sumProdBuyTotalCostStr(info.getProdPrice(), num);
                            holder.tvProdAmt.setText(statsAmt);
                            holder.tvProdPriceStr.setText(statsAmt);
                            sendBroadcastToRefreshShopcart();
                            sendBroadcastToRefreshProduceList();
                        }
                    }
                });
            }
        });
        holder.layoutDecrease.setOnClickListener(new View.OnClickListener() {                    //减去商品数量

            @Override
            public void onClick(View v) {
                // 判断商品是否为套餐商品
                productBusiness.getManagerUseProductInfo(info.getProdKeyId(), new SuccessListener<YoShopProduceInfo>() {
                    @Override
                    public void onSuccess(YoShopProduceInfo yoShopProduceInfo) {
                        if (yoShopProduceInfo.isPackageProduce()) {
                            if(ButtonUtil.isFastClick()){
                                Intent intent = new Intent(mContext, SetOrderCartDetailActivity.class);
                                intent.putExtra("specKeyId", info.getSpecKeyId());
                                intent.putExtra("YoShopProduceInfo", yoShopProduceInfo);
                                mContext.startActivity(intent);
                            }
                        } else {
                            // Chooses the confirm-and-remove branch by comparing the count text
                            // now shown in the row with "1"; otherwise the count is lowered in
                            // place.
                            if ("1".equals(holder.tvProdnum.getText())) {
                                AlertView.showConfirmDialog(mContext.getString(R.string.prod_abandon_buy), new ComfirmListener() {
                                    @Override
                                    public void doComfirm() {
                                        // Lowers the cart count in the store before the item
                                        // leaves this list.
                                        yoShopBusiness.subCartNum(info);
                                        if (mlist.size() > 0) {
                                            // Removes this row's own item from the list. The list
                                            // is the caller's own list, so the caller sees the
                                            // removal too.
                                            mlist.remove(info);
                                        }
                                        // A full rebind is used because removing an item shifts
                                        // every later position.
                                        SetOrdercartAdapter.this.notifyDataSetChanged();
                                        sendBroadcastToRefreshShopcart();
                                        sendBroadcastToRefreshProduceList();
                                    }
                                });
                            } else {
                                String num = yoShopBusiness.subCartNum(info);
                                holder.tvProdnum.setText(num);
                                holder.tvProdCountStr.setText("x" + num);
                                String statsAmt = sumProdBuyTotalCostStr(info.getProdPrice(), num);
                                holder.tvProdAmt.setText(statsAmt);
                                holder.tvProdPriceStr.setText(statsAmt);
                                sendBroadcastToRefreshShopcart();
                                sendBroadcastToRefreshProduceList();
                            }
                        }
                    }
                });
            }
        });
        holder.tvAdditionclick.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {                                                                               //添加搭配
                // The button stays disabled and the loading view stays up until the request ends;
                // the success and error paths both undo this.
                holder.tvAdditionclick.setEnabled(false);
                Loading.show();
                productBusiness.getManagerUseProductInfo(info.getProdKeyId(), new SuccessListener<YoShopProduceInfo>() {
                    @Override
                    public void onSuccess(YoShopProduceInfo yoShopProduceInfo) {
                        // Here the branch depends on getPackFlag() being "1", unlike the quantity
                        // buttons, which use isPackageProduce().
                        if ("1".equals(yoShopProduceInfo.getPackFlag())) {
                            Intent intent = new Intent(mContext,SetOrderCartDetailActivity.class);
                            intent.putExtra("YoShopProduceInfo",yoShopProduceInfo);
                            intent.putExtra("specKeyId",info.getSpecKeyId());
                            mContext.startActivity(intent);
                        }else{
                            Intent intent = new Intent(mContext,SetOrderAddProduceOptionActivity.class);
                            // The option screen reads this extra under the lowercase key
                            // "yoShopProduceInfo", while the detail screen uses
                            // "YoShopProduceInfo".
                            intent.putExtra("yoShopProduceInfo",yoShopProduceInfo);
                            mContext.startActivity(intent);
                        }
                        Loading.cancel();
                        holder.tvAdditionclick.setEnabled(true);
                    }
                },new ErrorListener() {
                    @Override
                    public void onError(NetWorkError error) {
                        Loading.cancel();
                        holder.tvAdditionclick.setEnabled(true);
                    }
                });
            }
        });
        // Both flags are read, and if either is true the bound position is saved as the sort
        // level, so the stored order follows the order rows are shown in.
        if(editFinished | clickOrder){
            info.setPrintSortLevel(position);
            yoShopBusiness.updateYoshopProduceBeanSort(info);
        }
    }
    /**
     * Replaces the list reference and does not copy it; later removals act on this new list.
     */
    public void refreshPhysicalListData(List<YoShopProduceBean> physicalList) {                // 刷新 准备下单列表信息
        this.mlist = physicalList;
        this.notifyDataSetChanged();
    }
    @Override
    public long getItemId(int position) {
        // The id is simply the position, so it changes when items move.
        return position;
    }
    /**
     * Rebinds all rows so every one switches between summary and edit layouts.
     */
    public void setStatus(String status){                   //设置当前商品item 的状态
        this.editStatus = status;
        this.notifyDataSetChanged();
    }

    /**
     * No notify here; the flag takes effect on the next bind.
     */
    public void setEditFinished(boolean isFinished){
        this.editFinished = isFinished;
    }

    /**
     * No notify here either; it is read only during onBindViewHolder.
     */
    public void setClickOrder(boolean state){
        this.clickOrder = state;
    }
    @Override
    public int getItemCount() {
        // Gives 0 for an empty list and the size otherwise.
        return  ((mlist.size() == 0) ? 0 : mlist.size());
    }

    /**
     * Fields are filled by ButterKnife.bind in the constructor and looked up by the ids in
     * item_setorder_cart.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_prodName)
        TextView tvProdName;
        @BindView(R.id.tv_prodPrice)
        TextView tvProdPrice;
        @BindView(R.id.tv_curCode_revise)
        TextView tvCurCodeRevise;
        @BindView(R.id.ll_revise)
        LinearLayout llRevise;
        @BindView(R.id.layout_decrease)
        LinearLayout layoutDecrease;
        @BindView(R.id.tv_prodnum)
        TextView tvProdnum;
        @BindView(R.id.layout_increase)
        LinearLayout layoutIncrease;
        @BindView(R.id.tv_prodAmt)
        TextView tvProdAmt;
        @BindView(R.id.tv_additionclick)
        Button tvAdditionclick;
        @BindView(R.id.additionAmt)
        TextView additionAmt;
        @BindView(R.id.ll_addition)
        LinearLayout llAddition;
        @BindView(R.id.ll_add)
        LinearLayout llAdd;
        @BindView(R.id.tv_prodCountStr)
        TextView tvProdCountStr;
        @BindView(R.id.tv_prodPriceStr)
        TextView tvProdPriceStr;
        @BindView(R.id.tv_additionStr)
        TextView tvAdditionStr;
        @BindView(R.id.tv_addition_price)
        TextView tvAdditionPrice;
        @BindView(R.id.ll_addition_str)
        LinearLayout llAdditionStr;
        @BindView(R.id.ll_acount_and_price)
        LinearLayout llAcountAndPrice;
        @BindView(R.id.tv_addtion_detail)
        TextView tvAddtionDetail;
        @BindView(R.id.layout_parent)
        FrameLayout layoutParent;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
    /**
     * 根据 单价和数量计算价格
     *
     * @param price :单价
     * @param num     :数量
     */
    private String sumProdBuyTotalCostStr(String price, String num) {
        // Both strings must pass ValidateUtil.validateNumber, or the result is "0.00". Count is
        // parsed as int and price as double, e.g. "9.9" and "2" give 19.8, which NumberUtil then
        // formats.
        if (ValidateUtil.validateNumber(price) && ValidateUtil.validateNumber(num)) {
            int nums = Integer.valueOf(num);
            double priceDb = Double.valueOf(price);
            return NumberUtil.doubleTwoDecimalFormat(priceDb * nums);
        }
        return "0.00";
    }
    private void sendBroadcastToRefreshShopcart() {                        //发送广播获取下单总数和总价
        // Broadcast that carries only an action, with no extras and no target component.
        Intent intent = new Intent();
        intent.setAction("action.refresh.setordercartMessage");
        mContext.sendBroadcast(intent);
    }

    private void sendBroadcastToRefreshProduceList() {                    //发送广播刷新产品列表
        // Same kind of action-only broadcast, with the product-list action string.
        Intent intent = new Intent();
        intent.setAction("action.refresh.proList");
        mContext.sendBroadcast(intent);
    }
}
