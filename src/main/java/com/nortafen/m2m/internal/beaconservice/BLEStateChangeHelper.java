/*
 * Turns each Bluetooth adapter event into an available or unavailable reading and logs a device
 * entry once per on/off transition. A stored on/off flag and a signed ledger in State track the
 * transition: the ledger counts up while on and down while off. A log entry is written only when
 * the ledger is exactly 1 or -1. After a switch, the first event moves the ledger from 0 to ±1,
 * and the second event logs and moves it to ±2. Later events in the same state change nothing.
 */
package com.nortafen.m2m.internal.beaconservice;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.os.DeadObjectException;

import com.nortafen.m2m.internal.M2MServiceUtil;
import com.nortafen.m2m.internal.State;
import com.nortafen.m2m.internal.log.Log;

/**
 * Performs BLE state change logging
 *
 */
public class BLEStateChangeHelper {

    public static final String TAG = "sdk." + BLEStateChangeHelper.class.getSimpleName();

    /**
     * Trace for the on direction: flag off, so the ledger is reset to 0, the flag is set on and
     * the ledger is stored as 1. The next available event sees 1, logs, and stores 2. Every event
     * after that sees 2 and does nothing. The off direction mirrors this with 0, -1 and -2.
     */
    public void onAdapterEvent(Context context) {

        // determine which bluetooth based action this is
        BLEServiceEvent serviceEvent;

        try {
            BluetoothAdapter mBluetoothAdapter = ((BluetoothManager) context.getApplicationContext().getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
            // A null adapter is treated the same as a disabled one.
            if (mBluetoothAdapter == null) {
                serviceEvent = BLEServiceEvent.BLE_ADAPTER_UNAVAILABLE;
            } else {
                if (mBluetoothAdapter.isEnabled()) {
                    serviceEvent = BLEServiceEvent.BLE_ADAPTER_AVAILABLE;
                } else {
                    serviceEvent = BLEServiceEvent.BLE_ADAPTER_UNAVAILABLE;     // bluetooth not enabled
                }
            }

        } catch (SecurityException se) {
            Log.error(TAG, "Cannot consruct bluetooth adapter.  Security Exception");
            serviceEvent = BLEServiceEvent.BLE_ADAPTER_UNAVAILABLE;

        } catch (Exception ex) {
            // isAssignableFrom also matches subclasses of DeadObjectException; any other exception
            // counts as unavailable.
            if (DeadObjectException.class.isAssignableFrom(ex.getClass())) {
                serviceEvent = BLEServiceEvent.BLE_ADAPTER_DEADOBJECT;
            } else {
                serviceEvent = BLEServiceEvent.BLE_ADAPTER_UNAVAILABLE;
            }
        }

        // process the event
        if (serviceEvent.equals(BLEServiceEvent.BLE_ADAPTER_AVAILABLE)) {

            int iBLEStateAppLedger;

            // A change from off to on restarts the ledger at 0 before counting.
            if (!State.getInstance().isBleStateOn(context)) {
                State.getInstance().setBleStateLedger(context, 0);
                State.getInstance().setBleStateOn(context, true);

                iBLEStateAppLedger = 0;

            } else {
                // track our ledger here
                iBLEStateAppLedger = State.getInstance().getBleStateLedger(context);
            }

            Log.stateLogger.log("sdk.BLESTATE", "serviceEventReceiver.onReceive() - " + iBLEStateAppLedger + ">=1");


            if (iBLEStateAppLedger >= 1) {

                // if exactly this then log
                if (iBLEStateAppLedger == 1) {

                    logBleEvent(context, serviceEvent.toString());
                        // push up 
                    iBLEStateAppLedger++;
                    State.getInstance().setBleStateLedger(context, iBLEStateAppLedger);
                }

            } else {

                // push up
                iBLEStateAppLedger++;
                State.getInstance().setBleStateLedger(context, iBLEStateAppLedger);
            }
        }
        else if (serviceEvent.equals(BLEServiceEvent.BLE_ADAPTER_UNAVAILABLE) || serviceEvent.equals(BLEServiceEvent.BLE_ADAPTER_DEADOBJECT) || serviceEvent.equals(BLEServiceEvent.BLE_ADAPTER_STOPSCANLE_NPE)) {

            int iBLEStateDevice;

            if (State.getInstance().isBleStateOn(context)) {
                State.getInstance().setBleStateLedger(context, 0);
                State.getInstance().setBleStateOn(context, false);

                iBLEStateDevice = 0;

            } else {
                // track our ledger here
                iBLEStateDevice = State.getInstance().getBleStateLedger(context);
            }

            Log.stateLogger.log("sdk.BLESTATE", "serviceEventReceiver.onReceive() - " + iBLEStateDevice + "<=-1");


            // log BLE disabled
            if (iBLEStateDevice <= -1 ) {

                // if exactly this then log
                if (iBLEStateDevice == -1 ) {

                    logBleEvent(context, serviceEvent.toString());

                    // push down
                    iBLEStateDevice--;
                    State.getInstance().setBleStateLedger(context, iBLEStateDevice);
                }

            } else {

                // push down
                iBLEStateDevice--;
                State.getInstance().setBleStateLedger(context, iBLEStateDevice);
            }
        }
    }


    /**
     * Writes a "ble" device-log entry whose text is the enum name, using the application context.
     */
    public final void logBleEvent(Context context, final String event) {

        Log.stateLogger.log("sdk.BLESTATE", "serviceEventReceiver.sendDeviceLogEntryBLE(" + event + ")");

        // make sure context is this app's
        M2MServiceUtil.logDeviceEntry(context.getApplicationContext(), "ble", event);
    }

    public enum BLEServiceEvent {
        BLE_ADAPTER_UNAVAILABLE,
        BLE_ADAPTER_DEADOBJECT,
        BLE_ADAPTER_STOPSCANLE_NPE,
        BLE_ADAPTER_AVAILABLE
    }

}
