package com.teltelin.core.database;

import com.teltelin.core.database.entity.MerchantEntity;
import com.teltelin.core.database.entity.SwagUpEntity;

import org.jetbrains.annotations.NotNull;

import unnamed.Converters;
import unnamed.MerchantDao;
import unnamed.MerchantOfferDao;
import unnamed.MerchantOfferEntity;
import unnamed.OfferDao;
import unnamed.OfferEntity;
import unnamed.RewardDao;
import unnamed.RewardEntity;
import unnamed.SurveyDao;
import unnamed.SurveyEntity;
import unnamed.SwagUpDao;
import unnamed.TopDealsDao;
import unnamed.TopDealsEntity;
import androidx.room.TypeConverters;
import androidx.room.Database;
import androidx.room.RoomDatabase;

/**
 * Version 27 must be raised whenever an entity listed here changes shape; exportSchema keeps a
 * schema file per version so migrations can be checked against it.
 */
@Database(entities = {
        MerchantEntity.class,MerchantOfferEntity.class,SurveyEntity.class, SwagUpEntity.class, OfferEntity.class,
        RewardEntity.class, TopDealsEntity.class},version = 27,exportSchema = true)
@TypeConverters(Converters.class)

public abstract class SBMobileDB extends RoomDatabase {
    @NotNull
    public abstract MerchantDao getMerchantDao();
    @NotNull
    public abstract SwagUpDao getSwagUpDao();
    @NotNull
    public abstract MerchantOfferDao getMerchantOfferDao();
    @NotNull
    public abstract SurveyDao getSurveyDao();
    @NotNull
    public abstract OfferDao getOfferDao();
    @NotNull
    public abstract RewardDao getRewardDao();
    // Despite the name, this returns the DAO for TopDealsEntity rows, not a wallet table.
    @NotNull
    public abstract TopDealsDao getWalletDao();

}
