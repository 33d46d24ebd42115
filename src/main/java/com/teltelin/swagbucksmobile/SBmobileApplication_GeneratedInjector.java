package com.teltelin.swagbucksmobile;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Entry point the singleton component implements; Hilt_SBmobileApplication casts its component
 * to this type to inject the application's fields.
 */
@OriginatingElement(
    topLevelClass = SBmobileApplication.class
)
@GeneratedEntryPoint
@InstallIn(SingletonComponent.class)
public interface SBmobileApplication_GeneratedInjector {
  void injectSBmobileApplication(SBmobileApplication sBmobileApplication);
}
