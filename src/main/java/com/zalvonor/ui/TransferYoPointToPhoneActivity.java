/*
 * Collects a recipient phone number as a country code plus a local number, with pick lists of
 * country codes and phone-book contacts to fill either field. It then either forwards the joined
 * number to the amount-entry screen or passes it with a code to SendSMSUtil. onCreate reads the
 * optional pwdCode extra, loads both pick lists and leaves the rest to the click handlers. The
 * country list is filled through a callback, while the contact list is filled right away from the
 * device, so the country picker shows only what the callback has added by the time it opens.
 * Whether pwdCode was supplied decides which outcome the send button triggers.
 */
package com.zalvonor.ui;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalvonor.base.BaseActivity;
import com.zalvonor.baselibrary.network.SuccessListener;
import com.zalvonor.business.CountryCodeBusiness;
import com.zalvonor.business.FriendsBusiness;
import com.zalvonor.common.view.actionsheet.IActionSheetItem;
import com.zalvonor.common.view.actionsheet.ItemView;
import com.zalvonor.common.view.actionsheet.OnItemDialogSelectListener;
import com.zalvonor.common.wsbean.info.CountryInfo;
import com.zalvonor.common.wsbean.info.FriendInfo;
import com.zalvonor.utils.ButtonUtil;
import com.zalvonor.utils.SendSMSUtil;
import com.zalvonor.baselibrary.util.ValidateUtil;
import com.zalvonor.view.ToastView;
import com.zalvonor.yopoint.R;

import java.util.ArrayList;
import java.util.List;

public class TransferYoPointToPhoneActivity extends BaseActivity {

    @BindView(R.id.et_countryCode)
    EditText etCountryCode;
    @BindView(R.id.iv_showCountryCode)
    ImageView ivShowCountryCode;
    @BindView(R.id.et_phoneCode)
    EditText etPhoneCode;
    @BindView(R.id.iv_showPhoneBook)
    ImageView ivShowPhoneBook;
    @BindView(R.id.btn_sendToFriend)
    Button btnSendToFriend;

    /**
     * Optional extra from the launching intent: when null the send button opens the amount screen,
     * otherwise the number and this code go to SendSMSUtil.sendSMS.
     */
    private String pwdCode;
    private CountryCodeBusiness business = CountryCodeBusiness.shareInstance();
    private FriendsBusiness friendsBusiness = FriendsBusiness.shareInstance();
    /**
     * Last country chosen in the picker; the code actually sent is read from etCountryCode, not
     * from this field.
     */
    private CountryInfo info;
    private FriendInfo friendInfo;
    /**
     * The picker is handed this same list instance, so items the callback appends later appear the
     * next time the picker opens.
     */
    private List<CountryInfo> countryInfos = new ArrayList<>();
    private List<FriendInfo> friendInfoArrayList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transfer_yopoint_to_phone);
        ButterKnife.bind(this);

        // Intent extras are read first so pwdCode is set before any click can reach
        // confirmClickAction.
        getIntentParamers();
        getDatas();
        initViewValue();
    }


    @Override
    protected void initProperty() {


    }

    @Override
    protected void getIntentParamers() {
        pwdCode = getIntent().getStringExtra("pwdCode");
    }

    @Override
    protected void getDatas() {
        getCountryCode();
        getPhoneBookData();
    }

    @Override
    protected void initViewValue() {

    }

    @OnClick(R.id.iv_showCountryCode)
    public void showCountryCodeClick(){
        // The dialog opens only when ButtonUtil.isFastClick() returns true; otherwise the tap does
        // nothing.
        if (ButtonUtil.isFastClick())
            ItemView.showItems(getString(R.string.areaCode), countryInfos, new OnItemDialogSelectListener() {
                @Override
                public void didItemSelected(IActionSheetItem item) {
                    // The cast holds because the dialog was given countryInfos, whose items are
                    // all CountryInfo.
                    info = (CountryInfo) item;
                    etCountryCode.setText(info.getCtCd());
                }
            });
    }

    @OnClick(R.id.iv_showPhoneBook)
    public void showPhoneBookClick() {
        if (ButtonUtil.isFastClick())
            ItemView.showItems(getString(R.string.phoneNumber), friendInfoArrayList, new OnItemDialogSelectListener() {
                @Override
                public void didItemSelected(IActionSheetItem item) {
                    friendInfo = (FriendInfo) item;
                    etPhoneCode.setText(friendInfo.getFrdNo());
                }
            });
    }

    @OnClick(R.id.btn_sendToFriend)
    public void sendToFriendClick() {
        // && short-circuits, so when the click check fails valiDate never runs and no validation
        // toast appears.
        if (ButtonUtil.isFastClick() && valiDate()) {
            confirmClickAction();
        }
    }

    protected void confirmClickAction() {
        // Joins the raw field texts with no separator, e.g. country "44" and number "7000000000"
        // give "447000000000".
        String toPhoneNo = etCountryCode.getText().toString() + etPhoneCode.getText().toString();
        if (pwdCode == null) {
            Intent intent = new Intent(YoBuddyActivity.context,TransferYoPointWithInputValueActivity.class);
            intent.putExtra("toPhoneNo",toPhoneNo);
            startActivity(intent);
        }else {
            SendSMSUtil.sendSMS(toPhoneNo, pwdCode);
        }
    }

    private void getCountryCode() {
        business.getCountryCode(new SuccessListener<List<CountryInfo>>() {
            @Override
            public void onSuccess(List<CountryInfo> response) {
                // A null response leaves the list as it was; a second call would append the same
                // countries again, but getDatas calls this once per onCreate.
                if (response != null) {
                    countryInfos.addAll(response);
                }
            }
        });
    }

    private void getPhoneBookData() {
        // Each contact with an empty name takes its number as its name, so the picker still shows
        // a label; e.g. name "" and number "5550100" shows "5550100".
        List<FriendInfo> phoneBookInfoArrayList = friendsBusiness.getContactsInfoByPhone();
        for (int i = 0; i < phoneBookInfoArrayList.size(); i++) {
            FriendInfo friendInfo = phoneBookInfoArrayList.get(i);
            if (friendInfo.getFrdNm().length() <= 0) {
                friendInfo.setFrdNm(friendInfo.getFrdNo());
            }
            friendInfoArrayList.add(friendInfo);
        }
    }

    /**
     * Checks stop at the first failure and show one toast: empty country code, then a non-numeric
     * trimmed country code, then an empty phone number; the phone number's characters are not
     * checked.
     */
    private boolean valiDate(){
        if (ValidateUtil.validateEmpty(etCountryCode)){
            ToastView.show(getString(R.string.inputCountryCode));
            return false ;
        }

        if (!ValidateUtil.validateNumber(etCountryCode.getText().toString().trim())){
            ToastView.show(getString(R.string.ctcdint));
            return false ;
        }

        if (ValidateUtil.validateEmpty(etPhoneCode)){
            ToastView.show(getString(R.string.inputPhoneCode));
            return false ;
        }
        return true ;
    }
}
