/*
 * Shows product groups in an expandable list and lets the user switch into an edit mode to select
 * and delete them. onCreate binds the views first. initProperty then disables the edit toggle,
 * creates the backing list and registers a receiver, and getDatas fetches the groups
 * asynchronously. The adapter is created and the toggle enabled only when that fetch succeeds with
 * a non-null list. Edit mode, select-all and deletion all act through the adapter, and the no-data
 * label is driven both by the list size and by the "action.producetype.nodata" broadcast.
 */
package com.zalvonor.management.ui;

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

import com.zalvonor.baselibrary.network.SuccessListener;
import com.zalvonor.baselibrary.view.loading.Loading;
import com.zalvonor.common.localstore.paramer.LocalParamers;
import com.zalvonor.common.view.listener.ComfirmListener;
import com.zalvonor.common.wsbean.info.ProductGroupChildInfo;
import com.zalvonor.management.R;
import com.zalvonor.adapter.expandadapter.ProductGroupFirstAdapter;
import com.zalvonor.management.base.BaseActivity;
import com.zalvonor.management.business.ProductGroupBusiness;
import com.zalvonor.utils.ButtonUtil;
import com.zalvonor.management.view.alert.AlertView;

import java.util.ArrayList;
import java.util.List;

public class ProduceStyleActivity extends BaseActivity {

    @BindView(R.id.expandable_listview)
    ExpandableListView expandable_listview;
    @BindView(R.id.tv_overwrite)
    TextView tv_overwrite;
    @BindView(R.id.layout_edit)
    LinearLayout layout_edit;
    @BindView(R.id.layout_checkbox)
    CheckBox layout_checkbox;
    @BindView(R.id.tv_delete)
    TextView tv_delete;
    @BindView(R.id.tv_nodata)
    TextView tv_nodata;
    /**
     * Backing list handed to the adapter; fetched groups are appended to it, and doOverwrite reads
     * its size to decide whether the no-data label shows.
     */
    private List<ProductGroupChildInfo> allTreeData;
    private ProductGroupFirstAdapter adapter;
    private ProductGroupBusiness bussiness=ProductGroupBusiness.shareInstance();

    //是否处于编辑状态
    private boolean isEditStatue=false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_produce_style);
        // Binding must happen before initProperty, which uses tv_overwrite.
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
        try {
            // unregisterReceiver throws if the receiver is not registered, so that failure is
            // caught and printed instead of crashing teardown.
            unregisterReceiver(noDataShowReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void getIntentParamers() {

    }

    @Override
    protected void initViewValue() {

    }

    @Override
    protected void initProperty() {
        // The edit toggle stays disabled until the adapter exists, because doOverwrite calls the
        // adapter.
        tv_overwrite.setEnabled(false);
        allTreeData= new ArrayList<>();
        // Registered here and unregistered in onDestroy; a broadcast with this action can only
        // show the no-data label.
        registerReceiver(noDataShowReceiver, new IntentFilter("action.producetype.nodata"));
    }


    @Override
    protected void getDatas() {
        // The indicator is cancelled inside the success callback, for both null and non-null data.
        Loading.show();
        bussiness.getProductGroups(new SuccessListener<List<ProductGroupChildInfo>>() {
            @Override
            public void onSuccess(List<ProductGroupChildInfo> data) {
                // A null result leaves the adapter unset and the toggle disabled. An empty list
                // still creates an adapter but shows the no-data label.
                if (data!=null){
                    if (data.size()>0){
                        tv_nodata.setVisibility(View.GONE);
                    }else {
                        tv_nodata.setVisibility(View.VISIBLE);
                    }
                    allTreeData.addAll(data);
                    adapter = new ProductGroupFirstAdapter(LocalParamers.shareInstance().getMertCode(), allTreeData);
                    expandable_listview.setAdapter(adapter);
                    tv_overwrite.setEnabled(true);
                }
                Loading.cancel();
            }
        });

    }

    private void registListener() {
        registCheckboxListener();
    }

    /**
     * 注册全选checkbox监听
     */
    private void registCheckboxListener() {
        layout_checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Toggling select-all, including the uncheck done in doOverwrite, pushes the
                // checked state to the adapter's items.
                adapter.setAllItemCheckboxStatue(isChecked);
            }
        });
    }


    /**
     * 切换编辑状态
     */
    @OnClick(R.id.tv_overwrite)
    public void doOverwrite() {
        // Entering edit mode hides the no-data label so the edit bar takes its place.
        if (!isEditStatue){
            tv_nodata.setVisibility(View.GONE);
            layout_edit.setVisibility(View.VISIBLE);
            tv_overwrite.setText(getString(R.string.finish));
            isEditStatue=true;
            adapter.setEditStatue(true);
        }else {
            layout_edit.setVisibility(View.GONE);
            // If the box was checked, unchecking it fires the listener above, so selections are
            // cleared through the adapter before edit mode ends.
            layout_checkbox.setChecked(false);
            tv_overwrite.setText(getString(R.string.edit));
            isEditStatue=false;
            adapter.setEditStatue(false);
            // The label is re-evaluated only when leaving edit mode; for example, an empty list
            // makes it visible again.
            if (allTreeData.size()>0){
                tv_nodata.setVisibility(View.GONE);
            }else {
                tv_nodata.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * 删除圈中的id列表
     */
    @OnClick(R.id.tv_delete)
    public void doDeleteListener() {
        // The confirm dialog opens only when ButtonUtil.isFastClick returns true; on false the tap
        // is ignored.
        if (!ButtonUtil.isFastClick()){
            return;
        }
        AlertView.showConfirmDialog(getString(R.string.prodtype_deleteChecked), new ComfirmListener() {
            @Override
            public void doComfirm() {
                // Checked items are deleted by the adapter, only after the user confirms.
                adapter.deleteChooseStatueItem();
            }
        });
    }

    /**
     * Only ever shows the label; it is hidden again only by getDatas or doOverwrite.
     */
    BroadcastReceiver noDataShowReceiver=new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            tv_nodata.setVisibility(View.VISIBLE);
        }
    };
}
