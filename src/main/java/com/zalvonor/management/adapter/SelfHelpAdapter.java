/*
 * Supplies a list widget with order rows, one for each GetPoResult in mList, and opens a detail
 * screen when a row is tapped. getView reuses a row's ViewHolder through the view tag and fills in
 * the amount, time, order code, a status marker, a contact phone and a table or pickup label. It
 * then attaches a click handler that fetches the order again through ProductBusiness by its
 * TxKeyid. On success the handler notifies the optional OnSelectListener and starts
 * SelfHelpOrderDetailsActivity with the fetched order and the cancelOrderStatus flag.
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
import com.zalvonor.common.wsbean.info.CasherOrderSearchInfo;
import com.zalvonor.common.wsbean.result.GetPoResult;
import com.zalvonor.management.R;
import com.zalvonor.management.base.BaseActivity;
import com.zalvonor.management.business.ProductBusiness;
import com.zalvonor.management.ui.SelfHelpActivity;
import com.zalvonor.management.ui.SelfHelpOrderDetailsActivity;
import com.zalvonor.baselibrary.util.ValidateUtil;

import java.util.List;

public class SelfHelpAdapter extends BaseAdapter {
    private List<GetPoResult> mList;
    final String space = " ";
    private OnSelectListener onSelectListener;
    /**
     * Passed to the detail screen as the "cancelOrderStatus" extra; it is false until
     * byCancelOrderStatus changes it.
     */
    private boolean cancelOrderStatus = false;

    public SelfHelpAdapter() {
    }

    /**
     * The list is stored by reference, so changes the caller makes to it appear after
     * notifyDataSetChanged.
     */
    public SelfHelpAdapter(List<GetPoResult> mList) {
        this.mList = mList;
    }

    public void setOnSelectListener(OnSelectListener onSelectListener) {
        this.onSelectListener = onSelectListener;
    }

    @Override
    public int getCount() {
        // Both branches yield mList.size(), so an empty list gives 0.
        return mList.size() == 0 ? 0 : mList.size();
    }

    @Override
    public GetPoResult getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        // A null convertView means there is no row to recycle, so item_selfhelp is inflated and a
        // new holder is stored in its tag. Otherwise the tag already holds the holder made when
        // that row was first inflated.
        if (convertView == null) {
            convertView = View.inflate(BaseActivity.context, R.layout.item_selfhelp, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        final GetPoResult info = mList.get(position);

        // The text is the currency code, a space, then the amount; for example "USD" and "12.50"
        // give "USD 12.50".
        holder.tvAmount.setText(info.getCurCode() + " " + info.getPoAmt());
        holder.tvOrderTime.setText(info.getPoDate());
        holder.tvOrderNo.setText(info.getPoCode());

        // The status label shows only for pay status "0" or "3", and any other value hides it.
        // getPayStatus must not be null, because equals is called on it.
        if (info.getPayStatus().equals("0") || info.getPayStatus().equals("3")) {
            holder.tvOrderStatus.setVisibility(View.VISIBLE);
        } else {
            holder.tvOrderStatus.setVisibility(View.GONE);
        }
        // Both branches set visibility, so a recycled row does not keep the phone state of the
        // order it showed before.
        if (!ValidateUtil.validateEmpty(info.getContactTel())) {
            holder.tvRevTelel.setText(info.getContactTel());
            holder.tvRevTelel.setVisibility(View.VISIBLE);
        } else {
            holder.tvRevTelel.setVisibility(View.GONE);
        }

        final int result;
        // Maps useWay to an int, and any string other than "0", "1" or "2" becomes -1. A null
        // useWay would throw here, because switching on a String dereferences it.
        switch (info.getUseWay()) {
            case "0":
                result = 0;
                break;
            case "1":
                result = 1;
                break;
            case "2":
                result = 2;
                break;
            default:
                result = -1;
        }

        // The label is a prefix, "/", then the call number: table name for 0, delivery text for 1,
        // self-collect text for 2, and the call number alone otherwise. For example, table "A3"
        // with call number "15" gives "A3/15".
        switch (result) {
            case 0:
                holder.tvTableNo.setText(info.getTableName() + "/" + info.getCallNo());
                break;
            case 1:
                holder.tvTableNo.setText(BaseActivity.context.getString(R.string.orderCheck_delivery) + "/" + info.getCallNo());
                break;
            case 2:
                holder.tvTableNo.setText(BaseActivity.context.getString(R.string.self_collect) + "/" + info.getCallNo());
                break;
            default:
                holder.tvTableNo.setText(info.getCallNo());
                break;
        }

        // A new listener is set on every bind, so a recycled row opens the order it currently
        // shows, through the captured info and position.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CasherOrderSearchInfo casherOrderSearchInfo = new CasherOrderSearchInfo();
                // The request asks for page "1" of the results matching this order's TxKeyid.
                casherOrderSearchInfo.setReqPage("1");
                casherOrderSearchInfo.setTxKeyid(info.getTxKeyid());
                Loading.show();
                ProductBusiness.shareInstance()
                        .getSettleOrderGetPoResult(casherOrderSearchInfo, new SuccessListener<GetPoResult>() {
                            @Override
                            public void onSuccess(GetPoResult info) {
                                Loading.cancel();
                                if (onSelectListener != null) {
                                    onSelectListener.onSelect(position);
                                }
                                Intent intent = new Intent(SelfHelpActivity.context, SelfHelpOrderDetailsActivity.class);
                                intent.putExtra("cancelOrderStatus", cancelOrderStatus);
                                intent.putExtra("GetPoResult", info);
                                // The activity is started through BaseActivity.context with
                                // request code 1, so that activity receives the result.
                                BaseActivity.context.startActivityForResult(intent, 1);
                            }
                        });
            }
        });
        return convertView;
    }


    /**
     * The flag is read when a row's request succeeds, so a change affects only rows opened
     * afterwards.
     */
    public void byCancelOrderStatus(boolean cancelOrderStatus) {
        this.cancelOrderStatus = cancelOrderStatus;
    }

    /**
     * ButterKnife.bind assigns each annotated field the view with the matching id under the row
     * root.
     */
    static class ViewHolder {
        @BindView(R.id.tv_orderTime)
        TextView tvOrderTime;
        @BindView(R.id.tv_orderNo)
        TextView tvOrderNo;
        @BindView(R.id.tv_tableNo)
        TextView tvTableNo;
        @BindView(R.id.tv_amount)
        TextView tvAmount;
        @BindView(R.id.ll_tableNo)
        LinearLayout ll_tableNo;
        @BindView(R.id.tv_revTelel)
        TextView tvRevTelel;
        @BindView(R.id.tv_order_status)
        TextView tvOrderStatus;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }

    /**
     * Called with the tapped row's position after its order request succeeds, just before the
     * detail screen is started.
     */
    public interface OnSelectListener {
        void onSelect(int position);
    }
}
