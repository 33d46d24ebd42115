package com.teltelin.swagbucksmobile.view.home.discover.games.ui.gameOnboarding;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Entry point the fragment component implements; Hilt_GenderAndAgePickerFragment casts its component to this type to
 * inject the fragment's fields.
 */
@OriginatingElement(
    topLevelClass = GenderAndAgePickerFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface GenderAndAgePickerFragment_GeneratedInjector {
  void injectGenderAndAgePickerFragment(GenderAndAgePickerFragment genderAndAgePickerFragment);
}
