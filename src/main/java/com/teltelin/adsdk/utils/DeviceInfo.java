package com.teltelin.adsdk.utils;

import android.os.Build;

/**
 * The device facts the ad server is told about when a token is asked for.
 */
public class DeviceInfo {

    public static final String OS_VERSION = Build.VERSION.RELEASE;

    public static final String DEVICE_MODEL = Build.MODEL;
}
