/*
 * Shows one purchased discount voucher passed in through the launching Intent: shop details,
 * validity dates, a barcode and a QR code, and buttons to use, transfer or delete it. onCreate
 * reads the voucher into info, prepares the success sound, registers three local broadcast
 * receivers and fills the views. While the activity is visible, a Timer polls the server every
 * 1500 ms for the voucher's use status. Once the voucher is used, a Handler message switches the
 * screen to the used state on the main thread. Using, sharing, transferring and expiry all end in
 * setVoucherUnableToUsed.
 */
package com.zalvonor.ui;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalvonor.base.BaseActivity;
import com.zalvonor.baselibrary.network.SuccessListener;
import com.zalvonor.business.VipPromProduceBusiness;
import com.zalvonor.common.wsbean.info.YoShopOrderDetailInfo;
import com.zalvonor.common.wsbean.result.YoShopOrderPayResult;
import com.zalvonor.utils.ButtonUtil;
import com.zalvonor.utils.CreateQRCodeUtil;
import com.zalvonor.utils.DateUtil;
import com.zalvonor.utils.GsonUtil;
import com.zalvonor.utils.HtmlFormatUtil;
import com.zalvonor.utils.ImageOptionsUtil;
import com.zalvonor.utils.ImageUtil;
import com.zalvonor.baselibrary.util.ValidateUtil;
import com.zalvonor.view.CircularImageView;
import com.zalvonor.view.alert.AlertView;
import com.zalvonor.view.listener.ComfirmListener;
import com.zalvonor.yopoint.R;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

public class DiscountVoucherDetailActivity extends BaseActivity {

    @BindView(R.id.img_icon)
    CircularImageView img_icon;//头像图标
    @BindView(R.id.star_level_merchat)
    RatingBar star_level_merchat;//店铺等级
    @BindView(R.id.webview_voucherDes)
    WebView webview_voucherDes;//活动说明
    @BindView(R.id.layout_usestate)
    RelativeLayout layout_usestate;//立刻使用布局
    @BindView(R.id.tv_marchatName)
    TextView tv_marchatName;//店铺名称
    @BindView(R.id.ll_transfer_click)
    LinearLayout llTransferClick;//转增点击
    @BindView(R.id.tv_orderNo)
    TextView tv_orderNo;//订单号
    @BindView(R.id.tv_vipPromName)
    TextView tv_vipPromName;//活动名称
    @BindView(R.id.tv_aviableDate)
    TextView tv_aviableDate;//有效时期
    @BindView(R.id.tv_discountPrice)
    TextView tv_discountPrice;//折扣价格
    @BindView(R.id.tv_memberCode)
    TextView tv_memberCode;//会员号
    @BindView(R.id.tv_userstate)
    TextView tv_userstate;//使用状态
    @BindView(R.id.tv_userstate_tips)
    TextView tv_userstate_tips;//提示文本
    @BindView(R.id.tv_curCode)
    TextView tv_curCode;//币种
    @BindView(R.id.img_thankyou)
    ImageView img_thankyou;//谢谢惠顾
    @BindView(R.id.img_car)
    ImageView img_car;//优惠券图标
    @BindView(R.id.img_qrCode)
    ImageView img_qrCode;//优惠券二维码
    @BindView(R.id.img_barCode)
    ImageView img_barCode;//优惠券条形码
    @BindView(R.id.rl_footer)
    RelativeLayout rlFooter;//页脚
    /**
     * Created in initViewValue on the main thread, so its messages run there even when they are
     * sent from the polling callback.
     */
    private Handler handler;
    /**
     * Read from the "OrderDetailInfo" extra; every later step dereferences it, so the activity
     * expects that extra to be present.
     */
    private YoShopOrderDetailInfo info;
    private VipPromProduceBusiness vipPromProduceBusiness = VipPromProduceBusiness.shareInstance();
    private MediaPlayer mediaPlayer;//优惠券使用成功音效
    /**
     * mTimer and timerTask are created together in onResume and dropped together in
     * stopTimerAndTimertask, so null means polling is off.
     */
    private Timer mTimer = null;
    private TimerTask timerTask = null;
    /**
     * Set by the polling callback once the server reports the voucher paid; after that
     * startedTimer builds no new task.
     */
    private boolean isVoucherUsed = false;
    /**
     * Does no work; all loading happens from the Intent data in initViewValue.
     */
    @Override
    protected void getDatas() {

    }


    /**
     * The call order matters: initProperty must create mediaPlayer and getIntentParamers must set
     * info before initViewValue uses both.
     */
    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_discount_voucher_detail);
        ButterKnife.bind(this);
        //属性初始化
        initProperty();
        //获取传过来的参数
        getIntentParamers();
        //获取数据
        getDatas();
        //初始化view
        initViewValue();
    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            // A null mTimer means this is the first resume or onStop has cleared polling, so a
            // fresh Timer is made; a Timer cannot be reused after cancel.
            if(mTimer == null){
                mTimer = new Timer();
                startedTimer();
            }
        }catch (Exception e){

        }


    }

    private void startedTimer() {
        // A task is built only when none exists and the voucher is not yet known to be used, so
        // after use mTimer exists but schedules nothing.
        if(timerTask == null && !isVoucherUsed){
            timerTask = new TimerTask() {
                @Override
                public void run() {
                    //隔一定时间查询优惠券使用状态
                    vipPromProduceBusiness.getVoucherUseStatue(info.getKeyid(), new SuccessListener<YoShopOrderPayResult>() {
                        // Only a non-null result whose isPayStatus() is true stops polling; any
                        // other reply leaves the timer running for the next tick.
                        @Override public void onSuccess(YoShopOrderPayResult result) {
                            if (result!=null) {
                                if (result.isPayStatus()) {
                                    //停止一切轮询请求，处理优惠券使用成功逻辑
                                    Message msg = handler.obtainMessage();
                                    // what = 1 is the only code handleMessage acts on.
                                    msg.what = 1;
                                    handler.sendMessage(msg);
                                    // Marks the voucher used so a later onResume does not restart
                                    // polling.
                                    isVoucherUsed = true;

                                    // Cancels the task from inside its own callback, so no further
                                    // status requests are queued.
                                    stopTimerAndTimertask();
                                }
                            }
                        }
                    });
                }
            };
        }
        //执行定时任务
        try {
            if (mTimer != null && timerTask != null) {
                // Delay 0 sends the first status query at once, then one every 1500 ms; a failure
                // to schedule is swallowed.
                mTimer.schedule(timerTask, 0, 1500);
            }
        }catch (Exception e){

        }

    }

    @Override protected void onStop() {
        super.onStop();
        // Stops polling whenever the screen is hidden; onResume builds a new Timer and task when
        // it comes back.
        stopTimerAndTimertask();
    }

    /**
     * Safe to call more than once: each object is cancelled and nulled only when present, which
     * lets onStop, onDestroy and the callback all call it.
     */
    private void stopTimerAndTimertask() {
        if(timerTask!=null){
            timerTask.cancel();
            timerTask = null;
        }

        if(mTimer!=null){
            mTimer.cancel();
            mTimer = null;
        }

    }

    /**
     *  获取传过来的参数
     */
    @Override
    protected void getIntentParamers() {
        // The cast assumes the extra holds a YoShopOrderDetailInfo.
        info = (YoShopOrderDetailInfo)getIntent().getSerializableExtra("OrderDetailInfo");//优惠券信息
    }

    @Override
    protected void initProperty() {
        // Loaded once here and released in onDestroy; both the handler and the use-success
        // receiver play it.
        mediaPlayer = MediaPlayer.create(this, R.raw.useyp);
    }

    @Override
    protected void initViewValue() {
        // Receivers and the handler are set up first, so the handler exists before onResume starts
        // polling.
        initRegistReceiver();
        initHandleMessage();
        //获取优惠券买家详情
        String imgUrl = info.getImgUrl();
        String memberName = info.getMemberName();//店铺名称
        String recCode = info.getRecCode();//订单编号
        String prodDesc = info.getProdDesc();
        // An empty shop name gives rating 0; otherwise the star level is converted through
        // Integer.valueOf.
        int starLevel = "".equals(memberName) ? 0 : Integer.valueOf(info.getStarLevel()).intValue();//店铺等级
        String prodName = info.getProdName();
        String dateFr = info.getDateFr();//有效期开始时间
        String dateEd = info.getDateEd();//有效期结束时间
        String txTypeValue = info.getTxTypeValue();
        String txValue = info.getTxValue();
        String memberCode = info.getMemberCode();//会员号
        String secCode = info.getSecCode();

        //加载图片
        ImageLoader.getInstance().displayImage(imgUrl,img_icon, ImageOptionsUtil.getNoLoadingImageOptions());
        //店铺名称
        if(!"".equals(memberName)){
            tv_marchatName.setText(memberName);
        }
        //店铺评价等级
        star_level_merchat.setRating(starLevel);
        //订单号
        if(!"".equals(recCode)){
            tv_orderNo.setText(recCode);
        }
        //优惠卷名称
        if(!"".equals(prodName)){
            tv_vipPromName.setText(prodName);
        }
        //有效期
        if(!"".equals(dateFr) && !"".equals(dateEd)){
            // Shown only when both dates are non-empty, with a leading space; dates "A" and "B"
            // display as " A~B".
            tv_aviableDate.setText(" "+dateFr+"~"+dateEd);
        }
        //扣款优惠金额
        if(!"".equals(txValue)){
            tv_discountPrice.setText(txValue);
        }
        //会员号
        if(!"".equals(memberCode)){
            // Drops the first eight characters of memberCode and appends secCode: memberCode
            // "ABCDEFGH1234" with secCode "99" gives "123499". A memberCode shorter than eight
            // characters makes substring throw.
            String barcode = memberCode.substring(8, memberCode.length())+secCode;
            tv_memberCode.setText(barcode);
            //生成条形码
            img_barCode.setImageBitmap(ImageUtil.CreateOneDCode(barcode));
        }
        // Code "8" shows the card2 icon, "005" the redeem icon and "7" the currency code; any
        // other value leaves img_car and tv_curCode as the layout set them.
        if("8".equals(txTypeValue)){
            img_car.setVisibility(View.VISIBLE);
            img_car.setBackground(getResources().getDrawable(R.drawable.card2));
        }
        else if("005".equals(txTypeValue)){
            img_car.setVisibility(View.VISIBLE);
            img_car.setBackground(getResources().getDrawable( R.drawable.icon_redeem));
        }else if("7".equals(txTypeValue)){ //显示币种
            tv_curCode.setVisibility(View.VISIBLE);
            tv_curCode.setText(info.getCurCode());
        }

        //活动说明
        if(!"".equals(prodDesc)){
            // Loads the HTML produced by HtmlFormatUtil.getNewContent with a null base URL.
            webview_voucherDes.loadDataWithBaseURL(null, HtmlFormatUtil.getNewContent(prodDesc), "text/html", "utf-8",null);
        }
        // Only dateEd is checked here; an expired voucher is greyed out before the user can tap
        // it.
        judgeVoucherDateIsAvailable(dateFr, dateEd);
        //生成二维码图片
        Bitmap qrCodeBitmap = null;
        //获取有效二维码内容
        String qrCode = info.getValidQrCode();
        // When validateEmpty(qrCode) is true, the QR content is built from order fields instead;
        // keyid K1, txDate D, amount 10 and poCode P give
        // "txCode:K1;txDate:D;amount:10;poCode:P;".
        if(ValidateUtil.validateEmpty(qrCode)){
            qrCodeBitmap = CreateQRCodeUtil.getQRCodeBitmap(new StringBuffer().append("txCode:").append(info.getKeyid()).append(";txDate:").append(info.getTxDate()).append(";amount:").append(info.getTxValue()).append(";poCode:").append(info.getPoCode()).append(";").toString());
        }else{
            qrCodeBitmap = CreateQRCodeUtil.getQRCodeBitmap(qrCode);
        }
        img_qrCode.setImageBitmap(qrCodeBitmap);
    }

    /**
     *  使用优惠券
     */
    @OnClick(R.id.layout_usestate)
    public void doVoucherUser(){
        // Proceeds only when ButtonUtil.isFastClick() returns true.
        if(ButtonUtil.isFastClick()){
            // A child quantity of "0" takes the confirm-and-use path here; any other value hands
            // the voucher key to UseVoucherActivity.
            if("0".equals(info.getChildQty())){
                AlertView.showConfirmDialog(getString(R.string.use_voucher_oneshop_tips), getString(R.string.close_dialog_ok), new ComfirmListener() {
                    @Override public void doComfirm() {
                        //使用一家优惠券
                        vipPromProduceBusiness.useVipPromOrder(info.getKeyid(), "000",  new SuccessListener<Void>() {
                            @Override public void onSuccess(Void result) {
                                //发送优惠券使用成功广播
                                Intent intent = new Intent("UPDATE_VOUCHER_STATU");
                                // This activity's own voucherUserSuccessBroadCast receives this
                                // action and switches the screen to the used state.
                                sendBroadcast(intent);
                            }
                        } );
                    }
                }, getString(R.string.close_dialog_cancel));
            }else{
                //使用多家优惠券
                Intent intent = new Intent(this,UseVoucherActivity.class);
                // UseVoucherActivity gets only the key under "keyId".
                intent.putExtra("keyId",info.getKeyid());
                startActivity(intent);
            }
        }

    }

    /**
     *  转增优惠券
     */
    @OnClick(R.id.ll_transfer_click)
    public void doVoucherTransfer(){
        // Packs the voucher's shop and key into a map, serialises it to JSON and passes it, with
        // three flags, to the "selgiftway" page through forwardPhoneGap.
        Map<String, Object> messageParamsMaps = new HashMap<>();
        Map<String, String> giftMsgResultMap = new HashMap<>();
        giftMsgResultMap.put("mertName",info.getMemberName());
        giftMsgResultMap.put("mechantCode", info.getMemberCode());// 卖家memberCode
        giftMsgResultMap.put("mertAddress", null);
        giftMsgResultMap.put("mertTel", null);
        giftMsgResultMap.put("imgUrl",info.getImgUrl());
        giftMsgResultMap.put("msgId", info.getKeyid());
        // Stored as one JSON string, so mertAddress and mertTel go in as null values.
        messageParamsMaps.put("app.SelGiftWay_msgResult", GsonUtil.javaBeanToJsonBean(giftMsgResultMap));
        messageParamsMaps.put("app.showShareFun", false);
        messageParamsMaps.put("app.vipPromOrder", true);
        messageParamsMaps.put("app.shareMsg",info.getProdName());
        forwardPhoneGap("selgiftway",messageParamsMaps);
    }


    @SuppressLint("HandlerLeak")
    private void initHandleMessage(){
        // The no-argument Handler binds to the looper of the creating thread, which is the main
        // thread here.
        handler = new Handler(){
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // Message 1 comes only from the polling callback; it plays the sound, greys the
                // voucher and tells the voucher list to refresh.
                if(msg.what == 1){
                    mediaPlayer.start();
                    setVoucherUnableToUsed();
                    tv_userstate.setText(getString(R.string.have_used_voucher));
                    //更新优惠券列表信息
                    Intent intent = new Intent("UPDATE_VOUCHER_LIST");
                    // "UPDATE_VOUCHER_LIST" is sent only after a confirmed use or a successful
                    // share.
                    sendBroadcast(intent);
                }
            }
        };
    }

    /**判断优惠券是否可用*/
    private void judgeVoucherDateIsAvailable(String dateFr,String dateEd){
        //已过期
        if(DateUtil.isBeforeCurrentDate(dateEd)){
            // DateUtil.isBeforeCurrentDate(dateEd) decides expiry; dateFr is passed in but not
            // read.
            setVoucherUnableToUsed();
            tv_userstate.setText(getString(R.string.have_unavailable));
            rlFooter.setVisibility(View.VISIBLE);
        }
    }

    //设置优惠券不可使用
    private void setVoucherUnableToUsed(){
        // Shared by expiry, use, transfer and share, so each of those paths ends with the same
        // greyed, disabled layout.
        layout_usestate.setBackground(getResources().getDrawable(R.color.gray));
        // Disabling the layout stops taps from reaching doVoucherUser.
        layout_usestate.setEnabled(false);
        llTransferClick.setVisibility(View.GONE);
        img_thankyou.setVisibility(View.VISIBLE);
        tv_userstate_tips.setVisibility(View.GONE);
    }

    /**广播通知接收器*/
    private void initRegistReceiver() {
        //优惠券是否使用成功
        IntentFilter filter = new IntentFilter();
        filter.addAction("UPDATE_VOUCHER_STATU");
        // RECEIVER_NOT_EXPORTED limits each of the three receivers to broadcasts from this app;
        // all three are removed in onDestroy.
        ContextCompat.registerReceiver(this, voucherUserSuccessBroadCast, filter, ContextCompat.RECEIVER_NOT_EXPORTED);

        IntentFilter transferFilter = new IntentFilter();
        transferFilter.addAction("vouchTransfer");
        ContextCompat.registerReceiver(this, vouchTransferBroadCast, transferFilter, ContextCompat.RECEIVER_NOT_EXPORTED);

        IntentFilter transferShareFilter = new IntentFilter();
        transferShareFilter.addAction("vouchTransferShare");
        ContextCompat.registerReceiver(this, vouchTransferShareBroadCast, transferShareFilter, ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    /**优惠券使用成功通知广播*/
    BroadcastReceiver voucherUserSuccessBroadCast = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Unlike message 1, this path sends no list-refresh broadcast.
            mediaPlayer.start();
            setVoucherUnableToUsed();
            tv_userstate.setText(getString(R.string.have_used_voucher));
        }
    };

    //优惠券转增广播
    BroadcastReceiver vouchTransferBroadCast = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Both extras are read, but sendVoucher only updates the screen.
            String orderKeyid = intent.getStringExtra("orderKeyid");
            String toPhoneNum = intent.getStringExtra("toPhoneNum");
            sendVoucher(orderKeyid,toPhoneNum);
        }
    };

    //优惠券分享广播
    BroadcastReceiver vouchTransferShareBroadCast = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String orderKeyid = intent.getStringExtra("orderKeyid");
            Log.i("BroadcastReceiver","vouchTransferShareBroadCast=====orderKeyid:"+orderKeyid);
            shareVoucher(orderKeyid);
        }
    };

    /**转赠优惠券*/
    private void sendVoucher(String orderKeyid,String toPhoneNum){
        //转赠优惠券之后，设置优惠券不可使用
        setVoucherUnableToUsed();
        // Updates only the local UI; no server call is made here.
        tv_userstate.setText(getString(R.string.have_transfer));
    }

    /**分享优惠券*/
    private void shareVoucher(String orderKeyid){
        // The screen changes only after the server call reports success.
        vipPromProduceBusiness.shareVipPromOrder(orderKeyid, new SuccessListener<Void>() {
            @Override public void onSuccess(Void result) {
                //分享优惠券之后，设置优惠券不可使用
                setVoucherUnableToUsed();
                tv_userstate.setText(getString(R.string.have_transfer));
                //更新优惠券列表信息
                Intent intent = new Intent("UPDATE_VOUCHER_LIST");
                sendBroadcast(intent);
            }
        });
    }

    /**删除优惠券*/
    @OnClick(R.id.ll_delete)
    public void deleteClick(){
        // The voucher is deleted only after the user confirms.
        AlertView.showConfirmDialog(getString(R.string.delete_voucher_tips), new ComfirmListener() {
            @Override
            public void doComfirm() {
                vipPromProduceBusiness.deleteVipPromOrder(info.getKeyid(), new SuccessListener<YoShopOrderPayResult>() {
                    @Override
                    public void onSuccess(YoShopOrderPayResult result) {
                        //通知优惠券详情更新
                        Intent intent = new Intent();
                        intent.setAction("action.updata.orderDetailInfo");
                        // Announces the deletion with "action.updata.orderDetailInfo" before
                        // closing.
                        sendBroadcast(intent);

                        // Closes the detail screen once the voucher no longer exists.
                        finish();
                    }
                });
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Any exception from unregistering or releasing is swallowed, so the remaining cleanup
        // steps after a failing one are skipped.
        try {
            //取消广播注册
            unregisterReceiver(voucherUserSuccessBroadCast);
            unregisterReceiver(vouchTransferBroadCast);
            unregisterReceiver(vouchTransferShareBroadCast);

            if(mediaPlayer != null) mediaPlayer.release();
            stopTimerAndTimertask();


            if(handler != null){
                // A null token removes every pending message, so a late message 1 cannot touch the
                // views after destroy.
                handler.removeCallbacksAndMessages(null);
            }
        }catch (Exception e){

        }
    }
}
