/*
 * Fragment that inflates a data-binding layout and returns its root view, with no other setup or
 * state.
 */
package com.teltelin.swagbucksmobile.view.home.discover

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.teltelin.swagbucksmobile.R
import dagger.hilt.android.AndroidEntryPoint
import unnamed.FragmentNorroViaBinding

@AndroidEntryPoint
class NorroViaFragment : Hilt_NorroViaFragment() {
    companion object {
        /**
         * Holds the class's fully qualified name.
         */
        val TAG: String = NorroViaFragment::class.java.name
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        val binding: FragmentNorroViaBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_my_chips, container, false)
        return binding.getRoot()
    }
}
