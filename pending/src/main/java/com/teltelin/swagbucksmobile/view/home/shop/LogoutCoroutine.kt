/*
 * Logs the user out through the shop view model, and acts only when the result is Success. On
 * success it clears the stored preferences, clears Button data when that feature flag is on, opens
 * the entry screen with the old task cleared, and finishes the current activity. Any other result
 * leaves everything as it was.
 */
package com.teltelin.swagbucksmobile.view.home.shop

import android.content.Intent
import com.teltelin.core.shared.Resource
import com.teltelin.swagbucksmobile.utils.FeatureFlag
import com.teltelin.swagbucksmobile.utils.Features
import com.teltelin.swagbucksmobile.utils.GlobalUtility
import com.teltelin.swagbucksmobile.view.entry.EntryActivity
import com.rallelio.sdk.Button

suspend fun MerchantDetailFragment.logoutCoroutine() {
    val response = legacyShopViewModel.logout()
    when (response) {
        is Resource.Success -> {
            preferenceManager.clearSharedPreference()
            if (FeatureFlag.hasFeature(Features.BUTTON)) {
                Button.clearAllData()
            }
            val intent = Intent(requireActivity(), EntryActivity::class.java)
            // FLAG_ACTIVITY_CLEAR_TASK only takes effect when combined with
            // FLAG_ACTIVITY_NEW_TASK, so together they remove the back stack before the entry
            // screen starts.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
            GlobalUtility.startActivityWithAnimation(requireActivity(), intent)
            requireActivity().finish()
        }

    }
}
