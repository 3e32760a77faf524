/*
 * Shows the detail of one product specification in a cart. A ListView lists the detail rows, and
 * its footer holds the option groups, a grid of match items with their total price, and an
 * optional custom-request box. onCreateView looks up the footer views and creates the option
 * adapter, then fills every adapter and registers two broadcast receivers that recompute the price
 * or redraw the lists. onDestroyView unregisters them. All data comes from specOrderVo, specBean
 * and cartNo.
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

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.zalvonor.common.localstore.localbean.OptionGroupBean;
import com.zalvonor.common.localstore.localbean.ProduceOptionBean;
import com.zalvonor.common.localstore.localbean.YoShopProduceSpecBean;
import com.zalvonor.common.view.PackageGridView;
import com.zalvonor.common.view.listener.OnMultiClickListener;
import com.zalvonor.common.vo.ProduceSpecOrderVo;
import com.zalvonor.common.wsbean.info.YoShopProduceInfo;
import com.zalvonor.management.R;
import com.zalvonor.management.adapter.OptionRecycleAdapter;
import com.zalvonor.management.adapter.SetOrderAddtionItemAdapter;
import com.zalvonor.management.adapter.SetOrderDetailAdapter;
import com.zalvonor.management.base.BaseActivity;
import com.zalvonor.management.business.YoShopBusiness;
import com.zalvonor.management.utils.NumberUtil;
import com.zalvonor.management.view.alert.AlertView;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("ValidFragment")
public class SetOrderDetailFragment extends Fragment{
	private LinearLayoutManager linearLayoutManager;
	private RecyclerView  recycle_option;

	private LinearLayout llCosumeAdd;
	private EditText etSelfOption;
	private Button btnSaveSelfOption;

	private TextView tvAdditionPrice;
	private OptionRecycleAdapter mOptionRecycleAdapter;

	private PackageGridView gvMatch;
	
	private ListView lvMatch;
	private View viewFooter;
	private RelativeLayout fooferMatch;
	private ProduceSpecOrderVo specOrderVo;//订单详情VO
	private YoShopProduceSpecBean specBean;//规格
	private YoShopProduceInfo produceInfo;
	private String cartNo = "";

	/**
	 * Shared with mOptionRecycleAdapter, so it is cleared and refilled in place rather than
	 * replaced, letting the adapter see the new contents.
	 */
	private List<OptionGroupBean> optionGroupList = new ArrayList<>();
	private SetOrderDetailAdapter detailAdapter;//明细
	
	private YoShopBusiness yoShopBusiness = YoShopBusiness.shareInstance();
	private List<ProduceOptionBean> proOptionList;
	
	public SetOrderDetailFragment() {
		super();
	}
	
	/**
	 * vo must be non-null because its product info is read right away; the no-arg constructor
	 * leaves specOrderVo and specBean null, and view creation dereferences them.
	 */
	public SetOrderDetailFragment(ProduceSpecOrderVo vo,YoShopProduceSpecBean produceSpecBean,String cartno) {
		super();
		specOrderVo = vo;
		this.specBean = produceSpecBean;
		this.cartNo = cartno;
		this.produceInfo = vo.getProduceInfo();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.setorder_detail_fragment, container, false);
		ButterKnife.bind(this,view);
		lvMatch = (ListView)view.findViewById(R.id.lv_match);

		// Inflated without a parent because it is attached later as the ListView footer.
		viewFooter = inflater.inflate(R.layout.footer_setorder_detail, null);
		gvMatch  = (PackageGridView)viewFooter.findViewById(R.id.gv_match);

		tvAdditionPrice  =(TextView) viewFooter.findViewById(R.id.tv_addition_price);
		recycle_option = (RecyclerView) viewFooter.findViewById(R.id.recycle_option);
		fooferMatch = (RelativeLayout)viewFooter.findViewById(R.id.rl_foofer_match);
		etSelfOption = (EditText)viewFooter.findViewById(R.id.et_selfOption);
		btnSaveSelfOption = (Button)viewFooter.findViewById(R.id.btn_saveSelfOption);
		llCosumeAdd = (LinearLayout) viewFooter.findViewById(R.id.ll_cosumeAdd);
		// Vertical scrolling is turned off and auto-measure enabled so the RecyclerView inside the
		// ListView footer takes its full content height and the outer list does the scrolling.
		linearLayoutManager = new LinearLayoutManager(BaseActivity.context) {
			@Override
			public boolean canScrollVertically() {
				return false;
			}
		};
		linearLayoutManager.setAutoMeasureEnabled(true);
		recycle_option.setLayoutManager(linearLayoutManager);
		mOptionRecycleAdapter = new OptionRecycleAdapter(specOrderVo,optionGroupList,cartNo,false);
		if(isAdded()) {
			initAdditionDatas();
			// Registered after initAdditionDatas so that the receivers find proOptionList and
			// detailAdapter already set.
			registerBroadCast();
		}
		return  view;
	}
	
	
	@Override
	public void onDestroyView() {
		super.onDestroyView();
		try{
			// unregisterReceiver throws when a receiver was never registered, for example when the
			// fragment was not added during onCreateView, and that exception is caught here.
			getActivity().unregisterReceiver(refreshAdditionPriceReceiver);
			getActivity().unregisterReceiver(refreshMatchOptPriceReceiver);
		}catch (Exception ex){

		}
	}

	private void registerBroadCast() {
		getActivity().registerReceiver(refreshAdditionPriceReceiver, new IntentFilter("action.refresh.additionPrice"));
		getActivity().registerReceiver(refreshMatchOptPriceReceiver, new IntentFilter("action.refresh.matchAdditionPrice"));
	}
	
	
	/**
	 * 初始化规格的配菜等数据和监听事件
	 */
	private void initAdditionDatas() {
		// Guards against adding the footer twice when the view is created again.
		if (lvMatch.getFooterViewsCount()==0){
			lvMatch.addFooterView(viewFooter);
		}
		optionGroupList.clear();
		List<OptionGroupBean> optionGroups = specOrderVo.createOptionGroupBeans(specBean, cartNo);
		// With no option groups the adapter is never attached, so the option list stays empty.
		if (optionGroups.size() > 0) {
			optionGroupList.addAll(optionGroups);
			mOptionRecycleAdapter.notifyDataSetChanged();
			recycle_option.setAdapter(mOptionRecycleAdapter);
		}
		proOptionList = specOrderVo.getOptionBeans(specBean, cartNo);
		if (proOptionList.size()>0){
			fooferMatch.setVisibility(View.VISIBLE);
			SetOrderAddtionItemAdapter itemAdapter = new SetOrderAddtionItemAdapter(proOptionList, specOrderVo.getProduceInfo().getCurCode());
			gvMatch.setAdapter(itemAdapter);
			getProCartOptionVo();
		}else{
			fooferMatch.setVisibility(View.GONE);
		}
		
		detailAdapter = new SetOrderDetailAdapter(specOrderVo,specBean, cartNo);
		lvMatch.setAdapter(detailAdapter);
		// The custom-request box appears only when the product allows custom remarks.
		if (produceInfo.isCustomRmkStatus()) {
			llCosumeAdd.setVisibility(View.VISIBLE);
		}else{
			llCosumeAdd.setVisibility(View.GONE);
		}

		String customOpt=yoShopBusiness.getCustomAdition(specBean, cartNo);
		etSelfOption.setText(customOpt);
		doSaveSelfOptionClick();
	}
	
	
	
	private void getProCartOptionVo() {
		double money = 0;
		for (ProduceOptionBean produceOptionBean : proOptionList) {
			produceOptionBean.getAddCartNum();
			if (produceOptionBean.getAddCartNum()>0) {
				// priceValue is parsed as a number, so a non-numeric string throws
				// NumberFormatException.
				double infoPrice = Double.valueOf(produceOptionBean.getPriceValue());
				// Total = price × count over options with a positive count: two at "3.5" and one
				// at "2" give 9.0.
				money += infoPrice * produceOptionBean.getAddCartNum();  
			}
		}
		// A total of zero, for example when nothing is selected, hides the price label.
		if (0<money) {
			tvAdditionPrice.setText(NumberUtil.doubleTwoDecimalFormat(money));
			tvAdditionPrice.setVisibility(View.VISIBLE);
		}else{
			tvAdditionPrice.setVisibility(View.GONE);
		}
	}
	
	
	/**
	 * 专属配菜更改后，自定义项的更改广播
	 */
	BroadcastReceiver refreshAdditionPriceReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			// Recomputes the total from the current counts in proOptionList.
			getProCartOptionVo();
		}
	};
	
	/**
	 * 成员配菜更改后，自定义项的更改广播
	 */
	private BroadcastReceiver refreshMatchOptPriceReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			// Both adapters redraw their rows so changed member options show up in the detail list
			// and the option groups.
			detailAdapter.notifyDataSetChanged();
			mOptionRecycleAdapter.notifyDataSetChanged();
		}
	};
	
	/**
	 * 特殊要求的保存
	 */
	public void doSaveSelfOptionClick() {
		btnSaveSelfOption.setOnClickListener(new OnMultiClickListener() {
			@Override
			public void onMultiClick(View v) {
				// Trimmed, so a request of only spaces is saved as an empty string.
				String customAddition = etSelfOption.getText().toString().trim();
				yoShopBusiness.addCustomAdition(customAddition, specBean,cartNo);
				AlertView.showTipsDialog(getString(R.string.save_specialrequest_tips));
			}
		});
	}
	
	public YoShopProduceSpecBean getSpecBean() {
		return specBean;
	}

	public YoShopProduceInfo getProduceInfo() {
		return produceInfo;
	}

	/**
	 * These setters only replace the fields; views and adapters already built keep the values they
	 * were given until initAdditionDatas runs again.
	 */
	public void setProduceInfo(YoShopProduceInfo produceInfo) {
		this.produceInfo = produceInfo;
	}

	public void setSpecBean(YoShopProduceSpecBean produceSpecBean) {
		this.specBean = produceSpecBean;
	}

	public ProduceSpecOrderVo getSpecOrderVo() {
		return specOrderVo;
	}

	public void setSpecOrderVo(ProduceSpecOrderVo specOrderVo) {
		this.specOrderVo = specOrderVo;
	}

	public String getCartNo() {
		return cartNo;
	}

	public void setCartNo(String cartNo) {
		this.cartNo = cartNo;
	}
	
}
