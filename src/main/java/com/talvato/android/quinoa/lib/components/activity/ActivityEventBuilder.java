/*
 * Reads the activity section of the configuration and checks the activity-recognition permission.
 * It then builds an ActivityEventProducer that pulls updates from the Google activity client at
 * the configured interval. Both collaborators come from public, test-visible getters that a
 * subclass can override.
 */
package com.talvato.android.quinoa.lib.components.activity;

import androidx.annotation.VisibleForTesting;

import com.talvato.android.quinoa.lib.QuinoaContext;
import com.talvato.android.quinoa.lib.components.AppContext;
import com.talvato.android.quinoa.lib.components.IBuildSensorEventComponents;
import com.talvato.android.quinoa.lib.components.IControlComponentSourceEventProducers;
import com.talvato.android.quinoa.lib.components.UnableToBuildEventProducerException;
import com.talvato.android.quinoa.lib.configuration.ConfigSection;
import com.talvato.android.quinoa.lib.permissions.PermissionChecker;
import com.talvato.android.quinoa.lib.permissions.PermissionUtils;
import com.talvato.android.quinoa.lib.playservices.SenseGoogleApiFactory;
import com.talvato.android.quinoa.lib.playservices.activity.IActivityClientHandler;

/**
 * Builds activity event components
 */
public class ActivityEventBuilder implements IBuildSensorEventComponents {

    @Override
    public IControlComponentSourceEventProducers build(final ConfigSection configEntry,
                                                       final AppContext appContext,
                                                       final QuinoaContext quinoaContext) {
        // The interval is a required positive number of milliseconds. A missing value, or one of
        // zero or less, fails the build with a RuntimeException instead of falling back to a
        // default.
        final Long interval = configEntry.getLongValue("interval");
        if (interval == null) {
            throw new RuntimeException("interval must be present");
        } else if (interval <= 0) {
            throw new RuntimeException("interval must be greater than zero");
        }

        // The grant is checked before any client is created, so a missing permission surfaces as
        // UnableToBuildEventProducerException and nothing gets registered.
        if (!getPermissionChecker().isActivityRecognitionGranted(quinoaContext.getContext())) {
            throw new UnableToBuildEventProducerException("Activity Recognition permission is required");
        }

        final IActivityClientHandler activityClientHandler = getSenseGoogleApiFactory().getActivityClientHandler();
        // The producer uses the fixed sensor-pulling action both for its receiver filter and for
        // the broadcast PendingIntent it hands to the client.
        return new ActivityEventProducer(quinoaContext,
                appContext,
                activityClientHandler,
                interval,
                ActivityEventProducer.ACTION_SENSOR_PULLING);
    }

    @VisibleForTesting
    public PermissionChecker getPermissionChecker() {
        // A fresh checker is made on every call; the meaning of the false flag lives in
        // PermissionChecker.
        return new PermissionChecker(new PermissionUtils(), false);
    }

    @VisibleForTesting
    public SenseGoogleApiFactory getSenseGoogleApiFactory() {
        return new SenseGoogleApiFactory();
    }
}
