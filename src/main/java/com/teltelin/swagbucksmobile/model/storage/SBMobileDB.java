/*
 * Room database definition listing ten entity classes, with its schema version taken from
 * DBConstants.NEW_VERSION so that the version lives in one place. Room generates the concrete
 * subclass, and each abstract method returns the generated DAO for its tables. Converters is
 * registered so Room can store field types it does not map natively. exportSchema asks Room to
 * write out the schema of each version at build time.
 */
package com.teltelin.swagbucksmobile.model.storage;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.room.Database;
import androidx.room.RoomDatabase;
import androidx.room.TypeConverters;

import com.teltelin.modules.networking.data.model.GameOffersRank;
import com.teltelin.swagbucksmobile.model.repository.model.Channel;
import com.teltelin.swagbucksmobile.model.repository.model.SearchAutocompleteBean;
import com.teltelin.swagbucksmobile.model.repository.model.UserStatusResponseBean;
import com.teltelin.swagbucksmobile.model.repository.model.Video;
import com.teltelin.swagbucksmobile.model.repository.model.response.PushAlertBean;
import com.teltelin.swagbucksmobile.swagup.data.SwagUp;
import com.teltelin.swagbucksmobile.utils.db.Converters;
import com.teltelin.swagbucksmobile.view.home.home.shop_new.data.MerchantData;

import org.jetbrains.annotations.NotNull;

import unnamed.GameOffersRankingDao;
import unnamed.TopDealsShoppingResult;
import unnamed.SwagUpDao;

/**
 * Room database of the app.
 *
 * The schema version declared here is {@link DBConstants#NEW_VERSION};
 * raise it there when the schema changes.
 */


@Database(entities = {
        UserStatusResponseBean.class,
        Channel.class,
        Video.class,
        MerchantData.class,
        SearchAutocompleteBean.class,
        PushAlertBean.class,
        SwagUp.class,
        PageVisitRecord.class,
        GameOffersRank.class,
        TopDealsShoppingResult.class}, version = DBConstants.NEW_VERSION, exportSchema = true)
@TypeConverters(value = {Converters.class})
@StabilityInferred(parameters = 0)
public abstract class SBMobileDB extends RoomDatabase {
    // Stability marker used by the Compose compiler; it takes no part in database work.
    public static final int $stable = 8;

    // Every DAO accessor below is implemented by Room's generated subclass, so none of them needs
    // a body here.
    @NotNull
    public abstract MerchantDao merchantDao();

    @NotNull
    public abstract VideoDao videoDao();

    // Channel and Video stay in the entity list, so their DAOs stay available even though both
    // DAOs are marked deprecated.
    @NotNull
    public abstract ChannelDao channelDao();

    @NotNull
    public abstract SearchAutocompleteDao searchAutocompleteDao();

    @NotNull
    public abstract PushAlertDao pushAlertDao();

    @NotNull
    public abstract SwagUpDao swagUpDao();

    @NotNull
    public abstract PageVisitTrackerDao pageVisitTrackerDao();

    @NotNull
    public abstract GameOffersRankingDao gameOffersRankingDao();

    // A new DAO needs its entities in the list above and usually a higher NEW_VERSION when the
    // schema changes.
    @NotNull
    public abstract TopDealsDao topDealsDao();
}
