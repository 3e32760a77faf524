package com.zalvonor.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalvonor.base.BaseActivity;
import com.zalvonor.baselibrary.network.ErrorListener;
import com.zalvonor.baselibrary.network.NetWorkError;
import com.zalvonor.baselibrary.network.SuccessListener;
import com.zalvonor.business.CountryCodeBusiness;
import com.zalvonor.common.CommonApplication;
import com.zalvonor.common.view.actionsheet.IActionSheetItem;
import com.zalvonor.common.view.actionsheet.ItemView;
import com.zalvonor.common.view.actionsheet.OnItemDialogSelectListener;
import com.zalvonor.common.wsbean.info.CountryInfo;
import com.zalvonor.common.wsbean.info.DysnCodeInfo;
import com.zalvonor.common.wsbean.result.CheckPhoneCodeResult;
import com.zalvonor.common.wsbean.result.YPRestResult;
import com.zalvonor.utils.ButtonUtil;
import com.zalvonor.baselibrary.util.ValidateUtil;
import com.zalvonor.view.ToastView;
import com.zalvonor.view.loading.Loading;
import com.zalvonor.yopoint.R;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.UUID;

/**
 * 手机号激活账户，第一步：输入区号、手机号和图片验证码。
 * The picture code is drawn here; its text and a token go out as the DysnCodeInfo. Next checks the
 * code and the number, asks for the SMS code, and opens SmsVerificationActivity with the same
 * DysnCodeInfo, which finishes the activation.
 */
public class ActivateAccountActivity extends BaseActivity {

    @BindView(R.id.et_countryCode)
    EditText etCountryCode;
    @BindView(R.id.iv_verification)
    ImageView ivVerification;
    @BindView(R.id.et_phoneCode)
    EditText etPhoneCode;
    @BindView(R.id.tv_areaTip)
    TextView tvAreaTip;
    /**
     * 图片验证码输入框. Not in the checked-in binding, so it is looked up after binding.
     */
    EditText etVerification;

    /**
     * Shared business instance that sends the country list, code check and SMS requests.
     */
    private CountryCodeBusiness countryCodeBusiness = CountryCodeBusiness.shareInstance();
    /**
     * Filled in place when the country list arrives; the picker reads it each time it opens, so it
     * can be empty before the answer comes.
     */
    private List<CountryInfo> countryInfos = new ArrayList<>();
    /**
     * Replaced with each new picture code, so the text compared by validate and the token sent by
     * nextClick belong to the picture on screen.
     */
    private DysnCodeInfo dysnCodeInfo;
    /**
     * SecureRandom picks the digits and also the colours and positions used to draw them.
     */
    private Random random = new SecureRandom();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_activate_account);
        ButterKnife.bind(this);

        // Order matters: initProperty looks up etVerification and initViewValue draws into
        // ivVerification, and both views must exist before the picture code is made.
        initProperty();
        getIntentParamers();
        getDatas();
        initViewValue();
    }

    @Override
    protected void initProperty() {
        // Registering here lets removeALLActivity close this screen after a successful activation.
        CommonApplication.getInstance().addActivity(ActivateAccountActivity.this);
        etVerification = (EditText) findViewById(R.id.et_verification);
    }

    @Override
    protected void getIntentParamers() {

    }

    @Override
    protected void getDatas() {
        getCountryCode();
    }

    @Override
    protected void initViewValue() {
        createVerificationCode();
    }

    private void getCountryCode() {
        countryCodeBusiness.getCountryCode(new SuccessListener<List<CountryInfo>>() {
            @Override
            public void onSuccess(List<CountryInfo> response) {
                // A null answer keeps the previous list.
                if (response != null) {
                    countryInfos.clear();
                    countryInfos.addAll(response);
                }
            }
        });
    }

    @OnClick(R.id.iv_showCountryCode)
    public void showCountryCode() {
        // The picker opens only when ButtonUtil.isFastClick returns true, the same guard the other
        // buttons use.
        if (ButtonUtil.isFastClick())
            ItemView.showItems(getString(R.string.areaCode), countryInfos, new OnItemDialogSelectListener() {
                @Override
                public void didItemSelected(IActionSheetItem item) {
                    // The list holds CountryInfo objects, so the chosen item is cast back to one.
                    CountryInfo info = (CountryInfo) item;
                    etCountryCode.setText(info.getCtCd());
                    tvAreaTip.setText(info.getCtNm());
                }
            });
    }

    /**
     * 换一张图片验证码
     */
    @OnClick(R.id.tv_changeCode)
    public void changeCodeClick() {
        createVerificationCode();
        // The old input cannot match the new code, so it is cleared.
        etVerification.setText("");
    }

    @OnClick(R.id.btn_next)
    public void nextClick() {
        // Nothing is sent unless the tap passes the click guard and validate accepts every field.
        if (!ButtonUtil.isFastClick() || !validate()) {
            return;
        }
        // Values are read once and captured, so edits made while the requests run don't change
        // what the next screen receives.
        final String countryCode = etCountryCode.getText().toString().trim();
        final String phoneCode = etPhoneCode.getText().toString().trim();
        final String verificationCode = etVerification.getText().toString().trim();
        Loading.show();
        // The number is checked with the picture code first; the answer also tells whether the
        // number already has an account, which selects re-activation on the next screen.
        countryCodeBusiness.checkDysnCode(countryCode + phoneCode, verificationCode, dysnCodeInfo, new SuccessListener<CheckPhoneCodeResult>() {
            @Override
            public void onSuccess(final CheckPhoneCodeResult checkResult) {
                // Runs only inside the check's success, so a failed check never asks for an SMS.
                countryCodeBusiness.getDysnCode(dysnCodeInfo, new SuccessListener<YPRestResult>() {
                    @Override
                    public void onSuccess(YPRestResult result) {
                        // The loading indicator stays up across both requests and is cancelled on
                        // every end path.
                        Loading.cancel();
                        Intent intent = new Intent(ActivateAccountActivity.this, SmsVerificationActivity.class);
                        intent.putExtra("CountryCode", countryCode);
                        intent.putExtra("PhoneCode", phoneCode);
                        intent.putExtra("VerificationCode", verificationCode);
                        // Passed as an extra, so DysnCodeInfo must be Serializable or Parcelable.
                        intent.putExtra("DysnCodeInfo", dysnCodeInfo);
                        // Comes from the first request's answer, captured as checkResult.
                        intent.putExtra("isPhoneCodeExist", checkResult.isPhoneCodeExist());
                        startActivity(intent);
                    }
                }, new ErrorListener() {
                    @Override
                    public void onError(NetWorkError error) {
                        // An SMS request failure keeps the current picture code; only a failed
                        // check draws a new one.
                        Loading.cancel();
                        ToastView.showFaild(error.getErrorMessage());
                    }
                });
            }
        }, new ErrorListener() {
            @Override
            public void onError(NetWorkError error) {
                Loading.cancel();
                ToastView.showFaild(error.getErrorMessage());
                // A refused code is used up, so a new picture is drawn.
                changeCodeClick();
            }
        });
    }

    /**
     * Checks run in order and the first failure shows its toast and returns false.
     */
    private boolean validate() {
        // Country code must be present and numeric, and the phone number present; the phone
        // number's format is not checked here.
        if (ValidateUtil.validateEmpty(etCountryCode)) {
            ToastView.show(getString(R.string.inputCountryCode));
            return false;
        }
        if (!ValidateUtil.validateNumber(etCountryCode.getText().toString().trim())) {
            ToastView.show(getString(R.string.ctcdint));
            return false;
        }
        if (ValidateUtil.validateEmpty(etPhoneCode)) {
            ToastView.show(getString(R.string.inputPhoneCode));
            return false;
        }
        // The picture code is compared without regard to case.
        if (!dysnCodeInfo.getCdText().equalsIgnoreCase(etVerification.getText().toString().trim())) {
            ToastView.show(getString(R.string.verificationCodeError));
            return false;
        }
        return true;
    }

    /**
     * Makes a new picture code: four digits with a new token and creation time, drawn with a few
     * noise lines into the verification image.
     */
    private void createVerificationCode() {
        // Four digits from 0 to 9, leading zeros allowed; drawing 0, 7, 3, 1 gives "0731".
        StringBuilder code = new StringBuilder();
        for (int i = 0; i < 4; i++) {
            code.append(random.nextInt(10));
        }
        dysnCodeInfo = new DysnCodeInfo();
        dysnCodeInfo.setCdText(code.toString());
        // The token is the 32 hex digits of a random UUID without dashes.
        dysnCodeInfo.setTokenId(UUID.randomUUID().toString().replace("-", ""));
        // Creation time in milliseconds since the epoch.
        dysnCodeInfo.setCrtTime(System.currentTimeMillis());
        ivVerification.setImageBitmap(drawCode(code.toString()));
    }

    private Bitmap drawCode(String code) {
        // Fixed bitmap of 200 by 80 pixels.
        int width = 200;
        int height = 80;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setTextSize(48);
        paint.setFakeBoldText(true);
        for (int i = 0; i < code.length(); i++) {
            // Colour channels below 150 keep the digits dark enough to read on white.
            paint.setColor(Color.rgb(random.nextInt(150), random.nextInt(150), random.nextInt(150)));
            // Digits step 45 pixels from x = 20, so four digits start at 20, 65, 110 and 155; each
            // baseline falls between 55 and 69 to stagger them.
            canvas.drawText(String.valueOf(code.charAt(i)), 20 + i * 45, 55 + random.nextInt(15), paint);
        }
        paint.setStrokeWidth(2);
        for (int i = 0; i < 4; i++) {
            // Noise lines may take any colour; end points are anywhere within the bitmap.
            paint.setColor(Color.rgb(random.nextInt(255), random.nextInt(255), random.nextInt(255)));
            canvas.drawLine(random.nextInt(width), random.nextInt(height), random.nextInt(width), random.nextInt(height), paint);
        }
        return bitmap;
    }
}
