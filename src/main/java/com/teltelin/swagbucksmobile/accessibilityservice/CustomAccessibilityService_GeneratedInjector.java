/*
 * Declares the entry point through which Hilt's service component fills the injected fields of a
 * CustomAccessibilityService.
 */
package com.teltelin.swagbucksmobile.accessibilityservice;

import dagger.hilt.internal.GeneratedEntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.android.components.ServiceComponent;

@OriginatingElement(
    topLevelClass = CustomAccessibilityService.class
)
@GeneratedEntryPoint
@InstallIn(ServiceComponent.class)
public interface CustomAccessibilityService_GeneratedInjector {
  /**
   * Hilt_CustomAccessibilityService.inject casts its component to this type and calls this method
   * on itself.
   */
  void injectCustomAccessibilityService(CustomAccessibilityService customAccessibilityService);
}
