/*
 * Lets the user set add-on options for one item of a combination product. A list of option groups
 * sits above a footer that holds a grid of priced options, the summed add-on price, and a
 * free-text custom addition with a save button. The data come from the ProduceSpecOrderVo and
 * MatchProduceBean passed to the constructor. onCreateView wires the views and the option-group
 * adapter, then, when the fragment is attached, fills them through initAdditionDatas and registers
 * a receiver. Each "action.refresh.additionPrice" broadcast recomputes the add-on total and
 * redraws the option groups.
 */
package com.zalvonor.ui.fragment;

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
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.zalvonor.adapter.MatchProdAddOptionAdapter;
import com.zalvonor.adapter.SetOrderMatchAddtionItemAdapter;
import com.zalvonor.business.YoShopBusiness;
import com.zalvonor.common.localstore.localbean.MatchProduceBean;
import com.zalvonor.common.localstore.localbean.OptionGroupBean;
import com.zalvonor.common.localstore.localbean.ProduceOptionBean;
import com.zalvonor.common.view.PackageGridView;
import com.zalvonor.common.vo.ProduceSpecOrderVo;
import com.zalvonor.common.wsbean.info.YoShopProduceInfo;
import com.zalvonor.view.alert.AlertView;
import com.zalvonor.yopoint.R;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 组合商品附加选项
 */
@SuppressLint("ValidFragment")
public class SetOrderMatchAdditionFragment extends Fragment {

    private View viewFooter;
    private TextView tvAdditionPrice;
    private SetOrderMatchAddtionItemAdapter adapter;
    private PackageGridView gvMatch;
    /**
     * Options shown in the footer grid and summed by getProCartOptionVo; initAdditionDatas refills
     * it in place.
     */
    private List<ProduceOptionBean> proOptionList = new ArrayList<>();
    private ListView recycle_option;
    private MatchProduceBean matchProduceBean;
    private YoShopBusiness yoShopBusiness = YoShopBusiness.shareInstance();
    private EditText etSelfOption;
    private Button btnSaveSelfOption;
    private MatchProdAddOptionAdapter matchAdapter;
    /**
     * Always two decimals and at least one integer digit: 12 becomes "12.00" and 3.5 becomes
     * "3.50".
     */
    private DecimalFormat df = new DecimalFormat("######0.00");
    /**
     * Backs matchAdapter; initAdditionDatas clears it and refills it in place.
     */
    private List<OptionGroupBean> optionList = new ArrayList<>();
    private ProduceSpecOrderVo specOrderVo;
    private YoShopProduceInfo produceInfo;
    private TextView tvAdditionTitle;
    private LinearLayout llCosumeAdd;

    public SetOrderMatchAdditionFragment() {
    }

    /**
     * These fields are set only here and nothing restores them from arguments. With the empty
     * constructor they stay null, and initAdditionDatas then returns at its first check.
     */
    public SetOrderMatchAdditionFragment(ProduceSpecOrderVo specOrderVo, MatchProduceBean matchProduceBean) {
        this.specOrderVo = specOrderVo;
        this.matchProduceBean = matchProduceBean;
        produceInfo = specOrderVo.getMatchProduceInfo(matchProduceBean);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_setorder_addition, container, false);
        recycle_option = (ListView) view.findViewById(R.id.recycle_option);
        // Inflated without a parent; it is attached to the list later by initAdditionDatas, not
        // here.
        viewFooter = inflater.inflate(R.layout.footer_setorder_option_detail, null);
        gvMatch = (PackageGridView) viewFooter.findViewById(R.id.gv_match);
        tvAdditionPrice = (TextView) viewFooter.findViewById(R.id.tv_addition_price);
        etSelfOption = (EditText) viewFooter.findViewById(R.id.et_selfOption);
        btnSaveSelfOption = (Button) viewFooter.findViewById(R.id.btn_saveSelfOption);
        tvAdditionTitle = (TextView) viewFooter.findViewById(R.id.tv_addition_title);
        llCosumeAdd = (LinearLayout) viewFooter.findViewById(R.id.ll_cosumeAdd);
        // Set on the list before initAdditionDatas, which fills optionList and notifies this
        // adapter.
        matchAdapter = new MatchProdAddOptionAdapter(specOrderVo, optionList, matchProduceBean);
        recycle_option.setAdapter(matchAdapter);
        if (isAdded()) {
            initAdditionDatas();
            registerBroadCast();
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        try {
            // Unregistering is attempted even when registerBroadCast was skipped because the
            // fragment was not attached, and any exception is ignored.
            getActivity().unregisterReceiver(refreshAdditionPriceReceiver);
        } catch (Exception e) {
        }
    }


    /**
     * 初始化附加选项参数
     */
    public void initAdditionDatas() {
        if (specOrderVo == null || matchProduceBean == null) {
            return;
        }
        // The check keeps repeated calls from adding the footer a second time.
        if (recycle_option.getFooterViewsCount() == 0) {
            recycle_option.addFooterView(viewFooter);
        }
        optionList.clear();
        List<OptionGroupBean> optionGroupList = specOrderVo.createMatchOptionGroupBeans(matchProduceBean);
        if (optionGroupList.size() > 0) {
            optionList.addAll(optionGroupList);
            matchAdapter.notifyDataSetChanged();
        }
        List<ProduceOptionBean> optionBeans = specOrderVo.getMatchProdOptionBeans(matchProduceBean);
        String customAdition = yoShopBusiness.getCustomAdition(matchProduceBean);
        etSelfOption.setText(customAdition);
        // The custom-text row appears only when the product allows custom remarks.
        if (produceInfo.isCustomRmkStatus()) {
            llCosumeAdd.setVisibility(View.VISIBLE);
        } else {
            llCosumeAdd.setVisibility(View.GONE);
        }
        // A new grid adapter is built on each call, carrying the currency code. When there are no
        // option beans, the grid and proOptionList keep whatever they held.
        if (optionBeans.size() > 0) {
            proOptionList.clear();
            proOptionList.addAll(optionBeans);
            adapter = new SetOrderMatchAddtionItemAdapter(proOptionList, specOrderVo.getProduceInfo().getCurCode());
            gvMatch.setAdapter(adapter);
            getProCartOptionVo();
        }


        // Each call replaces the button's previous click listener.
        doSaveSelfOptionClick();

    }


    private void registerBroadCast() {
        getActivity().registerReceiver(refreshAdditionPriceReceiver, new IntentFilter("action.refresh.additionPrice"));
    }

    BroadcastReceiver refreshAdditionPriceReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            getProCartOptionVo();
            matchAdapter.notifyDataSetChanged();
        }
    };

    /**
     * Sums price times count over options with a positive count. For example, "2.5" × 2 plus "1" ×
     * 0 gives 5.0, shown as the currency code followed by "5.00"; a total of 0 hides the price. A
     * price string that is not a number makes Double.valueOf throw.
     */
    private void getProCartOptionVo() {
        double unitPrice = 0.0;
        for (ProduceOptionBean optionBean : proOptionList) {
            int addCartNum = optionBean.getAddCartNum();
            if (addCartNum > 0) {
                double priceValue = Double.valueOf(optionBean.getPriceValue());
                unitPrice += priceValue * addCartNum;
            }

        }
        if (unitPrice > 0) {
            tvAdditionPrice.setText(specOrderVo.getProduceInfo().getCurCode() + df.format(unitPrice));
            tvAdditionPrice.setVisibility(View.VISIBLE);
        } else {
            tvAdditionPrice.setVisibility(View.GONE);
        }
    }


    /**
     * The trimmed text is saved even when it is empty, keyed by matchProduceBean, and a tips
     * dialog follows.
     */
    public void doSaveSelfOptionClick() {
        btnSaveSelfOption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String selfOption = etSelfOption.getText().toString().trim();
                yoShopBusiness.addCustomAdition(selfOption, matchProduceBean);
                AlertView.showTipsDialog(getString(R.string.save_customAdd_tips));
            }
        });
    }
}
