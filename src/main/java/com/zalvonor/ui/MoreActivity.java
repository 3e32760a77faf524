/*
 * Menu screen with two entries: one starts WebshopActivity, and the other resets a shared static
 * flag and starts LoveShopActivity. Its setup hooks are empty.
 */
package com.zalvonor.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalvonor.base.BaseActivity;
import com.zalvonor.common.CommonApplication;
import com.zalvonor.yopoint.R;

public class MoreActivity extends BaseActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more);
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

    }

    @Override
    protected void getDatas() {

    }

    @Override
    protected void initViewValue() {

    }


    @OnClick({R.id.ll_webshop,R.id.ll_ypfav})
    public void doOperateClick(View view){

        // Dispatch goes by the clicked view's id; an id not listed in the cases does nothing.
        switch (view.getId()){
            case R.id.ll_webshop:
                Intent it_webshop=new Intent(this,WebshopActivity.class);
                startActivity(it_webshop);
                break;
            case R.id.ll_ypfav:
                // The static CommonApplication.isMainToJs flag is set to false each time this
                // entry is chosen, before LoveShopActivity starts.
                CommonApplication.isMainToJs=false;
                Intent it_ypfav=new Intent(this,LoveShopActivity.class);
                startActivity(it_ypfav);
                break;
        }
    }

}
