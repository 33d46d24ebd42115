/*
 * Uploads stored survey notification events to the metrics endpoint and deletes them locally once
 * handled. uploadNotificationEvents reads every stored event and groups them into one JSON object
 * keyed by notification id. Each entry maps an event-type key to a UTC time string, plus an
 * optional redirect handler code. The object is POSTed to a URL carrying the access id and a
 * signed token. Events are removed after a 2xx reply with an empty errors array, or when nothing
 * was uploadable. Any exception before that leaves them stored.
 */
package com.talvato.android.quinoa.lib.surveys;

import com.talvato.android.quinoa.lib.QuinoaContext;
import com.talvato.android.quinoa.lib.QuinoaSettingsManager;
import com.talvato.android.quinoa.lib.Tracer;
import com.talvato.android.quinoa.lib.errors.HttpExceptionHandler;
import com.talvato.android.quinoa.lib.users.UserDataManager;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;

import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONObject;

import androidx.annotation.VisibleForTesting;

public class NotificationEventUploaderTask extends BaseSurveyDownloader {

    private static final Tracer TRACER = new Tracer("NotificationEventUploaderTask");

    /**
     * These keys are written inside each notification's JSON entry; the three time keys are the
     * values of EVENT_TYPE_KEYS.
     */
    public static final String NOTIFICATION_SENT_KEY = "partner_notification_sent_utc";
    public static final String NOTIFICATION_CLICKED_KEY = "notification_clicked_utc";
    public static final String NOTIFICATION_CANCELED_KEY = "notification_canceled_utc";
    public static final String NOTIFICATION_REDIRECT_HANDLER_KEY = "notification_method_id";

    /**
     * These numeric codes replace the two accepted redirect handler strings in the upload.
     */
    public static final int SENSE360_REDIRECT_HANDLER_CODE = 1;
    public static final int APP_REDIRECT_HANDLER_CODE = 2;

    private final QuinoaContext quinoaContext;
    private final UserDataManager userDataManager;
    private final SurveyNotificationEventsManager notificationEventsManager;
    private final HttpExceptionHandler httpExceptionHandler;
    private final SurveyApiHelper surveyApiHelper;

    /**
     * Action ids absent from this map are not uploaded; getKey also uses the map to pick each
     * event's JSON key.
     */
    private static final Map<Integer,String> EVENT_TYPE_KEYS = new HashMap<Integer,String>() {{
        put(SurveyNotificationEventType.ACTION_SENT.getActionId(), NOTIFICATION_SENT_KEY);
        put(SurveyNotificationEventType.ACTION_CLICKED.getActionId(), NOTIFICATION_CLICKED_KEY);
        put(SurveyNotificationEventType.ACTION_CANCELED.getActionId(), NOTIFICATION_CANCELED_KEY);
    }};

    /**
     * This is one shared static formatter, fixed to UTC, that prints date and time followed by a
     * literal UTC suffix. Event timestamps are epoch milliseconds.
     */
    private static final DateFormat DATE_FORMATTER = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss 'UTC'");
    static {
        DATE_FORMATTER.setTimeZone(TimeZone.getTimeZone("UTC"));
    }

    public NotificationEventUploaderTask(QuinoaContext quinoaContext, UserDataManager userDataManager,
                                         SurveyNotificationEventsManager notificationEventsManager,
                                         HttpExceptionHandler httpExceptionHandler,
                                         SurveyApiHelper surveyApiHelper) {
        super(surveyApiHelper);
        this.quinoaContext = quinoaContext;
        this.userDataManager = userDataManager;
        this.notificationEventsManager = notificationEventsManager;
        this.httpExceptionHandler = httpExceptionHandler;
        this.surveyApiHelper = surveyApiHelper;
    }

    public void uploadNotificationEvents(@SuppressWarnings("SameParameterValue") boolean dataCollectionVerification) {
        try {
            Set<SurveyNotificationEvent> notificationEvents = notificationEventsManager.getAllNotificationEvents();

            JSONObject notifications = new JSONObject();
            // Skipped events stay in notificationEvents, so they are deleted together with the
            // uploaded ones after a successful upload.
            for (SurveyNotificationEvent notificationEvent : notificationEvents) {
                if (!EVENT_TYPE_KEYS.containsKey(notificationEvent.getActionId())) {
                    TRACER.trace("Leaving out quinoa notification event: " + notificationEvent.getNotificationId());
                    continue;
                }
                addNotificationEventDataToMap(notifications, notificationEvent);
            }

            // When no event passes the filter, nothing is sent and every stored event is
            // discarded, including the skipped ones.
            if (notifications.length() > 0) {
                // On a null, non-2xx or error-carrying response the events stay stored for a later
                // call.
                if (wasSuccessful(executeRequest(notifications))) {
                    notificationEventsManager.removeNotificationEvents(notificationEvents);
                }
            } else {
                TRACER.trace("There are no survey metrics to upload.");
                notificationEventsManager.removeNotificationEvents(notificationEvents);
            }
        } catch (Exception e) {
            getTracer().traceError(e);
        }
    }

    @VisibleForTesting
    public String getBaseUrl() {
        return QuinoaSettingsManager.getInstance().getSurveyMetricsEndpoint();
    }

    @VisibleForTesting
    public Tracer getTracer() {
        return TRACER;
    }

    /**
     * Merges one event into its notification's entry and creates the entry the first time the id
     * appears. A second event with the same id and type overwrites the earlier time. Example: a
     * sent and a clicked event for id n1 produce {"n1": {sent key: time, clicked key: time}}.
     */
    private void addNotificationEventDataToMap(JSONObject notifications, SurveyNotificationEvent notificationEvent) throws Exception {
        JSONObject notification;
        if (notifications.has(notificationEvent.getNotificationId())) {
            notification = notifications.getJSONObject(notificationEvent.getNotificationId());
        } else {
            notification = new JSONObject();
            notifications.put(notificationEvent.getNotificationId(), notification);
        }

        String formattedDate = DATE_FORMATTER.format(new Date(notificationEvent.getEventTimestamp()));
        notification.put(getKey(notificationEvent.getActionId()), formattedDate);

        // A null handler adds no code. An unknown handler string throws, which aborts the whole
        // upload and leaves every event stored.
        String redirectHandlerKey = notificationEvent.getRedirectHandler();
        if (redirectHandlerKey == null) {
            return;
        }

        switch (redirectHandlerKey) {
            case "sense360":
                redirectHandlerKey = String.valueOf(SENSE360_REDIRECT_HANDLER_CODE);
                break;
            case "app":
                redirectHandlerKey = String.valueOf(APP_REDIRECT_HANDLER_CODE);
                break;
            default:
                throw new IllegalStateException("Invalid redirect handler code.");
        }

        // Example: "app" becomes "2" in the switch and is stored as the integer 2.
        notification.put(NOTIFICATION_REDIRECT_HANDLER_KEY, Integer.parseInt(redirectHandlerKey));
    }

    /**
     * Success needs both a 2xx status and a JSON body with an empty errors array. A body without
     * an errors array makes getJSONArray throw, and that is caught and counted as failure. Reading
     * the body with string() also closes it.
     */
    private boolean wasSuccessful(Response response) {
        // executeRequest returns null when the request could not be made
        if (response == null) {
            return false;
        }

        if (!response.isSuccessful()) {
            getTracer().trace("Error uploading survey metrics: " + response.code());
            response.close();
            return false;
        }

        try {
            String string = response.body().string();
            JSONObject resultJson = new JSONObject(string);
            JSONArray errors = resultJson.getJSONArray("errors");
            if (errors.length() > 0) {
                for (int i = 0; i < errors.length(); i++) {
                    getTracer().trace("Error uploading survey metrics: " + errors.getString(i));
                }
                return false;
            }
            getTracer().trace("Successfully uploaded survey metrics.");
            return true;
        } catch (Exception e) {
            TRACER.traceError(e);
        }
        return false;
    }

    /**
     * This method throws for ids outside EVENT_TYPE_KEYS. uploadNotificationEvents filters those
     * out first, so it does not throw through that path.
     */
    private String getKey(int actionId) throws IllegalStateException {
        if (!EVENT_TYPE_KEYS.containsKey(actionId)) {
            throw new IllegalStateException("Invalid Quinoa notification event type.");
        }
        return EVENT_TYPE_KEYS.get(actionId);
    }

    /**
     * HttpUrl.parse returns null for a base URL that is not absolute http or https, and newBuilder
     * then throws. getJwt can also throw. Both are caught in executeRequest.
     */
    private HttpUrl buildUrl() throws Exception {
        HttpUrl url = HttpUrl.parse(getBaseUrl());
        HttpUrl.Builder urlBuilder = url.newBuilder();
        urlBuilder.addQueryParameter("access_id", surveyApiHelper.getAccessId());
        urlBuilder.addQueryParameter("jwt", getJwt(quinoaContext));

        return urlBuilder.build();
    }

    private Response executeRequest(JSONObject data){
        try {
            HttpUrl url = buildUrl();

            TRACER.trace("Uploading survey metrics to url " + url);

            // OkHttp encodes the string body with the charset named in the media type.
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), data.toString());
            Request request = new Request.Builder().url(url).post(requestBody).build();

            OkHttpClient httpClient = getOkHttpClient();
            // This is a blocking call on the caller's thread. The caller owns the returned
            // Response, and wasSuccessful closes or consumes it.
            Response response = httpClient.newCall(request).execute();

            TRACER.trace("HTTP Code is " + response.code());

            return response;
        } catch (Exception e) {
            httpExceptionHandler.handle(TRACER, e);
            return null;
        }
    }
}
