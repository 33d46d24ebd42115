package com.talvato.android.quinoa.lib.surveys;

import com.talvato.android.quinoa.lib.QuinoaContext;
import com.talvato.android.quinoa.lib.QuinoaSettingsManager;
import com.talvato.android.quinoa.lib.Tracer;
import com.talvato.android.quinoa.lib.helpers.gson.GlobalGson;
import com.talvato.android.quinoa.lib.users.UserDataManager;

import androidx.annotation.VisibleForTesting;

import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Gets the survey geofences around a place from the survey service.
 */
public class SurveyGeofenceDownloader extends BaseSurveyDownloader {

    private static final Tracer TRACER = new Tracer(SurveyGeofenceDownloader.class.getSimpleName());

    private final QuinoaContext quinoaContext;
    private final UserDataManager userDataManager;
    private final SurveyApiHelper surveyApiHelper;

    public SurveyGeofenceDownloader(QuinoaContext quinoaContext, UserDataManager userDataManager,
                                    SurveyApiHelper surveyApiHelper) {
        super(surveyApiHelper);
        this.quinoaContext = quinoaContext;
        this.userDataManager = userDataManager;
        this.surveyApiHelper = surveyApiHelper;
    }

    public HttpUrl buildUrl(double latitude, double longitude) throws Exception {
        HttpUrl.Builder builder = HttpUrl.parse(getBaseUrl()).newBuilder();
        builder.addQueryParameter("access_id", surveyApiHelper.getAccessId());
        builder.addQueryParameter("app_id", quinoaContext.getAppId());
        builder.addQueryParameter("platform", "2");
        builder.addQueryParameter("jwt", getJwt(quinoaContext));
        builder.addQueryParameter("lat", String.valueOf(latitude));
        builder.addQueryParameter("lng", String.valueOf(longitude));
        return builder.build();
    }

    /**
     * @return the geofences, or null when the request failed or the answer was not usable
     */
    public SurveyGeofenceData download(double latitude, double longitude) {
        try {
            Request request = new Request.Builder().url(buildUrl(latitude, longitude)).get().build();
            Response response = getOkHttpClient().newCall(request).execute();
            String content = response.body() != null ? response.body().string() : null;
            if (!response.isSuccessful() || content == null) {
                TRACER.traceWarning("Received bad response with status code " + response.code() + ": " + content);
                return null;
            }
            return GlobalGson.INSTANCE.fromJson(content, SurveyGeofenceData.class);
        } catch (Exception exception) {
            getHttpExceptionHandler().handle(TRACER, exception);
        }
        return null;
    }

    @VisibleForTesting
    public String getBaseUrl() {
        return QuinoaSettingsManager.getInstance().getSurveyGeofenceEndpoint();
    }
}
