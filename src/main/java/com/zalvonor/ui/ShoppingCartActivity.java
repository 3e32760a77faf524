/*
 * Shows the locally held carts, one per merchant, in a grid, and shows a no-data label when there
 * are none. initProperty creates one list and hands that same object to the adapter. Each onResume
 * refills the list in place from YoShopBusiness, so the screen reflects cart changes made
 * elsewhere whenever it comes back into view.
 */
package com.zalvonor.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalvonor.adapter.ShoppingCartAdapter;
import com.zalvonor.base.BaseActivity;
import com.zalvonor.business.YoShopBusiness;
import com.zalvonor.common.vo.MertCartVo;
import com.zalvonor.yopoint.R;

import java.util.ArrayList;
import java.util.List;

public class ShoppingCartActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.nav_bar)
    RelativeLayout navBar;
    @BindView(R.id.tv_nodata)
    TextView tvNodata;
    @BindView(R.id.gv_shoppingcart)
    GridView gvShoppingcart;

    private YoShopBusiness business = YoShopBusiness.shareInstance();

    private ShoppingCartAdapter adapter;
    /**
     * The adapter holds this exact instance, so it must only be changed in place and never
     * reassigned after initProperty.
     */
    List<MertCartVo> mertCartVoList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shoppingcart);

        ButterKnife.bind(this);

        // Runs after ButterKnife.bind because initProperty uses gvShoppingcart.
        initProperty();
        getIntentParamers();
        getDatas();
        initViewValue();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, including the first one after onCreate.
        showBoothsListView();
    }

    /**
     * 展示 商家 购物车
     */
    private void showBoothsListView() {
        // Clearing and refilling keeps the adapter's reference valid. Assigning a new list would
        // leave the grid showing stale data.
        mertCartVoList.clear();
        mertCartVoList.addAll(business.getMerCarts());
        if (mertCartVoList.size() > 0) {
            // The adapter is only notified when there are carts; when the list is empty the grid
            // is hidden instead.
            adapter.notifyDataSetChanged();

            gvShoppingcart.setVisibility(View.VISIBLE);
            tvNodata.setVisibility(View.GONE);

        } else {
            gvShoppingcart.setVisibility(View.GONE);
            tvNodata.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void getDatas() {

    }

    @Override
    protected void getIntentParamers() {

    }

    @Override
    protected void initViewValue() {

    }

    @Override
    protected void initProperty() {
        mertCartVoList = new ArrayList<MertCartVo>();
        adapter = new ShoppingCartAdapter(mertCartVoList);
        gvShoppingcart.setAdapter(adapter);
    }
}
