/*
 * Lets the user create a booth area or edit an existing one, then saves it through
 * BoothsAreaBusiness. onCreate binds the views, then getIntentParamers picks the mode from the
 * intent flags and fills the form when editing. A confirm tap first checks that the name is not
 * blank. It then shows the loading indicator, disables the button and hands setSubmitData to a
 * background task, which copies the form into boothGroupInfo and calls saveBoothsArea. Success
 * shows a tip dialog whose confirmation returns RESULT_OK and finishes. Failure hides the loading
 * indicator and re-enables the button so the user can retry.
 */
package com.zalvonor.management.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalvonor.baselibrary.network.ErrorListener;
import com.zalvonor.baselibrary.network.NetWorkError;
import com.zalvonor.baselibrary.network.SuccessListener;
import com.zalvonor.baselibrary.view.ToastView;
import com.zalvonor.baselibrary.view.loading.Loading;
import com.zalvonor.common.localstore.paramer.LocalParamers;
import com.zalvonor.common.view.listener.ComfirmListener;
import com.zalvonor.common.wsbean.info.BoothGroupInfo;
import com.zalvonor.management.R;
import com.zalvonor.management.base.BaseActivity;
import com.zalvonor.management.business.BoothsAreaBusiness;
import com.zalvonor.baselibrary.util.ValidateUtil;
import com.zalvonor.management.view.alert.AlertView;

public class AddBoothsAreaActivity extends BaseActivity{
    @BindView(R.id.ll_parent)
    LinearLayout llParent;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_area_name)
    EditText etAreaName;
    @BindView(R.id.et_area_desc)
    EditText etAreaDesc;

    @BindView(R.id.reback)
    LinearLayout reback;
    @BindView(R.id.confirm)
    LinearLayout confirm;

    private BoothsAreaBusiness business = BoothsAreaBusiness.shareInstance();

    /**
     * Holds the group being edited, or a fresh empty one in add mode; setSubmitData fills and
     * sends this same object.
     */
    private BoothGroupInfo boothGroupInfo;
    private String keyid;
    /**
     * True only in add mode, and read by createAddSuccessDialog to choose between the added and
     * edited messages.
     */
    private boolean isAddNew;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_booths_area);
        ButterKnife.bind(this);
        initProperty();
        // Must run after ButterKnife.bind, because it writes into tvTitle and, when editing, into
        // both EditTexts.
        getIntentParamers();
        getDatas();
        initViewValue();
    }

    @Override
    protected void initProperty() {

    }

    protected void getIntentParamers(){
        Intent intent =getIntent();
        // flag 1 means an existing area is being edited
        if (intent.getFlags()== 1){
            // When the flag is 1, the extras are expected to carry a serializable BoothGroupInfo
            // under this key.
            boothGroupInfo = (BoothGroupInfo) intent.getExtras().getSerializable("boothGroupInfo");
            tvTitle.setText(getString(R.string.booths_set_edit_area));
            setViewValue();

        }else {
            boothGroupInfo = new BoothGroupInfo();
            tvTitle.setText(getString(R.string.booths_set_add_area));
            isAddNew = true;
        }
        // Read in both modes and stamped onto the group at submit time, so it stays null if the
        // caller passed no such extra.
        keyid = intent.getStringExtra("keyid");
    }

    @Override
    protected void getDatas() {

    }

    @Override
    protected void initViewValue() {

    }

    @OnClick(R.id.ll_parent)
    public void doHideKeyboardClick(){
        InputMethodManager imm = (InputMethodManager) this.getSystemService(INPUT_METHOD_SERVICE);
        // Tapping the background closes the soft keyboard, using the parent layout's window token.
        imm.hideSoftInputFromWindow(llParent.getWindowToken(), 0);
    }

    @OnClick(R.id.confirm)
    public void doConfirmClick(){
        // The loading indicator is shown before validation, so the failing branch below has to
        // cancel it again.
        Loading.show();
        if (judgeVipCardInfo()){
            // Kept disabled until a save fails, so repeated taps cannot start a second request
            // while one is running.
            confirm.setEnabled(false);
            AsyncTask.execute(new Runnable() {
                @Override
                public void run() {
                    setSubmitData();
                }
            });
        }else{
            Loading.cancel();
        }
    }

    private void setViewValue(){
        etAreaName.setText(boothGroupInfo.getGroupCode());
        etAreaDesc.setText(boothGroupInfo.getGroupDesc());
    }

    public void setSubmitData(){
        // This is the same instance as boothGroupInfo. When editing, an emptied description is
        // submitted as empty.
        BoothGroupInfo group =boothGroupInfo;
        group.setMemberCode(LocalParamers.shareInstance().getMertCode());
        group.setKeyid(keyid);
        // A blank name leaves the group code unchanged, though judgeVipCardInfo has already
        // stopped a blank name before this runs.
        if(!ValidateUtil.validateEmpty(etAreaName)){
            group.setGroupCode(etAreaName.getText().toString().trim());
        }
        if(!ValidateUtil.validateEmpty(etAreaDesc)){
            group.setGroupDesc(etAreaDesc.getText().toString().trim());
        }else{
            group.setGroupDesc("");
        }

        // Both callbacks cancel the loading indicator; only the error path re-enables confirm,
        // because success goes on to close the screen.
        business.saveBoothsArea(group, new SuccessListener<Void>() {
            @Override
            public void onSuccess(Void response) {
                Loading.cancel();
                createAddSuccessDialog();
            }
        }, new ErrorListener() {
            @Override
            public void onError(NetWorkError error) {
                Loading.cancel();
                confirm.setEnabled(true);
            }
        });
    }

    /**
     * Returns false and shows a toast when the area name is blank; the description is optional and
     * never checked.
     */
    private boolean judgeVipCardInfo(){
        if (!ValidateUtil.validateEmpty(etAreaName)){
        }else{
            ToastView.show(getString(R.string.
                    booths_set_area_inputname));
            return false;
        }
        return true;
    }

    /**
     * Confirming the dialog reports RESULT_OK to the calling screen and then closes this one.
     */
    public void createAddSuccessDialog() {
        AlertView.showTipsDialog(isAddNew?getString(R.string.added_successfully):getString(R.string.edit_successfully)
                , new ComfirmListener() {
            @Override
            public void doComfirm() {
                AddBoothsAreaActivity.this.setResult(Activity.RESULT_OK);
                AddBoothsAreaActivity.this.finish();
            }
        });
    }

}
