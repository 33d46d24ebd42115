package com.talvato.android.quinoa.lib.placedetermination.personalizedplace;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Data;
import androidx.work.WorkerParameters;

import com.talvato.android.quinoa.lib.BaseSynchronousWorker;
import com.talvato.android.quinoa.lib.QuinoaContext;

/**
 * Saves the home and work places suggested in its input (see
 * PeriodicServiceScheduler.triggerInstantPersonalizedPlacesIdentification); a suggestion of 0,0
 * means none.
 */
public class PersonalizedPlacesIdentifierWorker extends BaseSynchronousWorker {

    public static final String TAG = "PersonalizedPlacesIdentifierWorker";

    public PersonalizedPlacesIdentifierWorker(@NonNull Context context, @NonNull WorkerParameters params) {
        super(context, params);
    }

    @Override
    public Result work(WorkerParameters workParams) {
        Data input = workParams.getInputData();
        QuinoaContext quinoaContext = getQuinoaContext();
        PersonalizedPlacesManager manager = quinoaContext.getPersonalizedPlacesManager();
        if (manager == null) {
            return Result.failure();
        }
        double homeLatitude = input.getDouble("extra_home_latitude", 0d);
        double homeLongitude = input.getDouble("extra_home_longitude", 0d);
        if (homeLatitude != 0d || homeLongitude != 0d) {
            manager.saveHomePlace(homeLatitude, homeLongitude);
            tracer.trace("Home place saved");
        }
        double workLatitude = input.getDouble("extra_work_latitude", 0d);
        double workLongitude = input.getDouble("extra_work_longitude", 0d);
        if (workLatitude != 0d || workLongitude != 0d) {
            manager.saveWorkPlace(workLatitude, workLongitude);
            tracer.trace("Work place saved");
        }
        return Result.success();
    }
}
