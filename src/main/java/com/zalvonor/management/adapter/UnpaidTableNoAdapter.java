/*
 * Lists the tables of one table group as tiles, marks each table that has an unfinished order, and
 * sends a tap to the matching screen. getView sets each tile's colour, name and badge. Its click
 * handler looks at the table's keyid, its position and its sub-table count to choose one of four
 * paths: PlaceOrderActivity, SettlementDeliveryOrderActivity, a SubTableDialogView, or an order
 * lookup through getYoshoporderdetail that opens ChangeOrderActivity. The group info and the table
 * list are held as passed in, and the context is read once from BaseActivity.context.
 */
package com.zalvonor.management.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalvonor.baselibrary.network.SuccessListener;
import com.zalvonor.common.view.listener.OnMultiClickListener;
import com.zalvonor.common.wsbean.info.TableGroupInfo;
import com.zalvonor.common.wsbean.info.TableInfo;
import com.zalvonor.common.wsbean.result.GetPoResult;
import com.zalvonor.management.R;
import com.zalvonor.management.base.BaseActivity;
import com.zalvonor.management.business.ReportManageBusiness;
import com.zalvonor.management.ui.ChangeOrderActivity;
import com.zalvonor.management.ui.PlaceOrderActivity;
import com.zalvonor.management.ui.SettlementDeliveryOrderActivity;
import com.zalvonor.baselibrary.util.ValidateUtil;
import com.zalvonor.management.view.SubTableDialogView;

import java.util.ArrayList;
import java.util.List;

/************************************************************
 * @类名 UnpaidTableNoAdapter
 * @用途 桌位号适配器
 */
public class UnpaidTableNoAdapter extends BaseAdapter {

    private List<TableInfo> mList = new ArrayList<>();
    private Context mContext;
    private TableGroupInfo tableGroupInfo;

    public UnpaidTableNoAdapter(TableGroupInfo tableGroupInfo, List<TableInfo> mList) {
        this.tableGroupInfo = tableGroupInfo;
        this.mList = mList;
        // Activities started from the click handler use this context captured at construction; the
        // order lookup callback uses BaseActivity.context as it is at that moment.
        mContext = BaseActivity.context;
    }

    @Override
    public int getCount() {
        return mList.size() == 0 ? 0 : mList.size();
    }

    @Override
    public TableInfo getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        final TableInfo info = getItem(position);
        if (convertView == null) {
            convertView = View.inflate(BaseActivity.context, R.layout.item_unpaid_tableno, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Only the first tile of a group whose keyid is empty gets the order_yellow colour. Every
        // other tile is reset to light_drak, so a recycled view never keeps the highlight.
        if (ValidateUtil.validateEmpty(tableGroupInfo.getKeyid()) && position == 0) {
            holder.tvTableNo.setTextColor(BaseActivity.context.getResources().getColor(R.color.order_yellow));
        } else {
            holder.tvTableNo.setTextColor(BaseActivity.context.getResources().getColor(R.color.light_drak));
        }
        holder.tvTableNo.setText(info.getTableName());

        //桌位有未完结账单时显示标记“1”，否则隐藏
        if (!ValidateUtil.validateEmpty(info.getOrderKeyId())) {
            holder.tvIsUse.setText("1");
            holder.tvIsUse.setVisibility(View.VISIBLE);
        } else {
            holder.tvIsUse.setVisibility(View.GONE);
        }
        convertView.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                //点菜
                if (ValidateUtil.validateEmpty(info.getKeyid()) && position == 0) {
                    Intent intent = new Intent();
                    intent.putExtra("tableKeyid", info.getKeyid());
                    intent.putExtra("tableName", info.getTableName());
                    intent.setClass(mContext, PlaceOrderActivity.class);
                    mContext.startActivity(intent);
                    //结算
                } else if (ValidateUtil.validateEmpty(info.getKeyid()) && position == 1) {
                    Intent intent = new Intent(mContext, SettlementDeliveryOrderActivity.class);
                    intent.putExtra("tableKeyid", info.getKeyid());
                    intent.putExtra("tableName", info.getTableName());
                    mContext.startActivity(intent);
                    //子账单
                } else if (info.getUsedSubTableCount() > 0) {
                    SubTableDialogView subTableDialogView = new SubTableDialogView(BaseActivity.context, R.style.MyAlertDialog);
                    subTableDialogView.setTableKeyId(info.getKeyid());
                    subTableDialogView.setTableName(info.getTableName());
                    subTableDialogView.show();
                    //选中子账单后打开其订单
                    subTableDialogView.setOnSelectListener(new SubTableDialogView.OnSelectListener() {
                        @Override
                        public void onSelectTable(TableInfo tableInfo) {
                            if (!ValidateUtil.validateEmpty(tableInfo.getOrderKeyId())) {
                                getYoshoporderdetail(tableInfo.getOrderKeyId());
                            }
                        }
                    });
                    //其余桌位直接打开其账单
                } else {
                    //账单号为空则不存在未完结的账单
                    if (!ValidateUtil.validateEmpty(info.getOrderKeyId())) {
                        getYoshoporderdetail(info.getOrderKeyId());
                    }
                }
            }
        });
        return convertView;
    }

    //跳转到加菜退菜页面
    private void getYoshoporderdetail(String orderKeyId) {
        // The order is fetched first, and ChangeOrderActivity starts only in the success callback,
        // carrying both the order key and the fetched GetPoResult.
        ReportManageBusiness.shareInstance().getYoshoporderdetail(orderKeyId, new SuccessListener<GetPoResult>() {
            @Override
            public void onSuccess(GetPoResult data) {
                Intent intent = new Intent(mContext, ChangeOrderActivity.class);
                intent.putExtra("txKeyid", orderKeyId);
                intent.putExtra("getPoResult",data);
                // A useWay of "1" or "2" marks a takeaway order; any other value, including null,
                // gives false because the equals check is called on the literal.
                if ("1".equals(data.getUseWay()) || "2".equals(data.getUseWay())) {
                    //外卖单
                    intent.putExtra("takeawayOrder", true);
                } else {
                    intent.putExtra("takeawayOrder", false);
                }
                BaseActivity.context.startActivity(intent);
            }
        });
    }

    /**
     * The fields are package-private so the binding class can assign them; rlProduct is bound but
     * not used by getView.
     */
    static class ViewHolder {
        @BindView(R.id.tv_table_no)
        TextView tvTableNo;
        @BindView(R.id.rl_product)
        RelativeLayout rlProduct;
        @BindView(R.id.tv_is_use)
        TextView tvIsUse;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
