/*
 * Shows a grid of merchant settings entries built from the merchant info passed in the launching
 * intent, and opens the matching settings screen when an entry is tapped. onCreate binds the views
 * and then calls initProperty, which reads the intent extras, sets the title and calls judgeFuns.
 * judgeFuns fills funsDatas and hands it to the adapter. initViewValue then attaches a click
 * listener that looks up the tapped entry by grid position in that same list. A tap only opens a
 * screen when the entry's type has a branch and its authority flag is true, and each opener also
 * requires ButtonUtil.isFastClick() to return true.
 */
package com.zalvonor.management.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalvonor.baselibrary.network.SuccessListener;
import com.zalvonor.common.constants.dim.MerchantManageFunsTypeEnum;
import com.zalvonor.common.localstore.localbean.MerchantManageFunsBean;
import com.zalvonor.common.wsbean.info.ManagementMerchantInfo;
import com.zalvonor.common.wsbean.result.GetWifiInfoResult;
import com.zalvonor.management.R;
import com.zalvonor.management.adapter.MultipleFunsAdapter;
import com.zalvonor.management.base.BaseActivity;
import com.zalvonor.management.business.WifiBusiness;
import com.zalvonor.utils.ButtonUtil;
import com.zalvonor.baselibrary.util.ValidateUtil;

import java.util.ArrayList;
import java.util.List;

public class MultipleSettingActivity extends BaseActivity {

    @BindView(R.id.gv_funs)
    GridView gv_funs;
    /**
     * Receives funsDatas in judgeFuns, so the grid shows exactly the entries of that list in the
     * same order.
     */
    private MultipleFunsAdapter adapter = new MultipleFunsAdapter();
    /**
     * Its order is the grid order, and the click listener indexes it directly by position, so
     * adding, removing or reordering entries here must stay in step with the adapter.
     */
    private List<MerchantManageFunsBean> funsDatas = new ArrayList<MerchantManageFunsBean>();

    /**
     * Comes from the "managementMerchantInfo" extra and is read again by doOtherSetting and
     * doYoCloud; if the extra is missing, initProperty throws a NullPointerException at
     * getMerchantCode.
     */
    private ManagementMerchantInfo merchantInfo;
    private String memberCode;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_multiple_setting);
        // Binding must happen before initProperty, which writes to tvTitle and sets the adapter on
        // gv_funs.
        ButterKnife.bind(this);
        initProperty();
        getIntentParamers();
        // getIntentParamers and getDatas are empty here; all intent reading and list building
        // happen in initProperty.
        getDatas();
        // The listener is attached only after the list is filled, so every position it receives
        // already has an entry.
        initViewValue();
    }

    @Override
    protected void initProperty() {
        // The cast assumes the extra was stored as a ManagementMerchantInfo; any other
        // serializable type under this key throws a ClassCastException.
        merchantInfo = (ManagementMerchantInfo) getIntent().getSerializableExtra("managementMerchantInfo");
        String titleName = getIntent().getStringExtra("titleName");
        tvTitle.setText(titleName);
        memberCode = merchantInfo.getMerchantCode();
        // Builds the entry list and binds it to the grid.
        judgeFuns(merchantInfo);
    }

    @Override
    protected void initViewValue() {
        gv_funs.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position maps straight into funsDatas because the adapter shows that same
                // list.
                MerchantManageFunsBean manageFunsBean = funsDatas.get(position);
                MerchantManageFunsTypeEnum merchantFunsType = manageFunsBean.getMerchantFunsType();
                boolean hadAuthority = manageFunsBean.isHadAuthority();
                // Every branch also requires hadAuthority, so an entry whose flag is false, or
                // whose type has no branch, ignores the tap without any message.
                if (merchantFunsType == MerchantManageFunsTypeEnum.WifiSet && hadAuthority) {
                    doWifiSetting();
                } else if (merchantFunsType == MerchantManageFunsTypeEnum.ServiceBellSetting && hadAuthority) {
                    doServiceBell();
                } else if (merchantFunsType == MerchantManageFunsTypeEnum.FreightSet && hadAuthority) {
                    doFreightSet();
                } else if (merchantFunsType == MerchantManageFunsTypeEnum.OtherSetting && hadAuthority) {
                    doOtherSetting();
                } else if (merchantFunsType == MerchantManageFunsTypeEnum.AreaSetting && hadAuthority) {
                    doAreaSetting();
                } else if (merchantFunsType == MerchantManageFunsTypeEnum.StallSetting && hadAuthority) {
                    doStallSetting();
                } else if (merchantFunsType == MerchantManageFunsTypeEnum.TimeSetting && hadAuthority) {
                    doTimeSetting();
                } else if (merchantFunsType == MerchantManageFunsTypeEnum.TABLEMANAGE && hadAuthority) {
                    doTableManage();
                }else if(merchantFunsType == MerchantManageFunsTypeEnum.Yocloud && hadAuthority){
                    doYoCloud();
                }
            }
        });
    }

    @Override
    protected void getDatas() {

    }

    /**
     * @return void
     * @doc 判断各权限
     */
    private void judgeFuns(ManagementMerchantInfo merchantInfo) {
        // The entries are added in a fixed order: WiFi, service bell, freight, other settings,
        // time slot, then the optional area and stall entries, then table and Yocloud. Each
        // authority value is taken from the matching merchant info field.
        MerchantManageFunsBean wifiFunBean = new MerchantManageFunsBean(getResources().getString(R.string.wifi_title), MerchantManageFunsTypeEnum.WifiSet, merchantInfo.isWifiStatus());
        funsDatas.add(wifiFunBean);
        MerchantManageFunsBean serviceBellFunsBean1 = new MerchantManageFunsBean(getResources().getString(R.string.servicebell_title), MerchantManageFunsTypeEnum.ServiceBellSetting, merchantInfo.getBellStatus());
        funsDatas.add(serviceBellFunsBean1);
        MerchantManageFunsBean freightSetFunsBean3 = new MerchantManageFunsBean(getResources().getString(R.string.freightset_title), MerchantManageFunsTypeEnum.FreightSet, merchantInfo.getYoFreight());
        funsDatas.add(freightSetFunsBean3);
        MerchantManageFunsBean otherSettingFunsBean4 = new MerchantManageFunsBean(getResources().getString(R.string.otherSetting), MerchantManageFunsTypeEnum.OtherSetting, merchantInfo.isYoOtherFee());
        funsDatas.add(otherSettingFunsBean4);
        MerchantManageFunsBean timeSettingFunsBean5 = new MerchantManageFunsBean(getResources().getString(R.string.time_slot_title), MerchantManageFunsTypeEnum.TimeSetting, merchantInfo.isPeriodSettingStatus());
        funsDatas.add(timeSettingFunsBean5);
        // A booth group status of "-1" leaves out the area entry, and a booth status of "-1"
        // leaves out the stall entry. With both left out, the grid has 7 entries instead of 9 and
        // the table entry moves from position 7 to 5. Comparing as "-1".equals means a null status
        // does not throw and keeps the entry.
        if (!"-1".equals(merchantInfo.getBoothGroupStatus())) {
            MerchantManageFunsBean areaSettingFunsBean6 = new MerchantManageFunsBean(getResources().getString(R.string.booths_set_setting), MerchantManageFunsTypeEnum.AreaSetting, merchantInfo.getBoothGroupStatus());
            funsDatas.add(areaSettingFunsBean6);
        }
        if (!"-1".equals(merchantInfo.getBoothStatus())) {
            MerchantManageFunsBean stallSettingFunsBean7 = new MerchantManageFunsBean(getResources().getString(R.string.booths_manager), MerchantManageFunsTypeEnum.StallSetting, merchantInfo.getBoothStatus());
            funsDatas.add(stallSettingFunsBean7);
        }
        MerchantManageFunsBean tableManageFunsBean8 = new MerchantManageFunsBean(getResources().getString(R.string.box_table_title), MerchantManageFunsTypeEnum.TABLEMANAGE, merchantInfo.getTableStatus());
        funsDatas.add(tableManageFunsBean8);
        // Yocloud is always granted authority and does not depend on merchant info.
        MerchantManageFunsBean yoCloudBean9 = new MerchantManageFunsBean(getResources().getString(R.string.yocloud), MerchantManageFunsTypeEnum.Yocloud, true);
        funsDatas.add(yoCloudBean9);
        // The adapter is set once, after the list is complete.
        adapter.setData(funsDatas);
        gv_funs.setAdapter(adapter);
    }


    //********************************************权限方业务**********************************************
    /**
     * @return void
     * @doc WifI 设置业务处理
     */
    private void doWifiSetting() {
        if (ButtonUtil.isFastClick()) {
            // The lookup is asynchronous, and which screen opens depends on the result that comes
            // back.
            WifiBusiness.shareInstance().getMertWifi(new SuccessListener<GetWifiInfoResult>() {
                @Override
                public void onSuccess(GetWifiInfoResult result) {
                    // When ValidateUtil.validateEmpty returns true for the QR code field, the
                    // setup screen opens with no extras; otherwise the QR code screen opens with
                    // the whole result under "wifiInfoResult".
                    if (ValidateUtil.validateEmpty(result.getWifiQrcode())) {
                        Intent intent = new Intent(MultipleSettingActivity.this, WifiSetActivity.class);
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(MultipleSettingActivity.this, WifiQrCodeActivity.class);
                        intent.putExtra("wifiInfoResult", result);
                        startActivity(intent);
                    }
                }
            });
        }
    }

    /**
     * @return void
     * @doc Service Bell设置业务处理
     */
    private void doServiceBell() {
        if (ButtonUtil.isFastClick()) {
            Intent intent = new Intent(MultipleSettingActivity.this, ServiceBellActivity.class);
            startActivity(intent);
        }
    }

    /**
     * @return void
     * @doc 运费设置业务处理
     */
    private void doFreightSet() {
        if (ButtonUtil.isFastClick()) {
            Intent intent = new Intent(MultipleSettingActivity.this, FreightActivity.class);
            startActivity(intent);
        }
    }

    /**
     * @return void
     * @doc 其他设置业务处理
     */
    private void doOtherSetting() {
        if (ButtonUtil.isFastClick()) {
            Intent intent = new Intent(MultipleSettingActivity.this, OtherSettingActivity.class);
            // Passes six merchantInfo fields as extras, so this depends on merchantInfo having
            // been set in initProperty.
            intent.putExtra("keyid", merchantInfo.getKeyid());
            intent.putExtra("memberName", merchantInfo.getMerchantName());
            intent.putExtra("merchantLogo", merchantInfo.getMerchantLogo());
            intent.putExtra("industryType", merchantInfo.getIndustryType());
            intent.putExtra("mbPropertyKeyid", merchantInfo.getMbPropertyKeyid());
            intent.putExtra("isFoodSquare", merchantInfo.isFoodSquare());
            startActivity(intent);
        }
    }

    /***********
     * 摊位区域设置
     **********/
    private void doAreaSetting() {
        if (ButtonUtil.isFastClick()) {
            Intent intent = new Intent(MultipleSettingActivity.this, SetBoothsAreaActivity.class);
            startActivity(intent);
        }
    }

    /***********
     * 摊位设置
     **********/
    private void doStallSetting() {
        if (ButtonUtil.isFastClick()) {
            Intent intent = new Intent(MultipleSettingActivity.this, BoothsManagerActivity.class);
            startActivity(intent);
        }
    }

    /***********
     * 取餐时段管理
     **********/
    private void doTimeSetting() {
        if (ButtonUtil.isFastClick()) {
            Intent intent = new Intent(MultipleSettingActivity.this, TimeSettingActivity.class);
            startActivity(intent);
        }
    }

    /***********
     *  桌号管理
     **********/
    private void doTableManage(){
        if(ButtonUtil.isFastClick()){
            // Here this is the activity itself, the same as MultipleSettingActivity.this in the
            // other openers, because the call is not inside an anonymous class.
            Intent intent = new Intent(this, TableNoManageActivity.class);
            startActivity(intent);
        }
    }

    /***********
     *  Yocloud
     **********/
    private void doYoCloud(){
        if(ButtonUtil.isFastClick()){
            Intent intent = new Intent(MultipleSettingActivity.this,PrinterManageActivity.class);
            // Only the merchant name is passed to the printer management screen.
            intent.putExtra("merchantName",merchantInfo.getMerchantName());
            startActivity(intent);
        }
    }

    @Override
    protected void getIntentParamers() {
    }
}
