/*
 * Shows a table's name as the title and lists the order results passed in by the caller, with no
 * loading of its own. onCreate binds the views before getIntentParamers runs; that method reads
 * the extras and attaches the adapter. initViewValue then sets the title from the table read
 * there.
 */
package com.zalvonor.management.ui;

import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalvonor.common.wsbean.info.TableInfo;
import com.zalvonor.common.wsbean.result.GetPoResult;
import com.zalvonor.management.R;
import com.zalvonor.management.adapter.OrderSelectTableNoAdapter;
import com.zalvonor.management.base.BaseActivity;
import com.zalvonor.management.business.CheckOrderBusiness;

import java.util.ArrayList;
import java.util.List;

public class SelectNoSettlementOrderActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.lv_allOrder)
    ListView lvAllOrder;

    private CheckOrderBusiness checkOrderBusiness = CheckOrderBusiness.shareInstance();
    private OrderSelectTableNoAdapter orderAdapter;

    private List<GetPoResult> mList = new ArrayList<>();
    private TableInfo tableInfo;
    private String memberCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_nosettlement_order);
        ButterKnife.bind(this);
        initProperty();
        getIntentParamers();
        getDatas();
        initViewValue();
    }

    @Override
    protected void getIntentParamers() {
        tableInfo = (TableInfo) getIntent().getSerializableExtra("tableInfo");
        // The list from the extra replaces the empty list created when the field was initialised.
        mList = (List<GetPoResult>) getIntent().getSerializableExtra("getPoResultList");
        orderAdapter = new OrderSelectTableNoAdapter(mList, memberCode,tableInfo);
        lvAllOrder.setAdapter(orderAdapter);
    }

    @Override
    protected void getDatas() {

    }

    @Override
    protected void initViewValue() {
        // Depends on tableInfo from getIntentParamers, which runs earlier in onCreate.
        tvTitle.setText(tableInfo.getTableName());
    }

    @Override
    protected void initProperty() {

    }
}
