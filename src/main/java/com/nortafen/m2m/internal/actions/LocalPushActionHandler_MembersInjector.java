package com.nortafen.m2m.internal.actions;

import com.nortafen.m2m.internal.analytics.AnalyticsManager;

import javax.inject.Provider;

import unnamed.Generated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.DaggerGenerated;
import dagger.MembersInjector;

@Generated
@DaggerGenerated
public final class LocalPushActionHandler_MembersInjector
    implements
    MembersInjector<LocalPushActionHandler>
{

    public final Provider<AnalyticsManager> analyticsManagerProvider;

    public LocalPushActionHandler_MembersInjector(
        Provider<AnalyticsManager> analyticsManagerProvider)
    {
        this.analyticsManagerProvider = analyticsManagerProvider;
    }

    public static MembersInjector<LocalPushActionHandler> create(
        Provider<AnalyticsManager> analyticsManagerProvider)
    {
        return new LocalPushActionHandler_MembersInjector(analyticsManagerProvider);
    }

    @Override
    public void injectMembers(LocalPushActionHandler instance)
    {
        injectAnalyticsManager(instance, analyticsManagerProvider.get());
    }

    @InjectedFieldSignature("com.nortafen.m2m.internal.actions.LocalPushActionHandler.analyticsManager")
    public static void injectAnalyticsManager(
        LocalPushActionHandler instance, AnalyticsManager analyticsManager)
    {
        instance.analyticsManager = analyticsManager;
    }
}
