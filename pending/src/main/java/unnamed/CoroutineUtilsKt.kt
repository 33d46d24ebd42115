/*
 * Builds SessionImpl instances from a parent context and a final-success target, typed as Handle,
 * Session or Composition; the WithContext variants also pass a CoroutineContext that
 * sessionCoroutineContext later reads back.
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

public fun createHandle(
    finalSuccess: Target<*>,
    parent: ParentContext
): Handle = SessionImpl(parent, finalSuccess)

@ExperimentalApi
public fun createHandleWithContext(
    finalSuccess: Target<*>,
    parent: ParentContext,
    context: CoroutineContext
): Handle = SessionImpl(parent, finalSuccess, context)

@InternalApi
public fun createSession(
    finalSuccess: Target<*>,
    parent: ParentContext
): Session = SessionImpl(parent, finalSuccess)

@ExperimentalApi
@InternalApi
public fun createSessionWithContext(
    finalSuccess: Target<*>,
    parent: ParentContext,
    context: CoroutineContext
): Session = SessionImpl(parent, finalSuccess, context)

public fun createBinding(
    finalSuccess: Target<*>,
    parent: ParentContext
): Composition = SessionImpl(parent, finalSuccess)

public fun getUnsetMarker() = UNSET_MARKER

/**
 * Null when the handle is not a ServiceProvider; otherwise whatever resolve returns for the key.
 */
public fun <T> Handle.resolveOrNull(key: ServiceKey<T>): T? =
    (this as? ServiceProvider)?.resolve(key)

public fun getSessionServiceKey() = sessionServiceKey

public fun noop() {}

/**
 * Any Session other than SessionImpl yields EmptyCoroutineContext.
 */
@ExperimentalApi
public val Session.sessionCoroutineContext: CoroutineContext
    get() = (this as? SessionImpl)?.coroutineContext ?: EmptyCoroutineContext

// Runs the block with the given context installed and restores the previous one afterwards
public inline fun <T> Session.runWithInstalled(launchContext: LaunchContext, block: () -> T): T {
    // install returns the context it replaces; the finally block reinstalls it even if block
    // throws.
    val previous = install(launchContext)

    try {
        return block()
    } finally {
        install(previous)
    }
}

const val TYPE_ONE = 1
const val TYPE_THREE = 3
const val TYPE_TWO = 2
const val TYPE_NONE = 0

/**
 * A fresh Any() equals only itself under default equality.
 */
private val UNSET_MARKER = Any()

private val sessionServiceKey = object : ServiceKey<SessionService>() {}
