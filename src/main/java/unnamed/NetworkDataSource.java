/*
 * Declares the app's remote calls as suspending functions in the Kotlin coroutine calling
 * convention: each takes a Continuation last and returns Object, which is either the finished
 * value or the coroutine suspension marker. All of them except deactivateAccount resume with a
 * Resource wrapping a response model. Callers pass session tokens, ids, query maps and user
 * agents, and implementations supply the transport. Two plain helpers convert between id lists and
 * text, and a static helper mirrored by DefaultImpls applies getUserStatus default arguments
 * chosen by a bit mask.
 */
package unnamed;

import com.teltelin.core.networking.model.NetworkGameOffersRank;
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
import com.teltelin.core.networking.model.response.NetworkRevUOfferResponse;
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
import com.teltelin.core.shared.Resource;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Suspending network calls; each takes a continuation as its last parameter.
 */
public interface NetworkDataSource {

    // Bits 2 and 4 of the mask select the defaults of the second and third arguments.
    static Object getUserStatusWithDefaults(NetworkDataSource dataSource, String token, boolean forceRefresh, String source, Continuation continuation, int defaultsMask, Object superCall) {
        // A non-null superCall asks for a super-call dispatch, which is rejected before any
        // argument is touched, so defaults only ever apply to a normal interface call.
        if (superCall != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getUserStatus");
        }
        // Token has no bit and always passes through as given. With mask 6 (2 plus 4) the call
        // becomes getUserStatus(token, false, null, continuation) whatever was passed. With mask 4
        // forceRefresh passes through and source becomes null. With mask 0 every argument is kept.
        return dataSource.getUserStatus(token, (defaultsMask & 2) != 0 ? false : forceRefresh, (defaultsMask & 4) != 0 ? null : source, continuation);
    }

    Object getAdvertiser(@NotNull String advertiser, @NotNull Continuation<? super Resource<NetworkAdvertiserResponse>> continuation);

    /**
     * The email may be null here, so any check for a missing address must happen in the
     * implementation or the caller.
     */
    Object requestPasswordReset(@Nullable String email, @NotNull Continuation<? super Resource<NetworkForgotPasswordResponse>> continuation);

    Object getSwagCode(@Nullable String token, @Nullable String code, @NotNull Continuation<? super Resource<NetworkSwagCodeResponse>> continuation);

    /**
     * Both ids are required and the payload is Unit, so the Resource itself is the only
     * information returned.
     */
    Object trackCampaignCategory(@NotNull String cmpId, @NotNull String deviceId, @NotNull Continuation<? super Resource<Unit>> continuation);

    /**
     * The body comes back as a String rather than a parsed model, and all five query values may be
     * null.
     */
    Object getAdGemOffers(@Nullable String playerId, @Nullable String appId, @Nullable String token, @Nullable String countryCodes, @Nullable String platform, @NotNull Continuation<? super Resource<String>> continuation);

    Object getProfileSurvey(@NotNull String token, @NotNull Continuation<? super Resource<NetworkProfileSurveyResponse>> continuation);

    Object checkEmailExists(@Nullable String email, @NotNull Continuation<? super Resource<NetworkEmailExistenceCheckResponse>> continuation);

    /**
     * swagUpId is a boxed Integer and may be null, unlike the primitive int ids taken by
     * updateToDoCompleteStatus and the merchant calls.
     */
    Object activateSwagUp(@Nullable String token, @Nullable Integer swagUpId, @NotNull Continuation<? super Resource<Unit>> continuation);

    Object updateToDoCompleteStatus(@NotNull String token, int toDoId, @NotNull Continuation<? super Resource<Unit>> continuation);

    /**
     * Login parameters travel as a string map instead of named arguments, so the keys are chosen
     * by the caller.
     */
    Object getFacebookLoginResponse(@Nullable Map<String, String> map, @NotNull Continuation<? super Resource<NetworkLoginResponse>> continuation);

    Object getGoogleLoginResponse(@Nullable Map<String, String> map, @NotNull Continuation<? super Resource<NetworkLoginResponse>> continuation);

    Object getShopAndMagicOfferDetails(@Nullable String token, int offerId, @NotNull Continuation<? super Resource<NetworkShopAndMagicOfferDetailsResponse>> continuation);

    /**
     * All nine fields are nullable Strings in a fixed order, so swapping two arguments still
     * compiles; keep the positional order when changing call sites.
     */
    Object register(@Nullable String emailAddress, @Nullable String pswd, @Nullable String cxid, @Nullable String cmp, @Nullable String belnovioSessionID, @Nullable String hasOffersId, @Nullable String affsid, @Nullable String appInstanceID, @Nullable String appsFlyerId, @NotNull Continuation<? super Resource<NetworkRegisterResponse>> continuation);

    Object sendPhonePinVerification(@NotNull String token, @NotNull String phoneNumber, @NotNull Continuation<? super Resource<NetworkPhonePinResponse>> continuation);

    Object getSiteStatsCounters(@NotNull Continuation<? super Resource<NetworkSiteStatsCountersResponse>> continuation);

    Object getGoogleSignupResponse(@Nullable Map<String, String> map, @NotNull Continuation<? super Resource<NetworkSsoSignUpResponse>> continuation);

    Object userLedger(@Nullable Map<String, String> map, @NotNull Continuation<? super Resource<NetworkLedgerResponse>> continuation);

    /**
     * Paging is set by pageNumber and pageSize, while placement and excludeGames narrow the
     * result; userAgent is the only required string.
     */
    Object getOfferwall(@Nullable String token, int pageNumber, int pageSize, int placement, boolean excludeGames, @NotNull String userAgent, @NotNull Continuation<? super Resource<NetworkOfferResponse>> continuation);

    Object getSwagoClaim(@Nullable String token, @Nullable Integer swagoId, @NotNull Continuation<? super Resource<NetworkSwagoClaimResponse>> continuation);

    Object getMerchantList(@Nullable String token, @Nullable String filter, @NotNull Continuation<? super Resource<NetworkMerchantListResponse>> continuation);

    Object getSettingsResponse(@NotNull Continuation<? super Resource<NetworkSettingsResponse>> continuation);

    Object getXPRedeem(@NotNull String token, @NotNull Continuation<? super Resource<NetworkXPRedeemResponse>> continuation);

    Object dailyGoalMeter(@NotNull String token, boolean activate, @NotNull Continuation<? super Resource<NetworkDailyGoalMeter>> continuation);

    Object getStaticUserInfo(@NotNull String token, @NotNull Continuation<? super Resource<StaticUserInfo>> continuation);

    /**
     * The full form with no defaults; callers that want forceRefresh false or source null can go
     * through getUserStatusWithDefaults with the matching mask bits.
     */
    Object getUserStatus(@Nullable String token, boolean forceRefresh, @Nullable String source, @NotNull Continuation<? super Resource<NetworkUserStatusResponse>> continuation);

    Object dailyGoalBonus(@NotNull String token, @NotNull Continuation<? super Resource<NetworkDailyGoalBonus>> continuation);

    Object getGimbalCallResponse(@NotNull Map<String, String> map, @NotNull Continuation<? super Resource<NetworkGimbalResponse>> continuation);

    /**
     * One of two members without a continuation, so it returns its String directly instead of
     * suspending.
     */
    @NotNull
    String joinIds(@NotNull List<Integer> values);

    Object getSwagoInfo(@Nullable String token, @Nullable Boolean join, @NotNull Continuation<? super Resource<NetworkSwagoInfoResponse>> continuation);

    Object answerProfileSurvey(@NotNull String token, @NotNull String questionId, @NotNull String answers, @NotNull String memberId, @NotNull Continuation<? super Resource<NetworkProfileSurveyResponse>> continuation);

    Object getInstoreMerchants(@Nullable Map<String, String> map, @NotNull Continuation<? super Resource<NetworkInstoreMerchantResponse>> continuation);

    Object verifyPinSentFromPhone(@NotNull String token, @NotNull String pin, @NotNull Continuation<? super Resource<NetworkPhonePinVerifyResponse>> continuation);

    Object getMerchantDetails(@Nullable String token, @Nullable String merchantId, @NotNull Continuation<? super Resource<NetworkMerchantDetailResponse>> continuation);

    /**
     * The Resource payload is declared as an extension of ArrayList, so a subclass may arrive and
     * callers should treat it as an ArrayList only.
     */
    Object getGameCategories(@NotNull String token, int placementType, @NotNull Continuation<? super Resource<? extends ArrayList<GameCategory>>> continuation);

    /**
     * Resolves to a map from a String key to ManualDomainData, again allowed to be any Map
     * subtype.
     */
    Object getManualDomains(@NotNull Continuation<? super Resource<? extends Map<String, ManualDomainData>>> continuation);

    Object getOfferDetails(@Nullable String token, @Nullable String funnelId, @Nullable Map<String, String> body, @NotNull String userAgent, @NotNull Continuation<? super Resource<NetworkOfferDetailResponse>> continuation);

    Object getRevUOffers(@Nullable String url, @Nullable String wallId, @Nullable String memberId, @NotNull Continuation<? super Resource<NetworkRevUOfferResponse>> continuation);

    Object reAuthGoogleSSOMembers(@NotNull String token, @NotNull String idToken, @NotNull Continuation<? super Resource<Unit>> continuation);

    /**
     * Takes a full URL rather than a token, and yields a list of rank entries that may be any List
     * subtype.
     */
    Object getRankings(@NotNull String url, @NotNull Continuation<? super Resource<? extends List<NetworkGameOffersRank>>> continuation);

    /**
     * categoryId may be null while categoryName, position and extra are always required.
     */
    Object postPickedGameCategory(@NotNull String token, @Nullable Integer categoryId, @NotNull String categoryName, int position, @NotNull String extra, @NotNull Continuation<? super Resource<GameCategoryOffers>> continuation);

    Object getFirstGameOffers(@Nullable String token, @NotNull Continuation<? super Resource<NetworkFirstGameOfferResponse>> continuation);

    /**
     * The reverse direction of joinIds in type only, taking nullable text and promising a non-null
     * list; whether the two round-trip is up to the implementation.
     */
    @NotNull
    List<Integer> splitIds(@Nullable String text);

    /**
     * The only call whose continuation expects a bare Unit rather than a Resource, so callers get
     * no Resource state from it.
     */
    Object deactivateAccount(@NotNull String token, @NotNull Continuation<? super Unit> continuation);

    Object getOnBoardingList(@Nullable String token, @NotNull Continuation<? super Resource<NetworkOnboardingListResponse>> continuation);

    Object claimDailyBonus(@Nullable String token, @NotNull Continuation<? super Resource<Unit>> continuation);

    Object getLogoutResponse(@NotNull String token, @NotNull Continuation<? super Resource<Unit>> continuation);

    /**
     * The action String picks between adding and removing, and nothing in this signature limits
     * which values may be passed.
     */
    Object addOrRemoveInstoreOffer(@Nullable String token, int offerId, @NotNull String action, @NotNull Continuation<? super Resource<Unit>> continuation);

    Object addFavoriteMerchant(@Nullable String token, int merchantId, @NotNull Continuation<? super Resource<Unit>> continuation);

    Object removeFavoriteMerchant(@Nullable String token, int merchantId, @NotNull Continuation<? super Resource<Unit>> continuation);

    Object getDailyPoll(@Nullable String token, @NotNull Continuation<? super Resource<NetworkDailyPollResponse>> continuation);

    Object getXPInfo(@Nullable Map<String, String> map, @NotNull Continuation<? super Resource<NetworkXPInfoResponse>> continuation);

    /**
     * pollId is nullable but answerId is a primitive int; sig is passed along with the answer.
     */
    Object submitDailyPollAnswer(@Nullable String token, @Nullable Integer pollId, int answerId, @Nullable String sig, @NotNull Continuation<? super Resource<NetworkDailyPollResponse>> continuation);

    Object getSwagUpsData(@NotNull String token, @NotNull Continuation<? super Resource<NetworkSwagUpResponse>> continuation);

    /**
     * Values are typed as any Object subtype, so the map is read-only from the caller's side under
     * Java generics; resendEmail and getSwagUps use the same shape.
     */
    Object getSMSCode(@Nullable Map<String, ? extends Object> map, @NotNull Continuation<? super Resource<Unit>> continuation);

    Object getToDoList(@NotNull String token, @NotNull Continuation<? super Resource<NetworkToDoListResponse>> continuation);

    Object resendEmail(@Nullable Map<String, ? extends Object> map, @NotNull Continuation<? super Resource<Unit>> continuation);

    Object getInstoreOffers(@NotNull String token, int sortType, @NotNull String merchantId, @NotNull String merchantName, @NotNull String medium, @NotNull Continuation<? super Resource<NetworkInstoreOffersResponse>> continuation);

    Object getRecommendedGames(@Nullable String token, @NotNull Continuation<? super Resource<NetworkRecommendedGamesResponse>> continuation);

    Object getButtonMerchantInfo(@NotNull String token, @NotNull String merchantID, @NotNull String page, @NotNull Continuation<? super Resource<NetworkButtonMerchantInfoResponse>> continuation);

    /**
     * The four ints first through fourth are positional with no names to guard them, so their
     * order must match the implementation exactly.
     */
    Object getGameOffers(@Nullable String token, int page, int pageSize, int first, int second, int third, int fourth, @NotNull String extra, @NotNull Continuation<? super Resource<NetworkGameOfferResponse>> continuation);

    Object getTopDealsShopData(@Nullable String token, int ppc, @NotNull Continuation<? super Resource<NetworkTopDealsData>> continuation);

    Object getSurveyResponse(@NotNull String token, int pageSize, @NotNull Continuation<? super Resource<NetworkSurveyDataResponse>> continuation);

    /**
     * showmeter and returnusamp are plain ints; the other eight parameters are nullable Strings in
     * fixed order.
     */
    Object loginWithCredentials(@Nullable String emailAddress, @Nullable String pswd, @Nullable String persist, int showmeter, @Nullable String modelNumber, @Nullable String osVersion, @Nullable String hasOffersId, @Nullable String advertiserID, int returnusamp, @Nullable String appCheckToken, @NotNull Continuation<? super Resource<NetworkLoginResponse>> continuation);

    Object getSwagUps(@Nullable Map<String, ? extends Object> map, @NotNull Continuation<? super Resource<NetworkSwagUpDataResponse>> continuation);

    /**
     * Offers the defaults helper as a static member of a nested class; it only forwards and adds
     * no behavior of its own.
     */
    final class DefaultImpls {
        public static Object getUserStatusWithDefaults(NetworkDataSource dataSource, String token, boolean forceRefresh, String source, Continuation continuation, int defaultsMask, Object superCall) {
            return NetworkDataSource.getUserStatusWithDefaults(dataSource, token, forceRefresh, source, continuation, defaultsMask, superCall);
        }
    }
}
