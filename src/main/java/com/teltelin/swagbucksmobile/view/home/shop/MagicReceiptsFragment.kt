package com.teltelin.swagbucksmobile.view.home.shop

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.teltelin.core.config.remote.model.ScreenId
import com.teltelin.swagbucksmobile.WebUrlBuilder
import com.teltelin.swagbucksmobile.config.Configuration
import com.teltelin.swagbucksmobile.databinding.FragmentMagicReceiptsBinding
import com.teltelin.swagbucksmobile.model.storage.AppPreferenceManager
import com.teltelin.swagbucksmobile.view.capacitor.DeviceSignalEnrichmentPlugin
import com.teltelin.swagbucksmobile.view.capacitor.MagicReceiptsRedirectPlugin
import com.teltelin.swagbucksmobile.view.capacitor.ReceiptScanFlowPlugin
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import unnamed.ApiDomains
import unnamed.DeviceSignalProvider
import unnamed.RemoteConfigManager

/**
 * The Magic Receipts tab (nav_magic_receipts): the in-store offers page in a Capacitor web view,
 * with the plugins that keep the receipt-scan flow and the screen's allowed domains in the view.
 * A page passed by the caller (the home feed's BUNDLE_KEY_URL, or NAVIGATE_CAPACITOR_URL) opens
 * instead of the tab's root page.
 */
@AndroidEntryPoint
class MagicReceiptsFragment : Hilt_MagicReceiptsFragment() {

    @Inject
    lateinit var preferenceManager: AppPreferenceManager

    @Inject
    lateinit var remoteConfigManager: RemoteConfigManager

    @Inject
    lateinit var deviceSignalProvider: DeviceSignalProvider

    @Inject
    lateinit var receiptScanFlowPlugin: ReceiptScanFlowPlugin

    @Inject
    lateinit var magicReceiptsRedirectPlugin: MagicReceiptsRedirectPlugin

    private var _binding: FragmentMagicReceiptsBinding? = null
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = FragmentMagicReceiptsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Opening the tab counts as seeing the in-store offers (the home feed's new-offer mark).
        preferenceManager.save("PREF_LAST_HOME_INSTORE_OFFER_TIMESTAMP", 0L)
        with(binding.capacitorWebView) {
            initialize(this@MagicReceiptsFragment)
            registerPluginInstance(DeviceSignalEnrichmentPlugin(deviceSignalProvider))
            registerPluginInstance(receiptScanFlowPlugin)
            registerPluginInstance(magicReceiptsRedirectPlugin)
            val path = remoteConfigManager.getScreen(ScreenId.MAGIC_RECEIPTS)?.path
                ?: Configuration.MAGIC_RECEIPTS_URL
            setRootUrl(WebUrlBuilder.resolveUrl(ApiDomains.getBaseUrl(), path))
            val passed = arguments?.getString("BUNDLE_KEY_URL")?.takeIf { it.isNotEmpty() }
            arguments?.getString("NAVIGATE_CAPACITOR_URL")?.takeIf { it.isNotEmpty() }?.let {
                setPendingDeepLink(it)
            }
            loadUrl(passed ?: WebUrlBuilder.buildDynamicUrl(path, domain = ApiDomains.getBaseUrl()))
        }
    }

    /** Goes back in the page's history; false when there is none, so the press goes on. */
    fun goBack(): Boolean = _binding?.capacitorWebView?.goBack() ?: false

    override fun onDestroyView() {
        _binding?.capacitorWebView?.unregisterListener()
        _binding?.capacitorWebView?.destroy()
        _binding = null
        super.onDestroyView()
    }
}
