/*
 * Backs a list of booths, one row per BoothInfo, showing logo, booth code, name, group code and an
 * open/closed switch. Row listeners go through the BoothsManagerBusiness singleton. The switch
 * calls stopBooths and flips the local status only in its success callback. A tap opens
 * AddBoothsActivity to edit the booth. A long press shows PreviewUtil's delete button, and its
 * confirm path deletes the booth on the server and then from mlist.
 */
package com.zalvonor.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalvonor.base.BaseActivity;
import com.zalvonor.baselibrary.network.SuccessListener;
import com.zalvonor.business.BoothsManagerBusiness;
import com.zalvonor.common.wsbean.info.BoothInfo;
import com.zalvonor.common.wsbean.info.RemoveInfo;
import com.zalvonor.common.view.listener.OnMultiClickListener;
import com.zalvonor.ui.AddBoothsActivity;
import com.zalvonor.utils.ImageOptionsUtil;
import com.zalvonor.utils.PreviewUtil;
import com.zalvonor.baselibrary.util.ValidateUtil;
import com.zalvonor.view.alert.AlertView;
import com.zalvonor.view.listener.ComfirmListener;
import com.zalvonor.yopoint.R;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class BoothsManagerAdapter extends BaseAdapter {
	BoothsManagerBusiness business = BoothsManagerBusiness.shareInstance();

	private List<BoothInfo> mlist;
	private Context mContext;
	private String memberCode;

	/**
	 * The list is kept by reference, so deleteItem also changes the caller's list; the context is
	 * whatever the static BaseActivity.context held at construction.
	 */
	public BoothsManagerAdapter(List<BoothInfo> mlist, String memberCode) {
		this.mlist = mlist;
		this.memberCode = memberCode;
		this.mContext = BaseActivity.context;
	}

	/**
	 * List.remove throws IndexOutOfBoundsException when position is outside mlist.
	 */
	public void deleteItem(int position){
		mlist.remove(position);
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return mlist.size();
	}

	@Override
	public Object getItem(int i) {
		return mlist.get(i);
	}

	@Override
	public long getItemId(int i) {
		// Row IDs are positions, so a row's ID changes after an earlier row is deleted.
		return i;
	}

	@Override
	public View getView(final int position, View view, ViewGroup viewGroup) {
		View v = view;
		final ViewHolder viewHolder;
		// A null view means a fresh row is inflated and its holder stored as the tag; otherwise
		// the tagged holder is reused, so every view below is set again for this position.
		if (v == null) {
			v= LayoutInflater.from(mContext).inflate(R.layout.item_booths_manager,null);
			viewHolder = new ViewHolder(v);

			v.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) v.getTag();
		}

		final BoothInfo info = mlist.get(position);

		viewHolder.tvBoothCode.setText(info.getBoothCode());
		viewHolder.tvBoothName.setText(info.getBoothName());
		viewHolder.tvGroupDesc.setText(info.getBoothGroupInfo().getGroupCode());

		// The switch image is set on every bind so a recycled row does not keep the previous
		// booth's state.
		if (info.isOpenStatus()) {
			viewHolder.btnSwitch.setBackgroundResource(R.drawable.switch_on);
		} else {
			viewHolder.btnSwitch.setBackgroundResource(R.drawable.switch_off);
		}

		viewHolder.btnSwitch.setOnClickListener(new OnMultiClickListener() {
			@Override
			public void onMultiClick(View v) {
				// The same call is made in both directions; the flag and image change only once
				// onSuccess runs.
				business.stopBooths(info.getKeyid(), new SuccessListener<Void>() {
					@Override
					public void onSuccess(Void result) {
						if (info.isOpenStatus()) {
							info.setOpenStatus(false);
							viewHolder.btnSwitch.setBackgroundResource(R.drawable.switch_off);
						} else {
							info.setOpenStatus(true);
							viewHolder.btnSwitch.setBackgroundResource(R.drawable.switch_on);
						}
						// A holder recycled meanwhile is bound to its own booth again.
						notifyDataSetChanged();
					}
				});
			}
		});



		// No image request is made for an empty URL; any pending load is cancelled and the
		// recycled ImageView is cleared instead.
		if (!ValidateUtil.validateEmpty(info.getLogoUrl())){
			ImageLoader.getInstance().displayImage(info.getLogoUrl(),viewHolder.ivLogo, ImageOptionsUtil.getLoadingImageOptions());
		} else {
			ImageLoader.getInstance().cancelDisplayTask(viewHolder.ivLogo);
			viewHolder.ivLogo.setImageDrawable(null);
		}

		v.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The edit screen receives the whole BoothInfo serialized under "boothInfo", plus
				// keyid and memberCode; request code 1 is what the starting activity sees in its
				// result.
				String keyid = info.getKeyid();
				Intent intent = new Intent(BaseActivity.context, AddBoothsActivity.class);
				Bundle bundle=new Bundle();
				bundle.putSerializable("boothInfo",info);
				intent.putExtras(bundle);
				intent.putExtra("keyid", keyid);
				intent.setFlags(1);//表示编辑操作
				intent.putExtra("memberCode", memberCode);
				BaseActivity.context.startActivityForResult(intent, 1);
			}
		});


		//长按显示删除按钮
		v.setOnLongClickListener(new View.OnLongClickListener() {
			@Override
			public boolean onLongClick(View v) {
				// Returning true consumes the long press, so the row's click listener does not
				// also fire.
				PreviewUtil.delItems(v);
				registDelItems(position);
				return true;
			}
		});

		return v;
	}

	//注册临时添加的布局
	private void registDelItems(final int position) {

		// There is one static delete button, rebound on each long press, so it acts on the row
		// pressed last.
		PreviewUtil.btn_delete.setOnClickListener(new OnMultiClickListener() {
			@Override
			public void onMultiClick(View v) {

				AlertView.showConfirmDialog(mContext.getString(R.string.sureDelete), new ComfirmListener() {

					@Override
					public void doComfirm() {

						// The key is read from mlist at confirm time, using the position captured
						// when the listener was set.
						String[] keyids = {mlist.get(position).getKeyid()};
						RemoveInfo removeInfo = new RemoveInfo();
						removeInfo.setKeyids(keyids);

						// The row is removed locally and the preview dismissed only after the
						// server reports success.
						business.deleteBooths(removeInfo, new SuccessListener<Void>() {
							@Override
							public void onSuccess(Void result) {

								deleteItem(position);
								PreviewUtil.dismiss();
							}
						});

					}
				});

			}
		});

	}

	/**
	 * ButterKnife fills these fields through the binding class when the constructor runs.
	 */
	static class ViewHolder {

		@BindView(R.id.iv_logo)
		ImageView ivLogo;
		@BindView(R.id.tv_boothCode)
		TextView tvBoothCode;
		@BindView(R.id.tv_boothName)
		TextView tvBoothName;
		@BindView(R.id.tv_groupDesc)
		TextView tvGroupDesc;
		@BindView(R.id.btn_switch)
		ImageButton btnSwitch;


		ViewHolder(View view) {
			ButterKnife.bind(this, view);
		}
	}
}
