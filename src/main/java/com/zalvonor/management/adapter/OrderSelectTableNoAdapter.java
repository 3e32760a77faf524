/*
 * Lists orders for table selection, one row per GetPoResult, with amount, time, order number,
 * optional phone and a table or pickup label. Rows are recycled through a ButterKnife-bound
 * ViewHolder kept in the view tag. Tapping a row shows a loading indicator and fetches the full
 * order by its txKeyid through CheckOrderBusiness. On success it opens SetOrderActivity with that
 * order and the adapter's table, then finishes the current activity held in BaseActivity.context.
 */
package com.zalvonor.management.adapter;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalvonor.baselibrary.network.SuccessListener;
import com.zalvonor.baselibrary.view.loading.Loading;
import com.zalvonor.common.wsbean.info.TableInfo;
import com.zalvonor.common.wsbean.result.GetPoResult;
import com.zalvonor.management.R;
import com.zalvonor.management.base.BaseActivity;
import com.zalvonor.management.business.CheckOrderBusiness;
import com.zalvonor.management.ui.SetOrderActivity;
import com.zalvonor.baselibrary.util.ValidateUtil;

import java.util.List;

public class OrderSelectTableNoAdapter extends BaseAdapter {

    /**
     * Backing list; it must be set through the three-argument constructor before the adapter is
     * attached, because the no-argument constructor leaves it null.
     */
    private List<GetPoResult> mList;
    private String activitySource = "";
    /**
     * Sent as the "activitySource" extra on every row click.
     */
    private final String ORDERACTIVITY = "1";
    private String memberCode;
    /**
     * Table whose key id and name go into the SetOrderActivity intent. It must be non-null when a
     * row is clicked.
     */
    private TableInfo tableInfo;

    public OrderSelectTableNoAdapter() {
    }

    public OrderSelectTableNoAdapter(List<GetPoResult> list, String source, TableInfo tableInfo) {
        this.mList = list;
        this.tableInfo = tableInfo;
    }

    @Override
    public int getCount() {
        // Both branches yield mList.size(), so an empty list gives 0 rows.
        return mList.size() == 0 ? 0 : mList.size();
    }

    @Override
    public Object getItem(int i) {
        return mList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder = null;

        // A null view means no recycled row is available, so the row is inflated and bound once
        // and its holder cached in the tag; recycled rows reuse that holder.
        if (view == null) {
            view = View.inflate(BaseActivity.context, R.layout.item_order_select_tableno, null);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }

        final GetPoResult getPoResult = mList.get(i);
        viewHolder.tvAmount.setText(getPoResult.getMtCurCode() + " " + getPoResult.getPoAmt());
        viewHolder.tvOrderTime.setText(getPoResult.getPoDate());
        viewHolder.tvOrderNo.setText(getPoResult.getPoCode());
        // The phone line appears only when a contact number is present; otherwise it is GONE, so a
        // recycled row never shows the previous order's number.
        if (!ValidateUtil.validateEmpty(getPoResult.getContactTel())) {
            viewHolder.tvRevTelel.setText(getPoResult.getContactTel());
            viewHolder.tvRevTelel.setVisibility(View.VISIBLE);
        } else {
            viewHolder.tvRevTelel.setVisibility(View.GONE);
        }
        // Turns the string useWay into a small code; any value other than "0", "1" or "2" stays
        // -1, and the second switch then leaves tvTableNo untouched.
        int orderUseStyle = -1;
        switch (getPoResult.getUseWay()) {
            case "0"://堂吃
                orderUseStyle = 0;
                break;
            case "1"://外卖
                orderUseStyle = 1;
                break;
            case "2"://自取
                orderUseStyle = 2;
                break;
            default:
                break;
        }
        switch (orderUseStyle) {
            case 0:
                // Dine-in rows show table and call number, e.g. tableName "A3" and callNo "12"
                // give "A3/12".
                viewHolder.tvTableNo.setText(getPoResult.getTableName() + "/" + getPoResult.getCallNo());
                break;
            case 1:
                // For takeaway and pickup the table name is replaced by a localized label, still
                // followed by "/" and the call number.
                viewHolder.tvTableNo.setText(BaseActivity.context.getString(R.string.checkorder_takeaway) + "/" + getPoResult.getCallNo());
                break;
            case 2:
                viewHolder.tvTableNo.setText(BaseActivity.context.getString(R.string.takeaway_pickup) + "/" + getPoResult.getCallNo());
                break;
        }

        // The listener is set again on every bind, so a recycled row opens the order it currently
        // shows, not the one it showed before.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Loading.show();
                // The list row may hold only summary data, so the order is fetched again by its
                // key and the fetched result is what is passed on.
                CheckOrderBusiness.shareInstance().getporesult(getPoResult.getTxKeyid(), new SuccessListener<GetPoResult>() {
                    @Override
                    public void onSuccess(GetPoResult retval) {
                        // The loading indicator is dismissed only in this success callback.
                        Loading.cancel();
                        Intent intent = new Intent(BaseActivity.context, SetOrderActivity.class);
                        intent.putExtra("getPoResult", retval);
                        intent.putExtra("tableKeyId",tableInfo.getKeyid());
                        intent.putExtra("tableName",tableInfo.getTableName());
                        intent.putExtra("merchantCode", memberCode);
                        intent.putExtra("activitySource",ORDERACTIVITY);
                        intent.putExtra("isHasYoShopTable",1);
                        BaseActivity.context.startActivity(intent);
                        // Finishing the host activity removes the selection screen, so going back
                        // from SetOrderActivity does not return to it.
                        BaseActivity.context.finish();
                    }
                });
            }
        });

        return view;
    }

    /**
     * Holds one row's views; they are filled from the row layout by ButterKnife.bind in the
     * constructor.
     */
    static class ViewHolder {
        @BindView(R.id.tv_tableNo)
        TextView tvTableNo;
        @BindView(R.id.tv_revTelel)
        TextView tvRevTelel;
        @BindView(R.id.ll_tableNo)
        LinearLayout llTableNo;
        @BindView(R.id.tv_amount)
        TextView tvAmount;
        @BindView(R.id.tv_orderTime)
        TextView tvOrderTime;
        @BindView(R.id.tv_orderNo)
        TextView tvOrderNo;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
