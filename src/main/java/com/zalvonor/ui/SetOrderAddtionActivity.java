/*
 * Edits the add-on options of one cart product. A list of the product's purchased entries sits
 * next to a list of their options, with totals and an optional custom remark. The product arrives
 * as an intent extra. Broadcasts keep the screen in sync: "action.refresh.optionBuy" supplies the
 * selected bean and cartNo, which reload the option list and the remark, and
 * "action.refresh.CartNumber" recomputes the totals. Delete-all and add-again change the options
 * through YoShopBusiness, then refresh the totals and list and broadcast
 * "action.refresh.info_setOrderList". cartNo and yoShopProduceBean stay null until the first
 * optionBuy broadcast arrives.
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

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalvonor.adapter.SetOrderAdditionAdapter;
import com.zalvonor.adapter.SetOrderAdditionMenuAdapter;
import com.zalvonor.base.BaseActivity;
import com.zalvonor.business.YoShopBusiness;
import com.zalvonor.common.localstore.localbean.ProduceOptionBean;
import com.zalvonor.common.localstore.localbean.YoShopProduceBean;
import com.zalvonor.common.vo.ProduceOptionCartTotalVo;
import com.zalvonor.common.wsbean.info.YoShopProduceInfo;
import com.zalvonor.view.alert.AlertView;
import com.zalvonor.yopoint.R;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class SetOrderAddtionActivity extends BaseActivity {

    @BindView(R.id.listview_buyMenu)
    ListView listview_buyMenu;
    @BindView(R.id.listview_otherMenu)
    ListView listview_otherMenu;
    @BindView(R.id.tv_otherCount)
    TextView tv_otherCount;
    @BindView(R.id.tv_otherCost)
    TextView tv_otherCost;
    @BindView(R.id.ll_self_option)
    LinearLayout ll_self_option;
    @BindView(R.id.et_selfOption)
    EditText et_selfOption;
    @BindView(R.id.tv_self)
    TextView tv_self;
    private YoShopProduceInfo yoShopProduceInfo;

    private SetOrderAdditionMenuAdapter menuAdapter;
    private SetOrderAdditionAdapter optionAdapter;
    private YoShopBusiness yoShopBusiness = YoShopBusiness.shareInstance();
    private List<ProduceOptionBean> proOptionList = new ArrayList<>();
    private String cartNo;
    /**
     * Always prints two decimals with at least one integer digit, e.g. 3 gives "3.00" and 12.5
     * gives "12.50".
     */
    private DecimalFormat df = new DecimalFormat("######0.00");
    private YoShopProduceBean yoShopProduceBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setorder_addition);
        ButterKnife.bind(this);
        initProperty();
        getIntentParamers();
        getDatas();
        initViewValue();
        // Runs last because it needs yoShopProduceInfo, which getIntentParamers sets.
        getProCartOptionVo();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering a receiver that is not registered throws, so the error is caught and only
        // printed.
        try {
            unregisterReceiver(opitionBuyReceiver);
            unregisterReceiver(prodCartOptionReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取附加选项总件数和总价
     */
    private void getProCartOptionVo() {
        ProduceOptionCartTotalVo vo = yoShopBusiness.getOptionsTotalInfo(yoShopProduceInfo);
        String text = getString(R.string.the_pageBuy_num);
        // Every "N" in the string resource is replaced with the count, formatted with two
        // decimals; a count of 2 becomes "2.00".
        String tmpString = text.replace("N", df.format(Double.valueOf(vo.getTotalCount())));
        tv_otherCount.setText(tmpString);
        tv_otherCost.setText(df.format(Double.valueOf(vo.getTotalAmount())));
    }

    @Override
    protected void initProperty() {
        // The receivers are registered as not exported, so only broadcasts from this app reach
        // them; the two listeners are registered in initProperty, before the intent is read.
        ContextCompat.registerReceiver(this, opitionBuyReceiver, new IntentFilter("action.refresh.optionBuy"), ContextCompat.RECEIVER_NOT_EXPORTED);
        ContextCompat.registerReceiver(this, prodCartOptionReceiver, new IntentFilter("action.refresh.CartNumber"), ContextCompat.RECEIVER_NOT_EXPORTED);
        // The adapter holds proOptionList itself, so refreshOptionList changes that list in place
        // and then notifies the adapter.
        optionAdapter = new SetOrderAdditionAdapter(proOptionList);
        listview_otherMenu.setAdapter(optionAdapter);
    }

    @Override
    protected void getIntentParamers() {
        yoShopProduceInfo = (YoShopProduceInfo) getIntent().getSerializableExtra("YoShopProduceInfo");
        // This local bean only feeds the menu adapter; the field of the same name is set by
        // opitionBuyReceiver.
        YoShopProduceBean yoShopProduceBean = yoShopBusiness.getProduceInCart(yoShopProduceInfo);
        menuAdapter = new SetOrderAdditionMenuAdapter(yoShopProduceBean);
        listview_buyMenu.setAdapter(menuAdapter);
        listview_buyMenu.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A tap only moves the menu adapter's selection and redraws it; it does not send a
                // broadcast.
                menuAdapter.setItemSelection(position);
                menuAdapter.notifyDataSetChanged();
            }
        });
        //----------判断自定义显示
        if (yoShopProduceInfo.isCustomRmkStatus()) {
            ll_self_option.setVisibility(View.VISIBLE);
            tv_self.setVisibility(View.VISIBLE);
        } else {
            ll_self_option.setVisibility(View.GONE);
            tv_self.setVisibility(View.GONE);
        }
    }

    @Override
    protected void getDatas() {
    }

    @Override
    protected void initViewValue() {
    }

    @OnClick(R.id.tv_confirm)
    public void doConfirmClick() {
        finish();
    }

    /**
     * 删除所有产品的附加选项
     */
    @OnClick(R.id.tv_deleteAll)
    public void doDeleteAllOption() {
        // After the delete, the totals, the option list and other screens are refreshed in that
        // order.
        yoShopBusiness.deleteAllOption(proOptionList);
        getProCartOptionVo();
        refreshOptionList();
        sendRefreshProdOptionBroadcast();
    }

    /**
     * 附加选项列表刷新
     */

    private void refreshOptionList() {
        // Clearing and refilling keeps the same list instance the adapter was built with; cartNo
        // may still be null here before any optionBuy broadcast.
        proOptionList.clear();
        proOptionList.addAll(yoShopBusiness.getCartOptions(yoShopProduceInfo, cartNo));
        optionAdapter.notifyDataSetChanged();
        // After the data changes, the list is resized to fit all its rows, so it does not scroll
        // inside its parent.
        setListViewHeight(listview_otherMenu);

    }

    /**
     * Builds each row's view and measures it unconstrained, then sums the heights and adds the
     * dividers. For example, 3 rows of 40 px with a 1 px divider give 120 + 2 = 122.
     */
    private void setListViewHeight(ListView listView) {
        int totalHeight = 0;
        for (int i = 0, len = listView.getAdapter().getCount(); i < len; i++) {
            View listItem = listView.getAdapter().getView(i, null, listView);
            listItem.measure(0, 0);
            totalHeight += listItem.getMeasuredHeight();
        }
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // There is one divider between each pair of rows; Math.max keeps the divider part at 0 for
        // an empty list.
        params.height = totalHeight + (listView.getDividerHeight() * Math.max(0, listView.getAdapter().getCount() - 1));
        listView.setLayoutParams(params);
    }


    /**
     * 每个附加选项再加一次，并发送刷新广播
     *
     */
    @OnClick(R.id.tv_againAll)
    public void doAddEachAgain() {
        // Same refresh order as doDeleteAllOption, after each option has been added once more.
        yoShopBusiness.addEachProdCartOptionAgain(proOptionList);
        getProCartOptionVo();
        refreshOptionList();
        sendRefreshProdOptionBroadcast();
    }

    BroadcastReceiver opitionBuyReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // This bean and cartNo are the fields that doSaveSelfOption and refreshOptionList
            // later read.
            yoShopProduceBean = (YoShopProduceBean) intent.getSerializableExtra("YoShopProduceBean");
            cartNo = intent.getStringExtra("cartNo");
            refreshOptionList();
            // The saved remark for this bean and cartNo fills the input, replacing whatever was
            // typed before.
            String customAdition = yoShopBusiness.getCustomAdition(yoShopProduceBean, cartNo);
            et_selfOption.setText(customAdition);
        }
    };

    private void sendRefreshProdOptionBroadcast() {
        Intent intent = new Intent();
        intent.setAction("action.refresh.info_setOrderList");
        // The action string is the only content; whichever receivers listen for it reload their
        // order data.
        sendBroadcast(intent);
    }

    BroadcastReceiver prodCartOptionReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {

            // Recomputes only the totals; the option list is not reloaded.
            getProCartOptionVo();
        }
    };

    /**
     * 保存自定义备注
     */
    @OnClick(R.id.tv_save)
    public void doSaveSelfOption() {
        // The text is trimmed before saving, so a remark of only spaces is saved as an empty
        // string.
        String additionString = et_selfOption.getText().toString().trim();
        yoShopBusiness.addCustomAdition(additionString, yoShopProduceBean, cartNo);
        AlertView.showTipsDialog(getString(R.string.save_customAdd_tips));
    }
}
