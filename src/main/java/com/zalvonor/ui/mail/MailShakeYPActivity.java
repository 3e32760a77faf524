/*
 * Shows a message about points won. After the layout is inflated and the views are found,
 * getIntentParamers fills the count, merchant, place and deadline from the inherited info message.
 * It shows the merchant group only for messages that are not system messages. onRestart fetches
 * the message again by id, saves it to the local store, swaps in the fresh copy as info, marks it
 * read and redraws only its status. The other fields keep the values set in onCreate.
 */
package com.zalvonor.ui.mail;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalvonor.baselibrary.network.SuccessListener;
import com.zalvonor.business.InBoxBusiness;
import com.zalvonor.common.localstore.localbean.YpMessageBean;
import com.zalvonor.common.wsbean.result.YpMessageInfoResult;
import com.zalvonor.baselibrary.util.ValidateUtil;
import com.zalvonor.yopoint.R;

/**
 * 摇优品获得优品页面
 */

public class MailShakeYPActivity extends MailBaseActivity {

    private TextView tvPinyCount;
    private TextView tvDeadLine;
    private TextView tvPrizePlace;

    private InBoxBusiness inBoxBusiness = InBoxBusiness.shareInstance();
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mailshakeyp);

        tvPinyCount = (TextView) findViewById(R.id.tv_pinyCount); //优品数量
        tvDeadLine = (TextView) findViewById(R.id.tv_deadLine); //截止时间
        tvPrizePlace = (TextView) findViewById(R.id.tv_prizePlace); //中奖地点
        ButterKnife.bind(this); //绑定初始化
        getIntentParamers();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Nothing changes if the result or its message info is null.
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
    protected void getIntentParamers(){
        showView(info);

        //判断是否是系统消息
        if(info.isSysFlag()) {
            rlMertGroup.setVisibility(View.GONE);
        }else {
            rlMertGroup.setVisibility(View.VISIBLE);
        }

        // Appending "" turns the value into a string, so setText shows the number and never reads
        // an int as a resource id.
        tvPinyCount.setText(info.getWinValue() + ""); // 摇中优品数量
        tvMertName.setText(info.getMertName());
        tvPrizePlace.setText(info.getMertAddress()); //摇中地点

        // An empty end date leaves the deadline view as the layout set it. A non-empty one must be
        // at least ten characters long, and only its first ten characters are shown.
        if(!ValidateUtil.validateEmpty(info.getEndDate())){
            tvDeadLine.setText(info.getEndDate().substring(0, 10)); //截止时间
        }
        showStatus(info);
        tvMertName.setText(info.getMertName());
        tvTitle.setText(info.getPromTitle());
    }
}
