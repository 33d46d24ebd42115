package com.talvato.android.quinoa.lib.components.battery;

/**
 * The battery events the battery producer reports, each with the name written as "battery_event".
 */
public enum BatteryEventType {
    ACTION_BATTERY_LOW("battery_low"),
    ACTION_BATTERY_OKAY("battery_okay"),
    BATTERY_STATUS_UNKNOWN("status_unknown"),
    BATTERY_STATUS_DISCHARGING("status_discharging"),
    BATTERY_STATUS_FULL("status_full"),
    BATTERY_STATUS_NOT_CHARGING("status_not_charging"),
    BATTERY_STATUS_CHARGING("status_charging"),
    BATTERY_PLUGGED_AC("plugged_ac"),
    BATTERY_PLUGGED_USB("plugged_usb");

    private final String eventName;

    BatteryEventType(String eventName) {
        this.eventName = eventName;
    }

    public String getEventName() {
        return eventName;
    }
}
