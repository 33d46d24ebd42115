/*
 * Tracks how many times a notification has been refreshed and compares that count with a
 * configured limit. The count lives in default shared preferences, so it survives restarts. The
 * limit is read from the NOTIFICATION general config on every check. Callers reset the count with
 * restartRefreshCounter, raise it with incrementCurrentRefreshes, and stop when exhaustedRefreshes
 * returns true.
 */
package com.talvato.android.quinoa.lib.surveys;

import android.content.SharedPreferences;

import com.talvato.android.quinoa.lib.QuinoaContext;
import com.talvato.android.quinoa.lib.Tracer;
import com.talvato.android.quinoa.lib.configuration.ConfigProvider;
import com.talvato.android.quinoa.lib.configuration.GeneralConfigType;

public class NotificationRefresherController {

    private static final String TAG = NotificationRefresherController.class.getSimpleName();
    private static final Tracer TRACER = new Tracer(TAG);

    static final String CURRENT_REFRESHES_KEY = "current_notification_refreshes";
    /**
     * With this default limit of 0, exhaustedRefreshes is true even for a fresh counter, so no
     * refresh is allowed until config sets maxRefreshes.
     */
    static final int DEFAULT_MAX_REFRESHES = 0;
    static final int DEFAULT_REFRESH_INTERVAL_HOURS = -1;

    private QuinoaContext quinoaContext;

    private ConfigProvider configProvider;

    public NotificationRefresherController(QuinoaContext quinoaContext, ConfigProvider configProvider) {
        this.quinoaContext = quinoaContext;
        this.configProvider = configProvider;
    }

    public void restartRefreshCounter() {
        TRACER.trace("Restarting counter.");
        setCurrentRefreshes(0);
    }

    /**
     * Example: with maxRefreshes 3, three increments from 0 bring the count to 3, and this returns
     * true.
     */
    public boolean exhaustedRefreshes() {
        return getCurrentRefreshes() >= getMaxRefreshes();
    }

    public void incrementCurrentRefreshes() {
        setCurrentRefreshes(getCurrentRefreshes() + 1);
    }

    private int getMaxRefreshes() {
        return configProvider
                .getGeneralConfigValue(GeneralConfigType.NOTIFICATION, "maxRefreshes", Integer.valueOf(DEFAULT_MAX_REFRESHES))
                .intValue();
    }

    private int getCurrentRefreshes() {
        SharedPreferences sharedPreferences = quinoaContext.getDefaultSharedPreferences();
        // A missing key counts as zero, the same as after restartRefreshCounter.
        return sharedPreferences.getInt(CURRENT_REFRESHES_KEY, 0);
    }

    private void setCurrentRefreshes(int amount) {
        SharedPreferences sharedPreferences = quinoaContext.getDefaultSharedPreferences();
        sharedPreferences.edit().putInt(CURRENT_REFRESHES_KEY, amount).apply();
    }
}
