package com.zalvonor.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalvonor.adapter.OptionAdapter;
import com.zalvonor.adapter.ProdOptionCombinationAdapter;
import com.zalvonor.adapter.SetMatchAdapter;
import com.zalvonor.adapter.SpecAdapter;
import com.zalvonor.adapterentity.OptionBean;
import com.zalvonor.adapterentity.ProdSetMatchBean;
import com.zalvonor.adapterentity.ProdSpecBean;
import com.zalvonor.base.BaseActivity;
import com.zalvonor.business.CartBusiness;
import com.zalvonor.business.OperateSpecProduceBusiness;
import com.zalvonor.business.OrderBusiness;
import com.zalvonor.common.vo.SpecProduceOrderVo;
import com.zalvonor.common.wsbean.info.OptionGroupInfo;
import com.zalvonor.common.wsbean.info.ProduceOptionInfo;
import com.zalvonor.common.wsbean.info.SalesPromMatchInfo;
import com.zalvonor.common.wsbean.info.YoShopProduceInfo;
import com.zalvonor.utils.ButtonUtil;
import com.zalvonor.utils.YpNumberUtil;
import com.zalvonor.view.ToastView;
import com.zalvonor.view.flowlayout.TagFlowLayout;
import com.zalvonor.yopoint.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 套餐/选项商品选购：选择规格、优惠组搭配和选项后加入购物车。
 * Every adapter works on orderVo, the cart entry being chosen; they report each change through
 * doFresh(0, orderVo). cartOrderVos are this product's entries already in the cart, so a choice
 * that matches one of them edits that entry's count instead of adding a new line.
 */
public class OrderPackActivity extends BaseActivity {

    @BindView(R.id.rcy_spec)
    RecyclerView rcySpec;
    @BindView(R.id.tv_prod_name)
    TextView tvProdName;
    @BindView(R.id.tv_prod_price)
    TextView tvProdPrice;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.tv_prod_pty)
    TextView tvProdPty;
    @BindView(R.id.tv_addCart)
    TextView tvAddCart;
    @BindView(R.id.ll_add_cart)
    LinearLayout llAddCart;
    @BindView(R.id.tv_order_new)
    TextView tvOrderNew;
    @BindView(R.id.tv_order_save)
    TextView tvOrderSave;

    private RecyclerView recyItem;
    private RecyclerView recyOption;
    private TagFlowLayout flowOption;
    private TextView tvAdditionTitle, tvItemTotalAmount;

    private SpecAdapter specAdapter;
    private SetMatchAdapter setMatchAdapter;
    private ProdOptionCombinationAdapter combinationAdapter;
    private OptionAdapter optionAdapter;

    private YoShopProduceInfo yoShopProduceInfo;
    private SpecProduceOrderVo orderVo;
    private List<SpecProduceOrderVo> cartOrderVos = new ArrayList<>();

    private CartBusiness cartBusiness = CartBusiness.shareInstance();
    private OrderBusiness orderBusiness = OrderBusiness.shareInstance();
    private OperateSpecProduceBusiness operateSpecProduceBusiness = OperateSpecProduceBusiness.shareInstance();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_setorder_dialogview);
        ButterKnife.bind(this);

        // getIntentParamers sets the product, which getDatas and initViewValue read.
        initProperty();
        getIntentParamers();
        getDatas();
        initViewValue();
    }

    @Override
    protected void initProperty() {

    }

    @Override
    protected void getIntentParamers() {
        yoShopProduceInfo = (YoShopProduceInfo) getIntent().getSerializableExtra("yoShopProduceInfo");
    }

    @Override
    protected void getDatas() {
        cartOrderVos = cartBusiness.loadCartsToPackOrderVos(yoShopProduceInfo);
        // Starts from the first spec; when that plain choice is already in the cart, its entry is
        // the one shown.
        orderVo = operateSpecProduceBusiness.createNewOrderVo(yoShopProduceInfo);
        orderVo = cartBusiness.matchCartOderVo(cartOrderVos, orderVo);
    }

    @Override
    protected void initViewValue() {
        // Changing an existing order is not done from the shop, so only the add controls show.
        tvOrderSave.setVisibility(View.GONE);
        tvOrderNew.setVisibility(View.GONE);
        tvProdName.setText(yoShopProduceInfo.getProdName());

        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(RecyclerView.VERTICAL);
        rcySpec.setLayoutManager(manager);
        List<ProdSpecBean> datas = new ArrayList<>();
        datas.add(new ProdSpecBean(yoShopProduceInfo.getYoShopProduceSpecInfos()));
        specAdapter = new SpecAdapter(datas, cartOrderVos, orderVo);
        rcySpec.setAdapter(specAdapter);
        packProdData();
        updateCart();
    }

    /**
     * 过滤数据：优惠组搭配、选项组和单品选项各放在规格列表下面的一个footer里
     */
    private void packProdData() {
        String currency = yoShopProduceInfo.getCurCode();
        List<ProdSetMatchBean> setBeans = new ArrayList<>();
        for (SalesPromMatchInfo spm : yoShopProduceInfo.getSalesPromMatchInfos()) {
            List<YoShopProduceInfo> options = spm.getOptionProductInfo();
            // Each match is a title row (type 0) followed by its products (type 1).
            setBeans.add(new ProdSetMatchBean(0, spm, options));
            setBeans.add(new ProdSetMatchBean(1, spm, options));
        }
        List<OptionBean> optionBeans = new ArrayList<>();
        for (OptionGroupInfo group : yoShopProduceInfo.getOptionGroupInfos()) {
            List<ProduceOptionInfo> spos = group.getOptionProductInfo();
            optionBeans.add(new OptionBean(0, group, spos));
            optionBeans.add(new OptionBean(1, group, spos));
        }

        View setMealFooterView = getLayoutInflater().inflate(R.layout.item_recycleview, (ViewGroup) rcySpec.getParent(), false);
        recyItem = setMealFooterView.findViewById(R.id.recy_item);
        View optionCombinaFooterView = getLayoutInflater().inflate(R.layout.item_recycleview, (ViewGroup) rcySpec.getParent(), false);
        recyOption = optionCombinaFooterView.findViewById(R.id.recy_item);
        View optionFooterView = getLayoutInflater().inflate(R.layout.footer_prod_option, (ViewGroup) rcySpec.getParent(), false);
        flowOption = optionFooterView.findViewById(R.id.flow_option);
        tvAdditionTitle = optionFooterView.findViewById(R.id.tv_addition_title);
        tvItemTotalAmount = optionFooterView.findViewById(R.id.tv_item_total_amount);

        recyItem.setLayoutManager(new LinearLayoutManager(this));
        setMatchAdapter = new SetMatchAdapter(currency, setBeans, cartOrderVos, orderVo, false);
        recyItem.setAdapter(setMatchAdapter);

        recyOption.setLayoutManager(new LinearLayoutManager(this));
        combinationAdapter = new ProdOptionCombinationAdapter(currency, optionBeans, cartOrderVos, orderVo);
        recyOption.setAdapter(combinationAdapter);

        List<ProduceOptionInfo> produceOptionInfos = new ArrayList<>();
        if (yoShopProduceInfo.getProdOptAry() != null) {
            produceOptionInfos.addAll(Arrays.asList(yoShopProduceInfo.getProdOptAry()));
        }
        // Only products with single options show the option footer's title and amount.
        if (produceOptionInfos.size() > 0) {
            tvAdditionTitle.setVisibility(View.VISIBLE);
            optionAdapter = new OptionAdapter(produceOptionInfos, cartOrderVos, orderVo);
            flowOption.setAdapter(optionAdapter);
        } else {
            tvAdditionTitle.setVisibility(View.GONE);
            tvItemTotalAmount.setVisibility(View.GONE);
        }

        specAdapter.addFooterView(setMealFooterView, 0);
        specAdapter.addFooterView(optionCombinaFooterView, 1);
        specAdapter.addFooterView(optionFooterView, 2);
    }

    /**
     * The adapters report the changed entry with code 0. Every adapter is pointed at it, and the
     * price and counts are shown again.
     */
    @Override
    public void doFresh(int code, Object... parames) {
        if (code == 0 && parames != null && parames.length > 0 && parames[0] instanceof SpecProduceOrderVo) {
            orderVo = (SpecProduceOrderVo) parames[0];
            upDateAdapte();
            updateCart();
        }
    }

    /**
     * 加入购物车
     */
    @OnClick(R.id.tv_addCart)
    public void addCartClick() {
        if (!ButtonUtil.isFastClick()) {
            return;
        }
        // A product with specs or set-meal groups needs a choice in each before it can be added.
        if (!orderBusiness.addSpectProductToCart(orderVo)) {
            ToastView.show(getString(R.string.select_spec));
            return;
        }
        reloadCartOrderVos();
        sendCartChangeBroadcast();
    }

    @OnClick(R.id.im_btn_add)
    public void addCartOneClick() {
        if (!ButtonUtil.isFastClick()) {
            return;
        }
        if (orderVo.isNewBean()) {
            addCartClick();
            return;
        }
        orderBusiness.addSpecCartNumOneByOne(orderVo);
        reloadCartOrderVos();
        sendCartChangeBroadcast();
    }

    @OnClick(R.id.im_btn_sub)
    public void subCartOneClick() {
        if (!ButtonUtil.isFastClick() || orderVo.isNewBean()) {
            return;
        }
        orderBusiness.subSpecCartNumOneByOne(orderVo);
        reloadCartOrderVos();
        sendCartChangeBroadcast();
    }

    /**
     * Reads this product's cart entries again and shows the one matching the current choice. When
     * the choice has left the cart, a copy of it is shown as a new, unsaved entry.
     */
    private void reloadCartOrderVos() {
        List<SpecProduceOrderVo> reloaded = cartBusiness.loadCartsToPackOrderVos(yoShopProduceInfo);
        // The adapters hold this list, so it is refilled in place.
        cartOrderVos.clear();
        cartOrderVos.addAll(reloaded);
        SpecProduceOrderVo matched = cartBusiness.matchCartOderVo(cartOrderVos, orderVo);
        if (matched == orderVo && !orderVo.isNewBean()) {
            matched = orderVo.copy();
        }
        orderVo = matched;
        upDateAdapte();
        updateCart();
    }

    /**
     * Points every adapter at the current orderVo after it has been replaced or changed.
     */
    private void upDateAdapte() {
        if (specAdapter != null) {
            specAdapter.setOrderVo(orderVo);
        }
        if (setMatchAdapter != null) {
            setMatchAdapter.setOrderVo(orderVo);
            setMatchAdapter.notifyDataSetChanged();
        }
        if (combinationAdapter != null) {
            combinationAdapter.setOrderVo(orderVo);
            combinationAdapter.notifyDataSetChanged();
        }
        if (optionAdapter != null) {
            optionAdapter.setOrderVo(orderVo);
            optionAdapter.notifyDataChanged();
        }
    }

    /**
     * 价格与数量更新：单价、本商品在购物车中的总数、当前选择在购物车中的数量
     */
    private void updateCart() {
        tvProdPrice.setText(yoShopProduceInfo.getCurCode() + YpNumberUtil.numFormat_2(orderVo.getProdTotalAmount()));
        tvCount.setText(cartBusiness.getSpecProduceCartNum(yoShopProduceInfo));
        if (optionAdapter != null) {
            // A zero options price hides the amount rather than showing zero.
            if (Double.valueOf(orderVo.getOptionsPrice()) != 0) {
                tvItemTotalAmount.setVisibility(View.VISIBLE);
                tvItemTotalAmount.setText("+" + orderVo.getOptionsPrice());
            } else {
                tvItemTotalAmount.setVisibility(View.GONE);
            }
        }
        // A choice already in the cart shows its count with + and -; a new one shows the add button.
        if (orderVo.isNewBean()) {
            tvAddCart.setVisibility(View.VISIBLE);
            llAddCart.setVisibility(View.GONE);
            tvProdPty.setVisibility(View.GONE);
        } else {
            tvAddCart.setVisibility(View.GONE);
            llAddCart.setVisibility(View.VISIBLE);
            tvProdPty.setText("x" + orderVo.getCartNum());
            tvProdPty.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Tells the product lists and the cart badge that the cart changed.
     */
    private void sendCartChangeBroadcast() {
        Intent intent = new Intent();
        intent.setAction("action.refresh_ProdlistBuyCount");
        sendBroadcast(intent);
    }
}
