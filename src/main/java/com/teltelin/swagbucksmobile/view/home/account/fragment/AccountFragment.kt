/*
 * Shows the account menu as a Compose screen and turns the navigation events the account view
 * model emits into concrete actions. The screen reports clicks to AccountViewModel, whose
 * navigateTo flow is collected while the view is at least STARTED. Each destination then logs a
 * screen view and opens an in-app web view, another activity, a navigation-graph destination or a
 * dialog. The language dialog reads the current app locale into selectedLanguageIndex when the
 * view is created and hands a picked language to the platform or to AppCompat. The network-calls
 * export asks for a document, keeps its URI on the application object and appends the stored text
 * to it.
 */
package com.teltelin.swagbucksmobile.view.home.account.fragment

import android.app.LocaleManager
import android.content.Intent
import android.content.res.Resources
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.LocaleList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDelegate
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.core.os.LocaleListCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import com.teltelin.swagbucksmobile.R
import com.teltelin.swagbucksmobile.SBmobileApplication
import com.teltelin.swagbucksmobile.WebUrlBuilder as UrlBuilder
import com.teltelin.swagbucksmobile.model.constants.AppConstants
import com.teltelin.swagbucksmobile.utils.FeatureFlag
import com.teltelin.swagbucksmobile.utils.Features
import com.teltelin.swagbucksmobile.utils.StringConstants
import com.teltelin.swagbucksmobile.view.home.activity.HomeActivity
import com.teltelin.swagbucksmobile.view.home.activity.SwagcodeInputActivity
import com.teltelin.swagbucksmobile.view.swago.SwagoActivity
import com.teltelin.swagbucksmobile.view.termsprivacy.InAppWebView
import com.teltelin.swagbucksmobile.viewmodel.HomeActivityViewModel
import dagger.hilt.android.AndroidEntryPoint
import java.io.FileOutputStream
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import unnamed.AccountViewModel
import unnamed.AnalyticsService
import unnamed.logScreenView
import unnamed.ElevateAccountScreen
import unnamed.LegacyAccountScreen
import unnamed.NavDestination
import com.teltelin.modules.shared.PreferencesStore
import unnamed.ApiDomains as UrlConfig
import unnamed.UrlUtils

@AndroidEntryPoint
class AccountFragment : Hilt_AccountFragment() {

    @Inject
    lateinit var preferenceManager: PreferencesStore

    @Inject
    lateinit var analyticsService: AnalyticsService

    /**
     * The account view model is scoped to this fragment, while the home view model is shared with
     * the host activity so openWebScreen reaches the activity's copy.
     */
    private val accountViewModel: AccountViewModel by viewModels()
    private val homeActivityViewModel: HomeActivityViewModel by activityViewModels()

    /**
     * Holds the position in langItems of the current app language, or -1 when nothing matches. The
     * dialog passes it to setSingleChoiceItems, where -1 leaves every item unchecked.
     */
    private var selectedLanguageIndex: Int = -1
    /**
     * Registered in a field initializer because registerForActivityResult must run before the
     * fragment is created. The picked URI, or null on cancel, goes to onExportUriPicked.
     */
    private val createFileLauncher =
        registerForActivityResult(ActivityResultContracts.CreateDocument("text/plain")) { uri: Uri? ->
            onExportUriPicked(uri)
        }
    /**
     * Read from Resources.getSystem, so it reflects the device configuration rather than any
     * per-app locale override, lowercased to match the entries in langItems.
     */
    private val deviceLanguage = Resources.getSystem().configuration.locales[0].language.lowercase()
    /**
     * Falls back to "en" when the device language code is not one of the offered languages;
     * otherwise the device language itself is the default.
     */
    private val fallbackLanguage = if (!StringConstants.INSTANCE.langItems.toList().contains(deviceLanguage)) "en" else deviceLanguage

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The whole screen is Compose; the ComposeView is created with the fragment's context and
        // AccountContent decides which layout to draw.
        return ComposeView(requireContext()).apply {
            setContent {
                AccountContent()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning from a web view or another activity logs the account
        // screen again.
        analyticsService.logScreenView(
            "Account Menu",
            AccountFragment::class.simpleName
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs before collection starts so the index is ready whenever the language dialog opens.
        loadSelectedLanguage()
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops when the view drops below STARTED and starts again on return, so no
            // navigation is acted on while the screen is not visible.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // collectLatest cancels the handling of an earlier destination if a new one
                // arrives first; the handlers here do their work without suspending.
                accountViewModel.navigateTo.collectLatest { destination ->
                    when (destination) {
                        NavDestination.AccountHelpCenter -> {
                            analyticsService.logScreenView(
                                "Help Center",
                                AccountFragment::class.simpleName
                            )
                            // Opens the help-center address with the contact-us label as its
                            // title.
                            InAppWebView.Launcher.start(
                                requireContext(),
                                false,
                                AppConstants.HELP_CENTER,
                                getString(R.string.lbl_contactus),
                                true
                            )
                        }


                        NavDestination.AccountLegal -> {
                            analyticsService.logScreenView(
                                "Legal|About",
                                AccountFragment::class.simpleName
                            )
                            findNavController().navigate(R.id.action_account_fragment_to_about_fragment)
                        }

                        NavDestination.AccountLanguage -> {
                            // The dialog shows langListItems, while the selection is applied from
                            // langItems at the same position, so both arrays must stay in the same
                            // order and length.
                            val langList: Array<out CharSequence> = StringConstants.INSTANCE.langListItems
                            val builder = AlertDialog.Builder(requireContext(), R.style.AlertListDialog)
                                .apply {
                                    setTitle(getString(R.string.choose_a_language))
                                    // The chosen language is applied at once and the dialog closes
                                    // without a confirm button.
                                    setSingleChoiceItems(langList, selectedLanguageIndex) { dialog, which ->
                                        setAppLocale(StringConstants.INSTANCE.langItems[which])
                                        dialog.dismiss()
                                    }
                                    setNegativeButton(getString(R.string.cancel_dialog)) { dialog, _ ->
                                        dialog.dismiss()
                                    }
                                }
                            // builder.show() builds its own dialog, so the dialog from create() is
                            // never displayed.
                            builder.create()
                            builder.show()
                        }

                        NavDestination.AccountNetworkCalls -> {
                            // "apm.txt" is only the suggested file name; the user may change it in
                            // the system picker.
                            createFileLauncher.launch("apm.txt")
                        }

                        NavDestination.LogOut -> {
                            (requireActivity() as? HomeActivity)?.showLogoutDialog()
                        }

                        is NavDestination.Swagups -> {
                            // A full URL is used as it stands; anything else is treated as a path
                            // and prefixed with the base URL, so "/rewards" becomes the base URL
                            // followed by "/rewards".
                            val url = if (UrlUtils.isValidUrl(destination.fragmentUrl)) {
                                destination.fragmentUrl
                            } else {
                                UrlConfig.getBaseUrl() + destination.fragmentUrl
                            }
                            InAppWebView.Launcher.start(
                                requireContext(),
                                false,
                                url,
                                destination.title,
                                true
                            )
                        }

                        is NavDestination.AppsflyerLink -> {
                            analyticsService.logScreenView(
                                "AppsFlyerLink " + destination.title,
                                AccountFragment::class.simpleName
                            )
                            // Wrapping the view intent in a chooser makes the system ask which app
                            // to use each time instead of opening a default handler directly.
                            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(destination.url))
                            startActivity(Intent.createChooser(intent, "Open with"))
                        }

                        is NavDestination.AccountToFragment -> {
                            // The destination's path is combined with the token redirect URL and
                            // the base domain, and the resulting URL is opened with true as the
                            // second launcher argument where the other web launches pass false.
                            val url = UrlBuilder.buildDynamicUrl(
                                destination.fragmentUrl,
                                redirectUrl = AppConstants.TOKEN_REDIRECT_URL,
                                domain = UrlConfig.getBaseUrl()
                            )
                            analyticsService.logScreenView(
                                destination.title,
                                AccountFragment::class.simpleName
                            )
                            InAppWebView.Launcher.start(
                                requireContext(),
                                true,
                                url,
                                destination.title,
                                true
                            )
                        }

                        is NavDestination.CapacitorWebView -> {
                            // Handled by the shared activity view model rather than here, so the
                            // host activity decides how the web screen is shown.
                            homeActivityViewModel.openWebScreen(
                                screenId = destination.id,
                                url = destination.url,
                                title = destination.title
                            )
                        }

                        NavDestination.SwagCode -> {
                            analyticsService.logScreenView(
                                "Swag Code",
                                AccountFragment::class.simpleName
                            )
                            val activity = requireContext()
                            val intent = Intent(context, SwagcodeInputActivity::class.java)
                            // The extra tells SwagcodeInputActivity which screen opened it.
                            intent.putExtras(
                                bundleOf(
                                    "IntentOriginatingFragment" to AccountFragment::class.java.name
                                )
                            )
                            activity.startActivity(intent)
                        }

                        is NavDestination.InviteAFriend -> {
                            analyticsService.logScreenView(
                                "firebase_screen_Invite",
                                AccountFragment::class.simpleName
                            )
                            findNavController().navigate(
                                R.id.action_account_fragment_to_refer_earn_fragment,
                                bundleOf(
                                    "screenTitle" to destination.title
                                )
                            )
                        }

                        NavDestination.Swago -> {
                            analyticsService.logScreenView(
                                "swago_join_overlay",
                                AccountFragment::class.simpleName
                            )
                            requireContext().startActivity(Intent(context, SwagoActivity::class.java))
                        }

                        NavDestination.Search -> {
                            analyticsService.logScreenView(
                                "Search",
                                AccountFragment::class.simpleName
                            )
                            // Opens search with an empty keyword.
                            findNavController().navigate(
                                R.id.action_account_fragment_to_search_fragment,
                                bundleOf(
                                    "keyword" to ""
                                )
                            )
                        }

                        is NavDestination.GoogleSSOReAuth -> {
                            // Navigates straight to the re-auth destination id instead of through
                            // an action, handing over the title and the address to return to.
                            findNavController().navigate(
                                R.id.google_sso_re_auth_fragment,
                                bundleOf(
                                    "screenTitle" to destination.title,
                                    "redirectUrl" to destination.fragmentUrl
                                )
                            )
                        }

                        NavDestination.Onboarding -> {
                            // A global action, reachable from any destination in the graph.
                            findNavController().navigate(R.id.action_global_onboarding)
                        }
                        NavDestination.Todo -> {
                            findNavController().navigate(R.id.todoListBottomSheet)
                        }

                        NavDestination.Tapjoy -> {
                            (requireActivity() as? HomeActivity)?.openDiscoverTab("1")
                        }
                    }
                }
            }
        }
    }

    // Appends the stored text to the document picked for export.
    private fun writeExportFile() {
        // The target URI is read back from the application object, where onExportUriPicked stores
        // it, so it must be set before this runs.
        val sbmobileApplication = SBmobileApplication.getInstance()
        val uri = sbmobileApplication.deepLink ?: return
        // Mode "wa" opens the document for writing in append mode, so repeated exports add to the
        // end instead of replacing the content.
        val descriptor = sbmobileApplication.contentResolver.openFileDescriptor(uri, "wa") ?: return
        // The stream and then the descriptor are closed by use, even when the write throws. The
        // bytes are written in the platform's default charset, which toByteArray uses.
        descriptor.use {
            FileOutputStream(descriptor.fileDescriptor).use { stream ->
                stream.write(sbmobileApplication.deepLinkParam!!.toByteArray())
            }
        }
    }

    private fun loadSelectedLanguage() {
        // API 33 and above keep the per-app locale in LocaleManager; older versions read the list
        // AppCompat keeps.
        val storedLanguage = if (Build.VERSION.SDK_INT >= 33) {
            requireContext().getSystemService(LocaleManager::class.java)
                ?.applicationLocales
                ?.toLanguageTags()
        } else {
            AppCompatDelegate.getApplicationLocales().toLanguageTags()
        }

        // Only a blank tag falls back to the device language; a missing one stays unmatched.
        val resolvedLanguage = if (storedLanguage != null && storedLanguage.isBlank()) fallbackLanguage else storedLanguage
        // indexOf compares whole tag strings, so a stored tag matches only if langItems holds
        // exactly that string; a null tag or an unknown tag gives -1.
        selectedLanguageIndex = StringConstants.INSTANCE.langItems.toList().indexOf(resolvedLanguage)
    }

    /**
     * Does not update selectedLanguageIndex; it is recomputed by loadSelectedLanguage the next
     * time the view is created.
     */
    private fun setAppLocale(language: String) {
        // On API 33 and above the locale is set through LocaleManager; below that it goes through
        // AppCompatDelegate. The language string is parsed as a BCP 47 tag either way.
        if (Build.VERSION.SDK_INT >= 33) {
            requireContext().getSystemService(LocaleManager::class.java)
                ?.applicationLocales = LocaleList(Locale.forLanguageTag(language))
        } else {
            AppCompatDelegate.setApplicationLocales(LocaleListCompat.forLanguageTags(language))
        }
    }

    private fun onExportUriPicked(uri: Uri?) {
        // A null URI means the picker was cancelled, so nothing is stored or written.
        if (uri == null) return
        // Takes a persistable read grant on the picked document so the grant outlives the current
        // process.
        requireActivity().applicationContext.contentResolver?.takePersistableUriPermission(
            uri,
            Intent.FLAG_GRANT_READ_URI_PERMISSION
        )
        (requireActivity().applicationContext as SBmobileApplication).deepLink = uri
        // Called only after the URI has been stored, because writeExportFile reads it from the
        // application object.
        writeExportFile()
    }

    companion object {
        /**
         * Declared as an extension in the companion so the composable can reach the fragment's
         * view models, lifecycle owner and navigation.
         */
        @Composable
        fun AccountFragment.AccountContent() {
            // collectAsState recomposes the screen whenever uiState emits a new value.
            val readState by accountViewModel.uiState.collectAsState()
            val state = readState

            // With the PROJECT_ELEVATE feature on, the newer screen is drawn without a close
            // action; otherwise the legacy screen gets onClickClose, which pops the back stack.
            if (FeatureFlag.hasFeature(Features.PROJECT_ELEVATE)) {
                ElevateAccountScreen(
                    profileData = state,
                    onClickAccountToFragment = accountViewModel::onClickAccountToFragment,
                    onClickNetworkCalls = accountViewModel::onAccountNetworkCallsClick,
                    onClickAccountToHelpCenter = accountViewModel::onAccountHelpCenterClick,
                    onClickAccountToLegal = accountViewModel::onAccountLegalClick,
                    onClickAccountLogout = accountViewModel::onLogOutClick
                )
            } else {
                LegacyAccountScreen(
                    profileData = state,
                    onClickClose = { navigateBack() },
                    onClickAccountToFragment = accountViewModel::onClickAccountToFragment,
                    onClickNetworkCalls = accountViewModel::onAccountNetworkCallsClick,
                    onClickAccountToHelpCenter = accountViewModel::onAccountHelpCenterClick,
                    onClickAccountToLegal = accountViewModel::onAccountLegalClick,
                    onClickAccountLogout = accountViewModel::onLogOutClick
                )
            }

            // Only the legacy screen takes over the back button, matching its close button.
            if (!FeatureFlag.hasFeature(Features.PROJECT_ELEVATE)) {
                // Keyed on Unit, the effect registers one callback when it enters the composition
                // and removes it in onDispose when it leaves, so recompositions do not stack
                // callbacks.
                DisposableEffect(Unit) {
                    val callback = object : OnBackPressedCallback(true) {
                        override fun handleOnBackPressed() {
                            navigateBack()
                        }
                    }
                    // Tied to viewLifecycleOwner as well, so the dispatcher also drops the
                    // callback when the fragment's view is destroyed.
                    requireActivity().onBackPressedDispatcher.addCallback(
                        viewLifecycleOwner,
                        callback
                    )
                    onDispose { callback.remove() }
                }
            }
        }

        private fun AccountFragment.navigateBack() {
            // The Boolean result of popBackStack is ignored, so nothing else happens when there is
            // no entry to pop.
            findNavController().popBackStack()
        }
    }
}
