/*
 * Lets the user ask a friend for a number of points. The friend arrives as a serialized FriendInfo
 * extra, and the screen shows their name and nickname. The confirm button builds a request from
 * the friend's number, the typed amount and a remark, and YoCashBusiness sends it. On success a
 * confirm dialog fills the friend's number and the amount into a template; confirming closes the
 * screen and cancelling keeps it open.
 */
package com.zalvonor.ui;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalvonor.base.BaseActivity;
import com.zalvonor.baselibrary.network.SuccessListener;
import com.zalvonor.business.YoCashBusiness;
import com.zalvonor.common.wsbean.info.FriendInfo;
import com.zalvonor.common.wsbean.info.ReqYoBdYpInfo;
import com.zalvonor.common.wsbean.result.YPRestResult;
import com.zalvonor.utils.ButtonUtil;
import com.zalvonor.view.ToastView;
import com.zalvonor.view.alert.AlertView;
import com.zalvonor.view.listener.CancelListener;
import com.zalvonor.view.listener.ComfirmListener;
import com.zalvonor.yopoint.R;

public class AskYobuddyYopointActivity extends BaseActivity {

    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.et_inputPinyCount)
    EditText etInputPinyCount;
    @BindView(R.id.et_messageRemark)
    EditText etMessageRemark;
    @BindView(R.id.btn_confirm)
    Button btnConfirm;
    /**
     * Must come in as the "FriendInfo" extra; initViewValue and confirmClick both read it without
     * a null check.
     */
    private FriendInfo friendInfo;
    private YoCashBusiness yoCashBusiness = YoCashBusiness.shareInstance();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ask_yobuddy_yopoint);
        ButterKnife.bind(this);
        getIntentParamers();
        initViewValue();
    }

    @Override
    protected void getIntentParamers() {
        friendInfo = (FriendInfo) getIntent().getSerializableExtra("FriendInfo");
    }

    @Override
    protected void initProperty() {

    }

    @Override
    protected void getDatas() {

    }

    @Override
    protected void initViewValue() {
        // Displayed as "name(nickname)": a name X with nickname Y shows as "X(Y)".
        tvName.setText(friendInfo.getFrdNm() + "(" + friendInfo.getFrdNick() + ")");
    }

    @OnClick(R.id.btn_confirm)
    public void confirmClick() {
        // When ButtonUtil.isFastClick returns false, the tap does nothing and no request is built.
        if (ButtonUtil.isFastClick()) {
            String etYopointNum = etInputPinyCount.getText().toString();
            // Empty input shows a tip and sends nothing.
            if (etYopointNum==null||etYopointNum.isEmpty()){
                ToastView.showNormalTips(getString(R.string.anywhere_inputYopointNum));
                return;
            }
            ReqYoBdYpInfo reqYoBdYpInfo = new ReqYoBdYpInfo();
            reqYoBdYpInfo.setPhoneCode(friendInfo.getFrdNo());
            // Long.valueOf throws NumberFormatException for text that is not a whole number in
            // long range, such as "12.5" or a 20-digit string.
            reqYoBdYpInfo.setYpValue(Long.valueOf(etYopointNum));
            reqYoBdYpInfo.setRemark(etMessageRemark.getText().toString());
            yoCashBusiness.askYobuddyYopoint(reqYoBdYpInfo, new SuccessListener<YPRestResult>() {
                @Override
                public void onSuccess(YPRestResult result) {
                    // replace substitutes every @PM with the friend's number and every @YP with
                    // the amount; for example, an amount of 300 puts "300" wherever @YP stood.
                    AlertView.showConfirmDialog(getString(R.string.anywhere_askYobuddySuccess).replace("@PM", reqYoBdYpInfo.getPhoneCode())
                            .replace("@YP", String.valueOf(reqYoBdYpInfo.getYpValue())), new ComfirmListener() {
                        @Override
                        public void doComfirm() {
                            // Only confirm closes the screen; the cancel callback does nothing, so
                            // the form stays filled in.
                            finish();
                        }
                    }, new CancelListener() {
                        @Override
                        public void doCancel() {

                        }
                    });
                }
            });
        }
    }
}
