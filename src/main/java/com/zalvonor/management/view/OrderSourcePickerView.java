/*
 * Presents a dialog listing order sources with the already chosen ones marked, and on confirm
 * hands the adapter's selection to the listener. setOrderSourcePickerView stores the lists and the
 * listener in fields that onCreate reads when it builds the adapter. The confirm button closes the
 * dialog first and then calls back.
 */
package com.zalvonor.management.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.zalvonor.common.view.actionsheet.IActionSheetItem;
import com.zalvonor.common.view.listener.ItemsSelectListener;
import com.zalvonor.management.R;
import com.zalvonor.management.adapter.OrderSourceAdapter;

import java.util.List;

/**
 * 订单来源多选框。每次点击即在已选列表中加入或移除该来源，点击确认后把已选列表交给回调。
 */
public class OrderSourcePickerView extends Dialog {

    /**
     * Every source shown as a row; read only when onCreate builds the adapter.
     */
    private List<IActionSheetItem> items;
    /**
     * The caller's own list of selected sources; taps change it in place.
     */
    private List<IActionSheetItem> selecteds;
    /**
     * May be null; confirm then only closes the dialog.
     */
    private ItemsSelectListener listener;

    public OrderSourcePickerView(Context context, int theme) {
        super(context, theme);
    }

    /**
     * Must be called before show(); the list is built in onCreate.
     */
    public void setOrderSourcePickerView(List<IActionSheetItem> items, List<IActionSheetItem> selecteds,
                                         ItemsSelectListener listener) {
        this.items = items;
        this.selecteds = selecteds;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The item list layout of the action sheet, with its bottom button used as confirm.
        setContentView(R.layout.activity_item_dialog);

        TextView txt_titleName = findViewById(R.id.txt_titleName);
        ListView listview_item = findViewById(R.id.listview_text);
        // The dialog layout's cancel view is relabelled at the setText below and acts as confirm.
        TextView tv_confirm = findViewById(R.id.tv_cancle);

        txt_titleName.setText(R.string.order_source);
        // The adapter is made here, so items and selecteds must already be set when the dialog is
        // first shown; null lists reach the adapter as they are.
        final OrderSourceAdapter adapter = new OrderSourceAdapter(items, selecteds);
        listview_item.setAdapter(adapter);

        tv_confirm.setText(R.string.confirm);
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is gone before the listener runs, so a listener that opens another
                // dialog does so with this one closed.
                dismiss();
                if (listener != null) {
                    // The result is what the adapter reports as selected at this moment.
                    listener.didItemSelected(adapter.getSelecteds());
                }
            }
        });
    }
}
