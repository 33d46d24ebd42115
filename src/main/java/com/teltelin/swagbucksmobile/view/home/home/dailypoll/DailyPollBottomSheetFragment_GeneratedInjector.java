package com.teltelin.swagbucksmobile.view.home.home.dailypoll;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Entry point the fragment component implements; Hilt_DailyPollBottomSheetFragment casts its component to this type to
 * inject the fragment's fields.
 */
@OriginatingElement(
    topLevelClass = DailyPollBottomSheetFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface DailyPollBottomSheetFragment_GeneratedInjector {
  void injectDailyPollBottomSheetFragment(DailyPollBottomSheetFragment dailyPollBottomSheetFragment);
}
