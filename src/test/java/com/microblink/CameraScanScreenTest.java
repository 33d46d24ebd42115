package com.microblink;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Looper;

import androidx.annotation.NonNull;

import com.microblink.camera.ui.CameraScanActivity;
import com.microblink.core.ScanResults;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

/**
 * The SDK's scan screen and its client for pictures, where the licence is refused (the licence
 * server can't be had, so the SDK never opens): each ends as its code says.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class CameraScanScreenTest {

    private Context context;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        context.getContentResolver().acquireContentProviderClient(
                "com.teltelin.swagbucksmobile.BlinkRecognizerProvider");
        BlinkReceiptSdk.networkOffline(true);
    }

    @After
    public void tearDown() {
        BlinkReceiptSdk.networkOffline(false);
    }

    @Test
    public void scanScreenClosesWithoutResultsWhenTheLicenceIsRefused() throws Exception {
        Intent intent = new Intent(context, CameraScanActivity.class)
                .putExtra(CameraScanActivity.LICENSE_KEY_EXTRA, "a-licence-key")
                .putExtra(CameraScanActivity.BUNDLE_EXTRA, new Bundle());

        ActivityController<CameraScanActivity> controller =
                Robolectric.buildActivity(CameraScanActivity.class, intent);
        CameraScanActivity activity = controller.get();

        // The screen's onCreate meets the closed SDK first and finishes; then its camera view,
        // created with the screen, refuses too: this host has no native engine for it.
        assertThrows(UnsatisfiedLinkError.class, controller::create);
        assertTrue(ShadowToast.getTextOfLatestToast().contains("SdkNotInitializedException"));
        // The licence check that onCreate started answers from the SDK's io thread on the main
        // thread: its refusal is waited for, so that none of it lands in a later test.
        awaitLicenceRefusal();

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(activity).getResultCode());
        assertNull(Shadows.shadowOf(activity).getResultIntent());
    }

    @Test
    public void scanScreenStartedWithoutTheOptionsBundleGoesAsFarAsWithIt() throws Exception {
        Intent intent = new Intent(context, CameraScanActivity.class)
                .putExtra(CameraScanActivity.LICENSE_KEY_EXTRA, "a-licence-key");

        // As with the bundle: onCreate runs on to the closed SDK, then the camera view refuses.
        assertThrows(UnsatisfiedLinkError.class, Robolectric.buildActivity(CameraScanActivity.class, intent)::create);
        assertTrue(ShadowToast.getTextOfLatestToast().contains("SdkNotInitializedException"));
        awaitLicenceRefusal();
    }

    private static void awaitLicenceRefusal() throws InterruptedException {
        long until = System.currentTimeMillis() + TimeUnit.SECONDS.toMillis(20);
        while (!ShadowToast.getTextOfLatestToast().contains("RecognizerException")
                && System.currentTimeMillis() < until) {
            Thread.sleep(50);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("com.microblink.RecognizerException: Invalid license key",
                ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void pictureClientReportsTheClosedSdk() {
        AtomicReference<Throwable> refused = new AtomicReference<>();
        Bitmap picture = Bitmap.createBitmap(40, 80, Bitmap.Config.ARGB_8888);

        new RecognizerClient(context).recognize(ScanOptions.newBuilder().build(), new RecognizerCallback() {
            @Override
            public void onRecognizerDone(@NonNull ScanResults results, @NonNull Media media) {
            }

            @Override
            public void onRecognizerException(@NonNull Throwable throwable) {
                refused.set(throwable);
            }

            @Override
            public void onRecognizerResultsChanged(@NonNull RecognizerResult result) {
            }
        }, picture);

        assertTrue(refused.get() instanceof SdkNotInitializedException);
    }
}
