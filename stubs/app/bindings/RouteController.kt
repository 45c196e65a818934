// Stands in for the parts of androidx.navigation (2.4+) that the bundled navigation lambdas reach
// and the served 2.3.5 keeps internal: NavController's back stack entry adding (also named
// DestinationController in the bundled code), NavOptionsBuilder, AnimBuilder, PopUpToBuilder,
// NavGraph.findStartDestination and the handleDeepLink defaults.
package app.bindings

import android.content.Context
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavGraph

open class RouteController(context: Context) : NavController(context) {
    val backQueue: java.util.Deque<NavBackStackEntry> get() = backStack

    /** addEntryToBackStack: the entry goes on top of the back stack. */
    fun addEntry(node: NavDestination, args: android.os.Bundle?, entry: NavBackStackEntry, restored: List<*>) {
        backStack.addLast(entry)
    }

    /** The same, as executeRestoreState calls it. */
    fun restoreEntry(node: NavDestination, args: android.os.Bundle?, entry: NavBackStackEntry, restored: List<*>) =
        addEntry(node, args, entry, restored)
}

/** NavOptionsBuilder: the animations go to [builder]; pop-up target and inclusiveness. */
class RouteOptionsBuilder {
    val builder = Animations()
    var popUpToId = -1
    var popUpToInclusive = false

    class Animations {
        var enterAnim = -1
        var exitAnim = -1
        var popEnterAnim = -1
        var popExitAnim = -1
    }
}

/** AnimBuilder. */
class AnimationSpec {
    var enter = -1
    var exit = -1
}

/** PopUpToBuilder. */
class PopUpToSpec {
    var inclusive = false
    var saveState = false
}

object RouteGraphs {
    /** The graph's start destination, descending through nested graphs' start destinations. */
    @JvmStatic
    fun findStartDestination(graph: NavGraph): NavDestination {
        var node: NavDestination = graph
        while (node is NavGraph) {
            node = node.findNode(node.startDestination) ?: return node
        }
        return node
    }
}

/** handleDeepLink's lambdas: no animations, the parent walk, and pop-up that saves state. */
object RouteLambdas {
    @JvmField
    val defaultAnimations: (AnimationSpec) -> Unit = { it.enter = 0; it.exit = 0 }

    @JvmField
    val parentOf: (NavDestination) -> NavDestination? = { it.parent }

    @JvmField
    val defaultPopUpTo: (PopUpToSpec) -> Unit = { it.saveState = true }
}
