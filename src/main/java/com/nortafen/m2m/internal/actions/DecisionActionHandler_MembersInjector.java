package com.nortafen.m2m.internal.actions;

import com.nortafen.m2m.internal.analytics.AnalyticsManager;

import javax.inject.Provider;

import unnamed.Generated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.DaggerGenerated;
import dagger.MembersInjector;

@Generated
@DaggerGenerated
public final class DecisionActionHandler_MembersInjector
    implements
    MembersInjector<DecisionActionHandler>
{

    public final Provider<AnalyticsManager> analyticsManagerProvider;

    public DecisionActionHandler_MembersInjector(
        Provider<AnalyticsManager> analyticsManagerProvider)
    {
        this.analyticsManagerProvider = analyticsManagerProvider;
    }

    public static MembersInjector<DecisionActionHandler> create(
        Provider<AnalyticsManager> analyticsManagerProvider)
    {
        return new DecisionActionHandler_MembersInjector(analyticsManagerProvider);
    }

    @Override
    public void injectMembers(DecisionActionHandler instance)
    {
        injectAnalyticsManager(instance, analyticsManagerProvider.get());
    }

    @InjectedFieldSignature("com.nortafen.m2m.internal.actions.DecisionActionHandler.analyticsManager")
    public static void injectAnalyticsManager(
        DecisionActionHandler instance, AnalyticsManager analyticsManager)
    {
        instance.analyticsManager = analyticsManager;
    }
}
