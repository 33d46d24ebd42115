package com.talvato.android.quinoa.lib.surveys;

import com.talvato.android.quinoa.lib.QuinoaContext;
import com.talvato.android.quinoa.lib.SdkManager;
import com.talvato.android.quinoa.lib.helpers.TimeHelper;
import com.talvato.android.quinoa.lib.jobs.PeriodicServiceSchedulerBuilder;
import com.talvato.android.quinoa.lib.users.UserDataManager;

/**
 * Wires a SurveyGeofenceDetector from a context.
 */
public final class SurveyGeofenceDetectorBuilder {

    private SurveyGeofenceDetectorBuilder() {
    }

    public static SurveyGeofenceDetector build(QuinoaContext quinoaContext) {
        SurveyGeofenceStore surveyGeofenceStore = new SurveyGeofenceStore(quinoaContext, new TimeHelper());
        return new SurveyGeofenceDetector(new SurveyGeofenceManager(surveyGeofenceStore),
                PeriodicServiceSchedulerBuilder.build(quinoaContext),
                new SurveyGeofenceNotifySender(quinoaContext, new UserDataManager(quinoaContext), new SurveyApiHelper()),
                surveyGeofenceStore,
                new SdkManager(quinoaContext));
    }
}
