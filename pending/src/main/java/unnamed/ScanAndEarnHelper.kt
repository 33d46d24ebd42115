/*
 * Provides a click handler that opens the scan screen when location and camera permissions are
 * both held, and otherwise leads the user through getting them. rememberScanAndEarnClickHandler
 * fills a shared Ref with a remembered lambda that calls requestMissingPermissions.
 * startScanOrRequestPermissions reads that Ref whenever a permission is missing, and the
 * permission launcher's result callback loops back into it. The Ref must be assigned before the
 * returned handler runs, and the composable does this before returning it.
 */
package unnamed

import android.Manifest
import android.content.Context
import android.content.Intent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import com.teltelin.swagbucksmobile.model.constants.Permissions
import com.teltelin.swagbucksmobile.model.storage.AppPreferenceManager
import com.teltelin.swagbucksmobile.utils.FeatureFlag
import com.teltelin.swagbucksmobile.utils.Features
import com.teltelin.swagbucksmobile.utils.SendPermissionsWorker
import com.teltelin.swagbucksmobile.utils.hasPermissions
import com.teltelin.swagbucksmobile.utils.navigateToPermissionActivity
import com.teltelin.swagbucksmobile.view.home.shop.ScanActivity
import kotlin.jvm.internal.Ref
import androidx.work.WorkManager

private fun onScanAndEarnClick(
    context: Context,
    setUpPermissions: kotlin.jvm.internal.Ref.ObjectRef<() -> Unit>
) {
    startScanOrRequestPermissions(context, setUpPermissions)
}

/**
 * Composable function to remember and handle the permissions for scanning and earning
 */
@Composable
fun rememberScanAndEarnClickHandler(): () -> Unit {
    val context = LocalContext.current
    val preferenceManager = AppCompositionLocals.localAppPreferenceManager().current
    // Define the setUpPermissions lambda separately
    val setUpPermissions = Ref.ObjectRef<() -> Unit>()

    // Define the permission launcher using a multiple permissions request
    val permissionLauncher = ResultLaunchers.rememberLauncher(
        contract = ResultContracts.RequestMultiplePermissions(),
        onResult = { permissions: Map<String, Boolean> ->
            onPermissionsResult(context, setUpPermissions, permissions)
        }
    )

    // Assign an implementation to setUpPermissions here
    setUpPermissions.element = remember(context, preferenceManager, permissionLauncher) {
        {
            // This lambda is rebuilt only when the context, preference manager or launcher
            // changes. The Ref is still reassigned on every recomposition.
            requestMissingPermissions(preferenceManager, context, permissionLauncher)
        }
    }

    // Return the lambda that calls onScanAndEarnClick
    return {
        onScanAndEarnClick(context, setUpPermissions)
    }
}

private fun hasCameraPermission(context: Context) =
    hasPermissions(context, *arrayOf(Manifest.permission.CAMERA))

private fun hasLocationPermission(context: Context) =
    hasPermissions(context, *Permissions.LOCATION_PERMISSION_ARRAY)

/**
 * Once at least one requested permission is granted, it checks again and either starts scanning or
 * asks for whatever is still missing. If the feature flag is on, it also queues one-time work that
 * sends the app's permissions and waits for a network connection. It returns after the first
 * granted entry, so the work is queued at most once per result. If nothing was granted, nothing
 * happens.
 */
private fun onPermissionsResult(
    context: Context,
    setUpPermissions: kotlin.jvm.internal.Ref.ObjectRef<() -> Unit>,
    permissions: Map<String, Boolean>
) {
    for (isGranted in permissions.values) {
        if (isGranted) {
            startScanOrRequestPermissions(context, setUpPermissions)

            // send app permissions once a permission has been granted
            if (FeatureFlag.hasFeature(Features.SENT_APP_PERMISSIONS)) {
                val work = OneTimeRequest.Builder(SendPermissionsWorker::class.java)
                    .setConstraints(WorkConstraints(NetworkRequirement.CONNECTED)) // Add network Constraints
                    .build()
                WorkManager.getInstance(context)
                    .enqueue(work)
            }
            return
        }
    }
}

/**
 * Types that are not held and have not yet been shown, as recorded by the preference manager, are
 * sent to the permission screen in one list. If that list is empty, the system dialog asks for
 * location first and then camera. Example: location is missing but was already shown, and camera
 * is held; the list is empty, so the launcher requests location.
 */
private fun requestMissingPermissions(
    preferenceManager: AppPreferenceManager,
    context: Context,
    permissionLauncher: ResultLauncher
) {
    val showLocationPermissions =
        !hasLocationPermission(context) &&
            !PermissionType.LOCATION.isAlreadyShown(preferenceManager)
    val showCameraPermission =
        !hasCameraPermission(context) &&
            !PermissionType.CAMERA_AND_STORAGE.isAlreadyShown(preferenceManager)
    // This does not check whether background location is granted. It only counts inside the
    // foreground location branch below.
    val showLocationPermissionGT29 =
        Permissions.Q_OR_ABOVE &&
            !PermissionType.BG_LOCATION.isAlreadyShown(preferenceManager)

    val missingPermissions = buildList {
        if (showLocationPermissions) {
            add(PermissionType.LOCATION)
            if (showLocationPermissionGT29) {
                add(PermissionType.BG_LOCATION)
            }
        }
        if (showCameraPermission) add(PermissionType.CAMERA_AND_STORAGE)
    }

    when {
        missingPermissions.isNotEmpty() -> context.navigateToPermissionActivity(
            preferenceManager = preferenceManager,
            permissionType = missingPermissions,
            isFromScan = true
        )

        // This is reached only when the screens for the missing permissions were already shown. At
        // most one system request runs per call.
        !hasLocationPermission(context) -> permissionLauncher.launch(Permissions.LOCATION_PERMISSION_ARRAY)

        !hasCameraPermission(context) -> permissionLauncher.launch(
            arrayOf(Manifest.permission.CAMERA)
        )
    }
}

/**
 * Both the click and the permission result go through here. Scanning starts only when location and
 * camera are both held.
 */
private fun startScanOrRequestPermissions(
    context: Context,
    setUpPermissions: kotlin.jvm.internal.Ref.ObjectRef<() -> Unit>
) {
    if (hasLocationPermission(context) &&
        hasCameraPermission(context)
    ) {
        val scannerIntent = Intent(context, ScanActivity::class.java)
        context.startActivity(scannerIntent)
    } else {
        // If the Ref has not been assigned yet, the safe call yields null and this throws.
        setUpPermissions.element?.invoke()
            ?: throw UninitializedPropertyAccessException("setUpPermissions")
    }
}
