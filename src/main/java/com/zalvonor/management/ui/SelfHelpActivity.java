/*
 * Shows the list of self-service orders, loaded through CheckOrderBusiness.getYoshopSelfOrder into
 * mList, which the adapter wraps. onCreate runs the BaseActivity hooks in order: initProperty
 * builds the adapter, getIntentParamers reads the cancel flag, getDatas starts the first load, and
 * initViewValue gives the flag to the adapter and attaches it. The list reloads after onNewIntent,
 * after a RESULT_OK from request 1, and on an EventBus event tagged "refresh_self_help_order".
 * Each reload goes through getSelfOrders, which replaces the list contents and shows or hides the
 * no-data text.
 */
package com.zalvonor.management.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalvonor.baselibrary.network.ErrorListener;
import com.zalvonor.baselibrary.network.NetWorkError;
import com.zalvonor.baselibrary.network.SuccessListener;
import com.zalvonor.baselibrary.view.ToastView;
import com.zalvonor.baselibrary.view.loading.Loading;
import com.zalvonor.common.wsbean.info.MessageEvent;
import com.zalvonor.common.wsbean.result.GetPoResult;
import com.zalvonor.management.R;
import com.zalvonor.management.adapter.SelfHelpAdapter;
import com.zalvonor.management.base.BaseActivity;
import com.zalvonor.management.business.CheckOrderBusiness;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 自助点餐订单列表
 */
public class SelfHelpActivity extends BaseActivity {

    @BindView(R.id.listview)
    ListView listview;
    @BindView(R.id.tv_nodata)
    TextView tv_nodata;

    private SelfHelpAdapter adapter;
    /**
     * The adapter wraps this list, so it is changed in place, never reassigned.
     */
    private List<GetPoResult> mList = new ArrayList<>();
    /**
     * 是否可取消订单, from the "cancelOrderStatus" extra; passed on to the order detail screen.
     */
    private boolean cancelOrderStatus = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_self_help);
        // Registered here and unregistered in onDestroy, so refresh events reach the list only
        // while the activity exists.
        EventBus.getDefault().register(this);
        ButterKnife.bind(this);
        // Order matters here: initProperty creates the adapter that initViewValue configures and
        // that the load callback notifies.
        initProperty();
        getIntentParamers();
        getDatas();
        initViewValue();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A failure to unregister is only logged, so closing the screen still completes.
        try {
            EventBus.getDefault().unregister(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Coming back here with CLEAR_TOP after an order was removed reloads the list.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        getSelfOrders();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 1 is the order detail screen; RESULT_OK means the order changed.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            getSelfOrders();
        }
    }

    /**
     * 收到新的自助点餐订单或订单状态改变时刷新列表
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventRefreshSelfOrders(MessageEvent event) {
        if ("refresh_self_help_order".equals(event.getTag())) {
            getSelfOrders();
        }
    }

    @Override
    protected void initProperty() {
        adapter = new SelfHelpAdapter(mList);
    }

    @Override
    protected void getIntentParamers() {
        cancelOrderStatus = getIntent().getBooleanExtra("cancelOrderStatus", false);
    }

    @Override
    protected void getDatas() {
        getSelfOrders();
    }

    @Override
    protected void initViewValue() {
        // The cancel flag is given to the adapter before it is attached, so the first rows are
        // drawn with it.
        adapter.byCancelOrderStatus(cancelOrderStatus);
        listview.setAdapter(adapter);
    }

    private void getSelfOrders() {
        Loading.show();
        CheckOrderBusiness.shareInstance().getYoshopSelfOrder(new SuccessListener<GetPoResult[]>() {
            @Override
            public void onSuccess(GetPoResult[] data) {
                Loading.cancel();
                // Clearing first makes a reload replace the rows instead of appending to them; a
                // null array leaves the list empty.
                mList.clear();
                if (data != null) {
                    mList.addAll(Arrays.asList(data));
                }
                // For example, an empty or null result leaves size 0, so the no-data text is shown
                // over the empty list.
                if (mList.size() > 0) {
                    tv_nodata.setVisibility(View.GONE);
                } else {
                    tv_nodata.setVisibility(View.VISIBLE);
                }
                adapter.notifyDataSetChanged();
            }
        }, new ErrorListener() {
            @Override
            public void onError(NetWorkError error) {
                // On error the list keeps its previous rows; only the loading indicator is closed
                // and the message is toasted.
                Loading.cancel();
                ToastView.showFaild(error.getErrorMessage());
            }
        });
    }
}
