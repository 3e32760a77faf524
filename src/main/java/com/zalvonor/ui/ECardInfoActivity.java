/*
 * Shows one saved custom e-card and switches between a read-only view and an edit form.
 * initViewValue loads the card image, fills the read-only fields from cardInfo and starts in view
 * mode. showEditState toggles the two layouts and the delete button, and copies cardInfo into the
 * edit fields each time editing starts. The edit button first enters edit mode; the next press
 * builds a new CustomEcardInfo with the old key and image URLs plus the trimmed field values. Only
 * after updateCustomEcard succeeds does cardInfo change and the view redraw. Delete asks for
 * confirmation, then deletes and closes.
 */
package com.zalvonor.ui;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.zalvonor.utils.CreateQRCodeUtil;
import com.zalvonor.utils.ImageOptionsUtil;
import com.zalvonor.baselibrary.util.ValidateUtil;
import com.zalvonor.view.RoundImageView;
import com.zalvonor.view.ToastView;
import com.zalvonor.view.alert.AlertView;
import com.zalvonor.view.listener.ComfirmListener;
import com.zalvonor.view.loading.Loading;
import com.zalvonor.yopoint.R;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.Calendar;
import java.util.Locale;

/**
 * 电子卡详情：卡面、卡号二维码和卡片信息，可编辑或删除。
 * The card comes in the "cardInfo" extra. Every change is told to the card list through
 * "frshEcard", and the caller gets RESULT_OK.
 */
public class ECardInfoActivity extends BaseActivity {

    @BindView(R.id.iv_card_icon)
    RoundImageView iv_card_icon;
    @BindView(R.id.iv_qrcode)
    ImageView iv_qrcode;
    @BindView(R.id.linear_edit_no)
    LinearLayout linear_edit_no;
    @BindView(R.id.linear_edit_yes)
    LinearLayout linear_edit_yes;
    @BindView(R.id.linear_edit)
    LinearLayout linear_edit;
    @BindView(R.id.linear_delete)
    LinearLayout linear_delete;
    @BindView(R.id.textview_cardname)
    TextView tv_cardname;
    @BindView(R.id.e_cardID)
    TextView e_cardID;
    @BindView(R.id.tv_edit)
    TextView tv_edit;
    @BindView(R.id.e_cardname)
    TextView e_cardname;
    @BindView(R.id.e_cardcode)
    TextView e_cardcode;
    @BindView(R.id.e_enddate)
    TextView e_enddate;
    @BindView(R.id.e_carddesc)
    TextView e_carddesc;
    @BindView(R.id.e_cardname2)
    EditText e_cardname2;
    @BindView(R.id.e_cardcode2)
    EditText e_cardcode2;
    @BindView(R.id.e_enddate2)
    EditText e_enddate2;
    @BindView(R.id.e_carddesc2)
    EditText e_carddesc2;
    @BindView(R.id.ecardinfo_layout)
    LinearLayout ecardLayout;

    /**
     * Shared business instance that updates and deletes the card.
     */
    private CustomEcardBusiness customEcardBusiness = CustomEcardBusiness.shareInstance();
    /**
     * The last saved state. Edits live only in the EditTexts until a save succeeds.
     */
    private CustomEcardInfo cardInfo;
    /**
     * true while the edit fields are shown.
     */
    private boolean isEditing = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ecard_info);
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
        // Needs a non-null extras bundle with a "cardInfo" entry, since every later step reads
        // cardInfo.
        cardInfo = (CustomEcardInfo) getIntent().getExtras().getSerializable("cardInfo");
    }

    @Override
    protected void getDatas() {

    }

    @Override
    protected void initViewValue() {
        // Loaded once here. A save copies the image URLs unchanged, so no reload is needed
        // afterwards.
        ImageLoader.getInstance().displayImage(cardInfo.getCardWSImgUrl(), iv_card_icon, ImageOptionsUtil.getCardImageOptions());
        showCardInfo();
        showEditState(false);
    }

    private void showCardInfo() {
        tv_cardname.setText(cardInfo.getCardName());
        e_cardname.setText(cardInfo.getCardName());
        // rateName fills both the ID line and the card code line.
        e_cardID.setText(cardInfo.getRateName());
        e_cardcode.setText(cardInfo.getRateName());
        e_enddate.setText(cardInfo.getEndDate());
        e_carddesc.setText(cardInfo.getCarddesc());
        // The card number is shown as a QR code for the shop to scan; a card without one has none.
        if (!ValidateUtil.validateEmpty(cardInfo.getRateName())) {
            iv_qrcode.setImageBitmap(CreateQRCodeUtil.getQRCodeBitmap(cardInfo.getRateName()));
            iv_qrcode.setVisibility(View.VISIBLE);
        } else {
            iv_qrcode.setVisibility(View.GONE);
        }
    }

    private void showEditState(boolean editing) {
        isEditing = editing;
        if (editing) {
            // Refilling from cardInfo each time drops text left over from an earlier cancelled
            // edit.
            e_cardname2.setText(cardInfo.getCardName());
            e_cardcode2.setText(cardInfo.getRateName());
            e_enddate2.setText(cardInfo.getEndDate());
            e_carddesc2.setText(cardInfo.getCarddesc());
            linear_edit_no.setVisibility(View.GONE);
            linear_edit_yes.setVisibility(View.VISIBLE);
            // Delete is hidden while editing, which leaves only finishing and going back.
            linear_delete.setVisibility(View.GONE);
            tv_edit.setText(R.string.finish);
        } else {
            linear_edit_no.setVisibility(View.VISIBLE);
            linear_edit_yes.setVisibility(View.GONE);
            linear_delete.setVisibility(View.VISIBLE);
            tv_edit.setText(R.string.edit);
        }
    }

    /**
     * 编辑/保存：第一次点击进入编辑，再点击保存修改
     */
    @OnClick(R.id.linear_edit)
    public void doCardInfoEdit() {
        if (!ButtonUtil.isFastClick()) {
            return;
        }
        // The first press only switches into edit mode and saves nothing.
        if (!isEditing) {
            showEditState(true);
            return;
        }
        hideKeyboard();
        // An empty name is rejected and the form stays in edit mode.
        if (ValidateUtil.validateEmpty(e_cardname2)) {
            ToastView.show(getString(R.string.ecard_inputCardName));
            return;
        }
        final CustomEcardInfo newInfo = new CustomEcardInfo();
        // keyId identifies the card to update. The image URLs are copied because this screen
        // cannot change the photo.
        newInfo.setKeyId(cardInfo.getKeyId());
        newInfo.setCardImgUrl(cardInfo.getCardImgUrl());
        newInfo.setCardWSImgUrl(cardInfo.getCardWSImgUrl());
        newInfo.setCardName(e_cardname2.getText().toString().trim());
        newInfo.setRateName(e_cardcode2.getText().toString().trim());
        newInfo.setEndDate(e_enddate2.getText().toString().trim());
        newInfo.setCarddesc(e_carddesc2.getText().toString().trim());
        Loading.show();
        customEcardBusiness.updateCustomEcard(newInfo, new SuccessListener<Void>() {
            @Override
            public void onSuccess(Void aVoid) {
                Loading.cancel();
                // cardInfo is replaced only on success. On error the form keeps the typed values
                // for another try.
                cardInfo = newInfo;
                showCardInfo();
                showEditState(false);
                ToastView.showSuccess(getString(R.string.edit_successfully));
                sendBroadcast(new Intent("frshEcard"));
                // The screen stays open after a save; RESULT_OK reaches the caller when it
                // finishes later.
                setResult(RESULT_OK);
            }
        }, new ErrorListener() {
            @Override
            public void onError(NetWorkError error) {
                Loading.cancel();
                ToastView.showFaild(error.getErrorMessage());
            }
        });
    }

    @OnClick(R.id.linear_delete)
    public void doCardDelete() {
        // Deletion runs only after the user confirms the dialog.
        AlertView.showConfirmDialog(getString(R.string.sureDelete), new ComfirmListener() {
            @Override
            public void doComfirm() {
                // After an edit this is the updated copy, which still carries the same keyId.
                customEcardBusiness.deleteCardInfo(cardInfo, new SuccessListener<Void>() {
                    @Override
                    public void onSuccess(Void aVoid) {
                        ToastView.showSuccess(getString(R.string.delete_successfully));
                        sendBroadcast(new Intent("frshEcard"));
                        setResult(RESULT_OK);
                        finish();
                    }
                });
            }
        });
    }

    /**
     * 选择有效期
     */
    @OnClick(R.id.e_enddate2)
    public void doEndDate() {
        Calendar calendar = Calendar.getInstance();
        new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                // Same format as the add screen: zero-based month plus one, ASCII digits through
                // Locale.US.
                e_enddate2.setText(String.format(Locale.US, "%04d-%02d-%02d", year, month + 1, dayOfMonth));
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
    }

    @OnClick(R.id.ecardinfo_layout)
    public void doParentClick() {
        // Tapping the background closes the keyboard.
        hideKeyboard();
    }

    /**
     * Back while editing drops the changes; otherwise the screen closes.
     */
    @OnClick(R.id.reback)
    public void doCardInfoBack() {
        if (isEditing) {
            hideKeyboard();
            // showEditState(false) copies nothing back, so the typed changes are lost and cardInfo
            // stays as saved.
            showEditState(false);
        } else {
            finish();
        }
    }

    private void hideKeyboard() {
        // Uses the focused view's window token; when nothing has focus there is no keyboard to
        // hide.
        View view = getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
