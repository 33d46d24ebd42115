/*
 * Builds the analytics layer as singletons. Two provider objects, AnalyticsProvider and
 * YandexMetricaAnalyticsProvider, are built from the same Context, LocalData, ConnectivityUtils
 * and DebugUtils. Analytics combines AnalyticsProvider with the AbTestsManager from the A/B
 * module, and AnalyticsManager wraps that Analytics with LocalData.
 */
package com.nortafen.m2m.internal.di.modules;

import android.content.Context;

import com.nortafen.m2m.internal.analytics.Analytics;
import com.nortafen.m2m.internal.analytics.AnalyticsManager;
import com.nortafen.m2m.internal.analytics.AnalyticsProvider;
import com.nortafen.m2m.internal.analytics.abTests.AbTestsManager;
import com.nortafen.m2m.internal.analytics.yandex.YandexMetricaAnalyticsProvider;
import com.nortafen.m2m.internal.data.LocalData;
import com.nortafen.m2m.internal.util.ConnectivityUtils;
import com.nortafen.m2m.internal.util.DebugUtils;

import javax.inject.Singleton;

@dagger.Module
public class AnalyticsModule {

    @dagger.Provides
    @Singleton
    public AnalyticsProvider provideAnalyticsProvider(Context context, LocalData localData, ConnectivityUtils connectivityUtils, DebugUtils debugUtils){
        return new AnalyticsProvider(context, localData, connectivityUtils, debugUtils);
    }

    @dagger.Provides
    @Singleton
    public Analytics provideAnalytics(AnalyticsProvider analyticsProvider, AbTestsManager abTestsManager){
        return new Analytics(analyticsProvider, abTestsManager);
    }

    @dagger.Provides
    @Singleton
    public AnalyticsManager provideAnalyticsManager(Analytics analytics, LocalData localData){
        return new AnalyticsManager(analytics, localData);
    }

    /**
     * Dagger binds this by its return type, not by the method name, so it works without the
     * provide prefix.
     */
    @dagger.Provides
    @Singleton
    public YandexMetricaAnalyticsProvider yandexMetricaAnalyticsProvider(Context context, LocalData localData, ConnectivityUtils connectivityUtils, DebugUtils debugUtils){
        return new YandexMetricaAnalyticsProvider(context, localData, connectivityUtils, debugUtils);
    }
}
