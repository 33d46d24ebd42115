/*
 * Shows the notifications permission screen as a fragment whose view is a ComposeView, and updates
 * the toolbar with false when the view is created. Each time the fragment resumes, it logs a
 * screen view named "Notifications" with this class's simple name, so returning to the screen logs
 * it again.
 */
package com.teltelin.swagbucksmobile.view.home.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import com.teltelin.swagbucksmobile.utils.updateToolbar
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import unnamed.AnalyticsTracker
import unnamed.logScreenView

@AndroidEntryPoint
class NotificationsPermissionFragment : Hilt_NotificationsPermissionFragment() {
    @Inject
    lateinit var analyticsService: AnalyticsTracker
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        updateToolbar(false)
        return ComposeView(requireActivity()).apply {
            setContent {
            }
        }
    }

    override fun onResume() {
        super.onResume()
        analyticsService.logScreenView(
            "Notifications",
            NotificationsPermissionFragment::class.simpleName
        )
    }
}
