/*
 * Provides one app-wide SharedPreferences instance through Hilt, so every injection point reads
 * and writes the same file.
 */
package com.teltelin.modules.shared.di

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import com.teltelin.modules.shared.ProductFlavorBuildConfig
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
class SharedModule {
    /**
     * The file name is the flavor's PREF_KEY plus "-shared-pref", so a key "x" gives
     * "x-shared-pref". MODE_PRIVATE limits the file to this app.
     */
    @Provides
    @Singleton
    fun provideSharedPreferences(
        app: Application,
        productFlavorBuildConfig: ProductFlavorBuildConfig
    ): SharedPreferences =
        app.getSharedPreferences(productFlavorBuildConfig.getPREF_KEY() + "-shared-pref", Context.MODE_PRIVATE)
}
