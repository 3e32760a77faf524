/*
 * Shows a list of order sources, each with a name, a logo chosen by its item code and a selected
 * mark, and toggles membership in a shared selection list when a row is tapped. The caller passes
 * in both the full list and the selection list and reads the edited selection back through
 * getSelecteds(). An item counts as selected when an entry with the same item code is in the
 * selection.
 */
package com.zalvonor.management.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalvonor.baselibrary.base.ArouterBaseActivity;
import com.zalvonor.common.view.actionsheet.IActionSheetItem;
import com.zalvonor.management.R;

import java.util.Iterator;
import java.util.List;

/**
 * 订单来源列表适配器
 */
public class OrderSourceAdapter extends BaseAdapter {
    /**
     * All sources shown, one row each.
     */
    private List<IActionSheetItem> itemDats;
    /**
     * Changed in place by row clicks, so the caller's list reference sees the edits too.
     */
    private List<IActionSheetItem> selecteds;//已经选择订单来源状态

    public OrderSourceAdapter(List<IActionSheetItem> itemDats, List<IActionSheetItem> selecteds) {
        this.itemDats = itemDats;
        this.selecteds = selecteds;
    }

    @Override
    public int getCount() {
        return this.itemDats.size();
    }

    @Override
    public IActionSheetItem getItem(int position) {
        return this.itemDats.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final IActionSheetItem item = getItem(position);
        // Every call inflates a new row and ignores convertView, so each row's listener and icon
        // state belong to that new view alone.
        View v = View.inflate(ArouterBaseActivity.context, R.layout.imageanditem_dialog_text, null);
        TextView itemText = (TextView) v.findViewById(R.id.txt_item_text);
        final TextView selectedIcon = (TextView) v.findViewById(R.id.selected_icon);
        ImageView iv_ptylogo = (ImageView) v.findViewById(R.id.iv_ptylogo);
        itemText.setText(item.getItemName());
        // Codes with no case here, such as "7", get no logo background.
        switch (item.getItemCode()) {
            case "0"://优家订单
                iv_ptylogo.setBackgroundResource(R.drawable.logo_240_yojia);
                break;
            case "1"://微信订单
                iv_ptylogo.setBackgroundResource(R.drawable.logo_240_weixin);
                break;
            case "2"://yopoint
                iv_ptylogo.setBackgroundResource(R.drawable.logo_240_yopoint);
                break;
            case "3":
                iv_ptylogo.setBackgroundResource(R.drawable.yoshop_assistant);
                break;
            case "4"://yobot
                iv_ptylogo.setBackgroundResource(R.drawable.logo_240_yobot);
                break;
            case "5"://yopos
                iv_ptylogo.setBackgroundResource(R.drawable.logo_240_yopos);
                break;
            case "6"://yopad
                iv_ptylogo.setBackgroundResource(R.drawable.logo_240_yopad);
                break;
            case "9":
                iv_ptylogo.setBackgroundResource(R.drawable.icon_scale);
                break;
            case "10":
                iv_ptylogo.setBackgroundResource(R.drawable.pay_simple);
                break;
        }

        // The mark is shown when the code is already in the selection, i.e. when detectPresence
        // returns false.
        if (detectPresence(item.getItemCode())) {
            selectedIcon.setVisibility(View.GONE);
        } else {
            selectedIcon.setVisibility(View.VISIBLE);
        }
        v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles this item: an absent code is added and marked, and a present item is
                // removed and unmarked.
                if (detectPresence(item.getItemCode())) {
                    selectedIcon.setVisibility(View.VISIBLE);
                    selecteds.add(item);
                } else {
                    // Removal goes by List.remove(Object), which matches with equals rather than
                    // by item code.
                    selecteds.remove(item);
                    selectedIcon.setVisibility(View.GONE);
                }

            }
        });
        return v;
    }

    /**
     * 已选列表中不存在此来源时返回 true
     */
    private boolean detectPresence(String itemCode) {
        // A null or empty selection means nothing is selected, so every code reports absent
        // (true).
        if (selecteds != null && selecteds.size() > 0) {
            Iterator<IActionSheetItem> iterator = selecteds.iterator();
            while (iterator.hasNext()) {
                // Matches by item code, not object identity. itemCode must be non-null, since
                // equals is called on it.
                if (itemCode.equals(iterator.next().getItemCode())) {
                    return false;
                }
            }

        }
        return true;
    }


    /**
     * Returns the same list given to the constructor, now holding any changes from clicks.
     */
    public List<IActionSheetItem> getSelecteds() {
        return selecteds;
    }

}
