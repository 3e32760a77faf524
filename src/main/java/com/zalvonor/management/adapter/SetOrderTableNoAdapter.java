/*
 * Shows each table as a list cell and turns taps into ordering steps. getView reuses recycled rows
 * through a ViewHolder kept in the view tag. It styles each cell by whether the table is split
 * into sub-tables, opened, has a key id or has an order key, then attaches click and long-click
 * handlers. Picking a sub-table from SubTableDialogView marks the parent table opened and passes
 * the sub-table on, while other taps go straight to showTable. showTable either returns the table
 * to the calling screen, opens take-away, loads the existing order, or asks for a guest count
 * before opening the table and starting SetOrderNewActivity.
 */
package com.zalvonor.management.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalvonor.baselibrary.network.SuccessListener;
import com.zalvonor.baselibrary.view.loading.Loading;
import com.zalvonor.common.view.listener.EditComfirmListener;
import com.zalvonor.common.view.listener.OnMultiClickListener;
import com.zalvonor.common.wsbean.info.TableInfo;
import com.zalvonor.common.wsbean.result.GetPoResult;
import com.zalvonor.management.R;
import com.zalvonor.management.base.BaseActivity;
import com.zalvonor.management.business.CheckOrderBusiness;
import com.zalvonor.management.business.TableManageBusiness;
import com.zalvonor.management.ui.SetOrderNewActivity;
import com.zalvonor.management.ui.SetOrderTableNoActivity;
import com.zalvonor.management.ui.TakeAwayActivity;
import com.zalvonor.baselibrary.util.ValidateUtil;
import com.zalvonor.management.view.SubTableDialogView;
import com.zalvonor.management.view.alert.AlertView;
import com.zalvonor.view.alert.InputTypeEnum;

import java.util.ArrayList;
import java.util.List;

public class SetOrderTableNoAdapter extends BaseAdapter {
    /**
     * The constructor keeps the caller's list reference, so the caller's changes to that list show
     * up after a data refresh.
     */
    private List<TableInfo> mList = new ArrayList<>();
    /**
     * When true, cells show the guest count and choosing a free table first asks how many guests
     * there are.
     */
    private boolean countPeopleQty;
    /**
     * When true, showTable hands the chosen table back to SetOrderTableNoActivity as a result
     * instead of starting another screen.
     */
    private boolean isChangeOrderpage;
    /**
     * Holds the last guest count typed into the dialog and is shared by all cells, so it stays
     * null until entered and is also sent with any later table choice.
     */
    private String peopleNum;
    private String activitySource = "";
    /**
     * Sent as the activitySource extra when SetOrderNewActivity is started from
     * sendShowTableNoBroadcast.
     */
    private final String ORDERACTIVITY = "1";
    public SetOrderTableNoAdapter(List<TableInfo> list, boolean countPeopleQty,String activitySource,boolean isChangeOrderpage) {
        mList = list;
        this.countPeopleQty = countPeopleQty;
        this.activitySource = activitySource;
        this.isChangeOrderpage = isChangeOrderpage;
    }

    @Override
    public int getCount() {
        // Both branches return the list size, so an empty list gives zero rows.
        return mList.size() == 0 ? 0 : mList.size();
    }

    @Override
    public TableInfo getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position is used as the id, so ids are not stable when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final TableInfo info = mList.get(position);
        ViewHolder holder;
        // A row is inflated only when there is no recycled view, and its holder goes into the tag
        // so later binds skip the view lookups. Because rows are reused, each branch below must
        // set visibility and background itself, or the previous table's state would show.
        if (convertView == null) {
            convertView = View.inflate(BaseActivity.context, R.layout.item_setorder_tableno, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.tvTableNo.setText(info.getTableName());
        //已拆分桌台
        if(info.getUsedSubTableCount()>0){
            // A split table hides the guest-count block and shows the split tag; the parent's
            // opened state picks between the orange and closed backgrounds.
            holder.tvSplitted.setVisibility(View.VISIBLE);
            holder.llPeopleNum.setVisibility(View.GONE);
            if (info.isTableByOpened()) {
                holder.llProduct.setBackground(BaseActivity.context.getDrawable(R.drawable.bg_circleconner_orange));
            } else {
                holder.llProduct.setBackground(BaseActivity.context.getDrawable(R.drawable.bg_shape_order_close_table_item));
            }
        }else {
            // For a table that is not split, the guest count and its icon appear only when
            // countPeopleQty is set.
            holder.tvSplitted.setVisibility(View.GONE);
            if (countPeopleQty) {
                holder.tvPeopleNum.setText(info.getGustQty());
                holder.tvPeopleNum.setVisibility(View.VISIBLE);
                holder.ivPeopleQty.setVisibility(View.VISIBLE);
            } else {
                holder.tvPeopleNum.setVisibility(View.GONE);
                holder.ivPeopleQty.setVisibility(View.GONE);
            }
            // An empty key id means there is no table record; such cells hide the guest count, and
            // showTable sends them to TakeAwayActivity.
            if (ValidateUtil.validateEmpty(info.getKeyid())) {
                holder.llPeopleNum.setVisibility(View.GONE);
                holder.llProduct.setBackground(BaseActivity.context.getDrawable(R.drawable.shape_order_tableno_item));
            } else {
                holder.llPeopleNum.setVisibility(View.VISIBLE);
            }
            if (ValidateUtil.validateEmpty(info.getLastDate())) {
                holder.tvUseTime.setVisibility(View.GONE);
            } else {
                holder.tvUseTime.setText(info.getLastDate());
                holder.tvUseTime.setVisibility(View.VISIBLE);
            }

            // Only tables that carry an order key show the "1" marker.
            if (!ValidateUtil.validateEmpty(info.getOrderKeyId())) {
                holder.tvIsUse.setText("1");
                holder.tvIsUse.setVisibility(View.VISIBLE);
            } else {
                holder.tvIsUse.setVisibility(View.GONE);
            }
            // This overrides the background set earlier in this branch. For example, an empty key
            // id gets shape_order_tableno_item from both places, while a table with a key id that
            // is not opened ends up with the closed-table background.
            if (info.isTableByOpened() || ValidateUtil.validateEmpty(info.getKeyid())) {
                holder.llProduct.setBackground(BaseActivity.context.getDrawable(R.drawable.shape_order_tableno_item));
            } else {
                holder.llProduct.setBackground(BaseActivity.context.getDrawable(R.drawable.bg_shape_order_close_table_item));
            }
        }
        // The handler is attached again on every bind so that the captured info matches the table
        // now shown in a recycled row.
        convertView.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // Tapping a split table lists its sub-tables instead of acting on the parent.
                if(info.getUsedSubTableCount()>0){
                    SubTableDialogView dialog = new SubTableDialogView(BaseActivity.context, R.style.MyAlertDialog);
                    dialog.setTableKeyId(info.getKeyid());
                    dialog.setTableName(info.getTableName());
                    dialog.setCountPeopleQty(countPeopleQty);
                    dialog.show();
                    dialog.setOnSelectListener(new SubTableDialogView.OnSelectListener() {
                        @Override
                        public void onSelectTable(TableInfo tableInfo) {
                            // The request that opens the parent table is not waited on; the chosen
                            // sub-table goes to showTable at once.
                            setOpenTable(info);
                            showTable(tableInfo);
                        }
                    });
                }else {
                    showTable(info);
                }

            }
        });
        // A long press offers the sub-table dialog for any table, split or not. Returning true
        // consumes the event so the click handler does not also run.
        convertView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                SubTableDialogView dialog = new SubTableDialogView(BaseActivity.context, R.style.MyAlertDialog);
                dialog.setTableKeyId(info.getKeyid());
                dialog.setTableName(info.getTableName());
                dialog.setCountPeopleQty(countPeopleQty);
                dialog.show();
                dialog.setOnSelectListener(new SubTableDialogView.OnSelectListener() {
                    @Override
                    public void onSelectTable(TableInfo tableInfo) {
                        setOpenTable(info);
                        showTable(tableInfo);
                    }
                });
                return true;
            }
        });

        return convertView;
    }

    //点击主表置为已占用
    private void setOpenTable(TableInfo info){
        // Only a table that is not yet opened is sent, with just its member code and key id. The
        // loading indicator is cancelled only in onSuccess.
        if(!info.isTableByOpened()){
            final TableInfo tableInfo=new TableInfo();
            tableInfo.setMemberCode(info.getMemberCode());
            tableInfo.setKeyid(info.getKeyid());
            Loading.show();
            //置为已占用
            TableManageBusiness.shareInstance().openTable(tableInfo, new SuccessListener<Void>() {
                @Override
                public void onSuccess(Void o) {
                    Loading.cancel();
                }
            });
        }
    }
    private void showTable(TableInfo info){
        // In change-order mode the pick is returned to SetOrderTableNoActivity. peopleNum carries
        // whatever was last entered, or null, because no guest dialog is shown on this path.
        if(isChangeOrderpage){
            Intent intent = new Intent();
            intent.putExtra("tableKeyId", info.getKeyid());
            intent.putExtra("tableName", info.getTableName());
            intent.putExtra("peopleNum", peopleNum);
            SetOrderTableNoActivity.context.setResult(Activity.RESULT_OK,intent);
            SetOrderTableNoActivity.context.finish();
        }else {
            // A cell with no key id opens TakeAwayActivity with both flags set to true.
            if (ValidateUtil.validateEmpty(info.getKeyid())) {
                Intent intent = new Intent(BaseActivity.context, TakeAwayActivity.class);
                intent.putExtra("istablepage", true);
                intent.putExtra("isChangeOrderpage", true);
                BaseActivity.context.startActivity(intent);
            } else {
                // A table with an open order first fetches that order, and SetOrderNewActivity
                // opens only after the fetch succeeds, with the result and the table's key and
                // name.
                if (!ValidateUtil.validateEmpty(info.getOrderKeyId())) {
                    CheckOrderBusiness.shareInstance().getporesult(info.getOrderKeyId(), new SuccessListener<GetPoResult>() {
                        @Override
                        public void onSuccess(GetPoResult o) {
                            Intent intent = new Intent(BaseActivity.context, SetOrderNewActivity.class);
                            intent.putExtra("getPoResult", o);
                            intent.putExtra("tableKeyId", info.getKeyid());
                            intent.putExtra("tableName", info.getTableName());
                            BaseActivity.context.startActivity(intent);
                        }
                    });
                } else {
                    // A free table with no order goes through the guest-count step before it is
                    // opened.
                    showCountPeopleQty(info);
                }
            }
        }

    }

    //点击已占用/开台，点击空闲
    private void openTable(final TableInfo info) {
        // A table that is already opened skips the server call and goes straight to the order
        // screen.
        if (info.isTableByOpened()) {
            sendShowTableNoBroadcast(info);
        } else {
            // Otherwise the table is opened on the server, and navigation happens only in
            // onSuccess, where the loading indicator is also cancelled.
            final TableInfo tableInfo = new TableInfo();
            tableInfo.setMemberCode(info.getMemberCode());
            tableInfo.setKeyid(info.getKeyid());
            Loading.show();
            TableManageBusiness.shareInstance().openTable(tableInfo, new SuccessListener<Void>() {
                @Override
                public void onSuccess(Void o) {
                    sendShowTableNoBroadcast(info);
                    Loading.cancel();
                }
            });
        }
    }


    //输入人数
    private void showCountPeopleQty(final TableInfo tableInfo) {
        // The entered text is stored in peopleNum before openTable runs, so
        // sendShowTableNoBroadcast includes it. Without countPeopleQty, the table opens at once
        // and peopleNum keeps its earlier value.
        if (countPeopleQty) {
            AlertView.showAddEditTextDialog(BaseActivity.context
                            .getString(R.string.table_pepleNumb), null, InputTypeEnum.NUMBER_DECIMAL, new EditComfirmListener() {
                        @Override
                        public void doComfirm(String text) {
                            peopleNum = text;
                            openTable(tableInfo);
                        }
                    }
            );
        } else {
            openTable(tableInfo);
        }
    }

    /**
     * Starts SetOrderNewActivity with an explicit Intent rather than sending a broadcast, passing
     * the table key, name, guest count and ORDERACTIVITY as the source.
     */
    private void sendShowTableNoBroadcast(TableInfo info) {
        Intent intent = new Intent();
        intent.putExtra("tableKeyId", info.getKeyid());
        intent.putExtra("tableName", info.getTableName());
        intent.putExtra("peopleNum", peopleNum);
        intent.putExtra("activitySource", ORDERACTIVITY);
        intent.setClass(SetOrderTableNoActivity.context, SetOrderNewActivity.class);
        BaseActivity.context.startActivity(intent);
    }


    /**
     * ButterKnife.bind fills the annotated fields through
     * SetOrderTableNoAdapter$ViewHolder_ViewBinding. Each holder lives in its row's tag for as
     * long as the row is reused.
     */
    static class ViewHolder {
        @BindView(R.id.tv_table_no)
        TextView tvTableNo;
        @BindView(R.id.tv_use_time)
        TextView tvUseTime;
        @BindView(R.id.tv_people_num)
        TextView tvPeopleNum;
        @BindView(R.id.ll_product)
        RelativeLayout llProduct;
        @BindView(R.id.tv_is_use)
        TextView tvIsUse;
        @BindView(R.id.ll_people_num)
        LinearLayout llPeopleNum;
        @BindView(R.id.iv_people_qty)
        ImageView ivPeopleQty;
        @BindView(R.id.tv_splitted)
        TextView tvSplitted;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
