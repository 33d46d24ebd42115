/*
 * Shows a Compose daily poll bottom sheet inside this fragment, and the composable's close
 * callback calls dismiss(). Hilt injects the fields before onCreateView runs.
 */
package com.teltelin.swagbucksmobile.view.home.home.dailypoll

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import com.teltelin.swagbucksmobile.model.storage.AppPreferenceManager
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import unnamed.DailyPollBottomSheet

@AndroidEntryPoint
class DailyPollBottomSheetFragment : Hilt_DailyPollBottomSheetFragment() {


    @Inject
    lateinit var prefManager: AppPreferenceManager

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            // Disposes the composition when the fragment's view lifecycle is destroyed, so it does
            // not outlive the view when the fragment goes on the back stack.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                DailyPollBottomSheet { dismiss() }
            }
        }
    }


}
