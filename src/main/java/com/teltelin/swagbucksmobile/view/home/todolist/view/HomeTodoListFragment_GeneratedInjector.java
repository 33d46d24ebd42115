package com.teltelin.swagbucksmobile.view.home.todolist.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Entry point the fragment component implements; Hilt_HomeTodoListFragment casts its component to this type to
 * inject the fragment's fields.
 */
@OriginatingElement(
    topLevelClass = HomeTodoListFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface HomeTodoListFragment_GeneratedInjector {
  void injectHomeTodoListFragment(HomeTodoListFragment homeTodoListFragment);
}
