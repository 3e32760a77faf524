/*
 * Shows one merchant's detail page, built from the PromotionInfo passed in the launching intent.
 * onCreate binds the views, reads the extras and calls shopMechantDetail. That method fills the
 * header, address, opening hours and badges, picks which footer buttons to show, and starts three
 * server requests: promotions, pictures and comments. Each request shows or hides its own section
 * when it answers. Click handlers share promotionInfo and the hasFavorite flag, keep the saved
 * favorites and the fan count in step, and open other activities or forwardPhoneGap pages with
 * maps of "app."-prefixed keys. The isOpeate flag is handed back to the caller on back press.
 */
package com.zalvonor.ui;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalvonor.adapter.MechantCommentsAdapter;
import com.zalvonor.adapter.MechantPicturesAdapter;
import com.zalvonor.adapter.ShopDiscountAdapter;
import com.zalvonor.base.BaseActivity;
import com.zalvonor.baselibrary.network.ErrorListener;
import com.zalvonor.baselibrary.network.NetWorkError;
import com.zalvonor.baselibrary.network.SuccessListener;
import com.zalvonor.business.AccountBusiness;
import com.zalvonor.business.BasicAppBusiness;
import com.zalvonor.business.ManagementBusiness;
import com.zalvonor.business.PromotionBusiness;
import com.zalvonor.common.CommonApplication;
import com.zalvonor.common.localstore.paramer.LocalParamers;
import com.zalvonor.common.vo.PromBean;
import com.zalvonor.common.wsbean.info.CommentsInfo;
import com.zalvonor.common.wsbean.info.ImageInfo;
import com.zalvonor.common.wsbean.info.MessageEvent;
import com.zalvonor.common.wsbean.info.PromotionInfo;
import com.zalvonor.common.wsbean.info.ShopTypeSupportInfo;
import com.zalvonor.common.wsbean.result.CommentsResult;
import com.zalvonor.common.wsbean.result.MertAppManagerResult;
import com.zalvonor.common.wsbean.result.YPRestResult;
import com.zalvonor.utils.GsonUtil;
import com.zalvonor.utils.ImageOptionsUtil;
import com.zalvonor.utils.JudgeLocation;
import com.zalvonor.baselibrary.util.ValidateUtil;
import com.zalvonor.view.CircularImageView;
import com.zalvonor.view.alert.AlertView;
import com.zalvonor.view.listener.ComfirmListener;
import com.zalvonor.view.loading.Loading;
import com.zalvonor.yopoint.R;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.Serializable;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class MechantDetailActivity extends BaseActivity {

    /**
     * The address block and its distance, walk and drive labels are filled only when the merchant
     * address is not empty.
     */
    @BindView(R.id.layout_addressInfo) LinearLayout layout_addressInfo;
    @BindView(R.id.tv_shop_distance)   TextView     tv_shop_distance;
    @BindView(R.id.tv_shop_walk)       TextView     tv_shop_walk;
    @BindView(R.id.tv_shop_driver)     TextView     tv_shop_driver;

    /**
     * layout_business is made visible when the shop has a description or opening hours.
     */
    @BindView(R.id.layout_business)   LinearLayout layout_business;
    @BindView(R.id.webviewShopDesc)   WebView      webviewShopDesc;
    @BindView(R.id.tv_shop_time)      TextView     tv_shop_time;
    @BindView(R.id.tv_shop_timeinfo)  TextView     tv_shop_timeinfo;
    @BindView(R.id.iv_icon)           CircularImageView iv_icon;
    @BindView(R.id.tv_shopName)       TextView     tv_shopName;
    @BindView(R.id.iv_advimg)         ImageView    iv_advimg;
    @BindView(R.id.iv_stamp)          ImageView    iv_stamp;
    @BindView(R.id.iv_membercard)     ImageView    iv_membercard;
    @BindView(R.id.view_starLevel)    RatingBar    view_starLevel;
    @BindView(R.id.tv_fans)           TextView     tv_fans;
    @BindView(R.id.tv_shop_address)   TextView     tv_shop_address;
    @BindView(R.id.picture_gridview)  GridView     picture_gridview;
    @BindView(R.id.listview_promotion) ListView      listview_promotion;
    @BindView(R.id.listview_comment)  ListView     listview_comment;
    @BindView(R.id.tv_comments)      TextView     tv_comments;
    @BindView(R.id.linear_bookmark)   LinearLayout linear_bookmark;
    @BindView(R.id.linear_message)    LinearLayout linear_message;
    @BindView(R.id.linear_share)      LinearLayout linear_share;
    @BindView(R.id.tv_order)          TextView     tv_order;
    @BindView(R.id.linear_call)       LinearLayout linear_call;
    @BindView(R.id.tv_pay)            TextView     tv_pay;
    /**
     * The footer bar is shown only for a registered account; shopMechantDetail sets this before
     * its null check on promotionInfo.
     */
    @BindView(R.id.rlFooter)          RelativeLayout rlFooter;
    /**
     * The three "more" links open full lists; showPromotion and showComments switch them on when
     * there is more to see.
     */
    @BindView(R.id.layout_more_promotion) LinearLayout layout_more_promotion;
    @BindView(R.id.layout_more_picture)   LinearLayout layout_more_picture;
    @BindView(R.id.layout_more_comment)   LinearLayout layout_more_comment;

    /**
     * Section containers that the three loaders hide when a request returns nothing, or when the
     * comment request fails.
     */
    @BindView(R.id.mlinear_promotion) LinearLayout mlinear_promotion;
    @BindView(R.id.mlinear_picture)   LinearLayout mlinear_picture;
    @BindView(R.id.mlinear_comment)   LinearLayout mlinear_comment;
    @BindView(R.id.tv_promotions)      TextView     tv_promotions;

    /**
     * Rebuilt on each showPicture call instead of being updated in place.
     */
    private MechantPicturesAdapter pictureAdapter;

    /**
     * Singletons are fetched once here, though some methods below still call shareInstance
     * directly.
     */
    private AccountBusiness accountBusiness = AccountBusiness.shareInstance();
    private PromotionBusiness promotionBusiness = PromotionBusiness.shareInstance();
    private ManagementBusiness managementBusiness = ManagementBusiness.shareInstance();
    private LocalParamers localParamers = LocalParamers.shareInstance();

    // CONTENTS
    private List<PromBean>          promList ;
    /**
     * Acts as a cache: getPictures fetches from the server only while this list is empty, and
     * appends the response to it.
     */
    private List<ImageInfo>         imageInfoList ;
    /**
     * Replaced by an Arrays.asList view of the server array, so it has a fixed size and cannot be
     * added to.
     */
    private List<CommentsInfo>      commentsInfoList ;
    // BUSINESS OBJECT
    private PromotionInfo promotionInfo = new PromotionInfo();
    // PARAMS
    private boolean hideMertGroup;
    /**
     * Preformatted distance from the "distance" extra; when it is empty the distance is worked out
     * from the merchant coordinates.
     */
    private String distanceStr = "";

    /**
     * Mirrors the bookmark icon: true means the heart icon is shown and the next click asks to
     * remove the favorite.
     */
    private boolean  hasFavorite ;
    /**
     * Destination coordinates for navigation; doAddressInfo sets them from promotionInfo and may
     * then overwrite them with Baidu-converted values.
     */
    private String  lon = "0.00".intern();
    private String lat = "0.00".intern();

    /**
     * Set to true on any bookmark click by a registered user, even if the dialog is cancelled or
     * the limit refuses the add; onBackPressed returns it to the caller.
     */
    private boolean isOpeate;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mechant_detail);
        // Binding must follow setContentView, because ButterKnife looks the ids up in the inflated
        // layout.
        ButterKnife.bind(this);
        // The lists must exist before any request is started, since the callbacks clear and append
        // to them.
        initProperty();

        // Must come before initViewValue, which reads promotionInfo, distanceStr and
        // hideMertGroup.
        getIntentParamers();

        getDatas();

        initViewValue();

    }
    @Override
    protected void onResume() {
        super.onResume();
        // Promotions are requested again each time the screen resumes. On the first start this is
        // in addition to the request made from shopMechantDetail.
        getPromotions();
    }

    /**
     * Opens the "person-consume" page for paying this merchant. The map carries the merchant code,
     * fixed values for the card and pay type, and true for every payment-option flag.
     */
    private void payment() {
        Map<String, Object> map = new HashMap<>();
        map.put("app.memberCode", promotionInfo.getMechantCode());
        map.put("app.yocashNum", "");
        map.put("app.yopointNum", "");
        map.put("app.ypAnyWherePayType", "3");
        map.put("app.cardType", "ypAnyWhere");
        map.put("app.typeValue", "ypAnyWhere_scan");
        map.put("app.cardPay", "comsumeCard");
        map.put("app.payForYoCash_show", true);
        map.put("app.payForYp_show", true);
        map.put("app.payForStamp_show", true);
        map.put("app.payForAnywhere_show", true);
        map.put("app.payForMemberCard_show", true);
        map.put("app.payForCipher_show", true);
        map.put("app.apiTxKey", "");
        CommonApplication.goMain = false;
        CommonApplication.isMainToJs = true;
        forwardPhoneGap("person-consume", map);
    }

    @Override
    protected void getDatas() {


    }

    @Override
    protected void initProperty() {
        promList = new ArrayList<>();
        imageInfoList =  new ArrayList<>();
        commentsInfoList = new ArrayList<>();
    }

    @Override
    protected void getIntentParamers() {
        // Null when the extra is missing; shopMechantDetail, getPromotions and most click handlers
        // return early in that case.
        promotionInfo = (PromotionInfo) getIntent().getSerializableExtra("PromotionInfo");
        distanceStr = getIntent().getStringExtra("distance");
        // Defaults to false and is passed to the promotion adapter in showPromotion.
        hideMertGroup = getIntent().getBooleanExtra("hideMertGroup", false);

    }

    @Override
    protected void initViewValue() {
            shopMechantDetail();
    }
    // 兑现信息数据显示
    private void shopMechantDetail() {
        // This visibility is set before the null check on promotionInfo, so it applies even when
        // no merchant was passed.
        if (AccountBusiness.shareInstance().hadRegisted()) {//已激活帐户
            rlFooter.setVisibility(View.VISIBLE);
        } else {//未激活帐户
            rlFooter.setVisibility(View.GONE);
        }

        // Without a merchant the other views keep their layout defaults and none of the three
        // loaders starts.
        if (promotionInfo == null) {
               return;
        }
        //检测该店铺是否被当前用户收藏
        Set<String> loveMerchants = localParamers.getLoveMerchant();
            // The bookmark icon and hasFavorite start from the locally saved set of favorite
            // merchant codes, not from the server.
            if (loveMerchants != null && loveMerchants.contains(promotionInfo.getMechantCode())) {
                linear_bookmark.setBackgroundResource(R.drawable.icon03_love);
                hasFavorite = true;
            } else {
                linear_bookmark.setBackgroundResource(R.drawable.icon_bookmark);
                hasFavorite = false;
            }
        //addressInfo
        if(!ValidateUtil.validateEmpty(promotionInfo.getMertAddress())){
            layout_addressInfo.setVisibility(View.VISIBLE);
            if (!ValidateUtil.validateEmpty(distanceStr)) {
                tv_shop_distance.setText(distanceStr);
            } else {
                // Used only when no distance string was passed in; the computed value is formatted
                // by gitDriverKilometre.
                double distance = promotionBusiness.calDistance(promotionInfo.getLongt(), promotionInfo.getLatt());
                tv_shop_distance.setText(promotionBusiness.gitDriverKilometre(distance));
            }
            tv_shop_walk.setText(promotionBusiness.gitWalktime(promotionInfo));
            tv_shop_driver.setText(promotionBusiness.gitDrivertime(promotionInfo));
        }
        // 获取等级
        view_starLevel.setRating(Float.valueOf(promotionInfo.getStarLevel()));
        // 获取粉丝数
        tv_fans.setText(promotionInfo.getFansDesc());
        // 店铺名
        tv_shopName.setText(promotionInfo.getMertName());
        // 地址
        tv_shop_address.setText(promotionInfo.getMertAddress());
       // MERT BRIEF & OPT TM
        if (!promotionInfo.getMertBrief().equals("")) {
            // The brief is treated as HTML and loaded with a null base URL. getMertBrief must not
            // return null here, because equals is called on it directly.
            webviewShopDesc.setVisibility(View.VISIBLE);
            webviewShopDesc.loadDataWithBaseURL(null, promotionInfo.getMertBrief(), "text/html", "utf-8", null);
        }else{
            webviewShopDesc.setVisibility(View.GONE);
        }
        // The hours row has two parts, a label with a trailing colon and the hours text, shown or
        // hidden together.
        if(promotionInfo.getOptTm()!=null&&!promotionInfo.getOptTm().equals("")){
            tv_shop_time.setVisibility(View.VISIBLE);
            tv_shop_timeinfo.setVisibility(View.VISIBLE);
            tv_shop_time.setText(getString(R.string.opttime) + ":");
            tv_shop_timeinfo.setText(promotionInfo.getOptTm());
        }else{
            tv_shop_time.setVisibility(View.GONE);
            tv_shop_timeinfo.setVisibility(View.GONE);
        }
        if(!promotionInfo.getMertBrief().equals("") || (promotionInfo.getOptTm()!=null&&!promotionInfo.getOptTm().equals(""))){
            // This line only ever sets VISIBLE; when both brief and hours are empty the block
            // keeps whatever visibility the layout gives it.
            layout_business.setVisibility(View.VISIBLE);
        }
        // ADVIMG
        ImageLoader.getInstance().displayImage(promotionInfo.getBackGroundUrl(), iv_advimg,
                ImageOptionsUtil.getShopSignsImageOptions());
        // ICON_IMG
        ImageLoader.getInstance().displayImage(promotionInfo.getLogImgUrl(), iv_icon,
                ImageOptionsUtil.getNoLoadingImageOptions());

        // STAMP
        if (promotionInfo.isHadStamp()) {
            // The stamp and member-card badges are only switched on here and never hidden.
            iv_stamp.setVisibility(View.VISIBLE);
        }

        // MEMBER_CARD
        if (promotionInfo.isHasMemberCard()) {
            iv_membercard.setVisibility(View.VISIBLE);
        }

        // BOTTOM SHOP PAY TITLE
        String orderTitle = promotionBusiness.getOrderTitle(promotionInfo.getMechantCode());
        tv_order.setText(orderTitle);
        // 支付
        if (ManagementBusiness.shareInstance().isPhysicalShop(promotionInfo.getMechantCode())) {
            // The pay button appears only for merchants that ManagementBusiness reports as
            // physical shops.
            tv_pay.setVisibility(View.VISIBLE);
        } else {
            tv_pay.setVisibility(View.GONE);
        }
        // Web shop: show the order button and hide the call button. Restaurant:
        // showRestaurantBuyBtn decides, after a server answer. Any other shop: show the order
        // button.
        if (ManagementBusiness.shareInstance().isWebShop(promotionInfo.getMechantCode())) {
            tv_order.setVisibility(View.VISIBLE);
            linear_call.setVisibility(View.GONE);
        } else if (promotionBusiness.isRestaurant(promotionInfo.getMechantCode())) {
            showRestaurantBuyBtn();
        } else {
            tv_order.setVisibility(View.VISIBLE);
        }
        // PROMOTION
        getPromotions();

        // PICUTRES
        getPictures();

        // COMMENTS
        getComments();
    }
    // 餐厅显示订单按键，根据参数
    private void showRestaurantBuyBtn(){
        // Runs only when a phone number is bound; otherwise tv_order keeps its layout visibility.
        // Example: canPickup false and canTakeaway true makes the order button visible, and both
        // false hides it. A null response changes nothing, apart from closing the loading
        // indicator.
        if(!ValidateUtil.validateEmpty(LocalParamers.shareInstance().getBindPhoneNum())){
            Loading.show();
            BasicAppBusiness.shareInstance().getShopTypeSupport(promotionInfo.getMechantCode(), new SuccessListener<ShopTypeSupportInfo>() {
                @Override
                public void onSuccess(ShopTypeSupportInfo response) {
                    Loading.cancel();
                    if(response != null){
                        if(response.isCanPickup() || response.isCanTakeaway()) { // 只有同时为 false 的情况下 隐藏
                            tv_order.setVisibility(View.VISIBLE);
                        }
                        else {
                            tv_order.setVisibility(View.GONE);
                        }
                    }
                }
            });
        }
    }
    // "收藏"
    @OnClick(R.id.linear_bookmark) public void doBookMark() {
        // An unregistered user is sent to activation, and neither the favorite state nor isOpeate
        // changes.
        if(!AccountBusiness.shareInstance().hadRegisted()) {//调用函数判断账户是否被激活，没有激活进入激活页面
            Intent activateIntent =new Intent(context,ActivateAccountActivity.class);
            context.startActivity(activateIntent);
            return;
        }
            // Set before the limit check and the confirm dialog, so it records the click rather
            // than a completed change.
            isOpeate=true;
        // 检测该店铺是否被当前用户收藏
        Set<String> collectStores = localParamers.getLoveMerchant();
            if (!hasFavorite) {
                // The add is refused once more than 66 favorites are saved. With 66 saved the add
                // still goes ahead and makes 67; with 67 saved the tips dialog is shown instead.
                if (collectStores != null && collectStores.size() > 66) {
                    AlertView.showTipsDialog(getString(R.string.favmtlmt));
                    return;
                }
                addLoveMerchant();
            } else {
                // Removing needs confirmation; cancelling leaves the favorite as it is.
                AlertView.showConfirmDialog(getString(R.string.delfavmt), new ComfirmListener() {
                    @Override
                    public void doComfirm() {
                        removeLoveMerchant();
                    }
                });
            }
    }
    // 消息
    @OnClick(R.id.linear_message) public void doMessage() {
        // Registered users go to the instant-messaging check; others are sent to account
        // activation.
        if(accountBusiness.hadRegisted()){
            getManagerIsIM();
        }
        else{//未激活账户
            needBindPhone();
        }

    }
    // 分享
    @OnClick(R.id.linear_share) public void doShare() {
        shareToSns();
    }
    // 电话
    @OnClick(R.id.linear_call) public void doCall() {
        // Null guard, because callMerchant builds the number from promotionInfo.
        if (promotionInfo == null) {
                return;
        }
            callMerchant();
    }
    private void callMerchant() {
        // ACTION_DIAL opens the dialer with the merchant number filled in; the user still has to
        // place the call.
        startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + promotionInfo.getMertTel())));
    }
    //更多促销信息
    @OnClick(R.id.layout_more_promotion) public void doMorePromotion(){
        Intent more_promotionIntent = new Intent(this, MorePromotionActivity.class);
        // Passes the whole promotion list, not only the first five that showPromotion puts on
        // screen.
        more_promotionIntent.putExtra("morePromotion",(Serializable)promList);
        startActivity(more_promotionIntent);
    }
    // 更多图片
    @OnClick(R.id.layout_more_picture) public void doMorePictures() {
        if (promotionInfo == null) {
            return;
        }
        Intent more_PictureIntent = new Intent(this, MorePictureActivity.class);
        // Hands over the cached picture list together with the merchant, so the next screen does
        // not need to fetch them again.
        more_PictureIntent.putExtra("morePicture",(Serializable)imageInfoList);
        more_PictureIntent.putExtra("moreInfo",promotionInfo);
        startActivity(more_PictureIntent);
    }
    // 更多评论
    @OnClick(R.id.layout_more_comment) public void doMoreComments() {
        if (promotionInfo == null) {
            return;
        }
        Intent more_CommentIntent = new Intent(this, MoreCommentActivity.class);
        // Only the merchant code is passed under the key "MerchatCode"; the comment list is not
        // passed along.
        more_CommentIntent.putExtra("MerchatCode",promotionInfo.getMechantCode());
        startActivity(more_CommentIntent);
    }
    // 地址信息
    @OnClick(R.id.layout_addressInfo) public void doAddressInfo(){
        if(promotionInfo==null){
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("app.mapmtcd", promotionInfo.getMechantCode());
        // These locals hold the user's current position and shadow the lat and lon fields. They
        // are the route origin, and they are also what the app.longitude and app.latitude keys
        // carry.
        final String lat = String.valueOf(CommonApplication.getInstance().getLat());//购物人当前的纬度
        final String lon = String.valueOf(CommonApplication.getInstance().getLng());//购物人当前的经度
        // The fields now hold the merchant position, which is the route destination everywhere
        // below.
        this.lon = promotionInfo.getLongt();
        this.lat = promotionInfo.getLatt();

        map.put("app.longitude", lon);
        map.put("app.latitude", lat);
        // Stays true inside China, so the Baidu route is used there whatever apps are installed.
        boolean needUseBaiduMap = true;
        boolean isOutOfChina = JudgeLocation.isLocationOutOfChina(CommonApplication.getInstance().getLat(), CommonApplication.getInstance().getLng());
        if (isOutOfChina) {// 当前位置在中国境外
            // Outside China, Baidu is used only when Baidu Map is installed, Google Maps is not,
            // and the merchant code contains one of the three codes. Example: a user abroad with
            // only Baidu Map installed and a code containing "0852" goes into this branch. If
            // Google Maps is also installed, the flag is cleared and the Google route is taken.
            if (isBaiduInstalled() && !isGoogleInstalled()
                    && (promotionInfo.getMechantCode().contains("0853"/*澳门*/)
                    || promotionInfo.getMechantCode().contains("0852"/*香港*/)
                    || promotionInfo.getMechantCode().contains("0086"/*中国*/))) {
                // 转换坐标
                promotionBusiness.googleToBaiDu(this.lon, this.lat, new SuccessListener<JSONObject>() {
                    @Override
                    public void onSuccess(JSONObject response) {
                        try {
                            // An "error" value of "0" counts as success. The x and y values come
                            // back base64-encoded and are decoded into the destination fields. Any
                            // other outcome keeps the merchant's unconverted coordinates.
                            if (response != null && response.get("error").toString().equals("0")) {
                                // 百度坐标转换须经base64转码处理
                                MechantDetailActivity.this.lon = new String(Base64.decode(response.getString("x").toString(), Base64.DEFAULT));
                                MechantDetailActivity.this.lat = new String(Base64.decode(response.getString("y").toString(), Base64.DEFAULT));
                            }
                        } catch (Exception e) {
                            Log.e("googleToBaiDu", e.getMessage());
                        }
                        // Navigation starts whether or not the conversion worked, using the user
                        // position captured before the request.
                        startBaiduNavigation(lat, lon);
                    }
                });
                return;
            } else {
                needUseBaiduMap = false;
            }
        }
        // googleToBaiDu answers asynchronously, so that path navigates from its callback. These
        // puts and the URIs below read this.lon and this.lat as they stand now.
        map.put("app.mapmtlnt", this.lon);
        map.put("app.mapmtlat", this.lat);
        // For each map provider, an installed app gets a direct intent, and otherwise the matching
        // forwardPhoneGap map page opens with the map built above.
        if (needUseBaiduMap) {
            if (isBaiduInstalled()) {// 百度导航
                startBaiduNavigation(lat, lon);
            } else {
                forwardPhoneGap("baidu-map", map);
            }
        } else {
            if (isAppInstalled(this, "com.google.android.apps.maps")) {//谷歌导航
                // A Google Maps directions URL is built from the user position as start and the
                // merchant position as destination.
                Intent mapIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://ditu.google.cn/maps?f=d&source=s_d&saddr=" + lat + "," + lon + "&daddr=" + this.lat + "," + this.lon + "&hl=zh"));
                startActivity(mapIntent);
            } else {
                forwardPhoneGap("google-map", map);
            }
        }
    }

    /**
     * Builds an intent URI that opens the Baidu Map app with driving directions. The origin is the
     * given user position, labelled with the "my location" string; the destination is this.lat and
     * this.lon with the merchant name; the region is the merchant's city. Intent.getIntent parses
     * the "#Intent;...;end" suffix into the scheme and target package.
     */
    private void startBaiduNavigation(String lat, String lon) {
        try {
            String uri = "intent://map/direction?origin=latlng:" + lat + "," + lon + "|name:"
                    + Uri.encode(getString(R.string.mylocaltion)) + "&destination=latlng:" + Uri.encode(this.lat) + "," + Uri.encode(this.lon) + "|name:" + Uri.encode(promotionInfo.getMertName()) +
                    "&mode=driving&region=" + Uri.encode(promotionInfo.getCityName()) + "&src=" + "src=Zalvonor|YoPoint#Intent;scheme=bdapp;package=com.baidu.BaiduMap;"
                    + "end";
            Intent baiduIntent = Intent.getIntent(uri);
            startActivity(baiduIntent);
        } catch (URISyntaxException e) {
            // A malformed URI is only printed, so nothing opens and the user gets no message.
            e.printStackTrace();
        }
    }

    private boolean isBaiduInstalled() {
        return isAppInstalled(this, "com.baidu.BaiduMap");
    }

    private boolean isGoogleInstalled() {
        return isAppInstalled(this, "com.google.android.apps.maps");
    }

    /**
     * getPackageInfo throws NameNotFoundException for a package it cannot find. The catch leaves
     * packageInfo null, so the method returns false instead of throwing.
     */
    private boolean isAppInstalled(Context context, String packagename) {
        PackageInfo packageInfo = null;
        try {
            packageInfo = context.getPackageManager().getPackageInfo(packagename, 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        if (packageInfo == null) {
            return false;
        } else {
            return true;
        }
    }

    // 添加收藏
    private void addLoveMerchant() {
        // The icon, hasFavorite and the saved set change only when addFans gets a success answer
        // from the server.
        addFans(promotionInfo.getMechantCode());
    }

    // 取消收藏
    private void removeLoveMerchant() {
        // Unlike adding, the icon and hasFavorite flip before the server answers. The saved set,
        // the event and the fan count are updated only on success.
        linear_bookmark.setBackgroundResource(R.drawable.icon_bookmark);
        hasFavorite = false;
        accountBusiness.decreaseFans(promotionInfo.getMechantCode(), new SuccessListener<YPRestResult>() {
            @Override
            public void onSuccess(YPRestResult response) {
                localParamers.deleteLoveMerchat(promotionInfo.getMechantCode());
                EventBus.getDefault().post(new MessageEvent("upMerchantLoveCount"));
                // 刷新主界面已收藏数量
                String text = tv_fans.getText().toString();
                // The count changes only when the label holds a non-negative integer. For example,
                // "12" becomes "11" and a "subMerchantLoveCount" broadcast carries the code and
                // "11". Any other label text is left alone and no broadcast is sent.
                if(ValidateUtil.validateZeroAndPositiveInteger(text)) {
                    int iFans = Integer.valueOf(text) - 1;
                    tv_fans.setText("" + iFans);
                    Intent homeIntent = new Intent();
                    homeIntent.setAction("subMerchantLoveCount");
                    homeIntent.putExtra("merchantCode", promotionInfo.getMechantCode());// 移除店铺号
                    homeIntent.putExtra("fansTotal", "" + iFans);// 新的收藏数
                    sendBroadcast(homeIntent);
                }
            }
        });
    }
    // 分享到其它社交平台
    private void shareToSns() {
        // 获取促销信息
        promotionBusiness.getPromotionByMerchant(promotionInfo.getMechantCode(), new SuccessListener<PromotionInfo>() {
            @Override
            public void onSuccess(PromotionInfo response) {
                String promTitle = response.getPromName();
                String shareImageUrl = response.getImgUrl();

                // An empty promotion image falls back to the merchant logo.
                if (shareImageUrl.equals("")) {
                    shareImageUrl = promotionInfo.getLogImgUrl();
                }

                //添加慈善次店铺分享
                int indexof = -1;
                // The charity wording is used when "99" first appears at index 0 to 9 of the
                // merchant code. Example: in "0099..." it appears at index 2, so the charity
                // string is used; if it first appears at index 12, the normal string is used. A
                // null code gives -1, which also selects the normal string.
                if (promotionInfo.getMechantCode() != null) {
                    indexof = promotionInfo.getMechantCode().indexOf("99");
                }
                String fblike = "";
                if (indexof >= 0 && indexof <= 9) {
                    fblike = getString(R.string.charityfblike);
                } else {
                    fblike = getString(R.string.fblike);
                }
                // The "@nm" placeholder is replaced with the merchant name, and a space and the
                // promotion title are appended.
                String shareMsg = fblike.replace("@nm", promotionInfo.getMertName()) + " " + promTitle;
                Map<String, Object> map = new HashMap<String, Object>();
                map.put("app.shareMsg", shareMsg);
                map.put("app.imgUrl", shareImageUrl);
                map.put("app.sns_settings_backview", "");
                map.put("app.memberName", promotionInfo.getMertName());
                map.put("app.memberCode", promotionInfo.getMechantCode());
                map.put("app.giftMsgKeyid", "");
                forwardPhoneGap("sns-settings", map);
            }
        });
        // 每分享一次，粉丝数增加一次
        addFans(promotionInfo.getMechantCode());

    }

    // 收藏时，商家粉丝数加一
    public void addFans(final String lovemCode) {
            try {
                accountBusiness.addFans(lovemCode, new SuccessListener<YPRestResult>() {
                    @Override
                    public void onSuccess(YPRestResult response) {
                        linear_bookmark.setBackgroundResource(R.drawable.icon03_love);
                        hasFavorite = true;
                        localParamers.saveLoveMerchant(lovemCode);
                        EventBus.getDefault().post(new MessageEvent("upMerchantLoveCount"));
                        // 刷新主界面已收藏数量
                        String text = tv_fans.getText().toString();
                        // Same rule as removal, but adding: "12" becomes "13", sent with the
                        // "addMerchantLoveCount" action and the new total.
                        if(ValidateUtil.validateZeroAndPositiveInteger(text)) {
                            int iFans = Integer.valueOf(text) + 1;
                            tv_fans.setText("" + iFans);
                            Intent homeIntent = new Intent();
                            homeIntent.setAction("addMerchantLoveCount");
                            homeIntent.putExtra("merchantCode", lovemCode);// 店铺号
                            homeIntent.putExtra("fansTotal", "" + iFans);// 新的收藏数
                            sendBroadcast(homeIntent);
                        }
                    }
                });
            } catch (Exception e) {
    }
    }

    private void getManagerIsIM() {
        // The inbox page opens with promotionInfo serialised to JSON only when the merchant
        // reports that it does not use instant messaging; otherwise this click does nothing.
        managementBusiness.isInstantMessaging(promotionInfo.getMechantCode(), new SuccessListener<MertAppManagerResult>() {
            @Override
            public void onSuccess(MertAppManagerResult response) {
                if (!response.isInstantMessaging()) {
                    Map<String, Object> map = new HashMap<String, Object>();
                    map.put("app.promInfo", GsonUtil.javaBeanToJsonBean(promotionInfo));
                    forwardPhoneGap("inbox-message", map);
                }
            }
        });
    }

    // 下单
    @OnClick(R.id.tv_order) public void doGoYo() {
        // Registration is checked before the null guard, so an unregistered user is always sent to
        // activation.
        if(accountBusiness.hadRegisted()) {
            if (promotionInfo == null) {
                return;
            }
            Intent yoShop = new Intent(this, YoShopProdMenuActivity.class);
            yoShop.putExtra("promotionInfo", promotionInfo);
            startActivity(yoShop);
        }else {
            needBindPhone();
        }
    }

    //支付
    @OnClick(R.id.tv_pay) public void doPay(){
        // No registration check here; tv_pay is reachable only through the footer, which
        // shopMechantDetail shows just for registered accounts.
        payment();
    }
    // 获取商家促销信息
    private void getPromotions() {
        if (promotionInfo == null) {
            return;
        }
        promotionBusiness.getMerchantAllPromotion(promotionInfo.getMechantCode(),
                new SuccessListener<List<PromBean>>() {
            @Override
            public void onSuccess(List<PromBean> response) {
                // The list object created in initProperty is cleared and then replaced by the
                // response, so promList ends up pointing at the server's list.
                promList.clear();
                promList = response;
                if (promList.size() > 0) {
                    showPromotion(promList);
                        mlinear_promotion.setVisibility(View.VISIBLE);
                } else {
                      mlinear_promotion.setVisibility(View.GONE);
                }
            }

        });
    }

    // 显示商家促销信息
    private void showPromotion(List<PromBean> response) {
        if (response != null && response.size() > 0) {
            // The title counts every promotion, but the adapter gets at most the first five.
            // Example: 8 promotions give "(8)" in the title, 5 rows in the list, and the more link
            // shown.
            tv_promotions.setText(getString(R.string.promotion) + "(" + response.size() + ")");
            ShopDiscountAdapter discountAdapter = new ShopDiscountAdapter(this);
            if (response.size() <= 5) {
                discountAdapter.setData(response);
            } else if (response.size() > 5) {
                // 显示前5
                discountAdapter.setData(response.subList(0, 5));

            }
            discountAdapter.setHideMertGroup(hideMertGroup);
            listview_promotion.setAdapter(discountAdapter);
            // Must run after setAdapter, because it measures the adapter's rows.
            setListViewHeight(listview_promotion);
            layout_more_promotion.setVisibility(View.VISIBLE);
        }
    }

    // 获取商家图片
    private void getPictures() {
        // On a later call the cached pictures are shown without a request or the loading
        // indicator.
        if (imageInfoList.size() > 0) {
            showPicture(imageInfoList);
            mlinear_picture.setVisibility(View.VISIBLE);
        } else {
            Loading.show();
            promotionBusiness.getMechantPictures(promotionInfo.getMechantCode(),
                    new SuccessListener<List<ImageInfo>>() {
                @Override
                public void onSuccess(List<ImageInfo> response) {
                    Loading.cancel();
                    if (response.size() > 0) {
                        // Appended rather than assigned, so the cache list stays the same object
                        // that doMorePictures passes along.
                        imageInfoList.addAll(response);
                        showPicture(imageInfoList);
                        mlinear_picture.setVisibility(View.VISIBLE);
                    } else {
                        mlinear_picture.setVisibility(View.GONE);
                    }
                }
            });
        }
    }

    // 显示商家图片
    private void showPicture(List<ImageInfo> imageInfoList) {
        if (imageInfoList.size() > 0) {
            // The adapter is built from the field this.imageInfoList, not the parameter; both
            // callers pass that same field. The grid is disabled, so it does not respond to
            // touches.
            pictureAdapter = new MechantPicturesAdapter(this.imageInfoList, this.promotionInfo);
            picture_gridview.setEnabled(false);
            picture_gridview.setAdapter(pictureAdapter);
            pictureAdapter.notifyDataSetChanged();
        }
    }

    // 获取评论
    private void getComments() {
        // A non-empty comment array shows the section; an empty array or a network error hides it.
        promotionBusiness.getMechantCommentsAndTotalSize(promotionInfo.getMechantCode(),
                new SuccessListener<CommentsResult>() {
            @Override
            public void onSuccess(CommentsResult response) {
                if(response.getCommentsInfoAry().length>0){
                    commentsInfoList = Arrays.asList(response.getCommentsInfoAry());
                    showComments(commentsInfoList, response.getTotalPages());
                    mlinear_comment.setVisibility(View.VISIBLE);
                }
                else {
                    mlinear_comment.setVisibility(View.GONE);
                }
            }
        }, new ErrorListener() {
            @Override
            public void onError(NetWorkError error) {
                mlinear_comment.setVisibility(View.GONE);
            }
        });
    }

    // 显示评论
    private void showComments(List<CommentsInfo> commentsInfoList, String totalPages) {
        if(commentsInfoList.size()>0) {
            // 标题栏+评论数量
            tv_comments.setText(getString(R.string.comments) + "(" + totalPages + ")");
            // Up to five comments are shown in full with the more link hidden. With more than
            // five, the first five are copied into a new list and the more link is shown; for
            // example, 7 comments show 5 rows.
            if(commentsInfoList.size()<=5){
                // 显示实际存在的評論
                MechantCommentsAdapter commentAdapter = new MechantCommentsAdapter(commentsInfoList);
                listview_comment.setAdapter(commentAdapter);
                setListViewHeight(listview_comment);
                layout_more_comment.setVisibility(View.GONE);
            }else if(commentsInfoList.size()>5){
                List<CommentsInfo> infoList=new ArrayList<CommentsInfo>();
                // 显示前5
                for(int i=0;i<5;i++){
                    CommentsInfo commentsInfo = commentsInfoList.get(i);
                    infoList.add(commentsInfo);
                }
                MechantCommentsAdapter commentAdapter = new MechantCommentsAdapter(infoList);
                listview_comment.setAdapter(commentAdapter);
                setListViewHeight(listview_comment);
                layout_more_comment.setVisibility(View.VISIBLE);
            }
        }

    }
    /**
     * Sets the list's height to the sum of its row heights plus the dividers between them, so all
     * rows fit at once. Example: 3 rows of 100 px and a 2 px divider give 300 + 2 × 2 = 304.
     * measure(0, 0) measures each row with an unspecified size. Both callers run this only after
     * setting a non-empty adapter.
     */
    private void setListViewHeight(ListView listView) {
        int totalHeight = 0;
        for (int i = 0; i < listView.getAdapter().getCount(); i++) {
            View listItem = listView.getAdapter().getView(i, null, listView);
            listItem.measure(0, 0);
            totalHeight += listItem.getMeasuredHeight();
        }

        ViewGroup.LayoutParams params = listView.getLayoutParams();
        params.height = totalHeight
                + (listView.getDividerHeight() * (listView.getAdapter().getCount() - 1));

        listView.setLayoutParams(params);
    }

    // 返回时回传是否操作过收藏
    @Override
    public void onBackPressed() {
        // Returns RESULT_OK with isOpeate so the caller can tell whether the bookmark was touched.
        Intent intent = new Intent();
        intent.putExtra("isOpeate", isOpeate);
        setResult(RESULT_OK, intent);
        super.onBackPressed();
    }

    private void needBindPhone() {
        // Shared by doMessage and doGoYo to send an unregistered user to the account activation
        // screen.
        Intent activateAccountIntent = new Intent(context, ActivateAccountActivity.class);
        startActivity(activateAccountIntent);
    }


}
