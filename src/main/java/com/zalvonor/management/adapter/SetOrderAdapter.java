/*
 * Backs a product list on an ordering screen that runs in one of three modes held in sales_type:
 * normal ordering, or selecting products to start or to stop sale. Each getView fills a recycled
 * row from the product, its cart count from YoShopBusiness, its stock and the shared
 * selectProdIdMap, then wires the row's taps. In normal mode a tap adds the product to the cart
 * and flies an icon toward the cart position that SetOrderActivity reports; combos and the
 * addition button first fetch full product info and open another screen. In the selection modes a
 * tap toggles the product key in the map and the row's background. mContext comes from
 * BaseActivity.context and is cast to SetOrderActivity, so that activity must be the current one.
 */
package com.zalvonor.management.adapter;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalvonor.baselibrary.network.ErrorListener;
import com.zalvonor.baselibrary.network.NetWorkError;
import com.zalvonor.baselibrary.network.SuccessListener;
import com.zalvonor.baselibrary.view.ToastView;
import com.zalvonor.baselibrary.view.loading.Loading;
import com.zalvonor.common.localstore.localbean.ReceiptAddressBean;
import com.zalvonor.common.wsbean.info.YoShopProduceInfo;
import com.zalvonor.common.wsbean.result.GetPoResult;
import com.zalvonor.management.R;
import com.zalvonor.management.base.BaseActivity;
import com.zalvonor.management.business.ProductBusiness;
import com.zalvonor.management.business.YoShopBusiness;
import com.zalvonor.management.ui.SetOrderActivity;
import com.zalvonor.management.ui.SetOrderAddProduceOptionActivity;
import com.zalvonor.management.ui.SetOrderDetailActivity;
import com.zalvonor.baselibrary.util.ValidateUtil;
import com.zalvonor.view.CircularImageView;
import com.zalvonor.management.view.InputProdNumDialogView;
import com.zalvonor.management.view.alert.AlertView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class SetOrderAdapter extends BaseAdapter {
    private Context mContext;
    /**
     * Holds the caller's list itself, not a copy, so the caller's later edits appear after the
     * next notifyDataSetChanged.
     */
    private List<YoShopProduceInfo> mList = new ArrayList<>();// 数据源
    private String tableName;
    private String tableno;
    private String peopleNum;  //用餐人数
    /**
     * Shared instance through which cart counts are read and changed; counts come back as strings.
     */
    private YoShopBusiness yoShopBusiness = YoShopBusiness.shareInstance();
    /**
     * Last value passed to setAllCheckStatue, which refreshData applies again.
     */
    private boolean ischeck;
    private GetPoResult getPo;
    private boolean isSelectTakeaway; //当前是不是选中外卖---桌名
    private ReceiptAddressBean receiptBean;//传到购物车的地址

    /**
     * Mode values compared against sales_type; the constructor and setSalesOpearteType take the
     * raw int.
     */
    private final int SALESON_OPRATE = 1;//只起售
    private final int SALESOFF_OPRATE = 2;//只停售
    private final int NORMAL_OPRATE = 3;// 正常点餐操作

    /**
     * Kept at -2 until setData runs; it is only forwarded to the detail screen.
     */
    private int sales_type = NORMAL_OPRATE; //默认是正常点单状态

    //记录是否有餐盘，默认初始值为-2
    private int isHasYoShopTable = -2;

    /**
     * Opens in the given mode with the caller's map; selections made here edit that same map.
     */
    public SetOrderAdapter(List<YoShopProduceInfo> mList, GetPoResult getPo,int salesOpType, Map<String, String> selectProdIdMap) {
        this.mList = mList;
        mContext = BaseActivity.context;
        this.getPo   = getPo;
        this.sales_type = salesOpType;
        this.selectProdIdMap = selectProdIdMap;
    }

    /**
     * Leaves sales_type at normal ordering and selectProdIdMap null, so
     * setSelectProdKeyIdMapToAdapter must run before refreshData or setAllCheckStatue, which both
     * use the map.
     */
    public SetOrderAdapter(List<YoShopProduceInfo> mList, GetPoResult getPo) {
        this.mList = mList;
        mContext = BaseActivity.context;
        this.getPo = getPo;
    }

    /**
     * Leaves mContext null and the list empty.
     */
    public SetOrderAdapter() {
    }

    /**
     * Stores the table, address and diner count; the table values and peopleNum go to the detail
     * screen.
     */
    public void setData(String tableName, String tableno, int isHasYoShopTable, boolean isSelectTakeaway, ReceiptAddressBean receiptBean, String peopleNum) {
        this.tableName = tableName;
        this.tableno = tableno;
        this.isHasYoShopTable = isHasYoShopTable;
        this.isSelectTakeaway = isSelectTakeaway;
        this.receiptBean = receiptBean;
        this.peopleNum = peopleNum;
    }

    /**
     * 刷新
     */
    public void refreshData() {
        // Reapplies the last select-all choice, so the map is refilled with every product or
        // cleared, dropping any single taps, before the list redraws.
        setAllCheckStatue(ischeck);
    }

    @Override
    public int getCount() {
        return mList.size() == 0 ? 0 : mList.size();
    }

    @Override
    public YoShopProduceInfo getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so ids change whenever the list is reordered.
        return position;
    }

    /*****************************************************        选中商品ID的MAP    **************************************************************************************/
    /**
     * ProdKeyId当key  prod_keyId
     * 当前选中的prodKeyId记录,  需要一个外部MAP
     */
    private Map<String, String> selectProdIdMap;

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        final YoShopProduceInfo info = getItem(position);
        ViewHolder holder;
        // 优化listview，加载变量
        if (convertView == null) {
            // A fresh row is built only when none is recycled; the holder rides along as the view
            // tag.
            convertView = View.inflate(mContext, R.layout.item_setorder, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final ViewHolder holderFinal = holder;
        // 购物车中的数量
        String isCombo = info.getPackFlag();
        // Combos (pack flag "1") take their count from getSpecProduceCartNum and others from
        // getAddCartNum; the count "0" hides the badge.
        String addCartNum = "0";
        if ("1".equals(isCombo)) {
            addCartNum = yoShopBusiness.getSpecProduceCartNum(info);
        } else {
            addCartNum = yoShopBusiness.getAddCartNum(info);
        }

        if (!"0".equals(addCartNum)) {
            holder.llNum.setVisibility(View.VISIBLE);
            holder.tvCartNum.setText(addCartNum);
        } else {
            holder.llNum.setVisibility(View.GONE);
        }

        String prodprice = info.getProdPrice();
        holder.tvProdName.setText(info.getProdName());
        holder.tvProdPrice.setText(prodprice);
        holder.tvCurrency.setText(info.getCurCode());
        // The row is recycled, so its background is reset here before the selection check can
        // change it.
        holder.rlProduct.setBackgroundResource(R.drawable.shape_order_item);

        // 判断是否沽清   库存大于0时为未沽清
        if (!ValidateUtil.validateEmpty(info.getProdQty()) && Integer.parseInt(info.getProdQty()) > 0) {

            // 不沽清
            holderFinal.tvSoldOut.setVisibility(View.GONE);
            convertView.setEnabled(true);
            holderFinal.rlProduct.setEnabled(true);
            convertView.setBackgroundResource(R.drawable.shape_order_item);
        } else {
            // 沽清
            holderFinal.tvSoldOut.setVisibility(View.VISIBLE);
            convertView.setEnabled(false);
            // rlProduct takes the taps; a sold-out product stays tappable only to be selected in
            // the start-sale and stop-sale modes.
            holderFinal.rlProduct.setEnabled(sales_type != NORMAL_OPRATE);
            convertView.setBackgroundResource(R.drawable.shape_order_gray_item);
        }
        /** 内部调用方法一   根据MAP的选择商品内容和当前操作类型(起售,停售,正常操作)来更改界面显示内容 */
        showItemViewBySaleOperateType(info.getProdKeyId(), holderFinal);

        /** 显示附加按钮 */
        showAddtion(holderFinal, info);

        // Each bind replaces the recycled row's listener, so the closure always holds this row's
        // product and holder.
        holder.rlProduct.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Both selection modes toggle the same way; they differ only in the check drawable
                // chosen.
                if(sales_type == SALESON_OPRATE){
                    /** 执行起售操作,直接更改MAP 和 当前点击的View界面UI显示 */
                    updateProdClickViewAndMap(info.getProdKeyId(), holderFinal);

                }else if(sales_type == SALESOFF_OPRATE){
                    /** 执行停售操作 */
                    updateProdClickViewAndMap(info.getProdKeyId(), holderFinal);
                }else if(sales_type == NORMAL_OPRATE){

                    // 如果是套餐，先请求套餐
                    if ("1".equals(info.getPackFlag())) {
                        // Combos are not added directly; their full info is fetched and the detail
                        // screen opened.
                        dealPackgeType(holderFinal.llNum, holderFinal.rlProduct, info);
                        return;
                    }

                    // 无附加内容的散点
                    String addCartNum = SetOrderAdapter.this.yoShopBusiness.addCartNum(info);
                    holderFinal.llNum.setVisibility(View.VISIBLE);
                    holderFinal.tvCartNum.setText(addCartNum);

                    // The addition button depends on the item and is refreshed after the cart
                    // change.
                    showAddtion(holderFinal, info);

                    // The row's window position is the start point of the flying icon; the cart
                    // count broadcast goes out when that animation ends.
                    int[] location = new int[2];
                    //拿到坐标
                    holderFinal.rlProduct.getLocationInWindow(location);
                    addCart(location, holderFinal.rlProduct);
                }
            }
        });
        // Tapping the count badge lowers the count by one; combos go to the detail screen instead.
        holder.llNum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 如果是套餐，先请求套餐
                if ("1".equals(info.getPackFlag())) {
                    dealPackgeType(holderFinal.llNum, holderFinal.rlProduct, info);
                    return;
                }
                String addCartNum = SetOrderAdapter.this.yoShopBusiness.subCartNum(info);
                holderFinal.tvCartNum.setText(addCartNum);

                // At a count of "0" the badge hides, matching how getView draws rows with an empty
                // cart.
                if ("0".equals(addCartNum)) {
                    holderFinal.llNum.setVisibility(View.GONE);
                }
                // Sent at once here, whereas adding to the cart broadcasts only when the animation
                // ends.
                sendUpdateShopcartCountBroadcast();
            }
        });

        holder.llAddition.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Works only for a product already in the cart.
                if ("0".equals(SetOrderAdapter.this.yoShopBusiness.getAddCartNum(info))) {
                    return;
                }

                // Disabled until the request ends either way, so repeated taps do not start
                // several requests or screens.
                holderFinal.llAddition.setEnabled(false);

                Loading.show();

                String prodKeyId = info.getProdKeyId();
                ProductBusiness.shareInstance().getManagerUseProductInfo(prodKeyId, new SuccessListener<YoShopProduceInfo>() {
                    @Override
                    public void onSuccess(YoShopProduceInfo produceInfo) {
                        // The option screen receives the freshly fetched product, not the list
                        // item.
                        Intent intent = new Intent(mContext, SetOrderAddProduceOptionActivity.class);
                        intent.putExtra("yoShopProduceInfo", produceInfo);
                        intent.putExtra("getPoResult", getPo);
                        mContext.startActivity(intent);

                        Loading.cancel();
                        holderFinal.llAddition.setEnabled(true);
                    }
                }, new ErrorListener() {
                    @Override
                    public void onError(NetWorkError netWorkError) {
                        ToastView.show(netWorkError.getErrorMessage());
                        holderFinal.llAddition.setEnabled(true);
                        Loading.cancel();
                    }
                });

            }
        });

        // A long press asks for a quantity in a dialog and adds that amount at once.
        holder.rlProduct.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                InputProdNumDialogView.OnConfirmListener listener = new InputProdNumDialogView.OnConfirmListener() {
                    @Override
                    public void onConfirm(String num) {
                        // Double.valueOf throws on text that is not a number; zero or a negative
                        // amount leaves the cart unchanged.
                        double numDouble = Double.valueOf(num);
                        if (numDouble <= 0) {
                            return;
                        }
                        String addCartNum = SetOrderAdapter.this.yoShopBusiness.addCartNum(info, numDouble);
                        holderFinal.llNum.setVisibility(View.VISIBLE);
                        holderFinal.tvCartNum.setText(addCartNum);
                        showAddtion(holderFinal, info);
                    }
                };
                AlertView.showInputProdNumView(info.getProdName(), listener);
                // Returning true consumes the long press, so the rlProduct click listener does not
                // also run when the finger lifts.
                return true;
            }
        });

        return convertView;
    }

    /**
     * Disables both the badge and the row while the product info loads and re-enables them on
     * success and on error, blocking duplicate requests.
     */
    private void dealPackgeType(final View numView, final View productView, YoShopProduceInfo info) {
        numView.setEnabled(false);
        productView.setEnabled(false);
        Loading.show();
        ProductBusiness.shareInstance().getManagerUseProductInfo(info.getProdKeyId(), new SuccessListener<YoShopProduceInfo>() {
            @Override
            public void onSuccess(YoShopProduceInfo produceInfo) {
                goSetOrderDetailActivity(produceInfo, tableName, tableno, isHasYoShopTable, getPo);
                Loading.cancel();
                numView.setEnabled(true);
                productView.setEnabled(true);
            }
        }, new ErrorListener() {
            @Override
            public void onError(NetWorkError netWorkError) {
                ToastView.show(netWorkError.getErrorMessage());
                numView.setEnabled(true);
                productView.setEnabled(true);
                Loading.cancel();
            }
        });


    }

    /**
     * Fields are filled by the generated binding class when the holder is built.
     */
    static class ViewHolder {
        @BindView(R.id.tv_cartNum)
        TextView tvCartNum;
        @BindView(R.id.is_match)
        CircularImageView isMatch;
        @BindView(R.id.iv_addition)
        CircularImageView ivAddition;
        @BindView(R.id.tv_prodName)
        TextView tvProdName;
        @BindView(R.id.tv_currency)
        TextView tvCurrency;
        @BindView(R.id.tv_prodPrice)
        TextView tvProdPrice;
        @BindView(R.id.rl_product)
        RelativeLayout rlProduct;
        @BindView(R.id.tv_sold_out)
        TextView tvSoldOut;
        @BindView(R.id.ll_match)
        LinearLayout llMatch;
        @BindView(R.id.ll_addition)
        LinearLayout llAddition;
        @BindView(R.id.ll_num)
        LinearLayout llNum;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * The takeaway flag follows whether SetOrderActivity currently holds a receipt address, not
     * the value stored by setData.
     */
    private void goSetOrderDetailActivity(YoShopProduceInfo info, String tableName, String tableno, int isHasYoShopTable, GetPoResult getPoResult) {
        ReceiptAddressBean receiptBean = ((SetOrderActivity) mContext).getReceiptBean();
        Boolean isSelectTakeaway = false;
        if (null != receiptBean) {
            isSelectTakeaway = true;
        }

        Intent intent = new Intent(mContext, SetOrderDetailActivity.class);
        intent.putExtra("tableName", tableName);
        intent.putExtra("tableno", tableno);
        intent.putExtra("peopleNum", peopleNum);
        intent.putExtra("isHasYoShopTable", isHasYoShopTable);
        intent.putExtra("YoShopProduceInfo", info);
        intent.putExtra("getPoResult", getPoResult);
        intent.putExtra("isSelectTakeaway", isSelectTakeaway);
        intent.putExtra("receiptBean", receiptBean);
        mContext.startActivity(intent);

    }

    /**
     * Sends the same extras as goSetOrderDetailActivity but takes the table values and getPo from
     * the fields.
     */
    private void doSetOrderDetailActivity(YoShopProduceInfo info) {
        ReceiptAddressBean receiptBean = ((SetOrderActivity) mContext).getReceiptBean();
        Boolean isSelectTakeaway = false;
        if (null != receiptBean) {
            isSelectTakeaway = true;
        }

        Intent intent = new Intent(mContext, SetOrderDetailActivity.class);
        intent.putExtra("tableName", tableName);
        intent.putExtra("tableno", tableno);
        intent.putExtra("isHasYoShopTable", isHasYoShopTable);
        intent.putExtra("receiptBean", receiptBean);
        intent.putExtra("isSelectTakeaway", isSelectTakeaway);
        intent.putExtra("YoShopProduceInfo", info);
        intent.putExtra("getPoResult", getPo);
        intent.putExtra("peopleNum", peopleNum);
        mContext.startActivity(intent);

    }

    /**
     * Combos show llMatch and hide llAddition; other products show llAddition only when isAddition
     * is true and always hide llMatch. Example: pack flag "0" with additions gives llAddition
     * visible and llMatch gone.
     */
    private void showAddtion(ViewHolder holder, YoShopProduceInfo info) {
        String packflag = info.getPackFlag();
        if ("1".equals(packflag)) {
            holder.llMatch.setVisibility(View.VISIBLE);
            holder.llAddition.setVisibility(View.GONE);
            return;
        }
        if (info.isAddition()) { //有附加内容的商品
            holder.llAddition.setVisibility(View.VISIBLE);
        } else { //无附加内容的散点
            holder.llAddition.setVisibility(View.GONE);
        }
        holder.llMatch.setVisibility(View.GONE);
    }

    /**
     * Receivers registered for this action refresh the cart count shown by the screen.
     */
    private void sendUpdateShopcartCountBroadcast() {
        Intent intent = new Intent();
        intent.setAction("action.refresh.SetOrdershopcartCount");
        mContext.sendBroadcast(intent);
    }

    /*****************************************************      根据操作类型状态来更新各自的操作流程   **************************************************************************************/
    /** 内部方法一   根据MAP的选择商品内容和当前操作类型(起售,停售,正常操作)来更改界面显示内容 */
    private void showItemViewBySaleOperateType(String pureKeyId, ViewHolder holder) {
        /** Map遍历查找目前操作的实体类是否选择了 */
        boolean isSelectProdGood = false;

        /** 如果当前操作为 ： 只起售 掉起售按钮时执行 */
        if(sales_type == SALESON_OPRATE){
            // In start-sale mode the currency field shows the had_stopSale text in red and the
            // price is hidden; getView sets the currency text again on every bind, so other modes
            // get it back.
            holder.tvCurrency.setText(mContext.getString(R.string.had_stopSale));
            holder.tvCurrency.setTextColor(mContext.getResources().getColor(R.color.font_color_red));
            holder.tvProdPrice.setVisibility(View.GONE);

            // A linear scan over the keys; a match gives the row the green check background.
            Iterator<String> iterator = selectProdIdMap.keySet().iterator();
            while(iterator.hasNext()){
                String prodPureKeyId = iterator.next();

                /** 执行检查遍历,是否MAP记录中包含当前行 */
                if(prodPureKeyId.equals(pureKeyId)){
                    isSelectProdGood =  true;
                    break;
                }
            }

            if(isSelectProdGood){
                /** 包含时,恢复到选中UI状态  */
                holder.rlProduct.setBackgroundResource(R.drawable.icon_check_green);
            }

        }else if(sales_type == SALESOFF_OPRATE){
            // Stop-sale mode keeps the price visible and marks selected rows with the red check.
            holder.tvCurrency.setTextColor(mContext.getResources().getColor(R.color.green));
            holder.tvProdPrice.setVisibility(View.VISIBLE);

            Iterator<String> iterator = selectProdIdMap.keySet().iterator();
            while(iterator.hasNext()){
                String prodPureKeyId = iterator.next();

                /** 执行检查遍历,是否MAP记录中包含当前行 */
                if(prodPureKeyId.equals(pureKeyId)){
                    isSelectProdGood =  true;
                    break;
                }
            }

            if(isSelectProdGood){
                /** 包含时,恢复到选中UI状态  */
                holder.rlProduct.setBackgroundResource(R.drawable.icon_check_red);
            }

        }else{
            // Normal mode restores the colour and the price that start-sale mode may have changed
            // on this recycled row.
            holder.tvCurrency.setTextColor(mContext.getResources().getColor(R.color.green));
            holder.tvProdPrice.setVisibility(View.VISIBLE);

        }
    }

    /** 内部方法二  维护一个保存选择的pureKeyId， Map 一旦执行停售和 起售操作,需要维护Selece Map*/
    private void updateProdClickViewAndMap(String pureKeyId, ViewHolder holder) {
        /** Map遍历查找目前操作的实体类是否选择了 */
        boolean isSelectProdGood = false;

        // Toggles the key: a present key is removed and an absent one added. The break right after
        // remove matters, because stepping the iterator again after the map changed throws
        // ConcurrentModificationException. Example: map {A}; tapping A empties it and resets the
        // background, and tapping B gives {A, B} and a check.
        Iterator<String> iterator = selectProdIdMap.keySet().iterator();
        while(iterator.hasNext()){
            String prodPureKeyId = iterator.next();

            /** 执行检查遍历,是否MAP记录中包含当前行 */
            if(prodPureKeyId.equals(pureKeyId)){
                isSelectProdGood =  true;

                /** 如果是包含,就从Map中移除 */
                selectProdIdMap.remove(prodPureKeyId);
                break;
            }
        }

        if(!isSelectProdGood){
            selectProdIdMap.put(pureKeyId, pureKeyId);
            if(sales_type == SALESON_OPRATE) {
                /** 未包含时,设置为选中UI状态  */
                holder.rlProduct.setBackgroundResource(R.drawable.icon_check_green);
            }else if(sales_type == SALESOFF_OPRATE){
                holder.rlProduct.setBackgroundResource(R.drawable.icon_check_red);
            }
        }else{
            // 已包含时取消选中
            holder.rlProduct.setBackgroundResource(R.drawable.shape_order_item);
        }
    }


    /**
     * 设置Map到Adapter
     * */
    public void setSelectProdKeyIdMapToAdapter(Map<String, String> selectProdIdMap){
        // Replaces the map reference; later toggles edit the new map.
        this.selectProdIdMap = selectProdIdMap;
    }


    /**
     * 添加购物车动画
     */
    /*    创建动画层    */
    private ViewGroup createAnimLayout() {
        // Places a full-screen transparent layer over the window's decor view, where the flying
        // icon is drawn above all content.
        ViewGroup rootView = (ViewGroup) BaseActivity.context.getWindow().getDecorView();
        LinearLayout animLayout = new LinearLayout(mContext);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        animLayout.setLayoutParams(lp);
        animLayout.setBackgroundResource(android.R.color.transparent);
        rootView.addView(animLayout);
        return animLayout;
    }

    /**
     * @param vg   动画层
     * @param view 要移动的view
     * @param loc  动画开始的坐标
     */
    /*    将view添加到动画层     */
    private View addViewToAnimLayout(final ViewGroup vg, final View view,
                                     int[] loc, int height, int wideth) {

        // Starts the icon at the row's centre. Example: loc (100, 400), width 200, height 80 gives
        // margins 200 and 440.
        int x = loc[0] + wideth / 2;
        int y = loc[1] + height / 2;

        // The icon is square, sized from a dimension resource.
        int container = mContext.getResources().getDimensionPixelSize(R.dimen.width_8_160);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(container, container);
        lp.leftMargin = x;
        lp.topMargin = y;
        view.setLayoutParams(lp);
        return view;
    }

    /**
     * @param location 开始动画的坐标
     * @param view     开始动画的view
     */
    public void addCart(int[] location, final View view) {

        // 创建小球（动画View）
        final ImageView cart = new ImageView(mContext);
        cart.setImageResource(R.drawable.shoppingcart_red);

        int height = view.getHeight();
        int wideth = view.getWidth();

        // 终点的坐标
        int[] endLoc = new int[2];
        Context context = mContext;
        if (null != context) {
            ((SetOrderActivity) context).setLocationVal(endLoc);
        }

        // 1.创建动画层并添加抛物线球（动画View）到动画层
        ViewGroup anim_mask_layout = createAnimLayout();
        anim_mask_layout.addView(cart);

        final View cartView = addViewToAnimLayout(anim_mask_layout, cart, location, height, wideth);

        // 2.计算抛物线初始点坐标
        // 开始掉落的位置坐标
        float startX = location[0];
        float startY = location[1];
        // 掉落的目标位置坐标
        float toX = endLoc[0];
        float toY = endLoc[1];

        Log.i("--->to", toX + "," + toY);

        // The horizontal move is linear and the vertical one accelerates, which bends the path
        // into a curve. Half the width is subtracted because the icon starts at the row's centre:
        // startX 100, width 200 and toX 900 give a move of 700.
        TranslateAnimation translateAnimationX = new TranslateAnimation(0,
                toX - startX - wideth / 2, 0, 0);
        translateAnimationX.setInterpolator(new LinearInterpolator());
        translateAnimationX.setRepeatCount(0);// 动画重复执行的次数
        translateAnimationX.setFillAfter(true);

        TranslateAnimation translateAnimationY = new TranslateAnimation(0, 0,
                0, toY - startY - height / 2);
        translateAnimationY.setInterpolator(new AccelerateInterpolator());
        translateAnimationY.setRepeatCount(0);// 动画重复执行的次数
        translateAnimationY.setFillAfter(true);

        // Passing false keeps each child's own interpolator, which the curved path needs; the
        // duration set below applies to both children.
        AnimationSet set = new AnimationSet(false);
        set.setFillAfter(false);
        set.addAnimation(translateAnimationY);// 两个动画并行一起执行
        set.addAnimation(translateAnimationX);// 两个动画并行一起执行
        set.setDuration(600);// 动画的执行时间
        cart.startAnimation(set);

        set.setAnimationListener(new Animation.AnimationListener() {
            @Override
            // 动画的开始
            public void onAnimationStart(Animation animation) {
                cartView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            // 动画的结束
            public void onAnimationEnd(Animation animation) {
                // Hides the icon and only then broadcasts, so the cart count changes as the icon
                // arrives.
                cartView.setVisibility(View.GONE);
                sendUpdateShopcartCountBroadcast();
            }
        });
    }

    /**
     * Does not redraw; the rows change mode at the next notifyDataSetChanged or refreshData.
     */
    public void setSalesOpearteType(int type){
        this.sales_type = type;
    }


    /**
     * True puts every product key into the map, where a repeated key simply overwrites itself;
     * false clears it. The choice is kept for refreshData, and the list then redraws.
     */
    public void setAllCheckStatue(boolean isCheck) {
        this.ischeck = isCheck;
        if (isCheck) {
            for (YoShopProduceInfo data : mList) {
                selectProdIdMap.put(data.getProdKeyId(), data.getProdKeyId());
            }
        } else {
            selectProdIdMap.clear();
        }

        notifyDataSetChanged();
    }

}
