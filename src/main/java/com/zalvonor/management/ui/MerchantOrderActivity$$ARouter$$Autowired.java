/*
 * Fills a MerchantOrderActivity's phoneCode and pwd fields from the string extras of the Intent
 * that launched it, each time the router injects into it.
 */
package com.zalvonor.management.ui;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class MerchantOrderActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MerchantOrderActivity substitute = (MerchantOrderActivity)target;
    // Either field is left null when the Intent has no extra under that key.
    substitute.phoneCode = substitute.getIntent().getStringExtra("phoneCode");
    substitute.pwd = substitute.getIntent().getStringExtra("pwd");
  }
}
