/*
 * Builds LiveData driven by a coroutine block, with overloads that take either a java.time
 * Duration or a timeout in milliseconds, and bridges an emitted source into a mediator on the main
 * thread.
 */
package unnamed

import android.os.Build
import androidx.annotation.RequiresApi
import androidx.lifecycle.LiveData
import java.time.Duration
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The Duration is converted with toMillis, so any part below one millisecond is dropped.
 */
@RequiresApi(Build.VERSION_CODES.O)
public fun <T> liveData(
    timeout: Duration,
    context: CoroutineContext,
    block: suspend LiveDataScope<T>.() -> Unit
): LiveData<T> = CoroutineLiveData(context, timeout.toMillis(), block)

@RequiresApi(Build.VERSION_CODES.O)
public fun <T> liveData(
    timeout: Duration,
    block: suspend LiveDataScope<T>.() -> Unit
): LiveData<T> = liveData(timeout, EmptyCoroutineContext, block)

/**
 * JvmOverloads lets Java callers omit the context and timeout, which then fall back to an empty
 * context and DEFAULT_TIMEOUT.
 */
@JvmOverloads
public fun <T> liveData(
    context: CoroutineContext = EmptyCoroutineContext,
    timeoutInMs: Long = DEFAULT_TIMEOUT,
    block: suspend LiveDataScope<T>.() -> Unit
): LiveData<T> = CoroutineLiveData(context, timeoutInMs, block)
internal const val DEFAULT_TIMEOUT = 5000L
// Forwards every value of the source into the mediator on the main thread.
internal suspend fun <T> addDisposableSource(
    mediator: MediatorLiveData<T>,
    source: LiveData<T>
): EmittedSource = withContext(Dispatchers.Main.immediate) {
    mediator.addSource(source) {
        mediator.value = it
    }
    // The returned handle keeps both the source and the mediator it was added to.
    EmittedSource(
        source = source,
        mediator = mediator
    )
}
