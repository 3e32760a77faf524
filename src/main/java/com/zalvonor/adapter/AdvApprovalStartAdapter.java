/*
 * Feeds a ListView with ads under review or already reviewed, one row per AdvManageInfo, and lets
 * an operator inspect and act on each. getView fills a new or recycled row, then changeViewStatus
 * decides which controls show, based on the ad's checked status. The row's click listeners open
 * picture or text dialogs, send a review decision through AdvApprovalBusiness, or toggle the ad's
 * play state through the same object. Both network callbacks write the new value back into the
 * AdvManageInfo held in mlist before refreshing, so the list's items decide what the next bind
 * shows.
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
 * 审批中广告管理
 */

public class AdvApprovalStartAdapter extends BaseAdapter {
    /**
     * The caller's list, held as given. Rows read and change its items directly, and getCount
     * reads its size on each call.
     */
    private List<AdvManageInfo> mlist;
    /**
     * Taken from BaseActivity's static context when the adapter is built. It is used for inflating
     * rows, reading strings and creating dialogs.
     */
    private Context mContext;
    private AdvApprovalBusiness business =AdvApprovalBusiness.shareInstance();

    public AdvApprovalStartAdapter(List<AdvManageInfo> mlist) {
        this.mlist = mlist;
        mContext = BaseActivity.context;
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
        // Ids are positions, so an id names a slot in the list, not a particular ad.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_adv_approval_banner, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Every listener below captures info and holder. The listeners are set again on each bind,
        // so a recycled row's controls act on the ad it currently shows.
        final AdvManageInfo info=mlist.get(position);
        holder.tvMertName.setText(info.getMemberName());
        holder.tvMertCode.setText(info.getMemberCode());
        holder.tvCity.setText(info.getAdCity());
        holder.tvActivity.setText(info.getAdName());
        // Shows clicks over displays; for example, 12 clicks out of 300 displays gives "12/300".
        holder.tvClickNum.setText(info.getClickCount()+"/"+info.getDisplayCount());
        holder.tvEffectTimeNum.setText(info.getStartDate());
        holder.tvApplicationTimeNum.setText(info.getBuyDate());
        // Must run on every bind, because visibility set for a previous ad stays on a recycled row
        // until it is changed.
        changeViewStatus(info,holder);

        holder.llPic.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                String url=info.getPicUrl()   ;
                // The picture dialog gets its title from a string resource and its image from the
                // ad's picture URL.
                ShowPictureDialog pictureDialog = new ShowPictureDialog(mContext, R.style.MyAlertDialog);
                String title = BaseActivity.context.getString(R.string.advertise_picture);
                pictureDialog.getPictureDialogData(title, url);
                pictureDialog.show();
            }
        });
        // The description and link rows each open a DescribeDialog that shows the raw text under
        // its own title.
        holder.llIntroduce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new DescribeDialog(mContext ,R.style.MyAlertDialog,info.getAdDesc(),mContext.getString(R.string.advertise_desc)).show();
            }
        });
        holder.llLink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new DescribeDialog(mContext ,R.style.MyAlertDialog,info.getLinkUrl(),mContext.getString(R.string.advertise_advlink)).show();
            }
        });

        holder.llApprove.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                String title = mContext.getString(R.string.advertise_advertiseApproval);
                // The three choices are fixed in this order: pass, under review, not passed. Each
                // one is built by its ApprovalStatusEnum value.
                List<ItemDialogBean> beanList = new ArrayList<>();
                ItemDialogBean itemDialogBean;
                itemDialogBean = ApprovalStatusEnum.PASS.toItemBean();
                beanList.add(itemDialogBean);
                itemDialogBean = ApprovalStatusEnum.APPROVALING.toItemBean();
                beanList.add(itemDialogBean);
                itemDialogBean = ApprovalStatusEnum.NOTPASS.toItemBean();
                beanList.add(itemDialogBean);
                // A bean with an empty label that carries the ad's current status code, handed to
                // the sheet along with the choices.
                ItemDialogBean itemView = new ItemDialogBean("", info.getCheckedStatus());
                ItemView.showItems(title, beanList, itemView, new OnItemDialogSelectListener() {
                    @Override
                    public void didItemSelected(IActionSheetItem selectedItem) {
                        // The request carries only the ad key and the code of the picked item.
                        final SysManageApprovalInfo approvalInfo=new SysManageApprovalInfo();
                        approvalInfo.setKeyid(info.getKeyid());
                        approvalInfo.setCheckStatus(selectedItem.getItemCode());
                        business.approvalAdv(approvalInfo, new SuccessListener<YPRestResult>() {
                            @Override
                            public void onSuccess(YPRestResult result) {
                                // The model changes only inside this success callback, and it
                                // changes first so that changeViewStatus and later binds read the
                                // new code.
                                info.setCheckedStatus(selectedItem.getItemCode());
                                // Re-render the same holder, then the list, which binds a holder
                                // recycled meanwhile to its own row again. Status 2 hides the
                                // approve row and shows the play switch.
                                changeViewStatus(info,holder);
                                AdvApprovalStartAdapter.this.notifyDataSetChanged();
                            }
                        });
                    }
                });
            }
        });
        holder.btnSwitch.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                final SysManageApprovalInfo approvalInfo=new SysManageApprovalInfo();
                approvalInfo.setKeyid(info.getKeyid());
                // A play status of "1" means the ad is running, so a press asks the server to stop
                // it (stopStatus true). Any other value, including null, asks the server to start
                // it.
                if ("1".equals(info.getPlayStatus())){
                    approvalInfo.setStopStatus(true);
                }else {
                    approvalInfo.setStopStatus(false);
                }
                business.stopAdv(approvalInfo, new SuccessListener<Void>() {
                    @Override
                    public void onSuccess(Void result) {
                        // playStatus still holds the value from before the toggle. "1" becomes "0"
                        // with switch_off; anything else becomes "1" with switch_on.
                        if ("1".equals(info.getPlayStatus())) {
                            holder.btnSwitch.setBackgroundResource(R.drawable.switch_off);
                            info.setPlayStatus("0");
                        } else {
                            holder.btnSwitch.setBackgroundResource(R.drawable.switch_on);
                            info.setPlayStatus("1");
                        }
                        // The refresh rebinds approved rows through changeViewStatus, which sets
                        // the switch drawable from the stored play status. So that stored value,
                        // not the drawable set just above, decides what stays on screen.
                        AdvApprovalStartAdapter.this.notifyDataSetChanged();
                    }
                });
            }
        });

        return convertView;
    }

    /**
     * Holds one row's views, filled by ButterKnife.bind in the constructor. Each field's id must
     * exist in item_adv_approval_banner.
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
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Maps the checked status to which row controls are visible and, for approved ads, to the
     * switch drawable.
     */
    private void changeViewStatus(AdvManageInfo info, ViewHolder viewHolder){
        //0  审核中    1  审核失败(没有按钮)  2  审核成功(开关)
        int status=Integer.valueOf(info.getCheckedStatus());

        // Under review and failed differ only in the status text. Both keep the approve row so the
        // decision can be changed, and both hide the switch and the effective date.
        if (0 == status) {
            viewHolder.tvStatus.setVisibility(View.VISIBLE);
            viewHolder.btnSwitch.setVisibility(View.GONE);
            viewHolder.llApprove.setVisibility(View.VISIBLE);
            viewHolder.tvStatus.setText(mContext.getString(R.string.advertise_approving));
            viewHolder.tvEffectTime.setVisibility(View.GONE);
            viewHolder.tvEffectTimeNum.setVisibility(View.GONE);
        } else if (1 == status) {
            viewHolder.tvStatus.setVisibility(View.VISIBLE);
            viewHolder.btnSwitch.setVisibility(View.GONE);
            viewHolder.llApprove.setVisibility(View.VISIBLE);
            viewHolder.tvStatus.setText(mContext.getString(R.string.advertise_failed));
            viewHolder.tvEffectTime.setVisibility(View.GONE);
            viewHolder.tvEffectTimeNum.setVisibility(View.GONE);
        } else if (2 == status) {
            viewHolder.tvStatus.setVisibility(View.GONE);
            viewHolder.btnSwitch.setVisibility(View.VISIBLE);
            viewHolder.llApprove.setVisibility(View.GONE);
            viewHolder.tvEffectTime.setVisibility(View.VISIBLE);
            viewHolder.tvEffectTimeNum.setVisibility(View.VISIBLE);
            // Same rule as the switch click: only "1" shows switch_on.
            if ("1".equals(info.getPlayStatus())){
                viewHolder.btnSwitch.setBackgroundResource(R.drawable.switch_on);
            }else {
                viewHolder.btnSwitch.setBackgroundResource(R.drawable.switch_off);
            }
        }

    }

}
