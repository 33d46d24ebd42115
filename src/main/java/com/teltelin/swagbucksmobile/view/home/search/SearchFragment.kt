package com.teltelin.swagbucksmobile.view.home.search

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.fragment.findNavController
import unnamed.SearchScreen

/**
 * The store search (destination search_fragment): SearchScreen with the "keyword" its callers pass
 * (the account menu, a SEARCH push, an offer's search link).
 */
class SearchFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            setContent {
                SearchScreen(
                    viewModel = hiltViewModel(),
                    passedKeyWord = arguments?.getString("keyword") ?: "",
                    navigateToActionViewIntent = { startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(it))) },
                    onBack = { findNavController().popBackStack() },
                )
            }
        }
}
