/*
 * Passes the platform AdSelectionManager for the given context to AdSelectionManagerBase as its
 * constructor argument, adding no members; the annotations require SDK extension 31 at version 9
 * and limit use to this library.
 */
package unnamed

import android.adservices.adselection.AdSelectionManager
import android.annotation.SuppressLint
import android.content.Context
import androidx.annotation.RequiresExtension
import androidx.annotation.RestrictTo

@RequiresExtension(extension = 31, version = 9)
@SuppressLint("NewApi", "ClassVerificationFailure")
@RestrictTo(RestrictTo.Scope.LIBRARY)
class AdSelectionWrapper(context: Context): AdSelectionManagerBase(AdSelectionManager.get(context))
