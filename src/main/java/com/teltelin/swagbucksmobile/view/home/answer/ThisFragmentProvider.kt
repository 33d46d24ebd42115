/*
 * Function object that returns the fragment it was built with.
 */
package com.teltelin.swagbucksmobile.view.home.answer

import androidx.fragment.app.Fragment

class ThisFragmentProvider(
    private val fragment: Fragment
) : () -> Fragment {
    override fun invoke(): Fragment {
        return fragment
    }
}
