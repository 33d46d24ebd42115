package com.microblink;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;
import android.os.Looper;

import androidx.annotation.NonNull;

import com.microblink.core.BlinkReceiptCoreSdk;
import com.microblink.core.InitializeCallback;
import com.microblink.internal.Validate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

/**
 * The SDK as the app meets it: set up by its content provider at start, then given a licence key
 * that the licence service refuses.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class BlinkReceiptSdkTest {

    @Test
    public void providerSetsUpTheSdkAtStartWithoutALicence() {
        Context context = RuntimeEnvironment.getApplication();
        // Android starts the manifest's providers with the process; Robolectric starts one when
        // its authority is first asked for.
        assertNotNull(context.getContentResolver().acquireContentProviderClient(
                "com.teltelin.swagbucksmobile.BlinkRecognizerProvider"));
        assertNotNull(BlinkReceiptCoreSdk.applicationContext());
        assertNotNull(BlinkReceiptSdk.sdk());
        assertFalse(BlinkReceiptSdk.initialized());
        assertEquals("1.0", BlinkReceiptSdk.versionName(context));
        assertNull(BlinkReceiptSdk.daysToStoreScan(context));
    }

    @Test
    public void refusedLicenceKeyIsReportedAndKeepsTheSdkClosed() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        AtomicReference<Throwable> refused = new AtomicReference<>();
        AtomicReference<Boolean> completed = new AtomicReference<>(false);
        // The licence server can't be had: with the network off, the SDK's own offline
        // interceptor answers every call with an error, so the licence is refused.
        BlinkReceiptSdk.networkOffline(true);

        BlinkReceiptSdk.initialize(context, "a-licence-key", new InitializeCallback() {
            @Override
            public void onComplete() {
                completed.set(true);
            }

            @Override
            public void onException(@NonNull Throwable throwable) {
                refused.set(throwable);
            }
        });
        long until = System.currentTimeMillis() + TimeUnit.SECONDS.toMillis(20);
        while (refused.get() == null && !completed.get() && System.currentTimeMillis() < until) {
            Thread.sleep(50);
            org.robolectric.Shadows.shadowOf(Looper.getMainLooper()).idle();
        }

        assertFalse(completed.get());
        assertTrue(refused.get() instanceof RecognizerException);
        assertFalse(BlinkReceiptSdk.initialized());
        try {
            Validate.throwIfSdkNotInitialized();
            fail("the SDK must stay closed without an accepted licence");
        } catch (SdkNotInitializedException expected) {
            // the recognizer's calls begin with this check
        }
    }
}
