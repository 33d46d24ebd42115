package com.talvato.android.quinoa.lib.visit;

import android.app.IntentService;
import android.content.Intent;
import android.location.Location;

import androidx.annotation.Nullable;

import com.google.android.gms.location.LocationResult;
import com.talvato.android.quinoa.lib.QuinoaContext;
import com.talvato.android.quinoa.lib.Tracer;
import com.talvato.android.quinoa.lib.events.GeneralEventLogger;
import com.talvato.android.quinoa.lib.region.RegionChecker;
import com.talvato.android.quinoa.lib.testing.TestManager;
import com.talvato.android.quinoa.lib.users.UserDataManager;

/**
 * Receives the locations requested with a PendingIntent (LocationClientHandlerV3) and hands them
 * to the visit detector. The detect type travels in the intent's data.
 */
public class VisitLocationIntentService extends IntentService {

    private static final Tracer TRACER = new Tracer("VisitLocationIntentService");

    public VisitLocationIntentService() {
        super("VisitLocationIntentService");
    }

    @Override
    protected void onHandleIntent(@Nullable Intent intent) {
        if (intent == null || !LocationResult.hasResult(intent)) {
            return;
        }
        LocationResult result = LocationResult.extractResult(intent);
        String detectTypeName = intent.getData() != null ? intent.getData().getQueryParameter("extra_detect_type") : null;
        DetectType detectType = DetectType.fromName(detectTypeName);

        QuinoaContext quinoaContext = new QuinoaContext(getApplicationContext());
        VisitUtils visitUtils = new VisitUtils();
        BadAreaLocationValidator badAreaLocationValidator = new BadAreaLocationValidator(visitUtils,
                new RegionChecker(), new TestManager(quinoaContext));
        MainVisitLocationValidator validator = new MainVisitLocationValidator(new VisitLocationValidator[] {
                badAreaLocationValidator, new MinUpdateIntervalLocationValidator(), new BadAccuracyLocationValidator()});
        VisitLocationProcessor processor = new VisitLocationProcessor(new UserDataManager(quinoaContext),
                VisitDetectorBuilder.build(quinoaContext), badAreaLocationValidator, validator, null,
                GeneralEventLogger.INSTANCE, quinoaContext);
        for (Location location : result.getLocations()) {
            TRACER.trace("Location received");
            processor.process(location, detectType != null ? detectType : DetectType.LOCATION);
        }
    }
}
