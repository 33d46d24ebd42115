package com.rallelio.sdk.internal.impression;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.rallelio.sdk.impression.ImpressionView;
import com.rallelio.sdk.impression.OfferDetails;
import com.rallelio.sdk.impression.VisibleRateType;
import com.rallelio.sdk.internal.ButtonRepository;
import com.rallelio.sdk.internal.events.SyncManager;
import com.rallelio.sdk.internal.models.Configuration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;
import java.util.List;
import java.util.UUID;
import java.util.stream.Collectors;

/** Button internals: the impression tracker's id limit and flush rule, and the impression view checks. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ImpressionsTest {

    private final SyncManager sync = new SyncManager();
    private final ImpressionsTracker tracker =
            new ImpressionsTracker(sync, new ButtonRepository(new Configuration(new Configuration.Parameters(2))));

    @Test
    public void eachUrlKeepsItsNewestIdsUpToTheConfiguredLimit() {
        UUID a1 = UUID.randomUUID(), a2 = UUID.randomUUID(), a3 = UUID.randomUUID(), b1 = UUID.randomUUID();
        tracker.addImpressionIdToURL("https://shop.example/a", a1);
        tracker.addImpressionIdToURL("https://shop.example/a", a2);
        tracker.addImpressionIdToURL("https://shop.example/b", b1);
        tracker.addImpressionIdToURL("https://shop.example/a", a3);

        assertEquals(Arrays.asList(a2, a3), tracker.getImpressionIdsForURL("https://shop.example/a"));
        assertEquals(Arrays.asList(b1), tracker.getImpressionIdsForURL("https://shop.example/b"));
        tracker.clearAll();
        assertNull(tracker.getImpressionIdsForURL("https://shop.example/a"));
    }

    @Test
    public void eventsSyncOnlyWhenNoViewIsStillTracked() {
        tracker.addStartedTracking();
        tracker.addStartedTracking();
        tracker.addFinishedTracking();
        assertEquals(0, sync.getSyncCount());

        tracker.addFinishedTracking();
        assertEquals(1, sync.getSyncCount());

        // A view that never finished undoes its start, which balances the counts again
        tracker.addStartedTracking();
        tracker.didNotFinishTracking();
        assertEquals(2, sync.getSyncCount());
    }

    @Test
    public void debuggerWarnsAboutOfferDetailsAndSizeAfterLayout() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ImpressionView bad = new ImpressionView(activity);
        bad.setOfferDetails(new OfferDetails("https://shop.example/a", "abc", 31f, VisibleRateType.PERCENT));
        ImpressionView good = new ImpressionView(activity);
        good.setOfferDetails(new OfferDetails("https://shop.example/b", "offer-1", 30f, VisibleRateType.PERCENT));
        FrameLayout root = new FrameLayout(activity);
        root.addView(bad, new ViewGroup.LayoutParams(200, 40));
        root.addView(good, new ViewGroup.LayoutParams(200, 100));
        activity.setContentView(root);
        ShadowLog.clear();

        new ImpressionDebugger().logInfoAndWarnings(bad);
        new ImpressionDebugger().logInfoAndWarnings(good);
        root.requestLayout();
        ShadowLooper.idleMainLooper();

        List<String> warnings = ShadowLog.getLogsForTag("ImpressionDebugger").stream()
                .filter(l -> l.type == android.util.Log.WARN).map(l -> l.msg).collect(Collectors.toList());
        assertEquals(3, warnings.size());
        assertTrue(warnings.contains("The Offer ID provided in the impression details is likely invalid: abc"));
        assertTrue(warnings.contains("The visible rate provided in the impression details is likely set too high: 31.00 PERCENT"));
        assertTrue(warnings.contains("An impression view’s height is too short: 40"));
    }
}
