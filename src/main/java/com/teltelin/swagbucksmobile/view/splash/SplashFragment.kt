package com.teltelin.swagbucksmobile.view.splash

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.app.AlertDialog
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.teltelin.swagbucksmobile.R
import com.teltelin.swagbucksmobile.model.constants.PrefernceConstant
import com.teltelin.swagbucksmobile.model.storage.AppPreferenceManager
import com.teltelin.swagbucksmobile.utils.DenyPermissionAlertMsg
import com.teltelin.swagbucksmobile.utils.GoogleAdvertisersId
import com.teltelin.swagbucksmobile.view.ads.gimbal.adjust.AdjustCallSetup
import com.teltelin.swagbucksmobile.view.entry.DialogMessage
import com.teltelin.swagbucksmobile.view.home.activity.AppUpdateActivity
import com.teltelin.swagbucksmobile.viewmodel.SplashNavigation
import com.teltelin.swagbucksmobile.viewmodel.SplashUiState
import com.teltelin.swagbucksmobile.viewmodel.SplashViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * The splash screen's content. It starts the view model's start-up checks (settings, forced
 * update, manual domains, session) and acts on the state they leave: a dialog, the update screen,
 * or the route to the entry or home screen.
 *
 * Its companion holds the hosts that the last manual-domain check stored, for Configuration.
 */
@AndroidEntryPoint
class SplashFragment : Hilt_SplashFragment() {

    companion object {
        const val TAG = "SplashFragment"

        private var apiOrigin: String? = null
        private var appmOrigin: String? = null
        private var siteOrigin: String? = null
        private var routerOrigin: String? = null

        /** Gift cards page of the shop tab; empty until a settings call fills it. */
        @JvmField
        var GIFTCARDS_URL: String? = null

        /** Prescriptions page of the shop tab; empty until a settings call fills it. */
        @JvmField
        var PRESCRIPTION_URL: String? = null

        @JvmField
        var myGiftCardsUrl: String? = null

        @JvmField
        var prescriptionsUrl: String? = null

        @JvmStatic
        fun getInstance(bundle: Bundle?): SplashFragment {
            val fragment = SplashFragment()
            fragment.arguments = bundle
            return fragment
        }

        // Each host is "" until stored, so Configuration falls back to its default.
        @JvmStatic
        fun baseUrl(): String? = apiOrigin.orEmpty()

        @JvmStatic
        fun appmBaseUrl(): String? = appmOrigin.orEmpty()

        @JvmStatic
        fun domain(): String? = siteOrigin.orEmpty()

        @JvmStatic
        fun routerUrl(): String? = routerOrigin.orEmpty()

        @JvmStatic
        fun apiOriginUrl(): String? = apiOrigin.orEmpty()

        /** Reads the hosts that the manual-domain check stored in the preferences. */
        @JvmStatic
        fun loadDomains(preferenceManager: AppPreferenceManager) {
            apiOrigin = preferenceManager.getString(PrefernceConstant.PREF_KEY_API_ORIGIN)
            appmOrigin = preferenceManager.getString(PrefernceConstant.PREF_KEY_APPM_ORIGIN)
            siteOrigin = preferenceManager.getString(PrefernceConstant.PREF_KEY_SITE_ORIGIN)
            routerOrigin = preferenceManager.getString(PrefernceConstant.PREF_KEY_CDN_ROOT)
        }
    }

    // Not injected: the Hilt graph has no binding for it (SplashFragment_MembersInjector is of the older graph).
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var adjustCallSetup: AdjustCallSetup

    @Inject
    lateinit var denyPermission: DenyPermissionAlertMsg

    @Inject
    lateinit var prefManager: AppPreferenceManager

    @Inject
    lateinit var preferenceManager: AppPreferenceManager

    @Inject
    lateinit var googleAdvertisersId: GoogleAdvertisersId

    // The Hilt default factory builds the view model; viewModelFactory serves the older ones.
    private val viewModel: SplashViewModel by viewModels()

    private var dialog: AlertDialog? = null

    override fun getLayoutResId(): Int = 0

    override fun bindView(binding: ViewDataBinding, view: View) {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The checks run once per launch, not again after a configuration change.
        if (savedInstanceState == null) {
            viewModel.onCreate()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val root = FrameLayout(inflater.context)
        root.setBackgroundResource(R.color.splash_background)
        return root
    }

    // No binding: BaseFragment's onViewCreated would ask for one, so it is not called.
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.uiState.collect { render(it) }
            }
        }
    }

    override fun onDestroyView() {
        dialog?.dismiss()
        dialog = null
        super.onDestroyView()
    }

    private fun render(state: SplashUiState) {
        state.navigation?.let {
            viewModel.resetNavigation()
            navigate(it)
        }
        state.appUpdate?.let {
            viewModel.resetAppUpdateLaunch()
            openAppUpdate(preferenceManager.getString(PrefernceConstant.PREF_KEY_FORCE_UPDATE))
        }
        state.dialog?.let { message ->
            val text = when (message) {
                is DialogMessage.Res -> getString(message.resId)
                is DialogMessage.Text -> message.text
                else -> getString(R.string.s_dialog_no_network)
            }
            showRetryDialog(text) { viewModel.resetConnectionError() }
        }
        if (state.showConnectionError) {
            showRetryDialog(getString(R.string.error_something_went_wrong)) {
                viewModel.resetAdvertiserDataError()
            }
        }
        if (state.advertisingIdError != null) {
            viewModel.resetAdvertisingIdError()
        }
    }

    private fun navigate(navigation: SplashNavigation) {
        val host = activity as? SplashActivity ?: return
        // The hosts stored by the domain check are in place before the next screen reads them.
        loadDomains(preferenceManager)
        when (navigation) {
            is SplashNavigation.NavigateToHome -> host.navigateToHome(arguments)
            is SplashNavigation.NavigateToWelcome -> host.navigateToEntry(arguments)
            is SplashNavigation.NavigateToAppUpdate -> openAppUpdate(navigation.forceUpdate)
        }
    }

    private fun openAppUpdate(forceUpdate: String?) {
        val intent = Intent(requireContext(), AppUpdateActivity::class.java)
        intent.putExtra("app_update_code", forceUpdate)
        startActivity(intent)
    }

    /**
     * One dialog at a time; its button clears the state and runs the checks again.
     */
    private fun showRetryDialog(text: String, clear: () -> Unit) {
        if (dialog?.isShowing == true) return
        dialog = AlertDialog.Builder(requireContext())
            .setMessage(text)
            .setCancelable(false)
            .setPositiveButton(android.R.string.ok) { _, _ ->
                clear()
                viewModel.onCreate()
            }
            .show()
    }
}
