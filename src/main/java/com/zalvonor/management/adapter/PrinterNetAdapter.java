/*
 * Shows the shop's network printers in a list, one card per CloudPrinterInfo, and turns taps on a
 * card into server updates, deletes or a direct socket test. getView fills each recycled row and
 * rebinds every listener to that row's printer object; each checkbox edits the printer object and
 * sends it through CloudPrinterBusiness, and a failed update flips the flag back and redraws. The
 * test button starts a NetworkTaskThread that opens a TCP socket and writes a short text; its
 * result comes back through a main-thread Handler as a toast. The adapter holds the TextView of
 * the last name edit that was opened, so updatePrintName can write the new name into it once the
 * edit screen returns.
 */
package com.zalvonor.management.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalvonor.baselibrary.network.ErrorListener;
import com.zalvonor.baselibrary.network.NetWorkError;
import com.zalvonor.baselibrary.network.SuccessListener;
import com.zalvonor.baselibrary.view.ToastView;
import com.zalvonor.baselibrary.view.loading.Loading;
import com.zalvonor.common.localstore.paramer.LocalParamers;
import com.zalvonor.common.view.listener.ComfirmListener;
import com.zalvonor.common.view.listener.OnMultiClickListener;
import com.zalvonor.common.wsbean.info.CloudPrinterInfo;
import com.zalvonor.common.wsbean.result.YPRestResult;
import com.zalvonor.management.R;
import com.zalvonor.management.base.BaseActivity;
import com.zalvonor.management.business.CloudPrinterBusiness;
import com.zalvonor.management.constants.dim.CloudPrinterEnum;
import com.zalvonor.management.ui.AddNetPrinterActivity;
import com.zalvonor.management.ui.AlertEditDialog;
import com.zalvonor.baselibrary.util.ValidateUtil;
import com.zalvonor.management.view.alert.AlertView;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;

public class PrinterNetAdapter extends BaseAdapter {

    private Context mContext;
    private List<CloudPrinterInfo> mList;
    private OnItemDeleteListener mListener;
    /**
     * Name label of the row whose edit-name area was tapped last; null until that first tap, and
     * updatePrintName writes into it.
     */
    private TextView mTextView;
    private CloudPrinterBusiness cloudPrinterBusiness = CloudPrinterBusiness.shareInstance();
    /**
     * Read once when the adapter is built, so a merchant code set later is not seen by the update
     * paths that check it.
     */
    private String mertCode = LocalParamers.shareInstance().getMertCode();

    /**
     * At most one connection test is tracked; starting a new one detaches the previous thread's
     * handler.
     */
    private NetworkTaskThread networkTaskThread = null;//网络测试打印

    public PrinterNetAdapter(Context mContext, List<CloudPrinterInfo> mList) {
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
        return position;
    }

    /**
     * Views are recycled, so every branch below sets both the checked and the visible state of
     * each checkbox, and each listener is rebound so that it captures this position's printer
     * rather than a printer the view showed before.
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_net_printer, null);
            viewHolder.rLayout_edit_printerName = (LinearLayout) convertView.findViewById(R.id.rLayout_edit_printerName);
            viewHolder.txt_printer_name = (TextView) convertView.findViewById(R.id.txt_printer_name);
            viewHolder.txt_printer_Scn = (TextView) convertView.findViewById(R.id.txt_printer_Scn);
            viewHolder.tv_printerType = (TextView) convertView.findViewById(R.id.tv_printerType);
            viewHolder.tv_printerTypeId = (TextView) convertView.findViewById(R.id.tv_printerTypeId);

            viewHolder.tv_shawHide = (TextView) convertView.findViewById(R.id.tv_shawHide);
            viewHolder.btn_reSetting = (Button) convertView.findViewById(R.id.btn_reSetting);
            viewHolder.btn_delete = (Button) convertView.findViewById(R.id.btn_delete);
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

        // Captured by every listener below; the checkbox handlers change this object in place, so
        // the list entry itself holds the new flag.
        final CloudPrinterInfo currPrinterInfo = mList.get(position);
        final String keyid = currPrinterInfo.getKeyId();
        viewHolder.txt_printer_name.setText("" + currPrinterInfo.getPrintName());
        // The raw model string is shown first; if one of the known enum values matches below, it
        // is replaced with that enum's display name, otherwise the raw string stays.
        viewHolder.tv_printerType.setText(currPrinterInfo.getPrinterModel());
        viewHolder.txt_printer_Scn.setText(currPrinterInfo.getPrinterIp());
        if (!ValidateUtil.validateEmpty(currPrinterInfo.getPrinterModel())) {
            viewHolder.tv_printerTypeId.setText(currPrinterInfo.getPrinterModel());
            if (CloudPrinterEnum.Printer58.getValue().equals(currPrinterInfo.getPrinterModel())) {   //58打印机
                viewHolder.tv_printerType.setText(CloudPrinterEnum.Printer58.getName());
            } else if (CloudPrinterEnum.Printer80.getValue().equals(currPrinterInfo.getPrinterModel())) {
                viewHolder.tv_printerType.setText(CloudPrinterEnum.Printer80.getName());
            } else if (CloudPrinterEnum.LabelPrinter50x30.getValue().equals(currPrinterInfo.getPrinterModel())) { //  标签打印
                viewHolder.tv_printerType.setText(CloudPrinterEnum.LabelPrinter50x30.getName());
            } else if (CloudPrinterEnum.LabelPrinter40x25.getValue().equals(currPrinterInfo.getPrinterModel())) { //  标签打印
                viewHolder.tv_printerType.setText(CloudPrinterEnum.LabelPrinter40x25.getName());
            } else if (CloudPrinterEnum.LabelPrinter30x20.getValue().equals(currPrinterInfo.getPrinterModel())) { //  标签打印
                viewHolder.tv_printerType.setText(CloudPrinterEnum.LabelPrinter30x20.getName());
            }
            // Any non-empty model shows the type label, even one that matches none of the enum
            // values.
            viewHolder.tv_printerType.setVisibility(View.VISIBLE);
        } else {
            viewHolder.tv_printerType.setVisibility(View.GONE);
        }

        viewHolder.btn_reSetting.setText(BaseActivity.context.getString(R.string.test));

        // The three label-printer models use a single checkbox, the produce flag, relabelled as
        // label printing and given a fixed width; a model equal to LabelPrinter40x25's value, for
        // example, takes this branch and hides the other five boxes.
        if (CloudPrinterEnum.LabelPrinter50x30.getValue().equals(currPrinterInfo.getPrinterModel())
                || CloudPrinterEnum.LabelPrinter40x25.getValue().equals(currPrinterInfo.getPrinterModel())
                || CloudPrinterEnum.LabelPrinter30x20.getValue().equals(currPrinterInfo.getPrinterModel())) { //驱动型号 为标签打印
            viewHolder.check_outOrderPrint.setChecked(currPrinterInfo.isProduceStatus());
            viewHolder.check_outOrderPrint.setText(R.string.printLabel);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(BaseActivity.context.getResources().getDimensionPixelSize(R.dimen.width_35_160), LinearLayout.LayoutParams.WRAP_CONTENT, 0);
            viewHolder.check_outOrderPrint.setLayoutParams(layoutParams);
            viewHolder.check_cashPrint.setVisibility(View.GONE);
            viewHolder.check_outCheckPrint.setVisibility(View.GONE);
            viewHolder.check_customPrint.setVisibility(View.GONE);
            viewHolder.check_pickFoodPrint.setVisibility(View.GONE);
            viewHolder.check_orderVoucher.setVisibility(View.GONE);
        } else {
            // The receipt-printer branch must undo what the label branch did to a recycled view:
            // the text, the layout params and the visibility of the five other boxes.
            viewHolder.check_cashPrint.setChecked(currPrinterInfo.isBookingStatus());
            viewHolder.check_outCheckPrint.setChecked(currPrinterInfo.isCheckProductStatus());
            viewHolder.check_customPrint.setChecked(currPrinterInfo.isCustomerStatus());

            viewHolder.check_outOrderPrint.setChecked(currPrinterInfo.isProduceStatus());
            viewHolder.check_pickFoodPrint.setChecked(currPrinterInfo.isVoucherStatus());
            viewHolder.check_orderVoucher.setChecked(currPrinterInfo.isOrderVoucherStatus());
            viewHolder.check_outOrderPrint.setText(R.string.outOrderPrint);
            // Copies the cash box's layout params so the box loses the fixed label width it may
            // have received in the other branch.
            viewHolder.check_outOrderPrint.setLayoutParams(viewHolder.check_cashPrint.getLayoutParams());
            viewHolder.check_cashPrint.setVisibility(View.VISIBLE);
            viewHolder.check_outCheckPrint.setVisibility(View.VISIBLE);
            viewHolder.check_customPrint.setVisibility(View.VISIBLE);
            viewHolder.check_pickFoodPrint.setVisibility(View.VISIBLE);
            viewHolder.check_orderVoucher.setVisibility(View.VISIBLE);
        }

        viewHolder.rLayout_edit_printerName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, AlertEditDialog.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("printerInfo", currPrinterInfo);
                intent.putExtras(bundle);
                mContext.startActivity(intent);
                // Remembers which label to update once the edit dialog reports the new name
                // through updatePrintName.
                mTextView = viewHolder.txt_printer_name;
            }
        });

        //收银
        viewHolder.check_cashPrint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is written to the printer object before the request, because
                // doPrinterContentClick sends the whole object and reverts it from the checkbox
                // state if the server fails.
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
        //厨打出品   如果是标签打印也会走这个点击事件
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
        viewHolder.tv_shawHide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hides the delete and test panel that a long press on the card shows.
                viewHolder.rl_itemOperate.setVisibility(View.GONE);
            }
        });
        //测试打印机连接
        viewHolder.btn_reSetting.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                Loading.show();
                String printName = currPrinterInfo.getPrintName();
                String printerIp = currPrinterInfo.getPrinterIp();
                String printPort = currPrinterInfo.getPrintPort();
                // An empty IP or port ends the click here, before any connection is tried.
                if (ValidateUtil.validateEmpty(printerIp) || ValidateUtil.validateEmpty(printPort)) {
                    return;
                }
                // A port that is not a number makes parseInt throw NumberFormatException.
                cionnectPrinter(printName, printerIp, Integer.parseInt(printPort));
            }
        });

        //删除
        viewHolder.btn_delete.setOnClickListener(new OnMultiClickListener() {

            @Override
            public void onMultiClick(View v) {

                // The prompt quotes the name currently shown in the row, which can differ from the
                // printer object after a name edit.
                AlertView.showConfirmDialog("\"" + viewHolder.txt_printer_name.getText().toString() + "\" " + BaseActivity.context.getResources().getText(R.string.sureDelete).toString(),
                        new ComfirmListener() {

                            @Override
                            public void doComfirm() {

                                // An empty key means the server cannot identify the printer, so no
                                // delete request is sent.
                                if (keyid == null || "".equals(keyid)) {
                                    showFailToast(R.string.delete_failed);
                                } else {


                                    cloudPrinterBusiness.deletePrinter(keyid, new SuccessListener<YPRestResult>() {
                                        @Override
                                        public void onSuccess(YPRestResult result) {

                                            // Only the panel is hidden here; removing the row from
                                            // the list is left to the OnItemDeleteListener.
                                            viewHolder.rl_itemOperate.setVisibility(View.GONE);
                                            showSuccessToast(R.string.delete_successfully);

                                        }
                                    }, new ErrorListener() {
                                        @Override
                                        public void onError(NetWorkError error) {
                                            showFailToast(R.string.delete_failed);
                                        }
                                    });


                                }
                                // Runs right after the request is issued (or skipped for an empty
                                // key), before any server reply arrives, so the listener receives
                                // the position regardless of the delete's outcome.
                                mListener.itemPostion(position);

                            }
                        });

            }
        });

        convertView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Returning true consumes the long press, so the card's normal click does not also
                // fire.
                viewHolder.rl_itemOperate.setVisibility(View.VISIBLE);
                return true;
            }
        });

        //修改printer IP打印机
        convertView.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // Opens the printer settings screen for this printer with request code 1; the
                // result goes to BaseActivity.context, so that activity must handle request code
                // 1.
                Intent mintent = new Intent(BaseActivity.context, AddNetPrinterActivity.class);
                mintent.putExtra("CloudPrinterInfo", currPrinterInfo);
                BaseActivity.context.startActivityForResult(mintent, 1);
            }
        });

        return convertView;
    }

    /**
     * Each call builds a fresh Handler for its own toast and cancels the loading indicator when
     * the thread reports back.
     */
    protected void cionnectPrinter(String printName, String printIp, int printPort) {

        // The no-argument Handler binds to the looper of the calling thread, here the UI thread of
        // the click, so toasts are shown on that thread.
        Handler handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                Bundle data = msg.getData();
                String value = data.getString("value");
                Loading.cancel();
                // A successful connection leaves the bundle without a "value" key; getString then
                // returns null, "fail".equals(null) is false, and the success toast is shown.
                if ("fail".equals(value)) {
                    ToastView.show(BaseActivity.context.getText(R.string.print_connfail));
                } else {
                    ToastView.show(BaseActivity.context.getText(R.string.print_connsuccessfully));
                }
            }
        };

        // The old thread keeps running, but with its handler cleared; when it reaches sendMessage,
        // the resulting exception is caught by its outer catch, so only the newest test produces a
        // toast.
        if (networkTaskThread != null) {
            networkTaskThread.closeThread();
            networkTaskThread = null;
        }
        networkTaskThread = new NetworkTaskThread(printName, printIp, printPort, handler);
        networkTaskThread.start();

    }

    /**
     * Static so the thread holds no reference to the adapter; it reports only through the Handler
     * it is given.
     */
    private static class NetworkTaskThread extends Thread {

        private String name;
        private String host;
        private int port;
        private Handler handler;

        public NetworkTaskThread(String name, String host, int port, Handler handler) {
            this.name = name;
            this.host = host;
            this.port = port;
            this.handler = handler;
        }

        public void run() {
            try {
                Socket socket = null;
                OutputStream outputStream = null;
                Message message = new Message();
                Bundle data = new Bundle();

                try {
                    socket = new Socket();
                    // Waits at most 5000 ms for the TCP connect; a timeout, a refused connection
                    // or an unknown host all land in the catch and mark the result as "fail".
                    socket.connect(new InetSocketAddress(host, port), 5000);
                    outputStream = socket.getOutputStream();
                    sendToPrinter(outputStream, name, host);
                } catch (Exception e) {
                    // The message is sent in every case; only this key tells the two outcomes
                    // apart.
                    data.putString("value", "fail");
                    e.printStackTrace();
                } finally {
                    if (socket != null) {
                        try {
                            socket.close();
                        } catch (IOException e1) {
                        }
                    }
                    if (outputStream != null) {
                        try {
                            outputStream.close();
                        } catch (IOException e) {
                        }
                    }
                }
                // handler deal with
                message.setData(data);
                handler.sendMessage(message);
                closeThread();
            } catch (Exception e) {
                // Catches anything the result delivery throws, including the case of a handler
                // already cleared by a newer test.
                closeThread();
            }
        }

        /**
         * Clearing the handler is what stops a superseded test from posting its result.
         */
        public void closeThread() {
            host = null;
            handler = null;
        }
    }

    /**
     * Writes each byte array in list order and flushes after every one, so any exception from
     * write or flush propagates to run and marks the test as failed.
     */
    private static void sendToPrinter(OutputStream outputStream, String printName, String printIp) throws Exception {
        List<byte[]> mList = new ArrayList<>();
        mList.add(new byte[]{});
        mList.add(new byte[]{});
        // The printed text is the printer name directly followed by its IP and a success line,
        // with trailing newlines.
        String connectTest = printName + printIp + "\nTest Connect Success!\n\n\n\n";
        mList.add(connectTest.getBytes(""));
        for (byte[] temp : mList) {
            outputStream.write(temp);
            outputStream.flush();
        }
    }

    /**
     * 成功提示
     */
    private void showSuccessToast(int result) {
        ToastView.showSuccess(mContext.getString(result));
    }

    /**
     * 失败提示
     */
    private void showFailToast(int result) {
        // Unlike showSuccessToast, which uses mContext, this resolves the text through
        // BaseActivity.context.
        ToastView.showFaild(BaseActivity.context.getResources().getText(result));
    }

    /**
     * 編輯名稱之後進行更新出品列表中的打印机名称
     */
    public void updatePrintName(CloudPrinterInfo info) {
        // Precondition: the edit-name area of a row must have been tapped first, since that tap is
        // what sets mTextView.
        mTextView.setText(info.getPrintName());

        // With no merchant code the update is not sent, but the label above has already been
        // changed.
        if (mertCode == null || "".equals(mertCode)) {
            showFailToast(R.string.delete_failed);
        } else {
            cloudPrinterBusiness.updatePrinter(info, new SuccessListener<YPRestResult>() {
                @Override
                public void onSuccess(YPRestResult result) {

                    showSuccessToast(R.string.edit_successfully);
                }
            }, new ErrorListener() {
                @Override
                public void onError(NetWorkError error) {
                    showFailToast(R.string.delete_failed);
                }
            });
        }


    }

    /**
     * 更新显示打印机列表
     */
    public void setListData(List<CloudPrinterInfo> list) {
        // Clears and refills the same list the adapter was built with, so the caller's list is
        // changed too; passing that same list would empty it before addAll.
        mList.clear();
        mList.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * 获取列表list集合条目数
     */
    public int getDataSize() {
        return mList.size();
    }

    /**
     * 删除打印机回调
     */
    public interface OnItemDeleteListener {
        /**
         * Receives the row position after a delete is confirmed.
         */
        void itemPostion(int position);
    }

    public void setOnItemDeleteListener(OnItemDeleteListener listener) {
        mListener = listener;
    }

    /**
     * Built once per inflated row and kept in the view's tag so that recycled rows skip
     * findViewById.
     */
    private class ViewHolder {
        LinearLayout rLayout_edit_printerName;
        TextView txt_printer_name, txt_printer_Scn, tv_printerType, tv_printerTypeId, tv_shawHide;
        TextView btn_reSetting;
        TextView btn_delete;
        CheckBox check_cashPrint, check_outCheckPrint, check_customPrint, check_outOrderPrint, check_pickFoodPrint, check_orderVoucher;
        RelativeLayout rl_itemOperate;
    }

    /**
     * Sends the whole printer object; on failure it restores the checkbox's previous value and
     * redraws.
     */
    private void doPrinterContentClick(final CloudPrinterInfo info, final CheckBox checkBox) {
        // The id and the checked state are read before the async request, because by the time the
        // reply arrives the checkbox may be showing another row.
        final int boxId = checkBox.getId();
        final boolean checked = checkBox.isChecked();

        if (mertCode == null || "".equals(mertCode)) {
            showFailToast(R.string.edit_failed);
        } else {
            // The success and failure toasts both reuse the edit_* strings, so every checkbox
            // change reports as an edit.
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
                    PrinterManageAdapter.setContentStatus(info, boxId, !checked);
                    notifyDataSetChanged();

                }
            });


        }

    }

}
