/*
 * Dialog for approving a member card's fees: it shows the opening fee, yearly fee and cash deposit
 * with their payment status, lets the user mark each as paid or exempt, and sends the choices with
 * a pass or fail decision. setVipCardRefillOpenManageInfo and setKeyID feed it; the fee info is
 * read once in onCreate, so it must be set before the dialog is shown, while keyid is read only
 * when confirm is tapped. The three status fields start from the loaded values and each tap
 * overwrites one of them. Confirm posts a SysApprovalOpenVipInfo through
 * MemberCardApprovalBusiness, broadcasts a list refresh on success and closes.
 */
package com.zalvonor.view;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalvonor.baselibrary.network.ErrorListener;
import com.zalvonor.baselibrary.network.NetWorkError;
import com.zalvonor.baselibrary.network.SuccessListener;
import com.zalvonor.business.MemberCardApprovalBusiness;
import com.zalvonor.common.wsbean.info.MemberCardRefillFeeInfo;
import com.zalvonor.common.wsbean.info.SysApprovalOpenVipInfo;
import com.zalvonor.view.loading.Loading;
import com.zalvonor.yopoint.R;

public class ExpenseAccountDialogView extends Dialog implements View.OnClickListener{
    /**
     * Used for colours, strings and sending the refresh broadcast.
     */
    private Context mContext;
    private MemberCardApprovalBusiness business = MemberCardApprovalBusiness.shareInstance();
    private RelativeLayout layout_openfee,layout_yearcast;
    private TextView tv_openup_cast,tv_openup_statue,tv_openup_alreadypaid,tv_openup_exempt;
    private TextView tv_year_cast,tv_yearcast_statue,tv_yearcast_alreadypaid,tv_yearcast_exempt;
    private TextView tv_cashdeposit,tv_cashdeposit_statue,tv_cashdeposit_alreadypaid,tv_cashdeposit_exempt;
    private Button btn_cancel,btn_confirm;
    private SwitchButton btn_isPassCheck;

    /**
     * Status codes as this class uses them: "0" shows the unpaid label, "1" the paid label and "2"
     * the exempt label; confirm sends them as they stand.
     */
    private String openfee_statue;
    private String yearcast_statue;
    private String deposit_statue;
    // 开卡费，年费,现金押金
    private MemberCardRefillFeeInfo refillFeeInfo;
    //会员keyid
    private String keyid;

    /**
     * Both constructors only keep the context; the views are built in onCreate.
     */
    public ExpenseAccountDialogView(Context context) {
        super(context);
        this.mContext = context;
    }

    public ExpenseAccountDialogView(Context context, int theme) {
        super(context,theme);
        this.mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.view_account_audit);
        initView();
        // initDialogData needs the views from initView, and initViewListener runs after the
        // statuses have been applied.
        initDialogData();
        initViewListener();
    }

    private void initView() {
        layout_openfee = (RelativeLayout) findViewById(R.id.layout_openfee);
        layout_yearcast = (RelativeLayout) findViewById(R.id.layout_yearcast);

        tv_openup_cast = (TextView) findViewById(R.id.tv_openup_cast);
        tv_openup_statue = (TextView) findViewById(R.id.tv_openup_statue);
        tv_openup_alreadypaid = (TextView) findViewById(R.id.tv_openup_alreadypaid);
        tv_openup_exempt = (TextView) findViewById(R.id.tv_openup_exempt);

        tv_year_cast = (TextView) findViewById(R.id.tv_year_cast);
        tv_yearcast_statue = (TextView) findViewById(R.id.tv_yearcast_statue);
        tv_yearcast_alreadypaid = (TextView) findViewById(R.id.tv_yearcast_alreadypaid);
        tv_yearcast_exempt = (TextView) findViewById(R.id.tv_yearcast_exempt);

        tv_cashdeposit = (TextView) findViewById(R.id.tv_cashdeposit);
        tv_cashdeposit_statue = (TextView) findViewById(R.id.tv_cashdeposit_statue);
        tv_cashdeposit_alreadypaid = (TextView) findViewById(R.id.tv_cashdeposit_alreadypaid);
        tv_cashdeposit_exempt = (TextView) findViewById(R.id.tv_cashdeposit_exempt);

        btn_isPassCheck = (SwitchButton) findViewById(R.id.btn_isPassCheck);
        btn_confirm = (Button) findViewById(R.id.btn_confirm);
        btn_cancel = (Button) findViewById(R.id.btn_cancel);
        // The switch starts off, so confirming without touching it sends check status "2".
        btn_isPassCheck.setChecked(false);
    }

    private void initDialogData() {
        // Both fee rows are made visible each time the dialog is created.
        layout_openfee.setVisibility(View.VISIBLE);
        layout_yearcast.setVisibility(View.VISIBLE);
        // With no fee info the texts and status views keep their layout defaults and the three
        // status fields stay null.
        if (refillFeeInfo !=null){
            openfee_statue = refillFeeInfo.getOpenFeePayStatus();
            yearcast_statue = refillFeeInfo.getYearFeePayStatus();
            deposit_statue = refillFeeInfo.getDepositPayStatus();
            tv_openup_cast.setText(refillFeeInfo.getOpenFee());
            tv_year_cast.setText(refillFeeInfo.getYearFee());
            tv_cashdeposit.setText(refillFeeInfo.getDepositFee());

            // Each fee's own status decides its label and whether its paid and exempt choices are
            // offered.
            setTextViewByFeePayStatus(refillFeeInfo.getOpenFeePayStatus(),tv_openup_statue,tv_openup_alreadypaid,tv_openup_exempt);
            setTextViewByFeePayStatus(refillFeeInfo.getYearFeePayStatus(),tv_yearcast_statue,tv_yearcast_alreadypaid,tv_yearcast_exempt);
            setTextViewByFeePayStatus(refillFeeInfo.getDepositPayStatus(),tv_cashdeposit_statue,tv_cashdeposit_alreadypaid,tv_cashdeposit_exempt);
        }

    }

    public void setVipCardRefillOpenManageInfo(MemberCardRefillFeeInfo openManageInfo){
        this.refillFeeInfo = openManageInfo;
    }

    public void setKeyID(String keyid){
        this.keyid = keyid;
    }

    /**
     * Only the six choice views and the two buttons get this listener; the switch is read on
     * confirm instead.
     */
    private void initViewListener() {
        tv_openup_alreadypaid.setOnClickListener(this);
        tv_openup_exempt.setOnClickListener(this);
        tv_yearcast_alreadypaid.setOnClickListener(this);
        tv_yearcast_exempt.setOnClickListener(this);
        tv_cashdeposit_alreadypaid.setOnClickListener(this);
        tv_cashdeposit_exempt.setOnClickListener(this);
        btn_confirm.setOnClickListener(this);
        btn_cancel.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Each choice highlights the tapped option, resets its partner and records "1" for paid or
        // "2" for exempt, so the last tap per fee wins; tapping exempt then paid on the opening
        // fee leaves openfee_statue at "1".
        if (id == R.id.tv_openup_alreadypaid) {
            setViewOnclickStatue(tv_openup_alreadypaid);
            setViewNoChooseStatue(tv_openup_exempt);
            openfee_statue = "1";
        } else if (id == R.id.tv_openup_exempt) {
            setViewOnclickStatue(tv_openup_exempt);
            setViewNoChooseStatue(tv_openup_alreadypaid);
            openfee_statue = "2";
        } else if (id == R.id.tv_yearcast_alreadypaid) {
            setViewOnclickStatue(tv_yearcast_alreadypaid);
            setViewNoChooseStatue(tv_yearcast_exempt);
            yearcast_statue = "1";
        } else if (id == R.id.tv_yearcast_exempt) {
            setViewOnclickStatue(tv_yearcast_exempt);
            setViewNoChooseStatue(tv_yearcast_alreadypaid);
            yearcast_statue = "2";
        } else if (id == R.id.tv_cashdeposit_alreadypaid) {
            setViewOnclickStatue(tv_cashdeposit_alreadypaid);
            setViewNoChooseStatue(tv_cashdeposit_exempt);
            deposit_statue = "1";
        } else if (id == R.id.tv_cashdeposit_exempt) {
            setViewOnclickStatue(tv_cashdeposit_exempt);
            setViewNoChooseStatue(tv_cashdeposit_alreadypaid);
            deposit_statue = "2";
        } else if (id == R.id.btn_confirm) {
            Loading.show();
            // Blocks repeated taps while the request is in flight. Both the success and error
            // paths make the button clickable again.
            btn_confirm.setClickable(false);
            // Statuses the user did not touch are sent as loaded from refillFeeInfo.
            SysApprovalOpenVipInfo info = new SysApprovalOpenVipInfo();
            info.setKeyid(keyid);
            info.setOpenFeeStatus(openfee_statue);
            info.setYearFeeStatus(yearcast_statue);
            info.setDeposteFeeStatus(deposit_statue);
            // The switch maps to check status "1" when on and "2" when off.
            if (btn_isPassCheck.isChecked()){
                info.setCheckStatus("1");
            }else if (!btn_isPassCheck.isChecked()){
                info.setCheckStatus("2");
            }
            business.approvalOpenRefillMerts(info, new SuccessListener<Void>() {
                @Override
                public void onSuccess(Void aVoid) {
                    btn_confirm.setClickable(true);
                    //更改列表数据状态
                    Intent intent =new Intent();
                    // Sent through the dialog's context so receivers of this action can refresh
                    // the member card list.
                    intent.setAction("action.refresh.vipCardlist");
                    mContext.sendBroadcast(intent);
                    Loading.cancel();
                    dismiss();
                }
            }, new ErrorListener() {
                @Override
                public void onError(NetWorkError error) {
                    // On error a toast is shown and the dialog stays open so confirm can be retried.
                    Loading.cancel();
                    btn_confirm.setClickable(true);
                    ToastView.show(error.getErrorMessage());
                }
            });
        } else if (id == R.id.btn_cancel) {
            // Cancel closes the dialog without sending any request.
            dismiss();
        }
    }

    /**
     * Selected look: white text on green.
     */
    private void setViewOnclickStatue(TextView payView){
        payView.setTextColor(mContext.getResources().getColor(R.color.white));
        payView.setBackgroundColor(mContext.getResources().getColor(R.color.green));
    }

    /**
     * Unselected look, used to reset the other option of the same fee.
     */
    private void setViewNoChooseStatue(TextView payView){
        payView.setTextColor(mContext.getResources().getColor(R.color.light_drak));
        payView.setBackgroundColor(mContext.getResources().getColor(R.color.light_gray));
    }

    /**
     * "0" shows a red unpaid label and offers the paid and exempt choices; "1" and "2" show a
     * green paid or exempt label and hide both choices. Any other value leaves all three views as
     * they are.
     */
    private void setTextViewByFeePayStatus(String feePayStatus,TextView statueView,TextView payView,TextView favorView){
        if (feePayStatus.equals("0")){
            statueView.setTextColor(mContext.getResources().getColor(R.color.font_color_red));
            statueView.setText(mContext.getString(R.string.enum_nopaid));

            payView.setVisibility(View.VISIBLE);
            favorView.setVisibility(View.VISIBLE);
        }else if (feePayStatus.equals("1")){
            statueView.setTextColor(mContext.getResources().getColor(R.color.green));
            statueView.setText(mContext.getString(R.string.enum_alreadypaid));

            payView.setVisibility(View.GONE);
            favorView.setVisibility(View.GONE);
        }else if (feePayStatus.equals("2")){
            statueView.setTextColor(mContext.getResources().getColor(R.color.green));
            statueView.setText(mContext.getString(R.string.enum_exempt));

            payView.setVisibility(View.GONE);
            favorView.setVisibility(View.GONE);
        }
    }
}
