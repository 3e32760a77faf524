/*
 * Lists a member's freight entries and lets the user add, edit or delete them. onCreate binds
 * views, reads the memberCode extra and loads the list through FreightBusiness, and mList mirrors
 * the last loaded list so that click positions map to entries. A tap opens
 * AddChangeFreightActivity with the chosen entry, and the add button opens it with no entry. A
 * long press shows a delete control whose confirmation removes that one entry. A RESULT_OK from
 * the editor, or a successful delete, reloads the list.
 */
package com.zalvonor.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemClick;
import butterknife.OnItemLongClick;

import com.zalvonor.management.adapter.FreightAdapter;
import com.zalvonor.base.BaseActivity;
import com.zalvonor.baselibrary.network.SuccessListener;
import com.zalvonor.business.FreightBusiness;
import com.zalvonor.common.wsbean.info.MertFreightInfo;
import com.zalvonor.common.wsbean.info.RemoveInfo;
import com.zalvonor.utils.PreviewUtil;
import com.zalvonor.view.alert.AlertView;
import com.zalvonor.view.listener.ComfirmListener;
import com.zalvonor.yopoint.R;

import java.util.ArrayList;
import java.util.List;

public class FreightActivity extends BaseActivity {
	@BindView(R.id.lv_freight)
	ListView lv_freight;

	@BindView(R.id.tv_nodata)
	TextView tv_nodata;

	/**
	 * Copy of the last loaded entries; list click positions index into it, so it is refilled on
	 * every reload.
	 */
	private List<MertFreightInfo> mList;
	private FreightAdapter adapter;
	/**
	 * Key of the last tapped entry, passed to the editor as the keyid extra.
	 */
	private String keyid;

	private String memberCode;

	private FreightBusiness business = FreightBusiness.shareInstance();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_freight);
		ButterKnife.bind(this);
		// Order matters: mList must exist and memberCode must be read before getDatas starts the
		// load that uses both.
		initProperty();
		getIntentParamers();
		getDatas();
		initViewValue();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Both request codes (0 for edit, 1 for add) land here and the code is not checked, so any
		// confirmed result reloads the list.
		if (resultCode == RESULT_OK) {
			getListData();
		}
	}

	@Override
	protected void initProperty() {
		mList = new ArrayList<>();
	}

	@Override
	protected void getIntentParamers() {
		memberCode = getIntent().getStringExtra("memberCode");
	}

	@Override
	protected void getDatas() {
		getListData();
	}

	@Override
	protected void initViewValue() {

	}

	@OnItemClick(R.id.lv_freight)
	public void doShortClickLisner(int position) {
		MertFreightInfo mertFreightInfo = mList.get(position);
		keyid = mertFreightInfo.getKeyid();
		// The entry is sent whole as a Serializable and also by its key, with memberCode so the
		// editor acts for the same member.
		Intent intent = new Intent(FreightActivity.this, AddChangeFreightActivity.class);
		Bundle bundle = new Bundle();
		bundle.putSerializable("mertFreightInfo", mertFreightInfo);
		intent.putExtras(bundle);
		intent.putExtra("keyid", keyid);
		intent.setFlags(1);
		intent.putExtra("memberCode", memberCode);
		startActivityForResult(intent, 0);
	}

	@OnItemLongClick(R.id.lv_freight)
	public boolean doLongClickLisner(View view, final int position) {
		// The shared PreviewUtil.btn_delete gets a fresh listener on each long press, which
		// replaces the one set by the previous press.
		PreviewUtil.delItems(view);
		PreviewUtil.btn_delete.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				AlertView.showConfirmDialog(getString(R.string.sureDelete), new ComfirmListener() {
					@Override
					public void doComfirm() {
						String[] keyIds = new String[1];
						// The key is read from mList at confirm time, so it belongs to whatever
						// entry sits at that position then.
						keyIds[0] = mList.get(position).getKeyid();
						RemoveInfo removeInfo = new RemoveInfo();
						removeInfo.setKeyids(keyIds);
						business.deleteFreight(removeInfo, new SuccessListener<Void>() {
							@Override
							public void onSuccess(Void data) {
								// The list is reloaded and then the delete control is closed.
								getListData();
								PreviewUtil.dismiss();
							}
						});
					}
				});
			}
		});
		// Returning true consumes the long press, so no item click follows it.
		return true;
	}

	@OnClick(R.id.addNewCard)
	public void doAddNewCard() {
		Intent intent = new Intent(FreightActivity.this, AddChangeFreightActivity.class);
		intent.putExtra("memberCode", memberCode);
		startActivityForResult(intent, 1);
	}

	private void getListData() {
		business.getFreights(memberCode, new SuccessListener<List<MertFreightInfo>>() {
			@Override
			public void onSuccess(List<MertFreightInfo> mertFreightInfos) {
				// An empty result shows tv_nodata instead; both branches clear mList and set a new
				// adapter, so rows from the previous load are dropped.
				if (mertFreightInfos.size() > 0) {
					tv_nodata.setVisibility(View.GONE);
					mList.clear();
					mList.addAll(mertFreightInfos);
					adapter = new FreightAdapter(mertFreightInfos);
					lv_freight.setAdapter(adapter);
					adapter.notifyDataSetChanged();
				} else {
					tv_nodata.setVisibility(View.VISIBLE);
					mList.clear();
					adapter = new FreightAdapter(mertFreightInfos);
					lv_freight.setAdapter(adapter);
				}
			}
		});
	}

}
