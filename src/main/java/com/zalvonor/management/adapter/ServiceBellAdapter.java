/*
 * Lists service bells in a list widget whose last entry is a placeholder shown as an add icon, and
 * lets the user add, rename and delete bells through dialogs and BellsBusiness. Clicking
 * layout_item on any row opens an add dialog. After a save succeeds, the adapter reloads every
 * bell, appends an empty BellInfo as the new placeholder and refreshes. Tapping a name opens a
 * rename dialog that saves that row's BellInfo in place. A long press on any row except the last
 * shows a delete strip, whose delete button removes the bell on the server and from mlist, and
 * whose tv_shawHide button closes the strip.
 */
package com.zalvonor.management.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalvonor.baselibrary.network.SuccessListener;
import com.zalvonor.baselibrary.view.ToastView;
import com.zalvonor.common.localstore.paramer.LocalParamers;
import com.zalvonor.common.view.listener.ComfirmListener;
import com.zalvonor.common.view.listener.EditComfirmListener;
import com.zalvonor.common.view.listener.OnMultiClickListener;
import com.zalvonor.common.wsbean.info.BellInfo;
import com.zalvonor.management.R;
import com.zalvonor.management.base.BaseActivity;
import com.zalvonor.management.business.BellsBusiness;
import com.zalvonor.management.view.alert.AlertView;

import java.util.List;

public class ServiceBellAdapter extends BaseAdapter {
    /**
     * getView draws the last element as the add icon whatever it holds, so the list is expected to
     * end with a placeholder; the add path appends one after each reload.
     */
    private List<BellInfo> mlist;
    private BellsBusiness business = BellsBusiness.shareInstance();
    /**
     * The merchant code is read once, when the adapter is created, and set as the member code on
     * each added or edited bell.
     */
    private String mCode = LocalParamers.shareInstance().getMertCode();
    private Context mContext;
    private LayoutInflater inflater;

    public ServiceBellAdapter(List<BellInfo> mlist) {
        this.mlist = mlist;
        mContext = BaseActivity.context;
        inflater = LayoutInflater.from(BaseActivity.context);
    }

    @Override
    public int getCount() {
        // The count includes the trailing placeholder entry.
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
        final ViewHolder holder;
        // On first inflation, each view lookup is cached in a holder kept in the tag; recycled
        // rows reuse those lookups.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.item_service_bell, null);
            holder.tv_itemName = (TextView) convertView.findViewById(R.id.tv_itemName);
            holder.layout_item = (RelativeLayout) convertView.findViewById(R.id.layout_item);
            holder.layout_delete = (LinearLayout) convertView.findViewById(R.id.layout_delete);
            holder.iv_item = (ImageView) convertView.findViewById(R.id.iv_item);
            holder.tv_delete = (TextView) convertView.findViewById(R.id.tv_delete);
            holder.tv_shawHide = (TextView) convertView.findViewById(R.id.tv_shawHide);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        BellInfo info = mlist.get(position);
        // The delete strip is hidden on every bind, so a strip opened on a recycled row does not
        // carry over to the item it now shows.
        holder.layout_delete.setVisibility(View.GONE);
        final String keyid = info.getKeyid();
        final String name = info.getBellName();
        // The last position is the placeholder: the name is hidden and the add icon shown. With
        // three bells plus the placeholder (size 4), position 3 shows the icon.
        if (position == mlist.size() - 1) {
            holder.tv_itemName.setVisibility(View.GONE);
            holder.iv_item.setVisibility(View.VISIBLE);

        } else {
            holder.tv_itemName.setVisibility(View.VISIBLE);
            holder.iv_item.setVisibility(View.GONE);
            holder.tv_itemName.setText(name);
        }

        //添加
        holder.layout_item.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                AlertView.showAddEditTextDialog(mContext.getString(R.string.servicebell_addNewService),
                        mContext.getString(R.string.servicebell_addNewService_hint),
                        new EditComfirmListener() {
                            @Override
                            public void doComfirm(final String thisEditText) {
                                // Blank or whitespace-only input shows the empty-name toast
                                // instead of saving, while any other input is saved untrimmed.
                                if (!thisEditText.trim().equals("")) {
                                    // The new entry has an empty code and key id and carries the
                                    // typed name and the merchant code.
                                    final BellInfo info = new BellInfo();
                                    info.setBellCode("");
                                    info.setBellName(thisEditText);
                                    info.setKeyid("");
                                    info.setMemberCode(mCode);
                                    business.saveOrUpdatelBell(info, new SuccessListener<Void>() {
                                        @Override
                                        public void onSuccess(Void data) {
                                            // After a save, the whole list is fetched again rather
                                            // than inserting locally; the fetched list replaces
                                            // mlist and gets a blank BellInfo appended as its
                                            // placeholder.
                                            business.getBells(new SuccessListener<List<BellInfo>>() {
                                                @Override
                                                public void onSuccess(List<BellInfo> data) {
                                                    mlist = data;
                                                    BellInfo info = new BellInfo();
                                                    mlist.add(info);
                                                    notifyDataSetChanged();
                                                    ToastView.showNormalTips(mContext.getString(R.string.added_successfully));
                                                }
                                            });
                                        }
                                    });
                                } else {
                                    ToastView.show(mContext.getString(R.string.servicebell_emptyToast));
                                }

                            }
                        });
            }
        });

        // This final copy lets the listeners below reach the holder of this bind.
        final ViewHolder viewholder = holder;
        //编辑
        holder.tv_itemName.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // The dialog is prefilled with the name currently shown in the row.
                AlertView.showRewriteEditTextDialog(mContext.getString(R.string.servicebell_editNewService),
                        viewholder.tv_itemName.getText().toString(),
                        new EditComfirmListener() {
                            @Override
                            public void doComfirm(final String thisEditText) {
                                if (!thisEditText.trim().equals("")) {
                                    // This info is the row's own BellInfo from mlist, so its name
                                    // changes before the request is sent; on success it is stored
                                    // again at the position captured at bind time.
                                    info.setBellName(thisEditText);
                                    info.setMemberCode(mCode);
                                    business.saveOrUpdatelBell(info, new SuccessListener<Void>() {
                                        @Override
                                        public void onSuccess(Void data) {
                                            mlist.set(position, info);
                                            notifyDataSetChanged();

                                            ToastView.showNormalTips(mContext.getString(R.string.edit_successfully));
                                        }
                                    });
                                } else {
                                    ToastView.show(mContext.getString(R.string.servicebell_emptyToast));
                                }

                            }
                        });
            }
        });

        //长按
        holder.tv_itemName.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // A long press on the placeholder row does nothing. Returning true consumes the
                // press, so no click follows it.
                if (position != mlist.size() - 1) {
                    viewholder.layout_delete.setVisibility(View.VISIBLE);
                }
                return true;
            }
        });

        //删除
        holder.tv_delete.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                AlertView.showConfirmDialog(mContext.getString(R.string.servicebell_deleteTips),
                        new ComfirmListener() {
                            @Override
                            public void doComfirm() {
                                // Deletes using the key id and the BellInfo captured at bind time.
                                business.deleteBell(keyid, info, new SuccessListener<Void>() {
                                    @Override
                                    public void onSuccess(Void data) {
                                        viewholder.layout_delete.setVisibility(View.GONE);
                                        // The position is the one captured when this row was last
                                        // bound. After removal, notifyDataSetChanged rebinds the
                                        // rows, so later entries shift down one position.
                                        mlist.remove(position);
                                        notifyDataSetChanged();
                                    }
                                });
                            }
                        });
            }
        });

        holder.tv_shawHide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only hides the delete strip; no request is made.
                viewholder.layout_delete.setVisibility(View.GONE);
            }
        });

        return convertView;
    }

    /**
     * Caches the six view lookups for each inflated row.
     */
    private class ViewHolder {
        TextView tv_itemName;
        RelativeLayout layout_item;
        LinearLayout layout_delete;
        ImageView iv_item;
        TextView tv_delete;
        TextView tv_shawHide;
    }
}
