/*
 * Lists banner ads for approval in a ListView. getView fills a row from AdvManageInfo, then
 * changeViewStatus uses checkedStatus to decide whether the row offers the approval picker or the
 * play switch. Tapping the picture, description or link opens a dialog with that content. The
 * approval picker and the switch send a request through the shared AdvApprovalBusiness, and only
 * on success change the AdvManageInfo in place and redraw the list. refreshPhysicalListData swaps
 * in a new list for later binds.
 */
package com.zalvonor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalvonor.base.BaseActivity;
import com.zalvonor.baselibrary.network.SuccessListener;
import com.zalvonor.business.AdvApprovalBusiness;
import com.zalvonor.common.view.actionsheet.IActionSheetItem;
import com.zalvonor.common.view.actionsheet.ItemDialogBean;
import com.zalvonor.common.view.actionsheet.ItemView;
import com.zalvonor.common.view.actionsheet.OnItemDialogSelectListener;
import com.zalvonor.common.wsbean.info.AdvManageInfo;
import com.zalvonor.common.wsbean.info.SysManageApprovalInfo;
import com.zalvonor.common.wsbean.result.YPRestResult;
import com.zalvonor.constants.dim.ApprovalStatusEnum;
import com.zalvonor.common.view.listener.OnMultiClickListener;
import com.zalvonor.view.DescribeDialog;
import com.zalvonor.view.ShowPictureDialog;
import com.zalvonor.yopoint.R;

import java.util.ArrayList;
import java.util.List;

/**
* 描述：Banner广告审核适配器
*/

public class AdvApprovalBannerAdapter extends BaseAdapter {
    /**
     * Taken from BaseActivity's static context when the adapter is built.
     */
    private Context mContext;
    private List<AdvManageInfo> mlist;
    /**
     * A single shared instance from shareInstance; every row's requests go through it.
     */
    private AdvApprovalBusiness business = AdvApprovalBusiness.shareInstance();


    public AdvApprovalBannerAdapter(List<AdvManageInfo> mlist) {
        this.mlist = mlist;
        this.mContext = BaseActivity.context;
    }

    //刷新物理广告
    public void refreshPhysicalListData(List<AdvManageInfo> mlist) {
        // Replaces the reference rather than copying entries, so later changes to the passed list
        // also show on the next redraw.
        this.mlist = mlist;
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
        // The position doubles as the id.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;

        // For a new row the ViewHolder constructor has Butter Knife fill its fields from the
        // inflated view; recycled rows take the holder back from the tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_adv_approval_banner, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);

        } else {
            holder= (ViewHolder) convertView.getTag();
        }

        // Final copy for the listeners below. Server replies update the data and redraw the list,
        // so a holder that by then shows another row is bound to that row again.
        final ViewHolder viewHolder = holder;
        final AdvManageInfo info = mlist.get(position);
        holder.tvMertName.setText(info.getMemberName());
        holder.tvMertCode.setText(info.getMemberCode());
        holder.tvCity.setText(info.getAdCity());
        holder.tvActivity.setText(info.getAdName());
        // Clicks over displays: 12 clicks and 300 displays read "12/300".
        holder.tvClickNum.setText(info.getClickCount() + "/" + info.getDisplayCount());
        holder.tvEffectTimeNum.setText(info.getStartDate());
        holder.tvApplicationTimeNum.setText(info.getBuyDate());
        // Runs on every bind, since it sets visibility on views that a recycled row may have left
        // in another state.
        changeViewStatus(info,viewHolder);



        // Every listener is replaced on each bind, so it always acts on the info of the row the
        // holder now shows.
        holder.llPic.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                String url = info.getPicUrl();
                // The dialog gets the ad's picture URL and the picture title string.
                ShowPictureDialog d  = new ShowPictureDialog(mContext,R.style.MyAlertDialog);
                d.getPictureDialogData(BaseActivity.context.getString(R.string.advertise_picture),url);
                d.show();
            }
        });

        holder.llIntroduce.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                String text = info.getAdDesc();
                // Description and link both use DescribeDialog and differ only in the text and
                // title passed.
                DescribeDialog d  = new DescribeDialog(mContext,R.style.MyAlertDialog,text,mContext.getString(R.string.advertise_desc));
                d.show();
            }
        });

        holder.llLink.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                String text = info.getLinkUrl();
                DescribeDialog d = new DescribeDialog(mContext,R.style.MyAlertDialog,text,mContext.getString(R.string.advertise_advlink));
                d.show();
            }
        });

        holder.llApprove.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                String title = mContext.getString(R.string.advertise_advertiseApproval);
                // Three choices in fixed order: pass, approving, not pass.
                List<IActionSheetItem> langList = new ArrayList<IActionSheetItem>();
                langList.add(ApprovalStatusEnum.PASS.toItemBean());
                langList.add(ApprovalStatusEnum.APPROVALING.toItemBean());
                langList.add(ApprovalStatusEnum.NOTPASS.toItemBean());
                // The current checkedStatus goes in as the sheet's current selection.
                ItemDialogBean item = new ItemDialogBean("",info.getCheckedStatus());
                ItemView.showItems(title,langList,item,new OnItemDialogSelectListener() {
                    @Override
                    public void didItemSelected(IActionSheetItem item) {
                        // Only the key and the chosen check status are sent.
                        SysManageApprovalInfo sysManageApprovalInfo = new SysManageApprovalInfo();
                        sysManageApprovalInfo.setKeyid(info.getKeyid());
                        sysManageApprovalInfo.setCheckStatus(item.getItemCode());
                        business.approvalAdv(sysManageApprovalInfo, new SuccessListener<YPRestResult>() {
                            @Override
                            public void onSuccess(YPRestResult result) {
                                // The local status changes only after the server accepts it. The
                                // row and then the list are redrawn so the row showing this ad picks it up.
                                info.setCheckedStatus(item.getItemCode());
                                changeViewStatus(info,viewHolder);
                                AdvApprovalBannerAdapter.this.notifyDataSetChanged();
                            }
                        });

                    }
                });
            }
        });



        holder.btnSwitch.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                SysManageApprovalInfo sysManageApprovalInfo = new SysManageApprovalInfo();
                sysManageApprovalInfo.setKeyid(info.getKeyid());
                // stopStatus is true when playStatus is "1" and false otherwise, so each tap asks
                // for the opposite of the state the switch shows.
                if ("1".equals(info.getPlayStatus())) {
                    sysManageApprovalInfo.setStopStatus(true);
                } else {
                    sysManageApprovalInfo.setStopStatus(false);
                }
                business.stopAdv(sysManageApprovalInfo, new SuccessListener<Void>() {
                    @Override
                    public void onSuccess(Void result) {
                        // playStatus flips only on success: "1" becomes "0", anything else becomes
                        // "1". The redraw then shows the matching icon on this ad's row.
                        if ("1".equals(info.getPlayStatus())) {
                            info.setPlayStatus("0");
                        } else {
                            info.setPlayStatus("1");
                        }
                        AdvApprovalBannerAdapter.this.notifyDataSetChanged();
                    }
                });


            }
        });

        return convertView;
    }

    private void changeViewStatus(AdvManageInfo info,ViewHolder holder) {
        // Parses checkedStatus as an integer; 0 shows as approving, 1 as failed and 2 as passed.
        int status = Integer.valueOf(info.getCheckedStatus());
        // Rows with status 0 and 1 differ only in status text: both hide the switch and start date
        // and keep the approval picker.
        if ( status == 0) {
            //审批中
            holder.tvStatus.setVisibility(View.VISIBLE);
            holder.btnSwitch.setVisibility(View.GONE);
            holder.llApprove.setVisibility(View.VISIBLE);
            holder.tvStatus.setText(mContext.getString(R.string.advertise_approving));
            holder.tvEffectTime.setVisibility(View.GONE);
            holder.tvEffectTimeNum.setVisibility(View.GONE);
        } else if ( status == 1) {
            //失败
            holder.tvStatus.setVisibility(View.VISIBLE);
            holder.btnSwitch.setVisibility(View.GONE);
            holder.llApprove.setVisibility(View.VISIBLE);
            holder.tvStatus.setText(mContext.getString(R.string.advertise_failed));
            holder.tvEffectTime.setVisibility(View.GONE);
            holder.tvEffectTimeNum.setVisibility(View.GONE);
        } else if ( status == 2) {
            //成功
            holder.tvStatus.setVisibility(View.GONE);
            // Status 2 hides the status text and approval picker and shows the start date and the
            // switch, drawn on when playStatus is "1" and off otherwise.
            holder.btnSwitch.setVisibility(View.VISIBLE);
            holder.llApprove.setVisibility(View.GONE);
            holder.tvEffectTime.setVisibility(View.VISIBLE);
            holder.tvEffectTimeNum.setVisibility(View.VISIBLE);
            if ("1".equals(info.getPlayStatus())) {
                holder.btnSwitch.setBackgroundResource(R.drawable.switch_on);
            } else {
                holder.btnSwitch.setBackgroundResource(R.drawable.switch_off);
            }
        }
    }

    /**
     * Fields are package-visible so the binding class can assign them.
     */
    static class ViewHolder {
        @BindView(R.id.ll_pic)
        LinearLayout llPic;
        @BindView(R.id.ll_introduce)
        LinearLayout llIntroduce;
        @BindView(R.id.ll_link)
        LinearLayout llLink;
        @BindView(R.id.tv_mertName)
        TextView tvMertName;
        @BindView(R.id.tv_mertCode)
        TextView tvMertCode;
        @BindView(R.id.tv_activity)
        TextView tvActivity;
        @BindView(R.id.btn_switch)
        ImageButton btnSwitch;
        @BindView(R.id.tv_putcity)
        TextView tvPutcity;
        @BindView(R.id.tv_city)
        TextView tvCity;
        @BindView(R.id.tv_click)
        TextView tvClick;
        @BindView(R.id.tv_clickNum)
        TextView tvClickNum;
        @BindView(R.id.tv_effectTime)
        TextView tvEffectTime;
        @BindView(R.id.tv_effectTimeNum)
        TextView tvEffectTimeNum;
        @BindView(R.id.tv_applicationTime)
        TextView tvApplicationTime;
        @BindView(R.id.tv_applicationTimeNum)
        TextView tvApplicationTimeNum;
        @BindView(R.id.ll_approve)
        LinearLayout llApprove;
        @BindView(R.id.tv_status)
        TextView tvStatus;

        ViewHolder(View view) {
            // Butter Knife finds the matching binding class by name and fills every @BindView
            // field from view.
            ButterKnife.bind(this, view);
        }
    }
}
