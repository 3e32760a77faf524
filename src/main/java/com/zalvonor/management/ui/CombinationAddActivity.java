/*
 * Screen for creating a combination offer in one of two modes: picked products, held in
 * produceInfoList and shown in gv_addProduce, or custom names, held in optionProdList and shown in
 * gv_addDefined. Each list starts with a placeholder entry at index 0 that every count and save
 * skips. Two broadcast receivers, registered in initProperty and unregistered in onDestroy,
 * rebuild the product list from a sent selection and refresh the count. tv_prodCount both shows
 * the current count and serves as the limit for validation. On confirm the inputs are checked, the
 * chosen list without its placeholder is saved through SalesMatchBusiness, and a broadcast and a
 * tip dialog follow before the screen closes.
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

public class CombinationAddActivity extends BaseActivity {

    @BindView(R.id.et_combinationName)
    EditText et_combinationName;
    @BindView(R.id.et_combinationCount)
    EditText   et_combinationCount;
    @BindView(R.id.et_price)
    EditText   et_price;
    @BindView(R.id.tv_prodCount)
    TextView   tv_prodCount;
    @BindView(R.id.choose_produce)
    TextView   choose_produce;
    @BindView(R.id.choose_defined)
    TextView   choose_defined;
    @BindView(R.id.tv_chooseType)
    TextView   tv_chooseType;
    @BindView(R.id.gv_addProduce)
    GridView   gv_addProduce;
    @BindView(R.id.gv_addDefined)
    GridView   gv_addDefined;


    /**
     * Index 0 always holds an empty YoShopProduceInfo placeholder; the real products start at
     * index 1.
     */
    private List<YoShopProduceInfo> produceInfoList = new ArrayList<>();
    /**
     * Like produceInfoList, index 0 holds an empty placeholder string and the names start at index
     * 1.
     */
    private List<String> optionProdList=new ArrayList<>();
    private ProduceGridviewAdapter adapter;
    private OptionGridviewAdapter optionAdapter;
    private SalesMatchBusiness salesMatchBusiness =SalesMatchBusiness.shareInstance();
    private final String CHOOSETYPE_PRODUCE="0";
    private final String CHOOSETYPE_DEFINED="1";
    /**
     * Only ever assigned one of the two constants above, so the == comparisons below match by
     * identity.
     */
    private String choose_type;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_combination_increase);
        ButterKnife.bind(this);
        initProperty();
        getIntentParamers();
        getDatas();
        initViewValue();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Wrapped because unregisterReceiver throws for a receiver that is not registered; if the
        // first call throws, the second is skipped.
        try {
            unregisterReceiver(releaseprodReceiver);
            unregisterReceiver(updateProduceCount);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    @Override
    protected void initProperty() {
        // Registered before any data loads, so broadcasts sent while this screen is alive reach
        // the receivers below.
        registerReceiver(releaseprodReceiver,new IntentFilter("action.getYoshop.releaseProduce"));
        registerReceiver(updateProduceCount,new IntentFilter("action.update.prodCount"));
    }

    @Override
    protected void getIntentParamers() {


    }

    @Override
    protected void getDatas() {

        // Seeds each list with its placeholder so the grids start with one entry and the counts
        // start at zero.
        YoShopProduceInfo produceInfo=new YoShopProduceInfo();
        produceInfoList.add(produceInfo);
        adapter=new ProduceGridviewAdapter(produceInfoList);
        gv_addProduce.setAdapter(adapter);

        String str_option=new String();
        optionProdList.add(str_option);
        optionAdapter=new OptionGridviewAdapter(optionProdList);
        gv_addDefined.setAdapter(optionAdapter);
    }

    @Override
    protected void initViewValue() {
        // Product mode is the starting mode, matching gv_addProduce being the grid that starts
        // filled.
        choose_type=CHOOSETYPE_PRODUCE;
        // The count accepts plain digits only, while the price also allows a decimal point.
        et_combinationCount.setInputType(InputType.TYPE_CLASS_NUMBER);
        et_price.setInputType(InputType.TYPE_CLASS_NUMBER|InputType.TYPE_NUMBER_FLAG_DECIMAL);
        ValidateUtil.decimalPlaces(et_price);
    }

    private void updateCombinationProdCount(){
        // Subtracts the placeholder: a placeholder plus three products gives size 4 and shows "3".
        if(choose_type==CHOOSETYPE_PRODUCE){
            tv_prodCount.setText(""+(produceInfoList.size()-1));
        }else if(choose_type==CHOOSETYPE_DEFINED){
            tv_prodCount.setText(""+(optionProdList.size()-1));
        }
    }


    private boolean validateInputMsg(){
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

        // The limit is read back from the displayed count, so it is whatever the last update wrote
        // there.
        int avail_countLymit=Integer.parseInt(tv_prodCount.getText().toString().trim());
        int current_countLymit=Integer.valueOf(et_combinationCount.getText().toString());
        if(choose_type==CHOOSETYPE_PRODUCE){
            if(avail_countLymit==0){
                ToastView.show(getString(R.string.produce_empty_tip));
                return false;
            }

            // Products allow a count up to the number chosen: with 3 products a count of 3 passes
            // and 4 is rejected.
            if(current_countLymit>avail_countLymit){
                et_combinationCount.requestFocus();
                ToastView.show(getString(R.string.combination_countNoAvail_tip));
                return false;
            }
        }else if(choose_type==CHOOSETYPE_DEFINED){

            if(avail_countLymit==0){
                ToastView.show(getString(R.string.define_empty_tip));
                return false;
            }

            // Custom names need more names than the count: with 3 names a count of 2 passes and 3
            // is rejected.
            if(current_countLymit>=avail_countLymit){
                et_combinationCount.requestFocus();
                ToastView.show(getString(R.string.combination_countNoAvail_tip));
                return false;
            }
        }
        return  true;

    }

    @OnClick(R.id.choose_produce)
    public void doChooseProduce(){
        // Each mode switch restyles the tabs, shows only that mode's grid, then recounts from that
        // mode's list.
        tv_chooseType.setText(getString(R.string.had_choose_prod));
        showChooseTypeView(choose_produce,gv_addProduce);
        choose_type=CHOOSETYPE_PRODUCE;
        updateCombinationProdCount();

    }

    @OnClick(R.id.choose_defined)
    public void doChooseDefine(){
        tv_chooseType.setText(getString(R.string.had_choose_defined));
        showChooseTypeView(choose_defined,gv_addDefined);
        choose_type=CHOOSETYPE_DEFINED;
        updateCombinationProdCount();

    }

    private void showChooseTypeView(TextView tv,GridView gv){
        // Both tabs are reset to the inactive style before the chosen one is highlighted, so
        // exactly one looks selected.
        choose_produce.setTextColor(getResources().getColor(R.color.gray));
        choose_produce.setBackgroundResource(R.color.separate_view);
        choose_defined.setTextColor(getResources().getColor(R.color.gray));
        choose_defined.setBackgroundResource(R.color.separate_view);
        tv.setTextColor(getResources().getColor(R.color.white));
        tv.setBackgroundResource(R.color.green);

        // Both grids are hidden first so only the grid passed in stays visible.
        gv_addProduce.setVisibility(View.GONE);
        gv_addDefined.setVisibility(View.GONE);
        gv.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.confirm)
    public void addNewCombination(){
        if(ButtonUtil.isFastClick()){
            if(validateInputMsg()){
                if(validateInputMsg()){
                    SalesPromMatchInfo salesPromMatchInfo=new SalesPromMatchInfo();
                    salesPromMatchInfo.setMemberCode(LocalParamers.shareInstance().getMertCode());
                    salesPromMatchInfo.setChooseCount(et_combinationCount.getText().toString().trim());
                    salesPromMatchInfo.setPromName(et_combinationName.getText().toString().trim());
                    String price=et_price.getText().toString().trim();
                    // An empty price is sent as "0".
                    price = ValidateUtil.validateEmpty(price)?"0":price;
                    salesPromMatchInfo.setPromPrice(price);
                    if(choose_type==CHOOSETYPE_PRODUCE){
                        // Only the active mode's list is saved, starting at index 1 to drop the
                        // placeholder; the subList is copied into a new ArrayList.
                        salesPromMatchInfo.setOptionProductInfo(new ArrayList<>(produceInfoList.subList(1, produceInfoList.size())));
                    }else if(choose_type==CHOOSETYPE_DEFINED){
                        salesPromMatchInfo.setOptionCstNames(new ArrayList<>(optionProdList.subList(1, optionProdList.size())));
                    }

                    salesMatchBusiness.saveSalesMatch(salesPromMatchInfo, new SuccessListener<Void>() {
                        @Override
                        public void onSuccess(Void response) {
                            Intent intent=new Intent();
                            // Announces the new combination to any receiver registered for this
                            // action before the tip dialog is shown.
                            intent.setAction("action_add_combination");
                            sendBroadcast(intent);
                            AlertView.showTipsDialog(getString(R.string.combination_add_successTip), new ComfirmListener() {
                                @Override
                                public void doComfirm() {
                                    // The screen closes only once the user confirms the success
                                    // dialog.
                                    finish();
                                }
                            });
                        }
                    });

                }
            }
        }
    }



    BroadcastReceiver releaseprodReceiver=new BroadcastReceiver(){
        public void onReceive(Context context,Intent intent){
            // The list is rebuilt from scratch, with the placeholder put back first so index 0
            // stays reserved.
            produceInfoList.clear();
            YoShopProduceInfo info=new YoShopProduceInfo();
            produceInfoList.add(info);
            // Expects the "YoShopProdList" extra to be present; each entry is mapped to a
            // YoShopProduceInfo with its name, key id and sale price.
            List<YoShopProdManageInfo> yoShopProdList = (List<YoShopProdManageInfo>) intent.getSerializableExtra("YoShopProdList");
            // Writes the new list size, which equals produceInfoList.size() minus 1 once the
            // rebuild below completes.
            tv_prodCount.setText(yoShopProdList.size()+"");
            for(int i=0;i<yoShopProdList.size();i++){
                YoShopProduceInfo produceInfo=new YoShopProduceInfo();
                produceInfo.setProdName(yoShopProdList.get(i).getProdName());
                produceInfo.setProdKeyId(yoShopProdList.get(i).getKeyid());
                produceInfo.setProdPrice(yoShopProdList.get(i).getSalePrice());
                produceInfoList.add(produceInfo);
            }
            adapter.notifyDataSetChanged();
        }
    };

    BroadcastReceiver updateProduceCount=new BroadcastReceiver(){
        public void onReceive(Context context,Intent intent){
            // Recounts from whichever list the current mode uses, so the displayed count and the
            // validation limit follow changes made elsewhere.
            updateCombinationProdCount();
        }
    };
}
