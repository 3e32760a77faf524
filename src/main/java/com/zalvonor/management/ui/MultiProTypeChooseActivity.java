/*
 * Shows every product group in a list, lets the user tick several, and returns the ticked ones to
 * the calling activity as a result. The caller's current selection arrives as an extra and is
 * handed to MultiTypeChooseAdapter along with the fetched groups, and the adapter tracks the
 * checks. Confirming reads the checked items from the adapter and finishes.
 */
package com.zalvonor.management.ui;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalvonor.baselibrary.network.SuccessListener;
import com.zalvonor.common.wsbean.info.ProductGroupChildInfo;
import com.zalvonor.common.wsbean.info.ProductGroupInfo;
import com.zalvonor.management.R;
import com.zalvonor.management.adapter.MultiTypeChooseAdapter;
import com.zalvonor.management.base.BaseActivity;
import com.zalvonor.management.business.ProductGroupBusiness;
import com.zalvonor.utils.ButtonUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MultiProTypeChooseActivity extends BaseActivity {
	@BindView(R.id.lv_proType)
	ListView lvProType;
	private List<ProductGroupInfo> allTreeData;
	private List<ProductGroupInfo> selfTypeDatas;
	private ProductGroupBusiness bussiness=ProductGroupBusiness.shareInstance();
	private MultiTypeChooseAdapter multiTypeChooseAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_multi_protypechoose);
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
		// Holds the preselected groups. They are read before getDatas, so they are ready when the
		// adapter is built in the callback.
		selfTypeDatas= (List<ProductGroupInfo>) getIntent().getSerializableExtra("productGroupInfo");
	}

	@Override
	protected void getDatas() {

		bussiness.getProductGroups(new SuccessListener<List<ProductGroupChildInfo>>() {
			@Override
			public void onSuccess(List<ProductGroupChildInfo> productGroupChildInfos) {
				// Only the parent group of each entry is listed. On a null response no adapter is
				// set and the list stays empty.
				if(productGroupChildInfos!=null){
					allTreeData=new ArrayList<>();
					for (ProductGroupChildInfo productGroupChildInfo : productGroupChildInfos) {
						    ProductGroupInfo productGroupInfo = productGroupChildInfo.getParentProductGroupInfo();
							allTreeData.add(productGroupInfo);
					}
					multiTypeChooseAdapter=new MultiTypeChooseAdapter(selfTypeDatas,allTreeData);
					lvProType.setAdapter(multiTypeChooseAdapter);
				}
			}
		});
	}

	@Override
	protected void initViewValue() {

	}

	@OnClick(R.id.confirm)
	public void doConfirmClick(){
		// Until the fetch has built the adapter, confirm does nothing, so no result is set before
		// the data arrives.
		if(multiTypeChooseAdapter!=null&&ButtonUtil.isFastClick()){
			List<ProductGroupInfo> checkedItems = multiTypeChooseAdapter.getCheckedItems();
			Intent intent =new Intent();
			// The result is returned under a key that differs in case from the one read in
			// getIntentParamers, so callers must read this exact key.
			intent.putExtra("ProductGroupInfo", (Serializable) checkedItems);
			setResult(RESULT_OK, intent);
			finish();
		}
	}


}
