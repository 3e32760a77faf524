/*
 * Shows one merchant's in-shop screen: shop header, ad slider, a recommended product, and tiles
 * for discounts, payment, orders, membership card, ordering food, calling staff, sign-in gift and
 * Wi-Fi. The shop comes either from a serialized PromotionInfo extra or from a comma-separated
 * "paramers" extra, which can also carry a table key. onCreate disables the service, pay, lunch
 * and order tiles and resolves the shop through dealData, which may first fetch table and shop
 * data. doSomething then starts several async requests, and their callbacks set the has* flags and
 * each tile's enabled state and icon. Click handlers read those flags together with the shared
 * tableInfo. After a bell call to open a table, a Timer polls the table every 20 seconds until it
 * reports opened.
 */
package com.zalvonor.ui;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.zalvonor.base.BaseActivity;
import com.zalvonor.baselibrary.constants.LanguageEnum;
import com.zalvonor.baselibrary.network.SuccessListener;
import com.zalvonor.business.AccountBusiness;
import com.zalvonor.business.AdvertiseBusiness;
import com.zalvonor.business.BellsBusiness;
import com.zalvonor.business.MemberCardBusiness;
import com.zalvonor.business.MyOrderBusiness;
import com.zalvonor.business.OldOrderShoppingBusiness;
import com.zalvonor.business.PromotionBusiness;
import com.zalvonor.business.SignInGiftBusiness;
import com.zalvonor.business.TableManageBusiness;
import com.zalvonor.business.VipPromProduceBusiness;
import com.zalvonor.business.YoShopProdBusiness;
import com.zalvonor.common.CommonApplication;
import com.zalvonor.common.localstore.paramer.LocalParamers;
import com.zalvonor.common.wsbean.info.CheckUserInfo;
import com.zalvonor.common.wsbean.info.MemberCardInfo;
import com.zalvonor.common.wsbean.info.PromotionInfo;
import com.zalvonor.common.wsbean.info.TableInfo;
import com.zalvonor.common.wsbean.info.VipPromProduceInfo;
import com.zalvonor.common.wsbean.info.YoFunGiftInfo;
import com.zalvonor.common.wsbean.info.YoShopProduceInfo;
import com.zalvonor.common.wsbean.result.CheckUserResult;
import com.zalvonor.common.wsbean.result.GetTableInfoResult;
import com.zalvonor.common.wsbean.result.YocashTxRptResult;
import com.zalvonor.constants.dim.StampDataTypeEnum;
import com.zalvonor.plugins.WifiAdmin;
import com.zalvonor.utils.ButtonUtil;
import com.zalvonor.utils.DateUtil;
import com.zalvonor.utils.ImageOptionsUtil;
import com.zalvonor.baselibrary.util.ValidateUtil;
import com.zalvonor.view.SlideAdvertiseView;
import com.zalvonor.view.ToastView;
import com.zalvonor.view.alert.AlertView;
import com.zalvonor.view.listener.ComfirmListener;
import com.zalvonor.yopoint.R;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 商户内场页面
 */
public class ShopActivity extends BaseActivity {

    /**
     * Shared business singletons, taken in the constructor so they exist before onCreate runs.
     */
    private PromotionBusiness promotionBusiness;
    private TableManageBusiness tableManageBusiness;
    private MemberCardBusiness memberCardBusiness;
    private WifiAdmin wifiAdmin;
    @BindView(R.id.slideAdvertise)
    SlideAdvertiseView slideAdvertise;
    @BindView(R.id.linear_discount)
    LinearLayout linear_discount;//店内优惠
    @BindView(R.id.linear_pay)
    LinearLayout linear_pay;//店内消费
    @BindView(R.id.linear_order)
    LinearLayout linear_order;//店内订单
    @BindView(R.id.linear_vip)
    LinearLayout linear_vip;//店内会员
    @BindView(R.id.linear_lunch)
    LinearLayout linear_lunch;//店内点餐
    @BindView(R.id.linear_service)
    LinearLayout linear_service;//店内呼叫
    @BindView(R.id.linear_wifi)
    LinearLayout linear_wifi;//连接wifi
    @BindView(R.id.linear_playcard)
    LinearLayout linear_playcard;
    @BindView(R.id.tv_order_eat)
    TextView tv_order_eat;
    @BindView(R.id.tvNum)
    TextView tvNum;
    @BindView(R.id.iv_bell)
    ImageView iv_bell;
    @BindView(R.id.imageview_order_eat)
    ImageView imageview_order_eat;
    @BindView(R.id.iv_discount)
    ImageView iv_discount;
    @BindView(R.id.iv_order)
    ImageView iv_order;
    @BindView(R.id.iv_pay)
    ImageView iv_pay;
    @BindView(R.id.iv_vip)
    ImageView iv_vip;
    @BindView(R.id.iv_checkin)
    ImageView iv_checkin;
    @BindView(R.id.tv_shopName)
    TextView tv_shopName;
    @BindView(R.id.iv_icon)
    ImageView iv_icon;
    @BindView(R.id.view_starLevel)
    RatingBar view_starLevel;

    @BindView(R.id.welcom_tips)
    LinearLayout welcom_tips;
    @BindView(R.id.welcom_tips_msg)
    TextView welcom_tips_msg;
    @BindView(R.id.prod_info_view)
    LinearLayout prod_info_view;
    @BindView(R.id.prod_img)
    ImageView prod_img;
    @BindView(R.id.prod_name)
    TextView prod_name;
    @BindView(R.id.prod_price)
    TextView prod_price;
    @BindView(R.id.market_mc)
    ImageView market_mc;
    @BindView(R.id.market_price)
    TextView market_price;
    @BindView(R.id.save_price)
    TextView save_price;
    @BindView(R.id.sell_amount)
    TextView sell_amount;
    /**
     * Created on the first Wi-Fi tile click and kept for the life of the activity.
     */
    private HandlerMessage handlerMessage;
    /**
     * Message code that MyHandler matches to show the recommended product.
     */
    protected static int SHOW_PRO_RECOM = 1;
    /**
     * Starts as an empty object, then is overwritten by the intent extra (null if that extra is
     * absent) and later by the getData result; most requests read the merchant code from it.
     */
    private PromotionInfo promotionInfo;
    /**
     * Empty default until getWiFi receives a result whose hasWifi() is true, so the Wi-Fi tile
     * reads these credentials only once the tile has been made visible.
     */
    private MemberCardInfo wifiInfo;
    /**
     * Replaced by the hasVIP callback and passed whole to MemberCardDetailActivity.
     */
    private MemberCardInfo memberCardInfo;
    /**
     * Stays null until getGifts gets a non-null gift.
     */
    private YoFunGiftInfo yoFunGiftInfo;
    /**
     * One product picked at random by loadRecommProds; showRecommProds and the product click read
     * it.
     */
    private YoShopProduceInfo prodRecom;
    /**
     * Starts as an empty object; every getTable response replaces it with the result's table info,
     * which can be null, hence the null checks before each use.
     */
    private TableInfo tableInfo;
    private String aliasStr = "";


    /**
     * These flags start false and are set only in async callbacks, so the tiles that check them
     * ignore clicks until the matching response arrives.
     */
    private boolean hasDisCount;//有折扣
    private boolean hasVipDisCount;//vip有折扣
    private boolean hasPayWay;//有支付方式
    private boolean hasVip;
    private boolean hasGift;

    /**
     * Static, so it is shared by every instance of this activity; it keeps a second WifiManager
     * thread from connecting while one is already running.
     */
    private static boolean wifiRuning = false; //wifi是否连接中

    private String paramers = "";//入参
    /**
     * Taken from the PromotionInfo extra, then overwritten by the first "paramers" segment when
     * that string is present.
     */
    private String memberCode = "";//商户id
    /**
     * Filled with the table name only after a table lookup succeeds; otherwise empty when passed
     * to callBell and setInShopStatus.
     */
    private String tableNo = "";//桌号
    /**
     * Third "paramers" segment; empty means no table, which changes the lunch, service and timer
     * paths.
     */
    private String tableKeyid = "";

    /**
     * Time of the last successful bell call, used to throttle repeat calls in
     * callBellForOpenTable.
     */
    private String currentTime;
    private Timer mTimer;
    private TimerTask timerTask;

    /**
     * Gives the info fields non-null defaults before any lifecycle method runs.
     */
    public ShopActivity(){
        super();
        promotionBusiness = PromotionBusiness.shareInstance();
        tableManageBusiness = TableManageBusiness.shareInstance();
        memberCardBusiness = MemberCardBusiness.shareInstance();

        promotionInfo = new PromotionInfo();
        wifiInfo = new MemberCardInfo();
        memberCardInfo = new MemberCardInfo();
        tableInfo = new TableInfo();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters: views must be bound before initProperty touches them, and the extras must
        // be read before dealData uses paramers and promotionInfo.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop);
        ButterKnife.bind(this);

        initProperty();
        getIntentParamers();
        getDatas();
        initViewValue();
        // The welcome panel shows first; showRecommProds replaces it about 4 seconds after a
        // recommended product loads.
        showWelcomTips();
    }

    /**
     * Refreshes the order badge on every resume, so orders made in screens opened from here show
     * up on return.
     */
    @Override
    protected void onResume() {
        super.onResume();

        //显示订单数角标
        getOrders();
    }

    /**
     * Publishes this merchant's code to the application when leaving the screen; it is skipped if
     * no shop info was ever set.
     */
    @Override
    protected void onPause() {
        super.onPause();

        //设置globle商户code
        if(promotionInfo!=null) CommonApplication.getInstance().setInShopMemberCode(promotionInfo.getMechantCode());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops table polling so the Timer thread does not keep requesting table data after the
        // screen is gone.
        cancelTimer();
    }

    @Override
    protected void onStop() {

        // Stops the ad slider's timer; the view can be null if binding never happened.
        if(slideAdvertise!=null){
            slideAdvertise.destroyTimer();
        }

        super.onStop();
    }

    @Override
    protected void initProperty() {
        // These tiles stay disabled until hasYo or getTableInfo enables them from server data.
        linear_service.setEnabled(false);
        linear_pay.setEnabled(false);
        linear_lunch.setEnabled(false);
        linear_order.setEnabled(false);
    }

    @Override
    protected void getIntentParamers() {
        // May be null when the extra is missing; dealData handles null the same way as an empty
        // string.
        paramers = getIntent().getStringExtra("paramers");
        // Overwrites the constructor default, so promotionInfo is null when the caller did not
        // pass this extra.
        promotionInfo = (PromotionInfo)getIntent().getSerializableExtra("PromotionInfo");
        if(promotionInfo!=null){
            memberCode = promotionInfo.getMechantCode();
        }

    }

    @Override
    protected void getDatas() {
        dealData();
    }

    @Override
    protected void initViewValue() {

        // Hidden until getWiFi reports that the merchant has Wi-Fi.
        linear_wifi.setVisibility(View.GONE);
    }

    /**
     * Connects to the merchant's Wi-Fi on a background thread, then requests auto-follow of the
     * merchant without waiting for the connection result.
     */
    @OnClick(R.id.linear_wifi)
    public void doInShopConnectWifi(){

        if (ButtonUtil.isFastClick()){
            ToastView.showNormalTips(getText(R.string.connecting_WiFi),2500);
            if (null == wifiAdmin) {
                if (handlerMessage == null) handlerMessage = new HandlerMessage();
                // Created once and reused; WifiManager threads read this field.
                wifiAdmin = new WifiAdmin(this);
            }

            // Credentials come from the result stored by getWiFi.
            String ssid = wifiInfo.getWifiIdds();
            String pwd = wifiInfo.getWifiPwd();
            WifiManager manager = new WifiManager(ssid,pwd);
            // Each click starts a new thread, but the static wifiRuning flag lets only one connect
            // at a time.
            manager.start();

            autoFans();
        }
    }

    /**
     * Checks the user's order state for this table with order source "2" and the local token, then
     * chooses where to go from the table state.
     */
    @OnClick(R.id.linear_lunch)
    public void doInShopLunch(){
        if (ButtonUtil.isFastClick()){

            CheckUserInfo checkUserInfo = new CheckUserInfo();
            checkUserInfo.setOrderSource("2");
            if(tableInfo!=null){
                checkUserInfo.setTableKeyId(tableInfo.getKeyid());//桌位ID
            }

            checkUserInfo.setTokenId(LocalParamers.shareInstance().getYPToken());

            OldOrderShoppingBusiness oldOrderShoppingBusiness = OldOrderShoppingBusiness.shareInstance();
            oldOrderShoppingBusiness.checkuser(checkUserInfo, new SuccessListener<CheckUserResult>() {
                @Override
                public void onSuccess(CheckUserResult checkUserResult) {
                    // With no table key, goes straight to the menu without checking whether the
                    // table is open.
                    if(ValidateUtil.validateEmpty(tableKeyid)){
                        if(checkUserResult!=null) confirmToMenuSelector(checkUserResult);
                    }else{
                        if(tableInfo!=null&&tableInfo.isTableByOpened()){//开台

                            if(checkUserResult!=null){
                                // "0" opens the settings-charge screen; "1" and "2" both open the
                                // menu; any other value does nothing.
                                switch (checkUserResult.getAddOrderStatus()){
                                    case "0":

                                        Intent intent = new Intent(ShopActivity.this,
                                                SelectSettingChargeActivity.class);
                                        if(tableInfo!=null) {
                                            intent.putExtra("tableNo", tableInfo.getTableName());
                                            intent.putExtra("tableKeyId", tableInfo.getKeyid());
                                        }
                                        intent.putExtra("promotionInfo",promotionInfo);
                                        startActivity(intent);
                                        break;

                                    case "1":
                                        confirmToMenuSelector(checkUserResult);
                                        break;

                                    case "2":
                                        confirmToMenuSelector(checkUserResult);
                                        break;
                                }
                            }
                        }else {//未开台
                            // If the table is not opened, asks the user to confirm a bell call so
                            // staff can open it.
                            AlertView.showConfirmDialog(getString(R.string.inshop_tip1), new ComfirmListener() {
                                @Override
                                public void doComfirm() {
                                    callBellForOpenTable();
                                }
                            });
                        }
                    }
                }
            });
        }
    }

    /**
     * Calls staff to open the table, at most once per throttle window, then starts polling until
     * the table opens.
     */
    private void callBellForOpenTable(){
        if(currentTime!=null){
            // A difference under 5, in the units DateUtil.getDistanceTime returns, repeats the
            // "called" tip and skips the request.
            long diff = DateUtil.getDistanceTime(currentTime);
            if(diff<5){
                ToastView.showNormalTips(getString(R.string.inshop_tip3),2000);
                return;
            }
        }

        //呼叫服务
        BellsBusiness bellsBusiness = BellsBusiness.shareInstance();
        // Uses tableNo, which is still empty if the table lookup has not finished or was never
        // made.
        bellsBusiness.callBell(memberCode, tableNo, getString(R.string.inshop_tip2), new SuccessListener<String>() {
            @Override
            public void onSuccess(String s) {
                ToastView.showNormalTips(getString(R.string.inshop_tip3),2000);
                // The time is recorded only on success, so a failed call does not block a retry.
                currentTime = DateUtil.getCurrentTime();

                startTimer();
            }
        });
    }

    /**
     * Creates the Timer only if none exists, so repeated bell calls never stack pollers.
     */
    private void startTimer(){
        if(mTimer==null){
            mTimer = new Timer();

            if(timerTask==null){
                timerTask = new TimerTask() {
                    @Override
                    public void run() {
                        // Runs on the Timer's thread; with no table key it returns each period
                        // without a request.
                        if(ValidateUtil.validateEmpty(tableKeyid)){
                            return ;
                        }

                        getTable(tableKeyid, new SuccessListener<Void>() {
                            @Override
                            public void onSuccess(Void v) {
                                if(tableInfo!=null&&tableInfo.isTableByOpened()){
                                    // Stops polling once the fetched table reports opened.
                                    cancelTimer();

                                }
                            }
                        });

                    }
                };
                // Delay 0 and period 1000 * 20 ms: the first check runs at once, then one runs
                // every 20 seconds.
                mTimer.schedule(timerTask, 0, 1000 * 20);
            }
        }
    }

    /**
     * Setting the fields to null lets startTimer build a new Timer later; a cancelled
     * java.util.Timer cannot schedule new tasks.
     */
    private void cancelTimer(){
        // Cancel timertask
        if (timerTask != null) {
            timerTask.cancel();
            timerTask = null;
        }

        // Cancel timer
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
    }

    /**
     * Opens the menu for this table and order; addOrderStatus is true only for status "1", so "2"
     * is sent as false.
     */
    private void confirmToMenuSelector(CheckUserResult checkUserResult){
        Intent intent = new Intent(ShopActivity.this,
                YoShopProdMenuActivity.class);
        if(tableInfo!=null) {
            intent.putExtra("tableNo", tableInfo.getTableName());
            intent.putExtra("tableKeyId", tableInfo.getKeyid());
        }
        intent.putExtra("promotionInfo",promotionInfo);
        intent.putExtra("orderKeyId",checkUserResult.getOrderKeyId());
        if("1".equals(checkUserResult.getAddOrderStatus())){
            intent.putExtra("addOrderStatus", true);
        }else {
            intent.putExtra("addOrderStatus", false);
        }
        startActivity(intent);
    }

    /**
     * Opens the "person-consume" PhoneGap page with this merchant's code and a set of
     * payment-option flags; it acts only after hasYo found a payment method.
     */
    @OnClick(R.id.linear_pay)
    public void doInShopPay() {

        if(hasPayWay){
            Map<String, Object> params = new HashMap<>();
            params.put("app.memberCode", promotionInfo.getMechantCode());
            params.put("app.ypAnyWherePayType", "3");
            params.put("app.cardType", "ypAnyWhere");
            params.put("app.typeValue", "ypAnyWhere_scan");
            //app.cardPay:扣除会员卡费用
            params.put("app.cardPay", "comsumeCard");
            //app.payForYoCash_show:扣除Yocash
            params.put("app.payForYoCash_show", true);
            //app.payForYp_show:扣除yp
            params.put("app.payForYp_show", true);
            //app 用于发印花
            params.put("app.payForStamp_show", true);
            // app.payForAnywhere_show：Yo Anywhere为消费付款
            params.put("app.payForAnywhere_show", true);
            //app.payForMemberCard_show：会员卡消费为消费付款
            params.put("app.payForMemberCard_show", true);
            //app.payForCash_show：现金消费为消费付款
            params.put("app.payForCash_show", "");
            //加密
            params.put("app.payForCipher_show", true);
            // These global flags are set just before forwarding and are read by code outside this
            // class.
            CommonApplication.goMain = false;
            CommonApplication.isMainToJs = true;
            this.forwardPhoneGap("person-consume", params);
        }

    }

    /**
     * Lists every promotion type for this merchant by passing StampDataTypeEnum.All's code.
     */
    @OnClick(R.id.linear_discount)
    public void doInShopDiscount(){
        if (ButtonUtil.isFastClick()){
            Bundle bundle = new Bundle();
            bundle.putString("merCode_No", promotionInfo.getMechantCode());
            bundle.putString("dataType", StampDataTypeEnum.All.getCode());
            Intent intent = new Intent(this, MorePromotionActivity.class);
            intent.putExtra("bundle", bundle);
            startActivity(intent);
        }
    }

    /**
     * Shows this merchant's transaction report using memberCode.
     */
    @OnClick(R.id.linear_order)
    public void doInShopOrder(){

        if (ButtonUtil.isFastClick()){
            Intent intent = new Intent(this,CashTxRptActivity.class);
            intent.putExtra("memberCode",memberCode);
            startActivity(intent);
        }

    }

    /**
     * Needs a payment method; with an opened table it opens the bell screen, otherwise it offers a
     * bell call to open the table. Exceptions are printed and swallowed.
     */
    @OnClick(R.id.linear_service)
    public void doInShopService(){
        if (ButtonUtil.isFastClick()) {
            try {
                if (hasPayWay) {
                    if (tableInfo != null && tableInfo.isTableByOpened()) {
                        Intent intent = new Intent(this, BellsActivity.class);
                        intent.putExtra("tableNo", tableNo);
                        intent.putExtra("memberCode", memberCode);
                        startActivity(intent);
                    }else {
                        AlertView.showConfirmDialog(getString(R.string.inshop_tip1), new ComfirmListener() {
                            @Override
                            public void doComfirm() {
                                callBellForOpenTable();
                            }
                        });
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * When the merchant has a sign-in gift, asks the user to confirm before opening the
     * "sns-settings" page with the gift's title, image, keyid and merchant code.
     */
    @OnClick(R.id.linear_playcard)
    public void doInShopPlayCard(){

        if (ButtonUtil.isFastClick()){

            try {
                if(hasGift) {
                    if(yoFunGiftInfo==null){
                        ToastView.showNormalTips(getString(R.string.yetOpenFun),2500);
                    }else {
                        Map<String, Object> params = new HashMap<>();
                        params.put("app.desktopMode", false);
                        params.put("app.shareMsg", yoFunGiftInfo.getGameTitle());
                        params.put("app.imgUrl", yoFunGiftInfo.getImgUrl());
                        params.put("app.giftMsgKeyid", yoFunGiftInfo.getKeyid());//游戏附带的当前活动的keyid
                        params.put("app.memberCode", promotionInfo.getMechantCode());//当前商户的memberCode
                        params.put("app.isbySignIn", true);//签到状态

                        params.put("app.sns_settings_backview", "");
                        // params is captured by the listener, so the page opens only after
                        // confirmation.
                        AlertView.showConfirmDialog(getString(R.string.one_week_once), new ComfirmListener() {
                            @Override
                            public void doComfirm() {
                                forwardPhoneGap("sns-settings", params);
                            }
                        });
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

    }

    /**
     * Opens the card detail with the card from hasVIP; the click does nothing until a card has
     * arrived.
     */
    @OnClick(R.id.linear_vip)
    public void doInShopVipCard(){
        if (ButtonUtil.isFastClick()) {
            if (hasVip) {
                Intent intent = new Intent(this, MemberCardDetailActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("memberCardInfo", memberCardInfo);
                intent.putExtras(bundle);
                intent.setFlags(2);
                startActivity(intent);
            }
        }
    }

    /**
     * The product view is visible only after showRecommProds, so prodRecom is set by the time it
     * can be tapped.
     */
    @OnClick(R.id.prod_info_view)
    public void doInShopProdInfo(){
        if (ButtonUtil.isFastClick()) {
            Intent intent = new Intent(this, YoShopProdMenuDetailActivity.class);
            intent.putExtra("yoShopProduceInfo",prodRecom);
            if(tableInfo!=null) {
                intent.putExtra("tableNo", tableInfo.getTableName());
                intent.putExtra("tableKeyId", tableInfo.getKeyid());
            }
            startActivity(intent);
        }
    }

    /**
     * The badge shows the number of transactions returned; for example, 3 entries show "3", and
     * null or empty results hide it.
     */
    private void getOrders(){
        MyOrderBusiness myOrderBusiness = MyOrderBusiness.shareInstance();
        myOrderBusiness.getMerchantOrders(memberCode, new SuccessListener<YocashTxRptResult>() {
            @Override
            public void onSuccess(YocashTxRptResult yocashTxRptResult) {
                if(null!=yocashTxRptResult&&yocashTxRptResult.getTxInfos()!=null&&yocashTxRptResult.getTxInfos().length>0){
                    tvNum.setVisibility(View.VISIBLE);
                    tvNum.setText(yocashTxRptResult.getTxInfos().length+"");
                }else {
                    tvNum.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Without paramers, the shop data must already come from the PromotionInfo extra; with it, the
     * shop is fetched by merchant code.
     */
    private void dealData(){
        // paramers 以逗号分隔：第一段为商户code，共三段时第三段为桌位keyid
        if(paramers==null||paramers.equals("")){
            doSomething();
            return;
        }

        // A second segment is never read. For example, "M01,x,T9" gives memberCode "M01" and
        // tableKeyid "T9"; "M01" or "M01,x" leave tableKeyid empty.
        String params[] = paramers.split(",");
        memberCode = params[0];
        if(params.length==3){
            tableKeyid = params[2];
        }
        // Both calls are async: the table lookup and the shop lookup run in parallel.
        getTableInfo();
        getData();

    }

    /**
     * Every request here reads promotionInfo, so it must be set first, either from the extra or
     * from getData.
     */
    private void doSomething(){
        loadRecommProds();
        getWiFi();
        getGifts();
        getAdvImg();
        shopDetail();
    }

    /**
     * Fills the header from promotionInfo, then starts the VIP, discount and payment checks.
     */
    private void shopDetail(){

        tv_shopName.setText(promotionInfo.getMertName());
        ImageLoader.getInstance().displayImage(promotionInfo.getLogImgUrl(), iv_icon);
        // A null star level is treated as "0" before parsing it to a float.
        view_starLevel.setRating(Float.valueOf(promotionInfo.getStarLevel() == null ? "0" : promotionInfo.getStarLevel()));
        hasVIP();
        getDiscount();
        hasYo();
    }

    /**
     * The tile becomes visible only when the result has Wi-Fi; otherwise the tile and wifiInfo
     * stay unchanged.
     */
    private void getWiFi(){
        promotionBusiness.getWifi(promotionInfo.getMechantCode(), new SuccessListener<MemberCardInfo>() {
            @Override
            public void onSuccess(MemberCardInfo memberCardInfo) {
                if (memberCardInfo!=null){
                    if (memberCardInfo.hasWifi()){
                        linear_wifi.setVisibility(View.VISIBLE);
                        wifiInfo = memberCardInfo;
                    }
                }
            }
        });
    }

    /**
     * Called with an empty tableNo when there is no table key, or with the table name after a
     * successful lookup; it is not called when the shop comes only from the extra.
     */
    private void setInShopStatus(){
        // 设置进入商户内场标志
        memberCardBusiness.setInShopStatus(memberCode, tableNo);
    }

    /**
     * Picks one recommended product at random and schedules it to replace the welcome panel.
     */
    private void loadRecommProds(){
        YoShopProdBusiness yoShopProdBusiness = YoShopProdBusiness.shareInstance();
        yoShopProdBusiness.getYoShopRecommProdsByMemberCode(promotionInfo.getMechantCode(),
                new SuccessListener<List<YoShopProduceInfo>>() {
            @Override
            public void onSuccess(List<YoShopProduceInfo> yoShopProduceInfos) {
                if(yoShopProduceInfos!=null&&yoShopProduceInfos.size() > 0){

                    //随机 0-yoShopProduceInfos.size()-1
                    int pos = (int)( Math.random() * yoShopProduceInfos.size());
                    prodRecom = yoShopProduceInfos.get(pos);

                    //延时显示推荐商品
                    MyHandler myHandler = new MyHandler();
                    // Shows the product 4000 ms later through MyHandler's SHOW_PRO_RECOM case.
                    myHandler.sendEmptyMessageDelayed(SHOW_PRO_RECOM,1000*4);
                }
            }
        });
    }

    private void showRecommProds(){

        welcom_tips.setVisibility(View.GONE);
        prod_info_view.setVisibility(View.VISIBLE);
        ImageLoader.getInstance().displayImage(prodRecom.getImgUrl(),prod_img, ImageOptionsUtil.getDefaultImageOptions());
        prod_name.setText(prodRecom.getProdName());
        prod_price.setText(prodRecom.getCurCode()+" "+prodRecom.getProdPrice());
        sell_amount.setText(getResources().getString(R.string.saleqty)+":"+prodRecom.getSaleQty());

        // The market badge, struck-through market price and saving appear only when ValidateUtil
        // finds the saving over zero.
        if(ValidateUtil.validateOverZero(prodRecom.getSavePrice())){

            market_mc.setVisibility(View.VISIBLE);
            // The US language gets the English badge; every other language gets the Chinese one.
            if(CommonApplication.getInstance().getLocalLanguage() == LanguageEnum.US){
                market_mc.setImageResource(R.drawable.market_en);
            }else {
                market_mc.setImageResource(R.drawable.market_ch);
            }
            market_price.setText(prodRecom.getMarketPrice());
            // The bitwise OR adds strike-through while keeping the paint's other flags.
            market_price.getPaint().setFlags(market_price.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            save_price.setText("-"+prodRecom.getSavePrice());
        }

    }

    private void showWelcomTips(){
        welcom_tips.setVisibility(View.VISIBLE);
        prod_info_view.setVisibility(View.GONE);
    }

    /**
     * A non-null card enables the VIP tile and icon; null disables the tile. The merchant code is
     * passed after the listener here.
     */
    private void hasVIP() {
        memberCardBusiness.getMerchantVipCard(new SuccessListener<MemberCardInfo>() {
            @Override
            public void onSuccess(MemberCardInfo memberCardInfo) {
                if (memberCardInfo != null) {
                    ShopActivity.this.memberCardInfo = memberCardInfo;
                    hasVip = true;
                    iv_vip.setBackgroundResource(R.drawable.side_vip1);
                } else {
                    hasVip = false;
                    linear_vip.setEnabled(false);
                }
            }
        }, promotionInfo.getMechantCode());
    }

    /**
     * The tile is enabled if either discount source has items. Each callback calls this method, so
     * the final state is the OR of both, whichever arrives last; for example, 2 promotions and 0
     * VIP products leave it enabled.
     */
    private void discounBtntIsEnable() {
        if (hasVipDisCount || hasDisCount) {
            iv_discount.setBackgroundResource(R.drawable.side_discount);
            linear_discount.setEnabled(true);
        } else {
            iv_discount.setBackgroundResource(R.drawable.side_discount_off);
            linear_discount.setEnabled(false);
        }
    }

    /**
     * Two independent requests; each sets only its own flag.
     */
    private void getDiscount() {
        promotionBusiness.getMerchantPromotion(promotionInfo.getMechantCode(), new SuccessListener<List<PromotionInfo>>() {
            @Override
            public void onSuccess(List<PromotionInfo> promotionInfos) {
                if (promotionInfos.size() > 0) {
                    hasDisCount = true;
                } else {
                    hasDisCount = false;
                }
                discounBtntIsEnable();
            }
        });
        VipPromProduceBusiness.shareInstance().getVipPromProds(promotionInfo.getMechantCode(), new SuccessListener<List<VipPromProduceInfo>>() {
            @Override
            public void onSuccess(List<VipPromProduceInfo> vipPromProduceInfos) {
                if (vipPromProduceInfos.size() > 0) {
                    hasVipDisCount = true;

                } else {
                    hasVipDisCount = false;

                }
                discounBtntIsEnable();
            }
        });
    }

    /**
     * Any one of Yocash, Anywhere or a member card counts as a payment method and enables lunch,
     * pay and order.
     */
    private void hasYo(){
        if (promotionInfo == null) return;

        String orderTitle = promotionBusiness.getOrderTitle(promotionInfo.getMechantCode());
        tv_order_eat.setText(orderTitle);

        if(promotionInfo.isHadYocash()||promotionInfo.isHasAnywhere()||promotionInfo.isHasMemberCard()){
            hasPayWay = true;
            iv_pay.setBackgroundResource(R.drawable.side_pay);
            iv_order.setBackgroundResource(R.drawable.side_order);
            imageview_order_eat.setBackgroundResource(R.drawable.side_eat);
            linear_lunch.setEnabled(true);
            linear_pay.setEnabled(true);
            linear_order.setEnabled(true);
        }else {
            // Pay and order keep the disabled state set in initProperty. Service is disabled too,
            // overriding getTableInfo, whose enabling runs earlier, before getData's callback
            // reaches here.
            hasPayWay = false;
            imageview_order_eat.setBackgroundResource(R.drawable.side_eat_off);
            linear_lunch.setEnabled(false);
            linear_service.setEnabled(false);
        }

    }

    /**
     * No table key turns the bell off and records in-shop status with an empty table number; a key
     * turns it on and records the status after the table name is known.
     */
    private void getTableInfo(){
        if(ValidateUtil.validateEmpty(tableKeyid)){
            setInShopStatus();
            linear_service.setEnabled(false);
            iv_bell.setBackgroundResource(R.drawable.side_bell_off);
        }else {
            linear_service.setEnabled(true);
            iv_bell.setBackgroundResource(R.drawable.side_bell);
            getTable(tableKeyid, new SuccessListener<Void>() {
                @Override
                public void onSuccess(Void v) {
                    if(tableInfo!=null){
                        tableNo = tableInfo.getTableName();
                        setInShopStatus();
                    }
                }
            });

        }
    }

    /**
     * Writes the shared tableInfo field before calling the listener with null; the listener runs
     * only when both it and the result are non-null, and tableInfo itself may still be null.
     */
    private void getTable(String tableKeyid,final SuccessListener<Void> successListener){
        tableManageBusiness.getTableInfo(tableKeyid, new SuccessListener<GetTableInfoResult>() {
            @Override
            public void onSuccess(GetTableInfoResult tableGetTableInfoResult) {

                if(successListener!=null&&tableGetTableInfoResult!=null){
                    tableInfo = tableGetTableInfoResult.getTableInfo();
                    successListener.onSuccess(null);
                }
            }
        });
    }

    /**
     * A found shop replaces promotionInfo and starts every dependent request; if none is found,
     * the user gets a tip and the tiles keep their initial state.
     */
    private void getData(){
        promotionBusiness.getPromotionByMerchant(memberCode, new SuccessListener<PromotionInfo>() {
            @Override
            public void onSuccess(PromotionInfo promotionInfo) {

                if (promotionInfo != null) {
                    ShopActivity.this.promotionInfo = promotionInfo;
                    doSomething();
                }else {
                    ToastView.showNormalTips(getText(R.string.shopNotExistTips),3000);
                }
            }
        });
    }

    /**
     * A non-null gift enables the check-in icon; null disables the tile.
     */
    private void getGifts() {
        SignInGiftBusiness.shareInstance().getSignInGifts(promotionInfo.getMechantCode(), new SuccessListener<YoFunGiftInfo>() {
            @Override
            public void onSuccess(YoFunGiftInfo yoFunGiftInfo) {
                if (yoFunGiftInfo != null) {
                    ShopActivity.this.yoFunGiftInfo = yoFunGiftInfo;
                    hasGift = true;
                    iv_checkin.setBackgroundResource(R.drawable.side_checkin);
                } else {
                    hasGift = false;
                    linear_playcard.setEnabled(false);
                }
            }
        });
    }

    /**
     * Falls back to a built-in default ad image when the merchant has none.
     */
    private void getAdvImg(){
        AdvertiseBusiness advertiseBusiness = AdvertiseBusiness.shareInstance();
        advertiseBusiness.getMerchantAdv(promotionInfo.getMechantCode(), new SuccessListener<List<String>>() {
            @Override
            public void onSuccess(List<String> urls) {
                ImageLoader.getInstance();

                List<String> listImgUrl = new ArrayList<>();
                if(urls!=null){
                    listImgUrl.addAll(urls);
                }

                if(listImgUrl.size()==0){
                    listImgUrl.add("drawable://"+R.drawable.shop_default_adv);
                }

                slideAdvertise.showUrlImageArray(listImgUrl,true);

                slideAdvertise.setShowOriginal(false);
            }
        });
    }

    /**
     * Runs showRecommProds when the delayed SHOW_PRO_RECOM message arrives.
     */
    protected class MyHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == SHOW_PRO_RECOM) {
                showRecommProds();
            }
        }
    }

    /**
     * Message 0 sets the JPush alias to aliasStr; the result callback does nothing.
     */
    private class HandlerMessage extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            switch (msg.what) {
                case 0:
                    JPushInterface.setAlias(ShopActivity.this, aliasStr, new TagAliasCallback() {
                        @Override
                        public void gotResult(int responseCode, String alias, Set<String> set) {

                        }
                    });
                    break;
            }
        }
    }

    /**
     * 在后台线程中连接指定的wifi
     */
    private class WifiManager extends  Thread{

        /**
         * Wi-Fi credentials captured when the thread is created, so later changes to wifiInfo do
         * not affect a thread already started.
         */
        private String ssid;
        private String pwd;
        private int runCount = 0;
        public WifiManager(String ssid,String pwd){
            this.ssid = ssid;
            this.pwd = pwd;
        }
        /**
         * This check-then-set on the static flag lets a thread started during a connection return
         * at once; the flag is cleared after a normal finish or any exception.
         */
        @Override
        public void run() {
            try {
                if (!wifiRuning) {
                    wifiRuning = true;
                    wifiAdmin.getWifi(ssid,pwd);
                    wifiRuning  = false;
                }
            }catch (RuntimeException e){
                wifiRuning = false;
            }catch (Exception e){
                wifiRuning = false;
            }

        }
    }

    /**
     * Asks the server to make the user a fan of this merchant; it does nothing without shop info
     * and ignores the result.
     */
    private void autoFans(){
        if(promotionInfo==null){
            return;
        }
        AccountBusiness accountBusiness = AccountBusiness.shareInstance();
        accountBusiness.autoMerchantFans(promotionInfo.getMechantCode());
    }

}
