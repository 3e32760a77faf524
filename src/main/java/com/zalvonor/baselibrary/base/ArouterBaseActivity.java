/*
 * Base activity that keeps a static reference to whichever instance last ran onCreate, onResume or
 * onActivityResult, and asks ARouter to inject routed fields once that reference is set. The four
 * empty protected hooks are not called here; subclasses override and call them.
 */
package com.zalvonor.baselibrary.base;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.launcher.ARouter;

public class ArouterBaseActivity extends FragmentActivity{

    public static ArouterBaseActivity context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initContext();
        ARouter.getInstance().inject(this);
    }


    @Override
    protected void onResume() {
        super.onResume();
        initContext();
    }



    protected void initProperty(){}

    protected void getIntentParamers(){}

    protected void initViewValue(){}

    protected void getDatas(){}

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        initContext();
    }

    @Override
    protected void onDestroy() {
        // Clears the shared reference only if it still points to this instance, so destroying an
        // older activity leaves a newer one's reference intact.
        if (context == this) {
            context = null;
        }
        super.onDestroy();
    }

    private void initContext() {
        this.context = null;
        this.context = this;
    }
}
