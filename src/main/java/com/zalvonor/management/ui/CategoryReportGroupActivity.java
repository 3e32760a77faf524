/*
 * Shows a two-level product group picker: a left list of top-level groups loaded once from
 * YoShopBusiness, and a right list of child groups filled when an "action.secondGroup.produce"
 * broadcast reports a chosen group. The broadcast carries the group and its display name. A group
 * with children fills thirdGrouplist with a leading "all" row, then its children, taken from the
 * group itself or fetched from the server. A group without children is sent back through an
 * "action.selectedGroup.produce" broadcast and the screen closes. The receiver is registered in
 * initProperty and unregistered in onDestroy, so the two must stay paired.
 */
package com.zalvonor.management.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalvonor.baselibrary.network.SuccessListener;
import com.zalvonor.baselibrary.view.loading.Loading;
import com.zalvonor.common.wsbean.info.YoShopProdGroupInfo;
import com.zalvonor.management.R;
import com.zalvonor.management.adapter.ProdChildGroupAdapter.ProdSecondGroupAdapter;
import com.zalvonor.management.adapter.ProdChildGroupAdapter.ProdThirdGroupAdapter;
import com.zalvonor.management.base.BaseActivity;
import com.zalvonor.management.business.YoShopBusiness;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品分类
 */
public class CategoryReportGroupActivity extends BaseActivity {

    /**
     * Left list of top-level groups; it has no adapter until the group request returns at least
     * one accepted group.
     */
    @BindView(R.id.lv_secondClassify)
    ListView lv_secondClassify;
    @BindView(R.id.lv_thirdClassify)
    ListView lv_thirdClassify;
    @BindView(R.id.tv_title)
    TextView tv_title;

    /**
     * Stays null until getProGroups accepts a group, then is recreated for each accepted group.
     */
    private ProdSecondGroupAdapter secondGroupAdapter;
    /**
     * Built in initProperty over thirdGrouplist, so this adapter and the activity share one list;
     * updates change the list in place and call notifyDataSetChanged.
     */
    private ProdThirdGroupAdapter thirdGroupAdapter;

    private YoShopBusiness business = YoShopBusiness.shareInstance();
    /**
     * Backing list of thirdGroupAdapter; cleared and refilled on each selection and never
     * reassigned, because reassigning it would detach it from the adapter.
     */
    private List<YoShopProdGroupInfo> thirdGrouplist = new ArrayList<>();//商品子分类
    /**
     * Filled only by getProGroups, which appends without clearing first.
     */
    private List<YoShopProdGroupInfo> groupList = new ArrayList<>();//商品分类

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_produce_childgroup);
        ButterKnife.bind(this);

        // initProperty runs first so that thirdGroupAdapter exists and the receiver is registered
        // before any data is requested.
        initProperty();
        getIntentParamers();
        getDatas();
        initViewValue();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initProperty; Android throws IllegalArgumentException
        // when unregistering a receiver that is not registered.
        unregisterReceiver(secondGroupReceiver);
    }

    @Override
    protected void initProperty() {
        thirdGroupAdapter = new ProdThirdGroupAdapter(thirdGrouplist);
        lv_thirdClassify.setAdapter(thirdGroupAdapter);
        registerAppReceiver(secondGroupReceiver, new IntentFilter("action.secondGroup.produce"));
    }

    private void registerAppReceiver(BroadcastReceiver receiver, IntentFilter filter) {
        // From API 33 the exported flag is passed; RECEIVER_NOT_EXPORTED stops other apps from
        // delivering to this receiver, and older versions only have the two-argument overload.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(receiver, filter);
        }
    }

    @Override
    protected void getIntentParamers() {

        Intent intent = getIntent();

        // The whole flags field of the launching intent is compared to 1; only then does the title
        // switch to the sales-group text, otherwise the layout's default title stays.
        if (1 == intent.getFlags()) {
            tv_title.setText(R.string.classify_sales_group_title);
        }
    }

    @Override
    protected void getDatas() {
        getProGroups();
    }

    private void getProGroups() {
        Loading.show();
        business.getYoShopProdGroups(new SuccessListener<List<YoShopProdGroupInfo>>() {
                    @Override
                    public void onSuccess(List<YoShopProdGroupInfo> yoShopProdGroupInfos) {
                        Loading.cancel();
                        // A null or empty reply leaves the left list without an adapter.
                        if (yoShopProdGroupInfos != null && yoShopProdGroupInfos.size() > 0) {
                            for (YoShopProdGroupInfo yoShopProdGroupInfo : yoShopProdGroupInfos) {
                                // Groups with code HOTSALE, BIGSALE or RECOMM are skipped; every
                                // other group is appended in the order the server sent it.
                                if (!"HOTSALE".equals(yoShopProdGroupInfo.getGrpCode())
                                        && !"BIGSALE".equals(yoShopProdGroupInfo.getGrpCode())
                                        && !"RECOMM".equals(yoShopProdGroupInfo.getGrpCode())) {

                                    groupList.add(yoShopProdGroupInfo);

                                    // The adapter is rebuilt and reattached after each appended
                                    // group, so after the last pass it shows the full filtered
                                    // list; the localized "all" string is its first argument.
                                    secondGroupAdapter = new ProdSecondGroupAdapter(getString(R.string.all), groupList);
                                    lv_secondClassify.setAdapter(secondGroupAdapter);

                                }
                            }
                        }
                    }
                }
        );
    }

    @Override
    protected void initViewValue() {
    }

    //监听二级分类的点击
    private BroadcastReceiver secondGroupReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The selected group arrives as a Serializable extra, and its display name arrives
            // separately.
            final YoShopProdGroupInfo secondGroupProduce = (YoShopProdGroupInfo) intent.getSerializableExtra("secondGroupProduce");
            final String secondGroupName = intent.getStringExtra("secondGroupName");
            if (secondGroupProduce == null) {
                return;
            }
            // getChildQty picks the branch: above zero opens the child list, while zero or below
            // treats the group as the final pick.
            if (secondGroupProduce != null && secondGroupProduce.getChildQty() > 0) {
                //这里是用来见表头存在的
                final YoShopProdGroupInfo allItemInfo = new YoShopProdGroupInfo();
                allItemInfo.setGrpName(getString(R.string.all));
                allItemInfo.setGrpCode(secondGroupProduce.getGrpCode());
                YoShopProdGroupInfo[] yoShopProdGroupInfoNext = secondGroupProduce.getYoShopProdGroupInfoNext();
                // Children already embedded in the group are used directly, and the server is
                // asked only when there are none.
                if (yoShopProdGroupInfoNext != null && yoShopProdGroupInfoNext.length > 0) {
                    thirdGrouplist.clear();
                    thirdGrouplist.add(allItemInfo);
                    for (YoShopProdGroupInfo groupInfo : yoShopProdGroupInfoNext) {
                        thirdGrouplist.add(groupInfo);
                    }
                    thirdGroupAdapter.setParentGroupName(secondGroupName);
                    thirdGroupAdapter.notifyDataSetChanged();
                } else {
                    business.getYoshopProdGroupChild(secondGroupProduce.getGrpCode(), new SuccessListener<List<YoShopProdGroupInfo>>() {
                        @Override
                        public void onSuccess(List<YoShopProdGroupInfo> yoShopProdGroupInfos) {
                            // The list is cleared even when the reply is empty, so an empty reply
                            // blanks the right list instead of leaving the previous parent's
                            // children.
                            thirdGrouplist.clear();
                            if (yoShopProdGroupInfos != null && yoShopProdGroupInfos.size() > 0) {
                                thirdGrouplist.add(allItemInfo);
                                thirdGrouplist.addAll(yoShopProdGroupInfos);
                                thirdGroupAdapter.setParentGroupName(secondGroupName);
                            }
                            thirdGroupAdapter.notifyDataSetChanged();
                        }
                    });
                }
            } else {
                // Final pick: the group code and name go out as selectedGrpCode and
                // selectedGroupName, and then this screen closes.
                Intent reIntent = new Intent();
                reIntent.setAction("action.selectedGroup.produce");
                reIntent.putExtra("selectedGrpCode", secondGroupProduce.getGrpCode());
                reIntent.putExtra("selectedGroupName", secondGroupName);
                sendBroadcast(reIntent);
                finish();
            }

        }
    };


}
