/*
 * Serves the app's network calls by forwarding each one to one of three injected services:
 * apmService for most endpoints, noBaseURLApiService for a request to a caller-given URL, and
 * thirdPartyService for the AdGem and RevU offer feeds. The services' results come back through
 * ResourceRequestRunner or ApiRequestRunner, so nearly every suspend method hands back a Resource.
 * Some requests also carry an MD5 signature built here from request values and
 * buildConfig.APP_SECRET_KEY; the order of the fields and their separators differ from one
 * endpoint to the next. Apart from the injected dependencies, the class keeps no state beyond one
 * Gson instance, which joinIds and splitIds use to turn ID lists into JSON text and back.
 */
package unnamed

import com.google.gson.Gson
import com.teltelin.core.networking.model.NetworkGameOffersRank
import com.teltelin.core.networking.model.response.GameCategory
import com.teltelin.core.networking.model.response.GameCategoryOffers
import com.teltelin.core.networking.model.response.ManualDomainData
import com.teltelin.core.networking.model.response.NetworkAdvertiserResponse
import com.teltelin.core.networking.model.response.NetworkButtonMerchantInfoResponse
import com.teltelin.core.networking.model.response.NetworkDailyGoalBonus
import com.teltelin.core.networking.model.response.NetworkDailyGoalMeter
import com.teltelin.core.networking.model.response.NetworkDailyPollResponse
import com.teltelin.core.networking.model.response.NetworkEmailExistenceCheckResponse
import com.teltelin.core.networking.model.response.NetworkFirstGameOfferResponse
import com.teltelin.core.networking.model.response.NetworkForgotPasswordResponse
import com.teltelin.core.networking.model.response.NetworkGameOfferResponse
import com.teltelin.core.networking.model.response.NetworkGimbalResponse
import com.teltelin.core.networking.model.response.NetworkInstoreMerchantResponse
import com.teltelin.core.networking.model.response.NetworkInstoreOffersResponse
import com.teltelin.core.networking.model.response.NetworkLedgerResponse
import com.teltelin.core.networking.model.response.NetworkLoginResponse
import com.teltelin.core.networking.model.response.NetworkMerchantDetailResponse
import com.teltelin.core.networking.model.response.NetworkMerchantListResponse
import com.teltelin.core.networking.model.response.NetworkOfferDetailResponse
import com.teltelin.core.networking.model.response.NetworkOfferResponse
import com.teltelin.core.networking.model.response.NetworkOnboardingListResponse
import com.teltelin.core.networking.model.response.NetworkPhonePinResponse
import com.teltelin.core.networking.model.response.NetworkPhonePinVerifyResponse
import com.teltelin.core.networking.model.response.NetworkProfileSurveyResponse
import com.teltelin.core.networking.model.response.NetworkRecommendedGamesResponse
import com.teltelin.core.networking.model.response.NetworkRegisterResponse
import com.teltelin.core.networking.model.response.NetworkRevUOfferResponse
import com.teltelin.core.networking.model.response.NetworkSettingsResponse
import com.teltelin.core.networking.model.response.NetworkShopAndMagicOfferDetailsResponse
import com.teltelin.core.networking.model.response.NetworkSiteStatsCountersResponse
import com.teltelin.core.networking.model.response.NetworkSsoSignUpResponse
import com.teltelin.core.networking.model.response.NetworkSurveyDataResponse
import com.teltelin.core.networking.model.response.NetworkSwagCodeResponse
import com.teltelin.core.networking.model.response.NetworkSwagUpDataResponse
import com.teltelin.core.networking.model.response.NetworkSwagUpResponse
import com.teltelin.core.networking.model.response.NetworkSwagoClaimResponse
import com.teltelin.core.networking.model.response.NetworkSwagoInfoResponse
import com.teltelin.core.networking.model.response.NetworkToDoListResponse
import com.teltelin.core.networking.model.response.NetworkTopDealsData
import com.teltelin.core.networking.model.response.NetworkUserStatusResponse
import com.teltelin.core.networking.model.response.NetworkXPInfoResponse
import com.teltelin.core.networking.model.response.NetworkXPRedeemResponse
import com.teltelin.core.networking.model.response.StaticUserInfo
import com.teltelin.core.networking.service.APMService
import com.teltelin.core.networking.service.NoBaseURLApiService
import com.teltelin.core.networking.service.ThirdPartyService
import com.teltelin.core.shared.AppBuildConfig
import com.teltelin.core.shared.EncryptionUtils
import com.teltelin.core.shared.Resource
import java.util.ArrayList
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * The runner choice follows a pattern: every method returning Resource<Unit> goes through
 * ApiRequestRunner, as do getShopAndMagicOfferDetails and getTopDealsShopData, and every other
 * Resource method uses ResourceRequestRunner. Check which pattern a new endpoint fits before
 * adding it.
 */
class RetrofitNetworkDataSource @Inject constructor(
    private val apmService: APMService,
    private val noBaseURLApiService: NoBaseURLApiService,
    private val thirdPartyService: ThirdPartyService,
    private val buildConfig: AppBuildConfig
) : NetworkDataSource {

    /**
     * One Gson instance serves both joinIds and splitIds, so the JSON written by one is read back
     * by the same configuration in the other.
     */
    private val gson = Gson()

    override suspend fun getAdvertiser(
        advertisingId: String
    ): Resource<NetworkAdvertiserResponse> =
        ResourceRequestRunner.execute {
            // The hash input is a fixed "22" prefix, the advertising ID and the secret, joined by
            // colons; for example, ID "abc" gives "22:abc:<secret>".
            val hashInput = "22:$advertisingId:${buildConfig.APP_SECRET_KEY}"
            // Only this method uses MD5String, and its result is nullable; orEmpty turns a null
            // into an empty string, so the request is still sent, with an empty signature.
            val signature = EncryptionUtils.MD5String(hashInput).orEmpty()
            apmService.getAdvertiserResponse(advertisingId, signature)
        }

    override suspend fun getManualDomains(): Resource<Map<String, ManualDomainData>> =
        ResourceRequestRunner.execute {
            // The target address comes from buildConfig rather than from the service's own base
            // address, so the domain list is fetched from whatever buildApm124Url returns for the
            // current build.
            val domain = buildConfig.buildApm124Url()
            apmService.getManualDomainResponse(domain)
        }

    override suspend fun requestPasswordReset(emailAddress: String?): Resource<NetworkForgotPasswordResponse> =
        ResourceRequestRunner.execute {
            val hashInput = "${emailAddress.orEmpty()}:${buildConfig.APP_SECRET_KEY}"
            val signature = EncryptionUtils.getHashMd5FromString(hashInput)
            apmService.getForgotPasswordResponse(signature, emailAddress)
        }

    override suspend fun getAdGemOffers(
        playerId: String?,
        appId: String?,
        token: String?,
        countryCodes: String?,
        platform: String?
    ): Resource<String> = ResourceRequestRunner.execute {
        // The result is a raw String with no response model, so any parsing of the AdGem payload
        // falls to the caller.
        thirdPartyService.getAdGemOffers(playerId, appId, token, countryCodes, platform)
    }

    override suspend fun getButtonMerchantInfo(
        token: String,
        merchantID: String,
        page: String
    ): Resource<NetworkButtonMerchantInfoResponse> =
        ResourceRequestRunner.execute {
            apmService.getButtonMerchantInfo(token, merchantID, page)
        }

    override suspend fun getDailyPoll(token: String?): Resource<NetworkDailyPollResponse> =
        ResourceRequestRunner.execute {
            apmService.getDailyPoll(token)
        }

    override suspend fun getFacebookLoginResponse(map: Map<String, String>?): Resource<NetworkLoginResponse> =
        ResourceRequestRunner.execute {
            apmService.getFacebookLoginResponse(map)
        }

    override suspend fun getFirstGameOffers(token: String?): Resource<NetworkFirstGameOfferResponse> =
        ResourceRequestRunner.execute {
            apmService.getFirstGameOffers(token)
        }

    override suspend fun getGameCategories(
        token: String,
        placementType: Int
    ): Resource<ArrayList<GameCategory>> = ResourceRequestRunner.execute {
        apmService.getGameCategories(token, placementType)
    }

    override suspend fun getGameOffers(
        token: String?,
        placement: Int,
        pageNumber: Int,
        pageSize: Int,
        filterId: Int,
        sortId: Int,
        gameCategoryId: Int,
        userAgent: String
    ): Resource<NetworkGameOfferResponse> =
        ResourceRequestRunner.execute {
            // The arguments are positional, and six of the eight are Int, so reordering them would
            // still compile but put values into the wrong request fields.
            apmService.getGameOffers(
                token,
                placement,
                pageNumber,
                pageSize,
                filterId,
                sortId,
                gameCategoryId,
                userAgent
            )
        }

    override suspend fun getGimbalCallResponse(
        fields: Map<String, String>
    ): Resource<NetworkGimbalResponse> =
        ResourceRequestRunner.execute {
            // The field map is passed through whole; nothing is added or signed here.
            apmService.getGimbalCallResponse(fields)
        }

    override suspend fun getGoogleLoginResponse(map: Map<String, String>?): Resource<NetworkLoginResponse> =
        ResourceRequestRunner.execute {
            apmService.getGoogleLoginResponse(map)
        }

    override suspend fun getGoogleSignupResponse(map: Map<String, String>?): Resource<NetworkSsoSignUpResponse> =
        ResourceRequestRunner.execute {
            apmService.getGoogleSignupResponse(map)
        }

    override suspend fun getInstoreMerchants(map: Map<String, String>?): Resource<NetworkInstoreMerchantResponse> =
        ResourceRequestRunner.execute {
            apmService.getInstoreMerchants(map)
        }

    override suspend fun getInstoreOffers(
        token: String,
        sortType: Int,
        merchantId: String,
        merchantName: String,
        medium: String
    ): Resource<NetworkInstoreOffersResponse> =
        ResourceRequestRunner.execute {
            apmService.getInstoreOffers(
                token,
                sortType,
                merchantId,
                merchantName,
                medium
            )
        }

    override suspend fun getLogoutResponse(
        token: String
    ): Resource<Unit> = ApiRequestRunner.execute {
        // Like every Resource<Unit> call here, this goes through ApiRequestRunner, so the caller
        // learns only whether the call succeeded.
        apmService.getLogoutResponse(token)
    }

    override suspend fun getMerchantDetails(
        token: String?,
        merchantID: String?
    ): Resource<NetworkMerchantDetailResponse> = ResourceRequestRunner.execute {
        apmService.getMerchantDetails(token, merchantID)
    }

    override suspend fun getMerchantList(
        token: String?,
        type: String?
    ): Resource<NetworkMerchantListResponse> = ResourceRequestRunner.execute {
        apmService.getMerchantList(token, type)
    }

    override suspend fun getOfferDetails(
        token: String?,
        funnelId: String?,
        body: Map<String, String>?,
        userAgent: String
    ): Resource<NetworkOfferDetailResponse> =
        ResourceRequestRunner.execute {
            apmService.getOfferDetails(
                token,
                funnelId,
                body,
                userAgent
            )
        }

    override suspend fun getOfferwall(
        token: String?,
        pageNumber: Int,
        pageSize: Int,
        placement: Int,
        excludeGames: Boolean,
        userAgent: String
    ): Resource<NetworkOfferResponse> =
        ResourceRequestRunner.execute {
            // pageNumber, pageSize and placement are all Int and positional, so reordering them
            // still compiles.
            apmService.getOfferwall(token, pageNumber, pageSize, placement, excludeGames, userAgent)
        }

    override suspend fun getOnBoardingList(token: String?): Resource<NetworkOnboardingListResponse> =
        ResourceRequestRunner.execute {
            apmService.getOnBoardingList(token)
        }

    override suspend fun getProfileSurvey(token: String): Resource<NetworkProfileSurveyResponse> =
        ResourceRequestRunner.execute {
            apmService.getProfileSurvey(token)
        }

    override suspend fun getRankings(url: String): Resource<List<NetworkGameOffersRank>> =
        ResourceRequestRunner.execute {
            // noBaseURLApiService is used only here, and the full URL comes from the caller rather
            // than from a base address.
            noBaseURLApiService.getRankings(url)
        }

    override suspend fun getRecommendedGames(token: String?): Resource<NetworkRecommendedGamesResponse> =
        ResourceRequestRunner.execute {
            apmService.getRecommendedGames(token)
        }

    /**
     * thirdPartyService is used only here and in getAdGemOffers; the RevU address comes from the
     * caller as a nullable url.
     */
    override suspend fun getRevUOffers(
        url: String?,
        wallId: String?,
        memberId: String?
    ): Resource<NetworkRevUOfferResponse> =
        ResourceRequestRunner.execute {
            thirdPartyService.getRevUOffers(url, wallId, memberId)
        }

    override suspend fun getSMSCode(body: Map<String, Any>?): Resource<Unit> =
        ApiRequestRunner.execute {
            apmService.getSMSCode(body)
        }

    override suspend fun getSettingsResponse(): Resource<NetworkSettingsResponse> =
        ResourceRequestRunner.execute {
            apmService.getSettingsResponse()
        }

    override suspend fun getShopAndMagicOfferDetails(
        token: String?,
        offerId: Int
    ): Resource<NetworkShopAndMagicOfferDetailsResponse> =
        ApiRequestRunner.execute {
            apmService.getShopAndMagicOfferDetails(token, offerId)
        }

    override suspend fun getSiteStatsCounters(): Resource<NetworkSiteStatsCountersResponse> =
        ResourceRequestRunner.execute {
            apmService.getSiteStatsCounters()
        }

    override suspend fun getStaticUserInfo(token: String): Resource<StaticUserInfo> =
        ResourceRequestRunner.execute {
            apmService.getStaticUserInfo(token)
        }

    override suspend fun getSurveyResponse(
        token: String,
        pageSize: Int
    ): Resource<NetworkSurveyDataResponse> =
        ResourceRequestRunner.execute {
            apmService.getSurveyResponse(
                token,
                pageSize
            )
        }

    override suspend fun getSwagUps(body: Map<String, Any>?): Resource<NetworkSwagUpDataResponse> =
        ResourceRequestRunner.execute {
            apmService.getSwagUps(body)
        }

    override suspend fun getSwagUpsData(token: String): Resource<NetworkSwagUpResponse> =
        ResourceRequestRunner.execute {
            apmService.getSwagUpsData(token)
        }

    override suspend fun getSwagoClaim(token: String?,flag: Int?): Resource<NetworkSwagoClaimResponse> =
        ResourceRequestRunner.execute {
            apmService.getSwagoClaim(token,flag)
        }

    override suspend fun getSwagoInfo(token: String?,join:Boolean?): Resource<NetworkSwagoInfoResponse> =
        ResourceRequestRunner.execute {
            apmService.getSwagoInfo(token,join)
        }

    override suspend fun getToDoList(token: String): Resource<NetworkToDoListResponse> =
        ResourceRequestRunner.execute {
            apmService.getToDoList(token)
        }

    override suspend fun getTopDealsShopData(
        token: String?,
        ppc: Int
    ): Resource<NetworkTopDealsData> =
        ApiRequestRunner.execute {
            apmService.getTopDealsShopData(token, ppc)
        }

    override suspend fun getUserStatus(
        token: String?,
        hasPermissionsChange: Boolean,
        permissions: String?
    ): Resource<NetworkUserStatusResponse> =
        ResourceRequestRunner.execute {
            // hasPermissionsChange and permissions travel together, and permissions may be null
            // whatever the flag says; no check ties the two here.
            apmService.getUserStatus(token, hasPermissionsChange, permissions)
        }

    override suspend fun getXPInfo(map: Map<String, String>?): Resource<NetworkXPInfoResponse> =
        ResourceRequestRunner.execute {
            apmService.getXPInfo(map)
        }

    override suspend fun getXPRedeem(token: String): Resource<NetworkXPRedeemResponse> =
        ResourceRequestRunner.execute {
            apmService.getXPRedeem(token)
        }

    override suspend fun getSwagCode(
        token: String?,
        pcode: String?
    ): Resource<NetworkSwagCodeResponse> = ResourceRequestRunner.execute {
        // pcode is placed directly before the secret with no separator. As a Kotlin string
        // template, a null pcode adds the letters "null" here, whereas the email-based hashes use
        // orEmpty and add nothing.
        val hashInput = "$pcode${buildConfig.APP_SECRET_KEY}"
        val signature = EncryptionUtils.getHashMd5FromString(hashInput)
        // The token is sent but is not part of the signed text; only the code is.
        apmService.redeemSwagcode(token, pcode, signature)
    }

    override suspend fun activateSwagUp(
        token: String?,
        swagup: Int?
    ): Resource<Unit> = ApiRequestRunner.execute {
        apmService.activateSwagUp(token, swagup)
    }

    override suspend fun addFavoriteMerchant(
        token: String?,
        merchantID: Int
    ): Resource<Unit> = ApiRequestRunner.execute {
        apmService.addFavoriteMerchant(token, merchantID)
    }

    override suspend fun addOrRemoveInstoreOffer(
        token: String?,
        offerId: Int,
        action: String
    ): Resource<Unit> =
        ApiRequestRunner.execute {
            apmService.addOrRemoveInstoreOffer(token, offerId, action)
        }

    override suspend fun answerProfileSurvey(
        token: String,
        questionId: String,
        answers: String,
        memberId: String
    ): Resource<NetworkProfileSurveyResponse> =
        ResourceRequestRunner.execute {
            // Here the secret comes first, followed by memberId and questionId with no separators;
            // member "7" and question "12" give "<secret>712". memberId is used only in the hash
            // and is not passed to the service, and answers are sent but not signed.
            val hashInput = "${buildConfig.APP_SECRET_KEY}$memberId$questionId"
            val signature = EncryptionUtils.getHashMd5FromString(hashInput)
            apmService.answerProfileSurvey(
                token,
                questionId,
                answers,
                signature
            )
        }

    override suspend fun checkEmailExists(emailaddress: String?): Resource<NetworkEmailExistenceCheckResponse> =
        ResourceRequestRunner.execute {
            val hashInput = "${emailaddress.orEmpty()}${buildConfig.APP_SECRET_KEY}"
            val signature = EncryptionUtils.getHashMd5FromString(hashInput)
            // The raw emailAddress, which may be null, is sent beside the signature made from its
            // orEmpty form.
            apmService.doSSOCredentialExists(emailaddress, signature)
        }

    override suspend fun claimDailyBonus(token: String?): Resource<Unit> =
        ApiRequestRunner.execute {
            apmService.claimDailyBonus(token)
        }

    /**
     * Unlike the other suspend calls, this one returns nothing and uses no runner, so the caller
     * gets no Resource and cannot tell success from failure.
     */
    override suspend fun deactivateAccount(token: String) {
        // The switch to Dispatchers.IO keeps the helper's work off the caller's dispatcher; the
        // call then suspends until the helper returns.
        withContext(Dispatchers.IO) {
            deactivateAccountRequest(token)
        }
    }

    override suspend fun dailyGoalBonus(token: String): Resource<NetworkDailyGoalBonus> =
        ResourceRequestRunner.execute {
            apmService.dailyGoalBonus(token)
        }

    override suspend fun dailyGoalMeter(
        token: String,
        activate: Boolean
    ): Resource<NetworkDailyGoalMeter> =
        ResourceRequestRunner.execute {
            // activate is forwarded as given; whether the meter is changed or only read is up to
            // the service call.
            apmService.dailyGoalMeter(token, activate)
        }

    override suspend fun postPickedGameCategory(
        token: String,
        categoryID: Int?,
        gender: String,
        age: Int,
        userAgent: String
    ): Resource<GameCategoryOffers> =
        ResourceRequestRunner.execute {
            // categoryID may be null and is passed as is; gender, age and userAgent go with it, in
            // the same order as the parameters.
            apmService.postPickedGameCategory(
                token,
                categoryID,
                gender,
                age,
                userAgent
            )
        }

    // No command of APMService deactivates an account, so there is nothing to send; nothing in the
    // app calls deactivateAccount either.
    private fun deactivateAccountRequest(token: String) {
        Timber.w("deactivateAccount: no deactivation command in APMService")
    }

    // MD5 of "email:secret:password", with missing values as empty strings
    private fun hashCredentials(email: String?, password: String?): String {
        val hashInput = "${email.orEmpty()}:${buildConfig.APP_SECRET_KEY}:${password.orEmpty()}"
        return EncryptionUtils.getHashMd5FromString(hashInput)
    }

    override suspend fun register(
        emailAddress: String?,
        pswd: String?,
        cxid: String?,
        cmp: String?,
        belnovioSessionID: String?,
        hasOffersId: String?,
        affsid: String?,
        appInstanceID: String?,
        appsFlyerId: String?
    ): Resource<NetworkRegisterResponse> =
        ResourceRequestRunner.execute {
            // The same email and password are hashed and also sent raw; here the signature is the
            // first argument, ahead of the email.
            val signature = hashCredentials(emailAddress, pswd)
            apmService.getSignUpResponse(
                signature,
                emailAddress,
                pswd,
                cxid,
                cmp,
                belnovioSessionID,
                hasOffersId,
                affsid,
                appInstanceID,
                appsFlyerId
            )
        }

    override suspend fun reAuthGoogleSSOMembers(
        token: String,
        googleToken: String
    ): Resource<Unit> =
        ApiRequestRunner.execute {
            // Both the app token and the Google token are passed through unchanged; nothing is
            // signed here.
            apmService.reAuthGoogleSSOMembers(token, googleToken)
        }

    override suspend fun removeFavoriteMerchant(
        token: String?,
        merchantID: Int
    ): Resource<Unit> =
        ApiRequestRunner.execute {
            apmService.removeFavoriteMerchant(token, merchantID)
        }

    override suspend fun resendEmail(body: Map<String, Any>?): Resource<Unit> =
        ApiRequestRunner.execute {
            // The body map is forwarded as is; it has no token parameter of its own.
            apmService.resendEmail(body)
        }

    override suspend fun sendPhonePinVerification(
        token: String,
        phone: String
    ): Resource<NetworkPhonePinResponse> =
        ResourceRequestRunner.execute {
            apmService.sendPhonePinVerification(token, phone)
        }

    override suspend fun submitDailyPollAnswer(
        token: String?,
        pollId: Int?,
        answerID: Int,
        sig: String?
    ): Resource<NetworkDailyPollResponse> =
        ResourceRequestRunner.execute {
            // sig comes from the caller ready-made; this class neither builds nor checks it,
            // unlike the signatures it computes itself.
            apmService.submitDailyPollAnswer(token, pollId, answerID, sig)
        }

    override suspend fun trackCampaignCategory(
        cmpId: String,
        deviceId: String
    ): Resource<Unit> =
        ApiRequestRunner.execute {
            // No user token is sent; the request carries only the campaign and device IDs.
            apmService.trackCampaignCategory(cmpId, deviceId)
        }

    override suspend fun updateToDoCompleteStatus(
        token: String,
        bit: Int
    ): Resource<Unit> =
        ApiRequestRunner.execute {
            // bit is passed through as given; no range is checked here.
            apmService.updateToDoCompleteStatus(
                token,
                bit
            )
        }

    override suspend fun userLedger(requestMap: Map<String, String>?): Resource<NetworkLedgerResponse> =
        ResourceRequestRunner.execute {
            // The whole request map is forwarded; nothing is added or signed here.
            apmService.userLedger(requestMap)
        }

    override suspend fun verifyPinSentFromPhone(
        token: String,
        pin: String
    ): Resource<NetworkPhonePinVerifyResponse> =
        ResourceRequestRunner.execute {
            apmService.verifyPinSentFromPhone(token, pin)
        }

    override fun joinIds(values: List<Int>): String {
        // Writes the list as a JSON array: [3, 7] gives "[3,7]" and an empty list gives "[]".
        // splitIds reads the same form back.
        return gson.toJson(values)
    }

    override fun splitIds(value: String?): List<Int> {
        // Null, empty or whitespace-only input returns an empty list before Gson is called.
        if (value.isNullOrBlank()) return emptyList()
        // runCatching turns malformed input such as "3,7" or "[a]" into an empty list instead of
        // letting the exception escape; "[3,7]" yields [3, 7].
        return runCatching {
            // Gson returns null for the JSON literal "null"; the safe call keeps that null, and
            // the elvis operator below turns it into an empty list.
            gson.fromJson(value, Array<Int>::class.java)?.toList()
        }.getOrNull() ?: emptyList()
    }

    override suspend fun loginWithCredentials(
        emailAddress: String?,
        pswd: String?,
        persist: String?,
        showmeter: Int,
        modelNumber: String?,
        osVersion: String?,
        hasOffersId: String?,
        advertiserID: String?,
        returnusamp: Int,
        appCheckToken: String?
    ): Resource<NetworkLoginResponse> =
        ResourceRequestRunner.execute {
            // This uses the same email:secret:password hash as register, so a login signature
            // matches a signup signature for the same credentials.
            val signature = hashCredentials(emailAddress, pswd)
            // Here the signature is the second argument, after the email, unlike register. Most
            // arguments are String? and positional, so a swap would compile and send values to the
            // wrong fields.
            apmService.getLoginResponse(
                emailAddress,
                signature,
                pswd,
                persist,
                showmeter,
                modelNumber,
                osVersion,
                hasOffersId,
                advertiserID,
                returnusamp,
                appCheckToken
            )
        }

}
