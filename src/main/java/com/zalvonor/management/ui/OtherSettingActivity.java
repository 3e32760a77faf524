/*
 * Android screen where a merchant edits fee amounts, tax and service rates, order-mode switches,
 * lunch and dinner time windows, shopping tips and a packing fee. On create it resets the switches
 * and reads the intent. It then asks OtherFeeBusiness for the stored OtherFeeInfo and copies each
 * value into the bound views. On confirm, validateDataIsAvailable checks the inputs, and
 * setSubmitData reads every view back into a new OtherFeeInfo and saves it. For food-square
 * merchants it also shows a service address and a two-step resource-store initialisation;
 * isInitSquareData is shared by the load, that initialisation and the save.
 */
package com.zalvonor.management.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
import com.zalvonor.common.view.actionsheet.IActionSheetItem;
import com.zalvonor.common.view.actionsheet.ItemDialogBean;
import com.zalvonor.common.view.actionsheet.ItemView;
import com.zalvonor.common.view.actionsheet.OnItemDialogSelectListener;
import com.zalvonor.common.wsbean.info.InitLocalServerInfo;
import com.zalvonor.common.wsbean.info.OtherFeeInfo;
import com.zalvonor.common.wsbean.info.SynMemberPropertyInfo;
import com.zalvonor.management.R;
import com.zalvonor.management.base.BaseActivity;
import com.zalvonor.management.business.OtherFeeBusiness;
import com.zalvonor.management.business.PromotionBusiness;
import com.zalvonor.utils.ButtonUtil;
import com.zalvonor.baselibrary.util.ValidateUtil;
import com.zalvonor.view.SwitchButton;

import java.util.ArrayList;
import java.util.List;

/**
 * Hour and minute fields are filled from pick lists rather than typed, and the confirm view's
 * clickable flag blocks a second save while one is in flight.
 */
public class OtherSettingActivity extends BaseActivity {

    @BindView(R.id.confirm) TextView confirm;
    @BindView(R.id.edit_minDeliveAmt) EditText edit_minDeliveAmt;
    @BindView(R.id.edit_taxRate) EditText edit_taxRate;
    @BindView(R.id.edit_serviceRates) EditText edit_serviceRates;
    @BindView(R.id.edit_luckyShakeAmt) EditText edit_luckyShakeAmt;
    @BindView(R.id.et_selfDiscount) EditText et_selfDiscount;
    @BindView(R.id.switch_canInshop) SwitchButton switch_canInshop;
    @BindView(R.id.switch_takeaway) SwitchButton switch_takeaway;
    @BindView(R.id.switch_canPickup) SwitchButton switch_canPickup;
    @BindView(R.id.switch_traffic_statistics) SwitchButton switch_traffic_statistics;
    @BindView(R.id.switch_feeFree) SwitchButton switch_feeFree;
    @BindView(R.id.switch_pickupFeeService) SwitchButton switch_pickupFeeService;
    @BindView(R.id.layout_helpYourself) RelativeLayout layout_helpYourself;
    @BindView(R.id.layout_takeawayTime) LinearLayout layout_takeawayTime;
    @BindView(R.id.tv_label1) TextView tv_label1;
    @BindView(R.id.tv_label2) TextView tv_label2;
    @BindView(R.id.ly_foodSquare) LinearLayout ly_foodSquare;
    @BindView(R.id.et_serviceAddress) EditText et_serviceAddress;
    @BindView(R.id.tv_initSetting) TextView tv_initSetting;
    @BindView(R.id.switchReceiveAutomatically) SwitchButton switchReceiveAutomatically;
    @BindView(R.id.etLunchHour) EditText etLunchHour;
    @BindView(R.id.etLunchMin) EditText etLunchMin;
    @BindView(R.id.etLunchEndHour) EditText etLunchEndHour;
    @BindView(R.id.etLunchEndMin) EditText etLunchEndMin;
    @BindView(R.id.etDinnerHour) EditText etDinnerHour;
    @BindView(R.id.etDinnerMin) EditText etDinnerMin;
    @BindView(R.id.etDinnerEndHour) EditText etDinnerEndHour;
    @BindView(R.id.etDinnerEndMin) EditText etDinnerEndMin;
    @BindView(R.id.et_shoppingTips) EditText et_shoppingTips;
    @BindView(R.id.tvPackingFee) EditText tvPackingFee;

    /**
     * Shared business instance used for the initial load, the resource-store initialisation and
     * the final save.
     */
    private OtherFeeBusiness otherFeeBusiness = OtherFeeBusiness.shareInstance();
    private PromotionBusiness promotionBusiness = PromotionBusiness.shareInstance();
    /**
     * Passed both as the InitLocalServerInfo keyid and as the owner keyid of the nested
     * SynMemberPropertyInfo.
     */
    private String keyid;
    private String mbPropertyKeyid;//商家在资源库中的keyid
    private String memberName;
    private String memberCode;
    private String merchantLogo;
    private String industryType;
    private boolean isFoodSquare;
    private boolean isRestaurant;
    /**
     * Set from the loaded OtherFeeInfo, set to true after a successful initialisation, and sent
     * back on save only for food-square merchants.
     */
    private boolean isInitSquareData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ButterKnife.bind must run before initProperty and getIntentParamers, because both touch
        // bound views that are null until binding.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_other_setting);
        ButterKnife.bind(this);
        initProperty();
        // getIntentParamers must precede getDatas: getDatas reads memberCode, and its success
        // callback reads isFoodSquare.
        getIntentParamers();
        getDatas();
        initViewValue();
    }

    @Override
    protected void initProperty() {
        // Starts all seven switches unchecked, so they read as off until the loaded values are
        // applied.
        switch_canInshop.setChecked(false);
        switch_takeaway.setChecked(false);
        switch_canPickup.setChecked(false);
        switch_traffic_statistics.setChecked(false);
        switch_feeFree.setChecked(false);
        switch_pickupFeeService.setChecked(false);
        switchReceiveAutomatically.setChecked(false);
    }

    @Override
    protected void getIntentParamers() {
        Intent intent = getIntent();
        keyid = intent.getStringExtra("keyid");
        memberName = intent.getStringExtra("memberName");
        // The merchant code comes from LocalParamers, not from the intent, unlike the other values
        // read here.
        memberCode = LocalParamers.shareInstance().getMertCode();
        merchantLogo = intent.getStringExtra("merchantLogo");
        industryType = intent.getStringExtra("industryType");
        mbPropertyKeyid = intent.getStringExtra("mbPropertyKeyid");
        // A missing extra defaults to false, which hides the food-square section and skips every
        // food-square branch in loading, validation and saving.
        isFoodSquare = intent.getBooleanExtra("isFoodSquare",false);
        if(isFoodSquare) ly_foodSquare.setVisibility(View.VISIBLE);
        else ly_foodSquare.setVisibility(View.GONE);
    }

    @Override
    protected void getDatas() {
        // Paired with the Loading.cancel at the end of the success callback below.
        Loading.show();
       //判断商家是否餐饮
        isRestaurant = promotionBusiness.isRestaurant(memberCode);
        // The callback overwrites every text field and switch with the server values, replacing
        // the defaults set in initProperty.
        otherFeeBusiness.getOtherFee(new SuccessListener<OtherFeeInfo>() {
            @Override
            public void onSuccess(OtherFeeInfo otherFeeInfo) {
                String minDeliveAmt = otherFeeInfo.getMinDeliveAmt();
                String taxRate = otherFeeInfo.getTaxRate();
                String serviceRates = otherFeeInfo.getServiceRate();
                String luckyShakeAmt = otherFeeInfo.getLuckyShakeAmt();
                String selfDiscount = otherFeeInfo.getAutoServiceDisc();
                boolean canInshop = otherFeeInfo.isCanInshop();
                boolean canTakeaway = otherFeeInfo.isCanTakeaway();
                boolean canPickup = otherFeeInfo.isCanPickup();
                boolean guestQtyStatus = otherFeeInfo.isGuestQtyStatus();
                boolean freeServiceStatus = otherFeeInfo.isFreeServiceStatus();
                boolean innerFreeServStatus = otherFeeInfo.isInnerFreeServStatus();
                boolean receiptStatus = otherFeeInfo.isReceiptOrderStatus();
                edit_minDeliveAmt.setText(minDeliveAmt);
                edit_taxRate.setText(taxRate);
                edit_serviceRates.setText(serviceRates);
                edit_luckyShakeAmt.setText(luckyShakeAmt);
                et_selfDiscount.setText(selfDiscount);
                switch_canInshop.setChecked(canInshop);
                switch_takeaway.setChecked(canTakeaway);
                switch_canPickup.setChecked(canPickup);
                switchReceiveAutomatically.setChecked(receiptStatus);

                switch_traffic_statistics.setChecked(guestQtyStatus);
                switch_feeFree.setChecked(freeServiceStatus);
                switch_pickupFeeService.setChecked(innerFreeServStatus);
                // The service address and the init button are only touched for food-square
                // merchants; for others the section is hidden and isInitSquareData stays false.
                if(isFoodSquare){
                    et_serviceAddress.setText(otherFeeInfo.getLocalServerUrl());
                    isInitSquareData = otherFeeInfo.isInitedLocalServer();
                    // The init button is shown only while the resource store has not been
                    // initialised; a successful doInitSetting hides it again.
                    if(isInitSquareData) {
                        tv_initSetting.setVisibility(View.GONE);
                    }else{
                        tv_initSetting.setVisibility(View.VISIBLE);
                    }
                }

                etLunchHour.setText(otherFeeInfo.getLunchHour());
                etLunchMin.setText(otherFeeInfo.getLunchMin());
                etLunchEndHour.setText(otherFeeInfo.getLunchEndHour());
                etLunchEndMin.setText(otherFeeInfo.getLunchEndMin());

                etDinnerHour.setText(otherFeeInfo.getDinnerHour());
                etDinnerMin.setText(otherFeeInfo.getDinnerMin());
                etDinnerEndHour.setText(otherFeeInfo.getDinnerEndHour());
                etDinnerEndMin.setText(otherFeeInfo.getDinnerEndMin());
                et_shoppingTips.setText(otherFeeInfo.getShoppingTips());
                // Time fields get the stored strings as-is; they are expected in the two-digit
                // form the pick lists produce, e.g. "09".
                tvPackingFee.setText(otherFeeInfo.getPackingFee());
                Loading.cancel();
            }
        });
    }

    @Override
    protected void initViewValue() {
        // The five amount fields get a numeric keyboard that allows a decimal point, and
        // ValidateUtil.decimalPlaces is applied to each below.
        edit_minDeliveAmt.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        edit_taxRate.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        edit_serviceRates.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        edit_luckyShakeAmt.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        et_selfDiscount.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        ValidateUtil.decimalPlaces(edit_minDeliveAmt);
        ValidateUtil.decimalPlaces(edit_taxRate);
        ValidateUtil.decimalPlaces(edit_serviceRates);
        ValidateUtil.decimalPlaces(edit_luckyShakeAmt);
        ValidateUtil.decimalPlaces(et_selfDiscount);
        // Both sections are made visible and the labels set to the restaurant texts
        // unconditionally, whatever the merchant type.
        layout_helpYourself.setVisibility(View.VISIBLE);
        layout_takeawayTime.setVisibility(View.VISIBLE);
        tv_label1.setText(getString(R.string.canInRestaurant));
        tv_label2.setText(getString(R.string.takeaway_Restaurant));
    }

    //点击确定
    @OnClick({R.id.confirm})
    public void doConfirmOtherSetting()
    {
        // The loader is shown before validation, so each failing path must cancel it; the else
        // branch does this when the button is not clickable or validation fails.
        Loading.show();
        //验证数据
        if (confirm.isClickable() && validateDataIsAvailable()) {
            // Made unclickable before submitting; the save callbacks in setSubmitData restore it
            // on both success and error, so a double tap cannot send two saves.
            confirm.setClickable(false);
            setSubmitData();
        } else {
            Loading.cancel();
        }
    }

    //初始化服务地址
    @OnClick({R.id.tv_initSetting})
    public void doInitSetting(){
        // Nothing happens unless ButtonUtil.isFastClick returns true.
        if(ButtonUtil.isFastClick()) {
            String serviceAddress = et_serviceAddress.getText().toString().trim();
            // An empty trimmed address shows the empty-address toast instead of calling the
            // server.
            if (!ValidateUtil.validateEmpty(serviceAddress)) {
                /**
                 * keyid  String     商家实体信息表keyid
                 * memberName   String     商家名称（用于创建资源库）
                 * memberCode   String     商家编码（用于创建资源库）
                 * logoUrl  String     图片地址（用于创建资源库）
                 * industryType String     行业类型 （用于创建资源库）
                 * localServerUrl   String     资源库服务地址（地址包含ip地址和端口号）
                 * synMemberPropertyInfo     SynMemberPropertyInfo  资源库信息（用于创建资源库）：keyid、ownerKeyid
                 */
                final InitLocalServerInfo serverInfo = new InitLocalServerInfo();
                serverInfo.setKeyid(keyid);
                serverInfo.setMemberName(memberName);
                serverInfo.setMemberCode(memberCode);
                serverInfo.setLogoUrl(merchantLogo);
                serverInfo.setIndustryType(industryType);
                serverInfo.setLocalServerUrl(serviceAddress);
                SynMemberPropertyInfo  synMemberPropertyInfo = new SynMemberPropertyInfo();
                synMemberPropertyInfo.setKeyid(mbPropertyKeyid);
                synMemberPropertyInfo.setOwnerKeyid(keyid);
                // serverInfo is final because both nested callbacks capture it; the second step
                // resends the same object.
                serverInfo.setSynMemberPropertyInfo(synMemberPropertyInfo);
                //链接服务器创建资源库
                otherFeeBusiness.initlocaldata(serverInfo, new SuccessListener<Void>() {
                    @Override
                    public void onSuccess(Void response) {
                        //初始化 resouce db 数据
                        otherFeeBusiness.initlocaldatasuccess(serverInfo, new SuccessListener<Void>() {
                            @Override
                            public void onSuccess(Void response) {
                                ToastView.show(getString(R.string.init_data_successTip));
                                // Hiding the button and setting the flag here makes the next save
                                // send initedLocalServer as true.
                                tv_initSetting.setVisibility(View.GONE);
                                isInitSquareData = true;
                            }
                        }, new ErrorListener() {
                            @Override
                            public void onError(NetWorkError error) {
                                ToastView.show(error.getErrorMessage());
                            }
                        });
                    }
                },new ErrorListener() {
                    @Override
                    public void onError(NetWorkError error) {
                        ToastView.show(error.getErrorMessage());
                    }
                });
            } else {
                ToastView.show(getString(R.string.service_address_empty_tip));
            }
        }
    }

    //前期数据的验证方法
    private boolean validateDataIsAvailable() {

        //公共部分验证
        String minDeliv = null;//用戶输入的最低配送金额
        String taxRate = null;//用戶输入的税额
        String serviceRate = null;//用戶输入的服务费
        String lucky = null;
        String discount = null;//自助服务折扣率

        // Checks run in screen order and stop at the first failure, which shows its toast and, for
        // most fields, moves focus to the offending input.
        if(isFoodSquare){
            if(ValidateUtil.validateEmpty(et_serviceAddress)){
                ToastView.show(getString(R.string.service_address_empty_tip));
                et_serviceAddress.requestFocus();
                return false;
            }
        }

        //最低配送金额输入
        minDeliv = edit_minDeliveAmt.getText().toString().trim();
        // The empty test comes first, so ValidateUtil.validateOverZero only sees non-empty text.
        if (minDeliv.equals("") || !ValidateUtil.validateOverZero(minDeliv)) {
            ToastView.show(getString(R.string.otherSetting_toast1));
            edit_minDeliveAmt.requestFocus();
            return false;
        }

        //税额输入
        taxRate = edit_taxRate.getText().toString().trim();
        // Tax and service rate both go through validateZeroToHundred, each with its own toast.
        if (taxRate.equals("") || !ValidateUtil.validateZeroToHundred(taxRate)) {
            ToastView.show(getString(R.string.otherSetting_toast2));
            edit_taxRate.requestFocus();
            return false;
        }

        //服务费输入
        serviceRate = edit_serviceRates.getText().toString().trim();
        if (serviceRate.equals("") || !ValidateUtil.validateZeroToHundred(serviceRate)) {
            ToastView.show(getString(R.string.otherSetting_toast3));
            edit_serviceRates.requestFocus();
            return false;
        }

        //幸运一惨
        lucky = edit_luckyShakeAmt.getText().toString().trim();
        if (lucky.equals("") || !ValidateUtil.validateOverZero(lucky)) {
            ToastView.show(getString(R.string.otherSetting_toast4));
            edit_luckyShakeAmt.requestFocus();
            return false;
        }

        //自助服务折扣
        discount = et_selfDiscount.getText().toString().trim();
        // Self-service discount is optional: an empty field passes, and only non-empty text must
        // satisfy validateOverZero. Unlike the fields above, a failure here does not move focus.
        if (!ValidateUtil.validateEmpty(et_selfDiscount) && !ValidateUtil.validateOverZero(discount)){
            ToastView.show(getString(R.string.otherSetting_discount_tip));
            return false;
        }

        //个性化验证
        boolean canInshop = switch_canInshop.isChecked();
        boolean takeaway = switch_takeaway.isChecked();
        boolean canPickup = switch_canPickup.isChecked();
        // At least one of dine-in, takeaway or pickup must be on; all three off blocks the save.
        if (!canInshop && !takeaway && !canPickup) {
            ToastView.show(getString(R.string.otherSetting_toast5));
            return false;
        }
        //判断午餐时间和晚餐时间是否正确
        if(!invalidateTakeAwayTime()) return false;
        return true;
    }

    //构建上传数据
    private void setSubmitData() {
        //调用接口需要的数据model
        OtherFeeInfo info = new OtherFeeInfo();
        // Every view is read again at submit time instead of reusing the strings checked in
        // validateDataIsAvailable, so both must trim the same way.
        info.setMemberCode(memberCode);
        info.setMinDeliveAmt(edit_minDeliveAmt.getText().toString().trim());
        info.setTaxRate(edit_taxRate.getText().toString().trim());
        info.setAutoServiceDisc(et_selfDiscount.getText().toString().trim());
        info.setServiceRate(edit_serviceRates.getText().toString().trim());
        info.setLuckyShakeAmt(edit_luckyShakeAmt.getText().toString().trim());
        info.setGuestQtyStatus(switch_traffic_statistics.isChecked());
        info.setCanInshop(switch_canInshop.isChecked());
        info.setCanTakeaway(switch_takeaway.isChecked());
        info.setFreeServiceStatus(switch_feeFree.isChecked());
        info.setInnerFreeServStatus(switch_pickupFeeService.isChecked());

        // The food-square address and init flag are set only for food-square merchants; otherwise
        // they keep OtherFeeInfo's defaults.
        if(isFoodSquare){
            info.setLocalServerUrl(et_serviceAddress.getText().toString().trim());
            info.setInitedLocalServer(isInitSquareData);
        }
        info.setCanPickup(switch_canPickup.isChecked());
        info.setReceiptOrderStatus(switchReceiveAutomatically.isChecked());
        info.setLunchHour(etLunchHour.getText().toString().trim());
        info.setLunchMin(etLunchMin.getText().toString().trim());
        info.setLunchEndHour(etLunchEndHour.getText().toString().trim());
        info.setLunchEndMin(etLunchEndMin.getText().toString().trim());
        info.setDinnerHour(etDinnerHour.getText().toString().trim());
        info.setDinnerMin(etDinnerMin.getText().toString().trim());
        info.setDinnerEndHour(etDinnerEndHour.getText().toString().trim());
        info.setDinnerEndMin(etDinnerEndMin.getText().toString().trim());
        //商家购物须知
        info.setShoppingTips(et_shoppingTips.getText().toString().trim());
        info.setPackingFee(tvPackingFee.getText().toString().trim());

        //调用接口
        otherFeeBusiness.saveOrUpdateOtherFee(info, new SuccessListener<Void>() {
            @Override
            public void onSuccess(Void response) {
                Loading.cancel();
                confirm.setClickable(true);
                ToastView.showSuccess(getString(R.string.wifiset_save_success));
                finish();
            }
        }, new ErrorListener() {
            @Override
            public void onError(NetWorkError error) {
                Loading.cancel();
                ToastView.show(error.getErrorMessage());
                confirm.setClickable(true);
            }
        });

    }

    /**
     * Returns true when both windows are acceptable. Each window passes only if all four fields
     * are filled and accepted by validateTimeIsAvail, or all four are empty. Any mix of filled and
     * empty is reported as incomplete.
     */
    private boolean invalidateTakeAwayTime(){
        //午餐时间是否合法
        if(!ValidateUtil.validateEmpty(etLunchHour)&&!ValidateUtil.validateEmpty(etLunchMin)
                &&!ValidateUtil.validateEmpty(etLunchEndHour)&&!ValidateUtil.validateEmpty(etLunchEndMin)) {
                     // Start and end are built as "hour:minute" strings; for example lunch fields
                     // 11, 30, 14, 00 give "11:30" and "14:00".
                     if(!ValidateUtil.validateTimeIsAvail(etLunchHour.getText().toString()+":"+etLunchMin.getText().toString(),
                                etLunchEndHour.getText().toString()+":"+etLunchEndMin.getText().toString())){
                            ToastView.show(getString(R.string.inputTimeNoAvail_tips));
                            return false;
                            }
        }else if(ValidateUtil.validateEmpty(etLunchHour)&&ValidateUtil.validateEmpty(etLunchMin)
                                &&ValidateUtil.validateEmpty(etLunchEndHour)&&ValidateUtil.validateEmpty(etLunchEndMin)){
        }else{
            // Reached for a partly filled window, e.g. only the lunch start hour set, which gives
            // the incomplete-input toast and false.
            ToastView.show(getString(R.string.inputTimeNoComplete_tips));
            return false;
        }
        //晚餐时间是否合法
        if(!ValidateUtil.validateEmpty(etDinnerHour)&&!ValidateUtil.validateEmpty(etDinnerMin)
                &&!ValidateUtil.validateEmpty(etDinnerEndHour)&&!ValidateUtil.validateEmpty(etDinnerEndMin)) {
            if(!ValidateUtil.validateTimeIsAvail(etDinnerHour.getText().toString()+":"+etDinnerMin.getText().toString(),
                    etDinnerEndHour.getText().toString()+":"+etDinnerEndMin.getText().toString())){
                ToastView.show(getString(R.string.inputTimeNoAvail_tips));
                return false;
            }
        }else if(ValidateUtil.validateEmpty(etDinnerHour)&&ValidateUtil.validateEmpty(etDinnerMin)
                &&ValidateUtil.validateEmpty(etDinnerEndHour)&&ValidateUtil.validateEmpty(etDinnerEndMin)){
        }else{
            ToastView.show(getString(R.string.inputTimeNoComplete_tips));
            return false;
        }

        return true;
    }

    /**
     * Each of the eight time fields opens the hour or minute picker for itself, so its value only
     * changes through the list below.
     */
    @OnClick({R.id.etLunchHour})
    public void doChooselunchHour(){
        chooseHour(etLunchHour);
    }

    @OnClick({R.id.etLunchMin})
    public void doChooselunchMin(){
        chooseMin(etLunchMin);
    }

    @OnClick({R.id.etLunchEndHour})
    public void doChooselunchEndHour(){
        chooseHour(etLunchEndHour);
    }

    @OnClick({R.id.etLunchEndMin})
    public void doChooselunchEndMin(){
        chooseMin(etLunchEndMin);
    }

    @OnClick({R.id.etDinnerHour})
    public void doChoosedinnerHour(){
        chooseHour(etDinnerHour);
    }

    @OnClick({R.id.etDinnerMin})
    public void doChoosedinnerMin(){
        chooseMin(etDinnerMin);
    }

    @OnClick({R.id.etDinnerEndHour})
    public void doChoosedinnerEndHour(){
        chooseHour(etDinnerEndHour);
    }

    @OnClick({R.id.etDinnerEndMin})
    public void doChoosedinnerEndMin(){
        chooseMin(etDinnerEndMin);
    }

    /**
     * The list has 25 entries: an "empty" entry with code "", then "00" to "23". Picking the empty
     * entry clears the field, which lets invalidateTakeAwayTime treat a fully cleared window as
     * unset.
     */
    private void chooseHour(final EditText edittext){

        String title = getString(R.string.hourofday);
        List itemdialogs = new ArrayList<>();
        itemdialogs.add(new ItemDialogBean(getString(R.string.inputEmpty),""));
        for(int i = 0;i<=23;i++){
            // Values below ten get a leading zero, e.g. i = 7 gives "07", while i = 15 stays "15",
            // so every code is two digits.
            if(i<=9) itemdialogs.add(new ItemDialogBean("0"+i,"0"+i));
            else itemdialogs.add(new ItemDialogBean(""+i,""+i));
        }
        ItemView.showItems(title, itemdialogs, new OnItemDialogSelectListener() {
            @Override
            public void didItemSelected(IActionSheetItem selectedItem) {
                // The field receives the item code, not its display text; the two differ only for
                // the empty entry.
                edittext.setText(selectedItem.getItemCode());
            }
        });
    }

    /**
     * Works like chooseHour but with 61 entries: the empty entry, then "00" to "59", padded the
     * same way, e.g. i = 5 gives "05".
     */
    private void chooseMin(final EditText edittext){

        String title = getString(R.string.minofhour);
        List itemdialogs = new ArrayList<>();
        itemdialogs.add(new ItemDialogBean(getString(R.string.inputEmpty),""));
        for(int i = 0;i<=59;i++){
            if(i<=9) itemdialogs.add(new ItemDialogBean("0"+i,"0"+i));
            else itemdialogs.add(new ItemDialogBean(""+i,""+i));
        }
        ItemView.showItems(title, itemdialogs, new OnItemDialogSelectListener() {
            @Override
            public void didItemSelected(IActionSheetItem selectedItem) {
                // As with hours, the chosen code is written straight into the field that opened
                // the list.
                edittext.setText(selectedItem.getItemCode());
            }
        });

    }

}
