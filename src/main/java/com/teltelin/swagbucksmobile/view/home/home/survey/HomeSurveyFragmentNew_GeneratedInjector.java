package com.teltelin.swagbucksmobile.view.home.home.survey;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Entry point the fragment component implements; Hilt_HomeSurveyFragmentNew casts its component to this type to
 * inject the fragment's fields.
 */
@OriginatingElement(
    topLevelClass = HomeSurveyFragmentNew.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface HomeSurveyFragmentNew_GeneratedInjector {
  void injectHomeSurveyFragmentNew(HomeSurveyFragmentNew homeSurveyFragmentNew);
}
