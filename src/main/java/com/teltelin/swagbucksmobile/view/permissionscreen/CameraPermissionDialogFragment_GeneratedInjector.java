package com.teltelin.swagbucksmobile.view.permissionscreen;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Entry point the fragment component implements; Hilt_CameraPermissionDialogFragment casts its component to this type to
 * inject the fragment's fields.
 */
@OriginatingElement(
    topLevelClass = CameraPermissionDialogFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface CameraPermissionDialogFragment_GeneratedInjector {
  void injectCameraPermissionDialogFragment(CameraPermissionDialogFragment cameraPermissionDialogFragment);
}
