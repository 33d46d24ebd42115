/*
 * Reads one string value from the app's own manifest meta-data.
 */
package unnamed

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build

internal object AppMetaData {

  @JvmStatic
  internal fun readMetaDataString(context: Context, key: String): String? {
    // Android 13 and later take the flags as ApplicationInfoFlags, while older versions use the
    // int overload.
    val ai = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
      context.packageManager.getApplicationInfo(
        context.packageName,
        PackageManager.ApplicationInfoFlags.of(PackageManager.GET_META_DATA.toLong())
      )
    } else {
      context.packageManager.getApplicationInfo(
        context.packageName,
        PackageManager.GET_META_DATA
      )
    }
    // Returns null when the app has no meta-data bundle or the key holds no string.
    return ai.metaData?.getString(key)
  }
}
