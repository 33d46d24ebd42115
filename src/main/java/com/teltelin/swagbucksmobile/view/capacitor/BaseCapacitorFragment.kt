package com.teltelin.swagbucksmobile.view.capacitor

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.getcapacitor.Plugin
import com.teltelin.core.config.remote.model.ScreenId
import com.teltelin.core.config.remote.model.ScreenType
import com.teltelin.swagbucksmobile.WebUrlBuilder
import com.teltelin.swagbucksmobile.databinding.FragmentBaseCapacitorBinding
import com.teltelin.swagbucksmobile.model.storage.AppPreferenceManager
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import unnamed.ApiDomains
import unnamed.BottomNavTab
import unnamed.DeepLinksReceiver
import unnamed.PromoContentReceiver
import unnamed.RemoteConfigManager

/**
 * A screen that the remote config shows either as a web page in a Capacitor web view (screen type
 * CAPACITOR) or natively: the subclass names its screen, its plugins and its native content.
 */
abstract class BaseCapacitorFragment : Hilt_BaseCapacitorFragment() {

    @Inject
    lateinit var preferenceManager: AppPreferenceManager

    @Inject
    lateinit var deepLinksReceiver: DeepLinksReceiver

    @Inject
    lateinit var promoContentReceiver: PromoContentReceiver

    @Inject
    lateinit var remoteConfigManager: RemoteConfigManager

    abstract val screenId: ScreenId

    /** The bottom tab this screen is shown on; promos for it are loaded in the web view. */
    open val tabIdentifier: BottomNavTab? = null

    private var _binding: FragmentBaseCapacitorBinding? = null
    protected val binding get() = _binding!!

    val usingCapacitorWebView: Boolean
        get() = remoteConfigManager.getScreen(screenId)?.type == ScreenType.CAPACITOR

    /** Extra hosts the screen's web view may open, from its remote screen config. */
    val additionalAllowedDomains: List<String>
        @JvmName("additionalAllowedDomains") get() = getAdditionalAllowedDomains()

    fun getAdditionalAllowedDomains(): List<String> =
        remoteConfigManager.getScreen(screenId)?.allowedDomains.orEmpty()

    open fun getCapacitorPlugins(): List<Plugin> = emptyList()

    /** Fills the native form of the screen; called only when the web view is not used. */
    open fun setupNativeView(binding: FragmentBaseCapacitorBinding) {}

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = FragmentBaseCapacitorBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val screen = remoteConfigManager.getScreen(screenId)
        if (screen != null && screen.type == ScreenType.CAPACITOR) {
            binding.capacitorWebView.visibility = View.VISIBLE
            binding.capacitorWebView.initialize(this)
            getCapacitorPlugins().forEach { binding.capacitorWebView.registerPluginInstance(it) }
            val rootUrl = WebUrlBuilder.resolveUrl(ApiDomains.getBaseUrl(), screen.path)
            binding.capacitorWebView.setRootUrl(rootUrl)
            // A page passed by the caller opens on top of the screen's root page.
            arguments?.getString("NAVIGATE_CAPACITOR_URL")?.takeIf { it.isNotEmpty() }?.let {
                binding.capacitorWebView.setPendingDeepLink(it)
            }
            binding.capacitorWebView.loadUrl(WebUrlBuilder.buildDynamicUrl(screen.path, domain = ApiDomains.getBaseUrl()))
            tabIdentifier?.let { tab ->
                viewLifecycleOwner.lifecycleScope.launch {
                    viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                        promoContentReceiver.observePromo(tab).collectLatest { url ->
                            binding.capacitorWebView.loadUrl(WebUrlBuilder.buildDynamicUrl(url))
                            promoContentReceiver.clearPromo(tab)
                        }
                    }
                }
            }
        } else {
            binding.capacitorWebView.visibility = View.GONE
            binding.composeView.visibility = View.VISIBLE
            setupNativeView(binding)
        }
    }

    override fun onDestroyView() {
        _binding?.capacitorWebView?.unregisterListener()
        _binding?.capacitorWebView?.destroy()
        _binding = null
        super.onDestroyView()
    }
}
