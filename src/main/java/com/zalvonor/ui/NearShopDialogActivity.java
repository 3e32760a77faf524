/*
 * Shows, in a dialog-sized window, the list of nearby shops passed in by the starting Intent.
 * onCreate sizes the window and drops its title before setting content, then reads the list from
 * the "NearShopList" extra. If the list has entries, it fills the ListView and a heading that
 * shows the count. getDatas does no loading here.
 */
package com.zalvonor.ui;

import android.os.Bundle;
import android.view.Display;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalvonor.adapter.NearShopAdapter;
import com.zalvonor.base.BaseActivity;
import com.zalvonor.common.wsbean.info.PromotionInfo;
import com.zalvonor.yopoint.R;

import java.util.ArrayList;
import java.util.List;

public class NearShopDialogActivity extends BaseActivity {

    @BindView(R.id.nearshop_listview)
    ListView nearshopListView;
    @BindView(R.id.textview_shopname)
    TextView tv_shopName;

    private NearShopAdapter nearShopAdapter;
    private List<PromotionInfo> datas = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before any content is set.
        setWindowAttr();
        setContentView(R.layout.activity_nearshop_list);
        ButterKnife.bind(this);
        initProperty();
        getIntentParamers();
        getDatas();
        initViewValue();

    }

    @Override
    protected void initProperty() {

    }

    @Override
    protected void getIntentParamers() {
        // The unchecked cast replaces the initial empty list. A missing extra leaves datas null,
        // which initViewValue tolerates.
        datas = (List<PromotionInfo>) getIntent().getSerializableExtra("NearShopList");
    }

    @Override
    protected void getDatas() {

    }

    @Override
    protected void initViewValue() {
        if (datas != null && datas.size() > 0) {
            nearShopAdapter = new NearShopAdapter(datas);
            nearshopListView.setAdapter(nearShopAdapter);
            nearShopAdapter.notifyDataSetChanged();
            // With three entries, the heading reads the nearby_Found string, then " 3 ", then the
            // nearby_Merchant string.
            tv_shopName.setText(getString(R.string.nearby_Found) + " " + datas.size() + " " + getString(R.string.nearby_Merchant));
        }
    }

    /**
     * On a 1080 by 1920 display, the window becomes (int)(1920 * 0.7) = 1344 high and (int)(1080 *
     * 0.98) = 1058 wide, with the fraction dropped.
     */
    private void setWindowAttr() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Touches outside the window do not finish the activity; doCancel closes it.
        setFinishOnTouchOutside(false);
        Display d = getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高用
        WindowManager.LayoutParams p = getWindow().getAttributes(); // 获取对话框当前的参数值
        p.height = (int) (d.getHeight() * 0.7); // 高度设置为屏幕的0.7
        p.width = (int) (d.getWidth() * 0.98); // 宽度设置为屏幕的0.98
        getWindow().setAttributes(p); // 设置生效
    }

    /**
     * 关闭
     */
    @OnClick(R.id.linear_cancel)
    public void doCancel() {
        finish();
    }

}
