// Stands in for the image decoder's pieces around PermitRunner: what runs a decode under a permit,
// its result and its options.
package app.runner

interface ResultProducer {
    suspend fun runWithPermit(): RunResult
}

/** The decoded value. */
class RunResult(@JvmField val value: Any?)

/** The options a decode runs with. */
class RunnerConfig
