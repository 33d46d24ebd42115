/*
 * Lists AnswerFragment as an injectable fragment. This module is installed in AnswerActivity's
 * subcomponent.
 */
package com.teltelin.swagbucksmobile.di;

import com.teltelin.swagbucksmobile.view.home.fragment.AnswerFragment;

import dagger.Module;
import dagger.android.ContributesAndroidInjector;

@Module
public abstract class AnswerFragmentModuleBuilders {

  @ContributesAndroidInjector()
  public abstract AnswerFragment contributeAnswerFragment();
}
