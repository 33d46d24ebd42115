/*
 * Wraps a fixed fragment as a no-argument function that returns the same instance each time.
 */
package com.teltelin.swagbucksmobile.view.home.shop

import androidx.fragment.app.Fragment

/**
 * Returns the fragment itself.
 */
class FragmentProvider(
    private val thisViewModels: Fragment,
) : () -> Fragment {
    override operator fun invoke(): Fragment {
        return thisViewModels
    }
}
