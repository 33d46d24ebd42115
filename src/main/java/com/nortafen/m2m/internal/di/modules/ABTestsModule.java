/*
 * Wires the A/B-testing objects into the Dagger graph as singletons. LocalData feeds one
 * AbTestsManager, which feeds one AbTestsConfigManager. Each concrete test is then built from both
 * managers plus Analytics. Each test's config is looked up by a string key, with a locally built
 * AbTestConfig passed in for that key.
 */
package com.nortafen.m2m.internal.di.modules;

import com.nortafen.m2m.internal.analytics.Analytics;
import com.nortafen.m2m.internal.analytics.abTests.AbTestConfig;
import com.nortafen.m2m.internal.analytics.abTests.AbTestsConfigManager;
import com.nortafen.m2m.internal.analytics.abTests.AbTestsManager;
import com.nortafen.m2m.internal.analytics.abTests.tests.AbTestExample;
import com.nortafen.m2m.internal.analytics.abTests.tests.AbTestLocationNotifyNetTask;
import com.nortafen.m2m.internal.data.LocalData;

import javax.inject.Singleton;

@dagger.Module
public class ABTestsModule {
    @dagger.Provides
    @Singleton
    public AbTestsManager provideAbTestsManager(LocalData localData){
        // The state the test managers share comes from this one LocalData-backed instance.
        return new AbTestsManager(localData);
    }

    @dagger.Provides
    @Singleton
    public AbTestsConfigManager provideAbTestsConfigManager(AbTestsManager abTestsManager){
        return new AbTestsConfigManager(abTestsManager);
    }

    @dagger.Provides
    @Singleton
    public AbTestExample provideAbTestExample(AbTestsManager abTestsManager, AbTestsConfigManager abTestsConfigManager, Analytics analytics){
        // The key given to getConfig matches the name inside the AbTestConfig built beside it;
        // keep the two strings equal when renaming a test.
        AbTestConfig abTest = abTestsConfigManager.getConfig("example_ab_test",
                new AbTestConfig("example_ab_test", 0.50f));
        return new AbTestExample(abTestsManager, abTest, analytics);
    }

    @dagger.Provides
    @Singleton
    public AbTestLocationNotifyNetTask provideAbTestLocationNotifyNetTask(AbTestsManager abTestsManager, AbTestsConfigManager abTestsConfigManager, Analytics analytics){
        // Same pattern as the example test, with its own key and its own float argument.
        AbTestConfig abTest = abTestsConfigManager.getConfig("loc_notify_test",
                new AbTestConfig("loc_notify_test", 0.20f));
        return new AbTestLocationNotifyNetTask(abTestsManager, abTest, analytics);
    }
}
