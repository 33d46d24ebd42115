/*
 * Declares the app's Room database over six entity tables, with one abstract accessor for each
 * DAO. Room supplies the implementations, so callers get each DAO from the database object instead
 * of creating DAOs themselves.
 */
package com.teltelin.swagbucksmobile.model.storage;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import com.teltelin.swagbucksmobile.model.repository.model.Channel;
import com.teltelin.swagbucksmobile.model.repository.model.SearchAutocompleteBean;
import com.teltelin.swagbucksmobile.model.repository.model.UserStatusResponseBean;
import com.teltelin.swagbucksmobile.model.repository.model.Video;
import com.teltelin.swagbucksmobile.model.repository.model.response.MerchantListResponse;
import com.teltelin.swagbucksmobile.model.repository.model.response.PushAlertBean;

/**
 * Room checks version 8 against the stored schema version, so changing any listed entity needs a
 * version bump. Setting exportSchema to false stops Room from writing schema files.
 */
@Database(entities = {UserStatusResponseBean.class, Channel.class, Video.class, MerchantListResponse.MerchantsBean.class
        , SearchAutocompleteBean.class, PushAlertBean.class}, version = 8, exportSchema = false)
public abstract class SBMobildDB extends RoomDatabase {

    abstract public ChannelDao channelDao();

    abstract public VideoDao videoDao();

    abstract public MerchantDao merchantDao();

    abstract public SearchAutocompleteDao searchAutocompleteDao();

    abstract public UserDao userDao();

    abstract public PushAlertDao pushAlertDao();
}
