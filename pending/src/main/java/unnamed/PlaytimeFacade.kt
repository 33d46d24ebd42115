package unnamed

import android.app.Activity
import android.content.Context
import android.widget.FrameLayout
import io.privonor.sdk.PlaytimeInitialisationListener
import io.privonor.sdk.PlaytimeNotInitializedException
import io.privonor.sdk.PlaytimeOptions
import io.privonor.sdk.PlaytimeParams
import kotlin.jvm.JvmStatic

// PlaytimeFacade: static entry points that delegate playtime operations to the SDK's internal implementation.
object PlaytimeFacade {
    interface PlaytimeCallback {
        fun onOpened()
        fun onClosed()
        fun onStarted()
        fun onFinished()
        fun onPaused()
        fun onResumed()
        fun onCancel()
        fun onError(exception: Exception?)
        fun onSuccess()
    }

    interface PlaytimeStatusCallback {
        fun onLoaded()
        fun onClicked()
        fun onImpression()
        fun onExpanded()
        fun onCollapsed()
        fun onRefreshed()
        fun onError(exception: Exception?)
    }

    /**
     * Numeric codes exposed to callers; 6 and 11 are not defined here.
     */
    const val CODE_1 = 1
    const val CODE_2 = 2
    const val CODE_3 = 3
    const val CODE_4 = 4
    const val CODE_5 = 5


    const val CODE_7 = 7
    const val CODE_8 = 8
    const val CODE_9 = 9
    const val CODE_10 = 10


    const val CODE_12 = 12
    const val CODE_13 = 13

    // SDK-internal implementation that every call delegates to
    private val playtimeManager: io.privonor.sdk.internal.k = io.privonor.sdk.internal.k()

    // Initialize SDK with empty parameters
    @JvmStatic
    fun initialize(context: Context, listener: PlaytimeInitListener) {
        // Delegates with PlaytimeParams.EMPTY instead of null, unlike the other default-parameter
        // entry points.
        initializeWithParams(context, PlaytimeParams.EMPTY, listener)
    }

    // Initialize SDK with custom parameters
    @JvmStatic
    fun initializeWithParams(context: Context, params: PlaytimeParams?, listener: PlaytimeInitListener) {
        playtimeManager.h(context, params, listener)
    }

    // Register the activity callback for playtime events
    @JvmStatic
    fun registerActivityCallback(activity: Activity, callback: PlaytimeCallback) {
        playtimeManager.b(activity, callback)
    }

    // Forwards the status callback; may throw PlaytimeNotInitializedException
    @JvmStatic
    @Throws(PlaytimeNotInitializedException::class)
    fun checkInitialised(context: Context, callback: PlaytimeStatusCallback) {
        // Throws PlaytimeNotInitializedException rather than reporting through the callback when
        // the SDK is not ready.
        playtimeManager.c(context, callback)
    }

    // Request playtime ad with default parameters
    @JvmStatic
    fun requestAd(context: Context, listener: PlaytimeAdListener) {
        // Passing null params lets the implementation apply its own defaults.
        requestAdWithParams(context, null, listener)
    }

    // Request playtime ad with custom parameters
    @JvmStatic
    fun requestAdWithParams(context: Context, params: PlaytimeParams?, listener: PlaytimeAdListener) {
        playtimeManager.g(context, params, listener)
    }

    // Show the playtime banner ad
    @JvmStatic
    fun showBannerAd(activity: Context, container: FrameLayout?, listener: PlaytimeAdListener) {
        // Routes through the params variant with null params, not through the PlaytimeOptions
        // variant.
        showBannerAdWithParams(activity, container, null, listener)
    }

    // Show banner ad with PlaytimeOptions
    @JvmStatic
    fun showBannerAdWithOptions(activity: Context?, container: FrameLayout?, options: PlaytimeOptions, listener: PlaytimeAdListener) {
        // Context is nullable here, unlike showBannerAd, so Java callers may pass null.
        playtimeManager.d(activity, container, options, listener)
    }

    // Show banner ad with custom parameters
    @JvmStatic
    fun showBannerAdWithParams(activity: Context?, container: FrameLayout?, params: PlaytimeParams?, listener: PlaytimeAdListener) {
        playtimeManager.e(activity, container, params, listener)
    }

    // Load Playtime content with default parameters
    @JvmStatic
    fun loadContent(context: Context, listener: PlaytimeContentListener) {
        loadContentWithParams(context, null, listener)
    }

    // Load Playtime content with custom parameters
    @JvmStatic
    fun loadContentWithParams(context: Context, params: PlaytimeParams?, listener: PlaytimeContentListener) {
        playtimeManager.i(context, params, listener)
    }

    // Initialise Playtime with default parameters
    @JvmStatic
    fun initialiseWithListener(context: Context, listener: PlaytimeInitialisationListener) {
        // Separate from initialize(): takes PlaytimeInitialisationListener rather than
        // PlaytimeInitListener, and null params instead of EMPTY.
        initialiseWithListenerAndParams(context, null, listener)
    }

    // Initialise Playtime with custom parameters
    @JvmStatic
    fun initialiseWithListenerAndParams(context: Context, params: PlaytimeParams?, listener: PlaytimeInitialisationListener) {
        playtimeManager.j(context, params, listener)
    }

    // Check the current initialisation status
    @JvmStatic
    fun checkInitialisationStatus(context: Context, listener: PlaytimeInitialisationListener) {
        playtimeManager.f(context, listener)
    }

    // Dismiss the ongoing playtime activity
    @JvmStatic
    @Throws(PlaytimeNotInitializedException::class)
    fun dismissPlaytime(activity: Activity) {
        // Declared to throw PlaytimeNotInitializedException, so Java callers must handle it.
        playtimeManager.a(activity)
    }
}
