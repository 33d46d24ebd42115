/*
 * Sends a POST with an empty form body to the impression URL and discards the response.
 */
package unnamed

import java.io.IOException
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import timber.log.Timber

suspend fun trackImpression(impressionUrl: String) {
    val okHttpClient = OkHttpClient.Builder().build()

    val emptyForm = FormBody.Builder().build()

    // url() throws for a malformed URL, outside the try below.
    val postRequest: Request = Request.Builder()
        .url(impressionUrl)
        .post(emptyForm)
        .build()

    try {
        // execute blocks until a response arrives; the body is only closed, never read.
        val postResponse = okHttpClient.newCall(postRequest).execute()
        postResponse.close()
    } catch (e: IOException) {
        // Failure is logged and printed, not rethrown.
        Timber.tag("ImpressionTracking").d("Impression URL couldn't be called: %s", impressionUrl)
        e.printStackTrace()
    }
}
