package com.teltelin.swagbucksmobile.di

import com.teltelin.swagbucksmobile.accessibilityservice.CustomAccessibilityService
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

/**
 * Singleton bindings of the app's services; AppSubcomponents includes it beside AppModule.
 * Its provider is ServiceModule_ProvideCustomAccessibilityServiceFactory.
 */
@InstallIn(SingletonComponent::class)
@Module
class ServiceModule {
    @Provides
    @Singleton
    fun provideCustomAccessibilityService(): CustomAccessibilityService = CustomAccessibilityService()
}
