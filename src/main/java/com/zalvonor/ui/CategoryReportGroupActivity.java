/*
 * Shows a two-level product group picker for one shop. On create it reads the shop's memberCode
 * from the intent and fetches the shop's groups through YoShopBusiness. Every group except the
 * HOTSALE, BIGSALE and RECOMM codes goes into the second-level list. The activity listens for the
 * "action.secondGroup.produce" broadcast from registration in initProperty until onDestroy. For a
 * chosen group with children, the third-level list is filled with an "all" entry followed by the
 * children; for a group without children, it broadcasts "action.selectedGroup.produce" with that
 * group's code and name and then closes.
 */
package com.zalvonor.ui;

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

import com.zalvonor.management.adapter.ProdChildGroupAdapter.ProdSecondGroupAdapter;
import com.zalvonor.management.adapter.ProdChildGroupAdapter.ProdThirdGroupAdapter;
import com.zalvonor.base.BaseActivity;
import com.zalvonor.baselibrary.network.SuccessListener;
import com.zalvonor.business.YoShopBusiness;
import com.zalvonor.common.wsbean.info.YoShopProdGroupInfo;
import com.zalvonor.view.loading.Loading;
import com.zalvonor.yopoint.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品类
 */
public class CategoryReportGroupActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.lv_secondClassify)
    ListView lv_secondClassify;
    @BindView(R.id.lv_thirdClassify)
    ListView lv_thirdClassify;
    /**
     * Created inside the group fetch callback, not in initProperty, so it stays null until the
     * first successful response.
     */
    private ProdSecondGroupAdapter secondGroupAdapter;
    private ProdThirdGroupAdapter thirdGroupAdapter;
    private String memberCode;//商店编码
    private YoShopBusiness business = YoShopBusiness.shareInstance();
    /**
     * Filled and cleared in place, never reassigned, so it is always the same list that
     * initProperty handed to thirdGroupAdapter; every change is followed by notifyDataSetChanged.
     */
    private List<YoShopProdGroupInfo> thirdGrouplist = new ArrayList<>();//三级分组
    private List<YoShopProdGroupInfo> groupList = new ArrayList<>();//其他分组二级分类

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_produce_childgroup);
        ButterKnife.bind(this);
        // Order matters: initProperty needs the views bound just above, and getDatas needs
        // memberCode, which getIntentParamers sets.
        initProperty();
        getIntentParamers();
        getDatas();
        initViewValue();
    }

    /**
     * 接收二级分类的广播
     */
    private BroadcastReceiver secondGroupReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, final Intent intent) {
            final YoShopProdGroupInfo secondGroup = (YoShopProdGroupInfo) intent.getSerializableExtra("secondGroupProduce");

            //得到二级分类下面的三级分类。
            final String secondGroupName = intent.getStringExtra("secondGroupName");
            // A broadcast without a group object is ignored and leaves both lists as they are.
            if (secondGroup == null) {
                return;
            }
            if (secondGroup != null && secondGroup.getChildQty() > 0) {
                // Synthetic first entry with the localized "all" label but the parent second-level
                // group's own code.
                final YoShopProdGroupInfo allItemInfo = new YoShopProdGroupInfo();
                allItemInfo.setGrpName(getString(R.string.all));
                allItemInfo.setGrpCode(secondGroup.getGrpCode());
                YoShopProdGroupInfo[] yoShopProdGroupInfoNext = secondGroup.getYoShopProdGroupInfoNext();
                // Children already carried inside the group are used directly; only when that
                // array is null or empty are they fetched by group code.
                if (yoShopProdGroupInfoNext != null && yoShopProdGroupInfoNext.length > 0) {
                    // Clearing first keeps repeated selections from piling up entries from earlier
                    // groups.
                    thirdGrouplist.clear();
                    thirdGrouplist.add(allItemInfo);
                    for (YoShopProdGroupInfo groupInfo : yoShopProdGroupInfoNext) {
                        thirdGrouplist.add(groupInfo);
                    }
                    thirdGroupAdapter.setParentGroupName(secondGroupName);
                    thirdGroupAdapter.notifyDataSetChanged();
                } else {
                    business.getYoshopProdGroupChild(secondGroup.getGrpCode(), new SuccessListener<List<YoShopProdGroupInfo>>() {
                        @Override
                        public void onSuccess(List<YoShopProdGroupInfo> list) {
                            // If the fetch returns nothing, the list stays empty with no "all"
                            // entry and the parent name is not updated, but the adapter is still
                            // notified so the previous children disappear. For example, a group
                            // with childQty 3, no embedded array and an empty response leaves the
                            // third list blank.
                            thirdGrouplist.clear();
                            if (list != null && list.size() > 0) {
                                thirdGrouplist.add(allItemInfo);
                                thirdGrouplist.addAll(list);
                                thirdGroupAdapter.setParentGroupName(secondGroupName);
                            }
                            thirdGroupAdapter.notifyDataSetChanged();
                        }
                    });
                }
            } else {
                // Reached when childQty is 0 or negative: the group is treated as the final
                // choice, announced by broadcast, and the picker finishes.
                Intent selectedGroupIntent = new Intent();
                selectedGroupIntent.setAction("action.selectedGroup.produce");
                selectedGroupIntent.putExtra("selectedGrpCode", secondGroup.getGrpCode());
                selectedGroupIntent.putExtra("selectedGroupName", secondGroupName);
                sendBroadcast(selectedGroupIntent);
                finish();
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the registration in initProperty; the receiver stays live for the whole lifetime
        // of the activity.
        unregisterReceiver(secondGroupReceiver);
    }

    @Override
    protected void initProperty() {
        thirdGroupAdapter = new ProdThirdGroupAdapter(thirdGrouplist);
        lv_thirdClassify.setAdapter(thirdGroupAdapter);
        IntentFilter secondGroupFilter = new IntentFilter("action.secondGroup.produce");
        // From API 33, RECEIVER_NOT_EXPORTED limits delivery to broadcasts sent from inside this
        // app; older versions use the two-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(secondGroupReceiver, secondGroupFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(secondGroupReceiver, secondGroupFilter);
        }
    }

    @Override
    protected void getIntentParamers() {
        memberCode = getIntent().getStringExtra("memberCode");
        // The title changes only when the launching intent's flags equal exactly 1; with any other
        // flags the layout's title is kept.
        if (1 == getIntent().getFlags()) {
            tv_title.setText(R.string.classify_sales);
        }
    }

    @Override
    protected void getDatas() {
        getProGroups();
    }

    private void getProGroups() {
        Loading.show();
        // Loading is cancelled only in this success callback.
        business.getYoShopProdGroups(memberCode, new SuccessListener<List<YoShopProdGroupInfo>>() {
            @Override
            public void onSuccess(List<YoShopProdGroupInfo> list) {
                Loading.cancel();
                if (list != null && list.size() > 0) {
                    for (YoShopProdGroupInfo info : list) {
                        // Each surviving group is appended and a fresh adapter with the localized
                        // "all" header is set on every iteration, so the list ends up showing all
                        // kept groups.
                        if (!"HOTSALE".equals(info.getGrpCode()) && !"BIGSALE".equals(info.getGrpCode()) && !"RECOMM".equals(info.getGrpCode())) {
                            groupList.add(info);
                            secondGroupAdapter = new ProdSecondGroupAdapter(getString(R.string.all), groupList);
                            lv_secondClassify.setAdapter(secondGroupAdapter);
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
