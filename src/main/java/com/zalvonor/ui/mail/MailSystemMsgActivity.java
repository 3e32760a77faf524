/*
 * Shows a system message as an image, a title and plain-text content taken from the inherited info
 * message, once the layout is inflated and the three views are looked up.
 */
package com.zalvonor.ui.mail;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalvonor.business.InBoxBusiness;
import com.zalvonor.common.localstore.localbean.YpMessageBean;
import com.zalvonor.utils.ImageOptionsUtil;
import com.zalvonor.yopoint.R;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * 系统消息页面
 */

public class MailSystemMsgActivity extends MailBaseActivity {

    ImageView ivMsgImg;
    TextView tvMsgTitle;
    TextView tvMsgContent;

    private InBoxBusiness inBoxBusiness = InBoxBusiness.shareInstance();
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mailsystemmsg);
        ivMsgImg = (ImageView) findViewById(R.id.iv_msgImg); //消息图片
        tvMsgTitle = (TextView) findViewById(R.id.tv_msgTitle); //消息标题
        tvMsgContent = (TextView) findViewById(R.id.tv_msgContent); //信息内容
        ButterKnife.bind(this); //绑定初始化
        initProperty();

    }

    @Override
    protected void initProperty() {
        // Only an unread message writes to the local store. The stored copy and the in-memory info
        // are both flagged read, so reopening a read message skips this update.
        if (info.isReadMsg() == false){//标记为已读消息
            YpMessageBean messageBean = new YpMessageBean(info);
            messageBean.setReadFlag(true);
            info.setReadMsg(true);
            inBoxBusiness.updateLocalBean(messageBean);
        }
        ImageLoader.getInstance().displayImage(info.getMsgImgUrl(), ivMsgImg, ImageOptionsUtil.getEmailDefaultImageOptions());
        tvMsgTitle.setText(info.getPromTitle());
        // The content is set as plain text, so any markup in it appears exactly as typed.
        tvMsgContent.setText(info.getMsgContents());

    }
}
