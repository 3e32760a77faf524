/*
 * Builds rows for the single-choice dialog that carry an icon. Each row shows the item's name and
 * a logo picked by its item code, and a checkmark appears when its code equals the preselected
 * item's code.
 */
package com.zalvonor.common.view.actionsheet;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalvonor.baselibrary.base.ArouterBaseActivity;
import com.zalvonor.common.R;

import java.util.List;

public class ImageAndItemAdapter extends BaseAdapter {
    private List<? extends IActionSheetItem> itemDats;
    private IActionSheetItem selected;
    /**
     * selected may be null, and then no row shows the checkmark.
     */
    public ImageAndItemAdapter(List<? extends IActionSheetItem> itemDats, IActionSheetItem selected) {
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
        // The position doubles as the id, so ids only stay meaningful while the list stays
        // unchanged.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        IActionSheetItem item = getItem(position);
        // Each call inflates a fresh row, so nothing set on an earlier row carries over.
        View itemView = View.inflate(ArouterBaseActivity.context, R.layout.imageanditem_dialog_text, null);
        TextView textItemText = itemView.findViewById(R.id.txt_item_text);
        TextView selectedIcon = itemView.findViewById(R.id.selected_icon);
        ImageView iv_ptylogo = itemView.findViewById(R.id.iv_ptylogo);
        textItemText.setText(item.getItemName());
        // Codes "0"–"6" and "9" each pick a fixed drawable. Any other code leaves the image
        // without a background.
        switch (item.getItemCode()){
            case "0":
                iv_ptylogo.setBackgroundResource(R.drawable.logo_240_yojia);
                break;
            case "1":
                iv_ptylogo.setBackgroundResource(R.drawable.logo_240_weixin);
                break;
            case "2":
                iv_ptylogo.setBackgroundResource(R.drawable.logo_240_yopoint);
                break;
            case "3":
                iv_ptylogo.setBackgroundResource(R.drawable.yoshop_assistant);
                break;
            case "4":
                iv_ptylogo.setBackgroundResource(R.drawable.logo_240_yobot);
                break;
            case "5":
                iv_ptylogo.setBackgroundResource(R.drawable.logo_240_yopos);
                break;
            case "6":
                iv_ptylogo.setBackgroundResource(R.drawable.logo_240_yopad);
                break;
            case "9":
                iv_ptylogo.setBackgroundResource(R.drawable.icon_scale);
                break;
        }
        // Selection is matched by code equality and not by object identity, so an equal-coded copy
        // of an item still counts as selected.
        if(selected!=null && item.getItemCode().equals(selected.getItemCode())){
            selectedIcon.setVisibility(View.VISIBLE);
        }else{
            selectedIcon.setVisibility(View.GONE);
        }
        return itemView;
    }
}
