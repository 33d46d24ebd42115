package com.teltelin.swagbucksmobile.view.login;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Entry point the fragment component implements; Hilt_ForgotPasswordStep2 casts its component to this type to
 * inject the fragment's fields.
 */
@OriginatingElement(
    topLevelClass = ForgotPasswordStep2.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface ForgotPasswordStep2_GeneratedInjector {
  void injectForgotPasswordStep2(ForgotPasswordStep2 forgotPasswordStep2);
}
