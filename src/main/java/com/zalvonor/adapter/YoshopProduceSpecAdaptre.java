/*
 * Shows product specifications as a single-choice list in which at most one row, tracked by
 * selectedPosition, gets the selected background. Tapping an unselected row makes it the
 * selection, hands its bean to the shared ProduceSpecOrderVo and redraws every row, so the old
 * selection reverts to the normal background. Tapping the selected row only posts a delayed
 * re-enable of its text view.
 */
package com.zalvonor.adapter;

import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalvonor.base.BaseActivity;
import com.zalvonor.common.localstore.localbean.YoShopProduceSpecBean;
import com.zalvonor.common.vo.ProduceSpecOrderVo;
import com.zalvonor.yopoint.R;

import java.util.List;

public class YoshopProduceSpecAdaptre extends BaseAdapter {

    private List<YoShopProduceSpecBean> specBeans;

    /**
     * -1 means nothing is selected yet, so every row starts with the normal background.
     */
    private int selectedPosition = -1;

    private ProduceSpecOrderVo specOrderVo;

    public YoshopProduceSpecAdaptre(List<YoShopProduceSpecBean> specBeans, ProduceSpecOrderVo specOrderVo) {
        this.specBeans = specBeans;
        this.specOrderVo = specOrderVo;
    }

    @Override
    public int getCount() {
        return specBeans.size() == 0 ? 0 : specBeans.size();
    }

    @Override
    public YoShopProduceSpecBean getItem(final int position) {
        return specBeans.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        final YoShopProduceSpecBean bean = getItem(position);

        final ViewHolder holder;
        if (view == null) {
            // Rows are inflated from the static BaseActivity.context with no parent; the
            // ButterKnife holder is kept as the tag for reuse.
            view = View.inflate(BaseActivity.context, R.layout.item_yoshop_produce_spec, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        holder.tvProdName.setText(bean.getProdName());

        if (selectedPosition == position) {
            holder.tvProdName.setBackgroundResource(R.drawable.select_layout_select);
        } else {
            holder.tvProdName.setBackgroundResource(R.drawable.select_layout_normal);
        }
        // Replaced on every bind so the captured position and bean match the row's current data.
        holder.tvProdName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The Handler attaches to the looper of the UI thread delivering the click; after
                // 100 ms the text view is enabled again, and the selection and specOrderVo stay as
                // they are.
                if (selectedPosition == position) {
                    Handler handler = new Handler();
                    Runnable runnable = new Runnable() {
                        @Override
                        public void run() {
                            holder.tvProdName.setEnabled(true);
                        }
                    };
                    handler.postDelayed(runnable, 100);
                } else {
                    selectedPosition = position;
                    // Called only when the selection moves, so repeated taps on the same row do
                    // not add it again.
                    specOrderVo.addProduceSpec(bean);
                    notifyDataSetChanged();
                }
            }
        });

        return view;
    }

    /**
     * Static, so it holds no reference to the adapter; the generated ViewBinding fills tvProdName.
     */
    static class ViewHolder {
        @BindView(R.id.tv_prod_name)
        TextView tvProdName;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
