/*
 * A TimerTask whose run calls the stored action with the task itself as receiver.
 */
package unnamed

import java.util.TimerTask

@PublishedApi
internal class ActionTimerTask(val action: TimerTask.() -> Unit) : TimerTask() {
    override fun run() {
        action()
    }
}
