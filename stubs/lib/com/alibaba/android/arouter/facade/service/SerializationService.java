package com.alibaba.android.arouter.facade.service;

/** Stand-in for ARouter's SerializationService; no such service is registered, nothing calls its members. */
public interface SerializationService {
}
