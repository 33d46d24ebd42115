/*
 * Builds the PendingIntent that opens the host app's launcher activity from a notification.
 * createPendingIntent asks createLaunchIntent for an explicit Intent carrying the notification
 * fields as extras and signed through M2MServiceUtil. It then wraps that Intent in a
 * TaskStackBuilder. analyticsManager is set by injection and is not read here.
 */
package com.nortafen.m2m.internal.util

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import com.nortafen.m2m.internal.M2MServiceUtil
import com.nortafen.m2m.internal.analytics.AnalyticsManager
import javax.inject.Inject
import androidx.core.app.TaskStackBuilder

internal class NotificationHandler {

    /**
     * Filled by the injector through its setter; stays null until then.
     */
    @set:Inject
    var analyticsManager: AnalyticsManager? = null

    fun createPendingIntent(
        context: Context,
        id: Int,
        m2mEntry: Boolean,
        message: String,
        title: String,
        notificationType: String,
        impressionId: String? = null,
        requestCode: Int?
    ): PendingIntent? {
        val intent = createLaunchIntent(
            context,
            id,
            m2mEntry,
            message,
            title,
            notificationType,
            impressionId
        )

        // If createLaunchIntent returned null, nothing is added and the builder holds an empty
        // stack.
        val builder = TaskStackBuilder.create(context)
            .apply {
                intent?.let {
                    addNextIntent(it)
                }
            }

        // A null requestCode falls back to 0. Calls that omit it therefore share one request code,
        // and FLAG_UPDATE_CURRENT lets a later call overwrite an earlier one's extras.
        return builder.getPendingIntent(
            requestCode ?: 0,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
        )
    }

    private fun createLaunchIntent(
        context: Context,
        id: Int,
        m2mEntry: Boolean,
        message: String,
        title: String,
        notificationType: String,
        impressionId: String? = null
    ): Intent? {
        val pkg = context.packageName
        // Only the launcher activity's class name is used, to build a fresh Intent below.
        val launchIntent = context.packageManager.getLaunchIntentForPackage(pkg)!!
        val clsName = launchIntent.component!!.className

        var intent: Intent? = null
        try {
            intent = Intent(context, Class.forName(clsName))
        } catch (e: ClassNotFoundException) {
            e.printStackTrace()
        }
        intent?.setPackage(pkg)
        intent?.let {
            // The activity starts in a new task, and any existing task is cleared first.
            it.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK

            it.putExtra("id", id)
            it.putExtra("m2m_entry", m2mEntry)
            it.putExtra("message", message)
            it.putExtra("title", title)
            it.putExtra("notificationType", notificationType)
            impressionId?.let { id ->
                it.putExtra("impresion_id", id)
            }
            // Called after every extra is set.
            M2MServiceUtil.signIntent(context, it)
        }
        return intent
    }
}
