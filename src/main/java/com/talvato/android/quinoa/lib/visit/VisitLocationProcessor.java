package com.talvato.android.quinoa.lib.visit;

import android.location.Location;

import com.talvato.android.quinoa.lib.QuinoaContext;
import com.talvato.android.quinoa.lib.Tracer;
import com.talvato.android.quinoa.lib.components.EventTypes;
import com.talvato.android.quinoa.lib.events.GeneralEventLogger;
import com.talvato.android.quinoa.lib.testing.DataCollectionVerification;
import com.talvato.android.quinoa.lib.users.UserDataManager;

import androidx.annotation.Nullable;

/**
 * Checks each pulled location and gives the good ones to the visit detector. A location outside
 * the allowed area also updates the user's "in the United States" flag.
 */
public class VisitLocationProcessor {

    private static final Tracer TRACER = new Tracer("VisitLocationProcessor");

    private final UserDataManager userDataManager;
    private final VisitDetector visitDetector;
    private final BadAreaLocationValidator badAreaLocationValidator;
    private final MainVisitLocationValidator visitLocationValidator;
    private final DataCollectionVerification dataCollectionVerification;
    private final GeneralEventLogger generalEventLogger;
    private final QuinoaContext quinoaContext;

    public VisitLocationProcessor(UserDataManager userDataManager, VisitDetector visitDetector,
                                  BadAreaLocationValidator badAreaLocationValidator,
                                  MainVisitLocationValidator visitLocationValidator,
                                  DataCollectionVerification dataCollectionVerification,
                                  GeneralEventLogger generalEventLogger, QuinoaContext quinoaContext) {
        this.userDataManager = userDataManager;
        this.visitDetector = visitDetector;
        this.badAreaLocationValidator = badAreaLocationValidator;
        this.visitLocationValidator = visitLocationValidator;
        this.dataCollectionVerification = dataCollectionVerification;
        this.generalEventLogger = generalEventLogger;
        this.quinoaContext = quinoaContext;
    }

    /**
     * @return the visit the location completed, or null
     */
    @Nullable
    public Visit process(Location location, DetectType detectType) {
        userDataManager.updateIsInUnitedStateFromLocation(location, badAreaLocationValidator);
        VisitLocationStatus status = visitLocationValidator.validate(location, visitDetector);
        if (status != VisitLocationStatus.LOCATION_OK) {
            TRACER.trace("Location skipped: " + status);
            generalEventLogger.logNoLoc(EventTypes.VD_DEBUG, VisitLocationProcessor.class, "process", status.name());
            return null;
        }
        if (detectType == DetectType.VERIFICATION && dataCollectionVerification != null) {
            dataCollectionVerification.showNotification("Location received", false);
        }
        return visitDetector.locationUpdate(location, detectType);
    }

    /**
     * The job form of process: the detect type by name (LOCATION when unknown), and the result
     * telling whether the location was taken and whether it completed a visit.
     */
    public VisitLocationUpdateResult processLocation(VisitLocationUpdate update, String detectTypeName,
                                                     String visitTypeName) {
        DetectType detectType = DetectType.fromName(detectTypeName);
        Location location = update.getLocation();
        userDataManager.updateIsInUnitedStateFromLocation(location, badAreaLocationValidator);
        VisitLocationStatus status = visitLocationValidator.validate(location, visitDetector);
        if (status != VisitLocationStatus.LOCATION_OK) {
            TRACER.trace("Location skipped for " + visitTypeName + ": " + status);
            generalEventLogger.logNoLoc(EventTypes.VD_DEBUG, VisitLocationProcessor.class, "processLocation", status.name());
            return VisitLocationUpdateResult.INVALID_LOCATION;
        }
        Visit visit = visitDetector.locationUpdate(location, detectType != null ? detectType : DetectType.LOCATION);
        return visit != null ? VisitLocationUpdateResult.TRIGGERED_VISIT : VisitLocationUpdateResult.ACCEPTED_LOCATION;
    }
}
