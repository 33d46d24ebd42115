/*
 * Declares the Retrofit endpoints of the app's backend. Nearly every method is a POST to the base
 * URL's root whose query carries a cmd command plus fixed appid and appversion values, so the
 * command in the query, not the path, selects the server action. Two methods are GETs instead, one
 * to a caller-built URL and one to an absolute external address. Most methods return
 * LiveData<ApiResponse<T>>, which needs a call adapter able to build that type; one suspend
 * variant returns a Response through a Continuation, and one returns a plain Call. Arguments
 * travel as form fields, multipart parts, raw string bodies or query values.
 */
package com.teltelin.swagbucksmobile.model.apiServices;

import androidx.annotation.Keep;
import androidx.lifecycle.LiveData;

import com.teltelin.adsdk.net.ApiResponse;

import com.teltelin.modules.networking.data.model.response.MerchantListResponse;
import com.teltelin.swagbucksmobile.model.common.GeneralResponse;
import com.teltelin.swagbucksmobile.model.repository.model.FavoriteVideoResponse;
import com.teltelin.swagbucksmobile.model.repository.model.GimbalResponse;
import com.teltelin.swagbucksmobile.model.repository.model.GimbalRequestBean;
import com.teltelin.swagbucksmobile.model.repository.model.GimbalResponseBean;
import com.teltelin.swagbucksmobile.model.repository.model.LogoutResponse;
import com.teltelin.swagbucksmobile.model.repository.model.SwagUpDataResponse;
import com.teltelin.swagbucksmobile.model.repository.model.VideoSegment;
import com.teltelin.swagbucksmobile.model.repository.model.VideoSegmentResponse;
import com.teltelin.swagbucksmobile.model.repository.model.blinkSDK.UploadReceiptResponse;
import com.teltelin.swagbucksmobile.model.repository.model.response.DailyGoalMeter;
import com.teltelin.swagbucksmobile.model.repository.model.response.DailyPollResponse;
import com.teltelin.swagbucksmobile.model.repository.model.response.GameDetailResponse;
import com.teltelin.swagbucksmobile.model.repository.model.response.GameOfferResponse;
import com.teltelin.swagbucksmobile.model.repository.model.response.GetButtonMerchantInfoResponse;
import com.teltelin.swagbucksmobile.model.repository.model.response.GetMonthlyBonusResp;
import com.teltelin.swagbucksmobile.model.repository.model.response.HomeInstoreOfferResp;
import com.teltelin.swagbucksmobile.model.repository.model.response.InStoreMobileVerification;
import com.teltelin.swagbucksmobile.model.repository.model.response.LedgerResponse;
import com.teltelin.modules.networking.data.model.response.MerchantDetailResponse;
import com.teltelin.swagbucksmobile.model.repository.model.response.MerchantStoreListResponse;
import com.teltelin.swagbucksmobile.model.repository.model.response.OfferDetailResponse;
import com.teltelin.swagbucksmobile.model.repository.model.response.OnboardingListResponse;
import com.teltelin.swagbucksmobile.model.repository.model.response.SurveyProfileResponseBean;
import com.teltelin.swagbucksmobile.model.repository.model.response.SurveyResponseBean;
import com.teltelin.swagbucksmobile.model.repository.model.response.SponsorPayOfferResponse;
import com.teltelin.swagbucksmobile.model.repository.model.response.SwagCodeResponse;
import com.teltelin.swagbucksmobile.model.repository.model.response.TopDealsShopResponse;

import java.util.List;
import java.util.Map;

import kotlin.Deprecated;
import kotlin.coroutines.Continuation;

import okhttp3.MultipartBody;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

@Keep
public interface AppService {
    /**
     * Each map entry becomes one form field, with Object values turned to text by Retrofit; a null
     * map makes Retrofit throw when the request is built.
     */
    @NotNull
    @FormUrlEncoded
    @POST(value = "/?cmd=apm-122&appid=6&appversion=85")
    @Headers(value = {"Content-Type: application/x-www-form-urlencoded;charset=UTF-8"})
    public abstract LiveData<ApiResponse<GeneralResponse>> activateSwagUp(@FieldMap
            @Nullable
            Map<String, Object> params);

    /**
     * Pairs with removeFavoriteVideo and getFavoriteVideo; all three send the caller's whole map
     * as form fields.
     */
    @NotNull
    @FormUrlEncoded
    @POST(value = "/?cmd=apm-63&appid=6&appversion=85")
    public abstract LiveData<ApiResponse<GeneralResponse>> addFavoriteVideo(@FieldMap
            @Nullable
            Map<String, String> params);

    /**
     * Sends token and merchantid as two form fields, the same pair deleteMerchantFromFavorite
     * sends under its own command; a null field value is left out of the body by Retrofit.
     */
    @NotNull
    @FormUrlEncoded
    @POST(value = "/?cmd=apm-43&appid=6&appversion=85")
    public abstract LiveData<ApiResponse<GeneralResponse>> addMerchantToFavorite(@Field(value = "token")
            @Nullable
            String token, @Field(value = "merchantid")
            @Nullable
            String merchantId);

    /**
     * Unlike getProfileSurveyResponse, which posts one raw string body, this method sends the
     * answers as a form field map under its own command.
     */
    @org.jetbrains.annotations.NotNull()
    @retrofit2.http.FormUrlEncoded()
    @retrofit2.http.POST(value = "/?cmd=apm-47&appid=6&appversion=85")
    @retrofit2.http.Headers(value = {"Content-Type: application/x-www-form-urlencoded;charset=UTF-8"})
    public abstract androidx.lifecycle.LiveData<com.teltelin.adsdk.net.ApiResponse<com.teltelin.swagbucksmobile.model.repository.model.response.SurveyProfileResponseBean>> answerProfileSurvey(@retrofit2.http.FieldMap()
            @org.jetbrains.annotations.Nullable()
            java.util.Map<java.lang.String, java.lang.String> params);

    /**
     * The read side is getMonthlyBonus; both send the caller's map as form fields alongside the
     * explicit form content-type header.
     */
    @NotNull
    @FormUrlEncoded
    @POST(value = "/?cmd=apm-120&appid=6&appversion=85")
    @Headers(value = {"Content-Type: application/x-www-form-urlencoded;charset=UTF-8"})
    public abstract LiveData<ApiResponse<GeneralResponse>> claimMonthlyBonus(@FieldMap
            @Nullable
            Map<String, Object> params);

    @NotNull
    @FormUrlEncoded
    @POST(value = "/?cmd=apm-28&appid=6&appversion=85")
    @Headers(value = {"Content-Type: application/x-www-form-urlencoded;charset=UTF-8"})
    public abstract LiveData<ApiResponse<DailyGoalMeter>> dailyGoalMeter(@FieldMap
            @NotNull
            Map<String, String> params);

    /**
     * Undoes addMerchantToFavorite with the same token and merchantid fields.
     */
    @NotNull
    @FormUrlEncoded
    @POST(value = "/?cmd=apm-44&appid=6&appversion=85")
    public abstract LiveData<ApiResponse<GeneralResponse>> deleteMerchantFromFavorite(@Field(value = "token")
            @Nullable
            String token, @Field(value = "merchantid")
            @Nullable
            String merchantId);

    /**
     * The sponsored offer feed: the whole signed address is built by the caller (SponsorPayFragment).
     */
    @NotNull
    @GET
    public abstract LiveData<ApiResponse<SponsorPayOfferResponse>> getSponsorPayOffers(@Url
            @Nullable
            String url);

    @NotNull
    @GET(value = "https://api.adgem.com/v1/all/campaigns")
    public abstract LiveData<ApiResponse<String>> getAdGemOffers(@Query(value = "playerid")
            @Nullable
            String playerId, @Query(value = "appid")
            @Nullable
            String appId, @Query(value = "token")
            @Nullable
            String token, @Query(value = "country_codes")
            @Nullable
            String countryCodes, @Query(value = "platform")
            @Nullable
            String platform);

    /**
     * page is a String field, so callers pass the page number already turned to text.
     */
    @NotNull
    @FormUrlEncoded
    @POST(value = "/?cmd=apm-61&appid=6&appversion=85")
    public abstract LiveData<ApiResponse<GetButtonMerchantInfoResponse>> getButtonMerchantInfo(@Field(value = "token")
            @Nullable
            String token, @Field(value = "id")
            @Nullable
            String id, @Field(value = "page")
            @Nullable
            String page);

    @NotNull
    @POST(value = "/?cmd=apm-20&appid=6&appversion=85")
    @Headers(value = {"Content-Type: application/x-www-form-urlencoded;charset=UTF-8"})
    public abstract LiveData<ApiResponse<DailyPollResponse>> getDailyPollResponse(@Body
            @Nullable
            String request);

    /**
     * Same raw-body shape as getDailyPollResponse, but under a separate command and read as
     * DailyPollResponse.
     */
    @NotNull
    @POST(value = "/?cmd=apm-21&appid=6&appversion=85")
    @Headers(value = {"Content-Type: application/x-www-form-urlencoded;charset=UTF-8"})
    public abstract LiveData<ApiResponse<DailyPollResponse>> getDailyPollResultResponse(@Body
            @Nullable
            String request);

    /**
     * The caller's map is sent as form fields, and the reply lists the member's favourite videos.
     */
    @NotNull
    @FormUrlEncoded
    @POST(value = "/?cmd=apm-62&appid=6&appversion=85")
    public abstract LiveData<ApiResponse<FavoriteVideoResponse>> getFavoriteVideo(@FieldMap
            @Nullable
            Map<String, String> params);

    /**
     * Marked deprecated in favour of the networking module. The token field is sent beside the
     * map's fields, and the user agent goes in the X-Web-User-Agent header. The command, fields
     * and header are the same as getOfferDetails; only the declared response type differs.
     */
    @NotNull
    @FormUrlEncoded
    @POST(value = "/?cmd=apm-14&appid=6&appversion=85")
    @Deprecated(message = "Moved to networking module")
    public abstract LiveData<ApiResponse<GameDetailResponse>> getGameDetails(@Field(value = "token")
            @Nullable
            String token, @FieldMap
            @Nullable
            Map<String, String> params, @Header(value = "X-Web-User-Agent")
            @NotNull
            String userAgent);

    /**
     * The int filters are primitives, so every field is always present and sent as decimal text;
     * for example, pageNumber 1 and pageSize 20 give pagenumber=1&pagesize=20 in the body, and a
     * zero filter id is sent as 0 rather than omitted.
     */
    @NotNull
    @FormUrlEncoded
    @POST(value = "/?cmd=apm-140&appid=6&appversion=85")
    @Deprecated(message = "Moved to networking module")
    public abstract LiveData<ApiResponse<GameOfferResponse>> getGameOffers(@Field(value = "token")
            @Nullable
            String token, @Field(value = "placementtype")
            int placementType, @Field(value = "pagenumber")
            int pageNumber, @Field(value = "pagesize")
            int pageSize, @Field(value = "filterid")
            int filterId, @Field(value = "sortid")
            int sortId, @Field(value = "categoryid")
            int categoryId, @Header(value = "X-Web-User-Agent")
            @NotNull
            String userAgent);

    /**
     * A Kotlin suspend function as seen from Java: the trailing Continuation receives the result,
     * and the Object return is either the Response or the coroutine suspension marker. Because the
     * result is a Response, HTTP error statuses come back as data instead of being thrown.
     */
    @Nullable
    @FormUrlEncoded
    @POST(value = "/?cmd=apm-45&appid=6&appversion=85")
    public abstract Object getGimbalCallResponse(@FieldMap
            @NotNull
            Map<String, String> params, @NotNull
            Continuation<Response<GimbalResponse>> continuation);

    /** The legacy sign-up form (SignupRequestBean: email, password, sig, blackBox, ...): apm-4. */
    @NotNull
    @FormUrlEncoded
    @POST(value = "/?cmd=apm-4&appid=6&appversion=85")
    public abstract LiveData<ApiResponse<com.teltelin.swagbucksmobile.model.repository.model.UserStatusResponseBean>> getUserSignup(@FieldMap
            @Nullable
            Map<String, String> params);

    /** The legacy Facebook sign-up form (FbSignupRequestBean), on the Facebook command apm-42. */
    @NotNull
    @FormUrlEncoded
    @POST(value = "/?cmd=apm-42&appid=6&appversion=85")
    public abstract LiveData<ApiResponse<com.teltelin.swagbucksmobile.model.repository.model.facebooklogin.FbSignUpResponseBean>> getFacebookSignup(@FieldMap
            @Nullable
            Map<String, String> params);

    /** The forgot-password request (emailAddress, signature) of the legacy login's first step. */
    @NotNull
    @FormUrlEncoded
    @POST(value = "/?cmd=apm-68&appid=6&appversion=85")
    public abstract LiveData<ApiResponse<GeneralResponse>> forgetPasswordEmailUpdate(@FieldMap
            @Nullable
            Map<String, String> params);

    /**
     * Only the token is sent; the reply carries the in-store mobile verification state.
     */
    @NotNull
    @FormUrlEncoded
    @POST(value = "/?cmd=apm-117&appid=6&appversion=85")
    public abstract LiveData<ApiResponse<InStoreMobileVerification>> getInStoreMobileVerification(@Field(value = "token")
            @Nullable
            String token);

    /**
     * The caller's map is sent as form fields, and the reply is read as LogoutResponse.
     */
    @NotNull
    @FormUrlEncoded
    @POST(value = "/?cmd=apm-2&appid=6&appversion=85")
    public abstract LiveData<ApiResponse<LogoutResponse>> getLogoutResponse(@FieldMap
            @Nullable
            Map<String, String> params);

    /**
     * The rate-app answer (rated, token, signature) of RateAppActivity and RateAppCustomDialog.
     * The first commit names no command for it; apm-16 is the one the stand-in server serves.
     */
    @NotNull
    @FormUrlEncoded
    @POST(value = "/?cmd=apm-16&appid=6&appversion=85")
    public abstract LiveData<ApiResponse<GeneralResponse>> rateApp(@FieldMap
            @Nullable
            Map<String, String> params);

    /**
     * sort is sent as given, and a null sort leaves the field out; the reply type comes from the
     * networking module.
     */
    @NotNull
    @FormUrlEncoded
    @POST(value = "/?cmd=apm-74&appid=6&appversion=85")
    public abstract LiveData<ApiResponse<MerchantListResponse>> getMerchantOfferList(@Field(value = "token")
            @Nullable
            String token, @Field(value = "sort")
            @Nullable
            String sort);

    /**
     * Fetches one merchant by id, parsed into the networking module's MerchantDetailResponse.
     */
    @NotNull
    @FormUrlEncoded
    @POST(value = "/?cmd=apm-78&appid=6&appversion=85")
    public abstract LiveData<ApiResponse<MerchantDetailResponse>> getMerchantsDetail(@Field(value = "token")
            @Nullable
            String token, @Field(value = "id")
            @Nullable
            String id);

    /**
     * Reads the monthly bonus that claimMonthlyBonus later claims; the map's Object values are
     * sent as text.
     */
    @NotNull
    @FormUrlEncoded
    @POST(value = "/?cmd=apm-119&appid=6&appversion=85")
    @Headers(value = {"Content-Type: application/x-www-form-urlencoded;charset=UTF-8"})
    public abstract LiveData<ApiResponse<GetMonthlyBonusResp>> getMonthlyBonus(@FieldMap
            @Nullable
            Map<String, Object> params);

    /**
     * Same request as getGameDetails; choosing this method only changes how the reply is parsed,
     * here as OfferDetailResponse.
     */
    @NotNull
    @FormUrlEncoded
    @POST(value = "/?cmd=apm-14&appid=6&appversion=85")
    @Deprecated(message = "Moved to networking module")
    public abstract LiveData<ApiResponse<OfferDetailResponse>> getOfferDetails(@Field(value = "token")
            @Nullable
            String token, @FieldMap
            @Nullable
            Map<String, String> params, @Header(value = "X-Web-User-Agent")
            @NotNull
            String userAgent);

    /**
     * The onboarding list is fetched with the caller's map as form fields.
     */
    @NotNull
    @FormUrlEncoded
    @POST(value = "/?cmd=apm-118&appid=6&appversion=85")
    @Headers(value = {"Content-Type: application/x-www-form-urlencoded;charset=UTF-8"})
    public abstract LiveData<ApiResponse<OnboardingListResponse>> getOnBoardingList(@FieldMap
            @Nullable
            Map<String, String> params);

    /**
     * getRecent is sent as the text true or false. For example, getRecent=true, pageSize=20 and
     * pageNumber=1 give getRecent=true&pageSize=20&pageNumber=1 after the token field.
     * inStoreMerchant uses the same command without the paging fields.
     */
    @NotNull
    @FormUrlEncoded
    @POST(value = "/?cmd=apm-84&appid=6&appversion=85")
    @Headers(value = {"Content-Type: application/x-www-form-urlencoded;charset=UTF-8"})
    public abstract LiveData<ApiResponse<MerchantStoreListResponse>> getPopularMerchant(@Field(value = "token")
            @Nullable
            String token, @Field(value = "getRecent")
            boolean getRecent, @Field(value = "pageSize")
            int pageSize, @Field(value = "pageNumber")
            int pageNumber);

    /**
     * The raw String body is passed to the converter as is, and the reply is parsed as
     * SurveyProfileResponseBean.
     */
    @NotNull
    @POST(value = "/?cmd=apm-46&appid=6&appversion=85")
    @Headers(value = {"Content-Type: application/x-www-form-urlencoded;charset=UTF-8"})
    public abstract LiveData<ApiResponse<SurveyProfileResponseBean>> getProfileSurveyResponse(@Body
            @Nullable
            String request);

    /**
     * Map values are Objects converted to text, each entry sent as one form field.
     */
    @NotNull
    @FormUrlEncoded
    @POST(value = "/?cmd=apm-66&appid=6&appversion=85")
    @Headers(value = {"Content-Type: application/x-www-form-urlencoded;charset=UTF-8"})
    public abstract LiveData<ApiResponse<GeneralResponse>> getSMSCode(@FieldMap
            @Nullable
            Map<String, Object> params);

    /**
     * Raw string body, like getDailyPollResponse, read back as SurveyResponseBean.
     */
    @NotNull
    @POST(value = "/?cmd=apm-48&appid=6&appversion=85")
    @Headers(value = {"Content-Type: application/x-www-form-urlencoded;charset=UTF-8"})
    public abstract LiveData<ApiResponse<SurveyResponseBean>> getSurveyResponse(@Body
            @Nullable
            String request);

    /**
     * Lists the items that activateSwagUp later activates, using the caller's map as form fields.
     */
    @NotNull
    @FormUrlEncoded
    @POST(value = "/?cmd=apm-121&appid=6&appversion=85")
    public abstract LiveData<ApiResponse<SwagUpDataResponse>> getSwagUps(@FieldMap
            @Nullable
            Map<String, Object> params);

    /**
     * ppc is an int sent as decimal text, so it is always present.
     */
    @NotNull
    @FormUrlEncoded
    @POST(value = "/?cmd=apm-132&appid=6&appversion=85")
    public abstract LiveData<ApiResponse<TopDealsShopResponse>> getTopDealsShopData(@Field(value = "token")
            @Nullable
            String token, @Field(value = "ppc")
            int ppc);

    /**
     * Same command as getPopularMerchant but without pageSize and pageNumber.
     */
    @NotNull
    @FormUrlEncoded
    @POST(value = "/?cmd=apm-84&appid=6&appversion=85")
    @Headers(value = {"Content-Type: application/x-www-form-urlencoded;charset=UTF-8"})
    public abstract LiveData<ApiResponse<MerchantStoreListResponse>> inStoreMerchant(@Field(value = "token")
            @Nullable
            String token, @Field(value = "getRecent")
            boolean getRecent);

    /**
     * Multipart upload: token and sig each become their own part, every map entry becomes a part
     * named by its key, and each element of receipt is added as a ready-built part carrying its
     * own name and content type. An empty receipt list sends no file parts.
     */
    @NotNull
    @Multipart
    @POST(value = "/?cmd=apm-87&appid=6&appversion=85")
    public abstract LiveData<ApiResponse<UploadReceiptResponse>> inStoreReceiptValidation(@Part(value = "token")
            @Nullable
            String token, @Part(value = "sig")
            @Nullable
            String signature, @PartMap
            @Nullable
            Map<String, String> params, @Part
            @NotNull
            List<MultipartBody.Part> receipt);

    /**
     * Three form fields (token, pcode and sig), each left out of the body when null.
     */
    @NotNull
    @FormUrlEncoded
    @POST(value = "/?cmd=apm-11&appid=6&appversion=85")
    public abstract LiveData<ApiResponse<SwagCodeResponse>> redeemSwagcode(@Field(value = "token")
            @Nullable
            String token, @Field(value = "pcode")
            @Nullable
            String pCode, @Field(value = "sig")
            @Nullable
            String signature);

    /**
     * Undoes addFavoriteVideo, taking the caller's map as form fields.
     */
    @NotNull
    @FormUrlEncoded
    @POST(value = "/?cmd=apm-64&appid=6&appversion=85")
    public abstract LiveData<ApiResponse<GeneralResponse>> removeFavoriteVideo(@FieldMap
            @Nullable
            Map<String, String> params);

    /**
     * The map's Object values are sent as text form fields under the resend command.
     */
    @NotNull
    @FormUrlEncoded
    @POST(value = "/?cmd=apm-49&appid=6&appversion=85")
    @Headers(value = {"Content-Type: application/x-www-form-urlencoded;charset=UTF-8"})
    public abstract LiveData<ApiResponse<GeneralResponse>> resendEmail(@FieldMap
            @Nullable
            Map<String, Object> params);

    /**
     * The token field and the map's entries share one form body, so a map key named token would
     * add a second token field.
     */
    @NotNull
    @FormUrlEncoded
    @POST(value = "/?cmd=apm-92&appid=6&appversion=85")
    @Headers(value = {"Content-Type: application/x-www-form-urlencoded;charset=UTF-8"})
    public abstract LiveData<ApiResponse<GeneralResponse>> submitManualReviewRequest(@Field(value = "token")
            @Nullable
            String token, @FieldMap
            @Nullable
            Map<String, String> params);

    /**
     * The method name is as declared; the caller's map is sent as form fields, and the reply is
     * parsed as LedgerResponse.
     */
    @NotNull
    @FormUrlEncoded
    @POST(value = "/?cmd=apm-23&appid=6&appversion=85")
    @Headers(value = {"Content-Type: application/x-www-form-urlencoded;charset=UTF-8"})
    public abstract LiveData<ApiResponse<LedgerResponse>> userLadger(@FieldMap
            @Nullable
            Map<String, String> params);

    /**
     * Uses two channels: the queryMap entries are appended to the URL after the fixed cmd, appid
     * and appversion, and the VideoSegment goes through the converter as the body. A null query
     * map makes Retrofit throw.
     */
    @NotNull
    @POST(value = "/?cmd=apm-56&appid=6&appversion=85")
    public abstract LiveData<ApiResponse<VideoSegmentResponse>> videoStatus(@QueryMap
            @Nullable
            Map<String, String> queryMap, @Body
            @Nullable
            VideoSegment segment);

    /**
     * apm-45 for GimbalHelper: the signed query (sig, entrancetime, dwelltime, gimbalplaceid,
     * token) as the body.
     */
    @POST(value = "/?cmd=apm-45&appid=6&appversion=85")
    public abstract Call<GimbalResponseBean> getGimbalCallResponse(@Body
            @NotNull
            String body);

    /**
     * Same command as both getGimbalCallResponse methods, but it sends a GimbalRequestBean object
     * as the body and returns LiveData.
     */
    @NotNull
    @POST(value = "/?cmd=apm-45&appid=6&appversion=85")
    public abstract LiveData<ApiResponse<GimbalResponseBean>> getGimbalResponse(@Body
            @NotNull
            GimbalRequestBean request);

    /** apm-80: the in-store offers of the Magic Receipts list (sortType 1 lists the added ones first). */
    @NotNull
    @FormUrlEncoded
    @POST(value = "/?cmd=apm-80&appid=6&appversion=85")
    public abstract LiveData<ApiResponse<HomeInstoreOfferResp>> getInstoreOffers(@Field(value = "token")
            @Nullable
            String token, @Field(value = "sortType") int sortType);

    /** apm-83: puts an in-store offer on the member's list (action "add"). */
    @NotNull
    @FormUrlEncoded
    @POST(value = "/?cmd=apm-83&appid=6&appversion=85")
    public abstract LiveData<ApiResponse<GeneralResponse>> addOfferToList(@Field(value = "token")
            @Nullable
            String token, @Field(value = "offerID") int offerId, @Field(value = "action")
            @NotNull
            String action);
}
