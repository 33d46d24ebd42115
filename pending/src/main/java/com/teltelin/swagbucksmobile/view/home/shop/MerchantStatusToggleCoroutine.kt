/*
 * Handles the result of toggling a merchant's favorite status, given as ids, the new status and a
 * success flag. An empty ids string ends the call at once.
 */
package com.teltelin.swagbucksmobile.view.home.shop

import com.teltelin.swagbucksmobile.R
import com.teltelin.swagbucksmobile.view.home.activity.HomeActivity

fun MerchantDetailFragment.merchantStatusToggleCoroutine(it: Triple<String, Boolean, Boolean>) {
    val merchantStatusIds = it.first
    val changedStatus = it.second
    val isSuccess = it.third
    if (merchantStatusIds.isNotEmpty()) {
        // On success the new status goes to updateFavorite. On failure a dialog is shown, and
        // closing it flips the icon's selection back.
        if (isSuccess) {
            updateFavorite(changedStatus)
        } else {
            // clicked icon toggle.
            (requireActivity() as HomeActivity).messageDialog.show(
                requireActivity(), getString(R.string.updating_merchant_status_failed),
                getString(R.string.try_again_later), getString(R.string.btn_ok)
            ) { _, _ ->
                binding!!.favoriteIcon.isSelected = !binding!!.favoriteIcon.isSelected
            }
        }
    }
}
