/*
 * Shows a message thread with one merchant and lets the user post replies. onCreate runs the base
 * setup, then swaps in this layout and rebinds the base views. It fills the header through
 * showView, loads the thread into a list adapter and wires the send button. A reply that the
 * server accepts is added to the top of the list at once, without reloading the thread.
 */
package com.zalvonor.ui.mail;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalvonor.adapter.MailBusinessAdapter;
import com.zalvonor.baselibrary.network.ErrorListener;
import com.zalvonor.baselibrary.network.NetWorkError;
import com.zalvonor.baselibrary.network.SuccessListener;
import com.zalvonor.common.wsbean.info.ResponseYpMessageInfo;
import com.zalvonor.common.wsbean.info.YpDetailMesgInfo;
import com.zalvonor.common.wsbean.result.YPRestResult;
import com.zalvonor.common.wsbean.result.YpDetailMsgResult;
import com.zalvonor.baselibrary.util.ValidateUtil;
import com.zalvonor.view.ToastView;
import com.zalvonor.yopoint.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

public class MailBusinessActivity extends MailBaseActivity {
    ListView lvMsg;
    TextView tvAddress;
    EditText etLeaveMsg;
    Button btnSend;
    /**
     * The fetch callback and the reply callback share this list, so whichever of them creates the
     * adapter, both show the same entries.
     */
    private List<YpDetailMesgInfo> msgLists = new ArrayList<>();
    private MailBusinessAdapter mailBusinessAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This replaces the base layout set in super.onCreate. The rebind below points the base
        // view fields at this layout, and initProperty must come after it because showView uses
        // those fields.
        setContentView(R.layout.activity_mailbusiness);
        etLeaveMsg = (EditText)this.findViewById(R.id.et_leaveMsg);
        tvAddress = (TextView)this.findViewById(R.id.tv_address);
        btnSend = (Button)this.findViewById(R.id.btn_send);
        lvMsg = (ListView)this.findViewById(R.id.lv_msg);
        ButterKnife.bind(this);
        initProperty();
        getDatas();
    }

    @Override
    protected void initProperty() {
        showView(info);
    }

    @Override
    protected void getDatas() {
        // Appends every returned detail message to the shared list and builds a fresh adapter over
        // it.
        inBoxBusiness.getDetailMsgByToken(info.getMsgId(), new SuccessListener<YpDetailMsgResult>() {
            @Override
            public void onSuccess(YpDetailMsgResult result) {
                if(result != null){
                    msgLists .addAll(Arrays.asList(result.getMsgInfos())) ;
                    mailBusinessAdapter = new MailBusinessAdapter(msgLists);
                    lvMsg.setAdapter(mailBusinessAdapter);
                }
            }
        });
        // The send button is wired straight away, without waiting for the fetch; a reply that
        // succeeds first creates the adapter itself.
        sendClick();
    }

    public void sendClick(){
        btnSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // Empty input only shows a prompt, and nothing is sent.
                if(ValidateUtil.validateEmpty(etLeaveMsg)){
                    ToastView.show(getString(R.string.inputrspmsg));
                }else {
                    // The button stays disabled until the request succeeds or fails, so repeated
                    // taps cannot send the same reply twice.
                    btnSend.setClickable(false);
                    ResponseYpMessageInfo info = new ResponseYpMessageInfo();
                    // The local variable shadows the field, so the open message's id is read
                    // through the qualified outer reference.
                    info.setFeedMsgKeyid(MailBusinessActivity.this.info.getMsgId());
                    final String sentText = etLeaveMsg.getText().toString().trim();
                    info.setMsgContent(sentText);
                    inBoxBusiness.responseMsg(info, new SuccessListener<YPRestResult>() {
                                @Override
                                public void onSuccess(YPRestResult result) {
                                    YpDetailMesgInfo newInfo = new YpDetailMesgInfo();
                                    // The local entry uses the text that was sent. It goes to
                                    // index 0 so the newest reply is listed first.
                                    newInfo.setContents(sentText);
                                    newInfo.setMtMesg(false);
                                    // The timestamp is the device's current time, formatted as
                                    // yyyy-MM-dd HH:mm:ss.
                                    Date date = new Date();
                                    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                                    newInfo.setCreateDate(format.format(date));
                                    msgLists.add(0, newInfo);
                                    if (mailBusinessAdapter == null) {
                                        mailBusinessAdapter = new MailBusinessAdapter(msgLists);
                                        lvMsg.setAdapter(mailBusinessAdapter);
                                    } else {
                                        mailBusinessAdapter.notifyDataSetChanged();
                                    }
                                    // Clears the box only if it still holds the sent text, so
                                    // anything typed meanwhile stays; for example, after sending
                                    // "hi", a box now reading "hi there" is kept.
                                    if (etLeaveMsg.getText().toString().trim().equals(sentText)) {
                                        etLeaveMsg.setText("");
                                    }
                                    ToastView.show(getString(R.string.thanksleavemsg));
                                    btnSend.setClickable(true);
                                }
                            },
                            new ErrorListener() {
                                @Override
                                public void onError(NetWorkError error) {
                                    // A failure re-enables the button and leaves the typed text in
                                    // place for a retry.
                                    ToastView.showFaild(error.getErrorMessage());
                                    btnSend.setClickable(true);
                                }
                            });
                }
            }
        });
    }
}
