/*
 * Shows the shop's published product add-on options as a checkable list with a select-all box, and
 * returns the checked ones to the caller. onCreate binds the views and reads the previously chosen
 * options from the launching intent. It then starts an asynchronous load keyed by the local
 * merchant code and registers the select-all and confirm listeners. The adapter exists only once
 * the load returns rows, and both listeners do nothing until then. Confirming with at least one
 * checked row delivers the selection both as an activity result and as a broadcast, then closes
 * the screen.
 */
package com.zalvonor.management.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalvonor.baselibrary.network.SuccessListener;
import com.zalvonor.common.localstore.paramer.LocalParamers;
import com.zalvonor.common.view.listener.OnMultiClickListener;
import com.zalvonor.common.wsbean.info.MertOptionInfo;
import com.zalvonor.common.wsbean.info.MertOptionSearchInfo;
import com.zalvonor.management.R;
import com.zalvonor.management.adapter.SelectMertOptionsAdapter;
import com.zalvonor.management.base.BaseActivity;
import com.zalvonor.management.business.ProductOptionBusiness;

import java.io.Serializable;
import java.util.List;

/**
 * 描述：商品加选参数
 * 单个选择，以及选择全部
 */

public class SelectMertOptionsActivity extends BaseActivity {

    @BindView(R.id.lv_meroption)
    ListView lv_meroption;
    @BindView(R.id.confirm)
    TextView confirm;
    @BindView(R.id.chb_allSelect)
    CheckBox chb_allSelect;

    private ProductOptionBusiness business = ProductOptionBusiness.shareInstance();

    //adapter
    private SelectMertOptionsAdapter adapter;
    private List<MertOptionInfo> mertOptions; // 原有已选择的商品加选参数（此处需要抛出去）

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_selectmertoptions);
        // Binding must come before the steps below, since they read and write the bound views.
        ButterKnife.bind(this);
        initProperty();
        // mertOptions must be read before getDatas starts the load, because the success callback
        // hands it to the adapter.
        getIntentParamers();
        getDatas();
        initViewValue();
        registerListener();
    }


    @Override
    protected void getIntentParamers() {
        Bundle bundle = getIntent().getExtras();
        // getExtras() returns null when the intent carries no extras, so the caller has to supply
        // the list under "mertOptionInfo".
        mertOptions = (List<MertOptionInfo>) bundle.getSerializable("mertOptionInfo");
    }

    @Override
    protected void getDatas() {
        getListData();

    }

    @Override
    protected void initViewValue() {

    }

    @Override
    protected void initProperty() {

    }

    public void getListData() {
        MertOptionSearchInfo searchInfo = new MertOptionSearchInfo();
        searchInfo.setMemberCode(LocalParamers.shareInstance().getMertCode());// 本店编号
        searchInfo.setPublishStatuEnum(MertOptionSearchInfo.PublishStatuEnum.Published);
        business.getProductOptions(searchInfo, new SuccessListener<List<MertOptionInfo>>() {
            @Override
            public void onSuccess(List<MertOptionInfo> response) {
                // Only a non-empty response creates the adapter, from the loaded rows plus the
                // earlier selection. An empty one leaves adapter null, unchecks select-all, and
                // makes both select-all and confirm unclickable.
                if (response.size() > 0) {
                    adapter = new SelectMertOptionsAdapter(response, mertOptions);
                    lv_meroption.setAdapter(adapter);
                    adapter.notifyDataSetChanged();
                } else {
                    // 无数据
                    chb_allSelect.setChecked(false);
                    chb_allSelect.setClickable(false);
                    confirm.setClickable(false);
                }
            }
        });
    }


    public void registerListener() {
        registerCheck();
        registerAllAdd();
    }

    private void registerCheck() {
        chb_allSelect.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Applies the state to every row. Before the list has loaded there is no adapter,
                // and nothing is applied.
                if (adapter != null) {
                    adapter.setAllChecked(isChecked);
                }
            }
        });
    }

    private void registerAllAdd() {
        confirm.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {//添加商品加选参数值
                if (adapter != null) {
                    List<MertOptionInfo> mertOptionInfos = adapter.getCheckedItems();
                    // When no row is checked nothing happens, and the screen stays open.
                    if (mertOptionInfos.size() > 0) {
                        //调用广播返回
                        Intent intent = new Intent();
                        intent.setAction("optionClass_addOptionData");
                        intent.putExtra("mertOptionInfo", (Serializable) mertOptions);
                        Bundle bundle = new Bundle();
                        // putExtras merges this bundle into the intent's extras and replaces the
                        // earlier selection stored under the same key, so receivers read the newly
                        // checked items.
                        bundle.putSerializable("mertOptionInfo", (Serializable) mertOptionInfos);//添加到数据
                        intent.putExtras(bundle);
                        // The same intent serves both as the activity result and
                        // as the "optionClass_addOptionData" broadcast.
                        setResult(RESULT_OK, intent);
                        sendBroadcast(intent);
                        finish();

                    }
                }
            }
        });
    }

}
