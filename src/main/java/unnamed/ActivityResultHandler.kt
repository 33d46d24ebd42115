package unnamed

import android.content.Intent
import com.teltelin.swagbucksmobile.view.entry.EntryFragment

/**
 * Every request code, result code and data intent, including null, is ignored.
 */
fun EntryFragment.handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    // No activity results are handled here.
}
