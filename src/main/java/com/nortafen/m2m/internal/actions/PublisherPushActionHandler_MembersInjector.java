package com.nortafen.m2m.internal.actions;

import com.nortafen.m2m.internal.analytics.AnalyticsManager;

import javax.inject.Provider;

import unnamed.Generated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.DaggerGenerated;
import dagger.MembersInjector;

@Generated
@DaggerGenerated
public final class PublisherPushActionHandler_MembersInjector
    implements
    MembersInjector<PublisherPushActionHandler>
{

    public final Provider<AnalyticsManager> analyticsManagerProvider;

    public PublisherPushActionHandler_MembersInjector(
        Provider<AnalyticsManager> analyticsManagerProvider)
    {
        this.analyticsManagerProvider = analyticsManagerProvider;
    }

    public static MembersInjector<PublisherPushActionHandler> create(
        Provider<AnalyticsManager> analyticsManagerProvider)
    {
        return new PublisherPushActionHandler_MembersInjector(analyticsManagerProvider);
    }

    @Override
    public void injectMembers(PublisherPushActionHandler instance)
    {
        injectAnalyticsManager(instance, analyticsManagerProvider.get());
    }

    @InjectedFieldSignature("com.nortafen.m2m.internal.actions.PublisherPushActionHandler.analyticsManager")
    public static void injectAnalyticsManager(
        PublisherPushActionHandler instance, AnalyticsManager analyticsManager)
    {
        instance.analyticsManager = analyticsManager;
    }
}
