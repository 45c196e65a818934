/*
 * Produces a run result from the delegate for the owner and config, limiting concurrency with a
 * shared semaphore. Callers suspend until a permit is free, and cancellation interrupts the
 * blocking work.
 */
package app.runner

import app.delegate.ResultDelegate
import app.owner.Owner
import kotlinx.coroutines.runInterruptible
import kotlinx.coroutines.sync.Semaphore
import kotlinx.coroutines.sync.withPermit

class PermitRunner(
    val owner: Owner,
    val delegate: ResultDelegate,
    val semaphore: Semaphore,
    val config: RunnerConfig
) : ResultProducer {
    // Holds a semaphore permit for the whole blocking, interruptible work.
    override suspend fun runWithPermit(): RunResult = semaphore.withPermit {
        runInterruptible { delegate.produce(owner, config) }
    }
}
