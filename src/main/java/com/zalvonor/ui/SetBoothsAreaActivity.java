/*
 * Lists the booth areas (booth groups) of one member and lets the user add, edit or delete them.
 * onCreate creates the backing list and puts memberCode into searchInfo, then loads the list and
 * registers the long-click handler. Each load clears the shared boothInfoList, refills it from the
 * reply and puts a new BoothsAreaAdapter over it. A long press binds PreviewUtil's delete button
 * to that row, which leads through a confirm dialog to a delete request. Tapping a row or the add
 * button opens AddBoothsAreaActivity for a result, and any RESULT_OK reloads the list.
 */
package com.zalvonor.ui;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.zalvonor.management.adapter.BoothsAreaAdapter;
import com.zalvonor.base.BaseActivity;
import com.zalvonor.baselibrary.network.SuccessListener;
import com.zalvonor.business.BoothsAreaBusiness;
import com.zalvonor.common.wsbean.info.BoothGroupInfo;
import com.zalvonor.common.wsbean.info.RemoveInfo;
import com.zalvonor.common.wsbean.info.YoShopManageSearchInfo;
import com.zalvonor.common.view.listener.OnMultiClickListener;
import com.zalvonor.utils.ButtonUtil;
import com.zalvonor.utils.PreviewUtil;
import com.zalvonor.view.alert.AlertView;
import com.zalvonor.view.listener.ComfirmListener;
import com.zalvonor.view.loading.Loading;
import com.zalvonor.yopoint.R;

import java.util.ArrayList;
import java.util.List;

public class SetBoothsAreaActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.nav_bar)
    RelativeLayout navBar;
    @BindView(R.id.tv_nodata)
    TextView tvNodata;
    @BindView(R.id.lv_booths_area)
    ListView lvBoothsArea;
    @BindView(R.id.hadShowAllTips)
    TextView hadShowAllTips;
    @BindView(R.id.reback)
    LinearLayout reback;
    @BindView(R.id.addNewBoothsArea)
    LinearLayout addNewBoothsArea;
    /**
     * The business singleton sends both the list query and the delete request.
     */
    private BoothsAreaBusiness business = BoothsAreaBusiness.shareInstance();
    private BoothsAreaAdapter adapter;
    /**
     * Row positions from list clicks and long presses index into this list, so it must stay in the
     * same order as the adapter's rows.
     */
    private List<BoothGroupInfo> boothInfoList;
    private String memberCode;

    /**
     * The query object is reused for every reload and only carries the memberCode set in
     * getIntentParamers.
     */
    YoShopManageSearchInfo searchInfo = new YoShopManageSearchInfo();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_booths_area);
        ButterKnife.bind(this);
        initProperty();
        getIntentParamers();
        getDatas();
        initViewValue();
        registerListener();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Both request codes (1 for edit, 2 for add) are handled the same way: any RESULT_OK
        // reloads the whole list from the server.
        if (RESULT_OK == resultCode) {
            showBoothsAreaListView();
        }
    }

    @Override
    protected void initProperty() {
        // The list must exist before getDatas, because the callback clears it and refills it in
        // place.
        boothInfoList = new ArrayList();
    }


    @Override
    protected void getIntentParamers() {
        memberCode = getIntent().getStringExtra("memberCode");
        // This must run before getDatas, or the first query would go out without a member code.
        searchInfo.setMemberCode(memberCode);

    }

    @Override
    protected void getDatas() {
        showBoothsAreaListView();
    }

    /**
     * Sends the query with a loading indicator, then rebuilds the adapter and switches between the
     * list and the no-data text.
     */
    private void showBoothsAreaListView() {
        Loading.show();
        business.getBoothsArea(searchInfo, new SuccessListener<List<BoothGroupInfo>>() {
            @Override
            public void onSuccess(List<BoothGroupInfo> boothInfoList) {
                // Clearing when the response arrives keeps a reload from appending to the old rows.
                SetBoothsAreaActivity.this.boothInfoList.clear();
                Log.i("--->boothInfoList", SetBoothsAreaActivity.this.boothInfoList.size() + "");
                SetBoothsAreaActivity.this.boothInfoList.addAll(boothInfoList);
                // A new adapter is built on every load, but it always wraps the same boothInfoList
                // instance.
                adapter = new BoothsAreaAdapter(SetBoothsAreaActivity.this.boothInfoList);
                lvBoothsArea.setAdapter(adapter);
                // An empty reply hides the ListView and shows tvNodata; one or more rows do the
                // opposite.
                if (SetBoothsAreaActivity.this.boothInfoList.size() > 0) {
                    lvBoothsArea.setVisibility(View.VISIBLE);
                    tvNodata.setVisibility(View.GONE);
                } else {
                    lvBoothsArea.setVisibility(View.GONE);
                    tvNodata.setVisibility(View.VISIBLE);
                }
                Loading.cancel();
            }
        });
    }

    @Override
    protected void initViewValue() {

    }


    public void registerListener() {
        registerLongClickLisner();
    }

    private void registerLongClickLisner() {
        // Long press is wired here by hand, while the single-tap handler is bound through the
        // @OnItemClick annotation.
        lvBoothsArea.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {

            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View itemView, int position, long id) {

                // Hands the pressed row's view to PreviewUtil, then points PreviewUtil's shared
                // delete button at this row's position.
                PreviewUtil.delItems(itemView);
                registDelItems(position);
                // Returning true marks the long press as handled, so the same touch does not also
                // fire doBoothsAreaItemClick.
                return true;
            }

        });
    }

    /**
     * Each long press replaces the listener on the shared btn_delete, so only the last pressed
     * position is used. The position is captured as final for the nested callbacks.
     */
    public void registDelItems(final int position) {

        PreviewUtil.btn_delete.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // Nothing is deleted until the user confirms the dialog; the request then sends a
                // single keyid.
                AlertView.showConfirmDialog(getString(R.string.sureDelete), new ComfirmListener() {
                    @Override
                    public void doComfirm() {
                        // The keyid is read when the user confirms, from the list as it is at that
                        // moment.
                        String[] keyids = new String[]{boothInfoList.get(position).getKeyid()};
                        RemoveInfo removeInfo = new RemoveInfo();
                        removeInfo.setKeyids(keyids);
                        business.deleteBoothsArea(removeInfo, new SuccessListener<Void>() {
                            @Override
                            public void onSuccess(Void aVoid) {
                                // The local row is removed only after the server reports success,
                                // and then the preview is closed.
                                adapter.deleteItem(position);
                                PreviewUtil.dismiss();
                            }
                        });
                    }
                });
            }
        });
    }

    @OnClick(R.id.addNewBoothsArea)
    public void onClick() {
        // The add screen opens only when ButtonUtil.isFastClick() returns true.
        if (ButtonUtil.isFastClick()) {
            Intent intent = new Intent(SetBoothsAreaActivity.this, AddBoothsAreaActivity.class);
            intent.putExtra("memberCode", memberCode);
            // Request code 2 marks an add; onActivityResult handles it the same way as code 1.
            startActivityForResult(intent, 2);
        }
    }

    /**
     * Called through the binding's item-click listener, with the row position only.
     */
    @OnItemClick(R.id.lv_booths_area)
    public void doBoothsAreaItemClick(int position) {
        BoothGroupInfo boothGroupInfo = boothInfoList.get(position);
        String keyid = boothGroupInfo.getKeyid();
        Intent intent = new Intent(SetBoothsAreaActivity.this, AddBoothsAreaActivity.class);
        Bundle bundle = new Bundle();
        // The whole group is passed as a Serializable, and its keyid is also sent as a separate
        // extra.
        bundle.putSerializable("boothGroupInfo", boothGroupInfo);
        intent.putExtras(bundle);
        intent.putExtra("keyid", keyid);
        intent.setFlags(1);
        intent.putExtra("memberCode", memberCode);
        startActivityForResult(intent, 1);

    }


}
