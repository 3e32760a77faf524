/*
 * Screen for creating a new membership card, or editing one passed in through the "yopointinfo"
 * intent extra. Its presence switches the screen into edit mode. onCreate binds the views, resets
 * the switches, reads that extra, registers a receiver for picked images and then fills the form.
 * The card image arrives through a broadcast from SelectPhotoActivity under the TAKE_PHOTO action,
 * which sets isGetPicture. On confirm, judgeVipCardInfo validates the form and setSubmitData
 * builds and sends a fresh YoPointCardInfo. On success a dialog broadcasts
 * "broadcast.update.vipcardlist" and closes the screen.
 */
package com.zalvonor.management.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.zalvonor.baselibrary.network.ErrorListener;
import com.zalvonor.baselibrary.network.NetWorkError;
import com.zalvonor.baselibrary.network.SuccessListener;
import com.zalvonor.baselibrary.view.ToastView;
import com.zalvonor.baselibrary.view.loading.Loading;
import com.zalvonor.common.CommonApplication;
import com.zalvonor.common.localstore.paramer.LocalParamers;
import com.zalvonor.common.view.listener.ComfirmListener;
import com.zalvonor.common.view.wheelCalendar.AlertCalendarView;
import com.zalvonor.common.view.wheelCalendar.CalendarChooseListener;
import com.zalvonor.common.wsbean.info.YoPointCardInfo;
import com.zalvonor.management.R;
import com.zalvonor.management.base.BaseActivity;
import com.zalvonor.management.business.YoPointCardBussiness;
import com.zalvonor.utils.ButtonUtil;
import com.zalvonor.management.utils.DateUtil;
import com.zalvonor.utils.ImageOptionsUtil;
import com.zalvonor.utils.ImageUtil;
import com.zalvonor.management.utils.RandomNumber;
import com.zalvonor.baselibrary.util.ValidateUtil;
import com.zalvonor.view.SwitchButton;
import com.zalvonor.management.view.alert.AlertView;

/**
 * Desc: 新建或编辑会员卡页面
 */

public class AddVipCardActivity extends BaseActivity {
    @BindView(R.id.vipCardImage)
    ImageView iv_vipCard;
    @BindView(R.id.vipCardName)
    EditText eidt_vipcardName;
    @BindView(R.id.rbtn_choosedate)
    RadioButton rbtn_choosedate;
    @BindView(R.id.edt_choosedate)
    EditText edit_choosedate;
    @BindView(R.id.rbtn_availyear)
    RadioButton rbtn_availyear;
    @BindView(R.id.edt_availYear)
    EditText edit_availyear;
    @BindView(R.id.edt_discount)
    EditText edit_discount;
    @BindView(R.id.btn_autoSendCard)
    SwitchButton btn_autoSendCard;
    @BindView(R.id.edt_stampPromName)
    EditText edit_stampName;
    @BindView(R.id.edt_stampCount)
    EditText edit_stampCount;
    @BindView(R.id.layout_stamp)
    LinearLayout layout_stamp;
    @BindView(R.id.edt_fromDate)
    EditText edit_fromDate;
    @BindView(R.id.edt_endDate)
    EditText edit_endDate;
    @BindView(R.id.confirm)
    TextView confirm;
    @BindView(R.id.btn_strandgiftSetting)
    SwitchButton btn_giftSetting;
    @BindView(R.id.btn_noPwdSetting)
    SwitchButton btn_noPwdSetting;
    @BindView(R.id.layout_settingPwd)
    RelativeLayout layout_settingPwd;
    @BindView(R.id.tv_randomPwd)
    TextView tv_randomPwd;
    @BindView(R.id.btn_StampExchange)
    SwitchButton btn_StampExchange;
    @BindView(R.id.btn_allDiscount)
    SwitchButton btn_allDiscount;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.tv_titleName)
    TextView tv_titleName;
    @BindView(R.id.label_cardPwd)
    TextView label_cardPwd;

    /**
     * Card being edited, or null in add mode; showEditCardData reads it, and its keyid is reused
     * on submit.
     */
    private YoPointCardInfo yoPointCardInfo;
    /**
     * Becomes true once the card image holds a real picture, from the stored URL in edit mode or
     * from bitmapReceiver; judgeVipCardInfo refuses to submit while it is false.
     */
    private boolean isGetPicture = false;
    private YoPointCardBussiness bussiness = YoPointCardBussiness.shareInstance();
    /**
     * Cleared by getIntentParamers when the extra is present; it picks the title, whether a keyid
     * is sent and which success message is shown.
     */
    private boolean isAddNewCard = true;
    /**
     * Used both as the receiver's IntentFilter action and as the "takePhotoBroadcastDim" extra
     * given to SelectPhotoActivity, so the picker's broadcast matches what this screen listens
     * for.
     */
    private final String TAKE_PHOTO = "takeVipCardPhoto";

    /**
     * The order matters: views are bound before initProperty touches them, and getIntentParamers
     * must run before initViewValue because it sets yoPointCardInfo and isAddNewCard, which
     * initViewValue reads.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_vipcard);
        ButterKnife.bind(this);
        initProperty();
        getIntentParamers();
        getDatas();
        initViewValue();
    }

    @Override
    protected void onDestroy() {
        // unregisterReceiver throws IllegalArgumentException for a receiver that was never
        // registered, such as when onCreate failed before getIntentParamers; the catch lets
        // super.onDestroy still run.
        try {
            unregisterReceiver(bitmapReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    /**
     * Every switch starts off and the password label is hidden; in edit mode showEditCardData
     * later overrides these from the stored card.
     */
    @Override
    protected void initProperty() {
        btn_autoSendCard.setChecked(false);
        btn_noPwdSetting.setChecked(false);
        btn_giftSetting.setChecked(false);
        btn_StampExchange.setChecked(false);
        btn_allDiscount.setChecked(false);
        label_cardPwd.setVisibility(View.GONE);
    }

    @Override
    protected void getIntentParamers() {
        yoPointCardInfo = (YoPointCardInfo) getIntent().getSerializableExtra("yopointinfo");
        if (yoPointCardInfo != null) {
            isAddNewCard = false;
        }
        // Registered for the activity's whole life so a picture chosen in SelectPhotoActivity
        // reaches this screen; onDestroy unregisters it.
        registerReceiver(bitmapReceiver, new IntentFilter(TAKE_PHOTO));  //注册一个拍照或选择图片成功的广播
    }


    @Override
    protected void getDatas() {

    }

    @Override
    protected void initViewValue() {
        // The year and stamp-count fields take digits only, while the discount field also allows a
        // decimal point, as in 0.85.
        edit_availyear.setInputType(InputType.TYPE_CLASS_NUMBER);
        edit_discount.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        edit_stampCount.setInputType(InputType.TYPE_CLASS_NUMBER);
        ValidateUtil.decimalPlaces(edit_discount);

        if (!isAddNewCard) {
            tv_titleName.setText(R.string.add_changeVipCard_title);
            showEditCardData();
        } else {
            tv_titleName.setText(R.string.add_newVipCard_title);
            // In add mode the fixed-date option starts selected and the year field is disabled,
            // the same state doRadioChooseDate produces.
            rbtn_choosedate.setChecked(true);
            edit_availyear.setEnabled(false);
        }
    }

    /**
     * Copies the stored card into the widgets. When both the end date and the year value are
     * blank, neither radio button is checked, and judgeVipCardInfo will then reject the form until
     * one is filled.
     */
    private void showEditCardData() {
        if (!"".equals(yoPointCardInfo.getCardImgUrl())) {
            CommonApplication.getInstance().getImageLoader().displayImage(yoPointCardInfo.getCardImgUrl(),
                    iv_vipCard, ImageOptionsUtil.getNopicImageOptions());
            // An existing image URL counts as a picture, so an edit can be resubmitted without
            // picking a new image.
            isGetPicture = true;
        }

        eidt_vipcardName.setText(yoPointCardInfo.getCardName());
        // Puts the cursor after the last character of the name.
        eidt_vipcardName.setSelection(yoPointCardInfo.getCardName().length());

        if (!"".equals(yoPointCardInfo.getEndDate().trim())) {
            edit_choosedate.setText(yoPointCardInfo.getEndDate());
            rbtn_choosedate.setChecked(true);
            rbtn_availyear.setChecked(false);
            edit_availyear.setEnabled(false);
            edit_availyear.setText("");
        } else if (!"".equals(yoPointCardInfo.getEndYearValue().trim())) {
            edit_availyear.setText(yoPointCardInfo.getEndYearValue());
            rbtn_choosedate.setChecked(false);
            rbtn_availyear.setChecked(true);
            edit_choosedate.setEnabled(false);
            edit_choosedate.setText("");
        }

        edit_discount.setText(yoPointCardInfo.getVipDisc());

        // isHasPwd true maps to the no-password switch being on with the code hidden. When it is
        // false, the stored code is shown.
        if (yoPointCardInfo.isHasAutoSendCard()) {
            btn_autoSendCard.setChecked(true);
            layout_settingPwd.setVisibility(View.VISIBLE);
            if (!yoPointCardInfo.isHasPwd()) {
                label_cardPwd.setVisibility(View.VISIBLE);
                tv_randomPwd.setVisibility(View.VISIBLE);
                // The stored code is written after the switch is checked, so it wins even if
                // doAutoSendCard fires on that change and writes a random one.
                tv_randomPwd.setText(yoPointCardInfo.getPwdCode());
                btn_noPwdSetting.setChecked(false);
            } else {
                label_cardPwd.setVisibility(View.GONE);
                tv_randomPwd.setVisibility(View.GONE);
                btn_noPwdSetting.setChecked(true);
            }
        } else {
            btn_autoSendCard.setChecked(false);
            label_cardPwd.setVisibility(View.GONE);
            tv_randomPwd.setVisibility(View.GONE);
            layout_settingPwd.setVisibility(View.GONE);
        }

        if (yoPointCardInfo.getWelcomeGift()) {
            btn_giftSetting.setChecked(true);
        } else
            btn_giftSetting.setChecked(false);
        btn_allDiscount.setChecked(yoPointCardInfo.isWholeDisc());

        // The stamp section is shown and filled only when the stored promotion name is not blank.
        String stampName = yoPointCardInfo.getStampPromName().trim();
        if (stampName != null && !"".equals(stampName)) {
            btn_StampExchange.setChecked(true);
            layout_stamp.setVisibility(View.VISIBLE);
            edit_stampName.setText(stampName);
            edit_stampCount.setText(yoPointCardInfo.getStampAmount());
            edit_fromDate.setText(yoPointCardInfo.getStampBegDate());
            edit_endDate.setText(yoPointCardInfo.getStampEndDate());
        } else {
            btn_StampExchange.setChecked(false);
            layout_stamp.setVisibility(View.GONE);
        }
    }

    /**
     * 选择截至日期单选按钮
     */
    @OnClick(R.id.rbtn_choosedate)
    public void doRadioChooseDate() {
        edit_choosedate.setEnabled(true);
        edit_availyear.setText("");
        edit_availyear.setEnabled(false);
        rbtn_availyear.setChecked(false);
    }

    /**
     * 选择日期弹出日期选择框
     */
    @OnClick(R.id.edt_choosedate)
    public void doEditChooseDateClick() {
        pickAndShowDate(getString(R.string.expiryDate), edit_choosedate);
    }

    /**
     * 会员卡可用年限单选按钮
     */
    @OnClick(R.id.rbtn_availyear)
    public void doRadioAvailYear() {
        edit_availyear.setEnabled(true);
        edit_choosedate.setText("");
        edit_choosedate.setEnabled(false);
        rbtn_choosedate.setChecked(false);
    }

    /**
     * 集点开始日期
     */
    @OnClick(R.id.edt_fromDate)
    public void doEditFromDateClick() {
        pickAndShowDate(getString(R.string.StampsStartDate), edit_fromDate);
    }

    /**
     * 集点结束日期
     */
    @OnClick(R.id.edt_endDate)
    public void doEditEndDateClick() {
        pickAndShowDate(getString(R.string.StampsEndDate), edit_endDate);
    }

    /**
     * 显示日期弹框
     *
     * @param title    title
     * @param editText 日期编辑框
     */
    private void pickAndShowDate(String title, final EditText editText) {
        AlertCalendarView.showCalendarView(title, editText.getText().toString(), new CalendarChooseListener() {
            @Override
            public void doDateChoose(String date) {
                editText.setText(date);
            }
        });
    }

    /**
     * 选择会员卡图片
     */
    @OnClick(R.id.vipCardImage)
    public void doVipImageChoose() {
        if (ButtonUtil.isFastClick()) {
            Intent takePhotoIntent = new Intent(this, SelectPhotoActivity.class);
            takePhotoIntent.putExtra("takePhotoBroadcastDim", TAKE_PHOTO); //设置发送广播的Dim
            startActivity(takePhotoIntent);
        }
    }

    /**
     * 自动发卡按钮
     */
    @OnCheckedChanged(R.id.btn_autoSendCard)
    public void doAutoSendCard() {
        if (btn_autoSendCard.isChecked()) {
            label_cardPwd.setVisibility(View.VISIBLE);
            tv_randomPwd.setVisibility(View.VISIBLE);
            tv_randomPwd.setText(RandomNumber.getRandomNumbStr(3)); //获取3位随机数
            layout_settingPwd.setVisibility(View.VISIBLE);

        } else {
            label_cardPwd.setVisibility(View.GONE);
            tv_randomPwd.setVisibility(View.GONE);
            layout_settingPwd.setVisibility(View.GONE);
        }

    }

    /**
     * 设置密码按钮
     */
    @OnCheckedChanged(R.id.btn_noPwdSetting)
    public void doSettingPwd() {
        if (btn_noPwdSetting.isChecked()) {
            label_cardPwd.setVisibility(View.GONE);
            tv_randomPwd.setVisibility(View.GONE);
        } else {
            label_cardPwd.setVisibility(View.VISIBLE);
            tv_randomPwd.setVisibility(View.VISIBLE);
        }

    }

    /**
     * 是否允许集点
     */
    @OnCheckedChanged(R.id.btn_StampExchange)
    public void doStampExchange() {
        if (btn_StampExchange.isChecked()) {
            layout_stamp.setVisibility(View.VISIBLE);
            // The scroll is posted so it runs after the newly visible stamp section has been laid
            // out; scrolling at once would use the old content height.
            new Handler().post(new Runnable() {
                @Override
                public void run() {
                    scrollView.fullScroll(ScrollView.FOCUS_DOWN);
                }
            });
        } else
            layout_stamp.setVisibility(View.GONE);
    }

    /**
     * 确认新建或编辑会员卡信息
     */
    @OnClick(R.id.confirm)
    public void doConfirm() {
        Loading.show();
        if (confirm.isClickable()) {
            if (judgeVipCardInfo()) {
                confirm.setClickable(false);
                setSubmitData();
            } else {
                Loading.cancel();
            }
        } else {
            Loading.cancel();
        }
    }

    /**
     * Builds a new object rather than changing yoPointCardInfo, so only the values currently in
     * the form are sent.
     */
    private void setSubmitData() {
        YoPointCardInfo submitCardInfo = new YoPointCardInfo();

        // Only an edit carries the existing keyid; a new card is sent without one.
        if (!isAddNewCard)
            submitCardInfo.setKeyid(yoPointCardInfo.getKeyid());
        submitCardInfo.setMemberCode(LocalParamers.shareInstance().getMertCode());

        // The bytes come from whatever the ImageView currently shows, whether it was loaded from
        // the stored URL or set by bitmapReceiver.
        byte[] cardImage = ImageUtil.getBitmapByte(iv_vipCard);
        submitCardInfo.setCardImgUrlByte(cardImage);
        submitCardInfo.setCardName(eidt_vipcardName.getText().toString().trim());

        // Dsyend true marks a fixed expiry date. The unused option's value is sent as an empty
        // string.
        if (rbtn_choosedate.isChecked()) {
            submitCardInfo.setDsyend(true);
            submitCardInfo.setEndDate(edit_choosedate.getText().toString());
            submitCardInfo.setEndYearValue("");
        } else if (rbtn_availyear.isChecked()) {
            submitCardInfo.setDsyend(false);
            submitCardInfo.setEndDate("");
            submitCardInfo.setEndYearValue(edit_availyear.getText().toString().trim());
        }

        // A blank discount is left unset instead of being sent as an empty string.
        if (!"".equals(edit_discount.getText().toString().trim())) {
            submitCardInfo.setVipDisc(edit_discount.getText().toString());
        }

        // A password code is sent only when auto-send is on and the no-password switch is off.
        if (btn_autoSendCard.isChecked()) {
            submitCardInfo.setHasAutoSendCard(true);
            if (!btn_noPwdSetting.isChecked()) {
                submitCardInfo.setPwdCode(tv_randomPwd.getText().toString());
                submitCardInfo.setHasPwd(false);
            } else
                submitCardInfo.setHasPwd(true);
        } else
            submitCardInfo.setHasAutoSendCard(false);

        submitCardInfo.setWelcomeGift(btn_giftSetting.isChecked());
        submitCardInfo.setWholeDisc(btn_allDiscount.isChecked());
        // Stamp fields are sent only when the switch is on, so values left in the hidden section
        // are dropped.
        if (btn_StampExchange.isChecked()) {
            submitCardInfo.setStampPromName(edit_stampName.getText().toString());
            submitCardInfo.setStampAmount(edit_stampCount.getText().toString());
            submitCardInfo.setStampBegDate(edit_fromDate.getText().toString());
            submitCardInfo.setStampEndDate(edit_endDate.getText().toString());
        }

        bussiness.saveOrUpdateVipcard(submitCardInfo, new SuccessListener<Void>() {
            @Override
            public void onSuccess(Void result) {
                Loading.cancel();
                confirm.setClickable(true);
                createAddSuccessDialog();
            }
        }, new ErrorListener() {
            @Override
            public void onError(NetWorkError netWorkError) {
                Loading.cancel();
                ToastView.show(netWorkError.getErrorMessage());
                confirm.setClickable(true);
            }
        });
    }

    /**
     * After the user confirms the dialog, the list-update broadcast is sent before finish() so
     * another screen can refresh.
     */
    private void createAddSuccessDialog() {
        String tipMesage;
        if (isAddNewCard)
            tipMesage = getString(R.string.vipcard_add_success_tips);
        else
            tipMesage = getString(R.string.vipcard_reEdit_success_tips);
        AlertView.showTipsDialog(tipMesage, new ComfirmListener() {
            @Override
            public void doComfirm() {
                Intent intent = new Intent();
                intent.setAction("broadcast.update.vipcardlist");
                sendBroadcast(intent);
                finish();
            }
        });
    }

    /**
     * 判断填写会员卡信息是否符合规范
     *
     * @return 判断是否符合规范
     */
    private boolean judgeVipCardInfo() {
        if (!isGetPicture) {
            ToastView.show(getString(R.string.vipcard_image_tips));
            return false;
        } else if ("".equals(eidt_vipcardName.getText().toString().trim())) {
            eidt_vipcardName.requestFocus();
            ToastView.show(getString(R.string.vipcard_name_tips));
            return false;
        } else if ("".equals(edit_choosedate.getText().toString().trim()) && "".equals(edit_availyear.getText().toString().trim())) {
            ToastView.show(getString(R.string.vipcard_availdate_tips));
            return false;
        } else {
            if (rbtn_choosedate.isChecked()) {
                // With a fixed date, a date before today, as DateUtil judges it, is rejected.
                if (DateUtil.isBeforeCurrentDate(edit_choosedate.getText().toString())) {
                    ToastView.show(getString(R.string.InputAvailDateTips));
                    return false;
                }
            } else if (rbtn_availyear.isChecked()) {
                // With the year option, the value must pass validatePositiveInteger; for example
                // "0" or "1.5" are expected to fail by the method's name.
                if (!ValidateUtil.validatePositiveInteger(edit_availyear.getText().toString().trim())) {
                    ToastView.show(getString(R.string.InputAvailYearTips));
                    return false;
                }
            }
        }

        // A blank discount is allowed. A filled one must parse as a double, pass validateNumber
        // and not exceed 1: "0.85" passes, "1" passes and "1.5" is rejected.
        String discount = edit_discount.getText().toString().trim();
        if (!"".equals(discount)) {
            double number;
            try {
                // Parsing first turns text like "." into the discount toast instead of an uncaught
                // NumberFormatException.
                number = Double.parseDouble(discount);
            } catch (NumberFormatException e) {
                ToastView.show(getString(R.string.vipcard_discount_tips));
                return false;
            }
            if (!ValidateUtil.validateNumber(discount) || (number > 1)) {
                ToastView.show(getString(R.string.vipcard_discount_tips));
                return false;
            }
        }
        if (btn_StampExchange.isChecked()) {
            if ("".equals(edit_stampName.getText().toString().trim())) {
                edit_stampName.requestFocus();
                ToastView.show(getString(R.string.vipcard_stampName_tips));
                return false;
            } else {
                String stampCount = edit_stampCount.getText().toString().trim();
                // Unlike the year count, the stamp count may be zero.
                if ("".equals(stampCount) || !ValidateUtil.validateZeroAndPositiveInteger(stampCount)) {
                    edit_stampCount.requestFocus();
                    ToastView.show(getString(R.string.vipcard_stampCount_tips));
                    return false;
                }
            }
            String fromDate = edit_fromDate.getText().toString().trim();
            String endDate = edit_endDate.getText().toString().trim();
            // Both stamp dates are required, the end date may not be before today, and the start
            // may not be after the end, as DateUtil compares them.
            if ("".equals(fromDate) || "".equals(endDate) || DateUtil.isBeforeCurrentDate(endDate)
                    || !(DateUtil.isStartDateNoAfterEndDate(fromDate, endDate))) {
                ToastView.show(getString(R.string.vipcard_StampavailDate_tips));
                return false;
            }
        }
        return true;
    }

    /**
     * Receives the picture chosen in SelectPhotoActivity under the "picdata" key. A null bitmap is
     * ignored, leaving the previous image and isGetPicture unchanged.
     */
    BroadcastReceiver bitmapReceiver = new BroadcastReceiver() {  //图片回传回传给用户
        @Override
        public void onReceive(Context context, Intent intent) {
            Bundle b = intent.getExtras();
            Bitmap bitmap = b.getParcelable("picdata");
            if (bitmap != null) {
                iv_vipCard.setImageBitmap(bitmap);
                isGetPicture = true;
            }
        }
    };
}
