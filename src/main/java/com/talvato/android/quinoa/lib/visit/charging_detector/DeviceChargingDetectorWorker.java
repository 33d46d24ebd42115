package com.talvato.android.quinoa.lib.visit.charging_detector;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.WorkerParameters;

import com.talvato.android.quinoa.lib.BaseSynchronousWorker;
import com.talvato.android.quinoa.lib.jobs.PeriodicServiceSchedulerBuilder;

/**
 * Runs while the device charges (its work constraint) and uses that time to upload the recorded events.
 */
public class DeviceChargingDetectorWorker extends BaseSynchronousWorker {

    public static final String TAG = "DeviceChargingDetectorWorker";

    public DeviceChargingDetectorWorker(@NonNull Context context, @NonNull WorkerParameters params) {
        super(context, params);
    }

    @Override
    public Result work(WorkerParameters workParams) {
        tracer.trace("Device is charging, triggering event uploading");
        PeriodicServiceSchedulerBuilder.build(getQuinoaContext()).triggerInstantEventUploading(false, false);
        return Result.success();
    }
}
