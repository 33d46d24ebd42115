package com.teltelin.swagbucksmobile.view.permissionscreen;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Entry point the fragment component implements; Hilt_CameraPermissionFragment casts its component to this type to
 * inject the fragment's fields.
 */
@OriginatingElement(
    topLevelClass = CameraPermissionFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface CameraPermissionFragment_GeneratedInjector {
  void injectCameraPermissionFragment(CameraPermissionFragment cameraPermissionFragment);
}
