package com.talvato.android.quinoa.lib.events;

import com.google.gson.stream.JsonWriter;
import com.talvato.android.quinoa.lib.DeviceServices;
import com.talvato.android.quinoa.lib.SdkManager;
import com.talvato.android.quinoa.lib.Tracer;
import com.talvato.android.quinoa.lib.components.AppContext;
import com.talvato.android.quinoa.lib.errors.ErrorManager;
import com.talvato.android.quinoa.lib.helpers.TimeHelper;
import com.talvato.android.quinoa.lib.permissions.PermissionChecker;

import java.io.IOException;
import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Turns one event and its source into a single line of JSON for an event file: the event's type
 * number and time in ms (as EventFileParser reads them back), its source, and its details.
 */
public class EventItemWriterJson {

    private static final Tracer TRACER = new Tracer("EventItemWriterJson");

    private final TimeHelper timeHelper;
    private final EventItemIdGenerator eventItemIdGenerator;
    private final DeviceServices deviceServices;
    private final PermissionChecker permissionChecker;
    private final SdkManager sdkManager;

    public EventItemWriterJson(TimeHelper timeHelper, EventItemIdGenerator eventItemIdGenerator,
                               DeviceServices deviceServices, PermissionChecker permissionChecker,
                               SdkManager sdkManager) {
        this.timeHelper = timeHelper;
        this.eventItemIdGenerator = eventItemIdGenerator;
        this.deviceServices = deviceServices;
        this.permissionChecker = permissionChecker;
        this.sdkManager = sdkManager;
    }

    /**
     * @return the event as one JSON object on one line, or null when it could not be written
     */
    public String toJson(ISourceEventData source, IHaveEventData eventData) {
        StringWriter stringWriter = new StringWriter();
        try {
            JsonWriter writer = new JsonWriter(stringWriter);
            AppContext appContext = source.getAppContext();
            writer.beginObject();
            writer.name("id").value(eventItemIdGenerator.generateId());
            writer.name("event_type").value(eventData.getEventType().getValue());
            writer.name("event_name").value(String.valueOf(eventData.getEventType()));
            writer.name("event_time").value(eventData.getEventTime() != null ? eventData.getEventTime().getTime() : 0L);
            writer.name("capture_time").value(formatDate(eventData.getCaptureTime()));
            writer.name("gmt_offset").value(timeHelper.getGmtOffsetInSeconds());
            writer.name("source").value(source.getName());
            if (appContext != null) {
                writer.name("config_id").value(appContext.getConfigId());
                writer.name("app_id").value(appContext.getAppId());
                writer.name("app_version").value(appContext.getAppVersion());
                writer.name("sdk_version").value(appContext.getSdkVersion());
                writer.name("user_id").value(appContext.getUserId());
                writer.name("third_party_user_id").value(appContext.getThirdPartyUserId());
                writer.name("ad_id").value(appContext.getAdUserIdIfLimitAdTrackingDisabled());
                writer.name("parent_type").value(String.valueOf(appContext.getParentEventTypes()));
            }
            writer.name("location_permission").value(deviceServices.getLocationPermission(permissionChecker));
            writer.name("debug").value(sdkManager.isInDebugMode());
            writer.name("details");
            writer.beginObject();
            if (appContext != null && appContext.getVisitData() != null) {
                eventData.writeDetails(writer, appContext.getVisitData());
            } else {
                eventData.writeDetails(writer);
            }
            writer.endObject();
            writer.endObject();
            writer.flush();
            return stringWriter.toString();
        } catch (IOException | RuntimeException e) {
            TRACER.traceError(e);
            return null;
        }
    }

    private String formatDate(Date date) {
        if (date == null) {
            return null;
        }
        SimpleDateFormat format = new SimpleDateFormat(ErrorManager.DATE_FORMAT_QUINOA_SERVICE_COMPAT, Locale.US);
        format.setTimeZone(TimeZone.getTimeZone(ErrorManager.UTC_TZ_ID));
        return format.format(date);
    }
}
