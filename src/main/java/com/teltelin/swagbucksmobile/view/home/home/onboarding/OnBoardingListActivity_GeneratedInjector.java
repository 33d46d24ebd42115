package com.teltelin.swagbucksmobile.view.home.home.onboarding;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Entry point the activity component implements; Hilt_OnBoardingListActivity casts its component to this type to
 * inject the activity's fields.
 */
@OriginatingElement(
    topLevelClass = OnBoardingListActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface OnBoardingListActivity_GeneratedInjector {
  void injectOnBoardingListActivity(OnBoardingListActivity onBoardingListActivity);
}
