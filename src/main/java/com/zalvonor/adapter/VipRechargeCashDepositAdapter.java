/*
 * Binds deposit records to list rows that show the buy date, member name and code, deposit value
 * and a colored pay status. getView fills rows through a cached ViewHolder and sets a click
 * handler on the deposit area that captures the bound record. A tap opens an audit sheet. The
 * chosen code is sent with the record key through the shared MemberCardApprovalBusiness instance.
 * On success a refresh broadcast goes out and the row itself is left unchanged.
 */
package com.zalvonor.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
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
import com.zalvonor.common.wsbean.info.SysManageApprovalInfo;
import com.zalvonor.common.wsbean.info.VipCardDepositManageInfo;
import com.zalvonor.common.view.listener.OnMultiClickListener;
import com.zalvonor.yopoint.R;

import java.util.ArrayList;
import java.util.List;

public class VipRechargeCashDepositAdapter extends BaseAdapter {

    /**
     * Read by position with no copy made; it must not be null, since getCount calls size on it.
     */
    private List<VipCardDepositManageInfo> mlist;
    /**
     * Taken from the static BaseActivity.context at construction; it serves inflating, resources
     * and the broadcast.
     */
    private Context mContext;
    
    /**
     * The same singleton the basic cost adapter uses; only approvalDeposits is called on it here.
     */
    private MemberCardApprovalBusiness business = MemberCardApprovalBusiness.shareInstance();

    public VipRechargeCashDepositAdapter(List<VipCardDepositManageInfo> mlist) {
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
        // The id is the position, so it follows the row rather than the record.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // Children are inflated and looked up only for a new row; a recycled row hands back its
        // holder from the tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_viprecharge_cashdeposit, null);
            holder = new ViewHolder();
            holder.tv_date = (TextView) convertView.findViewById(R.id.tv_date);
            holder.tv_merchantName = (TextView) convertView.findViewById(R.id.tv_merchantName);
            holder.tv_codeNumb = (TextView) convertView.findViewById(R.id.tv_codeNumb);
            holder.tv_cost = (TextView) convertView.findViewById(R.id.tv_cost);
            holder.tv_desposit = (TextView) convertView.findViewById(R.id.tv_desposit);
            holder.tv_statue = (TextView) convertView.findViewById(R.id.tv_statue);
            holder.layout_desposit = (LinearLayout) convertView.findViewById(R.id.layout_desposit);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final VipCardDepositManageInfo info = mlist.get(position);

        holder.tv_date.setText(info.getBuyDate());
        holder.tv_merchantName.setText(info.getMemberName());
        holder.tv_codeNumb.setText(info.getMemberCode());
        // The deposit value string is shown as is, with no formatting here.
        holder.tv_cost.setText(info.getDepositValue());

        // These are the same pay status codes as the basic cost rows: 0 unpaid, 1 paid, 2 exempt,
        // 3 processing. Any other value, null included, clears the label.
        String payStatus = info.getPayStatus();
        if ("0".equals(payStatus)) {
            holder.tv_statue.setText(BaseActivity.context.getString(R.string.enum_nopaid));
            holder.tv_statue.setTextColor(mContext.getResources().getColor(R.color.font_color_red));
        } else if ("1".equals(payStatus)) {
            holder.tv_statue.setText(BaseActivity.context.getString(R.string.enum_alreadypaid));
            holder.tv_statue.setTextColor(mContext.getResources().getColor(R.color.green));
        } else if ("2".equals(payStatus)) {
            holder.tv_statue.setText(BaseActivity.context.getString(R.string.enum_exempt));
            holder.tv_statue.setTextColor(mContext.getResources().getColor(R.color.green));
        } else if ("3".equals(payStatus)) {
            holder.tv_statue.setText(BaseActivity.context.getString(R.string.enum_processing));
            holder.tv_statue.setTextColor(mContext.getResources().getColor(R.color.font_color_orange));
        } else {
            // Only the text is cleared; the color from an earlier bind stays on the view.
            holder.tv_statue.setText("");
        }

        // A new listener replaces the old one on every bind, so the captured record is always the
        // one the row shows now.
        holder.layout_desposit.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                //点击触发审核事件
                String title = BaseActivity.context.getString(R.string.viprecharge_securityaudit);
                List<IActionSheetItem> list = new ArrayList<IActionSheetItem>();
                // Only the pay choice is offered, unlike the renewal sheet on basic cost rows,
                // which also offers free. The current pay status goes along as the selection bean.
                list.add(AuditPayEnum.PAY.toItemBean());
                ItemDialogBean selectBean = new ItemDialogBean("",info.getPayStatus());
                ItemView.showItems(title, list, selectBean, new OnItemDialogSelectListener() {
                    @Override
                    public void didItemSelected(IActionSheetItem bean) {
                        SysManageApprovalInfo sysManageApprovalInfo = new SysManageApprovalInfo();
                        sysManageApprovalInfo.setKeyid(info.getKeyid());
                        // The chosen item's code is sent as the new pay status, keyed by this
                        // deposit's keyid.
                        sysManageApprovalInfo.setPayStatus(bean.getItemCode());
                        business.approvalDeposits(sysManageApprovalInfo, new SuccessListener<Void>() {
                            @Override
                            public void onSuccess(Void response) {
                                // The row is not updated here; its new status appears only once a
                                // receiver of this action reloads the data.
                                Intent intent = new Intent();
                                intent.setAction("action.refresh.vipCardlist");
                                mContext.sendBroadcast(intent);
                            }
                        });
                    }
                });
            }
        });
        return convertView;
    }

    /**
     * Holds the children found once per inflated row, so later binds skip the lookups.
     */
    private class ViewHolder {
        TextView tv_date, tv_merchantName, tv_codeNumb, tv_cost, tv_desposit, tv_statue;
        LinearLayout layout_desposit;
    }
}
