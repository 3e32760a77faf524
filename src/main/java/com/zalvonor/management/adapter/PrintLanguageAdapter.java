/*
 * Shows print languages, one row per LanguageInfo, with the language name beside its code. Rows
 * are recycled through a plain holder kept in the view tag, and the views are looked up with
 * findViewById only when a new row is inflated.
 */
package com.zalvonor.management.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zalvonor.common.wsbean.info.LanguageInfo;
import com.zalvonor.management.R;
import com.zalvonor.management.base.BaseActivity;

import java.util.List;

/**
 * 打印语言列表适配器
 */
public class PrintLanguageAdapter extends BaseAdapter {
    /**
     * Backing list; it must be non-null because getCount reads its size directly.
     */
    private List<LanguageInfo> data;


    public PrintLanguageAdapter(List<LanguageInfo> data){
        this.data = data;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public LanguageInfo getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Caches the two text views so recycled rows skip findViewById.
     */
    private class LanguageViewHolder {
        TextView languageLabel;
        TextView languageCode;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LanguageViewHolder holder = null;
        // With no recycled row, the layout is inflated and its holder stored in the tag; otherwise
        // the tag's holder is reused.
        if(convertView == null) {
            convertView = View.inflate(BaseActivity.context, R.layout.printer_language_item, null);
            holder = new LanguageViewHolder();
            holder.languageLabel = (TextView) convertView.findViewById(R.id.txt_item_language);
            holder.languageCode =  (TextView)convertView.findViewById(R.id.txt_item_languageCode);
            convertView.setTag(holder);
        } else {
            holder = (LanguageViewHolder) convertView.getTag();
        }
        // Both texts are set on every bind, so a recycled row never keeps the previous language.
        LanguageInfo languageInfo = getItem(position);
        holder.languageLabel.setText(languageInfo.getLanguage());
        holder.languageCode.setText(languageInfo.getLanguageCode());
        return convertView;
    }

}
