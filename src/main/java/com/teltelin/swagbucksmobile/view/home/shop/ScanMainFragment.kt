/*
 * Hosts the shop scanning flow, swapping child screens inside R.id.container through the child
 * fragment manager. A non-null InMarketStores shows SelectToScanFragment, and null shows
 * ScanFragment. Both children get this fragment as a constructor argument. On each resume the
 * visible child is resumed again, or a default ScanFragment is installed.
 */
package com.teltelin.swagbucksmobile.view.home.shop

import android.os.Bundle
import android.view.View
import com.teltelin.swagbucksmobile.R
import androidx.databinding.ViewDataBinding
import com.teltelin.swagbucksmobile.model.repository.model.response.InMarketStores
import com.teltelin.swagbucksmobile.model.storage.AppPreferenceManager
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class ScanMainFragment : Hilt_ScanMainFragment() {

    @Inject
    lateinit var preferenceManager: AppPreferenceManager

    override fun bindView(binding: ViewDataBinding, view: View) {

    }

    override fun getLayoutResId(): Int {
        return R.layout.fragment_scan_main
    }

    companion object {
        /**
         * The bundle is set as the arguments unchanged, so a null bundle leaves the fragment
         * without arguments.
         */
        fun newInstance(bundle: Bundle?): ScanMainFragment {
            val fragment = ScanMainFragment()
            fragment.arguments = bundle
            return fragment
        }

        private val TAG = ScanMainFragment::class.java.name

        fun getClassName(): String {
            return TAG
        }
    }

    /**
     * Each call adds a back stack entry, so repeated calls stack screens that back presses unwind
     * one at a time.
     */
    fun showScanScreen(data: InMarketStores?) {
        if (data != null) {
            childFragmentManager.beginTransaction()
                .replace(R.id.container, SelectToScanFragment(this, data))
                .addToBackStack(null)
                .commit()
        } else {
            childFragmentManager.beginTransaction()
                .replace(R.id.container, ScanFragment(this))
                .addToBackStack(null)
                .commit()
        }
    }

    /**
     * Resumes the child scanner screen, or shows a new ScanFragment if none is present.
     */
    fun resumeChildScanner() {
        // The fallback replacements skip addToBackStack, so pressing back does not return to the
        // empty container or to the replaced child.
        childFragmentManager.findFragmentById(R.id.container)?.let {
            when (it) {
                is ScanFragment -> it.onResume()
                is SelectToScanFragment -> it.onResume()
                else -> {
                    // Fallback: replace an unknown child with the default scan screen
                    childFragmentManager.beginTransaction().replace(R.id.container, ScanFragment(this)).commit()
                }
            }
        } ?: run {
            // Fallback: If no fragment exists yet, initialize the default scan screen
            childFragmentManager.beginTransaction().replace(R.id.container, ScanFragment(this)).commit()
        }
    }

    /**
     * super.onResume runs first so the host is resumed before its child screen is told to resume.
     */
    override fun onResume() {
        super.onResume()
        resumeChildScanner()
    }

}
