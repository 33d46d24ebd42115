/*
 * Returns the host activity's ViewModelStore, so ViewModels kept there are shared at activity
 * scope; throws while detached.
 */
package com.teltelin.swagbucksmobile.view.home.answer

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreProvider(
    private val fragment: Fragment
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
