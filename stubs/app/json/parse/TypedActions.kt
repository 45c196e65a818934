// Stands in for DivKit's DivActionTyped and the typed actions that app.mutation.ViewActionHandler
// handles, each with the parameters it reads (expressions a resolver evaluates).
package app.json.parse

import expression.Expression

abstract class TypedAction

class InsertValueAction(@JvmField val params: Params) : TypedAction() {
    class Params(@JvmField val variableName: Expression<*>, @JvmField val index: Expression<*>?, @JvmField val value: Expression<*>)
}

class RemoveValueAction(@JvmField val params: Params) : TypedAction() {
    class Params(@JvmField val variableName: Expression<*>, @JvmField val index: Expression<*>)
}

class ClearFocusAction : TypedAction()

class FocusElementAction(@JvmField val params: Params) : TypedAction() {
    class Params(@JvmField val elementId: Expression<*>)
}

class SetVariableAction(@JvmField val params: Params) : TypedAction() {
    class Params(@JvmField val variableName: Expression<*>, @JvmField val value: Expression<*>)
}
