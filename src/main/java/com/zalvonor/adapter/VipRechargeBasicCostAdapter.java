/*
 * Binds a list of member card refill records to list rows, each showing member name and code,
 * dates, three fee amounts with their pay status, and a control chosen by the record's refill
 * status. getView fills each row through a cached ViewHolder and wires its click handlers, which
 * capture the bound record and call the shared MemberCardApprovalBusiness instance. The audit
 * action opens a fee dialog. The renewal action sends a pay choice and then broadcasts a list
 * refresh. The switch sends a stop or start request and then flips the record's status in place.
 */
package com.zalvonor.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalvonor.base.BaseActivity;
import com.zalvonor.baselibrary.network.SuccessListener;
import com.zalvonor.business.MemberCardApprovalBusiness;
import com.zalvonor.common.constants.dim.AuditPayEnum;
import com.zalvonor.common.view.actionsheet.IActionSheetItem;
import com.zalvonor.common.view.actionsheet.ItemDialogBean;
import com.zalvonor.common.view.actionsheet.ItemView;
import com.zalvonor.common.view.actionsheet.OnItemDialogSelectListener;
import com.zalvonor.common.wsbean.info.MemberCardRefillFeeInfo;
import com.zalvonor.common.wsbean.info.SysManageApprovalInfo;
import com.zalvonor.common.wsbean.info.VipCardRefillOpenManageInfo;
import com.zalvonor.common.view.listener.OnMultiClickListener;
import com.zalvonor.utils.DateUtil;
import com.zalvonor.baselibrary.util.ValidateUtil;
import com.zalvonor.view.ExpenseAccountDialogView;
import com.zalvonor.view.ToastView;
import com.zalvonor.yopoint.R;

import java.util.ArrayList;
import java.util.List;

public class VipRechargeBasicCostAdapter extends BaseAdapter {

    /**
     * Held by reference with no copy made; getCount and getView read it directly, so it must not
     * be null.
     */
    private List<VipCardRefillOpenManageInfo> mlist;
    /**
     * Taken from the static BaseActivity.context when the adapter is built, not from the parent
     * view; it serves inflating, resources, the dialog and the broadcast.
     */
    private Context mContext;
    /**
     * Singleton from shareInstance; both approvalDeposits and stopOrStartVipRefill go through it.
     */
    private MemberCardApprovalBusiness business = MemberCardApprovalBusiness.shareInstance();

    public VipRechargeBasicCostAdapter(List<VipCardRefillOpenManageInfo> mlist) {
        super();
        this.mlist = mlist;
        this.mContext = BaseActivity.context;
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
        // The id is just the position, so it follows the row, not the record.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // A null convertView means there is no row to recycle, so one is inflated, every child is
        // looked up once and the holder is kept on the tag; otherwise the tag gives back the
        // holder from an earlier inflate.
        if (convertView == null) {
            // With a null root, the layout's own root layout attributes are not applied from a
            // parent.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_viprecharge_basiccost, null);
            holder = new ViewHolder();
            holder.tv_merchantName = (TextView) convertView.findViewById(R.id.tv_merchantName);
            holder.tv_CodeNumb = (TextView) convertView.findViewById(R.id.tv_CodeNumb);
            holder.tv_endDate = (TextView) convertView.findViewById(R.id.tv_endDate);
            holder.tv_applicationDate = (TextView) convertView.findViewById(R.id.tv_applicationDate);
            holder.tv_castDetail = (TextView) convertView.findViewById(R.id.tv_castDetail);
            holder.tv_startDate = (TextView) convertView.findViewById(R.id.tv_startDate);
            holder.layout_function = (LinearLayout) convertView.findViewById(R.id.layout_function);
            holder.tv_function = (TextView) convertView.findViewById(R.id.tv_function);
            holder.tv_statue = (TextView) convertView.findViewById(R.id.tv_statue);
            holder.btn_switch = (ImageButton) convertView.findViewById(R.id.btn_switch);//小开关
            holder.layout_costDetail = (LinearLayout) convertView.findViewById(R.id.layout_costDetail);
            holder.tv_openup_cast = (TextView) convertView.findViewById(R.id.tv_openup_cast);
            holder.tv_openup_statue = (TextView) convertView.findViewById(R.id.tv_openup_statue);
            holder.tv_year_cast = (TextView) convertView.findViewById(R.id.tv_year_cast);
            holder.tv_yearcast_statue = (TextView) convertView.findViewById(R.id.tv_yearcast_statue);
            holder.tv_cashdeposit = (TextView) convertView.findViewById(R.id.tv_cashdeposit);
            holder.tv_cashdeposit_statue = (TextView) convertView.findViewById(R.id.tv_cashdeposit_statue);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The handlers below capture this final record, so each acts on the record bound by this
        // call.
        final VipCardRefillOpenManageInfo info = mlist.get(position);
        holder.tv_merchantName.setText(info.getMemberName());
        holder.tv_CodeNumb.setText(info.getMemberCode());
        // An empty end date clears the field. A date already past gets the unavailable
        // suffix and red text.
        if (!ValidateUtil.validateEmpty(info.getEndDate())) {
            if (DateUtil.isBeforeCurrentDate(info.getEndDate())) {
                holder.tv_endDate.setText(info.getEndDate() + BaseActivity.context.getString(R.string.have_unavailable));
                holder.tv_endDate.setTextColor(mContext.getResources().getColor(R.color.font_color_red));
            } else {
                holder.tv_endDate.setText(info.getEndDate());
                holder.tv_endDate.setTextColor(mContext.getResources().getColor(R.color.light_drak));
            }
        } else {
            holder.tv_endDate.setText("");
        }
        holder.tv_applicationDate.setText(info.getBuyDate());
        // The checked date is shown as the start date; status 0 overwrites it with "--" further
        // down.
        holder.tv_startDate.setText(info.getCheckedDate());
        // The fee info is used without a check, so every record must carry one.
        final MemberCardRefillFeeInfo refillFeeInfo = info.getMemberCardRefillFeeInfo();//基本成本信息
        holder.tv_openup_cast.setText(refillFeeInfo.getOpenFee());
        holder.tv_year_cast.setText(refillFeeInfo.getYearFee());
        holder.tv_cashdeposit.setText(refillFeeInfo.getDepositFee());
        setTextViewByFeePayStatus(refillFeeInfo.getOpenFeePayStatus(), holder.tv_openup_statue);
        setTextViewByFeePayStatus(refillFeeInfo.getYearFeePayStatus(), holder.tv_yearcast_statue);
        setTextViewByFeePayStatus(refillFeeInfo.getDepositPayStatus(), holder.tv_cashdeposit_statue);
        //充值审核状态
        int refillStatus = Integer.valueOf(info.getRefillStatus());
        // A code outside 0 to 3 matches no branch and changes none of these views, so a reused row
        // keeps what its last record set. Code 0 has no start date yet, hence the "--".
        if (refillStatus == 0) {//0：审核申请中
            holder.tv_statue.setVisibility(View.VISIBLE);
            holder.btn_switch.setVisibility(View.GONE);
            holder.tv_function.setText(BaseActivity.context.getString(R.string.promotion_audit));
            holder.layout_function.setVisibility(View.VISIBLE);
            holder.tv_statue.setText(BaseActivity.context.getString(R.string.viprecharge_auditting));
            holder.tv_statue.setTextColor(mContext.getResources().getColor(R.color.font_color_orange));
            holder.tv_startDate.setText("--");
        } else if (refillStatus == 1) {//1：待续缴
            holder.tv_statue.setVisibility(View.VISIBLE);
            holder.btn_switch.setVisibility(View.GONE);
            holder.tv_function.setText(BaseActivity.context.getString(R.string.viprecharge_renew));
            holder.layout_function.setVisibility(View.VISIBLE);
            holder.tv_statue.setText(BaseActivity.context.getString(R.string.viprecharge_continuedfee));
            holder.tv_statue.setTextColor(mContext.getResources().getColor(R.color.font_color_red));
        } else if (refillStatus == 2) {//2：开关打开
            holder.tv_statue.setVisibility(View.GONE);
            holder.layout_function.setVisibility(View.GONE);
            holder.btn_switch.setVisibility(View.VISIBLE);
            holder.btn_switch.setBackgroundResource(R.drawable.switch_on);
        } else if (refillStatus == 3) {//3:运营发起暂停,开关关闭
            holder.tv_statue.setVisibility(View.GONE);
            holder.layout_function.setVisibility(View.GONE);
            holder.btn_switch.setVisibility(View.VISIBLE);
            holder.btn_switch.setBackgroundResource(R.drawable.switch_off);
        }
        //【审核】打开费用填报对话框
        if (refillStatus == 0) {
            // Listeners are attached only for codes 0 and 1; for 2 and 3 the action area is hidden
            // above, so a listener left from an earlier record on this row cannot be tapped.
            holder.layout_function.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The dialog gets this record's keyid and its fee info so it works on this
                    // record.
                    ExpenseAccountDialogView dialog = new ExpenseAccountDialogView(mContext, R.style.MyAlertDialog);
                    dialog.setKeyID(info.getKeyid());
                    dialog.setVipCardRefillOpenManageInfo(refillFeeInfo);
                    dialog.show();
                }
            });
        } else if (refillStatus == 1) {
            holder.layout_function.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {//续缴
                    String title = BaseActivity.context.getString(R.string.viprecharge_renewalfee);
                    List<IActionSheetItem> list = new ArrayList<IActionSheetItem>();
                    // Two choices, pay and free, are offered, with the year fee pay status passed
                    // along as the selection bean.
                    list.add(AuditPayEnum.PAY.toItemBean());
                    list.add(AuditPayEnum.FREE.toItemBean());
                    ItemDialogBean selectBean = new ItemDialogBean("", refillFeeInfo.getYearFeePayStatus());
                    ItemView.showItems(title, list, selectBean, new OnItemDialogSelectListener() {
                        @Override
                        public void didItemSelected(IActionSheetItem bean) {
                            SysManageApprovalInfo sysManageApprovalInfo = new SysManageApprovalInfo();
                            // The chosen item's code becomes the pay status sent for this record's
                            // key through approvalDeposits, the same call the deposit rows use.
                            sysManageApprovalInfo.setKeyid(info.getKeyid());
                            sysManageApprovalInfo.setPayStatus(bean.getItemCode());
                            business.approvalDeposits(sysManageApprovalInfo, new SuccessListener<Void>() {
                                @Override
                                public void onSuccess(Void response) {
                                    Intent intent = new Intent();
                                    // Nothing in the row changes here; the new state shows only
                                    // once a receiver of this action reloads the data.
                                    intent.setAction("action.refresh.vipCardlist");
                                    mContext.sendBroadcast(intent);
                                }
                            });
                        }
                    });

                }
            });
        }

        //费用成本详情显示
        final ViewHolder finalHolder = holder;
        // holder is not final, so the final copy is captured instead. Each tap flips the detail
        // panel between GONE and VISIBLE; that state lives only on the row view and binding never
        // sets it, so a reused row keeps it.
        holder.tv_castDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An INVISIBLE panel matches neither branch and stays as it is.
                int visibility = finalHolder.layout_costDetail.getVisibility();
                if (visibility == View.GONE) {
                    finalHolder.layout_costDetail.setVisibility(View.VISIBLE);
                } else if (visibility == View.VISIBLE) {
                    finalHolder.layout_costDetail.setVisibility(View.GONE);
                }
            }
        });
        //小开关的点击事件：判断是开状态还是关状态
        holder.btn_switch.setTag(info);
        // The tag set just above marks which record this button shows now. The reply below
        // compares it by identity before touching the drawable, because the row may have been
        // rebound to another record while the request ran.
        holder.btn_switch.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                SysManageApprovalInfo sysManageApprovalInfo = new SysManageApprovalInfo();
                sysManageApprovalInfo.setKeyid(info.getKeyid());
                // Status 2 asks to stop and 3 asks to start. The switch is hidden for 0 and 1, and
                // for any other code stopStatus is left unset.
                if (info.getRefillStatus().equals("2")) {
                    sysManageApprovalInfo.setStopStatus(true);
                } else if (info.getRefillStatus().equals("3")) {
                    sysManageApprovalInfo.setStopStatus(false);
                }
                business.stopOrStartVipRefill(sysManageApprovalInfo, new SuccessListener<Void>() {
                    @Override
                    public void onSuccess(Void response) {
                        // The status is read again when the reply arrives. It is then flipped on
                        // the item, and the drawable too while the row still shows this item, so a
                        // later bind of this row shows the new state without a reload.
                        if (info.getRefillStatus().equals("2")) {
                            if (finalHolder.btn_switch.getTag() == info) {
                                finalHolder.btn_switch.setBackgroundResource(R.drawable.switch_off);
                            }
                            // Example: a record at 2 sends stopStatus true; on success it becomes
                            // 3 and, if the row still shows it, the switch turns off.
                            info.setRefillStatus("3");
                        } else if (info.getRefillStatus().equals("3")) {
                            if (finalHolder.btn_switch.getTag() == info) {
                                finalHolder.btn_switch.setBackgroundResource(R.drawable.switch_on);
                            }
                            info.setRefillStatus("2");
                        }
                        ToastView.showSuccess(mContext.getString(R.string.edit_successfully));
                    }
                });
            }
        });
        return convertView;
    }

    /**
     * Maps a fee pay status to a label and color: 0 unpaid in red, 1 paid and 2 exempt in green, 3
     * processing in orange. Any other value, null included, clears the label.
     */
    private void setTextViewByFeePayStatus(String payStatus, TextView tv_openup_statue) {
        // The constant goes first, so a null status compares false instead of throwing.
        if ("0".equals(payStatus)) {
            tv_openup_statue.setTextColor(mContext.getResources().getColor(R.color.font_color_red));
            tv_openup_statue.setText(BaseActivity.context.getString(R.string.enum_nopaid));
        } else if ("1".equals(payStatus)) {
            tv_openup_statue.setTextColor(mContext.getResources().getColor(R.color.green));
            tv_openup_statue.setText(BaseActivity.context.getString(R.string.enum_alreadypaid));
        } else if ("2".equals(payStatus)) {
            tv_openup_statue.setTextColor(mContext.getResources().getColor(R.color.green));
            tv_openup_statue.setText(BaseActivity.context.getString(R.string.enum_exempt));
        } else if ("3".equals(payStatus)) {
            tv_openup_statue.setTextColor(mContext.getResources().getColor(R.color.font_color_orange));
            tv_openup_statue.setText(BaseActivity.context.getString(R.string.enum_processing));
        } else {
            // Only the text is cleared; the color from a previous bind stays on the view.
            tv_openup_statue.setText("");
        }
    }

    /**
     * Child views are found once per inflated row and reused on every later bind of that row.
     */
    private class ViewHolder {
        TextView tv_merchantName, tv_CodeNumb, tv_endDate, tv_applicationDate, tv_castDetail, tv_startDate, tv_function, tv_statue;
        TextView tv_openup_cast, tv_openup_statue, tv_year_cast, tv_yearcast_statue, tv_cashdeposit, tv_cashdeposit_statue;
        LinearLayout layout_function, layout_costDetail;
        ImageButton btn_switch;//开关
    }
}
