/*
 * Shows and edits a merchant's Wi-Fi settings: network name, password and encryption type.
 * onCreate binds the views, reads a MertWifiInfo from the "wifiInfo" extra (or creates an empty
 * one), and fills the three fields from it. Tapping the type row opens a WEP/WPA sheet whose
 * chosen name goes into the type field. Tapping save checks that all three fields are filled and
 * also checks ButtonUtil.isFastClick(). It then builds a new MertWifiInfo from the fields, the
 * stored merchant code and the opened record's member name, and sends it through WifiBusiness. On
 * success it shows a toast and closes.
 */
package com.zalvonor.management.ui;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalvonor.baselibrary.network.SuccessListener;
import com.zalvonor.baselibrary.view.ToastView;
import com.zalvonor.common.localstore.paramer.LocalParamers;
import com.zalvonor.common.view.actionsheet.IActionSheetItem;
import com.zalvonor.common.view.actionsheet.ItemDialogBean;
import com.zalvonor.common.view.actionsheet.ItemView;
import com.zalvonor.common.view.actionsheet.OnItemDialogSelectListener;
import com.zalvonor.common.wsbean.info.MertWifiInfo;
import com.zalvonor.management.R;
import com.zalvonor.management.base.BaseActivity;
import com.zalvonor.management.business.WifiBusiness;
import com.zalvonor.utils.ButtonUtil;
import com.zalvonor.baselibrary.util.ValidateUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * wifi 设置
 */
public class WifiSetActivity extends BaseActivity {

    private WifiBusiness business = WifiBusiness.shareInstance();
    @BindView(R.id.et_wifiName)
    EditText et_wifiName;
    @BindView(R.id.et_pwd)
    EditText etPwd;
    @BindView(R.id.tv_pwdType)
    TextView tv_pwdType;
    /**
     * The record the screen opened with. It is never null once getIntentParamers has run. Its
     * member name is carried into every save request.
     */
    private MertWifiInfo wifiInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wifiset);
        // Binding must come first so the view fields exist. getIntentParamers must run before
        // initViewValue, because initViewValue reads wifiInfo.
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

       wifiInfo= (MertWifiInfo) getIntent().getSerializableExtra("wifiInfo");

       // Falling back to an empty record lets initViewValue and setSubmitData read wifiInfo
       // without a null check.
       if(wifiInfo==null){

           wifiInfo=new MertWifiInfo();

       }
    }

    @Override
    protected void getDatas() {
    }

    @Override
    protected void initViewValue() {
        et_wifiName.setText(wifiInfo.getWifiId());
        etPwd.setText(wifiInfo.getWifiPwd());
        tv_pwdType.setText(wifiInfo.getWifiType());
    }

    @OnClick(R.id.rl_pwdType)
    public void chooseType() {

        String title=getString(R.string.wifiset_title_pwdtype);
        List<ItemDialogBean> listItems=new ArrayList<>();
        // Only the item name is copied into the type field on selection, so the saved wifiType is
        // the text WEP or WPA.
        listItems.add(new ItemDialogBean("WEP","1"));
        listItems.add(new ItemDialogBean("WPA","2"));

        ItemView.showItems(title,listItems, new OnItemDialogSelectListener() {
            @Override
            public void didItemSelected(IActionSheetItem item) {

                tv_pwdType.setText(item.getItemName());

            }
        });
    }
    @OnClick(R.id.tv_save)
    public void saveClick(){
        // Validation runs first, so a toast names the first empty field. The request is then sent
        // only when ButtonUtil.isFastClick() returns true.
        if(judgeInfo()){

            if(ButtonUtil.isFastClick()){
                //接口设置wifi
                setSubmitData();
            }
        }
    }
    private void setSubmitData() {

        // This local shadows the field. this.wifiInfo is still read below to carry over the member
        // name.
        MertWifiInfo wifiInfo=new MertWifiInfo();
        //memberCode	商户code
        wifiInfo.setMemberCode(LocalParamers.shareInstance().getMertCode());
        //wifiId	wifi 标识
        wifiInfo.setWifiId(et_wifiName.getText().toString().trim());
        //memberName	商家名称
        wifiInfo.setMemberName(this.wifiInfo.getMemberName());
        //wifiPwd	wifi 密码
        wifiInfo.setWifiPwd(etPwd.getText().toString().trim());
        //wifiType	加密类型
        wifiInfo.setWifiType(tv_pwdType.getText().toString().trim());


        // finish() runs only in the success callback, so the entered values stay on screen until a
        // success arrives.
        business.saveOrUpdateWifi(wifiInfo, new SuccessListener<Void>() {
            @Override
            public void onSuccess(Void obj) {

                ToastView.showNormalTips(getString(R.string.wifiset_save_success));
                finish();
            }
        });

    }

    /**
     * Checks name, then password, then type, and stops at the first empty one with a toast. For
     * example, a filled name with an empty password shows the password prompt and returns false.
     * The name and password are judged by ValidateUtil.validateEmpty, while the type text is
     * trimmed, so whitespace alone counts as empty.
     */
    private boolean judgeInfo() {

        if(ValidateUtil.validateEmpty(et_wifiName)){

            ToastView.show(getString(R.string.wifiset_inputname));
            return false;
        }

        if(ValidateUtil.validateEmpty(etPwd)){

            ToastView.show(getString(R.string.wifiset_inputpwd));
            return false;
        }

        if(tv_pwdType.getText().toString().trim().equals("")){

            // The type prompt reuses the sheet's title string as its message.
            ToastView.show(getString(R.string.wifiset_title_pwdtype));
            return false;
        }

        return true;
    }
}
