/*
 * Shows a message sent by a friend. On first view the message is saved locally as read. The screen
 * then fills the sender name, the amount, the HTML body and the avatar. Type 11 shows the point
 * value beside its icon and type 18 shows the cash value without the icon.
 */
package com.zalvonor.ui.mail;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalvonor.common.localstore.localbean.YpMessageBean;
import com.zalvonor.utils.ImageOptionsUtil;
import com.zalvonor.baselibrary.util.ValidateUtil;
import com.zalvonor.view.CircularImageView;
import com.zalvonor.yopoint.R;
import com.nostra13.universalimageloader.core.ImageLoader;

public class MailFriendSendActivity extends MailBaseActivity {
    TextView tvPinyCount;
    WebView tvRequestContent;
    TextView tvGetYPTip;
    TextView tvYobuddy;
    TextView tvMsgTitle;
    CircularImageView ivYobodyImage;
    ImageView iv_piny;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mailfriendsend);
        tvPinyCount = (TextView) findViewById(R.id.tv_pinyCount);
        tvRequestContent = (WebView) findViewById(R.id.tv_requestContent);
        tvGetYPTip = (TextView) findViewById(R.id.tv_getYPTip);
        tvYobuddy = (TextView) findViewById(R.id.tv_yobuddy);
        tvMsgTitle = (TextView) findViewById(R.id.tv_msgTitle);
        ivYobodyImage = (CircularImageView) findViewById(R.id.iv_yobodyImage);
        iv_piny = (ImageView) findViewById(R.id.iv_piny);
        ButterKnife.bind(this);
        getIntentParamers();
    }

    @Override
    protected void getIntentParamers() {
        // The local write happens only on the first view, and info is marked afterwards so it
        // agrees with the stored bean.
        if (!info.isReadMsg()) {
            YpMessageBean bean = new YpMessageBean(info);
            bean.setReadFlag(true);
            inBoxBusiness.updateLocalBean(bean);
            info.setReadMsg(true);
        }
        tvYobuddy.setText(info.getMertName());
        // For type values other than 11 and 18, the icon and the count keep their layout defaults.
        if (info.getMsgTypeValue() == 11) {
            iv_piny.setVisibility(View.VISIBLE);
            // Appending "" turns the number into a string, so setText takes the text overload
            // rather than treating the int as a resource id.
            tvPinyCount.setText(info.getYpValue() + "");
        } else if (info.getMsgTypeValue() == 18) {
            iv_piny.setVisibility(View.GONE);
            tvPinyCount.setText(info.getCashValue() + "");
        }
        tvRequestContent.loadDataWithBaseURL(null, info.getMsgContents(), "text/html", "utf-8", null);

        // An empty image URL falls back to the bundled default avatar, set as the view background
        // instead of through the image loader.
        if (ValidateUtil.validateEmpty(info.getLogImgUrl())) {
            ivYobodyImage.setBackgroundResource(R.drawable.avatar_1);
        } else {
            ImageLoader.getInstance().displayImage(info.getLogImgUrl(), ivYobodyImage, ImageOptionsUtil.getNoLoadingImageOptions());
        }
    }
}
