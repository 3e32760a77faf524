/*
 * Edits or deletes one existing combination promotion passed in by the caller. The promotion's
 * name, pick count and price fill the inputs, and its options fill one of two grids, product
 * options or custom names. Each grid list is led by an empty placeholder item, so the displayed
 * count is the list size minus one. Two broadcast receivers, registered at creation and
 * unregistered on destroy, keep the product grid and the count current. Saving validates the
 * inputs, drops the placeholder and posts a new SalesPromMatchInfo under the same keyid; both
 * saving and deleting send a broadcast before the screen closes.
 */
package com.zalvonor.management.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalvonor.baselibrary.network.SuccessListener;
import com.zalvonor.baselibrary.view.ToastView;
import com.zalvonor.common.localstore.paramer.LocalParamers;
import com.zalvonor.common.view.listener.ComfirmListener;
import com.zalvonor.common.wsbean.info.SalesPromMatchInfo;
import com.zalvonor.common.wsbean.info.YoShopProdManageInfo;
import com.zalvonor.common.wsbean.info.YoShopProduceInfo;
import com.zalvonor.management.R;
import com.zalvonor.management.adapter.Combination.OptionGridviewAdapter;
import com.zalvonor.management.adapter.Combination.ProduceGridviewAdapter;
import com.zalvonor.management.base.BaseActivity;
import com.zalvonor.management.business.SalesMatchBusiness;
import com.zalvonor.utils.ButtonUtil;
import com.zalvonor.baselibrary.util.ValidateUtil;
import com.zalvonor.management.view.alert.AlertView;

import java.util.ArrayList;
import java.util.List;

/**
 * 编辑组合优惠
 */
public class CombinationEditActivity extends BaseActivity {

    @BindView(R.id.et_combinationName)
    EditText et_combinationName;
    @BindView(R.id.et_combinationCount)
    EditText et_combinationCount;
    @BindView(R.id.et_price)
    EditText et_price;
    @BindView(R.id.tv_prodCount)
    TextView tv_prodCount;
    @BindView(R.id.tv_chooseType)
    TextView tv_chooseType;
    @BindView(R.id.choose_produce)
    TextView choose_produce;
    @BindView(R.id.choose_defined)
    TextView choose_defined;
    @BindView(R.id.gv_eidtProduce)
    GridView gv_eidtProduce;
    @BindView(R.id.gv_editDefined)
    GridView gv_editDefined;

    private SalesMatchBusiness salesMatchBusiness = SalesMatchBusiness.shareInstance();
    private SalesPromMatchInfo salesPromMatchInfo;
    /**
     * Key of the edited promotion; it identifies the record on save and on delete.
     */
    private String keyID;
    private ProduceGridviewAdapter adapter;
    /**
     * Grid data for product mode: index 0 is always an empty placeholder item, and the real
     * products follow it.
     */
    private List<YoShopProduceInfo> produceInfoList=new ArrayList<>();
    /**
     * Grid data for custom mode, with an empty string as the placeholder at index 0.
     */
    private List<String> optionProdList=new ArrayList<>();
    private OptionGridviewAdapter optionAdapter;
    /**
     * Holds CHOOSETYPE_PRODUCE or CHOOSETYPE_DEFINED, or stays null when the promotion has neither
     * kind of option; it is only ever assigned one of these two fields, which the == comparisons
     * below rely on.
     */
    private String choose_type;
    private final String CHOOSETYPE_PRODUCE="0";
    private final String CHOOSETYPE_DEFINED="1";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_combination_edit);
        ButterKnife.bind(this);
        initProperty();
        // Must precede getDatas, which reads the options from salesPromMatchInfo.
        getIntentParamers();
        getDatas();
        initViewValue();
    }



    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering throws if a receiver is not registered, so it is wrapped and the exception
        // is only printed.
        try{
            unregisterReceiver(releaseprodReceiver);
            unregisterReceiver(updateProduceCount);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    protected void initProperty() {
        // Both actions are registered as not exported, so broadcasts from other apps are not
        // delivered.
        ContextCompat.registerReceiver(this, releaseprodReceiver, new IntentFilter("action.getYoshop.releaseProduce"), ContextCompat.RECEIVER_NOT_EXPORTED);
        ContextCompat.registerReceiver(this, updateProduceCount, new IntentFilter("action.update.prodCount"), ContextCompat.RECEIVER_NOT_EXPORTED);

    }

    @Override
    protected void getIntentParamers() {
        // The caller must supply this extra, because every line below dereferences it.
        salesPromMatchInfo=(SalesPromMatchInfo) getIntent().getSerializableExtra("SalesPromMatchInfo");
        et_combinationName.setText(salesPromMatchInfo.getPromName());
        et_combinationCount.setText(salesPromMatchInfo.getChooseCount());
        et_price.setText(salesPromMatchInfo.getPromPrice());
        keyID=salesPromMatchInfo.getKeyid();

    }

    @Override
    protected void getDatas() {
        List<YoShopProduceInfo> optionProductInfo=salesPromMatchInfo.getOptionProductInfo();
        List<String> optionCstNames=salesPromMatchInfo.getOptionCstNames();
        //产品组合活动
        if(optionProductInfo!=null&&optionProductInfo.size()>0){
            YoShopProduceInfo emptyInfo=new YoShopProduceInfo();
            produceInfoList.add(emptyInfo);
            produceInfoList.addAll(optionProductInfo);
            // This count excludes the placeholder directly, e.g. 3 options show 3.
            tv_prodCount.setText(""+optionProductInfo.size());
            adapter=new ProduceGridviewAdapter(produceInfoList);
            gv_eidtProduce.setAdapter(adapter);
            tv_chooseType.setText(getString(R.string.had_choose_prod));
            showChooseTypeView(choose_produce,gv_eidtProduce);
            choose_type=CHOOSETYPE_PRODUCE;
            //自定义组合活动
        }else if(optionCstNames!=null&&optionCstNames.size()>0){
            String emptyStr=new String();
            optionProdList.add(emptyStr);
            optionProdList.addAll(optionCstNames);
            optionAdapter=new OptionGridviewAdapter(optionProdList);
            gv_editDefined.setAdapter(optionAdapter);
            tv_chooseType.setText(getString(R.string.had_choose_defined));
            showChooseTypeView(choose_defined,gv_editDefined);
            choose_type=CHOOSETYPE_DEFINED;
        }
        // With neither kind of option, choose_type stays null and this call leaves the count text
        // unchanged.
        updateCombinationProdCount();
    }

    @Override
    protected void initViewValue() {
        // The mode tabs are disabled, so an existing promotion keeps its kind.
        choose_produce.setEnabled(false);
        choose_defined.setEnabled(false);
        et_combinationCount.setInputType(InputType.TYPE_CLASS_NUMBER);
        et_price.setInputType(InputType.TYPE_CLASS_NUMBER|InputType.TYPE_NUMBER_FLAG_DECIMAL);
        ValidateUtil.decimalPlaces(et_price);
    }
    /**
     * 更新组合产品数量
     */
    private void updateCombinationProdCount() {
        // Subtracts the placeholder: four grid items, including the empty one, give a count of 3.
        if(choose_type==CHOOSETYPE_PRODUCE){
            tv_prodCount.setText("" + (produceInfoList.size() - 1));
        }else if(choose_type==CHOOSETYPE_DEFINED){
            tv_prodCount.setText("" + (optionProdList.size() - 1));
        }
    }

    /**
     * 展示选择-产品或是自定义-view
     */
    private void showChooseTypeView(TextView chooseView, GridView chooseGridView) {
        // Both tabs are reset to the unselected look before the chosen one is highlighted; the
        // other grid's visibility is not changed here.
        choose_produce.setTextColor(getResources().getColor(R.color.gray));
        choose_produce.setBackgroundResource(R.color.separate_view);
        choose_defined.setTextColor(getResources().getColor(R.color.gray));
        choose_defined.setBackgroundResource(R.color.separate_view);
        chooseView.setTextColor(getResources().getColor(R.color.white));
        chooseView.setBackgroundResource(R.color.green);
        chooseGridView.setVisibility(View.VISIBLE);
    }

    BroadcastReceiver releaseprodReceiver=new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The product list is rebuilt from the broadcast, placeholder first, replacing the
            // earlier options.
            produceInfoList.clear();
            YoShopProduceInfo emptyInfo=new YoShopProduceInfo();
            produceInfoList.add(emptyInfo);
            // The extra must hold a list of YoShopProdManageInfo; each entry becomes a
            // YoShopProduceInfo with its name, its keyid as prodKeyId and its sale price.
            List<YoShopProdManageInfo> produceList=(List<YoShopProdManageInfo>)intent.getSerializableExtra("YoShopProdList");
            tv_prodCount.setText(""+produceList.size());
            for(int i=0;i<produceList.size();i++){
                YoShopProduceInfo itemInfo=new YoShopProduceInfo();
                itemInfo.setProdName(produceList.get(i).getProdName());
                itemInfo.setProdKeyId(produceList.get(i).getKeyid());
                itemInfo.setProdPrice(produceList.get(i).getSalePrice());
                produceInfoList.add(itemInfo);
            }
            // Redraws the product grid through the adapter created in getDatas.
            adapter.notifyDataSetChanged();
        }
    };


    BroadcastReceiver updateProduceCount=new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Recomputes the displayed count from the current list size on each
            // "action.update.prodCount" broadcast.
            updateCombinationProdCount();
        }
    };
    @OnClick(R.id.tv_confirm)
    public void doSubmitCombination() {
        boolean isValidate=validateInputMsg();
        // Validation runs first, so its toasts appear even when the click gate rejects the tap.
        if(isValidate&&ButtonUtil.isFastClick()){
            // A new object is sent instead of the one from the intent, carrying only the merchant
            // code, keyid, inputs and options.
            SalesPromMatchInfo promMatchInfo = new SalesPromMatchInfo();
            promMatchInfo.setMemberCode(LocalParamers.shareInstance().getMertCode());
            promMatchInfo.setKeyid(keyID);
            promMatchInfo.setChooseCount(et_combinationCount.getText().toString().trim());
            promMatchInfo.setPromName(et_combinationName.getText().toString().trim());
            String promPrice=et_price.getText().toString().trim();
            // An empty price is sent as "0".
            promMatchInfo.setPromPrice(ValidateUtil.validateEmpty(promPrice) ? "0" : promPrice);
            if(choose_type==CHOOSETYPE_PRODUCE){
                // A copy without the placeholder is sent, so the grid keeps its placeholder.
                promMatchInfo.setOptionProductInfo(new ArrayList<>(produceInfoList.subList(1, produceInfoList.size())));
            }else if(choose_type==CHOOSETYPE_DEFINED){
                // Custom names are sent the same way, as a copy without their placeholder.
                promMatchInfo.setOptionCstNames(new ArrayList<>(optionProdList.subList(1, optionProdList.size())));
            }
            salesMatchBusiness.saveSalesMatch(promMatchInfo, new SuccessListener<Void>() {
                @Override
                public void onSuccess(Void response) {
                    Intent intent=new Intent();
                    // Listeners for this action can reload the list; the activity closes only
                    // after the user confirms the tip.
                    intent.setAction("action_refresh_combination");
                    sendBroadcast(intent);
                    AlertView.showTipsDialog(getString(R.string.combination_edit_successTip), new ComfirmListener() {
                        @Override
                        public void doComfirm() {
                            finish();
                        }
                    });
                }
            });
        }
    }


    /**
     * 验证输入的产品组合信息
     */
    private boolean validateInputMsg(){
            // Checks run in order and stop at the first failure, focusing the input at fault where
            // there is one and showing a toast.
            if(ValidateUtil.validateEmpty(et_combinationName)){
                et_combinationName.requestFocus();
                ToastView.show(getString(R.string.combination_nameEmpty_tip));
                return false;
            }
            if(ValidateUtil.validateEmpty(et_combinationCount)||!ValidateUtil.validateLargeThanZero(et_combinationCount)){
                et_combinationCount.requestFocus();
                ToastView.show(getString(R.string.combination_countNoAvail_tip));
                return false;
            }
            // prodCount is read back from the displayed text, which already excludes the
            // placeholder.
            int prodCount=Integer.parseInt(tv_prodCount.getText().toString().trim());
            int choosecount=Integer.valueOf(et_combinationCount.getText().toString());
            // In product mode the pick count may equal the number of products, so 3 products
            // accept 1 to 3.
            if(choose_type==CHOOSETYPE_PRODUCE){
                if(prodCount==0){
                    ToastView.show(getString(R.string.produce_empty_tip));
                    return false;
                }
                if(choosecount>prodCount){
                    et_combinationCount.requestFocus();
                    ToastView.show(getString(R.string.combination_countNoAvail_tip));
                    return false;
                }
            }else if(choose_type==CHOOSETYPE_DEFINED){
                if(prodCount==0){
                    ToastView.show(getString(R.string.define_empty_tip));
                    return false;
                }
                // In custom mode the pick count must be strictly smaller, so 3 names accept 1 or 2
                // and reject 3.
                if(choosecount>=prodCount){
                    et_combinationCount.requestFocus();
                    ToastView.show(getString(R.string.combination_countNoAvail_tip));
                    return false;
                }
            }
        // With choose_type null neither branch runs, so any count above zero passes.
        return true;
    }

    @OnClick(R.id.tv_delete)
    public void deleteCombination() {
        // Deletion asks for confirmation first, then deletes by keyID.
        if(ButtonUtil.isFastClick()){
            AlertView.showConfirmDialog(getString(R.string.delete_combinationTip), new ComfirmListener() {
                @Override
                public void doComfirm() {
                    salesMatchBusiness.deleteSalesMatch(keyID, new SuccessListener<Void>() {
                        @Override
                        public void onSuccess(Void response) {
                            Intent intent=new Intent();
                            intent.setAction("action_delete_combination");
                            // The broadcast carries the promotion as received from the intent, so
                            // listeners learn which one was removed.
                            intent.putExtra("deleteSalesMatchInfo",salesPromMatchInfo);
                            sendBroadcast(intent);
                            finish();
                        }
                    });
                }
            });

        }
    }
}
