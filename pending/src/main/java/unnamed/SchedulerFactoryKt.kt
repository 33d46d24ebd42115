/*
 * Builds a ScheduledJob bound to this executor, starting it before returning.
 */
package unnamed

import java.util.concurrent.ScheduledExecutorService

fun ScheduledExecutorService.create(
    config: ScheduleConfig,
    function: () -> Unit
): ScheduledJob {
    return ScheduledJob(config, this).apply { start(function) }
}
