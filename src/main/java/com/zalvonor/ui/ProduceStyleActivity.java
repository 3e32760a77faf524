/*
 * Shows a merchant's product groups in an expandable list and lets the user switch into an edit
 * mode to select and delete them. onCreate binds the views, then registers a broadcast receiver,
 * reads the merchant code and starts an asynchronous fetch. When the fetch succeeds it fills
 * allTreeData, creates the adapter over that list and only then enables the edit button. The
 * select-all checkbox, the edit toggle and the delete confirmation all act through that adapter,
 * so they rely on the fetch having succeeded first. The empty-state label follows the fetched list
 * size, the edit toggle and the broadcast.
 */
package com.zalvonor.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalvonor.adapter.expandadapter.ProductGroupFirstAdapter;
import com.zalvonor.base.BaseActivity;
import com.zalvonor.baselibrary.network.SuccessListener;
import com.zalvonor.business.ProductGroupBusiness;
import com.zalvonor.common.wsbean.info.ProductGroupChildInfo;
import com.zalvonor.utils.ButtonUtil;
import com.zalvonor.view.alert.AlertView;
import com.zalvonor.view.listener.ComfirmListener;
import com.zalvonor.view.loading.Loading;
import com.zalvonor.yopoint.R;

import java.util.ArrayList;
import java.util.List;

/**
 *  商品分类展示 /管理
 *
 */
public class ProduceStyleActivity extends BaseActivity {

    @BindView(R.id.tv_overwrite) TextView tv_overwrite;
    @BindView(R.id.layout_edit) LinearLayout layout_edit;
    @BindView(R.id.layout_checkbox) CheckBox layout_checkbox;
    @BindView(R.id.tv_delete) TextView tv_delete;
    @BindView(R.id.expandable_listview) ExpandableListView expandable_listview;
    @BindView(R.id.tv_nodata) TextView tv_nodata;


    private ProductGroupBusiness bussiness = ProductGroupBusiness.shareInstance();
    private String merchantCode;

    private ProductGroupFirstAdapter adapter;
    /**
     * True while the edit panel is shown; doOverwrite flips it and passes the same value to the
     * adapter.
     */
    private boolean isEditStatue = false;
    // tree形式展示的所有各级数据 List
    private List<ProductGroupChildInfo> allTreeData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_produce_style);
        ButterKnife.bind(this);

        initProperty();
        getIntentParamers();
        getDatas();
        initViewValue();
        registListener();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        try{
            // unregisterReceiver throws IllegalArgumentException for a receiver that is not
            // registered, so the catch keeps onDestroy from failing in that case.
            unregisterReceiver(noDataShowReceiver);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    protected void initProperty() {
        // Stays disabled until getDatas receives a non-null list, because doOverwrite calls the
        // adapter, which is only created there.
        tv_overwrite.setEnabled(false);
        // This exact list instance is later handed to the adapter, so the adapter and the
        // empty-label check in doOverwrite see the same list.
        allTreeData = new ArrayList<>();
        IntentFilter filter1 = new IntentFilter("action.producetype.nodata");
        // Paired with the unregisterReceiver call in onDestroy.
        registerReceiver(noDataShowReceiver, filter1);
    }

    @Override
    protected void getIntentParamers() {
        // The extra is read under the key "memberCode" and is null if the caller did not supply
        // it.
        merchantCode = getIntent().getStringExtra("memberCode");
    }

    @Override
    protected void getDatas() {
        Loading.show();
        bussiness.getProductGroups(merchantCode,new SuccessListener<List<ProductGroupChildInfo>>(){
            @Override
            public void onSuccess(List<ProductGroupChildInfo> list) {
                // A null list builds nothing: the adapter stays null and the edit button stays
                // disabled, but the loading indicator is still dismissed below.
                if(list != null){
                    if(list.size() > 0){
                        tv_nodata.setVisibility(View.GONE);
                    }else{
                        tv_nodata.setVisibility(View.VISIBLE);
                    }
                    // addAll appends, so running getDatas a second time would show every group
                    // twice.
                    allTreeData.addAll(list);
                    adapter = new ProductGroupFirstAdapter(merchantCode,allTreeData);
                    expandable_listview.setAdapter(adapter);
                    tv_overwrite.setEnabled(true);
                }
                Loading.cancel();
            }
        });
    }

    @Override
    protected void initViewValue() {
    }

    private void registListener() {
        registCheckboxListener();
    }

    /**
     *  监听 全选/全不选
     * */
    private void registCheckboxListener() {
        layout_checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Uses the adapter created when the groups load; the new checked state is applied
                // to every item at once.
                adapter.setAllItemCheckboxStatue(b);
            }
        });
    }

    /**
     *  编辑 / 完成
     * */
    @OnClick(R.id.tv_overwrite)
    public void doOverwrite(){
        // Entering edit mode hides the empty label and shows the edit panel. Leaving it restores
        // the label from allTreeData's size, so with zero groups loaded the label comes back.
        if(!isEditStatue){
            tv_nodata.setVisibility(View.GONE);
            layout_edit.setVisibility(View.VISIBLE);
            tv_overwrite.setText(getString(R.string.finish));
            isEditStatue = true;
            adapter.setEditStatue(true);
        }else{
            layout_edit.setVisibility(View.GONE);
            // If the box was checked, this fires the listener set in registCheckboxListener, which
            // unchecks every item in the adapter before edit mode is switched off.
            layout_checkbox.setChecked(false);
            tv_overwrite.setText(getString(R.string.edit));
            isEditStatue = false;
            adapter.setEditStatue(false);
            if(allTreeData.size() > 0){
                tv_nodata.setVisibility(View.GONE);
            }else{
                tv_nodata.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     *  删除 你选中的商品分类
     * */
    @OnClick(R.id.tv_delete)
    public void doDeleteListener(){
        // The confirm dialog opens only when isFastClick returns true; otherwise the tap does
        // nothing.
        if(ButtonUtil.isFastClick()){
            AlertView.showConfirmDialog(getString(R.string.prodtype_deleteChecked), new ComfirmListener() {
                @Override
                public void doComfirm() {
                    // Runs only after the user confirms; the adapter decides which items are
                    // removed.
                    adapter.deleteChooseStatueItem();
                }
            });
        }
    }

    /**
     * Any broadcast with the action "action.producetype.nodata" shows the empty label. Entering
     * edit mode hides it again, and leaving edit mode sets it from allTreeData's size.
     */
    BroadcastReceiver noDataShowReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {  //广播

            tv_nodata.setVisibility(View.VISIBLE);
        }
    };
}
