package com.teltelin.swagbucksmobile.view.home.discover.games.ui.gameOnboarding.v3;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Entry point the fragment component implements; Hilt_GamesOnboardingFragment casts its component to this type to
 * inject the fragment's fields.
 */
@OriginatingElement(
    topLevelClass = GamesOnboardingFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface GamesOnboardingFragment_GeneratedInjector {
  void injectGamesOnboardingFragment(GamesOnboardingFragment gamesOnboardingFragment);
}
