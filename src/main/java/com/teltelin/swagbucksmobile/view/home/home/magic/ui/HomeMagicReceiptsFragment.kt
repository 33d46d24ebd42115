/*
 * Renders the home magic receipts screen in Compose and routes its callbacks. Offer clicks and
 * "view all" switch the shared bottom-nav view model to the MAGIC_RECEIPTS tab. Errors open an
 * error dialog. Show and dismiss callbacks manage a non-cancelable progress dialog. The analytics
 * tracker is provided as a composition local so the screen's composables can read it. The progress
 * dialog field is set on show and cleared on dismiss, so those callbacks are expected to
 * alternate.
 */
package com.teltelin.swagbucksmobile.view.home.home.magic.ui

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import com.teltelin.swagbucksmobile.R
import com.teltelin.swagbucksmobile.WebUrlBuilder
import com.teltelin.swagbucksmobile.utils.showErrorDialog
import dagger.hilt.android.AndroidEntryPoint
import java.lang.ref.WeakReference
import javax.inject.Inject
import unnamed.LocalAnalyticsTracker as AnalyticsLocal
import unnamed.AnalyticsTracker
import unnamed.BottomNavBarViewModel
import unnamed.BottomNavTab
import unnamed.HomeMagicReceiptsScreen
import unnamed.HomeMagicReceiptsViewModel
import unnamed.ProvideThemeColorProvider
import unnamed.errorText

@AndroidEntryPoint
class HomeMagicReceiptsFragment : Hilt_HomeMagicReceiptsFragment() {

    /**
     * Scoped to the activity, so selectTab acts on the host's bottom navigation rather than on a
     * fragment-local copy.
     */
    private val viewModel: BottomNavBarViewModel by activityViewModels()

    @Inject
    lateinit var analyticsService: AnalyticsTracker
    /**
     * get() returns null once the dialog is collected, and then the show and dismiss calls on it
     * are skipped.
     */
    private var progressDialog: WeakReference<Dialog>? = null

    private fun openUrl(url: String) {
        val bundle = bundleOf("BUNDLE_KEY_URL" to WebUrlBuilder.buildDynamicUrl(url))
        // An empty URL selects the tab with null args, so the tab opens without a URL. A non-empty
        // URL passes the built dynamic URL under BUNDLE_KEY_URL.
        val tabArgs = if (url.isEmpty()) null else bundle
        viewModel.selectTab(BottomNavTab.MAGIC_RECEIPTS.navId, tabArgs)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                CompositionLocalProvider(
                    AnalyticsLocal provides analyticsService
                ) {
                    ProvideThemeColorProvider {
                        // Resolved from the composition's ViewModelStoreOwner, separate from the
                        // activity-scoped view model used for tab switching.
                        val receiptsViewModel: HomeMagicReceiptsViewModel =
                            androidx.lifecycle.viewmodel.compose.viewModel()

                        HomeMagicReceiptsScreen(
                            viewModel = receiptsViewModel,
                            onOfferClicked = { openUrl(it) },
                            onError = { message -> showErrorDialog(message.errorText()) },
                            showPleaseWaitView = {
                                progressDialog = WeakReference(
                                    Dialog(requireContext(), R.style.stylePTRDialog).apply { setCancelable(false) }
                                )
                                progressDialog?.get()?.setContentView(R.layout.view_progress_dialog)
                                progressDialog?.get()?.show()
                            },
                            dismissPleaseWaitView = {
                                progressDialog?.get()?.dismiss()
                                progressDialog = null
                            },
                            onViewAllClick = {
                                viewModel.selectTab(BottomNavTab.MAGIC_RECEIPTS.navId)
                            }
                        )
                    }
                }
            }
        }
    }

}
