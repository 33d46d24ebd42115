/*
 * Sends error events to a configured endpoint, one synchronous HTTP POST per event. createPayload
 * wraps each event with device and user details taken from this uploader's fields and
 * android.os.Build. sendError serializes the payload with GlobalGson, posts it with JSON headers,
 * and traces the status code and response body. Any exception in that path goes to a fresh
 * HttpExceptionHandler rather than to the caller, so a failed event does not stop the remaining
 * ones in sendErrors.
 */
package com.talvato.android.quinoa.lib.errors.upload;

import android.os.Build;

import com.talvato.android.quinoa.lib.QuinoaContext;
import com.talvato.android.quinoa.lib.Tracer;
import com.talvato.android.quinoa.lib.configuration.DeviceParamsInterceptor;
import com.talvato.android.quinoa.lib.errors.ErrorEvent;
import com.talvato.android.quinoa.lib.errors.HttpExceptionHandler;
import com.talvato.android.quinoa.lib.errors.upload.fields.ErrorContextField;
import com.talvato.android.quinoa.lib.errors.upload.fields.ErrorNotifierField;
import com.talvato.android.quinoa.lib.errors.upload.fields.ErrorRequestField;
import com.talvato.android.quinoa.lib.errors.upload.fields.ErrorServerField;
import com.talvato.android.quinoa.lib.helpers.OkHttpSingleton;
import com.talvato.android.quinoa.lib.helpers.gson.GlobalGson;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import androidx.annotation.VisibleForTesting;

public class ErrorUploader
{
    /**
     * Kept only to build the DeviceParamsInterceptor on each client created by getOkHttpClient.
     */
    private QuinoaContext quinoaContext;
    private final String url;
    private final String userId;
    private final int gmsVersion;

    /**
     * Media type for the request body; it matches the Content-Type header set in sendError.
     */
    public static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    private static final Tracer TRACER = new Tracer("ErrorUploader");

    public ErrorUploader(QuinoaContext quinoaContext,
                         String url,
                         String userId,
                         int gmsVersion)
    {
        this.quinoaContext = quinoaContext;
        this.url = url;
        this.userId = userId;
        this.gmsVersion = gmsVersion;
    }

    private ErrorPayload createPayload(ErrorEvent errorEvent)
    {
        // Context carries the user id, the literal 1, the device model, the Play services version
        // and the SDK level, and is rebuilt for every event.
        ErrorContextField contextField = new ErrorContextField(userId, 1,
                Build.MODEL, gmsVersion, Build.VERSION.SDK_INT);
        ErrorRequestField requestField = new ErrorRequestField(contextField);
        ErrorNotifierField notifierField = ErrorNotifierField.STANDARD;
        ErrorServerField errorServerField = new ErrorServerField();

        return new ErrorPayload(errorEvent, notifierField, requestField, errorServerField);
    }

    private void sendError(ErrorPayload errorPayload)
    {
        try
        {
            // A new client is built per event, derived from the shared singleton.
            OkHttpClient client = getOkHttpClient();
            // Serialization goes through GlobalGson, so the SerializedName keys of ErrorPayload
            // define the JSON layout.
            String json = GlobalGson.INSTANCE.toJson(errorPayload);
            RequestBody body = RequestBody.create(JSON, json);
            Request request = new Request.Builder()
                    .url(url)
                    .header("X-API-Key",
                            "YOUR_API_KEY")
                    .header("Content-Type", "application/json; charset=utf-8")
                    .header("Accept", "application/json")
                    .post(body)
                    .build();

            // execute() blocks the calling thread until the server answers or the call fails.
            Response response = client.newCall(request).execute();
            TRACER.trace("HTTP Code is " + response.code());
            // string() reads the whole body into memory, and the body can be read only once.
            TRACER.trace("Body " + response.body().string());
        }
        catch (Exception e)
        {
            // The exception is handed off and not rethrown, so sendErrors moves on to the next
            // event.
            getHttpExceptionHandler().handle(TRACER, e);
        }
    }

    @VisibleForTesting
    public HttpExceptionHandler getHttpExceptionHandler()
    {
        return new HttpExceptionHandler();
    }

    @VisibleForTesting
    public OkHttpClient getOkHttpClient()
    {
        // newBuilder starts from the singleton's existing settings and adds the interceptor only
        // to the copy, leaving the shared client unchanged.
        return OkHttpSingleton.getInstance()
                .getOkHttpClient()
                .newBuilder()
                .addInterceptor(new DeviceParamsInterceptor(quinoaContext))
                .build();
    }

    public void sendErrors(ErrorEvent[] errors)
    {
        // Events are sent in array order, one request each; an empty array sends nothing.
        for (ErrorEvent error : errors)
        {
            sendError(createPayload(error));
        }
    }
}
