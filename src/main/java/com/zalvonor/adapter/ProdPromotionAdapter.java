/*
 * Feeds a list screen of promotion products waiting for approval, one row per ShakeProdManageInfo,
 * and sends the approval decisions from the row buttons. getView fills the holder's TextViews from
 * the item, then attaches click handlers that open a picture dialog, a description dialog, a
 * pay-status picker or a rejection-reason box. The two approval paths send a SysManageApprovalInfo
 * through the shared approval business object. Only when the server reports success do they change
 * the item in the adapter's own list and call notifyDataSetChanged, so the list redraws from that
 * updated list.
 */
package com.zalvonor.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalvonor.base.BaseActivity;
import com.zalvonor.baselibrary.network.SuccessListener;
import com.zalvonor.business.ShakeProduceApprovalBusiness;
import com.zalvonor.common.constants.dim.AuditPayEnum;
import com.zalvonor.common.view.actionsheet.IActionSheetItem;
import com.zalvonor.common.view.actionsheet.ItemDialogBean;
import com.zalvonor.common.view.actionsheet.ItemView;
import com.zalvonor.common.view.actionsheet.OnItemDialogSelectListener;
import com.zalvonor.common.wsbean.info.ShakeProdManageInfo;
import com.zalvonor.common.wsbean.info.SysManageApprovalInfo;
import com.zalvonor.common.view.listener.OnMultiClickListener;
import com.zalvonor.view.DescribeDialog;
import com.zalvonor.view.ShowPictureDialog;
import com.zalvonor.view.alert.AlertView;
import com.zalvonor.view.listener.EditComfirmListener;
import com.zalvonor.yopoint.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 推广奖励产品管理
 */

public class ProdPromotionAdapter extends BaseAdapter {
    ViewHolder viewHolder;
    private Context mContext;
    /**
     * The adapter keeps its own copy of the list, so removing approved rows here never changes the
     * list the caller passed in.
     */
    private List<ShakeProdManageInfo> shakeProdManageList = new ArrayList<>();
    private ShakeProduceApprovalBusiness approvalBusiness = ShakeProduceApprovalBusiness.shareInstance();

    /**
     * The argument must be non-null because addAll reads it; an empty list gives zero rows.
     */
    public ProdPromotionAdapter(List<ShakeProdManageInfo> shakeProdManageList) {
        this.shakeProdManageList.addAll(shakeProdManageList);
        // The context is read from BaseActivity's static field when the adapter is built, so the
        // adapter uses whatever activity was current at that moment.
        this.mContext = BaseActivity.context;

    }

    @Override
    public int getCount() {
        return shakeProdManageList.size();
    }

    @Override
    public Object getItem(int position) {
        return shakeProdManageList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row position is used as the id, so ids shift after a row is removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A fresh row is inflated and bound on every call and convertView is ignored, so each
        // row's listeners close over exactly the item at this position.
        View view = View.inflate(mContext, R.layout.item_prodpromotion, null);
        final ViewHolder holder = new ViewHolder(view);
        final ShakeProdManageInfo shakeManageInfo = (ShakeProdManageInfo) getItem(position);

        //todo 会员资讯
        holder.tvMertName.setText(shakeManageInfo.getMemberName());
        holder.tvMertCode.setText(shakeManageInfo.getMemberCode());

        //todo 活动资讯
        holder.tvProdName.setText(shakeManageInfo.getGameTitle());
        holder.tvProdNo.setText(shakeManageInfo.getProductCount());
        holder.tv_current.setText(shakeManageInfo.getPayCurrency());
        // Only a closing parenthesis is appended, so the opening part has to come from the row
        // layout.
        holder.tv_feeCount.setText(shakeManageInfo.getFreeProd()+")");
        holder.tvMoney.setText(shakeManageInfo.getPayAmt());
        holder.tvExpiryDate.setText(shakeManageInfo.getValidateDate());
        holder.tvDeadLine.setText(shakeManageInfo.getEndDate());
        holder.tvDate.setText(shakeManageInfo.getBuyDate());
        holder.tvCity.setText(shakeManageInfo.getCityName());
        holder.tvPlaceNo.setText(shakeManageInfo.getPlaceCount());
        holder.tvPayStatus.setText(shakeManageInfo.getPayStatusName());

        // The location flag only picks which of the two dialog strings is shown, with the confirm
        // text when a location is set and the cancel text otherwise.
        if (shakeManageInfo.isLocateSet()) {
            holder.tvLocationStatus.setText(R.string.close_dialog_ok);
        } else {
            holder.tvLocationStatus.setText(R.string.close_dialog_cancel);
        }

        holder.tvPic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The URL is read when the user clicks, so an updated item shows its current
                // image.
                final String imgUrl = shakeManageInfo.getGameImgUrl();
                ShowPictureDialog showPictureDialog = new ShowPictureDialog(mContext, R.style.MyAlertDialog);
                showPictureDialog.getPictureDialogData(BaseActivity.context.getString(R.string.promotion_rewardpicc),
                        imgUrl
                );
                showPictureDialog.show();
            }
        });

        //todo 奖励介绍
        holder.tvIntroduce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new DescribeDialog(mContext, R.style.MyAlertDialog,
                        shakeManageInfo.getGameDesc(),
                        mContext.getString(R.string.promotion_rewarddiscribe)

                ).show();
            }
        });

        //todo 产品待审核
        holder.tvAudit.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                final String title = BaseActivity.context.getString(R.string.promotion_prodaudit);
                // The picker offers the three pay options in the fixed order unpaid, paid, free.
                List<IActionSheetItem> list = new ArrayList<IActionSheetItem>();
                list.add(AuditPayEnum.UNPAY.toItemBean());
                list.add(AuditPayEnum.PAY.toItemBean());
                list.add(AuditPayEnum.FREE.toItemBean());
                // The item's current pay status goes into the dialog bean next to an empty first
                // argument.
                ItemView.showItems(title, list, new ItemDialogBean("", shakeManageInfo.getPayStatus()), new OnItemDialogSelectListener() {

                    @Override
                    public void didItemSelected(IActionSheetItem selectedItem) {
                        // The approval request carries the item key, the chosen pay code and check
                        // status 1.
                        SysManageApprovalInfo approvalInfo = new SysManageApprovalInfo();
                        approvalInfo.setKeyid(shakeManageInfo.getKeyid());
                        approvalInfo.setPayStatus(selectedItem.getItemCode());
                        approvalInfo.setCheckStatus(String.valueOf(1));

                        // Local state changes only inside the success callback, so a failed
                        // request leaves the row as it was.
                        approvalBusiness.approvalShakeProd(approvalInfo, new SuccessListener<Void>() {
                            @Override
                            public void onSuccess(Void result) {
                                shakeManageInfo.setPayStatus(selectedItem.getItemCode());
                                shakeManageInfo.setCheckStatus(String.valueOf(1));
                                // A chosen code of "0" keeps the row but with updated status,
                                // while any other code removes it; for example choosing a code of
                                // "1" sends it and drops the row once the server confirms.
                                if(!selectedItem.getItemCode().equals("0"))
                                    shakeProdManageList.remove(shakeManageInfo);
                                // This makes the list call getView again, which rebuilds every
                                // visible row from the updated list.
                                notifyDataSetChanged();
                            }
                        });
                    }
                });

            }
        });

        //todo 审核不通过
        holder.tvBack.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // The rejection path asks for free text, and that text goes out as the remark.
                AlertView.showTextAreaConfirmDialog(BaseActivity.context.getString(R.string.promotion_backreason),
                        new EditComfirmListener() {
                            @Override
                            public void doComfirm(final String editString) {

                                SysManageApprovalInfo approvalInfo = new SysManageApprovalInfo();
                                approvalInfo.setKeyid(shakeManageInfo.getKeyid());
                                approvalInfo.setRemark(editString);
                                // Check status 2 marks a rejection, where the pay picker above
                                // sends 1.
                                approvalInfo.setCheckStatus(String.valueOf(2));

                                approvalBusiness.approvalShakeProd(approvalInfo, new SuccessListener<Void>() {
                                    @Override
                                    public void onSuccess(Void result) {
                                        // A rejected item stays in the list, and only its reason
                                        // and check status change locally.
                                        shakeManageInfo.setBackReason(editString);
                                        shakeManageInfo.setCheckStatus(String.valueOf(2));
                                        notifyDataSetChanged();
                                    }
                                });
                            }
                        });
            }
        });

        return view;
    }

    /**
     * Holds the row's TextViews; ButterKnife fills them through the generated binding, and the
     * Unbinder that bind returns is not kept here.
     */
    static class
    ViewHolder {
        @BindView(R.id.tv_mertName)
        TextView tvMertName;
        @BindView(R.id.tv_mertCode)
        TextView tvMertCode;
        @BindView(R.id.tv_pic)
        TextView tvPic;
        @BindView(R.id.tv_introduce)
        TextView tvIntroduce;
        @BindView(R.id.tv_audit)
        TextView tvAudit;
        @BindView(R.id.tv_back)
        TextView tvBack;
        @BindView(R.id.tv_date)
        TextView tvDate;
        @BindView(R.id.tv_prodName)
        TextView tvProdName;
        @BindView(R.id.tv_prodNo)
        TextView tvProdNo;
        @BindView(R.id.tv_x)
        TextView tv_x;
        @BindView(R.id.tv_payStatus)
        TextView tvPayStatus;
        @BindView(R.id.textView5)
        TextView textView5;
        @BindView(R.id.tv_money)
        TextView tvMoney;
        @BindView(R.id.tv_reward)
        TextView tvReward;
        @BindView(R.id.tv_city)
        TextView tvCity;
        @BindView(R.id.tv_location)
        TextView tvLocation;
        @BindView(R.id.tv_locationStatus)
        TextView tvLocationStatus;
        @BindView(R.id.tv_validity)
        TextView tvValidity;
        @BindView(R.id.tv_expiryDate)
        TextView tvExpiryDate;
        @BindView(R.id.tv_where)
        TextView tvWhere;
        @BindView(R.id.tv_placeNo)
        TextView tvPlaceNo;
        @BindView(R.id.tv_lastDay)
        TextView tvLastDay;
        @BindView(R.id.tv_deadLine)
        TextView tvDeadLine;
        @BindView(R.id.tv_current)
        TextView tv_current;
        @BindView(R.id.tv_feeCount)
        TextView tv_feeCount;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
