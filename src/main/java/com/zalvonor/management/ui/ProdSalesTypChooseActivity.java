/*
 * Lets the user choose a product group from up to three cascading lists and reports the final
 * choice by broadcast. The top list is loaded from the shop service, without the HOTSALE, BIGSALE
 * and RECOMM groups. Two receivers fill the second and third lists from the group carried in a
 * broadcast. Each puts an 'All' entry with that group's code before the group's children, taking
 * the children from the group itself or else fetching them by code. A group with no children ends
 * the choice: its code and name go out as 'action.selectedGroup.produce' and the screen closes.
 */
package com.zalvonor.management.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.widget.ListView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalvonor.baselibrary.network.SuccessListener;
import com.zalvonor.baselibrary.view.loading.Loading;
import com.zalvonor.common.wsbean.info.YoShopProdGroupInfo;
import com.zalvonor.management.R;
import com.zalvonor.management.adapter.ProdSalesTypChooseAdapter;
import com.zalvonor.management.adapter.ProductSalesGroupAdapter.ProdSalesSecondAdapter;
import com.zalvonor.management.adapter.ProductSalesGroupAdapter.ProdSalesThirdAdapter;
import com.zalvonor.management.base.BaseActivity;
import com.zalvonor.management.business.YoShopBusiness;

import java.util.ArrayList;
import java.util.List;

public class ProdSalesTypChooseActivity extends BaseActivity {

    private YoShopBusiness business = YoShopBusiness.shareInstance();
    @BindView(R.id.lv_prodsale1)
    ListView lvProdsale1;
    @BindView(R.id.lv_prodsale2)
    ListView lvProdsale2;
    @BindView(R.id.lv_prodsale3)
    ListView lvProdsale3;

    private ProdSalesTypChooseAdapter adapter1;
    private ProdSalesSecondAdapter adapter2;
    private ProdSalesThirdAdapter adapter3;
    /**
     * Each list backs the adapter of the same level. The receivers change a list and then notify
     * its adapter.
     */
    private List<YoShopProdGroupInfo> groupList1 = new ArrayList<>();
    private List<YoShopProdGroupInfo> groupList2 = new ArrayList<>();
    private List<YoShopProdGroupInfo> groupList3 = new ArrayList<>();


    /**
     * initProperty has to run before getDatas, because the fetch callback notifies adapter1, which
     * initProperty creates.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_prod_sales_typchoose);
        ButterKnife.bind(this);
        initProperty();
        getIntentParamers();
        getDatas();
        initViewValue();
    }

    /**
     * Handles 'action.productsales.produce'. It clears the third level first so no children of an
     * earlier pick remain, then rebuilds the second level for the group in 'secondGroupProduce'.
     */
    private BroadcastReceiver secondGroupReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            groupList3.clear();
            adapter3.notifyDataSetChanged();
            final YoShopProdGroupInfo second = (YoShopProdGroupInfo) intent.getSerializableExtra("secondGroupProduce");
            final String secondGroupName = intent.getStringExtra("secondGroupName");
            // A childQty above zero means the group has subgroups to list; otherwise the else
            // branch treats it as the final choice.
            if (second != null && second.getChildQty() > 0) {
                // The 'All' entry carries the parent's code. For example, a parent with code X and
                // two children gives [All(X), child1, child2].
                final YoShopProdGroupInfo allItemInfo = new YoShopProdGroupInfo();
                allItemInfo.setGrpName(getString(R.string.all));
                allItemInfo.setGrpCode(second.getGrpCode());
                YoShopProdGroupInfo[] children = second.getYoShopProdGroupInfoNext();
                // Children embedded in the group are used directly. A missing or empty array falls
                // back to a request by group code.
                if (children != null && children.length > 0) {
                    groupList2.clear();
                    groupList2.add(allItemInfo);
                    for (YoShopProdGroupInfo info : children) {
                        groupList2.add(info);
                    }
                    adapter2.setParentGroupName(secondGroupName);
                    adapter2.notifyDataSetChanged();
                } else {
                    business.getYoshopProdGroupChild(second.getGrpCode(), new SuccessListener<List<YoShopProdGroupInfo>>() {
                        @Override
                        public void onSuccess(List<YoShopProdGroupInfo> yoShopProdGroupInfos) {
                            // The list is cleared and redrawn before the reply is checked, so a
                            // null or empty reply leaves the second level empty instead of showing
                            // an earlier group's children.
                            groupList2.clear();
                            adapter2.notifyDataSetChanged();
                            if (yoShopProdGroupInfos != null && yoShopProdGroupInfos.size() > 0) {
                                groupList2.add(allItemInfo);
                                groupList2.addAll(yoShopProdGroupInfos);
                                adapter2.setParentGroupName(secondGroupName);
                                adapter2.notifyDataSetChanged();
                            }
                        }
                    });
                }
            } else {
                // Sends the chosen code and name as 'selectedGrpCode' and 'selectedGroupName',
                // then closes the chooser.
                Intent intent1 = new Intent();
                intent1.setAction("action.selectedGroup.produce");
                intent1.putExtra("selectedGrpCode", second.getGrpCode());
                intent1.putExtra("selectedGroupName", secondGroupName);
                sendBroadcast(intent1);
                finish();
            }
        }
    };

    /**
     * Same steps as secondGroupReceiver for 'action.prodSalesThird.produce', reading the same
     * extras. It fills the third level and leaves the second level as it is.
     */
    private BroadcastReceiver secondprodSalesThird = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            final YoShopProdGroupInfo second = (YoShopProdGroupInfo) intent.getSerializableExtra("secondGroupProduce");
            final String secondGroupName = intent.getStringExtra("secondGroupName");
            if (second != null && second.getChildQty() > 0) {
                final YoShopProdGroupInfo allItemInfo = new YoShopProdGroupInfo();
                allItemInfo.setGrpName(getString(R.string.all));
                allItemInfo.setGrpCode(second.getGrpCode());
                YoShopProdGroupInfo[] children = second.getYoShopProdGroupInfoNext();
                if (children != null && children.length > 0) {
                    groupList3.clear();
                    groupList3.add(allItemInfo);
                    for (YoShopProdGroupInfo info : children) {
                        groupList3.add(info);
                    }
                    adapter3.setParentGroupName(secondGroupName);
                    adapter3.notifyDataSetChanged();
                } else {
                    business.getYoshopProdGroupChild(second.getGrpCode(), new SuccessListener<List<YoShopProdGroupInfo>>() {
                        @Override
                        public void onSuccess(List<YoShopProdGroupInfo> yoShopProdGroupInfos) {
                            // As for the second level, an empty reply leaves the third list empty.
                            groupList3.clear();
                            adapter3.notifyDataSetChanged();
                            if (yoShopProdGroupInfos != null && yoShopProdGroupInfos.size() > 0) {
                                groupList3.add(allItemInfo);
                                groupList3.addAll(yoShopProdGroupInfos);
                                adapter3.setParentGroupName(secondGroupName);
                                adapter3.notifyDataSetChanged();
                            }
                        }
                    });
                }
            } else {
                Intent intent1 = new Intent();
                intent1.setAction("action.selectedGroup.produce");
                intent1.putExtra("selectedGrpCode", second.getGrpCode());
                intent1.putExtra("selectedGroupName", secondGroupName);
                sendBroadcast(intent1);
                finish();
            }
        }
    };


    /**
     * Removes both receivers registered in initProperty.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(secondGroupReceiver);
        unregisterReceiver(secondprodSalesThird);
    }

    /**
     * Adapters are attached over the still-empty lists before the receivers are registered, so
     * adapter2 and adapter3 already exist when a broadcast arrives.
     */
    @Override
    protected void initProperty() {
        // The first-level adapter is also given the localized 'All' label.
        adapter1 = new ProdSalesTypChooseAdapter(getString(R.string.all), groupList1);
        lvProdsale1.setAdapter(adapter1);
        adapter2 = new ProdSalesSecondAdapter(groupList2);
        lvProdsale2.setAdapter(adapter2);
        IntentFilter intentFilter = new IntentFilter("action.productsales.produce");
        ContextCompat.registerReceiver(this, secondGroupReceiver, intentFilter, ContextCompat.RECEIVER_NOT_EXPORTED);

        adapter3 = new ProdSalesThirdAdapter(groupList3);
        lvProdsale3.setAdapter(adapter3);
        IntentFilter intentFilterThird = new IntentFilter("action.prodSalesThird.produce");
        ContextCompat.registerReceiver(this, secondprodSalesThird, intentFilterThird, ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    @Override
    protected void getIntentParamers() {

    }

    @Override
    protected void getDatas() {
        // Loading is cancelled only in the success callback, before the reply is filtered. A null
        // or empty reply leaves the first list empty.
        Loading.show();
        business.getYoShopProdGroups(new SuccessListener<List<YoShopProdGroupInfo>>() {
            @Override
            public void onSuccess(List<YoShopProdGroupInfo> yoShopProdGroupInfos) {
                Loading.cancel();
                if (yoShopProdGroupInfos != null && yoShopProdGroupInfos.size() > 0) {
                    for (YoShopProdGroupInfo info : yoShopProdGroupInfos) {
                        // Skips groups coded HOTSALE, BIGSALE or RECOMM and notifies the adapter
                        // after each append. For example, a reply [A, HOTSALE, B] shows A and B.
                        if (!"HOTSALE".equals(info.getGrpCode()) && !"BIGSALE".equals(info.getGrpCode()) && !"RECOMM".equals(info.getGrpCode())) {
                            groupList1.add(info);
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
}
