package com.teltelin.swagbucksmobile.view.home.answer;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Entry point the activity component implements; Hilt_AnswerActivity casts its component to this type to
 * inject the activity's fields.
 */
@OriginatingElement(
    topLevelClass = AnswerActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface AnswerActivity_GeneratedInjector {
  void injectAnswerActivity(AnswerActivity answerActivity);
}
