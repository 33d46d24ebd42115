/*
 * Shows a Capacitor web view that loads a URL taken from the fragment's arguments and resolved
 * against the default API domain, or leaves the screen at once when no URL is given. Before the
 * page loads, two plugins are registered on the view. One maps the page's home signal to popping
 * the back stack, and its games signal to switching the activity-scoped bottom-nav view model to
 * the play tab with a new URL. The other gets the injected device signal provider and a callback
 * that shows an error toast. The binding exists only between onCreateView and onDestroyView, where
 * the web view is torn down.
 */
package com.teltelin.swagbucksmobile.view.home.discover.games.ui.gameOnboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.teltelin.swagbucksmobile.R
import com.teltelin.swagbucksmobile.WebUrlBuilder
import com.teltelin.swagbucksmobile.view.capacitor.DeviceSignalEnrichmentPlugin
import com.teltelin.swagbucksmobile.view.capacitor.GameOnboardingRedirectPlugin
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import unnamed.ApiDomains
import unnamed.BottomNavBarViewModel
import unnamed.DeviceSignalProvider
import com.teltelin.swagbucksmobile.databinding.FragmentPostRegGameFlowBinding
import timber.log.Timber

@AndroidEntryPoint
class PostRegGameFlowFragment : Hilt_PostRegGameFlowFragment() {

    @Inject
    lateinit var deviceSignalProvider: DeviceSignalProvider

    private var _binding: FragmentPostRegGameFlowBinding? = null
    /**
     * Outside the view lifecycle, checkNotNull throws an IllegalStateException with this message
     * instead of returning null.
     */
    private val binding
        get() = checkNotNull(_binding) {
            "Binding is null. Access it between onCreateView and onDestroyView."
        }

    /**
     * Scoped to the activity, so selectTab reaches the same view model instance that the host and
     * other fragments share.
     */
    private val viewModel: BottomNavBarViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentPostRegGameFlowBinding.inflate(inflater, container, false)
        return binding.root
    }

    private fun navigateBack() {
        findNavController().popBackStack()
    }

    private fun showErrorToast() {
        Toast.makeText(
            requireContext(),
            R.string.error_something_went_wrong,
            Toast.LENGTH_SHORT
        ).show()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Same key that handleGameInstallSuccess uses when it passes a URL on to the play tab.
        val url = arguments?.getString("NAVIGATE_CAPACITOR_URL")

        // Both a missing argument and an empty string leave the screen, and the return skips
        // loading.
        if (url.isNullOrEmpty()) {
            Timber.w("PostRegGameFlowFragment: No URL provided, navigating back")
            findNavController().navigateUp()
            return
        }
        loadGameUrl(
            WebUrlBuilder.buildDynamicUrl(
                url,
                domain = ApiDomains.getDefaultDomain()
            )
        )
    }

    private fun loadGameUrl(url: String) {
        binding.capacitorWebView.apply {
            // The view is initialized first, and both plugins are registered before loadUrl, so
            // they are in place when the page starts running.
            initialize(this@PostRegGameFlowFragment)

            // Register GameOnboardingRedirectPlugin for backPress handling
            registerPluginInstance(
                GameOnboardingRedirectPlugin(
                    onNavigateHome = ::navigateBack,
                    onNavigateToGames = ::handleGameInstallSuccess
                )
            )

            registerPluginInstance(
                DeviceSignalEnrichmentPlugin(
                    deviceSignalProvider,
                    ::showErrorToast
                )
            )
        }

        binding.capacitorWebView.loadUrl(url)
        Timber.i("PostRegGameFlowFragment: Loading URL: $url")
    }

    private fun handleGameInstallSuccess(url: String) {
        Timber.i("PostRegGameFlowFragment: Game install success, navigating to Games tab")
        Timber.i("PostRegGameFlowFragment: URL = $url")

        // The URL the plugin reports goes into the tab bundle under the key this fragment reads
        // its own URL from.
        viewModel.selectTab(
            R.id.navigation_play,
            bundleOf("NAVIGATE_CAPACITOR_URL" to url)
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The web view is cleaned up before _binding is cleared, because the binding getter throws
        // once it is null.
        binding.capacitorWebView.unregisterListener()
        binding.capacitorWebView.destroy()
        _binding = null
    }
}
