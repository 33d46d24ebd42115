/*
 * Runs one HTTP call on a shared OkHttp client and turns the JSON reply into success or error
 * callbacks. run() builds the request in a fixed order: URL (unless a GetNetworkTask), then the
 * subclass body, then headers. It shows the request to every registered interceptor, executes it
 * synchronously and passes the response to parseResponse. parseResponse parses the JSON and calls
 * handleResponse, which reads the status block, runs any actions, hands "data" to onDataParsed, or
 * maps the error block to an M2MError. Listeners are posted to the main looper. The client and
 * interceptor list are static, shared by all tasks and guarded by the class lock and the list's
 * own lock.
 */
package com.nortafen.m2m.internal.network;

import android.os.Handler;
import android.os.Looper;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;

import com.nortafen.m2m.internal.M2MServiceUtil;
import com.nortafen.m2m.internal.State;
import com.nortafen.m2m.internal.actions.ActionHandler;
import com.nortafen.m2m.internal.actions.ActionHandlerContext;
import com.nortafen.m2m.internal.actions.ActionHandlerFactoryException;
import com.nortafen.m2m.internal.data.DecisionData;
import com.nortafen.m2m.internal.data.M2MError;
import com.nortafen.m2m.internal.log.Log;
import com.nortafen.m2m.internal.util.ExecutorUtil;
import com.nortafen.m2m.internal.util.M2MException;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import okhttp3.ConnectionSpec;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class OkNetworkTask implements Runnable {
    public static final String LOG_TAG = "sdk.M2M-Network";
    /**
     * Caps how often handleResponse re-initializes and reruns the task on error code -2002.
     * retryCount starts at 0 and retry() raises it, so with 3 the task runs at most four times:
     * retries happen at counts 0, 1 and 2, and at 3 the error is reported.
     */
    public static final int MAX_RETRY_COUNT = 3;
    public static final MediaType JSON_MEDIA_TYPE = MediaType.parse("application/json; charset=utf-8");
    public static final MediaType FORM_MEDIA_TYPE = MediaType.parse("application/x-www-form-urlencoded");
    /**
     * Shared by every task instance: built lazily by the first constructor call and replaced by
     * setRequestUrl whenever a custom URL is used.
     */
    public static OkHttpClient httpClient;
    /**
     * Guarded by locking on the list itself; each callback loop holds that lock, so add and remove
     * wait while callbacks run.
     */
    public static List<RequestInterceptor> interceptors = new ArrayList<>();
    public ErrorListener errorListener;
    public SuccessListener successListener;
    /**
     * Its string names the action handlers in runActions and is the event type that
     * markEngagementUnavailable reports.
     */
    public TaskType taskType = TaskType.MOMENTS_AD;
    /**
     * Stays null until parseStatus finds a "status" object; handleResponse uses null to tell a
     * missing status block apart from a failing one.
     */
    public Status status = null;
    public boolean checkEngagement = false;
    /**
     * Cleared by handleException and on any successful HTTP response; retry() sets it again.
     */
    public boolean retryAllowed = true;
    public String responseBody;
    public JSONObject responseJson;
    public boolean sniffAndTell = false;
    public int retryCount = 0;
    public boolean cancelled = false;
    public String host = null;
    public String customUrl = null;

    /**
     * Locking on the class ensures only the first task builds the client; setRequestUrl swaps the
     * client under the same lock.
     */
    public OkNetworkTask() {
        final Class<OkNetworkTask> clazz = OkNetworkTask.class;
        synchronized (clazz) {
            if (httpClient == null) {
                initHttpClient();
            }
        }
    }

    public static void removeInterceptor(RequestInterceptor interceptor) {
        synchronized (interceptors) {
            if (interceptors.contains(interceptor)) {
                interceptors.remove(interceptor);
            }
        }
    }

    /**
     * Duplicates are rejected by equals, so one interceptor receives each callback only once.
     */
    public static void addInterceptor(RequestInterceptor interceptor) {
        synchronized (interceptors) {
            if (!interceptors.contains(interceptor)) {
                interceptors.add(interceptor);
            }
        }
    }

    public static List<RequestInterceptor> getInterceptors() {
        return interceptors;
    }

    /**
     * Static counterpart of extractActions plus runActions, taking the handler name from the given
     * type instead of taskType. It stores the full JSON as the complete action payload for each
     * "queue_interstitial" action, refreshes decision fields, then builds and runs the handlers.
     * Sniff-and-tell entries are not detected here.
     */
    public static void dispatchActions(final JSONObject json, final TaskType type) {
        // Parse out All the actions from the JSON and send them down
        // the yellow brick road for parsing and then executing down the line
        JSONObject data = json.optJSONObject("data");
        // Without a "data" object holding "actions", or when "actions" is not an array, nothing is
        // stored or run.
        if (data != null && data.has("actions")) {
            JSONArray actionJsonArray = data.optJSONArray("actions");
            if (actionJsonArray != null) {
                try {
                    Log.sdkLog.verbose(LOG_TAG, "Check for complete action payload");
                    for (int i = 0; i < actionJsonArray.length(); i++) {
                        if (actionJsonArray.optJSONObject(i) != null) {
                            // Each matching action stores the whole response string, so several
                            // matches write the same payload again.
                            if ("queue_interstitial".equalsIgnoreCase(actionJsonArray.optJSONObject(i).optString("type"))) {
                                Log.sdkLog.verbose(LOG_TAG, "Seting complete action payload, " + json.toString());
                                try {
                                    State.getInstance().getDecisionData().setCompleteActionPayload(json.toString());
                                } catch (JSONException je) {
                                    Log.warnThrowable(LOG_TAG, "JSONException", je);
                                }
                            }
                        }
                        // The fields refresh runs once per array element, including non-object
                        // ones, and ends with either the "fields" object or null. An empty actions
                        // array skips it and leaves earlier fields untouched.
                        try {
                            if (data.has("fields")) {
                                JSONObject fields = data.optJSONObject("fields");
                                if(fields != null) {
                                    State.getInstance().getDecisionData().setFields(fields);
                                } else {
                                    State.getInstance().getDecisionData().setFields(null);
                                }
                            } else {
                                State.getInstance().getDecisionData().setFields(null);
                            }

                        } catch (JSONException je) {
                            Log.warnThrowable(LOG_TAG, "JSONException", je);
                        }
                    }
                    // A factory failure is caught below and abandons every handler in the array.
                    List<ActionHandler> actionHandlers = ActionHandler.Type.factory(actionJsonArray);
                    for (int i = 0; i < actionHandlers.size(); i++) {
                        actionHandlers.get(i).setName(type.getType());
                    }

                    ActionHandlerContext actionHandlerContext = new ActionHandlerContext();
                    // Add the application context here
                    actionHandlerContext.setContext(State.getInstance().getAppContext());
                    try {
                        // This call declares InterruptedException, so the thread waits for the
                        // handlers; an interruption is only logged.
                        ExecutorUtil.executeActionHandlers2(actionHandlerContext, actionHandlers);
                    } catch (InterruptedException e) {
                        Log.errorThrowable(LOG_TAG, "InterruptedException waiting for ActionHandler's from /advertiser/decision to finish (1)", e);
                    }
                } catch (ActionHandlerFactoryException e) {
                    Log.errorThrowable(LOG_TAG, "Exception:", e);
                }
            }
        }
    }

    /**
     * The client only accepts MODERN_TLS connections, so a plain http URL fails inside execute
     * with an IOException and is reported as -100.
     */
    public static final void initHttpClient() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();

        List<ConnectionSpec> specs = new ArrayList<ConnectionSpec>();
        specs.add(new ConnectionSpec.Builder(ConnectionSpec.MODERN_TLS).build());
        builder.connectionSpecs(Collections.unmodifiableList(specs));

        httpClient = builder.build();
    }

    public final void notifySuccess() {
        successListener.onSuccess();
    }

    /**
     * Interceptors are told first, on the calling thread, and a throwing interceptor is logged so
     * the rest still run. The error listener is then posted to the main looper.
     */
    public void notifyFailure(final M2MError error) {
        synchronized (interceptors) {
            for (RequestInterceptor interceptor : interceptors) {
                try {
                    interceptor.onError(this, error);
                } catch (Exception e) {
                    Log.sdkLog.errorThrowable(LOG_TAG, "Exception", e);
                }
            }
        }
        if (errorListener != null) {
            new Handler(Looper.getMainLooper()).post(() -> invokeErrorListener(error));
        }
    }

    /**
     * The success listener runs later on the main thread, while the engagement check runs at once
     * on the calling thread, so it can finish first.
     */
    public void finishSuccess() {
        if (successListener != null) {
            new Handler(Looper.getMainLooper()).post(() -> notifySuccess());
        }
        if (checkEngagement) {
            markEngagementUnavailable();
        }
    }

    /**
     * Hook that receives the "data" object of a successful response after its actions were
     * dispatched; the default does nothing.
     */
    public void onDataParsed(JSONObject data) throws JSONException {
    }

    /**
     * True only when a "status" object exists and its "result" is 0 or more; optInt gives 0 for a
     * missing result, so that counts as success. {"status":{"result":-1}} sets status and returns
     * false. With no status block, status keeps its earlier value and the result is false.
     */
    public final boolean parseStatus(JSONObject object) {
        if (object.has("status")) {
            try {
                this.status = new Status(object.getJSONObject("status"));
                if (this.status.resultCode >= 0) {
                    return true;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    /**
     * Every shown caller passes false, so a transport failure turns retries off. An
     * UnknownHostException gets a fixed user-facing message in place of the exception text.
     */
    public final void handleException(Exception e, int errorCode, Boolean retryFlag) {
        retryAllowed = retryFlag.booleanValue();
        Log.sdkLog.error(LOG_TAG, getClass().getSimpleName() + ":NetworkException(" + e.getClass().getSimpleName() + "):" + e.getMessage());
        String message = e.getMessage();
        if ((e instanceof UnknownHostException)) {
            message = "Having trouble connecting to the server. Please try again later";
        }
        notifyFailure(new M2MError(errorCode, message));
    }

    public abstract String getEndpointPath();

    /**
     * Lets subclasses supply the base host; when null the default host is used.
     */
    public abstract String getBaseHost();

    public void setCustomUrl(String url) {
        this.customUrl = url;
    }

    public void setErrorListener(ErrorListener errorListener) {
        this.errorListener = errorListener;
    }

    public void setSniffAndTell(boolean sniffAndTell) {
        this.sniffAndTell = sniffAndTell;
    }

    /**
     * Fills host from getBaseHost, falling back to the fixed default host.
     */
    public final void resolveHost() {
        host = getBaseHost();
        if (host == null) {
            host = "gateway.example";
        }
    }

    public void setSuccessListener(SuccessListener successListener) {
        this.successListener = successListener;
    }

    public abstract Request.Builder addRequestBody(Request.Builder builder);

    public abstract void addPostHeaders(Request.Builder builder);

    public abstract JSONObject addExtraFields(JSONObject jsonObject) throws JSONException;

    public void setCancelled(boolean cancelled) {
        this.cancelled = cancelled;
    }

    /**
     * Returns true only when the status is good, and only then does parseResponse report success.
     * The -2002 path returns false without notifying, because the outcome comes later from the
     * rerun or from onRetryFailed. If -2002 arrives with retryCount already at 3, the inner test
     * fails and the status-based error is reported.
     */
    public final boolean handleResponse(JSONObject responseJson) throws JSONException, M2MException {
        boolean responseOk = parseStatus(responseJson);
        if (responseOk) {
            String logMessage = getSuccessMessage(getClass().getSimpleName());
            // getSuccessMessage returns an empty string for other task classes, and this length
            // check skips logging it.
            if (logMessage.length() > 1) {
                Log.debugLog.info("sdk.M2M", logMessage);
            }

            JSONArray actions = extractActions(responseJson);
            if (actions != null) {
                Log.debug("sdk.M2M", "handle actions array: " + actions.toString());
                runActions(actions);
            }

            // A success without a "data" object throws here after the actions have run;
            // parseResponse then reports it as improper JSON (-101).
            onDataParsed(responseJson.getJSONObject("data"));
        } else if (this.status != null) {
            String statusMessage = this.status.resultMessage;
            if (statusMessage == null) {
                statusMessage = "Unknown Server Error";
            }
            M2MError error = new M2MError(this.status.resultCode, statusMessage);
            if (responseJson.has("error")) {
                JSONObject jo = responseJson.getJSONObject("error");
                if (jo != null) {
                    // An error block without "code" gives -100, which takes the branch that only
                    // swaps in a "message" if one is present.
                    int errorCode = jo.optInt("code", -100);
                    // isAssignableFrom excludes PublisherInitNetTask and its subclasses from the
                    // -2002 re-init path.
                    if (errorCode == -2002 && !PublisherInitNetTask.class.isAssignableFrom(this.getClass())) {
                        if (retryCount < MAX_RETRY_COUNT) {
                            final M2MError pendingError = error;
                            // On success the same task object is resubmitted through retry(); on
                            // failure the original server error is reported and the init error is
                            // dropped.
                            M2MServiceUtil.doInit2(State.getInstance().getAppContext(),
                                    this::retry,
                                    e -> onRetryFailed(pendingError, e));
                            return responseOk;
                        }
                        // send out other status that are returned with the Error
                    } else if (errorCode != -3002 && errorCode != -3001) {
                        if (jo.has("message")) {
                            statusMessage = jo.optString("message", statusMessage);
                            error = new M2MError(errorCode, statusMessage);
                        }
                    } else {
                        // For -3001 and -3002 a missing message falls back to "Invalid App UUID"
                        // instead of the status message.
                        statusMessage = jo.optString("message", "Invalid App UUID");
                        error = new M2MError(errorCode, statusMessage);
                    }
                }
            }
            notifyFailure(error);
        } else {
            // A reply without a usable status block is reported as -99.
            notifyFailure(new M2MError(-99, "No Status Block in the Response"));
            Log.error(LOG_TAG, "Missing Staus Block");
        }
        return responseOk;
    }

    /**
     * addHeader appends the UUID headers, while header() replaces any earlier User-Agent.
     * POST-only headers are added only for PostNetworkTask subclasses.
     */
    public final void addHeaders(Request.Builder builder) {
        if (State.getInstance().getDeviceUuid() != null) {
            builder.addHeader("M2M_UUID", State.getInstance().getDeviceUuid());
        } else {
            Log.warn(LOG_TAG, getClass().getSimpleName() + ":DeviceUUID is Null");
        }
        if (State.getInstance().getDeviceUuidSource() != null) {
            builder.addHeader("M2M_UUID_SRC", State.getInstance().getDeviceUuidSource());
        } else {
            Log.sdkLog.warn(LOG_TAG, getClass().getSimpleName() + ":DeviceUUIDSource is Null");
        }
        String UserAgent = State.getInstance().getWebViewUserAgent();
        if (UserAgent != null) {
            builder.header("User-Agent", UserAgent);
        }

        if (this instanceof PostNetworkTask) {
            addPostHeaders(builder);
        }
    }

    /**
     * With a custom URL, a new client accepting both modern TLS and cleartext replaces the shared
     * one. Any other builder settings are dropped for all later tasks.
     */
    public final void setRequestUrl(Request.Builder builder) {
        OkHttpClient.Builder clientBuilder;
        if (customUrl == null) {
            // The URL is the fixed HTTPS base followed by getEndpointPath, so the subclass path
            // must start with "/".
            String fullyQualifiedUri = "https://gateway.example" + getEndpointPath();
            builder.url(fullyQualifiedUri);
            Log.sdkLog.verbose(LOG_TAG, getClass().getSimpleName() + ":Request: " + fullyQualifiedUri);
            return;
        }
        Log.sdkLog.verbose(LOG_TAG, getClass().getSimpleName() + ":Request: " + customUrl);
        builder.url(customUrl);
        clientBuilder = new OkHttpClient.Builder();
        clientBuilder.connectionSpecs(Arrays.asList(new ConnectionSpec.Builder(ConnectionSpec.MODERN_TLS).build(), new ConnectionSpec.Builder(ConnectionSpec.CLEARTEXT).build()));
        // run() reads httpClient without this lock, so a task on another thread may send with
        // either the old or the new client.
        synchronized (OkNetworkTask.class) {
            httpClient = clientBuilder.build();
        }
    }

    /**
     * Runs only after parseResponse has set responseJson. It reports "engagement not available"
     * when the actions contain no "queue_interstitial" entry with a non-empty "ads" array. A first
     * match with ads [] breaks out and reports; one with ads [x] returns silently; a match without
     * an "ads" array keeps scanning. With no data or actions array, nothing is reported.
     */
    public final void markEngagementUnavailable() {
        JSONObject data = responseJson.optJSONObject("data");
        if (data != null && data.has("actions")) {
            JSONArray ja = data.optJSONArray("actions");
            if (ja != null) {
                for (int n = 0, size = ja.length(); n < size; n++) {
                    JSONObject jo = ja.optJSONObject(n);
                    if (jo != null) {
                        String type = jo.optString("type");
                        if (type != null && type.equalsIgnoreCase("queue_interstitial")) {
                            JSONArray ads = jo.optJSONArray("ads");
                            if (ads != null) {
                                if (ads.length() <= 0) {
                                    break;
                                }
                                return;
                            }
                        }
                    }
                }
                State.getInstance().getListenerManager().setCurrentEventType(taskType.getType());
                State.getInstance().getListenerManager().engagementNotAvailable();
            }
        }
    }

    /**
     * Also flags sniff-and-tell and resets the launch count. It returns the actions array, which
     * may be empty, or null when there is no "data", no "actions", or "actions" is not an array.
     * The fields refresh runs once per element, as in dispatchActions.
     */
    public JSONArray extractActions(JSONObject responseJson) {
        // Parse out All the actions from the JSON and send them down
        // the yellow brick road for parsing and then executing down the line
        JSONObject data = responseJson.optJSONObject("data");
        if (data != null && data.has("actions")) {
            JSONArray actionJsonArray = data.optJSONArray("actions");
            if (actionJsonArray != null) {
                Log.sdkLog.verbose(LOG_TAG, "Check for complete action payload");
                for (int i = 0; i < actionJsonArray.length(); i++) {
                    if (actionJsonArray.optJSONObject(i) != null) {
                        try {
                            if ("queue_interstitial".equalsIgnoreCase(actionJsonArray.optJSONObject(i).optString("type"))) {
                                Log.sdkLog.verbose(LOG_TAG, "Seting complete action payload, " + responseJson.toString());
                                State.getInstance().getDecisionData().setCompleteActionPayload(responseJson.toString());
                            } else if (actionJsonArray.optJSONObject(i).optString("type").equalsIgnoreCase("sniff-and-tell")) {
                                setSniffAndTell(true);
                                State.getInstance().resetLaunchCount();
                            }
                        } catch (JSONException je) {
                            Log.warnThrowable(LOG_TAG, "JSONException", je);
                        }
                    }
                    try {
                        DecisionData decisionData = State.getInstance().getDecisionData();
                        if (data.has("fields")) {
                            JSONObject fields = data.optJSONObject("fields");
                            if (fields != null) {
                                decisionData.setFields(fields);
                            } else {
                                decisionData.setFields(null);
                            }
                        } else {
                            decisionData.setFields(null);
                        }
                    } catch (JSONException je) {
                        Log.warnThrowable(LOG_TAG, "JSONException", je);
                    }
                }
            }
            return actionJsonArray;
        }
        return null;
    }

    public ErrorListener getErrorListener() {
        return this.errorListener;
    }

    /**
     * Matches simple class names ignoring case; a CheckInNetTask yields "Successful Checkin
     * Request", and any other class yields "".
     */
    public final String getSuccessMessage(String className) {
        if (className.equalsIgnoreCase(AdvertiserDecisionNetTask.class.getSimpleName())) {
            return "Successful Decision";
        }
        if (className.equalsIgnoreCase(CheckInNetTask.class.getSimpleName())) {
            return "Successful Checkin Request";
        }
        if (className.equalsIgnoreCase(GetLocationsNetTask.class.getSimpleName())) {
            return "Successful Locations Request";
        }
        if (className.equalsIgnoreCase(GetCheckInLocationNetTask.class.getSimpleName())) {
            return "Successful Checkin Locations Request";
        }
        if (className.equalsIgnoreCase(LocationNotifyNetTask.class.getSimpleName())) {
            return "Successful Location Notify";
        }
        return "";
    }

    public SuccessListener getSuccessListener() {
        return this.successListener;
    }

    /**
     * execute() blocks, so run must be called on a worker thread; retry() resubmits through
     * ExecutorUtil for this reason.
     */
    @Override
    public void run() {
        Response response;
        try {
            Request.Builder builder = new Request.Builder();
            // GetNetworkTask subclasses skip host and URL setup, so their own addRequestBody must
            // set the URL before build().
            if (!(this instanceof GetNetworkTask)) {
                resolveHost();
                setRequestUrl(builder);
            }

            addRequestBody(builder);
            addHeaders(builder);

            Request request = builder.build();
            Log.sdkLog.verbose(LOG_TAG, this.getClass().getSimpleName() + ": Request headers: " + request.headers());
            if (request.body() != null) {
                Log.sdkLog.verbose(LOG_TAG, this.getClass().getSimpleName() + ": Request body.mediaType: " + request.body().contentType());
            } else {
                Log.sdkLog.verbose(LOG_TAG, this.getClass().getSimpleName() + ": Request body = null");
            }

            // Interceptors see the fully built request before it is sent; their exceptions are
            // logged and ignored.
            synchronized (OkNetworkTask.interceptors) {
                for (RequestInterceptor interceptor : OkNetworkTask.interceptors) {
                    try {
                        interceptor.onRequest(this, request);
                    } catch (Exception e) {
                        Log.sdkLog.errorThrowable(LOG_TAG, "Exception", e);
                    }
                }
            }

            Log.sdkLog.info(LOG_TAG, getClass().getSimpleName() + ":" + request.toString());

            response = OkNetworkTask.httpClient.newCall(request).execute();
        } catch (SocketTimeoutException e) {
            handleException(e, -110, false);
            return;
        } catch (UnknownHostException e) {
            handleException(e, -10, false);
            return;
        } catch (IOException e) {
            handleException(e, -100, false);
            return;
        }
        try {
            parseResponse(response);
        } catch (M2MException e) {
            // terminate the application in a way that the message is displayed for the developer
            new Handler(Looper.getMainLooper()).post(
                    new Runnable() {
                        @Override
                        public void run() {
                            throw new RuntimeException(e.getMessage());
                        }
                    }
            );
        } catch (Exception e) {
            // Any other failure while parsing, such as a null body or a throwing hook, is reported
            // as -100.
            handleException(e, -100, false);
        }
    }

    /**
     * Handlers are named after taskType and get the application context before they run; a factory
     * failure drops them all.
     */
    public final void runActions(JSONArray actions) {
        if (actions != null) {
            try {
                List<ActionHandler> actionHandlers = ActionHandler.Type.factory(actions);
                for (int i = 0; i < actionHandlers.size(); i++) {
                    actionHandlers.get(i).setName(taskType.getType());
                }
                ActionHandlerContext actionHandlerContext = new ActionHandlerContext();
                // Add the application context here
                actionHandlerContext.setContext(State.getInstance().getAppContext());
                try {
                    ExecutorUtil.executeActionHandlers2(actionHandlerContext, actionHandlers);
                } catch (InterruptedException e) {
                    Log.errorThrowable(LOG_TAG, "InterruptedException waiting for ActionHandler's from /advertiser/decision to finish (1)", e);
                }
            } catch (ActionHandlerFactoryException e) {
                Log.errorThrowable(LOG_TAG, "Exception:", e);
            }
        }
    }

    /**
     * A 2xx reply disables retries, reads the body once and parses it. Interceptors see
     * onResponseParsed before handling and onResponseHandled only on success, after the success
     * listener has been posted. A non-2xx reply, such as 503, becomes -100 with "Unknown Server
     * Error status code 503".
     */
    public final void parseResponse(Response response) throws IOException, M2MException {
        if (response.isSuccessful()) {
            retryAllowed = false;
            responseBody = response.body().string();
            response.body().close();
            Log.sdkLog.info(LOG_TAG, this.getClass().getSimpleName() + ":Response body: " + responseBody);
            try {
                responseJson = new JSONObject(responseBody);
                Log.sdkLog.info(LOG_TAG, this.getClass().getSimpleName() + ":Successfully parsed JSON " + responseBody.toString());
                synchronized (OkNetworkTask.interceptors) {
                    for (RequestInterceptor interceptor : OkNetworkTask.interceptors) {
                        try {
                            interceptor.onResponseParsed(this, response, responseJson);
                        } catch (Exception e) {
                            Log.sdkLog.errorThrowable(LOG_TAG, "Exception", e);
                        }
                    }
                }

                if (handleResponse(responseJson)) {
                    //should not call success listener when error
                    finishSuccess();
                    synchronized (OkNetworkTask.interceptors) {
                        for (RequestInterceptor interceptor : OkNetworkTask.interceptors) {
                            try {
                                interceptor.onResponseHandled(this, response, responseJson);
                            } catch (Exception e) {
                                Log.sdkLog.errorThrowable(LOG_TAG, "Exception", e);
                            }
                        }
                    }
                }
                return;
            } catch (JSONException jsonParseError) {
                Log.sdkLog.error(LOG_TAG, getClass().getSimpleName() + ":JsonParseError:" + jsonParseError.getMessage());
                Log.sdkLog.error(LOG_TAG, this.getClass().getSimpleName() + ":NetworkError(" + this.getClass().getSimpleName() + ") Error Parsing Json\n" + jsonParseError.getMessage());
                Log.sdkLog.error(LOG_TAG, getClass().getSimpleName() + ":" + responseBody);
                jsonParseError.printStackTrace();
                // A body that is not a JSON object, or a JSONException thrown from handleResponse
                // or onDataParsed, ends here as -101.
                notifyFailure(new M2MError(-101, "M2M Server has responded with improper JSON"));
                return;
            }
        }
        Log.sdkLog.info(LOG_TAG, this.getClass().getSimpleName() + ":Request failed with OkHttp Code :" + response.code());
        response.close();
        notifyFailure(new M2MError(-100, "Unknown Server Error status code " + response.code()));
    }

    public boolean isRetryAllowed() {
        return this.retryAllowed;
    }

    public boolean isSniffAndTell() {
        return this.sniffAndTell;
    }

    /**
     * Each constant's type string equals its own name.
     */
    public enum TaskType {
        CHECKIN_AD("CHECKIN_AD"),
        FLEXIBLE_MOMENTS_AD("FLEXIBLE_MOMENTS_AD"),
        INHAND_AD("INHAND_AD"),
        MOMENTS_AD("MOMENTS_AD"),
        SERVER_PUSH_AD("SERVER_PUSH_AD");

        private static final String TAG = "sdk.ActionHandler";
        public final String type;

        TaskType(String type) {
            this.type = type;
        }

        public String getType() {
            return type;
        }
    }

    public interface ErrorListener {
        void onError(final M2MError error);
    }

    /**
     * Every callback is a no-op by default, so subclasses override only the ones they need.
     */
    public static class RequestInterceptor {
        public void onResponseHandled(OkNetworkTask okTask, Response response, JSONObject jsonObject) {
        }

        public void onResponseParsed(OkNetworkTask okTask, Response response, JSONObject jsonObject) {
        }

        public void onRequest(OkNetworkTask okTask, Request request) {
        }

        public void onError(OkNetworkTask okTask, M2MError m2MError) {
        }

        public void onWebRequest(WebResourceRequest request) {
        }

        public void onWebError(WebResourceError error) {
        }
    }

    public interface SuccessListener {
        void onSuccess();
    }

    /**
     * A missing "result" reads as 0 and a missing "result_message" as an empty string, because of
     * the opt getters.
     */
    public static class Status {
        public static final int SUCCESS_CODE = 1;
        public static final int FAILURE_CODE = -1;
        public int resultCode;
        public String resultMessage;

        public Status(JSONObject json) {
            this.resultCode = json.optInt("result");
            this.resultMessage = json.optString("result_message");
        }
    }

    /**
     * Resubmits this same instance, so the response fields from the previous attempt stay until
     * the new run overwrites them.
     */
    public final void retry() {
        ++retryCount;
        retryAllowed = true;
        ExecutorUtil.executeNetworkTask(this);
    }

    /**
     * The init failure in retryError is dropped; the listener gets the server error that started
     * the retry.
     */
    public final void onRetryFailed(M2MError error, M2MError retryError) {
        notifyFailure(error);
    }

    public final void invokeErrorListener(M2MError error) {
        errorListener.onError(error);
    }
}
