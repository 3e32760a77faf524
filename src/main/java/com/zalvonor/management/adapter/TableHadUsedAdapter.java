/*
 * Lists tables that are currently in use, showing each table's name, use time and seat group. For
 * tables flagged isEatByHimself, a collapsible cost breakdown is worked out from per-person
 * amounts and headcounts. Each row can open BuffetManageDialogView in buffet mode, close the table
 * through TableManageBusiness after a confirm dialog, or open ModifyTableNoActivity when the row
 * is tapped. Call setBuffetType and setOnePersonCost before rows are drawn, because neither one
 * refreshes the list. A successful close is announced with the broadcast
 * action.refresh.tableManage.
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
import com.zalvonor.common.view.listener.ComfirmListener;
import com.zalvonor.common.view.listener.OnMultiClickListener;
import com.zalvonor.common.wsbean.info.RemoveInfo;
import com.zalvonor.common.wsbean.info.TableInfo;
import com.zalvonor.management.R;
import com.zalvonor.management.base.BaseActivity;
import com.zalvonor.management.business.TableManageBusiness;
import com.zalvonor.management.ui.ModifyTableNoActivity;
import com.zalvonor.management.ui.TableNoManageActivity;
import com.zalvonor.management.view.BuffetManageDialogView;
import com.zalvonor.management.view.alert.AlertView;

import java.util.List;

/**
 * 已使用的桌位
 */
public class TableHadUsedAdapter extends BaseAdapter {
    /**
     * Shared business instance, used here only to close tables.
     */
    private TableManageBusiness business = TableManageBusiness.shareInstance();
    private Context mContext;
    private List<TableInfo> mlist;
    private boolean isBuffetType;
    /**
     * Per-person defaults from setOnePersonCost. currencyCode labels the breakdown total, and all
     * three go to the buffet dialog. They stay null until set.
     */
    private String currencyCode, adultAmt, childAmt;

    public TableHadUsedAdapter(List<TableInfo> mlist) {
        this.mlist = mlist;
        // Taken from the static BaseActivity.context when the adapter is built. All inflation,
        // string lookups, broadcasts and activity starts use it.
        this.mContext = BaseActivity.context;
    }

    public void setBuffetType(boolean isBuffetType) {
        this.isBuffetType = isBuffetType;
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
    public View getView(final int position, View convertView, final ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            // Inflates with no parent and caches every sub-view in the ViewHolder tag, so recycled
            // rows skip findViewById.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_table_manage, null);
            viewHolder.tv_tableNo = (TextView) convertView.findViewById(R.id.tv_tableNo);
            viewHolder.tv_time = (TextView) convertView.findViewById(R.id.tv_time);
            viewHolder.tv_detail = (TextView) convertView.findViewById(R.id.tv_detail);
            viewHolder.tv_openTable = (TextView) convertView.findViewById(R.id.tv_openTable);
            viewHolder.tv_closeTable = (TextView) convertView.findViewById(R.id.tv_closeTable);
            viewHolder.tv_seatCount = (TextView) convertView.findViewById(R.id.tv_seatCount);
            viewHolder.tv_oneAdultCost = (TextView) convertView.findViewById(R.id.tv_oneAdultCost);
            viewHolder.tv_adultCount = (TextView) convertView.findViewById(R.id.tv_adultCount);
            viewHolder.tv_allAdultCost = (TextView) convertView.findViewById(R.id.tv_allAdultCost);
            viewHolder.tv_oneChildCost = (TextView) convertView.findViewById(R.id.tv_oneChildCost);
            viewHolder.tv_childCount = (TextView) convertView.findViewById(R.id.tv_childCount);
            viewHolder.tv_allChildCost = (TextView) convertView.findViewById(R.id.tv_allChildCost);
            viewHolder.tv_totalCost = (TextView) convertView.findViewById(R.id.tv_totalCost);
            viewHolder.layout_costDetail = (LinearLayout) convertView.findViewById(R.id.layout_costDetail);
            viewHolder.layout_openTable = (LinearLayout) convertView.findViewById(R.id.layout_openTable);
            viewHolder.layout_closeTable = (LinearLayout) convertView.findViewById(R.id.layout_closeTable);
            viewHolder.tv_currency = (TextView) convertView.findViewById(R.id.tv_currency);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // The breakdown is collapsed on every bind, because a recycled row may still be expanded
        // from an earlier item. The detail toggle therefore always starts from the collapsed
        // state.
        viewHolder.layout_costDetail.setVisibility(View.GONE);
        final TableInfo tableInfo = mlist.get(position);
        viewHolder.tv_tableNo.setText(tableInfo.getTableName());
        viewHolder.tv_time.setText(tableInfo.getUseDate());
        viewHolder.tv_seatCount.setText(tableInfo.getTableGroupInfo().getGroupDesc());

        // tv_detail is the toggle for the breakdown, shown here only for isEatByHimself tables.
        if (tableInfo.isEatByHimself()) {
            viewHolder.tv_detail.setVisibility(View.VISIBLE);
            viewHolder.tv_oneAdultCost.setText(tableInfo.getAdultAmt());
            viewHolder.tv_oneChildCost.setText(tableInfo.getChildAmt());
            viewHolder.tv_adultCount.setText(tableInfo.getAdults());
            viewHolder.tv_childCount.setText(tableInfo.getChildren());
            // Amounts and headcounts are strings parsed with Double.valueOf, so a non-numeric or
            // null value throws. For example, adult amount "12.5" with adults "2" gives 25.0, and
            // child amount "6" with children "1" gives 6.0, for a total of 31.0. Double's string
            // form is shown, so whole amounts end in ".0".
            double aCost = Double.valueOf(tableInfo.getAdultAmt()) * Double.valueOf(tableInfo.getAdults());
            viewHolder.tv_allAdultCost.setText(aCost + "");
            double cCost = Double.valueOf(tableInfo.getChildAmt()) * Double.valueOf(tableInfo.getChildren());
            viewHolder.tv_allChildCost.setText(cCost + "");
            viewHolder.tv_currency.setText(currencyCode);
            viewHolder.tv_totalCost.setText((aCost + cCost) + "");
        } else {
            viewHolder.tv_detail.setVisibility(View.GONE);
        }

        // Outside buffet mode, tv_detail is hidden again, overriding the branch above. So the
        // breakdown toggle only appears in buffet mode.
        if (isBuffetType) {
            viewHolder.layout_openTable.setVisibility(View.VISIBLE);
            viewHolder.tv_openTable.setText(mContext.getString(R.string.tableno_supportBuffet_manage));
        } else {
            viewHolder.tv_detail.setVisibility(View.GONE);
            viewHolder.layout_openTable.setVisibility(View.GONE);
        }

        // The listener is reattached on every bind so it captures this row's tableInfo rather than
        // the item the recycled view showed before. The dialog gets the merchant code, the table
        // keyid, its eat flag and the adapter defaults, then the table's own amounts and counts as
        // initial values.
        viewHolder.layout_openTable.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                BuffetManageDialogView dialog = new BuffetManageDialogView(mContext, R.style.MyAlertDialog);
                dialog.getDatas(LocalParamers.shareInstance().getMertCode(), tableInfo.getKeyid(), tableInfo.isEatByHimself(), adultAmt, childAmt, currencyCode);
                dialog.sethadOpenTableInitCost(tableInfo.getAdultAmt(), tableInfo.getChildAmt(), tableInfo.getAdults(), tableInfo.getChildren());
                dialog.show();
            }
        });

        viewHolder.layout_closeTable.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // The confirm text depends on unpaid orders: a count of 2 selects close_fail, and
                // 0 selects tableno_tips1. Either way, confirming sends the close request.
                String message = tableInfo.getNoPayOrderCount() > 0 ? mContext.getString(R.string.close_fail) : mContext.getString(R.string.tableno_tips1);
                AlertView.showConfirmDialog(message, new ComfirmListener() {
                    @Override
                    public void doComfirm() {
                        RemoveInfo removeInfo = new RemoveInfo();
                        // The request carries a single-element keyid array holding this table's
                        // keyid.
                        removeInfo.setKeyids(new String[]{tableInfo.getKeyid()});
                        business.closeTable(removeInfo, new SuccessListener<Void>() {
                            @Override
                            public void onSuccess(Void result) {
                                // On success, the refresh broadcast goes out, and a toast shows
                                // close_success with "XXX" replaced by the table name.
                                Intent intent = new Intent();
                                intent.setAction("action.refresh.tableManage");
                                mContext.sendBroadcast(intent);
                                ToastView.show(mContext.getString(R.string.close_success).replace("XXX", tableInfo.getTableName()), 1000);
                            }
                        });
                    }
                });
            }
        });

        // Needs a final copy because viewHolder is assigned in two branches, and an anonymous
        // listener can only capture a final or effectively final local.
        final ViewHolder finalViewHolder = viewHolder;
        viewHolder.tv_detail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Toggles between VISIBLE and GONE only; an INVISIBLE panel is left unchanged.
                int visibility = finalViewHolder.layout_costDetail.getVisibility();
                if (visibility == View.VISIBLE) {
                    finalViewHolder.layout_costDetail.setVisibility(View.GONE);
                } else if (visibility == View.GONE) {
                    finalViewHolder.layout_costDetail.setVisibility(View.VISIBLE);
                }
                // Only the last row sends action.tableNo.scrollBottom when toggled. For example,
                // in a list of 5 tables, that is position 4.
                if (position == mlist.size() - 1) {
                    Intent intent = new Intent();
                    intent.setAction("action.tableNo.scrollBottom");
                    mContext.sendBroadcast(intent);
                }
            }
        });

        convertView.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // The intent is built with TableNoManageActivity.context but started through
                // mContext. It carries the row's TableInfo under the key "TableInfo".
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
        TextView tv_oneAdultCost;
        TextView tv_adultCount;
        TextView tv_allAdultCost;
        TextView tv_oneChildCost;
        TextView tv_childCount;
        TextView tv_allChildCost;
        TextView tv_totalCost;
        TextView tv_currency;
        LinearLayout layout_costDetail;
        LinearLayout layout_openTable;
        LinearLayout layout_closeTable;
    }
}
