package com.teltelin.swagbucksmobile.aidl;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Entry point the service component implements; Hilt_UserServices casts its component to this type to
 * inject the service's fields.
 */
@OriginatingElement(
    topLevelClass = UserServices.class
)
@GeneratedEntryPoint
@InstallIn(ServiceComponent.class)
public interface UserServices_GeneratedInjector {
  void injectUserServices(UserServices userServices);
}
