/*
 * Shows a web page in a full-screen overlay: start() puts the URL in the launching intent, and
 * onCreate inflates the layout, pads it for the system bars, wires the toolbar's close action and
 * loads the URL into the layout's web view. A missing or blank URL finishes the activity at once.
 * onDestroy releases the web view.
 */
package com.teltelin.swagbucksmobile.view.capacitor

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.teltelin.swagbucksmobile.WebUrlBuilder
import androidx.core.view.ViewCompat
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.view.WindowInsetsCompat
import unnamed.ActivityCapacitorOverlayBinding as ni
import dagger.hilt.android.AndroidEntryPoint
import timber.log.Timber
import androidx.activity.enableEdgeToEdge

@AndroidEntryPoint
@StabilityInferred(parameters = 0)
class CapacitorOverlayActivity : Hilt_CapacitorOverlayActivity() {
    /**
     * Assigned first in onCreate because every later step, including onDestroy, reads it.
     */
    private lateinit var binding: ni

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()

        binding = ni.inflate(layoutInflater)
        setContentView(binding.root)

        setupWindowInsets()
        setupToolbar()
        loadPromoUrl()
    }

    private fun setupWindowInsets() {
        // Pad the root view by the top and bottom system bar insets
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { view, windowInsets ->
            val systemBars = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
            view.setPadding(
                view.paddingLeft,
                systemBars.top,
                view.paddingRight,
                systemBars.bottom
            )
            // Returned unchanged rather than consumed, so child views still receive the insets.
            windowInsets
        }
    }

    private fun setupToolbar() {
        // The navigation button closes the overlay
        binding.toolbar.setNavigationOnClickListener {
            finish()
        }
    }

    private fun loadPromoUrl() {
        val url = intent.getStringExtra(EXTRA_URL)
        // Null (no extra) and whitespace-only values both count as missing; for example, "  "
        // finishes the activity without loading anything.
        if (url.isNullOrBlank()) {
            Timber.d("CapacitorOverlayActivity launched without URL")
            finish()
            return
        }

        Timber.d("Loading promo URL in overlay: $url")
        // The web view is initialized with this activity before loading, and the URL is passed
        // through buildDynamicUrl rather than loaded as given.
        binding.capacitorWebView.initialize(this)
        binding.capacitorWebView.loadUrl(WebUrlBuilder.buildDynamicUrl(url))
    }

    override fun onDestroy() {
        // This runs before super.onDestroy, so the web view is cleaned up before the activity's
        // own teardown.
        binding.capacitorWebView.unregisterListener()
        binding.capacitorWebView.destroy()
        super.onDestroy()
    }

    companion object {
        private const val EXTRA_URL = "extra_url"

        /**
         * Stores the URL under EXTRA_URL, the same key that loadPromoUrl reads back.
         */
        fun start(context: Context, url: String) {
            val intent = Intent(context, CapacitorOverlayActivity::class.java).apply {
                putExtra(EXTRA_URL, url)
            }
            context.startActivity(intent)
        }
    }
}
