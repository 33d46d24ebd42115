package com.teltelin.swagbucksmobile.view.entry.preregintro

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.teltelin.core.shared.utils.HapticPlayer
import com.teltelin.swagbucksmobile.R
import unnamed.EntryViewModel
import unnamed.PreRegIntroScreen

/**
 * The pre-registration intro (R.id.preRegIntroFragment): EntryActivity starts its graph here while
 * the member's intro variant is set and the intro is not yet seen. Finishing it marks it seen and
 * goes on to the entry screen.
 */
class PreRegIntroFragment : Fragment() {

    private val viewModel: EntryViewModel by activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val hapticPlayer = HapticPlayer(requireContext().applicationContext)
        return ComposeView(requireContext()).apply {
            setContent {
                PreRegIntroScreen(
                    variant = viewModel.preRegIntroVariant,
                    onFinished = {
                        viewModel.onPreRegIntroSeen()
                        findNavController().navigate(R.id.action_preRegIntroFragment_to_entryFragment)
                    },
                    onHaptic = hapticPlayer::play,
                )
            }
        }
    }
}
