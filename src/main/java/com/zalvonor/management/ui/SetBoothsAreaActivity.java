/*
 * Lists the merchant's booth areas and lets the user add, edit or delete them. After binding, the
 * hooks put the stored member code into the search object, load the list and register a long-click
 * handler. Each load replaces the contents of boothInfoList and builds a new adapter around it.
 * Adding (request 2) and editing (request 1) both open AddBoothsAreaActivity for a result, and any
 * RESULT_OK return reloads the list. Deleting goes through a preview's delete button, a confirm
 * dialog and a server call, and then removes the row through the adapter.
 */
package com.zalvonor.management.ui;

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

import com.zalvonor.baselibrary.network.SuccessListener;
import com.zalvonor.baselibrary.view.loading.Loading;
import com.zalvonor.common.localstore.paramer.LocalParamers;
import com.zalvonor.common.view.listener.ComfirmListener;
import com.zalvonor.common.view.listener.OnMultiClickListener;
import com.zalvonor.common.wsbean.info.BoothGroupInfo;
import com.zalvonor.common.wsbean.info.RemoveInfo;
import com.zalvonor.common.wsbean.info.YoShopManageSearchInfo;
import com.zalvonor.management.R;
import com.zalvonor.management.adapter.BoothsAreaAdapter;
import com.zalvonor.management.base.BaseActivity;
import com.zalvonor.management.business.BoothsAreaBusiness;
import com.zalvonor.utils.ButtonUtil;
import com.zalvonor.management.utils.PreviewUtil;
import com.zalvonor.management.view.alert.AlertView;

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

    private BoothsAreaAdapter adapter;
    private BoothsAreaBusiness business = BoothsAreaBusiness.shareInstance();
    /**
     * Rows on screen, in list order; item clicks and deletes look rows up by their position in the
     * list.
     */
    private List<BoothGroupInfo> boothInfoList;
    /**
     * Sent with every load request; only its member code is set here.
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
        // requestCode is not checked, so a successful add and a successful edit both trigger a
        // full reload.
        if (resultCode == RESULT_OK) {
            showBoothsAreaListView();
        }
    }

    @Override
    protected void initProperty() {
        // Created before getDatas runs so that the load callback has a list to clear and fill.
        boothInfoList = new ArrayList<>();
    }

    @Override
    protected void getIntentParamers() {
        getIntent();
        searchInfo.setMemberCode(LocalParamers.shareInstance().getMertCode());
    }

    @Override
    protected void getDatas() {
        showBoothsAreaListView();
    }

    @Override
    protected void initViewValue() {
    }

    private void showBoothsAreaListView() {
        Loading.show();
        // Shows the loading indicator, which the success callback cancels after the adapter and
        // visibility are set.
        business.getBoothsArea(searchInfo, new SuccessListener<List<BoothGroupInfo>>() {
            @Override
            public void onSuccess(List<BoothGroupInfo> boothsInfoList) {
                // Emptied when the response arrives, so the list holds only the latest response; the
                // adapter is rebuilt around it on each load.
                boothInfoList.clear();
                Log.i("--->boothInfoList", boothInfoList.size() + "");
                boothInfoList.addAll(boothsInfoList);
                adapter = new BoothsAreaAdapter(boothInfoList);
                lvBoothsArea.setAdapter(adapter);
                // An empty response hides the list and shows the no-data text; one or more rows do
                // the reverse.
                if (boothInfoList.size() > 0) {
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

    public void registerListener() {
        registerLongClickLisner();
    }

    private void registerLongClickLisner() {
        lvBoothsArea.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> view, View v, int position, long id) {

                // Hands the pressed row to PreviewUtil and then points its delete button at this
                // position; returning true consumes the long press.
                PreviewUtil.delItems(v);
                registDelItems(position);

                return true;
            }
        });
    }

    public void registDelItems(int position) {
        // btn_delete is a static field on PreviewUtil, and setting its listener replaces the
        // previous one, so only the most recently long-pressed position is deleted.
        PreviewUtil.btn_delete.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                AlertView.showConfirmDialog(getString(R.string.sureDelete), new ComfirmListener() {
                    @Override
                    public void doComfirm() {
                        // RemoveInfo takes an array of key ids, so the single id is wrapped in a
                        // one-element array.
                        String[] boothsIds = new String[1];
                        // The key id is read when the user confirms, using the position captured
                        // at the long press.
                        boothsIds[0] = boothInfoList.get(position).getKeyid();
                        RemoveInfo info1 = new RemoveInfo();
                        info1.setKeyids(boothsIds);
                        business.deleteBoothsArea(info1, new SuccessListener<Void>() {
                            @Override
                            public void onSuccess(Void aVoid) {
                                // The adapter removes the row locally instead of reloading the
                                // list from the server.
                                adapter.deleteItem(position);
                                PreviewUtil.dismiss();
                            }
                        });
                    }
                });
            }
        });
    }


    @OnClick(R.id.tv_addNewBoothsArea)
    public void onClick() {
        if (ButtonUtil.isFastClick()) {
            Intent intent = new Intent(SetBoothsAreaActivity.this, AddBoothsAreaActivity.class);
            // Request code 2 marks an add; onActivityResult treats it the same as an edit.
            startActivityForResult(intent, 2);
        }
    }

    @OnItemClick(R.id.lv_booths_area)
    public void doBoothsAreaItemClick(int position) {
        if (ButtonUtil.isFastClick()) {
            BoothGroupInfo boothGroupInfo = boothInfoList.get(position);
            String keyid = boothGroupInfo.getKeyid();
            Intent intent = new Intent(SetBoothsAreaActivity.this, AddBoothsAreaActivity.class);
            Bundle bundle = new Bundle();
            // The whole BoothGroupInfo is passed as a Serializable extra, with its keyid also
            // passed as a separate string extra.
            bundle.putSerializable("boothGroupInfo", boothGroupInfo);
            intent.putExtras(bundle);
            intent.putExtra("keyid", keyid);
            intent.setFlags(1);
            // Request code 1 marks an edit of an existing area.
            startActivityForResult(intent, 1);

        }
    }


}
