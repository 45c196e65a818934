/*
 * Holds a factory that builds ViewBounds whose last argument is always false.
 */
package layout

import android.view.View

object ViewBoundsFactory {

    internal val FACTORY = { view: View, left: Int, top: Int ->
        ViewBounds(view, left, top, false)
    }
}
