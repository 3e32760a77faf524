/*
 * Shows one product's details for choosing specs and options. The product arrives as a serialized
 * intent extra and is wrapped in a ProduceSpecOrderVo, which then feeds three adapters. onCreate
 * runs the steps in a fixed order because later steps read specOrderVo, and only getIntentParamers
 * creates it. getDatas fills the main list with the first spec's rows and adds a footer grid of
 * that spec's options. initViewValue fills the title texts and adds a header grid listing all
 * specs.
 */
package com.zalvonor.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalvonor.adapter.SetOrderAddtionItemAdapter;
import com.zalvonor.adapter.YoShopSelectionProductAdapter;
import com.zalvonor.adapter.YoshopProduceSpecAdaptre;
import com.zalvonor.base.BaseActivity;
import com.zalvonor.common.constants.dim.PageSourceEnum;
import com.zalvonor.common.localstore.localbean.ProduceOptionBean;
import com.zalvonor.common.localstore.localbean.YoShopProduceSpecBean;
import com.zalvonor.common.view.PackageGridView;
import com.zalvonor.common.vo.ProduceSpecOrderVo;
import com.zalvonor.common.wsbean.info.YoShopProduceInfo;
import com.zalvonor.yopoint.R;

import java.util.List;

public class YoShopSelectionProductActivity extends BaseActivity {


    private YoShopProduceInfo yoShopProduceInfo;
    private ProduceSpecOrderVo specOrderVo;
    /**
     * Bound by ButterKnife.bind in onCreate and null before that call.
     */
    @BindView(R.id.tv_product_name)
    TextView tvProductName;
    @BindView(R.id.tv_currency)
    TextView tvCurrency;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_option)
    TextView tvOption;
    @BindView(R.id.lv_products)
    ListView lvProducts;
    private PackageGridView gvProdSpec;
    private PackageGridView gvMatch;


    YoShopSelectionProductAdapter detailAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_yoshop_selection_product);
        // Binding must come before the init steps, because all of them touch the bound views.
        ButterKnife.bind(this);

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
        // A caller must supply this extra under the lower-case key; the title steps read it
        // without a null check.
        yoShopProduceInfo = (YoShopProduceInfo) getIntent().getSerializableExtra("yoShopProduceInfo");
        specOrderVo=new ProduceSpecOrderVo(yoShopProduceInfo,PageSourceEnum.SetOrder);

    }

    @Override
    protected void getDatas() {
        setYoShopSelectionProductAdapter();
    }

    @Override
    protected void initViewValue() {
        //title
        tvProductName.setText(yoShopProduceInfo.getProdName());
        tvCurrency.setText(yoShopProduceInfo.getCurCode());
        tvPrice.setText(yoShopProduceInfo.getProdPrice());
        // Inflated without a parent, so the header takes its layout parameters from the ListView
        // when it is added.
        View view = context.getLayoutInflater().inflate(R.layout.item_yoshop_produce_spec_size, null);
        gvProdSpec = (PackageGridView)view.findViewById(R.id.gv_prodSpec);

        //规格的显示
        List<YoShopProduceSpecBean> produceSpecBeen=specOrderVo.getProduceSpecBeans();
        YoshopProduceSpecAdaptre adaptre=new YoshopProduceSpecAdaptre(produceSpecBeen, specOrderVo);
        gvProdSpec.setAdapter(adaptre);
        // The header count check keeps a repeated call from stacking another spec grid above the
        // list.
        if (lvProducts.getHeaderViewsCount()==0){
            lvProducts.addHeaderView(view);
        }

    }

    private void setYoShopSelectionProductAdapter() {
        List<YoShopProduceSpecBean> produceSpecBeen=specOrderVo.getProduceSpecBeans();
        // Only the first spec is shown in the list, so an empty spec list makes get(0) throw
        // IndexOutOfBoundsException.
        YoShopProduceSpecBean yoShopProduceSpecBean=produceSpecBeen.get(0);
        detailAdapter = new YoShopSelectionProductAdapter(specOrderVo,yoShopProduceSpecBean,"1");
        lvProducts.setAdapter(detailAdapter);
        //规格注释的显示
        View view = context.getLayoutInflater().inflate(R.layout.footer_setorder_detail, null);
        gvMatch = (PackageGridView)view.findViewById(R.id.gv_match);
        List<ProduceOptionBean> optionBeans=specOrderVo.getOptionBeans(yoShopProduceSpecBean,"1");
        // With no options the grid gets no adapter and stays empty, but the footer is still added
        // below the list.
        if (optionBeans.size()>0){
            SetOrderAddtionItemAdapter adapter=new SetOrderAddtionItemAdapter(optionBeans,specOrderVo.getProduceInfo().getCurCode());
            gvMatch.setAdapter(adapter);
        }
        // Adds the footer only when the list has none, so a repeated call does not stack another
        // option grid.
        if (lvProducts.getFooterViewsCount()==0) {
            lvProducts.addFooterView(view);
        }

    }

}
