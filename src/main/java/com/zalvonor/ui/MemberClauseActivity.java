/*
 * Loads the merchant's membership card terms and shows them three ways: the rights as rich text in
 * an editor, the points rule in a text field, and the balance as plain text. On confirm it writes
 * the two edited fields back into the loaded terms object and saves that object. termsInfo is null
 * until the load succeeds, and confirm does nothing before then. Both server calls show the
 * loading overlay, and both their success and error listeners cancel it.
 */
package com.zalvonor.ui;

import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalvonor.base.BaseActivity;
import com.zalvonor.baselibrary.network.ErrorListener;
import com.zalvonor.baselibrary.network.NetWorkError;
import com.zalvonor.baselibrary.network.SuccessListener;
import com.zalvonor.business.YoPointCardBussiness;
import com.zalvonor.common.localstore.paramer.LocalParamers;
import com.zalvonor.common.wsbean.info.MertVipCardTermsInfo;
import com.zalvonor.utils.ButtonUtil;
import com.zalvonor.view.ToastView;
import com.zalvonor.view.loading.Loading;
import com.zalvonor.yopoint.R;

import jp.wasabeef.richeditor.RichEditor;

/**
 * 会员卡条款：编辑会员权益和积分规则，余额只显示。确认后保存条款。
 */
public class MemberClauseActivity extends BaseActivity {

    @BindView(R.id.head)
    RelativeLayout head;
    @BindView(R.id.et_rights)
    RichEditor et_rights;
    @BindView(R.id.et_integration)
    EditText et_integration;
    @BindView(R.id.tv_balance)
    TextView tv_balance;

    private YoPointCardBussiness business = YoPointCardBussiness.shareInstance();
    /**
     * Null until getDatas succeeds. After that, the save sends this same object, so fields not
     * edited here, such as the balance, go back exactly as they were loaded.
     */
    private MertVipCardTermsInfo termsInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_member_clause);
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
        Loading.show();
        business.getMerchantVipcardTerms(LocalParamers.shareInstance().getMertCode(), new SuccessListener<MertVipCardTermsInfo>() {
            @Override
            public void onSuccess(MertVipCardTermsInfo info) {
                Loading.cancel();
                // A null result is replaced by empty terms, so the setters below and a later save
                // still have an object to work on.
                termsInfo = info != null ? info : new MertVipCardTermsInfo();
                et_rights.setHtml(termsInfo.getRights());
                et_integration.setText(termsInfo.getIntegration());
                tv_balance.setText(termsInfo.getBalance());
            }
        }, new ErrorListener() {
            @Override
            public void onError(NetWorkError error) {
                Loading.cancel();
                ToastView.showFaild(error.getErrorMessage());
            }
        });
    }

    @Override
    protected void initViewValue() {

    }

    /**
     * 保存条款
     */
    @OnClick(R.id.confirm)
    public void doOpenVicCard(View view) {
        // Goes on only when ButtonUtil.isFastClick() returns true and the terms have loaded. After
        // a failed load termsInfo stays null, and confirm is ignored.
        if (!ButtonUtil.isFastClick() || termsInfo == null) {
            return;
        }
        // Rights are saved as the editor's HTML, and the points rule with surrounding spaces
        // trimmed.
        termsInfo.setRights(et_rights.getHtml());
        termsInfo.setIntegration(et_integration.getText().toString().trim());
        Loading.show();
        business.saveOrUpdateMerchantVipcardTerms(termsInfo, new SuccessListener<Void>() {
            @Override
            public void onSuccess(Void aVoid) {
                Loading.cancel();
                ToastView.showSuccess(getString(R.string.memberclause_editsuccess));
                // The screen closes only on success. On error it stays open with the edits kept,
                // so the user can confirm again.
                finish();
            }
        }, new ErrorListener() {
            @Override
            public void onError(NetWorkError error) {
                Loading.cancel();
                ToastView.showFaild(error.getErrorMessage());
            }
        });
    }

    @OnClick(R.id.ll_parent)
    public void doParentsClick(View view) {
        // Tapping the background hides the keyboard, using the tapped view's window token.
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * The cover over the rights text hands the tap to the editor.
     */
    @OnClick(R.id.view)
    public void viewClick() {
        et_rights.focusEditor();
    }
}
