package unnamed

import java.util.Date
import java.util.Timer
import java.util.TimerTask

/**
 * Returns a [Timer] object, starts it to run the specified [action] periodically with a fixed [period] and an initial delay of [initialDelay] milliseconds.
 *
 * If [name] is specified, the name of the returned timer's thread is set to that name.
 * If [daemon] is set to `true`, the returned timer's thread is a [daemon thread](https://docs.oracle.com/javase/8/docs/api/java/lang/Thread.html#setDaemon-boolean-).
 *
 * The [action] is executed on the thread of the returned timer and receives the associated [TimerTask] object as its parameter.
 *
 * @see java.util.Timer.scheduleAtFixedRate
 */
inline fun startFixedRateTimer(
    name: String? = null,
    daemon: Boolean = false,
    initialDelay: Long = 0L,
    period: Long,
    noinline action: TimerTask.() -> Unit
): Timer =
    newTimer(name, daemon).apply { scheduleAtFixedRate(ActionTimerTask(action), initialDelay, period) }

/**
 * Returns a [Timer] object, starts it to run the specified [action] periodically with a fixed [period] and an initial delay computed using the specified [startAt] time.
 *
 * If [name] is specified, the name of the returned timer's thread is set to that name.
 * If [daemon] is set to `true`, the returned timer's thread is a [daemon thread](https://docs.oracle.com/javase/8/docs/api/java/lang/Thread.html#setDaemon-boolean-).
 *
 * The [action] is executed on the thread of the returned timer and receives the associated [TimerTask] as its argument.
 *
 * @see java.util.Timer.scheduleAtFixedRate
 */
inline fun startFixedRateTimerAt(
    name: String? = null,
    daemon: Boolean = false,
    startAt: Date,
    period: Long,
    noinline action: TimerTask.() -> Unit
): Timer =
    newTimer(name, daemon).apply { scheduleAtFixedRate(ActionTimerTask(action), startAt, period) }

/**
 * Creates and schedules a new [TimerTask] that performs the given [action] periodically with a fixed [period] and an initial delay of [delay] milliseconds on this timer.
 *
 * @return the new task which can be used to [cancel][TimerTask.cancel] it later.
 *
 * @see java.util.Timer.schedule
 */
inline fun Timer.scheduleRepeating(delay: Long, period: Long, noinline action: TimerTask.() -> Unit): TimerTask =
    ActionTimerTask(action).also { schedule(it, delay, period) }

/**
 * Creates and schedules a new [TimerTask] that performs the given [action] once after a [delay] milliseconds on this timer.
 *
 * @return the new task which can be used to [cancel][TimerTask.cancel] it later.
 *
 * @see java.util.Timer.schedule
 */
inline fun Timer.scheduleOnce(delay: Long, noinline action: TimerTask.() -> Unit): TimerTask =
    ActionTimerTask(action).also { schedule(it, delay) }

/**
 * Creates and schedules a new [TimerTask] that performs the given [action] periodically with a fixed [period] and an initial delay computed using the specified [time].
 *
 * @return the new task which can be used to [cancel][TimerTask.cancel] it later.
 *
 * @see java.util.Timer.schedule
 */
inline fun Timer.scheduleRepeatingAt(time: Date, period: Long, noinline action: TimerTask.() -> Unit): TimerTask =
    ActionTimerTask(action).also { schedule(it, time, period) }

/**
 * Creates and schedules a new [TimerTask] that performs the given [action] once at the specified [time].
 *
 * @return the new task which can be used to [cancel][TimerTask.cancel] it later.
 *
 * @see java.util.Timer.schedule
 */
inline fun Timer.scheduleOnceAt(time: Date, noinline action: TimerTask.() -> Unit): TimerTask =
    ActionTimerTask(action).also { schedule(it, time) }

/**
 * Creates and schedules a new [TimerTask] that performs the given [action] periodically with a fixed [period] and an initial delay of [delay] milliseconds on this timer.
 *
 * @return the new task which can be used to [cancel][TimerTask.cancel] it later.
 *
 * @see java.util.Timer.scheduleAtFixedRate
 */
inline fun Timer.scheduleFixedRate(delay: Long, period: Long, noinline action: TimerTask.() -> Unit): TimerTask =
    ActionTimerTask(action).also { scheduleAtFixedRate(it, delay, period) }

/**
 * Creates and schedules a new [TimerTask] that performs the given [action] periodically with a fixed [period] and an initial delay computed using the specified [time].
 *
 * @return the new task which can be used to [cancel][TimerTask.cancel] it later.
 *
 * @see java.util.Timer.scheduleAtFixedRate
 */
inline fun Timer.scheduleFixedRateAt(time: Date, period: Long, noinline action: TimerTask.() -> Unit): TimerTask =
    ActionTimerTask(action).also { scheduleAtFixedRate(it, time, period) }

@PublishedApi
internal fun newTimer(name: String?, daemon: Boolean): Timer =
    if (name == null)
        /**
         * A null name takes this constructor, so the thread keeps the default name that Timer
         * assigns. The name is only passed on when one is given.
         */
        Timer(daemon)
    else
        Timer(name, daemon)

/**
 * Returns a [Timer] object, starts it to run the specified [action] periodically with a [period] and an initial delay of [initialDelay] milliseconds.
 *
 * If [name] is specified, the name of the returned timer's thread is set to that name.
 * If [daemon] is set to `true`, the returned timer's thread is a [daemon thread](https://docs.oracle.com/javase/8/docs/api/java/lang/Thread.html#setDaemon-boolean-).
 *
 * The [action] is executed on the thread of the returned timer and receives the associated [TimerTask] as its argument.
 *
 * @see java.util.Timer.schedule
 */
inline fun startTimer(
    name: String? = null,
    daemon: Boolean = false,
    delay: Long = 0L,
    period: Long,
    noinline action: TimerTask.() -> Unit
): Timer =
    newTimer(name, daemon).apply { schedule(ActionTimerTask(action), delay, period) }

/**
 * Returns a [Timer] object, starts it to run the specified [action] periodically with a fixed [period] and an initial delay computed using the specified [startAt] time.
 *
 * If [name] is specified, the name of the returned timer's thread is set to that name.
 * If [daemon] is set to `true`, the returned timer's thread is a [daemon thread](https://docs.oracle.com/javase/8/docs/api/java/lang/Thread.html#setDaemon-boolean-).
 *
 * The [action] is executed on the thread of the returned timer and receives the associated [TimerTask] as its argument.
 *
 * @see java.util.Timer.schedule
 */
inline fun startTimerAt(
    name: String? = null,
    daemon: Boolean = false,
    startAt: Date,
    period: Long,
    noinline action: TimerTask.() -> Unit
): Timer =
    newTimer(name, daemon).apply { schedule(ActionTimerTask(action), startAt, period) }

/**
 * Creates a new [TimerTask] that runs the given [action].
 * You can [schedule][Timer.schedule] the task for execution on a [Timer].
 */
inline fun TimerTask(noinline action: TimerTask.() -> Unit): TimerTask =
    ActionTimerTask(action)
