/*
 * Shows a dialog where one product is configured and put into a shared cart list: spec, set-meal
 * matches, option combinations and loose options, with a live price and count. The caller supplies
 * the product (and, when revising, the existing order line), the cart list and listeners before
 * the dialog is shown, because onCreate builds everything from them. initView picks or builds the
 * current ProduceSpecVo, packProdData wires the nested adapters into header and footer views of
 * the spec list, and every adapter selection ends in updateCart. The stepper and buttons edit
 * orderVo's count or swap orderVo for a copy or a fresh entry, handing entries out through
 * OnAddListener. In change mode the save button sends the whole cart list to reviseOrder instead.
 */
package com.zalvonor.management.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalvonor.baselibrary.network.SuccessListener;
import com.zalvonor.baselibrary.view.loading.Loading;
import com.zalvonor.common.CommonApplication;
import com.zalvonor.common.localstore.paramer.LocalParamers;
import com.zalvonor.common.vo.ProduceSpecVo;
import com.zalvonor.common.vo.ReviseDetailVo;
import com.zalvonor.common.wsbean.info.CasherProdDetailInfo;
import com.zalvonor.common.wsbean.info.OptionGroupInfo;
import com.zalvonor.common.wsbean.info.ProduceOptionInfo;
import com.zalvonor.common.wsbean.info.SalesPromMatchInfo;
import com.zalvonor.common.wsbean.info.YoShopProduceInfo;
import com.zalvonor.common.wsbean.result.GetPoResult;
import com.zalvonor.management.R;
import com.zalvonor.management.adapter.orderAdapter.OptionAdapter;
import com.zalvonor.management.adapter.orderAdapter.ProdOptionCombinationAdapter;
import com.zalvonor.management.adapter.orderAdapter.SetMatchAdapter;
import com.zalvonor.management.adapter.orderAdapter.SpecAdapter;
import com.zalvonor.management.adapterentity.OptionBean;
import com.zalvonor.management.adapterentity.ProdSetMatchBean;
import com.zalvonor.management.adapterentity.ProdSpecBean;
import com.zalvonor.management.base.BaseActivity;
import com.zalvonor.management.business.OldOrderShoppingBusiness;
import com.zalvonor.management.business.OperateSpecProduceBusiness;
import com.zalvonor.management.constants.dim.CartStateEnum;
import com.zalvonor.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SetOrderDialogView extends Dialog {
    @BindView(R.id.tv_order_save)
    TextView tvOrderSave;
    @BindView(R.id.rcy_spec)
    RecyclerView rcySpec;
    private RecyclerView recyItem;
    private TagFlowLayout flowOption;
    private RecyclerView recyOption;
    @BindView(R.id.reback)
    LinearLayout reback;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.tv_prod_price)
    TextView tvProdPrice;
    @BindView(R.id.tv_prod_name)
    TextView tvProdName;
    @BindView(R.id.tv_addCart)
    TextView tvAddCart;
    @BindView(R.id.tv_prod_pty)
    TextView tvProdPty;
    @BindView(R.id.tv_order_new)
    TextView tvOrderNew;
    @BindView(R.id.ll_add_cart)
    LinearLayout llAddCart;
    @BindView(R.id.im_close)
    ImageView imClose;
    @BindView(R.id.tv_close)
    TextView tvClose;

    private SpecAdapter specAdapter;
    private SetMatchAdapter setMatchAdapter;
    private OptionAdapter optionAdapter;
    private ProdOptionCombinationAdapter combinationAdapter;
    /**
     * The product being configured and, in change mode only, the existing order line whose choices
     * are loaded back in.
     */
    private YoShopProduceInfo yoShopProduceInfo,orderInfo;
    /**
     * The cart entry currently being edited; every adapter holds a reference to it, so whenever it
     * is replaced upDateAdapte must push the new one into them.
     */
    private ProduceSpecVo orderVo;
    private TextView tvAdditionTitle, tvItemTotalAmount;
    private List<ProduceOptionInfo> produceOptionBeans = new ArrayList<>();
    private OperateSpecProduceBusiness operateSpecProduceBusiness = OperateSpecProduceBusiness.shareInstance();
    private OnUpDataListener onUpDataListener;
    private OnAddListener onAddListener;
    private OnConfirmListener onConfirmListener;
    /**
     * Cart list supplied by the caller through setProduceSpecVos; it is read by calProdNum and
     * getProduceVo and edited in place in change mode and on removal, so it must be set before the
     * dialog is shown.
     */
    private ArrayList<ProduceSpecVo> produceSpecVos;
    /**
     * Selects the mode: change shows only the save button, order shows the add-cart controls; with
     * the one-argument constructor it stays null, so initView takes the non-change path and
     * initViewValue skips the button toggling.
     */
    private CartStateEnum orderState;
    private String orderKeyId;

    /**
     * Must be called before show(), since onCreate reads all three values.
     */
    public void setProduceInfoAndOrderinfo(YoShopProduceInfo yoShopProduceInfo, YoShopProduceInfo orderInfo, String orderKeyId){
        this.yoShopProduceInfo = yoShopProduceInfo;
        this.orderInfo = orderInfo;
        this.orderKeyId = orderKeyId;
    }

    public SetOrderDialogView(@NonNull Context context) {
        super(context);
    }

    public SetOrderDialogView(@NonNull Context context, int themeResId, CartStateEnum orderState) {
        super(context, themeResId);
        this.orderState = orderState;
    }


    public void setOnAddListener(OnAddListener onAddListener) {
        this.onAddListener = onAddListener;
    }

    public void setOnUpDataListener(OnUpDataListener onUpDataListener) {
        this.onUpDataListener = onUpDataListener;
    }


    public void setOnConfirmListener(OnConfirmListener onConfirmListener) {
        this.onConfirmListener = onConfirmListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_setorder_dialogview);
        // Binding has to happen before initView, which uses the bound views.
        ButterKnife.bind(this);
        initView();
        initViewValue();
    }

    private void initView() {
        // Change mode rebuilds the entry from the product plus the existing order line, copies its
        // quantity and detail key, and appends it to the cart list so save sends it with the rest.
        if (orderState == CartStateEnum.change){
            tvAddCart.setVisibility(View.GONE);
            tvOrderNew.setVisibility(View.GONE);
            llAddCart.setVisibility(View.GONE);
            tvOrderSave.setVisibility(View.VISIBLE);
            orderVo = operateSpecProduceBusiness.createReviseOrderVo(yoShopProduceInfo,orderInfo);
            orderVo.setProdQty(orderInfo.getProdQtyD());
            orderVo.setDetailKeyId(orderInfo.getProdDetailKeyid());
            operateSpecProduceBusiness.createReviseMatch(orderVo,orderInfo);
            produceSpecVos.add(orderVo);
        }else{
            // In the other modes an entry set earlier through setOrderVo is kept; otherwise the
            // last cart entry for this product is reused, or a new one is made.
            if (orderVo == null){
                getProduceVo();
            }
        }

        LinearLayoutManager manager = new LinearLayoutManager(BaseActivity.context);
        manager.setOrientation(RecyclerView.VERTICAL);
        manager.setAutoMeasureEnabled(true);
        rcySpec.setLayoutManager(manager);
        List<ProdSpecBean> datas = new ArrayList<>();
        datas.add(new ProdSpecBean(orderVo.getYoShopProduceInfo().getYoShopProduceSpecInfos()));
        specAdapter = new SpecAdapter(datas, orderVo);
        rcySpec.setAdapter(specAdapter);
        specAdapter.setOnSelectListener(new SpecAdapter.OnSelectListener() {
            @Override
            public void onSelect(ProduceSpecVo produceSpecVos) {
                // The selected entry is given back to the spec adapter and the list redrawn before
                // the totals are refreshed.
                if (specAdapter != null) {
                    specAdapter.setOrderVo(produceSpecVos);
                    specAdapter.notifyDataSetChanged();
                    updateCart();
                }
            }
        });
        // Must run after specAdapter exists, because packProdData attaches its footer views to it.
        packProdData(orderVo.getYoShopProduceInfo());
    }
    private void initViewValue() {
        tvProdName.setText(orderVo.getYoShopProduceInfo().getProdName());
        // Price text is the product's currency code followed by the entry's formatted total.
        tvProdPrice.setText(orderVo.getYoShopProduceInfo().getCurCode() + orderVo.getProdTotalAmountFormat());
        int calProdNum = calProdNum();
        tvCount.setText(""+calProdNum);
        // The quantity badge is only shown once this product already has cart entries.
        if(calProdNum > 0){
            tvProdPty.setText("x"+orderVo.getProdQty());
            tvProdPty.setVisibility(View.VISIBLE);
        }
        // In order mode, an existing cart quantity swaps the single add button for the stepper and
        // "order new" button and puts the close button in its done look.
        if (CartStateEnum.order == orderState){
            tvAddCart.setVisibility(View.VISIBLE);
            if (calProdNum > 0){
                tvAddCart.setVisibility(View.GONE);
                llAddCart.setVisibility(View.VISIBLE);
                tvOrderNew.setVisibility(View.VISIBLE);
                settingOffButtonState(SET_END);
            }
        }
    }

    //计算购物车中的商品数量
    public int calProdNum(){
        int res = 0;
        if(produceSpecVos != null && produceSpecVos.size() >0){
            for(ProduceSpecVo produceSpecVo:produceSpecVos){
                if(produceSpecVo.getYoShopProduceInfo() != null && yoShopProduceInfo.getProdKeyId().equals(produceSpecVo.getYoShopProduceInfo().getProdKeyId())){
                    if(produceSpecVo.getProdCount() > 0){
                        res += produceSpecVo.getProdCount();
                    }else{
                        res++;
                    }
                }
            }
        }
        return res;
    }

    /**
     * 过滤数据,将1个商品拆分为N多个
     */
    private void packProdData(YoShopProduceInfo yoShopProduceInfo) {
        // Each set-meal match and each option group becomes two beans, types 0 and 1, over the
        // same data, so the nested adapters get two rows per source item.
        List<ProdSetMatchBean> setBeans = new ArrayList<>();

        List<OptionBean> optionBeans = new ArrayList<>();
        //套餐匹配过滤
        List<SalesPromMatchInfo> pmMatchInfo = yoShopProduceInfo.getSalesPromMatchInfos();
        //记录数据总数
        int itemCounts = pmMatchInfo.size();
        //第一步:遍历大的集合
        for (SalesPromMatchInfo spm : pmMatchInfo) {
            List<YoShopProduceInfo> options = spm.getOptionProductInfo();
            itemCounts += options.size();
            for (YoShopProduceInfo info : options) {
                itemCounts += info.getProdOptAry().length;
            }
            ProdSetMatchBean setBean = new ProdSetMatchBean(0, spm, options);
            ProdSetMatchBean setBean2 = new ProdSetMatchBean(1, spm, options);
            setBeans.add(setBean);
            setBeans.add(setBean2);
        }

        //选项过滤
        List<OptionGroupInfo> options = yoShopProduceInfo.getOptionGroupInfos();
        itemCounts += options.size();
        //第一步:遍历大的集合
        for (OptionGroupInfo group : options) {
            List<ProduceOptionInfo> spos = group.getOptionProductInfo();
            itemCounts += spos.size();

            OptionBean optionBean = new OptionBean(0, group, spos);

            OptionBean optionBean2 = new OptionBean(1, group, spos);

            optionBeans.add(optionBean);
            optionBeans.add(optionBean2);
        }

        // Order matters: getSetMealFooterView assigns recyItem, which getOptionCombinaFooterView
        // then reads, and getOptionFooterView assigns flowOption and the labels that setOptData
        // uses; all four must run before recyItem and recyOption are given layout managers.
        View temporaryFooterView = getTemporaryFooterView();
        View setMealFooterView = getSetMealFooterView();
        View optionCombinaFooterView = getOptionCombinaFooterView();
        View optionFooterView = getOptionFooterView();

        LinearLayoutManager manager = new LinearLayoutManager(BaseActivity.context);
        manager.setAutoMeasureEnabled(true);
        recyItem.setLayoutManager(manager);
        // This threshold is checked before the loose options are added to itemCounts, so only the
        // match and group rows decide the adapter's boolean flag.
        if (itemCounts > 300){
            setMatchAdapter = new SetMatchAdapter(setBeans, orderVo, true, BaseActivity.context);
        }else{
            setMatchAdapter = new SetMatchAdapter(setBeans, orderVo, false, BaseActivity.context);
        }

        setMatchAdapter.setOnSelectListener(new SetMatchAdapter.OnSelectListener() {
            @Override
            public void onSelect(ProduceSpecVo produceSpecVos) {
                updateCart();
            }
        });

        recyItem.setAdapter(setMatchAdapter);

        LinearLayoutManager manager2 = new LinearLayoutManager(BaseActivity.context);
        manager2.setAutoMeasureEnabled(true);
        recyOption.setLayoutManager(manager2);
        combinationAdapter = new ProdOptionCombinationAdapter(optionBeans,orderVo);
        recyOption.setAdapter(combinationAdapter);
        combinationAdapter.setOnSelectListener(new ProdOptionCombinationAdapter.OnSelectListener() {
            @Override
            public void onSelect(ProduceSpecVo produceSpecVos) {
                updateCart();
            }
        });

        List list = Arrays.asList(yoShopProduceInfo.getProdOptAry());
        itemCounts += list.size();
        // Loose options are collected into a field list; the flow layout is only filled, and its
        // title and amount labels shown, when there is at least one.
        produceOptionBeans.addAll(list);
        if (produceOptionBeans.size() > 0) {
            setOptData();
        }

        // large item counts: attach header/footers after a delay
        if (itemCounts > 500){
            Loading.show();
            CommonApplication.golbleHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    specAdapter.addHeaderView(temporaryFooterView,0);
                    specAdapter.addFooterView(setMealFooterView,0);
                    specAdapter.addFooterView(optionCombinaFooterView,1);
                    specAdapter.addFooterView(optionFooterView,2);
                }
            },500);
            CommonApplication.golbleHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    Loading.cancel();

                }
            },2500);
        }else if(itemCounts > 120){
            CommonApplication.golbleHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    specAdapter.addHeaderView(temporaryFooterView,0);
                    specAdapter.addFooterView(setMealFooterView,0);
                    specAdapter.addFooterView(optionCombinaFooterView,1);
                    specAdapter.addFooterView(optionFooterView,2);
                }
            },500);
        } else {
            specAdapter.addHeaderView(temporaryFooterView,0);
            specAdapter.addFooterView(setMealFooterView,0);
            specAdapter.addFooterView(optionCombinaFooterView,1);
            specAdapter.addFooterView(optionFooterView,2);
        }
    }


    private View getSetMealFooterView() {
        // Inflated against the spec list's parent without attaching, so the layout params come
        // from that parent while the adapter decides placement.
        View view = getLayoutInflater().inflate(R.layout.item_recycleview, (ViewGroup) rcySpec.getParent(), false);
        // Side effect: the nested list for set-meal matches is taken from this view, and later
        // steps rely on it being set.
        recyItem = view.findViewById(R.id.recy_item);
        return view;
    }

    private View getOptionCombinaFooterView() {
        View view = getLayoutInflater().inflate(R.layout.item_recycleview, (ViewGroup) recyItem.getParent(), false);
        // Side effect: the nested list for option combinations is stored here.
        recyOption = view.findViewById(R.id.recy_item);
        return view;
    }

    private View getOptionFooterView() {
        View view = getLayoutInflater().inflate(R.layout.footer_prod_option, (ViewGroup) rcySpec.getParent(), false);
        flowOption = view.findViewById(R.id.flow_option);
        tvAdditionTitle = view.findViewById(R.id.tv_addition_title);
        tvItemTotalAmount = view.findViewById(R.id.tv_item_total_amount);
        // The options surcharge is parsed as a number and only written, with a leading plus sign,
        // when it is non-zero.
        if (Double.valueOf(orderVo.getOptionsPrice()) != 0){
            tvItemTotalAmount.setText("+"+orderVo.getOptionsPrice());
        }
        return view;
    }

    private View getTemporaryFooterView() {
        View view = getLayoutInflater().inflate(R.layout.item_recycleview, (ViewGroup) rcySpec.getParent(), false);
        // The inner list is looked up but not kept or filled, so this header is an empty list row.
        RecyclerView mRecyTemporary = view.findViewById(R.id.recy_item);
        return view;
    }


    /**
     * Needs getOptionFooterView to have run first, because it uses the flow layout and labels
     * created there.
     */
    private void setOptData() {
        tvAdditionTitle.setVisibility(View.VISIBLE);
        tvItemTotalAmount.setVisibility(View.VISIBLE);
        optionAdapter = new OptionAdapter(produceOptionBeans, orderVo);
        flowOption.setAdapter(optionAdapter);
        optionAdapter.setOnSelectListener(new OptionAdapter.OnSelectListener() {
            @Override
            public void onSelect(ProduceSpecVo produceSpecVos) {
                // A zero surcharge hides the amount label; otherwise it shows the surcharge
                // without a plus sign.
                if (Double.valueOf(produceSpecVos.getOptionsPrice()) != 0) {
                    tvItemTotalAmount.setVisibility(View.VISIBLE);
                    tvItemTotalAmount.setText(produceSpecVos.getOptionsPrice());
                } else {
                    tvItemTotalAmount.setVisibility(View.GONE);
                }
                updateCart();
            }
        });
    }

    //订单价格更新
    private void updateCart() {
        tvProdPrice.setText(yoShopProduceInfo.getCurCode() + orderVo.getProdTotalAmountFormat());
        int calProdNum = calProdNum();
        tvCount.setText(""+calProdNum);
        if(calProdNum == 0){
            tvProdPty.setVisibility(View.GONE);
        }else{
            tvProdPty.setText("x"+orderVo.getProdQty());
            tvProdPty.setVisibility(View.VISIBLE);
        }
        if(onUpDataListener != null){
            onUpDataListener.upDataListener();
        }
    }

    @OnClick(R.id.tv_addCart)
    protected void addCartClick() {
        if (onAddListener != null){
            // The current entry is handed to the caller first, so calProdNum below can already see
            // it in the cart if the caller adds it to the list.
            onAddListener.getAddProduceSpecVo(orderVo);
        }
        if (calProdNum() > 0){
            tvAddCart.setVisibility(View.GONE);
            llAddCart.setVisibility(View.VISIBLE);
            settingOffButtonState(SET_END);
            tvOrderNew.setVisibility(View.VISIBLE);
        }
        updateCart();
    }



    @OnClick(R.id.im_btn_sub)
    public void subCartOneClick(){
        // While the entry's count is above zero it is only decremented; at zero the entry itself
        // is removed from the cart and replaced by the last remaining entry for this product, or a
        // new one if none is left.
        if(haveQuantityOfProducts()){
            int prodCount = orderVo.getProdCount() - 1;
            orderVo.setProdCount(prodCount);
        }else{
            //负责删除
            produceSpecVos.remove(orderVo);
            orderVo = null;
            getProduceVo();
        }
        // When no entries for this product remain, the dialog returns to the single add button and
        // the close look.
        if (calProdNum() == 0){
            settingOffButtonState(SET_BEGIN);
            tvAddCart.setVisibility(View.VISIBLE);
            llAddCart.setVisibility(View.GONE);
            tvOrderNew.setVisibility(View.GONE);
        }else {
            tvAddCart.setVisibility(View.GONE);
            llAddCart.setVisibility(View.VISIBLE);
        }
        // orderVo may have been replaced above, so the adapters must receive it before the totals
        // are redrawn.
        upDateAdapte();
        updateCart();
    }

    /**
     * Takes the last cart entry whose product key matches this product; with none, it creates a
     * new entry (passing 1.0) and shows the single add button. Requires produceSpecVos to be
     * non-null.
     */
    private void getProduceVo(){
        List<ProduceSpecVo> produceSpecVoList = new ArrayList<>();
        if(produceSpecVos.size() > 0){
            for (ProduceSpecVo produceSpecVo:produceSpecVos){
                if (yoShopProduceInfo.getProdKeyId().equals(produceSpecVo.getYoShopProduceInfo().getProdKeyId())){
                    produceSpecVoList.add(produceSpecVo);
                }
            }
        }
        if(produceSpecVoList.size() > 0){
            orderVo = produceSpecVoList.get(produceSpecVoList.size()-1);
        }else {
            tvAddCart.setVisibility(View.VISIBLE);
            llAddCart.setVisibility(View.GONE);
            orderVo = operateSpecProduceBusiness.createNewOrderVo(yoShopProduceInfo, 1.0);
        }
    }


    @OnClick(R.id.im_btn_add)
    public void addCartOneClick() {
        // A count above zero is incremented in place; otherwise a copy of the entry becomes the
        // current one and is handed to OnAddListener.
        if(haveQuantityOfProducts()){
            int prodCount = orderVo.getProdCount() + 1;
            orderVo.setProdCount(prodCount);
        }else {
            ProduceSpecVo produceSpecVo = operateSpecProduceBusiness.copyOrderVo(orderVo);
            orderVo = produceSpecVo;
            if (onAddListener != null){
                onAddListener.getAddProduceSpecVo(produceSpecVo);
            }
        }
        tvAddCart.setVisibility(View.GONE);
        llAddCart.setVisibility(View.VISIBLE);
        updateCart();
    }


    /**
     * True when the current entry's count is above zero.
     */
    private boolean haveQuantityOfProducts(){
        return orderVo.getProdCount() > 0?true:false;
    }

    @OnClick(R.id.tv_order_new)
    public void orderNewClick(){
        // The current entry is passed on only when it has a quantity, then a fresh entry replaces
        // it and the controls go back to the initial add state.
        if(haveQuantityOfProducts()){
            if (onAddListener != null){
                onAddListener.getAddProduceSpecVo(orderVo);
            }
        }
        orderVo = operateSpecProduceBusiness.createNewOrderVo(yoShopProduceInfo, 1.0);
        tvAddCart.setVisibility(View.VISIBLE);
        tvOrderNew.setVisibility(View.GONE);
        llAddCart.setVisibility(View.GONE);
        rcySpec.smoothScrollToPosition(0);
        settingOffButtonState(SET_BEGIN);
        // Repeats updateCart's view refresh without calling updateCart, so OnUpDataListener is not
        // notified here.
        tvProdPrice.setText(yoShopProduceInfo.getCurCode() + orderVo.getProdTotalAmountFormat());
        int calProdNum = calProdNum();
        tvCount.setText(""+calProdNum);
        if(calProdNum == 0){
            tvProdPty.setVisibility(View.GONE);
        }else{
            tvProdPty.setText("x"+orderVo.getProdQty());
            tvProdPty.setVisibility(View.VISIBLE);
        }
        upDateAdapte();
    }

    @OnClick(R.id.tv_order_save)
    public void changeOrderfinishClick() {
        // The revise request carries the product's pre-spec key, product key and the logged-in
        // operator name from LocalParamers.
        CasherProdDetailInfo reviseOrderInfo = new CasherProdDetailInfo();
        reviseOrderInfo.setProdSpecKeyId(yoShopProduceInfo.getPreSpecKeyId());
        reviseOrderInfo.setProdKeyId(yoShopProduceInfo.getProdKeyId());
        reviseOrderInfo.setOpt(LocalParamers.shareInstance().getAuthName());
        Loading.show();
        // Sends the whole cart list, not only the current entry, together with the order key given
        // in setProduceInfoAndOrderinfo.
        OldOrderShoppingBusiness.shareInstance().reviseOrder(orderKeyId, produceSpecVos, reviseOrderInfo, new SuccessListener<GetPoResult>() {
            @Override
            public void onSuccess(GetPoResult result) {
                // On success the application's revise detail is reset to a new empty one before
                // the caller is told and the dialog closes.
                CommonApplication.getInstance().setReviseDetailVo(new ReviseDetailVo());
                if (onConfirmListener != null){
                    onConfirmListener.onConfirm(result);
                }
                Loading.cancel();
                dismiss();
            }
        });
    }

    /**
     * Pushes the current orderVo into every adapter built so far; null checks cover adapters not
     * yet created, such as optionAdapter when the product has no loose options.
     */
    private void upDateAdapte(){
        if(specAdapter != null){
            specAdapter.setOrderVo(orderVo);
            specAdapter.notifyDataSetChanged();
        }
        if(setMatchAdapter != null){
            setMatchAdapter.setOrderVo(orderVo);
            setMatchAdapter.notifyDataSetChanged();
        }
        if(combinationAdapter != null){
            combinationAdapter.setOrderVo(orderVo);
            combinationAdapter.notifyDataSetChanged();
        }

        if(optionAdapter != null){
            optionAdapter.setOrderVo(orderVo);
            optionAdapter.notifyDataChanged();
        }
    }



    /**
     * Modes for settingOffButtonState: SET_BEGIN shows the plain close button, any other value the
     * red done button with the "selected" label.
     */
    private static final int SET_BEGIN = 0;
    private static final int SET_END = 1;
    //设置关闭按钮状态
    private void settingOffButtonState(int type){
        if(type == SET_BEGIN){
            reback.setBackgroundResource(R.drawable.bg_close_button_right_upper_circle);
            imClose.setBackgroundResource(R.drawable.btn_close);
            tvClose.setText(R.string.close);
        }else{
            reback.setBackgroundResource(R.drawable.bg_close_button_right_upper_circle_red);
            imClose.setBackgroundResource(R.drawable.btn_done);
            tvClose.setText(R.string.order_selected);
        }
    }

    @OnClick(R.id.reback)
    protected void orderDialogViewBack() {
        // Closing hands the current entry to the caller when it has a quantity, so a configured
        // entry is not lost on dismiss.
        if(haveQuantityOfProducts()){
            if (onAddListener != null){
                onAddListener.getAddProduceSpecVo(orderVo);
            }
        }
        dismiss();
    }

    public YoShopProduceInfo getYoShopProduceInfo() {
        return yoShopProduceInfo;
    }

    public void setYoShopProduceInfo(YoShopProduceInfo yoShopProduceInfo) {
        this.yoShopProduceInfo = yoShopProduceInfo;
    }

    public ProduceSpecVo getOrderVo() {
        return orderVo;
    }

    public void setOrderVo(ProduceSpecVo orderVo) {
        this.orderVo = orderVo;
    }

    public ArrayList<ProduceSpecVo> getProduceSpecVos() {
        return produceSpecVos;
    }

    public void setProduceSpecVos(ArrayList<ProduceSpecVo> produceSpecVos) {
        this.produceSpecVos = produceSpecVos;
    }

    /**
     * Called after each price or count refresh in updateCart.
     */
    public interface OnUpDataListener{
        void upDataListener();
    }

    /**
     * Receives an entry the caller should treat as added or kept in the cart.
     */
    public interface OnAddListener{
        void getAddProduceSpecVo(ProduceSpecVo produceSpecVo);
    }

    /**
     * Receives the result of a successful revise before the dialog dismisses itself.
     */
    public interface  OnConfirmListener{
        void onConfirm(GetPoResult getPoResult);
    }


}
