/*
 * Writes general and debug events through a recorder chain that is built anew for every log or
 * rollover call and closes its file after each event. The Android context comes either from the
 * test constructor or lazily from the application context. A QuinoaContext is rebuilt whenever it
 * is missing or has lost its context. log throws for location events and skips debug events unless
 * the visit detector config enables them; otherwise it reports success as a boolean. The logNoLoc
 * overloads put class, method and message details into a GenericEventData and log it without
 * location.
 */
package com.talvato.android.quinoa.lib.events;

import android.content.Context;

import com.talvato.android.quinoa.lib.DeviceServices;
import com.talvato.android.quinoa.lib.QuinoaContext;
import com.talvato.android.quinoa.lib.SdkManager;
import com.talvato.android.quinoa.lib.Sense360Internal;
import com.talvato.android.quinoa.lib.components.BaseEventData;
import com.talvato.android.quinoa.lib.components.EventTypes;
import com.talvato.android.quinoa.lib.configuration.ConfigProvider;
import com.talvato.android.quinoa.lib.configuration.ConfigSection;
import com.talvato.android.quinoa.lib.configuration.ConfigSettingsStatusResult;
import com.talvato.android.quinoa.lib.configuration.GeneralConfigType;
import com.talvato.android.quinoa.lib.helpers.TimeHelper;
import com.talvato.android.quinoa.lib.permissions.PermissionChecker;
import com.talvato.android.quinoa.lib.permissions.PermissionUtils;
import com.talvato.android.quinoa.lib.users.UserDataManager;
import com.talvato.android.quinoa.lib.visit.VisitDetector;
import com.talvato.android.quinoa.lib.visit.VisitDetectorEventItemRecorder;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import androidx.annotation.VisibleForTesting;

public class GeneralEventLogger {

    private static final String TAG = GeneralEventLogger.class.getSimpleName();
    private static final int DEFAULT_MAX_GENERAL_FILE_SIZE_KB = 1000;
    private static final String DEBUG_LOGGING_ENABLED = "debugLoggingEnabled";

    /**
     * Shared instance whose constructor already asks for the application context when the class is
     * first loaded.
     */
    public static final GeneralEventLogger INSTANCE = new GeneralEventLogger();

    private Context context;
    private QuinoaContext quinoaContext;

    @VisibleForTesting
    public GeneralEventLogger() {
        getQuinoaContext();
    }

    @VisibleForTesting
    public GeneralEventLogger(Context context, QuinoaContext quinoaContext) {
        this.context = context;
        this.quinoaContext = quinoaContext;
    }

    private Context getContext() {
        if (context == null) {
            context = Sense360Internal.getApplicationContext();
        }
        return context;
    }

    /**
     * Stacks the writers: EventItemFile on disk, EventItemRecorder with the JSON writer, the
     * auto-closing wrapper, then the visit detector recorder. The size limit comes from config in
     * kilobytes; the default 1000 becomes 1024000 bytes, so a file counts as full after 512000
     * characters. A flush threshold of 0 sends every entry to disk right away. The stored
     * current-file name is keyed by VisitDetector.TAG.
     */
    @VisibleForTesting
    public VisitDetectorEventItemRecorder buildRecorder(QuinoaContext quinoaContext) {
        EventItemFileDirectory eventItemFileDirectory = new EventItemFileDirectory(quinoaContext.getEventDirectory(
                EventItemTypes.REGULAR));
        int maxFileSizeBytes = ConfigProvider.INSTANCE.getGeneralConfigValue(GeneralConfigType.EVENT_UPLOAD,
                "maxVisitDetectorFileSizeKb", Integer.valueOf(DEFAULT_MAX_GENERAL_FILE_SIZE_KB)).intValue() * 1024;
        EventItemFile eventFileWriter = new EventItemFile(eventItemFileDirectory, EventItemFileTypes.REGULAR,
                new EventItemFileManagerPersistent(quinoaContext, VisitDetector.TAG),
                maxFileSizeBytes, 0);
        EventItemWriterJson eventItemWriterJson = new EventItemWriterJson(new TimeHelper(),
                new EventItemIdGenerator(), new DeviceServices(quinoaContext),
                new PermissionChecker(new PermissionUtils(), false),
                new SdkManager(quinoaContext));
        EventItemRecorder eventItemRecorder =
                new EventItemRecorder(eventFileWriter, eventItemWriterJson);
        return new VisitDetectorEventItemRecorder(
                new EventItemRecorderAutoClosable(eventItemRecorder));  // one event per file
    }
    
    @VisibleForTesting
    public QuinoaContext getQuinoaContext() {
        // Rebuilt not only when the field is null but also when the held QuinoaContext has lost
        // its Android context.
        if (quinoaContext == null || quinoaContext.getContext() == null) {
            quinoaContext = new QuinoaContext(getContext());
        }
        return quinoaContext;
    }

    @VisibleForTesting
    public UserDataManager getUserDataManager() {
        return new UserDataManager(quinoaContext);
    }
    
    /**
     * Returns false unless the config has sensor settings, a visit detector section and an
     * explicit debugLoggingEnabled value of true. A missing value counts as disabled.
     */
    @VisibleForTesting
    public boolean isDebugLoggingEnabled() {
        ConfigSettingsStatusResult configSettingsStatusResult = ConfigProvider.INSTANCE.getConfigSettingsStatusResult();

        if (configSettingsStatusResult != null && configSettingsStatusResult.getSensorConfigSettings() != null) {
            ConfigSection visitDetectorConfigSection = configSettingsStatusResult
                    .getSensorConfigSettings().getGeneralSections().get(GeneralConfigType.VISIT_DETECTOR.toString());
            if (visitDetectorConfigSection == null) {
                return false;
            }

            Boolean isEnabled = visitDetectorConfigSection.getBooleanValue(DEBUG_LOGGING_ENABLED);
            if (isEnabled != null) {
                return isEnabled;
            }
        }

        return false;
    }

    public boolean logNoLoc(EventTypes eventType, Class<?> clazz, String method) {
        Map<String, String> extras = new HashMap<>();
        extras.put("class", clazz.getSimpleName());
        extras.put("method", method);
        return GeneralEventLogger.INSTANCE.log(new GenericEventData(new Date(), eventType, extras), false);
    }

    public boolean logNoLoc(EventTypes eventType, Class<?> clazz, String method, String message) {
        Map<String, String> extras = new HashMap<>();
        extras.put("class", clazz.getSimpleName());
        extras.put("method", method);
        extras.put("msg", message);

        return GeneralEventLogger.INSTANCE.log(new GenericEventData(new Date(), eventType, extras), false);
    }

    public boolean logNoLoc(EventTypes eventType, String className, String method, String message) {
        Map<String, String> extras = new HashMap<>();
        extras.put("class", className);
        extras.put("method", method);
        extras.put("msg", message);

        return GeneralEventLogger.INSTANCE.log(new GenericEventData(new Date(), eventType, extras), false);
    }

    public boolean logNoLoc(EventTypes eventType, Class<?> clazz, String method, Map<String, String> properties) {
        Map<String, String> extras = new HashMap<>();
        extras.put("class", clazz.getSimpleName());
        extras.put("method", method);
        // The caller's properties are added last, so a property named class or method replaces the
        // value set above.
        extras.putAll(properties);
        return GeneralEventLogger.INSTANCE.log(new GenericEventData(new Date(), eventType, extras), false);
    }

    /**
     * Throws when hasLocation is true. Otherwise it returns true only after the event was handed
     * to a freshly built recorder, and false when there is no context, when a debug event is
     * filtered out, or when recording throws.
     */
    public boolean log(BaseEventData eventData, boolean hasLocation) {
        if (hasLocation) {
            throw new RuntimeException("Location data must be obfuscated to be logged");
        }
        
        // Calling getQuinoaContext here ensures the quinoaContext field used below is set.
        if (getQuinoaContext() != null && getQuinoaContext().getContext() != null) {
            try {
                // if debug event and debug logging is not enabled, simply return
                if (eventData.getEventType().isDebugEvent() &&
                        !isDebugLoggingEnabled()) {
                    return false;
                }
                buildRecorder(quinoaContext).onEventOccured(
                        new GeneralEventItemSource(quinoaContext, ConfigProvider.INSTANCE.getConfigId()),
                        eventData);
                return true;
            } catch (Exception e) {
                // Recording failures are not propagated to the caller.
            }
        }
        
        return false;
    }

    /**
     * Rolls over without opening a new file, and does nothing when no context is available.
     */
    public void rolloverFile() {
        if (getQuinoaContext() != null && getQuinoaContext().getContext() != null) {
            buildRecorder(quinoaContext).rolloverFile(false);
        }
    }
}
