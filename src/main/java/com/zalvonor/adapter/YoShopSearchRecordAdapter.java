/*
 * Lists the saved product search terms read from LocalParamers, one text row per term, and reports
 * a tap on a row to the registered OnItemClickListener with that row's position. getSearchRecords
 * reloads the list and redraws, so it can be called again to pick up changes in the stored terms.
 */
package com.zalvonor.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalvonor.base.BaseActivity;
import com.zalvonor.common.localstore.paramer.LocalParamers;
import com.zalvonor.yopoint.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 查询搜索记录
 */

public class YoShopSearchRecordAdapter extends BaseAdapter implements View.OnClickListener {
    /**
     * Starts empty and is replaced, not merged, on each reload.
     */
    private List<String> searchRecords = new ArrayList<>();
    /**
     * Null until setOnItemClickListener is called; taps before then are ignored.
     */
    private OnItemClickListener mOnItemClickListener = null;

    public YoShopSearchRecordAdapter() {
        getSearchRecords();
    }

    public void getSearchRecords(){
        searchRecords= LocalParamers.shareInstance().getSearchProds();
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    @Override
    public int getCount() {
        return searchRecords.size() == 0 ? 0 : searchRecords.size();
    }

    @Override
    public Object getItem(int position) {
        return searchRecords.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids do not follow a term across reloads.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        YoshopProduceSpecAdaptre.ViewHolder viewHolder;
        String flavor = searchRecords.get(position);

        // Rows are recycled: a new row is inflated only when none is passed in, and its holder is
        // kept in the view tag for reuse.
        if (convertView == null) {
            convertView = View.inflate(BaseActivity.context, R.layout.item_yoshop_search_record, null);
            viewHolder = new YoshopProduceSpecAdaptre.ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (YoshopProduceSpecAdaptre.ViewHolder) convertView.getTag();
        }

        viewHolder.tvProdName.setText(flavor);
        // A new listener is set on every bind so the captured position matches the term now shown
        // in the recycled row.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(v, position);
                }
            }
        });
        return convertView;
    }

    @Override
    public void onClick(View view) {
        if (mOnItemClickListener != null)
            mOnItemClickListener.onItemClick(view, (Integer) view.getTag());
    }

    /**
     * position is the index into the current search record list, as passed by getView.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    static class ViewHolder {
        @BindView(R.id.tv_prod_name)
        TextView tvProdName;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
