/*
 * Displays the shop carts kept by the YoShopBusiness singleton in a grid, and swaps the grid for a
 * no-data text when there are none. initProperty builds the adapter over one list and registers a
 * broadcast receiver for the refresh action. showBoothsListView refills that list from
 * getMerCarts() when the view is built, when the fragment is shown or made visible, and when the
 * broadcast arrives. The receiver is unregistered when the fragment is hidden or its view is
 * destroyed, and registered again when it is shown.
 */
package com.zalvonor.ui.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.zalvonor.adapter.ShoppingCartAdapter;
import com.zalvonor.business.YoShopBusiness;
import com.zalvonor.common.vo.MertCartVo;
import com.zalvonor.yopoint.R;

import java.util.ArrayList;
import java.util.List;

public class CartFragment extends Fragment {

	private GridView shopPingCart;
	private YoShopBusiness business = YoShopBusiness.shareInstance();
	private ShoppingCartAdapter adapter;
	/**
	 * Null until initProperty runs, which is why setUserVisibleHint checks it first; the adapter
	 * keeps this same instance, so the list is only ever refilled in place.
	 */
	List<MertCartVo> mertCartVoList;
	private TextView tvNodata;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.cart_fragment, container, false);
		shopPingCart = (GridView) view.findViewById(R.id.gv_shoppingcart);
		tvNodata = (TextView) view.findViewById(R.id.tv_nodata);
		if(isAdded()){
			initProperty();
		}
		return view;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Android throws if the receiver is not currently registered, for instance after
		// onHiddenChanged(true) has already removed it, so the failure is caught and logged here.
		try {
			getActivity().unregisterReceiver(refreshShopCardMessageReceiver);
		}catch (Exception e){
			e.printStackTrace();
		}
	}

	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
		if (hidden) {
			try {
				getActivity().unregisterReceiver(refreshShopCardMessageReceiver);
			}catch (Exception e){
				e.printStackTrace();
			}
		} else {
			getActivity().registerReceiver(refreshShopCardMessageReceiver, new IntentFilter("action.refresh_ProdlistBuyCount"));
			showBoothsListView();
		}
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		if (isVisibleToUser && mertCartVoList != null) {
			showBoothsListView();
		}
	}
	protected void initProperty() {
		getActivity().registerReceiver(refreshShopCardMessageReceiver, new IntentFilter("action.refresh_ProdlistBuyCount"));
		// 店铺购物车
		mertCartVoList = new ArrayList<MertCartVo>();
		adapter = new ShoppingCartAdapter(mertCartVoList);
		shopPingCart.setAdapter(adapter);
		adapter.setCartFragment(this);
		showBoothsListView();
	}
	private void showBoothsListView(){
		// Clearing before addAll makes the list a copy of the latest carts rather than an
		// accumulation; on an empty result the adapter is not notified and only the visibility
		// flips.
		mertCartVoList.clear();
		mertCartVoList.addAll(business.getMerCarts());
		if (mertCartVoList.size() > 0) {
			adapter.notifyDataSetChanged();
			shopPingCart.setVisibility(View.VISIBLE);
			tvNodata.setVisibility(View.GONE);
		} else {
			shopPingCart.setVisibility(View.GONE);
			tvNodata.setVisibility(View.VISIBLE);
		}
	}
	BroadcastReceiver refreshShopCardMessageReceiver = new BroadcastReceiver() {

		@Override
		public void onReceive(Context context, Intent intent) {
			showBoothsListView();
		}
	};
}
