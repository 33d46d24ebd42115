/*
 * Fetches the user status with the stored token and returns the repository result unchanged. Only
 * a successful response that carries data is cached first, with its fields spread across
 * individual preference keys.
 */
package com.teltelin.swagbucksmobile.model.domain

import com.google.gson.Gson
import com.teltelin.modules.networking.data.model.response.UserStatusResponse
import com.teltelin.modules.shared.Resource
import com.teltelin.modules.shared.Status
import com.teltelin.swagbucksmobile.model.constants.PreferenceConstant
import com.teltelin.swagbucksmobile.model.storage.AppPreferenceManager
import com.teltelin.swagbucksmobile.utils.TimeUtils
import javax.inject.Inject
import unnamed.UserRepository

class GetUserStatusUseCase @Inject constructor(
    private val userRepository: UserRepository,
    private val prefManger: AppPreferenceManager
) {

    /**
     * Saving happens before returning, so callers that read preferences after invoke see the new
     * values.
     */
    suspend operator fun invoke(): Resource<UserStatusResponse>? {
        val response = userRepository.getUserStatus(prefManger.getString("token"))
        saveUserStatus(response)
        return response
    }

    private fun saveUserStatus(response: Resource<UserStatusResponse>?){
        // A null response, any other status, or null data leaves every preference untouched.
        if(response?.status == Status.SUCCESS && response?.data != null){
            with(response.data!!) {
                prefManger.save(PreferenceConstant.USER_STATUS_DATA, Gson().toJson(this))
                // Each of the two timestamp keys reads the clock separately, so their values can
                // differ by a few milliseconds.
                prefManger.save("user_status_timestamp", System.currentTimeMillis())
                prefManger.save("user_status_timestamps", System.currentTimeMillis())
                prefManger.save("new_user", newUser)
                prefManger.save("rate_app", rateApp)
                prefManger.save("OTP_VERIFIED", otpVerified)
                prefManger.save("EMAIL_VERIFIED", emailVerified)
                prefManger.save("REQUIRE_REVERIFICATION", requireReverification)
                prefManger.save("LAST_PHONE_NUMBER_DIGITS", phoneNumberLastFour)
                // Once TimeUtils reports three days since registeredDate, the default tab is fixed
                // at 1. Until then it follows homePage, while home_page_order always gets
                // homePage.
                if (TimeUtils.haveThreeDaysPassed(registeredDate)) {
                    prefManger.save("default_tab_id", 1)
                }else {
                    prefManger.save("default_tab_id", homePage)
                }
                prefManger.save("home_page_order", homePage)
                prefManger.save("xp_balance", xpBalance)
                prefManger.save(PreferenceConstant.PREF_KEY_SWAGBUCKS, bucks)
                prefManger.save("pref_key_bitlabs_uid", bitlabsUid)
                prefManger.save("regesteredDate", registeredDate)
            }
        }
    }


}
