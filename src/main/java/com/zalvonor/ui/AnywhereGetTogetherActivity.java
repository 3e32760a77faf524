/*
 * Reuses the phone-transfer screen of TransferYoPointToPhoneActivity to send a friend
 * recommendation. It swaps in the recommendation texts. On confirm it joins the country code and
 * phone number and sends them through YoCashBusiness.recommentsfriends. Once that succeeds and the
 * user confirms, it sends the recommendation text to the same number by SMS.
 */
package com.zalvonor.ui;

import android.widget.TextView;

import butterknife.BindView;

import com.zalvonor.baselibrary.network.SuccessListener;
import com.zalvonor.business.YoCashBusiness;
import com.zalvonor.common.wsbean.info.FriendsPhonenums;
import com.zalvonor.common.wsbean.result.YPRestResult;
import com.zalvonor.utils.SendSMSUtil;
import com.zalvonor.view.alert.AlertView;
import com.zalvonor.view.listener.ComfirmListener;
import com.zalvonor.yopoint.R;

import java.util.ArrayList;
import java.util.List;

public class AnywhereGetTogetherActivity extends TransferYoPointToPhoneActivity {
    @BindView(R.id.tv_headTitle)
    TextView tvHeadTitle;
    @BindView(R.id.tv_useDescTips)
    TextView tvUseDescTips;

    private YoCashBusiness yoCashBusiness = YoCashBusiness.shareInstance();

    @Override
    protected void initViewValue() {
        tvHeadTitle.setText(getString(R.string.anywhere_earnrecommendtof));
        tvUseDescTips.setText(getString(R.string.anywhere_recommendMsg));
        btnSendToFriend.setText(getString(R.string.anywhere_recommendtof));
        etPhoneCode.setHint(getString(R.string.smsmb));
    }

    @Override
    protected void confirmClickAction() {
        FriendsPhonenums friendsPhonenums = new FriendsPhonenums();
        List<String> mobileNums = new ArrayList<String>();
        // This is plain string joining with no separator or check; for example, country code "65"
        // and number "91234567" give "6591234567". The value is final so the SMS callback can use
        // it.
        final String phoneNo = etCountryCode.getText().toString()+etPhoneCode.getText().toString();
        mobileNums.add(phoneNo);
        // The request always carries a one-element array holding that single number.
        friendsPhonenums.setPhoneNumbers(mobileNums.toArray(new String[mobileNums.size()]));
        yoCashBusiness.recommentsfriends(friendsPhonenums, new SuccessListener<YPRestResult>() {
            @Override
            public void onSuccess(YPRestResult result) {
                AlertView.showConfirmDialog(getString(R.string.anywhere_recommendConfirm),
                        new
                        ComfirmListener() {
                            @Override
                            public void doComfirm() {
                                SendSMSUtil.sendSMS(phoneNo, getString(R.string.anywhere_recommendSMSMsg));
                            }
                        });


            } });
    }
}
