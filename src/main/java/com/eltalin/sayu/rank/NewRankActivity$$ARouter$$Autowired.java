/*
 * Reads the "isUBi" boolean extra from the launching intent into NewRankActivity for ARouter.
 */
package com.eltalin.sayu.rank;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class NewRankActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    NewRankActivity substitute = (NewRankActivity)target;
    // The field's current value is the fallback, so a missing extra leaves its false default in
    // place.
    substitute.isUBi = substitute.getIntent().getBooleanExtra("isUBi", substitute.isUBi);
  }
}
