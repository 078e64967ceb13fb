package app.util.exec

import java.util.concurrent.Executor

/**
 * Executor that runs each task immediately on the calling thread.
 */
object DirectExecutor : Executor {
    override fun execute(r: Runnable) {
        // Blocks the caller until the task ends; exceptions propagate to the caller.
        r.run()
    }
}
