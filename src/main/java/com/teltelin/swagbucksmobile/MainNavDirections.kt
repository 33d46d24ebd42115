/*
 * Provides factory methods that build NavDirections for global navigation actions, to be passed to
 * a NavController. All but one wrap a fixed action id with no arguments. The survey web view
 * action carries a url, which is packed into a new Bundle each time its arguments are read.
 */
package com.teltelin.swagbucksmobile

import android.os.Bundle
import androidx.navigation.NavDirections
import kotlin.jvm.JvmStatic
import androidx.navigation.ActionOnlyNavDirections

class MainNavDirections private constructor() {
    companion object {
        @JvmStatic
        fun actionGlobalGameOnboarding(): NavDirections = ActionOnlyNavDirections(R.id.action_global_gameOnboarding)
        @JvmStatic
        fun actionGlobalMerchantDetail(): NavDirections = ActionOnlyNavDirections(R.id.action_global_merchantDetail)
        @JvmStatic
        fun actionGlobalOnboarding(): NavDirections = ActionOnlyNavDirections(R.id.action_global_onboarding)
        @JvmStatic
        fun actionGlobalPhoneVerification(): NavDirections = ActionOnlyNavDirections(R.id.action_global_phoneVerification)
        @JvmStatic
        fun actionGlobalPostRegGameFlow(): NavDirections = ActionOnlyNavDirections(R.id.action_global_postRegGameFlow)
        @JvmStatic
        fun actionGlobalSurveyWebViewFragment(url: String): NavDirections =
                ActionGlobalSurveyWebViewFragment(url)
        @JvmStatic
        fun actionAccountFragmentSelf(): NavDirections = ActionOnlyNavDirections(R.id.action_account_fragment_self)
    }
    /**
     * As a data class, two instances with the same url compare equal. The url is stored under the
     * key "url", so a receiver must read it under that same key.
     */
    data class ActionGlobalSurveyWebViewFragment(val url: String) : NavDirections {
        override val actionId: Int = R.id.action_global_surveyWebViewFragment
        override val arguments: Bundle get() {
            val result = Bundle()
            result.putString("url", url)
            return result
        }
    }
}
