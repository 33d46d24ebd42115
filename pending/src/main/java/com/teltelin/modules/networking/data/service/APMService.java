/*
 * Declares the Retrofit HTTP endpoints the networking module calls, one suspending method per
 * server command. Almost every method posts to the host root with a cmd query value and sends its
 * arguments as a URL-encoded form body, either as named fields or as a map the caller builds, and
 * gets back a Response that wraps a typed model. Methods that need a token carry it as a form
 * field, not a header. getManualDomainResponse is the only method that takes its whole URL per
 * call. The static helpers only fill in default arguments for getUserStatus before delegating to
 * it.
 */
package com.teltelin.modules.networking.data.service;

import com.teltelin.modules.networking.data.model.response.AdvertiserResponse;
import com.teltelin.modules.networking.data.model.response.ButtonMerchantInfoResponse;
import com.teltelin.modules.networking.data.model.response.DailyGoalBonus;
import com.teltelin.modules.networking.data.model.response.DailyGoalClaimResponse;
import com.teltelin.modules.networking.data.model.response.DailyGoalMeter;
import com.teltelin.modules.networking.data.model.response.DailyPollResponse;
import com.teltelin.modules.networking.data.model.response.EmailExistenceCheckResponse;
import com.teltelin.modules.networking.data.model.response.FirstGameOfferResponse;
import com.teltelin.modules.networking.data.model.response.ForgotPasswordResponse;
import com.teltelin.modules.networking.data.model.response.GameCategory;
import com.teltelin.modules.networking.data.model.response.GameCategoryOffers;
import com.teltelin.modules.networking.data.model.response.GameOfferResponse;
import com.teltelin.modules.networking.data.model.response.GeneralResponse;
import com.teltelin.modules.networking.data.model.response.GenericResponse;
import com.teltelin.modules.networking.data.model.response.InstoreMerchantResponse;
import com.teltelin.modules.networking.data.model.response.InstoreOffersResponse;
import com.teltelin.modules.networking.data.model.response.LoginResponse;
import com.teltelin.modules.networking.data.model.response.ManualDomainData;
import com.teltelin.modules.networking.data.model.response.MerchantDetailResponse;
import com.teltelin.modules.networking.data.model.response.MerchantListResponse;
import com.teltelin.modules.networking.data.model.response.OfferDetailResponse;
import com.teltelin.modules.networking.data.model.response.OfferResponse;
import com.teltelin.modules.networking.data.model.response.OnboardingListResponse;
import com.teltelin.modules.networking.data.model.response.PhonePinResponse;
import com.teltelin.modules.networking.data.model.response.PhonePinVerifyResponse;
import com.teltelin.modules.networking.data.model.response.ProfileSurveyResponse;
import com.teltelin.modules.networking.data.model.response.ReAuthResponse;
import com.teltelin.modules.networking.data.model.response.RecommendedGamesResponse;
import com.teltelin.modules.networking.data.model.response.RegisterResponse;
import com.teltelin.modules.networking.data.model.response.SettingsResponse;
import com.teltelin.modules.networking.data.model.response.ShopAndMagicOfferDetailsResponse;
import com.teltelin.modules.networking.data.model.response.SsoSignUpResponse;
import com.teltelin.modules.networking.data.model.response.StaticUserInfo;
import com.teltelin.modules.networking.data.model.response.SurveyDataResponse;
import com.teltelin.modules.networking.data.model.response.SwagUpActivateResponse;
import com.teltelin.modules.networking.data.model.response.SwagUpResponse;
import com.teltelin.modules.networking.data.model.response.SwagoClaimResponse;
import com.teltelin.modules.networking.data.model.response.SwagoInfoResponse;
import com.teltelin.modules.networking.data.model.response.ToDoListResponse;
import com.teltelin.modules.networking.data.model.response.TopDealsShopResponse;
import com.teltelin.modules.networking.data.model.response.UserStatusResponse;
import com.teltelin.modules.networking.data.model.response.XPInfoResponse;
import com.teltelin.modules.networking.data.model.response.XPRedeemResponse;

import java.util.ArrayList;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

import retrofit2.Response;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Url;

import kotlin.coroutines.Continuation;
import androidx.annotation.Nullable;

/**
 * Each method takes a Continuation as its last parameter and returns Object, which is how a
 * suspending call appears from Java: a coroutine caller resumes with the Response once the request
 * completes. A Response comes back for non-2xx statuses too, so callers must check it instead of
 * waiting for an exception, while network failures still surface as exceptions.
 */
public interface APMService {
    // Kotlin default arguments for getUserStatus: bit 2 resets the permission-change flag, bit 4 the permissions
    static Object getUserStatusDefault(APMService service, String token, boolean hasPermissionsChange,
            String permissions, Continuation continuation, int defaultMask, Object superCallMarker) {
        // A non-null marker asks for a super call, which this helper cannot serve, so it throws
        // before any request is built.
        if (superCallMarker != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getUserStatus");
        }
        // Worked example: defaultMask 6 has both bits set, so the request goes out with
        // has_permissions_change false and permissions null, whatever the caller passed; mask 2
        // resets only the flag and keeps the given permissions string.
        return service.getUserStatus(token, (defaultMask & 2) != 0 ? false : hasPermissionsChange,
                (defaultMask & 4) != 0 ? null : permissions, continuation);
    }

    /**
     * The leading slash resolves against the root of the base URL's host, dropping any path the
     * base URL carries, and only the cmd query value tells these endpoints apart. Every map entry
     * here becomes a form field, so the caller decides the full set of keys.
     */
    @FormUrlEncoded
    @POST("/?cmd=apm-4")
    @Nullable
    Object getSignUpResponse(
            @FieldMap @Nullable Map<String, String> fieldMap,
            @NotNull Continuation<? super Response<RegisterResponse>> continuation);

    /**
     * Retrofit leaves out a form field whose value is null, so a null token or permissions removes
     * that key from the body, while the boolean is always sent as the text true or false.
     */
    @FormUrlEncoded
    @POST("/?cmd=apm-3")
    @Nullable
    Object getUserStatus(
            @Field("token") @Nullable String token,
            @Field("has_permissions_change") boolean hasPermissionsChange,
            @Field("permissions") @Nullable String permissions,
            @NotNull Continuation<? super Response<UserStatusResponse>> continuation);

    /**
     * Uses the same caller-built form map as sign-up but a different cmd; the Facebook and Google
     * login methods further down parse into this same LoginResponse type.
     */
    @FormUrlEncoded
    @POST("/?cmd=apm-1")
    @Nullable
    Object getLoginResponse(
            @FieldMap @Nullable Map<String, String> fieldMap,
            @NotNull Continuation<? super Response<LoginResponse>> continuation);

    @POST
    @Nullable
    Object getManualDomainResponse(
            @Url @NotNull String url,
            @NotNull Continuation<? super Response<Map<String, ManualDomainData>>> continuation);

    /**
     * Takes nothing but the continuation and is not form-encoded, so the POST carries an empty
     * body.
     */
    @POST("/?cmd=apm-15")
    @Nullable
    Object getSettingsResponse(
            @NotNull Continuation<? super Response<SettingsResponse>> continuation);

    @POST("/?cmd=apm-68")
    @FormUrlEncoded
    @Nullable
    Object getForgotPasswordResponse(
            @FieldMap @Nullable Map<String, String> map,
            @NotNull Continuation<? super Response<ForgotPasswordResponse>> continuation);

    @FormUrlEncoded
    @POST("/?cmd=apm-22")
    @Nullable
    Object getStaticUserInfo(
            @FieldMap @Nullable Map<String, String> map,
            @NotNull Continuation<? super Response<StaticUserInfo>> continuation);

    /**
     * pagenumber, pagesize and placementtype are primitive ints and are always sent. excludeGames
     * always goes out as true or false. The user agent travels in the X-Web-User-Agent request
     * header, not in the form body.
     */
    @FormUrlEncoded
    @POST("/?cmd=apm-13")
    @Nullable
    Object getOfferwall(
            @Field("token") @Nullable String token,
            @Field("pagenumber") int pageNumber,
            @Field("pagesize") int pageSize,
            @Field("placementtype") int placementType,
            @Field("excludeGames") boolean excludeGames,
            @Header("X-Web-User-Agent") @NotNull String userAgent,
            @NotNull Continuation<? super Response<OfferResponse>> continuation);

    /**
     * Named fields and a field map share one form body; entries are appended, not merged, so if
     * the map also holds token or funnelId that key is sent twice.
     */
    @FormUrlEncoded
    @POST("/?cmd=apm-14")
    @Nullable
    Object getOfferDetails(
            @Field("token") @Nullable String token,
            @Field("funnelId") @Nullable String funnelId,
            @FieldMap @Nullable Map<String, String> map,
            @Header("X-Web-User-Agent") @NotNull String userAgent,
            @NotNull Continuation<? super Response<OfferDetailResponse>> continuation);

    /**
     * The explicit Content-Type header adds a UTF-8 charset to the form content type; methods
     * without this header fall back to Retrofit's default form content type.
     */
    @FormUrlEncoded
    @POST("/?cmd=apm-20")
    @Headers({"Content-Type: application/x-www-form-urlencoded;charset=UTF-8"})
    @Nullable
    Object getDailyPoll(
            @Field("token") @Nullable String token,
            @NotNull Continuation<? super Response<DailyPollResponse>> continuation);

    /**
     * id is a boxed Integer, so a null id drops that field, while answerID is a primitive and
     * always sent; sig is passed through unchanged.
     */
    @FormUrlEncoded
    @POST("/?cmd=apm-21")
    @Headers({"Content-Type: application/x-www-form-urlencoded;charset=UTF-8"})
    @Nullable
    Object submitDailyPollAnswer(
            @Field("token") @Nullable String token,
            @Field("id") @Nullable Integer id,
            @Field("answerID") int answerId,
            @Field("sig") @Nullable String sig,
            @NotNull Continuation<? super Response<DailyPollResponse>> continuation);

    @FormUrlEncoded
    @POST("/?cmd=apm-28")
    @Nullable
    Object dailyGoalMeter(
            @FieldMap @Nullable Map<String, String> fieldMap,
            @NotNull Continuation<? super Response<DailyGoalMeter>> continuation);

    /**
     * Fetching and answering the profile survey both parse into ProfileSurveyResponse.
     */
    @FormUrlEncoded
    @Headers({"Content-Type: application/x-www-form-urlencoded;charset=UTF-8"})
    @POST("/?cmd=apm-46")
    @Nullable
    Object getProfileSurvey(
            @Field("token") @Nullable String token,
            @NotNull Continuation<? super Response<ProfileSurveyResponse>> continuation);

    @FormUrlEncoded
    @Headers({"Content-Type: application/x-www-form-urlencoded;charset=UTF-8"})
    @POST("/?cmd=apm-47")
    @Nullable
    Object answerProfileSurvey(
            @FieldMap @Nullable Map<String, String> map,
            @NotNull Continuation<? super Response<ProfileSurveyResponse>> continuation);

    @FormUrlEncoded
    @Headers({"Content-Type: application/x-www-form-urlencoded;charset=UTF-8"})
    @POST("/?cmd=apm-48")
    @Nullable
    Object getSurveyResponse(
            @Field("token") @NotNull String token,
            @Field("pagesize") int pageSize,
            @NotNull Continuation<? super Response<SurveyDataResponse>> continuation);

    @FormUrlEncoded
    @POST("/?cmd=apm-42")
    @Nullable
    Object getFacebookLoginResponse(
            @FieldMap @Nullable Map<String, String> fieldMap,
            @NotNull Continuation<? super Response<LoginResponse>> continuation);

    /**
     * Google login returns LoginResponse, while Google sign-up below returns SsoSignUpResponse;
     * both send only the caller-built field map.
     */
    @FormUrlEncoded
    @POST("/?cmd=apm-86")
    @Nullable
    Object getGoogleLoginResponse(
            @FieldMap @Nullable Map<String, String> fieldMap,
            @NotNull Continuation<? super Response<LoginResponse>> continuation);

    @FormUrlEncoded
    @POST("/?cmd=apm-85")
    @Nullable
    Object getGoogleSignupResponse(
            @FieldMap @Nullable Map<String, String> fieldMap,
            @NotNull Continuation<? super Response<SsoSignUpResponse>> continuation);

    @FormUrlEncoded
    @POST("/?cmd=apm-31")
    @Nullable
    Object doSSOCredentialExists(
            @FieldMap @Nullable Map<String, String> fieldMap,
            @NotNull Continuation<? super Response<EmailExistenceCheckResponse>> continuation);

    @FormUrlEncoded
    @POST("/?cmd=apm-141")
    @Nullable
    Object reAuthGoogleSSOMembers(
            @FieldMap @Nullable Map<String, String> fieldMap,
            @NotNull Continuation<? super Response<ReAuthResponse>> continuation);

    @FormUrlEncoded
    @POST("/?cmd=apm-72")
    @Nullable
    Object getAdvertiserResponse(
            @FieldMap @Nullable Map<String, String> fieldMap,
            @NotNull Continuation<? super Response<AdvertiserResponse>> continuation);

    @FormUrlEncoded
    @POST("/?cmd=apm-147")
    @Nullable
    Object getRecommendedGames(
            @Field("token") @Nullable String token,
            @NotNull Continuation<? super Response<RecommendedGamesResponse>> continuation);

    /**
     * swagup is a boxed Integer, so passing null leaves the field out of the body.
     */
    @FormUrlEncoded
    @POST("/?cmd=apm-122")
    @Nullable
    Object activateSwagUp(
            @Field("token") @Nullable String token,
            @Field("swagup") @Nullable Integer swagUp,
            @NotNull Continuation<? super Response<SwagUpActivateResponse>> continuation);

    /**
     * Adding and removing a favorite merchant send identical fields and differ only in cmd;
     * merchantid is an int here and always sent.
     */
    @FormUrlEncoded
    @POST("/?cmd=apm-43")
    @Nullable
    Object addFavoriteMerchant(
            @Field("token") @Nullable String token,
            @Field("merchantid") int merchantId,
            @NotNull Continuation<? super Response<GeneralResponse>> continuation);

    /**
     * One endpoint serves both directions: the action string chooses which, and the values it
     * accepts are not defined in this interface.
     */
    @FormUrlEncoded
    @POST("/?cmd=apm-83")
    @Nullable
    Object addOrRemoveInstoreOffer(
            @Field("token") @Nullable String token,
            @Field("offerID") int offerId,
            @Field("action") @NotNull String action,
            @NotNull Continuation<? super Response<GenericResponse>> continuation);

    /**
     * Claiming sends only the token, whereas the bonus query below takes a caller-built field map.
     */
    @FormUrlEncoded
    @POST("/?cmd=apm-120")
    @Nullable
    Object claimDailyBonus(
            @Field("token") @Nullable String token,
            @NotNull Continuation<? super Response<DailyGoalClaimResponse>> continuation);

    @FormUrlEncoded
    @POST("/?cmd=apm-119")
    @Nullable
    Object dailyGoalBonus(
            @FieldMap @Nullable Map<String, String> fieldMap,
            @NotNull Continuation<? super Response<DailyGoalBonus>> continuation);

    /**
     * merchantid and page are strings here, unlike the int merchant id of the favorite calls;
     * either one left null is omitted.
     */
    @FormUrlEncoded
    @POST("/?cmd=apm-61")
    @Nullable
    Object getButtonMerchantInfo(
            @Field("token") @Nullable String token,
            @Field("merchantid") @Nullable String merchantId,
            @Field("page") @Nullable String page,
            @NotNull Continuation<? super Response<ButtonMerchantInfoResponse>> continuation);

    @FormUrlEncoded
    @POST("/?cmd=apm-146")
    @Nullable
    Object getFirstGameOffers(
            @Field("token") @Nullable String token,
            @NotNull Continuation<? super Response<FirstGameOfferResponse>> continuation);

    /**
     * The body is read as a list of GameCategory, not as a wrapper object.
     */
    @FormUrlEncoded
    @POST("/?cmd=apm-142")
    @Nullable
    Object getGameCategories(
            @FieldMap @Nullable Map<String, String> fieldMap,
            @NotNull Continuation<? super Response<ArrayList<GameCategory>>> continuation);

    /**
     * All six numeric fields are primitives, so each is always sent and none can be left out; the
     * user agent again goes in the X-Web-User-Agent header.
     */
    @FormUrlEncoded
    @Headers({"Content-Type: application/x-www-form-urlencoded;charset=UTF-8"})
    @POST("/?cmd=apm-140")
    @Nullable
    Object getGameOffers(
            @Field("token") @Nullable String token,
            @Field("placementtype") int placementType,
            @Field("pagenumber") int pageNumber,
            @Field("pagesize") int pageSize,
            @Field("filterid") int filterId,
            @Field("sortid") int sortId,
            @Field("categoryid") int categoryId,
            @Header("X-Web-User-Agent") @NotNull String userAgent,
            @NotNull Continuation<? super Response<GameOfferResponse>> continuation);

    @FormUrlEncoded
    @POST("/?cmd=apm-84")
    @Nullable
    Object getInstoreMerchants(
            @FieldMap @Nullable Map<String, String> fieldMap,
            @NotNull Continuation<? super Response<InstoreMerchantResponse>> continuation);

    @FormUrlEncoded
    @POST("/?cmd=apm-80")
    @Nullable
    Object getInstoreOffers(
            @FieldMap @Nullable Map<String, String> fieldMap,
            @NotNull Continuation<? super Response<InstoreOffersResponse>> continuation);

    @FormUrlEncoded
    @POST("/?cmd=apm-78")
    @Nullable
    Object getMerchantDetails(
            @Field("token") @Nullable String token,
            @Field("merchantid") @Nullable String merchantId,
            @NotNull Continuation<? super Response<MerchantDetailResponse>> continuation);

    /**
     * A null sort leaves the sort field out of the request.
     */
    @FormUrlEncoded
    @POST("/?cmd=apm-74")
    @Nullable
    Object getMerchantList(
            @Field("token") @Nullable String token,
            @Field("sort") @Nullable String sort,
            @NotNull Continuation<? super Response<MerchantListResponse>> continuation);

    @FormUrlEncoded
    @Headers({"Content-Type: application/x-www-form-urlencoded;charset=UTF-8"})
    @POST("/?cmd=apm-118")
    @Nullable
    Object getOnBoardingList(
            @Field("token") @Nullable String token,
            @NotNull Continuation<? super Response<OnboardingListResponse>> continuation);

    @FormUrlEncoded
    @Headers({"Content-Type: application/x-www-form-urlencoded;charset=UTF-8"})
    @POST("/?cmd=apm-81")
    @Nullable
    Object getShopAndMagicOfferDetails(
            @Field("token") @Nullable String token,
            @Field("offerID") int offerId,
            @NotNull Continuation<? super Response<ShopAndMagicOfferDetailsResponse>> continuation);

    @FormUrlEncoded
    @POST("/?cmd=apm-121")
    @Nullable
    Object getSwagUpsData(
            @FieldMap @Nullable Map<String, String> fieldMap,
            @NotNull Continuation<? super Response<SwagUpResponse>> continuation);

    /**
     * flag is boxed, so a null flag is omitted from the body.
     */
    @FormUrlEncoded
    @POST("/?cmd=apm-112")
    @Nullable
    Object getSwagoClaim(
            @Field("token") @Nullable String token,
            @Field("flag") @Nullable Integer flag,
            @NotNull Continuation<? super Response<SwagoClaimResponse>> continuation);

    /**
     * join is a boxed Boolean: null omits the field, otherwise it is sent as true or false.
     */
    @FormUrlEncoded
    @POST("/?cmd=apm-111")
    @Nullable
    Object getSwagoInfo(
            @Field("token") @Nullable String token,
            @Field("join") @Nullable Boolean join,
            @NotNull Continuation<? super Response<SwagoInfoResponse>> continuation);

    @FormUrlEncoded
    @POST("/?cmd=apm-91")
    @Nullable
    Object getToDoList(
            @Field("token") @Nullable String token,
            @NotNull Continuation<? super Response<ToDoListResponse>> continuation);

    /**
     * ppc is a primitive int and is always part of the body.
     */
    @FormUrlEncoded
    @POST("/?cmd=apm-132")
    @Nullable
    Object getTopDealsShopData(
            @Field("token") @Nullable String token,
            @Field("ppc") int ppc,
            @NotNull Continuation<? super Response<TopDealsShopResponse>> continuation);

    /**
     * XP info and XP redeem both take a caller-built field map and differ only in cmd and response
     * type.
     */
    @FormUrlEncoded
    @POST("/?cmd=apm-104")
    @Nullable
    Object getXPInfo(
            @FieldMap @Nullable Map<String, String> fieldMap,
            @NotNull Continuation<? super Response<XPInfoResponse>> continuation);

    @FormUrlEncoded
    @POST("/?cmd=apm-105")
    @Nullable
    Object getXPRedeem(
            @FieldMap @Nullable Map<String, String> fieldMap,
            @NotNull Continuation<? super Response<XPRedeemResponse>> continuation);

    /**
     * The field map and the named fields go into one body, so a map that also holds categoryID,
     * gender or age sends that key twice; a null categoryID is omitted, while gender and age are
     * always sent.
     */
    @FormUrlEncoded
    @POST("/?cmd=apm-145")
    @Nullable
    Object postPickedGameCategory(
            @FieldMap @Nullable Map<String, String> fieldMap,
            @Field("categoryID") @Nullable Integer categoryId,
            @Field("gender") @NotNull String gender,
            @Field("age") int age,
            @Header("X-Web-User-Agent") @NotNull String userAgent,
            @NotNull Continuation<? super Response<GameCategoryOffers>> continuation);

    @FormUrlEncoded
    @POST("/?cmd=apm-44")
    @Nullable
    Object removeFavoriteMerchant(
            @Field("token") @Nullable String token,
            @Field("merchantid") int merchantId,
            @NotNull Continuation<? super Response<GeneralResponse>> continuation);

    @FormUrlEncoded
    @POST("/?cmd=apm-66")
    @Nullable
    Object sendPhonePinVerification(
            @FieldMap @Nullable Map<String, String> fieldMap,
            @NotNull Continuation<? super Response<PhonePinResponse>> continuation);

    @FormUrlEncoded
    @Headers({"Content-Type: application/x-www-form-urlencoded;charset=UTF-8"})
    @POST("/?cmd=apm-113")
    @Nullable
    Object updateToDoCompleteStatus(
            @Field("token") @NotNull String token,
            @Field("bit") int bit,
            @NotNull Continuation<? super Response<GeneralResponse>> continuation);

    @FormUrlEncoded
    @POST("/?cmd=apm-67")
    @Nullable
    Object verifyPinSentFromPhone(
            @FieldMap @Nullable Map<String, String> fieldMap,
            @NotNull Continuation<? super Response<PhonePinVerifyResponse>> continuation);

    // Kotlin default parameter handling
    final class DefaultImpls {
        /**
         * Adds no logic and only forwards to the interface's static helper, so changes to default
         * handling belong there.
         */
        public static Object getUserStatusDefault(APMService service, String token, boolean hasPermissionsChange,
                String permissions, Continuation continuation, int defaultMask, Object superCallMarker) {
            return APMService.getUserStatusDefault(service, token, hasPermissionsChange, permissions, continuation,
                    defaultMask, superCallMarker);
        }
    }
}
