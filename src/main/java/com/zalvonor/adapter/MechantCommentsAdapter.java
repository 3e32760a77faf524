/*
 * Lists merchant comments, one row per CommentsInfo, showing nickname, comment text, date and star
 * rating. Recycled rows keep their view lookups in a holder stored as the view tag, so every field
 * is reassigned on each bind to avoid showing the previous row's values.
 */
package com.zalvonor.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RatingBar;
import android.widget.TextView;

import com.zalvonor.base.BaseActivity;
import com.zalvonor.common.wsbean.info.CommentsInfo;
import com.zalvonor.yopoint.R;

import java.util.List;

public class MechantCommentsAdapter extends BaseAdapter{
    private List<CommentsInfo> data;
    public MechantCommentsAdapter(List<CommentsInfo> data ){
        this.data = data;

    }
    @Override
    public int getCount() {
        // The list must be non-null; its size is the number of rows.
        return data.size();
    }

    @Override
    public CommentsInfo getItem(int i) {
        return data.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        GoodsViewHolder holder;
        // Views are looked up only when a row is first inflated; recycled rows reuse the holder
        // from the tag.
        if (view == null){
            view = View.inflate(BaseActivity.context, R.layout.comments_listview_item,null);
            holder = new GoodsViewHolder();
            holder.tv_user_name = (TextView)view.findViewById(R.id.tv_user_name);
            holder.tv_comment_msg = (TextView)view.findViewById(R.id.tv_comment_msg);
            holder.tv_comment_date = (TextView)view.findViewById(R.id.tv_comment_date);
            holder.star_level = (RatingBar)view.findViewById(R.id.star_level_comment);
            view.setTag(holder);
        }else {
            holder = (GoodsViewHolder)view.getTag();
        }
        CommentsInfo commentsInfo = getItem(i);
            // A null or empty nickname is not written, so the name view is cleared for that row.
            if(commentsInfo.getNkName() != null && !commentsInfo.getNkName().equals("")){
                holder.tv_user_name.setText(commentsInfo.getNkName());
            }else {
                holder.tv_user_name.setText("");
            }
            // Text and date are set exactly as they come from the comment.
            holder.tv_comment_msg.setText(commentsInfo.getComments());
            holder.tv_comment_date.setText(commentsInfo.getComtdate());
            // The star level is applied directly to the rating bar.
            holder.star_level.setRating(commentsInfo.getStarLevel());
        return view;
    }

    /**
     * Caches the four views of one row so binding skips repeated findViewById calls.
     */
    private class GoodsViewHolder {
        public TextView tv_user_name;
        public TextView tv_comment_msg;
        public TextView tv_comment_date;
        public RatingBar star_level;

    }
}
