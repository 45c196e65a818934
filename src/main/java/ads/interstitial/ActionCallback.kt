/*
 * Wraps an Action as a one-argument callback: every caseId branch runs the action and returns
 * Unit.
 */
package ads.interstitial

import functions.Action

import kotlin.jvm.internal.Lambda

class ActionCallback(@JvmField val caseId: Int, @JvmField val callback: Action) : Lambda<Any?>(1), functions.BooleanCallback {
    override fun invoke(value: Any?): Any? {
        when (caseId) {
            0 -> {
                // Only case 0 casts its argument, so a non-Boolean value there throws before the
                // action runs.
                value as Boolean
                callback()
            }
            1 -> callback()
            2 -> callback()
            else -> callback()
        }
        return Unit
    }
}
