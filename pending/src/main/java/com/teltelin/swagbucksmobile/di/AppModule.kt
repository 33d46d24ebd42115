package com.teltelin.swagbucksmobile.di

import android.app.Application
import android.content.Context
import com.teltelin.swagbucksmobile.model.storage.AppPreferenceManager
import com.teltelin.swagbucksmobile.model.storage.AppPreferenceManagerInterface
import com.teltelin.swagbucksmobile.view.home.shop.newshop.TopDealsShopController
import javax.inject.Singleton
import dagger.hilt.android.qualifiers.ApplicationContext
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import unnamed.ImageResolver
import unnamed.InAppWebViewWrapper
import dagger.hilt.InstallIn
import unnamed.MessageBroadcaster
import unnamed.SettingsFeatureGate
import unnamed.SettingsFeatureGateImpl
import dagger.hilt.components.SingletonComponent
import unnamed.OnboardingImageResolverImpl
import dagger.Module
import dagger.Provides

@InstallIn(SingletonComponent::class)
@Module
class AppModule {
    @Provides
    @Singleton
    fun providesAppPreferenceManager(app: Application) = AppPreferenceManager(app)

    /**
     * Binds the interface to the same singleton as the concrete type, so both injection points
     * share one preference store.
     */
    @Provides
    @Singleton
    fun provideAppPreferenceManagerInterface(appPreferenceManager: AppPreferenceManager):
            AppPreferenceManagerInterface = appPreferenceManager

    @Provides
    @Singleton
    fun provideOnboardingImageResolver(impl: OnboardingImageResolverImpl): ImageResolver = impl

    @Provides
    @Singleton
    fun provideSettingsFeatureGate(impl: SettingsFeatureGateImpl): SettingsFeatureGate = impl

    @Provides
    @Singleton
    fun provideInAppWebViewWrapper(): InAppWebViewWrapper = InAppWebViewWrapper()

    /**
     * Built from the application context, never an activity, because the singleton outlives any
     * screen.
     */
    @Provides
    @Singleton
    fun provideAppUpdateManager(
        @ApplicationContext appContext: Context
    ): AppUpdateManager =
        AppUpdateManagerFactory.create(appContext)

    @Provides
    @Singleton
    fun provideChannelManager(): MessageBroadcaster = MessageBroadcaster()

    /**
     * Unscoped on purpose: each injection gets a fresh controller, unlike every other binding in
     * this module.
     */
    @Provides
    fun provideTopDealsModule(): TopDealsShopController = TopDealsShopController()
}
