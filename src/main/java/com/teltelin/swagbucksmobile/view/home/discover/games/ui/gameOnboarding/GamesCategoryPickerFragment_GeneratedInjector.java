package com.teltelin.swagbucksmobile.view.home.discover.games.ui.gameOnboarding;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Entry point the fragment component implements; Hilt_GamesCategoryPickerFragment casts its component to this type to
 * inject the fragment's fields.
 */
@OriginatingElement(
    topLevelClass = GamesCategoryPickerFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface GamesCategoryPickerFragment_GeneratedInjector {
  void injectGamesCategoryPickerFragment(GamesCategoryPickerFragment gamesCategoryPickerFragment);
}
