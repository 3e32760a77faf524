/*
 * Lists the members present at a shop, showing each one's avatar, name and table number, and opens
 * that member's transaction details when a row is tapped. getView reuses a row's GoodsViewHolder
 * when there is one, and rebinds the text, image and click listener every time. The click passes
 * the PersonInfo to MemberTransactionDetailsActivity, together with the memberCode and hadChat
 * values fixed at construction.
 */
package com.zalvonor.adapter;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalvonor.base.BaseActivity;
import com.zalvonor.common.wsbean.info.PersonInfo;
import com.zalvonor.ui.MemberTransactionDetailsActivity;
import com.zalvonor.utils.ImageOptionsUtil;
import com.zalvonor.yopoint.R;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class AtShopMemberAdapter extends BaseAdapter {

    /**
     * Held as given. Size and items are read on each call, so changes to this list appear once the
     * list refreshes.
     */
    private List<PersonInfo> data;
    private String           memberCode;
    private boolean hadChat;

    public AtShopMemberAdapter(List<PersonInfo> data,String memberCode,boolean hadChat){
        this.data = data;
        this.memberCode = memberCode;
        this.hadChat = hadChat;
    }

    @Override
    public int getCount() {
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
    public View getView(int position, View convertView, ViewGroup parent) {
        final PersonInfo bean = getItem(position);
        GoodsViewHolder vh;
        if (convertView == null) {
            convertView = View.inflate(BaseActivity.context, R.layout.item_atshop_member,
                    null);
            vh = new GoodsViewHolder();
            vh.personIcon = (ImageView) convertView.findViewById(R.id.iv_icon);
            vh.personName = (TextView) convertView.findViewById(R.id.tv_personname);
            vh.talbeNo = (TextView) convertView.findViewById(R.id.tv_tableno);
            convertView.setTag(vh);
        } else {
            vh = (GoodsViewHolder) convertView.getTag();
        }
        // An empty name falls back to the noName string.
        vh.personName.setText(bean.getPersonName().equals("")? BaseActivity.context.getText(R.string.noName):bean.getPersonName());
        if(! bean.getTableNo().equals("")) {
            // The label resource is set first, then ": " and the number are appended; table 7
            // shows the label followed by ": 7".
            vh.talbeNo.setText(R.string.table_no);
            vh.talbeNo.append(": " + bean.getTableNo());
        } else {
            // recycled rows must not keep the previous member's table
            vh.talbeNo.setText("");
        }
        // The shared ImageLoader instance loads the icon with the options for user logos.
        ImageLoader.getInstance().displayImage(bean.getPersonIcon(),vh.personIcon,
                ImageOptionsUtil.getUserLogoImageOptions());
        // The listener is replaced on each bind, so a recycled row opens the member it now shows.
        convertView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The activity is started from BaseActivity's static context, not from the view
                // that was clicked.
                Intent intent=new Intent(BaseActivity.context,MemberTransactionDetailsActivity.class);
                intent.putExtra("PersonInfo",bean);
                intent.putExtra("memberCode",memberCode);
				intent.putExtra("hadChat",hadChat);
                BaseActivity.context.startActivity(intent);
            }
        });
        return convertView;
    }
    private class GoodsViewHolder {
        ImageView personIcon;
        TextView personName;
        TextView talbeNo;
    }
}
