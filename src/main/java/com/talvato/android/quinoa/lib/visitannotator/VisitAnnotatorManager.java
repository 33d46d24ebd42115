/*
 * Runs a set of visit annotators over files of pending visit events, appending each annotator's
 * event item to the file. build reads the reverse-geocoding switch from the remote config. It adds
 * a reverse geocoder first when that switch is on, always adds the demographic annotator, and
 * wires a JSON event writer and a parser. annotate(File) parses the file, skips annotators whose
 * event type is already present, and succeeds only if every annotator succeeded, was skipped or
 * was not needed. annotate(Collection) renames successful files to the regular prefix. It deletes
 * failed files once their last modification is seven days old and keeps newer ones for a retry.
 */
package com.talvato.android.quinoa.lib.visitannotator;

import android.location.Geocoder;

import androidx.annotation.NonNull;

import com.talvato.android.quinoa.lib.DeviceServices;
import com.talvato.android.quinoa.lib.QuinoaContext;
import com.talvato.android.quinoa.lib.SdkManager;
import com.talvato.android.quinoa.lib.TimeConstants;
import com.talvato.android.quinoa.lib.Tracer;
import com.talvato.android.quinoa.lib.components.EventTypes;
import com.talvato.android.quinoa.lib.components.SensorConfigSettings;
import com.talvato.android.quinoa.lib.components.VisitSourceEventData;
import com.talvato.android.quinoa.lib.configuration.ConfigProvider;
import com.talvato.android.quinoa.lib.configuration.ConfigSettingsStatusResult;
import com.talvato.android.quinoa.lib.configuration.GeneralConfigSection;
import com.talvato.android.quinoa.lib.configuration.GeneralConfigType;
import com.talvato.android.quinoa.lib.events.EventItemFileTypes;
import com.talvato.android.quinoa.lib.events.EventItemIdGenerator;
import com.talvato.android.quinoa.lib.events.EventItemWriterJson;
import com.talvato.android.quinoa.lib.events.ISourceEventData;
import com.talvato.android.quinoa.lib.helpers.FileUtil;
import com.talvato.android.quinoa.lib.helpers.TimeHelper;
import com.talvato.android.quinoa.lib.permissions.PermissionChecker;
import com.talvato.android.quinoa.lib.permissions.PermissionUtils;
import com.talvato.android.quinoa.lib.users.UserDataManager;
import com.talvato.android.quinoa.lib.visit.VisitEventFileUtils;
import com.talvato.android.quinoa.lib.visitannotator.demographic.DemographicAnnotator;
import com.talvato.android.quinoa.lib.visitannotator.geocode.ReverseGeocodedAnnotator;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Locale;

import androidx.annotation.VisibleForTesting;

public class VisitAnnotatorManager {

    private static final String TAG = "VisitAnnotatorManager";
    /**
     * Seven days, or 604,800,000 ms; the age after which a file that still fails is deleted.
     */
    static final long TRY_TO_ANNOTATE_TIME_MS = TimeConstants.DAY.numMs(7L);

    private static final Tracer TRACER = new Tracer(TAG);

    private EventFileParser eventFileParser;
    private VisitEventFileUtils visitEventFileUtils;
    private VisitAnnotator[] visitAnnotators;
    /**
     * Replaced with a wrapper on each successful append, so it changes over the manager's
     * lifetime.
     */
    private ISourceEventData iSourceEventData;

    public VisitAnnotatorManager(EventFileParser eventFileParser, VisitEventFileUtils visitEventFileUtils,
                                 ISourceEventData sourceEventData, VisitAnnotator... annotators) {
        this.eventFileParser = eventFileParser;
        this.visitEventFileUtils = visitEventFileUtils;
        this.iSourceEventData = sourceEventData;
        // The varargs order is the order annotators run in for each file.
        this.visitAnnotators = annotators;
    }

    /**
     * Builds a VisitAnnotatorManager from the given params
     *
     * @param appContext     the application's context
     * @param sourceEventData the app's source event data
     * @param userDataManager the user data manager
     * @return the built VisitAnnotatorManager
     */
    public static VisitAnnotatorManager build(QuinoaContext appContext, ISourceEventData sourceEventData, UserDataManager userDataManager) {
        List<VisitAnnotator> annotators;

        // Decide whether reverse geocoding is enabled
        boolean mIsReverseGeocodersEnabled = false;
        ConfigProvider configProvider = ConfigProvider.INSTANCE;
        ConfigSettingsStatusResult configSettingsStatusResult = configProvider.getConfigSettingsStatusResult();
        SensorConfigSettings sensorConfigSettings = configSettingsStatusResult != null ?
                configSettingsStatusResult.getSensorConfigSettings() : null;
        if (sensorConfigSettings != null && sensorConfigSettings.getGeneralSections() != null) {
            GeneralConfigSection generalConfigSection = sensorConfigSettings.getGeneralSections()
                    .get(GeneralConfigType.REVERSE_GEOCODING.toString());
            if (generalConfigSection != null) {
                Boolean enabled = generalConfigSection.getBooleanValue("enabled");
                if (enabled != null) {
                    mIsReverseGeocodersEnabled = enabled;
                }
            }
        }

        annotators = new ArrayList<>();

        if (mIsReverseGeocodersEnabled) {
            // Uses the application context and US locale.
            Geocoder geocoder = new Geocoder(appContext.getContext().getApplicationContext(), Locale.US);
            ReverseGeocodedAnnotator reverseGeocodedAnnotator = new ReverseGeocodedAnnotator(geocoder);
            annotators.add(reverseGeocodedAnnotator);
        }
        // Added unconditionally and after the geocoder, so it always runs last.
        DemographicAnnotator demographicAnnotator = new DemographicAnnotator(userDataManager.getDemographicData());
        annotators.add(demographicAnnotator);

        VisitAnnotator[] visitAnnotators = annotators.toArray(new VisitAnnotator[annotators.size()]);

        EventItemWriterJson eventItemWriterJson = new EventItemWriterJson(
                new TimeHelper(),
                new EventItemIdGenerator(),
                new DeviceServices(appContext),
                new PermissionChecker(new PermissionUtils(), false),
                new SdkManager(appContext));
        VisitEventFileUtils visitEventFileUtils = new VisitEventFileUtils(new FileUtil(), eventItemWriterJson);
        EventFileParser eventFileParser = getEventFileParser();
        return new VisitAnnotatorManager(eventFileParser, visitEventFileUtils, sourceEventData, visitAnnotators);
    }

    @NonNull
    @VisibleForTesting(otherwise = 2)
    public static EventFileParser getEventFileParser() {
        return new EventFileParser();
    }

    /**
     * Builds the target name by replacing the TO_BE_ANNOTATED prefix text with the REGULAR prefix.
     * Its directory is the file's path with the name text removed. A rename failure is only
     * traced, so the file keeps its pending name and is listed again on a later run.
     */
    @VisibleForTesting(otherwise = 4)
    public void markFileAsAnnotated(File file) {
        // change file to regular event file
        String annotatedFileName = file.getName().replace(EventItemFileTypes.TO_BE_ANNOTATED.getPrefix(),
                EventItemFileTypes.REGULAR.getPrefix());
        String fileDirectoryPath = file.getPath().replace(file.getName(), "");
        File annotatedFile = new File(fileDirectoryPath, annotatedFileName);
        try {
            visitEventFileUtils.renameFile(file, annotatedFile);
            TRACER.trace("Renamed " + file.getName() + " to " + annotatedFile.getName());
        } catch (Exception ex) {
            TRACER.traceError(new RuntimeException("Failed to mark " + file.getName() + " as annotated"));
        }
    }

    /**
     * Exceptions from one file are traced and do not stop the rest, but that file is not counted.
     * The result is true only when every file succeeded, and an empty collection gives 0 == 0, so
     * true.
     */
    public boolean annotate(Collection<File> fileList) {
        int annotatedSuccess = 0;
        for (File file : fileList) {
            try {
                boolean success = annotate(file);
                if (success) {
                    markFileAsAnnotated(file);
                    annotatedSuccess++;
                } else {
                    processFailedToBeAnnotatedFile(file);
                }
            } catch (Exception e) {
                TRACER.traceError(e);
            }
        }
        return annotatedSuccess == fileList.size();
    }

    /**
     * With two annotators, one not needed (count 1) and one whose append fails (count 0), the
     * result is 1 != 2, so false. Annotators already present in the file count as done. A file
     * that failed part-way is therefore completed on a later run without appending duplicate
     * events.
     */
    public boolean annotate(File file) {
        ParsedEventFileData parsedEventFile = eventFileParser.parse(file, visitEventFileUtils.getFileUtil());
        int annotatedSuccess = 0;
        for (VisitAnnotator annotator : visitAnnotators) {
            if (!needAnnotation(parsedEventFile.getEvents(), annotator.getAnnotationEventType())) {
                TRACER.trace(file.getName() + " does not need to be annotated by " + annotator);
                annotatedSuccess++;
                continue;
            }
            AnnotationResult result = annotator.annotate(parsedEventFile);
            // SUCCESS with a null item falls through to the warning branch and is not counted.
            if (result.getAnnotationStatus() == AnnotationStatus.SUCCESS && result.getEventItem() != null) {
                boolean success;
                // The wrapper adds this file's visit and correlation ids. Since the field is
                // reassigned, each later append wraps the previous wrapper.
                if (iSourceEventData.getAppContext() != null) {
                    iSourceEventData = new VisitSourceEventData(iSourceEventData, parsedEventFile.getVisitId(),
                            parsedEventFile.getCorrelationId(), parsedEventFile.getParentCorrelationId(), TAG);
                }
                success = visitEventFileUtils.appendEvent(file, iSourceEventData, result.getEventItem());
                annotatedSuccess += success ? 1 : 0;
            } else if (result.getAnnotationStatus() != AnnotationStatus.SKIP) {
                TRACER.traceWarning("Failed to annotate " + file.getName() + " by " + annotator);
            } else {
                TRACER.trace(file.getName() + " is skipped from annotating by " + annotator);
                annotatedSuccess++;
            }
        }

        return annotatedSuccess == visitAnnotators.length;
    }

    /**
     * A linear scan; any event of the annotator's type means annotation is not needed.
     */
    private boolean needAnnotation(List<EventFromFile> events, EventTypes eventType) {
        for (EventFromFile event : events) {
            if (event.getEventType() == eventType.getValue()) {
                return false;
            }
        }
        return true;
    }

    /**
     * File.lastModified returns 0 for a missing file, which makes it count as too old.
     */
    private boolean isFileTooOld(File file) {
        return System.currentTimeMillis() - file.lastModified() >= TRY_TO_ANNOTATE_TIME_MS;
    }

    /**
     * The failure is always traced. The file is kept for retry until it reaches
     * TRY_TO_ANNOTATE_TIME_MS of age, and only then deleted.
     */
    private void processFailedToBeAnnotatedFile(File file) {
        TRACER.traceError(new RuntimeException("Failed to annotate: " + file.getName()));
        if (!isFileTooOld(file)) {
            return;
        }
        boolean deleted = file.delete();
        if (deleted) {
            TRACER.trace("File deleted: " + file.getName());
        } else {
            TRACER.traceError(new RuntimeException("Failed to delete: " + file.getName()));
        }
    }

    @VisibleForTesting(otherwise = 2)
    public ISourceEventData getiSourceEventData() {
        return iSourceEventData;
    }
}
