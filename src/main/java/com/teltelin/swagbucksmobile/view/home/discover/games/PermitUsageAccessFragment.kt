/*
 * Shows a Compose prompt asking the user to grant usage-access, and leaves the screen once access
 * is granted or the user skips. The grant button only opens the system usage-access settings. The
 * actual check runs in onResume, each time the user returns from settings, so granting there
 * closes this screen on return. Skipping stores a dismissal flag and then pops the back stack.
 */
package com.teltelin.swagbucksmobile.view.home.discover.games

import android.app.AppOpsManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.navigation.fragment.findNavController
import javax.inject.Inject
import dagger.hilt.android.AndroidEntryPoint
import unnamed.AnalyticsTracker
import androidx.compose.material.MaterialTheme
import com.teltelin.modules.shared.PreferencesStore
import androidx.compose.material.Surface
import unnamed.ThemeColorProvider as Theme
import unnamed.UsageAccessScreen
import unnamed.trackEvent

@AndroidEntryPoint
class PermitUsageAccessFragment : Hilt_PermitUsageAccessFragment() {

    @Inject
    lateinit var preferenceStore: PreferencesStore

    @Inject
    lateinit var analyticsService: AnalyticsTracker

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {

        return ComposeView(requireContext()).apply {
            // Disposes the composition when the fragment's view lifecycle is destroyed rather than
            // when the view detaches, so the UI survives transient detaches.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                Theme {
                    Surface(color = MaterialTheme.colors.background) {
                        UsageAccessScreen(
                            onGrantClick = ::onGrantUsageClicked,
                            onSkipClick = ::onSkipClicked
                        )
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()

        val appOps = requireContext().getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
        // checkOpNoThrow reports the mode for this app's own uid and package without throwing; any
        // mode other than MODE_ALLOWED, such as default or ignored, keeps the prompt on screen.
        val mode = appOps.checkOpNoThrow(
            AppOpsManager.OPSTR_GET_USAGE_STATS,
            android.os.Process.myUid(),
            requireContext().packageName
        )

        // Access was granted in the system settings, so this screen is no longer needed
        if (mode == AppOpsManager.MODE_ALLOWED) {
            findNavController().popBackStack()
        }

    }

    private fun onGrantUsageClicked() {
        analyticsService.trackEvent("OBPermission_UsageAccess_Clicked")
        val intent = Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS)
        // The result is not awaited here; the onResume check handles the return from settings. If
        // the fragment is detached, context is null and nothing is launched.
        context?.startActivity(intent)
    }

    private fun onSkipClicked() {
        analyticsService.trackEvent("OBPermission_UsageAccess_Skip")
        // The dismissal flag is written before popBackStack, so it is stored by the time the
        // screen is left.
        preferenceStore.withBlocking {
            save("pref_usage_dismissed", true)
        }
        findNavController().popBackStack()
    }

}
