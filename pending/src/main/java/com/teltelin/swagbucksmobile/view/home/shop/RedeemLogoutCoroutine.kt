/*
 * Follows the same logout steps as logoutCoroutine, and changes nothing unless the result is
 * Success. On Success it clears stored preferences and, when the BUTTON feature flag is on, clears
 * Button data. It then starts the entry screen as a fresh task, so the user cannot go back, and
 * finishes this activity.
 */
package com.teltelin.swagbucksmobile.view.home.shop

import android.content.Intent
import com.teltelin.core.shared.Resource
import com.teltelin.swagbucksmobile.utils.FeatureFlag
import com.teltelin.swagbucksmobile.utils.Features
import com.teltelin.swagbucksmobile.utils.GlobalUtility
import com.teltelin.swagbucksmobile.view.entry.EntryActivity
import com.rallelio.sdk.Button

suspend fun MerchantDetailFragment.redeemLogoutCoroutine() {
    val response = legacyShopViewModel.logout()
    when (response) {
        is Resource.Success -> {
            preferenceManager.clearSharedPreference()
            if (FeatureFlag.hasFeature(Features.BUTTON)) {
                Button.clearAllData()
            }
            val intent = Intent(requireActivity(), EntryActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
            GlobalUtility.startActivityWithAnimation(requireActivity(), intent)
            requireActivity().finish()
        }

    }
}
