/*
 * Runs a screen that adds a new booth or edits an existing one, then saves it through the booth
 * business object. The flags on the launching intent choose the mode: edit fills the form from the
 * passed booth, and add starts from a fresh one. The logo arrives by broadcast from the photo
 * screen, and product groups come back through an activity result. The booth area list loads in
 * the background and feeds the area picker. Confirm checks the form, copies its values into the
 * booth on a background thread and submits it; success shows a dialog that returns RESULT_OK.
 */
package com.zalvonor.management.ui;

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

import com.zalvonor.baselibrary.network.ErrorListener;
import com.zalvonor.baselibrary.network.NetWorkError;
import com.zalvonor.baselibrary.network.SuccessListener;
import com.zalvonor.baselibrary.view.ToastView;
import com.zalvonor.baselibrary.view.loading.Loading;
import com.zalvonor.common.CommonApplication;
import com.zalvonor.common.localstore.paramer.LocalParamers;
import com.zalvonor.common.view.actionsheet.IActionSheetItem;
import com.zalvonor.common.view.actionsheet.ItemView;
import com.zalvonor.common.view.actionsheet.OnItemDialogSelectListener;
import com.zalvonor.common.view.listener.ComfirmListener;
import com.zalvonor.common.wsbean.info.BoothGroupInfo;
import com.zalvonor.common.wsbean.info.BoothInfo;
import com.zalvonor.common.wsbean.info.BoothProdGroupInfo;
import com.zalvonor.common.wsbean.info.ProductGroupInfo;
import com.zalvonor.common.wsbean.info.YoShopManageSearchInfo;
import com.zalvonor.management.R;
import com.zalvonor.management.base.BaseActivity;
import com.zalvonor.management.business.BoothsAreaBusiness;
import com.zalvonor.management.business.BoothsManagerBusiness;
import com.zalvonor.utils.ButtonUtil;
import com.zalvonor.utils.ImageOptionsUtil;
import com.zalvonor.utils.ImageUtil;
import com.zalvonor.baselibrary.util.ValidateUtil;
import com.zalvonor.management.view.alert.AlertView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AddBoothsActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_memberCard)
    ImageView ivMemberCard;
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
    @BindView(R.id.tv_select)
    TextView tvSelect;
    @BindView(R.id.tv_prodStyle)
    TextView tv_prodStyle;
    @BindView(R.id.ll_select_booths)
    LinearLayout llSelectBooths;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.reback)
    LinearLayout reback;
    @BindView(R.id.confirm)
    LinearLayout confirm;
    @BindView(R.id.ll_parent)
    LinearLayout llParent;
    @BindView(R.id.rl_prodStyle)
    RelativeLayout rl_prodStyle;

    //商品类型选择
    private List<ProductGroupInfo> productTypeInfo;
    //booth category 选择
    private List<BoothGroupInfo> boothGroupInfoList;
    //booth Select Type
    private BoothGroupInfo boothGroupInfo;
    /**
     * The booth being edited or created; every field the form submits is written into this same
     * object.
     */
    private BoothInfo boothInfo;
    /**
     * Set only when a new photo arrives by broadcast; only then are fresh logo bytes attached on
     * submit.
     */
    private boolean isChanged;
    /**
     * True once a logo exists, either a new photo or an existing logo URL in edit mode; validation
     * refuses to submit without it.
     */
    private boolean isGetPicture;  //是否已有图片
    private boolean isAddNew;  //新增或修改
    /**
     * Read from the launching intent and copied into the booth on submit.
     */
    private String keyid;
    /**
     * The merchant code from local parameters; it is used both for the area query and for the
     * saved booth.
     */
    private String memberCode;
    //booth´s Product Category
    private List<BoothProdGroupInfo> boothProdGroupList;

    private BoothsManagerBusiness business = BoothsManagerBusiness.shareInstance();
    private BoothsAreaBusiness areaBusiness = BoothsAreaBusiness.shareInstance();

    /**
     * Broadcast action for returned photos; doCardImageChooseClick passes the same literal to the
     * photo screen, so the two strings must stay equal.
     */
    private final String TAKE_PHOTO = "addBoothsPhoto";

    /**
     * 拍照后接受返回图片
     */
    BroadcastReceiver bitmapReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            // The photo screen sends the image as a Parcelable extra named "picdata"; a null
            // bitmap leaves the image and both flags as they were.
            Bitmap bitmap = intent.getExtras().getParcelable("picdata");
            if (bitmap != null ) {
                ivMemberCard.setImageBitmap(bitmap);
                isGetPicture = true;
                isChanged = true;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_booths);

        ButterKnife.bind(this);

        // Order matters: the lists must exist before setViewValue clears and refills them, and
        // memberCode must be set before getBoothsGroup sends it.
        initProperty();
        getIntentParamers();
        getDatas();
        initViewValue();
    }

    @Override
    protected void onDestroy() {
        // The receiver is registered in getIntentParamers; unregistering a receiver that is not
        // registered throws, so the failure is caught and onDestroy still reaches super.
        try {
            unregisterReceiver(bitmapReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 0 is the one chooseProTypeClick uses; a cancelled chooser leaves the
        // selection unchanged.
        if (RESULT_OK == resultCode && requestCode == 0 ){
            productTypeInfo = (List<ProductGroupInfo>) data.getSerializableExtra("ProductGroupInfo");
            tv_prodStyle.setTextColor(Color.BLACK);
            tv_prodStyle.setText(productTypeInfo.size() + "");
            // The result replaces the whole selection. For example, choosing 3 groups shows "3"
            // and leaves 3 entries in boothProdGroupList, each marked chosen.
            boothProdGroupList.clear();
            for (ProductGroupInfo info : productTypeInfo) {
                BoothProdGroupInfo boothProdGroupInfo = new BoothProdGroupInfo();
                boothProdGroupInfo.setChooseFlag(true);
                boothProdGroupInfo.setProdGroupInfo(info);
                boothProdGroupList.add(boothProdGroupInfo);
            }
        }
    }

    @Override
    protected void initProperty() {
        boothGroupInfoList = new ArrayList<>();
        productTypeInfo = new ArrayList<>();
        boothProdGroupList = new ArrayList<>();
    }

    @Override
    protected void getIntentParamers() {
        // Registered before the mode is known, so photos can be received in both add and edit
        // mode.
        registerReceiver(bitmapReceiver, new IntentFilter(TAKE_PHOTO));

        Intent intent = getIntent();
        // A flags value of exactly 1 means edit mode and expects a Serializable "boothInfo" extra;
        // any other value starts a new booth and marks the screen as add.
        if (intent.getFlags() == 1) {
            boothInfo = (BoothInfo) intent.getExtras().getSerializable("boothInfo");
            tvTitle.setText(getString(R.string.booths_manager_editBooths));
            setViewValue();
        }else {
            boothInfo = new BoothInfo();
            tvTitle.setText(getString(R.string.booths_manager_addBooths));
            isAddNew = true;
        }
        keyid = intent.getStringExtra("keyid");
        memberCode = LocalParamers.shareInstance().getMertCode();
        // Seeds the area selection from the booth, so editing keeps the current area until the
        // user picks another.
        boothGroupInfo = boothInfo.getBoothGroupInfo();
    }

    @Override
    protected void getDatas() {
        getBoothsGroup();
    }

    @Override
    protected void initViewValue() {

    }


    @OnClick(R.id.ll_parent)
    public void doHideKeyboardClick() {
        InputMethodManager input = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        input.hideSoftInputFromWindow(llParent.getWindowToken(), 0);
    }

    @OnClick(R.id.iv_memberCard)
    public void doCardImageChooseClick() {
        Intent intent = new Intent(this, SelectPhotoActivity.class);
        intent.putExtra("takePhotoBroadcastDim", "addBoothsPhoto");
        startActivity(intent);
    }

    @OnClick(R.id.confirm)
    public void doConfirmClick() {
        Loading.show();
        // The loading indicator is shown before validation, so each failed check must cancel it.
        if (judgeVipCardInfo()) {
            // Disabled to block repeat submits; it is re-enabled only on a save error, and after a
            // success it stays disabled until the screen finishes.
            confirm.setEnabled(false);
            AsyncTask.execute(new Runnable() {
                @Override
                public void run() {
                    // Runs off the main thread; it reads the form fields and the image bytes
                    // there.
                    setSubmitData();
                }
            });
        } else {
            Loading.cancel();
        }
    }

    @OnClick(R.id.ll_select_booths)
    public void onClick() {
        // The list stays empty until getBoothsGroup succeeds, so a tap made too early only shows
        // the no-data toast.
        if (boothGroupInfoList.size() > 0) {
            ItemView.showItems(getString(R.string.transation_details_type), boothGroupInfoList, boothGroupInfo,
                    new OnItemDialogSelectListener() {
                        @Override
                        public void didItemSelected(IActionSheetItem member) {
                            boothGroupInfo = (BoothGroupInfo) member;
                            // An area without a group code shows the select placeholder instead of
                            // a blank label.
                            tvSelect.setText(boothGroupInfo.getGroupCode()==null ?
                                    getString(R.string.booths_manager_select) : boothGroupInfo.getGroupCode());
                        }
                    });
        } else {
            ToastView.show(getString(R.string.booths_manager_noAreaData));
        }
    }

    /**
     * 商品类型多选
     */
    @OnClick(R.id.rl_prodStyle)
    public void chooseProTypeClick() {
        // Taps that ButtonUtil counts as too fast are ignored, so the chooser is not opened twice.
        if (ButtonUtil.isFastClick()) {
            Intent intent = new Intent(AddBoothsActivity.this, MultiProTypeChooseActivity.class);
            // Passes the current selection to the chooser; the cast holds because the field always
            // holds an ArrayList.
            intent.putExtra("productGroupInfo", (Serializable) productTypeInfo);
            startActivityForResult(intent, 0);
        }
    }

    //edit boothsmanager
    private void setViewValue() {
        etBoothsCode.setText(boothInfo.getBoothCode());
        etBoothsName.setText(boothInfo.getBoothName());
        etBoothsContacts.setText(boothInfo.getContactName());
        etBoothsTel.setText(boothInfo.getContactTel());
        etBoothsEmail.setText(boothInfo.getContactEmail());

        //设置分区显示
        if (!ValidateUtil.validateEmpty(boothInfo.getBoothGroupInfo().getGroupCode())) {
            tvSelect.setText(boothInfo.getBoothGroupInfo().getGroupCode());
        } else {
            tvSelect.setText(getString(R.string.booths_manager_select));
        }
        if (boothInfo.getLogoUrl() != null && !"".equals(boothInfo.getLogoUrl())){
            CommonApplication.getInstance().getImageLoader()
                    .displayImage(boothInfo.getLogoUrl(), ivMemberCard, ImageOptionsUtil.getNopicImageOptions());
            isGetPicture = true;
        }

        // The stored count is a numeric string, and a non-numeric value throws
        // NumberFormatException. For example, "0" shows the placeholder and "2" shows a black "2".
        if (Integer.valueOf(boothInfo.getProdGroupChooseSize()) == 0){
            tv_prodStyle.setText(getString(R.string.booths_manager_select));
        }else {
            tv_prodStyle.setTextColor(Color.BLACK);
            tv_prodStyle.setText(boothInfo.getProdGroupChooseSize()+"");
        }

        List<BoothProdGroupInfo> boothProdGroupInfos = boothInfo.getBoothProdGroupInfos();
        boothProdGroupList.clear();
        productTypeInfo.clear();
        // Only entries flagged as chosen are kept, so both lists describe the same selection that
        // onActivityResult would build.
        for (BoothProdGroupInfo info:boothProdGroupInfos) {
            if (info.isChooseFlag()) {
                productTypeInfo.add(info.getProdGroupInfo());
                boothProdGroupList.add(info);
            }
        }

    }

    /**
     * 获取商铺类别
     */
    private void getBoothsGroup() {
        YoShopManageSearchInfo info = new YoShopManageSearchInfo();
        info.setMemberCode(memberCode);
        areaBusiness.getBoothsArea(info, new SuccessListener<List<BoothGroupInfo>>() {
            @Override
            public void onSuccess(List<BoothGroupInfo> datas) {
                // The whole list is replaced on success; on error it stays as it was, empty on
                // first load.
                boothGroupInfoList = datas;
            }
        }, new ErrorListener() {
            @Override
            public void onError(NetWorkError error) {
                ToastView.show(getString(R.string.booths_manager_getDataError));
            }
        });
    }

    /**
     * 提交数据
     */
    private void setSubmitData() {
        // This is the same object the field holds, so the form values stay on it even if the save
        // fails.
        BoothInfo boothInfo = this.boothInfo;
        boothInfo.setMemberCode(memberCode);
        boothInfo.setKeyid(keyid);

        if (isChanged && ImageUtil.getBitmapByte(ivMemberCard).toString().trim() != "") {
            boothInfo.setLogoUrlByte(ImageUtil.getBitmapByte(ivMemberCard));
        }

        // Empty fields are skipped, so in edit mode they keep the booth's previous values.
        if (!ValidateUtil.validateEmpty(etBoothsCode)) {
            boothInfo.setBoothCode(etBoothsCode.getText().toString().trim());
        }

        if (!ValidateUtil.validateEmpty(etBoothsName)) {
            boothInfo.setBoothName(etBoothsName.getText().toString().trim());
        }

        if (!ValidateUtil.validateEmpty(etBoothsContacts)) {
            boothInfo.setContactName(etBoothsContacts.getText().toString().trim());
        }

        if (!ValidateUtil.validateEmpty(etBoothsTel)) {
            boothInfo.setContactTel(etBoothsTel.getText().toString().trim());
        }

        if (!ValidateUtil.validateEmpty(etBoothsEmail)) {
            boothInfo.setContactEmail(etBoothsEmail.getText().toString().trim());
        }

        if (!ValidateUtil.validateEmpty(boothGroupInfo.getGroupCode())) {
            boothInfo.setBoothGroupInfo(boothGroupInfo);
        }
        boothInfo.setBoothGroupInfo(boothGroupInfo);

        // The count is stored as a string, for example 3 groups becomes "3", matching how
        // setViewValue reads it back.
        boothInfo.setProdGroupChooseSize(productTypeInfo.size()+"");

        boothInfo.setBoothProdGroupInfos(boothProdGroupList);

        /**
         * 修改/新增 booth
         */
        business.saveBooths(boothInfo, new SuccessListener<Void>() {
            @Override
            public void onSuccess(Void datas) {
                // Both callbacks cancel the loading indicator; only the error path re-enables
                // confirm, and a success moves on to the result dialog.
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
     * Checks run in order and stop at the first failure with its own toast: logo, code, name,
     * email format (only when an email is entered), then area.
     */
    private boolean judgeVipCardInfo() {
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

        if (!ValidateUtil.validateEmpty(etBoothsEmail) && (!ValidateUtil.validateEmail(etBoothsEmail.getText()+""))) {
            ToastView.show(getString(R.string.booths_manager_tip_emailError));
            return false;
        }

        if (ValidateUtil.validateEmpty(boothGroupInfo.getGroupCode())) {
            ToastView.show(getString(R.string.booths_manager_tip_selectArea));
            return false;
        }

        return true;
    }

    //增加`提交成功`弹出框
    public void createAddSuccessDialog() {
        // The message depends on add or edit mode; confirming the dialog returns RESULT_OK to the
        // caller and closes the screen.
        AlertView.showTipsDialog(isAddNew ? getString(R.string.added_successfully) :getString(R.string.edit_successfully),
                new ComfirmListener() {
                    @Override
                    public void doComfirm() {
                        setResult(RESULT_OK);
                        finish();
                    }
                });
    }

}
