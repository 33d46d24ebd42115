package com.teltelin.swagbucksmobile.view.termsprivacy;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Entry point the activity component implements; Hilt_InAppWebView casts its component to this type to
 * inject the activity's fields.
 */
@OriginatingElement(
    topLevelClass = InAppWebView.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface InAppWebView_GeneratedInjector {
  void injectInAppWebView(InAppWebView inAppWebView);
}
