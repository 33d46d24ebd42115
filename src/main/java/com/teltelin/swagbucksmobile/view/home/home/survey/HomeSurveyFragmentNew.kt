/*
 * Shows the home survey section as Compose content inside a fragment. onCreateView returns a
 * ComposeView whose composition is disposed with the view tree's lifecycle owner.
 */
package com.teltelin.swagbucksmobile.view.home.home.survey

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import javax.inject.Inject
import unnamed.AnalyticsService
import dagger.hilt.android.AndroidEntryPoint
import androidx.compose.runtime.CompositionLocalProvider
import unnamed.HomeSurveyComponentNew
import unnamed.LocalAnalyticsService

@AndroidEntryPoint
class HomeSurveyFragmentNew : Hilt_HomeSurveyFragmentNew() {
    @Inject
    lateinit var analyticsService: AnalyticsService

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
            setContent {
                // HomeSurveyComponentNew and its children can read the injected service through
                // LocalAnalyticsService without taking it as a parameter.
                CompositionLocalProvider(LocalAnalyticsService provides analyticsService) {
                    HomeSurveyComponentNew()
                }
            }
        }
    }
}
