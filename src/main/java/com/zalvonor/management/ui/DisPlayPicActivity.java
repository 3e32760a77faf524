/*
 * Shows product images passed in through the Intent in a grid, and opens a full-screen popup with
 * the image and a delete button when one is tapped. Deleting asks for confirmation, removes the
 * image from the local list at once, then asks the server to remove it. After the server succeeds,
 * the image's key id leaves keyIds and a refresh broadcast is sent. The back button returns the
 * current image list and key ids to the caller through setResult. prodImgList and keyIds are the
 * state shared by the grid, the popup and that result.
 */
package com.zalvonor.management.ui;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalvonor.baselibrary.network.SuccessListener;
import com.zalvonor.common.CommonApplication;
import com.zalvonor.common.localstore.paramer.LocalParamers;
import com.zalvonor.common.view.listener.ComfirmListener;
import com.zalvonor.common.wsbean.info.ImgInfo;
import com.zalvonor.common.wsbean.info.ImgRemoveInfo;
import com.zalvonor.common.wsbean.info.YoShopProdImgInfo;
import com.zalvonor.management.R;
import com.zalvonor.management.adapter.DisPlayPicAdapter;
import com.zalvonor.management.base.BaseActivity;
import com.zalvonor.management.business.BasicAppBusiness;
import com.zalvonor.utils.ImageOptionsUtil;
import com.zalvonor.management.view.alert.AlertView;

import java.util.ArrayList;

public class DisPlayPicActivity extends BaseActivity {

	@BindView(R.id.gv_dispic)
	GridView gv_dispic;
	@BindView(R.id.ll_parent)
	LinearLayout ll_parent;
	private ArrayList<YoShopProdImgInfo> prodImgList;
	private DisPlayPicAdapter adapter;
	private PopupWindow mPopupWindow;
	private BasicAppBusiness basicBusiness;
	private ArrayList<String> keyIds;

	public DisPlayPicActivity() {
		basicBusiness = BasicAppBusiness.shareInstance();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_display);
		ButterKnife.bind(this);

		initProperty();
		getIntentParamers();
		getDatas();
		initViewValue();
		// Wires grid taps to initPop; the adapter and list are already set by getIntentParamers.
		registerClick();
	}

	@Override
	protected void initProperty() {

	}

	@Override
	protected void getIntentParamers() {
		Bundle bundle = getIntent().getExtras();
		// Both extras are read with unchecked casts; keyIds is iterated during delete, so the
		// caller must supply it.
		prodImgList = (ArrayList<YoShopProdImgInfo>) bundle
				.getSerializable("prodImgList");
		keyIds = (ArrayList<String>) bundle.getSerializable("keyIds");
		// The adapter wraps this same list instance, so removals in initPop appear after
		// notifyDataSetChanged.
		adapter = new DisPlayPicAdapter(prodImgList);
		gv_dispic.setAdapter(adapter);
		// 自动刷新适配器
		adapter.notifyDataSetChanged();
	}

	@Override
	protected void getDatas() {

	}

	@Override
	protected void initViewValue() {
		// A colour value of 0 gives a transparent selector, hiding the default press highlight.
		gv_dispic.setSelector(new ColorDrawable(0));
	}

	@OnClick(R.id.reback)
	public void doReBackClick() {
		Intent i = new Intent();
		Bundle b = new Bundle();
		// Returns the list under "prodImages", a different key from the incoming "prodImgList".
		b.putSerializable("prodImages", prodImgList);
		b.putSerializable("keyIds", keyIds);
		i.putExtras(b);
		setResult(RESULT_OK, i);
		// 关闭掉这个Activity
		finish();
	}

	@SuppressLint("InflateParams")
	private void initPop(View view, final int position) {
		RelativeLayout relativeLayout = (RelativeLayout) LayoutInflater.from(
				this).inflate(R.layout.longclick_prodrelase_gridview, null);
		// The popup covers the whole display and is focusable and outside-touchable; a background
		// is set so outside touches can dismiss it.
		mPopupWindow = new PopupWindow(this);
		mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
		mPopupWindow.setContentView(relativeLayout);
		mPopupWindow.setWidth(getWindowManager().getDefaultDisplay().getWidth());
		mPopupWindow.setHeight(getWindowManager().getDefaultDisplay().getHeight());
		mPopupWindow.setOutsideTouchable(true);
		mPopupWindow.setFocusable(true);
		mPopupWindow.showAtLocation(ll_parent, Gravity.CENTER, 0, 0);
		ImageView iv_disPlay = (ImageView) relativeLayout.findViewById(R.id.iv_disPlay);
		// Prefers a non-empty URL loaded by the app's image loader, then the in-memory bytes; with
		// neither, the image view keeps its layout default.
		if (prodImgList.get(position).getImgUrl()!=null&&!"".equals(prodImgList.get(position).getImgUrl())) {
			CommonApplication.getInstance().getImageLoader().displayImage(prodImgList.get(position).getImgUrl(), iv_disPlay,
					ImageOptionsUtil.getDefaultImageOptions());
		}else if (prodImgList.get(position).getImgUrlByte() != null){
			iv_disPlay.setImageBitmap(BitmapFactory.decodeByteArray(
					prodImgList.get(position).getImgUrlByte(), 0, prodImgList.get(position)
							.getImgUrlByte().length));
		}
		Button btn_del = (Button) relativeLayout.findViewById(R.id.btn_del);
		// The delete button is made as tall as the tapped grid cell.
		btn_del.setHeight(view.getHeight());
		// This popup's own reback view only closes the popup; the activity's reback returns the
		// result.
		relativeLayout.findViewById(R.id.reback).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (mPopupWindow.isShowing()) {
					mPopupWindow.dismiss();
				}
			}
		});
		btn_del.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				AlertView.showConfirmDialog(
						getString(R.string.addprodrelea_del_tip),new ComfirmListener() {
							@Override
							public void doComfirm() {
								ImgRemoveInfo imgRemoveInfo = new ImgRemoveInfo();
								imgRemoveInfo
										.setMemberCode(LocalParamers.shareInstance()
												.getMertCode());
								imgRemoveInfo.setImageType(ImgInfo.ImgInfoType.YoShopProduct);
								// Captured before removal because position stops pointing at this
								// image once it is removed.
								final String imgKeyid = prodImgList.get(position).getKeyid();
								for (String string : keyIds) {
									if(string.equals(imgKeyid)){
										imgRemoveInfo.setImgKeyid(string);
									}
								}
								// The request carries the tapped image's own key id.
								imgRemoveInfo.setImgKeyid(imgKeyid);
								// The grid updates and the popup closes without waiting for the
								// server reply.
								prodImgList.remove(position);
								adapter.notifyDataSetChanged();
								mPopupWindow.dismiss();
								basicBusiness.removeImage(imgRemoveInfo,
										new SuccessListener<Void>() {
									@Override
									public void onSuccess(Void result) {
										// keyIds shrinks only after server success, so the
										// returned keyIds can still hold the id of an image
										// already removed locally.
										keyIds.remove(imgKeyid);
										Intent i = new Intent();
										i.setAction("action.refresh.product");
										sendBroadcast(i);
										
									}
									});
							}
						});
			}
		});
	}
	
	private void registerClick() {
		// The tapped position is passed through to initPop and used later by the delete handler.
		gv_dispic.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,final int position, long id) {
				initPop(view, position);
			}
		});
	}
}
