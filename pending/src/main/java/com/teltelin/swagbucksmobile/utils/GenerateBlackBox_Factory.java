package com.teltelin.swagbucksmobile.utils;

import android.content.Context;

import javax.inject.Provider;

import unnamed.H44;
import unnamed.ei1;
import unnamed.hw4;
import unnamed.jB0;

@H44("dagger.hilt.android.qualifiers.ApplicationContext")
@hw4
@jB0
public final class GenerateBlackBox_Factory implements ei1<GenerateBlackBox> {
  private final Provider<Context> contextProvider;

  public GenerateBlackBox_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public GenerateBlackBox get() {
    // The context is resolved on each call, not once in the constructor, so construction stays
    // cheap.
    return newInstance(contextProvider.get());
  }

  public static GenerateBlackBox_Factory create(Provider<Context> contextProvider) {
    return new GenerateBlackBox_Factory(contextProvider);
  }

  public static GenerateBlackBox newInstance(Context context) {
    return new GenerateBlackBox(context);
  }
}
