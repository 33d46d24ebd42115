/*
 * Declares the Room database holding seven entities and exposes seven abstract DAO getters that
 * Room implements in a generated class. Each getter returns the DAO type in its signature, and
 * that type, not the getter's name, decides which DAO is handed back.
 */
package com.teltelin.core.database;

import com.teltelin.core.database.entity.GameOffersRankEntity;
import com.teltelin.core.database.entity.MerchantEntity;
import com.teltelin.core.database.entity.PageVisitEntity;
import com.teltelin.core.database.entity.PushAlertEntity;
import com.teltelin.core.database.entity.SearchAutocompleteEntity;
import com.teltelin.core.database.entity.SwagUpEntity;
import com.teltelin.core.database.entity.TopDealsEntity;

import org.jetbrains.annotations.NotNull;

import unnamed.GameOffersRankDao;
import unnamed.MerchantAccessDao;
import unnamed.PageVisitDao;
import unnamed.PushAlertDao;
import unnamed.SearchAutocompleteDao;
import unnamed.SwagUpDao;
import unnamed.TopDealsDao;
import androidx.room.Database;
import androidx.room.RoomDatabase;

/**
 * Changing any listed entity's columns needs a higher version and a migration, or Room fails when
 * opening an existing database; exportSchema makes the build write each version's schema as JSON.
 */
@Database(entities = {
        MerchantEntity.class,SearchAutocompleteEntity.class,PushAlertEntity.class, SwagUpEntity.class, PageVisitEntity.class,
        GameOffersRankEntity.class, TopDealsEntity.class},version = 27,exportSchema = true)

public abstract class SBMobileDB extends RoomDatabase {
    @NotNull
    public abstract MerchantAccessDao getMerchantDao();
    @NotNull
    public abstract SwagUpDao getSwagUpDao();
    @NotNull
    public abstract GameOffersRankDao getMerchantOfferDao();
    @NotNull
    public abstract PushAlertDao getSurveyDao();
    @NotNull
    public abstract SearchAutocompleteDao getOfferDao();
    @NotNull
    public abstract PageVisitDao getRewardDao();
    @NotNull
    public abstract TopDealsDao getWalletDao();

}
