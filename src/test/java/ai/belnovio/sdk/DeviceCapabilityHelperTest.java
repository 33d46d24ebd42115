package ai.belnovio.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import ai.belnovio.sdk.helpers.device.DeviceCapabilityHelper;
import ai.belnovio.sdk.helpers.device.DeviceCapabilityHelper.DeviceTier;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The device tier that the device-signal part sizes its web views by. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DeviceCapabilityHelperTest {
    private static final long MB = 1024L * 1024L;

    private final Context context = RuntimeEnvironment.getApplication();

    @After
    public void clear() {
        DeviceCapabilityHelper.INSTANCE.clearCache();
    }

    private void memory(long totalMb, long availMb, boolean lowRam) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        info.totalMem = totalMb * MB;
        info.availMem = availMb * MB;
        shadowOf(am).setMemoryInfo(info);
        shadowOf(am).setIsLowRamDevice(lowRam);
        DeviceCapabilityHelper.INSTANCE.clearCache();
    }

    @Test
    public void tiersFollowTotalAndAvailableRam() {
        memory(8192, 4096, false);
        assertEquals(DeviceTier.FULL, DeviceCapabilityHelper.INSTANCE.getDeviceTier(context));
        memory(3072, 2048, false);
        assertEquals(DeviceTier.CONSTRAINED, DeviceCapabilityHelper.INSTANCE.getDeviceTier(context));
        memory(8192, 900, false);
        assertEquals(DeviceTier.CONSTRAINED, DeviceCapabilityHelper.INSTANCE.getDeviceTier(context));
        // Any single low reading wins over a large total
        memory(8192, 400, false);
        assertEquals(DeviceTier.MINIMAL, DeviceCapabilityHelper.INSTANCE.getDeviceTier(context));
        memory(2047, 1500, false);
        assertEquals(DeviceTier.MINIMAL, DeviceCapabilityHelper.INSTANCE.getDeviceTier(context));
        memory(8192, 4096, true);
        assertEquals(DeviceTier.MINIMAL, DeviceCapabilityHelper.INSTANCE.getDeviceTier(context));
    }

    @Test
    public void theTierIsCachedUntilCleared() {
        memory(8192, 4096, false);
        assertEquals(DeviceTier.FULL, DeviceCapabilityHelper.INSTANCE.getDeviceTier(context));
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        shadowOf(am).setIsLowRamDevice(true);
        assertEquals(DeviceTier.FULL, DeviceCapabilityHelper.INSTANCE.getDeviceTier(context));
        DeviceCapabilityHelper.INSTANCE.clearCache();
        assertEquals(DeviceTier.MINIMAL, DeviceCapabilityHelper.INSTANCE.getDeviceTier(context));
    }

    @Test
    public void minimalDevicesLoadNoImagesAndRetryOnce() {
        DeviceCapabilityHelper.WebViewConfig minimal = DeviceCapabilityHelper.INSTANCE.getWebViewConfig(DeviceTier.MINIMAL);
        assertFalse(minimal.getLoadImagesAutomatically());
        assertTrue(minimal.getBlockNetworkImage());
        assertEquals(1, minimal.getMaxCrashRetries());
        assertEquals(3, DeviceCapabilityHelper.INSTANCE.getWebViewConfig(DeviceTier.FULL).getMaxCrashRetries());
    }
}
