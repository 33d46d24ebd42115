package com.teltelin.swagbucksmobile.model.apiServices;

import dagger.internal.Factory;
import unnamed.Generated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@Generated
public final class RetrofitBaseURLInterceptor_Factory implements Factory<RetrofitBaseURLInterceptor> {
  @Override
  public RetrofitBaseURLInterceptor get() {
    return newInstance();
  }

  public static RetrofitBaseURLInterceptor_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RetrofitBaseURLInterceptor newInstance() {
    return new RetrofitBaseURLInterceptor();
  }

  public static final class InstanceHolder {
    public static final RetrofitBaseURLInterceptor_Factory INSTANCE = new RetrofitBaseURLInterceptor_Factory();
  }
}
