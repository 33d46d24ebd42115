package com.teltelin.swagbucksmobile.swagup.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Entry point the fragment component implements; Hilt_SwagUpBonusDialogFragment casts its component to this type to
 * inject the fragment's fields.
 */
@OriginatingElement(
    topLevelClass = SwagUpBonusDialogFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface SwagUpBonusDialogFragment_GeneratedInjector {
  void injectSwagUpBonusDialogFragment(SwagUpBonusDialogFragment swagUpBonusDialogFragment);
}
