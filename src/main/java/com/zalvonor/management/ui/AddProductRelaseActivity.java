/*
 * Creates a new shop product or edits an existing one. The launching intent's flags pick the mode:
 * 1 loads the product passed in the extras, and any other value starts a blank product with the
 * booth passed in. Sub-screens send their picks back in two ways. Request codes in
 * onActivityResult carry options (0), images (1), combinations (3) and booth (4), while two
 * runtime broadcast receivers carry the chosen category and newly taken photos. Edits collect in
 * field lists and in the shared prodManageInfo object, and setSubmitData copies the views into
 * that object just before saveOrUpdateProd. Images are uploaded or deleted on the server as soon
 * as the user acts, separately from saving the product, and after each save the product is fetched
 * again by key id and returned as the activity result.
 */
package com.zalvonor.management.ui;

import android.Manifest;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.InputType;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.RotateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.zalvonor.baselibrary.network.SuccessListener;
import com.zalvonor.baselibrary.view.ToastView;
import com.zalvonor.baselibrary.view.loading.Loading;
import com.zalvonor.common.CommonApplication;
import com.zalvonor.common.localstore.paramer.LocalParamers;
import com.zalvonor.common.view.actionsheet.IActionSheetItem;
import com.zalvonor.common.view.actionsheet.ItemView;
import com.zalvonor.common.view.actionsheet.OnItemDialogSelectListener;
import com.zalvonor.common.view.listener.CancelListener;
import com.zalvonor.common.view.listener.ComfirmListener;
import com.zalvonor.common.view.listener.EditComfirmListener;
import com.zalvonor.common.view.listener.EditViewComfirmListener;
import com.zalvonor.common.view.listener.OnMultiClickListener;
import com.zalvonor.common.wsbean.info.BoothInfo;
import com.zalvonor.common.wsbean.info.CloudPrinterInfo;
import com.zalvonor.common.wsbean.info.ImgInfo;
import com.zalvonor.common.wsbean.info.ImgRemoveInfo;
import com.zalvonor.common.wsbean.info.ManagementMerchantInfo;
import com.zalvonor.common.wsbean.info.MertOptionInfo;
import com.zalvonor.common.wsbean.info.OptionGroupInfo;
import com.zalvonor.common.wsbean.info.ProdMatchInfo;
import com.zalvonor.common.wsbean.info.ProductGroupInfo;
import com.zalvonor.common.wsbean.info.SalesPromMatchInfo;
import com.zalvonor.common.wsbean.info.YoShopProdImgInfo;
import com.zalvonor.common.wsbean.info.YoShopProdManageInfo;
import com.zalvonor.common.wsbean.info.YoShopProduceSpecInfo;
import com.zalvonor.common.wsbean.result.YpImageAddResult;
import com.zalvonor.config.Configuration;
import com.zalvonor.config.dim.PlatformEnum;
import com.zalvonor.management.R;
import com.zalvonor.management.adapter.ProdAddSpecificationAdapter;
import com.zalvonor.management.adapter.ProdReleaseAddMertAdapter;
import com.zalvonor.management.adapter.ProdReleaseGridAdapter;
import com.zalvonor.management.base.BaseActivity;
import com.zalvonor.management.business.BasicAppBusiness;
import com.zalvonor.management.business.YoShopBusiness;
import com.zalvonor.management.business.YoShopProdBusiness;
import com.zalvonor.management.constants.YoPointConstants;
import com.zalvonor.management.constants.dim.WeightUnitEnum;
import com.zalvonor.management.ui.scan.summiscan.ScanCodeBySumMiActivity;
import com.zalvonor.management.ui.scan.zxingscan.ScanCodeByZXingActivity;
import com.zalvonor.utils.ButtonUtil;
import com.zalvonor.utils.ImageOptionsUtil;
import com.zalvonor.management.utils.PreviewUtil;
import com.zalvonor.baselibrary.util.ValidateUtil;
import com.zalvonor.view.SwitchButton;
import com.zalvonor.management.view.alert.AlertView;

import java.io.ByteArrayOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import jp.wasabeef.richeditor.RichEditor;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * EasyPermissions.PermissionCallbacks lets the camera and location request made in doScanClick
 * come back through onPermissionsGranted and onPermissionsDenied.
 */
public class AddProductRelaseActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks {
    @BindView(R.id.adaptgridview_scrollview)
    HorizontalScrollView hs;//界面横向滚动
    @BindView(R.id.adaptgridview_linearlayout)
    LinearLayout ll_gridParent;  //内层线性布局
    @BindView(R.id.addprodrelea_prodcode_edit)
    EditText et_prodCode;        //商品code
    @BindView(R.id.addprodrelea_prodname_edit)
    EditText et_prodName;        //商品名称
    @BindView(R.id.addprodrelea_UPC_edit)
    EditText et_UPCCdoe;          //商品的UPC code
    @BindView(R.id.addprodrelea_prodprice_edit)
    EditText et_prodPrice;       //商品价格
    @BindView(R.id.addprodrelea_marketprice_edit)
    EditText et_marketPrice;     //商品市场价格
    @BindView(R.id.addprodrelea_prodqty_edit)
    EditText et_prodQty;         //商品库存
    @BindView(R.id.productrelease_gridview)
    GridView gv_image;           //商品图片
    @BindView(R.id.productrelease_addimage)
    ImageView iv_addImg;         //添加图片
    @BindView(R.id.productrelease_addmert)
    GridView gv_addMert;         //选择的商品多项的集合
    @BindView(R.id.productrelease_addMert_imageview)
    ImageView iv_addMertName;    //添加商品的多项的按钮
    @BindView(R.id.addprodrelea_hotstatus_btn)
    SwitchButton btn_hotStatus;     //热销按钮
    @BindView(R.id.addprodrelea_discount_btn)
    SwitchButton btn_discount;      //会员折扣状态
    @BindView(R.id.addprodrelea_buffet_btn)
    SwitchButton btn_buffet;       //自助餐状态
    @BindView(R.id.addprodrelea_promotion_btn)
    SwitchButton btn_promotion;   //赠品
    @BindView(R.id.addprodrelea_remark_btn)
    SwitchButton btn_reMark;    //备注
    @BindView(R.id.addprodrelea_prodprice_label_btn)
    SwitchButton btn_printLab;
    @BindView(R.id.addprodrelea_channel_btn)
    SwitchButton btn_channel;     //渠道折扣

    @BindView(R.id.ll_head)
    LinearLayout ll_head;
    @BindView(R.id.ll_parent)
    LinearLayout ll_parent;
    @BindView(R.id.tv_title)
    TextView tv_title;    //标题
    @BindView(R.id.addprodrelea_choosetype_mer)
    TextView tv_mertCount;    //可选项数量
    @BindView(R.id.addprodrelea_choosetype_combination)
    TextView tv_combinaCount;    //组合促销
    @BindView(R.id.addprodrelea_pic_count)
    TextView tv_imageCount;    //图片数量
    @BindView(R.id.addprodrelea_prodStyle)
    TextView tv_prodStyle;    //商品分类
    @BindView(R.id.addprodrelea_printStyle)
    TextView tv_printStyle;     //打印机
    @BindView(R.id.addporelea_specificationStyle)
    TextView tv_specificationStyle; //规格
    @BindView(R.id.addporelea_specificationGroup)
    LinearLayout ll_specificationGroup; //规格列表区域
    @BindView(R.id.addporelea_specificationGridView)
    GridView gv_addSpecification;//添加规格类型
    @BindView(R.id.iv_indicate)
    ImageView iv_indicate;//添三角符号
    @BindView(R.id.iv_jiantou)
    ImageView iv_jiantou;
    @BindView(R.id.btn_outCard)
    SwitchButton btn_outCard;   //存包行销
    @BindView(R.id.addprodrelea_tvPublish)
    TextView tvPublish;   //发布
    @BindView(R.id.btn_notInNet)
    SwitchButton btn_notInNet;   //不在网页显示
    @BindView(R.id.btnCombinePrint)
    SwitchButton btnCombinePrint;  //商品与组合打在一起

    @BindView(R.id.addprodrelea_longtext_richeditor)
    RichEditor rd_prodDesc;     //富文本输入框
    @BindView(R.id.productrelease_gridview_iv_morePic)
    ImageView iv_morePicc;      //点击查看赠多图片

    @BindView(R.id.rlCombination)
    RelativeLayout rlCombination;     //组合促销区域
    @BindView(R.id.rlSpecification)
    RelativeLayout rlSpecification;     //产品规格区域
    @BindView(R.id.rl_boothSetting)
    RelativeLayout rl_boothSetting;    //摊位
    @BindView(R.id.tv_booth)
    TextView tv_booth;         //摊位
    @BindView(R.id.view_line)
    View view_line;      //线
    @BindView(R.id.scrollView)
    ScrollView scrollView;     //最外层布局

    @BindView(R.id.tvWeightUnit)
    TextView tvWeightUnit;  //称重单位

    @BindView(R.id.rl_prodStyle)
    RelativeLayout rl_prodStyle;     //商品分类
    @BindView(R.id.rl_mertGroup)
    RelativeLayout rl_mertGroup;    //可选项

    private PopupWindow mPopupWindow;

    /**
     * gridAdapter wraps this same list object, so the code only clears, refills, adds to or
     * removes from it and never assigns a new list. Each entry holds either an image URL or raw
     * image bytes, and the preview popup handles both.
     */
    private ArrayList<YoShopProdImgInfo> prodImgList = new ArrayList<YoShopProdImgInfo>(); //图片集合
    /**
     * Starts as the product's own group and is replaced by a new ProductGroupInfo on every
     * category broadcast. It reaches the product only when setSubmitData runs.
     */
    private ProductGroupInfo groupInfo;                       //商品分类
    /**
     * Starts as the product's printer and is replaced by the item chosen in the printer dialog.
     * setSubmitData copies it into the product.
     */
    private CloudPrinterInfo cloudPrinterInfo;               // 云打印信息
    private String memberCode;                                 //商户号

    private String barCode;                                //UPCCode码
    private ProdReleaseGridAdapter gridAdapter;              //gridview图片加载适配器
    private YoShopProdBusiness business = YoShopProdBusiness.shareInstance();     //商品管理业务类
    private YoShopBusiness yoShopBusiness = YoShopBusiness.shareInstance();     //商品管理业务类
    private BasicAppBusiness basicBusiness = BasicAppBusiness.shareInstance();//图片业务类
    private ProdReleaseAddMertAdapter mertAdapter;               //选择的商品项名称的gridview的加载适配器
    /**
     * Single options only. The list is sent to OptionSettingActivity and refilled from its result,
     * and setSubmitData saves it as prodOptAry.
     */
    private List<MertOptionInfo> tList = new ArrayList<MertOptionInfo>();         //商品的可选项
    private List<OptionGroupInfo> optGroupInfoAry = new ArrayList<OptionGroupInfo>(); //选择的可选项组合小组

    /**
     * specificationAdapter wraps this same list object, so adds, edits and deletes change the list
     * in place and the adapter sees them after notifyDataSetChanged.
     */
    private List<YoShopProduceSpecInfo> prodSpecAry = new ArrayList<YoShopProduceSpecInfo>(); //添加规格list集合
    private ProdAddSpecificationAdapter specificationAdapter;             //规格适配器
    /**
     * Plain SalesPromMatchInfo items exchanged with CombinationChooseActivity. prodMatchAry on the
     * next line wraps each one in a ProdMatchInfo, and that wrapped form is what gets saved.
     */
    private List<SalesPromMatchInfo> periousList = new ArrayList<SalesPromMatchInfo>();   //促销组合
    private List<ProdMatchInfo> prodMatchAry = new ArrayList<ProdMatchInfo>();//商品匹配集合
    /**
     * Passed to the category screen so it can preselect the current category. It is set from the
     * product's group in edit mode and from each category broadcast.
     */
    private String produceChoosekeyID;             //商品类型的固定Id
    /**
     * Server key ids of uploaded images. An entry is added when an upload succeeds and removed
     * when a server delete succeeds, and the whole list goes to DisPlayPicActivity and back.
     */
    private ArrayList<String> keyIds = new ArrayList<String>();  //图片的id集合
    private boolean isclick;      //是否点击发布按钮
    /**
     * Action string handed to SelectPhotoActivity under "takePhotoBroadcastDim" and registered for
     * bitmapReceiver, so the photo screen replies with a broadcast on this action rather than with
     * an activity result.
     */
    private final String TAKE_PHOTO = "takeProductPhoto";
    private boolean isAddNew; //是不是添加商品
    private YoShopProdManageInfo prodManageInfo; //商品信息
    /**
     * Stays empty until the first successful save returns a key id. doSaveInWarehouse branches on
     * it, and image uploads attach it to each new image.
     */
    private String keyid = ""; //商品id
    /**
     * Set only by saving an existing product. updateProdInfo reads it to show the success dialog
     * and close the screen, then clears it.
     */
    private boolean finishAfterSave; //保存并获取商品信息后关闭界面
    /**
     * Request code for the scan screen. The scan result itself is recognised in onActivityResult
     * by its result code, not by this value.
     */
    private final int REQUEST_CODE = 0x00000003;
    private BoothInfo boothInfo = new BoothInfo();//摊位信息
    /**
     * Backs mertAdapter. It holds the single options from tList first, then one pseudo-option per
     * option group that carries only the group's key id and name. Example: 2 options and 1 group
     * give 3 entries, and the count label shows "3".
     */
    private List<MertOptionInfo> names = new ArrayList<MertOptionInfo>();//选项和都选项组
    //称重商品
    private String weightUnit;

    /**
     * The order matters. initProperty creates mertAdapter and specificationAdapter, which
     * setViewValue (called from getIntentParamers) notifies. getIntentParamers fills
     * prodManageInfo, which initViewValue then reads for the weight unit.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_productrelase);
        ButterKnife.bind(this);
        initProperty();
        getIntentParamers();
        getDatas();
        initViewValue();
        registerSelectMert();      //注册选择商品项的点击事件
    }
    @Override
    protected void onDestroy() {

        // unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered. The catch lets super.onDestroy still run in that case.
        try {
            unregisterReceiver(bitmapReceiver);
            unregisterReceiver(produceTypeReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results read their extras, and each case expects the bundle keys its own
        // sub-screen put there. The scan screen answers with RESULT_FLAG instead, which the else
        // branch handles whatever the request code.
        if (resultCode == RESULT_OK) {
            Bundle bundle = data.getExtras();
            switch (requestCode) {
                // Result from OptionSettingActivity. tList, optGroupInfoAry and the combined names
                // list are all rebuilt from scratch, so options the user removed there disappear
                // here too.
                case 0:
                    List<MertOptionInfo> mertOption = (List<MertOptionInfo>) bundle.getSerializable("mertOptionInfo");
                    List<OptionGroupInfo> optionGroup = (List<OptionGroupInfo>) bundle.getSerializable("optionGroupInfo");
                    tList.clear();
                    optGroupInfoAry.clear();
                    names.clear();
                    tList.addAll(mertOption);
                    optGroupInfoAry.addAll(optionGroup);
                    names.addAll(tList);
                    // Each group becomes a MertOptionInfo with only its key id and group name, so
                    // one grid can show single options and groups side by side.
                    if (optionGroup != null && optionGroup.size() > 0) {
                        for (OptionGroupInfo s : optionGroup) {
                            MertOptionInfo optionInfo = new MertOptionInfo();
                            optionInfo.setKeyid(s.getKeyid());
                            optionInfo.setOptName(s.getGroupName());
                            names.add(optionInfo);
                        }
                    }
                    // The grid is resized before the adapter is notified so that its column count
                    // matches the new number of entries.
                    setGridDisPlay(names, gv_addMert);
                    mertAdapter.notifyDataSetChanged();
                    tv_mertCount.setTextColor(Color.BLACK);
                    // An empty combined list puts the "please add" prompt back, but the text
                    // colour stays black.
                    if (names != null && names.size() > 0) {
                        tv_mertCount.setText(names.size() + "");
                    } else {
                        tv_mertCount.setText(getString(R.string.addprodrelea_pleaseadd));
                    }
                    break;
                // Result from DisPlayPicActivity, which may have removed images. Both the image
                // list and keyIds are replaced, and the count label is set from the new list size.
                case 1:
                    ArrayList<YoShopProdImgInfo> prodImages = (ArrayList<YoShopProdImgInfo>) bundle.getSerializable("prodImages");
                    ArrayList<String> keyIdList = (ArrayList<String>) bundle.getSerializable("keyIds");
                    prodImgList.clear();
                    keyIds.clear();
                    prodImgList.addAll(prodImages);
                    keyIds.addAll(keyIdList);
                    gridAdapter.notifyDataSetChanged();
                    tv_imageCount.setText(prodImgList.size() + "");
                    break;
                // Request code 2 only reopens the printer chooser. No extras are read.
                case 2:
                    doOpenCurrencyDialog();
                    break;
                // Result from CombinationChooseActivity. The count label is updated first, then
                // periousList is replaced and prodMatchAry is rebuilt with one ProdMatchInfo
                // wrapping each returned item, in the same order.
                case 3:
                    List<SalesPromMatchInfo> list = (List<SalesPromMatchInfo>) bundle.getSerializable("salesPromMatchInfoList");
                    tv_combinaCount.setTextColor(Color.BLACK);
                    if (list != null && list.size() > 0) {
                        tv_combinaCount.setText(list.size() + "");
                    } else {
                        tv_combinaCount.setText(getString(R.string.addprodrelea_pleaseadd));
                    }

                    prodMatchAry.clear();
                    periousList.clear();
                    periousList.addAll(list);
                    for (SalesPromMatchInfo item : list) {
                        ProdMatchInfo itemInfo = new ProdMatchInfo();
                        itemInfo.setSalesPromMatchInfo(item);
                        prodMatchAry.add(itemInfo);
                    }
                    break;
                // Result from ChooseBoothsActivity. The returned booth replaces boothInfo, which
                // setSubmitData later sends with the product.
                case 4:
                    BoothInfo book = (BoothInfo) bundle.getSerializable("boothInfo");
                    tv_booth.setTextColor(Color.BLACK);
                    tv_booth.setText(book.getBoothName());
                    boothInfo = book;
                    break;
            }
        } else if (resultCode == YoPointConstants.RESULT_FLAG) {
            //处理扫描结果（在界面上显示）
            String values = data.getStringExtra("codeValue");
            // The scanned code goes into the UPC field. setSubmitData reads the barcode from this
            // field when saving.
            et_UPCCdoe.setText(values);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflates R.menu.scrollgridview. No onOptionsItemSelected handler is shown in this class.
        getMenuInflater().inflate(R.menu.scrollgridview, menu);
        return true;
    }

    /**
     * The booth row and its divider appear only when the merchant is a food square. With no
     * merchant info, both stay hidden.
     */
    @Override
    protected void initProperty() {
        //判断是否显示摊位
        ManagementMerchantInfo merchantInfo = CommonApplication.getInstance().getManagementMerchantInfo();
        boolean isFoodSquare = false;
        if (merchantInfo != null) {
            isFoodSquare = merchantInfo.isFoodSquare();
        }
        if (isFoodSquare) {
            rl_boothSetting.setVisibility(View.VISIBLE);
            view_line.setVisibility(View.VISIBLE);
        } else {
            rl_boothSetting.setVisibility(View.GONE);
            view_line.setVisibility(View.GONE);
        }
        // The adapters wrap the live names and prodSpecAry lists, and they must exist before
        // setViewValue runs in edit mode.
        mertAdapter = new ProdReleaseAddMertAdapter(names);
        gv_addMert.setAdapter(mertAdapter);
        specificationAdapter = new ProdAddSpecificationAdapter(prodSpecAry);
        gv_addSpecification.setAdapter(specificationAdapter);
    }

    @Override
    protected void getIntentParamers() {
        // Both receivers are registered before the intent is read. onDestroy unregisters them.
        registerLocalReceiver(produceTypeReceiver, new IntentFilter("produceType.action"));//注册广播，接受广播事件
        registerLocalReceiver(bitmapReceiver, new IntentFilter(TAKE_PHOTO));//注册广播，接受广播事件
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        // The intent's flags are used as a mode switch: 1 means edit, and any other value means
        // add.
        int num = intent.getFlags();
        if (1 == num) {
            // Edit mode needs a "prodManageInfo" extra. keyIds is rebuilt from that product's
            // image array before setViewValue copies the images into prodImgList.
            prodManageInfo = (YoShopProdManageInfo) bundle.getSerializable("prodManageInfo");
            keyid = prodManageInfo.getKeyid();
            YoShopProdImgInfo[] prodImgInfos = prodManageInfo.getProdImgAry();
            keyIds.clear();
            if (prodImgInfos != null) {
                for (YoShopProdImgInfo prodImgItem : prodImgInfos) {
                    keyIds.add(prodImgItem.getKeyid());
                }
            }
            tv_title.setText(context.getString(R.string.addprodrelea_editprod));
            setViewValue();
        } else {
            // Add mode needs a "boothInfo" extra. The new product starts unlisted, with print
            // label, channel discount and out-card toggles on and every other toggle off.
            prodManageInfo = new YoShopProdManageInfo();
            tv_title.setText(getString(R.string.addprodrelea_addprod));
            boothInfo = (BoothInfo) bundle.getSerializable("boothInfo");
            tv_booth.setTextColor(Color.BLACK);
            tv_booth.setText(boothInfo.getBoothName());
            isAddNew = true;
            btn_hotStatus.setChecked(false);
            btn_discount.setChecked(false);
            btn_buffet.setChecked(false);
            btn_promotion.setChecked(false);
            btn_reMark.setChecked(false);
            btn_printLab.setChecked(true);
            btn_channel.setChecked(true);
            btn_outCard.setChecked(true);

            btn_notInNet.setChecked(false);
            btnCombinePrint.setChecked(false);
            // A new product hides the head section and the publish button. doSaveInWarehouse shows
            // them again after the first save.
            ll_head.setVisibility(View.GONE);
            tvPublish.setVisibility(View.GONE);
        }
        // groupInfo and cloudPrinterInfo come from prodManageInfo, which is set in both branches
        // above; for a new product they hold whatever a fresh YoShopProdManageInfo returns.
        memberCode = LocalParamers.shareInstance().getMertCode();
        groupInfo = prodManageInfo.getProductGroupInfo();
        cloudPrinterInfo = prodManageInfo.getCloudPrinterInfo();

        // Created after setViewValue has already filled prodImgList, so in edit mode the grid
        // shows the existing images as soon as it is attached.
        gridAdapter = new ProdReleaseGridAdapter(prodImgList);
        gv_image.setAdapter(gridAdapter);
    }

    @Override
    protected void getDatas() {
        registerShortClick();
        registerLongClick();
    }

    /**
     * From API 33 (TIRAMISU), registering a runtime receiver needs an export flag.
     * RECEIVER_NOT_EXPORTED accepts only broadcasts from this app, and older versions use the
     * plain call.
     */
    private void registerLocalReceiver(BroadcastReceiver receiver, IntentFilter filter) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(receiver, filter);
        }
    }

    /**
     * Request code for the camera and location permission request. EasyPermissions passes it back
     * to the callbacks.
     */
    private final int REQUESTPERMISSION_SCAN = 1; //请求权限回调

    @Override
    protected void initViewValue() {//设置edittext 输入类型
        // The two price fields get a numeric keyboard that allows a decimal point.
        et_prodPrice.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        et_marketPrice.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        gv_image.setSelector(R.drawable.listitem_selector);
        gv_addMert.setSelector(new ColorDrawable(Color.TRANSPARENT));
        ValidateUtil.decimalPlaces(et_prodPrice);
        ValidateUtil.decimalPlaces(et_marketPrice);
        ValidateUtil.decimalPlaces(et_prodQty);
        rd_prodDesc.setPlaceholder(getString(R.string.addprodrelea_edit_tip));
        findViewById(R.id.action_undo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rd_prodDesc.undo();
            }
        });
        findViewById(R.id.action_bold).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rd_prodDesc.setBold();
            }
        });
        findViewById(R.id.action_italic).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rd_prodDesc.setItalic();
            }
        });
        findViewById(R.id.action_strikethrough).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rd_prodDesc.setStrikeThrough();
            }
        });
        findViewById(R.id.action_underline).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rd_prodDesc.setUnderline();
            }
        });
        findViewById(R.id.action_heading1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rd_prodDesc.setHeading(1);
            }
        });
        findViewById(R.id.action_heading2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rd_prodDesc.setHeading(2);
            }
        });
        findViewById(R.id.action_heading3).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rd_prodDesc.setHeading(3);
            }
        });
        findViewById(R.id.action_heading4).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rd_prodDesc.setHeading(4);
            }
        });
        findViewById(R.id.action_heading5).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rd_prodDesc.setHeading(5);
            }
        });
        findViewById(R.id.action_heading6).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rd_prodDesc.setHeading(6);
            }
        });
        // isChanged belongs to this listener instance, so colours alternate per click: the first
        // click applies red, the second black, and so on.
        findViewById(R.id.action_txt_color).setOnClickListener(new View.OnClickListener() {
            private boolean isChanged;

            @Override
            public void onClick(View v) {
                rd_prodDesc.setTextColor(isChanged ? Color.BLACK : Color.RED);
                isChanged = !isChanged;
            }
        });
        findViewById(R.id.action_align_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rd_prodDesc.setAlignLeft();
            }
        });
        findViewById(R.id.action_align_center).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rd_prodDesc.setAlignCenter();
            }
        });
        findViewById(R.id.action_align_right).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rd_prodDesc.setAlignRight();
            }
        });
        findViewById(R.id.action_insert_bullets).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rd_prodDesc.setBullets();
            }
        });
        findViewById(R.id.action_insert_numbers).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rd_prodDesc.setNumbers();
            }
        });

        // A non-empty unit description marks a weighed product. For the five known unit codes, the
        // specification and combination rows are hidden and the unit's display name is shown.
        if (prodManageInfo != null)

        {
            if (!ValidateUtil.validateEmpty(prodManageInfo.getUnitDesc())) {
                rlSpecification.setVisibility(View.GONE);
                rlCombination.setVisibility(View.GONE);
                if (WeightUnitEnum.KG.getTypeCode().equals(prodManageInfo.getUnitDesc())) {
                    tvWeightUnit.setText(WeightUnitEnum.KG.getTypeName());
                } else if (WeightUnitEnum.G.getTypeCode().equals(prodManageInfo.getUnitDesc())) {
                    tvWeightUnit.setText(WeightUnitEnum.G.getTypeName());
                } else if (WeightUnitEnum.LB.getTypeCode().equals(prodManageInfo.getUnitDesc())) {
                    tvWeightUnit.setText(WeightUnitEnum.LB.getTypeName());
                } else if (WeightUnitEnum.C.getTypeCode().equals(prodManageInfo.getUnitDesc())) {
                    tvWeightUnit.setText(WeightUnitEnum.C.getTypeName());
                } else if (WeightUnitEnum.T.getTypeCode().equals(prodManageInfo.getUnitDesc())) {
                    tvWeightUnit.setText(WeightUnitEnum.T.getTypeName());
                } else {
                    tvWeightUnit.setText(prodManageInfo.getUnitDesc());
                    rlSpecification.setVisibility(View.VISIBLE);
                    rlCombination.setVisibility(View.VISIBLE);
                }
                // Kept so that setSubmitData can send it and the weight unit dialog can preselect
                // it.
                weightUnit=prodManageInfo.getUnitDesc();
            }
        }
    }

    /**
     * Class: 添加商品图片</br>
     */
    @OnClick(R.id.productrelease_addimage)
    public void doAddImage() {

        // The count comes from the label text, not from prodImgList, and an empty label counts as
        // 0. For example, "10" blocks adding another image and "9" lets the photo screen open.
        int imageCount = 0;
        if (!ValidateUtil.validateEmpty(tv_imageCount.getText().toString())) { //图片数量
            imageCount = Integer.valueOf(tv_imageCount.getText().toString());
        }
        if (imageCount >= 10) {
            ToastView.showNormalTips(getString(R.string.addprodrelea_pic_tip));
        } else {
            if (ButtonUtil.isFastClick()) {
                Intent intent = new Intent(this, SelectPhotoActivity.class);
                intent.putExtra("takePhotoBroadcastDim", TAKE_PHOTO);
                startActivity(intent);
            }
        }
    }

    /**
     * Class: 商品类型</br>
     */
    @OnClick(R.id.rl_prodStyle)
    public void doChooseProduceType() {
        if (ButtonUtil.isFastClick()) {
            Intent intent = new Intent(this, ProduceTypeChooseActivity.class);
            // The chosen category comes back through produceTypeReceiver, not through
            // onActivityResult, so startActivity is enough here.
            intent.putExtra("produceChoosekeyID", produceChoosekeyID);
            startActivity(intent);
        }
    }

    /**
     * Class: 选择可选商品可选项点击事件</br>
     */
    @OnClick(R.id.rl_mertGroup)
    public void doAddMertOption() {
        animationEffect(ll_gridParent, iv_jiantou);
    }

    /**
     * Class: 商品的规格点击事件</br>
     */
    @OnClick(R.id.rlSpecification)
    public void doAddSpecification() {
        animationEffect(ll_specificationGroup, iv_indicate);
    }

    /**
     * Class: 展开或收起区域，并旋转指示箭头</br>
     */
    private void animationEffect(ViewGroup parent, ImageView relativeLayout) {
        // The arrow rotates around its own centre, computed from its current size. fillAfter keeps
        // it at the end angle, so it points down (90 degrees) while the section is open and back
        // at 0 once closed.
        int showOrHide = parent.getVisibility();
        float x = relativeLayout.getWidth() / 2.0f;
        float y = relativeLayout.getHeight() / 2.0f;
        // Only GONE and VISIBLE are handled, so a section that is INVISIBLE is left unchanged.
        if (showOrHide == View.GONE) {
            RotateAnimation rotateAnimation = new RotateAnimation(0, 90, x, y);
            rotateAnimation.setFillAfter(true);
            relativeLayout.setAnimation(rotateAnimation);
            relativeLayout.startAnimation(rotateAnimation);
            parent.setVisibility(View.VISIBLE);
        } else if (showOrHide == View.VISIBLE) {
            RotateAnimation rotateAnimation = new RotateAnimation(90, 0, x, y);
            rotateAnimation.setFillAfter(true);
            relativeLayout.setAnimation(rotateAnimation);
            relativeLayout.startAnimation(rotateAnimation);
            parent.setVisibility(View.GONE);
        }
    }

    /**
     * Class: 点击空白区域关闭软件盘;</br>
     */
    @OnClick(R.id.ll_parent)
    public void doHideKeyboard(View v) {
        // Hides the keyboard using the window token of the clicked background view.
        InputMethodManager object = (InputMethodManager) getSystemService(
                Context.INPUT_METHOD_SERVICE);
        object.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }

    /**
     * Class: 存放本地仓库</br>
     */
    @OnClick(R.id.addprodrelea_saveinwarehouse_btn)
    public void doSaveInWarehouse() {
        if (ButtonUtil.isFastClick()) {

            // An empty keyid means the product has never been saved, so this save creates it. The
            // confirm dialog opens at once without waiting for the save to finish.
            if (ValidateUtil.validateEmpty(keyid)) {
                if (judgeVipCardInfo())   //判断输入栏是否为空；
                {
                    Loading.show();
                    // Writes back the current listing state, so storing to the warehouse never
                    // lists or delists the product.
                    prodManageInfo.setDisplayStatus(prodManageInfo.isDisplayStatus());
                    setSubmitData();
                    AlertView.showConfirmDialog(getString(R.string.addprodrelea_toast_inputpropic), new ComfirmListener() {

                        @Override
                        public void doComfirm() {
                            // Both buttons do the same thing: show the head and content sections
                            // and scroll to the top once layout has run.
                            ll_head.setVisibility(View.VISIBLE);
                            ll_parent.setVisibility(View.VISIBLE);
                            scrollView.post(new Runnable() {

                                @Override
                                public void run() {
                                    scrollView.fullScroll(ScrollView.FOCUS_UP);
                                }
                            });
                        }
                    }, new CancelListener() {

                        @Override
                        public void doCancel() {
                            ll_head.setVisibility(View.VISIBLE);
                            ll_parent.setVisibility(View.VISIBLE);
                            scrollView.post(new Runnable() {

                                @Override
                                public void run() {
                                    scrollView.fullScroll(ScrollView.FOCUS_UP);
                                }
                            });
                        }
                    });
                    // The publish button becomes available once a new product has been submitted.
                    tvPublish.setVisibility(View.VISIBLE);
                }
            } else {
                // Saving an already stored product sets finishAfterSave, so updateProdInfo shows a
                // success dialog and closes the screen after the refetch.
                if (judgeVipCardInfo())   //判断输入栏是否为空；
                {
                    Loading.show();
                    prodManageInfo.setDisplayStatus(prodManageInfo.isDisplayStatus());
                    isAddNew = false;
                    finishAfterSave = true;
                    setSubmitData();
                }
            }
        }
    }

    /**
     * Class: 发布</br>
     */
    @OnClick(R.id.addprodrelea_tvPublish)
    public void doPublishClick() {
        if (ButtonUtil.isFastClick()) {

            if (judgeVipCardInfo()) {  //判断输入栏是否为空；
                isclick = true;
                Loading.show();
                String message;
                // The listing state is flipped on confirm, before setSubmitData, so that it sends
                // the new state, and createAddSuccessDialog picks the matching message.
                if (prodManageInfo.isDisplayStatus()) {
                    message = getString(R.string.addprodrelea_soldout_tip1);
                } else {
                    message = getString(R.string.addprodrelea_postnow_tip1);
                }
                AlertView.showConfirmDialog(message, new ComfirmListener() {

                    @Override
                    public void doComfirm() {
                        prodManageInfo.setDisplayStatus(!prodManageInfo.isDisplayStatus());
                        setSubmitData();
                        createAddSuccessDialog();
                    }
                });
                // The loading indicator is cancelled as soon as the dialog is shown. Choosing
                // cancel sends nothing.
                Loading.cancel();

            } else {
                Loading.cancel();
            }
        }
    }

    /**
     * Class: 组合数量点击事件</br>
     */
    @OnClick(R.id.rlCombination)
    public void doChooseCombinaClick() {
        if (ButtonUtil.isFastClick()) {
            Intent intent = new Intent(this, CombinationChooseActivity.class);
            // The current combinations go to the chooser so it can show what is already picked.
            // Its result comes back under request code 3.
            intent.putExtra("SalesPromotionList", (Serializable) periousList);
            startActivityForResult(intent, 3);
        }
    }

    /**
     * Class: 商品可选项的点击事件</br>
     */
    private void registerSelectMert() {
        // Both current lists go to OptionSettingActivity so it can preselect them, and its result
        // returns under request code 0.
        iv_addMertName.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                Intent intent = new Intent(AddProductRelaseActivity.this, OptionSettingActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("optionGroupInfo", (Serializable) optGroupInfoAry);
                bundle.putSerializable("mertOptionInfo", (Serializable) tList);
                intent.putExtras(bundle);
                startActivityForResult(intent, 0);
            }
        });
    }

    /**
     * Class: 添加规格属性
     */
    @OnClick(R.id.add_specification)
    public void doAddSpecificationClick() {
        // Both dialog inputs start empty. Whatever name and price are confirmed are stored as they
        // are, with no check in this method.
        AlertView.showTextAreaConfirmEditDialogContent(getString(R.string.prorelase_specific), "", "", getString(R.string.prorelase_specific_name), getString(R.string.prorelase_specific_price), new EditViewComfirmListener() {
            @Override
            public void doEditComfirm(String name, String price) {

                YoShopProduceSpecInfo yoShopProdSpecInfo = new YoShopProduceSpecInfo();
                yoShopProdSpecInfo.setProdName(name);
                yoShopProdSpecInfo.setProdPrice(price);
                // The grid is resized before the adapter is notified, and the label shows the new
                // count.
                prodSpecAry.add(yoShopProdSpecInfo);
                setGridDisPlay(prodSpecAry, gv_addSpecification);
                specificationAdapter.notifyDataSetChanged();
                tv_specificationStyle.setTextColor(Color.BLACK);
                tv_specificationStyle.setText(prodSpecAry.size() + "");
            }
        });
    }

    /**
     * Class: 打印机选择</br>
     */
    @OnClick(R.id.addprodrelea_reMart_txt)
    public void doOpenCurrencyDialog() {
        if (ButtonUtil.isFastClick()) {
            // The printer list is fetched from the server on every open. The current printer is
            // passed in so the dialog can mark it.
            business.getYoShopProdsPrints(new SuccessListener<List<CloudPrinterInfo>>() {
                @Override
                public void onSuccess(List<CloudPrinterInfo> response) {
                    String title = getString(R.string.addprodrelea_choose_pritertype);
                    // With an empty list, only a tip dialog appears and the current printer stays.
                    if (response.size() > 0) {
                        ItemView.showItems(title, response, cloudPrinterInfo, new OnItemDialogSelectListener() {

                            @Override
                            public void didItemSelected(IActionSheetItem item) {
                                cloudPrinterInfo = (CloudPrinterInfo) item;
                                // With no port, the label shows only the printer's name. Otherwise
                                // it shows "name-port", for example "Kitchen-2". A null name shows
                                // the "please choose" prompt in either case.
                                if (ValidateUtil.validateEmpty(cloudPrinterInfo.getPrintPort())) {
                                    tv_printStyle.setTextColor(Color.BLACK);
                                    tv_printStyle.setText(cloudPrinterInfo.getPrintName() == null ? getString(R.string.please_choose) : cloudPrinterInfo.getPrintName());
                                } else {
                                    tv_printStyle.setTextColor(Color.BLACK);
                                    tv_printStyle.setText(cloudPrinterInfo.getPrintName() == null ? getString(R.string.please_choose) : cloudPrinterInfo.getPrintName() + "-" + cloudPrinterInfo.getPrintPort());
                                }
                            }
                        });
                    } else {
                        AlertView.showTipsDialog(getString(R.string.addprodrelea_setprinttip));
                    }
                }
            });
        }
    }

    /**
     * Class: 图片多图显示界面;</br>
     */
    @OnClick(R.id.productrelease_gridview_iv_morePic)
    public void doMorePicClick() {
        if (ButtonUtil.isFastClick()) {
            // Images and keyIds go to DisPlayPicActivity, and its edited lists come back under
            // request code 1.
            Intent intent = new Intent(this, DisPlayPicActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("prodImgList", prodImgList);
            bundle.putSerializable("keyIds", keyIds);
            intent.putExtras(bundle);
            startActivityForResult(intent, 1);
        }
    }

    @OnClick(R.id.richeditor_outlayout)
    public void viewClick(View view) {
        // Tapping anywhere around the editor focuses it and forces the keyboard open.
        rd_prodDesc.focusEditor();
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(rd_prodDesc, InputMethodManager.SHOW_FORCED);
    }

    @OnItemClick(R.id.productrelease_gridview)
    public void doItemClick(AdapterView<?> parent, View view, final int position, long id) {
        initPop(view, position);

    }

    /**
     * 初始化图片预览弹窗
     */
    private void initPop(View anchor, final int position) {
        // The popup is built fresh on every item click and stored in mPopupWindow so that the
        // delete handler can close it. It is sized to the full default display and centred over
        // ll_parent.
        RelativeLayout viewPop = (RelativeLayout) LayoutInflater.from(this).inflate(R.layout.longclick_prodrelase_gridview, null);
        //初始化popupWindow&背景
        mPopupWindow = new PopupWindow(this);
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopupWindow.setContentView(viewPop);
        mPopupWindow.setWidth(getWindowManager().getDefaultDisplay().getWidth());
        mPopupWindow.setHeight(getWindowManager().getDefaultDisplay().getHeight());
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setFocusable(true);
        mPopupWindow.showAtLocation(ll_parent, Gravity.CENTER, 0, 0);
        ImageView iv_disPlay = (ImageView) viewPop.findViewById(R.id.iv_disPlay);
        // A non-empty URL is loaded through the shared image loader. Otherwise the stored bytes
        // are decoded, and with neither the preview stays blank.
        if (prodImgList.get(position).getImgUrl() != null && !"".equals(prodImgList.get(position).getImgUrl())) {
            CommonApplication.getInstance().getImageLoader().displayImage(prodImgList.get(position).getImgUrl(), iv_disPlay, ImageOptionsUtil.getDefaultImageOptions());
        } else if (prodImgList.get(position).getImgUrlByte() != null) {
            iv_disPlay.setImageBitmap(BitmapFactory.decodeByteArray(prodImgList.get(position).getImgUrlByte(), 0, prodImgList.get(position).getImgUrlByte().length));
        }
        final Button btn_del = (Button) viewPop.findViewById(R.id.btn_del);
        viewPop.findViewById(R.id.reback).setOnClickListener(new
                                                                     View.OnClickListener() {

                                                                         @Override
                                                                         public void onClick(View v) {
                                                                             if (mPopupWindow.isShowing()) {
                                                                                 mPopupWindow.dismiss();
                                                                             }
                                                                         }
                                                                     });
        // The delete button matches the height of the tapped grid cell.
        btn_del.setHeight(anchor.getHeight());
        btn_del.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                AlertView.showConfirmDialog(getString(R.string.addprodrelea_del_tip), new ComfirmListener() {

                    @Override
                    public void doComfirm() {
                        // The removal request carries the member code, the product image type and
                        // the key id of the image at the tapped position.
                        final ImgRemoveInfo imgRemoveInfo = new ImgRemoveInfo();
                        String memberCode = LocalParamers.shareInstance().getMertCode();
                        imgRemoveInfo.setMemberCode(memberCode);
                        imgRemoveInfo.setImageType(ImgInfo.ImgInfoType.YoShopProduct);
                        final String keyidd = prodImgList.get(position).getKeyid();
                        for (String s : keyIds) {
                            if (s.equals(keyidd)) {
                                imgRemoveInfo.setImgKeyid(s);
                            }
                        }
                        imgRemoveInfo.setImgKeyid(keyidd);
                        // The image is removed locally before the server call, and the product's
                        // image array and count label are rebuilt from what remains. position is
                        // the value captured when the popup opened.
                        prodImgList.remove(position);
                        YoShopProdImgInfo[] prodImgInfos = prodImgList.toArray(new YoShopProdImgInfo[prodImgList.size()]);
                        prodManageInfo.setProdImgAry(prodImgInfos);
                        tv_imageCount.setText(prodImgList.size() + "");
                        gridAdapter.notifyDataSetChanged();
                        mPopupWindow.dismiss();
                        // keyIds loses the entry only when the server confirms. A refresh
                        // broadcast on "action.refresh.product" then goes out to other screens.
                        basicBusiness.removeImage(imgRemoveInfo, new SuccessListener<Void>() {

                            @Override
                            public void onSuccess(Void response) {
                                keyIds.remove(keyidd);
                                Intent intent = new Intent();
                                intent.setAction("action.refresh.product");
                                sendBroadcast(intent);
                            }
                        });
                    }
                });
            }
        });
        // Closes any loading indicator still showing when the popup opens.
        Loading.cancel();
    }

    /**
     * Class: 设置显示的值</br>
     */
    private void setViewValue() {
        // Edit mode only. It needs getProductGroupInfo() and getCloudPrinterInfo() to be non-null,
        // because their fields are read without checks.
        et_prodCode.setText(prodManageInfo.getProdCode());//商品code
        et_prodName.setText(prodManageInfo.getProdName()); //商品名称
        et_prodPrice.setText(prodManageInfo.getProdPrice());//商品价格
        btn_hotStatus.setChecked(prodManageInfo.isRecmdStatus());//是否热销
        btn_discount.setChecked(prodManageInfo.isVipStatus());  //会员折扣
        btn_buffet.setChecked(prodManageInfo.isUnlimitStatus());  //自助餐
        btn_promotion.setChecked(prodManageInfo.isPresentStatus());  //赠品
        btn_reMark.setChecked(prodManageInfo.isCustomRmkStatus());  //备注
        btn_printLab.setChecked(prodManageInfo.isPrintLabelStatus());//打印新增
        btn_channel.setChecked(prodManageInfo.isGateWayDiscStatus());//渠道折扣
        btn_outCard.setChecked(prodManageInfo.isOutCardDiscStatus());//存包行销
        btn_notInNet.setChecked(prodManageInfo.isNetDisplayStatus());//不在网页端显示
        btnCombinePrint.setChecked(prodManageInfo.isPrintMergeStatus()); //商品和组合打在一起
        et_UPCCdoe.setText(prodManageInfo.getBarcode()); //扫码
        // A first value for the image count. It is replaced below by the real image count whenever
        // the product has an image array.
        tv_imageCount.setText((gv_image.getChildCount() + 1) + "");  //添加的Iv的数量
        et_marketPrice.setText(prodManageInfo.getMarketPrice());//市场价格
        et_prodQty.setText(prodManageInfo.getProdQty()); //商品的库存
        rd_prodDesc.setHtml(prodManageInfo.getProdDesc());
        if (!ValidateUtil.validateEmpty(prodManageInfo.getProductGroupInfo().getGrpName())) {  //商品类型
            tv_prodStyle.setTextColor(Color.BLACK);
            tv_prodStyle.setText(prodManageInfo.getProductGroupInfo().getGrpName());
        } else {
            tv_prodStyle.setText(R.string.please_choose);
        }
        produceChoosekeyID = prodManageInfo.getProductGroupInfo().getKeyid();//商品类型保存的固定值Id
        // Runs when either options or groups are present. It rebuilds tList and names the same way
        // as onActivityResult case 0, adding each group's pseudo-option after the single options.
        if (prodManageInfo.getProdOptAry() != null || prodManageInfo.getOptGroupInfoAry() != null) {
            names.clear();
            List<MertOptionInfo> list = prodManageInfo.getProdOptAry();
            tList.clear();
            if (list != null) {
                tList.addAll(list); //选择的多个集合
            }
            names.addAll(tList);
            /**
             * 设置可选项组名
             */
            if (prodManageInfo.getOptGroupInfoAry() != null && prodManageInfo.getOptGroupInfoAry().size() > 0) {
                for (OptionGroupInfo s : prodManageInfo.getOptGroupInfoAry()) {
                    MertOptionInfo optionInfo = new MertOptionInfo();
                    optionInfo.setKeyid(s.getKeyid());
                    optionInfo.setOptName(s.getGroupName());
                    names.add(optionInfo);
                }
                optGroupInfoAry.addAll(prodManageInfo.getOptGroupInfoAry());
            }
            setGridDisPlay(names, gv_addMert);
            mertAdapter.notifyDataSetChanged();
            // The label choice depends on tList alone: with no single options it shows the "please
            // choose" prompt, and otherwise it shows the size of names, which includes the groups.
            if (tList.size() == 0) {
                tv_mertCount.setText(R.string.please_choose);
            } else {
                tv_mertCount.setTextColor(Color.BLACK);
                tv_mertCount.setText(names.size() + "");   //设置选择的可选项的数量
            }
        }
        // Specifications are copied into the adapter's list, not swapped in, so
        // specificationAdapter keeps working on the same object.
        if (prodManageInfo.getProdSpecAry() != null) {  //商品规格
            List<YoShopProduceSpecInfo> list = prodManageInfo.getProdSpecAry();//请求数据返回的集合
            prodSpecAry.clear();
            prodSpecAry.addAll(list); //选择的多个集合
            setGridDisPlay(prodSpecAry, gv_addSpecification);
            specificationAdapter.notifyDataSetChanged();
            if (prodSpecAry.size() == 0) {
                tv_specificationStyle.setText(R.string.please_choose);  //选择规格
            } else {
                tv_specificationStyle.setTextColor(Color.BLACK);
                tv_specificationStyle.setText(prodSpecAry.size() + "");   //设置规格数量
            }
        }
        // prodMatchAry now refers to the product's own list, or to a new empty list when that is
        // null. If the product's list is null, the combination label is left as it was.
        prodMatchAry = prodManageInfo.getProdMatchAry();
        // periousList is refilled from the match wrappers so that the combination chooser gets
        // plain SalesPromMatchInfo items.
        periousList.clear();
        if (prodMatchAry != null) {

            for (ProdMatchInfo item : prodMatchAry) {
                periousList.add(item.getSalesPromMatchInfo());
            }
            if (prodMatchAry.size() == 0) {
                tv_combinaCount.setText(R.string.please_choose);  //组合促销
            } else {
                tv_combinaCount.setTextColor(Color.BLACK);
                tv_combinaCount.setText(periousList.size() + "");   //设置组合促销数量
            }
        } else {
            prodMatchAry = new ArrayList<ProdMatchInfo>();
        }

        // The printer label shows "name-port" when both are present, only the name when there is
        // no port, and the prompt when there is no name.
        if (!ValidateUtil.validateEmpty(prodManageInfo.getCloudPrinterInfo().getPrintName())) {  //打印机
            if (!ValidateUtil.validateEmpty(prodManageInfo.getCloudPrinterInfo().getPrintPort())) {
                tv_printStyle.setTextColor(Color.BLACK);
                tv_printStyle.setText(prodManageInfo.getCloudPrinterInfo().getPrintName() + "-" + prodManageInfo.getCloudPrinterInfo().getPrintPort());
            } else {
                tv_printStyle.setTextColor(Color.BLACK);
                tv_printStyle.setText(prodManageInfo.getCloudPrinterInfo().getPrintName());
            }
        } else {
            tv_printStyle.setText(R.string.please_choose);
        }
        // The image list is cleared first, so a product without images ends with an empty grid.
        prodImgList.clear();
        if (prodManageInfo.getProdImgAry() != null) { //商品图片
            prodImgList.addAll(Arrays.asList(prodManageInfo.getProdImgAry()));
            tv_imageCount.setText((prodImgList.size()) + "");
        }
        // The publish button offers the opposite of the current state: delist when the product is
        // listed, post when it is not.
        if (prodManageInfo.isDisplayStatus()) {  //根据上架状态设置发布按钮文字
            tvPublish.setText(R.string.addprorelase_soldout);
        } else {
            tvPublish.setText(R.string.addprorelase_postnow);
        }

        // A booth with no name counts as no booth, and boothInfo keeps its previous value.
        if (prodManageInfo.getBoothInfo() != null && !ValidateUtil.validateEmpty(prodManageInfo.getBoothInfo().getBoothName())) {
            boothInfo = prodManageInfo.getBoothInfo();
            tv_booth.setTextColor(Color.BLACK);
            tv_booth.setText(prodManageInfo.getBoothInfo().getBoothName());
        } else {
            tv_booth.setText(R.string.please_choose);
        }
    }

    /**
     * Copies every view and list into prodManageInfo, then saves. Empty code, name, price,
     * quantity and description fields leave the product's earlier values untouched.
     */
    private void setSubmitData() {
        prodManageInfo.setMemberCode(memberCode);
        prodManageInfo.setBoothInfo(boothInfo);
        // The barcode is set again from the UPC field further down, and that later value is the
        // one sent.
        prodManageInfo.setBarcode(barCode);
        // Market price is copied even when empty, unlike the fields that follow.
        prodManageInfo.setMarketPrice(et_marketPrice.getText().toString().trim());
        if (!ValidateUtil.validateEmpty(et_prodCode)) {
            prodManageInfo.setProdCode(et_prodCode.getText().toString().trim());
        }
        if (!ValidateUtil.validateEmpty(et_prodName)) {
            prodManageInfo.setProdName(et_prodName.getText().toString().trim());
        }
        if (!ValidateUtil.validateEmpty(et_prodPrice)) {
            prodManageInfo.setProdPrice(et_prodPrice.getText().toString().trim());
        }
        // The rich editor's HTML is stored only when ValidateUtil.validateHtmlEmpty returns false.
        if (!ValidateUtil.validateHtmlEmpty(rd_prodDesc.getHtml())) {
            prodManageInfo.setProdDesc(rd_prodDesc.getHtml());
        }

        if (!ValidateUtil.validateEmpty(et_prodQty)) {
            prodManageInfo.setProdQty(et_prodQty.getText().toString().trim());//商品的库存
        }

        // Each toggle's checked state is copied into its matching product flag, so every flag is
        // written on every save.
        if (btn_hotStatus.isChecked()) {
            prodManageInfo.setRecmdStatus(true);
        } else {
            prodManageInfo.setRecmdStatus(false);
        }
        if (btn_discount.isChecked()) { //会员折扣
            prodManageInfo.setVipStatus(true);
        } else {
            prodManageInfo.setVipStatus(false);
        }
        if (btn_buffet.isChecked()) { ///自助餐
            prodManageInfo.setUnlimitStatus(true);
        } else {
            prodManageInfo.setUnlimitStatus(false);
        }
        if (btn_promotion.isChecked()) {  //赠品
            prodManageInfo.setPresentStatus(true);
        } else {
            prodManageInfo.setPresentStatus(false);
        }
        if (btn_reMark.isChecked()) {  //备注
            prodManageInfo.setCustomRmkStatus(true);
        } else {
            prodManageInfo.setCustomRmkStatus(false);
        }
        if (btn_printLab.isChecked()) {  //打印标签新增
            prodManageInfo.setPrintLabelStatus(true);
        } else {
            prodManageInfo.setPrintLabelStatus(false);
        }
        if (btn_outCard.isChecked()) {  //存包行销
            prodManageInfo.setOutCardDiscStatus(true);
        } else {
            prodManageInfo.setOutCardDiscStatus(false);
        }
        if (btn_notInNet.isChecked()) {  //不在网页显示
            prodManageInfo.setNetDisplayStatus(true);
        } else {
            prodManageInfo.setNetDisplayStatus(false);
        }
        if (btn_channel.isChecked()) {  //渠道折扣
            prodManageInfo.setGateWayDiscStatus(true);
        } else {
            prodManageInfo.setGateWayDiscStatus(false);
        }
        if (btnCombinePrint.isChecked()) {  //商品和组合打在一起
            prodManageInfo.setPrintMergeStatus(true);
        } else {
            prodManageInfo.setPrintMergeStatus(false);
        }
        prodManageInfo.setBarcode(et_UPCCdoe.getText().toString().trim());
        // The live lists are handed to the product as they are, so the values sent are the ones in
        // the lists at this moment.
        prodManageInfo.setProductGroupInfo(groupInfo);
        prodManageInfo.setCloudPrinterInfo(cloudPrinterInfo);
        prodManageInfo.setProdOptAry(tList);                    //添加的单个可选项
        prodManageInfo.setOptGroupInfoAry(optGroupInfoAry);     //添加的可选项组
        prodManageInfo.setProdSpecAry(prodSpecAry);             //添加规格属性多选
        prodManageInfo.setProdMatchAry(prodMatchAry);             //商品组合促销
        // An empty unit leaves whatever unit the product already holds.
        if (!ValidateUtil.validateEmpty(weightUnit)) {//称重商品时，单位不为空
            prodManageInfo.setUnitDesc(weightUnit);
        }
        business.saveOrUpdateProd(prodManageInfo,
                new SuccessListener<String>() {
                    @Override
                    public void onSuccess(String keyid) {
                        // A non-null key id is stored on both the product and the screen, so later
                        // image uploads attach to it. The saved product is then fetched again. The
                        // loading indicator is cancelled either way.
                        if (keyid != null) {
                            prodManageInfo.setKeyid(keyid);
                            AddProductRelaseActivity.this.keyid = keyid;
                            updateProdInfo(keyid);
                        }
                        Loading.cancel();
                    }
                });
    }

    //获取保存后的商品信息并作为结果返回
    private void updateProdInfo(final String keyid) {
        // The fetched product replaces prodManageInfo and becomes the activity result under
        // "YoShopProdManageInfo", so the caller gets the server's copy after every save.
        yoShopBusiness.getYoShopProdManagerInfo(keyid, new SuccessListener<YoShopProdManageInfo>() {
            @Override
            public void onSuccess(YoShopProdManageInfo response) {
                prodManageInfo = response;
                Intent intent = new Intent();
                intent.putExtra("YoShopProdManageInfo", prodManageInfo);
                setResult(Activity.RESULT_OK, intent);
                // The flag is cleared before the dialog appears, so one save closes the screen at
                // most once.
                if (finishAfterSave) {
                    finishAfterSave = false;
                    AlertView.showTipsDialog(getString(R.string.wifiset_save_success), new ComfirmListener() {
                        @Override
                        public void doComfirm() {
                            finish();
                        }
                    });
                }
            }
        });
    }

    /**
     * Class: 判断输入栏是否合法</br>
     */
    private boolean judgeVipCardInfo() {
        // The checks run in order, and only the first empty field produces a toast. For example,
        // with code and name filled but price empty, only the price message is shown and false is
        // returned.
        if (ValidateUtil.validateEmpty(et_prodCode)) { //判断商品code
            ToastView.show(getString(R.string.addprodrelea_toast_inputprocode));
            return false;
        } else if (ValidateUtil.validateEmpty(et_prodName)) {  //判断商品名称
            ToastView.show(getString(R.string.addprodrelea_toast_inputproname));
            return false;
        } else if (ValidateUtil.validateEmpty(et_prodPrice)) {
            ToastView.show(getString(R.string.addprodrelea_toast_inputproprice));
            return false;
        } else if (ValidateUtil.validateEmpty(et_prodQty)) {  //判断库存
            ToastView.show(getString(R.string.addprodrelea_toast_inputproqty));
            return false;
        }
        return true;
    }

    /**
     * Class: 判断是否添加成功</br>
     */
    public void createAddSuccessDialog() {
        // Runs after the listing state has been flipped, so a listed product gets the post-success
        // message and an unlisted one the delist message. Both dialogs close the screen on
        // confirm.
        if (prodManageInfo.isDisplayStatus()) {
            AlertView.showTipsDialog(getString(R.string.addprodrelea_postnow_tip), new ComfirmListener() {

                @Override
                public void doComfirm() {
                    finish();
                }
            });
        } else {
            AlertView.showTipsDialog(getString(R.string.addprodrelea_soldout_tip), new ComfirmListener() {

                @Override
                public void doComfirm() {
                    finish();
                }
            });
        }
    }

    BroadcastReceiver bitmapReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The extras must be present. A missing "picdata" bitmap is ignored.
            Bitmap bitmap = intent.getExtras().getParcelable("picdata");
            if (bitmap != null) {
                //将图片转为字节流
                ByteArrayOutputStream baos = new ByteArrayOutputStream();

                // PNG is lossless, so the quality argument has no effect. The bytes are kept for
                // the local preview and also sent for upload.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
                final YoShopProdImgInfo prodInfo = new YoShopProdImgInfo();
                prodInfo.setImgUrlByte(baos.toByteArray());

                final ImgInfo upload = new ImgInfo();
                // keyid is still empty for a product that has not been saved yet.
                upload.setProdKeyid(keyid);
                upload.setMemberCode(memberCode);
                upload.setImgUrlByte(baos.toByteArray());
                upload.setImageType(ImgInfo.ImgInfoType.YoShopProduct);
                basicBusiness.addImage(upload, new SuccessListener<YpImageAddResult>() {

                    @Override
                    public void onSuccess(YpImageAddResult response) {
                        // A null response adds nothing, so an image appears in the grid only after
                        // its upload has succeeded.
                        if (response == null)
                            return;
                        keyIds.add(response.getKeyId());
                        prodInfo.setKeyid(response.getKeyId());
                        prodInfo.setImgUrl(response.getImageURL());
                        prodImgList.add(prodInfo);
                        gridAdapter.notifyDataSetChanged();
                        tv_imageCount.setText(prodImgList.size() + "");
                        YoShopProdImgInfo[] prodImgInfos = prodImgList.toArray(new YoShopProdImgInfo[prodImgList.size()]);
                        // The list has just been added to, so index 0 exists. The first image's
                        // URL becomes the product's main image.
                        prodManageInfo.setImgUrl(prodImgList.get(0).getImgUrl());
                        prodManageInfo.setProdImgAry(prodImgInfos);
                    }
                });
            }
        }
    };

    BroadcastReceiver produceTypeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Sent by the category screen. The key id and name become both the label and a new
            // groupInfo.
            String produceTypeKeyId = intent.getStringExtra("produceTypeKeyID");
            String produceTypeName = intent.getStringExtra("produceTypeName");
            produceChoosekeyID = produceTypeKeyId;
            if (produceTypeName == null || "".equals(produceTypeName)) {
                tv_prodStyle.setText(R.string.please_choose);
            } else {
                tv_prodStyle.setTextColor(Color.BLACK);
                tv_prodStyle.setText(produceTypeName);
            }
            // A new object is built on each broadcast, so the product's original group object is
            // never changed in place.
            groupInfo = new ProductGroupInfo();
            groupInfo.setKeyid(produceTypeKeyId);
            groupInfo.setGrpName(produceTypeName);
        }
    };

    /**
     * 点击监听事件
     */
    private void registerShortClick() {
        gv_addSpecification.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    final int position, long id) {
                final YoShopProduceSpecInfo modify = prodSpecAry.get(position);
                // The dialog opens filled with the tapped specification's name and price. On
                // confirm, the same object is updated and put back at its position.
                AlertView.showTextAreaConfirmEditDialogContent(getString(R.string.prorelase_specific), modify.getProdName(), modify.getProdPrice(), getString(R.string.prorelase_specific_name), getString(R.string.prorelase_specific_price), new EditViewComfirmListener() {
                    @Override
                    public void doEditComfirm(String name, String price) {
                        modify.setProdName(name);
                        modify.setProdPrice(price);
                        prodSpecAry.set(position, modify);
                        specificationAdapter.notifyDataSetChanged();
                    }
                });
            }
        });
    }

    /**
     * 删除监听事件
     */
    private void registerLongClick() {
        gv_addSpecification.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view,
                                           final int position, long id) {
                // PreviewUtil shows a delete control on the pressed cell. Its static btn_de gets a
                // new listener on every long press, bound to this position.
                PreviewUtil.delItem(view);
                PreviewUtil.btn_de.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // After the adapter deletes the item, the grid is resized from prodSpecAry
                        // and the count label updated before the popup closes.
                        specificationAdapter.deleteItem(position);
                        setGridDisPlay(prodSpecAry, gv_addSpecification);
                        specificationAdapter.notifyDataSetChanged();
                        tv_specificationStyle.setText(prodSpecAry.size() + "");   //设置规格数量
                        prodManageInfo.setProdSpecAry(prodSpecAry);
                        PreviewUtil.dismiss();
                    }
                });
                // Returning true consumes the long press, so the edit dialog from the item click
                // listener does not open as well.
                return true;
            }
        });
    }
    /**
     * Class: 点击跳转扫码界面</br>
     */
    @OnClick(R.id.scanImageView)
    public void doScanClick() {
        if (ButtonUtil.isFastClick()) {
            // On API 23 and above, both camera and fine location must be granted before the
            // scanner opens. Otherwise EasyPermissions asks for them and reports back through the
            // callbacks.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                String[] mPerms = {Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION};
                if (EasyPermissions.hasPermissions(context, mPerms)) {
                    doScanSettlementOperate();
                } else {
                    EasyPermissions.requestPermissions(context, getString(R.string.permission_tip), REQUESTPERMISSION_SCAN, mPerms);
                }
            } else {
                doScanSettlementOperate();
            }
        }
    }

    private void doScanSettlementOperate() {
        Intent intent = new Intent();
        // The scanner activity depends on the build platform: ZXing for YOPOINT, the other scanner
        // for YOMO.
        if (Configuration.APP_PLATFORM == PlatformEnum.PLATFORM_YOPOINT) {
            intent = new Intent(this,
                    ScanCodeByZXingActivity.class);
        } else if (Configuration.APP_PLATFORM == PlatformEnum.PLATFORM_YOMO) {
            intent = new Intent(this,
                    ScanCodeBySumMiActivity.class);
        }
        startActivityForResult(intent, REQUEST_CODE);
    }

    /**
     * 选择摊位
     */
    @OnClick(R.id.tv_booth)
    public void doChooseBooth() {
        if (ButtonUtil.isFastClick()) {
            // The chosen booth comes back under request code 4.
            Intent intent = new Intent(this, ChooseBoothsActivity.class);
            startActivityForResult(intent, 4);
        }
    }

    /**
     * Lays the grid out as a single horizontal row with one 85 dp column per item. For example, 3
     * items at density 2.0 give a width of 3 × 85 × 2 = 510 px, a column width of 170 px and 3
     * columns.
     */
    public void setGridDisPlay(List list, GridView g) {
        DisplayMetrics metric = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metric);
        float density = metric.density;  // 屏幕密度（0.75 / 1.0 / 1.5）
        int gridviewWidth = (int) (list.size() * (85) * density);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(gridviewWidth, LinearLayout.LayoutParams.MATCH_PARENT);
        g.setLayoutParams(params); // 设置GirdView布局参数,横向布局的关键
        g.setColumnWidth((int) (85 * density)); // 设置列表项宽
        g.setHorizontalSpacing(0); // 设置列表项水平间距
        g.setStretchMode(GridView.NO_STRETCH);
        g.setNumColumns(list.size()); // 设置列数量=列表集合数
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // Both permissions are checked again because this callback can fire when only some of them
        // were granted.
        if (EasyPermissions.hasPermissions(this, Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION)) {
            doScanSettlementOperate();
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // After any denial, a dialog offers to open the app's settings screen.
        new AppSettingsDialog.Builder(this).setRationale(getString(R.string.permission_tip1)).build().show();
    }
    @OnClick(R.id.rl_WeightUnit)
    protected void weightUnit(){
        // The dialog opens with the current unit selected. The chosen code is stored first, then
        // the same code-to-name mapping as initViewValue runs.
        AlertView.showWeightUnitDialog(weightUnit, new EditComfirmListener() {
            @Override
            public void doComfirm(String content) {
                weightUnit=content;
                // Any non-empty unit hides the specification and combination rows. Only a value
                // matching none of the five codes shows them again.
                if (!ValidateUtil.validateEmpty(content)) {
                    rlSpecification.setVisibility(View.GONE);
                    rlCombination.setVisibility(View.GONE);
                }
                if (WeightUnitEnum.KG.getTypeCode().equals(content)) {
                    tvWeightUnit.setText(WeightUnitEnum.KG.getTypeName());
                } else if (WeightUnitEnum.G.getTypeCode().equals(content)) {
                    tvWeightUnit.setText(WeightUnitEnum.G.getTypeName());
                } else if (WeightUnitEnum.LB.getTypeCode().equals(content)) {
                    tvWeightUnit.setText(WeightUnitEnum.LB.getTypeName());
                } else if (WeightUnitEnum.C.getTypeCode().equals(content)) {
                    tvWeightUnit.setText(WeightUnitEnum.C.getTypeName());
                } else if (WeightUnitEnum.T.getTypeCode().equals(content)) {
                    tvWeightUnit.setText(WeightUnitEnum.T.getTypeName());
                } else {
                    tvWeightUnit.setText(content);
                    rlSpecification.setVisibility(View.VISIBLE);
                    rlCombination.setVisibility(View.VISIBLE);
                }
            }
        });
    }
}
