/*
 * Installs SharedModuleAbstract into Hilt's SingletonComponent by including it in a module that is
 * itself installed there; the class body is empty.
 */
package com.teltelin.modules.shared.di;

import dagger.hilt.InstallIn;
import dagger.Module;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

@Module(
    includes = SharedModuleAbstract.class
)
@InstallIn(SingletonComponent.class)
@OriginatingElement(
    topLevelClass = SharedModuleAbstract.class
)
public final class HiltWrapper_SharedModuleAbstract {
}
