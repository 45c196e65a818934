// Stands in for DivKit's DivActionTypedHandler: handles one kind of typed action, true when it did.
package app.mutation

import app.json.parse.TypedAction
import app.view.DivView
import expression.ExpressionResolver

interface ActionHandler {
    fun handle(action: TypedAction, div: DivView, expressionResolver: ExpressionResolver): Boolean
}
