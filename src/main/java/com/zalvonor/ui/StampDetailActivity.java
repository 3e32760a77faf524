/*
 * Shows one merchant's detail screen from the PromotionInfo passed in the launching Intent: name,
 * rating, fans, address, brief, opening time, images, badges, distance and travel times, a static
 * map in a WebView, and the merchant's stamp promotions in a list. onCreate binds views, creates
 * the adapter and lists, reads the Intent, requests the promotions, then fills the views, so
 * promotionInfo must be set before any later step runs. Map drawing, distance and the map click
 * share the lon, lat and gUseBd fields, which a coordinate conversion callback can overwrite.
 * Share, message and call clicks each start a network request or an Intent for that same merchant.
 */
package com.zalvonor.ui;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalvonor.adapter.ShopDiscountAdapter;
import com.zalvonor.base.BaseActivity;
import com.zalvonor.baselibrary.network.ErrorListener;
import com.zalvonor.baselibrary.network.NetWorkError;
import com.zalvonor.baselibrary.network.SuccessListener;
import com.zalvonor.business.AccountBusiness;
import com.zalvonor.business.ManagementBusiness;
import com.zalvonor.business.PromotionBusiness;
import com.zalvonor.common.CommonApplication;
import com.zalvonor.common.localstore.paramer.LocalParamers;
import com.zalvonor.common.vo.PromBean;
import com.zalvonor.common.wsbean.info.PromotionInfo;
import com.zalvonor.common.wsbean.info.StampPromInfo;
import com.zalvonor.common.wsbean.result.MertAppManagerResult;
import com.zalvonor.plugins.Mobile;
import com.zalvonor.utils.ButtonUtil;
import com.zalvonor.utils.GsonUtil;
import com.zalvonor.utils.ImageOptionsUtil;
import com.zalvonor.utils.LatLonUtil;
import com.zalvonor.utils.ScreenUtils;
import com.zalvonor.view.CircularImageView;
import com.zalvonor.view.loading.Loading;
import com.zalvonor.yopoint.R;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every handler and helper reads the promotionInfo field, so this screen only works when it is
 * launched with that extra.
 */
public class StampDetailActivity extends BaseActivity {

    /**
     * Read once in getIntentParamers and never replaced; all network calls use its merchant code.
     */
    private PromotionInfo promotionInfo;
    //商家管理tab按钮
    @BindView(R.id.linear_bookmark)
    LinearLayout linear_bookmark;

    //商家名字
    @BindView(R.id.tv_shopName)
    TextView tv_shopName;

    //加粉人数
    @BindView(R.id.tv_fans)
    TextView tv_fans;

    //商家地址
    @BindView(R.id.tv_shop_address)
    TextView tv_shop_address;

    //店铺距离
    @BindView(R.id.tv_shop_distance)
    TextView tv_shop_distance;

    //店铺步行
    @BindView(R.id.tv_shop_walk)
    TextView tv_shop_walk;

    /**
     * Receives the car icon followed by the driving time from calDistance.
     */
    @BindView(R.id.tv_shop_driver)
    TextView tv_shop_driver;

    //商家介绍
    @BindView(R.id.tv_shop_desc)
    TextView tv_shop_desc;
    @BindView(R.id.tv_shop_time)
    TextView tv_shop_time;
    @BindView(R.id.tv_shop_timeinfo)
    TextView tv_shop_timeinfo;


    //商家折扣textview
    @BindView(R.id.tv_promtitle)
    TextView tv_promtitle;
    @BindView(R.id.tv_no_preferential)
    TextView tv_no_preferential;
    @BindView(R.id.tv_map_click)
    TextView tv_map_click;
    @BindView(R.id.iv_advimg)
    ImageView iv_advimg;
    @BindView(R.id.iv_stamp)
    ImageView iv_stamp;
    @BindView(R.id.iv_membercard)
    ImageView iv_membercard;
    @BindView(R.id.iv_hasanywhere)
    ImageView iv_hasanywhere;
    @BindView(R.id.iv_icon)
    CircularImageView iv_icon;
    @BindView(R.id.star_level)
    RatingBar view_starLevel;
    /**
     * Despite its name, this view loads either a Baidu or a Google static map image, depending on
     * the branch taken in showMap.
     */
    @BindView(R.id.baidumap_webview)
    WebView baidumap_webview;
    /**
     * Its height is set by hand in fixListViewHeight so that every row is laid out at full height.
     */
    @BindView(R.id.coupons_listview)
    ListView coupons_listview;

    //点击事件
    @OnClick(R.id.linear_message)
    public void doStampDetailMessage() {
        if (ButtonUtil.isFastClick()) {
            getManagerIsIM();
        }
    }

    @OnClick(R.id.linear_share)
    public void doStampDetailShare() {
        if (ButtonUtil.isFastClick()) {
            shareToSns();
        }
    }

    @OnClick(R.id.linear_call)
    public void doStampDetailCall() {
        if (ButtonUtil.isFastClick()) {
            // ACTION_CALL places the call straight away instead of opening the dialer, and the
            // platform requires the CALL_PHONE permission for it.
            // Without that permission the dialer is opened with the number instead.
            try {
                startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + promotionInfo.getMertTel())));
            } catch (SecurityException e) {
                startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + promotionInfo.getMertTel())));
            }
        }
    }

    /**
     * Created in initProperty and given promList in setAdapter.
     */
    private ShopDiscountAdapter shopDiscountAdapter;

    /**
     * Shared business singletons that send this screen's network requests and report back through
     * listeners.
     */
    private AccountBusiness accountBusiness = AccountBusiness.shareInstance();
    private PromotionBusiness promotionBusiness = PromotionBusiness.shareInstance();
    private ManagementBusiness managementBusiness = ManagementBusiness.shareInstance();

    /**
     * promList holds the display beans for the adapter; promotionInfoList gets the source objects
     * in the same order, so index i of one matches index i of the other.
     */
    private List<PromBean> promList;
    private List<PromotionInfo> promotionInfoList;
    /**
     * Set to 1 only after a successful Google-to-Baidu conversion in showMap; doSMapClick then
     * opens the Baidu map page.
     */
    private int gUseBd = 0;

    /**
     * Merchant coordinates as strings; showMap replaces them with the values from promotionInfo
     * and may overwrite them with converted ones.
     */
    private String lon = "0.00".intern();
    private String lat = "0.00".intern();
    /**
     * Static map image size in pixels, computed in showMap and reused by its asynchronous
     * callbacks.
     */
    private int mapWidth = 0;
    private int mapHeight = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stamp_detail);
        ButterKnife.bind(this);

        // Order matters: the adapter and lists must exist before getDatas, and promotionInfo must
        // be read before the request and the view filling that dereference it.
        initProperty();
        getIntentParamers();
        getDatas();
        initViewValue();
    }

    @Override
    protected void initProperty() {
        shopDiscountAdapter = new ShopDiscountAdapter(this);
        promList = new ArrayList<>();
        promotionInfoList = new ArrayList<>();
    }

    @Override
    protected void getIntentParamers() {
        // The cast assumes the "PromotionInfo" extra is present and of this type.
        promotionInfo = (PromotionInfo) getIntent().getSerializableExtra("PromotionInfo");
    }

    // 获得服务器数据
    @Override
    protected void getDatas() {
        getPromotions();
    }

    // 赋值
    @Override
    protected void initViewValue() {
        shopMechantDetail();
    }

    // 打开地图
    @OnClick(R.id.tv_map_click)
    public void doSMapClick() {
        // The map page gets only the merchant code, under "app.mapmtcd".
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("app.mapmtcd", promotionInfo.getMechantCode());
        // The Baidu page is chosen when the merchant code or the stored city code contains "0086",
        // or when showMap has converted the coordinates; otherwise the Google page is opened.
        if ((promotionInfo.getMechantCode().indexOf("0086") != -1)
                || (LocalParamers.shareInstance().getCityCode().indexOf("0086") != -1)
                || (gUseBd == 1)) {
            forwardPhoneGap("baidu-map", map);
        } else {
            forwardPhoneGap("google-map", map);
        }
    }

    // 赋值处理
    private void shopMechantDetail() {
        // Called first so the map and the distance rows start loading before the text fields are
        // filled.
        showMap();
        // The star level is parsed from a string, so it must hold a valid float.
        view_starLevel.setRating(Float.valueOf(promotionInfo.getStarLevel()));
        tv_fans.setText(promotionInfo.getFansDesc());
        tv_shopName.setText(promotionInfo.getMertName());
        tv_shop_address.setText(promotionInfo.getMertAddress());

        tv_promtitle.setText(getString(R.string.stampPromotion));
        // 添加描述
        if (!promotionInfo.getMertBrief().equals("")) {
            tv_shop_desc.setVisibility(View.VISIBLE);
            tv_shop_desc.setText(promotionInfo.getMertBrief());
        } else {
            tv_shop_desc.setVisibility(View.GONE);
        }

        // A null or empty opening time hides both the label and the value.
        if (promotionInfo.getOptTm() == null || promotionInfo.getOptTm().equals("")) {
            tv_shop_time.setVisibility(View.GONE);
            tv_shop_timeinfo.setVisibility(View.GONE);
        } else {
            tv_shop_time.setVisibility(View.VISIBLE);
            tv_shop_timeinfo.setVisibility(View.VISIBLE);
            tv_shop_time.setText(getString(R.string.opttime) + ":");
            tv_shop_timeinfo.setText(promotionInfo.getOptTm());
        }
        ImageLoader.getInstance().displayImage(promotionInfo.getBackGroundUrl(), iv_advimg, ImageOptionsUtil.getLoadingImageOptions());
        ImageLoader.getInstance().displayImage(promotionInfo.getLogImgUrl(), iv_icon, ImageOptionsUtil.getLoadingImageOptions());
        // Badges are only ever made visible here, so a hidden one keeps whatever visibility the
        // layout gives it.
        if (promotionInfo.isHadStamp()) {
            iv_stamp.setVisibility(View.VISIBLE);
        }
        if (promotionInfo.isHasMemberCard()) {
            iv_membercard.setVisibility(View.VISIBLE);
        }
        if (promotionInfo.isHasAnywhere()) {
            iv_hasanywhere.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Fills the distance, walking and driving rows, and does so only when both of the user's
     * coordinates are positive and the merchant has both coordinate strings.
     */
    private void calDistance() {
        double ownLat = CommonApplication.getInstance().getLat();
        double ownLng = CommonApplication.getInstance().getLng();
        // 商家没有坐标时不计算距离
        if (ownLat > 0 && ownLng > 0 && !lon.equals("") && !lat.equals("")) {
            // The distance is divided by 1000 and rounded half-up to two decimals, so 1236 becomes
            // 1.236 and then 1.24.
            double distancelo = LatLonUtil.getDistance(Double.valueOf(lon), Double.valueOf(lat), ownLng, ownLat) / 1000;
            BigDecimal bdd2 = new BigDecimal(distancelo);
            distancelo = bdd2.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
            // Walking and driving times are derived from the rounded distance, not from the raw
            // value.
            double walk = LatLonUtil.getWalkTimes(distancelo);
            double diver = LatLonUtil.getDriverTimes(distancelo);
            // Each img tag carries a drawable resource id as its src, so the getter parses it back
            // to an int and draws the icon 50 by 50 pixels.
            Html.ImageGetter imgr = new Html.ImageGetter() {

                @Override
                public Drawable getDrawable(String source) {
                    int id = Integer.parseInt(source);
                    Drawable d = getResources().getDrawable(id);
                    d.setBounds(0, 0, 50, 50);// 设置边界
                    return d;
                }
            };
            // The drawable ids are written into the tags as decimal numbers for the getter above
            // to parse.
            String imgstrNav = "<img src='" + R.drawable.icon_nav + "'/>";
            String imgstrCar = "<img src='" + R.drawable.icon_car + "'/>";
            String imgstrWalk = "<img src='" + R.drawable.icon_walk + "'/>";
            @SuppressWarnings("deprecation") Spanned navImage = Html.fromHtml(imgstrNav, imgr, null);
            @SuppressWarnings("deprecation") Spanned walkImage = Html.fromHtml(imgstrWalk, imgr, null);
            @SuppressWarnings("deprecation") Spanned carImage = Html.fromHtml(imgstrCar, imgr, null);
            // setText puts the icon span first, and append then adds the number, the unit string
            // and a newline after it.
            tv_shop_distance.setText(navImage);
            tv_shop_distance.append(distancelo + getString(R.string.kilometre) + "\n");

            tv_shop_walk.setText(walkImage);
            tv_shop_walk.append(walk + getString(R.string.minute) + "\n");

            tv_shop_driver.setText(carImage);
            tv_shop_driver.append(diver + getString(R.string.minute) + "\n");
        }

    }

    /**
     * Copies the merchant coordinates, fills the distance rows, then loads a static map image when
     * both coordinates are non-empty.
     */
    private void showMap() {
        lon = promotionInfo.getLongt();
        lat = promotionInfo.getLatt();

        calDistance();

        // 显示地图
        mapWidth = ScreenUtils.getScreenWidth(context) - 170;
        // With a 1080-pixel-wide screen, mapWidth is 910 and mapHeight is 910 / 3 + 20 = 323,
        // using integer division.
        mapHeight = mapWidth / 3 + 20;

        if (!lon.equals("") && !lat.equals("")) {
            // A merchant code containing "0086" always uses the Baidu image with the raw
            // coordinates, in lon,lat order.
            if (promotionInfo.getMechantCode().indexOf("0086") != -1) {
                baidumap_webview.loadUrl("http://api.map.baidu.com/staticimage?markers=" + lon + "," + lat + "&width=" + mapWidth +
                        "&height=" + mapHeight + "&zoom=18");
            } else {
                String phone = LocalParamers.shareInstance().getBindPhoneNum();
                // usebaidu is false only when a bound phone number exists, the city code is not
                // "86" and Mobile.COUNTRY_FLAG is not "CN"; in every other case it is true.
                boolean usebaidu = ((phone != null && !phone.equals("")
                        && !LocalParamers.shareInstance().getCityCode().equals("86") && !Mobile.COUNTRY_FLAG.equals("CN"))) ? false : true;
                // With usebaidu set and a merchant code containing "0853" or "0852", the
                // coordinates are first sent for conversion; all other cases load the Google image
                // directly.
                if (usebaidu && (promotionInfo.getMechantCode().indexOf("0853") != -1 ||
                        promotionInfo.getMechantCode().indexOf("0852") != -1)) {
                    promotionBusiness.googleToBaiDu(lon, lat, new SuccessListener<JSONObject>() {
                        @Override
                        public void onSuccess(JSONObject state) {
                            try {
                                // Only a reply whose "error" is "0" and that has both "x" and "y"
                                // replaces the coordinates, each Base64-decoded into a string.
                                if (state != null && "0".equals(state.getString("error")) &&
                                        state.has("x") && state.has("y")) {
                                    lon = new String(Base64.decode(state.getString("x").getBytes(), Base64.DEFAULT));
                                    lat = new String(Base64.decode(state.getString("y").getBytes(), Base64.DEFAULT));
                                    // Changes the map click target to Baidu for the rest of this
                                    // screen's life.
                                    gUseBd = 1;
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            // Runs even when the reply was rejected or failed to parse, in which
                            // case the Baidu image is built from the unconverted coordinates.
                            baidumap_webview.loadUrl("http://api.map.baidu.com/staticimage?markers=" + lon + "," + lat + "&width=" + mapWidth +
                                    "&height=" + mapHeight + "&zoom=18");
                        }
                    }, new ErrorListener() {
                        @Override
                        public void onError(NetWorkError error) {
                            // On a network error the Google image is used instead; Google takes
                            // the markers in lat,lon order, the reverse of the Baidu URL.
                            baidumap_webview.loadUrl("http://maps.google.com/maps/api/staticmap?markers=" + lat + "," + lon + "&sensor=false&zoom=18" +
                                    "&size=" + mapWidth + "x" + mapHeight + "&key=" + CommonApplication.googleMapKey);
                        }
                    });
                } else {
                    baidumap_webview.loadUrl("http://maps.google.com/maps/api/staticmap?markers=" + lat + "," + lon + "&sensor=false&zoom=18" +
                            "&size=" + mapWidth + "x" + mapHeight + "&key=" + CommonApplication.googleMapKey);
                }
            }
        }
    }


    /**
     * Fetches the merchant's promotion to build the share text and image, then opens the
     * "sns-settings" page with them.
     */
    private void shareToSns() {
        promotionBusiness.getPromotionByMerchant(promotionInfo.getMechantCode(), new SuccessListener<PromotionInfo>() {
            @Override
            public void onSuccess(PromotionInfo resultInfo) {

                String promName = resultInfo.getPromName();
                String imgUrl = resultInfo.getImgUrl();

                // The promotion image URL is compared with equals directly, and an empty one falls
                // back to the merchant logo.
                if (imgUrl.equals("")) {
                    imgUrl = promotionInfo.getLogImgUrl();
                }

                // charityIdx stays -1 when the merchant code is null.
                int charityIdx = -1;
                if (promotionInfo.getMechantCode() != null)
                    charityIdx = promotionInfo.getMechantCode().indexOf("99");
                String fblike = getString(R.string.fblike);
                // The charity text is used only when "99" first appears at index 0 to 9; for
                // example "AB99" gives index 2, while a first match at index 12 keeps the normal
                // text.
                if (charityIdx >= 0 && charityIdx <= 9)
                    fblike = getString(R.string.charityfblike);
                // "@nm" in the chosen template is replaced by the merchant name, and the promotion
                // name is appended after a space.
                fblike = fblike.replace("@nm", promotionInfo.getMertName());
                String shareMsg = fblike + " " + promName;

                Map<String, Object> map = new HashMap<String, Object>();
                //分享信息
                map.put("app.shareMsg", shareMsg);
                //分享图片url
                map.put("app.imgUrl", imgUrl);
                //背景图片
                map.put("app.sns_settings_backview", "");
                forwardPhoneGap("sns-settings", map);
            }
        });

        // Sent right after the share request, without waiting for its result and with no listener.
        accountBusiness.addFans(promotionInfo.getMechantCode(), null);

    }


    /**
     * 判断及时通讯栏目是否有商家数据
     */
    private void getManagerIsIM() {
        // Asks whether the merchant has instant messaging set up; the inbox page opens only when
        // the answer is no.
        managementBusiness.isInstantMessaging(promotionInfo.getMechantCode(), new SuccessListener<MertAppManagerResult>() {
            @Override
            public void onSuccess(MertAppManagerResult response) {
                if (!response.isInstantMessaging()) {
                    Map<String, Object> map = new HashMap<String, Object>();
                    // 用Gson将bean转为json
                    map.put("app.promInfo", GsonUtil.javaBeanToJsonBean(promotionInfo));
                    forwardPhoneGap("inbox-message", map);
                }
            }
        });
    }

    // 获得商家数据
    private void getPromotions() {
        // The loading indicator is cancelled only inside the network callback.
        Loading.show();
        if (promList.size() > 0) { //如果优惠数据不是0了，就不再做处理
            setAdapter();
        } else {
            // Always asks for page 1 of the merchant's stamp promotions.
            promotionBusiness.getStampPromotion(promotionInfo.getMechantCode(), 1, new
                    SuccessListener<List<StampPromInfo>>() {

                        @Override
                        public void onSuccess(List<StampPromInfo> response) {
                            if (response.size() > 0) {
                                // Each StampPromInfo is read through PromotionInfo getters and
                                // copied into a PromBean for the adapter.
                                for (PromotionInfo promInfo : response) {
                                    PromBean promBean = new PromBean();
                                    promBean.setName(promInfo.getPromName());
                                    promBean.setName2(promInfo.getMertName());
                                    promBean.setType(promInfo.getTypeValue());
                                    promBean.setDateFr(promInfo.getDateFr());
                                    promBean.setDateEd(promInfo.getDateEd());
                                    promBean.setTypeValue(promInfo.getPromType());
                                    promBean.setCashValue(promInfo.getCashValue());
                                    promBean.setYpValue(promInfo.getYpValue());
                                    promBean.setStampValue(promInfo.getStampValue());
                                    promBean.setRemark(promInfo.getPromDesc());
                                    promBean.setMechantCode(promInfo.getMechantCode());
                                    promBean.setProdKeyId(promInfo.getKeyId());
                                    promBean.setImageUrl(promInfo.getImgUrl());
                                    promList.add(promBean);
                                    // The source object is kept at the same index as its bean.
                                    promotionInfoList.add(promInfo);
                                }
                                setAdapter();
                            } else {
                                // An empty reply shows the "no promotions" text and leaves the
                                // list as the layout has it.
                                tv_no_preferential.setVisibility(View.VISIBLE);
                            }
                            Loading.cancel();
                        }
                    });
        }
    }

    private void setAdapter() {
        tv_no_preferential.setVisibility(View.GONE);
        coupons_listview.setVisibility(View.VISIBLE);

        shopDiscountAdapter.setData(promList);
        coupons_listview.setAdapter(shopDiscountAdapter);
        shopDiscountAdapter.notifyDataSetChanged();
        // Must run after setAdapter, because the height is measured from the adapter that is now
        // attached.
        fixListViewHeight(coupons_listview);
    }

    /**
     * 设置ListView的高度：listing所有子项目的高度
     */
    private void fixListViewHeight(ListView listView) {

        // 如进ListView没有子项目，返回。
        ListAdapter listAdapter = listView.getAdapter();
        // A list with no adapter is left at its current height.
        if (listAdapter == null) {
            return;
        }

        int totalHeight = 0;
        // Each row is inflated fresh and measured with an unspecified spec (0, 0), so its natural
        // height is used whatever width the list has.
        for (int i = 0, len = listAdapter.getCount(); i < len; i++) {  // listAdapter.getCount() 返回数据项的数目
            View listItem = listAdapter.getView(i, null, listView);
            listItem.measure(0, 0);  // 计算子项View 的宽高
            totalHeight += listItem.getMeasuredHeight();  // 统计所有子项的总高度
        }

        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // Rows plus one divider between each pair; for example, three rows of 100 px with 2 px
        // dividers give 300 + 2 × 2 = 304 px.
        params.height = totalHeight + (listView.getDividerHeight() * (listAdapter.getCount() - 1));
        // listView.getDividerHeight()获取子项间分隔符占用的高度
        // params.height最后得到整个ListView完整显示需要的高度
        listView.setLayoutParams(params);
    }


}
