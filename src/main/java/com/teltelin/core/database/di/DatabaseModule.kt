package com.teltelin.core.database.di

import android.content.Context
import androidx.room.Room
import com.teltelin.core.database.SBMobileDB
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import unnamed.MerchantAccessDao
import unnamed.SearchAutocompleteDao

/**
 * The core database and its DAOs. It is a file of its own beside the app's database
 * (model.storage.SBMobileDB, "SwagbucksDB"), whose tables it shares by name but not by schema
 * version.
 */
@Module
@InstallIn(SingletonComponent::class)
object DatabaseModule {

    const val NAME = "SwagbucksCoreDB"

    @Provides
    @Singleton
    fun provideDatabase(@ApplicationContext context: Context): SBMobileDB =
        Room.databaseBuilder(context, SBMobileDB::class.java, NAME).build()

    @Provides
    fun provideSearchAutocompleteDao(db: SBMobileDB): SearchAutocompleteDao = db.getOfferDao()

    @Provides
    fun provideMerchantAccessDao(db: SBMobileDB): MerchantAccessDao = db.getMerchantDao()
}
