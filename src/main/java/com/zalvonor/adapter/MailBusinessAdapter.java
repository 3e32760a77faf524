/*
 * Shows a list of mailbox messages, one YpDetailMesgInfo per row, with its creation time, content
 * and a source label. getView reuses rows through a ButterKnife ViewHolder stored in the view tag.
 * The list passed to the constructor is used as given, and the class has no method to replace it.
 */
package com.zalvonor.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalvonor.base.BaseActivity;
import com.zalvonor.common.wsbean.info.YpDetailMesgInfo;
import com.zalvonor.yopoint.R;

import java.util.List;

public class MailBusinessAdapter extends BaseAdapter {

    /**
     * Backing list read directly by getCount, getItem and getView. Changes to it show only when
     * the list view redraws.
     */
    List<YpDetailMesgInfo> msgLists;

    public MailBusinessAdapter(List<YpDetailMesgInfo> msgLists){
        this.msgLists = msgLists;
    }

    @Override
    public int getCount() {
        return msgLists.size() == 0 ? 0 : msgLists.size();
    }

    @Override
    public Object getItem(int i) {
        return msgLists.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {

        ViewHolder holder;

        if(view == null){
            view = View.inflate(BaseActivity.context, R.layout.item_mailbusiness, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        // The item is read after the holder is ready, because every field is rewritten on each
        // bind of a recycled row.
        YpDetailMesgInfo  detailMesgInfo = (YpDetailMesgInfo) getItem(i);
        holder.tvMsgTime.setText(detailMesgInfo.getCreateDate());
        holder.tvMsgContent.setText(detailMesgInfo.getContents());
        // The message's getMtMesg flag picks the box_mert label; otherwise the
        // defaultAccName_Empty string is shown.
        if(detailMesgInfo.getMtMesg())
            holder.tvSource.setText(BaseActivity.context.getString(R.string.box_mert));
        else
            holder.tvSource.setText(BaseActivity.context.getString(R.string.defaultAccName_Empty));
        return view;
    }

    /**
     * The three fields are filled by MailBusinessAdapter$ViewHolder_ViewBinding when
     * ButterKnife.bind runs in the constructor.
     */
    static class ViewHolder{
        @BindView(R.id.tv_source)
        TextView tvSource;
        @BindView(R.id.tv_msgTime)
        TextView tvMsgTime;
        @BindView(R.id.tv_msgContent)
        TextView tvMsgContent;

        ViewHolder(View view){
            ButterKnife.bind(this, view);
        }
    }
}
