package com.teltelin.swagbucksmobile.view.login;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Entry point the fragment component implements; Hilt_ForgotPasswordStep1 casts its component to this type to
 * inject the fragment's fields.
 */
@OriginatingElement(
    topLevelClass = ForgotPasswordStep1.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface ForgotPasswordStep1_GeneratedInjector {
  void injectForgotPasswordStep1(ForgotPasswordStep1 forgotPasswordStep1);
}
