package com.teltelin.swagbucksmobile.view.entry.migratedmembers;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Entry point the fragment component implements; Hilt_MigratedMembersFragment casts its component to this type to
 * inject the fragment's fields.
 */
@OriginatingElement(
    topLevelClass = MigratedMembersFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface MigratedMembersFragment_GeneratedInjector {
  void injectMigratedMembersFragment(MigratedMembersFragment migratedMembersFragment);
}
