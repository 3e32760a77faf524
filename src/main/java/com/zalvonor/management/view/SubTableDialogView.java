/*
 * Dialog that loads the child tables of one table and lets the user pick one. The caller sets
 * tableKeyId, tableName, countPeopleQty and the listener before showing it, because onCreate reads
 * them only once. onCreate binds the views with ButterKnife and then starts the request through
 * TableManageBusiness. If the result has tables they fill the grid, and tapping one reports it and
 * closes the dialog. An empty result shows the no-data text in place of the grid.
 */
package com.zalvonor.management.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalvonor.baselibrary.network.SuccessListener;
import com.zalvonor.baselibrary.view.loading.Loading;
import com.zalvonor.common.wsbean.info.TableInfo;
import com.zalvonor.common.wsbean.result.CasherTableResult;
import com.zalvonor.management.R;
import com.zalvonor.management.adapter.SubTableAdapter;
import com.zalvonor.management.business.TableManageBusiness;

/**
 * 弹出子桌位列表供选择
 */

public class SubTableDialogView extends Dialog {

    @BindView(R.id.tv_table_name)
    TextView tvTableName;
    @BindView(R.id.gv_table)
    GridView gvTable;
    @BindView(R.id.tv_nodata)
    TextView tvNodata;
    /**
     * This is the key sent to getSubTable; it must be set before the dialog is first shown.
     */
    private String tableKeyId;
    private String tableName;
    /**
     * This flag is passed unchanged to the SubTableAdapter constructor and defaults to false.
     */
    private boolean countPeopleQty = false;
    /**
     * It may be null; picking a table still dismisses the dialog.
     */
    private OnSelectListener onSelectListener;

    public void setOnSelectListener(OnSelectListener onSelectListener) {
        this.onSelectListener = onSelectListener;
    }

    public SubTableDialogView(@NonNull Context context) {
        super(context);
    }

    public SubTableDialogView(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_subtable_dialogview);
        // Binding must come before initView, because initView writes to tvTableName and gvTable.
        ButterKnife.bind(this);

        initView();
    }

    private void initView() {
        tvTableName.setText(tableName);
        Loading.show();
        TableManageBusiness.shareInstance().getSubTable(tableKeyId, new SuccessListener<CasherTableResult>() {
            @Override
            public void onSuccess(CasherTableResult data) {
                Loading.cancel();
                // A result with one or more tables fills the grid; a result with zero tables takes
                // the else branch.
                if (data.getTableInfos().size() > 0) {
                    SubTableAdapter subTableAdapter = new SubTableAdapter(data.getTableInfos(), countPeopleQty);
                    gvTable.setAdapter(subTableAdapter);
                    // The adapter is created again on each success, so its item-click listener is
                    // attached here.
                    subTableAdapter.setmItemClickListener(new SubTableAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(TableInfo tableInfo) {
                            if (onSelectListener != null) {
                                onSelectListener.onSelectTable(tableInfo);
                            }
                            // Dismisses after notifying the listener, whether or not a listener is
                            // set.
                            dismiss();
                        }
                    });
                } else {
                    // GONE removes the grid from the layout, so it takes no space and tvNodata is
                    // shown on its own.
                    gvTable.setVisibility(View.GONE);
                    tvNodata.setVisibility(View.VISIBLE);

                }
            }
        });

    }

    @OnClick(R.id.iv_close)
    public void closeClick() {
        dismiss();
    }



    public String getTableKeyId() {
        return tableKeyId;
    }

    public void setTableKeyId(String tableKeyId) {
        this.tableKeyId = tableKeyId;
    }

    public String getTableName() {
        return tableName;
    }

    public void setTableName(String tableName) {
        this.tableName = tableName;
    }

    public boolean isCountPeopleQty() {
        return countPeopleQty;
    }

    /**
     * Takes effect only when set before the dialog is first shown, since only onCreate passes it
     * to the adapter.
     */
    public void setCountPeopleQty(boolean countPeopleQty) {
        this.countPeopleQty = countPeopleQty;
    }

    public interface OnSelectListener {
        void onSelectTable(TableInfo tableInfo);
    }
}
