/*
 * Shows a request to send points to a buddy and lets the user answer it once. onCreate inflates
 * the layout and looks up the views. getIntentParamers then marks the message read and fills the
 * name, count, HTML request and avatar. getDatas wires the send button and shows either the send
 * panel or the success panel. Sending passes through a confirm dialog and a network call. On
 * success the success panel replaces the send panel, and both info and the local copy record that
 * the points were sent.
 */
package com.zalvonor.ui.mail;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalvonor.baselibrary.network.ErrorListener;
import com.zalvonor.baselibrary.network.NetWorkError;
import com.zalvonor.baselibrary.network.SuccessListener;
import com.zalvonor.common.localstore.localbean.YpMessageBean;
import com.zalvonor.common.wsbean.result.YPRestResult;
import com.zalvonor.utils.ImageOptionsUtil;
import com.zalvonor.baselibrary.util.ValidateUtil;
import com.zalvonor.view.CircularImageView;
import com.zalvonor.view.ToastView;
import com.zalvonor.view.alert.AlertView;
import com.zalvonor.view.listener.ComfirmListener;
import com.zalvonor.view.loading.Loading;
import com.zalvonor.yopoint.R;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * YoBuddy页面,包括派优品成功页面
 */

public class MailYoBuddyActivity extends MailBaseActivity {

    TextView tvPinyCount;
    TextView tvYobuddy;
    TextView tvMsgTitle;
    WebView tvRequestContent;
    CircularImageView ivYobodyImage;
    EditText etLeaveMsg;
    Button btnSend;
    LinearLayout llSend;
    LinearLayout llPresentSuccess;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mailyobuddy);
        tvPinyCount = (TextView) findViewById(R.id.tv_pinyCount); //发送多少得优品
        tvRequestContent = (WebView) findViewById(R.id.tv_requestContent); //优品请求内容
        tvYobuddy = (TextView) findViewById(R.id.tv_yobuddy); //bodyName
        tvMsgTitle = (TextView) findViewById(R.id.tv_msgTitle);
        ivYobodyImage = (CircularImageView) findViewById(R.id.iv_yobodyImage);
        etLeaveMsg = (EditText) findViewById(R.id.et_leaveMsg);
        btnSend = (Button) findViewById(R.id.btn_send);
        llSend = (LinearLayout) findViewById(R.id.ll_send);
        llPresentSuccess = (LinearLayout) findViewById(R.id.ll_presentSuccess);

        ButterKnife.bind(this); //绑定初始化
        getIntentParamers();
        getDatas();
    }

    @Override
    protected void getIntentParamers() {
        // An unread message is flagged read in memory and in the local store before the views are
        // filled. A message already read skips the store write.
        if (info.isReadMsg() == false){//标记为已读消息
            YpMessageBean messageBean = new YpMessageBean(info);
            messageBean.setReadFlag(true);
            info.setReadMsg(true);
            inBoxBusiness.updateLocalBean(messageBean);
        }
        tvYobuddy.setText(info.getMertName());
        tvPinyCount.setText(info.getWinValue() + ""); //发送多少得优品
        // The request body is HTML, so it goes into a WebView with a null base URL and UTF-8
        // encoding.
        tvRequestContent.loadDataWithBaseURL(null, info.getMsgContents(), "text/html", "utf-8",null);

        ImageLoader.getInstance().displayImage(info.getLogImgUrl(),ivYobodyImage, ImageOptionsUtil.getNoLoadingImageOptions());
    }

    @Override
    protected void getDatas() {
        sendClick(); //发送按钮

        // isGetYp picks the panel. The two panels are always set opposite to each other, so
        // exactly one is visible.
        if (info.isGetYp()) {//已经发送此条请求
            llSend.setVisibility(View.GONE);
            llPresentSuccess.setVisibility(View.VISIBLE);
        } else {
            llSend.setVisibility(View.VISIBLE);
            llPresentSuccess.setVisibility(View.GONE);
        }
    }

    /*点击发送优品*/
    public void sendClick() {
        btnSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This check runs on each tap, so a message already answered never opens the
                // dialog again.
                if(info.isGetYp())return; //本条提交过,不再反复提交
                //发送点优品,MSGID,ypNum
                String sendFormat = getResources().getString(R.string.box_sendYpMsgConfirm);
                // The string resource holds the placeholders @PM and @YP. They are replaced by the
                // recipient number and the point value, and each replace swaps every occurrence.
                String sendMsgText = sendFormat.replace("@PM", info.getSendToNo()).replace("@YP",info.getYpValue());
                final String message = etLeaveMsg.getText().toString().trim();
                final String leaveMsg;
                // A note that is empty after trimming is sent as the fixed word ypurl. The note is
                // read when the button is tapped, so text typed while the dialog is open is not
                // sent.
                if(ValidateUtil.validateEmpty(message)){
                    leaveMsg = "ypurl";
                }else {
                    leaveMsg = message;
                }
                AlertView.showConfirmDialog(sendMsgText, new ComfirmListener() {
                    @Override
                    public void doComfirm() {
                        // With no message id the confirm does nothing. It returns before the
                        // spinner is shown, so there is nothing to cancel.
                        if(ValidateUtil.validateEmpty(info.getMsgId()))return;
                        // The spinner opens only for the request and closes on its success or error.
                        Loading.show();
                        inBoxBusiness.sendYoBuddyMsg(info.getMsgId(), leaveMsg, new SuccessListener<YPRestResult>() {
                            @Override
                            public void onSuccess(YPRestResult result) { //成功后,保存本地吧状态置为已发送
                                Loading.cancel();
                                llSend.setVisibility(View.GONE);
                                llPresentSuccess.setVisibility(View.VISIBLE);
                                // The local copy is built from info, then both it and info get the
                                // sent flag, so memory and storage agree.
                                YpMessageBean messageBean = new YpMessageBean(info);
                                messageBean.setGetYp(true);
                                info.setGetYp(true);
                                inBoxBusiness.updateLocalBean(messageBean);
                            }
                        }, new ErrorListener() {
                            @Override
                            public void onError(NetWorkError netError) {
                                // On failure the send panel stays visible and isGetYp stays false,
                                // so the user can tap send again.
                                Loading.cancel();
                                ToastView.showFaild(netError.getErrorMessage());
                            }
                        });
                    }
                });
            }
        });
    }
}
