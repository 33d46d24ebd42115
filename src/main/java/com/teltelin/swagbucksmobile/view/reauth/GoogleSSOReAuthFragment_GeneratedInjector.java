package com.teltelin.swagbucksmobile.view.reauth;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Entry point the fragment component implements; Hilt_GoogleSSOReAuthFragment casts its component to this type to
 * inject the fragment's fields.
 */
@OriginatingElement(
    topLevelClass = GoogleSSOReAuthFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface GoogleSSOReAuthFragment_GeneratedInjector {
  void injectGoogleSSOReAuthFragment(GoogleSSOReAuthFragment googleSSOReAuthFragment);
}
