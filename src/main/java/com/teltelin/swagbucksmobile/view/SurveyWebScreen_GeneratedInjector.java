package com.teltelin.swagbucksmobile.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Entry point the activity component implements; Hilt_SurveyWebScreen casts its component to this type to
 * inject the activity's fields.
 */
@OriginatingElement(
    topLevelClass = SurveyWebScreen.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface SurveyWebScreen_GeneratedInjector {
  void injectSurveyWebScreen(SurveyWebScreen surveyWebScreen);
}
