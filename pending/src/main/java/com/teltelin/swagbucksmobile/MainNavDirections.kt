package com.teltelin.swagbucksmobile

import android.os.Bundle
import unnamed.ebg
import unnamed.gk3
import unnamed.pi

class MainNavDirections private constructor() {
    companion object {
        @gk3
        fun actionGlobalGameOnboarding(): ebg = pi(R.id.action_global_gameOnboarding)
        @gk3
        fun actionGlobalMerchantDetail(): ebg = pi(R.id.action_global_merchantDetail)
        @gk3
        fun actionGlobalOnboarding(): ebg = pi(R.id.action_global_onboarding)
        @gk3
        fun actionGlobalPhoneVerification(): ebg = pi(R.id.action_global_phoneVerification)
        @gk3
        fun actionGlobalPostRegGameFlow(): ebg = pi(R.id.action_global_postRegGameFlow)
        @gk3
        fun actionGlobalSurveyWebViewFragment(url: String): ebg =
                ActionGlobalSurveyWebViewFragment(url)
        @gk3
        fun actionAccountFragmentSelf(): ebg = pi(R.id.action_account_fragment_self)
    }
    data class ActionGlobalSurveyWebViewFragment(val url: String) : ebg {
        private val actionId: Int = R.id.action_global_surveyWebViewFragment
        override fun a(): Int {
            return actionId
        }
        override fun getArguments(): Bundle {
            val result = Bundle()
            result.putString("url", url)
            return result
        }
    }
}
