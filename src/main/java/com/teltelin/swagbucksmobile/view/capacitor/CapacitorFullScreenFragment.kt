/*
 * Hosts a full-screen Capacitor web view whose title, start url and back behaviour come from the
 * fragment arguments and a remote screen config. onCreateView inflates the binding, and
 * onViewCreated runs initUi. initUi reads the screen config, checks the network, sets up the
 * toolbar, then configures and loads the web view. onDestroyView unregisters and destroys the web
 * view before dropping the binding. The toolbar back button calls goBack first and navigates up
 * only when it returns false. dismissOnBack and passedUrlLoaded are state shared by initUi,
 * updateWebView and goBack.
 */
package com.teltelin.swagbucksmobile.view.capacitor

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import com.teltelin.core.config.remote.model.ScreenId
import com.teltelin.swagbucksmobile.R
import com.teltelin.swagbucksmobile.WebUrlBuilder
import com.teltelin.swagbucksmobile.model.storage.AppPreferenceManager
import com.teltelin.swagbucksmobile.utils.GlobalUtility
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import unnamed.ApiDomains
import com.teltelin.swagbucksmobile.databinding.FragmentCapacitorFullScreenBinding as CapacitorFullScreenBinding
import unnamed.DeviceSignalProvider
import unnamed.MessageDialog
import unnamed.RemoteConfigManager
import unnamed.applyTitleStyle

@AndroidEntryPoint
class CapacitorFullScreenFragment : Hilt_CapacitorFullScreenFragment() {

    private var _binding: CapacitorFullScreenBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws
     * because _binding is null.
     */
    private val binding get() = _binding!!

    @Inject
    lateinit var preferenceManager: AppPreferenceManager

    @Inject
    lateinit var messageDialogs: MessageDialog

    @Inject
    lateinit var remoteConfigManager: RemoteConfigManager

    private var dismissOnBack: Boolean = false

    private var passedUrlLoaded: Boolean = false

    @Inject
    lateinit var deviceSignalProvider: DeviceSignalProvider

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = CapacitorFullScreenBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // The web view is released while the binding still exists; once _binding is cleared,
        // updateWebView skips its load.
        _binding?.webView?.unregisterListener()
        _binding?.webView?.destroy()
        _binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initUi()
    }

    private fun initUi() {
        val screen = arguments?.getString("inapp-webview-screen-id")?.let {
            remoteConfigManager.getScreen(ScreenId.fromKey(it))
        }
        // A missing argument or a missing screen config leaves dismissOnBack false, so back walks
        // the web history.
        dismissOnBack = screen?.dismissOnBack ?: false
        // Without a network this only shows a dialog; the toolbar and web view are still set up
        // and loaded below.
        if (GlobalUtility.isNetworkAvailable(context)) {
            preferenceManager.save("PREF_LAST_HOME_INSTORE_OFFER_TIMESTAMP", 0L)
        } else {
            messageDialogs.showMessageDialog(requireActivity(), getString(R.string.s_dialog_no_network))
        }
        binding.toolbarLayout.sbHeaderLogo.visibility = View.GONE
        binding.toolbarLayout.sbTitleWebview.visibility = View.VISIBLE

        binding.toolbarLayout.sbTitleWebview.text = arguments?.getString("inapp-webview-title", "").orEmpty()
        binding.toolbarLayout.sbTitleWebview.applyTitleStyle()

        binding.toolbarLayout.toolbar.navigationIcon =
            ContextCompat.getDrawable(requireContext(), R.drawable.back_arrow_white)
        binding.toolbarLayout.toolbar.setNavigationOnClickListener {
            if (!goBack()) {
                findNavController().navigateUp()
            }
        }

        // configureWebView must run first so the web view is initialized and the plugin is
        // registered before the first load.
        configureWebView()
        updateWebView()
    }

    private fun generateUrl(): String {
        return "${ApiDomains.getBaseUrl()}?appid=6"
    }

    private fun getHeaders(): Map<String, String> {
        return mapOf(
            "_appid" to "6",
            "App_Version" to "89"
        )
    }

    fun updateWebView() {
        if (_binding != null) {
            val url = arguments?.getString("inapp-webview-url")
                ?.takeIf { it.isNotEmpty() && !passedUrlLoaded } ?: WebUrlBuilder.buildDynamicUrl(generateUrl())

            binding.webView.loadUrl(url, getHeaders())
            // The passed url is used only for the first load of this instance, so a later call
            // loads the fallback url instead of the passed one.
            passedUrlLoaded = true
        }
    }

    // Returns false when the screen should be closed instead of going back in the web history.
    fun goBack(): Boolean {
        if (dismissOnBack) {
            return false
        }

        return binding.webView.goBack()
    }

    private fun configureWebView() {
        binding.webView.initialize(this)
        binding.webView.registerPluginInstance(DeviceSignalEnrichmentPlugin(deviceSignalProvider))
    }
}
