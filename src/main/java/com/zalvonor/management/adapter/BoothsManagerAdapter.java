/*
 * Shows one row per booth with logo, code, name, group code and an open/closed switch. Tapping the
 * switch sends stopBooths and flips the local openStatus when it succeeds. Tapping the row opens
 * AddBoothsActivity for a result, with the booth attached. A long press shows PreviewUtil's delete
 * UI and wires its delete button to a confirm dialog, then a server delete, then removal of the
 * row. The booth list is held by reference, and deleteItem and refreshPhysicalListData redraw
 * through notifyDataSetChanged.
 */
package com.zalvonor.management.adapter;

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

import com.zalvonor.baselibrary.network.SuccessListener;
import com.zalvonor.common.CommonApplication;
import com.zalvonor.common.view.listener.ComfirmListener;
import com.zalvonor.common.view.listener.OnMultiClickListener;
import com.zalvonor.common.wsbean.info.BoothInfo;
import com.zalvonor.common.wsbean.info.RemoveInfo;
import com.zalvonor.management.R;
import com.zalvonor.management.base.BaseActivity;
import com.zalvonor.management.business.BoothsManagerBusiness;
import com.zalvonor.management.ui.AddBoothsActivity;
import com.zalvonor.utils.ImageOptionsUtil;
import com.zalvonor.management.utils.PreviewUtil;
import com.zalvonor.baselibrary.util.ValidateUtil;
import com.zalvonor.management.view.alert.AlertView;

import java.util.List;

/**
 * 展位管理画面的数据适配器
 */
public class BoothsManagerAdapter extends BaseAdapter {

    /**
     * The shared business instance, used for both the switch call and the delete call.
     */
    BoothsManagerBusiness business;
    private List<BoothInfo> mlist;
    private Context mContext;

    public BoothsManagerAdapter(List<BoothInfo> boothInfos) {
        business = BoothsManagerBusiness.shareInstance();
        this.mlist = boothInfos;
        this.mContext = BaseActivity.context;
    }

    public void refreshPhysicalListData(List<BoothInfo> boothInfos) {
        // Keeps the caller's list object itself; later deleteItem calls remove from that same
        // list.
        this.mlist = boothInfos;
        notifyDataSetChanged();
    }


    public void deleteItem(int position) {
        // position must be within 0 to size-1; otherwise List.remove throws.
        mlist.remove(position);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mlist.size();
    }

    @Override
    public Object getItem(int position) {
        return mlist.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_booths_manager, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        BoothInfo info = mlist.get(position);
        viewHolder.tvBoothCode.setText(info.getBoothCode());
        viewHolder.tvBoothName.setText(info.getBoothName());
        // Each booth must have a non-null group info, or this line throws.
        viewHolder.tvGroupDesc.setText(info.getBoothGroupInfo().getGroupCode());
        if (info.isOpenStatus()) {
            viewHolder.btnSwitch.setBackgroundResource(R.drawable.switch_on);
        } else {
            viewHolder.btnSwitch.setBackgroundResource(R.drawable.switch_off);
        }
        viewHolder.btnSwitch.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // The same call is sent whether the booth is open or closed; the shown state flips
                // only inside onSuccess. For example, an open booth becomes false, and the redraw
                // then shows switch_off.
                business.stopBooths(info.getKeyid(), new SuccessListener<Void>() {
                    @Override
                    public void onSuccess(Void result) {
                        if (info.isOpenStatus()) {
                            info.setOpenStatus(false);
                            notifyDataSetChanged();
                        } else {
                            info.setOpenStatus(true);
                            notifyDataSetChanged();
                        }
                    }
                });

            }
        });


        //展位Logo地址不为空时，异步下载显示
        if (!ValidateUtil.validateEmpty(info.getLogoUrl())) {
            CommonApplication.getInstance().getImageLoader().displayImage(info.getLogoUrl(), viewHolder.ivLogo, ImageOptionsUtil.getLoadingImageOptions());
        } else {
            // Cancels any pending load so that a recycled row cannot receive another booth's logo
            // after it has been cleared.
            CommonApplication.getInstance().getImageLoader().cancelDisplayTask(viewHolder.ivLogo);
            viewHolder.ivLogo.setImageDrawable(null);
        }


        convertView.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                String keyId = info.getKeyid();
                Intent intent = new Intent(BaseActivity.context, AddBoothsActivity.class);
                Bundle bundle = new Bundle();
                // The booth is passed both as a serialized bundle extra and through its keyid.
                bundle.putSerializable("boothInfo", info);
                intent.putExtras(bundle);
                intent.putExtra("keyid", keyId);
                intent.setFlags(1);
                // The result goes back to whichever activity BaseActivity.context refers to, with
                // request code 1.
                BaseActivity.context.startActivityForResult(intent, 1);
            }
        });

        //点击长按删除
        convertView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // delItems runs first and registDelItems after it; each long press replaces the
                // listener on the shared static btn_delete, so only the most recently long-pressed
                // position is deleted.
                PreviewUtil.delItems(v);
                registDelItems(position);
                return true;
            }
        });


        return convertView;
    }

    private void registDelItems(final int postion) {
        PreviewUtil.btn_delete.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                AlertView.showConfirmDialog(mContext.getString(R.string.sureDelete), new ComfirmListener() {
                    @Override
                    public void doComfirm() {
                        String[] keyids = new String[1];
                        // The position is captured at long-press time, but the keyid is read only
                        // when the user confirms.
                        keyids[0] = mlist.get(postion).getKeyid();
                        RemoveInfo info = new RemoveInfo();
                        info.setKeyids(keyids);
                        business.deleteBooths(info, new SuccessListener<Void>() {
                            @Override
                            public void onSuccess(Void result) {
                                // The row is removed only after the server delete succeeds, and
                                // the popup is then dismissed.
                                deleteItem(postion);
                                PreviewUtil.dismiss();
                            }
                        });
                    }
                });
            }
        });
    }

    /**
     * ButterKnife fills these fields from the row view passed to the constructor.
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
