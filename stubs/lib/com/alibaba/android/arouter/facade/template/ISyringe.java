package com.alibaba.android.arouter.facade.template;

/** Stand-in for ARouter's ISyringe, implemented by the $$ARouter$$Autowired classes. */
public interface ISyringe {
    void inject(Object target);
}
