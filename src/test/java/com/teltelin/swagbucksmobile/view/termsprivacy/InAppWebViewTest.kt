package com.teltelin.swagbucksmobile.view.termsprivacy

import android.app.Application
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.view.ContextThemeWrapper
import com.teltelin.swagbucksmobile.viewmodel.StubBackend
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import unnamed.InAppWebViewBinding
import unnamed.InAppWebViewLinkHandler
import unnamed.InAppWebViewUiState

/**
 * The rules of the in-app web view (InAppWebView) that need no app graph: its link handler
 * and its layout. The pages it loads through WebViewController are in WebScreens.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class) // the screen itself needs the generated graph (WebScreens)
class InAppWebViewTest {
    private val backend = StubBackend()

    @After
    fun tearDown() = backend.stop()

    @Test
    fun theLinkHandlerSendsTheDialerAndStoreLinksToOtherAppsAndKeepsWebLinks() {
        val screen = Robolectric.buildActivity(InAppWebView::class.java).get()
        val handler = InAppWebViewLinkHandler()
        handler.bindWebView(screen)
        assertTrue(handler.handleUrlScheme("tel:5551234"))
        assertEquals(Intent.ACTION_DIAL, shadowOf(screen).nextStartedActivity.action)
        assertTrue(handler.handleUrlScheme("market://details?id=com.example"))
        assertEquals(Intent.ACTION_VIEW, shadowOf(screen).nextStartedActivity.action)
        assertFalse(handler.handleUrlScheme(backend.base + "terms-of-use/"))
        assertNull(shadowOf(screen).nextStartedActivity)
    }

    @Test
    fun theLinkHandlerOpensAnIntentLinkAsTheIntentItNames() {
        val screen = Robolectric.buildActivity(InAppWebView::class.java).get()
        val handler = InAppWebViewLinkHandler()
        handler.bindWebView(screen)
        assertTrue(handler.handleUrlScheme("intent://scan/#Intent;scheme=zxing;package=com.google.zxing.client.android;end"))
        val opened = shadowOf(screen).nextStartedActivity
        assertEquals("opened: $opened", "com.google.zxing.client.android", opened.`package`)
        assertEquals("opened: $opened", Uri.parse("zxing://scan/"), opened.data)
        assertTrue("opened: $opened", opened.hasCategory(Intent.CATEGORY_BROWSABLE))
    }

    @Test
    fun theLinkHandlerIgnoresAPhoneLinkOnADeviceWithoutADialer() {
        val screen = Robolectric.buildActivity(InAppWebView::class.java).get()
        val handler = InAppWebViewLinkHandler()
        handler.bindWebView(screen)
        // no app on this device answers ACTION_DIAL, so starting one fails as on a tablet
        shadowOf(backend.app).checkActivities(true)
        assertTrue(handler.handleUrlScheme("tel:5551234"))
        assertNull(shadowOf(screen).nextStartedActivity)
    }

    @Test
    fun theLayoutShowsTheToolbarOfTheThemeAndTheProgressBarWhileLoading() {
        val context = ContextThemeWrapper(backend.app, androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
        val binding = InAppWebViewBinding.inflate(LayoutInflater.from(context))
        binding.setUiState(InAppWebViewUiState(useElevateTheme = true))
        binding.setLoading(true)
        binding.executePendingBindings()
        assertEquals(View.VISIBLE, binding.elevateToolbarLayout.root.visibility)
        assertEquals(View.GONE, binding.toolbarLayout.root.visibility)
        assertEquals(View.VISIBLE, binding.progressBar.visibility)

        binding.setUiState(InAppWebViewUiState(useElevateTheme = false))
        binding.setLoading(false)
        binding.executePendingBindings()
        assertEquals(View.GONE, binding.elevateToolbarLayout.root.visibility)
        assertEquals(View.VISIBLE, binding.toolbarLayout.root.visibility)
        assertEquals(View.GONE, binding.progressBar.visibility)
    }
}
