package ads.interstitial

import kotlin.jvm.internal.Lambda

/**
 * caseId is never read by invoke, so all five shared instances behave the same.
 */
class BooleanCallback(@JvmField val caseId: Int) : Lambda<Any?>(1), functions.BooleanCallback {
    companion object {
        @JvmField
        val zeroArg: BooleanCallback = BooleanCallback(0)
        @JvmField
        val oneArg: BooleanCallback = BooleanCallback(1)
        @JvmField
        val twoArg: BooleanCallback = BooleanCallback(2)
        @JvmField
        val threeArg: BooleanCallback = BooleanCallback(3)
        @JvmField
        val fourArg: BooleanCallback = BooleanCallback(4)
    }

    /**
     * The result is only checked to be a Boolean, then ignored.
     */
    override fun invoke(value: Any?): Any? {
        value as Boolean
        return Unit
    }
}
