package com.nortafen.m2m.internal.actions;

import com.nortafen.m2m.internal.analytics.AnalyticsManager;

import javax.inject.Provider;

import unnamed.Generated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.DaggerGenerated;
import dagger.MembersInjector;

@Generated
@DaggerGenerated
public final class DisplayInterstitialActionHandler_MembersInjector
    implements
    MembersInjector<DisplayInterstitialActionHandler>
{

    public final Provider<AnalyticsManager> analyticsManagerProvider;

    public DisplayInterstitialActionHandler_MembersInjector(
        Provider<AnalyticsManager> analyticsManagerProvider)
    {
        this.analyticsManagerProvider = analyticsManagerProvider;
    }

    public static MembersInjector<DisplayInterstitialActionHandler> create(
        Provider<AnalyticsManager> analyticsManagerProvider)
    {
        return new DisplayInterstitialActionHandler_MembersInjector(analyticsManagerProvider);
    }

    @Override
    public void injectMembers(DisplayInterstitialActionHandler instance)
    {
        injectAnalyticsManager(instance, analyticsManagerProvider.get());
    }

    @InjectedFieldSignature("com.nortafen.m2m.internal.actions.DisplayInterstitialActionHandler.analyticsManager")
    public static void injectAnalyticsManager(
        DisplayInterstitialActionHandler instance, AnalyticsManager analyticsManager)
    {
        instance.analyticsManager = analyticsManager;
    }
}
