/*
 * Shows unclaimed member cards as grid cells with a logo and merchant name. Tapping a logo records
 * that card in selectedCard and opens its info screen. After the owner learns the claim succeeded
 * it calls obtainCardSuccessRefresh, which drops the recorded card from the list and redraws the
 * grid.
 */
package com.zalvonor.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalvonor.base.BaseActivity;
import com.zalvonor.common.wsbean.info.MemberCardInfo;
import com.zalvonor.common.view.listener.OnMultiClickListener;
import com.zalvonor.ui.NoCollarCardInfoActivity;
import com.zalvonor.utils.ImageOptionsUtil;
import com.zalvonor.yopoint.R;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class NoCollarCardAdapter extends BaseAdapter {

    /**
     * Held by reference, so the removal in obtainCardSuccessRefresh also shrinks the caller's
     * list.
     */
    private List<MemberCardInfo> data;
    private MemberCardInfo selectedCard; //记录当前选中的 用于优惠领取成功后，隐藏当前选中的卡

    public NoCollarCardAdapter(BaseActivity context, List<MemberCardInfo> data) {
        this.data = data;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public MemberCardInfo getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        final MemberCardInfo bean = getItem(position);

        GoodsViewHolder viewHolder = null;
        if (convertView == null) {
            convertView = View.inflate(BaseActivity.context, R.layout.vipcardgridview_item1, null);
            viewHolder = new GoodsViewHolder();
            viewHolder.icon = (ImageView) convertView
                    .findViewById(R.id.iv_icon);
            viewHolder.tv_Name = (TextView) convertView
                    .findViewById(R.id.tv_name);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (GoodsViewHolder) convertView.getTag();
        }
        ImageLoader.getInstance().displayImage(bean.getLogImgUrl(), viewHolder.icon,
                ImageOptionsUtil.getCardImageOptions());//读取服务器图片
        viewHolder.tv_Name.setText(bean.getMertName());
        // Only the logo is clickable, not the whole cell; the card is looked up again with getItem
        // at click time using the captured position.
        viewHolder.icon.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                selectedCard = getItem(position);
                Intent intent = new Intent(BaseActivity.context, NoCollarCardInfoActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("memberCardInfo", selectedCard);
                intent.putExtras(bundle);
                BaseActivity.context.startActivity(intent);
            }
        });
        return convertView;
    }

    /**
     * 领取优惠后，刷新列表（隐藏已经领取的优惠卡）
     */
    public void obtainCardSuccessRefresh() {
        // Null until a logo has been tapped, so a refresh before any tap does nothing; List.remove
        // takes out the first element equal to the recorded card, and selectedCard is not cleared,
        // so a second call removes nothing more but still redraws.
        if (selectedCard != null) {
            data.remove(selectedCard);
            this.notifyDataSetChanged();
        }
    }


    private class GoodsViewHolder {
        public ImageView icon;
        public TextView tv_Name;
    }

}
