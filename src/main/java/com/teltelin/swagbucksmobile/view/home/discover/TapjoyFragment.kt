/*
 * Hosts Compose content supplied by TapjoyContent.instance inside a plain Fragment by returning a
 * ComposeView as its view.
 */
package com.teltelin.swagbucksmobile.view.home.discover

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import unnamed.TapjoyContent

class TapjoyFragment : Fragment(){
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = requireContext().run {
        ComposeView(this).apply {
            // Disposes the composition when the view tree's lifecycle owner is destroyed, so it
            // follows the fragment's view rather than the fragment.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent(TapjoyContent.instance.content())
        }
    }
}
