/*
 * Handles typed actions for a div view. The kind picks the one action type the handler answers;
 * any other action returns false. Kind 0 inserts into or removes from list variables by passing
 * mutation callbacks to the view's variable mutation. Kind 1 clears focus and hides the keyboard,
 * kind 2 focuses a tagged element, and any other kind sets a variable. The companion helpers read
 * a variable as a JSON array, write back a rebuilt array after a list mutation, and log bad
 * indices through the view.
 */
package app.mutation

import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.core.content.ContextCompat
import app.bindings.BindingLambda
import expression.ExpressionResolver
import app.json.parse.ClearFocusAction
import app.json.parse.FocusElementAction
import app.json.parse.InsertValueAction
import app.json.parse.RemoveValueAction
import app.json.parse.SetVariableAction
import app.json.parse.TypedAction
import app.variables.Variable
import app.view.DivView
import app.widget.InputFieldView
import org.json.JSONArray

class ViewActionHandler(val kind: Int) : ActionHandler {
    override fun handle(
        action: TypedAction,
        div: DivView,
        expressionResolver: ExpressionResolver
    ): Boolean {
        when (kind) {
            0 -> when (action) {
                is InsertValueAction -> {
                    val insert = action.params
                    val variableName = insert.variableName.evaluate(expressionResolver) as String
                    // The index is optional, and null is passed on when it is absent. Numbers are
                    // narrowed through Long to Int, so 2.9 becomes 2.
                    val index = insert.index?.let { (it.evaluate(expressionResolver) as Number).toLong().toInt() }
                    val newValue = insert.value.evaluate(expressionResolver)
                    div.mutateVariable(
                        variableName,
                        BindingLambda(index, this, div, newValue, 1)
                    )
                    return true
                }
                is RemoveValueAction -> {
                    val setItem = action.params
                    val variableName = setItem.variableName.evaluate(expressionResolver) as String
                    val index = (setItem.index.evaluate(expressionResolver) as Number).toLong().toInt()
                    // This branch removes the element at index through SetItemAction mode 0, which
                    // checks bounds against the array length before mutating.
                    div.mutateVariable(
                        variableName,
                        SetItemAction(index, this, div)
                    )
                    return true
                }
                else -> return false
            }
            // Focus is cleared first. The keyboard is hidden through the view's window token, and
            // this step is skipped when no input method service is returned.
            1 -> if (action is ClearFocusAction) {
                div.clearFocus()
                val inputService = ContextCompat.getSystemService(div.getContext(), InputMethodManager::class.java)
                inputService?.hideSoftInputFromWindow(div.windowToken, InputMethodManager.HIDE_IMPLICIT_ONLY)
                return true
            }
            2 -> if (action is FocusElementAction) {
                val id = action.params.elementId.evaluate(expressionResolver) as String
                // The element is looked up by a tag equal to the evaluated id. If nothing matches,
                // nothing changes, yet the action still counts as handled.
                val targetById: View? = div.findViewWithTag(id)
                if (targetById != null) {
                    targetById.requestFocus()
                    if (targetById is InputFieldView) {
                        val keyboard = ContextCompat.getSystemService(targetById.getContext(), InputMethodManager::class.java)
                        keyboard?.showSoftInput(targetById, InputMethodManager.SHOW_IMPLICIT)
                    }
                }
                return true
            }
            else -> if (action is SetVariableAction) {
                val textSync = action.params
                val id = textSync.variableName.evaluate(expressionResolver) as String
                val value = textSync.value.evaluate(expressionResolver)
                div.mutateVariable(id, BindingLambda(this, value, div, id, 2))
                return true
            }
        }
        return false
    }

    companion object {
        @JvmStatic
        fun reportOutOfBounds(
            handler: ViewActionHandler,
            jsonArray: Variable,
            position: Int,
            hostView: DivView
        ) {
            // Example: index 5 on a three-element variable named items gives "Index out of bound
            // (5) for mutation items (3)".
            val ex = IndexOutOfBoundsException(
                "Index out of bound ($position) for mutation ${jsonArray.name} (${jsonArrayLength(jsonArray)})"
            )
            hostView.logError(ex)
        }

        // Copies the JSON array held by the variable, applies the mutation and stores the result back.
        @JvmStatic
        fun mutateJsonArray(
            viewHandler: ViewActionHandler,
            variable: Variable,
            mutation: (MutableList<Any?>) -> Unit
        ) {
            // The stored value must be a JSONArray; any other type makes this cast throw.
            val raw = variable.readValue()
            val jsonArr = raw as JSONArray
            val len = jsonArr.length()
            val values = ArrayList<Any?>(len)
            // Elements are copied out one by one, so the mutation works on a plain list and not on
            // the stored array.
            for (i in 0 until len) {
                values.add(jsonArr.get(i))
            }
            val mutable = values.toMutableList()
            mutation.invoke(mutable)
            // A new JSONArray is built from the mutated list and written back in one write.
            variable.writeValue(JSONArray(mutable))
        }

        @JvmStatic
        fun jsonArrayLength(jsonArray: Variable): Int {
            val raw = jsonArray.readValue()
            return (raw as JSONArray).length()
        }
    }
}
