package kotlin.util

// No-op builder action.
object UnitFunction : (DescriptorBuilder) -> Unit {
    /**
     * One shared instance serves every caller that needs an action that configures nothing.
     */
    override fun invoke(receiver: DescriptorBuilder) {}
}
