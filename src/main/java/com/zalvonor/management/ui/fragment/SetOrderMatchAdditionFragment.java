/*
 * Shows the options for one product chosen inside a package order: a list of option groups, then a
 * footer with a grid of priced extras, their total and a free-text remark field. initAdditionDatas
 * builds both lists from specOrderVo for matchProduceBean and refills them in place, so the list
 * adapter created in onCreateView keeps showing the current groups. While the view exists, an
 * "action.refresh.additionPrice" broadcast recomputes the total and redraws the group list. The
 * remark is read from and saved to YoShopBusiness for the same matchProduceBean.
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
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.zalvonor.common.localstore.localbean.MatchProduceBean;
import com.zalvonor.common.localstore.localbean.OptionGroupBean;
import com.zalvonor.common.localstore.localbean.ProduceOptionBean;
import com.zalvonor.common.view.PackageGridView;
import com.zalvonor.common.vo.ProduceSpecOrderVo;
import com.zalvonor.common.wsbean.info.YoShopProduceInfo;
import com.zalvonor.management.R;
import com.zalvonor.management.adapter.MatchProdAddOptionAdapter;
import com.zalvonor.management.adapter.SetOrderMatchAddtionItemAdapter;
import com.zalvonor.management.business.YoShopBusiness;
import com.zalvonor.management.utils.NumberUtil;
import com.zalvonor.management.view.alert.AlertView;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("ValidFragment")
public class SetOrderMatchAdditionFragment extends Fragment {

    private YoShopProduceInfo produceInfo;
    private ListView recycle_option;
    private SetOrderMatchAddtionItemAdapter adapter;
    private MatchProdAddOptionAdapter matchAdapter;
    private TextView tvAdditionPrice;
    private EditText etSelfOption;
    private YoShopBusiness yoShopBusiness = YoShopBusiness.shareInstance();
    private List<ProduceOptionBean> proOptionList = new ArrayList<>();
    private ProduceSpecOrderVo specOrderVo;
    private Button btnSaveSelfOption;
    private LinearLayout llCosumeAdd;
    private PackageGridView gvMatch;
    private MatchProduceBean matchProduceBean;
    private View viewFooter;
    private List<OptionGroupBean> optionList = new ArrayList<>();
    public SetOrderMatchAdditionFragment(){}


    /**
     * specOrderVo must be non-null here; the no-argument constructor leaves both fields null, and
     * initAdditionDatas then returns without filling anything.
     */
    public SetOrderMatchAdditionFragment(ProduceSpecOrderVo specOrderVo, MatchProduceBean matchProduceBean){
        this.specOrderVo = specOrderVo;
        this.matchProduceBean = matchProduceBean;
        this.produceInfo = specOrderVo.getMatchProduceInfo(matchProduceBean);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_setorder_addition, container, false);
        recycle_option =  (ListView)view.findViewById(R.id.recycle_option);

        // The footer is inflated without a parent and attached to the list later, inside
        // initAdditionDatas.
        viewFooter = inflater.inflate(R.layout.footer_setorder_option_detail, null);

        gvMatch = (PackageGridView)viewFooter.findViewById(R.id.gv_match);
        tvAdditionPrice = (TextView)viewFooter.findViewById(R.id.tv_addition_price);
        etSelfOption =(EditText)viewFooter.findViewById(R.id.et_selfOption);
        btnSaveSelfOption = (Button)viewFooter.findViewById(R.id.btn_saveSelfOption);
        llCosumeAdd = (LinearLayout)viewFooter.findViewById(R.id.ll_cosumeAdd);

        matchAdapter = new MatchProdAddOptionAdapter(specOrderVo, optionList,matchProduceBean);
        recycle_option.setAdapter(matchAdapter);

        // Data and the receiver are set up only while attached, so the receiver may never be
        // registered.
        if (isAdded()){
            initAdditionDatas();
            registerBroadCast();
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Any exception from unregistering, such as for a receiver that was never registered, is
        // ignored.
        try {
            // 注销广播
            getActivity().unregisterReceiver(refreshAdditionPriceReceiver);
        } catch (Exception e) {
        }
    }


    public void initAdditionDatas() {

        if (specOrderVo == null || matchProduceBean == null) {
            return;
        }

        // Prevents adding the footer a second time when this method is called again.
        if (recycle_option.getFooterViewsCount() == 0){
            recycle_option.addFooterView(viewFooter);
        }

        // Both lists are cleared before refilling so repeated calls do not duplicate entries.
        optionList.clear();
        proOptionList.clear();
        List<OptionGroupBean> list = specOrderVo.createMatchOptionGroupBeans(matchProduceBean);
        if (list.size() > 0){
            optionList.addAll(list);
            matchAdapter.notifyDataSetChanged();
        }
        List<ProduceOptionBean> matchProdOptionBeans = specOrderVo.getMatchProdOptionBeans(matchProduceBean);
        String customAdition = yoShopBusiness.getCustomAdition(matchProduceBean);
        etSelfOption.setText(customAdition);
        // The remark row appears only when the matched product allows custom remarks; the saved
        // text is filled in either way.
        if (produceInfo.isCustomRmkStatus()) {
            llCosumeAdd.setVisibility(View.VISIBLE);
        } else {
            llCosumeAdd.setVisibility(View.GONE);
        }
        // The extras grid gets an adapter and a total only when options exist; otherwise the price
        // label keeps its current visibility.
        if (matchProdOptionBeans.size()>0) {
            proOptionList.addAll(matchProdOptionBeans);
            adapter = new SetOrderMatchAddtionItemAdapter(proOptionList,specOrderVo.getProduceInfo().getCurCode());
            gvMatch.setAdapter(adapter);
            getProCartOptionVo();
        }
        // Sets a fresh listener on each call, replacing any earlier one.
        doSaveSelfOptionClick();
    }

    private void registerBroadCast() {
        getActivity().registerReceiver(refreshAdditionPriceReceiver, new IntentFilter("action.refresh.additionPrice"));
    }

    /**
     * Sums price times chosen count over selected extras, e.g. 2.5 × 2 plus 1.0 × 1 gives 6.0,
     * shown after the main product's currency code; a zero total hides the label.
     */
    private void getProCartOptionVo() {
        Double total = 0.0;
        for (ProduceOptionBean option : proOptionList) {
            if (option.getAddCartNum() > 0)//有Option选中时
            {
                Double price = Double.valueOf(option.getPriceValue());
                total = total + (price * option.getAddCartNum());
            }
        }
        if (0 < total) {
            tvAdditionPrice.setText(specOrderVo.getProduceInfo().getCurCode() + NumberUtil.doubleTwoDecimalFormat(total));
            tvAdditionPrice.setVisibility(View.VISIBLE);
        } else {
            tvAdditionPrice.setVisibility(View.GONE);
        }
    }

    /**
     * Registered on the activity in registerBroadCast and removed in onDestroyView.
     */
    BroadcastReceiver refreshAdditionPriceReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            getProCartOptionVo();
            matchAdapter.notifyDataSetChanged();
        }
    };

    public void doSaveSelfOptionClick() {
        btnSaveSelfOption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimmed text is saved even when empty, then a confirmation tip is shown.
                String selfAdd = etSelfOption.getText().toString().trim();
                yoShopBusiness.addCustomAdition(selfAdd,matchProduceBean);
                AlertView.showTipsDialog(getString(R.string.save_customAdd_tips));
            }
        });
    }

}
