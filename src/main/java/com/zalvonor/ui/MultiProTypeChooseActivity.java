/*
 * Lets the user pick several product groups and returns the picks to the caller. onCreate runs the
 * base steps in order. The caller's member code and current selection are read from the intent,
 * then the group list for that member is requested. When it arrives, the parent group of each
 * entry and the current selection go to MultiTypeChooseAdapter, which fills the list view. Confirm
 * sends the adapter's checked items back as the activity result.
 */
package com.zalvonor.ui;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalvonor.adapter.MultiTypeChooseAdapter;
import com.zalvonor.base.BaseActivity;
import com.zalvonor.baselibrary.network.SuccessListener;
import com.zalvonor.business.ProductGroupBusiness;
import com.zalvonor.common.wsbean.info.ProductGroupChildInfo;
import com.zalvonor.common.wsbean.info.ProductGroupInfo;
import com.zalvonor.yopoint.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 描述  多产品类型选择
 */

public class MultiProTypeChooseActivity extends BaseActivity{

    private ProductGroupBusiness bussiness = ProductGroupBusiness.shareInstance();
    private String memberCode;
    private MultiTypeChooseAdapter multiTypeChooseAdapter;
    private List<ProductGroupInfo> allTreeData;

    private List<ProductGroupInfo> selfTypeDatas;

    @BindView(R.id.lv_proType)
    ListView lvProType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_multi_protypechoose);

        ButterKnife.bind(this);
        initProperty();
        getIntentParamers();
        getDatas();
        initViewValue();
    }

    @Override
    protected void initProperty() {

    }

    @Override
    protected void getIntentParamers() {
        memberCode = getIntent().getStringExtra("memberCode");
        // Unchecked cast: the caller must put a serializable List of ProductGroupInfo under this
        // key, and if the extra is absent, null reaches the adapter.
        selfTypeDatas = (List<ProductGroupInfo>) getIntent().getSerializableExtra("productGroupInfo");

    }

    @Override
    protected void getDatas() {
        bussiness.getProductGroups(memberCode, new SuccessListener<List<ProductGroupChildInfo>>() {
            @Override
            public void onSuccess(List<ProductGroupChildInfo> data) {
                // On a null result no adapter is built, so the list stays empty and confirm does
                // nothing.
                if (data != null) {
                    allTreeData = new ArrayList();
                    for (ProductGroupChildInfo proinfo : data) {
                        // Only the parent group of each child entry is kept, one per entry, in
                        // response order.
                        ProductGroupInfo root = proinfo.getParentProductGroupInfo();
                        allTreeData.add(root);
                    }

                    multiTypeChooseAdapter=new MultiTypeChooseAdapter(selfTypeDatas,allTreeData);
                    lvProType.setAdapter(multiTypeChooseAdapter);

                }
            }
        });
    }

    @Override
    protected void initViewValue() {

    }

    @OnClick(R.id.confirm)
    public void doConfirmClick() {
        // The adapter exists only after a successful load, so a tap on confirm before then leaves
        // the screen open with no result set.
        if (multiTypeChooseAdapter == null) {
            return;
        }

        List<ProductGroupInfo> checkTypes= multiTypeChooseAdapter.getCheckedItems();
        Intent intent = new Intent();
        // Callers read the picks under "ProductGroupInfo", a different key from the incoming
        // "productGroupInfo" extra; the checked list must be Serializable for this cast to
        // succeed.
        intent.putExtra("ProductGroupInfo", (Serializable)checkTypes);
        setResult(RESULT_OK, intent);
        finish();
    }
}
