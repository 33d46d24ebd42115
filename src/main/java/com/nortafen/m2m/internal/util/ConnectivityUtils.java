package com.nortafen.m2m.internal.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.nortafen.m2m.internal.log.Log;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Network state for the analytics providers: runs their callbacks when the device gets a
 * connection back.
 */
public class ConnectivityUtils {

    public static final String TAG = "inmarket." + ConnectivityUtils.class.getSimpleName();

    public final Context context;
    public final List<Runnable> callbacks = new CopyOnWriteArrayList<>();
    public boolean connected;
    public BroadcastReceiver receiver;

    public ConnectivityUtils(Context context) {
        this.context = context;
    }

    public boolean isConnected() {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return false;
        }
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * Reads the state again and keeps it; true when the device is connected.
     */
    public boolean checkConnectivity() {
        connected = isConnected();
        Log.verbose(TAG, "connected: " + connected);
        return connected;
    }

    public void registerCallback(Runnable callback) {
        callbacks.add(callback);
        if (receiver == null) {
            connected = isConnected();
            receiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context c, Intent intent) {
                    boolean was = connected;
                    connected = isConnected();
                    if (connected && !was) {
                        for (Runnable r : callbacks) {
                            r.run();
                        }
                    }
                }
            };
            context.getApplicationContext().registerReceiver(receiver,
                    new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        }
    }

    public void unregisterCallback(Runnable callback) {
        callbacks.remove(callback);
        if (callbacks.isEmpty() && receiver != null) {
            context.getApplicationContext().unregisterReceiver(receiver);
            receiver = null;
        }
    }

    public void registerListener(Runnable listener) {
        registerCallback(listener);
    }

    public void unregisterListener(Runnable listener) {
        unregisterCallback(listener);
    }
}
