/*
 * Lets the user create a new sales promotion or edit one passed in through the intent, then saves
 * it through SalesPromBusiness. onCreate runs the base-class hooks in a fixed order: register the
 * two receivers, read the intent extra, fill the form and gift grid, then set the input types. The
 * grid's backing list always starts with one placeholder item for the add button, and every count
 * and save step skips it. Broadcasts from other screens either replace the gift list or ask for
 * its count to be recomputed. Saving copies the form into the same SalesPromInfo object, sends it,
 * broadcasts a list refresh and closes the page once the user confirms the dialog.
 */
package com.zalvonor.management.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.zalvonor.common.localstore.paramer.LocalParamers;
import com.zalvonor.common.view.listener.ComfirmListener;
import com.zalvonor.common.view.wheelCalendar.AlertCalendarView;
import com.zalvonor.common.view.wheelCalendar.CalendarChooseListener;
import com.zalvonor.common.wsbean.info.SalesPromInfo;
import com.zalvonor.common.wsbean.info.YoShopProdManageInfo;
import com.zalvonor.common.wsbean.info.YoShopProduceInfo;
import com.zalvonor.management.R;
import com.zalvonor.management.adapter.Combination.ProduceGridviewAdapter;
import com.zalvonor.management.base.BaseActivity;
import com.zalvonor.management.business.SalesPromBusiness;
import com.zalvonor.management.utils.DateUtil;
import com.zalvonor.baselibrary.util.ValidateUtil;
import com.zalvonor.management.view.alert.AlertView;

import java.util.ArrayList;
import java.util.List;

public class SalesPromotionDetailActivity extends BaseActivity {
    @BindView(R.id.et_promotionNo)
    EditText et_promotionNo;
    @BindView(R.id.et_promotionTitle)
    EditText et_promotionTitle;
    @BindView(R.id.et_dateStart)
    EditText et_dateStart;
    @BindView(R.id.et_dateEnd)
    EditText et_dateEnd;
    @BindView(R.id.et_orderAmt)
    EditText et_orderAmt;
    @BindView(R.id.et_discount)
    EditText et_discount;
    @BindView(R.id.et_cutAmount)
    EditText et_cutAmount;
    @BindView(R.id.et_prodChooseCount)
    EditText et_prodChooseCount;
    @BindView(R.id.tv_titleName)
    TextView tv_titleName;
    @BindView(R.id.tv_fullDiscount)
    TextView tv_fullDiscount;
    @BindView(R.id.tv_fullCut)
    TextView tv_fullCut;
    @BindView(R.id.tv_fullGive)
    TextView tv_fullGive;
    @BindView(R.id.produce_count)
    TextView produce_count;
    @BindView(R.id.iv_switch)
    ImageView iv_switch;
    @BindView(R.id.gridview_produce)
    GridView gridview_produce;
    @BindView(R.id.layout_fullDiscount)
    LinearLayout layout_fullDiscount;
    @BindView(R.id.layout_fullCut)
    LinearLayout layout_fullCut;
    @BindView(R.id.layout_fullGive)
    LinearLayout layout_fullGive;
    @BindView(R.id.layout_confirm)
    LinearLayout layout_confirm;
    @BindView(R.id.scrollView)
    ScrollView scrollView;

    /**
     * Always set together with the iv_switch drawable, in getDatas and clickSwitchButton, so the
     * flag and the picture agree; it is copied into salesPromInfo on save.
     */
    private boolean excludeStatus;  //排除与其他货号同时享受同一类优惠

    /**
     * Type codes compared with prom_type by equals and sent unchanged as promType; for both cut
     * and discount the amount goes into the single disAmt field.
     */
    private final String Full_CUT="0";  //减免
    private final String Full_DisCount="1";   //打折
    private final String Full_Give="2";//赠送

    private final boolean OPEN_PROMOTION = true;//开启促销
    private final boolean CLOSE_PROMOTION = false;//关闭促销
    private final int ADD_PROMOTION_PAGE =1;//新建促销活动
    private final int EDIT_PROMOTION_PAGE=2;//编辑促销活动
    /**
     * Set once in getDatas; it only picks the title and the success message.
     */
    private int page_style;//当前新增页的用途-1.新建促销活动 2.编辑促销活动
    private String prom_type;  //促销类型
    /**
     * In edit mode this is the object from the intent, filled in and sent back, so fields the form
     * never touches travel with it unchanged; in add mode it is a fresh instance.
     */
    private SalesPromInfo salesPromInfo;
    /**
     * Index 0 is always an empty placeholder for the grid's add button, and real gift goods start
     * at index 1. For example, the placeholder plus two gifts gives size 3 and a shown count of 2.
     */
    private List<YoShopProduceInfo> yoShopProduceList = new ArrayList<>();
    private ProduceGridviewAdapter adapter;
    private SalesPromBusiness salesPromBusiness = SalesPromBusiness.shareInstance();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_salespromotion);
        ButterKnife.bind(this);
        initProperty();
        getIntentParamers();
        getDatas();
        initViewValue();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered; the exception is caught and printed so destruction still finishes.
        try{
            unregisterReceiver(releaseprodReceiver);
            unregisterReceiver(updateProduceCount);
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    @Override
    protected void initProperty() {
        // Both receivers stay registered for the whole life of the activity and are paired with
        // the unregister calls in onDestroy.
        registerAppReceiver(releaseprodReceiver,new IntentFilter("action.getYoshop.releaseProduce"));
        registerAppReceiver(updateProduceCount,new IntentFilter("action.update.prodCount"));
    }

    private void registerAppReceiver(BroadcastReceiver receiver, IntentFilter filter){
        // From API 33 the RECEIVER_NOT_EXPORTED flag keeps broadcasts from other apps away from
        // these receivers; older versions use the two-argument call.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU){
            registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        }else{
            registerReceiver(receiver, filter);
        }
    }

    @Override
    protected void getIntentParamers() {
        // Null when the extra is absent, and getDatas then treats the page as a new promotion.
        salesPromInfo = (SalesPromInfo) getIntent().getSerializableExtra("SalesPromInfo");

    }

    @Override
    protected void getDatas() {
        //1.添加配货按钮
        YoShopProduceInfo prodItem = new YoShopProduceInfo();
        // Added before any stored gifts so the placeholder stays at index 0.
        yoShopProduceList.add(prodItem);
        //2.判断页面用途
        if(salesPromInfo!=null){
            page_style = EDIT_PROMOTION_PAGE;
            tv_titleName.setText(getString(R.string.edit_promotion));
            et_promotionNo.setText(salesPromInfo.getPromCode());
            et_promotionTitle.setText(salesPromInfo.getPromName());
            et_dateStart.setText(salesPromInfo.getBegDate());
            et_dateEnd.setText(salesPromInfo.getEndDate());
            if(salesPromInfo.isExcludeStatus()){
                iv_switch.setBackgroundResource(R.drawable.switch_on);
                excludeStatus= true;

            }else{
                iv_switch.setBackgroundResource(R.drawable.switch_off);
                excludeStatus= false;
            }
            et_orderAmt.setText(salesPromInfo.getOrderPrice());
            prom_type = salesPromInfo.getPromType();
            // The stored type decides which tab is highlighted, which detail area is shown, and
            // whether disAmt fills the discount field or the cut field.
            if(Full_DisCount.equals(prom_type)){
                showPromotionTypeChoiceView(tv_fullDiscount,layout_fullDiscount);
                et_discount.setText(salesPromInfo.getDisAmt());
            }else if(Full_CUT.equals(prom_type)){
                showPromotionTypeChoiceView(tv_fullCut,layout_fullCut);
                et_cutAmount.setText(salesPromInfo.getDisAmt());
            }else if(Full_Give.equals(prom_type)){
                showPromotionTypeChoiceView(tv_fullGive,layout_fullGive);
                et_prodChooseCount.setText(salesPromInfo.getChooseCount());
                List<YoShopProduceInfo> presentProds = salesPromInfo.getPresentProds();
                //初始化赠送配货信息
                if(presentProds!=null){
                    // After the addAll below, this equals the list size minus the placeholder.
                    produce_count.setText(presentProds.size()+"");
                    yoShopProduceList.addAll(salesPromInfo.getPresentProds());
                }
            }
            //编辑状态下，类型不能改变
            tv_fullDiscount.setEnabled(false);
            tv_fullCut.setEnabled(false);
            tv_fullGive.setEnabled(false);
        }else{
            salesPromInfo = new SalesPromInfo();
            page_style = ADD_PROMOTION_PAGE;
            tv_titleName.setText(getString(R.string.add_promotion));
            // A new promotion starts with the discount type code.
            prom_type = Full_DisCount;
        }
        // The adapter is given the list that the receiver later rebuilds in place, so that
        // receiver calls notifyDataSetChanged after changing it.
        adapter = new ProduceGridviewAdapter(yoShopProduceList);
        gridview_produce.setAdapter(adapter);
    }


    @Override
    protected void initViewValue() {
        //设置小数输入
        et_orderAmt.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        et_discount.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        et_cutAmount.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        et_prodChooseCount.setInputType(InputType.TYPE_CLASS_NUMBER);
        ValidateUtil.decimalPlaces(et_orderAmt);
        ValidateUtil.decimalPlaces(et_discount);
        ValidateUtil.decimalPlaces(et_cutAmount);
    }

    /**
     * Checks run in a fixed order and stop at the first failure, moving focus to the field or
     * showing a toast. The checks for each promotion type are chosen by which detail layout is
     * visible, and showPromotionTypeChoiceView leaves only one of them visible. Returns true only
     * when every check passes.
     */
    private boolean validateInputAvail(){
        if(ValidateUtil.validateEmpty(et_promotionNo)){
            et_promotionNo.requestFocus();
            return false;
        }
        if(ValidateUtil.validateEmpty(et_promotionTitle)){
            et_promotionTitle.requestFocus();
            return false;
        }
        String strDateStart = et_dateStart.getText().toString().trim();
        String strDateEnd = et_dateEnd.getText().toString().trim();
        //开始时间和结束时间不能为空
        if(ValidateUtil.validateEmpty(strDateStart)||ValidateUtil.validateEmpty(strDateEnd)){
            ToastView.show(getString(R.string.promotionDate_EmptyTip));
            return false;
        }
        //1.结束时间不能早于当前时间
        //2.开始时间必需小于结束时间
        if(DateUtil.isBeforeCurrentDateTime(strDateEnd)||!DateUtil.isDateTimeAvailable(strDateStart, strDateEnd)){
            ToastView.show(getString(R.string.promotionDate_unAvailTip));
            return false;
        }
        //订单金额不能为空
        if(ValidateUtil.validateEmpty(et_orderAmt)){
            et_orderAmt.requestFocus();
            ToastView.show(getString(R.string.orderAmount_EmpteyTip));
            return false;
        }
        String discount = et_discount.getText().toString().trim();
        // A discount is required, and must pass validateZeroToHundred, only while the discount
        // area is shown.
        if((layout_fullDiscount.getVisibility()==View.VISIBLE)&&
                (ValidateUtil.validateEmpty(discount)||(!ValidateUtil.validateZeroToHundred(discount)))){
            ToastView.show(getString(R.string.discount_EmptyTip));
            et_discount.requestFocus();
            return false;
        }
        if(layout_fullCut.getVisibility()==View.VISIBLE){
            if(ValidateUtil.validateEmpty(et_cutAmount)){
                ToastView.show(getString(R.string.promotionAmout_EmptyTip));
                et_cutAmount.requestFocus();
                return false;
            }
        }
        String chooseCount = et_prodChooseCount.getText().toString().trim();
        if(layout_fullGive.getVisibility()==View.VISIBLE){
            if(ValidateUtil.validateEmpty(chooseCount)||(!ValidateUtil.validatePositiveInteger(chooseCount))){
                ToastView.show(getString(R.string.promotion_inputCount_tip));
                et_prodChooseCount.requestFocus();
                return false;
            }
            // A size of 1 means only the placeholder is present, so no gift goods have been
            // chosen.
            if(yoShopProduceList.size()<=1){
                ToastView.show(getString(R.string.prom_nogift_tips));
                return false;
            }
        }

        return true;
    }

    private void pickAndShowDate(String title,EditText editText){
        // The field's current text is passed as the initial value, and the chosen string simply
        // overwrites the field.
        AlertCalendarView.showCalendarTimeView(title, editText.getText().toString(),
                new CalendarChooseListener() {
                    @Override
                    public void doDateChoose(String strChoosedDate) {
                        editText.setText(strChoosedDate);
                    }
                });
    }

    @OnClick(R.id.et_dateStart)
    public void pickStartDate(){
        pickAndShowDate(getString(R.string.PromotionStartDate), et_dateStart);
    }

    @OnClick(R.id.et_dateEnd)
    public void pickEndDate(){
        pickAndShowDate(getString(R.string.PromotionEndDate), et_dateEnd);
    }

    @OnClick(R.id.layout_switch)
    public void clickSwitchButton(){
        //排除与其他货号同时享受同一类优惠开关
        if(!excludeStatus){
            iv_switch.setBackgroundResource(R.drawable.switch_on);
            excludeStatus=true;
        }else{
            iv_switch.setBackgroundResource(R.drawable.switch_off);
            excludeStatus=false;
        }
    }


    @OnClick(R.id.layout_confirm)
    public void doAddNewPromotion() {
        // On failure nothing is sent and the button stays enabled.
        if(!validateInputAvail()) return;
        // Disabled so a second tap cannot start another save while one is pending; both callbacks
        // enable it again.
        layout_confirm.setEnabled(false);
        Loading.show();
        salesPromInfo.setMemberCode(LocalParamers.shareInstance().getMertCode());
        salesPromInfo.setKeyid(salesPromInfo.getKeyid());
        salesPromInfo.setPromCode(et_promotionNo.getText().toString().trim());
        salesPromInfo.setPromName(et_promotionTitle.getText().toString().trim());
        // The picked value is sent with seconds added, so a start of hh:mm becomes hh:mm:00 and an
        // end becomes hh:mm:59, which covers the whole last minute.
        salesPromInfo.setBegDate(et_dateStart.getText().toString().trim()+":00");
        salesPromInfo.setEndDate(et_dateEnd.getText().toString().trim()+":59");
        salesPromInfo.setExcludeStatus(excludeStatus);
        salesPromInfo.setOrderPrice(et_orderAmt.getText().toString().trim());
        salesPromInfo.setPromType(prom_type);
        if(Full_DisCount.equals(prom_type)){
            salesPromInfo.setDisAmt(et_discount.getText().toString().trim());
        }else if(Full_CUT.equals(prom_type)){
            salesPromInfo.setDisAmt(et_cutAmount.getText().toString().trim());
        }else if(Full_Give.equals(prom_type)){
            salesPromInfo.setChooseCount(et_prodChooseCount.getText().toString().trim());
            //赠品列表中的配货，不含为“＋”的item
            salesPromInfo.setPresentProds(new ArrayList<>(yoShopProduceList.subList(1, yoShopProduceList.size())));
        }
        salesPromBusiness.saveSalesProm(salesPromInfo, new SuccessListener<Void>() {
            @Override
            public void onSuccess(Void response) {
                Loading.cancel();
                layout_confirm.setEnabled(true);
                //1.发送更新促销列表action
                Intent intent = new Intent();
                intent.setAction("action.refresh.salePromotion");
                sendBroadcast(intent);
                //2.弹出提示框
                String tips = "";
                if(page_style ==ADD_PROMOTION_PAGE){
                    tips = getString(R.string.add_prom_success_tips);
                }else if(page_style ==EDIT_PROMOTION_PAGE){
                    tips = getString(R.string.rewrite_prom_success_tips);
                }
                // The page closes only when the user confirms the dialog.
                AlertView.showTipsDialog(tips, new ComfirmListener() {
                    @Override
                    public void doComfirm() {
                        SalesPromotionDetailActivity.this.finish();
                    }
                });
            }
        }, new ErrorListener() {
            @Override
            public void onError(NetWorkError error) {
                // On failure the page stays open with the inputs kept, and the server's message is
                // shown.
                Loading.cancel();
                layout_confirm.setEnabled(true);
                ToastView.show(error.getErrorMessage());
            }
        });
    }

    /**
     * Replaces the whole gift list with the goods in the "YoShopProdList" extra, rather than
     * adding to it.
     */
    BroadcastReceiver releaseprodReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            List<YoShopProdManageInfo> receivedProds = (List<YoShopProdManageInfo>) intent.getSerializableExtra("YoShopProdList");
            // A broadcast without the extra leaves the list and the count unchanged.
            if(receivedProds==null){
                return;
            }
            // The list is rebuilt with a new placeholder first. For example, three received goods
            // give size 4 and a shown count of "3".
            yoShopProduceList.clear();
            YoShopProduceInfo item = new YoShopProduceInfo();
            yoShopProduceList.add(item);
            produce_count.setText(""+receivedProds.size());
            for (int i=0;i<receivedProds.size();i++){
                YoShopProduceInfo bean = new YoShopProduceInfo();
                // Only the name and the key id are copied into each grid item.
                bean.setProdName(receivedProds.get(i).getProdName());
                bean.setProdKeyId(receivedProds.get(i).getKeyid());
                yoShopProduceList.add(bean);
            }
            adapter.notifyDataSetChanged();
            scrollToBottom();
        }
    };

    /**
     * 让滚动条自动到底部
     */
    private void scrollToBottom() {
        // Posted so the scroll runs after the current callback returns, once the changed content
        // can be measured.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                scrollView.fullScroll(ScrollView.FOCUS_DOWN);
            }
        });
    }

    /**
     * Ignores the intent's contents and recomputes the count from the list size minus the
     * placeholder.
     */
    BroadcastReceiver updateProduceCount = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            produce_count.setText((yoShopProduceList.size() - 1) + "");
        }
    };

    @OnClick(R.id.tv_fullDiscount)
    public void chooseFullDiscount(){
        showPromotionTypeChoiceView(tv_fullDiscount,layout_fullDiscount);
        prom_type = Full_DisCount;
    }

    @OnClick(R.id.tv_fullCut)
    public void chooseFullCut(){
        showPromotionTypeChoiceView(tv_fullCut,layout_fullCut);
        prom_type=Full_CUT;
    }

    @OnClick(R.id.tv_fullGive)
    public void chooseFullGive(){
        showPromotionTypeChoiceView(tv_fullGive,layout_fullGive);
        prom_type = Full_Give;
        //让滚动条自动到底部
        scrollToBottom();

    }

    /**
     * Resets all three tabs to gray and hides all three detail layouts, then highlights the chosen
     * tab and shows only its layout. Validation relies on exactly one of these layouts being
     * visible.
     */
    private void showPromotionTypeChoiceView(TextView promotionTypeTextView,LinearLayout promotionDetailLayout){
        tv_fullDiscount.setTextColor(getResources().getColor(R.color.gray));
        tv_fullDiscount.setBackgroundResource(R.color.separate_view);
        tv_fullCut.setTextColor(getResources().getColor(R.color.gray));
        tv_fullCut.setBackgroundResource(R.color.separate_view);
        tv_fullGive.setTextColor(getResources().getColor(R.color.gray));
        tv_fullGive.setBackgroundResource(R.color.separate_view);

        promotionTypeTextView.setTextColor(getResources().getColor(R.color.white));
        promotionTypeTextView.setBackgroundResource(R.color.green);
        layout_fullDiscount.setVisibility(View.GONE);
        layout_fullCut.setVisibility(View.GONE);
        layout_fullGive.setVisibility(View.GONE);
        promotionDetailLayout.setVisibility(View.VISIBLE);
    }
}
