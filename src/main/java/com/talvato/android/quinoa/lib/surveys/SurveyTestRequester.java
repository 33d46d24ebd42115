/*
 * Requests a survey from the test endpoint by posting the user id, access id and JWT both as query
 * parameters and as a JSON body. buildUrl assembles the address from the configured base URL.
 * enqueue sends the request asynchronously through the client from getOkHttpClient and passes the
 * response to the caller's callback.
 */
package com.talvato.android.quinoa.lib.surveys;

import com.talvato.android.quinoa.lib.QuinoaContext;
import com.talvato.android.quinoa.lib.QuinoaSettingsManager;
import com.talvato.android.quinoa.lib.Tracer;
import com.talvato.android.quinoa.lib.users.UserDataManager;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.json.JSONObject;

import androidx.annotation.VisibleForTesting;

public class SurveyTestRequester extends BaseSurveyDownloader {

    private static final Tracer TRACER = new Tracer(SurveyTestRequester.class.getSimpleName());


    private final QuinoaContext quinoaContext;
    private final UserDataManager userDataManager;
    private final SurveyApiHelper surveyApiHelper;

    public SurveyTestRequester(QuinoaContext quinoaContext, UserDataManager userDataManager, SurveyApiHelper surveyApiHelper) {
        super(surveyApiHelper);
        this.quinoaContext = quinoaContext;
        this.userDataManager = userDataManager;
        this.surveyApiHelper = surveyApiHelper;
    }

    /**
     * HttpUrl.parse returns null for a malformed base URL, which makes newBuilder throw; that
     * error and any failure from getJwt go to the caller.
     */
    public HttpUrl buildUrl() throws Exception {
        HttpUrl.Builder builder = HttpUrl.parse(getBaseUrl()).newBuilder();

        builder.addQueryParameter("access_id", surveyApiHelper.getAccessId());
        builder.addQueryParameter("jwt", getJwt(quinoaContext));
        builder.addQueryParameter("user_id", userDataManager.getUserId());
        return builder.build();
    }


    @VisibleForTesting
    public boolean enqueue(Callback callback) {
        try {

            HttpUrl url = buildUrl();
            // The token is left out of the logged url
            TRACER.trace("Getting survey from url " + url.newBuilder().removeAllQueryParameters("jwt").build());

            // Repeats the three query-string values in the body; getJwt is called again here
            // rather than reused.
            JSONObject jwtJson = new JSONObject();
            jwtJson.put("user_id", userDataManager.getUserId());
            jwtJson.put("access_id", surveyApiHelper.getAccessId());
            jwtJson.put("jwt", getJwt(quinoaContext));

            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jwtJson.toString());
            Request request = new Request.Builder()
                    .url(url)
                    .post(requestBody)
                    .build();
            Call call = getOkHttpClient().newCall(request);

            call.enqueue(callback);
            return true;
        } catch (Exception e) {
            getHttpExceptionHandler().handle(TRACER, e);
            return false;
        }
    }

    /**
     * Reads the endpoint from the settings singleton on every call, so a changed setting takes
     * effect on the next request.
     */
    @VisibleForTesting
    public String getBaseUrl() {
        return QuinoaSettingsManager.getInstance().getKaleSurveyTestEndpoint();
    }
}
