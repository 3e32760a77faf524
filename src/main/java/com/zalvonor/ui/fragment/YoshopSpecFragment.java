/*
 * Shows package option groups in a ListView whose height is set to fit all its rows. On each
 * onCreateView, getData builds two fixed groups in code, one of three entries and one of four,
 * with each group repeating a single product object. It passes them to a SpecCombinationAdapter,
 * and setListViewHeight then measures every row and sets the list height to their sum plus
 * dividers.
 */
package com.zalvonor.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.zalvonor.adapter.YoshopPackage.SpecCombinationAdapter;
import com.zalvonor.common.wsbean.info.SalesPromMatchInfo;
import com.zalvonor.common.wsbean.info.YoShopProduceInfo;
import com.zalvonor.yopoint.R;

import java.util.ArrayList;
import java.util.List;

/**
 *   优惠套餐组合
 **/
public class YoshopSpecFragment extends Fragment {
    /**
     * Created once with the fragment; each onCreateView refills it with the same two groups.
     */
    private List<SalesPromMatchInfo> salesPromMatchList = new ArrayList<>();
    /**
     * A new adapter is created on each getData call; the list field is reused.
     */
    private SpecCombinationAdapter adapter;
    private ListView lv_combination;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_yoshop_spec, container, false);
        lv_combination = v.findViewById(R.id.lv_combination);
        getData();
        return v;
    }

    private void getData() {
        SalesPromMatchInfo info1 = new SalesPromMatchInfo();
        info1.setPromName("主菜三选一");

        List<YoShopProduceInfo> list = new ArrayList<>();
        YoShopProduceInfo promPkgProduceInfo = new YoShopProduceInfo();
        promPkgProduceInfo.setProdName("鸡蛋");
        // The same object is added three times, so changing one entry changes all three.
        list.add(promPkgProduceInfo);
        list.add(promPkgProduceInfo);
        list.add(promPkgProduceInfo);
        info1.setOptionProductInfo(list);

        SalesPromMatchInfo info2 = new SalesPromMatchInfo();
        info2.setPromName("配菜四选一");

        List<YoShopProduceInfo> list2 = new ArrayList<>();
        YoShopProduceInfo promPkgProduceInfo2 = new YoShopProduceInfo();
        promPkgProduceInfo2.setProdName("菜头");
        list2.add(promPkgProduceInfo2);
        list2.add(promPkgProduceInfo2);
        list2.add(promPkgProduceInfo2);
        list2.add(promPkgProduceInfo2);
        info2.setOptionProductInfo(list2);

        // Cleared first so that a recreated view does not append a second copy of the groups to
        // the list kept from the earlier view.
        salesPromMatchList.clear();
        salesPromMatchList.add(info1);
        salesPromMatchList.add(info2);

        adapter = new SpecCombinationAdapter(salesPromMatchList);
        lv_combination.setAdapter(adapter);
        setListViewHeight(lv_combination);
    }


    /**
     * 动态设置listview的高度
     */
    private void setListViewHeight(ListView listView) {

        int totalHeight = 0;

        for (int i = 0; i < listView.getAdapter().getCount(); i++) {
            // A null convertView means each row is newly inflated only for measuring.
            View listItem = listView.getAdapter().getView(i, null, listView);

            // measure(0, 0) passes UNSPECIFIED for both dimensions, so each row reports its
            // natural size with no width limit.
            listItem.measure(0, 0);
            totalHeight += listItem.getMeasuredHeight();

        }

        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // Example: three 100 px rows with a 2 px divider give 300 + 2 × 2 = 304 px; with zero rows
        // the count-minus-one term would make the divider part negative.
        params.height = totalHeight + (listView.getDividerHeight() * (listView.getAdapter().getCount() - 1));
        listView.setLayoutParams(params);
    }
}
