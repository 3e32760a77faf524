/*
 * Feeds a list of system notices, with one row per notice showing its theme and date. A row shows
 * an unread marker and a black title until the notice's keyid is known to be read. The read keyids
 * come from SystemNoticeBusiness the first time they are needed, and they grow as rows are tapped.
 * A tap opens SystemMessageDetailsActivity with the notice and redraws the list, so that row turns
 * grey.
 */
package com.zalvonor.management.adapter;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalvonor.common.wsbean.info.YoPointNoticeInfo;
import com.zalvonor.management.R;
import com.zalvonor.management.base.BaseActivity;
import com.zalvonor.management.business.SystemNoticeBusiness;
import com.zalvonor.management.ui.SystemMessageDetailsActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 系统消息适配器
 */
public class SystemMessageAdapter extends BaseAdapter {
    private List<YoPointNoticeInfo> noticeInfos;
    /**
     * Keyids of notices shown as read. The list starts empty, and isReadNotice replaces it with
     * the stored read list whenever it finds it empty.
     */
    private List<String> keyids = new ArrayList<>();

    public SystemMessageAdapter() {
    }

    public SystemMessageAdapter(List<YoPointNoticeInfo> noticeInfos) {
        this.noticeInfos = noticeInfos;
    }

    @Override
    public int getCount() {
        return noticeInfos.size() == 0 ? 0 : noticeInfos.size();
    }

    @Override
    public Object getItem(int position) {
        return noticeInfos.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;

        if (convertView == null) {
            // Inflates with no parent, using the static BaseActivity.context. The ViewHolder is
            // kept as the view's tag, so recycled views skip the ButterKnife binding.
            convertView = View.inflate(BaseActivity.context, R.layout.item_system_message, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        final YoPointNoticeInfo info = noticeInfos.get(position);
        holder.tvMertName.setText(info.getMsgTheme());
        holder.tvTime.setText(info.getNoticeDate());

        // The read state is recomputed on every bind, so recycled rows never keep the previous
        // notice's marker or colour.
        if (isReadNotice(info.getKeyid())) {
            holder.tvNnread.setVisibility(View.GONE);
            holder.tvMertName.setTextColor(BaseActivity.context.getResources().getColor(R.color.txt_grey));
        } else {
            holder.tvNnread.setVisibility(View.VISIBLE);
            holder.tvMertName.setTextColor(BaseActivity.context.getResources().getColor(R.color.txt_black));
        }

        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(BaseActivity.context, SystemMessageDetailsActivity.class);
                intent.putExtra("yoPointNoticeInfo", info);
                BaseActivity.context.startActivity(intent);
                // The keyid is recorded locally, and notifyDataSetChanged reruns getView so this
                // row hides its marker and turns grey.
                keyids.add(info.getKeyid());
                notifyDataSetChanged();
            }
        });

        return convertView;
    }

    /**
     * Returns true if the keyid equals any recorded keyid, using a linear search. For example,
     * keyids [a, b] and keyid b return true on the second pass. If the stored list is also empty,
     * it is fetched again on every call until a tap adds a keyid.
     */
    private boolean isReadNotice(String keyid) {
        if (keyids.size() == 0)
            keyids = SystemNoticeBusiness.shareInstance().getReadNotice();
        for (String keyid2 : keyids) {
            if (keyid.equals(keyid2))
                return true;
        }
        return false;
    }

    static class ViewHolder {
        @BindView(R.id.tv_mertName)
        TextView tvMertName;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_unread)
        TextView tvNnread;     //未读
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
