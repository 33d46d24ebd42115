package com.teltelin.swagbucksmobile.accessibilityservice;

import unnamed.GeneratedEntryPoint;
import unnamed.InstallIn;
import unnamed.OriginatingElement;
import unnamed.ServiceComponent;

/**
 * Entry point in the service component that the Hilt base class casts its generated component to
 * when it injects.
 */
@OriginatingElement(
    topLevelClass = CustomAccessibilityService.class
)
@GeneratedEntryPoint
@InstallIn(ServiceComponent.class)
public interface CustomAccessibilityService_GeneratedInjector {
  void injectCustomAccessibilityService(CustomAccessibilityService customAccessibilityService);
}
