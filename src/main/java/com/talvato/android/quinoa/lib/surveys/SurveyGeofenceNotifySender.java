package com.talvato.android.quinoa.lib.surveys;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.talvato.android.quinoa.lib.QuinoaContext;
import com.talvato.android.quinoa.lib.QuinoaSettingsManager;
import com.talvato.android.quinoa.lib.Tracer;
import com.talvato.android.quinoa.lib.helpers.gson.GlobalGson;
import com.talvato.android.quinoa.lib.users.UserDataManager;

import java.util.List;

import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Tells the survey service that survey geofence triggers fired at a place.
 */
public class SurveyGeofenceNotifySender extends BaseSurveyDownloader {

    private static final Tracer TRACER = new Tracer(SurveyGeofenceNotifySender.class.getSimpleName());
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    private final QuinoaContext quinoaContext;
    private final UserDataManager userDataManager;
    private final SurveyApiHelper surveyApiHelper;

    public SurveyGeofenceNotifySender(QuinoaContext quinoaContext, UserDataManager userDataManager,
                                      SurveyApiHelper surveyApiHelper) {
        super(surveyApiHelper);
        this.quinoaContext = quinoaContext;
        this.userDataManager = userDataManager;
        this.surveyApiHelper = surveyApiHelper;
    }

    /**
     * @return the service's answer, or null when the request failed
     */
    public NotifyTriggerResponse notify(double latitude, double longitude, List<String> triggerIds,
                                        long timeSpentAtLocation, long locationTime) {
        try {
            HttpUrl.Builder url = HttpUrl.parse(QuinoaSettingsManager.getInstance().notifySurveyGeofenceEndpoint()).newBuilder();
            url.addQueryParameter("access_id", surveyApiHelper.getAccessId());
            url.addQueryParameter("app_id", quinoaContext.getAppId());
            url.addQueryParameter("platform", "2");
            url.addQueryParameter("jwt", getJwt(quinoaContext));

            JsonObject body = new JsonObject();
            body.addProperty("latitude", latitude);
            body.addProperty("longitude", longitude);
            body.addProperty("time_spent_at_location", timeSpentAtLocation);
            body.addProperty("location_time", locationTime);
            body.addProperty("third_party_user_id", userDataManager.getThirdPartyUserId());
            JsonArray ids = new JsonArray();
            for (String triggerId : triggerIds) {
                ids.add(triggerId);
            }
            body.add("trigger_ids", ids);

            Request request = new Request.Builder().url(url.build())
                    .post(RequestBody.create(JSON, body.toString())).build();
            Response response = getOkHttpClient().newCall(request).execute();
            String content = response.body() != null ? response.body().string() : null;
            if (!response.isSuccessful() || content == null) {
                TRACER.traceWarning("Received bad response with status code " + response.code() + ": " + content);
                return null;
            }
            return GlobalGson.INSTANCE.fromJson(content, NotifyTriggerResponse.class);
        } catch (Exception exception) {
            getHttpExceptionHandler().handle(TRACER, exception);
        }
        return null;
    }
}
