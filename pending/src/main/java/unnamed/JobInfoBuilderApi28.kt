/*
 * Sets a job's required network request; the whole file is restricted to API 28 and above.
 */
@file:RequiresApi(28)

package unnamed

import android.app.job.JobInfo
import android.net.NetworkRequest
import androidx.annotation.RequiresApi

internal fun applyRequiredNetwork(builder: JobInfo.Builder, networkRequest: NetworkRequest?) {
    builder.setRequiredNetwork(networkRequest)
}
