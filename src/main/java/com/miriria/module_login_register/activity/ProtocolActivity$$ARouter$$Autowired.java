/*
 * Fills ProtocolActivity's protocolType from the launching intent's int extra "PROTOCOL_TYPE",
 * keeping the field's current value when the extra is absent. It runs when ARouter.inject is
 * called on the activity.
 */
package com.miriria.module_login_register.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ProtocolActivity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ProtocolActivity substitute = (ProtocolActivity)target;
    substitute.protocolType = substitute.getIntent().getIntExtra("PROTOCOL_TYPE", substitute.protocolType);
  }
}
