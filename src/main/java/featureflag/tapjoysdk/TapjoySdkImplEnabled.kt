/*
 * Wraps the Tapjoy SDK so callers can connect, load one placement and show its content through
 * suspend functions and a flow. `connect` first awaits the SDK connection, then awaits the
 * placement request, and stores the placement in a field that the show, request and readiness
 * methods all read. Callback-based SDK results are turned into `Result` values by resuming
 * cancellable coroutines, with failures carried as `TapjoyException`.
 */
package featureflag.tapjoysdk

import android.content.Context
import com.tapjoy.TJActionRequest
import com.tapjoy.TJConnectListener
import com.tapjoy.TJError
import com.tapjoy.TJPlacement
import com.tapjoy.TJPlacementListener
import com.tapjoy.Tapjoy
import java.util.Hashtable
import javax.inject.Inject
import kotlin.coroutines.resume
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.suspendCancellableCoroutine
import unnamed.TapjoySdk
import timber.log.Timber

internal class TapjoySdkImplEnabled @Inject constructor() : TapjoySdk {

    /**
     * Null until `getPlacements` runs, so `showContent` and `requestContent` do nothing before a
     * successful connect.
     */
    private var placement: TJPlacement? = null

    override fun showContent() {
        placement?.showContent()
    }

    override suspend fun connect(context: Context?, memberID: String?) {
        // The `return` leaves `connect` itself, so a failed connection skips the placement
        // request. The placement request's `Result` is not checked, so `connect` returns once
        // either placement callback fires.
        setupTapjoy(context, memberID).onFailure { return }
        getPlacements()
    }

    override fun requestContent() {
        placement?.requestContent()
    }

    // Requests content up to 10 times, one second apart, until the placement has content to show.
    override fun isContentReady() = flow {
        var index = 0
        while (index < 10) {
            // Both flags must be true. If content is ready on the third check, two requests and
            // about two seconds of delay pass before `true` is emitted.
            if (placement?.isContentReady == true && placement?.isContentAvailable == true) {
                emit(true)
                return@flow
            }
            requestContent()
            delay(1000)
            index++

            if (index == 10) {
                emit(false)
            }
        }
    }

    // The placement request's success or failure resumes the caller.
    private suspend fun getPlacements(): Result<Boolean> = suspendCancellableCoroutine { cont ->
        val tapjoy = Tapjoy.getPlacement("More Ways to Earn | Android", object : TJPlacementListener {
            override fun onRequestSuccess(tjPlacement: TJPlacement) {
                Timber.Forest.tag("Tapjoy").d("onRequestSuccess")
                // The guard matters because `onContentDismiss` requests content again, which can
                // fire this callback after the continuation has already resumed.
                if (cont.isActive) {
                    cont.resume(Result.success(true))
                }
                // Reads the stored field rather than the callback argument; this only logs and
                // does not affect the result.
                if (placement?.isContentAvailable == true) {
                    Timber.Forest.tag("Tapjoy").d("content Available")
                } else {
                    Timber.Forest.tag("Tapjoy").d("content Not Available")
                }
            }

            override fun onRequestFailure(tjPlacement: TJPlacement?, tjError: TJError?) {
                Timber.Forest.tag("Tapjoy").e("onRequestFailure")
                Timber.Forest.tag("Tapjoy").e(tjError?.message)

                if (cont.isActive) {
                    // A missing `tjError` becomes code -1 with an empty message.
                    cont.resume(
                        Result.failure(
                            TapjoyException(tjError?.code ?: -1, tjError?.message ?: ""),
                        ),
                    )
                }
            }

            override fun onContentReady(tjPlacement: TJPlacement) {
            }

            override fun onContentShow(tjPlacement: TJPlacement) {
            }

            override fun onContentDismiss(tjPlacement: TJPlacement) {
                // Reloads content after each dismissal so a later `showContent` has something to
                // display.
                placement?.requestContent()
            }

            override fun onPurchaseRequest(tjPlacement: TJPlacement, tjActionRequest: TJActionRequest, s: String) {
            }

            override fun onRewardRequest(
                tjPlacement: TJPlacement,
                tjActionRequest: TJActionRequest,
                s: String,
                i: Int,
            ) {
            }
        })

        // The field is set before the request starts, so callbacks that read `placement` see this
        // instance.
        placement = tapjoy
        tapjoy.requestContent()

        cont.invokeOnCancellation {
            cont.cancel(Exception("Coroutine was cancelled"))
        }
    }

    private suspend fun setupTapjoy(context: Context?, memberID: String?): Result<Boolean> {
        return suspendCancellableCoroutine<Result<Boolean>> { cont ->
            val connectFlags = Hashtable<String, Any?>()
            // The member ID may be null and is passed through as given.
            connectFlags["TJC_OPTION_USER_ID"] = memberID

            Tapjoy.connect(
                context?.applicationContext,
                "YOUR_TAPJOY_SDK_KEY",
                connectFlags,
                object : TJConnectListener() {
                    override fun onConnectSuccess() {
                        if (cont.isActive) {
                            cont.resume(Result.success(true))
                        }
                    }

                    override fun onConnectFailure(code: Int, message: String?) {
                        if (cont.isActive) {
                            cont.resume(
                                Result.failure(TapjoyException(code, message ?: "")),
                            )
                        }
                    }

                    // Warnings are only logged and do not resume, so the caller keeps waiting for
                    // success or failure.
                    override fun onConnectWarning(code: Int, message: String?) {
                        Timber.Forest.tag("Tapjoy").d(
                            "onConnectWarning, " +
                                "code:" + code + ", message: " + message,
                        )
                    }
                },
            )

            cont.invokeOnCancellation {
                cont.cancel(Exception("Coroutine was cancelled"))
            }
        }
    }

    /**
     * Carries the SDK's error code and message inside a `Result.failure`.
     */
    data class TapjoyException(
        val code: Int,
        override val message: String,
    ) : Exception(message)
}
