/*
 * Lists a member's service bells and lets the user add, rename and delete them through dialogs.
 * Each change is persisted through the shared BellsBusiness singleton before the in-memory list is
 * updated and notifyDataSetChanged is called. The last list entry is always drawn as the plus add
 * row rather than as a bell name. Tapping a row container opens the add dialog, tapping a name
 * opens the rename dialog, and long-pressing a name reveals a delete panel whose confirm removes
 * the bell. Row listeners capture the position and item from the bind in which they were set.
 */
package com.zalvonor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalvonor.base.BaseActivity;
import com.zalvonor.baselibrary.network.SuccessListener;
import com.zalvonor.business.BellsBusiness;
import com.zalvonor.common.wsbean.info.BellInfo;
import com.zalvonor.common.view.listener.OnMultiClickListener;
import com.zalvonor.view.ToastView;
import com.zalvonor.view.alert.AlertView;
import com.zalvonor.view.listener.ComfirmListener;
import com.zalvonor.view.listener.EditComfirmListener;
import com.zalvonor.yopoint.R;

import java.util.List;

/**
 * 功能描述: 谈铃列表
 *
 */
public class ServiceBellAdapter extends BaseAdapter {
	private Context mContext;
	private LayoutInflater inflater;
	/**
	 * Member code stamped onto every added or renamed bell and used to reload the list after an
	 * add.
	 */
	private String mCode;
	/**
	 * getView treats the final element as the plus placeholder, so this list must end with such an
	 * entry; the add flow restores it after reloading.
	 */
	private List<BellInfo> mlist;

	private BellsBusiness business = BellsBusiness.shareInstance();

	public ServiceBellAdapter(String mCode, List<BellInfo> mlist) {
		this.mCode = mCode;
		this.mlist = mlist;
		mContext = BaseActivity.context;
		inflater = LayoutInflater.from(BaseActivity.context);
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
		return i;
	}

	@Override
    public View getView(final int position, View contentView, ViewGroup viewGroup) {
        final ViewHolder viewholder;
        if(contentView==null){
            viewholder = new ViewHolder();
            contentView = inflater.inflate(R.layout.item_service_bell,null);
            viewholder.tv_itemName =  (TextView)contentView.findViewById(R.id.tv_itemName);
            viewholder.layout_item =  (RelativeLayout)contentView.findViewById(R.id.layout_item);
            viewholder.layout_delete =  (LinearLayout) contentView.findViewById(R.id.layout_delete);
            viewholder.iv_item =  (ImageView) contentView.findViewById(R.id.iv_item);
            viewholder.tv_delete =  (TextView) contentView.findViewById(R.id.tv_delete);
            viewholder.tv_shawHide =  (TextView) contentView.findViewById(R.id.tv_shawHide);

            contentView.setTag(viewholder);

        }else
            viewholder = (ViewHolder) contentView.getTag();

        final BellInfo info = mlist.get(position);
        final String keyid = info.getKeyid();
        final String bellName = info.getBellName();
        // Reset on each bind because a recycled row may still have its delete panel open from a
        // long press on another item.
        viewholder.layout_delete.setVisibility(View.GONE);

        // The last row hides the name and shows the plus image, whatever the BellInfo in that slot
        // holds.
        if(position == mlist.size()-1){ // 最后一个
            viewholder.tv_itemName.setVisibility(View.GONE);
            viewholder.iv_item.setVisibility(View.VISIBLE);
        }else{
            viewholder.tv_itemName.setVisibility(View.VISIBLE);
            viewholder.iv_item.setVisibility(View.GONE);
            viewholder.tv_itemName.setText(bellName);
        }

        // Set on every row, not only the last, so tapping any row container opens the add dialog.
        viewholder.layout_item.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                //添加界面
                AlertView.showAddEditTextDialog(mContext.getString(R.string.servicebell_addNewService),mContext.getString(R.string.servicebell_addNewService_hint),
                        new EditComfirmListener() {
                            @Override
                            public void doComfirm(String contentStr) {
                                // Blank or whitespace-only input is rejected with a toast, and
                                // nothing is saved.
                                if(!contentStr.trim().equals("")){
                                    //添加新的铃声
                                    BellInfo info = new BellInfo();
                                    // Empty bell code and key id are sent for a bell that does not
                                    // exist yet.
                                    info.setBellCode("");
                                    info.setBellName(contentStr);
                                    info.setKeyid("");
                                    info.setMemberCode(mCode);
                                    business.saveOrUpdatelBell(info, new SuccessListener<Void>() {
                                        @Override
                                        public void onSuccess(Void aVoid) {
                                            //更新本地list
                                            business.getBells(mCode, new SuccessListener<List<BellInfo>>() {
                                                @Override
                                                public void onSuccess(List<BellInfo> bellInfoList) {
                                                    // The whole list is replaced by the server copy,
                                                    // which has no plus entry, so an empty BellInfo is
                                                    // appended next to keep the last row as the add
                                                    // button.
                                                    mlist = bellInfoList;
                                                    //添加 '＋' 到 list 的末尾位置
                                                    BellInfo info = new BellInfo();
                                                    mlist.add(info);
                                                    notifyDataSetChanged();
                                                    ToastView.showNormalTips(mContext.getString(R.string.added_successfully));

                                                }
                                            });
                                        }
                                    });
                                }else{
                                    ToastView.show(mContext.getString(R.string.servicebell_emptyToast));
                                }

                            }
                        });
            }
        });

        viewholder.tv_itemName.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                //编辑铃声名字
                AlertView.showRewriteEditTextDialog(mContext.getString(R.string.servicebell_editNewService), viewholder.tv_itemName.getText().toString(),
                        new EditComfirmListener() {
                            @Override
                            public void doComfirm(String contentStr) {
                                if(!contentStr.trim().equals("")){
                                    // The bound item object is renamed before the save is sent; on
                                    // success it is written back to its slot and the list is
                                    // redrawn.
                                    info.setBellName(contentStr);
                                    info.setMemberCode(mCode);
                                    business.saveOrUpdatelBell(info, new SuccessListener<Void>() {
                                        @Override
                                        public void onSuccess(Void aVoid) {
                                            //更新本地list
                                            mlist.set(position,info);
                                            notifyDataSetChanged();
                                            ToastView.showNormalTips(mContext.getString(R.string.edit_successfully));
                                        }
                                    });
                                }else{
                                    ToastView.show(mContext.getString(R.string.servicebell_emptyToast));
                                }
                            }
                        });
            }
        });

        viewholder.tv_itemName.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                //出现删除框
                if(position != mlist.size()-1){ // 最后一个添加新的设置没有删除
                    viewholder.layout_delete.setVisibility(View.VISIBLE);
                }
                // Returning true consumes the long press, so the name's click listener, which
                // opens the rename dialog, is not also triggered.
                return true;
            }
        });

        viewholder.tv_delete.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                AlertView.showConfirmDialog(mContext.getString(R.string.servicebell_deleteTips), new ComfirmListener() {
                    @Override
                    public void doComfirm() {
                        // Deletion uses the keyid captured at bind time; on success the row at the
                        // captured position is removed locally without reloading from the server.
                        business.deleteBell(keyid, info, new  SuccessListener<Void>() {
                            @Override
                            public void onSuccess(Void aVoid) {
                                viewholder.layout_delete.setVisibility(View.GONE);
                                mlist.remove(position);
                                notifyDataSetChanged();
                            }
                        });
                    }
                });
                //点击删除事件，然后删除
            }
        });

        // Only hides the delete panel; nothing is deleted.
        viewholder.tv_shawHide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            	//如果在显示删除框的时候，用户点任何空白处，删除框消失
                viewholder.layout_delete.setVisibility(View.GONE);

            }
        });

        return contentView;
	}

	/**
	 * Caches row views so findViewById runs only when a row is first inflated; reused rows fetch
	 * this holder from the view tag.
	 */
	private class ViewHolder{
		//铃声名字
		TextView tv_itemName;
		//带删除框背景图
		RelativeLayout layout_item;
		//删除框
		LinearLayout layout_delete;
		//＋图片
		ImageView iv_item;

		//删除文字
		TextView tv_delete;

		//如果在显示删除框的时候，用户点任何空白处，删除框消失
		TextView tv_shawHide;
	}

}
