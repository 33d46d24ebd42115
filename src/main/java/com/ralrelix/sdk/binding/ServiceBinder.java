package com.ralrelix.sdk.binding;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import androidx.core.content.ContextCompat;

import com.google.android.gms.location.LocationCallback;
import com.ralrelix.android.ForegroundLocationService;
import com.ralrelix.sdk.logging.Logger2;
import com.ralrelix.sdk.util.ServiceLookup;

/**
 * Starts and binds the app's ForegroundLocationService (the subclass its manifest declares) and
 * passes its location results to a callback.
 */
public final class ServiceBinder {

    public static final Logger2 logger = new Logger2(ServiceBinder.class.getName());
    private static final ServiceBinder instance = new ServiceBinder();

    public static ServiceBinder getInstance() {
        return instance;
    }

    /**
     * Null when the app declares no ForegroundLocationService or the service can't be bound.
     */
    public final LocationServiceConnection startLocationService(Context context, LocationCallback callback) {
        Class<ForegroundLocationService> serviceClass = ServiceLookup.findServiceClass(context, ForegroundLocationService.class);
        if (serviceClass == null) {
            logger.warn("No ForegroundLocationService declared in the manifest");
            return null;
        }
        Intent intent = new Intent(context, serviceClass);
        LocationServiceConnection connection = new LocationServiceConnection(callback);
        try {
            ContextCompat.startForegroundService(context, intent);
            if (!context.bindService(intent, connection, Context.BIND_AUTO_CREATE)) {
                return null;
            }
        } catch (RuntimeException e) {
            logger.warn("Unable to start {}: {}", serviceClass.getName(), e);
            return null;
        }
        return connection;
    }

    public final void unbindPickupService(Context context, LocationServiceConnection connection) {
        if (connection == null) {
            return;
        }
        connection.removeCallback();
        try {
            context.unbindService(connection);
        } catch (IllegalArgumentException e) {
            logger.warn("Service was not bound");
        }
    }

    /**
     * Adds the callback to the service's listeners once bound, and takes it off again.
     */
    public static final class LocationServiceConnection implements ServiceConnection {
        public final LocationCallback callback;
        public ForegroundLocationService.ForegroundLocationBinder binder;

        public LocationServiceConnection(LocationCallback callback) {
            this.callback = callback;
        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            if (service instanceof ForegroundLocationService.ForegroundLocationBinder) {
                binder = (ForegroundLocationService.ForegroundLocationBinder) service;
                binder.addListener(callback);
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            binder = null;
        }

        final void removeCallback() {
            if (binder != null) {
                binder.removeListener(callback);
                binder = null;
            }
        }
    }
}
