/*
 * Shows member cards as a grid of merchant logos and names. Each bind also asks
 * `PromotionBusiness` for the merchant's current logo URL. When the answer arrives, the row shows
 * that logo, and a changed URL is stored back on the card bean. The holder keeps the bean it was
 * last bound to, so replies that arrive after the row has been recycled for another card are
 * dropped. Tapping the logo opens `MemberCardDetailActivity` with that card.
 */
package com.zalvonor.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zalvonor.base.BaseActivity;
import com.zalvonor.baselibrary.network.ErrorListener;
import com.zalvonor.baselibrary.network.NetWorkError;
import com.zalvonor.baselibrary.network.SuccessListener;
import com.zalvonor.business.PromotionBusiness;
import com.zalvonor.common.wsbean.info.ImgInfo;
import com.zalvonor.common.wsbean.info.MemberCardInfo;
import com.zalvonor.common.view.listener.OnMultiClickListener;
import com.zalvonor.ui.MemberCardDetailActivity;
import com.zalvonor.utils.ImageOptionsUtil;
import com.zalvonor.view.CircularImageView;
import com.zalvonor.yopoint.R;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class YosVipAdapter extends BaseAdapter {
    /**
     * The empty list here is replaced by the constructor's argument, so the adapter works on the
     * caller's list itself.
     */
    private List<MemberCardInfo> data = new ArrayList<MemberCardInfo>();

    public YosVipAdapter(List<MemberCardInfo> data) {
        this.data=data;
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
    public View getView(final int position,View convertView, ViewGroup parent) {
        final GoodsViewHolder viewHolder;
        if (convertView == null) {
            convertView = View.inflate(BaseActivity.context,R.layout.vipcardgridview_item1, null);
            viewHolder = new GoodsViewHolder();
            viewHolder.icon = (CircularImageView) convertView
                    .findViewById(R.id.iv_icon);
            viewHolder.tv_Name = (TextView) convertView
                    .findViewById(R.id.tv_name);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (GoodsViewHolder) convertView.getTag();
        }
            // The logo request runs on every bind. Its callbacks fill the captured holder with
            // the captured bean when the response arrives, if the holder still shows that bean.
            final MemberCardInfo bean= getItem(position);
            // Recorded before the request starts; the callbacks compare against it to tell whether
            // the row still belongs to this card.
            viewHolder.bean = bean;
            viewHolder.tv_Name.setText(bean.getMertName());
            PromotionBusiness.shareInstance().getMerchantLogoURlBy(bean.getMechantCode(), new SuccessListener<ImgInfo>() {
                @Override
                public void onSuccess(ImgInfo response) {
                    if (viewHolder.bean != bean) return;
                    //图片不相等就重新加载，否则使用缓存
                    if (response.getImgDesc().equals(bean.getLogImgUrl())){
                        ImageLoader.getInstance().displayImage(bean.getLogImgUrl(),viewHolder.icon, ImageOptionsUtil.getCardImageOptions());
                        viewHolder.tv_Name.setText(bean.getMertName());
                    }else {
                        ImageLoader.getInstance().displayImage(response.getImgDesc(),viewHolder.icon, ImageOptionsUtil.getCardImageOptions());
                        viewHolder.tv_Name.setText(bean.getMertName());
                        bean.setLogImgUrl(response.getImgDesc());
                    }
                }
            }, new ErrorListener() {
                @Override
                public void onError(NetWorkError netWorkError) {
                    if (viewHolder.bean != bean) return;
                    // On failure the last URL known for the card is shown, whether that came with
                    // the data or was saved by an earlier success.
                    ImageLoader.getInstance().displayImage(bean.getLogImgUrl(),viewHolder.icon, ImageOptionsUtil.getCardImageOptions());
                    viewHolder.tv_Name.setText(bean.getMertName());
                }
            });
        //填充内容
        viewHolder.icon.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                Intent intent=new Intent(BaseActivity.context, MemberCardDetailActivity.class);
                Bundle bundle=new Bundle();
                // The card reaches the detail screen as a Serializable extra under the key
                // "memberCardInfo".
                bundle.putSerializable("memberCardInfo",data.get(position));
                intent.putExtras(bundle);
                BaseActivity.context.startActivity(intent);
            }
        });
        return convertView;
    }

    /**
     * Caches the row's views and the bean last bound to it, which the asynchronous logo callbacks
     * check.
     */
    private class GoodsViewHolder
    {
        public CircularImageView icon;
        public TextView tv_Name;
        public MemberCardInfo bean;
    }
}
