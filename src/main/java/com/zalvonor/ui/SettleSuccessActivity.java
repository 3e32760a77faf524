/*
 * Shows the settlement result for an order. onCreate inflates the layout and binds the views. It
 * then reads a GetPoResult from the launching intent, plus a change amount when the intent flags
 * equal exactly 2, and fills the views from them. Both the back key and the confirm button lead to
 * the merchant management route.
 */
package com.zalvonor.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.zalvonor.base.BaseActivity;
import com.zalvonor.common.wsbean.result.GetPoResult;
import com.zalvonor.utils.ButtonUtil;
import com.zalvonor.baselibrary.util.ValidateUtil;
import com.zalvonor.yopoint.R;

/**
 * title:结算成功
 */

public class SettleSuccessActivity extends BaseActivity {

    @BindView(R.id.tv_orderTime)
    TextView tvOrderTime;
    @BindView(R.id.tv_tableNo)
    TextView tvTableNo;
    @BindView(R.id.tv_orderNo)
    TextView tvOrderNo;
    @BindView(R.id.tv_currcen)
    TextView tvCurrcen;
    @BindView(R.id.tv_amount)
    TextView tvAmount;
    @BindView(R.id.tv_changeTitle)
    TextView tv_changeTitle;
    @BindView(R.id.ll_giveChange)
    LinearLayout ll_giveChange;
    @BindView(R.id.tv_change_cur)
    TextView tv_change_cur;
    @BindView(R.id.tv_change)
    TextView tv_change;
    /**
     * Read from the "GetPoResult" extra in both branches of getIntentParamers; initViewValue
     * dereferences it unchecked, so the launching intent must carry it.
     */
    private GetPoResult poResult;
    /**
     * Stays null unless the flags equal 2; TextView.setText(null) then shows empty text in
     * tv_change.
     */
    private String giveChange;

    @Override
    protected void initProperty() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settlesuccess);
        // Binding has to come before getIntentParamers, because that method changes the visibility
        // of bound views.
        ButterKnife.bind(this);
        initProperty();
        getIntentParamers();
        getDatas();
        initViewValue();
    }


    @Override
    protected void getIntentParamers() {
        // flags == 2: change amount is passed along and shown
        if (2==getIntent().getFlags()){
            giveChange = getIntent().getStringExtra("giveChange");
            poResult = (GetPoResult) getIntent().getSerializableExtra("GetPoResult");
            // Visibility is only ever set to VISIBLE here; for any other flags value these views
            // keep whatever the layout declares.
            tv_changeTitle.setVisibility(View.VISIBLE);
            ll_giveChange.setVisibility(View.VISIBLE);
        }else {
            poResult = (GetPoResult) getIntent().getSerializableExtra("GetPoResult");
        }
    }

    @Override
    protected void getDatas() {
    }

    @Override
    public void onBackPressed() {
        // super finishes this activity first, then the route is opened with greenChannel, which
        // bypasses ARouter interceptors.
        super.onBackPressed();
        ARouter.getInstance()
                .build("/management/MerchantManageActivity")
                .greenChannel()
                .navigation();

    }

    @Override
    protected void initViewValue() {
        tvOrderTime.setText(poResult.getPoDate());
        tvOrderNo.setText(poResult.getPoCode());
        tvAmount.setText(poResult.getPoAmt());
        tvCurrcen.setText(poResult.getMtCurCode());

        // When validateEmpty accepts the table name, the checkorder_takeaway string is shown in
        // place of a table name.
        if (ValidateUtil.validateEmpty(poResult.getTableName())){
            tvTableNo.setText(R.string.checkorder_takeaway);
        }else {
            tvTableNo.setText(poResult.getTableName());
        }

        tv_change_cur.setText(poResult.getMtCurCode());                 //找零币种
        tv_change.setText(giveChange);                                  //找零
    }

    @OnClick(R.id.btn_confirm)
    public void doConfirmClick() {
        // Navigates only when ButtonUtil.isFastClick() returns true; unlike the back path, this
        // activity is not finished here.
        if (ButtonUtil.isFastClick()) {
            ARouter.getInstance().build("/management/MerchantManageActivity")
                    .greenChannel().navigation();
        }
    }
}
