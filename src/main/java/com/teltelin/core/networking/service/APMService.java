/*
 * Declares, for Retrofit, the form-posted calls of one server API. Each method maps to a single
 * POST whose cmd query value picks the server command, and its arguments become form fields,
 * optional headers or a URL. Each takes a coroutine Continuation that later receives a Response
 * with the parsed body. The methods keep no shared state and need no call order. The one static
 * helper and its forwarding class supply defaults for getUserStatus.
 */
package com.teltelin.core.networking.service;

import com.teltelin.core.networking.model.response.ApiResponse;
import com.teltelin.core.networking.model.response.GameCategory;
import com.teltelin.core.networking.model.response.GameCategoryOffers;
import com.teltelin.core.networking.model.response.ManualDomainData;
import com.teltelin.core.networking.model.response.NetworkAdvertiserResponse;
import com.teltelin.core.networking.model.response.NetworkButtonMerchantInfoResponse;
import com.teltelin.core.networking.model.response.NetworkDailyGoalBonus;
import com.teltelin.core.networking.model.response.NetworkDailyGoalMeter;
import com.teltelin.core.networking.model.response.NetworkDailyPollResponse;
import com.teltelin.core.networking.model.response.NetworkEmailExistenceCheckResponse;
import com.teltelin.core.networking.model.response.NetworkFirstGameOfferResponse;
import com.teltelin.core.networking.model.response.NetworkForgotPasswordResponse;
import com.teltelin.core.networking.model.response.NetworkGameOfferResponse;
import com.teltelin.core.networking.model.response.NetworkGimbalResponse;
import com.teltelin.core.networking.model.response.NetworkInstoreMerchantResponse;
import com.teltelin.core.networking.model.response.NetworkInstoreOffersResponse;
import com.teltelin.core.networking.model.response.NetworkLedgerResponse;
import com.teltelin.core.networking.model.response.NetworkLoginResponse;
import com.teltelin.core.networking.model.response.NetworkMerchantDetailResponse;
import com.teltelin.core.networking.model.response.NetworkMerchantListResponse;
import com.teltelin.core.networking.model.response.NetworkOfferDetailResponse;
import com.teltelin.core.networking.model.response.NetworkOfferResponse;
import com.teltelin.core.networking.model.response.NetworkOnboardingListResponse;
import com.teltelin.core.networking.model.response.NetworkPhonePinResponse;
import com.teltelin.core.networking.model.response.NetworkPhonePinVerifyResponse;
import com.teltelin.core.networking.model.response.NetworkProfileSurveyResponse;
import com.teltelin.core.networking.model.response.NetworkRecommendedGamesResponse;
import com.teltelin.core.networking.model.response.NetworkRegisterResponse;
import com.teltelin.core.networking.model.response.NetworkSettingsResponse;
import com.teltelin.core.networking.model.response.NetworkShopAndMagicOfferDetailsResponse;
import com.teltelin.core.networking.model.response.NetworkSiteStatsCountersResponse;
import com.teltelin.core.networking.model.response.NetworkSsoSignUpResponse;
import com.teltelin.core.networking.model.response.NetworkSurveyDataResponse;
import com.teltelin.core.networking.model.response.NetworkSwagCodeResponse;
import com.teltelin.core.networking.model.response.NetworkSwagUpDataResponse;
import com.teltelin.core.networking.model.response.NetworkSwagUpResponse;
import com.teltelin.core.networking.model.response.NetworkSwagoClaimResponse;
import com.teltelin.core.networking.model.response.NetworkSwagoInfoResponse;
import com.teltelin.core.networking.model.response.NetworkToDoListResponse;
import com.teltelin.core.networking.model.response.NetworkTopDealsData;
import com.teltelin.core.networking.model.response.NetworkUserStatusResponse;
import com.teltelin.core.networking.model.response.NetworkXPInfoResponse;
import com.teltelin.core.networking.model.response.NetworkXPRedeemResponse;
import com.teltelin.core.networking.model.response.StaticUserInfo;

import java.util.ArrayList;
import java.util.Map;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;

import retrofit2.Response;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Url;

import androidx.annotation.Nullable;
import kotlin.coroutines.Continuation;

/**
 * Every method returns Object because it is a suspending call seen from Java: it yields either the
 * Response or the coroutine suspension marker, and the Continuation is resumed later. The Response
 * keeps the HTTP status and headers, and its body is absent when the call was not successful, so
 * callers check it before reading the model.
 */
public interface APMService {
    /**
     * Calls getUserStatus, using the default value of each parameter whose bit is set in the mask.
     */
    static Object getUserStatusDefault(APMService service, String token, boolean hasPermissionsChange,
            String permissions, Continuation continuation, int mask, Object handler) {
        // A non-null handler is refused with an exception, so callers pass null and only the mask
        // decides which defaults apply.
        if (handler != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getUserStatus");
        }
        // Bit 2 replaces hasPermissionsChange with false and bit 4 replaces permissions with null,
        // while token and continuation always pass through and bit 1 has no effect. For example,
        // mask 6 sends has_permissions_change=false and omits permissions, because a null @Field
        // is left out of the form. Mask 2 sends false but keeps the given permissions.
        return service.getUserStatus(token, (mask & 2) != 0 ? false : hasPermissionsChange,
                (mask & 4) != 0 ? null : permissions, continuation);
    }

    /**
     * The explicit Content-Type header replaces the form body's default media type, so the request
     * declares UTF-8. A null swagUp is dropped from the form rather than sent empty, and the reply
     * carries only status through ApiResponse<Unit>.
     */
    @FormUrlEncoded
    @Headers("Content-Type: application/x-www-form-urlencoded;charset=UTF-8")
    @POST("/?cmd=apm-122")
    @Nullable
    Object activateSwagUp(@Field("token") @Nullable String token, @Field("swagup") @Nullable Integer swagUp,
            @NotNull Continuation<? super Response<ApiResponse<Unit>>> continuation);

    /**
     * merchantId is a primitive int, so it is always sent as its decimal text.
     * removeFavoriteMerchant posts the same two fields under another command.
     */
    @FormUrlEncoded
    @POST("/?cmd=apm-43")
    @Nullable
    Object addFavoriteMerchant(@Field("token") @Nullable String token, @Field("merchantid") int merchantId,
            @NotNull Continuation<? super Response<ApiResponse<Unit>>> continuation);

    /**
     * action is posted verbatim; nothing here limits it to particular values.
     */
    @FormUrlEncoded
    @POST("/?cmd=apm-83")
    @Nullable
    Object addOrRemoveInstoreOffer(@Field("token") @Nullable String token, @Field("offerID") int offerId,
            @Field("action") @NotNull String action,
            @NotNull Continuation<? super Response<ApiResponse<Unit>>> continuation);

    /**
     * All four fields are non-null and answers travels as one string built by the caller. The
     * reply uses the same model that getProfileSurvey returns.
     */
    @FormUrlEncoded
    @Headers("Content-Type: application/x-www-form-urlencoded;charset=UTF-8")
    @POST("/?cmd=apm-47")
    @Nullable
    Object answerProfileSurvey(@Field("token") @NotNull String token, @Field("questionid") @NotNull String questionId,
            @Field("answers") @NotNull String answers, @Field("sig") @NotNull String sig,
            @NotNull Continuation<? super Response<NetworkProfileSurveyResponse>> continuation);

    /**
     * Only the token is posted; if it is null the form goes out with no fields at all.
     */
    @FormUrlEncoded
    @Headers("Content-Type: application/x-www-form-urlencoded;charset=UTF-8")
    @POST("/?cmd=apm-120")
    @Nullable
    Object claimDailyBonus(@Field("token") @Nullable String token,
            @NotNull Continuation<? super Response<ApiResponse<Unit>>> continuation);

    /**
     * The reply is NetworkDailyGoalBonus itself rather than an ApiResponse wrapper, so any status
     * comes from that model.
     */
    @FormUrlEncoded
    @Headers("Content-Type: application/x-www-form-urlencoded;charset=UTF-8")
    @POST("/?cmd=apm-119")
    @Nullable
    Object dailyGoalBonus(@Field("token") @NotNull String token,
            @NotNull Continuation<? super Response<NetworkDailyGoalBonus>> continuation);

    /**
     * activate is sent as the text true or false.
     */
    @FormUrlEncoded
    @Headers("Content-Type: application/x-www-form-urlencoded;charset=UTF-8")
    @POST("/?cmd=apm-28")
    @Nullable
    Object dailyGoalMeter(@Field("token") @NotNull String token, @Field("activate") boolean activate,
            @NotNull Continuation<? super Response<NetworkDailyGoalMeter>> continuation);

    /**
     * Sends no token, only the email address and sig, and each is omitted when null.
     */
    @FormUrlEncoded
    @POST("/?cmd=apm-31")
    @Nullable
    Object doSSOCredentialExists(@Field("emailaddress") @Nullable String emailAddress,
            @Field("sig") @Nullable String sig,
            @NotNull Continuation<? super Response<NetworkEmailExistenceCheckResponse>> continuation);

    /**
     * The fingerPrint argument travels under the form key sig.
     */
    @FormUrlEncoded
    @POST("/?cmd=apm-72")
    @Nullable
    Object getAdvertiserResponse(@Field("advertiserID") @NotNull String advertiserId,
            @Field("sig") @NotNull String fingerPrint,
            @NotNull Continuation<? super Response<NetworkAdvertiserResponse>> continuation);

    /**
     * page is a String, so the caller formats any paging value before passing it.
     */
    @FormUrlEncoded
    @POST("/?cmd=apm-61")
    @Nullable
    Object getButtonMerchantInfo(@Field("token") @NotNull String token, @Field("id") @NotNull String id,
            @Field("page") @NotNull String page,
            @NotNull Continuation<? super Response<NetworkButtonMerchantInfoResponse>> continuation);

    /**
     * getDailyPoll and submitDailyPollAnswer share a reply model, so a change to that model
     * affects both the fetch and the answer.
     */
    @FormUrlEncoded
    @Headers("Content-Type: application/x-www-form-urlencoded;charset=UTF-8")
    @POST("/?cmd=apm-20")
    @Nullable
    Object getDailyPoll(@Field("token") @Nullable String token,
            @NotNull Continuation<? super Response<NetworkDailyPollResponse>> continuation);

    @FormUrlEncoded
    @POST("/?cmd=apm-42")
    @Nullable
    Object getFacebookLoginResponse(@FieldMap @Nullable Map<String, String> fields,
            @NotNull Continuation<? super Response<NetworkLoginResponse>> continuation);

    /**
     * Only the token is posted, and it is omitted when null.
     */
    @FormUrlEncoded
    @POST("/?cmd=apm-146")
    @Nullable
    Object getFirstGameOffers(@Field("token") @Nullable String token,
            @NotNull Continuation<? super Response<NetworkFirstGameOfferResponse>> continuation);

    /**
     * The key here is emailAddress while doSSOCredentialExists sends emailaddress; each key is
     * sent exactly as written.
     */
    @FormUrlEncoded
    @POST("/?cmd=apm-68")
    @Nullable
    Object getForgotPasswordResponse(@Field("sig") @Nullable String sig,
            @Field("emailAddress") @Nullable String emailAddress,
            @NotNull Continuation<? super Response<NetworkForgotPasswordResponse>> continuation);

    /**
     * The reply is a bare ArrayList of categories with no ApiResponse wrapper. placementType is
     * the same field name that getGameOffers and getOfferwall post.
     */
    @FormUrlEncoded
    @POST("/?cmd=apm-142")
    @Nullable
    Object getGameCategories(@Field("token") @NotNull String token, @Field("placementtype") int placementType,
            @NotNull Continuation<? super Response<ArrayList<GameCategory>>> continuation);

    /**
     * Every numeric field is a primitive int, so none is ever omitted; only a null token drops
     * out. The user agent goes in the X-Web-User-Agent header, not in the form.
     */
    @FormUrlEncoded
    @Headers("Content-Type: application/x-www-form-urlencoded;charset=UTF-8")
    @POST("/?cmd=apm-140")
    @Nullable
    Object getGameOffers(@Field("token") @Nullable String token, @Field("placementtype") int placementType,
            @Field("pagenumber") int pageNumber, @Field("pagesize") int pageSize, @Field("filterid") int filterId,
            @Field("sortid") int sortId, @Field("categoryid") int categoryId,
            @Header("X-Web-User-Agent") @NotNull String userAgent,
            @NotNull Continuation<? super Response<NetworkGameOfferResponse>> continuation);

    /**
     * Map-built form: a null map, key or value makes Retrofit throw instead of sending.
     */
    @FormUrlEncoded
    @POST("/?cmd=apm-45")
    @Nullable
    Object getGimbalCallResponse(@FieldMap @NotNull Map<String, String> fields,
            @NotNull Continuation<? super Response<NetworkGimbalResponse>> continuation);

    /**
     * Shares the NetworkLoginResponse model with getFacebookLoginResponse and getLoginResponse and
     * differs from the former only by command.
     */
    @FormUrlEncoded
    @POST("/?cmd=apm-86")
    @Nullable
    Object getGoogleLoginResponse(@FieldMap @Nullable Map<String, String> fields,
            @NotNull Continuation<? super Response<NetworkLoginResponse>> continuation);

    /**
     * Same map-built form as the Google login call, but the reply is parsed as a sign-up model.
     */
    @FormUrlEncoded
    @POST("/?cmd=apm-85")
    @Nullable
    Object getGoogleSignupResponse(@FieldMap @Nullable Map<String, String> fields,
            @NotNull Continuation<? super Response<NetworkSsoSignUpResponse>> continuation);

    /**
     * All query fields come from the map, so the caller decides which keys are sent.
     */
    @FormUrlEncoded
    @POST("/?cmd=apm-84")
    @Nullable
    Object getInstoreMerchants(@FieldMap @Nullable Map<String, String> fields,
            @NotNull Continuation<? super Response<NetworkInstoreMerchantResponse>> continuation);

    /**
     * sortType is always sent; the three merchant and medium strings are non-null.
     */
    @FormUrlEncoded
    @POST("/?cmd=apm-80")
    @Nullable
    Object getInstoreOffers(@Field("token") @NotNull String token, @Field("sortType") int sortType,
            @Field("merchantId") @NotNull String merchantId, @Field("merchantName") @NotNull String merchantName,
            @Field("medium") @NotNull String medium,
            @NotNull Continuation<? super Response<NetworkInstoreOffersResponse>> continuation);

    /**
     * Ten form fields plus a header. Nullable strings are dropped when null, while showmeter and
     * returnusamp are ints and always sent. A null firebaseToken omits the X-Firebase-AppCheck
     * header entirely.
     */
    @FormUrlEncoded
    @POST("/?cmd=apm-1")
    @Nullable
    Object getLoginResponse(@Field("emailAddress") @Nullable String emailAddress, @Field("sig") @Nullable String sig,
            @Field("pswd") @Nullable String password, @Field("persist") @Nullable String persist,
            @Field("showmeter") int showMeter, @Field("modelNumber") @Nullable String modelNumber,
            @Field("osVersion") @Nullable String osVersion, @Field("hasOffersId") @Nullable String hasOffersId,
            @Field("advertiserID") @Nullable String advertiserId, @Field("returnusamp") int returnUsamp,
            @Header("X-Firebase-AppCheck") @Nullable String firebaseToken,
            @NotNull Continuation<? super Response<NetworkLoginResponse>> continuation);

    /**
     * Posts only the non-null token and reads nothing beyond ApiResponse status.
     */
    @FormUrlEncoded
    @POST("/?cmd=apm-2")
    @Nullable
    Object getLogoutResponse(@Field("token") @NotNull String token,
            @NotNull Continuation<? super Response<ApiResponse<Unit>>> continuation);

    @POST
    @Nullable
    Object getManualDomainResponse(@Url @NotNull String url,
            @NotNull Continuation<? super Response<Map<String, ManualDomainData>>> continuation);

    /**
     * token and id are each omitted from the form when null.
     */
    @FormUrlEncoded
    @POST("/?cmd=apm-78")
    @Nullable
    Object getMerchantDetails(@Field("token") @Nullable String token, @Field("id") @Nullable String id,
            @NotNull Continuation<? super Response<NetworkMerchantDetailResponse>> continuation);

    /**
     * sort is sent as given and omitted when null.
     */
    @FormUrlEncoded
    @POST("/?cmd=apm-74")
    @Nullable
    Object getMerchantList(@Field("token") @Nullable String token, @Field("sort") @Nullable String sort,
            @NotNull Continuation<? super Response<NetworkMerchantListResponse>> continuation);

    /**
     * The map entries are added after token and funnelId in the same form, so a map key equal to
     * token or funnelId becomes a second field rather than replacing the first.
     */
    @FormUrlEncoded
    @POST("/?cmd=apm-14")
    @Nullable
    Object getOfferDetails(@Field("token") @Nullable String token, @Field("funnelId") @Nullable String funnelId,
            @FieldMap @Nullable Map<String, String> fields, @Header("X-Web-User-Agent") @NotNull String userAgent,
            @NotNull Continuation<? super Response<NetworkOfferDetailResponse>> continuation);

    /**
     * excludeGames is sent as true or false, and the three ints are always present.
     */
    @FormUrlEncoded
    @POST("/?cmd=apm-13")
    @Nullable
    Object getOfferwall(@Field("token") @Nullable String token, @Field("pagenumber") int pageNumber,
            @Field("pagesize") int pageSize, @Field("placementtype") int placementType,
            @Field("excludeGames") boolean excludeGames, @Header("X-Web-User-Agent") @NotNull String userAgent,
            @NotNull Continuation<? super Response<NetworkOfferResponse>> continuation);

    /**
     * Token-only call with the explicit UTF-8 form content type.
     */
    @FormUrlEncoded
    @Headers("Content-Type: application/x-www-form-urlencoded;charset=UTF-8")
    @POST("/?cmd=apm-118")
    @Nullable
    Object getOnBoardingList(@Field("token") @Nullable String token,
            @NotNull Continuation<? super Response<NetworkOnboardingListResponse>> continuation);

    /**
     * token must be non-null; answers go back through answerProfileSurvey.
     */
    @FormUrlEncoded
    @Headers("Content-Type: application/x-www-form-urlencoded;charset=UTF-8")
    @POST("/?cmd=apm-46")
    @Nullable
    Object getProfileSurvey(@Field("token") @NotNull String token,
            @NotNull Continuation<? super Response<NetworkProfileSurveyResponse>> continuation);

    /**
     * Token-only call; a null token leaves an empty form.
     */
    @FormUrlEncoded
    @POST("/?cmd=apm-147")
    @Nullable
    Object getRecommendedGames(@Field("token") @Nullable String token,
            @NotNull Continuation<? super Response<NetworkRecommendedGamesResponse>> continuation);

    /**
     * Uses the same command as sendPhonePinVerification but posts a caller-built map, with each
     * Object value sent as its string form, and reads only ApiResponse<Unit>.
     */
    @FormUrlEncoded
    @Headers("Content-Type: application/x-www-form-urlencoded;charset=UTF-8")
    @POST("/?cmd=apm-66")
    @Nullable
    Object getSMSCode(@FieldMap @Nullable Map<String, Object> fields,
            @NotNull Continuation<? super Response<ApiResponse<Unit>>> continuation);

    /**
     * No parameters and no form annotation, so this POST carries an empty body and no token.
     */
    @POST("/?cmd=apm-15")
    @Nullable
    Object getSettingsResponse(@NotNull Continuation<? super Response<NetworkSettingsResponse>> continuation);

    /**
     * The reply model is wrapped in ApiResponse, so the caller unwraps it after checking the
     * Response.
     */
    @FormUrlEncoded
    @Headers("Content-Type: application/x-www-form-urlencoded;charset=UTF-8")
    @POST("/?cmd=apm-81")
    @Nullable
    Object getShopAndMagicOfferDetails(@Field("token") @Nullable String token, @Field("offerID") int offerId,
            @NotNull Continuation<? super Response<ApiResponse<NetworkShopAndMagicOfferDetailsResponse>>> continuation);

    /**
     * Ten nullable string fields, each dropped when null, so the server can receive any subset of
     * them.
     */
    @FormUrlEncoded
    @POST("/?cmd=apm-4")
    @Nullable
    Object getSignUpResponse(@Field("sig") @Nullable String sig, @Field("emailAddress") @Nullable String emailAddress,
            @Field("pswd") @Nullable String password, @Field("cxid") @Nullable String cxid,
            @Field("cmp") @Nullable String cmp, @Field("belnovioSessionID") @Nullable String belnovioSessionId,
            @Field("hasOffersId") @Nullable String hasOffersId, @Field("affsid") @Nullable String affsid,
            @Field("appInstanceID") @Nullable String appInstanceId,
            @Field("appsFlyerId") @Nullable String appsFlyerId,
            @NotNull Continuation<? super Response<NetworkRegisterResponse>> continuation);

    /**
     * Like getSettingsResponse, this posts an empty body with no token.
     */
    @POST("/?cmd=apm-151")
    @Nullable
    Object getSiteStatsCounters(
            @NotNull Continuation<? super Response<NetworkSiteStatsCountersResponse>> continuation);

    /**
     * The reply is StaticUserInfo itself, not an ApiResponse wrapper.
     */
    @FormUrlEncoded
    @Headers("Content-Type: application/x-www-form-urlencoded;charset=UTF-8")
    @POST("/?cmd=apm-22")
    @Nullable
    Object getStaticUserInfo(@Field("token") @NotNull String token,
            @NotNull Continuation<? super Response<StaticUserInfo>> continuation);

    /**
     * pageSize is always sent as an int.
     */
    @FormUrlEncoded
    @Headers("Content-Type: application/x-www-form-urlencoded;charset=UTF-8")
    @POST("/?cmd=apm-48")
    @Nullable
    Object getSurveyResponse(@Field("token") @NotNull String token, @Field("pagesize") int pageSize,
            @NotNull Continuation<? super Response<NetworkSurveyDataResponse>> continuation);

    /**
     * Shares its command with getSwagUpsData but posts a caller-built map and parses a different
     * model. Each method keeps its own reply type, so changing one model leaves the other call
     * alone.
     */
    @FormUrlEncoded
    @POST("/?cmd=apm-121")
    @Nullable
    Object getSwagUps(@FieldMap @Nullable Map<String, Object> fields,
            @NotNull Continuation<? super Response<NetworkSwagUpDataResponse>> continuation);

    /**
     * Same command as getSwagUps but posts only the token and parses NetworkSwagUpResponse.
     */
    @FormUrlEncoded
    @Headers("Content-Type: application/x-www-form-urlencoded;charset=UTF-8")
    @POST("/?cmd=apm-121")
    @Nullable
    Object getSwagUpsData(@Field("token") @NotNull String token,
            @NotNull Continuation<? super Response<NetworkSwagUpResponse>> continuation);

    /**
     * flag is dropped when null and otherwise sent as its decimal text.
     */
    @FormUrlEncoded
    @POST("/?cmd=apm-112")
    @Nullable
    Object getSwagoClaim(@Field("token") @Nullable String token, @Field("flag") @Nullable Integer flag,
            @NotNull Continuation<? super Response<NetworkSwagoClaimResponse>> continuation);

    /**
     * join has three outcomes on the wire: omitted when null, otherwise the text true or false.
     */
    @FormUrlEncoded
    @POST("/?cmd=apm-111")
    @Nullable
    Object getSwagoInfo(@Field("token") @Nullable String token, @Field("join") @Nullable Boolean join,
            @NotNull Continuation<? super Response<NetworkSwagoInfoResponse>> continuation);

    /**
     * Token-only call; completion of an item is reported through updateToDoCompleteStatus.
     */
    @FormUrlEncoded
    @Headers("Content-Type: application/x-www-form-urlencoded;charset=UTF-8")
    @POST("/?cmd=apm-91")
    @Nullable
    Object getToDoList(@Field("token") @NotNull String token,
            @NotNull Continuation<? super Response<NetworkToDoListResponse>> continuation);

    /**
     * ppc is a primitive int and always sent; the payload comes back inside ApiResponse.
     */
    @FormUrlEncoded
    @POST("/?cmd=apm-132")
    @Nullable
    Object getTopDealsShopData(@Field("token") @Nullable String token, @Field("ppc") int ppc,
            @NotNull Continuation<? super Response<ApiResponse<NetworkTopDealsData>>> continuation);

    /**
     * Callers wanting defaults go through getUserStatusDefault, which supplies false and null for
     * the last two fields when the mask asks for them.
     */
    @FormUrlEncoded
    @POST("/?cmd=apm-3")
    @Nullable
    Object getUserStatus(@Field("token") @Nullable String token,
            @Field("has_permissions_change") boolean hasPermissionsChange,
            @Field("permissions") @Nullable String permissions,
            @NotNull Continuation<? super Response<NetworkUserStatusResponse>> continuation);

    /**
     * Map-built form; null entries make Retrofit throw rather than send.
     */
    @FormUrlEncoded
    @POST("/?cmd=apm-104")
    @Nullable
    Object getXPInfo(@FieldMap @Nullable Map<String, String> fields,
            @NotNull Continuation<? super Response<NetworkXPInfoResponse>> continuation);

    /**
     * Token-only call with the explicit UTF-8 form content type.
     */
    @FormUrlEncoded
    @Headers("Content-Type: application/x-www-form-urlencoded;charset=UTF-8")
    @POST("/?cmd=apm-105")
    @Nullable
    Object getXPRedeem(@Field("token") @NotNull String token,
            @NotNull Continuation<? super Response<NetworkXPRedeemResponse>> continuation);

    /**
     * A null categoryId is dropped while age is always sent. The user agent rides in the
     * X-Web-User-Agent header.
     */
    @FormUrlEncoded
    @Headers("Content-Type: application/x-www-form-urlencoded;charset=UTF-8")
    @POST("/?cmd=apm-145")
    @Nullable
    Object postPickedGameCategory(@Field("token") @NotNull String token,
            @Field("categoryID") @Nullable Integer categoryId, @Field("gender") @NotNull String gender,
            @Field("age") int age, @Header("X-Web-User-Agent") @NotNull String userAgent,
            @NotNull Continuation<? super Response<GameCategoryOffers>> continuation);

    /**
     * Both fields are non-null and the reply is status only.
     */
    @FormUrlEncoded
    @POST("/?cmd=apm-141")
    @Nullable
    Object reAuthGoogleSSOMembers(@Field("token") @NotNull String token, @Field("idToken") @NotNull String idToken,
            @NotNull Continuation<? super Response<ApiResponse<Unit>>> continuation);

    /**
     * pcode and sig are each omitted when null.
     */
    @FormUrlEncoded
    @POST("/?cmd=apm-11")
    @Nullable
    Object redeemSwagcode(@Field("token") @Nullable String token, @Field("pcode") @Nullable String pcode,
            @Field("sig") @Nullable String sig,
            @NotNull Continuation<? super Response<NetworkSwagCodeResponse>> continuation);

    /**
     * Mirrors addFavoriteMerchant with the same fields under its own command.
     */
    @FormUrlEncoded
    @POST("/?cmd=apm-44")
    @Nullable
    Object removeFavoriteMerchant(@Field("token") @Nullable String token, @Field("merchantid") int merchantId,
            @NotNull Continuation<? super Response<ApiResponse<Unit>>> continuation);

    /**
     * Map values are Objects and are sent as their string form.
     */
    @FormUrlEncoded
    @Headers("Content-Type: application/x-www-form-urlencoded;charset=UTF-8")
    @POST("/?cmd=apm-49")
    @Nullable
    Object resendEmail(@FieldMap @Nullable Map<String, Object> fields,
            @NotNull Continuation<? super Response<ApiResponse<Unit>>> continuation);

    /**
     * Same command as getSMSCode, but with fixed token and phone fields and a
     * NetworkPhonePinResponse reply.
     */
    @FormUrlEncoded
    @Headers("Content-Type: application/x-www-form-urlencoded;charset=UTF-8")
    @POST("/?cmd=apm-66")
    @Nullable
    Object sendPhonePinVerification(@Field("token") @NotNull String token, @Field("phone") @NotNull String phone,
            @NotNull Continuation<? super Response<NetworkPhonePinResponse>> continuation);

    /**
     * answerId is always sent, while a null id or sig is left out of the form.
     */
    @FormUrlEncoded
    @Headers("Content-Type: application/x-www-form-urlencoded;charset=UTF-8")
    @POST("/?cmd=apm-21")
    @Nullable
    Object submitDailyPollAnswer(@Field("token") @Nullable String token, @Field("id") @Nullable Integer id,
            @Field("answerID") int answerId, @Field("sig") @Nullable String sig,
            @NotNull Continuation<? super Response<NetworkDailyPollResponse>> continuation);

    /**
     * No token: only the campaign and device identifiers are posted.
     */
    @FormUrlEncoded
    @POST("/?cmd=apm-152")
    @Nullable
    Object trackCampaignCategory(@Field("cmp_id") @NotNull String campaignId,
            @Field("device_id") @NotNull String deviceId,
            @NotNull Continuation<? super Response<ApiResponse<Unit>>> continuation);

    /**
     * bit is always sent as an int.
     */
    @FormUrlEncoded
    @Headers("Content-Type: application/x-www-form-urlencoded;charset=UTF-8")
    @POST("/?cmd=apm-113")
    @Nullable
    Object updateToDoCompleteStatus(@Field("token") @NotNull String token, @Field("bit") int bit,
            @NotNull Continuation<? super Response<ApiResponse<Unit>>> continuation);

    /**
     * Map-built form with the explicit UTF-8 content type; null entries make Retrofit throw.
     */
    @FormUrlEncoded
    @Headers("Content-Type: application/x-www-form-urlencoded;charset=UTF-8")
    @POST("/?cmd=apm-23")
    @Nullable
    Object userLedger(@FieldMap @Nullable Map<String, String> fields,
            @NotNull Continuation<? super Response<NetworkLedgerResponse>> continuation);

    /**
     * Completes the flow begun by sendPhonePinVerification by posting the token and the received
     * pin.
     */
    @FormUrlEncoded
    @Headers("Content-Type: application/x-www-form-urlencoded;charset=UTF-8")
    @POST("/?cmd=apm-67")
    @Nullable
    Object verifyPinSentFromPhone(@Field("token") @NotNull String token, @Field("pin") @NotNull String pin,
            @NotNull Continuation<? super Response<NetworkPhonePinVerifyResponse>> continuation);

    /**
     * Holder for a static entry point to the getUserStatus defaults, for callers that look for it
     * here rather than on the interface.
     */
    final class DefaultImpls {
        public static Object getUserStatusDefault(APMService service, String token, boolean hasPermissionsChange,
                String permissions, Continuation continuation, int mask, Object handler) {
            // Forwards every argument unchanged, so this entry point behaves the same as the
            // interface method, including the exception for a non-null handler.
            return APMService.getUserStatusDefault(service, token, hasPermissionsChange, permissions, continuation,
                    mask, handler);
        }
    }
}
