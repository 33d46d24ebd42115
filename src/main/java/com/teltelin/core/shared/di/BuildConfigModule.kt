package com.teltelin.core.shared.di

import com.teltelin.core.shared.AppBuildConfig
import com.teltelin.modules.shared.ProductFlavorBuildConfig
import com.teltelin.swagbucksmobile.config.Configuration
import com.teltelin.swagbucksmobile.model.storage.AppPreferenceManager
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

/**
 * Hands the app's per-build constants to the shared modules.
 */
@Module
@InstallIn(SingletonComponent::class)
object BuildConfigModule {

    /**
     * The shared preferences of SharedModule are "<PREF_KEY>-shared-pref", the same file the app's
     * preference manager uses, so the key is taken from that file name.
     */
    private val prefKey: String = AppPreferenceManager.SHARED_PREFERENCE.removeSuffix("-shared-pref")

    /**
     * The APM-124 base is the API host in effect when a client asks for it: the one the splash
     * settings stored, else the default. Unscoped, so the value the Application's preferences
     * took at start-up does not stay for the API data source built later.
     */
    @Provides
    fun provideAppBuildConfig(): AppBuildConfig = AppBuildConfig(
        PREF_KEY = prefKey,
        APP_SECRET_KEY = Configuration.PRODUCTION_APP_SECRET,
        URL_ORIGIN_CLIENT_ID = Configuration.PRODUCTION_APP_KEY,
        BASE_URL_FOR_124 = Configuration.BASE_URL
    )

    @Provides
    @Singleton
    fun provideProductFlavorBuildConfig(appBuildConfig: AppBuildConfig): ProductFlavorBuildConfig =
        object : ProductFlavorBuildConfig {
            override fun getPREF_KEY(): String = appBuildConfig.PREF_KEY
        }
}
