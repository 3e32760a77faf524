/*
 * Shows the merchant's freight settings as a list loaded through FreightBusiness, and lets the
 * user open an entry for editing, add a new one, or delete one after a long press and a confirm
 * dialog. onCreate runs initProperty, getIntentParamers, getDatas and initViewValue in that order,
 * so mList exists before the first fetch fills it. Every change path ends in getListData: the edit
 * and add screens come back through onActivityResult, and a delete reloads from its own success
 * callback. mList mirrors the last fetched list so the ListView's positions can be mapped back to
 * MertFreightInfo entries.
 */
package com.zalvonor.management.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemClick;
import butterknife.OnItemLongClick;

import com.zalvonor.baselibrary.network.SuccessListener;
import com.zalvonor.common.view.listener.ComfirmListener;
import com.zalvonor.common.view.listener.OnMultiClickListener;
import com.zalvonor.common.wsbean.info.MertFreightInfo;
import com.zalvonor.common.wsbean.info.RemoveInfo;
import com.zalvonor.management.R;
import com.zalvonor.management.adapter.FreightAdapter;
import com.zalvonor.management.base.BaseActivity;
import com.zalvonor.management.business.FreightBusiness;
import com.zalvonor.utils.ButtonUtil;
import com.zalvonor.management.utils.PreviewUtil;
import com.zalvonor.management.view.alert.AlertView;

import java.util.ArrayList;
import java.util.List;

/**
 * 设置运费
 */
public class FreightActivity extends BaseActivity {
    @BindView(R.id.lv_freight)
    ListView lv_freight;
    @BindView(R.id.tv_nodata)
    TextView tv_nodata;
    /**
     * Key of the entry last opened for editing; it is set on each short click and also sent to the
     * edit screen as the "keyid" extra.
     */
    private String keyid;
    private FreightAdapter adapter;
    private FreightBusiness business = FreightBusiness.shareInstance();
    /**
     * Copy of the last non-empty fetch, indexed by list position for the click handlers; it is
     * cleared when a fetch returns nothing.
     */
    private List<MertFreightInfo> mList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_freight);
        ButterKnife.bind(this);
        initProperty();
        getIntentParamers();
        getDatas();
        initViewValue();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the result code is checked, so RESULT_OK from either the edit launch (request 0) or
        // the add launch (request 1) reloads the list; any other result leaves it as it is.
        switch (resultCode) {
            case RESULT_OK:
                getListData();
                break;
        }
    }

    @Override
    protected void initProperty() {
        mList = new ArrayList<>();
    }

    @Override
    protected void getIntentParamers() {

    }

    @Override
    protected void getDatas() {
        getListData();
    }

    @Override
    protected void initViewValue() {
    }

    /**
     * 短按监听
     */
    @OnItemClick(R.id.lv_freight)
    public void doShortClickLisner(int position) {
        // The row opens only when ButtonUtil.isFastClick() returns true, which gates repeated
        // taps.
        if (ButtonUtil.isFastClick()) {
            MertFreightInfo info = mList.get(position);
            keyid = info.getKeyid();
            Intent intent = new Intent(FreightActivity.this, AddChangeFreightActivity.class);
            Bundle bundle = new Bundle();
            // The whole entry travels as a Serializable under "mertFreightInfo" and its key
            // separately under "keyid"; request code 0 marks this launch as an edit.
            bundle.putSerializable("mertFreightInfo", info);
            intent.putExtras(bundle);
            intent.putExtra("keyid", keyid);
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivityForResult(intent, 0);
        }
    }

    /**
     * 长按监听
     */
    @OnItemLongClick(R.id.lv_freight)
    public boolean doLongClickLisner(View view, final int position) {
        // PreviewUtil.btn_delete is shared through PreviewUtil, so each long press replaces its
        // click listener with one bound to this row's position.
        PreviewUtil.delItems(view);
        PreviewUtil.btn_delete.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                AlertView.showConfirmDialog(getString(R.string.sureDelete), new ComfirmListener() {
                    @Override
                    public void doComfirm() {
                        // The position captured at long-press time is looked up in mList when the
                        // user confirms, and a one-element key array is sent for deletion.
                        String[] ids = {mList.get(position).getKeyid()};
                        RemoveInfo info = new RemoveInfo();
                        info.setKeyids(ids);
                        business.deleteFreight(info, new SuccessListener<Void>() {
                            @Override
                            public void onSuccess(Void dat) {
                                // After a successful delete the list is fetched again before the
                                // delete preview is dismissed.
                                getListData();
                                PreviewUtil.dismiss();
                            }
                        });
                    }
                });


            }
        });
        // Returning true consumes the long press so the ListView does not also deliver a short
        // click for the same touch.
        return true;
    }

    /**
     * 增加运费
     */
    @OnClick(R.id.addNewCard)
    public void doAddNewCard() {
        if (ButtonUtil.isFastClick()) {
            // Request code 1 marks an add; no extras are passed, unlike the edit launch.
            startActivityForResult(new Intent(FreightActivity.this, AddChangeFreightActivity.class), 1);
        }
    }

    private void getListData() {
        business.getFreights(new SuccessListener<List<MertFreightInfo>>() {
            @Override
            public void onSuccess(List<MertFreightInfo> dat) {
                // An empty result shows the no-data text and empties mList and the adapter.
                if (dat.size() > 0) {
                    tv_nodata.setVisibility(View.GONE);
                    mList.clear();
                    mList.addAll(dat);
                    // The new adapter wraps the fetched list itself rather than mList, so the
                    // adapter and mList are separate lists holding the same entries.
                    adapter = new FreightAdapter(dat);
                    lv_freight.setAdapter(adapter);
                    adapter.notifyDataSetChanged();
                } else {
                    tv_nodata.setVisibility(View.VISIBLE);
                    mList.clear();
                    adapter = new FreightAdapter(dat);
                    lv_freight.setAdapter(adapter);
                }
            }
        });

    }

}
