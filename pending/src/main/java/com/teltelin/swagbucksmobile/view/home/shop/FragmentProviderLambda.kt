/*
 * Returns the fragment given at construction, the same instance on every call.
 */
package com.teltelin.swagbucksmobile.view.home.shop

import androidx.fragment.app.Fragment

class FragmentProviderLambda(
    private val fragment: Fragment
) : Function0<Fragment> {
    override fun invoke(): Fragment = fragment
}
