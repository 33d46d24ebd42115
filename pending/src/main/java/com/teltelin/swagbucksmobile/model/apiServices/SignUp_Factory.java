package com.teltelin.swagbucksmobile.model.apiServices;

import unnamed.Factory;
import unnamed.Generated;
import unnamed.QualifierMetadata;
import unnamed.ScopeMetadata;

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
