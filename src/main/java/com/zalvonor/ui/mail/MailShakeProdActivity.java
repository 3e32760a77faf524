/*
 * Shows a message that carries a product. getIntentParamers fills the inherited views from the
 * inherited info message: the image, the merchant name and address, and the HTML body. onCreate
 * must inflate the layout before ButterKnife binds the views and before they are filled. When the
 * user returns to the screen, onRestart fetches the message again by id, saves it to the local
 * store, replaces info with the fresh copy, marks it read and redraws only the status.
 */
package com.zalvonor.ui.mail;

import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;

import com.zalvonor.baselibrary.network.SuccessListener;
import com.zalvonor.business.InBoxBusiness;
import com.zalvonor.common.localstore.localbean.YpMessageBean;
import com.zalvonor.common.wsbean.result.YpMessageInfoResult;
import com.zalvonor.utils.ImageOptionsUtil;
import com.zalvonor.yopoint.R;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * 摇优品获得产品页面
 */

public class MailShakeProdActivity extends MailBaseActivity {

    private InBoxBusiness inBoxBusiness = InBoxBusiness.shareInstance();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mailshakeprod);
        ButterKnife.bind(this); //绑定初始化
        getIntentParamers();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // The reply arrives through a callback. A null result, or one without message info, leaves
        // info and the screen as they were.
        inBoxBusiness.getMsgInfoByMsgId(info.getMsgId(), new SuccessListener<YpMessageInfoResult>() {
            @Override
            public void onSuccess(YpMessageInfoResult result) {
                if(null != result && null != result.getMsgInfo()){
                    //更新数据库
                    YpMessageBean messageBean = new YpMessageBean(result.getMsgInfo());
                    //给数据库列表更新状态
                    inBoxBusiness.updateLocalBean(messageBean);
                    //更新当前缓存数据
                    info = result.getMsgInfo();
                    info.setReadMsg(true);
                    showStatus(info); //刷新状态
                }
            }
        });
    }

    @Override
    protected void getIntentParamers() {
        showView(info);
        //图片赋值
        ImageLoader.getInstance().displayImage(info.getMsgImgUrl(), ivProdImage, ImageOptionsUtil.getEmailDefaultImageOptions());
        showStatus(info);

        tvMertName.setText(info.getMertName()); //商家名称
        // The body is loaded as UTF-8 HTML with a null base URL, so its markup renders instead of
        // showing as raw text.
        re_introduction.loadDataWithBaseURL(null, info.getMsgContents(), "text/html", "utf-8", null); //简介、详情

        // Type 8 passes both tests: it hides sharing and transfer and also takes the promotion
        // title. Type 14 only hides them, and types 6, 7 and 16 only set the title.
        if(info.getMsgTypeValue() == 8 || info.getMsgTypeValue() == 14){
            //优品优美隐藏分享按钮和转赠按钮
            llShare.setVisibility(View.INVISIBLE);
            tvTransferring.setVisibility(View.GONE);
        }
        
        if (info.getMsgTypeValue() == 6
             || info.getMsgTypeValue() == 7
             || info.getMsgTypeValue() == 8
             || info.getMsgTypeValue() == 16) {
             tvTitle.setText(info.getPromTitle()); //摇优品或获得产品
        }
        tvWorkTime.setText(info.getMertAddress()); //详细地址
    }
}
