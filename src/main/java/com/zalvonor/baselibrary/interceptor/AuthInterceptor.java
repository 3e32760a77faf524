/*
 * ARouter interceptor with priority 1 that lets a navigation proceed only when the application
 * holds a non-null auth token.
 */
package com.zalvonor.baselibrary.interceptor;

import android.content.Context;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Interceptor;
import com.alibaba.android.arouter.facade.callback.InterceptorCallback;
import com.alibaba.android.arouter.facade.template.IInterceptor;
import com.alibaba.android.arouter.launcher.ARouter;
import com.zalvonor.baselibrary.BaseApplication;

@Interceptor(priority = 1)
public class AuthInterceptor implements IInterceptor {

    @Override
    public void process(Postcard postcard, InterceptorCallback callback) {
        if (BaseApplication.getInstance().getAuthToken() != null) {
            callback.onContinue(postcard);  // 处理完成，交还控制权
        } else {
            // Interrupts the pending navigation first, then opens the tip page through
            // greenChannel, which skips interceptors so the redirect is not caught by this same
            // check.
            callback.onInterrupt(new RuntimeException("未登录的非法访问"));
            ARouter.getInstance().build("/base/AuthTipActivity").greenChannel().navigation();
        }
    }

    @Override
    public void init(Context context) {

    }
}
