/*
 * A bound Service that, once granted permission, promotes itself to the foreground using a
 * notification supplied by a subclass. It then requests high-accuracy fused location updates every
 * second. A single internal LocationCallback forwards each result and each availability change to
 * the listeners that clients register through the returned binder, and these listeners are held by
 * weak reference. onCreate must run before any bind, because it creates the location client and
 * the notifier. Unbinding clears every listener and removes the updates.
 */
package com.ralrelix.android;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.Service;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;
import android.os.Looper;

import androidx.annotation.NonNull;

import com.ralrelix.sdk.logging.ErrorLogger;
import com.ralrelix.sdk.logging.Logger2;
import com.ralrelix.sdk.worker.WeakListenerIterator;
import com.ralrelix.sdk.worker.WeakListenerNotifier;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;

import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.ListIterator;
import java.util.concurrent.TimeUnit;

import androidx.annotation.CallSuper;
import androidx.core.content.ContextCompat;
import androidx.annotation.RequiresPermission;

public abstract class ForegroundLocationService extends Service {
    private static final int UPDATE_INTERVAL = 1;
    private WeakListenerNotifier<LocationCallback> boundListenerNotifier;
    /**
     * The callback registered with the fused client. While it is non-null, updates count as active
     * and a second request is refused. It is set back to null only when the updates are removed.
     */
    private LocationCallback clientLocationCallback;
    private FusedLocationProviderClient fusedLocationClient;
    private static final Logger2 privateLogger = new Logger2(ForegroundLocationService.class.getName());
    private static final ErrorLogger publicLogger = new ErrorLogger(ForegroundLocationService.class.getName());

    /**
     * Listeners are kept only as WeakReferences, so a caller must keep its own strong reference,
     * or a collected listener silently stops receiving updates.
     */
    public class ForegroundLocationBinder extends Binder {
        public void addListener(@NonNull LocationCallback locationCallback) {
            ForegroundLocationService.this.boundListenerNotifier.add(locationCallback);
        }

        public void removeListener(@NonNull LocationCallback locationCallback) {
            WeakListenerNotifier notifier = ForegroundLocationService.this.boundListenerNotifier;
            // Holds the same lock that onUnbind takes, so removing one listener and clearing all
            // of them cannot interleave.
            synchronized (notifier) {
                if (notifier.references.size() > 0) {
                    ListIterator iterator = notifier.references.listIterator();
                    while (iterator.hasNext()) {
                        Object listener = ((WeakReference) iterator.next()).get();
                        // Matches by identity, not equals, and stops at the first match. Collected
                        // entries before the match are pruned, and those after it are left in
                        // place.
                        if (listener == locationCallback) {
                            iterator.remove();
                            break;
                        }
                        // Drop references whose listener has been collected
                        if (listener == null) {
                            iterator.remove();
                        }
                    }
                    notifier.references.size();
                }
            }
        }
    }

    public static void onRequestFailure(ForegroundLocationService service, Exception exception) {
        publicLogger.delegate.error("High-Frequency Location Monitoring request failed", new Object[]{exception});
        // The notification is removed, but clientLocationCallback stays set, so
        // requestLocationUpdates will not try again until onUnbind clears it.
        service.stopForeground(true);
    }

    public static void onRequestSuccess(Void unused) {
        publicLogger.delegate.info("High-Frequency Location Monitoring request succeeded", new Object[0]);
    }

    public static void onRemoveSuccess(Void unused) {
        publicLogger.delegate.debug("Location request removed", new Object[0]);
    }

    private LocationCallback createLocationCallback() {
        return new LocationCallback() {
            @Override // com.google.android.gms.location.LocationCallback
            public final void onLocationAvailability(LocationAvailability locationAvailability) {
                // Takes the iterator's current listener before calling advance, then passes the
                // same availability object to that listener.
                Iterator it = ForegroundLocationService.this.boundListenerNotifier.iterator();
                WeakListenerIterator listeners = (WeakListenerIterator) it;
                while (listeners.hasNext()) {
                    Object current = listeners.current;
                    listeners.advance();
                    ((LocationCallback) current).onLocationAvailability(locationAvailability);
                }
            }

            @Override // com.google.android.gms.location.LocationCallback
            public final void onLocationResult(LocationResult locationResult) {
                // Works like onLocationAvailability: each live listener gets the same
                // LocationResult in iteration order.
                Iterator it = ForegroundLocationService.this.boundListenerNotifier.iterator();
                WeakListenerIterator listeners = (WeakListenerIterator) it;
                while (listeners.hasNext()) {
                    Object current = listeners.current;
                    listeners.advance();
                    ((LocationCallback) current).onLocationResult(locationResult);
                }
            }
        };
    }

    private LocationRequest createLocationRequest(long intervalSeconds) {
        LocationRequest locationRequest = LocationRequest.create();
        // The normal and fastest intervals are the same, so an argument of 1 gives 1000 ms for
        // both.
        locationRequest.setInterval(TimeUnit.SECONDS.toMillis(intervalSeconds));
        locationRequest.setFastestInterval(TimeUnit.SECONDS.toMillis(intervalSeconds));
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        return locationRequest;
    }

    @SuppressLint({"InlinedApi"})
    @RequiresPermission("android.permission.FOREGROUND_SERVICE")
    private void postNotification() {
        Notification createNotification = createNotification();
        // From Android Q on, the three-argument overload also passes a foreground service type.
        // Older releases only have the two-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            startForeground(getNotificationId(), createNotification, 8);
        } else {
            startForeground(getNotificationId(), createNotification);
        }
    }

    private void removeLocationUpdates() {
        if (this.clientLocationCallback == null) {
            privateLogger.getClass();
        } else {
            privateLogger.getClass();
            // Removal finishes asynchronously, but the field is cleared at once, so a later bind
            // can request updates again without waiting.
            this.fusedLocationClient.removeLocationUpdates(this.clientLocationCallback).addOnSuccessListener(ForegroundLocationService::onRemoveSuccess).addOnFailureListener(exception -> privateLogger.getClass());
            this.clientLocationCallback = null;
        }
    }

    @RequiresPermission("android.permission.ACCESS_FINE_LOCATION")
    private void requestLocationUpdates(@NonNull LocationCallback locationCallback) {
        // Only one request can be active. A later bind returns here, and the callback it just
        // created is dropped unused.
        if (this.clientLocationCallback != null) {
            privateLogger.getClass();
            return;
        }
        this.clientLocationCallback = locationCallback;
        privateLogger.getClass();
        // Results are delivered on the main looper. A failure goes through onRequestFailure, which
        // leaves foreground mode.
        this.fusedLocationClient.requestLocationUpdates(createLocationRequest(1L), this.clientLocationCallback, Looper.getMainLooper()).addOnSuccessListener(ForegroundLocationService::onRequestSuccess).addOnFailureListener(exception -> onRequestFailure(this, exception));
    }

    @NonNull
    public abstract Notification createNotification();

    public abstract int getNotificationId();

    @Override // android.app.Service
    @CallSuper
    public IBinder onBind(Intent intent) {
        boolean hasPermissions = false;
        // Fine location is always required. The foreground service permission is checked only from
        // Android P on, the first release where it exists.
        if (ContextCompat.checkSelfPermission(this, "android.permission.ACCESS_FINE_LOCATION") == PackageManager.PERMISSION_GRANTED) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                if (ContextCompat.checkSelfPermission(this, "android.permission.FOREGROUND_SERVICE") != PackageManager.PERMISSION_GRANTED) {
                    privateLogger.getClass();
                } else {
                    hasPermissions = true;
                }
            } else {
                hasPermissions = true;
            }
        } else {
            privateLogger.getClass();
        }
        if (!hasPermissions) {
            // Returning null refuses the bind, so no notification is posted and no updates are
            // requested.
            return null;
        }
        // The service enters the foreground before updates are requested.
        postNotification();
        requestLocationUpdates(createLocationCallback());
        return new ForegroundLocationBinder();
    }

    @Override // android.app.Service
    @CallSuper
    public void onCreate() {
        this.fusedLocationClient = LocationServices.getFusedLocationProviderClient(this);
        this.boundListenerNotifier = new WeakListenerNotifier<>();
    }

    @Override // android.app.Service
    @CallSuper
    public boolean onUnbind(Intent intent) {
        WeakListenerNotifier<LocationCallback> notifier = this.boundListenerNotifier;
        synchronized (notifier) {
            if (notifier.references.size() > 0) {
                // Every bound listener is dropped, whichever client registered it.
                notifier.references.clear();
            }
        }
        removeLocationUpdates();
        // Returning false tells the system not to call onRebind for later binds, so those go
        // through onBind again.
        return false;
    }
}
