package com.rallelio.sdk.internal.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.net.Uri;

import com.rallelio.sdk.internal.browser.metrics.OperationalMetrics;
import com.rallelio.sdk.internal.models.MetaInfo;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Button internals: the event properties of a deep link and its operational metrics. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class EventUtilsTest {

    private final OperationalMetrics metrics =
            new OperationalMetrics("https://shop.example/now", "exact", "https://shop.example/before", "none", 2, 5);

    @Test
    public void linkPropertiesStripTheUrlAndInvertThePartnerFlag() throws Exception {
        JSONObject props = EventUtils.propertiesForUrl(
                Uri.parse("https://user:pw@shop.example/item?id=7#top"), new MetaInfo("src-1", false));

        assertEquals("src-1", props.getString("promotion_source_token"));
        assertEquals("https://shop.example/item", props.getString("url"));
        assertFalse(props.getBoolean("checkout_extension"));
        assertTrue(props.getBoolean("is_unsupported_partner_url"));
    }

    @Test
    public void metricsAddCurrentOrPreviousLinkFields() throws Exception {
        JSONObject given = new JSONObject().put("url", "https://shop.example/kept");
        assertSame(given, EventUtils.concatOperationalMetrics(given, null, true));
        assertEquals(1, given.length());

        JSONObject current = EventUtils.concatOperationalMetrics(given, metrics, true);
        assertEquals("https://shop.example/kept", current.getString("url"));
        assertEquals("exact", current.getString("match_type"));
        assertEquals(5, current.getInt("total_touches"));
        assertFalse(current.has("prev_url"));

        JSONObject previous = EventUtils.concatOperationalMetrics(new JSONObject(), metrics, false);
        assertFalse(previous.has("url"));
        assertEquals("https://shop.example/before", previous.getString("prev_url"));
        assertEquals("none", previous.getString("prev_match_type"));
        assertEquals(2, previous.getInt("prev_touches"));
        assertEquals("exact", previous.getString("match_type"));
    }
}
