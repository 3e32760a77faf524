/*
 * Collects delivery details for a takeaway or pickup order and hands them on. onCreate binds
 * views, reads the caller's ReceiptAddressBean, cart total and flags, fills the form and asks
 * FreightBusiness for the merchant's delivery areas; the callback stores them in mertFreightInfos
 * and shows the fee for the saved area. The two option rows switch isTakeAway, which decides what
 * validateSubmitAvail demands and what doConfirmReceiptMsg writes into the bean. Picking an area
 * reruns showFreightTip, which keeps the freight string current. On confirm the bean goes forward
 * to SetOrderNewActivity or back to the caller; cancel returns to SetOrderTableNoActivity.
 */
package com.zalvonor.management.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalvonor.baselibrary.network.SuccessListener;
import com.zalvonor.baselibrary.view.ToastView;
import com.zalvonor.common.localstore.localbean.ReceiptAddressBean;
import com.zalvonor.common.view.actionsheet.IActionSheetItem;
import com.zalvonor.common.view.actionsheet.ItemView;
import com.zalvonor.common.view.actionsheet.OnItemDialogSelectListener;
import com.zalvonor.common.wsbean.info.MertFreightInfo;
import com.zalvonor.management.R;
import com.zalvonor.management.base.BaseActivity;
import com.zalvonor.management.business.FreightBusiness;
import com.zalvonor.utils.ButtonUtil;
import com.zalvonor.baselibrary.util.ValidateUtil;

import java.util.ArrayList;
import java.util.List;

/**
 ************************************************
 * 功能简述：
 * <p/>
 * 1. 外带选择配送地址
 ************************************************
 */

public class TakeAwayActivity extends BaseActivity {

    @BindView(R.id.layout_mailAddress)
    LinearLayout layout_mailAddress;
    @BindView(R.id.layout_deliveryArea)
    LinearLayout layout_deliveryArea;
    @BindView(R.id.receiverContact)
    EditText etContact;
    @BindView(R.id.receiverPhone)
    EditText etPhone;
    @BindView(R.id.rbtn_takeaway)
    ImageView rbtn_takeaway;
    @BindView(R.id.rbtn_pickup)
    ImageView rbtn_pickup;
    @BindView(R.id.et_detailAddress)
    EditText et_detailAddress;
    @BindView(R.id.tv_freight)
    TextView tvFreight;
    @BindView(R.id.spinner_receiveArea)
    RelativeLayout spinner_receiveArea;
    @BindView(R.id.txt_receiveAreaName)
    TextView txt_receiveAreaName;
    @BindView(R.id.tv_area)
    TextView tvArea;


    /**
     * Singleton used only to load the delivery areas in initData.
     */
    private FreightBusiness freightBusiness = FreightBusiness.shareInstance();
    private ReceiptAddressBean receiptBean;
    private MertFreightInfo mertFreightInfo;
    private String tableName = "";
    private double cartTotalCost = 0;   //购物车金额
    /**
     * Fee currently shown, kept as text; rewritten by initData and showFreightTip and parsed only
     * at confirm.
     */
    private String freight = "";
    /**
     * Filled once by the getFreights callback; while it is empty, doChooseReceiveArea does
     * nothing.
     */
    private List<MertFreightInfo> mertFreightInfos = new ArrayList<>();
    /**
     * Starts true to match the icons initProperty sets.
     */
    private boolean isTakeAway = true;   //是否外帶
    private boolean istablepage=false;//是否点餐页面跳转来

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_takeaway);
        // Binding must come before the calls below, since getIntentParamers writes into the bound
        // EditTexts through initData.
        ButterKnife.bind(this);
        initProperty();
        getIntentParamers();
        getDatas();
        initViewValue();
    }

    @Override
    protected void initProperty() {
        rbtn_takeaway.setBackgroundResource(R.drawable.select_over);
        rbtn_pickup.setBackgroundResource(R.drawable.select_normal);
    }

    @Override
    protected void getIntentParamers() {
        Intent intent = getIntent();
        istablepage = intent.getBooleanExtra("istablepage",false);
        // If the caller passed no bean a new one is made, so receiptBean is non-null from here on.
        receiptBean = (ReceiptAddressBean) intent.getSerializableExtra("receiptBean");
        if (null == receiptBean) {
            receiptBean = new ReceiptAddressBean();
        }
        cartTotalCost = intent.getDoubleExtra("cartTotalCost", 0);
        tableName= intent.getStringExtra("tableName");
        // initData runs here rather than in getDatas, so the freight request starts during
        // onCreate.
        initData();
    }

    @Override
    protected void initViewValue() {
        etPhone.setInputType(InputType.TYPE_CLASS_NUMBER);
    }

    @Override
    protected void getDatas() {

    }

    /**
     * Shows the address section and marks takeaway; validation and confirm then require an
     * address.
     */
    @OnClick(R.id.ll_takeAway)
    public void takeAwayClick() {
        layout_mailAddress.setVisibility(View.VISIBLE);
        rbtn_takeaway.setBackgroundResource(R.drawable.select_over);
        rbtn_pickup.setBackgroundResource(R.drawable.select_normal);
        isTakeAway = true;
    }

    /**
     * Hides the address section and marks pickup; area and address are then neither checked nor
     * written.
     */
    @OnClick(R.id.ll_pickup)
    public void pickUpClick() {
        layout_mailAddress.setVisibility(View.GONE);
        rbtn_takeaway.setBackgroundResource(R.drawable.select_normal);
        rbtn_pickup.setBackgroundResource(R.drawable.select_over);
        if(receiptBean!=null){
            // When validateEmpty reports the saved address, contact and phone are reloaded from
            // the bean, overwriting whatever was typed in those two fields.
            if(ValidateUtil.validateEmpty(receiptBean.getAddress())){
                etContact.setText(receiptBean.getReceiverName());
                etPhone.setText(receiptBean.getContactNumber());
            }
        }
        isTakeAway = false;
    }

    private void initData() {
        if (null != receiptBean) {
            etContact.setText(receiptBean.getReceiverName());
            etPhone.setText(receiptBean.getContactNumber());
            et_detailAddress.setText(receiptBean.getAddress());

            // The saved area key is read before the request so the callback can reselect that
            // area.
            String freightKeyID = receiptBean.getFretKeyId();
            freightBusiness.getFreights(new SuccessListener<List<MertFreightInfo>>() {
                        @Override
                        public void onSuccess(List<MertFreightInfo> mertFreightInfoList) {
                            // An empty list hides the area picker, which also switches off the
                            // area check in validateSubmitAvail.
                            if (mertFreightInfoList.size() > 0) {
                                layout_deliveryArea.setVisibility(View.VISIBLE);

                                //记录配送地址
                                mertFreightInfos.addAll(mertFreightInfoList);

                                // Each entry whose keyid equals the saved key is applied in turn,
                                // so with duplicate keys the last one's fee wins; a null or
                                // unmatched key leaves the area text and freight untouched.
                                for (int i = 0; i < mertFreightInfoList.size(); i++) {
                                    if (mertFreightInfoList.get(i).getKeyid().equals(freightKeyID)) {
                                        String chargeValue = mertFreightInfoList.get(i).getFeeValue();
                                        String freightName = mertFreightInfoList.get(i).getAreaDesc();
                                        // The label is fee then area, e.g. a fee of 10 for area
                                        // North shows "10 - North".
                                        txt_receiveAreaName.setText(chargeValue + " - " + freightName);
                                        freight = chargeValue;
                                        showFreightTip(mertFreightInfoList.get(i));
                                    }
                                }
                            } else {
                                layout_deliveryArea.setVisibility(View.GONE);
                            }
                        }
                    }
            );
        }else{
            et_detailAddress.setText(tableName);
        }

    }

    /**
     * 显示配送费
     */
    private void showFreightTip(MertFreightInfo mFreightBean) {
        // getNoFeeValue acts as the cart total at or above which delivery costs nothing.
        String amount = mFreightBean.getNoFeeValue();
        // With no positive threshold the plain tip is used and the full fee applies; a threshold
        // that is not a number makes Double.valueOf throw NumberFormatException.
        if (ValidateUtil.validateEmpty(amount) || Double.valueOf(amount) <= 0) {
            String tip = getString(R.string.takeaway_freightTips2).replace("XXX", mFreightBean.getFeeValue());
            freight = mFreightBean.getFeeValue();
            tvFreight.setText(tip);
            tvFreight.setVisibility(View.VISIBLE);
        } else {
            // Example: threshold 100 and fee 10; a cart of 120 gives freight "0" and the tip shows
            // 0.00, while a cart of 80 gives freight "10".
            String tip = getString(R.string.takeaway_freightTips).replace("YYY", amount);
            if (cartTotalCost >= Double.valueOf(amount)) {
                tip = tip.replace("XXX", "0.00");
                freight = "0";
            } else {
                tip = tip.replace("XXX", mFreightBean.getFeeValue());
                freight = mFreightBean.getFeeValue();
            }
            tvFreight.setText(tip);
            tvFreight.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 验证信息完整性
     */
    private boolean validateSubmitAvail() {
        // Checks stop at the first failure, which is toasted and, for text fields, focused;
        // contact and phone are required in both modes.
        if ("".equals(etContact.getText().toString().trim())) {
            ToastView.show(getString(R.string.order_contactEmptyTips));
            etContact.requestFocus();
            return false;
        } else if ("".equals(etPhone.getText().toString().trim())) {
            ToastView.show(getString(R.string.order_phoneEmptyTips));
            etPhone.requestFocus();
            return false;
        }

        if (isTakeAway) {
            // The area is required only while the picker is visible, that is when the freight list
            // came back non-empty.
            if(layout_deliveryArea.getVisibility()==View.VISIBLE){
                if ("".equals(txt_receiveAreaName.getText().toString().trim())) {
                    ToastView.show(getString(R.string.order_freightEmptyTips));
                    return false;
                }
            }
            if ("".equals(et_detailAddress.getText().toString().trim())) {
                ToastView.show(getString(R.string.order_addressEmptyTips));
                et_detailAddress.requestFocus();
                return false;
            }
        }

        return true;
    }

    /**
     * 确定外带信息
     */
    @OnClick(R.id.layout_confirm)
    public void doConfirmReceiptMsg() {
        // The && short-circuits, so ButtonUtil.isFastClick is asked only after validation passes,
        // and nothing is written unless both return true.
        if (validateSubmitAvail() && ButtonUtil.isFastClick()) {
            receiptBean.setReceiverName(etContact.getText().toString().trim());
            receiptBean.setContactNumber(etPhone.getText().toString().trim());
            if (isTakeAway) {
                receiptBean.setAddress(et_detailAddress.getText().toString().trim());
                receiptBean.setPickUp(false);
                // When validateEmpty reports the freight text, 0 is stored; otherwise the text
                // from showFreightTip is parsed, e.g. "10" becomes 10.0.
                double mFreight = ValidateUtil.validateEmpty(freight) ? 0 : Double.parseDouble(freight);
                receiptBean.setFreight(mFreight);
            } else {
                // Pickup clears the area key and freight on the bean so no delivery charge is
                // carried forward.
                receiptBean.setPickUp(true);
                receiptBean.setFretKeyId(null);
                receiptBean.setFreight(null);
            }

            Intent intent = new Intent();
            intent.putExtra("receiptBean", receiptBean);
            // mertFreightInfo is set only in doChooseReceiveArea, so it is null here unless an
            // area was picked on this screen.
            intent.putExtra("mertFreightInfo",mertFreightInfo);
            intent.putExtra("isSelectTakeaway",true);
            // istablepage picks the exit: start SetOrderNewActivity with the same extras, or
            // return them via setResult to the caller; finish runs either way.
            if(istablepage){
                intent.setClass(context,SetOrderNewActivity.class);
                startActivity(intent);
            }else{
                setResult(RESULT_OK, intent);
            }
            finish();
        }
    }

    /**
     * 取消外带操作 销毁当前界面
     */
    @OnClick(R.id.tv_cancel)
    public void cancelTakeAway() {
        // CLEAR_TOP with SINGLE_TOP brings an existing SetOrderTableNoActivity in the task to the
        // front, closing the activities above it, and hands it this intent instead of creating a
        // new instance.
        Intent intent=new Intent(TakeAwayActivity.this,SetOrderTableNoActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
        finish();
    }

    /**
     * 选择配送地址
     */
    @OnClick(R.id.spinner_receiveArea)
    public void doChooseReceiveArea() {
        String titleName = getString(R.string.takeaway_receiverAra);
        if (mertFreightInfos.size() > 0) {
            // The list shown holds only MertFreightInfo items, so the cast in the listener holds;
            // the picked name and code go into the label and the bean's area key.
            ItemView.showItems(titleName, mertFreightInfos, new OnItemDialogSelectListener() {
                @Override
                public void didItemSelected(IActionSheetItem item) {
                    //配送区域
                    txt_receiveAreaName.setText(item.getItemName());
                    //外带传值keyid
                    receiptBean.setFretKeyId(item.getItemCode());
                    //滿M收费N
                    mertFreightInfo = (MertFreightInfo) item;
                    // Recomputes freight and the tip for the new area against the same cart total.
                    showFreightTip(mertFreightInfo);
                }
            });
        }
    }


}
