/*
 * Lists a merchant's product options and lets the user reorder, delete, add and edit them.
 * getListData fetches every option for the stored merchant code, refills mList and wraps it in a
 * fresh MertOptionsAdapter. The add and edit screens are started for a result, and any RESULT_OK
 * reloads the list. A long press stores the row index in position and wires the popup's up, down
 * and delete buttons, which all read that shared index when clicked. The edit button toggles a
 * multi-select mode whose bulk delete sends the adapter's checked key ids, and onStop resets that
 * mode.
 */
package com.zalvonor.management.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.zalvonor.baselibrary.base.ArouterBaseActivity;
import com.zalvonor.baselibrary.network.SuccessListener;
import com.zalvonor.baselibrary.view.ToastView;
import com.zalvonor.baselibrary.view.loading.Loading;
import com.zalvonor.common.localstore.paramer.LocalParamers;
import com.zalvonor.common.view.listener.ComfirmListener;
import com.zalvonor.common.view.listener.OnMultiClickListener;
import com.zalvonor.common.wsbean.info.ChangeSortInfo;
import com.zalvonor.common.wsbean.info.MertOptionInfo;
import com.zalvonor.common.wsbean.info.MertOptionSearchInfo;
import com.zalvonor.common.wsbean.info.RemoveInfo;
import com.zalvonor.management.R;
import com.zalvonor.management.adapter.MertOptionsAdapter;
import com.zalvonor.management.base.BaseActivity;
import com.zalvonor.management.business.ProductOptionBusiness;
import com.zalvonor.utils.ButtonUtil;
import com.zalvonor.management.utils.PreviewUtil;
import com.zalvonor.management.view.alert.AlertView;

import java.util.ArrayList;
import java.util.List;

public class MertOptionsActivity extends BaseActivity {
    @BindView(R.id.lv_meroption)
    ListView lv_meroption;
    @BindView(R.id.ll_down)
    LinearLayout ll_down;

    @BindView(R.id.tv_edit)
    TextView tv_edit;

    @BindView(R.id.chb_allSelect)
    CheckBox chb_allSelect;

    @BindView(R.id.tv_nodata)
    TextView tv_nodata;

    @BindView(R.id.rl_allMixDel)
    RelativeLayout rl_allMix_Del;
    @BindView(R.id.tv_allMixDel)
    TextView tv_allMix_Del;

    @BindView(R.id.tv_delMixCount)
    TextView tv_delMix_Count;

    /**
     * Backing list given to each adapter built in getListData; it is cleared and refilled on every
     * load and read by index in the click handlers.
     */
    private List<MertOptionInfo> mList = new ArrayList<>();
    private MertOptionsAdapter adapter;

    private ProductOptionBusiness business = ProductOptionBusiness.shareInstance();

    /**
     * Index of the row last long-pressed. The up, down and delete handlers read it when their
     * button is clicked, not when they were registered, so they act on the most recent long press.
     */
    private int position;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mertoptions);
        // Views must be bound before initViewValue registers listeners on them. getDatas only
        // starts an asynchronous request, so the list fills later in its callback.
        ButterKnife.bind(this);
        initProperty();
        getIntentParamers();
        getDatas();
        initViewValue();
    }

    @Override
    protected void onStop() {
        // Leaving the screen drops edit mode: the bottom bar is hidden, bulk delete is disabled,
        // select-all is cleared and the count shows (0).
        ll_down.setVisibility(View.GONE);
        rl_allMix_Del.setEnabled(false);
        chb_allSelect.setChecked(false);
        // The adapter is only created when a load returns, so it may still be null when the
        // list is empty.
        if (mList.size() > 0) {
            adapter.setEditStatus(false);
        }
        tv_edit.setText(getString(R.string.edit));
        setDeleteCountVal(0);
        super.onStop();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The add screen (request 2) and the edit screen (request 1) are handled alike: any
        // RESULT_OK triggers a full reload, whatever requestCode is.
        if (resultCode == Activity.RESULT_OK) {
            getListData();
        }
    }

    @Override
    protected void initProperty() {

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
        // Bulk delete starts disabled and is enabled only once the select-all box changes, through
        // setDeleteVal.
        rl_allMix_Del.setEnabled(false);
        tv_edit.setText(getString(R.string.edit));
        registerLongClickLisner();
        registerCheckLisner();
        doAllDeleteLisner();
    }

    /**
     * 获取属性
     */
    private void getListData() {
        MertOptionSearchInfo searchInfo = new MertOptionSearchInfo();
        searchInfo.setMemberCode(LocalParamers.shareInstance().getMertCode());
        searchInfo.setPublishStatuEnum(MertOptionSearchInfo.PublishStatuEnum.All);
        business.getProductOptions(searchInfo, new SuccessListener<List<MertOptionInfo>>() {
            @Override
            public void onSuccess(List<MertOptionInfo> obj) {
                // A non-empty result, say 3 options, hides the no-data text, copies them into
                // mList and makes edit clickable. An empty result shows the no-data text and makes
                // edit unclickable, but still installs an adapter over the emptied list so old
                // rows disappear.
                if (obj.size() > 0) {
                    tv_nodata.setVisibility(View.GONE);
                    mList.clear();
                    mList.addAll(obj);
                    // A new adapter is built on every load, so edit or checked state held by the
                    // previous adapter is discarded.
                    adapter = new MertOptionsAdapter(mList, ArouterBaseActivity.context);
                    lv_meroption.setAdapter(adapter);
                    tv_edit.setClickable(true);
                    adapter.notifyDataSetChanged();
                } else {
                    tv_nodata.setVisibility(View.VISIBLE);
                    mList.clear();
                    adapter = new MertOptionsAdapter(mList, ArouterBaseActivity.context);
                    lv_meroption.setAdapter(adapter);
                    tv_edit.setClickable(false);
                }
            }
        });
    }

    private void registerLongClickLisner() {
        lv_meroption.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int location, long id) {
                position = location;
                //位置变化内容
                PreviewUtil.operateItems(view, position, mList.size());
                // The popup buttons are rewired on every long press. Returning true consumes the
                // event, so the ordinary item click does not also open the edit screen.
                doUpSort();
                doDownSort();
                registDelItems();
                return true;
            }
        });
    }

    private void registerCheckLisner() {
        chb_allSelect.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checking or unchecking select-all enables bulk delete and sets its active
                // colour, then the adapter applies the new state to every row.
                setDeleteVal();
                adapter.setAllChecked(isChecked);
            }
        });
    }

    @OnClick(R.id.add_new_mixs)
    public void doAddMertOption() {
        if (ButtonUtil.isFastClick()) {
            Intent intent = new Intent(this, AddMertOptionActivity.class);
            startActivityForResult(intent, 2);
        }
    }

    public void doUpSort() {
        PreviewUtil.ll_up.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The first row cannot move up, so no request is sent. Otherwise the row's key id
                // goes out with asc true, and on success the adapter moves the row locally and the
                // loading indicator and popup close.
                if (position == 0) {
                    return;
                }
                Loading.show();
                MertOptionInfo param = mList.get(position);
                ChangeSortInfo info = new ChangeSortInfo();
                info.setKeyid(param.getKeyid());
                info.setAsc(true);
                business.sortProductOption(info, new SuccessListener<Void>() {
                    @Override
                    public void onSuccess(Void obj) {
                        adapter.doItemUp(position);
                        Loading.cancel();
                        PreviewUtil.dismiss();
                    }
                });
            }
        });
    }

    public void doDownSort() {
        PreviewUtil.ll_moveDown.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final MertOptionInfo param = mList.get(position);
                // The last row, index mList.size() - 1, cannot move down. With 4 rows, a press on
                // index 3 returns without a request.
                if (position == mList.size() - 1) {
                    return;
                }
                Loading.show();
                ChangeSortInfo info = new ChangeSortInfo();
                info.setKeyid(param.getKeyid());
                info.setAsc(false);
                business.sortProductOption(info, new SuccessListener<Void>() {
                    @Override
                    public void onSuccess(Void obj) {
                        adapter.doItemDown(position);
                        Loading.cancel();
                        PreviewUtil.dismiss();
                    }
                });
            }
        });

    }

    public void registDelItems() {
        PreviewUtil.btn_delItems.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                AlertView.showConfirmDialog(getString(R.string.sureDelete), new ComfirmListener() {
                    @Override
                    public void doComfirm() {
                        // Only the long-pressed row's key id is sent, as a one-element array. On
                        // success the row is removed from the adapter and from mList at that
                        // index.
                        String[] ids = new String[]{mList.get(position).getKeyid()};
                        RemoveInfo info = new RemoveInfo();
                        info.setKeyids(ids);
                        business.deleteProductOption(info, new SuccessListener<Void>() {
                            @Override
                            public void onSuccess(Void obj) {
                                adapter.deleteItem(position);
                                mList.remove(position);
                                PreviewUtil.dismiss();
                            }
                        });
                    }
                });
            }
        });

    }

    @OnClick(R.id.tv_edit)
    public void doEditCard() {
        // With an empty list the edit button is made unclickable and no mode changes.
        if (mList.size() == 0) {
            tv_edit.setClickable(false);
        } else {
            // The current mode is read back from the button label: edit switches to finish and
            // shows the bottom bar, and finish switches back and hides it.
            if (tv_edit.getText().toString().equals(getString(R.string.edit))) {
                tv_edit.setText(getString(R.string.finish));
                ll_down.setVisibility(View.VISIBLE);
                // Entering edit mode keeps bulk delete disabled and greyed until the select-all
                // box changes.
                rl_allMix_Del.setEnabled(false);
                tv_allMix_Del.setTextColor(Color.parseColor("#D3D3D3"));
                adapter.setEditStatus(true);
            } else if (getString(R.string.finish).equals(tv_edit.getText().toString())) {
                tv_edit.setText(getString(R.string.edit));
                ll_down.setVisibility(View.GONE);
                adapter.setEditStatus(false);
            }
            adapter.notifyDataSetChanged();
        }
    }

    public void doAllDeleteLisner() {
        rl_allMix_Del.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {

                // adapter stays null until the first load returns.
                if (adapter == null) {
                    return;
                }
                final String[] kIds = adapter.getCheckedItemsKeyIds();
                // With nothing checked, a prompt shows and no dialog opens. Otherwise, after
                // confirmation, all checked key ids go in one request, and on success the adapter
                // drops its checked rows and the count resets to (0).
                if (kIds.length <= 0) {
                    ToastView.show(getString(R.string.please_choose));
                    return;
                }
                AlertView.showConfirmDialog(getString(R.string.sureDelete), new ComfirmListener() {
                    @Override
                    public void doComfirm() {
                        RemoveInfo info = new RemoveInfo();
                        info.setKeyids(kIds);
                        business.deleteProductOption(info, new SuccessListener<Void>() {
                            @Override
                            public void onSuccess(Void obj) {
                                adapter.deleteCheckedItems();
                                setDeleteCountVal(0);
                            }
                        });
                    }
                });
            }
        });

    }

    @OnItemClick(R.id.lv_meroption)
    public void doMertOptionItemClick(int pos) {
        if (ButtonUtil.isFastClick()) {
            MertOptionInfo info = mList.get(pos);
            String keyId = info.getKeyid();
            Intent intent = new Intent(this, AddMertOptionActivity.class);
            Bundle bundle = new Bundle();
            // The edit screen gets the whole option as a Serializable plus its key id, under
            // request code 1.
            bundle.putSerializable("mertOptionInfo", info);
            intent.putExtras(bundle);
            intent.putExtra("keyid", keyId);
            intent.setFlags(1);
            startActivityForResult(intent, 1);
        }
    }

    public void setDeleteVal() {
        // Enables bulk delete and switches its label to the active colour; doEditCard sets the
        // grey one.
        rl_allMix_Del.setEnabled(true);
        tv_allMix_Del.setTextColor(Color.parseColor("#ce171f"));
    }

    public void setDeleteCountVal(int val) {
        // Shows the count in brackets, so 3 becomes (3).
        tv_delMix_Count.setText("(" + val + ")");
    }
}
