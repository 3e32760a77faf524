/*
 * Lets the user create a new booth or edit an existing one. When the intent's flags equal 1, the
 * form is filled from a BoothInfo passed in the intent. The area list is loaded for the member, a
 * logo arrives by broadcast from SelectPhotoActivity, and product groups come back as an activity
 * result. On confirm, judgeVipCardInfo checks the form on the main thread; then setSubmitData
 * copies the inputs into the same boothInfo object on a background task and sends it through
 * saveBooths. The photo receiver is registered in getIntentParamers and unregistered in onDestroy.
 */
package com.zalvonor.ui;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalvonor.base.BaseActivity;
import com.zalvonor.baselibrary.network.ErrorListener;
import com.zalvonor.baselibrary.network.NetWorkError;
import com.zalvonor.baselibrary.network.SuccessListener;
import com.zalvonor.business.BoothsAreaBusiness;
import com.zalvonor.business.BoothsManagerBusiness;
import com.zalvonor.common.view.actionsheet.IActionSheetItem;
import com.zalvonor.common.view.actionsheet.ItemView;
import com.zalvonor.common.view.actionsheet.OnItemDialogSelectListener;
import com.zalvonor.common.wsbean.info.BoothGroupInfo;
import com.zalvonor.common.wsbean.info.BoothInfo;
import com.zalvonor.common.wsbean.info.BoothProdGroupInfo;
import com.zalvonor.common.wsbean.info.ProductGroupInfo;
import com.zalvonor.common.wsbean.info.YoShopManageSearchInfo;
import com.zalvonor.utils.ImageOptionsUtil;
import com.zalvonor.utils.ImageUtil;
import com.zalvonor.baselibrary.util.ValidateUtil;
import com.zalvonor.view.ToastView;
import com.zalvonor.view.alert.AlertView;
import com.zalvonor.view.listener.ComfirmListener;
import com.zalvonor.view.loading.Loading;
import com.zalvonor.yopoint.R;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AddBoothsActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_memberCard)
    ImageView ivMemberCard;
    @BindView(R.id.tv_select)
    TextView tvSelect;
    @BindView(R.id.tv_prodStyle)
    TextView tv_prodStyle;
    @BindView(R.id.et_boothsCode)
    EditText etBoothsCode;
    @BindView(R.id.et_boothsName)
    EditText etBoothsName;
    @BindView(R.id.et_booths_contacts)
    EditText etBoothsContacts;
    @BindView(R.id.et_booths_tel)
    EditText etBoothsTel;
    @BindView(R.id.et_booths_email)
    EditText etBoothsEmail;
    @BindView(R.id.reback)
    LinearLayout reback;
    @BindView(R.id.ll_select_booths)
    LinearLayout llSelectBooths;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.confirm)
    TextView confirm;
    @BindView(R.id.ll_parent)
    LinearLayout llParent;
    @BindView(R.id.rl_prodStyle)
    RelativeLayout rl_prodStyle;

    /**
     * Both business objects come from shareInstance(), so every screen calling them uses the same
     * instances.
     */
    private BoothsManagerBusiness business = BoothsManagerBusiness.shareInstance();
    private BoothsAreaBusiness areaBusiness = BoothsAreaBusiness.shareInstance();

    /**
     * isGetPicture becomes true once a logo exists, either loaded from the booth's URL or received
     * by broadcast, and judgeVipCardInfo requires it; isChanged is set only by a received bitmap
     * and decides whether image bytes are submitted.
     */
    private boolean isGetPicture;
    /**
     * Chooses between the "added" and "edited" success messages in createAddSuccessDialog.
     */
    private boolean isAddNew;
    private boolean isChanged;
    /**
     * Serves both as the receiver's IntentFilter action and as the extra handed to
     * SelectPhotoActivity, so that screen's broadcast reaches bitmapReceiver.
     */
    private final String TAKE_PHOTO = "addBoothsPhoto";

    private BoothInfo boothInfo;
    private String keyid;
    private String memberCode;
    private BoothGroupInfo boothGroupInfo;
    /**
     * Stays empty until getBoothsGroup succeeds; while it is empty, the area picker shows a toast
     * instead of a list.
     */
    private List<BoothGroupInfo> boothGroupInfoList;
    /**
     * productTypeInfo (the chosen groups) and boothProdGroupList (the same groups wrapped with
     * chooseFlag true) are always rebuilt together and submitted together.
     */
    private List<ProductGroupInfo> productTypeInfo;
    private List<BoothProdGroupInfo> boothProdGroupList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_booths);
        ButterKnife.bind(this);
        // Order matters: the lists must exist before getIntentParamers, whose setViewValue clears
        // and fills them, and memberCode must be read before getDatas uses it in the area query.
        initProperty();
        getIntentParamers();
        getDatas();
        initViewValue();
    }

    @Override
    protected void initProperty() {
        boothGroupInfoList = new ArrayList<>();
        productTypeInfo = new ArrayList<>();
        boothProdGroupList = new ArrayList<>();
    }

    @Override
    protected void getIntentParamers() {
        registerReceiver(bitmapReceiver, new IntentFilter(TAKE_PHOTO));
        Intent intent = getIntent();
        // Only a flags value of exactly 1 means edit mode; any other value, including 0, starts a
        // new booth with an empty BoothInfo.
        if (intent.getFlags() == 1) {
            boothInfo = (BoothInfo) intent.getExtras().getSerializable("boothInfo");
            tvTitle.setText(getString(R.string.booths_manager_editBooths));
            setViewValue();
        } else {
            boothInfo = new BoothInfo();
            tvTitle.setText(getString(R.string.booths_manager_addBooths));
            isAddNew = true;
        }
        keyid = intent.getStringExtra("keyid");
        memberCode = intent.getStringExtra("memberCode");
        // Taking the group from boothInfo lets an edited booth keep its current area, preselected
        // in the picker, and pass the area check without a new selection.
        boothGroupInfo = this.boothInfo.getBoothGroupInfo();
    }

    @Override
    protected void getDatas() {
        getBoothsGroup();
    }

    @OnClick(R.id.ll_parent)
    public void doHideKeyboardClick() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(llParent.getWindowToken(), 0);
    }

    @OnClick(R.id.iv_memberCard)
    public void doCardImageChooseClick() {
        Intent intent = new Intent(this, SelectPhotoActivity.class);
        intent.putExtra("takePhotoBroadcastDim", TAKE_PHOTO);
        startActivity(intent);
    }

    @OnClick(R.id.confirm)
    public void doConfirmClick() {
        // The spinner is shown before validation, so the failing branch must cancel it.
        Loading.show();
        if (judgeVipCardInfo()) {
            // Disabling confirm blocks repeat submissions; only the save error handler enables it
            // again, since success finishes the screen.
            confirm.setEnabled(false);
            AsyncTask.execute(new Runnable() {
                @Override
                public void run() {
                    setSubmitData();
                }
            });
        } else {
            Loading.cancel();
        }
    }

    @Override
    protected void onDestroy() {
        try {
            // unregisterReceiver throws if the receiver was never registered, for example when
            // onCreate failed before getIntentParamers ran; that exception is caught so
            // super.onDestroy still runs.
            unregisterReceiver(bitmapReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }


    @OnClick(R.id.ll_select_booths)
    public void onClick() {
        if (boothGroupInfoList.size() > 0) {
            // The current boothGroupInfo is passed as the selected item so the sheet can mark it.
            ItemView.showItems(getString(R.string.transation_details_type), boothGroupInfoList, boothGroupInfo,
                    new OnItemDialogSelectListener() {
                        @Override
                        public void didItemSelected(IActionSheetItem item) {
                            boothGroupInfo = (BoothGroupInfo) item;
                            // A group without a code falls back to the "select" placeholder text.
                            tvSelect.setText(boothGroupInfo.getGroupCode() == null ? getString(R.string.booths_manager_select) : boothGroupInfo.getGroupCode());
                        }
                    });
        } else {
            ToastView.show(getString(R.string.booths_manager_noAreaData));
        }
    }

    @OnClick(R.id.rl_prodStyle)
    public void chooseProTypeClick() {
        Intent intent = new Intent(this, MultiProTypeChooseActivity.class);
        intent.putExtra("memberCode", memberCode);
        // The current selection is sent so the chooser can show it; the cast is needed because
        // putExtra has no List overload.
        intent.putExtra("productGroupInfo", (Serializable) productTypeInfo);
        startActivityForResult(intent, 0);
    }

    @Override
    protected void initViewValue() {

    }

    /**
     * Expects a Bitmap under "picdata"; when it is absent, the image and both flags stay
     * unchanged.
     */
    BroadcastReceiver bitmapReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Bundle data = intent.getExtras();
            Bitmap photo = data.getParcelable("picdata");
            if (photo != null) {
                ivMemberCard.setImageBitmap(photo);
                isGetPicture = true;
                isChanged = true;
            }
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK, such as backing out of the chooser, leaves the previous
        // selection untouched.
        if (Activity.RESULT_OK == resultCode) {
            switch (requestCode) {
                case 0:
                    productTypeInfo = (List<ProductGroupInfo>) data.getSerializableExtra("ProductGroupInfo");
                    tv_prodStyle.setTextColor(Color.BLACK);
                    tv_prodStyle.setText("" + productTypeInfo.size());

                    // Each returned group is wrapped as chosen; for example, three returned groups
                    // give the label "3" and three wrappers.
                    boothProdGroupList.clear();
                    for (ProductGroupInfo info : productTypeInfo) {
                        BoothProdGroupInfo boothProdGroupInfo = new BoothProdGroupInfo();
                        boothProdGroupInfo.setChooseFlag(true);
                        boothProdGroupInfo.setProdGroupInfo(info);
                        boothProdGroupList.add(boothProdGroupInfo);
                    }
                    break;
            }
        }
    }

    private void setViewValue() {
        etBoothsCode.setText(boothInfo.getBoothCode());
        etBoothsName.setText(boothInfo.getBoothName());
        etBoothsContacts.setText(boothInfo.getContactName());
        etBoothsTel.setText(boothInfo.getContactTel());
        etBoothsEmail.setText(boothInfo.getContactEmail());
        // The area label shows the existing group code, or the placeholder when the code is empty.
        if (!ValidateUtil.validateEmpty(boothInfo.getBoothGroupInfo().getGroupCode())) {
            tvSelect.setText(boothInfo.getBoothGroupInfo().getGroupCode());
        } else {
            tvSelect.setText(getString(R.string.booths_manager_select));
        }
        // An existing non-empty logo URL counts as having a picture, so editing needs no new
        // photo; isChanged stays false, so the old logo's bytes are not resent.
        if (boothInfo.getLogoUrl() != null && !boothInfo.getLogoUrl().equals("")) {
            ImageLoader.getInstance().displayImage(boothInfo.getLogoUrl(), ivMemberCard, ImageOptionsUtil.getNopicImageOptions());
            isGetPicture = true;
        }
        // The chosen count is stored as a string and parsed here; "0" shows the placeholder, while
        // any other count is shown in black.
        if (Integer.valueOf(boothInfo.getProdGroupChooseSize()) == 0) {
            tv_prodStyle.setText(getString(R.string.booths_manager_select));
        } else {
            tv_prodStyle.setTextColor(Color.BLACK);
            tv_prodStyle.setText("" + boothInfo.getProdGroupChooseSize());
        }

        // Only entries with chooseFlag set are copied, so both lists hold exactly the groups shown
        // as chosen.
        List<BoothProdGroupInfo> boothProdGroupInfos = boothInfo.getBoothProdGroupInfos();
        boothProdGroupList.clear();
        productTypeInfo.clear();
        for (BoothProdGroupInfo info : boothProdGroupInfos) {
            if (info.isChooseFlag()) {
                productTypeInfo.add(info.getProdGroupInfo());
                boothProdGroupList.add(info);
            }
        }
    }


    /**
     * 获取所有的门店分区
     */
    private void getBoothsGroup() {
        // Areas are queried by the memberCode from the intent.
        YoShopManageSearchInfo yoShopManageSearchInfo = new YoShopManageSearchInfo();
        yoShopManageSearchInfo.setMemberCode(memberCode);
        areaBusiness.getBoothsArea(yoShopManageSearchInfo, new SuccessListener<List<BoothGroupInfo>>() {
                    @Override
                    public void onSuccess(List<BoothGroupInfo> response) {
                        // The response replaces the list wholesale; on error, the list stays as it
                        // was and the area picker keeps reporting no data.
                        boothGroupInfoList = response;
                    }
                },
                new ErrorListener() {
                    @Override
                    public void onError(NetWorkError netWorkError) {
                        ToastView.show(getString(R.string.booths_manager_getDataError));
                    }
                });
    }


    /**
     * 设置门店信息入参
     */
    private void setSubmitData() {
        // info is the same object as boothInfo, so these setters modify the activity's field
        // directly.
        BoothInfo info = boothInfo;
        info.setMemberCode(memberCode);
        info.setKeyid(keyid);
        // Image bytes are attached only after a new bitmap arrived by broadcast.
        if (isChanged && !ImageUtil.getBitmapByte(ivMemberCard).toString().trim().equals("")) {
            info.setLogoUrlByte(ImageUtil.getBitmapByte(ivMemberCard));
        }
        // Each text field is copied only when non-empty after trimming, so a blank optional field
        // leaves the value already on info.
        if (!ValidateUtil.validateEmpty(etBoothsCode)) {
            info.setBoothCode(etBoothsCode.getText().toString().trim());
        }
        if (!ValidateUtil.validateEmpty(etBoothsName)) {
            info.setBoothName(etBoothsName.getText().toString().trim());
        }
        if (!ValidateUtil.validateEmpty(etBoothsContacts)) {
            info.setContactName(etBoothsContacts.getText().toString().trim());
        }
        if (!ValidateUtil.validateEmpty(etBoothsTel)) {
            info.setContactTel(etBoothsTel.getText().toString().trim());
        }
        if (!ValidateUtil.validateEmpty(etBoothsEmail)) {
            info.setContactEmail(etBoothsEmail.getText().toString().trim());
        }
        if (!ValidateUtil.validateEmpty(boothGroupInfo.getGroupCode())) {
            info.setBoothGroupInfo(boothGroupInfo);
        }
        info.setBoothGroupInfo(boothGroupInfo);
        // The count is stored as a string, matching how setViewValue parses it.
        info.setProdGroupChooseSize("" + productTypeInfo.size());
        info.setBoothProdGroupInfos(boothProdGroupList);
        // The success path shows the result dialog; the error path only hides the spinner and
        // re-enables confirm.
        business.saveBooths(info, new SuccessListener<Void>() {
            @Override
            public void onSuccess(Void aVoid) {
                Loading.cancel();
                createAddSuccessDialog();
            }
        }, new ErrorListener() {
            @Override
            public void onError(NetWorkError netWorkError) {
                Loading.cancel();
                confirm.setEnabled(true);
            }
        });

    }

    /**
     * 设置入参之前要做的信息检查
     */
    private boolean judgeVipCardInfo() {
        // Checks run in order and stop at the first failure with its own toast: logo, code, name,
        // email format (only when an email is entered), then area.
        if (!isGetPicture) {
            ToastView.show(getString(R.string.booths_manager_tip_logo));
            return false;
        }
        if (ValidateUtil.validateEmpty(etBoothsCode)) {
            ToastView.show(getString(R.string.booths_manager_tip_inputcode));
            return false;
        }
        if (ValidateUtil.validateEmpty(etBoothsName)) {
            ToastView.show(getString(R.string.booths_manager_tip_inputname));
            return false;
        }
        if (!ValidateUtil.validateEmpty(etBoothsEmail) &&
                !ValidateUtil.validateEmail(etBoothsEmail.getText() + "")) {
            ToastView.show(getString(R.string.booths_manager_tip_emailError));
            return false;
        }
        if (ValidateUtil.validateEmpty(boothGroupInfo.getGroupCode())) {
            ToastView.show(getString(R.string.booths_manager_tip_selectArea));
            return false;
        }
        return true;
    }

    public void createAddSuccessDialog() {
        // Confirming the dialog returns RESULT_OK to the caller before closing the screen.
        AlertView.showTipsDialog(isAddNew ? getString(R.string.added_successfully) : getString(R.string.edit_successfully), new ComfirmListener() {
            @Override
            public void doComfirm() {
                setResult(RESULT_OK);
                finish();
            }
        });
    }
}
