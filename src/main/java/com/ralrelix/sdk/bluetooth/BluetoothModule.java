package com.ralrelix.sdk.bluetooth;

import android.bluetooth.le.ScanResult;

import com.ralrelix.sdk.logging.Logger2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The SDK's Bluetooth part: its scanner takes the results of the system's background scans
 * (delivered to PendingIntentBluetoothScanReceiver) and passes the sightings on.
 */
public final class BluetoothModule {

    private static final BluetoothModule instance = new BluetoothModule();

    public final Scanner scanner = new Scanner();

    public static BluetoothModule getInstance() {
        return instance;
    }

    /**
     * Receives the scan results and errors; listeners get each non-empty batch of sightings.
     */
    public static final class Scanner {

        public static final Logger2 logger = new Logger2(Scanner.class.getName());

        public final List<Listener> listeners = new CopyOnWriteArrayList<>();
        public volatile List<ScanResult> lastResults = Collections.emptyList();
        public volatile int errorCount;

        public interface Listener {
            void onSightings(List<ScanResult> results);
        }

        public void addListener(Listener listener) {
            if (!listeners.contains(listener)) {
                listeners.add(listener);
            }
        }

        public void removeListener(Listener listener) {
            listeners.remove(listener);
        }

        /**
         * A missing or empty batch is not passed on.
         */
        public void onScanResults(List<ScanResult> results) {
            if (results == null || results.isEmpty()) {
                return;
            }
            errorCount = 0;
            lastResults = Collections.unmodifiableList(new ArrayList<>(results));
            for (Listener listener : listeners) {
                listener.onSightings(lastResults);
            }
        }

        public void onScanError() {
            errorCount++;
            logger.warn("background scan error #{}", errorCount);
        }
    }
}
