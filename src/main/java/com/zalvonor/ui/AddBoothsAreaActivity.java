/*
 * Lets the user add a new booth area or edit an existing one by entering a name and an optional
 * description. onCreate binds the views first, then getIntentParamers picks the mode from the
 * intent flags and fills the fields when editing. Pressing confirm checks that the name is filled,
 * disables the button and runs setSubmitData on a background task. setSubmitData copies the fields
 * into boothGroupInfo and passes it to BoothsAreaBusiness.saveBoothsArea. On success a tip dialog
 * appears whose confirmation sets RESULT_OK and finishes the screen; on error the loading
 * indicator closes and the button is enabled again.
 */
package com.zalvonor.ui;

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

import com.zalvonor.base.BaseActivity;
import com.zalvonor.baselibrary.network.ErrorListener;
import com.zalvonor.baselibrary.network.NetWorkError;
import com.zalvonor.baselibrary.network.SuccessListener;
import com.zalvonor.business.BoothsAreaBusiness;
import com.zalvonor.common.wsbean.info.BoothGroupInfo;
import com.zalvonor.baselibrary.util.ValidateUtil;
import com.zalvonor.view.ToastView;
import com.zalvonor.view.alert.AlertView;
import com.zalvonor.view.listener.ComfirmListener;
import com.zalvonor.view.loading.Loading;
import com.zalvonor.yopoint.R;

/**
 * 描述：添加编辑店铺区域
 **/
public class AddBoothsAreaActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_area_name)
    EditText etAreaName;
    @BindView(R.id.et_area_desc)
    EditText etAreaDesc;
    @BindView(R.id.reback)
    LinearLayout reback;
    @BindView(R.id.confirm)
    TextView confirm;
    @BindView(R.id.ll_parent)
    LinearLayout llParent;

    //是否是新增
    private boolean isAddNew;
    /**
     * Shared instance from shareInstance(); every save request from this screen goes through it.
     */
    private BoothsAreaBusiness business = BoothsAreaBusiness.shareInstance();
    private String keyid;
    private String memberCode;
    /**
     * In edit mode this is the object deserialized from the intent extras, and in add mode a new
     * empty one; setSubmitData writes into it in place and submits it.
     */
    private BoothGroupInfo boothGroupInfo;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_booths_area);
        // Binding has to happen before getIntentParamers, because that method writes to tvTitle
        // and to the two edit fields.
        ButterKnife.bind(this);
        this.initProperty();
        this.getIntentParamers();
        this.getDatas();
        this.initViewValue();

    }

    @Override
    protected void initProperty() {

    }

    @Override
    protected void getIntentParamers() {
        Intent intent = getIntent();
        // Only a flags value of exactly 1 selects edit mode; any other value, including 0, opens
        // the screen for adding.
        if (intent.getFlags() == 1) {
            boothGroupInfo = (BoothGroupInfo) intent.getExtras().getSerializable("boothGroupInfo");
            tvTitle.setText(getString(R.string.booths_set_edit_area));
            setViewValue();
        } else {
            boothGroupInfo = new BoothGroupInfo();
            tvTitle.setText(getString(R.string.booths_set_add_area));
            isAddNew = true;
        }
        // keyid and memberCode are read in both modes and written onto boothGroupInfo just before
        // it is saved.
        keyid = intent.getStringExtra("keyid");
        memberCode = intent.getStringExtra("memberCode");
    }

    @Override
    protected void getDatas() {

    }

    @Override
    protected void initViewValue() {

    }

    @OnClick(R.id.ll_parent)
    public void doHideKeyboardClick() {
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);     //隐藏键盘
        inputMethodManager.hideSoftInputFromWindow(llParent.getWindowToken(), 0);

    }

    @OnClick(R.id.confirm)
    public void doConfirmClick() {
        // The loading indicator appears before validation runs, so the failure branch below must
        // cancel it.
        Loading.show();
        boolean judge = judgeVipCardInfo();
        if (judge) {
            // Disabling confirm blocks a second submission while the save is pending; only the
            // error callback enables it again, because success ends with the screen closing.
            confirm.setEnabled(false);
            AsyncTask.execute(new Runnable() {
                @Override
                public void run() {
                    setSubmitData();
                }
            });
        } else {
            Loading.cancel();
        }


    }

    private void setViewValue() {
        // The group code is shown as the area name, and setSubmitData writes the name field back
        // into the group code.
        etAreaName.setText(boothGroupInfo.getGroupCode());
        etAreaDesc.setText(boothGroupInfo.getGroupDesc());
    }


    public void setSubmitData() {
        // This updates the same object that was passed in for editing. An empty name keeps the
        // value it already had, an emptied description is cleared when editing, and in add mode
        // an empty field stays unset.
        final BoothGroupInfo boothGroupInfo = this.boothGroupInfo;

        boothGroupInfo.setMemberCode(memberCode);
        boothGroupInfo.setKeyid(keyid);

        if (!ValidateUtil.validateEmpty(etAreaName)) {
            boothGroupInfo.setGroupCode(etAreaName.getText().toString().trim());
        }

        if (!ValidateUtil.validateEmpty(etAreaDesc)) {
            boothGroupInfo.setGroupDesc(etAreaDesc.getText().toString().trim());
        } else if (!isAddNew) {
            boothGroupInfo.setGroupDesc("");
        }
        business.saveBoothsArea(boothGroupInfo, new SuccessListener<Void>() {
            @Override
            public void onSuccess(Void result) {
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
     * 校验区域名称是否已填写
     */
    private boolean judgeVipCardInfo() {
        if (ValidateUtil.validateEmpty(etAreaName)) {
            ToastView.show(getString(R.string.booths_set_area_inputname));
            return false;
        }

        return true;
    }


    /**
     * The message depends on isAddNew; tapping confirm returns RESULT_OK to the activity that
     * started this one before finishing.
     */
    public void createAddSuccessDialog() {
        AlertView.showTipsDialog(

                isAddNew ? getString(R.string.added_successfully) : getString(R.string.edit_successfully),
                new ComfirmListener() {
                    @Override
                    public void doComfirm() {
                        AddBoothsAreaActivity.this.setResult(RESULT_OK);
                        finish();

                    }
                }
        );
    }

}
