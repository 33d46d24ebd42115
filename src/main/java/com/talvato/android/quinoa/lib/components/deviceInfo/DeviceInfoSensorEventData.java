package com.talvato.android.quinoa.lib.components.deviceInfo;

import android.os.Build;

import com.google.gson.stream.JsonWriter;
import com.talvato.android.quinoa.lib.DeviceServices;
import com.talvato.android.quinoa.lib.Tracer;
import com.talvato.android.quinoa.lib.components.BaseEventData;
import com.talvato.android.quinoa.lib.components.EventTypes;
import com.talvato.android.quinoa.lib.events.EventVisitDataPart;

import java.util.Date;

/**
 * The state of the device when a visit's sensors are pulled: model, Android version, battery,
 * power saving, connectivity and location services. The values are read when the event is
 * written.
 */
public class DeviceInfoSensorEventData extends BaseEventData {

    private static final Tracer TRACER = new Tracer("DeviceInfoSensorEventData");

    private final DeviceServices deviceServices;

    public DeviceInfoSensorEventData(Date eventTime, DeviceServices deviceServices) {
        super(eventTime, eventTime, EventTypes.GENERAL);
        this.deviceServices = deviceServices;
    }

    @Override
    public void writeDetails(JsonWriter jsonWriter) {
        try {
            jsonWriter.name("device_model").value(Build.MODEL)
                    .name("os_version").value(Build.VERSION.SDK_INT)
                    .name("target_sdk").value(deviceServices.getTargetSdkVersion())
                    .name("battery_level").value(deviceServices.getBatteryLevel())
                    .name("battery_saver").value(deviceServices.isBatteryPowerSaving())
                    .name("airplane_mode").value(deviceServices.isAirplaneMode())
                    .name("wifi_enabled").value(deviceServices.isWifiEnabled())
                    .name("wifi_connected").value(deviceServices.isWifiConnected())
                    .name("gps_enabled").value(deviceServices.isGpsEnabled())
                    .name("network_location_enabled").value(deviceServices.isNetworkLocationProviderEnabled())
                    .name("standby_bucket").value(deviceServices.determineAppStandbyBucket());
        } catch (Exception e) {
            TRACER.traceError(e);
        }
    }

    @Override
    public void writeDetails(JsonWriter jsonWriter, EventVisitDataPart visitDataPart) {
        writeDetails(jsonWriter);
        visitDataPart.writeDetails(jsonWriter);
    }
}
