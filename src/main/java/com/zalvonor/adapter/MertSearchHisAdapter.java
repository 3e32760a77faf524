/*
 * Shows saved merchant search history and opens a merchant's detail when a row is tapped. The
 * constructor reads the stored sets once and toggles the history header and clear controls in the
 * current activity. It also fills two lists of codes and names whose indices match. A tap looks up
 * the promotion for the stored code through PromotionBusiness and starts the detail screen from
 * the success callback.
 */
package com.zalvonor.adapter;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zalvonor.base.BaseActivity;
import com.zalvonor.baselibrary.network.SuccessListener;
import com.zalvonor.business.PromotionBusiness;
import com.zalvonor.common.localstore.paramer.LocalParamers;
import com.zalvonor.common.wsbean.info.PromotionInfo;
import com.zalvonor.ui.MechantDetailActivity;
import com.zalvonor.yopoint.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class MertSearchHisAdapter extends BaseAdapter{

    private LocalParamers localParamers;
    /**
     * Parallel to mertNameList: index i in each list comes from the same stored entry.
     */
    private List<String> mertCodeList;
    private List<String> mertNameList;
    private PromotionBusiness promotionBusiness;
    public MertSearchHisAdapter(BaseActivity context){
        localParamers= LocalParamers.shareInstance();
        promotionBusiness=PromotionBusiness.shareInstance();
        mertCodeList=new ArrayList<>();
        mertNameList=new ArrayList<>();
        // The lists are built only here; nothing in this adapter rebuilds them, so a changed
        // history needs a new adapter.
        showSearchHis();
    }
    private void showSearchHis(){
        Set<String> mertCodeSet=localParamers.getPromotionSearchHisCode();
        Set<String> mertNameSet=localParamers.getPromotionSearchHisName();
        // The header, separator lines and clear control follow the size of the code set, while the
        // rows themselves come from the name set.
        if(mertCodeSet.size()>0){
            BaseActivity.context.findViewById(R.id.tx_his).setVisibility(View.VISIBLE);
            BaseActivity.context.findViewById(R.id.his_line).setVisibility(View.VISIBLE);
            BaseActivity.context.findViewById(R.id.tx_clear_his).setVisibility(View.VISIBLE);
            BaseActivity.context.findViewById(R.id.clear_his_line).setVisibility(View.VISIBLE);
        }else{
            BaseActivity.context.findViewById(R.id.tx_his).setVisibility(View.GONE);
            BaseActivity.context.findViewById(R.id.his_line).setVisibility(View.GONE);
            BaseActivity.context.findViewById(R.id.tx_clear_his).setVisibility(View.GONE);
            BaseActivity.context.findViewById(R.id.clear_his_line).setVisibility(View.GONE);
        }
        if(mertNameSet.size()>0){
            // A stored set keeps no order, so each name entry carries its merchant code: the code,
            // a tab, then the name. An entry without a tab has no code and is left out.
            for(String codeName:mertNameSet){
                // For example, "M01\tNoodle Bar" gives code "M01" and name "Noodle Bar". Only the
                // first tab splits the entry, so any later tab stays in the name.
                int tab=codeName.indexOf('\t');
                if(tab>=0){
                    mertCodeList.add(codeName.substring(0,tab));
                    mertNameList.add(codeName.substring(tab+1));
                }
            }
        }
    }
    @Override
    public int getCount() {
        // Names and codes are filled in pairs, so a tap finds the code at the same position.
        return mertNameList.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the name text that the row shows.
        return mertNameList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A recycled view is reused as it is; only its name text is set again, with no holder.
        if (convertView == null) {
            convertView = View.inflate(BaseActivity.context, R.layout.item_search_mert_his, null);
        }
        TextView text=(TextView)convertView.findViewById(R.id.mert_name);
        text.setText(getItem(position).toString());
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is final, so the listener picks the code at the index this row was
                // bound to.
                String mertCode=mertCodeList.get(position);
                // The lookup is asynchronous. The detail screen opens only from onSuccess, with
                // the fetched PromotionInfo.
                promotionBusiness.getPromotionByMerchant(mertCode, new SuccessListener<PromotionInfo>() {
                    @Override
                    public void onSuccess(PromotionInfo promotionInfo) {
                        //搜索的商家的详情页面
                        Intent intent = new Intent(BaseActivity.context, MechantDetailActivity.class);
                        intent.putExtra("PromotionInfo",promotionInfo);
                        BaseActivity.context.startActivity(intent);
                    }
                });

            }
        });
        return convertView;
    }


}
