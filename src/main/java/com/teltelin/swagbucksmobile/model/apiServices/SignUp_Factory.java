package com.teltelin.swagbucksmobile.model.apiServices;

import dagger.internal.Factory;
import unnamed.Generated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@Generated
public final class SignUp_Factory implements Factory<SignUp> {
  @Override
  public SignUp get() {
    return newInstance();
  }

  public static SignUp_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SignUp newInstance() {
    return new SignUp();
  }

  public static final class InstanceHolder {
    public static final SignUp_Factory INSTANCE = new SignUp_Factory();
  }
}
