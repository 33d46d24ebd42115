package unnamed

import androidx.work.WorkerParameters

/**
 * The [WorkLauncher] passes work to the processor, and uses the [skn] to
 * start work and stop work.
 */
class WorkLauncher(val processor: kui,
                   val workTaskExecutor: skn) : pdq {



    /**
     * Runs on workTaskExecutor, so it can return before processor.q starts.
     */
    override fun a(workSpecId: eim, runtimeExtras: WorkerParameters.a?) {
        workTaskExecutor.b {
            processor.q(workSpecId, runtimeExtras)
        }
    }


    /**
     * The stop request is handed to pmm with false and the given reason.
     */
    override fun d(workSpecId: eim, reason: Int) {
        workTaskExecutor.b(pmm(processor, workSpecId, false, reason))
    }
}
