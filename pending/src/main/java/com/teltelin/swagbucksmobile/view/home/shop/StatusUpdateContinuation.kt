/*
 * Reacts to the outcome of a merchant favourite-status update, which arrives as a triple of text,
 * favourite flag and success flag. Empty text does nothing. Non-empty text with success passes the
 * favourite flag on to onFavoriteSync. Non-empty text with failure shows an error dialog.
 */
package com.teltelin.swagbucksmobile.view.home.shop

import com.teltelin.swagbucksmobile.R

import kotlin.Triple
import unnamed.UiHelper

class StatusUpdateContinuation(private val activity: MerchantDetailActivity) {

    fun handleStatus(triple: Triple<String, Boolean, Boolean>) {
        val updateText = triple.first
        val isFav = triple.second
        val isUpdated = triple.third
        if (updateText.isNotEmpty()) {
            if (isUpdated) {
                onFavoriteSync(activity, isFav)
            } else {
                activity.dialogBuilder().showMessageDialog(
                    activity,
                    activity.getString(R.string.updating_merchant_status_failed),
                    activity.getString(R.string.try_again_later),
                    activity.getString(R.string.btn_ok)
                ) { dialog, which ->
                    UiHelper.dismissDialog(dialog, which)
                    // Dismissing the dialog inverts the favourite icon's selected state.
                    activity.getBinding()!!.favoriteIcon.isSelected =
                        !activity.getBinding()!!.favoriteIcon.isSelected
                }
            }
        }
    }
}
