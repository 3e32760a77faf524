/*
 * Edits the optional add-ons and the free-text custom addition for one product in the cart. The
 * left list shows the product's cart entries, and broadcasts drive the rest. An
 * "action.refresh.optionBuy" broadcast supplies the chosen cart bean and cart number, after which
 * the right list and custom text are reloaded. An "action.refresh.prodOptionCart" broadcast
 * recomputes the add-on count and cost. The receivers are registered in initProperty and removed
 * in onDestroy, and each button handler changes the cart through YoShopBusiness before refreshing
 * the totals and then the list.
 */
package com.zalvonor.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalvonor.adapter.YoshopBuyMenuListAdapter;
import com.zalvonor.adapter.YoshopOtherMenuAdapter;
import com.zalvonor.base.BaseActivity;
import com.zalvonor.business.YoShopBusiness;
import com.zalvonor.common.localstore.localbean.ProduceOptionBean;
import com.zalvonor.common.localstore.localbean.YoShopProduceBean;
import com.zalvonor.common.vo.ProduceOptionCartTotalVo;
import com.zalvonor.common.wsbean.info.YoShopProduceInfo;
import com.zalvonor.view.alert.AlertView;
import com.zalvonor.view.listener.ComfirmListener;
import com.zalvonor.yopoint.R;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class YoshopAddOhterActivity extends BaseActivity {
    @BindView(R.id.listview_buyMenu)
    ListView listview_buyMenu;
    @BindView(R.id.listview_otherMenu)
    ListView listview_otherMenu;
    @BindView(R.id.et_selfOption)
    EditText et_selfOption;
    @BindView(R.id.tv_otherCount)
    TextView tv_otherCount;
    @BindView(R.id.tv_otherCost)
    TextView tv_otherCost;
    @BindView(R.id.tv_cosumeAdd)
    TextView tv_cosumeAdd;
    @BindView(R.id.ll_cosumeAdd)
    LinearLayout ll_cosumeAdd;
    @BindView(R.id.tv_deleteAllOption)
    TextView tv_deleteAllOption;
    @BindView(R.id.tv_addEachAgain)
    TextView tv_addEachAgain;
    @BindView(R.id.tv_curCode)
    TextView tv_curCode;


    /**
     * Shared business instance; every cart read and write on this screen goes through it.
     */
    private YoShopBusiness yoShopBusiness = YoShopBusiness.shareInstance();
    /**
     * Set only by opitionBuyReceiver, so it is null until that broadcast arrives, and
     * doSaveSelfOption passes it on as it is.
     */
    private YoShopProduceBean yoShopProduceBean;
    private YoShopProduceInfo yoShopProduceInfo;
    /*记录修改的已选的套餐选项的list*/
    private List<ProduceOptionBean> proOptionList = new ArrayList<>();

    private YoshopBuyMenuListAdapter buylistAdapter;
    /**
     * Wraps proOptionList itself, so refreshOptionList must fill that list in place rather than
     * assign a new one.
     */
    private YoshopOtherMenuAdapter optionAdapter;

    /**
     * Cart number from the optionBuy broadcast; it is null before that broadcast and is still
     * passed to the cart queries.
     */
    private String cartNo;
    /**
     * Keeps at least one integer digit and exactly two decimals, so 3 shows as "3.00" and 0.5 as
     * "0.50".
     */
    private DecimalFormat df = new DecimalFormat("######0.00");

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yoshop_addother);
        ButterKnife.bind(this);
        initProperty();
        getIntentParamers();
        getDatas();
        initViewValue();
        // Totals are loaded after the views are set up, so tv_otherCount and tv_otherCost already
        // exist when written.
        getProCartOptionVo();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered; the exception is caught and printed so destruction continues.
        try {
            unregisterReceiver(opitionBuyReceiver);
            unregisterReceiver(prodCartOptionReceiver);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    protected void initProperty() {
        // Context-registered receivers stay active from onCreate until onDestroy, including while
        // another screen is on top.
        registerReceiver(opitionBuyReceiver,new IntentFilter("action.refresh.optionBuy"));
        registerReceiver(prodCartOptionReceiver,new IntentFilter("action.refresh.prodOptionCart"));
    }

    @Override
    protected void getIntentParamers() {
        yoShopProduceInfo = (YoShopProduceInfo) getIntent().getSerializableExtra("YoShopProduceInfo");
        // This local hides the field of the same name and feeds only the left adapter, so the
        // field stays unset here.
        YoShopProduceBean yoShopProduceBean =yoShopBusiness.getProduceInCart(yoShopProduceInfo);
        //左边的菜单
        buylistAdapter=new YoshopBuyMenuListAdapter(yoShopProduceBean);
        listview_buyMenu.setAdapter(buylistAdapter);

        //右边定制商品的套餐选项
        optionAdapter=new YoshopOtherMenuAdapter(proOptionList,yoShopProduceInfo.getCurCode());
        listview_otherMenu.setAdapter(optionAdapter);


        // Tapping a row only moves the adapter's highlight; the right list is refreshed only by
        // opitionBuyReceiver.
        listview_buyMenu.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                buylistAdapter.setItemSelection(position);
                buylistAdapter.notifyDataSetChanged();
            }
        });

        // The custom-remark entry is shown only for products that allow it.
        if (yoShopProduceInfo.isCustomRmkStatus()){
            ll_cosumeAdd.setVisibility(View.VISIBLE);
            tv_cosumeAdd.setVisibility(View.VISIBLE);
        }else {
            ll_cosumeAdd.setVisibility(View.GONE);
            tv_cosumeAdd.setVisibility(View.GONE);
        }
    }

    @Override
    protected void getDatas() {

    }

    @Override
    protected void initViewValue() {
        tv_curCode.setText(yoShopProduceInfo.getCurCode());
    }

    /*获取购物车中商品的可选套餐vo*/
    private void getProCartOptionVo(){
        ProduceOptionCartTotalVo produceOptionCartTotalVo= yoShopBusiness.getOptionsTotalInfo(yoShopProduceInfo);
        String item_count=getString(R.string.the_pageBuy_num);
        // The resource text carries an "N" placeholder, and replace swaps every capital N in it,
        // so a total count of 3 gives "3.00" in its place.
        item_count=item_count.replace("N",df.format(Double.valueOf(produceOptionCartTotalVo.getTotalCount())));
        tv_otherCount.setText(item_count);
        // The cost is shown without a currency, which tv_curCode shows beside it.
        tv_otherCost.setText(df.format(Double.valueOf(produceOptionCartTotalVo.getTotalAmount())));

    }

    //确定修改
    @OnClick(R.id.layout_confirm)
    public void doConfirmClick(){
        finish();
    }

    //清除可选项
    @OnClick(R.id.tv_deleteAllOption)
    public void doDeleteAllOption(){
        // Totals are recomputed before the list, so both read the cart after the deletion.
        yoShopBusiness.deleteAllOption(proOptionList);
        getProCartOptionVo();
        refreshOptionList();
    }

    //刷新已选可选项列表
    private void refreshOptionList(){
        // Cleared and refilled in place because optionAdapter holds this very list.
        proOptionList.clear();
        List<ProduceOptionBean> produceOptions = yoShopBusiness.getCartOptions(yoShopProduceInfo,cartNo);
        // The add-again and delete-all buttons appear only when the selected cart entry has
        // add-ons.
        if(produceOptions.size()>0){
            tv_addEachAgain.setVisibility(View.VISIBLE);
            tv_deleteAllOption.setVisibility(View.VISIBLE);
        }else {
            tv_addEachAgain.setVisibility(View.GONE);
            tv_deleteAllOption.setVisibility(View.GONE);
        }
        proOptionList.addAll(produceOptions);
        optionAdapter.notifyDataSetChanged();
        // Resized after notifyDataSetChanged so the measurement counts the new rows.
        setListViewHeight(listview_otherMenu);
    }

    /**
     * 动态设置ListView的高度
     */
    private void setListViewHeight(ListView listView) {
        int totalHeight = 0;
        for (int i = 0; i < listView.getAdapter().getCount(); i++) {
            // Each row is built fresh and measured with measure(0, 0), which means unspecified
            // size, so it reports its natural height.
            View listItem = listView.getAdapter().getView(i, null, listView);
            listItem.measure(0, 0);
            totalHeight += listItem.getMeasuredHeight();
        }
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // Adds one divider between each pair of rows: three rows of 40 px with a 2 px divider give
        // 120 + 2 × 2 = 124 px, and Math.max keeps an empty list at 0 px.
        params.height = totalHeight + (listView.getDividerHeight() * Math.max(0, listView.getAdapter().getCount() - 1));
        listView.setLayoutParams(params);
    }

    /*选择商品下的规格及可选指*/
    BroadcastReceiver opitionBuyReceiver=new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            yoShopProduceBean = (YoShopProduceBean) intent.getSerializableExtra("YoShopProduceBean");
            cartNo = intent.getStringExtra("cartNo");
            // refreshOptionList reads the new cartNo, so both fields must be set before it runs.
            refreshOptionList();
            //刷新后还要重新查询一下自定义的值，因为每个规格不一样的
            String customAddition=yoShopBusiness.getCustomAdition(yoShopProduceBean,cartNo);
            et_selfOption.setText(customAddition);

        }
    };

    BroadcastReceiver prodCartOptionReceiver=new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Only the totals are refreshed; the right list is left as it is.
            getProCartOptionVo();
        }
    };

    //添加其他项
    @OnClick(R.id.tv_addEachAgain)
    public void doAddEachAgain(){
        // Re-adds every option currently listed, then refreshes totals and list in the same order
        // as doDeleteAllOption.
        yoShopBusiness.addEachProdCartOptionAgain(proOptionList);
        getProCartOptionVo();
        refreshOptionList();
    }

    //保存自定义附加项
    @OnClick(R.id.btn_saveSelfOption)
    public void doSaveSelfOption(){
        // Surrounding whitespace is trimmed before saving, and an empty text is still passed on.
        String cosumOption=et_selfOption.getText().toString().trim();
        yoShopBusiness.addCustomAdition(cosumOption,yoShopProduceBean,cartNo);
        // The tip is shown once the call returns, without checking its outcome.
        AlertView.showTipsDialog(getString(R.string.save_customAdd_tips));
    }

    /**
     * 是否修改过可选项
     */
    @OnClick(R.id.reback)
    public void duRebackClick() {
        // The adapter reports whether the add-ons were changed; if so, the screen finishes only
        // after the user confirms the dialog.
        if (optionAdapter.isOptionCartChange()) {
            AlertView.showConfirmDialog(this.getString(R.string.option_saveTips), new ComfirmListener() {
                @Override
                public void doComfirm() {
                    finish();
                }
            });
        } else {
            finish();
        }
    }

}
