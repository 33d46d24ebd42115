package com.teltelin.core.shared.di;

import dagger.hilt.InstallIn;
import dagger.Module;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

/**
 * Pulls the bindings of CoroutineScopesModule into the singleton component. Its originating
 * element ties it back to that module.
 */
@Module(
    includes = CoroutineScopesModule.class
)
@InstallIn(SingletonComponent.class)
@OriginatingElement(
    topLevelClass = CoroutineScopesModule.class
)
public final class HiltWrapper_CoroutineScopesModule {
}
