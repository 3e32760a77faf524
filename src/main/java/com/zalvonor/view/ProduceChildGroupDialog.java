/*
 * Shows a three-column product group picker in a dialog. The first column lists the groups passed
 * to setFirstGroupList for the tab set by setTabPosition. The second and third columns are
 * refilled by broadcasts that carry the group just selected one level up. Each refill puts a
 * synthetic "all" entry first, built from the parent, and then adds the parent's children. Those
 * children come from the parent's embedded array, or from YoShopBusiness when that array is empty.
 * Refilling the second column also empties the third. The receivers are live only between onStart
 * and onStop, and the dialog closes on the close icon or on a dismiss broadcast.
 */
package com.zalvonor.view;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.zalvonor.adapter.prodclassifyadapter.ProdFirstGroupAdapter;
import com.zalvonor.adapter.prodclassifyadapter.ProdSecondGroupClassifyAdapter;
import com.zalvonor.adapter.prodclassifyadapter.ProdThirdGroupClassifyAdapter;
import com.zalvonor.baselibrary.network.SuccessListener;
import com.zalvonor.business.YoShopBusiness;
import com.zalvonor.common.wsbean.info.YoShopProdGroupInfo;
import com.zalvonor.yopoint.R;

import java.util.ArrayList;
import java.util.List;

public class ProduceChildGroupDialog extends Dialog {

    private Context mContext;
    private ListView lv_firstClassify, lv_secondClassify, lv_thirdClassify;
    /**
     * Read only once, in initView during onCreate, so setFirstGroupList must be called before the
     * dialog is first shown; a later call does not reach the adapter.
     */
    private List<YoShopProdGroupInfo> groplist;
    private ProdFirstGroupAdapter firstGroupAdapter;
    private ProdSecondGroupClassifyAdapter secondGroupAdapter;

    /**
     * Like groplist, this is copied into the first-level adapter only in initView, so
     * setTabPosition must also come before the first show.
     */
    private int tabPosition;    //在第几个tab中操作

    private ProdThirdGroupClassifyAdapter thirdGroupAdapter;
    private ImageView iv_close;
    private YoShopBusiness yoShopBusiness = YoShopBusiness.shareInstance();
    /**
     * These same list instances are handed to the second and third adapters, so the receivers
     * change them in place and then notify; assigning a new list would detach it from its adapter.
     */
    private List<YoShopProdGroupInfo> secondGrouplist = new ArrayList<>();
    private List<YoShopProdGroupInfo> thirdGrouplist = new ArrayList<>();

    public ProduceChildGroupDialog(Context context) {
        super(context);
        this.mContext = context;
    }

    public ProduceChildGroupDialog(Context context, int theme) {
        super(context, theme);
        this.mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_produce_childgroup);
        lv_firstClassify = (ListView) findViewById(R.id.lv_firstClassify);
        lv_secondClassify = (ListView) findViewById(R.id.lv_secondClassify);
        lv_thirdClassify = (ListView) findViewById(R.id.lv_thirdClassify);
        iv_close = (ImageView) findViewById(R.id.iv_close);
        // Receivers are registered in onStart, after initView has created the adapters they use.
        registCloseDialogListener();
        initView();
    }

    @Override
    protected void onStart() {
        super.onStart();
        registBroadcast();
    }

    @Override
    protected void onStop() {
        destroyDialogBroadcast();
        super.onStop();
    }

    /**
     * These action strings must match the ones senders use; each receiver refreshes one column or
     * closes the dialog.
     */
    private void registBroadcast() {
        registerAppReceiver(firstGroupReceiver, new IntentFilter("action.firstGroup.produce"));
        registerAppReceiver(secondGroupReceiver, new IntentFilter("action.secondGroup.produce"));
        registerAppReceiver(dissmissDialogReceiver, new IntentFilter("action.dissmiss.dialog"));
    }

    private void registerAppReceiver(BroadcastReceiver receiver, IntentFilter filter) {
        // From API 33, passing RECEIVER_NOT_EXPORTED keeps broadcasts from other apps out of these
        // receivers; older versions use the two-argument overload.
        if (Build.VERSION.SDK_INT >= 33) {
            mContext.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            mContext.registerReceiver(receiver, filter);
        }
    }

    private void registCloseDialogListener() {
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    private BroadcastReceiver firstGroupReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            //刷新二级分组的列表
            final Object firstGroupExtra;
            // A payload that fails to deserialize, or one that is missing or of another type
            // (instanceof is false for null), makes the broadcast a no-op.
            try {
                firstGroupExtra = intent.getSerializableExtra("firstGroupProduce");
            } catch (RuntimeException e) {
                return;
            }
            if (!(firstGroupExtra instanceof YoShopProdGroupInfo)) {
                return;
            }
            final YoShopProdGroupInfo firstGroupInfo = (YoShopProdGroupInfo) firstGroupExtra;
            // A missing position falls back to 0.
            final int tabItemPosition = intent.getIntExtra("tabItemPosition", 0);
            // For a parent named "Drinks", this row shows the takeaway_All string followed by
            // "(Drinks)" and carries Drinks' own group code, so choosing it stands for the whole
            // parent.
            final YoShopProdGroupInfo allItemInfo = new YoShopProdGroupInfo();
            allItemInfo.setGrpName(mContext.getString(R.string.takeaway_All) + "(" + firstGroupInfo.getGrpName() + ")");
            allItemInfo.setGrpCode(firstGroupInfo.getGrpCode());

            YoShopProdGroupInfo[] yoShopProdGroupInfoNext = firstGroupInfo.getYoShopProdGroupInfoNext();
            // Children embedded in the parent are used directly with no request; the server is
            // asked only when the array is null or empty.
            if(yoShopProdGroupInfoNext != null && yoShopProdGroupInfoNext.length > 0){
                secondGrouplist .clear();
                secondGrouplist .add(allItemInfo);
                for(YoShopProdGroupInfo groupInfo : yoShopProdGroupInfoNext){
                    secondGrouplist.add(groupInfo);
                }
                secondGroupAdapter.setFirstGrpData(tabItemPosition, firstGroupInfo.getGrpName());
                secondGroupAdapter.notifyDataSetChanged();
                // Third-level entries belonged to the previously chosen second-level group, so
                // they are dropped whenever the second column changes.
                thirdGrouplist.clear();
                thirdGroupAdapter.notifyDataSetChanged();
            }else{
                // Only a success listener is given, so if the request never succeeds both columns
                // keep their current contents.
                yoShopBusiness.getYoshopProdGroupChild(firstGroupInfo.getGrpCode(), new SuccessListener<List<YoShopProdGroupInfo>>() {
                    @Override
                    public void onSuccess(List<YoShopProdGroupInfo> result) {
                        // The list is cleared before the check, so a null or empty result leaves
                        // the second column empty instead of showing the previous parent's
                        // children; setFirstGrpData is skipped in that case.
                        secondGrouplist.clear();
                        if(result != null && result.size() > 0){
                            secondGrouplist.add(allItemInfo);
                            secondGrouplist.addAll(result);
                            secondGroupAdapter.setFirstGrpData(tabItemPosition, firstGroupInfo.getGrpName());
                        }
                        secondGroupAdapter.notifyDataSetChanged();
                        thirdGrouplist.clear();
                        thirdGroupAdapter.notifyDataSetChanged();
                    }
                });
            }


        }
    };

    private BroadcastReceiver secondGroupReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            //刷新三级分组的列表
            final Object secondGroupExtra;
            try {
                secondGroupExtra = intent.getSerializableExtra("secondGroupProduce");
            } catch (RuntimeException e) {
                return;
            }
            if (!(secondGroupExtra instanceof YoShopProdGroupInfo)) {
                return;
            }
            final YoShopProdGroupInfo secondGroupInfo = (YoShopProdGroupInfo) secondGroupExtra;
            final int tabItemPosition = intent.getIntExtra("tabItemPosition", 0);
            // This may be null if the sender omits it; it is passed to the adapter unchanged.
            final String secondGroupName = intent.getStringExtra("secondGroupName");
            final YoShopProdGroupInfo allItemInfo = new YoShopProdGroupInfo();
            allItemInfo.setGrpName(mContext.getString(R.string.takeaway_All) + "(" + secondGroupInfo.getGrpName() + ")");
            allItemInfo.setGrpCode(secondGroupInfo.getGrpCode());

            YoShopProdGroupInfo[] yoShopProdGroupInfoNext = secondGroupInfo.getYoShopProdGroupInfoNext();
            // Mirrors the first receiver one level down; the second column is left untouched.
            if(yoShopProdGroupInfoNext != null && yoShopProdGroupInfoNext.length > 0){
                thirdGrouplist .clear();
                thirdGrouplist .add(allItemInfo);
                for(YoShopProdGroupInfo groupInfo : yoShopProdGroupInfoNext){
                    thirdGrouplist.add(groupInfo);
                }
                thirdGroupAdapter.setSecondGrpData(tabItemPosition, secondGroupName);
                thirdGroupAdapter.notifyDataSetChanged();
            }else{
                yoShopBusiness.getYoshopProdGroupChild(secondGroupInfo.getGrpCode(), new SuccessListener<List<YoShopProdGroupInfo>>() {
                    @Override
                    public void onSuccess(List<YoShopProdGroupInfo> result) {
                        thirdGrouplist.clear();
                        if(result != null && result.size() > 0){
                            thirdGrouplist.add(allItemInfo);
                            thirdGrouplist.addAll(result);
                            thirdGroupAdapter.setSecondGrpData(tabItemPosition, secondGroupName);
                        }
                        thirdGroupAdapter.notifyDataSetChanged();
                    }
                });
            }

        }
    };


    /**
     * Lets other components close the dialog by sending the dismiss action.
     */
    private BroadcastReceiver  dissmissDialogReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            //关闭对话框
            dismiss();
        }
    };

    /**
     * Any exception from unregistering is caught and printed, so super.onStop still runs.
     */
    private void destroyDialogBroadcast() {
        try {
            mContext.unregisterReceiver(firstGroupReceiver);
            mContext.unregisterReceiver(secondGroupReceiver);
            mContext.unregisterReceiver(dissmissDialogReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * If setFirstGroupList was never called, the first adapter receives null.
     */
    private void initView() {
        firstGroupAdapter = new ProdFirstGroupAdapter(tabPosition, groplist);
        lv_firstClassify.setAdapter(firstGroupAdapter);
        secondGroupAdapter = new ProdSecondGroupClassifyAdapter(secondGrouplist);
        lv_secondClassify.setAdapter(secondGroupAdapter);
        thirdGroupAdapter = new ProdThirdGroupClassifyAdapter(thirdGrouplist);
        lv_thirdClassify.setAdapter(thirdGroupAdapter);
    }

    public void setFirstGroupList(List<YoShopProdGroupInfo> groplist) {
        this.groplist = groplist;
    }

    public void setTabPosition(int tabPosition) {
        this.tabPosition = tabPosition;
    }
}
