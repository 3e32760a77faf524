/*
 * Shows the children of a product group passed in the intent in a second-level list. When a
 * broadcast names a second-level group, its children fill a third-level list. Each list starts
 * with an extra entry named with the "all" string and carrying the parent's group code. Children
 * come from the serialized group's own array when it is non-empty; otherwise they are fetched by
 * group code through YoShopBusiness and filled in later by a callback. The receiver is registered
 * in initProperty and unregistered in onDestroy.
 */
package com.zalvonor.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalvonor.management.adapter.ProdChildGroupAdapter.ProdSecondGroupAdapter;
import com.zalvonor.management.adapter.ProdChildGroupAdapter.ProdThirdGroupAdapter;
import com.zalvonor.base.BaseActivity;
import com.zalvonor.baselibrary.network.SuccessListener;
import com.zalvonor.business.YoShopBusiness;
import com.zalvonor.common.wsbean.info.YoShopProdGroupInfo;
import com.zalvonor.yopoint.R;

import java.util.ArrayList;
import java.util.List;

public class ProdChildGroupActivity extends BaseActivity {

    private YoShopBusiness business = YoShopBusiness.shareInstance();

    private ProdSecondGroupAdapter secondGroupAdapter;
    private ProdThirdGroupAdapter thirdGroupAdapter;
    /**
     * thirdGroupAdapter keeps this same list instance. The receiver clears and refills it in place
     * and then notifies the adapter, so the field must not be reassigned.
     */
    private List<YoShopProdGroupInfo> thirdGrouplist = new ArrayList<>();

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.lv_secondClassify)
    ListView lv_secondClassify;
    @BindView(R.id.lv_thirdClassify)
    ListView lv_thirdClassify;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_produce_childgroup);
        ButterKnife.bind(this);
        // initProperty runs before getIntentParamers. That way the third-level adapter and the
        // broadcast receiver exist before the second-level list can be shown and clicked.
        initProperty();
        getIntentParamers();
        getDatas();
        initViewValue();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(secondGroupReceiver);
    }

    @Override
    protected void initProperty() {
        thirdGroupAdapter = new ProdThirdGroupAdapter(thirdGrouplist);
        lv_thirdClassify.setAdapter(thirdGroupAdapter);
        // RECEIVER_NOT_EXPORTED limits this receiver to broadcasts from within the app with the
        // "action.secondGroup.produce" action.
        ContextCompat.registerReceiver(this, secondGroupReceiver, new IntentFilter("action.secondGroup.produce"),
                ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    @Override
    protected void getIntentParamers() {
        // The launching intent must carry a YoShopProdGroupInfo under "parentGroups". Its name
        // becomes the title, and its code and children drive the second-level list.
        YoShopProdGroupInfo parentGroups = (YoShopProdGroupInfo)getIntent().getSerializableExtra("parentGroups");
        String title = parentGroups.getGrpName();
        tv_title.setText(title);
        // This synthetic first row keeps the parent's own code under the "all" label, ahead of the
        // real children.
        YoShopProdGroupInfo allItemInfo = new YoShopProdGroupInfo();
        allItemInfo.setGrpCode(parentGroups.getGrpCode());
        allItemInfo.setGrpName(getString(R.string.all));

        YoShopProdGroupInfo[] childs = parentGroups.getYoShopProdGroupInfoNext();
        // Children already carried in the serialized group are used directly. A null or empty
        // array falls through to a server request for the parent's code.
        if (childs != null && childs.length > 0) {
            List<YoShopProdGroupInfo> groupInfoList = new ArrayList<>();
            groupInfoList.add(allItemInfo);
            for (YoShopProdGroupInfo child:childs){
                groupInfoList.add(child);
            }
            secondGroupAdapter = new ProdSecondGroupAdapter(parentGroups.getGrpName(),groupInfoList);
            lv_secondClassify.setAdapter(secondGroupAdapter);
        } else {
            // The adapter is created only inside the callback, so the second list stays without an
            // adapter until the reply arrives. A null reply leaves it that way.
            business.getYoshopProdGroupChild(parentGroups.getGrpCode(), new SuccessListener<List<YoShopProdGroupInfo>>() {
                @Override
                public void onSuccess(List<YoShopProdGroupInfo> yoShopProdGroupInfos) {
                    if (yoShopProdGroupInfos != null) {
                        List<YoShopProdGroupInfo> groupInfoList = new ArrayList<>();
                        groupInfoList.add(allItemInfo);
                        groupInfoList.addAll(yoShopProdGroupInfos);
                        secondGroupAdapter = new ProdSecondGroupAdapter(parentGroups.getGrpName(),groupInfoList);
                        lv_secondClassify.setAdapter(secondGroupAdapter);
                    }
                }
            });
        }
    }

    @Override
    protected void getDatas() {

    }

    @Override
    protected void initViewValue() {

    }
    /**
     * Receives the chosen second-level group under "secondGroupProduce" and its display name under
     * "secondGroupName", and rebuilds thirdGrouplist for it. The leading row joins the "all"
     * string with the group name in parentheses. For example, "All" and "Tea" give "All(Tea)".
     */
    private BroadcastReceiver secondGroupReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            YoShopProdGroupInfo secondGroupInfo =(YoShopProdGroupInfo)intent.getSerializableExtra("secondGroupProduce");
            final String secondGroupName = intent.getStringExtra("secondGroupName");

            final YoShopProdGroupInfo cloneGroupInfo = new YoShopProdGroupInfo();
            cloneGroupInfo.setGrpName(getString(R.string.all) + "(" + secondGroupInfo.getGrpName() + ")");
            cloneGroupInfo.setGrpCode(secondGroupInfo.getGrpCode());
            YoShopProdGroupInfo[] childs = secondGroupInfo.getYoShopProdGroupInfoNext();
            // With inline children, the list is replaced and the adapter notified at once, with no
            // server call.
            if (childs != null && childs.length > 0) {
                thirdGrouplist.clear();
                thirdGrouplist.add(cloneGroupInfo);
                for (YoShopProdGroupInfo child:childs){
                    thirdGrouplist.add(child);
                }
                thirdGroupAdapter.setParentGroupName(secondGroupName);
                thirdGroupAdapter.notifyDataSetChanged();
            } else {
                business.getYoshopProdGroupChild(secondGroupInfo.getGrpCode(), new SuccessListener<List<YoShopProdGroupInfo>>() {
                    @Override
                    public void onSuccess(List<YoShopProdGroupInfo> yoShopProdGroupInfos) {
                        // The list is cleared before the result is checked, so a null or empty
                        // reply empties the third list instead of leaving the previous group's
                        // rows. The parent name is updated only when rows are added.
                        thirdGrouplist.clear();
                        if (yoShopProdGroupInfos != null && yoShopProdGroupInfos.size() > 0) {
                            thirdGrouplist.add(cloneGroupInfo);
                            thirdGrouplist.addAll(yoShopProdGroupInfos);
                            thirdGroupAdapter.setParentGroupName(secondGroupName);
                        }
                        thirdGroupAdapter.notifyDataSetChanged();
                    }
                });
            }
        }
    };


}
