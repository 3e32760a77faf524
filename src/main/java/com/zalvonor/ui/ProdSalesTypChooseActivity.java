/*
 * Lets the user pick a product group for a merchant across three list columns. getDatas loads the
 * merchant's top-level groups into the first list and skips the HOTSALE, BIGSALE and RECOMM codes.
 * A broadcast with action "action.productsales.produce" fills the second list, and one with
 * "action.prodSalesThird.produce" fills the third. Each is filled from the chosen group's inline
 * children or from a server request, and is led by an "all" entry carrying the chosen group's
 * code. When the chosen group reports no children, the choice is final: it is broadcast under
 * "action.selectedGroup.produce" and the activity finishes.
 */
package com.zalvonor.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.widget.ListView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalvonor.adapter.ProdSalesTypChooseAdapter;
import com.zalvonor.management.adapter.ProductSalesGroupAdapter.ProdSalesSecondAdapter;
import com.zalvonor.management.adapter.ProductSalesGroupAdapter.ProdSalesThirdAdapter;
import com.zalvonor.base.BaseActivity;
import com.zalvonor.baselibrary.network.SuccessListener;
import com.zalvonor.business.YoShopBusiness;
import com.zalvonor.common.wsbean.info.YoShopProdGroupInfo;
import com.zalvonor.view.loading.Loading;
import com.zalvonor.yopoint.R;

import java.util.ArrayList;
import java.util.List;

public class ProdSalesTypChooseActivity extends BaseActivity {

    private YoShopBusiness business = YoShopBusiness.shareInstance();
    /**
     * Each adapter is built on the matching groupListN instance. The receivers and callbacks
     * change those lists in place and then call notifyDataSetChanged, so the list fields must keep
     * their instances.
     */
    private ProdSalesTypChooseAdapter adapter1;
    private ProdSalesSecondAdapter adapter2;
    private ProdSalesThirdAdapter adapter3;

    private List<YoShopProdGroupInfo> groupList1 = new ArrayList<>();
    private List<YoShopProdGroupInfo> groupList2 = new ArrayList<>();
    private List<YoShopProdGroupInfo> groupList3 = new ArrayList<>();
    @BindView(R.id.lv_prodsale1)
    ListView lvProdsale1;
    @BindView(R.id.lv_prodsale2)
    ListView lvProdsale2;
    @BindView(R.id.lv_prodsale3)
    ListView lvProdsale3;
    /**
     * This is filled from the "memberCode" extra and is the merchant code sent with the top-level
     * group request.
     */
    private String merchantCode;
    private String hadCheckKeyID;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_prod_sales_typchoose);
        ButterKnife.bind(this);
        // initProperty runs first so all three adapters and both receivers are in place before
        // getDatas starts the request that fills the first list.
        initProperty();
        getIntentParamers();
        getDatas();
        initViewValue();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(secondGroupReceiver);
        // This unregisters the two receivers registered in initProperty.
        unregisterReceiver(secondprodSalesThird);
    }

    @Override
    protected void initProperty() {
        adapter1 = new ProdSalesTypChooseAdapter(getString(R.string.all), groupList1);
        lvProdsale1.setAdapter(adapter1);
        adapter2 = new ProdSalesSecondAdapter(groupList2);
        lvProdsale2.setAdapter(adapter2);
        // Both receivers are registered with RECEIVER_NOT_EXPORTED, so only broadcasts from within
        // the app reach them.
        ContextCompat.registerReceiver(this, secondGroupReceiver, new IntentFilter("action.productsales.produce"),
                ContextCompat.RECEIVER_NOT_EXPORTED);
        adapter3 = new ProdSalesThirdAdapter(groupList3);
        lvProdsale3.setAdapter(adapter3);
        ContextCompat.registerReceiver(this, secondprodSalesThird, new IntentFilter("action.prodSalesThird.produce"),
                ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    @Override
    protected void getIntentParamers() {
        merchantCode = getIntent().getStringExtra("memberCode");
        hadCheckKeyID = getIntent().getStringExtra("produceChoosekeyID");
    }

    @Override
    protected void getDatas() {
        // The loading indicator is cancelled first thing in the success callback. This method adds
        // no failure listener.
        Loading.show();
        business.getYoShopProdGroups(merchantCode, new SuccessListener<List<YoShopProdGroupInfo>>() {
            @Override
            public void onSuccess(List<YoShopProdGroupInfo> yoShopProdGroupInfos) {
                Loading.cancel();
                if (yoShopProdGroupInfos != null && yoShopProdGroupInfos.size() > 0) {
                    for(int i = 0; i<yoShopProdGroupInfos.size(); i++){
                        YoShopProdGroupInfo groupInfo = yoShopProdGroupInfos.get(i);
                        // Promotional codes are left out of the first column. For example, a reply
                        // of HOTSALE, A, RECOMM, B leaves groupList1 as A, B, in reply order.
                        if (!"HOTSALE".equals(groupInfo.getGrpCode()) &&
                                !"BIGSALE".equals(groupInfo.getGrpCode()) &&
                                !"RECOMM".equals(groupInfo.getGrpCode())){
                            groupList1.add(groupInfo);
                            adapter1.notifyDataSetChanged();
                        }
                    }
                }
            }
        });
    }

    @Override
    protected void initViewValue() {

    }

    private BroadcastReceiver secondGroupReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Picking a new first-column group empties the third column at once, so rows from an
            // earlier second-column pick do not stay on screen.
            groupList3.clear();
            adapter3.notifyDataSetChanged();
            YoShopProdGroupInfo secondGroupInfo = (YoShopProdGroupInfo) intent.getSerializableExtra("secondGroupProduce");
            final String secondGroupName = intent.getStringExtra("secondGroupName");
            // getChildQty decides the branch. A count above zero drills down into the next column.
            // Zero or less treats the group as a final pick.
            if (secondGroupInfo != null && secondGroupInfo.getChildQty() > 0) {
                // The leading "all" row uses the "all" string as its name and the chosen group's
                // code, so that code can be picked as a whole from the next column.
                final YoShopProdGroupInfo cloneGroupInfo = new YoShopProdGroupInfo();
                cloneGroupInfo.setGrpName(getString(R.string.all));
                cloneGroupInfo.setGrpCode(secondGroupInfo.getGrpCode());
                YoShopProdGroupInfo[] childs = secondGroupInfo.getYoShopProdGroupInfoNext();
                // Inline children are used as they are. Only a null or empty array causes a server
                // request by group code.
                if (childs != null && childs.length > 0) {
                    groupList2.clear();
                    groupList2.add(cloneGroupInfo);
                    for (YoShopProdGroupInfo child:childs){
                        groupList2.add(child);
                    }
                    adapter2.setParentGroupName(secondGroupName);
                    adapter2.notifyDataSetChanged();
                } else {
                    business.getYoshopProdGroupChild(secondGroupInfo.getGrpCode(), new SuccessListener<List<YoShopProdGroupInfo>>() {
                        @Override
                        public void onSuccess(List<YoShopProdGroupInfo> yoShopProdGroupInfos) {
                            // The column is cleared and notified before the reply is checked, so
                            // an empty or null reply leaves it empty. The parent name changes only
                            // when rows are added.
                            groupList2.clear();
                            adapter2.notifyDataSetChanged();
                            if (yoShopProdGroupInfos != null && yoShopProdGroupInfos.size() > 0) {
                                groupList2.add(cloneGroupInfo);
                                groupList2.addAll(yoShopProdGroupInfos);
                                adapter2.setParentGroupName(secondGroupName);
                                adapter2.notifyDataSetChanged();
                            }
                        }
                    });
                }
            } else {
                // For a final pick, the group code and display name are broadcast under
                // "selectedGrpCode" and "selectedGroupName", and this chooser closes.
                Intent intent1 = new Intent();
                intent1.setAction("action.selectedGroup.produce");
                intent1.putExtra("selectedGrpCode", secondGroupInfo.getGrpCode());
                intent1.putExtra("selectedGroupName", secondGroupName);
                sendBroadcast(intent1);
                finish();
            }
        }
    };

    /**
     * Same drill-down and final-pick rules as secondGroupReceiver, but it fills the third column.
     * It does not clear any other column before it starts.
     */
    private BroadcastReceiver secondprodSalesThird = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            YoShopProdGroupInfo secondGroupInfo = (YoShopProdGroupInfo) intent.getSerializableExtra("secondGroupProduce");
            final String secondGroupName = intent.getStringExtra("secondGroupName");
            if (secondGroupInfo != null && secondGroupInfo.getChildQty() > 0) {
                final YoShopProdGroupInfo cloneGroupInfo = new YoShopProdGroupInfo();
                cloneGroupInfo.setGrpName(getString(R.string.all));
                cloneGroupInfo.setGrpCode(secondGroupInfo.getGrpCode());
                YoShopProdGroupInfo[] childs = secondGroupInfo.getYoShopProdGroupInfoNext();
                if (childs != null && childs.length > 0) {
                    groupList3.clear();
                    groupList3.add(cloneGroupInfo);
                    for (YoShopProdGroupInfo child:childs){
                        groupList3.add(child);
                    }
                    adapter3.setParentGroupName(secondGroupName);
                    adapter3.notifyDataSetChanged();
                } else {
                    business.getYoshopProdGroupChild(secondGroupInfo.getGrpCode(), new SuccessListener<List<YoShopProdGroupInfo>>() {
                        @Override
                        public void onSuccess(List<YoShopProdGroupInfo> yoShopProdGroupInfos) {
                            // The third column is emptied before the check, so a reply with no
                            // children leaves it blank instead of keeping stale rows.
                            groupList3.clear();
                            adapter3.notifyDataSetChanged();
                            if (yoShopProdGroupInfos != null && yoShopProdGroupInfos.size() > 0) {
                                groupList3.add(cloneGroupInfo);
                                groupList3.addAll(yoShopProdGroupInfos);
                                adapter3.setParentGroupName(secondGroupName);
                                adapter3.notifyDataSetChanged();
                            }
                        }
                    });
                }
            } else {
                // A childless group picked in the second column ends selection with the same
                // result broadcast that secondGroupReceiver sends.
                Intent intent1 = new Intent();
                intent1.setAction("action.selectedGroup.produce");
                intent1.putExtra("selectedGrpCode", secondGroupInfo.getGrpCode());
                intent1.putExtra("selectedGroupName", secondGroupName);
                sendBroadcast(intent1);
                finish();
            }
        }
    };
}
