package com.teltelin.swagbucksmobile.view.entry.forgotpassword;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Entry point the fragment component implements; Hilt_CheckYourInboxFragment casts its component to this type to
 * inject the fragment's fields.
 */
@OriginatingElement(
    topLevelClass = CheckYourInboxFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface CheckYourInboxFragment_GeneratedInjector {
  void injectCheckYourInboxFragment(CheckYourInboxFragment checkYourInboxFragment);
}
