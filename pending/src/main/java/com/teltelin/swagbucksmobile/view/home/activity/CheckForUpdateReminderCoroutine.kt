/*
 * Shows a flexible Play in-app update prompt at most once per available version code. The last
 * prompted version code is kept in preferencesStore.
 */
package com.teltelin.swagbucksmobile.view.home.activity

import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability

suspend fun HomeActivity.checkForUpdateReminder(updateInfo: AppUpdateInfo) {
    val lastShownUpdateReminderVersion = preferencesStore.getInt(
        "PREF_KEY_LAST_SHOWN_UPDATE_REMINDER_VERSION"
    )

    // Example: with 10 stored and 12 available, it prompts; with 10 or less available, or no
    // update available, it skips.
    val isReminderUpdateRequired =
        updateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE &&
                updateInfo.availableVersionCode() > lastShownUpdateReminderVersion

    if (isReminderUpdateRequired) {
        appUpdateManager.startUpdate(
            updateInfo,
            intentSenderLauncher,
            AppUpdateOptions.newBuilder(AppUpdateType.FLEXIBLE)
                .build(),
        )
        // Stored right after startUpdate, with no check of the user's answer, so declining still
        // suppresses the prompt for this version.
        preferencesStore.putInt(
            "PREF_KEY_LAST_SHOWN_UPDATE_REMINDER_VERSION",
            updateInfo.availableVersionCode()
        )
    }
}
