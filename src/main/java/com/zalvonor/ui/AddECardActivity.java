/*
 * Collects a new custom e-card from the user and submits it. onCreate runs the base steps in a
 * fixed order: getIntentParamers decodes the photo whose path arrives in the "imagePath" extra
 * into cardBitmap, and initViewValue then shows it, so the decode must come first. On submit the
 * card name is required. The four text fields are trimmed into a CustomEcardInfo, and if a photo
 * was decoded the bitmap is JPEG-encoded into its image bytes. addCustomEcard then runs behind a
 * loading indicator. Success broadcasts "frshEcard" and closes the screen; failure shows the error
 * message and keeps the input.
 */
package com.zalvonor.ui;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalvonor.base.BaseActivity;
import com.zalvonor.baselibrary.network.ErrorListener;
import com.zalvonor.baselibrary.network.NetWorkError;
import com.zalvonor.baselibrary.network.SuccessListener;
import com.zalvonor.business.CustomEcardBusiness;
import com.zalvonor.common.wsbean.info.CustomEcardInfo;
import com.zalvonor.utils.ButtonUtil;
import com.zalvonor.baselibrary.util.ValidateUtil;
import com.zalvonor.view.RoundImageView;
import com.zalvonor.view.ToastView;
import com.zalvonor.view.loading.Loading;
import com.zalvonor.yopoint.R;

import java.io.ByteArrayOutputStream;
import java.util.Calendar;
import java.util.Locale;

/**
 * 新增电子卡：显示刚拍的卡片照片（"imagePath"），填卡名、卡号、有效期和备注后提交。
 * On success the card list is told to refresh through "frshEcard".
 */
public class AddECardActivity extends BaseActivity {

    @BindView(R.id.edt_cardname)
    EditText edt_cardname;
    @BindView(R.id.edt_vipnum)
    EditText edt_vipnum;
    @BindView(R.id.edt_date)
    EditText edt_date;
    @BindView(R.id.edt_remark)
    EditText edt_remark;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.iv_blankcard)
    RoundImageView iv_blankcard;
    @BindView(android.R.id.content)
    View rootView;
    @BindView(R.id.addecardinfo_layout)
    LinearLayoutThatDetectsSoftKeyboard addecardLayout;

    private CustomEcardBusiness customEcardBusiness = CustomEcardBusiness.shareInstance();
    /**
     * Decoded card photo. It stays null when no path extra was given or decoding returned null,
     * and then no image is shown or uploaded.
     */
    private Bitmap cardBitmap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_ecard);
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
        String imagePath = getIntent().getStringExtra("imagePath");
        if (imagePath != null) {
            // The photo is read at a quarter of its size per side, which is plenty for a card.
            BitmapFactory.Options options = new BitmapFactory.Options();
            // With inSampleSize 4, a 4000x3000 photo decodes to 1000x750, about a sixteenth of the
            // pixels.
            options.inSampleSize = 4;
            cardBitmap = BitmapFactory.decodeFile(imagePath, options);
        }
    }

    @Override
    protected void getDatas() {

    }

    @Override
    protected void initViewValue() {
        if (cardBitmap != null) {
            iv_blankcard.setImageBitmap(cardBitmap);
        }
    }

    /**
     * 选择有效期
     */
    @OnClick(R.id.edt_date)
    public void doDateClick() {
        // The picker opens on today's date, taken from the device calendar.
        Calendar calendar = Calendar.getInstance();
        new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                // DatePicker months are zero-based, hence month + 1. Locale.US keeps ASCII digits,
                // so month index 2 and day 5 become "-03-05" after the four-digit year.
                edt_date.setText(String.format(Locale.US, "%04d-%02d-%02d", year, month + 1, dayOfMonth));
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
    }

    @OnClick(R.id.tv_submit)
    public void doSubmitClick() {
        // Submission proceeds only when ButtonUtil.isFastClick() returns true; otherwise the tap
        // is dropped.
        if (!ButtonUtil.isFastClick()) {
            return;
        }
        hideKeyboard();
        // The card name is the only required field. Number, date and remark may be sent as empty
        // strings.
        if (ValidateUtil.validateEmpty(edt_cardname)) {
            ToastView.show(getString(R.string.ecard_inputCardName));
            return;
        }
        CustomEcardInfo info = new CustomEcardInfo();
        info.setCardName(edt_cardname.getText().toString().trim());
        // The typed card number is stored as rateName, and the details screen reads it back
        // through getRateName.
        info.setRateName(edt_vipnum.getText().toString().trim());
        info.setEndDate(edt_date.getText().toString().trim());
        info.setCarddesc(edt_remark.getText().toString().trim());
        if (cardBitmap != null) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // Quality 80 is applied to the already subsampled bitmap. Without a photo no image
            // bytes are set on the info.
            cardBitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
            info.setImageByte(out.toByteArray());
        }
        // Loading is cancelled in both the success and the error callback.
        Loading.show();
        customEcardBusiness.addCustomEcard(info, new SuccessListener<String>() {
            @Override
            public void onSuccess(String keyId) {
                Loading.cancel();
                ToastView.showSuccess(getString(R.string.added_successfully));
                // The card list reloads from the local cache, which addCustomEcard has just
                // written.
                sendBroadcast(new Intent("frshEcard"));
                // The screen closes only after the broadcast, so the card list is told before
                // control returns to it.
                finish();
            }
        }, new ErrorListener() {
            @Override
            public void onError(NetWorkError error) {
                Loading.cancel();
                // The screen stays open with the input intact, so the user can submit again.
                ToastView.showFaild(error.getErrorMessage());
            }
        });
    }

    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // Uses the content root's window token, so the keyboard closes whichever field has focus.
        imm.hideSoftInputFromWindow(rootView.getWindowToken(), 0);
    }
}
