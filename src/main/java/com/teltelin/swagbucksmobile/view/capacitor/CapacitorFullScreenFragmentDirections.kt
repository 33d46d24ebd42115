/*
 * Gives this screen typed navigation directions by forwarding each call unchanged to the matching
 * global action in MainNavDirections. The private constructor leaves the companion object as the
 * only entry point.
 */
package com.teltelin.swagbucksmobile.view.capacitor

import androidx.annotation.CheckResult
import androidx.navigation.NavDirections
import com.teltelin.swagbucksmobile.MainNavDirections

class CapacitorFullScreenFragmentDirections private constructor() {

    companion object {

        @CheckResult
        fun actionAccountFragmentSelf(): NavDirections {
            return MainNavDirections.actionAccountFragmentSelf()
        }

        @CheckResult
        fun actionGlobalGameOnboarding(): NavDirections {
            return MainNavDirections.actionGlobalGameOnboarding()
        }

        @CheckResult
        fun actionGlobalMerchantDetail(): NavDirections {
            return MainNavDirections.actionGlobalMerchantDetail()
        }

        @CheckResult
        fun actionGlobalOnboarding(): NavDirections {
            return MainNavDirections.actionGlobalOnboarding()
        }

        @CheckResult
        fun actionGlobalPhoneVerification(): NavDirections {
            return MainNavDirections.actionGlobalPhoneVerification()
        }

        @CheckResult
        fun actionGlobalPostRegGameFlow(): NavDirections {
            return MainNavDirections.actionGlobalPostRegGameFlow()
        }

        /**
         * The url goes straight through as the action's argument; no check is done on it here.
         */
        @CheckResult
        fun actionGlobalSurveyWebViewFragment(url: String): NavDirections {
            return MainNavDirections.actionGlobalSurveyWebViewFragment(url)
        }
    }
}
