// Stands in for the image decoder's blocking decode: produces the result for an owner's data.
package app.delegate

import app.owner.Owner
import app.runner.RunResult
import app.runner.RunnerConfig

fun interface ResultDelegate {
    fun produce(owner: Owner, config: RunnerConfig): RunResult
}
