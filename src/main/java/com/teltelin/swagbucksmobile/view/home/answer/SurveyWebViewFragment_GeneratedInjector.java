package com.teltelin.swagbucksmobile.view.home.answer;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Entry point the fragment component implements; Hilt_SurveyWebViewFragment casts its component to this type to
 * inject the fragment's fields.
 */
@OriginatingElement(
    topLevelClass = SurveyWebViewFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface SurveyWebViewFragment_GeneratedInjector {
  void injectSurveyWebViewFragment(SurveyWebViewFragment surveyWebViewFragment);
}
