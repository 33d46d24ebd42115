/*
 * When invoked, deletes every row of the AppList table whose package_name is in the given
 * collection, in one statement with the names bound as arguments.
 */
package unnamed

import io.privonor.sdk.internal.f0

internal class DeleteAppListAction(private val appDatabaseHelper: f0, private val appList: Collection<String>) : () -> Unit {
    override fun invoke() {
        // One bound "?" placeholder per package name.
        f0.f(this.appDatabaseHelper).writableDatabase.delete(
            "AppList",
            "package_name IN (" + appList.joinToString(separator = ",",
                transform = { "?" }) + ")",
            appList.toTypedArray()
        )
    }
}
