/*
 * Renders payment gateways in a RecyclerView through BaseQuickAdapter and reports the one the user
 * taps. For each GateWayPayInfo, convert builds a resource name from "pay_" plus the gateway name
 * and looks up a drawable and a string with that name in the app package. A row is shown only when
 * both exist; otherwise setVisibility collapses it to zero size. A tap passes the displayed label
 * and the item to the listener set through setOnSelectPayWayListener.
 */
package com.zalvonor.management.adapter;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalvonor.common.view.listener.OnMultiClickListener;
import com.zalvonor.common.wsbean.info.GateWayPayInfo;
import com.zalvonor.management.R;
import com.zalvonor.management.base.BaseActivity;

import java.util.List;

public class GateWayAdapter extends BaseQuickAdapter<GateWayPayInfo, BaseViewHolder> {
    /**
     * Name prefix and resource types for the lookup. For a gateway named "card", the adapter looks
     * up drawable "pay_card" and string "pay_card".
     */
    public static String payTag = "pay_".intern();
    public static String drawableTag = "drawable".intern();
    public static String stringTag = "string".intern();
    /**
     * A separate reference to the data. setGateWayPayInfos replaces only this field, not the list
     * that BaseQuickAdapter renders.
     */
    private List<GateWayPayInfo> gateWayPayInfos;
    private OnSelecPayWayListener onSelectPayWayListener;

    public void setGateWayPayInfos(List<GateWayPayInfo> gateWayPayInfos) {
        this.gateWayPayInfos = gateWayPayInfos;
    }

    public GateWayAdapter(List<GateWayPayInfo> data) {
        super(R.layout.item_payway, data);
        gateWayPayInfos = data;
    }

    public void setOnSelectPayWayListener(OnSelecPayWayListener listener) {
        this.onSelectPayWayListener = listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, GateWayPayInfo gateWayPayInfo) {
        ImageView iv_payWay = helper.getView(R.id.iv_payWay);
        TextView tv_payWay = helper.getView(R.id.tv_payWay);
        LinearLayout ll_parent = helper.getView(R.id.ll_parent);
        // getDrawableId is used for both lookups; its first argument picks the resource type, so
        // here it also returns string IDs.
        int drawableId = getDrawableId(drawableTag, payTag + gateWayPayInfo.getGateWayName());
        int stringId = getDrawableId(stringTag, payTag + gateWayPayInfo.getGateWayName());

        // Both resources must exist. A gateway with an icon but no label, or a label but no icon,
        // is hidden.
        if (drawableId != 0 && stringId != 0) {
            Drawable drawable = BaseActivity.context.getDrawable(drawableId);
            iv_payWay.setImageDrawable(drawable);
            tv_payWay.setText(BaseActivity.context.getString(stringId));
            setVisibility(true, ll_parent);
        } else {
            if ("021".equals(gateWayPayInfo.getGateWayCode())) {
                setVisibility(false, ll_parent);
            } else {
                setVisibility(false, ll_parent);
            }
        }
        // The listener is reattached on each bind and reads tv_payWay's text at click time, so it
        // reports the label of the current item.
        ll_parent.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                // Taps are ignored until a listener is set.
                if (onSelectPayWayListener != null) {
                    onSelectPayWayListener.onSelect(tv_payWay.getText().toString(), gateWayPayInfo);
                }
            }
        });
    }

    /**
     * getIdentifier returns 0 when no resource matches. The catch also maps any lookup exception
     * to 0, which convert treats as missing.
     */
    public int getDrawableId(String defaultType, String imageName) {
        try {
            return BaseActivity.context.getResources().getIdentifier(imageName, defaultType, BaseActivity.context.getPackageName());
        } catch (Exception e) {
            return 0;
        }
    }

    public interface OnSelecPayWayListener {
        void onSelect(String payWayDescription, GateWayPayInfo gateWayPayInfo);
    }

    /**
     * The cast requires view to be the row's root, whose LayoutParams come from the RecyclerView;
     * any other view throws ClassCastException.
     */
    public void setVisibility(boolean visable, View view) {
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) view.getLayoutParams();
        if (visable) {
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            view.setVisibility(View.VISIBLE);
        } else {
            // GONE alone is not enough here, so width and height are also zeroed to keep a hidden
            // item from taking up space in the list.
            view.setVisibility(View.GONE);
            layoutParams.height = 0;
            layoutParams.width = 0;
        }
        // Reapplying the params makes the new size take effect in the next layout pass.
        view.setLayoutParams(layoutParams);
    }

}
