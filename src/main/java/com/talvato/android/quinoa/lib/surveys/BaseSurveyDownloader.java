/*
 * Base for survey network tasks. It supplies an HTTP client and a signed token that identifies the
 * user and the app. getJwt reads the third-party user id from UserDataManager, builds an HMAC key
 * from SurveyApiHelper, and packs user, app, SDK and platform details as claims. Subclasses place
 * that token in request URLs. Each getter builds a new object, so tests can substitute their own.
 */
package com.talvato.android.quinoa.lib.surveys;

import com.talvato.android.quinoa.lib.QuinoaContext;
import com.talvato.android.quinoa.lib.errors.HttpExceptionHandler;
import com.talvato.android.quinoa.lib.helpers.OkHttpSingleton;
import com.talvato.android.quinoa.lib.users.UserDataManager;

import io.jsonwebtoken.Jwts;
import io.jsonwebtoken.SignatureAlgorithm;
import io.jsonwebtoken.security.Keys;

import javax.crypto.SecretKey;

import okhttp3.OkHttpClient;

import androidx.annotation.VisibleForTesting;

class BaseSurveyDownloader {

    private static final String ALGORITHM_HEADER_PARAM = "alg";
    private static final String TYPE_HEADER_PARAM = "typ";
    private static final String THIRD_PARTY_USER_ID_JWT_CLAIM = "third_party_user_id";
    private static final String APP_ID_JWT_CLAIM = "app_id";
    private static final String PLATFORM_JWT_CLAIM = "platform";
    private static final String SDK_VERSION_JWT_CLAIM = "sdk_version";
    private static final String APP_VERSION_JWT_CLAIM = "app_version";
    private static final String PLATFORM_VERSION_JWT_CLAIM = "platform_version";
    private static final String USER_ID_JWT_CLAIM = "user_id";

    private final SurveyApiHelper surveyApiHelper;

    public BaseSurveyDownloader(SurveyApiHelper surveyApiHelper) {
        this.surveyApiHelper = surveyApiHelper;
    }

    @VisibleForTesting
    public HttpExceptionHandler getHttpExceptionHandler() {
        return new HttpExceptionHandler();
    }

    @VisibleForTesting
    public String getJwt(QuinoaContext quinoaContext) throws Exception {
        UserDataManager userDataManager = quinoaContext.getUserDataManager();
        String thirdPartyUserId = userDataManager.getThirdPartyUserId();

        // An empty third-party user id stops token building with a checked exception, so callers
        // must catch it and no request is made.
        if (thirdPartyUserId.isEmpty()) {
            throw new Exception("Missing third_party_user_id, cannot generate HTTP request");
        }

        // The key bytes are the result of getSK passed through useSK. Keys.hmacShaKeyFor throws if
        // they are shorter than 256 bits, which HS256 requires.
        SecretKey key = Keys.hmacShaKeyFor(surveyApiHelper.useSK(surveyApiHelper.getSK()).getBytes());

        // The platform claim is a fixed integer. The other claims are read from the context and
        // UserDataManager at call time, so each call produces a token that reflects the current
        // values.
        return Jwts.builder()
                .setHeaderParam(ALGORITHM_HEADER_PARAM, "HS256")
                .setHeaderParam(TYPE_HEADER_PARAM, "JWT")
                .claim(THIRD_PARTY_USER_ID_JWT_CLAIM, thirdPartyUserId)
                .claim(APP_ID_JWT_CLAIM, quinoaContext.getAppId())
                .claim(PLATFORM_JWT_CLAIM, 2)
                .claim(SDK_VERSION_JWT_CLAIM, quinoaContext.getSdkVersion())
                .claim(APP_VERSION_JWT_CLAIM, quinoaContext.getAppVersion())
                .claim(PLATFORM_VERSION_JWT_CLAIM, quinoaContext.getPlatformVersion())
                .claim(USER_ID_JWT_CLAIM, userDataManager.getUserId())
                .signWith(key, SignatureAlgorithm.HS256)
                .compact();
    }

    @VisibleForTesting
    public OkHttpClient getOkHttpClient() {
        // The client is derived from the shared singleton's builder, so it shares that client's
        // connection pool and dispatcher while remaining a separate instance.
        return OkHttpSingleton.getInstance().getOkHttpClient().newBuilder().build();
    }
}
