/*
 * Adapts a list of PersonInfo to list rows showing avatar, name and table number. Each row's views
 * are cached in a holder kept in the view tag and reused when Android recycles rows. Tapping a row
 * opens MemberTransactionDetailsActivity with that person and the adapter's hadChat flag.
 * Inflation and activity launch both use the static BaseActivity.context.
 */
package com.zalvonor.management.adapter;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalvonor.common.CommonApplication;
import com.zalvonor.common.view.listener.OnMultiClickListener;
import com.zalvonor.common.wsbean.info.PersonInfo;
import com.zalvonor.management.R;
import com.zalvonor.management.base.BaseActivity;
import com.zalvonor.management.ui.MemberTransactionDetailsActivity;
import com.zalvonor.utils.ImageOptionsUtil;

import java.util.List;

public class AtShopMemberAdapter extends BaseAdapter {

    private List<PersonInfo> data;
    /**
     * Passed unchanged to every detail screen this adapter opens.
     */
    private boolean hadChat;

    public AtShopMemberAdapter(List<PersonInfo> data, boolean hadChat) {
        this.data = data;
        this.hadChat = hadChat;
    }

    @Override
    public int getCount() {
        // The list given to the constructor must not be null.
        return data.size();
    }

    @Override
    public PersonInfo getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        GoodsViewHolder viewHolder;
        final PersonInfo bean = getItem(position);
        if (convertView == null) {
            convertView = View.inflate(BaseActivity.context, R.layout.item_atshop_member, null);
            viewHolder = new GoodsViewHolder();
            viewHolder.personIcon = (ImageView) convertView.findViewById(R.id.iv_icon);
            viewHolder.personName = (TextView) convertView.findViewById(R.id.tv_personname);
            viewHolder.talbeNo = (TextView) convertView.findViewById(R.id.tv_tableno);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (GoodsViewHolder) convertView.getTag();
        }

        //名字为空时显示默认文字
        String personName = bean.getPersonName();
        // Only an exact empty string gets the default text; a null name is not tested here.
        viewHolder.personName.setText("".equals(personName) ? BaseActivity.context.getText(R.string.noName) : personName);

        //访客店内编号
        String tableNo = bean.getTableNo();
        // The label and the number are written only when tableNo is neither null nor empty; otherwise the field is cleared.
        if (tableNo != null && !"".equals(tableNo)) {
            // Puts the label first and then appends the number, so a table number of 12 shows as
            // the label followed by ": 12".
            viewHolder.talbeNo.setText(R.string.table_no);
            viewHolder.talbeNo.append(": " + tableNo);
        } else {
            viewHolder.talbeNo.setText("");
        }
        //加載用戶頭像
        CommonApplication.getInstance().getImageLoader().displayImage(bean.getPersonIcon(), viewHolder.personIcon, ImageOptionsUtil.getUserLogoImageOptions());


        //点中某个ITEM
        convertView.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                Intent intent = new Intent(BaseActivity.context, MemberTransactionDetailsActivity.class);
                intent.putExtra("PersonInfo", bean);
                intent.putExtra("hadChat", hadChat);
                BaseActivity.context.startActivity(intent);
            }
        });
        return convertView;
    }

    /**
     * Holds the three row views so that rebinding does not need findViewById again.
     */
    private class GoodsViewHolder {
        ImageView personIcon;            //个人头像
        TextView personName;            //个人名字
        TextView talbeNo;
    }
}
