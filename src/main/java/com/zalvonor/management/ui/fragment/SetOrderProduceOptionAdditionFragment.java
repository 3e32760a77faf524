/*
 * Shows the add-on options of one product in a given cart and lets the user save a free-text
 * custom add-on. When the view is built, the list and a separately inflated footer are looked up.
 * Only if a product was passed in does initAdditionDatas read the product bean, options, custom
 * remark and option groups from YoShopBusiness and fill two adapters, after which a receiver for
 * the additionPrice refresh action is registered. The receiver and initAdditionDatas share
 * proOptionList through getProCartOptionVo, which recomputes the subtotal text, and the save
 * button writes back through produceBean and cartNo.
 */
package com.zalvonor.management.ui.fragment;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.zalvonor.common.localstore.localbean.OptionGroupBean;
import com.zalvonor.common.localstore.localbean.ProduceOptionBean;
import com.zalvonor.common.localstore.localbean.YoShopProduceBean;
import com.zalvonor.common.view.PackageGridView;
import com.zalvonor.common.wsbean.info.YoShopProduceInfo;
import com.zalvonor.management.R;
import com.zalvonor.management.adapter.ProduceAddOptionAdapter;
import com.zalvonor.management.adapter.SetOrderAddtionItemAdapter;
import com.zalvonor.management.business.YoShopBusiness;
import com.zalvonor.management.utils.NumberUtil;
import com.zalvonor.management.view.alert.AlertView;

import java.util.ArrayList;
import java.util.List;

/**
 * <b>功能描述：</b> 点餐、修改点餐 商品属性界面 加料界面
 */
@SuppressLint("ValidFragment")
public class SetOrderProduceOptionAdditionFragment extends Fragment {

    private ListView optionGroupView;
    private PackageGridView gvMatch;
    private TextView tvAdditionPrice;
    private EditText etSelfOption;      //口味输入框
    private Button btnSaveSelfOption;   //口味输入保存
    private LinearLayout llCosumeAdd;
    private SetOrderAddtionItemAdapter adapter;  //加料的适配器
    /**
     * Options of this product in the cart; replaced by initAdditionDatas and summed by
     * getProCartOptionVo for the subtotal.
     */
    private List<ProduceOptionBean> proOptionList = new ArrayList<>();
    private RelativeLayout rlAddtion;
    private ProduceAddOptionAdapter addOptionAdapter;

    private YoShopBusiness yoShopBusiness = YoShopBusiness.shareInstance();
    private YoShopProduceBean produceBean;
    private YoShopProduceInfo produceInfo;

    //footer
    private View viewFooter;
    /**
     * Cart key passed to the option, option group and remark calls, so what is read and saved
     * belongs to this cart only.
     */
    private String cartNo;

    private List<OptionGroupBean> optionGroupList = new ArrayList<>();

    /**
     * Used when the system recreates the fragment. It then has no product, so no options are shown.
     */
    public SetOrderProduceOptionAdditionFragment() {
    }

    /**
     * Only this constructor sets the product; without it onCreateView skips both loading data and
     * registering the receiver.
     */
    public SetOrderProduceOptionAdditionFragment(YoShopProduceInfo produceInfo, String cartNo) {
        this.produceInfo = produceInfo;
        this.cartNo = cartNo;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_setorder_addition, container, false);
        optionGroupView = view.findViewById(R.id.recycle_option);
        // The footer is inflated with no parent so that initAdditionDatas can attach it to the
        // ListView as a footer view; its children are looked up here before any data is bound.
        viewFooter = inflater.inflate(R.layout.footer_setorder_option_detail, null);
        gvMatch = viewFooter.findViewById(R.id.gv_match);
        tvAdditionPrice = viewFooter.findViewById(R.id.tv_addition_price);
        etSelfOption = viewFooter.findViewById(R.id.et_selfOption);
        btnSaveSelfOption = viewFooter.findViewById(R.id.btn_saveSelfOption);
        llCosumeAdd = viewFooter.findViewById(R.id.ll_cosumeAdd);
        rlAddtion = viewFooter.findViewById(R.id.rl_addition_price_cur);
        // The receiver is registered only after initAdditionDatas has created addOptionAdapter,
        // which onReceive dereferences.
        if (isAdded() && produceInfo != null) {
            initAdditionDatas();
            registerBroadCast();
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering a receiver that was never registered, as when no product was given, throws
        // IllegalArgumentException, and the catch absorbs it.
        try {
            getActivity().unregisterReceiver(refreshAdditionPriceReceiver);
        } catch (Exception e) {

        }
    }
    private void registerBroadCast() {
        IntentFilter filter = new IntentFilter("action.refresh.additionPrice");
        getActivity().registerReceiver(refreshAdditionPriceReceiver, filter);
    }
    /**
     * Runs on the main thread, recomputes the subtotal from the current proOptionList and redraws
     * the option group list.
     */
    BroadcastReceiver refreshAdditionPriceReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            //刷新加料金额，首先重新计算一遍 加料金额，在更新adapter。
            getProCartOptionVo();
            addOptionAdapter.notifyDataSetChanged();
        }
    };

    public void initAdditionDatas() {
        //加料
        if (optionGroupView.getFooterViewsCount() == 0) {
            optionGroupView.addFooterView(viewFooter);
        }
        produceBean = yoShopBusiness.getProduceInCart(produceInfo);
        proOptionList = yoShopBusiness.getCartOptions(produceInfo, cartNo);
        //加料 - 自定义口味
        String coustomRemark = yoShopBusiness.getCustomAdition(produceBean, cartNo);
        etSelfOption.setText(coustomRemark);

        adapter = new SetOrderAddtionItemAdapter(proOptionList, produceInfo.getCurCode());
        gvMatch.setAdapter(adapter);

        optionGroupList = yoShopBusiness.getCartOptionGroupBeen(produceInfo, cartNo);
        //更新之前存在的option加料价格总金额
        if (proOptionList.size() > 0) {
            getProCartOptionVo();
        }
        if (proOptionList.size() > 0) {
            rlAddtion.setVisibility(View.VISIBLE);
        } else {
            rlAddtion.setVisibility(View.GONE);
        }
        if (produceInfo.isCustomRmkStatus()) {
            llCosumeAdd.setVisibility(View.VISIBLE);
        } else {
            llCosumeAdd.setVisibility(View.GONE);
        }
        // Reusing the adapter keeps the same instance that the receiver notifies, now holding the
        // newest groups and cart.
        if(addOptionAdapter == null) {
            addOptionAdapter = new ProduceAddOptionAdapter(produceInfo, optionGroupList, cartNo, false);
        }else{
            addOptionAdapter.setData(optionGroupList,cartNo);
        }

        optionGroupView.setAdapter(addOptionAdapter);
        //加料自定义保存
        doSaveSelfOptionClick();
    }

    /**
     * 加料小计
     */
    private void getProCartOptionVo() {
        // Sums price times count for options with a positive count. For example, a price of 2.5
        // with count 3 and a price of 4 with count 0 give 7.5, shown after the currency code; a
        // total of zero or less hides the text.
        Double countPrice=0.0;
        for (ProduceOptionBean optionBean : proOptionList) {
            int optionCount = optionBean.getAddCartNum();
            if (optionCount > 0) {
                Double originPrice = Double.valueOf(optionBean.getPriceValue());
                Double price = originPrice * (Double.valueOf(optionCount));
                countPrice = countPrice + price;
            }
        }
        if (countPrice > 0) {
            tvAdditionPrice.setText(produceInfo.getCurCode() + NumberUtil.doubleTwoDecimalFormat(countPrice));
            tvAdditionPrice.setVisibility(View.VISIBLE);
        } else {
            tvAdditionPrice.setVisibility(View.GONE);
        }
    }

    /**
     * 保存 加料自定义
     */
    public void doSaveSelfOptionClick() {
        btnSaveSelfOption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text is trimmed and saved even when empty, so clearing the box and saving
                // passes an empty string to addCustomAdition.
                String customOption = etSelfOption.getText().toString().trim();
                yoShopBusiness.addCustomAdition(customOption, produceBean,cartNo);
                AlertView.showTipsDialog(getString(R.string.save_customAdd_tips));
            }
        });
    }
}
