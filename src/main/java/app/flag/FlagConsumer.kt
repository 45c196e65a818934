/*
 * Boolean callback that discards its argument whatever its mode; the three shared instances differ
 * only in the mode they carry.
 */
package app.flag

class FlagConsumer(val mode: Int) : (Boolean) -> Unit {
    // Every mode ignores the flag.
    override fun invoke(value: Boolean) {
        when (mode) {
            0 -> {}
            1 -> {}
            else -> {}
        }
    }

    companion object {
        @JvmField
        val noop: FlagConsumer = FlagConsumer(0)

        @JvmField
        val secondNoop: FlagConsumer = FlagConsumer(1)

        @JvmField
        val thirdNoop: FlagConsumer = FlagConsumer(2)
    }
}
