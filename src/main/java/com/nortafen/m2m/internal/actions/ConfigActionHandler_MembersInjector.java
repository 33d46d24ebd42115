package com.nortafen.m2m.internal.actions;

import com.nortafen.m2m.internal.analytics.Analytics;

import javax.inject.Provider;

import unnamed.Generated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.DaggerGenerated;
import dagger.MembersInjector;

@Generated
@DaggerGenerated
public final class ConfigActionHandler_MembersInjector
    implements
    MembersInjector<ConfigActionHandler>
{

    public final Provider<Analytics> analyticsProvider;

    public ConfigActionHandler_MembersInjector(
        Provider<Analytics> analyticsProvider)
    {
        this.analyticsProvider = analyticsProvider;
    }

    public static MembersInjector<ConfigActionHandler> create(
        Provider<Analytics> analyticsProvider)
    {
        return new ConfigActionHandler_MembersInjector(analyticsProvider);
    }

    @Override
    public void injectMembers(ConfigActionHandler instance)
    {
        injectAnalytics(instance, analyticsProvider.get());
    }

    @InjectedFieldSignature("com.nortafen.m2m.internal.actions.ConfigActionHandler.analytics")
    public static void injectAnalytics(ConfigActionHandler instance, Analytics analytics)
    {
        instance.analytics = analytics;
    }
}
