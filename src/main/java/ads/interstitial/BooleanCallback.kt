package ads.interstitial

import kotlin.jvm.internal.Lambda

/**
 * caseId is never read by invoke, so all five shared instances behave the same; each is named
 * for the load or show whose result it takes.
 */
class BooleanCallback(@JvmField val caseId: Int) : Lambda<Any?>(1), functions.BooleanCallback {
    companion object {
        @JvmField
        val primaryLoaded: BooleanCallback = BooleanCallback(0)
        @JvmField
        val secondaryLoaded: BooleanCallback = BooleanCallback(1)
        @JvmField
        val yandexLoaded: BooleanCallback = BooleanCallback(2)
        @JvmField
        val yandexReloaded: BooleanCallback = BooleanCallback(3)
        @JvmField
        val yandexShown: BooleanCallback = BooleanCallback(4)
    }

    /**
     * The result is only checked to be a Boolean, then ignored.
     */
    override fun invoke(value: Any?): Any? {
        value as Boolean
        return Unit
    }
}
