/*
 * Tracks the app's location permission level as an integer preference and restarts the beacon
 * monitor when that level changes between checks. checkAndUpdatePermissionState reads the stored
 * level in a GlobalScope coroutine and derives the current one from the fine and background
 * location grants through computePermissionState. It writes the level when it is absent or
 * different and calls runAfter on every path. withLocationPermission is a synchronous guard for
 * code that needs fine location, and PermissionState maps each level to its stored integer.
 */
package com.nortafen.m2m.internal.preferences

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat
import com.nortafen.m2m.M2MBeaconMonitor
import com.nortafen.m2m.internal.log.Log
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

class PermissionsChange {
    companion object {
        const val TAG: String = "PermissionsChange"

        /**
         * Runs the block only while fine location is granted.
         */
        fun withLocationPermission(context: Context, block: Runnable) {
            // When fine location is missing it returns without running the block or reporting
            // anything.
            if (hasFineLocation(context)) {
                block.run()
            }
        }

        fun checkAndUpdatePermissionState(context: Context?, runAfter: () -> Unit) {
            // With no context, runAfter runs at once on the caller's thread and nothing is stored.
            // Otherwise it runs later, inside the coroutine.
            if (context == null) {
                runAfter()
                return
            }

            val helper = PreferenceDataStoreHelper(context)

            GlobalScope.launch {
                // UNDEFINED (-1) is the default, so a missing entry means no level has been stored
                // yet. Each first() call on this flow reads the store again.
                val oldPermissionsState: Flow<Int> = helper.getPreference(
                    PreferenceDataStoreConstants.permissionsPreference,
                    PermissionState.UNDEFINED.value
                )
                if (oldPermissionsState.first() == PermissionState.UNDEFINED.value) {
                    Log.debug(
                        TAG, "checkAndUpdatePermissionState: first time storing the permission, " +
                                "value: " + computePermissionState(context).name
                    )
                    // The first store only records the level and does not restart the service,
                    // because there is no earlier level to compare against.
                    helper.putPreference(
                        PreferenceDataStoreConstants.permissionsPreference,
                        computePermissionState(context).value
                    )

                    runAfter()
                } else if (computePermissionState(context).value != oldPermissionsState.first()) {
                    helper.putPreference(
                        PreferenceDataStoreConstants.permissionsPreference,
                        computePermissionState(context).value
                    )

                    Log.debug(
                        TAG, "checkAndUpdatePermissionState: changed, update to: " +
                                computePermissionState(context).name + ", forcing init."
                    )
                    // A change such as 1 (foreground) to 2 (background) restarts the beacon
                    // monitor after the new level has been written.
                    M2MBeaconMonitor.startService(null)

                    runAfter()
                } else {
                    Log.debug(
                        TAG, "checkAndUpdatePermissionState: not changed, value: " +
                                PermissionState.fromValue(oldPermissionsState.first()).name
                    )
                    runAfter()
                }
            }
        }

        private fun computePermissionState(context: Context): PermissionState {
            var state = PermissionState.NOT_GRANTED

            // From Q on, background access counts only together with fine location, so background
            // without fine stays NOT_GRANTED (0). Before Q only fine location is checked, which
            // gives at most GRANTED_FOREGROUND.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                if (hasBackgroundLocation(context)) {
                    if (hasFineLocation(context)) {
                        state = PermissionState.GRANTED_BACKGROUND
                        Log.debug(TAG, "checkPermissionState: $state")
                    }
                } else if (hasFineLocation(context)) {
                    state = PermissionState.GRANTED_FOREGROUND
                }
            } else if (hasFineLocation(context)) {
                state = PermissionState.GRANTED_FOREGROUND
            }

            Log.debug(TAG, "checkPermissionState: " + state.name)

            return state
        }

        private fun hasBackgroundLocation(context: Context): Boolean {
            return ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.ACCESS_BACKGROUND_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        }

        private fun hasFineLocation(context: Context): Boolean {
            return ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        }
    }

    public enum class PermissionState(val value: Int) {
        UNDEFINED(-1),
        GRANTED_BACKGROUND(2),
        GRANTED_FOREGROUND(1),
        NOT_GRANTED(0);

        companion object {
            /**
             * Throws NoSuchElementException for any integer other than -1, 0, 1 or 2.
             */
            fun fromValue(value: Int) = PermissionState.values().first { it.value == value }
        }
    }

}
