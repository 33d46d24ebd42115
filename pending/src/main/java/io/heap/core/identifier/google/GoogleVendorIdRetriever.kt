/*
 * Fetches the App Set ID by blocking on the client's task with Tasks.await; any exception from
 * waiting or from the task itself is logged and turned into null.
 */
package io.heap.core.identifier.google

import android.content.Context
import com.google.android.gms.appset.AppSet
import com.google.android.gms.appset.AppSetIdInfo
import com.google.android.gms.tasks.Tasks
import io.heap.core.identifier.VendorIdRetriever
import unnamed.Logger

class GoogleVendorIdRetriever : VendorIdRetriever {
    override fun getVendorId(context: Context): String? {
        // The application context is passed so the client does not hold on to whatever context the
        // caller supplied.
        val client = AppSet.getClient(context.applicationContext)

        val info = try {
            Tasks.await(client.appSetIdInfo)
        } catch (e: Exception) {
            Logger.instance.warn("Failed to retrieve vendor (App Set) ID. Returning null.", throwable = e)
            return null
        }

        // The scope only decides the log level; the ID is returned for developer and app scope
        // alike.
        if (info.scope == AppSetIdInfo.SCOPE_DEVELOPER) {
            Logger.instance.debug("Vendor (App Set) ID found with developer-level scope.")
        } else {
            Logger.instance.warn("Vendor (App Set) ID found with app-level scope.")
        }

        return info.id
    }
}
