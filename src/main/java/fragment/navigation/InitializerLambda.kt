/*
 * Kind 0 returns a new NavigationState and ignores its argument; any other kind returns the second
 * element of a Pair argument, cast to String.
 */
package fragment.navigation

internal class InitializerLambda(
    private val kind: Int
) : (Any?) -> Any? {

    override fun invoke(param: Any?): Any? = when (kind) {
        0 -> NavigationState()
        else -> {
            val pair = param as Pair<*, *>
            pair.second as String
        }
    }

    companion object {
        val INITIALIZER = InitializerLambda(0)
        val EXTRACTOR = InitializerLambda(1)
    }
}
