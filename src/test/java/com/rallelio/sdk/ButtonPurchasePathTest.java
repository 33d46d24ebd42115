package com.rallelio.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.net.Uri;

import com.rallelio.sdk.internal.api.models.InjectableScriptDTO;
import com.rallelio.sdk.internal.models.InjectableScript;
import com.rallelio.sdk.internal.models.RemoteResourceMetadata;
import com.rallelio.sdk.internal.util.BrowserUtils;
import com.rallelio.sdk.internal.util.SemanticVersion;
import com.rallelio.sdk.purchasepath.PurchasePath;
import com.rallelio.sdk.purchasepath.PurchasePathRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The app's purchase-path call before Button is configured, and the SDK's URL and version rules. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ButtonPurchasePathTest {

    @Test
    public void fetchBeforeConfigureFailsThroughTheNoOpPath() {
        final PurchasePath[] path = {new PurchasePath(Uri.EMPTY)};
        final Throwable[] error = {null};
        PurchasePathRequest request = new PurchasePathRequest("https://shop.example/item");
        request.setPubRef("click-1");

        Button.purchasePath().fetch(request, (p, t) -> {
            path[0] = p;
            error[0] = t;
        });

        assertNull(path[0]);
        assertTrue(error[0] instanceof IllegalStateException);
        assertTrue(error[0].getMessage().contains("Button.configure()"));
        assertFalse(Button.purchasePath().isBrowserEnabled());
    }

    @Test
    public void semanticVersionsParseWithOptionalTweakAndCompareInOrder() {
        assertEquals("120.0.6099.230", SemanticVersion.parseVersion("Chrome/120.0.6099.230").toString());
        assertEquals("1.2.3.0", SemanticVersion.parseVersion("1.2.3").toString());
        assertNull(SemanticVersion.parseVersion("1.2"));
        assertNull(SemanticVersion.parseVersion(null));
        // An unparseably large part is logged and gives null, not an exception
        assertNull(SemanticVersion.parseVersion("99999999999.1.1"));

        SemanticVersion v = SemanticVersion.parseVersion("2.5.0");
        assertTrue(v.compareTo(SemanticVersion.parseVersion("2.4.9.9")) > 0);
        // Both bounds are exclusive; a null bound is open
        assertTrue(v.isInRange(SemanticVersion.parseVersion("2.4.0"), null));
        assertFalse(v.isInRange(SemanticVersion.parseVersion("2.5.0"), null));
        assertFalse(v.isInRange(null, SemanticVersion.parseVersion("2.5.0")));
    }

    @Test
    public void storeAndSignInUrlsAreRecognised() {
        assertTrue(BrowserUtils.isStoreUrl("market://details?id=com.shop"));
        assertTrue(BrowserUtils.isStoreUrl("https://play.google.com/store/apps/details?id=x"));
        assertTrue(BrowserUtils.isStoreUrl("intent://x#Intent;S.market_referrer=abc;end"));
        assertFalse(BrowserUtils.isStoreUrl("https://shop.example/play.google.com"));
        assertFalse(BrowserUtils.isStoreUrl("mailto:a@b.c"));
        assertTrue(BrowserUtils.isSignInUrl("https://www.facebook.com/dialog/oauth?client_id=1"));
        assertTrue(BrowserUtils.isSignInTitle("Sign in - Google Accounts"));
        assertFalse(BrowserUtils.isSignInTitle(null));
    }

    @Test
    public void strippingDropsQueryFragmentAndCredentials() {
        assertEquals("https://shop.example/a/b", BrowserUtils.stripParameters("https://user:pw@shop.example:8443/a/b?token=1#top"));
        assertEquals("", BrowserUtils.stripParameters("/relative/path"));
        assertEquals("mailto:a@b.c", BrowserUtils.stripParameters("mailto:a@b.c"));
        assertEquals(BrowserUtils.UNKNOWN_URL, BrowserUtils.stripParameters((String) null));
    }

    @Test
    public void scriptUrlsCarryNameVersionAndHash() {
        String hash = "0123456789abcdef0123456789abcdef0123456789abcdef0123456789abcdef";
        RemoteResourceMetadata meta = RemoteResourceMetadata.parseMetadata("https://cdn.example/js/bridge.min-2.10.1-" + hash + ".js");
        assertEquals("bridge.min", meta.getFileName());
        assertEquals("2.10.1", meta.getSemanticVersion());
        assertEquals(hash, meta.getFileHash());
        assertEquals("js", meta.getFileType());
        assertNull(RemoteResourceMetadata.parseMetadata("https://cdn.example/js/bridge.js"));

        InjectableScriptDTO dto = new InjectableScriptDTO();
        dto.namespace = "btn";
        dto.bridgeUrl = "https://cdn.example/js/bridge.min-2.10.1-" + hash + ".js";
        InjectableScriptDTO other = new InjectableScriptDTO();
        other.namespace = "btn";
        other.bridgeUrl = "https://mirror.example/bridge-3.0-" + hash + ".js";
        // Scripts are the same when namespace and file hash agree, wherever they are served from
        assertEquals(InjectableScript.fromDTO(dto), InjectableScript.fromDTO(other));
        assertNull(InjectableScript.fromDTO((InjectableScriptDTO) null));
    }
}
