/*
 * Shows sales promotions as rows with a type badge, name, date range, an exclusion marker and an
 * on/off switch, reusing rows through a ViewHolder kept in the view's tag. Tapping the switch asks
 * SalesPromBusiness to save the status. Only when that call succeeds are the promotion's flag and
 * the switch image flipped. Tapping a row opens SalesPromotionDetailActivity with the promotion. A
 * long press reveals a delete panel, and confirming the delete calls SalesPromBusiness and then
 * broadcasts "action.refresh.salePromotion" so a listener can reload the list.
 */
package com.zalvonor.management.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalvonor.baselibrary.network.SuccessListener;
import com.zalvonor.baselibrary.view.ToastView;
import com.zalvonor.common.view.listener.ComfirmListener;
import com.zalvonor.common.view.listener.OnMultiClickListener;
import com.zalvonor.common.wsbean.info.SalesPromInfo;
import com.zalvonor.management.R;
import com.zalvonor.management.base.BaseActivity;
import com.zalvonor.management.business.SalesPromBusiness;
import com.zalvonor.management.ui.SalesPromotionDetailActivity;
import com.zalvonor.management.view.alert.AlertView;

import java.util.List;

public class SalesPromotionManageAdapter extends BaseAdapter {
    private List<SalesPromInfo> mlist;
    private Context mContext;
    private SalesPromBusiness salesPromBusiness;
    /**
     * Codes matched against getPromType to choose the badge text and background.
     */
    private final String Full_CUT = "0";
    private final String Full_DisCount = "1";
    private final String Full_Give = "2";
    private final boolean OPEN_PROMOTION = true;
    private final boolean CLOSE_PROMOTION = false;

    public SalesPromotionManageAdapter(List<SalesPromInfo> salesPromInfo) {
        // All rows share this one business object for their save and delete calls.
        salesPromBusiness = SalesPromBusiness.shareInstance();
        mContext = BaseActivity.context;
        mlist = salesPromInfo;
    }

    public int getCount() {
        return mlist.size();
    }

    @Override
    public SalesPromInfo getItem(int position) {
        return mlist.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        // A new row is inflated only when no recycled view is supplied; otherwise the holder is
        // read back from the tag set below.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(
                    R.layout.item_sales_promotion, null);
            viewHolder.tv_promotionType = (TextView) convertView
                    .findViewById(R.id.tv_promotionType);
            viewHolder.tv_promotionName = (TextView) convertView.findViewById(R.id.tv_promotionName);
            viewHolder.tv_availDate = (TextView) convertView.findViewById(R.id.tv_availDate);
            viewHolder.tv_exclude = (TextView) convertView.findViewById(R.id.tv_exclude);
            viewHolder.tv_shawHide = (TextView) convertView.findViewById(R.id.tv_shawHide);
            viewHolder.tv_delete = (TextView) convertView.findViewById(R.id.tv_delete);
            viewHolder.iv_switch = (ImageView) convertView.findViewById(R.id.iv_switch);
            viewHolder.layout_delete = (LinearLayout) convertView.findViewById(R.id.layout_delete);
            viewHolder.layout_switch = (LinearLayout) convertView.findViewById(R.id.layout_switch);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        final SalesPromInfo salesPromInfo = getItem(position);

        String promType = salesPromInfo.getPromType();
        // Any promType other than the three codes leaves the badge's text and background as the
        // layout or a previous binding left them.
        if (Full_DisCount.equals(promType)) {
            viewHolder.tv_promotionType.setText(mContext.getString(R.string.full_discount));
            viewHolder.tv_promotionType.setBackgroundResource(R.drawable.full_discount);
        } else if (Full_CUT.equals(promType)) {
            viewHolder.tv_promotionType.setText(mContext.getString(R.string.full_cut));
            viewHolder.tv_promotionType.setBackgroundResource(R.drawable.full_cut);
        } else if (Full_Give.equals(promType)) {
            viewHolder.tv_promotionType.setText(mContext.getString(R.string.full_give));
            viewHolder.tv_promotionType.setBackgroundResource(R.drawable.full_give);
        }
        viewHolder.tv_promotionName.setText(salesPromInfo.getPromName());
        // Dates are joined with a hyphen, e.g. a begin date of 2.1 and an end date of 3.1 show as
        // "2.1-3.1".
        viewHolder.tv_availDate.setText(salesPromInfo.getBegDate() + "-" + salesPromInfo.getEndDate());
        if (salesPromInfo.isExcludeStatus()) {
            viewHolder.tv_exclude.setVisibility(View.VISIBLE);
        }else {
            viewHolder.tv_exclude.setVisibility(View.GONE);
        }

        // Tagging the switch with the bound promotion lets the async callback check whether this
        // row still shows the same item.
        viewHolder.iv_switch.setTag(salesPromInfo);
        // Each bind hides the delete panel, so a recycled row does not reappear with the panel of
        // another item still open.
        viewHolder.layout_delete.setVisibility(View.GONE);
        if (salesPromInfo.isPromStatus()) {
            viewHolder.iv_switch.setBackgroundResource(R.drawable.switch_on);
        }else if (!salesPromInfo.isPromStatus()) {
            viewHolder.iv_switch.setBackgroundResource(R.drawable.switch_off);
        }

        final ViewHolder viewHolder2 = viewHolder;
        //打开或关闭
        viewHolder.layout_switch.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                // The model and image change only inside the success callback, so a failed save
                // leaves the switch as it was.
                salesPromBusiness.saveSalesPromStatue(salesPromInfo.getKeyid(),new SuccessListener<Void>() {
                    @Override
                    public void onSuccess(Void aVoid) {
                        // This is an identity check: if the row was recycled for another promotion
                        // before the reply arrived, the model still flips but the image is left
                        // alone, and the next bind draws the new state.
                        boolean sameRow = viewHolder2.iv_switch.getTag() == salesPromInfo;
                        if (salesPromInfo.isPromStatus()) {
                            salesPromInfo.setPromStatus(false);
                            if (sameRow) {
                                viewHolder2.iv_switch.setBackgroundResource(R.drawable.switch_off);
                            }
                        }else if (!salesPromInfo.isPromStatus()) {
                            salesPromInfo.setPromStatus(true);
                            if (sameRow) {
                                viewHolder2.iv_switch.setBackgroundResource(R.drawable.switch_on);
                            }
                        }

                        ToastView.showNormalTips(mContext.getString(R.string.promotion_edit_successTip));
                    }
                });
            }
        });

        // Intent.putExtra needs SalesPromInfo to be Serializable or Parcelable; the detail screen
        // receives it under the key "SalesPromInfo".
        convertView.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                Intent intent = new Intent(mContext, SalesPromotionDetailActivity.class);
                intent.putExtra("SalesPromInfo", salesPromInfo);
                mContext.startActivity(intent);
            }
        });

        final ViewHolder viewHolder3 = viewHolder;
        // Returning true consumes the long press, so the row's normal click does not also open the
        // detail screen.
        convertView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                viewHolder3.layout_delete.setVisibility(View.VISIBLE);
                return true;
            }
        });

        // tv_shawHide closes the revealed delete panel without deleting anything.
        viewHolder.tv_shawHide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewHolder3.layout_delete.setVisibility(View.GONE);
            }
        });

        viewHolder.tv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // Nothing is deleted until the user confirms the dialog.
                AlertView.showConfirmDialog(mContext.getString(R.string.promotion_delete_tip), new ComfirmListener() {
                    @Override
                    public void doComfirm() {
                        salesPromBusiness.deleteSalesProm(salesPromInfo.getKeyid(),new SuccessListener<Void>() {
                            @Override
                            public void onSuccess(Void aVoid) {
                                // The adapter's own list is not changed here, so the row stays
                                // until whoever receives this broadcast reloads the data.
                                Intent intent = new Intent();
                                intent.setAction("action.refresh.salePromotion");
                                mContext.sendBroadcast(intent);
                                viewHolder3.layout_delete.setVisibility(View.GONE);
                            }
                        });
                    }
                });

            }
        });

        return convertView;
    }

    private class ViewHolder {
        TextView tv_promotionType;
        TextView tv_promotionName;
        TextView tv_availDate;
        TextView tv_exclude;
        TextView tv_shawHide;
        TextView tv_delete;
        ImageView iv_switch;
        LinearLayout layout_delete;
        LinearLayout layout_switch;
    }
}
