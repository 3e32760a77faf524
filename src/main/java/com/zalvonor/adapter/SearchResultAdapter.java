/*
 * Shows merchant search results, each with logo, name and star rating. A tap records the merchant
 * in the search history kept by LocalParamers and then opens MechantDetailActivity with the
 * PromotionInfo. Rows are reused through a holder stored in the row's tag. The caller's layout
 * resource must contain the mert_img, tvName and star_level views.
 */
package com.zalvonor.adapter;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.zalvonor.base.BaseActivity;
import com.zalvonor.common.localstore.paramer.LocalParamers;
import com.zalvonor.common.wsbean.info.PromotionInfo;
import com.zalvonor.ui.MechantDetailActivity;
import com.zalvonor.utils.ImageOptionsUtil;
import com.zalvonor.yopoint.R;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class SearchResultAdapter extends ArrayAdapter<PromotionInfo> {
    /**
     * The layout resource id given by the caller is kept here to inflate new rows.
     */
    private int resource;
    private LocalParamers localParamers = LocalParamers.shareInstance();

    public SearchResultAdapter(int _resource, List<PromotionInfo> items) {
        super(BaseActivity.context, _resource, items);
        resource = _resource;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final SearchItemViewHolder holder;
        final PromotionInfo bean = getItem(position);
        if (convertView == null) {
            convertView = View.inflate(getContext(), resource, null);
            holder = new SearchItemViewHolder();
            holder.mertImg = (ImageView) convertView.findViewById(R.id.mert_img);
            holder.tvName = (TextView) convertView.findViewById(R.id.tvName);
            holder.starLevel = (RatingBar) convertView.findViewById(R.id.star_level);
            convertView.setTag(holder);
        } else {
            holder = (SearchItemViewHolder) convertView.getTag();
        }
        // The listener is replaced on every bind so that a recycled row captures the merchant now
        // shown in it.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveSearchHis(bean.getMechantCode(), bean.getMertName());
                Intent intent = new Intent(BaseActivity.context, MechantDetailActivity.class);
                intent.putExtra("PromotionInfo",bean);
                BaseActivity.context.startActivity(intent);
            }
        });
        holder.tvName.setText(bean.getMertName());
        // The logo is requested on every bind, so a recycled row's image is replaced with the
        // current merchant's logo.
        ImageLoader.getInstance().displayImage(bean.getLogImgUrl(), holder.mertImg, ImageOptionsUtil.getmertImageOptions());
        // Only an empty star level clears the rating. Any other value must parse as a float.
        if (!"".equals(bean.getStarLevel())) {
            holder.starLevel.setRating(Float.valueOf(bean.getStarLevel()));
        } else {
            holder.starLevel.setRating(0);
        }
        return convertView;
    }

    private void saveSearchHis(String mechanCode, String mechanName) {
        // A null or empty name skips saving. The code is not checked.
        if (mechanName != null && !"".equals(mechanName)) {
            // New LinkedHashSets are seeded with the stored entries, then the new entry is added.
            // An entry already present is not added twice.
            Set<String> mechanCodeSet1 = new LinkedHashSet<>();
            Set<String> mechanNameSet2 = new LinkedHashSet<>();

            Set<String> mechanCodeset3 = localParamers.getPromotionSearchHisCode();
            Set<String> mechanNameset4 = localParamers.getPromotionSearchHisName();

            for (String code : mechanCodeset3) {
                mechanCodeSet1.add(code);
            }
            for (String name : mechanNameset4) {
                mechanNameSet2.add(name);
            }
            // A stored set keeps no order, so the name is saved with its code (code, tab, name)
            // for the history list to pair them.
            mechanCodeSet1.add(mechanCode);
            mechanNameSet2.add(mechanCode + "\t" + mechanName);
            // Both sets are written back whole, so saving code "M1" with name "Cafe" adds "M1" to
            // one set and "M1", tab, "Cafe" to the other. The same code with a changed name leaves
            // a second paired entry.
            localParamers.savePromotionSearchHisCode(mechanCodeSet1);
            localParamers.savePromotionSearchHisName(mechanNameSet2);
        }
    }

    /**
     * Holds the three views looked up once per inflated row and kept in the row's tag.
     */
    private class SearchItemViewHolder {
        TextView tvName;
        ImageView mertImg;
        RatingBar starLevel;
    }
}
