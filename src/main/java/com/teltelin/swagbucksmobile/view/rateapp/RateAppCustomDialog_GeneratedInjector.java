package com.teltelin.swagbucksmobile.view.rateapp;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Entry point the fragment component implements; Hilt_RateAppCustomDialog casts its component to this type to
 * inject the fragment's fields.
 */
@OriginatingElement(
    topLevelClass = RateAppCustomDialog.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface RateAppCustomDialog_GeneratedInjector {
  void injectRateAppCustomDialog(RateAppCustomDialog rateAppCustomDialog);
}
