/*
 * A screen for creating or editing one product option: its code, name, price, publish switch and
 * image. After binding views, getIntentParamers registers the photo receiver. It then picks edit
 * mode or new mode from the intent flags, and in edit mode fills the fields from the
 * MertOptionInfo passed in. Tapping the image opens SelectPhotoActivity, which sends the chosen
 * bitmap back as a broadcast under the TAKE_PHOTO action. Confirm validates on the UI thread and
 * then, on a background task, copies the fields into mertOptionInfo and sends it through
 * ProductOptionBusiness. Success shows a dialog that closes the screen with RESULT_OK; an error
 * re-enables the button.
 */
package com.zalvonor.management.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.InputType;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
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
import com.zalvonor.common.CommonApplication;
import com.zalvonor.common.localstore.paramer.LocalParamers;
import com.zalvonor.common.view.listener.ComfirmListener;
import com.zalvonor.common.wsbean.info.MertOptionInfo;
import com.zalvonor.management.R;
import com.zalvonor.management.base.BaseActivity;
import com.zalvonor.management.business.ProductOptionBusiness;
import com.zalvonor.utils.ButtonUtil;
import com.zalvonor.utils.ImageOptionsUtil;
import com.zalvonor.utils.ImageUtil;
import com.zalvonor.baselibrary.util.ValidateUtil;
import com.zalvonor.view.SwitchButton;
import com.zalvonor.management.view.alert.AlertView;

/**
 * 添加/修改商品属性界面
 */
public class AddMertOptionActivity extends BaseActivity{
    @BindView(R.id.ll_parent)
    LinearLayout ll_parent;//键盘消失布局
    @BindView(R.id.iv_memberCard) //商品图片框
    ImageView iv_memberCard;
    @BindView(R.id.et_mertCode)//商品属性编码
    EditText et_mertCode;
    @BindView(R.id.et_mertName)//商品属性名称
    EditText et_mertName;
    @BindView(R.id.et_mertPrice)//商品属性价格
    EditText et_mertPrice;
    @BindView(R.id.btn_publishStatus)//商品属性发布状态
    SwitchButton btn_publishStatus;
    @BindView(R.id.confirm)//商品属性提交按钮
    TextView confirm;
    @BindView(R.id.tv_title)
    TextView tv_title;
    private ProductOptionBusiness business= ProductOptionBusiness.shareInstance();
    /**
     * In edit mode this is the object taken from the intent, otherwise a fresh instance;
     * setSubmitData overwrites its fields in place before sending it.
     */
    private MertOptionInfo mertOptionInfo;
    /**
     * Serves both as the receiver's action and as the "takePhotoBroadcastDim" extra given to
     * SelectPhotoActivity, so the picker's broadcast reaches this screen only while the two stay
     * equal.
     */
    private final String TAKE_PHOTO="addMertOptionPhoto";
    /**
     * Set only by bitmapReceiver when a non-null bitmap arrives, and it alone decides whether
     * image bytes are attached on submit.
     */
    private boolean isChanged;//是否改变图片
    /**
     * Only read when choosing the success message.
     */
    private boolean isAddNew;//是否添加商品属性
    private String keyid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_mertoption);
        // Binding must happen before the init calls, because getIntentParamers writes into the
        // bound views.
        ButterKnife.bind(this);
        initProperty();
        getIntentParamers();
        getDatas();
        initViewValue();
    }

    @Override
    protected void onDestroy() {
        try {
            // unregisterReceiver throws if the receiver is not registered, so the exception is
            // caught and super.onDestroy still runs.
            unregisterReceiver(bitmapReceiver);
        }catch (Exception e ){
            e.printStackTrace();
        }
        super.onDestroy();
    }

    /**
     * 获取Activity参数
     */
    @Override
    protected void getIntentParamers() {
        registerReceiver(bitmapReceiver,new IntentFilter(TAKE_PHOTO));
        tv_title= (TextView) findViewById(R.id.tv_title);
        Intent intent = getIntent();
        // Only a flags value of exactly 1 means edit. Any other value, 0 included, opens an empty
        // form, and edit mode expects a "mertOptionInfo" extra.
        if(intent.getFlags()==1) {
            mertOptionInfo = (MertOptionInfo) intent.getExtras().getSerializable("mertOptionInfo");
            tv_title.setText(getString(R.string.addmertpotion_tv_changemertoption));
            setViewValue();
        }else{
            mertOptionInfo=new MertOptionInfo();
            tv_title.setText(getString(R.string.addmertpotion_tv_newmertoption));
            // New options start unpublished.
            btn_publishStatus.setChecked(false);
            isAddNew=true;
        }
        // keyid stays null when the intent carries no "keyid" extra, and is copied into the object
        // on every submit.
        keyid = getIntent().getStringExtra("keyid");
    }

    @Override
    protected void getDatas() {

    }

    @Override
    protected void initViewValue() {
        // Limits the keyboard to numbers with a decimal point; ValidateUtil.decimalPlaces then
        // applies its own limit to the same field.
        et_mertPrice.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        ValidateUtil.decimalPlaces(et_mertPrice);
    }

    @Override
    protected void initProperty() {
    }

    /**
     * 回收键盘
     */
    @OnClick(R.id.ll_parent)
    public void doHideKeyboardClick() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(ll_parent.getWindowToken(), 0);
    }

    /**
     * 商品属性图片选择
     */
    @OnClick(R.id.iv_memberCard)
    public void doCardImageChooseClick() {
        // The picker opens only when ButtonUtil.isFastClick returns true.
        if (ButtonUtil.isFastClick()) {
            Intent intent = new Intent(this, SelectPhotoActivity.class);
            intent.putExtra("takePhotoBroadcastDim", TAKE_PHOTO);
            startActivity(intent);
        }
    }
    /**
     * 改变照片的广播接收器
     */
    BroadcastReceiver bitmapReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A missing or null "picdata" bitmap leaves both the shown image and isChanged
            // unchanged.
            Bitmap bitmap = intent.getExtras().getParcelable("picdata");
            if (bitmap != null) {
                iv_memberCard.setImageBitmap(bitmap);
                isChanged = true;
            }
        }
    };
    /**
     * 提交商品属性信息
     */
    @OnClick(R.id.confirm)
    public void doConfirmClick() {
        // The spinner appears before validation, so the failing branch must cancel it itself.
        Loading.show();
        if(judgeVipCardInfo()) {
            // Disabled so a second submit cannot start while the request runs. Only the error
            // callback turns it back on; on success the screen finishes.
            confirm.setEnabled(false);
            // setSubmitData runs on AsyncTask's background executor, not the UI thread.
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

    /**
     * 设置商品属性界面信息
     */
    private void setViewValue() {
        et_mertCode.setText(mertOptionInfo.getOptCode());
        et_mertName.setText(mertOptionInfo.getOptName());
        et_mertPrice.setText(mertOptionInfo.getPriceValue());
        btn_publishStatus.setChecked(mertOptionInfo.isOptStatus());
        CommonApplication.getInstance().getImageLoader().displayImage(
                mertOptionInfo.getOptUrl(),
                iv_memberCard, ImageOptionsUtil.getNopicImageOptions());
    }

    /**
     * 设置提交商品属性信息
     */
    public void setSubmitData() {
        mertOptionInfo.setMemberCode(LocalParamers.shareInstance().getMertCode());
        mertOptionInfo.setKeyid(keyid);
        /**商品属性图片*/
        if (isChanged) {
            if (!ImageUtil.getBitmapByte(iv_memberCard).toString().trim().equals("")) {
                mertOptionInfo.setOptUrlByte(ImageUtil.getBitmapByte(iv_memberCard));
            }
        }
        /**商品属性编码*/
        if (!ValidateUtil.validateEmpty(et_mertCode)) {
            mertOptionInfo.setOptCode(et_mertCode.getText().toString().trim());
        }
        /**商品属性名称*/
        if (!ValidateUtil.validateEmpty(et_mertName)) {
            mertOptionInfo.setOptName(et_mertName.getText().toString().trim());
        }
        /**商品属性价格*/
        if (!ValidateUtil.validateEmpty(et_mertPrice)) {
            // The price is stored as trimmed text, for example "12.50", and only when
            // validateOverZero accepts it.
            if (ValidateUtil.validateOverZero(et_mertPrice.getText().toString().trim())) {
                mertOptionInfo.setPriceValue(et_mertPrice.getText().toString().trim());
            }
        }
        if (btn_publishStatus.isChecked()) {
            mertOptionInfo.setOptStatus(true);
        }else {
            mertOptionInfo.setOptStatus(false);
        }
        // Both callbacks cancel the spinner. Success then shows the result dialog, and error only
        // re-enables confirm, leaving the form as typed.
        business.saveOrUpdatelProductOption(mertOptionInfo, new SuccessListener<Void>() {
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
     * 判断是否符合提交要求
     */
    private boolean judgeVipCardInfo() {
        // Checks run in order: code, name, empty price, then price above zero. The first failure
        // shows its toast and stops, and both price checks share one message.
        if (ValidateUtil.validateEmpty(et_mertCode)) {
            ToastView.show(getString(R.string.addmertpotion_tip_inputmetcode));
            return false;
        }
        if (ValidateUtil.validateEmpty(et_mertName)) {
            ToastView.show(getString(R.string.addmertpotion_tip_inputmetname));
            return false;
        }
        if (ValidateUtil.validateEmpty(et_mertPrice)) {
            ToastView.show(getString(R.string.addmertpotion_tip_inputmetprice));
            return false;
        }
        if(!ValidateUtil.validateOverZero(et_mertPrice.getText().toString().trim())){
            ToastView.show(getString(R.string.addmertpotion_tip_inputmetprice));
            return false;
        }
        return true;
    }

    /**
     * 成功添加对话窗口
     */
    public void createAddSuccessDialog() {
        // The message depends on isAddNew. Confirming the dialog returns RESULT_OK to the caller
        // and closes the screen.
        AlertView.showTipsDialog(isAddNew?getString(R.string.addmertpotion_tv_addnewsuccess):getString(R.string.edit_successfully), new ComfirmListener() {
            @Override
            public void doComfirm() {
                setResult(RESULT_OK);
                finish();
            }
        });
    }
}
