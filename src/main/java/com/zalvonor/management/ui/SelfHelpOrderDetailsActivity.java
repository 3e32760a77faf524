/*
 * Shows one self-help order passed in by intent. The user can mark single product lines, then
 * confirm the whole order or, when permitted, cancel it. onCreate binds views, reads the
 * GetPoResult and the cancel permission from the intent, loads the lines already marked for this
 * order code from SelfOrderBusiness, and fills the list. cacheProdKeyIds is the shared state: it
 * starts with the stored marks, each long press toggles one key in both it and the store, and
 * showFinishbut reads its size to choose the confirm button's look and whether the cancel button
 * shows.
 */
package com.zalvonor.management.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalvonor.baselibrary.network.ErrorListener;
import com.zalvonor.baselibrary.network.NetWorkError;
import com.zalvonor.baselibrary.network.SuccessListener;
import com.zalvonor.baselibrary.view.ToastView;
import com.zalvonor.common.localstore.localbean.SelfOrderBean;
import com.zalvonor.common.view.actionsheet.SpacesItemDecoration;
import com.zalvonor.common.view.listener.ComfirmListener;
import com.zalvonor.common.wsbean.info.MessageEvent;
import com.zalvonor.common.wsbean.info.YoShopProduceInfo;
import com.zalvonor.common.wsbean.result.GetPoResult;
import com.zalvonor.common.wsbean.result.PresetDataResult;
import com.zalvonor.common.wsbean.result.YPRestResult;
import com.zalvonor.management.R;
import com.zalvonor.management.adapter.SelfHelpOrderDetailsAdapter;
import com.zalvonor.management.base.BaseActivity;
import com.zalvonor.management.business.PresetDataBusiness;
import com.zalvonor.management.business.RemoveOrderBusiness;
import com.zalvonor.management.business.SelfOrderBusiness;
import com.zalvonor.management.business.YoShopBusiness;
import com.zalvonor.utils.ButtonUtil;
import com.zalvonor.management.view.alert.AlertView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 自助点单的订单详情
 */
public class SelfHelpOrderDetailsActivity extends BaseActivity {

    @BindView(R.id.lv_order)
    RecyclerView lvOrder;
    @BindView(R.id.order_time)
    TextView orderTime;
    @BindView(R.id.order_tableno)
    TextView orderTableno;
    /**
     * The order on display, read from the "GetPoResult" extra. getDatas and initViewValue
     * dereference it, so the intent must carry this extra.
     */
    private GetPoResult poResult;
    @BindView(R.id.tv_orderStatus)
    TextView tvOrderStatus;

    private SelfHelpOrderDetailsAdapter orderDetailsAdapter;
    /**
     * initViewValue replaces this with a fixed-size list backed by the order's product array.
     * Nothing adds to it or removes from it.
     */
    private List<YoShopProduceInfo> yoShopProdLists= new ArrayList<>();

    /**
     * Read from the intent with false as the default. It is only consulted while no line is
     * marked.
     */
    private boolean cancelOrderStatus = false;//是否有取消订单权限

    private SelfOrderBusiness selfOrderBusiness = SelfOrderBusiness.shareInstance();
    /**
     * Marks saved for this order code, loaded once in getDatas. Null or empty means no line is
     * marked yet.
     */
    private List<SelfOrderBean> selfOrderBeans;

    /**
     * Keys of the marked lines. getDatas seeds it from the store, checkForCaching toggles entries,
     * and the list is also passed to the adapter's constructor.
     */
    private List<String> cacheProdKeyIds = new ArrayList<>();
    /**
     * Detail key ids of every product line in the order, in array order.
     */
    private List<String> prodKeyIds = new ArrayList<>();

    @BindView(R.id.tv_crder)
    TextView tvCrder;
    @BindView(R.id.tv_cancalBill)
    TextView tvCancalBill;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_self_help_order_detail);
        ButterKnife.bind(this);
        initProperty();
        // Order matters here: getDatas needs poResult from the intent, and initViewValue needs
        // both the bound views and the loaded keys.
        getIntentParamers();
        getDatas();
        initViewValue();
    }

    @Override
    protected void initProperty() {

    }

    @Override
    protected void getIntentParamers() {

        poResult = (GetPoResult) getIntent().getSerializableExtra("GetPoResult");

        cancelOrderStatus = getIntent().getBooleanExtra("cancelOrderStatus",false);
    }

    @Override
    protected void getDatas() {
         // Stored marks are keyed by order code, so reopening the same order restores its marked
         // lines.
         selfOrderBeans = selfOrderBusiness.getSelfOrders(poResult.getPoCode());

         for (YoShopProduceInfo detailinfo : poResult.getProdAry()){
            prodKeyIds.add(detailinfo.getProdDetailKeyid());
        }

         if (selfOrderBeans != null &&  selfOrderBeans.size() > 0) {
             for (SelfOrderBean detailinfo : selfOrderBeans) {
                 cacheProdKeyIds.add(detailinfo.getProdDetailKeyid());
             }
         }
    }

    @Override
    protected void initViewValue() {

        orderTime.setText(poResult.getPoDate());
        orderTableno.setText(poResult.getShowTableNo_QueeNo());

        // The layout manager, adapter and long-press toggle are set up only when the order has
        // product lines. With none, the time, table, status and buttons below are still filled in.
        if (poResult.getProdAry().length > 0) {
            LinearLayoutManager layoutManager = new LinearLayoutManager(SelfHelpOrderDetailsActivity.this);
            layoutManager.setAutoMeasureEnabled(true);
            layoutManager.setOrientation(RecyclerView.VERTICAL);
            //给ceryclerViewSetLayoutManager
            lvOrder.setLayoutManager(layoutManager);
            lvOrder.setHasFixedSize(true);

            // Arrays.asList wraps the array in a fixed-size list backed by it.
            yoShopProdLists = Arrays.asList(poResult.getProdAry());

            orderDetailsAdapter = new SelfHelpOrderDetailsAdapter(poResult,yoShopProdLists,cacheProdKeyIds);
            lvOrder.setAdapter(orderDetailsAdapter);
            lvOrder.addItemDecoration(new SpacesItemDecoration(0, getResources().getDimensionPixelSize(R.dimen.dp_10)));


            // A long press toggles a line's mark. Example: with [A] cached, pressing line A
            // removes A, deletes its stored bean and paints the row white; pressing line B adds B,
            // saves it and paints the row light blue. The button state then updates and all rows
            // rebind.
            orderDetailsAdapter.setmItemLongClickListener(new SelfHelpOrderDetailsAdapter.OnItemLongClickListener() {
                @Override
                public void onItemClick(YoShopProduceInfo detailinfo, View view) {
                    // A new bean is built from the order code and the line for both branches.
                    // deleteOrder and saveOrUpdate receive this object, not one loaded from the
                    // store.
                    SelfOrderBean selfOrderBean = new SelfOrderBean(poResult.getPoCode(), detailinfo);

                    if (checkForCaching(detailinfo.getProdDetailKeyid())) {
                        selfOrderBusiness.deleteOrder(selfOrderBean);
                        view.setBackgroundResource(R.color.white);
                    }else {
                        selfOrderBusiness.saveOrUpdate(selfOrderBean);
                        view.setBackgroundResource(R.color.bg_lightblue);
                    }

                    showFinishbut();

                    orderDetailsAdapter.notifyDataSetChanged();
                }
            });
        }

        // The status label is made visible only when the pay status is "0" or "3". Otherwise its
        // visibility is left as it was.
        if (poResult.getPayStatus().equals("0")||poResult.getPayStatus().equals("3")){
            tvOrderStatus.setVisibility(View.VISIBLE);
        }

        // Sets the button state for the marks loaded from the store before any long press.
        showFinishbut();
    }

    /**
     * Returns whether the key was marked before the call, and flips its mark. A present key is
     * removed and true is returned; an absent key is appended and false is returned. Returning
     * right after remove stops the for-each from advancing over the changed list, which could
     * otherwise throw ConcurrentModificationException. If the key appears twice, only its first
     * entry is removed.
     */
    private boolean checkForCaching(String prodDetailKeyid) {
        boolean isCaching = false;
        if (cacheProdKeyIds != null && cacheProdKeyIds.size() > 0){
            for (String detailKeyId :cacheProdKeyIds){
                if (detailKeyId.equals(prodDetailKeyid)){
                    isCaching = true;
                    cacheProdKeyIds.remove(detailKeyId);
                    return isCaching;
                }
            }
        }
        cacheProdKeyIds.add(prodDetailKeyid);
        return isCaching;
    }

    /**
     * 点击完成按钮的状态
     */
    private void showFinishbut() {
        // Any marked line gives the blue "finish" style and hides cancel. With no marks, the
        // orange confirm style shows, and cancel shows only with permission and a pay status other
        // than "1".
        if (cacheProdKeyIds.size() > 0){
            tvCrder.setBackgroundResource(R.drawable.bg_circular_blue);
            tvCrder.setText(getString(R.string.all_finish));
            tvCancalBill.setVisibility(View.GONE);
        }else {
            tvCrder.setBackgroundResource(R.drawable.bg_circular_orange);
            tvCrder.setText(getString(R.string.self_order_confirm));

            if (cancelOrderStatus && !poResult.getPayStatus().equals("1")) {
                tvCancalBill.setVisibility(View.VISIBLE);
            }else {
                tvCancalBill.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Does nothing when ButtonUtil.isFastClick returns false. On success it posts
     * "refresh_self_help_order", returns RESULT_OK and closes. On failure it shows the error,
     * still posts the refresh event and closes without a result, so the caller sees
     * RESULT_CANCELED.
     */
    @OnClick(R.id.tv_crder)
    public void doSearchClick() {

        if (ButtonUtil.isFastClick()) {
            YoShopBusiness yoShopBusiness = YoShopBusiness.shareInstance();
            //设置整单已消
            yoShopBusiness.chanStatus(poResult.getTxKeyid(), new SuccessListener<YPRestResult>() {
                @Override
                public void onSuccess(YPRestResult data) {
                    ToastView.show(getString(R.string.confirm_success));
                    // Changes only this activity's copy of the order; the result intent carries no
                    // data.
                    poResult.setSettleStatus("0");

                    EventBus.getDefault().post(new MessageEvent("refresh_self_help_order"));
                    Intent result = new Intent();
                    setResult(RESULT_OK, result);
                    SelfHelpOrderDetailsActivity.this.finish();
                }
            }, new ErrorListener() {
                @Override
                public void onError(NetWorkError error) {
                    ToastView.showFaild(error.getErrorMessage(), 4);
                    EventBus.getDefault().post(new MessageEvent("refresh_self_help_order"));
                    SelfHelpOrderDetailsActivity.this.finish();
                }
            });
        }
    }

    /**
     * If preset data has entries, opens ReasonOfCancellationActivity with the order key, the
     * preset list and "whereActivit" 3, and this screen stays open. Otherwise it asks for
     * confirmation, removes the order and returns to SelfHelpActivity.
     */
    @OnClick(R.id.tv_cancalBill)
    public void cancalBillClick() {

        if (ButtonUtil.isFastClick()) {
            PresetDataBusiness.shareInstance().getPresetData(new SuccessListener<PresetDataResult>() {
                @Override
                public void onSuccess(PresetDataResult data) {

                // A null result and an empty preset list both lead to the direct
                // confirm-and-remove path.
                if (data != null && data.getPresetDataInfoList().size() > 0) {
                    Intent intent = new Intent(SelfHelpOrderDetailsActivity.this, ReasonOfCancellationActivity.class);
                    intent.putExtra("txKeyid", poResult.getTxKeyid());
                    intent.putExtra("presetDataInfos", (Serializable) data.getPresetDataInfoList());
                    intent.putExtra("whereActivit", 3);
                    startActivity(intent);
                }else {
                    AlertView.showConfirmDialog(getString(R.string.gosettle_confirm_backorder), new ComfirmListener() {
                        @Override
                        public void doComfirm() {
                            RemoveOrderBusiness.shareInstance().removeOrder(poResult.getTxKeyid(), new SuccessListener<Void>() {
                                @Override
                                public void onSuccess(Void data) {
                                    Intent intent = new Intent(SelfHelpOrderDetailsActivity.this, SelfHelpActivity.class);
                                    // CLEAR_TOP together with SINGLE_TOP returns to an existing
                                    // SelfHelpActivity in the back stack. It closes the activities
                                    // above it and delivers the intent instead of recreating it,
                                    // and finish also closes this screen.
                                    intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    startActivity(intent);
                                    finish();
                                }
                            });
                        }
                    });
                }

                }
            });
        }
    }

    /**
     * Attaches an ItemTouchHelper to lvOrder that allows left and right swipes. Rows do not
     * reorder, because onMove returns false and long-press drag is off. onSwiped uses
     * orderDetailsAdapter, which exists only when the order has product lines, so this must be
     * called after initViewValue set it up.
     */
    private void selectCartProd(){
        ItemTouchHelper.Callback callback = new ItemTouchHelper.Callback() {
            @Override
            public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                final int swipeFlags = ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
                return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, swipeFlags);
            }

            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
                viewHolder.getAdapterPosition();
                return false;
            }

            //当用户左右滑动Item达到删除条件时执行
            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
                // Nothing is removed from the fixed-size list. Rebinding the whole data set brings
                // the swiped row back into view.
                orderDetailsAdapter.notifyDataSetChanged();
            }

            //滑动或者拖拽 的时候需要更改Item背景
            @Override
            public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
                super.onSelectedChanged(viewHolder, actionState);
                if (viewHolder != null) {
                    if (viewHolder.itemView != null) {
                        viewHolder.itemView.setBackgroundResource(R.color.bg_lightblue);
                    }
                }
            }

            //滑动或者拖拽结束后恢复样式
            @Override
            public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                super.clearView(recyclerView, viewHolder);
                if (viewHolder != null) {
                    if (viewHolder.itemView != null) {
                        viewHolder.itemView.setBackgroundResource(R.color.white);
                    }
                }
            }

            //长按拖拽是否可用
            @Override
            public boolean isLongPressDragEnabled() {
                super.isLongPressDragEnabled();
                // Returning false means a drag could start only through an explicit
                // ItemTouchHelper.startDrag call.
                return false;
            }
        };
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(callback);
        itemTouchHelper.attachToRecyclerView(lvOrder);
    }
}
