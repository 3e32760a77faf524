/*
 * Builds text-only rows for the single-choice dialog. Each row shows the item's name, an optional
 * second line with its extra content, and a checkmark when its code matches the preselected item's
 * code.
 */
package com.zalvonor.common.view.actionsheet;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zalvonor.baselibrary.base.ArouterBaseActivity;
import com.zalvonor.baselibrary.util.ValidateUtil;
import com.zalvonor.common.R;

import java.util.List;

class ItemAdapter extends BaseAdapter {
    private List<? extends IActionSheetItem> itemDats;
    private IActionSheetItem selected;

    /**
     * selected may be null, and then no row is marked.
     */
    public ItemAdapter(List<? extends IActionSheetItem> itemDats, IActionSheetItem selected) {
        this.itemDats = itemDats;
        this.selected = selected;
    }

    @Override
    public int getCount() {
        return itemDats.size();
    }

    @Override
    public IActionSheetItem getItem(int position) {
        return itemDats.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        IActionSheetItem item = getItem(position);
        // Each row is inflated fresh, so the extra-content view begins in whatever visibility the
        // layout gives it.
        View itemView = View.inflate(ArouterBaseActivity.context, R.layout.item_dialog_text, null);
        TextView textItemText = itemView.findViewById(R.id.txt_item_text);
        TextView selectedIcon = itemView.findViewById(R.id.selected_icon);
        TextView tv_content = itemView.findViewById(R.id.tv_content);
        textItemText.setText(item.getItemName());
        // The extra line is shown only when getAddContent is not empty by ValidateUtil's check.
        // Otherwise it keeps the layout's default.
        if(!ValidateUtil.validateEmpty(item.getAddContent())){
            tv_content.setVisibility(View.VISIBLE);
            tv_content.setText(item.getAddContent());
        }
        // For example, with selected code "2", only the row whose code equals "2" shows the icon.
        if(selected!=null && item.getItemCode().equals(selected.getItemCode())){
            selectedIcon.setVisibility(View.VISIBLE);
        }else{
            selectedIcon.setVisibility(View.GONE);
        }
        return itemView;
    }
}
