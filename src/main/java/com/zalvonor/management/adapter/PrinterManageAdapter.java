/*
 * Lists cloud printers and lets the user rename them, toggle six print-content flags and delete
 * them, with each change sent to the server through CloudPrinterBusiness. getView binds a
 * printer's fields and attaches handlers that change the CloudPrinterInfo held in the list before
 * calling the server. A failed flag update is undone through setContentStatus and the list is
 * redrawn. Renaming opens AlertEditDialog, and the edited printer later comes back into
 * updatePrintName. Deletion is confirmed first, is sent by serial number, and is reported to
 * OnItemDeleteListener only on success.
 */
package com.zalvonor.management.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalvonor.baselibrary.network.ErrorListener;
import com.zalvonor.baselibrary.network.NetWorkError;
import com.zalvonor.baselibrary.network.SuccessListener;
import com.zalvonor.baselibrary.view.ToastView;
import com.zalvonor.common.view.listener.ComfirmListener;
import com.zalvonor.common.view.listener.OnMultiClickListener;
import com.zalvonor.common.wsbean.info.CloudPrinterInfo;
import com.zalvonor.common.wsbean.result.YPRestResult;
import com.zalvonor.management.R;
import com.zalvonor.management.business.CloudPrinterBusiness;
import com.zalvonor.management.ui.AlertEditDialog;
import com.zalvonor.baselibrary.util.ValidateUtil;
import com.zalvonor.management.view.alert.AlertView;

import java.util.List;

/**
 * 智能云打印机列表：显示名称、序列号，设置打印内容，修改名称，删除
 */
public class PrinterManageAdapter extends BaseAdapter {

    /**
     * Used for inflation, starting the edit dialog and looking up toast strings.
     */
    private Context mContext;
    /**
     * The caller's list is kept by reference, so flag clicks and renames change its elements in
     * place.
     */
    private List<CloudPrinterInfo> mList;
    /**
     * Optional, and only called after a delete the server accepted.
     */
    private OnItemDeleteListener mListener;
    /**
     * Shared business object that performs the update and delete requests.
     */
    private CloudPrinterBusiness cloudPrinterBusiness = CloudPrinterBusiness.shareInstance();

    public PrinterManageAdapter(Context mContext, List<CloudPrinterInfo> mList) {
        this.mContext = mContext;
        this.mList = mList;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public CloudPrinterInfo getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row index serves as the id.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder viewHolder;
        // Every view of a new row is looked up once and kept in the holder; recycled rows take the
        // holder from the tag.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            // The same row layout as the network printers; the test button does not apply here.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_net_printer, null);
            viewHolder.rLayout_edit_printerName = (LinearLayout) convertView.findViewById(R.id.rLayout_edit_printerName);
            viewHolder.txt_printer_name = (TextView) convertView.findViewById(R.id.txt_printer_name);
            viewHolder.txt_printer_Scn = (TextView) convertView.findViewById(R.id.txt_printer_Scn);
            viewHolder.tv_printerType = (TextView) convertView.findViewById(R.id.tv_printerType);
            viewHolder.tv_shawHide = (TextView) convertView.findViewById(R.id.tv_shawHide);
            viewHolder.btn_reSetting = (TextView) convertView.findViewById(R.id.btn_reSetting);
            viewHolder.btn_delete = (TextView) convertView.findViewById(R.id.btn_delete);
            viewHolder.check_cashPrint = (CheckBox) convertView.findViewById(R.id.check_cashPrint);
            viewHolder.check_outCheckPrint = (CheckBox) convertView.findViewById(R.id.check_outCheckPrint);
            viewHolder.check_customPrint = (CheckBox) convertView.findViewById(R.id.check_customPrint);
            viewHolder.check_outOrderPrint = (CheckBox) convertView.findViewById(R.id.check_outOrderPrint);
            viewHolder.check_pickFoodPrint = (CheckBox) convertView.findViewById(R.id.check_pickFoodPrint);
            viewHolder.check_orderVoucher = (CheckBox) convertView.findViewById(R.id.check_orderVoucher);
            viewHolder.rl_itemOperate = (RelativeLayout) convertView.findViewById(R.id.rl_itemOperate);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // The list's own element, so the checkbox handlers below write straight into the caller's
        // list.
        final CloudPrinterInfo currPrinterInfo = mList.get(position);
        // Concatenating with "" turns a null name into the text "null" rather than passing null to
        // setText.
        viewHolder.txt_printer_name.setText("" + currPrinterInfo.getPrintName());
        viewHolder.txt_printer_Scn.setText(currPrinterInfo.getPrinterScn());
        // The model label appears only when a model is set, and GONE removes its space otherwise.
        if (!ValidateUtil.validateEmpty(currPrinterInfo.getPrinterModel())) {
            viewHolder.tv_printerType.setText(currPrinterInfo.getPrinterModel());
            viewHolder.tv_printerType.setVisibility(View.VISIBLE);
        } else {
            viewHolder.tv_printerType.setVisibility(View.GONE);
        }
        // Both are hidden on every bind, so a recycled row never shows an operation panel opened
        // on another printer.
        viewHolder.btn_reSetting.setVisibility(View.GONE);
        viewHolder.rl_itemOperate.setVisibility(View.GONE);

        // Each box mirrors one flag of the printer. These are click listeners, so setChecked here
        // does not fire them.
        viewHolder.check_cashPrint.setChecked(currPrinterInfo.isBookingStatus());
        viewHolder.check_outCheckPrint.setChecked(currPrinterInfo.isCheckProductStatus());
        viewHolder.check_customPrint.setChecked(currPrinterInfo.isCustomerStatus());
        viewHolder.check_outOrderPrint.setChecked(currPrinterInfo.isProduceStatus());
        viewHolder.check_pickFoodPrint.setChecked(currPrinterInfo.isVoucherStatus());
        viewHolder.check_orderVoucher.setChecked(currPrinterInfo.isOrderVoucherStatus());

        //修改打印机名称，新名称由"action_printer_name"广播回到updatePrintName
        viewHolder.rLayout_edit_printerName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The printer travels as a Serializable extra, and the dialog's result is matched
                // back in updatePrintName.
                Intent intent = new Intent(mContext, AlertEditDialog.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("printerInfo", currPrinterInfo);
                intent.putExtras(bundle);
                mContext.startActivity(intent);
            }
        });

        //收银
        viewHolder.check_cashPrint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag takes the box's new state before the whole printer is sent. For
                // example, ticking the cash box sets bookingStatus true and saves it along with
                // every other flag.
                currPrinterInfo.setBookingStatus(viewHolder.check_cashPrint.isChecked());
                doPrinterContentClick(currPrinterInfo, viewHolder.check_cashPrint);
            }
        });
        //出品核对
        viewHolder.check_outCheckPrint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                currPrinterInfo.setCheckProductStatus(viewHolder.check_outCheckPrint.isChecked());
                doPrinterContentClick(currPrinterInfo, viewHolder.check_outCheckPrint);
            }
        });
        //联系客户
        viewHolder.check_customPrint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                currPrinterInfo.setCustomerStatus(viewHolder.check_customPrint.isChecked());
                doPrinterContentClick(currPrinterInfo, viewHolder.check_customPrint);
            }
        });
        //厨打出品
        viewHolder.check_outOrderPrint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                currPrinterInfo.setProduceStatus(viewHolder.check_outOrderPrint.isChecked());
                doPrinterContentClick(currPrinterInfo, viewHolder.check_outOrderPrint);
            }
        });
        //提货凭证
        viewHolder.check_pickFoodPrint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                currPrinterInfo.setVoucherStatus(viewHolder.check_pickFoodPrint.isChecked());
                doPrinterContentClick(currPrinterInfo, viewHolder.check_pickFoodPrint);
            }
        });
        //订单凭证
        viewHolder.check_orderVoucher.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                currPrinterInfo.setOrderVoucherStatus(viewHolder.check_orderVoucher.isChecked());
                doPrinterContentClick(currPrinterInfo, viewHolder.check_orderVoucher);
            }
        });
        // Hides the operation panel that a long press opened.
        viewHolder.tv_shawHide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewHolder.rl_itemOperate.setVisibility(View.GONE);
            }
        });

        //删除：云打印机按序列号删除，成功后才从列表移除
        viewHolder.btn_delete.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // The prompt quotes the name as it is currently displayed.
                AlertView.showConfirmDialog("\"" + viewHolder.txt_printer_name.getText().toString() + "\" " + mContext.getString(R.string.sureDelete),
                        new ComfirmListener() {
                            @Override
                            public void doComfirm() {
                                // Without a serial number there is nothing to delete by, so the
                                // delete fails locally and no request is sent.
                                String sn = currPrinterInfo.getPrinterScn();
                                if (ValidateUtil.validateEmpty(sn)) {
                                    showFailToast(R.string.delete_failed);
                                    return;
                                }
                                cloudPrinterBusiness.deletePrinter(sn, new SuccessListener<YPRestResult>() {
                                    @Override
                                    public void onSuccess(YPRestResult result) {
                                        // Collapses the panel of the row that was deleted.
                                        viewHolder.rl_itemOperate.setVisibility(View.GONE);
                                        showSuccessToast(R.string.delete_successfully);
                                        // Reports the position captured when this row was bound;
                                        // removing the entry is left to the listener.
                                        if (mListener != null) {
                                            mListener.itemPostion(position);
                                        }
                                    }
                                }, new ErrorListener() {
                                    @Override
                                    public void onError(NetWorkError error) {
                                        showFailToast(R.string.delete_failed);
                                    }
                                });
                            }
                        });
            }
        });

        // Returning true consumes the long press so that no ordinary click follows it.
        convertView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                viewHolder.rl_itemOperate.setVisibility(View.VISIBLE);
                return true;
            }
        });

        return convertView;
    }

    /**
     * 編輯名稱之後更新列表中的打印机名称并保存
     */
    public void updatePrintName(final CloudPrinterInfo info) {
        // A null result from the edit dialog is ignored.
        if (info == null) {
            return;
        }
        // The row is found by serial number, since the edited copy came back through a broadcast.
        for (CloudPrinterInfo printerInfo : mList) {
            // Entries without a serial number are skipped, and every entry whose serial matches is
            // renamed.
            if (printerInfo.getPrinterScn() != null && printerInfo.getPrinterScn().equals(info.getPrinterScn())) {
                printerInfo.setPrintName(info.getPrintName());
            }
        }
        // The list redraws before the save is sent, so the new name shows at once. If the save
        // fails, the failure handler only shows a toast.
        notifyDataSetChanged();
        cloudPrinterBusiness.updatePrinter(info, new SuccessListener<YPRestResult>() {
            @Override
            public void onSuccess(YPRestResult result) {
                showSuccessToast(R.string.edit_successfully);
            }
        }, new ErrorListener() {
            @Override
            public void onError(NetWorkError error) {
                showFailToast(R.string.edit_failed);
            }
        });
    }

    /**
     * 删除打印机回调
     */
    public interface OnItemDeleteListener {
        /**
         * Receives the row position of the printer the server deleted.
         */
        void itemPostion(int position);
    }

    /**
     * Replaces any earlier listener; passing null stops delete reports.
     */
    public void setOnItemDeleteListener(OnItemDeleteListener listener) {
        mListener = listener;
    }

    /**
     * Sends the printer, which already holds the new flag, and on failure flips only the flag tied
     * to this box. The box id and checked state are read now because the recycled box may be bound
     * to another printer by the time the callback runs.
     */
    private void doPrinterContentClick(final CloudPrinterInfo info, final CheckBox checkBox) {
        final int boxId = checkBox.getId();
        final boolean checked = checkBox.isChecked();
        cloudPrinterBusiness.updatePrinter(info, new SuccessListener<YPRestResult>() {
            @Override
            public void onSuccess(YPRestResult result) {
                showSuccessToast(R.string.edit_successfully);
            }
        }, new ErrorListener() {
            @Override
            public void onError(NetWorkError error) {
                showFailToast(R.string.edit_failed);
                // The flag goes back to what the server still holds.
                setContentStatus(info, boxId, !checked);
                // The redraw moves the box back to match the restored flag.
                notifyDataSetChanged();
            }
        });
    }

    /**
     * Maps a checkbox id to its flag setter; an id outside the six boxes changes nothing.
     */
    static void setContentStatus(CloudPrinterInfo info, int boxId, boolean status) {
        if (boxId == R.id.check_cashPrint) {
            info.setBookingStatus(status);
        } else if (boxId == R.id.check_outCheckPrint) {
            info.setCheckProductStatus(status);
        } else if (boxId == R.id.check_customPrint) {
            info.setCustomerStatus(status);
        } else if (boxId == R.id.check_outOrderPrint) {
            info.setProduceStatus(status);
        } else if (boxId == R.id.check_pickFoodPrint) {
            info.setVoucherStatus(status);
        } else if (boxId == R.id.check_orderVoucher) {
            info.setOrderVoucherStatus(status);
        }
    }

    /**
     * Shows the string resource as a success toast.
     */
    private void showSuccessToast(int result) {
        ToastView.showSuccess(mContext.getString(result));
    }

    /**
     * Shows the string resource as a failure toast.
     */
    private void showFailToast(int result) {
        ToastView.showFaild(mContext.getString(result));
    }

    /**
     * The views of one printer row, looked up once per inflation.
     */
    private class ViewHolder {
        LinearLayout rLayout_edit_printerName;
        TextView txt_printer_name, txt_printer_Scn, tv_printerType, tv_shawHide;
        TextView btn_reSetting;
        TextView btn_delete;
        CheckBox check_cashPrint, check_outCheckPrint, check_customPrint, check_outOrderPrint, check_pickFoodPrint, check_orderVoucher;
        RelativeLayout rl_itemOperate;
    }
}
