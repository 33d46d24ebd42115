/*
 * Resets the last-reminded version to 696; only higher versions prompt again.
 */
package com.teltelin.swagbucksmobile.view.home.activity

suspend fun HomeActivity.updateAndRestartReminderReset() {
    preferencesStore.putInt("PREF_KEY_LAST_SHOWN_UPDATE_REMINDER_VERSION", 696)
}
