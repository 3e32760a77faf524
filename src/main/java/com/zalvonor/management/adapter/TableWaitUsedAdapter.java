/*
 * Lists tables not yet in use, showing each table's name and seat group, with an open action and
 * row-tap editing through ModifyTableNoActivity. In buffet mode, opening goes through
 * BuffetManageDialogView with the OPENTABLE operation. Otherwise it calls
 * TableManageBusiness.openTable directly, then broadcasts action.refresh.tableManage and shows a
 * toast on success. setBuffetType redraws the list, while setOnePersonCost only stores the amounts
 * the dialog reads when it opens.
 */
package com.zalvonor.management.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalvonor.baselibrary.network.SuccessListener;
import com.zalvonor.baselibrary.view.ToastView;
import com.zalvonor.common.localstore.paramer.LocalParamers;
import com.zalvonor.common.view.listener.OnMultiClickListener;
import com.zalvonor.common.wsbean.info.TableInfo;
import com.zalvonor.management.R;
import com.zalvonor.management.base.BaseActivity;
import com.zalvonor.management.business.TableManageBusiness;
import com.zalvonor.management.ui.ModifyTableNoActivity;
import com.zalvonor.management.ui.TableNoManageActivity;
import com.zalvonor.utils.ButtonUtil;
import com.zalvonor.management.view.BuffetManageDialogView;

import java.util.List;

/**
 * 未使用的桌位
 */
public class TableWaitUsedAdapter extends BaseAdapter {
    /**
     * Operation code passed with the table name to the dialog's setOperateTableMessage.
     */
    private final int OPENTABLE = 1;
    private TableManageBusiness business = TableManageBusiness.shareInstance();
    private Context mContext;
    private List<TableInfo> mlist;
    private boolean isBuffetType;
    private String currencyCode, adultAmt, childAmt;

    public TableWaitUsedAdapter(List<TableInfo> mlist) {
        this.mlist = mlist;
        this.mContext = BaseActivity.context;
    }

    public void setBuffetType(boolean isBuffetType) {
        this.isBuffetType = isBuffetType;
        // isBuffetType is read when the open button is clicked, not while binding. Existing
        // listeners therefore see a new value too.
        notifyDataSetChanged();
    }

    public void setOnePersonCost(String currencyCode, String adultAmt, String childAmt) {
        this.currencyCode = currencyCode;
        this.adultAmt = adultAmt;
        this.childAmt = childAmt;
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            // Inflates with no parent and caches the sub-views in the tag; unlike the in-use
            // adapter, only a subset of the layout's views is looked up.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_table_manage, null);
            viewHolder.tv_tableNo = (TextView) convertView.findViewById(R.id.tv_tableNo);
            viewHolder.tv_time = (TextView) convertView.findViewById(R.id.tv_time);
            viewHolder.tv_detail = (TextView) convertView.findViewById(R.id.tv_detail);
            viewHolder.tv_openTable = (TextView) convertView.findViewById(R.id.tv_openTable);
            viewHolder.tv_closeTable = (TextView) convertView.findViewById(R.id.tv_closeTable);
            viewHolder.tv_seatCount = (TextView) convertView.findViewById(R.id.tv_seatCount);
            viewHolder.layout_costDetail = (LinearLayout) convertView.findViewById(R.id.layout_costDetail);
            viewHolder.layout_openTable = (LinearLayout) convertView.findViewById(R.id.layout_openTable);
            viewHolder.layout_closeTable = (LinearLayout) convertView.findViewById(R.id.layout_closeTable);
            // These visibilities are set once at inflation: time, close button and cost panel
            // hidden, open button shown. This works because every row here uses the same
            // arrangement, and recycled views keep it.
            viewHolder.tv_time.setVisibility(View.GONE);
            viewHolder.layout_openTable.setVisibility(View.VISIBLE);
            viewHolder.layout_closeTable.setVisibility(View.GONE);
            viewHolder.layout_costDetail.setVisibility(View.GONE);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        final TableInfo tableInfo = mlist.get(position);
        viewHolder.tv_tableNo.setText(tableInfo.getTableName());
        viewHolder.tv_seatCount.setText(tableInfo.getTableGroupInfo().getGroupDesc());

        // Reattached on every bind so the click acts on this row's tableInfo, not on a recycled
        // view's earlier item.
        viewHolder.layout_openTable.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isBuffetType) {
                    BuffetManageDialogView dialog = new BuffetManageDialogView(mContext, R.style.MyAlertDialog);
                    // The eat flag is always true here, whatever the table holds. Per-person
                    // amounts come from setOnePersonCost and may be null if it was never called.
                    dialog.getDatas(LocalParamers.shareInstance().getMertCode(), tableInfo.getKeyid(), true, adultAmt, childAmt, currencyCode);
                    dialog.setOperateTableMessage(tableInfo.getTableName(), OPENTABLE);
                    dialog.show();
                } else {
                    // The open request is sent only when ButtonUtil.isFastClick() returns true;
                    // otherwise the click does nothing.
                    if (ButtonUtil.isFastClick()) {
                        // The request object carries only this table's memberCode and keyid.
                        TableInfo tableInfo1 = new TableInfo();
                        tableInfo1.setMemberCode(tableInfo.getMemberCode());
                        tableInfo1.setKeyid(tableInfo.getKeyid());
                        business.openTable(tableInfo1, new SuccessListener<Void>() {
                            @Override
                            public void onSuccess(Void result) {
                                // On success, the list refresh is broadcast, and a toast shows
                                // open_success with "XXX" replaced by the table name.
                                Intent intent = new Intent();
                                intent.setAction("action.refresh.tableManage");
                                mContext.sendBroadcast(intent);
                                ToastView.show(mContext.getString(R.string.open_success).replace("XXX", tableInfo.getTableName()), 1000);
                            }
                        });
                    }
                }
            }
        });
        // Opens the edit screen with this row's TableInfo under the key "TableInfo". The intent is
        // built from TableNoManageActivity.context and started through mContext.
        convertView.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                Intent intent = new Intent(TableNoManageActivity.context, ModifyTableNoActivity.class);
                intent.putExtra("TableInfo", tableInfo);
                mContext.startActivity(intent);
            }
        });
        return convertView;
    }

    private class ViewHolder {
        TextView tv_tableNo;
        TextView tv_time;
        TextView tv_detail;
        TextView tv_openTable;
        TextView tv_closeTable;
        TextView tv_seatCount;
        LinearLayout layout_costDetail;
        LinearLayout layout_openTable;
        LinearLayout layout_closeTable;
    }
}
