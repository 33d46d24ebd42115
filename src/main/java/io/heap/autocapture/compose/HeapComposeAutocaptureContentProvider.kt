/*
 * Serves no data and exists for its onCreate, which Android runs at app start, to register
 * services found through ServiceLoader.
 */
package io.heap.autocapture.compose

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.net.Uri
import io.heap.autocapture.compose.tree.interfaces.ProcessableGroupCallProcessor
import java.util.ServiceLoader
import unnamed.ErrorReporter
import unnamed.FaultInjector
import unnamed.ProcessorRegistry

class HeapComposeAutocaptureContentProvider : ContentProvider() {
    override fun onCreate(): Boolean {
        return try {
            loadServices()
        } catch (death: ThreadDeath) {
            throw death
        } catch (e : Throwable) {
            ErrorReporter.instance.report(e)
            false
        }
    }

    override fun query(
        uri: Uri,
        projection: Array<out String>?,
        selection: String?,
        selectionArgs: Array<out String>?,
        sortOrder: String?
    ): Cursor? {
        // All data methods are stubs returning null or zero, since the provider only acts as a
        // startup hook.
        return null
    }

    override fun getType(uri: Uri): String? {
        return null
    }

    override fun insert(uri: Uri, values: ContentValues?): Uri? {
        return null
    }

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?): Int {
        return 0
    }

    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?): Int {
        return 0
    }

    fun loadServices() : Boolean {

        val faultInjectorServices: ServiceLoader<FaultInjector> = ServiceLoader.load(FaultInjector::class.java)
        // Only the first FaultInjector found is installed, and none found leaves the injector
        // untouched.
        val fi = faultInjectorServices.firstOrNull()
        fi?.let {
            FaultInjector.instance.install(it)
        }

        val processableCallProcessorServices: ServiceLoader<ProcessableGroupCallProcessor.Factory> = ServiceLoader.load(
            ProcessableGroupCallProcessor.Factory::class.java
        )
        // ServiceLoader creates each factory lazily while iterating, so a broken service entry
        // throws here and is caught in onCreate; factories are added in the order the loader
        // yields them.
        for (pcpf in processableCallProcessorServices) {
            ProcessorRegistry.instance.factories.add(pcpf)
        }

        return true
    }
}
