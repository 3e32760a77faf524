/*
 * Shows a three-column picker of product groups and fills the second and third columns in response
 * to in-app broadcasts rather than direct calls. The caller sets the first-level list and tab
 * position, then shows the dialog. onCreate binds the three ListViews to adapters, and onStart
 * registers receivers that onStop removes. A first-level broadcast rebuilds the second column and
 * empties the third, while a second-level broadcast rebuilds only the third. In both cases the
 * children come from the group itself or, if it has none, from a YoShopBusiness lookup, and they
 * are written into lists shared with the adapters, which are then notified.
 */
package com.zalvonor.management.view;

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

import com.zalvonor.baselibrary.network.SuccessListener;
import com.zalvonor.common.wsbean.info.YoShopProdGroupInfo;
import com.zalvonor.management.R;
import com.zalvonor.management.adapter.prodclassifyadapter.ProdFirstGroupAdapter;
import com.zalvonor.management.adapter.prodclassifyadapter.ProdSecondGroupClassifyAdapter;
import com.zalvonor.management.adapter.prodclassifyadapter.ProdThirdGroupClassifyAdapter;
import com.zalvonor.management.business.YoShopBusiness;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ProduceChildGroupDialog extends Dialog {
    /**
     * Shared business instance, used only to fetch child groups when a broadcast group carries
     * none of its own.
     */
    private YoShopBusiness yoShopBusiness = YoShopBusiness.shareInstance();
    private ListView lv_firstClassify;
    private ListView lv_secondClassify;
    private ListView lv_thirdClassify;
    private ImageView iv_close;

    /**
     * First-level groups, null until setFirstGroupList is called; initView reads this field once,
     * so the first adapter gets whatever reference is held at onCreate.
     */
    private List<YoShopProdGroupInfo> groplist;
    private ProdFirstGroupAdapter firstGroupAdapter;
    private ProdSecondGroupClassifyAdapter secondGroupAdapter;
    private ProdThirdGroupClassifyAdapter thirdGroupAdapter;
    /**
     * These two list objects are handed to the adapters in initView and only mutated in place
     * afterwards; assigning a new list here would leave the adapters showing the old one.
     */
    private List<YoShopProdGroupInfo> secondGrouplist = new ArrayList<>();
    private List<YoShopProdGroupInfo> thirdGrouplist = new ArrayList<>();

    /**
     * The same context is used both to register and to unregister the receivers, and to resolve
     * the "All" label string.
     */
    private Context mContext;

    public ProduceChildGroupDialog(Context context) {
        super(context);
        mContext = context;
    }

    public ProduceChildGroupDialog(Context context, int themeResId) {
        super(context, themeResId);
        mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_produce_childgroup);
        lv_firstClassify = findViewById(R.id.lv_firstClassify);
        lv_secondClassify = findViewById(R.id.lv_secondClassify);
        lv_thirdClassify = findViewById(R.id.lv_thirdClassify);
        iv_close = findViewById(R.id.iv_close);

        // Receivers are registered in onStart, after initView, and run on the main thread without
        // a handler. They therefore cannot fire before initView has created the adapters they use.
        registCloseDialogListener();
        // initView needs the ListViews found above, so it must come after the findViewById calls.
        initView();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Pairing registration with onStop's unregistration keeps the receivers active only while
        // the dialog is started, and a dialog shown again registers them anew.
        registBroadcast();
    }

    @Override
    protected void onStop() {
        destroyDialogBroadcast();
        super.onStop();
    }

    private void registBroadcast() {
        registerAppReceiver(firstGroupReceiver, "action.firstGroup.produce");
        registerAppReceiver(secondGroupReceiver, "action.secondGroup.produce");
        registerAppReceiver(dissmissDialogReceiver, "action.dissmiss.dialog");
    }

    /**
     * Context.RECEIVER_NOT_EXPORTED exists from Android 13 (TIRAMISU) and keeps broadcasts from
     * other apps out; older versions use the two-argument overload, which has no such flag.
     */
    private void registerAppReceiver(BroadcastReceiver receiver, String action) {
        IntentFilter filter = new IntentFilter(action);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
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

    /**
     * Handles a first-level choice: the intent must carry a YoShopProdGroupInfo under
     * "firstGroupProduce", or the broadcast is ignored. tabItemPosition falls back to 0 when
     * absent.
     */
    private BroadcastReceiver firstGroupReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Serializable extra = intent.getSerializableExtra("firstGroupProduce");
            if (!(extra instanceof YoShopProdGroupInfo)) {
                return;
            }
            YoShopProdGroupInfo groupInfo = (YoShopProdGroupInfo) extra;
            final int tabItemPosition = intent.getIntExtra("tabItemPosition", 0);
            // Synthetic leading row that stands for the whole parent group: it reuses the parent's
            // code, and its name is the "All" string followed by the parent name in brackets, e.g.
            // "All(Drinks)" for a group named Drinks.
            final YoShopProdGroupInfo allInfo = new YoShopProdGroupInfo();
            allInfo.setGrpName(mContext.getString(R.string.takeaway_All) + "(" + groupInfo.getGrpName() + ")");
            allInfo.setGrpCode(groupInfo.getGrpCode());
            YoShopProdGroupInfo[] groupInfos = groupInfo.getYoShopProdGroupInfoNext();
            // When the group already holds children no request is made; a group with 3 children
            // yields a second column of 4 rows, the "All" row first.
            if (groupInfos != null && groupInfos.length > 0) {
                secondGrouplist.clear();
                secondGrouplist.add(allInfo);
                for (YoShopProdGroupInfo shopProdGroupInfo : groupInfos) {
                    secondGrouplist.add(shopProdGroupInfo);
                }
                secondGroupAdapter.setFirstGrpData(tabItemPosition, groupInfo.getGrpName());
                secondGroupAdapter.notifyDataSetChanged();
                // The third column belonged to the previous second-level choice, so it is emptied
                // whenever the second column is rebuilt.
                thirdGrouplist.clear();
                thirdGroupAdapter.notifyDataSetChanged();
            } else {
                // No embedded children, so they are fetched by group code; the list is only
                // touched when onSuccess runs, and nothing in this block handles a failed request.
                yoShopBusiness.getYoshopProdGroupChild(groupInfo.getGrpCode(),
                        new SuccessListener<List<YoShopProdGroupInfo>>() {
                            @Override
                            public void onSuccess(List<YoShopProdGroupInfo> result) {
                                secondGrouplist.clear();
                                // A null or empty result leaves the second column empty, with no
                                // "All" row, and setFirstGrpData is skipped.
                                if (result != null && result.size() > 0) {
                                    secondGrouplist.add(allInfo);
                                    secondGrouplist.addAll(result);
                                    secondGroupAdapter.setFirstGrpData(tabItemPosition, groupInfo.getGrpName());
                                }
                                secondGroupAdapter.notifyDataSetChanged();
                                thirdGrouplist.clear();
                                thirdGroupAdapter.notifyDataSetChanged();
                            }
                        });
            }
        }
    };

    /**
     * Handles a second-level choice, mirroring the first-level receiver but rebuilding only the
     * third column; the second column stays as it is.
     */
    private BroadcastReceiver secondGroupReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Serializable extra = intent.getSerializableExtra("secondGroupProduce");
            if (!(extra instanceof YoShopProdGroupInfo)) {
                return;
            }
            YoShopProdGroupInfo groupInfo = (YoShopProdGroupInfo) extra;
            int tabItemPosition = intent.getIntExtra("tabItemPosition", 0);
            // The header name passed to the third adapter comes from the "secondGroupName" extra,
            // not from the group's own name, and may be null if the sender omits it.
            String firstGrpName = intent.getStringExtra("secondGroupName");
            final YoShopProdGroupInfo allInfo = new YoShopProdGroupInfo();
            allInfo.setGrpName(mContext.getString(R.string.takeaway_All) + "(" + groupInfo.getGrpName() + ")");
            allInfo.setGrpCode(groupInfo.getGrpCode());
            YoShopProdGroupInfo[] groupInfos = groupInfo.getYoShopProdGroupInfoNext();
            if (groupInfos != null && groupInfos.length > 0) {
                thirdGrouplist.clear();
                thirdGrouplist.add(allInfo);
                for (YoShopProdGroupInfo shopProdGroupInfo : groupInfos) {
                    thirdGrouplist.add(shopProdGroupInfo);
                }
                thirdGroupAdapter.setSecondGrpData(tabItemPosition, firstGrpName);
                thirdGroupAdapter.notifyDataSetChanged();
            } else {
                yoShopBusiness.getYoshopProdGroupChild(groupInfo.getGrpCode(),
                        new SuccessListener<List<YoShopProdGroupInfo>>() {
                            @Override
                            public void onSuccess(List<YoShopProdGroupInfo> result) {
                                thirdGrouplist.clear();
                                // As in the first-level case, an empty or null result leaves the
                                // third column empty and skips setSecondGrpData.
                                if (result != null && result.size() > 0) {
                                    thirdGrouplist.add(allInfo);
                                    thirdGrouplist.addAll(result);
                                    thirdGroupAdapter.setSecondGrpData(tabItemPosition, firstGrpName);
                                }
                                thirdGroupAdapter.notifyDataSetChanged();
                            }
                        });
            }
        }
    };

    private BroadcastReceiver dissmissDialogReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // dismiss runs onStop, which unregisters the receivers bound to mContext.
            dismiss();
        }
    };

    /**
     * unregisterReceiver throws IllegalArgumentException for a receiver that is not registered;
     * the catch prints it so that onStop still reaches super.onStop.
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
     * Tab index passed to the first-level adapter; like groplist, it is read only in initView.
     */
    private int tabPosition;

    /**
     * The second and third adapters start on the shared lists, which are empty until a broadcast
     * arrives.
     */
    private void initView() {
        firstGroupAdapter = new ProdFirstGroupAdapter(tabPosition, groplist);
        lv_firstClassify.setAdapter(firstGroupAdapter);
        secondGroupAdapter = new ProdSecondGroupClassifyAdapter(secondGrouplist);
        lv_secondClassify.setAdapter(secondGroupAdapter);
        thirdGroupAdapter = new ProdThirdGroupClassifyAdapter(thirdGrouplist);
        lv_thirdClassify.setAdapter(thirdGroupAdapter);
    }

    /**
     * Takes effect only if called before the dialog is first shown, since initView reads the field
     * during onCreate.
     */
    public void setFirstGroupList(List<YoShopProdGroupInfo> groplist) {
        this.groplist = groplist;
    }

    /**
     * Same timing rule as setFirstGroupList: set before the first show for the first adapter to
     * see it.
     */
    public void setTabPosition(int tabPosition) {
        this.tabPosition = tabPosition;
    }
}
