/*
 * Screen that lets the user type a message and send it through BasicAppBusiness, or leave with the
 * back action. onCreate inflates the layout before binding, then runs the four setup hooks, which
 * are all empty here. The confirm handler reads the text field directly by id rather than through
 * a bound field.
 */
package com.zalvonor.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalvonor.base.BaseActivity;
import com.zalvonor.baselibrary.network.SuccessListener;
import com.zalvonor.business.BasicAppBusiness;
import com.zalvonor.utils.ButtonUtil;
import com.zalvonor.view.ToastView;
import com.zalvonor.yopoint.R;

public class MessageActivity extends BaseActivity {


    private BasicAppBusiness basicAppBusiness=BasicAppBusiness.shareInstance();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message);
        // Binding must follow setContentView, since the click targets are looked up in the
        // inflated layout.
        ButterKnife.bind(this);
        initProperty();
        getIntentParamers();
        getDatas();
        initViewValue();
    }

    @Override
    protected void initProperty() {

    }

    @Override
    protected void getIntentParamers() {

    }

    @Override
    protected void getDatas() {

    }

    @Override
    protected void initViewValue() {

    }



    @OnClick(R.id.confirm)
    public void doSendMessage(View view){

        setViewClickAnimation(view);
        // The send path continues only when ButtonUtil.isFastClick() returns true; otherwise the
        // click is dropped with no feedback.
        if(ButtonUtil.isFastClick()){
            final EditText edMeassag=(EditText)findViewById(R.id.message);
            String canUseMessage=edMeassag.getText().toString();
            // Only a completely empty string is rejected; text made only of spaces is sent as it
            // is.
            if("".equals(canUseMessage)){
                ToastView.show(getString(R.string.inputrspmsg));
                return;
            }
            basicAppBusiness.leaveMsgToNetelByMessageContext(canUseMessage, new SuccessListener<Void>() {
                @Override
                public void onSuccess(Void returnObj) {
                    // The field is cleared only inside the success callback, so nothing else here
                    // empties it after a send.
                    edMeassag.setText("");
                    ToastView.showSuccess(getString(R.string.thanksleavemsg), 2000);
                }
            });
        }
    }

    @OnClick(R.id.cancel)
    public void doCancel(View view){

        setViewClickAnimation(view);
        onBackPressed();
    }
}
