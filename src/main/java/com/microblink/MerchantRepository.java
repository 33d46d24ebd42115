/*
 * Supplies merchant reference data. callMerchants schedules a unique periodic job that runs
 * CSVMerchantWorker every eight hours while a network is connected. lastModified and merchants
 * fetch the remote timestamp and CSV text through MerchantService. The three last-modified methods
 * keep that timestamp in a dedicated SharedPreferences store. csv turns CSV text into raw rows
 * plus a country-filtered map from name to merchant, and directory and file locate the on-disk
 * copy under the app's files directory.
 */
package com.microblink;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;

import com.microblink.core.Retailer;
import com.microblink.core.Storage;
import com.microblink.core.Timberland;
import com.microblink.core.internal.StringUtils;
import com.microblink.internal.CsvParser;
import com.microblink.internal.CsvReader;
import com.microblink.internal.CsvRow;
import com.microblink.internal.services.merchants.MerchantService;
import com.microblink.internal.services.merchants.MerchantServiceImpl;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import unnamed.Background;
import androidx.work.Constraints;
import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.NetworkType;
import androidx.annotation.Nullable;
import androidx.core.util.Pair;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;

/**
 * Instance methods catch exceptions, log them through Timberland, and then return null or do
 * nothing. The exceptions are lastModified and merchants, which return whatever the service gives.
 */
final class MerchantRepository {
    public static final String ASSETS_PATH = "microblink/merchant-names-all.alp";
    public static final String FILE_NAME = "merchant-names-all.alp";
    private static final String BANNER_ID_KEY = "Banner ID";
    private static final String CALL_MERCHANT_JOB = "CALL_MERCHANT";
    private static final String CA = "CA";
    private static final String CHANNEL_KEY = "Channel";
    private static final String COUNTRY_KEY = "Country";
    /**
     * File(parent, child) treats the leading slash as part of a relative child path, so both
     * locations stay under getFilesDir(). The trailing slash lets file() append FILE_NAME by plain
     * concatenation.
     */
    private static final String INTERNAL_DIRECTORY = "/microblink/internal/merchants/";
    private static final String LAST_MODIFIED = "LAST_MODIFIED";
    private static final String LOGO_TEXT_MERCHANT_NAME_KEY = "Logo-Text_Merchant_Name";
    private static final String MERCHANT_NAME_KEY = "Merchant Name";
    private static final String SHARED_PREFERENCES = "com.microblink.MERCHANTS";
    private static final String US = "US";
    private static final String FUEL_BANNER_ID_KEY = "banner_if_fuel_found";
    @NonNull
    private final Context context;
    @NonNull
    private final MerchantService service;

    public MerchantRepository(@NonNull final Context context) {
        // Holding the application context keeps a short-lived caller context, such as an Activity,
        // from being retained here.
        this.context = context.getApplicationContext();
        this.service = new MerchantServiceImpl();
    }

    /**
     * The job is unique under CALL_MERCHANT_JOB with CANCEL_AND_REENQUEUE, so calling this again
     * replaces the scheduled job instead of adding a second one. It also restarts the eight-hour
     * cycle.
     */
    public static void callMerchants(@NonNull final Context context) {
        // only run when connected
        final Constraints request = new Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build();

        // queue
        final PeriodicWorkRequest workRequest = new PeriodicWorkRequest.Builder(CSVMerchantWorker.class, 8L, TimeUnit.HOURS)
                .setConstraints(request)
                .build();

        // enqueue
        WorkManager.getInstance(context)
                .enqueueUniquePeriodicWork(CALL_MERCHANT_JOB, ExistingPeriodicWorkPolicy.CANCEL_AND_REENQUEUE, workRequest);
    }

    public static File directory(@NonNull final Context context) {
        return new File(context.getFilesDir(), INTERNAL_DIRECTORY);
    }

    public static File file(@NonNull final Context context) {
        return new File(context.getFilesDir(), INTERNAL_DIRECTORY + MerchantRepository.FILE_NAME);
    }

    @NonNull
    private static SharedPreferences sharedPreferences(@NonNull final Context context) {
        return Storage.get(context, SHARED_PREFERENCES);
    }

    /**
     * Caches the last modified.
     *
     * @param lastModified value to cache
     */
    @SuppressLint("ApplySharedPref")
    @Background
    public void cacheLastModified(final long lastModified) {
        try {
            // commit() writes synchronously, which matches the @Background marking and the
            // suppressed ApplySharedPref lint.
            sharedPreferences(context).edit().putLong(LAST_MODIFIED, lastModified).commit();
        } catch (Exception e) {
            Timberland.e(e);
        }
    }

    /**
     * Gets the last modified that was cached.
     *
     * @return cached last modified.
     */
    @Nullable
    public Date cachedLastModified() {
        try {
            final long lastModified = sharedPreferences(context).getLong(LAST_MODIFIED, -1);

            // -1 doubles as "never cached", so a stored value of -1 also comes back as null.
            if (lastModified != -1) {
                return new Date(lastModified);
            }
        } catch (Exception e) {
            Timberland.e(e);
        }

        return null;
    }

    public void clearLastModified() {
        try {
            // apply() persists asynchronously, unlike the commit() above, but the in-memory
            // removal is immediate, so cachedLastModified returns null right after.
            sharedPreferences(context).edit().remove(LAST_MODIFIED).apply();
        } catch (Exception e) {
            Timberland.e(e);
        }
    }

    /**
     * The first element of the returned pair holds every field of each kept, non-empty row in file
     * order. The second maps a display name to its CsvMerchant. Any exception outside the per-row
     * handling yields null.
     */
    @Nullable
    public Pair<List<List<String>>, Map<String, CsvMerchant>> csv(@NonNull final String country,
                                                                   @NonNull final String csv) {

        try {
            final CsvReader reader = new CsvReader();
            reader.containsHeader(true);

            // Android's default charset is UTF-8, which matches the decoding passed to the parser.
            final InputStream stream = new ByteArrayInputStream(csv.getBytes());
            final CsvParser parser = reader.parse(stream, StandardCharsets.UTF_8);

            final List<List<String>> rowsForCsvQsr = new ArrayList<>();
            final Map<String, CsvMerchant> merchants = new HashMap<>();
            CsvRow row;

            while ((row = parser.nextRow()) != null) {
                final String _country = !StringUtils.isNullOrEmpty(row.field(COUNTRY_KEY)) ? row.field(COUNTRY_KEY) : US;
                final boolean countryMatch = country.equalsIgnoreCase(_country);
                final boolean usVsCa = US.equalsIgnoreCase(_country) && CA.equalsIgnoreCase(country);
                final boolean caVsUs = CA.equalsIgnoreCase(_country) && US.equalsIgnoreCase(country);

                // A row passes when its country equals the request, or when the two are US and CA
                // in either order, ignoring case. A blank Country counts as US, so a "ca" request
                // keeps blank rows, while a "US" request skips an "MX" row.
                if (!countryMatch && !usVsCa && !caVsUs)
                    continue;

                final int fieldCount = row.fieldCount();

                // Rows with no fields stay out of the raw list, but they still reach the name
                // checks below.
                if (fieldCount > 0) {
                    final List<String> fields = new ArrayList<>();

                    for (int i = 0; i < fieldCount; i++)
                        fields.add(row.field(i));

                    rowsForCsvQsr.add(fields);
                }

                String name = row.field(MERCHANT_NAME_KEY);
                final String logoName = row.field(LOGO_TEXT_MERCHANT_NAME_KEY);

                // The logo text name, when present, becomes the map key, while CsvMerchant keeps
                // the Merchant Name column. Rows missing either value are dropped.
                if (!StringUtils.isNullOrEmpty(logoName))
                    name = logoName;

                final String originalName = row.field(MERCHANT_NAME_KEY);

                if (StringUtils.isNullOrEmpty(name) || StringUtils.isNullOrEmpty(originalName))
                    continue;

                // Exact-country rows overwrite an earlier entry with the same name, but a
                // cross-border row only fills a name not yet seen. For a US request, CA "X"
                // followed by US "X" ends with the US data, and US followed by CA also keeps the
                // US data.
                if (merchants.containsKey(name) && !countryMatch)
                    continue;

                try {
                    final String bannerId = row.field(BANNER_ID_KEY);
                    final String channel = row.field(CHANNEL_KEY);
                    final String fuelBannerId = row.field(FUEL_BANNER_ID_KEY);
                    // A blank or unparseable Banner ID leaves Retailer.UNKNOWN's banner id in
                    // place, and the parse failure is only logged.
                    int _bannerId = Retailer.UNKNOWN.bannerId();

                    if (!StringUtils.isNullOrEmpty(bannerId)) {
                        try {
                            _bannerId = Integer.parseInt(bannerId);
                        } catch (final Throwable t) {
                            Timberland.e(t);
                        }
                    }

                    merchants.put(name, new CsvMerchant(_bannerId, originalName, channel, fuelBannerId));
                } catch (final Exception e) {
                    Timberland.e(e);
                }
            }

            parser.close();

            return new Pair<>(rowsForCsvQsr, merchants);
        } catch (final Exception e) {
            Timberland.e(e);
            return null;
        }
    }

    @Nullable
    public Date lastModified() {
        return service.lastModified();
    }

    @Nullable
    public String merchants() {
        return service.merchants();
    }
}
