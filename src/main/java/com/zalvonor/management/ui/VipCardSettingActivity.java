/*
 * Lists the merchant's VIP cards and refreshes them on the "broadcast.update.vipcardlist"
 * broadcast. getDatas builds the adapter over mlist, shows a loading indicator and appends the
 * first fetch from YoPointCardBussiness. The receiver fetches again and swaps the adapter's data.
 * The receiver is registered during onCreate and unregistered in onDestroy before super, and going
 * back reports RESULT_OK to the caller.
 */
package com.zalvonor.management.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalvonor.baselibrary.network.SuccessListener;
import com.zalvonor.baselibrary.view.loading.Loading;
import com.zalvonor.common.wsbean.info.YoPointCardInfo;
import com.zalvonor.management.R;
import com.zalvonor.management.adapter.CardSettingAdapter;
import com.zalvonor.management.base.BaseActivity;
import com.zalvonor.management.business.YoPointCardBussiness;
import com.zalvonor.utils.ButtonUtil;

import java.util.ArrayList;
import java.util.List;

public class VipCardSettingActivity extends BaseActivity {

    @BindView(R.id.listview_vipcard)
    ListView listview_vipcard;
    @BindView(R.id.tv_nodata)
    TextView tv_nodata;

    private CardSettingAdapter adapter;
    private YoPointCardBussiness bussiness = YoPointCardBussiness.shareInstance();
    /**
     * Backs the adapter created in getDatas; only the first load appends to it.
     */
    List<YoPointCardInfo> mlist = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vipcard_setting);
        ButterKnife.bind(this);
        initProperty();
        getIntentParamers();
        getDatas();
        initViewValue();
    }

    @Override
    protected void onDestroy() {
        // The unregister is wrapped so that an exception from it does not stop super.onDestroy
        // from running.
        try {
            unregisterReceiver(updatelistReceiver);
        }catch (Exception e){
        }
        super.onDestroy();
    }

    @Override
    protected void getIntentParamers() {
        // Registered before getDatas creates the adapter. onReceive runs on the main thread, so it
        // only runs after onCreate has finished and the adapter exists.
        registerReceiver(updatelistReceiver,new IntentFilter("broadcast.update.vipcardlist"));
    }

    BroadcastReceiver updatelistReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A refresh passes the new list to the adapter through updateList, not through mlist.
            // An empty result clears the old rows and shows the no-data text.
            bussiness.getMerchantVipcard(new SuccessListener<List<YoPointCardInfo>>() {
                @Override
                public void onSuccess(List<YoPointCardInfo> list) {
                    if (list.size() > 0){
                        adapter.updateList(list);
                        adapter.notifyDataSetChanged();
                        tv_nodata.setVisibility(View.GONE);
                    }else {
                        adapter.updateList(list);
                        adapter.notifyDataSetChanged();
                        tv_nodata.setVisibility(View.VISIBLE);
                    }
                }
            });
        }
    };

    @Override
    protected void initProperty() {

    }

    @Override
    protected void getDatas() {
        adapter = new CardSettingAdapter(mlist);
        listview_vipcard.setAdapter(adapter);
        // The indicator is closed only in the success callback.
        Loading.show();
        bussiness.getMerchantVipcard(new SuccessListener<List<YoPointCardInfo>>() {
            @Override
            public void onSuccess(List<YoPointCardInfo> list) {
                if (list.size() > 0){
                    // mlist is still empty here because getDatas runs only from onCreate, so this
                    // fills it with the first result.
                    mlist.addAll(list);
                    adapter.notifyDataSetChanged();
                    tv_nodata.setVisibility(View.GONE);
                }else {
                    tv_nodata.setVisibility(View.VISIBLE);
                }
                Loading.cancel();
            }
        });
    }

    @Override
    protected void initViewValue() {

    }

    @Override
    public void onBackPressed() {
        // The result is set before super.onBackPressed, so it is in place when the activity
        // finishes.
        setResult(RESULT_OK);
        super.onBackPressed();
        finish();
    }

    @OnClick(R.id.tv_addNewCard)
    public void doAddNewVipCard() {
        // The add screen opens only when ButtonUtil.isFastClick returns true.
        if (ButtonUtil.isFastClick()){
            startActivity(new Intent(this,AddVipCardActivity.class));
        }
    }
}
