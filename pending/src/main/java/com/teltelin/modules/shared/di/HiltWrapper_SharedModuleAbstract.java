package com.teltelin.modules.shared.di;

import unnamed.InstallIn;
import unnamed.Module;
import unnamed.OriginatingElement;
import unnamed.SingletonComponent;

/**
 * Pulls the bindings of SharedModuleAbstract into the singleton component. Its originating element
 * ties it back to that module.
 */
@Module(
    includes = SharedModuleAbstract.class
)
@InstallIn(SingletonComponent.class)
@OriginatingElement(
    topLevelClass = SharedModuleAbstract.class
)
public final class HiltWrapper_SharedModuleAbstract {
}
