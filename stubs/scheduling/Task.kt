// Stands in for kotlinx.coroutines' scheduler Task and its non-blocking task context.
package scheduling

abstract class Task(@JvmField var submissionTime: Long, @JvmField var taskContext: Any) : Runnable

/** The context of a task that does not block its thread. */
object defaultTaskContext
