package com.teltelin.swagbucksmobile.view.phoneverification;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Entry point the fragment component implements; Hilt_AccountVerifiedFragment casts its component to this type to
 * inject the fragment's fields.
 */
@OriginatingElement(
    topLevelClass = AccountVerifiedFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface AccountVerifiedFragment_GeneratedInjector {
  void injectAccountVerifiedFragment(AccountVerifiedFragment accountVerifiedFragment);
}
