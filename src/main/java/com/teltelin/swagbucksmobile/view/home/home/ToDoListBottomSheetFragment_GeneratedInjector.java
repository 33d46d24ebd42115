package com.teltelin.swagbucksmobile.view.home.home;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Entry point the fragment component implements; Hilt_ToDoListBottomSheetFragment casts its component to this type to
 * inject the fragment's fields.
 */
@OriginatingElement(
    topLevelClass = ToDoListBottomSheetFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface ToDoListBottomSheetFragment_GeneratedInjector {
  void injectToDoListBottomSheetFragment(ToDoListBottomSheetFragment toDoListBottomSheetFragment);
}
