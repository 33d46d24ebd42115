/*
 * Fetches available surveys with one blocking GET, parses the JSON into Sense360Survey objects and
 * broadcasts them to the app's own package. download builds the URL (endpoint, access id, app id,
 * platform, JWT and a multi flag), runs it through the base class's OkHttp client and hands the
 * response to parseResponse. A single isMultipleSurveysEnabled setting decides both the multi
 * parameter and whether the body is parsed as a list or as one object. A failure while parsing is
 * traced and returns an empty list, while a failure while building or sending the request returns
 * null.
 */
package com.talvato.android.quinoa.lib.surveys;

import android.content.Intent;
import android.content.pm.PackageInfo;

import com.google.gson.reflect.TypeToken;
import com.talvato.android.quinoa.lib.QuinoaContext;
import com.talvato.android.quinoa.lib.QuinoaSettingsManager;
import com.talvato.android.quinoa.lib.SdkManager;
import com.talvato.android.quinoa.lib.Tracer;
import com.talvato.android.quinoa.lib.helpers.gson.GlobalGson;
import com.talvato.android.quinoa.lib.users.UserDataManager;

import java.lang.reflect.Type;
import java.util.ArrayList;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import androidx.annotation.VisibleForTesting;

/**
 * Gets the json response from the survey service
 */
public class SurveyAvailabilityDownloader extends BaseSurveyDownloader {
    private final static Tracer TRACER = new Tracer(SurveyAvailabilityDownloader.class.getSimpleName());

    private final QuinoaContext quinoaContext;
    private final UserDataManager userDataManager;
    private final SurveyApiHelper surveyApiHelper;
    private final SdkManager sdkManager;

    public SurveyAvailabilityDownloader(QuinoaContext quinoaContext,
                                        UserDataManager userDataManager,
                                        SurveyApiHelper surveyApiHelper) {
        super(surveyApiHelper);
        this.quinoaContext = quinoaContext;
        this.userDataManager = userDataManager;
        this.surveyApiHelper = surveyApiHelper;
        // Unlike the other collaborators, SdkManager is not injected and is built here from the
        // context.
        this.sdkManager = new SdkManager(quinoaContext);
    }

    private ArrayList<Sense360Survey> parseResponse(Response response) {
        ArrayList<Sense360Survey> surveysList = new ArrayList<>();
        try {
            TRACER.trace("HTTP Code is " + response.code());
            // The body is read before the success check so that failed responses can also be
            // logged. body().string() consumes the body, so it can be read only once.
            String responseContent = response.body().string();
            if (response.isSuccessful()) {
                TRACER.trace("Received response: " + responseContent);

                if (isMultipleSurveysEnabled()) {
                    Type listType = new TypeToken<ArrayList<Sense360Survey>>() {
                    }.getType();
                    // If Gson returns null for a body with no content, it is replaced by an empty
                    // list below.
                    surveysList = GlobalGson.INSTANCE.fromJson(responseContent, listType);
                    if (surveysList == null) {
                        surveysList = new ArrayList<>();
                    }
                } else {
                    Sense360Survey singleSurvey = GlobalGson.INSTANCE.fromJson(responseContent, Sense360Survey.class);
                    surveysList.add(singleSurvey);
                }
                // The broadcast is sent only for a successful response. Non-2xx codes and parse
                // exceptions send nothing.
                sendBroadcast(surveysList);
            } else {
                TRACER.traceWarning("Received bad response with status code " + response.code() + ": " + responseContent);
            }
        } catch (Exception exception) {
            // Any exception here is swallowed, and the method returns whatever list was assigned
            // by then, usually the initial empty one.
            TRACER.traceError(exception);
        }
        return surveysList;
    }

    private void sendBroadcast(ArrayList<Sense360Survey> surveysList) {
        Intent broadcast = new Intent();
        broadcast.setAction("com.talvato.intent.action.SURVEY_DOWNLOAD");
        broadcast.putExtra("surveys", surveysList);
        final PackageInfo pInfo = quinoaContext.getPackageInfo();
        if (pInfo != null) {
            // Scoping the broadcast to the app's package keeps the survey list from reaching other
            // apps. Without package info the broadcast stays implicit.
            broadcast.setPackage(pInfo.packageName);
        }

        quinoaContext.sendBroadcast(broadcast);
        TRACER.trace("Broadcast com.talvato.intent.action.SURVEY_DOWNLOAD sent.");
    }

    public HttpUrl buildUrl() throws Exception {
        // HttpUrl.parse returns null for a malformed endpoint, and the resulting
        // NullPointerException is caught in download.
        HttpUrl.Builder surveyApiUriBuilder = HttpUrl.parse(getBaseUrl()).newBuilder();
        //access_id & app_id & platform
        surveyApiUriBuilder.addQueryParameter("access_id", surveyApiHelper.getAccessId());
        surveyApiUriBuilder.addQueryParameter("app_id", quinoaContext.getAppId());
        surveyApiUriBuilder.addQueryParameter("platform", "2");
        surveyApiUriBuilder.addQueryParameter("jwt", getJwt(quinoaContext));
        // This tells the server which format to return, and it must match the branch parseResponse
        // takes.
        surveyApiUriBuilder.addQueryParameter("multi", String.valueOf(isMultipleSurveysEnabled()));
        return surveyApiUriBuilder.build();
    }

    public ArrayList<Sense360Survey> download() {
        try {
            HttpUrl availabilityUrl = buildUrl();
            TRACER.trace("Getting survey from url " + availabilityUrl);
            OkHttpClient client = getOkHttpClient();
            Request request = new Request.Builder()
                    .url(availabilityUrl)
                    .get()
                    .build();
            // execute() blocks until the response arrives, so download must not run on the main
            // thread.
            Response response = client.newCall(request).execute();
            return parseResponse(response);
        } catch (Exception exception) {
            // Returning null here lets callers tell a request failure apart from a successful
            // response with no surveys.
            getHttpExceptionHandler().handle(TRACER, exception);
        }
        return null;
    }

    @VisibleForTesting
    public String getBaseUrl() {
        return QuinoaSettingsManager.getInstance().getSurveyAvailabilityEndpoint();
    }

    @VisibleForTesting
    public boolean isMultipleSurveysEnabled() {
        // Multiple surveys require both the remote multiple-surveys setting and the SDK's own flag
        // to be true.
        return sdkManager.getMultipleSurveysConfig().getMultipleSurveysSettings().isEnabled() && sdkManager.isMultipleSurveysEnabled();
    }

}
