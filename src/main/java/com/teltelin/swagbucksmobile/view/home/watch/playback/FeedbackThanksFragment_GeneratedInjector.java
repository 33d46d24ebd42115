package com.teltelin.swagbucksmobile.view.home.watch.playback;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Entry point the fragment component implements; Hilt_FeedbackThanksFragment casts its component to this type to
 * inject the fragment's fields.
 */
@OriginatingElement(
    topLevelClass = FeedbackThanksFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface FeedbackThanksFragment_GeneratedInjector {
  void injectFeedbackThanksFragment(FeedbackThanksFragment feedbackThanksFragment);
}
