package com.teltelin.swagbucksmobile;

import kotlinx.coroutines.test.TestScopeKt;
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

/**
 * Run by Robolectric in each test's sandbox before the application is set up. An SDK's GlobalScope work (M2M's
 * permission check, a push alert's save) can outlive the test that started the app and fail once Robolectric has
 * torn it down; the next coroutine test (a Compose rule's runTest) would take that failure for its own. Coroutine
 * tests catch only their own coroutines' failures (the switch is internal to Kotlin callers in this version).
 */
public class CoroutineTestPlugin implements TestEnvironmentLifecyclePlugin {
    @Override
    public void onSetupApplicationState() {
        TestScopeKt.setCatchNonTestRelatedExceptions(false);
    }
}
