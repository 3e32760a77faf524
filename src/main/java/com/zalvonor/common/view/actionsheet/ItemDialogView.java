/*
 * Shows a single-choice list dialog built from IActionSheetItem rows. The constructors store a
 * title, the data, an optional preselected item, an optional image mode and optional cancel text.
 * onCreate then finds the views, fills the title, sizes the list and picks an adapter, and wires
 * the row and cancel clicks. Choosing a row passes that item to OnItemDialogSelectListener and
 * closes the dialog, while cancel only closes it.
 */
package com.zalvonor.common.view.actionsheet;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.zalvonor.baselibrary.base.ArouterBaseActivity;
import com.zalvonor.baselibrary.util.ValidateUtil;
import com.zalvonor.common.R;

import java.util.List;

/**
 *  单选 展示
 */
class ItemDialogView extends Dialog {

    private Context mContext;
    private ListView listview_item;
    private String itemDialogTitle;
    private List<? extends IActionSheetItem> listdata;
    private TextView txt_titleName;
    private TextView tv_cancle;
    private OnItemDialogSelectListener itemListener;
    private IActionSheetItem selected;
    /**
     * False unless the boolean constructor sets it. It chooses between ImageAndItemAdapter and
     * ItemAdapter.
     */
    private boolean isHaveImag;
    private String cancleText;
    private LinearLayout item_content;

    /**
     * Leaves selected null, so no row starts checked.
     */
    public ItemDialogView(String itemDialogTitle, List<? extends IActionSheetItem> listdata, OnItemDialogSelectListener itemListener) {
        super(ArouterBaseActivity.context, R.style.MyAlertDialog);
        this.mContext = ArouterBaseActivity.context;
        this.itemDialogTitle = itemDialogTitle;
        this.listdata = listdata;
        this.itemListener = itemListener;
    }
    public ItemDialogView(String title, List<? extends IActionSheetItem> listdata, IActionSheetItem selected, OnItemDialogSelectListener listener) {
        // The null matches the String cancel-text constructor, because a boolean parameter cannot
        // take null. The result is no custom cancel text.
        this(title,listdata,selected,null,listener) ;
    }

    public ItemDialogView(String itemDialogTitle, List<? extends IActionSheetItem> listdata, IActionSheetItem selected,boolean isHaveImag, OnItemDialogSelectListener itemListener) {
        super(ArouterBaseActivity.context, R.style.MyAlertDialog);
        this.mContext = ArouterBaseActivity.context;
        this.isHaveImag = isHaveImag;
        this.itemDialogTitle = itemDialogTitle;
        this.listdata = listdata;
        this.selected = selected;
        this.itemListener = itemListener;
    }


    public ItemDialogView(String itemDialogTitle, List<? extends IActionSheetItem> listdata, IActionSheetItem selected, String cancleText, OnItemDialogSelectListener itemListener) {
        super(ArouterBaseActivity.context, R.style.MyAlertDialog);
        this.mContext = ArouterBaseActivity.context;
        this.itemDialogTitle = itemDialogTitle;
        this.listdata = listdata;
        this.selected = selected;
        this.itemListener = itemListener;
        // Empty text is dropped, so initView keeps the layout's own cancel label.
        if(!ValidateUtil.validateEmpty(cancleText)){
            this.cancleText = cancleText;
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_item_dialog);
        initView();
        setViewContext();
        // The click handlers are wired after setViewContext has set the adapter. didItemSelected
        // reads positions out of the same listdata.
        didItemSelected();
        didCancel();
    }

    private void initView() {
        txt_titleName = findViewById(R.id.txt_titleName);
        tv_cancle = findViewById(R.id.tv_cancle);
        listview_item = findViewById(R.id.listview_text);
        item_content = findViewById(R.id.items_content);
        if (!ValidateUtil.validateEmpty(cancleText)) {
            tv_cancle.setText(cancleText);
        }
    }

    private void setViewContext() {
        if(itemDialogTitle!=null){
            txt_titleName.setText(itemDialogTitle);
        }
        // More than 6 items, for example 7, fixes items_content to set dimension sizes. Six or
        // fewer keep the layout's own size.
        if(listdata.size()>6){
            // Using applyDimension with COMPLEX_UNIT_PX returns the pixel value unchanged, so the
            // result is just getDimensionPixelSize of each resource.
            int computedItemWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, mContext.getResources().getDimensionPixelSize(R.dimen.width_140_160), mContext.getResources().getDisplayMetrics());
            int computedItemHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, mContext.getResources().getDimensionPixelSize(R.dimen.height_72_160), mContext.getResources().getDisplayMetrics());
            LinearLayout.LayoutParams layoutParams = new  LinearLayout.LayoutParams(computedItemWidth,computedItemHeight);
            item_content.setLayoutParams(layoutParams);
        }
        if(isHaveImag){
            ImageAndItemAdapter adapter = new ImageAndItemAdapter(listdata,selected);
            listview_item.setAdapter(adapter);
        }else{
            ItemAdapter adapter = new ItemAdapter(listdata,selected);
            listview_item.setAdapter(adapter);
        }

    }

    private void didCancel() {
        this.tv_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    private void didItemSelected() {
        this.listview_item.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes listdata directly, which works because both adapters show
                // that list in order. The dialog is dismissed even when no listener is set.
                if(itemListener!=null){
                    IActionSheetItem item = listdata.get(position);
                    itemListener.didItemSelected(item);
                }
                dismiss();
            }
        });
    }


}
